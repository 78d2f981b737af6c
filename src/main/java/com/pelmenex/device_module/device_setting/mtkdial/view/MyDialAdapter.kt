/*
 * Binds each Data item to a dial card in the RecyclerView. The card has a preview image and, for
 * non-http preview URLs, an overlay icon. It also has the name, a settings icon shown only for
 * editable dials, and an install button. The button's label and background follow the item's
 * StatusType, and a bar behind it is sized from the item's progress percentage. Taps on the
 * settings icon and on the install button are throttled and passed, with the holder's current
 * adapter position, to the host through OnItemViewClick.
 */
package com.pelmenex.device_module.device_setting.mtkdial.view

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pelmenex.device_module.R
import com.pelmenex.device_module.device_setting.mtkdial.model.Data
import com.pelmenex.device_module.device_setting.mtkdial.model.StatusType
import com.pelmenex.lib_common.images.ImageUtils
import com.jakewharton.rxbinding4.view.clicks

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

import java.util.concurrent.TimeUnit

class MyDialAdapter(data: MutableList<Data>) : BaseQuickAdapter<Data, BaseViewHolder>(R.layout.device_module_dial_item, data) {

    /**
     * Set by the host; onInstallClick is never called for items whose status is INSTALLED.
     */
    interface OnItemViewClick {
        fun onCustomDialClick(v: View, position: Int)
        fun onInstallClick(v: View, position: Int)
    }

    var onItemViewClick: OnItemViewClick? = null
    @SuppressLint("CheckResult")
    override fun convert(helper: BaseViewHolder?, item: Data?) {
        helper?.apply {
            val dialImg = getView<ImageView>(R.id.dial_item_img)
            val dialCustomImg = getView<ImageView>(R.id.dial_item_img_icon)
            val progressView = getView<View>(R.id.dial_install_pro)
            val dialTxt = getView<RelativeLayout>(R.id.dial_install_layout)
            val parms = progressView.layoutParams as RelativeLayout.LayoutParams
            // progress is a percentage of the install layout's measured width, e.g. width 200 and
            // progress 45 give 200*45/100 = 90 px. Before the layout is measured the width is 0,
            // so the bar is 0. item and progress must be non-null here.
            parms.width = (dialTxt.measuredWidth * item!!.progress!! / 100)
            parms.height = RelativeLayout.LayoutParams.MATCH_PARENT
            val mTxt = getView<TextView>(R.id.dial_install_txt)
            getView<View>(R.id.dial_install_layout).setBackgroundResource(R.drawable.dial_install_bg)
            setTextInfoByType(mTxt, item.currentType, dialTxt)
            // Views are recycled, so the icon is always set to either GONE or VISIBLE. With a
            // non-http preview, upper_effect_url is drawn in the icon view over the preview.
            if (item.default_effect_url.startsWith("http")) {
                dialCustomImg.visibility = View.GONE
            } else {
                dialCustomImg.visibility = View.VISIBLE
                Glide.with(mContext)
                        .load(item.upper_effect_url)
                        .into(dialCustomImg)
            }
            // fragmentation_help is the image shown when default_effect_url cannot be loaded.
            ImageUtils.getInstance().loadImageAndDefaultImg(mContext, dialImg, item.default_effect_url, R.drawable.fragmentation_help, true)
            setText(R.id.dial_item_type_tv, item.name)
            getView<ImageView>(R.id.dial_item_set_img).apply {
                // editable is a float, and exactly 0f hides the settings icon.
                if (item.editable == 0f) {
                    visibility = View.GONE
                } else {
                    visibility = View.VISIBLE
                }

                // throttleFirst passes the first tap and drops any further taps within the next
                // 200 ms. adapterPosition is read at tap time, so it reflects moves since binding
                // and can be RecyclerView.NO_POSITION (-1).
                clicks()
                        .throttleFirst(200, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe {
                            onItemViewClick?.onCustomDialClick(this, helper.adapterPosition)
                        }

            }
            dialTxt.clicks()
                    .throttleFirst(200, TimeUnit.MILLISECONDS)
                    .filter {
                        // item is the one captured at bind time, so taps are dropped while that
                        // item is INSTALLED.
                        item.currentType != StatusType.INSTALLED
                    }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        onItemViewClick?.onInstallClick(dialTxt, helper.adapterPosition)
                    }


        }
    }


    /**
     * Text colour and background are reset before the switch so a recycled view does not keep the
     * success background. Statuses not listed leave the label text as it was.
     */
    private fun setTextInfoByType(dialTxt: TextView, statusType: StatusType, rootView: View) {
        dialTxt.setTextColor(Color.WHITE)
        rootView.setBackgroundResource(R.drawable.dial_install_bg)
        when (statusType) {
            StatusType.DOWNLOADING -> dialTxt.text = mContext.getString(R.string.dial_download_text)
            StatusType.INSTALL -> dialTxt.text = mContext.getString(R.string.dial_install_text)
            StatusType.INSTALLING -> dialTxt.text = mContext.getString(R.string.dial_installing_text)
            StatusType.INSTALLED -> {
                dialTxt.text = mContext.getString(R.string.dial_install_success_text)
                rootView.setBackgroundResource(R.drawable.dial_install_success_bg)
            }
            else -> {

            }
        }
    }
}
