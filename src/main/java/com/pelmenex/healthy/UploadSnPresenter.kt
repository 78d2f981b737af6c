/*
 * Reads the stored firmware record for the current user and connected device, extracts its serial
 * number, and, if the record is not yet flagged, sets its isUploadSn flag to 1 in the local
 * database. uploadSnCode does the lookup on an IO coroutine and then switches to the main
 * dispatcher to call saveToDb. The table, key and JSON model depend on whether BluetoothOperation
 * reports a ProtoBuf or an MTK device; if it reports neither, nothing is done. One shared instance
 * is exposed through the companion object.
 */
package com.pelmenex.healthy

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.Utils
import com.pelmenex.ble_module.model.ProductInfo
import com.pelmenex.ble_module.proto.model.ProtoBufHardwareInfo
import com.pelmenex.device_module.common.Bluetooth.BluetoothOperation
import com.pelmenex.device_module.common.sql.Mtk_DeviceBaseInfo
import com.pelmenex.device_module.common.sql.PbBaseInfo
import com.pelmenex.device_module.common.utils.PrefUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.litepal.crud.DataSupport

class UploadSnPresenter private constructor() {

    /**
     * Pairs the uid with the serial number; uploadSnCode builds one only as a non-null check
     * before saving.
     */
    data class UploadBean(val uid: String, val sn: String)

    /**
     * The presenter is created on first access, which gives the single instance behind instance.
     */
    private object UploadSnPresenterInstance {
        val presenter = UploadSnPresenter()
    }

    fun uploadSnCode() {
        CoroutineScope(Dispatchers.IO).launch {
            // The Long uid becomes a string so it can be placed in the where clauses, e.g. 42
            // becomes "42".
            val uid = "" + PrefUtil.getLong(Utils.getApp(), "com.pelmenex.User_Uid")
            val dataFrom = PrefUtil.getString(Utils.getApp(), "com.pelmenex.Bluetooth_Device_Name_Current_Device")
            var dataSupport: DataSupport? = null
            var uploadBean: UploadBean? = null
            // 0 means not uploaded yet; if no record is found it stays 0, but sn stays null, so
            // nothing is saved.
            var upload = 0
            var sn: String? = null
            if (BluetoothOperation.isProtoBuf()) {
                dataSupport = DataSupport.where("uid=$uid and key=? and data_form=?",
                        "com.pelmenex.Firmware_Information", dataFrom).findFirst(PbBaseInfo::class.java)
                if (dataSupport != null) {
                    upload = (dataSupport as PbBaseInfo).isUploadSn
                    // content holds JSON; a null parse result leaves sn null.
                    sn = GsonUtils.fromJson((dataSupport as PbBaseInfo).content, ProtoBufHardwareInfo::class.java)?.sn
                }
            } else if (BluetoothOperation.isMtk()) {
                dataSupport = DataSupport.where("uid=$uid and key=? and data_form=?",
                        "com.pelmenex.Firmware_Factory_Version_Time", dataFrom).findFirst(Mtk_DeviceBaseInfo::class.java)
                if (dataSupport != null) {
                    upload = (dataSupport as Mtk_DeviceBaseInfo).isUploadSn
                    sn = GsonUtils.fromJson((dataSupport as Mtk_DeviceBaseInfo).content, ProductInfo::class.java)?.sn
                }
            }
            // Only an SN that has not been uploaded yet is handled
            if (upload == 0 && sn.isNotNullAndEmpty()) {
                uploadBean = if (sn != null) UploadBean(uid, sn) else null
                withContext(Dispatchers.Main) {
                    if (uploadBean != null) {
                        // The fetched object itself is passed on, so the device mode must still
                        // match at save time for the casts in saveToDb to succeed.
                        dataSupport?.let { saveToDb(it, uid, dataFrom) }
                    }
                }
            }
        }

    }

    /**
     * Sets the flag on the given record and writes it to every row matching the lookup filter; a
     * record of the wrong type for the current mode throws ClassCastException.
     */
    fun saveToDb(dataSupport: DataSupport, uid: String, dataFrom: String) {
        if (BluetoothOperation.isProtoBuf()) {
            (dataSupport as PbBaseInfo).isUploadSn = 1
            dataSupport.updateAll("uid=$uid and key=? and data_form=?",
                    "com.pelmenex.Firmware_Information", dataFrom)
        } else if (BluetoothOperation.isMtk()) {
            (dataSupport as Mtk_DeviceBaseInfo).isUploadSn = 1
            dataSupport.updateAll("uid=$uid and key=? and data_form=?",
                    "com.pelmenex.Firmware_Factory_Version_Time", dataFrom)
        }
    }

    /**
     * Only null and "" give false; a blank string such as " " gives true.
     */
    private fun String?.isNotNullAndEmpty(): Boolean {
        return this != null && this != ""
    }

    companion object {
        val instance = UploadSnPresenterInstance.presenter
    }

}
