/*
 * Loads the watch-face list for the current device, marks which entry is installed, and fills in
 * each entry's layout from its JSON config. It then downloads a chosen face's images and two bin
 * files, turns them into byte arrays, and writes them to the watch through MtkCmdAssembler and
 * EpoDownloadController. Results flow through subjects: dialSubject carries the list,
 * dialJsonSubject carries one mutable bean that is re-emitted for each download and install step,
 * and dialCmdSubject carries the collected bytes. currentPosition indexes the list shared by most
 * methods, and getDialJson must have produced a bean before downloadJsonAndBinFile, setDial or
 * downloadDial run. The view model listens for write progress from init until onCleared.
 */
package com.pelmenex.device_module.device_setting.mtkdial.viewmodel

import androidx.fragment.app.FragmentActivity

import com.blankj.utilcode.util.FileIOUtils
import com.pelmenex.awlog.AwLog
import com.pelmenex.ble_module.mtk_ble.cmd.MtkCmdAssembler
import com.pelmenex.ble_module.utils.Util
import com.pelmenex.device_module.common.sql.TB_dial_choose
import com.pelmenex.device_module.device_setting.mtkdial.model.CmdBean
import com.pelmenex.device_module.device_setting.mtkdial.model.Data
import com.pelmenex.device_module.device_setting.mtkdial.model.DialJsonBean
import com.pelmenex.device_module.device_setting.mtkdial.model.DialModel
import com.pelmenex.device_module.device_setting.mtkdial.model.DownloadBean
import com.pelmenex.device_module.device_setting.mtkdial.model.DownloadType
import com.pelmenex.device_module.device_setting.mtkdial.model.StatusType
import com.pelmenex.device_module.device_setting.mtkdial.model.SubscriberType
import com.pelmenex.device_module.device_setting.mtkdial.model.SyncType
import com.pelmenex.lib_common.base.BaseViewModel
import com.pelmenex.lib_common.error.GlobalErrorProcessor
import com.uber.autodispose.AutoDispose.autoDisposable

import coms.mediatek.ctrl.epo.EpoDownloadChangeListener
import coms.mediatek.ctrl.epo.EpoDownloadController

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

import java.io.File

class DialViewModel : BaseViewModel(), EpoDownloadChangeListener {

    /**
     * A BehaviorSubject, so a late subscriber still gets the latest list; getDialData emits into
     * it twice per load.
     */
    private var dialSubject: BehaviorSubject<MutableList<Data>> = BehaviorSubject.create()
    private val dialModel = DialModel()
    /**
     * Its current value is mutated in place and re-emitted, so each subscriber sees the same bean
     * change state step by step.
     */
    private var dialJsonSubject: BehaviorSubject<DialJsonBean> = BehaviorSubject.create()
    private var dialCmdSubject: BehaviorSubject<CmdBean> = BehaviorSubject.create()
    /**
     * A PublishSubject, so only subscribers already attached receive the rows pushed by
     * getDialIndexByDb.
     */
    private val dataSubject: PublishSubject<TB_dial_choose> = PublishSubject.create()
    /**
     * Read once on first use, which is the getDialData call in init, and kept for the view model's
     * lifetime.
     */
    private val device by lazy { UserInfo.getInstance().currentDeviceID }

    /**
     * When false, downloadDial skips the write and re-emits the JSON bean with connect set to
     * false.
     */
    var isConnect = true

    /**
     * 记录所有Item的表盘ID。（-1为未安装，正数为RawId）
     */
    var dialIndexList = mutableListOf<Int>()
    var currentSyncType: SyncType = SyncType.DEFAULT
    var currentPosition//当前下载图片或写入表盘的位置
            : Int = 0
    var lastProgress = 0
    var timeoutCount = 0
    /**
     * Last reported percentage; notifyProgressChanged drops repeated values by comparing against
     * it.
     */
    var currentProgress: Int = 0
    /**
     * While -1, getDialData takes the installed id from the database row; otherwise this value is
     * compared against each item's dial_id.
     */
    var currentInstallDialIndex = -1//正在安装的表盘索引
    private var tbDialChoose = TB_dial_choose()//数据库表盘信息

    init {
        // This starts before the later init block assigns lastString, which is harmless because
        // only getJsonInfo reads lastString.
        getDialData()
        EpoDownloadController.addListener(this)
    }

    /**
     * 获取当前表盘ID
     */
    fun getDialIndex(): Int {
        // Needs a list in dialSubject with currentPosition inside its range; the empty list
        // emitted on load errors makes any index fail here.
        return dialSubject.value!![currentPosition].dial_id
    }

