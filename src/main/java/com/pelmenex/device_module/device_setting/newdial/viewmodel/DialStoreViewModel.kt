/*
 * Loads the dial store catalogue for the connected watch and publishes it as grouped lists through
 * dialStoreSubject. Data is taken first from the local cache and otherwise from the network. It is
 * filtered by device model and firmware version, grouped by style, and an AI dial group can be
 * placed in front. A cache older than one minute raises the isExpired or isExpiredAi flag; a later
 * getDialStore call uses these to refresh the cache in the background without replacing the list
 * on screen. dialStoreList holds the last published list, which getPositionByDialId searches.
 */
package com.pelmenex.device_module.device_setting.newdial.viewmodel

import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.Utils
import com.blankj.utilcode.util.ZipUtils
import com.pelmenex.ble_module.mtk_ble.cmd.MtkCmdAssembler
import com.pelmenex.ble_module.proto.cmd.ProtoBufSendBluetoothCmdImpl
import com.pelmenex.ble_module.task.ThreadExecutorManager
import com.pelmenex.device_module.R
import com.pelmenex.device_module.common.Bluetooth.BluetoothOperation
import com.pelmenex.device_module.common.utils.JsonUtils
import com.pelmenex.device_module.device_setting.configure.DeviceSettingsBiz
import com.pelmenex.device_module.device_setting.configure.DeviceUtils
import com.pelmenex.device_module.device_setting.newdial.model.DataAi
import com.pelmenex.device_module.device_setting.newdial.model.DataCustom
import com.pelmenex.device_module.device_setting.newdial.model.DialStoreModel
import com.pelmenex.device_module.device_setting.newdial.model.DialType
import com.pelmenex.device_module.device_setting.newdial.model.Shape
import com.pelmenex.device_module.device_setting.newdial.model.net.DialAiApiModel
import com.pelmenex.device_module.device_setting.newdial.model.net.DialCustomApiModel
import com.pelmenex.lib_common.base.BaseViewModel
import com.pelmenex.lib_common.utils.PathUtils
import com.uber.autodispose.autoDispose
import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import java.io.File
import java.util.concurrent.locks.ReadWriteLock
import java.util.concurrent.locks.ReentrantReadWriteLock

class DialStoreViewModel : BaseViewModel() {
    /**
     * A BehaviorSubject replays the latest list to each new subscriber, so a screen that
     * subscribes after loading still gets the catalogue; an empty list means offline or a failed
     * load.
     */
    val dialStoreSubject = BehaviorSubject.create<List<DialStoreModel>>()
    private val dialStoreList = mutableListOf<DialStoreModel>()
    /**
     * Device model and firmware version are read once, when the ViewModel is built, and
     * getValidList filters against them.
     */
    private val deviceModel = DeviceUtils.getDeviceInfo().model
    private val swVersion = DeviceUtils.getDeviceInfo().swversion
    /**
     * Set when the cached store list is older than 60 000 ms; getDialStore reads and clears it.
     */
    private var isExpired = false
    /**
     * Same rule as isExpired, applied to the cached AI dial list.
     */
    private var isExpiredAi = false

    private val dialModel = DialCustomApiModel(DeviceUtils.getDeviceInfo())
    private val dialAiModel = DialAiApiModel(DeviceUtils.getDeviceInfo())

