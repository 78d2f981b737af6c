/*
 * Shows a screen whose two rows each open a separate connection activity for an outside service.
 * It only navigates, holds no state beyond its view binding and expects nothing back.
 */
package com.pelmenex.my_module.settingactivity

import android.content.Intent
import android.os.Bundle

import com.pelmenex.my_module.R
import com.pelmenex.my_module.common.BaseActivity
import com.pelmenex.my_module.databinding.MyModuleActivityLink3rdPartyBinding
import com.pelmenex.my_module.googlefit.GoogleFitConnectionActivity
import com.pelmenex.my_module.strava.StravaConnectActivity

class Link3rdPartyActivityV2 : BaseActivity() {
    private lateinit var binding: MyModuleActivityLink3rdPartyBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = MyModuleActivityLink3rdPartyBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initTitleBar()
        initListener()
    }

    private fun initTitleBar() {
        setTitleText(R.string.lib_common_link_3rd_party)
        setLeftBackTo()
        setTitleBackground(R.color.windowBackGround)
    }

    private fun initListener() {
        // The activity is started plainly with no extras, so the connection screen gets no data
        // from here and returns no result.
        binding.tvGoogleHealth.setOnClickListener {
            startActivity(Intent(this, GoogleFitConnectionActivity::class.java))
        }
        binding.tvStrava.setOnClickListener {
            startActivity(Intent(this, StravaConnectActivity::class.java))
        }
    }
}