    /**
     * 更新表盘列表状态
     */
    fun getDialData() {
        // Chain: database row, then remote list, then install marking, a first emission, a
        // sequential JSON fetch per item, and a second emission of the enriched list.
        dialModel.getCurrentDialByDb(device)
            .toObservable()
            .flatMap {
                // Kept so modifyData can swap in the saved image and later code can compare
                // versions.
                tbDialChoose = it
                dialModel.getDialData()
            }.observeOn(AndroidSchedulers.mainThread())
            .compose(GlobalErrorProcessor.processGlobalError())
            .map { data ->
                //判断安装状态，与DB作比较
                if (currentInstallDialIndex == -1)
                    // Passing true lets the saved image URL replace the item's default preview.
                    data.modifyData(tbDialChoose.dial_id, true)
                else
                    data.modifyData(currentInstallDialIndex)
                // The first emission lets the list show before the per-item configs arrive.
                dialSubject.onNext(data)
                data
            }
            .flatMap {
                Observable.fromIterable(it)
            }
            .concatMap {
                // concatMap fetches the configs one at a time and keeps list order, so positions
                // still line up with dialIndexList.
                dialModel.getJsonData(it.config_url)
                    .map { bean ->
                        it.effect_graph = it.effect_graph?.copy(
                            height = bean.effect_graph!!.height,
                            shape = bean.effect_graph.shape,
                            width = bean.effect_graph.width
                        )
                        it.editable = bean.editable
                        it
                    }
            }
            .toList()
            .flatMapObservable {
                //引用类型，这块不知道会不会引起问题？？？
                Observable.just(it)
            }.`as`(autoDisposable(this))
            .subscribe({
                dialSubject.onNext(it)
            }, {
                // On any error observers receive an empty list instead of an error.
                dialSubject.onNext(mutableListOf<Data>())
            })
    }

    /**
     * 获取install的View状态
     *
     * @param dialIndex 当前下载JSON成功的表盘ID
     * @return 更新后的表盘列表
     */
    fun getDialInstallStatus(dialIndex: Int): MutableList<Data>? {
        dialSubject.value?.let {
            // Re-marks statuses on the list held by the subject, in place, without emitting it
            // again.
            return it.modifyData(dialIndex)
        }
        return null
    }

    /**
     * 更新RawId到List记录
     * @param position  List索引
     * @param id        rawId
     */
    private fun setDialIndexId(position: Int, id: Int) {
        //先清除原有记录
        if (dialIndexList.size > 0) {
            // Clears only the first non -1 entry, then stores the new id. Example: [-1, 12, -1]
            // with position 0 and id 7 becomes [7, -1, -1]. Nothing happens when the list is
            // empty, and position must be in range.
            val countIndex =dialIndexList.indexOfFirst {
                (it != -1)
            }
            if (countIndex != -1) dialIndexList[countIndex] = -1
            //再记录新RawID
            dialIndexList[position] = id
        }
    }

    /**
     * 标记各表盘的安装状态
     * @param dialId    已安装的表盘ID
     * @param isInDb    是否使用数据库中保存的图片
     */
    private fun MutableList<Data>.modifyData(dialId: Int, isInDb: Boolean = false): MutableList<Data> {
        // Rebuilds dialIndexList in step with the list. Example: dial_ids [3, 5, 8] with dialId 5
        // give [-1, 5, -1] and statuses INSTALL, INSTALLED, INSTALL. Items that share the id are
        // all marked.
        return this.apply {
            dialIndexList.clear()
            forEach {
                it.currentType = StatusType.INSTALL
                if (it.dial_id == dialId) {
                    dialIndexList.add(dialId)
                    it.currentType = StatusType.INSTALLED
                    // The saved image is used only on the database path and only when its URL is
                    // non-empty.
                    if (isInDb && (tbDialChoose.img_Url != null && tbDialChoose.img_Url != "")) {
                        it.default_effect_url = tbDialChoose.img_Url
                    }
                } else {
                    dialIndexList.add(-1)
                }
            }
        }
    }

    /**
     * Looks up the stored row for the dial at currentPosition and pushes it to dataSubject; does
     * nothing if no list or an empty list is held.
     */
    fun getDialIndexByDb() {
        dialSubject.value?.let {
            if (it.isNotEmpty()) {
                dialModel.getCurrentDialIndexByDb(device, it[currentPosition].dial_id)
                    .`as`(autoDisposable(this))
                    .subscribe {
                        this.tbDialChoose = it
                        dataSubject.onNext(tbDialChoose)
                    }
            }
        }
    }

