/*
 * Binds one row per heart-rate zone. showData reads the zone entries stored under keys 1 to 6 of a
 * HeartShowData map and passes them to the base adapter, which calls convert for each row. convert
 * fills in the title, minutes and bpm range, and tints a two-layer progress bar with colours
 * chosen by zone type. The isNoData flag is set by showData and read by convert. Until showData
 * runs, the flag stays true and every row shows a dash for minutes.
 */
package com.pelmenex.sport_module.ui.heart.adapter

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.LayerDrawable
import android.widget.ProgressBar
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pelmenex.data_link.FontChangeUtils
import com.pelmenex.data_link.heart.HeartShowData
import com.pelmenex.sport_module.R

class SportHeartAdapter(data: MutableList<HeartShowData.SportHeart>) :
    BaseQuickAdapter<HeartShowData.SportHeart, BaseViewHolder>(
        R.layout.sport_module_item_heart_detial,
        data
    ) {

    /**
     * Read on every bind, so a change only affects rows drawn after setNewData refreshes the list.
     */
    private var isNoData = true

    override fun convert(helper: BaseViewHolder?, item: HeartShowData.SportHeart?) {
        item ?: return
        val array = mContext.resources.getStringArray(R.array.sport_module_sleep_tags)
        // With no holder the position defaults to 0, so the fallback tag is the array's first
        // entry.
        val pos = helper?.layoutPosition ?: 0
        // The tag array is indexed by zone type (1 to 6); other types fall back to the row position.
        val tag = array.getOrElse(item.type - 1) { array[pos] }

        // activity is used both as the minute text and as the bar's progress, so the fill is
        // measured against the ProgressBar's max from the layout.
        val size = item.activity
        val min = item.range_start
        val max = item.range_end
        val progressBg = getProgressBg(item.type)
        val progressColor = getProgressColor(item.type)

        helper?.getView<TextView>(R.id.tv_title)?.text = tag
        helper?.getView<TextView>(R.id.tv_minute)?.run {
            text = if (isNoData) "-" else size.toString()
            typeface = FontChangeUtils.getNumberTypeFace()
        }

        helper?.getView<TextView>(R.id.tv_range)?.run {
            // The format string's placeholders receive range_start and then range_end, in that
            // order.
            text = String.format(mContext.resources.getString(R.string.sport_module_heart_area_bpm), min, max)
        }

        val progressBar = helper?.getView<ProgressBar>(R.id.progress)
        progressBar?.progress = size
        // Layer 0 gets the background colour and layer 1 the fill colour. SRC mode replaces each
        // layer's pixels with the solid colour. If the cast or the layer lookup fails, the
        // exception is caught below and the bar keeps its layout colours.
        try {
            (progressBar?.progressDrawable as LayerDrawable).getDrawable(0)
                .colorFilter =
                PorterDuffColorFilter(progressBg, PorterDuff.Mode.SRC)
            (progressBar?.progressDrawable as LayerDrawable).getDrawable(1)
                .colorFilter =
                PorterDuffColorFilter(progressColor, PorterDuff.Mode.SRC)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Zone types 1–6 map to their track colours. Any other type gets transparent, which hides the
     * bar's background.
     */
    private fun getProgressBg(type: Int): Int {
        return when (type) {
            1 -> mContext.resources.getColor(R.color.heart_sport_item_progressbar_type1)
            2 -> mContext.resources.getColor(R.color.heart_sport_item_progressbar_type2)
            3 -> mContext.resources.getColor(R.color.heart_sport_item_progressbar_type3)
            4 -> mContext.resources.getColor(R.color.heart_sport_item_progressbar_type4)
            5 -> mContext.resources.getColor(R.color.heart_sport_item_progressbar_type5)
            6 -> mContext.resources.getColor(R.color.heart_sport_item_progressbar_type6)
            else ->  mContext.resources.getColor(R.color.transparent)
        }

    }

    /**
     * Same mapping for the fill layer, so an unknown type also makes the filled part invisible.
     */
    private fun getProgressColor(type: Int): Int {
        return when (type) {
            1 -> mContext.resources.getColor(R.color.heart_sport_item_type1)
            2 -> mContext.resources.getColor(R.color.heart_sport_item_type2)
            3 -> mContext.resources.getColor(R.color.heart_sport_item_type3)
            4 -> mContext.resources.getColor(R.color.heart_sport_item_type4)
            5 -> mContext.resources.getColor(R.color.heart_sport_item_type5)
            6 -> mContext.resources.getColor(R.color.heart_sport_item_type6)
            else ->  mContext.resources.getColor(R.color.transparent)
        }
    }

    fun showData(data: HeartShowData) {
        // A zero session count only blanks the minute text. Zone rows are still built from the
        // map.
        isNoData = data.sportTimes == 0

        val sportHeartMap = data.sportHeartMap

        val sportHeartList = mutableListOf<HeartShowData.SportHeart>()

        (1 until 7)
            .mapNotNull { sportHeartMap[it] }
            .forEach { sportHeartList.add(it) }


        // An empty result leaves the previous rows on screen rather than clearing the list.
        if (sportHeartList.size != 0) {
            this.setNewData(sportHeartList)
        }
    }
}
