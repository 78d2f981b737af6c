/*
 * Takes the cropped photo result and rejects any image whose shorter side is under 320 px.
 * Otherwise it shows the photo with the current dial's upper_effect_url overlay on top and stores
 * the file path on the activity. It then marks the custom photo as the choice for the current
 * position.
 */
package com.pelmenex.device_module.device_setting.mtkdial.view

import android.graphics.BitmapFactory
import android.net.Uri
import android.view.View

import com.blankj.utilcode.util.UriUtils
import com.bumptech.glide.Glide

class CroppedPhotoHandler(private val activity: MtkDialEditActivity) : (Uri?, Boolean, String) -> Unit {
    override fun invoke(photoUri: Uri?, success: Boolean, message: String) {
        if (success && photoUri != null) {
            val input = activity.contentResolver.openInputStream(photoUri)
            // The whole bitmap is decoded only to read its width and height.
            val options = input.use { BitmapFactory.decodeStream(it) }
            // A 320x360 crop passes (its minimum is 320), while 300x360 fails (300 < 320) and
            // shows the error dialog.
            if (options.width.coerceAtMost(options.height) < 320) {
                activity.showErrorPicDialog()
                return
            }
            Glide.with(activity)
                    .load(photoUri)
                    .into(activity.binding.dialCustomImg)
            activity.binding.dialCustomUpImg.visibility = View.VISIBLE
            Glide.with(activity)
                    .load(activity.dialDataInfo.upper_effect_url)
                    .into(activity.binding.dialCustomUpImg)
            activity.photoUrl = UriUtils.uri2File(photoUri).absolutePath
            //选中自定义表盘
            activity.viewModel.dialIndexList[activity.viewModel.currentPosition] = -1
            activity.refreshTxt()

        }
    }
}
