/*
 * Orders sleep records by ascending id, returning -1, 0 or 1 from direct comparisons rather than
 * subtraction.
 */
package com.telrevio.healthy.homepage_4.task_healthy_data.sleep;

import com.telrevio.healthy.SQLiteTable.TB_v3_sleep_data;

import java.util.Comparator;

public class SleepComparator implements Comparator<TB_v3_sleep_data> {
    @Override
    public int compare(TB_v3_sleep_data o1, TB_v3_sleep_data o2) {
        return o1.getId() > o2.getId() ? 1 : (o1.getId() < o2.getId() ? -1 : 0);//按id升序排列
    }
}
