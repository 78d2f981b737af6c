/*
 * Turns the AI dial background list for the current device model into local image paths.
 * getAiDialBgList takes the list from the caller, else from the stored JSON, else from the
 * network. It then emits the cached paths if every image is already in the device's group folder,
 * or downloads them one by one, reporting progress to the listener from the latest call.
 */
package com.pelmenex.device_module.device_setting.newdial.viewmodel.resp

import com.blankj.utilcode.util.LogUtils
import com.pelmenex.device_module.common.utils.JsonUtils
import com.pelmenex.device_module.device_setting.configure.DeviceUtils
import com.pelmenex.device_module.device_setting.newdial.model.DataAiBg
import com.pelmenex.device_module.device_setting.newdial.model.net.DialAiApiModel
import com.pelmenex.lib_common.utils.PathUtils
import io.reactivex.Observable
import java.io.File

class DialAiBgResp(private val dialAiModel: DialAiApiModel) {
    private var listener: ProgressListener? = null
    private var lastString: String = ""

    fun getAiDialBgList(aiDataBgList: MutableList<DataAiBg>, listener: ProgressListener?): Observable<List<String>> {
        this.listener = listener
        val list = mutableListOf<DataAiBg>()
        if (aiDataBgList.isEmpty()) {
            val aiBgByDb = dialAiModel.getAiBgByDb()
            if (null != aiBgByDb) {
                list.addAll(JsonUtils.getListJson(aiBgByDb.dial_json, DataAiBg::class.java))
            }
        } else {
            list.addAll(aiDataBgList)

        }
        return if (list.isNotEmpty()) {
            val existAiBgFile = isExistAiBgFile(list)
            // An empty result, from entries with no image URLs, is treated like a missing file and
            // goes to download.
            if (!existAiBgFile.isNullOrEmpty()) {
                LogUtils.i("file path ---$existAiBgFile")
                Observable.just(existAiBgFile)
            } else {
                downloadAiBgJsonInfo(list)
            }
        } else {
            // Only reached when neither the caller nor the stored copy gave any entries; the
            // fetched list is copied into the caller's list and saved, so later calls skip the
            // fetch.
            dialAiModel.aiDialBgList.flatMap { dialAiBgList ->
                aiDataBgList.clear()
                aiDataBgList.addAll(dialAiBgList)
                dialAiModel.saveAiBg(dialAiBgList)
                val existAiBgFile = isExistAiBgFile(dialAiBgList)
                if (!existAiBgFile.isNullOrEmpty())
                    Observable.just(existAiBgFile) as Observable<List<String>>
                else
                    downloadAiBgJsonInfo(aiDataBgList)
            }
        }
    }

    /**
     * 判断文件是否存在
     * 存在，返回文件列表
     * 不存在，返回null
     */
    private fun isExistAiBgFile(path: List<DataAiBg>): MutableList<String>? {
        val list = mutableListOf<String>()
        for (datas in path) {
            datas.imgUrls.forEach {
                val downloadPath = PathUtils.getDialAiGroupPath(DeviceUtils.getDeviceInfo().model).absolutePath
                // Keeps the last two URL segments with a leading slash, so .../a/b/c.png maps to
                // /b/c.png in the group folder.
                val itName = it.substring(it.lastIndexOf("/", it.lastIndexOf("/") - 1))
                val file = File(downloadPath + itName)
                // Stops at the first image that is missing or would resolve outside the folder, so
                // a partial cache counts as absent.
                if (!isInside(downloadPath, file) || !file.exists()) {
                    return null
                }
                list.add(file.absolutePath)
            }
        }
        return list
    }

    private fun downloadAiBgJsonInfo(path: List<DataAiBg>): Observable<List<String>> {
        val allFileSize = getAllFileSize(path)
        var position = 0
        val concatMap = Observable.just(path)
                .flatMap { Observable.fromIterable(it) }
                .flatMap { Observable.fromIterable(it.imgUrls) }
                .concatMap {
                    // lastString is a field that outlives the call, so a URL equal to the previous
                    // one, even from an earlier call, does not advance the count.
                    if (it != lastString) {
                        position++
                    }
                    // Reported before each download starts: with 4 URLs the first reports 25 and
                    // the last 100. With no URLs this never runs, so the zero total is never
                    // divided by.
                    listener?.onProgress(
                            position * 100 / allFileSize, DownloadProgressType.BG)
                    lastString = it
                    val downloadPath = PathUtils.getDialAiGroupPath(DeviceUtils.getDeviceInfo().model).absolutePath
                    val target = downloadPath + it.substring(it.lastIndexOf("/", it.lastIndexOf("/") - 1))
                    if (!isInside(downloadPath, File(target))) {
                        // A rejected name ends the whole stream with this error, so no path list
                        // is emitted.
                        return@concatMap Observable.error<String>(IllegalArgumentException("Invalid file name: $it"))
                    }
                    dialAiModel.downloadFileFromPath(target, it)
                }
                .toList()
                .flatMapObservable { Observable.just(it) }
        return concatMap
    }

    /**
     * Compares canonical paths so names whose .. segments resolve outside dir fail; the added
     * separator stops a sibling folder that only shares the prefix.
     */
    private fun isInside(dir: String, file: File): Boolean =
            file.canonicalPath.startsWith(File(dir).canonicalPath + File.separator)

    private fun getAllFileSize(paths: List<DataAiBg>): Int {
        var all = 0
        paths.forEach {
            all += it.imgUrls.size
        }
        return all
    }
}
