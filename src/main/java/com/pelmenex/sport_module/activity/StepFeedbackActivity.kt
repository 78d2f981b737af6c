/*
 * Collects the user's verdict on the step count passed in through the "mStep" intent extra, then
 * reports it. Tapping the OK box marks the count as accurate. Tapping the much or less box opens a
 * StepSelectDialog, built on first use from data the presenter returns through initDialogDataBack,
 * where the user picks a step number plus source and scene names. Confirming that dialog sets
 * checkType from the difference and redraws the three boxes. The right title text then either
 * reports success locally or shows a loading dialog and uploads through the presenter, whose
 * result arrives as a StepAndDisBackEvent handled by stepFeedbackEvent.
 */
package com.pelmenex.sport_module.activity

import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.ColorUtils
import com.pelmenex.data_link.eventbus.StepAndDisBackEvent
import com.pelmenex.lib_common.BaseActivity2
import com.pelmenex.lib_common.dialog.LoadingDialog
import com.pelmenex.sport_module.R
import com.pelmenex.sport_module.contract.StepFeedbackContract
import com.pelmenex.sport_module.databinding.SportModuleStepFeedbackBinding
import com.pelmenex.sport_module.presenter.StepFeedbackMPresenter
import com.pelmenex.sport_module.view.StepSelectDialog
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class StepFeedbackActivity : BaseActivity2(), StepFeedbackContract.StepFeedbackView {
    private lateinit var binding: SportModuleStepFeedbackBinding
    //当前步数
    private var mStep = 0

    //显示的步数或者手动输入的步数
    private var mHandStep = 0

    /**
     * Built lazily in initDialogDataBack and then reused, so the presenter is asked for dialog
     * data only while this is null.
     */
    private var selectDialog: StepSelectDialog? = null
    private var loadDialog: LoadingDialog? = null
    /**
     * Created after EventBus registration in onCreate; it performs the upload and supplies dialog
     * data and the device step level.
     */
    lateinit var stepFeedbackMPresenter: StepFeedbackMPresenter

    // 初始化为-1，  0 准确   1 多  2 少
    private var checkType = -1

    // true when the select dialog was opened from the 'much' box
    private var selectingMuch = false

    /**
     * Source name picked in the select dialog; it stays empty until a confirm and is sent with the
     * upload, as is mScenes below.
     */
    private var mFrom = ""

    private var mScenes = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SportModuleStepFeedbackBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setLeftBackTo()
        mStep = intent.getIntExtra("mStep", 0)
        initView()
        // Registration lets stepFeedbackEvent receive upload results; onDestroy unregisters it.
        EventBus.getDefault().register(this)
        stepFeedbackMPresenter = StepFeedbackMPresenter(this, this)
    }

    private fun initView() {
        setTitleText(R.string.step_feedback_title_txt)
        titleBar.setBackgroundColor(ColorUtils.getColor(R.color.windowBackGround))
        setRightText(getString(R.string.step_feedback_dialog_push_txt)) {
            // Accurate needs no upload: the handler is called directly with a type 1, code 0
            // event, which shows success and closes the screen. Much or less uploads and waits for
            // the bus event. With nothing selected, the tap does nothing.
            when (checkType) {
                0 -> {
                    //准
                    stepFeedbackEvent(StepAndDisBackEvent(1, 0))
                }
                -1 -> {
                    //未选择
                }
                else -> {
                    //多 少
                    showLoadDialog()
                    stepFeedbackMPresenter.uploadStepFeedback(mStep, mHandStep, mFrom, mScenes)
                }
            }
        }
        binding.feedbackServiceLayout.visibility = View.GONE
        binding.stepFeedbackOkText.setLeftTitle(getString(R.string.step_feedback_dialog_ok_txt))
        binding.stepFeedbackMuchText.setLeftTitle(getString(R.string.step_feedback_dialog_much_txt))
        binding.stepFeedbackLessText.setLeftTitle(getString(R.string.step_feedback_dialog_less_txt))
        // Only a check (true) is acted on; it unchecks the other two boxes and clears their
        // difference text.
        binding.stepFeedbackOkText.setCheckChange {
            if (it) {
                checkType = 0
                binding.stepFeedbackOkText.setChecked(true)
                binding.stepFeedbackMuchText.setChecked(false)
                binding.stepFeedbackLessText.setChecked(false)
                binding.stepFeedbackMuchText.setContentTv1("")
                binding.stepFeedbackLessText.setContentTv1("")
            }
        }
        // selectingMuch only chooses the dialog title; which box ends up checked is decided later
        // by changeBoxUi from the picked number.
        binding.stepFeedbackMuchText.setCheckChange {
            if (it) {
                selectingMuch = true
                showSelectDialog()
            }
        }
        binding.stepFeedbackLessText.setCheckChange {
            if (it) {
                selectingMuch = false
                showSelectDialog()
            }
        }
    }

    private fun showSelectDialog() {
        // The first tap goes through the presenter, which answers via initDialogDataBack; that
        // path shows the dialog without setting its title.
        if (selectDialog == null) {
            stepFeedbackMPresenter.getFeedBackDialogData()
        } else {
            selectDialog?.show()
            if (selectingMuch) {
                selectDialog?.setTitleMsg(getString(R.string.step_feedback_dialog_much_txt))
            } else {
                selectDialog?.setTitleMsg(getString(R.string.step_feedback_dialog_less_txt))
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun uploadStepFeedbackBack(resultCode: Int) {

    }

    override fun initDialogDataBack(step: Int, fromList: MutableList<String>, scenesList: MutableList<String>) {
        val deviceStepLevel = stepFeedbackMPresenter.getDeviceStepLevel()
        selectDialog = StepSelectDialog(this, mStep, fromList, scenesList, deviceStepLevel)
        // Example: mStep 5000 and a pick of 4200 give 800, so the much box shows 800; a pick of
        // 5300 gives -300, shown in the less box.
        selectDialog?.setOnConfirmListener { stepNum: Int, objectName: String, scenesName: String ->
            val stepDifference = mStep - stepNum
            mHandStep = stepNum
            mFrom = objectName
            mScenes = scenesName
            changeBoxUi(stepDifference)
        }
        selectDialog?.show()
    }

    /**
     * Negative means the picked count is above the recorded one, giving less (2); positive gives
     * much (1); zero gives accurate (0). Each branch sets all three boxes, so exactly one ends up
     * checked.
     */
    private fun changeBoxUi(stepDifference: Int) {
        if (stepDifference < 0) {
            // 少于准备
            checkType = 2
            binding.stepFeedbackOkText.setChecked(false)
            binding.stepFeedbackMuchText.setContentTv1("")
            binding.stepFeedbackMuchText.setChecked(false)
            binding.stepFeedbackLessText.setContentTv1(stepDifference.toString())
            binding.stepFeedbackLessText.setChecked(true)
        } else if (stepDifference > 0) {
            checkType = 1
            binding.stepFeedbackOkText.setChecked(false)
            binding.stepFeedbackMuchText.setContentTv1(stepDifference.toString())
            binding.stepFeedbackMuchText.setChecked(true)
            binding.stepFeedbackLessText.setContentTv1("")
            binding.stepFeedbackLessText.setChecked(false)
        } else {
            checkType = 0
            binding.stepFeedbackOkText.setChecked(true)
            binding.stepFeedbackMuchText.setContentTv1("")
            binding.stepFeedbackMuchText.setChecked(false)
            binding.stepFeedbackLessText.setContentTv1("")
            binding.stepFeedbackLessText.setChecked(false)
        }
    }

    fun showLoadDialog() {
        // One LoadingDialog is kept and shown again on later uploads; stepFeedbackEvent dismisses
        // it.
        if (loadDialog == null) {
            loadDialog = LoadingDialog(this)
        }
        loadDialog?.show()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun stepFeedbackEvent(stepAndDisBackEvent: StepAndDisBackEvent) {
        // Events of other types share this class and are ignored here, leaving the loading dialog
        // open.
        if (stepAndDisBackEvent.type != 1) { //不是步数反馈结果需要的对象
            return
        }
        loadDialog?.dismiss()
        val resultCode: Int = stepAndDisBackEvent.resultCode
        // Code 0 shows success and finishes the activity after 1 second. Any other code shows the
        // failure panel for 2 seconds, then hides it and leaves the screen open for another
        // submit.
        if (resultCode == 0) {
            binding.feedbackServiceLayout.visibility = View.VISIBLE
            binding.stepMsgText.setCompoundDrawablesWithIntrinsicBounds(null, getDrawable(R.mipmap.feedback_ok3x), null, null)
            binding.stepMsgText.setText(R.string.step_feedback_success)
            binding.stepMsgTips.setText(R.string.step_feedback_tips_success)
            binding.feedbackServiceLayout.postDelayed({ finish() }, 1000)
        } else {
            binding.feedbackServiceLayout.visibility = View.VISIBLE
            binding.stepMsgText.setCompoundDrawablesWithIntrinsicBounds(null, getDrawable(R.mipmap.feedback_fail3x), null, null)
            binding.stepMsgText.setText(R.string.step_feedback_fail)
            binding.stepMsgTips.setText(R.string.step_feedback_tips_fail)
            binding.feedbackServiceLayout.postDelayed({ binding.feedbackServiceLayout.visibility = View.GONE }, 2000)
        }
    }
}
