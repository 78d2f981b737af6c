/*
 * Each tap sends one getbackPwdV2 request with the password left null. A retCode of 0 calls
 * startTimer, which hides the send button and counts down on tvTimer through a cold flow collected
 * in MainScope. At the end of the countdown the button's text shows again. Cancelling the scope in
 * onDestroy stops a countdown that is still running.
 */
package com.pelmenex.my_module.useractivity

import android.os.Bundle
import android.view.View
import android.widget.Toast
import com.pelmenex.my_module.R
import com.pelmenex.my_module.common.BaseActivity
import com.pelmenex.my_module.databinding.MyModuleActivityGetBackPwdV2Binding
import com.pelmenex.my_module.model.request.LoginRequest
import com.pelmenex.my_module.model.response.ReturnCode
import com.pelmenex.my_module.network.RetrofitFactory
import com.pelmenex.my_module.network.UserService
import com.uber.autodispose.AutoDispose
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

/**
 * Gets a forgotten password back: the user service mails a new one to the account's e-mail. The
 * send button then waits out a countdown before it can be used again.
 */
class GetbackPwdActivityV2 : BaseActivity() {
    /**
     * This field is not private because GetbackPwdActivityV2StartTimerMap reads owner.binding to
     * show the button's text again.
     */
    lateinit var binding: MyModuleActivityGetBackPwdV2Binding
    private val scope = MainScope()
    private val mUserService: UserService by lazy {
        RetrofitFactory.getInstence().create(UserService::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        hideTitleBar()
        binding = MyModuleActivityGetBackPwdV2Binding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.tvTimer.visibility = View.INVISIBLE
        binding.ivBack.setOnClickListener { finish() }
        binding.ivRegister.setOnClickListener { sendNewPassword() }
    }

    private fun sendNewPassword() {
        val email = binding.edtEmail.text.toString().trim()
        // Only an @ is checked here, so for example a@b is passed on to the request.
        if (!email.contains("@")) {
            Toast.makeText(this, R.string.my_module_email_invalid, Toast.LENGTH_SHORT).show()
            return
        }
        // The button is disabled before the request and re-enabled in both callbacks, so one tap
        // sends one request.
        binding.ivRegister.isEnabled = false
        // The request runs on the io scheduler and answers on the main thread. AutoDispose drops
        // the callbacks once the scope of scopeProvider ends.
        mUserService.getbackPwdV2(LoginRequest(email, null))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(AutoDispose.autoDisposable<ReturnCode>(scopeProvider))
            .subscribe({
                binding.ivRegister.isEnabled = true
                // A code of 0 means the mail was sent and 50012 means no account has this e-mail.
                // Any other code is shown as a number in the unknown-error text.
                when (it.retCode) {
                    0 -> {
                        Toast.makeText(this, R.string.my_module_getback_pwd_sent, Toast.LENGTH_LONG).show()
                        startTimer()
                    }
                    50012 -> Toast.makeText(this, R.string.my_module_login_no_user, Toast.LENGTH_SHORT).show()
                    else -> Toast.makeText(this, getString(R.string.unkown_error, it.retCode.toString()), Toast.LENGTH_SHORT).show()
                }
            }, {
                binding.ivRegister.isEnabled = true
                Toast.makeText(this, R.string.network_error, Toast.LENGTH_SHORT).show()
            })
    }

    /** Counts 60 seconds down on the timer in place of the send button. */
    private fun startTimer() {
        binding.ivRegister.visibility = View.INVISIBLE
        binding.tvRegister.visibility = View.INVISIBLE
        binding.tvTimer.visibility = View.VISIBLE
        // The flow is cold, so nothing runs until it is collected in scope.launch. It emits 60
        // down to 0, which is 61 values, with a one-second delay after each value except the last,
        // so the countdown takes about 60 seconds.
        val ticks = flow {
            for (second in COUNTDOWN_SECONDS downTo 0) {
                emit(second)
                if (second > 0) {
                    delay(1000)
                }
            }
        }
        scope.launch { GetbackPwdActivityV2StartTimerMap(this@GetbackPwdActivityV2, ticks).collect() }
    }

    override fun onDestroy() {
        // Cancelling stops a running countdown at its next delay, so the end step in
        // GetbackPwdActivityV2StartTimerMap is skipped.
        scope.cancel()
        super.onDestroy()
    }

    companion object {
        const val COUNTDOWN_SECONDS = 60
    }
}

/**
 * The countdown's ticks shown on owner's timer (GetbackPwdActivityV2StartTimerMapCollector), one
 * Unit downstream per tick; at the end the send button's word comes back with its block.
 */
class GetbackPwdActivityV2StartTimerMap(val owner: GetbackPwdActivityV2, private val upstream: Flow<Int>) : Flow<Unit> {
    /**
     * Each tick goes through GetbackPwdActivityV2StartTimerMapCollector. tvRegister is shown only
     * after upstream completes normally, so a cancelled countdown leaves it hidden.
     */
    override suspend fun collect(collector: FlowCollector<Unit>) {
        upstream.collect(GetbackPwdActivityV2StartTimerMapCollector(collector, this))
        owner.binding.tvRegister.visibility = View.VISIBLE
    }
}
