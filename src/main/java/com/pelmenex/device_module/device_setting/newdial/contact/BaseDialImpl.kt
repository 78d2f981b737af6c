/*
 * Uploads a custom watch-face (dial) to a connected watch over one of three paths. For MTK and
 * PROTO_BUF, setDialToDevice only checks the link and stores the bytes. The transfer itself starts
 * when a DialProgressEvent with isClear arrives. Progress then comes from that event or from the
 * MTK listener, and at 100 the dial command built from mDialWriteModel is sent. The JL path
 * deletes the old watch file, optionally converts a background, then creates the dial file,
 * activates it and, if a background was converted, uploads and enables it too. All outcomes go to
 * the dialProgress set by onSetDialInit.
 */
package com.pelmenex.device_module.device_setting.newdial.contact

import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.pelmenex.awlog.AwLog
import com.pelmenex.ble_module.jieli_ble.JLWatchManager
import com.pelmenex.ble_module.model.dial.DialWriteCmdImpl
import com.pelmenex.ble_module.model.dial.DialWriteModel
import com.pelmenex.ble_module.mtk_ble.cmd.MtkCmdAssembler
import com.pelmenex.ble_module.utils.Util
import com.pelmenex.data_link.eventbus.DialProgressEvent
import com.pelmenex.data_link.utils.AppConfigUtil
import com.pelmenex.device_module.common.BaseActionUtils
import com.pelmenex.device_module.common.Bluetooth.BluetoothOperation
import com.pelmenex.device_module.common.Bluetooth.CommandOperation
import com.pelmenex.device_module.common.Bluetooth.receiver.BluetoothCallbackReceiver
import com.pelmenex.device_module.common.Bluetooth.sync.proto.ProtoBufUpdate
import com.pelmenex.device_module.common.utils.ContextUtil
import com.pelmenex.device_module.device_setting.mtkdial.model.DialModel
import com.pelmenex.lib_common.utils.BleType
import com.pelmenex.lib_common.utils.PathUtils
import com.jieli.bmp_convert.BmpConvert
import com.jieli.bmp_convert.OnConvertListener
import com.jieli.jl_fatfs.interfaces.OnFatFileProgressListener
import com.jieli.jl_fatfs.model.FatFile
import com.jieli.jl_fatfs.utils.FatUtil
import com.jieli.jl_rcsp.interfaces.watch.OnWatchOpCallback
import com.jieli.jl_rcsp.model.base.BaseError

import coms.mediatek.ctrl.epo.EpoDownloadChangeListener
import coms.mediatek.ctrl.epo.EpoDownloadController

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import kotlin.math.roundToInt

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * bleType is fixed per instance and picks the branch in every method. The constructor already
 * registers with EventBus, so onDestroy must be called to release this object.
 */
class BaseDialImpl(private val bleType: BleType) : IBaseDialContact, EpoDownloadChangeListener {
    /**
     * Must be set through onSetDialInit before any receiver, EventBus or listener callback runs,
     * otherwise Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var dialProgress: IBaseDialContact.IBaseDialProgress
    /**
     * Holds the model from the last setDialToDevice call; it is used to send the dial command once
     * the byte transfer reports 100.
     */
    var mDialWriteModel:DialWriteModel? = null

    override fun onSetDialInit(iBaseDialProgress: IBaseDialContact.IBaseDialProgress) {
        dialProgress = iBaseDialProgress
        // If ContextUtil.app is null, no receiver is registered and disconnects are not reported.
        ContextUtil.app?.let { LocalBroadcastManager.getInstance(it).registerReceiver(bleStatueReceiver, BaseActionUtils.getIntentFilter()) }
        if (bleType == BleType.MTK) {
            // Only MTK gets notifyProgressChanged callbacks from EpoDownloadController.
            EpoDownloadController.addListener(this)
        }
    }

