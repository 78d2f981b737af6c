/*
 * Lets the user preview a custom dial photo and install it onto an MTK watch. It reuses the
 * DialViewModel scoped to MtkDialActivity, fetched through AppManger, so that activity must still
 * be alive. The install index list, current position, progress counters and sync type are all
 * shared through that view model. Tapping install requests the dial JSON, the JSON subject then
 * drives the json/bin download and install stages, and the command subject hands the JSON-typed
 * bytes to downloadDial. A one-second watchdog and a Bluetooth broadcast receiver reset the UI on
 * a stall or a disconnect, and the database subject redraws the preview from the saved choice.
 */
package com.pelmenex.device_module.device_setting.mtkdial.view

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.blankj.utilcode.util.SnackbarUtils
import com.bumptech.glide.Glide
import com.pelmenex.data_link.AppManger
import com.pelmenex.device_module.R
import com.pelmenex.device_module.common.BaseActionUtils
import com.pelmenex.device_module.common.Bluetooth.CommandOperation
import com.pelmenex.device_module.common.Bluetooth.receiver.BluetoothCallbackReceiver
import com.pelmenex.device_module.common.view.dialog.TipDialog
import com.pelmenex.device_module.databinding.ActivityMtkDialEditBinding
import com.pelmenex.device_module.device_setting.mtkdial.PhotoUtils
import com.pelmenex.device_module.device_setting.mtkdial.model.Data
import com.pelmenex.device_module.device_setting.mtkdial.model.DownloadType
import com.pelmenex.device_module.device_setting.mtkdial.model.SubscriberType
import com.pelmenex.device_module.device_setting.mtkdial.model.SyncType
import com.pelmenex.device_module.device_setting.mtkdial.viewmodel.DialViewModel
import com.pelmenex.lib_common.base.BaseActivity
import com.pelmenex.lib_common.images.ImageUtils
import com.pelmenex.lib_common.utils.BleType
import com.pelmenex.lib_common.utils.PathUtils
import com.pelmenex.lib_common.utils.RxTimerUtils
import com.jakewharton.rxbinding4.view.clicks
import com.uber.autodispose.AutoDispose
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class MtkDialEditActivity : BaseActivity() {
    /**
     * Photo passed to downloadJsonAndBinFile and saved to the database when an install finishes;
     * reset sets it back to null so the default effect image is used.
     */
    var photoUrl: String? = null
    lateinit var binding: ActivityMtkDialEditBinding
    lateinit var viewModel: DialViewModel
    lateinit var dialDataInfo: Data
    /**
     * Created lazily, registered in initView and unregistered in onDestroy.
     */
    private val myReceiver: MyReceiver by lazy { MyReceiver() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMtkDialEditBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The view model belongs to MtkDialActivity, so the cast below requires that activity to
        // be present in AppManger's stack.
        val mActivity = AppManger.getAppManager().getActivity(MtkDialActivity::class.java)
        viewModel =
            ViewModelProvider(mActivity as MtkDialActivity, ViewModelProvider.NewInstanceFactory()).get(
                DialViewModel::class.java
            )
        // The extra must hold a Data; its default_effect_url and upper_effect_url feed the preview
        // images.
        dialDataInfo = intent.getSerializableExtra("DIAL_MODEL_DATA") as Data
        // Subscriptions are set up before initView calls getDialIndexByDb, so that call's result
        // has an observer waiting for it.
        registerSubscribe()
        initToolBar()
        initView()
        initListener()
    }

    private fun initToolBar() {
        setToolBarColor(R.color.device_module_device_setting_reconnect_btn)
        setToolBarTitle(getString(R.string.device_module_setting_edit_Dial))
        setRightTitle(getString(R.string.device_module_reset))
        setStatusColor(R.color.device_module_device_setting_reconnect_btn)
        setNeedBack(true)
        setNeedRightView(true)
        setRightClick {
            //正在安装，不允许点击重置
            if (viewModel.isInstalling) return@setRightClick
            // Marks the current slot as not installed (-1), which makes the install button
            // clickable again.
            resetDefaultUi()
            photoUrl = null
            binding.dialCustomUpImg.visibility = View.GONE
            // Restores the preview to the default effect image and hides the upper overlay.
            ImageUtils.getInstance().loadImage(this, binding.dialCustomImg, dialDataInfo.default_effect_url, true)
        }
        setLeftClick {
            //正在安装中,不让点击返回
            if (viewModel.isInstalling) showTipDialog() else finish()
        }
    }

    @SuppressLint("CheckResult")
    private fun initView() {
        LocalBroadcastManager.getInstance(this)
            .registerReceiver(myReceiver, BaseActionUtils.getIntentFilter());
        // Install clicks only pass while the current slot holds -1, the same marker that
        // refreshTxt and resetDefaultUi use.
        binding.dialCustomInstallTxt.clicks()
            .filter { viewModel.dialIndexList[viewModel.currentPosition] == -1 }
            .subscribe {
                // Disables both buttons and shows the shelter view until the install finishes or
                // fails.
                changeViewClick(true)
                viewModel.subjectData?.let { subjectData ->
                    val dialDirPath = PathUtils.getDialPath(viewModel.dialIndex.toString(), BleType.MTK)
                    // The result comes back through observeJsonSubject tagged DIAL_EDIT_ACTIVITY,
                    // which registerSubscribe filters on.
                    viewModel.getDialJson(
                        dialDirPath,
                        subjectData[viewModel.currentPosition].config_url,
                        SubscriberType.DIAL_EDIT_ACTIVITY
                    )
                }
                viewModel.currentSyncType = SyncType.DOWNLOAD_JSON
                // Stall watchdog that ticks every second and is disposed with the activity's scope
                // provider. If currentProgress stays at, say, 40 for 60 ticks in a row (about a
                // minute), the install is reported as failed.
                RxTimerUtils.interval(1000)
                    .observeOn(AndroidSchedulers.mainThread())
                    .`as`(AutoDispose.autoDisposable(scopeProvider))
                    .subscribe {
                        //如果上次进度等于当前进度。超时时间加一
                        if (viewModel.lastProgress == viewModel.currentProgress) {
                            viewModel.timeoutCount++
                        } else {
                            //否则，把上次进度赋值成当前进度。超时次数清零
                            viewModel.lastProgress = viewModel.currentProgress
                            viewModel.timeoutCount = 0
                        }

                        //超时时间大于60次安装切图失败
                        if (viewModel.timeoutCount >= 60) {
                            viewModel.timeoutCount = 0
                            SnackbarUtils.with(binding.rootView).setMessage(getString(R.string.dial_install_install_failed)).show()
                            resetDefaultUi()
                            // Stops the watchdog so it does not keep counting after the failure.
                            RxTimerUtils.cancel()
                        }
                    }
            }
        binding.dialCustomInstallTxt.setBackgroundResource(R.color.color_custom_install_txt)
        refreshTxt()
        viewModel.getDialIndexByDb()
    }

    private fun registerSubscribe() {
        // Only events tagged for this screen are handled, and they are moved to the main thread
        // because every branch touches views.
        viewModel.observeJsonSubject()
            .filter { bean -> bean.subscriberType == SubscriberType.DIAL_EDIT_ACTIVITY }
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(AutoDispose.autoDisposable(scopeProvider))
            .subscribe { bean ->
                if (bean.isException) {
                    SnackbarUtils.with(binding.rootView).setMessage(getString(R.string.dial_download_fail_text)).show()
                    // Puts the slot back to -1 so the user can retry the install.
                    resetDefaultUi()
                } else {
                    //如果断开连接。让ui回到初始状态
                    if (!bean.isConnect) {
                        resetDefaultUi()
                        SnackbarUtils.with(binding.rootView)
                            .setMessage(
                                getString(R.string.dial_install_device_break) + "," + getString(R.string.dial_install_reinstall)
                            ).show()
                    }
                    // The type is stored even after a disconnect, so MyReceiver and the watchdog
                    // see the latest stage.
                    viewModel.currentSyncType = bean.syncType
                    when (bean.syncType) {
                        SyncType.DOWNLOAD_JSON -> {
                            val dialDirPath = PathUtils.getDialPath(viewModel.dialIndex.toString(), BleType.MTK)
                            // Starts downloading the JSON and bin files for the chosen photo into
                            // the MTK dial directory.
                            viewModel.downloadJsonAndBinFile(this, photoUrl, dialDirPath, SubscriberType.DIAL_EDIT_ACTIVITY)
                        }
                        SyncType.DOWNLOAD_IMG -> {
                            // Shows the share of images downloaded, e.g. position 3 of 12 images
                            // gives 3 * 100 / 12 = 25 percent.
                            changeProgress((bean.currentPosition * 100) / bean.imgs.size)
                            binding.dialCustomInstallTxt.setBackgroundResource(android.R.color.transparent)
                            binding.dialCustomInstallTxt.text = getString(R.string.dial_download_text)
                        }
                        SyncType.DOWNLOAD_IMG_FINISH -> {
                            // Empties the bar before the install stage starts reporting its own
                            // progress.
                            changeProgress(0)
                            binding.dialCustomInstallTxt.setBackgroundResource(android.R.color.transparent)
                            binding.dialCustomInstallTxt.text = getString(R.string.dial_installing_text)
                        }
                        SyncType.INSTALL_IMG -> {
                            // Unlike the download stage, currentPosition is used here directly as
                            // the percentage.
                            changeProgress(bean.currentPosition)
                            binding.dialCustomInstallTxt.setBackgroundResource(android.R.color.transparent)
                            binding.dialCustomInstallTxt.text = getString(R.string.dial_installing_text)
                        }
                        SyncType.INSTALL_IMG_FINISH -> {
                            changeProgress(0)
                            binding.dialCustomInstallTxt.setBackgroundResource(R.color.color_custom_install_txt)
                            binding.dialCustomInstallTxt.text = getString(R.string.dial_install_success_text)
                            // The dial is applied, the controls are re-enabled, and then the
                            // choice is persisted.
                            viewModel.setDial()
                            changeViewClick(false)
                            // Without a chosen photo (none picked, or reset) an empty url is saved,
                            // which shows the default effect image. Reset is blocked while installing.
                            viewModel.saveDataToDb(photoUrl ?: "")
                            // Stops the stall watchdog once the install has completed.
                            RxTimerUtils.cancel()
                        }
                        else -> {}
                    }
                }
            }

        // Runs on the io thread. Only the first file whose downloadType is JSON is sent; other
        // entries are skipped, and the loop stops after one send.
        viewModel.observeCmdSubject().filter { bean -> bean.subscriberType == SubscriberType.DIAL_EDIT_ACTIVITY }
            .observeOn(Schedulers.io())
            .`as`(AutoDispose.autoDisposable(scopeProvider))
            .subscribe { bean ->
                for (bin in bean.list) {
                    if (bin.downloadType!=DownloadType.JSON) continue
                    // Setting INSTALL_IMG first is what lets MyReceiver treat a disconnect as a
                    // broken install.
                    viewModel.currentSyncType = SyncType.INSTALL_IMG
                    viewModel.downloadDial(bin.byteArray)
                    break
                }
            }

        // A null or empty img_Url shows the default effect image; otherwise the saved photo is
        // shown with the upper effect image laid on top.
        viewModel.observeDbSubject().observeOn(AndroidSchedulers.mainThread())
            .`as`(AutoDispose.autoDisposable(scopeProvider))
            .subscribe { tbDialChoose ->
                if (tbDialChoose.img_Url == null || tbDialChoose.img_Url.isEmpty()) {
                    ImageUtils.getInstance().loadImage(
                        this@MtkDialEditActivity,
                        binding.dialCustomImg,
                        dialDataInfo.default_effect_url, true
                    )
                } else {
                    Glide.with(this@MtkDialEditActivity).load(tbDialChoose.img_Url).into(binding.dialCustomImg)
                    binding.dialCustomUpImg.visibility = View.VISIBLE
                    Glide.with(this@MtkDialEditActivity)
                        .load(dialDataInfo.upper_effect_url)
                        .into(binding.dialCustomUpImg)
                }
            }
    }

    @SuppressLint("CheckResult")
    private fun initListener() {
        // Clicks are throttled to one per second and refused with a snackbar while
        // CommandOperation reports a sync in progress.
        binding.dialCustomChooseBtn.clicks()
            .throttleFirst(1000, TimeUnit.MILLISECONDS)
            .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
            .filter {
                var forbidSelect = false
                //正在同步，禁止改变模式
                if (CommandOperation.isSync()) {
                    forbidSelect = true
                    SnackbarUtils.with(binding.rootView).setMessage(getString(R.string.device_module_sync_now)).show()
                }
                !forbidSelect
            }
            .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe {
                PhotoUtils.select(this, PhotoSelectCallback(this))
            }
    }

    /**
     * Sizes the bar in proportion to its container. With a 600 px container and progress 25, the
     * width is 600 * 25 / 100 = 150. Multiplying first avoids the integer division truncating to
     * 0.
     */
    private fun changeProgress(progress: Int) {
        val params = binding.dialCustomInstallPro.layoutParams as RelativeLayout.LayoutParams
        params.width = binding.dialCustomInstallLayout.measuredWidth * progress / 100
        params.height = RelativeLayout.LayoutParams.MATCH_PARENT
        binding.dialCustomInstallPro.layoutParams = params
    }

    /**
     * 改变view点击事件
     */
    private fun changeViewClick(isWriteDial: Boolean) {
        // False re-enables both buttons and hides the shelter view; true disables them and shows
        // the shelter over the screen.
        if (!isWriteDial) {
            binding.dialCustomChooseBtn.isEnabled = true
            binding.dialCustomInstallTxt.isEnabled = true
            binding.dialSendShelterView.visibility = View.GONE
        } else {
            binding.dialCustomChooseBtn.isEnabled = false
            binding.dialCustomInstallTxt.isEnabled = false
            binding.dialSendShelterView.visibility = View.VISIBLE
        }
    }

    internal fun refreshTxt() {
        // -1 in dialIndexList means the current slot has no installed dial.
        if (viewModel.dialIndexList[viewModel.currentPosition] == -1) {
            binding.dialCustomInstallTxt.text = getString(R.string.dial_install_text)
        } else {
            binding.dialCustomInstallTxt.text = getString(R.string.dial_install_success_text)
        }
    }

    private fun resetDefaultUi() {
        binding.dialCustomInstallTxt.text = getString(R.string.dial_install_text)
        // Writing -1 here re-opens the install click filter in initView.
        viewModel.dialIndexList[viewModel.currentPosition] = -1
        changeViewClick(false)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        //在同步期间不能按返回，弹出提示框
        if (viewModel.isInstalling) {
            showTipDialog()
            // Returning true consumes every key, not only back, while an install runs.
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The view model outlives this screen because it is scoped to MtkDialActivity, so its
        // subjects, timer and sync state are cleared here.
        viewModel.completeSubject()
        LocalBroadcastManager.getInstance(this).unregisterReceiver(myReceiver)
        RxTimerUtils.cancel()
        viewModel.timeoutCount = 0
        viewModel.currentSyncType = SyncType.DEFAULT
    }

    private fun showTipDialog() {
        val dialog1 = TipDialog(this, true)
        // TipClickCallBack receives both the dialog and this activity, so it can act on either
        // when a button is pressed.
        dialog1.setClickCallBack(TipClickCallBack(dialog1, this))
        dialog1.show()
        dialog1.setTitleMsg(getString(R.string.device_module_device_setting_tip_dialog_title))
        dialog1.setBt_okText(getString(R.string.device_module_device_setting_unbind_no))
        dialog1.setBt_cancel(getString(R.string.device_module_update_dialog_ok))
        dialog1.setContentMsg(getString(R.string.dial_install_out_tip))
    }

    /**
     * 防止图片不合格
     */
    internal fun showErrorPicDialog() {
        val builder = AlertDialog.Builder(this)
        builder.setCancelable(false)
        builder.setPositiveButton(R.string.device_module_app_background_ok) { _, _ -> }
        val alertDialog = builder.create()
        alertDialog.setMessage(getString(R.string.dial_pic_small))
        // This call on the built dialog overrides the builder's setCancelable(false), so the
        // dialog can still be dismissed.
        alertDialog.setCancelable(true)
        alertDialog.show()
    }

    private inner class MyReceiver : BluetoothCallbackReceiver() {
        /**
         * Forwards every connection change to the view model. The UI is reset only when the link
         * drops during the INSTALL_IMG stage.
         */
        override fun connectStatue(isConnect: Boolean) {
            viewModel.setConnect(isConnect)
            if (!isConnect && viewModel.currentSyncType == SyncType.INSTALL_IMG) {
                SnackbarUtils.with(binding.rootView)
                    .setMessage(getString(R.string.dial_install_device_break) + "," + getString(R.string.dial_install_reinstall))
                    .show()
                resetDefaultUi()
                RxTimerUtils.cancel()
            }
        }
    }
}
