/*
 * Compares TempView.Location values by y alone, so sorting with it puts smaller y first.
 */
package com.pelmenex.lib_common.views.chartView

import java.util.Comparator

/**
 ** description:按y值大小排序
 */
class LocationYComparator : Comparator<TempView.Location> {
    override fun compare(o1: TempView.Location, o2: TempView.Location): Int {
        if (o1.y > o2.y){
            return 1
        }else{

            return if (o1.y == o2.y) 0  else -1

        }

    }
}