    fun observeViewSubject(): Observable<MutableList<Data>> {
        return dialSubject
    }

    fun observeJsonSubject(): Observable<DialJsonBean> {
        // Swaps in a fresh subject when nobody is observing, so a new subscriber gets no stale or
        // completed value. Any earlier bean is dropped too, and later reads of the value see the
        // new, empty subject.
        if (!dialJsonSubject.hasObservers()) {
            dialJsonSubject = BehaviorSubject.create()
        }
        return dialJsonSubject
    }

    fun observeCmdSubject(): Observable<CmdBean> {
        if (!dialCmdSubject.hasObservers()) {
            dialCmdSubject = BehaviorSubject.create()
        }
        return dialCmdSubject
    }

    fun observeDbSubject(): Observable<TB_dial_choose> = dataSubject

    fun getSubjectData(): MutableList<Data>? {
        return dialSubject.value
    }

    fun getJsonSubject(): DialJsonBean? {
        return dialJsonSubject.value
    }

    /**
     * After this, the observe methods replace both subjects once they have no observers left.
     */
    fun completeSubject() {
        dialJsonSubject.onComplete()
        dialCmdSubject.onComplete()
    }

    fun completeDialSubject() {
        dialSubject.onComplete()
    }

    /**
     * Returns true while the subject is live, meaning it has observers and has not completed.
     */
    fun jsonSubjectIsComplete(): Boolean {
        return dialJsonSubject.hasObservers() && !dialJsonSubject.hasComplete()
    }

    fun cmdSubjectIsComplete(): Boolean {
        dialCmdSubject.hasObservers()
        return dialCmdSubject.hasObservers() && !dialCmdSubject.hasComplete()
    }

    fun dialSubjectIsComplete(): Boolean {
        return dialSubject.hasObservers() && !dialSubject.hasComplete()
    }


    /**
     *
     * @param jsonPath  Json 输出路径
     * @param uri       JSON文件URI
     */
    fun getDialJson(
        jsonPath: String,
        uri: String,
        subscriberType: SubscriberType = SubscriberType.DIAL_ACTIVITY
    ) {
        // Fetches and parses the config and tags it DOWNLOAD_JSON. A null result emits nothing,
        // and an error emits a bean with its exception flag set.
        dialModel.getJsonData(jsonPath, uri)
            .observeOn(AndroidSchedulers.mainThread())
            .compose(GlobalErrorProcessor.processGlobalError())
            .`as`(autoDisposable(this))
            .subscribe({
                it?.let {
                    it.syncType = SyncType.DOWNLOAD_JSON
                    it.subscriberType = subscriberType
                    dialJsonSubject.onNext(it)
                }
            }, {
                val bean = DialJsonBean()
                bean.exception = true
                dialJsonSubject.onNext(bean)
            })
    }

    /**
     * 下载JsonBin
     * @param customUrl 如果是自定义背景，直接传入图片URI
     * @param jsonPath  文件保存路径
     */
    fun downloadJsonAndBinFile(
        activity: FragmentActivity,
        customUrl: String? = null,
        jsonPath: String,
        subscriberType: SubscriberType = SubscriberType.DIAL_ACTIVITY
    ) {
        // Needs a list in dialSubject and a bean in dialJsonSubject; without a bean, getJsonInfo
        // and getBinInfo return null.
        val list = dialSubject.value
        val obvJson = getJsonInfo(customUrl, jsonPath)
        val obvBin1 = getBinInfo(jsonPath, list!![currentPosition].mtk1, DownloadType.MTK1)
        val obvBin2 = getBinInfo(jsonPath, list[currentPosition].mtk2, DownloadType.MTk2)
        // merge runs the image and bin sources together, and toList waits for all three, so the
        // list holds them in completion order; setDial therefore searches by type.
        Observable.merge(obvJson, obvBin1, obvBin2)
            .observeOn(AndroidSchedulers.mainThread())
            .compose(GlobalErrorProcessor.processGlobalDialogError(activity))
            .toList()
            .flatMapObservable { b -> Observable.just(b) }
            .flatMap {
                val cmdBean = CmdBean(it, DownloadType.JSON, subscriberType)
                // The collected bytes are published before per-item handling; setDial later reads
                // them from this subject.
                dialCmdSubject.onNext(cmdBean)
                Observable.fromIterable(it)
            }
            .map {
                when (it.downloadType) {
                    DownloadType.JSON -> {
                        // Once every source has finished, the JSON entry moves the shared bean to
                        // DOWNLOAD_IMG_FINISH.
                        dialJsonSubject.value!!.syncType = SyncType.DOWNLOAD_IMG_FINISH
                        dialJsonSubject.onNext(dialJsonSubject.value!!)
                    }
                    else -> {
                    }
                }
            }.`as`(autoDisposable(this))
            .subscribe(
                {
                },
                {
                    // A failure in any of the three sources ends the whole merge with a single
                    // exception bean.
                    val bean = DialJsonBean()
                    bean.exception = true
                    dialJsonSubject.onNext(bean)
                }
            )
    }