    /**
     * Entry point. It resolves the AI list first, because a non-empty AI list is what makes
     * handleDialStoreToLocal put the AI group at the front.
     */
    fun handleDialStoreToLocalAndAiDial() {
        // Offline, it publishes an empty list at once and touches neither cache nor network.
        if (!NetworkUtils.isConnected()) {
            dialStoreSubject.onNext(emptyList())
            return
        }
        Observable
            .create(ObservableOnSubscribe<List<DataAi>> {
                val aiListByDb = dialAiModel.getAiListByDb()
                // No cached AI list: it emits empty and marks the AI cache as expired, so
                // getDialStore will fetch it later.
                if (aiListByDb == null) {
                    it.onNext(emptyList())
                    isExpiredAi = true
                } else {
                    // A null uploadTime counts as 0, so such a cache is always treated as expired;
                    // otherwise it is expired 60 s after upload.
                    isExpiredAi = System.currentTimeMillis() - (aiListByDb.uploadTime?.toLong() ?: 0) > (60 * 1000L)
                    val aiList = JsonUtils.getListJson(aiListByDb.dial_json, DataAi::class.java)
                    if (aiList.isNullOrEmpty()) {
                        it.onNext(emptyList())
                    } else {
                        it.onNext(aiList)
                    }
                }
                it.onComplete()
            })
            .flatMap {
                val dialStoreByDb = dialModel.getDialStoreByDb()
                // When neither cache exists, the AI list is fetched now, so the expiry flag is
                // cleared to avoid a second fetch from getDialStore.
                if (it.isEmpty() && dialStoreByDb == null) {
                    isExpiredAi = false
                    //AI表盘不存在并且直接从网络获取表盘信息，直接从网络获取ai表盘列表
                    dialAiModel.getAiDialList()
                } else {
                    Observable.just(it)
                }
            }
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .autoDispose(this)
            .subscribe({
                if (it != null) {
                    handleDialStoreToLocal(it)
                } else {
                    handleDialStoreToLocal()
                }
            }, {
                // Any error in the cache read or the AI fetch still loads the dial store, only
                // without the AI group.
                handleDialStoreToLocal()
            })
    }

    /**
     * Uses the cached store list when one exists and otherwise downloads from the network; the AI
     * group is shown only when aiList is non-empty.
     */
    private fun handleDialStoreToLocal(aiList: List<DataAi> = emptyList()) {
        val dbDialStore = dialModel.getDialStoreByDb()
        val isAiDialLayout = aiList.isNotEmpty()

        var dbList: List<DataCustom>
        if (dbDialStore != null) {
            dbList = JsonUtils.getListJson(dbDialStore.dial_json, DataCustom::class.java)

            val validList = getValidList(dbList)
            dialStoreList.clear()
            dialStoreList.addAll(transferListToDialStoreModel(validList, isAiDialLayout))
            // Same one-minute expiry rule as the AI cache; the cached list is shown anyway, and
            // the flag only schedules a background refresh.
            val timeout = System.currentTimeMillis() - (dbDialStore.uploadTime?.toLong() ?: 0) > (60 * 1000L)
            isExpired = timeout
            dialStoreSubject.onNext(dialStoreList)
        }
        if (dialStoreList.isNotEmpty()) {
            dialStoreSubject.onNext(dialStoreList)
        } else {
            // Reached when there is no cache, or when filtering left no dial for this device and
            // version.
            downloadStoreInfoByNetWork(isShowAi = isAiDialLayout)
        }
    }

    /**
     * With isExpired true this runs as a background refresh: the database is updated, but
     * dialStoreList and the subject keep what is on screen.
     */
    fun downloadStoreInfoByNetWork(isExpired: Boolean = false, isShowAi: Boolean = false) {
        val tempList: MutableList<DataCustom> = mutableListOf()
        val storeList: MutableList<DialStoreModel> = mutableListOf()
        dialModel.getCustomDial()
            .flatMap {
                tempList.clear()
                tempList.addAll(it)
                val validList = getValidList(tempList)
                storeList.clear()
                storeList.addAll(transferListToDialStoreModel(validList, isShowAi))
                // Dimensions and shape come from the config JSON of the first dial in the
                // response, and they are then applied to every dial.
                dialModel.getDialJson(tempList[0].config_url)
            }
            .map {
                //目前通过上面刷新表盘分类样式列表(dialStoreList)展示，需要拿它再进一步得到对应的Json返回值
                val width = it.effect_graph!!.width
                val height = it.effect_graph.height
                // Any value other than "S" (in any case) gives CIRCULAR, including an empty one.
                val shape = if (it.effect_graph.shape.equals("S", ignoreCase = true)) Shape.SQUARE else Shape.CIRCULAR
                for (dialStoreModel in storeList) {
                    for (customDialInfo in dialStoreModel.customDialInfo) {
                        customDialInfo.width = width
                        customDialInfo.height = height
                        customDialInfo.shape = shape
                    }
                }
                // tempList is the unfiltered response, and it is what gets cached, so it needs the
                // same dimensions as the displayed models.
                for (dataCustom in tempList) {
                    dataCustom.width = width
                    dataCustom.height = height
                    dataCustom.shape = shape
                }

                storeList
            }
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .autoDispose(this)
            .subscribe({
                // The full response is cached even on a background refresh, so the next
                // handleDialStoreToLocal reads fresh data.
                dialModel.saveDialStoreByDb(tempList)
                if (!isExpired) {
                    dialStoreList.clear()
                    dialStoreList.addAll(it)
                    dialStoreSubject.onNext(it)
                }
            }, {
                // A failed foreground load publishes an empty list; a failed background refresh is
                // silent.
                if (!isExpired) {
                    dialStoreSubject.onNext(mutableListOf())
                }
            })
    }

