/*
 * Holds one dial being prepared for sending: the chosen index, shape, preview bitmaps, payload
 * bytes, size and a pair of command byte arrays. It is a mutable data class whose equals and
 * hashCode are written by hand, so the payload array is compared by its contents.
 */
package com.pelmenex.device_module.device_setting.newdial.model

import android.graphics.Bitmap

import java.util.Arrays

data class SendDialModel(
    var selectIndex: Int = -1,
    var shape: Shape = Shape.SQUARE,
    var bitmap: Bitmap? = null,
    var bitmapCover: Bitmap? = null,
    var sendDialBytes: ByteArray = ByteArray(0),
    var width: Int = 0,
    var height: Int = 0,
    var cmdBytes: Array<ByteArray> = Array(2){ ByteArray(0) }
){
        // width、height、cmdBytes 不参与比较
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as SendDialModel

            if (selectIndex != other.selectIndex) return false
            if (shape != other.shape) return false
            if (bitmap != other.bitmap) return false
            if (bitmapCover != other.bitmapCover) return false
            // Arrays.equals compares the payload byte by byte, whereas the generated data class
            // equals would compare only the array references.
            if (!Arrays.equals(sendDialBytes, other.sendDialBytes)) return false

            return true
        }

        override fun hashCode(): Int {
            // The hash folds the same five fields that equals checks, with multiplier 31, so
            // models that are equal always hash alike.
            var result = selectIndex
            result = 31 * result + shape.hashCode()
            result = 31 * result + (bitmap?.hashCode() ?: 0)
            result = 31 * result + (bitmapCover?.hashCode() ?: 0)
            result = 31 * result + Arrays.hashCode(sendDialBytes)
            return result
        }
}
