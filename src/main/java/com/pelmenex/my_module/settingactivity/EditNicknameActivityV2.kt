/*
 * Lets the user edit a nickname. The caller's "nickname" extra fills the field, and the save
 * action in the title bar returns the edited text under the same key with RESULT_OK and closes the
 * screen.
 */
package com.pelmenex.my_module.settingactivity

import android.content.Intent
import android.os.Bundle

import com.blankj.utilcode.util.BarUtils
import com.pelmenex.my_module.R
import com.pelmenex.my_module.common.BaseActivity
import com.pelmenex.my_module.databinding.MyModuleActivityEditNicknameV2Binding

class EditNicknameActivityV2 : BaseActivity() {
    private lateinit var binding: MyModuleActivityEditNicknameV2Binding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        BarUtils.transparentStatusBar(this)
        binding = MyModuleActivityEditNicknameV2Binding.inflate(layoutInflater)
        setContentView(binding.root)
        initTitleBar()
        // A missing extra leaves the field empty instead of passing null to setText.
        binding.edtNickname.setText(intent.getStringExtra("nickname") ?: "")
    }

    private fun initTitleBar() {
        setTitleText(R.string.lib_common_edit_nickname)
        setRightText(getString(R.string.pelmenex_save), {
            val intent = Intent()
            // The text is returned as typed, empty string included: nothing here trims or checks
            // it.
            intent.putExtra("nickname", binding.edtNickname.text.toString())
            setResult(RESULT_OK, intent)
            finish()
        })
        setLeftBackTo()
        setTitleBackground(R.color.windowBackGround)
    }
}