    /**
     * Flattens the groups back into one list for the cache, leaving out the AI group, which is
     * built from the cover photo and not from the catalogue.
     */
    fun saveOrUpdateDb(list: List<DialStoreModel>) {
        val list1 = mutableListOf<DataCustom>()
        list.forEach {
            if (it.dialType != DialType.AI)
                list1.addAll(it.customDialInfo)
        }
        dialModel.saveDialStoreByDb(list1)
    }

    /**
     * Builds one DialStoreModel per distinct style. Because the list is sorted first and the map
     * keeps insertion order, the groups come out in ascending style order; for example, styles
     * [3,1,3] give group 1 with one dial and then group 3 with two. The group title comes from the
     * first dial's style_text.
     */
    private fun transferListToDialStoreModel(list: List<DataCustom>, isShowAi: Boolean = false): MutableList<DialStoreModel> {
        val dialStoreModelList = mutableListOf<DialStoreModel>()
        // Empty input returns an empty list even when isShowAi is true, so the AI group is never
        // shown alone.
        if (list.isEmpty())
            return dialStoreModelList
        val sortList = list.toMutableList().sortedBy { it.style }
        val map = mutableMapOf<Int, MutableList<DataCustom>>()
        sortList.forEach {
            if (!map.containsKey(it.style)) {
                val tempList = mutableListOf<DataCustom>()
                tempList.add(it)
                map[it.style] = tempList
            } else {
                map[it.style]!!.add(it)
            }
        }

        map.entries.forEach {
            val dialStoreModel = if (it.value.size > 0) {
                DialStoreModel(it.value[0].style_text, it.key, customDialInfo = it.value.toMutableList())

            } else {
                DialStoreModel("", it.key, customDialInfo = it.value.toMutableList())
            }
            dialStoreModelList.add(dialStoreModel)
        }
        // 添加Ai表盘---
        val ai = mutableListOf<DataCustom>().apply {
            // The AI entry copies the first real dial so it has the same size and shape as the
            // device's dials, swaps in the local AI cover, and is tagged DialType.AI.
            add(
                if (dialStoreModelList.size > 0) dialStoreModelList[0].customDialInfo[0].copy(
                    default_effect_url = getPath(),
                    width = dialStoreModelList[0].customDialInfo[0].width,
                    height = dialStoreModelList[0].customDialInfo[0].height,
                    shape = dialStoreModelList[0].customDialInfo[0].shape, dialType = DialType.AI
                ) else DataCustom(
                    default_effect_url = getPath(), dialType = DialType.AI

                )
            )
        }
        // ai在最前面
        val model = DialStoreModel(Utils.getApp().getString(R.string.dial_ai_name), -1, customDialInfo = ai, dialType = DialType.AI)
        // The AI group has style -1 and goes at index 0, which moves every real group down by one
        // position.
        if (isShowAi) {
            dialStoreModelList.add(0, model)
        }

        return dialStoreModelList
    }

    /**
     * Points the AI entry's preview at the current cover file, or at "" when none exists.
     */
    fun changedAiBean(dialStoreModel: DialStoreModel) {
        dialStoreModel.customDialInfo[0].default_effect_url = getPath()
    }