    override fun writeBitmapListToDevice(
        bitmapList: List<Bitmap>,
        dialWriteModel: DialWriteModel
    ) {
        // fromArray with a single List emits that list as one item, so all bitmaps become one byte
        // array and onNext runs once. Conversion runs on the io thread and the write starts on the
        // main thread.
        Observable.fromArray(bitmapList)
            .map { bitmaps -> Util.bitmapListToBytes(bitmaps) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<ByteArray> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(byteArray: ByteArray) {
                    setDialToDevice(byteArray, dialWriteModel)
                }

                override fun onError(e: Throwable) {
                    // The Boolean from setDialToDevice is ignored here; only a conversion failure
                    // is reported.
                    dialProgress.writeDialHasStop(DialWriteStopType.UNKOWN_ERROR)
                }

                override fun onComplete() {}
            })
    }

    override fun downloadDialFile(device: String, dialId: String, urlList: List<String>) {
        // flatMap downloads every URL into the folder built from dialId and bleType, and the
        // results can arrive in any order.
        Observable.fromIterable(urlList)
            .flatMap { url -> DialModel().downloadFileFromPath(PathUtils.getDialFreeNetPath(dialId, bleType), url) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(DownloadDialFileObserver())
    }

    /**
     * Sends nothing yet: the bytes are only stored until the isClear event. Any bleType other than
     * MTK or PROTO_BUF returns false, but mDialWriteModel has already been replaced.
     */
    override fun setDialToDevice(byteArray: ByteArray, dialWriteModel: DialWriteModel): Boolean {
        mDialWriteModel = dialWriteModel
        if (bleType == BleType.MTK) {
            mDialWriteModel!!.bleType = BleType.MTK;
            return setMtkDial(byteArray)
        } else if (bleType == BleType.PROTO_BUF) {
            mDialWriteModel!!.bleType = BleType.PROTO_BUF;
            return setProtoBufDial(byteArray)
        }
        return false
    }

    /**
     * Output of the background conversion. It is cleared at the start of each JL send, and
     * non-empty means a background follows the dial.
     */
    var sendBgPath:String = ""
    fun convertJLPhoto(jsonPath:String, inPath:String) {
        // The output path is fixed, so every conversion overwrites the same file.
        val s = StringBuffer().append(AppConfigUtil.getBaseSdPath()).append("Melsavia/healthy/dial/").append("BGP_w01").toString();
        val convert = BmpConvert()
        convert.bitmapConvert(1, inPath, s, object :OnConvertListener{
            override fun onStart(path: String) {
                AwLog.i("ZhouLinMo", "自定义背景的路径开始: ${path}")
            }

            override fun onStop(result: Boolean, output: String) {
                AwLog.i("ZhouLinMo", "自定义背景的路径结果: ${result} == ${output}")
                // On success, 70% of the bar goes to the dial and 30% to the background. If
                // conversion fails, the dial is sent alone with the full range.
                if (result) {
                    sendBgPath = output;
                    sendByteToJLDevice(jsonPath, 70);
                } else {
                    sendByteToJLDevice(jsonPath, 100);
                }
            }

        })
        convert.release();
    }

    /**
     * JL order: delete the old file, then convert the background if bgPath is given, then create
     * and activate the dial, then the background.
     */
    fun beginSendDialToJLDevice(jsonPath:String, bgPath:String) {
        AwLog.i("ZhouLinMo", "开始发送杰理设备的表盘 bgurl: ${bgPath}")
        sendBgPath = ""
        deleteDialToDevice(jsonPath, bgPath)
    }
    var jlChangeBg = false;
    fun deleteDialToDevice(jsonPath:String, bgPath:String) {
        // The install continues in onStop whatever code the delete returns.
        JLWatchManager.getInstance().deleteWatchFile("/WATCH6", object: OnFatFileProgressListener{
            override fun onStart(path: String?) {

            }

            override fun onProgress(percent: Float) {

            }

            override fun onStop(code: Int) {
                AwLog.i("ZhouLinMo", "表盘已经删除: ${code}")
                setDialToJLDevice(jsonPath, bgPath);
            }
        })
    }

    private fun setDialToJLDevice(jsonPath:String, bgPath:String) {
        // An empty bgPath skips conversion, and the dial uses the whole 0–100 range.
        if (bgPath.length == 0) {
            sendByteToJLDevice(jsonPath, 100);
        } else {
            convertJLPhoto(jsonPath, bgPath)
        }
    }

    var lastProgress = 0;
    /**
     * allProgress is both the share of the bar and a mode: 100 means dial only, 70 means dial with
     * a background to follow, and 30 means the background file itself.
     */
    fun sendByteToJLDevice(path:String, allProgress:Int) {
        val z = allProgress == 30;
        JLWatchManager.getInstance().createWatchFile(path, z, object : OnFatFileProgressListener{
            override fun onStart(path: String?) {
                // The background upload does not reset the bar; it continues from 70.
                if (allProgress != 30) {
                    dialProgress.onProgress(ProgressType.WRITE, 0)
                }
            }

            override fun onProgress(percent: Float) {
                // Integer math truncates. For percent 50.4, the value rounds to 50; 70 gives 35,
                // 100 gives 50, and 30 gives 15, which the offset below raises to 85.
                var progress =  percent.roundToInt() * allProgress / 100
                // The cap applies before the offset, so the background maximum is 100*30/100+70 =
                // 100.
                if (progress > 100) {
                    progress = 100;
                }
                if (allProgress == 30) {
                    progress += 70;
                }
                AwLog.i("ZhouLinMo", "表盘安装进度: ${progress}")
                dialProgress.onProgress(ProgressType.WRITE, progress)
            }

            override fun onStop(code: Int) {
                if (code == 0) {
                    // Code 0 is success. A finished background file is enabled, and a finished
                    // dial is activated; with allProgress 70 it is told a background is pending.
                    if (allProgress == 30) {
                        showJLEnableWatchCustomBg(path)
                    } else {
                        if (allProgress == 70) {
                            showDialToJlDevice(path, true);
                        } else {
                            showDialToJlDevice(path, false);
                        }
                    }
                } else {
                    dialProgress.writeDialHasStop(DialWriteStopType.UNKOWN_ERROR)
                    AwLog.i("ZhouLinMo", "表盘安装异常: ${code}")
                }
            }
        })
    }


    fun showJLEnableWatchCustomBg(resPathString:String) {
        // Enabling the background is the last JL step, so its success ends the whole write.
        JLWatchManager.getInstance().enableCustomWatchBg(FatUtil.getFatFilePath(resPathString), object : OnWatchOpCallback<FatFile>{
            override fun onSuccess(p0: FatFile?) {
                AwLog.i("ZhouLinMo", "背景安装成功: ")
                dialProgress.writeDialHasStop(DialWriteStopType.SUCCESS)
                jlChangeBg = false
            }

            override fun onFailed(p0: BaseError?) {
                AwLog.i("ZhouLinMo", "背景安装异常: ${p0.toString()}")
                dialProgress.writeDialHasStop(DialWriteStopType.UNKOWN_ERROR)
            }
        })
    }

    fun showDialToJlDevice(path:String, needSendBg:Boolean) {
        val fatFilePath = FatUtil.getFatFilePath(path)
        JLWatchManager.getInstance().setCurrentWatchInfo(fatFilePath, object : OnWatchOpCallback<FatFile>{
            override fun onSuccess(p0: FatFile?) {
                AwLog.i("ZhouLinMo", "表盘安装成功: ")
                // Only a dial sent with the 70 share and a converted path goes on to the
                // background upload.
                if (needSendBg && sendBgPath.length > 0) {
                    sendByteToJLDevice(sendBgPath, 30);
                } else {
                    dialProgress.writeDialHasStop(DialWriteStopType.SUCCESS)
                }
            }

            override fun onFailed(p0: BaseError?) {
                AwLog.i("ZhouLinMo", "表盘安装异常: ${p0.toString()}")
                dialProgress.writeDialHasStop(DialWriteStopType.UNKOWN_ERROR)
            }

        })
    }

    //-----------------------------------准备开始写入表盘操作---------------------------------
    private fun setProtoBufDial(byteArray: ByteArray): Boolean {
        // A result of 1 is reported as BLE_DISCONNECT and 2 as SYNC; any other value counts as
        // accepted and keeps the bytes.
        val i = ProtoBufUpdate.getInstance().startUpdateDial(byteArray)
        return if (i == 1) {
            dialProgress.writeDialHasStop(DialWriteStopType.BLE_DISCONNECT)
            false
        } else if (i == 2) {
            dialProgress.writeDialHasStop(DialWriteStopType.SYNC)
            false
        } else {
            fileByteArray = byteArray
            dialProgress.onDownloadStart()
            dialProgress.onProgress(ProgressType.WRITE, 0)
            true
        }
    }


    private fun setMtkDial(byteArray: ByteArray): Boolean {
        // The link is checked before the sync state, so a disconnected device reports
        // BLE_DISCONNECT even while syncing.
        if (!BluetoothOperation.isConnected()) {
            dialProgress.writeDialHasStop(DialWriteStopType.BLE_DISCONNECT)
            return false
        }
        if (CommandOperation.isSync()) {
            dialProgress.writeDialHasStop(DialWriteStopType.SYNC)
            return false
        }
        fileByteArray = byteArray
        AwLog.i("ZhouLinMo", "开始发送设别指令了-----》" + byteArray.size)
        // Pending BLE commands and the MTK custom-dial state are cleared first. The bytes
        // themselves go out later, in onEventMainThread.
        BluetoothOperation.clearQueue()
        MtkCmdAssembler.getInstance().clearCustomDial()
        dialProgress.onDownloadStart()
        dialProgress.onProgress(ProgressType.WRITE, 0)
        return true
    }

    fun stopWriteError() {
        if (bleType == BleType.PROTO_BUF) {
            ProtoBufUpdate.getInstance().stopWriteError()
        }
    }

    /**
     * PROTO_BUF has nothing to cancel here. MTK stops progress callbacks until onSetDialInit adds
     * the listener again.
     */
    fun clearDeviceDial() {
        if (bleType == BleType.PROTO_BUF) {
        } else if (bleType == BleType.MTK) {
            EpoDownloadController.removeListener(this)
            EpoDownloadController.getInstance().cancelWriteDial()
        }
    }
    //------------------------------------- -写入表盘操作-------- --------------------------------
    private lateinit var fileByteArray: ByteArray

    override fun finishAllProcess() {
    }

    override fun notifyConnectionChanged(state: Int) {
    }

    /**
     * percent is a fraction: 0.456 becomes 45. A value is forwarded only when it differs from
     * lastProgress, which this class does not reset between writes.
     */
    override fun notifyProgressChanged(percent: Float) {
        var p: Int = (percent * 100).toInt()
        try {
            if (lastProgress != p) {
                dialProgress.onProgress(ProgressType.WRITE, p)
                lastProgress = p
            }
            if (p >= 100) {
                dialProgress.onDownloadFinish()
                mDialWriteModel?.let {
                    // Each 100 report drops the earlier pending command, so repeated 100s send the
                    // dial command only once, 600 ms after the last one.
                    handler.removeCallbacksAndMessages(null)
                    handler.postDelayed({
                        setDialCmd(it)
                    }, 600)
                }
            }
        } catch (ex: java.lang.Exception) {
            ex.printStackTrace()
        }
    }


    /**
     * The model's bleType is set again before DialWriteCmdImpl sends it.
     */
    private fun setDialCmd(dialWriteModel: DialWriteModel) {
        if (bleType == BleType.PROTO_BUF) {
            dialWriteModel.bleType = BleType.PROTO_BUF;
        } else if (bleType == BleType.MTK) {
            dialWriteModel.bleType = BleType.MTK;
        }

        val dialWriteCmdImpl = DialWriteCmdImpl()
        AwLog.i("ZhouLinMo", "发送表盘的内容: " + dialWriteModel.binByte1.size)
        dialWriteCmdImpl.writeDialCmdToDevice(dialWriteModel)
    }

    override fun notifyDownloadResult(result: Int) {
    }

    private val handler = Handler(Looper.getMainLooper())
    /**
     * Undoes onSetDialInit and the constructor. It also cancels the MTK write and any delayed dial
     * command, so no callback reaches dialProgress afterwards.
     */
    fun onDestroy() {
        LocalBroadcastManager.getInstance(ContextUtil.app).unregisterReceiver(bleStatueReceiver)
        unregisterEventBus()
        clearDeviceDial()
        handler.removeCallbacksAndMessages(null)
    }

    /**
     * Lazy gives a single instance, so unregisterReceiver removes the same object that was
     * registered.
     */
    private val bleStatueReceiver: BleStatueReceiver by lazy {
        BleStatueReceiver()
    }

    private inner class BleStatueReceiver : BluetoothCallbackReceiver() {
        override fun onBluetoothInit() {}
        /**
         * Any drop in the link reports BLE_DISCONNECT, even when no write is in progress.
         */
        override fun connectStatue(isConnect: Boolean) {
            super.connectStatue(isConnect)
            if (!isConnect) {
                dialProgress.writeDialHasStop(DialWriteStopType.BLE_DISCONNECT)
            }
        }
    }

    /**
     * Registration happens here rather than in onSetDialInit, so an event arriving before that
     * call touches an unset dialProgress.
     */
    init { registerEventBus() }

    private fun registerEventBus() {
        EventBus.getDefault().register(this)
    }

    private fun unregisterEventBus() {
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(writeEvent: DialProgressEvent) {
        // isClear means the device has cleared the old dial. Only now are the stored bytes
        // written, which needs a prior successful setDialToDevice, or fileByteArray is unset.
        if (writeEvent.isClear) {
            /*清除后在正式发送*/

            if (bleType == BleType.MTK) {
                val instance = EpoDownloadController.getInstance()
                instance.writeCustomDialBytes(fileByteArray)
            } else if (bleType == BleType.PROTO_BUF) {
                val instance = ProtoBufUpdate.getInstance()
                instance.beginWriteDial(fileByteArray)
            }
            return
        }
        dialProgress.onProgress(ProgressType.WRITE, writeEvent.progress)
        // A finished event ends with SUCCESS. A plain 100 instead sends the dial command at once,
        // without the 600 ms delay used by the MTK listener.
        if (writeEvent.isOk()) {
            dialProgress.writeDialHasStop(DialWriteStopType.SUCCESS)
        } else if (writeEvent.progress == 100) {
            dialProgress.onDownloadFinish()
            mDialWriteModel?.let { setDialCmd(it) }
        }
    }



}
