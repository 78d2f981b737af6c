/*
 * Runs the login screen and hands the credential work to LoginViewModel. About 150 ms after
 * creation it snapshots and blurs the screen, and that bitmap is the background of every dialog
 * shown here. The first dialog is the privacy prompt. A login tap sends the trimmed email and the
 * password to the view model. Three LiveData streams then come back: loading drives the button
 * animation, error text opens a self-closing dialog, and a jump target picks the next activity.
 * The show methods all share one dialog field.
 */
package com.pelmenex.my_module.useractivity

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.ImageUtils
import com.pelmenex.data_link.AppManger
import com.pelmenex.data_link.RouteUtils
import com.pelmenex.data_link.data.GlobalDataUpdater
import com.pelmenex.data_link.data.GlobalUserDataFetcher
import com.pelmenex.data_link.utils.AppConfigUtil
import com.pelmenex.lib_common.utils.CustomBlurBgDialog
import com.pelmenex.lib_common.utils.CustomBlurBgDialogFactory
import com.pelmenex.my_module.R
import com.pelmenex.my_module.common.BaseActivity
import com.pelmenex.my_module.databinding.MyModuleActivityLoginV2Binding
import com.pelmenex.my_module.settingactivity.CustomWebViewActivity
import com.pelmenex.my_module.settingactivity.GoalSettingActivityV2
import com.pelmenex.my_module.useractivity.profile.ProfileCategoryActivityV2
import com.pelmenex.my_module.viewmodel.LoginViewModel
import kotlin.system.exitProcess

/**
 * Class: [LoginActivityV2]
 * 新版登录页
 *
 */