    /**
     * Returns the absolute path of cover.jpg in the last AI photo directory, or an empty string
     * when the file does not exist.
     */
    private fun getPath(): String {
        val file = File(PathUtils.getLastAiPhotoPath().absolutePath.plus("/cover.jpg"))
        return if (file.exists()) {
            file.absolutePath
        } else {
            ""
        }
    }

    /**
     * Runs each pending refresh at most once: the flag is cleared before the request starts, so
     * repeated calls while it is in flight start no second request.
     */
    fun getDialStore() {
        if (isExpired) {
            isExpired = false
            downloadStoreInfoByNetWork(true, false)
        }
        if (isExpiredAi) {
            isExpiredAi = false
            // The refreshed AI list is only saved to the cache; the displayed list is not changed.
            dialAiModel.getAiDialList()
                .autoDispose(this)
                .subscribe({
                    if (it != null) {
                        dialAiModel.saveAiList(it)
                    }
                }, {
                    LogUtils.e(it.message)
                })
        }
    }


    /**
     * Downloads the AI resource archive only when it is not yet on disk, unzips it, and copies the
     * entries whose paths contain "aibnd" and "aidial" into the device's AI group and material
     * paths. The result is whether the second copy succeeded, and the error callback logs any
     * failure.
     */
    private fun downloadFile() {
        val zipfilePath = PathUtils.getDialAllZipFileNamePath(DeviceUtils.getDeviceInfo().model)
        if (!File(zipfilePath).exists()) {
            dialModel.downloadFileFromPath(PathUtils.getDialAllZipFileNamePath(DeviceUtils.getDeviceInfo().model), "http://api6.dialstore.example/ppmm/dial.zip")
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map {
                    //解压
                    val readWriteLock: ReadWriteLock = ReentrantReadWriteLock()
                    ZipUtils.unzipFile(it, PathUtils.getDialAllZipFilePath(DeviceUtils.getDeviceInfo().model).absolutePath)
                    var pathList = FileUtils.listFilesInDir(PathUtils.getDialAllZipFilePath(DeviceUtils.getDeviceInfo().model))
                    val mutableListOf = mutableListOf<File>()
                    // Only the files of the first subdirectory found in the unzipped folder are
                    // searched.
                    for (file in pathList) {
                        if (file.isDirectory) {
                            mutableListOf.clear()
                            mutableListOf.addAll(FileUtils.listFilesInDir(file))
                            break
                        }
                    }
                    var binPathIndex = -1
                    var binPhotoIndex = -1
                    var index = 0
                    for (file in mutableListOf) {
                        if (file.absolutePath.contains("aibnd")) {
                            binPathIndex = index
                        }
                        if (file.absolutePath.contains("aidial")) {
                            binPhotoIndex = index
                        }
                        if (binPathIndex != -1 && binPhotoIndex != -1) {
                            break
                        }
                        index++
                    }
                    var array = false
                    try {
                        readWriteLock.writeLock().lock()
                        FileUtils.copy(mutableListOf[binPathIndex], PathUtils.getDialAiGroupPath(DeviceUtils.getDeviceInfo().model))
                        array = FileUtils.copy(mutableListOf[binPhotoIndex], PathUtils.getDialAiMaterialPath(DeviceUtils.getDeviceInfo().model))
                    } finally {
                        readWriteLock.writeLock().unlock()
                    }
                    array
                }
                .observeOn(AndroidSchedulers.mainThread())
                .autoDispose(this)
                .subscribe({
                }, {
                    LogUtils.i(it.message)
                })
        }
    }

