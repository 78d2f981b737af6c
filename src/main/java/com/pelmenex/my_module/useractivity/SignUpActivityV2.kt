/*
 * Checks the typed e-mail and password on the phone, then sends registerV2 once per tap, with the
 * button disabled until an answer comes. A retCode of 0 stores the new account as the current user
 * with login status 1 and opens the profile pages. A code of 50004 or any other code only shows a
 * toast.
 */
package com.pelmenex.my_module.useractivity

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import com.pelmenex.data_link.data.GlobalDataUpdater
import com.pelmenex.my_module.R
import com.pelmenex.my_module.common.BaseActivity
import com.pelmenex.my_module.databinding.MyModuleActivitySignUpV2Binding
import com.pelmenex.my_module.model.request.LoginRequest
import com.pelmenex.my_module.model.response.LoginCode
import com.pelmenex.my_module.network.RetrofitFactory
import com.pelmenex.my_module.network.UserService
import com.pelmenex.my_module.useractivity.profile.ProfileCategoryActivityV2
import com.pelmenex.my_module.utility.CommonUtility
import com.pelmenex.my_module.utility.TextValidator
import com.uber.autodispose.AutoDispose
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Creates an account with e-mail and password (6 to 18 characters, no Chinese), signs it in and
 * goes on to the profile pages.
 */
class SignUpActivityV2 : BaseActivity() {
    private lateinit var binding: MyModuleActivitySignUpV2Binding
    /**
     * The service is created on first use, on the shared RetrofitFactory Retrofit.
     */
    private val mUserService: UserService by lazy {
        RetrofitFactory.getInstence().create(UserService::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        hideTitleBar()
        binding = MyModuleActivitySignUpV2Binding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.ivBack.setOnClickListener { finish() }
        // Sign in is reached by finishing this page, so the user returns to whichever page opened
        // sign-up.
        binding.tvSignIn.setOnClickListener { finish() }
        binding.ivRegister.setOnClickListener { signUp() }
    }

    private fun signUp() {
        val email = binding.edtEmail.text.toString().trim()
        val password = binding.edtPassword.inputText
        // The first failing check wins, in this order. A value of 0 means none failed, since no
        // string resource has id 0. For example, a valid e-mail with "abc12" gives the
        // minimum-length message, and a password of 19 characters gives the maximum-length one.
        val error = when {
            !TextValidator.isEmail(email) -> R.string.my_module_email_invalid
            CommonUtility.hasChinese(password) -> R.string.password_no_chinese
            password.length < 6 -> R.string.change_password_minlength
            password.length > 18 -> R.string.change_password_maxlength
            else -> 0
        }
        if (error != 0) {
            Toast.makeText(this, error, Toast.LENGTH_SHORT).show()
            return
        }
        // The button stays disabled until either callback runs, so repeated taps cannot send a
        // second registration.
        binding.ivRegister.isEnabled = false
        mUserService.registerV2(LoginRequest(email, password))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(AutoDispose.autoDisposable<LoginCode>(scopeProvider))
            .subscribe({
                binding.ivRegister.isEnabled = true
                when (it.retCode) {
                    0 -> {
                        // The server's uid and the typed e-mail become the current user before the
                        // profile pages start.
                        GlobalDataUpdater.setCurrentUser(this, it.uid, email)
                        GlobalDataUpdater.setLoginStatus(this, 1)
                        startActivity(Intent(this, ProfileCategoryActivityV2::class.java))
                        // finish removes sign-up from the back stack, so Back from the profile
                        // pages does not return here.
                        finish()
                    }
                    50004 -> Toast.makeText(this, R.string.my_module_email_taken, Toast.LENGTH_SHORT).show()
                    else -> Toast.makeText(this, getString(R.string.unkown_error, it.retCode.toString()), Toast.LENGTH_SHORT).show()
                }
            }, {
                // Any failure, including a timeout after the client's 30 seconds, re-enables the
                // button and shows the network error.
                binding.ivRegister.isEnabled = true
                Toast.makeText(this, R.string.network_error, Toast.LENGTH_SHORT).show()
            })
    }
}
