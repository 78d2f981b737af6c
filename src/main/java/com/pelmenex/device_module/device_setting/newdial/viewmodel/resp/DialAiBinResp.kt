/*
 * Loads the two bin files, mtk1 and mtk2, of each AI dial for the current device model as byte
 * arrays grouped per dial. getBinInfo uses the files already in the device's bin folder when all
 * exist, otherwise downloads every file in order. Each file is then read as text, passed to
 * Util.hexToBytes, and the results are paired back up per dial.
 */
package com.pelmenex.device_module.device_setting.newdial.viewmodel.resp

import android.text.TextUtils
import com.blankj.utilcode.util.FileIOUtils
import com.pelmenex.ble_module.utils.Util
import com.pelmenex.device_module.device_setting.configure.DeviceUtils
import com.pelmenex.device_module.device_setting.newdial.model.DataAi
import com.pelmenex.device_module.device_setting.newdial.model.net.DialAiApiModel
import com.pelmenex.lib_common.utils.PathUtils
import io.reactivex.Observable
import java.io.File

class DialAiBinResp(private val dialAiModel: DialAiApiModel) {
    private var listener: ProgressListener? = null
    private var lastString: String = ""

    fun getBinInfo(aiDataList: List<DataAi>, listener: ProgressListener?): Observable<List<List<ByteArray>>> {
        val byteArrayList = mutableListOf<List<ByteArray>>()
        val existBinFile = isExistBinFile(aiDataList)
        var position = 0
        this.listener = listener
        // Every file must be present for the cache to be used; one missing file sends all files
        // through download again.
        val concatMap = if (existBinFile != null) {
            Observable.fromIterable(existBinFile)
        } else
            Observable.fromIterable(aiDataList)
                    .concatMap { aiData ->
                        Observable.concat(Observable.just(aiData.mtk1), Observable.just(aiData.mtk2))
                    }
                    .concatMap { path ->
                        if (path != lastString) {
                            position++
                        }
                        // Two files per dial; with 3 dials the fourth file reports 4 * 100 / 6 =
                        // 66 before its download starts.
                        listener?.onProgress(position * 100 / (aiDataList.size * 2), DownloadProgressType.BIN)
                        // Keeps only the last URL segment with its slash, so .../x/f.bin maps to
                        // /f.bin in the bin folder.
                        val substring = path.substring(path.lastIndexOf("/"))
                        val binPath = PathUtils.getDialAiBinPath(DeviceUtils.getDeviceInfo().model).absolutePath
                        if (!isInside(binPath, File(binPath + substring))) {
                            return@concatMap Observable.error<String>(IllegalArgumentException("Invalid file name: $path"))
                        }
                        dialAiModel.downloadFileFromPath(binPath + substring, path)
                    }
        val concatMapToList = concatMap
                .map { string ->
                    val read = FileIOUtils.readFile2String(string)
                    // The empty file is deleted so the next call fails the cache check and
                    // downloads it again; the stream ends with an error.
                    if (TextUtils.isEmpty(read)) {
                        File(string).delete()
                        throw IllegalStateException("Empty or unreadable bin file: $string")
                    }
                    val hexToBytes = Util.hexToBytes(read)
                    hexToBytes
                }
                .toList()
                .flatMapObservable { Observable.just(it) }
                .map {
                    val totalList = mutableListOf<ByteArray>()
                    for ((index, item) in it.withIndex()) {
                        totalList.add(item)
                        if ((index + 1) % 2 == 0) {
                            val sonList = mutableListOf<ByteArray>()
                            sonList.addAll(totalList)
                            totalList.clear()
                            byteArrayList.add(sonList)
                        }
                    }
                    byteArrayList
                }
        return concatMapToList
    }


    /**
     * 判断文件是否存在
     * 存在，返回文件列表
     * 不存在，返回null
     */
    private fun isExistBinFile(aiDataList: List<DataAi>): MutableList<String>? {
        val list = mutableListOf<String>()
        aiDataList.forEach { aiData ->
            val path = getPath(aiData.mtk1, aiData.mtk2)
            // Returns null as soon as one dial's pair is incomplete; an empty dial list gives an
            // empty list, which still counts as cached.
            if (null == path)
                return path
            else
                list.addAll(path)
        }
        return list
    }

    private fun getPath(pathArgs: String, pathArgs2: String): MutableList<String>? {
        val list = mutableListOf<String>()
        for (arg in arrayOf(pathArgs, pathArgs2)) {
            val itName = arg.substring(arg.lastIndexOf("/"))
            val binPath = PathUtils.getDialAiBinPath(DeviceUtils.getDeviceInfo().model).absolutePath
            val file = File(binPath + itName)
            // Either file missing or resolving outside the bin folder makes the whole pair count
            // as missing.
            if (!isInside(binPath, file) || !file.exists()) {
                return null
            }
            list.add(file.absolutePath)
        }
        return list
    }

    /**
     * Canonical paths make names whose .. segments resolve outside dir fail; the separator blocks
     * sibling folders sharing the prefix.
     */
    private fun isInside(dir: String, file: File): Boolean =
            file.canonicalPath.startsWith(File(dir).canonicalPath + File.separator)
}
