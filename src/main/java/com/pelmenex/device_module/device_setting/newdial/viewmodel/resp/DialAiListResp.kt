/*
 * Supplies the AI dial list with each dial's config JSON and makes sure every image it names sits
 * in the material folder for the current device model. getAiDialList first uses the caller's list,
 * then the cached database row, and otherwise the network. isExistAiListFile checks the files on
 * disk, and downloadAiListJsonInfo fetches them while reporting progress to the listener.
 * isExpired is set only while a database cache is read and is consumed by downloadFile, so
 * downloadFile refetches only after getAiDialList has loaded a cache older than one minute.
 */
package com.pelmenex.device_module.device_setting.newdial.viewmodel.resp

import com.blankj.utilcode.util.LogUtils
import com.pelmenex.device_module.common.sql.TB_dial_cache
import com.pelmenex.device_module.common.utils.JsonUtils
import com.pelmenex.device_module.device_setting.configure.DeviceUtils
import com.pelmenex.device_module.device_setting.newdial.model.DataAi
import com.pelmenex.device_module.device_setting.newdial.model.net.DialAiApiModel
import com.pelmenex.lib_common.utils.PathUtils
import io.reactivex.Observable
import java.io.File

/**表盘数据获取*/
class DialAiListResp(model: DialAiApiModel) {
    private val dialAiModel: DialAiApiModel = model

    /**
     * Replaced on each getAiDialList call and told about LIST progress while images download.
     */
    private var listener: ProgressListener? = null


    private var aiDataList: List<DataAi> = mutableListOf()    //AI表盘对象列表
    private var fileList: List<String> = mutableListOf()      //文件路径列表

    /**是否过期*/
    private var isExpired = false

    /**
     * Compared with each downloaded URL; a URL equal to it does not advance the progress position.
     */
    private var lastAiDialString: String = ""                         //上一次的文件路径

    /**
     * Returns the given list unchanged only when every entry already has its config JSON and every
     * image file exists; any other case downloads.
     */
    fun getAiDialList(aiDataList: MutableList<DataAi>, listener: ProgressListener?): Observable<List<DataAi>> {
        this.listener = listener
        this.aiDataList = aiDataList

        return when {
            // May fill the caller's list in place from the database, so the list passed in is
            // mutated.
            isExistCacheAiFile(aiDataList) -> {                               //判断DataBase是否有缓存数据
                val isExistAiListFile = isExistAiListFile(aiDataList)          //判断是否存在AI表盘文件
                if (isExistAiListFile != null) {
                    LogUtils.i(isExistAiListFile)
                    Observable.just(aiDataList.toList())                       //存在文件
                } else {
                    downloadAiListJsonInfo(aiDataList)                         //不存在文件，下载AI表盘图片
                }
            }
            else -> {
                downloadAiListByNetWork()                                      //不存在DataBase数据，则从网络上获取数据，并下载AI表盘
            }
        }

    }

    private fun downloadAiListByNetWork(): Observable<List<DataAi>>{
        // Shared by the concatMap steps below to carry the dial whose config is being fetched;
        // concatMap runs one inner stream at a time, which keeps this pairing correct.
        var dataAi: DataAi? = null
        val dataAiList: MutableList<DataAi> = mutableListOf()
        return dialAiModel.getAiDialList()
                .concatMap { dialAiList ->
                    dataAiList.clear()
                    dataAiList.addAll(dialAiList)
                    Observable.fromIterable(dataAiList)
                            .concatMap {
                                dataAi = it
                                dialAiModel.getJsonAiInfo(it.configUrl)
                            }
                            .concatMap {
                                dataAi?.dialJsonBean = it
                                Observable.just(dataAi!!)
                            }
                            .toList()
                            .flatMapObservable {

                                // Saved before the file check so that a later call can be served
                                // from the database cache.
                                dialAiModel.saveAiList(it)  //保存AI表盘数据
                                //下载AI表盘图片
                                //如果存在AI表盘文件，则直接返回列表
                                val isExistAiListFile = isExistAiListFile(dataAiList)
                                if (isExistAiListFile != null) {
                                    LogUtils.i(isExistAiListFile)

                                    Observable.just(dataAiList)                       //存在文件直接返回列表
                                } else {
                                    // Fetches each config JSON again while it downloads the
                                    // images.
                                    downloadAiListJsonInfo(dialAiList)
                                }
                            }
                }
    }

