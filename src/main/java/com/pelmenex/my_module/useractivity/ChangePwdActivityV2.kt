/*
 * Lets the user change their password. It checks the two input fields locally, sends a
 * ChangePasswordRequest through one of two UserService endpoints and acts on the returned code.
 * Validation failures, server codes other than success, and stream errors all go through
 * showErrorDialog, which shows a dialog over a blurred snapshot of the screen and closes it two
 * seconds later. On success it stores the new password's MD5 in the local UserLogin table, unless
 * isHealthy is true, and then finishes. The request runs on an IO thread, results come back on the
 * main thread, and the subscription is bound to scopeProvider.
 */
package com.pelmenex.my_module.useractivity

import android.graphics.Bitmap
import android.os.Bundle
import com.blankj.utilcode.util.ImageUtils
import com.pelmenex.data_link.data.GlobalUserDataFetcher
import com.pelmenex.data_link.user_pre.UserConfig
import com.pelmenex.data_link.utils.AppConfigUtil
import com.pelmenex.lib_common.toast.IvUtils
import com.pelmenex.lib_common.utils.CustomBlurBgDialog
import com.pelmenex.lib_common.utils.CustomBlurBgDialogFactory
import com.pelmenex.my_module.R
import com.pelmenex.my_module.common.BaseActivity
import com.pelmenex.my_module.data.UserLogin
import com.pelmenex.my_module.databinding.MyModuleActivityChangePwdV2Binding
import com.pelmenex.my_module.model.request.ChangePasswordRequest
import com.pelmenex.my_module.model.response.ReturnCode
import com.pelmenex.my_module.network.RetrofitFactory
import com.pelmenex.my_module.network.UserService
import com.pelmenex.my_module.utility.CommonUtility
import com.uber.autodispose.AutoDispose
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import org.litepal.crud.DataSupport

class ChangePwdActivityV2 : BaseActivity() {

    private lateinit var binding: MyModuleActivityChangePwdV2Binding

    //弹窗里面需要
    private lateinit var mBlurBitmap: Bitmap
    /**
     * Replaced on every error. The delayed dismiss reads this field when it runs, so it closes
     * whichever dialog is newest at that moment.
     */
    private var mBlurDialog: CustomBlurBgDialog? = null