    /**
     * 获取表盘图片数据
     * @param jsonPath  下载图片或json的路径
     */
    private fun getJsonInfo(customUrl: String?, jsonPath: String): Observable<DownloadBean>? {
        // obvDisk is cold and runs only on the download branch. It downloads each image in order,
        // bumps the bean's currentPosition when the URL differs from the previous one, and emits
        // DOWNLOAD_IMG for each image.
        return dialJsonSubject.value?.let {
            val obvDisk = Observable.just(it)
                .flatMap { dialJson -> Observable.fromIterable(dialJson.imgs) }
                .observeOn(AndroidSchedulers.mainThread())
                .concatMap { url ->
                    if (url != lastString) it.currentPosition++
                    lastString = url
                    it.syncType = SyncType.DOWNLOAD_IMG
                    dialJsonSubject.onNext(it)
                    dialModel.downloadFileFromPath(jsonPath, url)
                }
            // Versions match only when the stored uploadTime equals the JSON ts; a null uploadTime
            // always counts as a mismatch.
            val obvDb = dialModel.getDialIndexByDb(device, getDialIndex())
                .toObservable()
                .flatMap { tbDialChoose ->
                    if (tbDialChoose.uploadTime == null) {
                        Observable.just(false)
                    } else {
                        Observable.just(tbDialChoose.uploadTime == it.ts)
                    }
                }
            obvDb.flatMap { isSameVersion ->
                if (isSameVersion && isExistAllFile(jsonPath, it.imgs)) {
                    Observable.fromIterable(it.imgs)
                        .map { url ->
                            val fileName = url.substring(url.lastIndexOf("/") + 1)
                            val filePath = File("$jsonPath$fileName")
                            filePath.absolutePath
                        }
                        .toList()
                        .flatMapObservable { uriList ->
                            if (!customUrl.isNullOrEmpty()) {
                                // A custom background replaces only the first image, so imgs must
                                // not be empty.
                                uriList[0] = customUrl
                            }
                            Observable.just(uriList)
                        }
                        .observeOn(Schedulers.computation())
                        .map {
                            // Pixel decoding runs on the computation scheduler, off the main
                            // thread.
                            val pixels = Util.getPicturePixel(it)
                            DownloadBean(pixels, DownloadType.JSON)
                        }
                } else {
                    obvDisk.toList()
                        .flatMapObservable { uriList ->
                            if (!customUrl.isNullOrEmpty()) {
                                uriList[0] = customUrl
                            }
                            Observable.just(uriList)
                        }
                        .observeOn(Schedulers.computation())
                        .map {
                            val pixels = Util.getPicturePixel(it)
                            DownloadBean(pixels, DownloadType.JSON)
                        }
                }
            }
        }
    }

    /**
     * 下载JSON的BIN
     * @param jsonPath  下载路径
     * @param url       下载url
     */
    private fun getBinInfo(
        jsonPath: String,
        url: String,
        downloadType: DownloadType
    ): Observable<DownloadBean>? {
        // Reuses the local bin file when it exists and the versions match; otherwise it downloads
        // the file again.
        val fileName = url.substring(url.lastIndexOf("/") + 1)
        val filePath = File(jsonPath + fileName)
        return dialJsonSubject.value?.let { dialJson ->
            dialModel.getDialIndexByDb(device, getDialIndex())
                .toObservable()
                .flatMap { tbDialChoose ->
                    if (tbDialChoose.uploadTime == null) {
                        Observable.just(false)
                    } else {
                        Observable.just(tbDialChoose.uploadTime == dialJson.ts)
                    }
                }
                .flatMap {
                    if (filePath.exists() && it) {
                        Observable.just(filePath.absolutePath)
                            .map {
                                val content = FileIOUtils.readFile2String(it)
                                // The file holds hex text, which is turned into raw bytes here.
                                val byteArray = Util.hexToBytes(content)
                                DownloadBean(byteArray, downloadType)
                            }
                    } else {
                        dialModel.downloadFileFromPath(jsonPath, url)
                            .observeOn(Schedulers.io())
                            .map {
                                val content = FileIOUtils.readFile2String(it)
                                val byteArray = Util.hexToBytes(content)
                                DownloadBean(byteArray, downloadType)
                            }
                    }
                }
        }
    }


