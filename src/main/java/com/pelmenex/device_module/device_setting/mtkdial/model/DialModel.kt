/*
 * Fetches the dial list and dial files over Retrofit and reads or writes the applied dial in the
 * LitePal TB_dial_choose table, all wrapped in RxJava types. For the list, the device info is read
 * first and its model and software version are fed into the service call. Both file methods build
 * the local path by appending the URL's last path segment to the given directory. The table
 * lookups never fail on a missing row; they emit a TB_dial_choose whose dial_id is -1 instead. The
 * row marked with code 1 is the applied dial, which saveDb sets.
 */
package com.pelmenex.device_module.device_setting.mtkdial.model

import android.content.ContentValues

import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.GsonUtils
import com.pelmenex.ble_module.pelmenex.bean.FMdeviceInfo
import com.pelmenex.device_module.common.sql.TB_dial_choose
import com.pelmenex.device_module.device_setting.configure.DeviceSettingsBiz
import com.pelmenex.device_module.device_setting.configure.DeviceUtils
import com.pelmenex.lib_common.retrofit.RetrofitUtils

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.SingleOnSubscribe
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.io.IOException

import org.litepal.crud.DataSupport

class DialModel {

    fun getDialData(): Observable<MutableList<Data>> {
        // DeviceUtils.getDeviceInfo() runs inside Single.create, so the device is read on each
        // subscription, not when this method is called.
        return Single.create<FMdeviceInfo> { e ->
            e.onSuccess(DeviceUtils.getDeviceInfo())
        }.toObservable()
                .observeOn(Schedulers.io())
                .flatMap { deviceInfo ->
                    RetrofitUtils
                            .createService(ApiService::class.java)
                            .getDialData(DeviceSettingsBiz.getInstance().getModelDfu(deviceInfo.model).toString(), deviceInfo.swversion)
                            .map { dialRspModel ->
                                if (dialRspModel.retCode == 0) {
                                    //接口请求成功
                                    dialRspModel.data
                                } else {
                                    ArrayList<Data>()
                                }
                            }
                            .subscribeOn(Schedulers.io())
                }

    }

    fun getJsonData(jsonPath: String, url: String): Observable<DialJsonBean> {
        // For url "a/b/face.json" this gives "face.json". A URL with no slash gives lastIndexOf
        // -1, so the whole URL is used. jsonPath is joined without a separator, so it must end
        // with one.
        val jsonName = url.substring(url.lastIndexOf("/") + 1)
        val jsonFilePath = jsonPath + jsonName
        return RetrofitUtils.createService(ApiService::class.java)
                .getJsonData(url)
                .observeOn(Schedulers.io())
                .map { resp ->
                    if (FileIOUtils.writeFileFromIS(jsonFilePath, resp.byteStream())) {
                        GsonUtils.fromJson(FileIOUtils.readFile2String(jsonFilePath), DialJsonBean::class.java)
                    } else {
                        // Thrown inside map, so a failed write reaches the subscriber as onError
                        // instead of as a bean.
                        throw IOException("Failed to write $jsonFilePath")
                    }
                }
    }


     /**
      * Unlike the two-argument overload, nothing is written to disk here: the bean comes straight
      * from the service call.
      */
     fun getJsonData(url: String): Observable<DialJsonBean> {
        return RetrofitUtils.createService(ApiService::class.java)
                .getJsonDataByStream(url)
                .observeOn(Schedulers.io())
    }


    fun downloadFileFromPath(jsonPath: String, url: String): Observable<String> {
        val jsonName = url.substring(url.lastIndexOf("/") + 1)
        val jsonFilePath = jsonPath + jsonName
        val file = File(jsonFilePath)
        // Any file already at this path counts as downloaded and is returned without a request.
        // Delete it to force a new download. A download is written beside it and moved here only
        // when complete, so an interrupted one leaves no file here.
        if (file.exists()) {
            return Observable.just(jsonFilePath)
        } else {
            return RetrofitUtils.createService(ApiService::class.java)
                    .getJsonData(url)
                    .observeOn(Schedulers.io())
                    .map { resp ->
                        if (FileIOUtils.writeFileFromIS("$jsonFilePath.tmp", resp.byteStream()) && File("$jsonFilePath.tmp").renameTo(file)) {
                            jsonFilePath
                        } else {
                            throw IOException("Failed to write $jsonFilePath")
                        }
                    }
        }
    }

    /**
     * 取当前应用的表盘
     */
    fun getCurrentDialByDb(device: String): Single<TB_dial_choose> {
        return Single.create { e ->
            val dialChoose = DataSupport.where("device=? and code = 1", device).findFirst(TB_dial_choose::class.java)
            if (dialChoose == null) {
                // A dial_id of -1 is the "nothing applied" result, so callers must check dial_id
                // instead of expecting an error.
                val tb_dial_choose = TB_dial_choose()
                tb_dial_choose.dial_id = -1
                e.onSuccess(tb_dial_choose)
            } else {
                e.onSuccess(dialChoose)
            }
        }
    }


    /**
     * 取指定index且已应用的表盘
     */
    fun getCurrentDialIndexByDb(device: String, dialIndex: Int): Single<TB_dial_choose> {
        return Single.create { e ->
            val dialChoose = DataSupport.
                    where("device=? and dial_id=? and code=1", device, dialIndex.toString())
                    .findFirst(TB_dial_choose::class.java)
            //找到当前选中表盘数据
            if (dialChoose == null) {
                val tb_dial_choose = TB_dial_choose()
                tb_dial_choose.dial_id = -1
                e.onSuccess(tb_dial_choose)
            } else {
                e.onSuccess(dialChoose)
            }

        }
    }

    /**
     * 取指定index的表盘
     */
    fun getDialIndexByDb(device: String, dialIndex: Int): Single<TB_dial_choose> {

        return Single.create { e ->
            val dialChoose = DataSupport.
                    where("device=? and dial_id=?", device, dialIndex.toString())
                    .findFirst(TB_dial_choose::class.java)
            //找到该表盘数据
            if (dialChoose == null) {
                val tb_dial_choose = TB_dial_choose()
                tb_dial_choose.dial_id = -1
                e.onSuccess(tb_dial_choose)
            } else {
                e.onSuccess(dialChoose)
            }

        }
    }

    /**
     * Fire-and-forget: the work runs on the io scheduler and nothing is returned, so a read made
     * right after this call may still see the old rows.
     */
    fun saveDb(dialIndex: Int, device: String, imageUrl: String, uploadTime: String) {
        Single.create(SingleOnSubscribe<Boolean> { e ->
            val values = ContentValues()
            values.put("code", 0)
            // Every row of the device is reset to code 0 first, so after the save only the rows
            // for dialIndex carry code 1.
            DataSupport.updateAll(TB_dial_choose::class.java, values, "device=?", device)
            val dialChoose = TB_dial_choose()
            dialChoose.dial_id = dialIndex
            dialChoose.device = device
            dialChoose.img_Url = imageUrl
            dialChoose.code = "1"
            dialChoose.uploadTime = uploadTime
            // Updates the rows matching device and dial_id if any exist, else inserts one, so
            // saving the same index twice adds no duplicate.
            dialChoose.saveOrUpdate("device=? and dial_id=?", device, dialIndex.toString())
            e.onSuccess(true)
        }).subscribeOn(Schedulers.io())
                .subscribe()
    }
}