    /**判断数据库中是否有AI表盘缓存数据*/
    private fun isExistCacheAiFile(aiDataList: MutableList<DataAi>): Boolean {
        if (aiDataList.isEmpty()) {
            val aiListByDb: TB_dial_cache? = dialAiModel.getAiListByDb()
            if (aiListByDb == null) {
                return false
            } else {
                // A missing upload time counts as 0, so the cache is then always treated as
                // expired.
                isExpired = System.currentTimeMillis() - (aiListByDb.uploadTime?.toLong() ?: 0) > 60 * 1000L
                //解析BD中的数据
                val listJson:List<DataAi> = JsonUtils.getListJson(aiListByDb.dial_json,DataAi::class.java)
                aiDataList.clear()
                aiDataList.addAll(listJson)
            }
        }

        // An empty list passes this loop and returns true. A single dial without config JSON makes
        // the cache unusable and clears the expiry flag.
        for (ai: DataAi in aiDataList) {
            if (ai.dialJsonBean == null) {
                isExpired = false
                return false
            }
        }

        return true
    }

    /**判断是否存在AI表盘文件*/
    private fun isExistAiListFile(paths: List<DataAi>): List<String>? {
        val resultPaths = mutableListOf<String>()
        val tempList:MutableList<String> = ArrayList()

        paths.forEach {
            tempList.clear()
            tempList.add(it.defaultEffectUrl)
            // The !! relies on the callers having filled dialJsonBean for every entry first.
            tempList.addAll(it.dialJsonBean!!.imgs)
            tempList.forEach {path ->
                val takeLast: Int = path.lastIndexOf("/")

                val model = DeviceUtils.getDeviceInfo().model
                val filePath = PathUtils.getDialAiMaterialPath(model).absolutePath
                // Keeps the last two URL segments with the leading slash, e.g. ".../a/b.png"
                // becomes "/a/b.png", which matches the name the download step writes.
                val substring = path.substring(path.lastIndexOf("/",takeLast-1))

                val file = File("$filePath$substring")
                if (file.exists()) {
                    resultPaths.add(file.absolutePath)
                } else {
                    // The first missing file ends the whole check with null.
                    return null
                }
            }
        }

        return resultPaths
    }

    /**下载AI表盘图片*/
    private fun downloadAiListJsonInfo(list: List<DataAi>): Observable<List<DataAi>> {
        var dataAi: DataAi? = null
        var position = 0
        var size = 0
        var dialIndex = 0
        // Holds each dial's file count (default image plus imgs), appended as each config arrives.
        val dialSizes: MutableList<Int> = ArrayList()

        var progress = 0
        var lastProgress = 0

        val tempList:MutableList<String> = ArrayList()

        return Observable.fromIterable(list)
                .concatMap {
                    dataAi = it
                    dialAiModel.getJsonAiInfo(it.configUrl)
                }
                .concatMap {
                    dataAi?.dialJsonBean = it

                    tempList.clear()
                    tempList.add(dataAi!!.defaultEffectUrl)
                    tempList.addAll(it.imgs)
                    dialSizes.add(tempList.size)
                    Observable.fromIterable(tempList)
                }
                .concatMap {
                    // position counts files within the current dial; once it passes that dial's
                    // count, it restarts at 1 on the next dial.
                    if (it != lastAiDialString) position++
                    if (position > dialSizes[dialIndex]) {
                        position = 1
                        dialIndex++
                    }
                    size = dialSizes[dialIndex]

                    // Each dial weighs 100 before the division by the dial count: with 2 dials and
                    // file 2 of 4 in the first, (0 + 200/4)/2 = 25; with the last of 5 in the
                    // second, (100 + 100)/2 = 100.
                    progress = (dialIndex * 100 + position * 100 / size) / list.size
                    // Keeps the reported progress from moving backwards.
                    if (progress < lastProgress) progress = lastProgress + 1
                    listener?.onProgress(progress,DownloadProgressType.LIST)

                    lastProgress = progress
                    // Same two-segment name as isExistAiListFile, but without the leading slash,
                    // which is added as File.separator next.
                    val substring = it.substring(it.lastIndexOf("/", it.lastIndexOf("/") - 1) + 1)
                    val fileName: String = File.separator + substring

                    val model = DeviceUtils.getDeviceInfo().model
                    val filePath: String = PathUtils.getDialAiMaterialPath(model).absolutePath + fileName
                    val materialDir: String = PathUtils.getDialAiMaterialPath(model).canonicalPath + File.separator

                    // A URL whose name resolves outside the material folder, e.g. through "..", is
                    // skipped instead of written.
                    if (!File(filePath).canonicalPath.startsWith(materialDir)) Observable.empty()
                    else dialAiModel.downloadFileFromPath(filePath,it)
                }
                .toList()         //1.列表转为一个Observable对象
                .flatMapObservable{
                    // Once every download has finished, emits the input list, whose entries now
                    // carry their config JSON.
                    Observable.just(list)
                }
    }

    /**下载文件*/
    fun downloadFile(): Observable<List<DataAi>> {
        // When not expired, the returned Observable never emits or completes, so a subscriber
        // keeps waiting.
        return if(isExpired){
            isExpired = false
            downloadAiListByNetWork()
        }else{
            //没有过期，不需要重新下载
            Observable.never()
        }
    }
}
