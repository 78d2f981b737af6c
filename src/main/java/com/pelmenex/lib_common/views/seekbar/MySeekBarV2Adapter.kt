/*
 * Binds each integer in the list to one ruler-segment item and shows the number in tv_value.
 * convert first restores every recycled holder to its full state, then trims the ends. The first
 * item loses its leading ticks and gets start padding. The last item loses its trailing ticks and
 * gets end padding.
 */
package com.pelmenex.lib_common.views.seekbar

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ScreenUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pelmenex.lib_common.R

class MySeekBarV2Adapter :
    BaseQuickAdapter<Int, BaseViewHolder>(R.layout.lib_common_adapter_my_seekbar2_item) {

    override fun convert(helper: BaseViewHolder?, item: Int?) {
        if (helper == null) {
            return
        }

        val tvValue: TextView? = helper.getView(R.id.tv_value)
        // A null item is shown as the text "null" by the string template.
        tvValue?.text = "$item"

        // Holders are recycled, so every item first gets back the ticks, the padding and view6's
        // start margin (5dp, as in the item layout) that a first or last item took away.
        for (id in intArrayOf(R.id.view1, R.id.view2, R.id.view3, R.id.view4, R.id.view5,
                R.id.view7, R.id.view8, R.id.view9, R.id.view10)) {
            helper.getView<View>(id).visibility = View.VISIBLE
        }
        helper.getView<View>(R.id.cl_root).setPadding(0, 0, 0, 0)
        val view6 = helper.getView<View>(R.id.view6)
        val layoutParams = view6.layoutParams as LinearLayout.LayoutParams
        layoutParams.marginStart = ConvertUtils.dp2px(5F)
        view6.layoutParams = layoutParams

        // The two checks are independent, so in a one-item list both trims run, the header trim
        // first.
        if (helper.layoutPosition == 0) {
            headerInvisible(helper)
        }
        if (helper.layoutPosition == itemCount - 1) {
            footerInvisible(helper)
        }
    }

    /**
     * Start padding is half the app screen width minus 28dp, e.g. 1080 px width at density 3 gives
     * 540 - 84 = 456 px; view6 also loses its 5dp start margin.
     */
    private fun headerInvisible(helper: BaseViewHolder) {
        helper.getView<View>(R.id.view1).visibility = View.INVISIBLE
        helper.getView<View>(R.id.view2).visibility = View.INVISIBLE
        helper.getView<View>(R.id.view3).visibility = View.INVISIBLE
        helper.getView<View>(R.id.view4).visibility = View.INVISIBLE
        helper.getView<View>(R.id.view5).visibility = View.INVISIBLE
        helper.getView<View>(R.id.cl_root)
            .setPadding(ScreenUtils.getAppScreenWidth() / 2 - ConvertUtils.dp2px(28F), 0, 0, 0)

        val view6 = helper.getView<View>(R.id.view6)
        val layoutParams = view6.layoutParams as LinearLayout.LayoutParams
        layoutParams.marginStart = 0
        view6.layoutParams = layoutParams
    }

    /**
     * Unlike the header trim, this leaves view6's margin as convert reset it.
     */
    private fun footerInvisible(helper: BaseViewHolder) {
        helper.getView<View>(R.id.view7).visibility = View.INVISIBLE
        helper.getView<View>(R.id.view8).visibility = View.INVISIBLE
        helper.getView<View>(R.id.view9).visibility = View.INVISIBLE
        helper.getView<View>(R.id.view10).visibility = View.INVISIBLE
        helper.getView<View>(R.id.cl_root)
            .setPadding(0, 0, ScreenUtils.getAppScreenWidth() / 2 - ConvertUtils.dp2px(28F), 0)
    }
}