    /**
     * 根据版本过滤
     */
    private fun getValidList(list: List<DataCustom>): MutableList<DataCustom> {
        // Keeps a dial only when open == 1, its comma-separated device list contains this model,
        // and the firmware lies in that model's range. The ranges sit at the same position in
        // min_ver and max_ver. For example, device "A,B", min_ver "1.0,2.0" and max_ver "1.9,2.9"
        // with model B check 2.0 ≤ swVersion ≤ 2.9.
        val validList = mutableListOf<DataCustom>()
        //设备类型
        val model = DeviceSettingsBiz.getInstance().getModelDfu(deviceModel).toString()
        for (index in list.indices) {
            val dataCustom = list[index]
            val deviceSplitList = dataCustom.device.split(",")
            val min_verSplitList = dataCustom.min_ver.split(",")
            // A device entry with no matching min or max entry at the same position makes the
            // index access below throw.
            val max_verSplitList = dataCustom.max_ver.split(",")
            //如果有此设备列表，继续细分，否则直接跳过
            if (deviceSplitList.contains(model) && dataCustom.open == 1) {
                //设备对应的版本号
                val devicePosition = deviceSplitList.indexOf(model)
                //是在范围之内，就添加，否则跳过
                if (isInVersion(swVersion, min_verSplitList[devicePosition], max_verSplitList[devicePosition]))
                    validList.add(dataCustom)
            }
        }
        return validList

    }

    /**
     *
     * @param currentVersion 用户的版本号
     * @param minVersion     接口返回的最小版本号
     * @param maxVersion     接口返回的最大版本号
     * @return
     */
    private fun isInVersion(currentVersion: String, minVersion: String, maxVersion: String): Boolean {
        val minVersionSplitList = minVersion.split(".")
        val maxVersionSplitList = maxVersion.split(".")
        val currentVersionList = currentVersion.split(".")

        //用户设备版本号
        val currentCode = stringToIntByRegular(currentVersionList)
        //设备接口中最低版本号
        val minCode = stringToIntByRegular(minVersionSplitList)
        //设备接口中最高版本号
        val maxCode = stringToIntByRegular(maxVersionSplitList)

        return compareVersion(minVersionSplitList, currentVersionList) <= 0 && compareVersion(currentVersionList, maxVersionSplitList) <= 0
    }

    /**
     * Compares version parts one by one as integers, counting missing parts as 0. For example,
     * "1.2" against "1.10" gives -1 because 2 < 10, and "1.2" against "1.2.0" gives 0. A part that
     * is not numeric throws NumberFormatException.
     */
    private fun compareVersion(a: List<String>, b: List<String>): Int {
        for (i in 0 until maxOf(a.size, b.size)) {
            val result = (a.getOrNull(i)?.toInt() ?: 0).compareTo(b.getOrNull(i)?.toInt() ?: 0)
            if (result != 0) return result
        }
        return 0
    }

    /**
     * 版本号字符串转Int
     */
    private fun stringToIntByRegular(versionList: List<String>): Int {
        // Each part is weighted by (size - 1) * (10 - i); for example, "1.2.3" gives 1*20 + 2*18 +
        // 3*16 = 104.
        var currentCode = 0
        for (i in versionList.indices) {
            currentCode += versionList[i].toInt() * ((versionList.size - 1) * (10 - i))
        }
        return currentCode
    }

    /**
     * 向设备查询当前自定义表盘
     */
    fun getDialInfo() {
        // MTK and ProtoBuf devices each get their own command; for any other protocol nothing is
        // sent.
        if (BluetoothOperation.isMtk()) {
            MtkCmdAssembler.getInstance().getCustomDial()
        } else if (BluetoothOperation.isProtoBuf()) {
            val customDialId = ProtoBufSendBluetoothCmdImpl.getInstance().customDialId
            ThreadExecutorManager.getInstance().addProtobufWriteData(customDialId)
        }
    }

    /**
     * Returns [group index, item index] of the dial whose id equals dialId % 256 (300 matches 44),
     * or [0, 0] when none matches. The break only leaves the inner loop, so a match in a later
     * group overwrites an earlier one.
     */
    fun getPositionByDialId(dialId: Int): IntArray {
        val index = intArrayOf(0, 0)
        var i = 0
        for (dialStoreModel in dialStoreList) {
            var j = 0
            for (dataCustom in dialStoreModel.customDialInfo) {
                if (dialId % 256 == dataCustom.dialId) {
                    index[0] = i
                    index[1] = j
                    break
                }
                j++
            }
            i++
        }
        return index
    }
}
