/*
 * Rewrites a dial configuration file so the watch shows the chosen hand style and hand colours.
 * parseDialBinCmd chooses the format by BLE type. MTK files are patched at fixed byte offsets, and
 * protobuf files are parsed as CustomDialConf, edited through builders and serialized again. Other
 * types pass through unchanged. Colours arrive as ARGB ints from android.graphics.Color, and the
 * protobuf path repacks each one with blueToRed.
 */
package com.pelmenex.device_module.device_setting.newdial.viewmodel.resp

import android.annotation.SuppressLint
import android.graphics.Color

import com.pelmenex.awlog.AwLog
import com.pelmenex.ble_module.proto.base.CustomDial
import com.pelmenex.ble_module.utils.ByteUtil
import com.pelmenex.lib_common.utils.BleType

@SuppressLint("CheckResult")
object DialBinParseCmd {

    fun parseDialBinCmd(
        bleType: BleType,
        byteArray: ByteArray,
        pointIndex: Int = 1,
        width: Int,
        height: Int,
        hourColor: Int = Color.WHITE,
        minuteColor: Int = Color.WHITE,
        secondColor: Int = Color.WHITE
    ): ByteArray{
        // Only the MTK path uses width and height; the protobuf path ignores them.
        return when(bleType){
            BleType.MTK -> parseMtkDialCmd(byteArray, pointIndex, width, height, hourColor, minuteColor, secondColor)
            BleType.PROTO_BUF -> parseProtoDialCmd(byteArray, pointIndex, hourColor, minuteColor, secondColor)
            else -> byteArray
        }
    }

    /**
     * 修改MTK表盘配置文件
     */
    fun parseMtkDialCmd(
        byteArray: ByteArray,
        pointIndex: Int = 1,
        width: Int,
        height: Int,
        hourColor: Int = Color.WHITE,
        minuteColor: Int = Color.WHITE,
        secondColor: Int = Color.WHITE
    ): ByteArray {
        // Arrays of 30 bytes or fewer come back untouched. Longer ones are edited in place, so the
        // caller's own array changes and the same reference is returned.
        if (byteArray.size > 30){
            byteArray[3] = 1 //修改样式

            //修改背景尺寸
            byteArray[9] = (width and 0xff).toByte()
            // Sizes are stored as 16-bit little-endian values: a width of 466 (0x01D2) gives byte
            // 9 = 0xD2 and byte 10 = 0x01, and any bits above 16 are dropped.
            byteArray[10] = ((width and 0xff00) shr 8).toByte()
            byteArray[11] = (height and 0xff).toByte()
            byteArray[12] = ((height and 0xff00) shr 8).toByte()
            byteArray[15] = pointIndex.toByte()

            //修改指针颜色
            if (hourColor != -1){
                byteArray[16] = Color.red(hourColor).toByte() //hour red
                byteArray[17] = Color.green(hourColor).toByte() //hour green
                byteArray[18] = Color.blue(hourColor).toByte() //hour blue
                byteArray[19] = (0).toByte() //fill
            } else {
                byteArray[16] = (-1).toByte() //hour red
                byteArray[17] = (-1).toByte() //hour green
                byteArray[18] = (-1).toByte() //hour blue
                byteArray[19] = (0).toByte() //fill
            }

            if (minuteColor != -1){
                byteArray[20] = Color.red(minuteColor).toByte() //minute red
                byteArray[21] = Color.green(minuteColor).toByte() //minute green
                byteArray[22] = Color.blue(minuteColor).toByte() //minute blue
                byteArray[23] = (0).toByte() //fill
            } else {
                byteArray[20] = (-1).toByte() //minute red
                byteArray[21] = (-1).toByte() //minute green
                byteArray[22] = (-1).toByte() //minute blue
                byteArray[23] = (0).toByte() //fill
            }

            if (secondColor != -1){
                byteArray[24] = Color.red(secondColor).toByte() //second red
                byteArray[25] = Color.green(secondColor).toByte() //second green
                byteArray[26] = Color.blue(secondColor).toByte() //second blue
                byteArray[27] = (0).toByte()  //fill
            } else {
                byteArray[24] = (-1).toByte() //second red
                byteArray[25] = (-1).toByte() //second green
                byteArray[26] = (-1).toByte() //second blue
                byteArray[27] = (0).toByte() //fill
            }
        }
        return byteArray
    }

    fun parseProtoDialCmd(
        byteArray: ByteArray,
        pointIndex: Int = 1,
        hourColor: Int = Color.WHITE,
        minuteColor: Int = Color.WHITE,
        secondColor: Int = Color.WHITE
    ): ByteArray{
        CustomDial.CustomDialSubscriber.newBuilder()
        val notice = CustomDial.CustomDialNotification.newBuilder()

        try {
            //解析文件
            AwLog.i("temporary", byteArray)
            AwLog.i("temporary", "指针颜色: ${notice.conf.time.toBuilder().timeRealBuilder.hourColor}")
            // parseFrom throws on malformed bytes, and the catch below then returns the input as
            // it is.
            val config: CustomDial.CustomDialConf = CustomDial.CustomDialConf.parseFrom(byteArray)
            notice.conf = config
            // Edits go through confBuilder, which starts from the config just assigned, and only
            // the conf message is serialized, not the whole notification.
            val allBytes: ByteArray = notice.confBuilder.run {
                timeBuilder
                    .timeRealBuilder
                    .apply {
                        // The style takes pointIndex directly, while each colour is first
                        // converted by blueToRed.
                        style = pointIndex
                        this.hourColor = this@DialBinParseCmd.blueToRed(hourColor)
                        minColor = this@DialBinParseCmd.blueToRed(minuteColor)
                        secColor = this@DialBinParseCmd.blueToRed(secondColor)
                    }
                build().toByteArray()
            }

            AwLog.i("temporary", allBytes)

            return allBytes
        } catch (e: Exception) {
            AwLog.i("temporary", "no2855->1 allBytes: -------: 解释失败")
            e.printStackTrace()
            // On any exception the original bytes are returned, so the caller gets the unmodified
            // file.
            return byteArray
        }
    }

    // 颜色按 R、G、B、0 的字节顺序重新打包为 Int
    fun blueToRed(color: Int): Int{
        // For example, Color.RED fills the array with FF 00 00 00, and its alpha byte is
        // discarded.
        val arr = ByteArray(4)
        arr[0] = Color.red(color).toByte()
        arr[1] = Color.green(color).toByte()
        arr[2] = Color.blue(color).toByte()
        arr[3] = 0
        return ByteUtil.bytesToInt(arr)
    }

}