    /**
     * 下发BIN文件
     */
    fun downloadDial(byteArray: ByteArray) {
        // Clears the current custom dial before streaming the new bytes; progress comes back
        // through notifyProgressChanged.
        if (isConnect) {
            MtkCmdAssembler.getInstance().clearCustomDial()
            EpoDownloadController.getInstance().writeCustomDialBytes(byteArray)
        } else {
            dialJsonSubject.value!!.connect = isConnect
            dialJsonSubject.onNext(dialJsonSubject.value!!)
        }
    }

    /**
     * 取消写表盘
     */
    fun clearWriteDial() {
        EpoDownloadController.getInstance().cancelWriteDial()
    }

    private fun getDialInfo() {
        MtkCmdAssembler.getInstance().getCustomDial()
    }

    /**
     * 设置表盘
     */
    fun setDial() {
        // Sends the first MTK1 entry and then the first MTk2 entry, both with 0 as the second
        // argument; needs a CmdBean in dialCmdSubject.
        val cmdBean = dialCmdSubject.value!!
        for (it in cmdBean.list) {
            if (it.downloadType == DownloadType.MTK1) {
                MtkCmdAssembler.getInstance().setCustomDial(it.byteArray, 0)
                break
            }
        }

        for (it in cmdBean.list) {
            if (it.downloadType == DownloadType.MTk2) {
                MtkCmdAssembler.getInstance().setCustomDial(it.byteArray, 0)
                break
            }
        }
    }

    /**
     * 写入中进度回调
     */
    override fun notifyProgressChanged(percent: Float) {
        // percent is scaled by 100 and truncated, e.g. 0.456 gives 45, and an unchanged value
        // returns early. The catch swallows every exception, including a missing bean.
        val progress = (percent * 100).toInt()
        try {
            if (progress == currentProgress) return
            AwLog.i("LinHe", progress)
            currentProgress = progress
            val bean = dialJsonSubject.value!!
            // The bean's currentPosition holds the install percentage in this phase, not an image
            // counter.
            bean.currentPosition = progress
            if (progress >= 100) {
                dialJsonSubject.value!!.syncType = SyncType.INSTALL_IMG_FINISH
            } else {
                dialJsonSubject.value!!.syncType = SyncType.INSTALL_IMG
            }
            dialJsonSubject.onNext(dialJsonSubject.value!!)
        } catch (e: Exception) {
        }
    }

    override fun notifyConnectionChanged(state: Int) {}

    override fun notifyDownloadResult(result: Int) {}

    override fun onCleared() {
        super.onCleared()
        // Unregisters the listener added in init, so progress callbacks stop reaching this view
        // model.
        EpoDownloadController.removeListener(this)
        AwLog.i("LinHe", "ViewModel destroy")
    }

    /**
     * Applies the same last-slash naming as getJsonInfo; an empty list returns true.
     */
    private fun isExistAllFile(rootPath: String, paths: MutableList<String>): Boolean {
        paths.forEach {
            val fileName = it.substring(it.lastIndexOf("/") + 1)
            val filePath = File("$rootPath$fileName")
            if (!filePath.exists()) {
                return false
            }
        }
        return true
    }

    /**
     * 表盘安装完毕后，存入数据库
     */
    fun saveDataToDb(imageURL: String = "") {
        // Records the installed id at currentPosition and saves the JSON ts, which later version
        // checks compare with uploadTime.
        val dialIndex = getDialIndex()
        setDialIndexId(currentPosition, dialIndex)
        dialModel.saveDb(dialIndex, device, imageURL, dialJsonSubject.value!!.ts)
    }

    /**
     * Previous image URL, compared in getJsonInfo so that repeated URLs don't advance the bean's
     * counter.
     */
    private var lastString: String //上次下载的图片URL

    init {
        lastString = ""
    }

    /**
     * 是否正在安装
     */
    fun isInstalling(): Boolean {
        // Any state other than DEFAULT or INSTALL_IMG_FINISH counts as installing.
        return !(currentSyncType == SyncType.DEFAULT || currentSyncType == SyncType.INSTALL_IMG_FINISH)
    }

}