    /**
     * Created on first use from the shared Retrofit instance, so screens that never save never
     * build the service.
     */
    private val mUserService: UserService by lazy {
        RetrofitFactory.getInstence().create(UserService::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = MyModuleActivityChangePwdV2Binding.inflate(layoutInflater)
        setContentView(binding.root)

        initView()
    }

    private fun initView() {
        initTitleBar()

        //生成对话框的背景
        binding.root.postDelayed(
            Runnable {
                // The 100 ms post lets the first layout pass run before rootView is drawn into a
                // bitmap. It is then blurred at scale 0.05 with radius 9. showErrorDialog reads
                // this field, so it must be set before any error dialog appears.
                mBlurBitmap = ImageUtils.fastBlur(ImageUtils.view2Bitmap(rootView), 0.05f, 9f)
            },
            100
        )
    }

    private fun initTitleBar() {
        setTitleText(R.string.lib_common_change_password)
        setRightText(getString(R.string.pelmenex_save)) {
            saveNewPassword()
        }
        setLeftBackTo()
        setTitleBackground(R.color.windowBackGround)
    }

    private fun saveNewPassword() {
        // checkPasswordInfo shows its own error dialog on failure, so a failed check just sends
        // nothing.
        if (checkPasswordInfo()) {
            val request = ChangePasswordRequest()
            val config = UserConfig.getInstance()
            request.uid = config.newUID
            request.old_password = binding.edtOldPassword.text.toString()
            request.new_password = binding.edtNewPassword.text.toString()
            //国内与外版不一样的api
            showLoadingDialog()
            // Chooses a function reference first and then calls it with request, so both endpoints
            // share the single subscription below.
            val observable = (if (AppConfigUtil.isHealthy())
                mUserService::changePwdChinaV2 else mUserService::changePwdV2)(
                request
            )
            observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .`as`(AutoDispose.autoDisposable(scopeProvider))
                .subscribe(object : Observer<ReturnCode> {
                    override fun onSubscribe(d: Disposable) {

                    }

                    override fun onNext(response: ReturnCode) {
                        hideLoadingDialog()
                        when (response.retCode) {
                            0 -> {
                                // The local record is updated before finish(), while the activity
                                // is still valid as a Context.
                                savePwd2Db(request.new_password)
                                finish()
                            }
                            50003 -> {
                                //旧密码不对
                                val error = getString(R.string.oldpwd_not_match)
                                showErrorDialog(error);
                            }
                            10001 -> {
                                val error = getString(R.string.sql_error)
                                showErrorDialog(error);
                            }
                            else -> {
                                // Any other code is put into unkown_error. For example, retCode
                                // 403 shows "403" in the message.
                                val error = getString(R.string.unkown_error, response.retCode.toString())
                                showErrorDialog(error);
                            }
                        }

                    }

                    // Every error from the stream shows the same network_error text. The loading
                    // dialog is hidden here and in onNext.
                    override fun onError(e: Throwable) {
                        hideLoadingDialog()
                        val error = getString(R.string.network_error)
                        showErrorDialog(error);
                    }

                    override fun onComplete() {

                    }

                })

        }
    }

    /**
     * Checks run in this order: old password not empty, new password not empty, no Chinese
     * characters, then a length of 6 to 18 inclusive. For example, "abc12" (5 characters) fails
     * the minimum, "abcdef" passes, and a 19-character string fails the maximum. The first failure
     * shows its message, moves focus to the field at fault and returns false.
     */
    private fun checkPasswordInfo(): Boolean {
        val old_password = binding.edtOldPassword.text.toString()
        val new_password = binding.edtNewPassword.text.toString()

        if (old_password.isNotEmpty()) {
            if (new_password.isNotEmpty()) {
                //Check new password has no Chinese characters
                if (CommonUtility.hasChinese(new_password)) {
                    var errorString: String = getString(R.string.password_no_chinese)
                    showErrorDialog(errorString)

                    binding.edtNewPassword.requestFocus()
                    return false
                }

                //Check new password min-length
                if (new_password.length < 6) {
                    var errorString: String = getString(R.string.change_password_minlength)
                    showErrorDialog(errorString)

                    binding.edtNewPassword.requestFocus()
                    return false
                }

                //Check new password max-length
                if (new_password.length > 18) {
                    var errorString: String = getString(R.string.change_password_maxlength)
                    showErrorDialog(errorString)

                    binding.edtNewPassword.requestFocus()
                    return false
                }

                return true
            } else {
                var errorString: String = getString(R.string.person_newpassword_null)
                showErrorDialog(errorString)

                binding.edtNewPassword.requestFocus()
                return false
            }
        } else {
            var errorString: String = getString(R.string.person_oldpassword_null)
            showErrorDialog(errorString)

            binding.edtOldPassword.requestFocus()
            return false
        }

    }

    private fun showErrorDialog(text: String) {
        mBlurDialog = CustomBlurBgDialogFactory.getInstance().createErrorDialog(
            this,
            mBlurBitmap, text
        )
        mBlurDialog?.show()

        // Dismisses 2000 ms later with no user action.
        binding.root.postDelayed(Runnable { mBlurDialog?.dismiss() }, 2000)

    }

    private fun savePwd2Db(newPassword: String) {
        // When isHealthy is true, no local copy of the password is kept.
        if (AppConfigUtil.isHealthy()) {
            return
        }

        val config = UserConfig.getInstance()
        // LitePal lookup of the row for the current newUID.
        val login = DataSupport.where("uid=?", "${config.newUID}")
            .findFirst(UserLogin::class.java)
        if (login != null) {
            // Stores the MD5Key digest of the new password and updates the row by its id.
            login.haha = IvUtils.MD5Key(newPassword)
            login.update(login.id)
        } else {
            val email = GlobalUserDataFetcher.getEmail(this)
            val user = UserLogin()
            user.email = email
            user.haha = IvUtils.MD5Key(newPassword)
            user.uid = UserConfig.getInstance().newUID
            user.error_times = 0
            // Matches on email: a row with this email is updated, otherwise a new one is inserted,
            // with error_times set to 0.
            user.saveOrUpdate("email=?", email)
        }
    }
}
