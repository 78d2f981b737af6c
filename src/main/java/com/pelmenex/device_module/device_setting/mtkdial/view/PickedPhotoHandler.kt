/*
 * After a photo is picked, it starts a crop with a 3200:3600 (8:9) aspect and a 320x360 output and
 * passes the result to CroppedPhotoHandler. A failed pick does nothing, and on success photoUri
 * must be non-null.
 */
package com.pelmenex.device_module.device_setting.mtkdial.view

import android.net.Uri

import com.pelmenex.device_module.device_setting.mtkdial.PhotoUtils

class PickedPhotoHandler(private val activity: MtkDialEditActivity) : (Uri?, Boolean, String) -> Unit {
    override fun invoke(photoUri: Uri?, success: Boolean, message: String) {

        if (success) {
            //拿到图片uri，调用裁剪
            val builder = PhotoUtils.crop(activity)
            builder.setAspect(3200, 3600)//尺寸比例
            builder.setOutput(320, 360)//输出的尺寸
            builder.build(photoUri!!, CroppedPhotoHandler(activity))
        }
    }
}