class LoginActivityV2 : BaseActivity() {
    /**
     * Holds only the most recently created dialog, because each show method overwrites it. Later
     * dismiss calls therefore reach whichever dialog the field holds at that moment.
     */
    private var mBlurDialog: CustomBlurBgDialog? = null
    private lateinit var binding: MyModuleActivityLoginV2Binding
    /**
     * Assigned only inside the delayed runnable in initView. Every dialog method reads it, so they
     * all depend on that runnable having run first.
     */
    private lateinit var mBlurBitmap: Bitmap
    private lateinit var mViewModel: LoginViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        hideTitleBar()
        binding = MyModuleActivityLoginV2Binding.inflate(layoutInflater)
        setContentView(binding.root)
        // ViewModelProvider scoped to this activity returns the same LoginViewModel instance
        // across configuration changes.
        mViewModel = ViewModelProvider(
            this,
            ViewModelProvider.AndroidViewModelFactory(application)
        ).get(LoginViewModel::class.java)
        // The observers are attached last, after the listeners and the email prefill are in place.
        initView()
        initListener()
        initData()
        initObserver()
    }

    private fun initView() {
        // Posting the snapshot means it is taken from the laid-out view rather than during
        // onCreate. The bitmap is then blurred with scale 0.05 and radius 9.
        binding.root.postDelayed({
            val bitmap = ImageUtils.view2Bitmap(rootView)
            val fastBlur = ImageUtils.fastBlur(bitmap, 0.05f, 9f)
            mBlurBitmap = fastBlur
            showPrivacyDialog()
        }, 150)
    }

    private fun showPrivacyDialog() {
        // The posted runnable can fire after the activity is destroyed. In that case no dialog is
        // created.
        if (isDestroyed) {
            return
        }
        mBlurDialog = CustomBlurBgDialogFactory.getInstance().createLinkDialog(
            this,
            mBlurBitmap,
            getString(R.string.privacy_tip),
            getString(R.string.lib_common_privacy_content),
            getString(R.string.privacy_tip),
            getString(R.string.exit),
            getString(R.string.agree),
            {
                val intent = Intent(this, CustomWebViewActivity::class.java)
                intent.putExtra("url", AppConfigUtil.Privacy_Link)
                intent.putExtra("title", getString(R.string.pelmenex_privacy))
                startActivity(intent)
            },
            {
                // Choosing exit ends the whole process with status 1.
                exitProcess(1)
            },
            {
                // Agreeing stores the consent flag through GlobalDataUpdater and then closes the
                // dialog.
                GlobalDataUpdater.setAgreePrivacy(this, true)
                mBlurDialog?.dismiss()
            }
        )
        mBlurDialog?.show()
    }


    private fun initListener() {
        binding.tvForgetPwd.setOnClickListener {
            startActivity(Intent(this, GetbackPwdActivityV2::class.java))
        }
        binding.tvSignUp.setOnClickListener {
            //Create an account
            startActivity(Intent(this, SignUpActivityV2::class.java))
        }
        binding.loginAnim.setOnClickListener {
            val name = binding.edtEmail.text.toString().trim()
            val password = binding.edtPassword.inputText
            mViewModel.login(name, password)
            // The button stays disabled until showErrorDialog re-enables it after its two-second
            // delay, or until a jump target arrives, so repeated taps cannot start a second login.
            it.isEnabled = false
        }
        binding.tvUseDirectly.setOnClickListener {
            showUseDirectlyDialog()
        }
    }

    private fun initData() {
        AppManger.getAppManager().finishAllActivity(this)
        //填充自动填充的邮箱
        val email: String? = GlobalUserDataFetcher.getEmail(this)
        // The stored email is filled in only when it is neither null nor empty.
        if (!email.isNullOrEmpty()) {
            binding.edtEmail.setText(email)
        }
    }

    private fun initObserver() {
        // A true value plays the button animation and false cancels it.
        mViewModel.loadingLiveData.observe(this, Observer {
            if (it) {
                binding.loginAnim.playAnimation()
            } else {
                binding.loginAnim.cancelAnimation()
            }
        })
        mViewModel.errorTextLiveData.observe(this, Observer {
            showErrorDialog(it)
        })
        mViewModel.jumpTargetLiveData.observe(this, Observer {
            // The button is re-enabled for every jump value. A value other than 1, 2 or 3 only
            // re-enables it.
            binding.loginAnim.isEnabled = true
            when (it) {
                PROFILE_CATEGORY -> startActivity(Intent(this, ProfileCategoryActivityV2::class.java))
                GOAL_SETTING -> startActivity(Intent(this, GoalSettingActivityV2::class.java))
                MAIN -> RouteUtils.startAPPMainActivitryTop()
            }
        })
    }


    /**
     * The delayed runnable reads mBlurDialog when it fires, so it dismisses whatever dialog the
     * field holds at that time.
     */
    private fun showErrorDialog(text: String) {
        mBlurDialog =
            CustomBlurBgDialogFactory.getInstance().createErrorDialog(this, mBlurBitmap, text)
        mBlurDialog?.show()
        // The error dialog closes itself after 2000 ms, and login is re-enabled then.
        binding.root.postDelayed({
            mBlurDialog?.dismiss()
            binding.loginAnim.isEnabled = true
        }, 2000)
    }

    private fun showUseDirectlyDialog() {
        // The cancel action is null. The OK action closes the dialog and calls useDirectly, and
        // that result comes back through the same observers.
        mBlurDialog = CustomBlurBgDialogFactory.getInstance().createTwoButtonDialog(
            this,
            mBlurBitmap,
            getString(R.string.sport_module_fatigue_tips_tag),
            getString(R.string.test_login_dialog_txt),
            getString(R.string.sport_module_cancel),
            getString(R.string.sport_module_ok),
            null,
            {
                mBlurDialog?.dismiss()
                mViewModel.useDirectly()
            }
        )
        mBlurDialog?.show()
    }


    companion object {
        /**
         * These are the values matched against jumpTargetLiveData in initObserver.
         */
        const val PROFILE_CATEGORY = 1
        const val GOAL_SETTING = 2
        const val MAIN = 3
    }
}
