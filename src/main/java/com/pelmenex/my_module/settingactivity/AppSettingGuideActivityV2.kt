/*
 * Shows a checklist of seven permission and system settings, and each row reflects one bit of a
 * single integer mask. initCurrentState rebuilds the mask from live system queries, then
 * initSettingState paints every row from it, and each refresh calls them in that order. Row clicks
 * start permission requests or system settings screens. Their callbacks, or onActivityResult when
 * a launched screen returns, update the mask and repaint. A separate link opens a brand-specific
 * guide page in the in-app web view.
 */
package com.pelmenex.my_module.settingactivity

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.PowerManager
import android.provider.Settings
import android.text.TextUtils
import android.view.View

import com.pelmenex.data_link.utils.AppConfigUtil
import com.pelmenex.lib_common.component.SystemPermissionBiz
import com.pelmenex.lib_common.permissions.PermissionsUtils
import com.pelmenex.lib_common.toast.ToastUtils
import com.pelmenex.my_module.R
import com.pelmenex.my_module.common.BaseActivity
import com.pelmenex.my_module.databinding.MyModuleActivityAppSettingGuideV2Binding
import com.pelmenex.my_module.settingactivity.util.IntentWrapper

class AppSettingGuideActivityV2 : BaseActivity() {
    private lateinit var binding: MyModuleActivityAppSettingGuideV2Binding
    /**
     * Bitmask of the rows that are on. Only the two init methods and the click callbacks write it,
     * and initSettingState only reads it.
     */
    private var mCurrentState: Int = 0
    /**
     * Each flag owns one distinct bit, so flags combine with or and are removed with and-inv
     * without touching the others. For example, location plus storage is 1 or 16 = 17, and 17 and
     * inv(1) = 16 clears location again.
     */
    private val locationOn = 1 shl 0
    private val contractOn = 1 shl 1
    private val callOn = 1 shl 2
    private val smsOn = 1 shl 3
    private val storageOn = 1 shl 4
    private val batteryOn = 1 shl 5
    private val backgroundOn = 1 shl 6

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is assigned before initView and initListener because both use it, and
        // reading the lateinit earlier would throw.
        binding = MyModuleActivityAppSettingGuideV2Binding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
        initListener()
    }

    private fun initView() {
        initTitleBar()
        // Ignoring battery optimizations cannot be requested below API 23, so the row is hidden
        // there, and its click handler checks the version too.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            binding.itemBattery.setVisibility(View.GONE)
        }
        // The mask is computed before it is painted, since initSettingState reads nothing but the
        // mask.
        initCurrentState()
        initSettingState()
    }

    private fun initListener() {
        binding.toWebView.setOnClickListener {
            val intent = Intent(this, CustomWebViewActivity::class.java)
            intent.putExtra("title", getString(R.string.my_module_background_permission))
            intent.putExtra("url", getGuideUrl())
            startActivity(intent)
        }
        binding.itemLocation.setSettingClickListener {
            // If location services are off, the system location screen opens, yet the permission
            // flow below still runs at once without waiting for it. onActivityResult later
            // recomputes the mask from the system.
            if (!isLocationEnabled()) {
                //强制打开定位
                val enableLocate = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                startActivityForResult(enableLocate, 0x377)
            }
            PermissionsUtils.handleLocation(this@AppSettingGuideActivityV2) {
                // The callback's boolean alone sets or clears the location bit here, without
                // checking location services the way initCurrentState does.
                mCurrentState = if (it) {
                    mCurrentState or locationOn
                } else {
                    mCurrentState and locationOn.inv()
                }
                initSettingState()
            }
        }

        binding.itemContract.setSettingClickListener {
            PermissionsUtils.handleCONTACTS(this@AppSettingGuideActivityV2) {
                mCurrentState = if (it) {
                    mCurrentState or contractOn
                } else {
                    mCurrentState and contractOn.inv()
                }
                initSettingState()
            }
        }

        binding.itemCall.setSettingClickListener {
            PermissionsUtils.handlePhone(this@AppSettingGuideActivityV2) {
                // Here the bit follows this result's granted flag, whereas initCurrentState needs
                // all three phone permissions before it sets the same bit.
                mCurrentState = if (it.granted) {
                    mCurrentState or callOn
                } else {
                    mCurrentState and callOn.inv()
                }
                initSettingState()
            }
        }

        binding.itemSms.setSettingClickListener {
            // The SMS row asks for no permission: clicking just sets its bit, which
            // initCurrentState sets anyway.
            mCurrentState = mCurrentState or smsOn
            initSettingState()
        }

        binding.itemStorage.setSettingClickListener {
            // Instead of flipping the storage bit from this result, the callback recomputes the
            // whole mask from the system, so rows changed meanwhile are picked up too.
            PermissionsUtils.handPermissionStorageCallback(this@AppSettingGuideActivityV2) { permission ->
                if (!permission.granted && !permission.shouldShowRequestPermissionRationale
                    && permission.name.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE, ignoreCase = true)
                ) {
                    // This runs only for a denied write-storage result for which no rationale
                    // should be shown.
                    SystemPermissionBiz().goPhoneSystem(applicationContext)
                }
                initCurrentState()
                initSettingState()
            }
        }

        binding.itemBattery.setSettingClickListener {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                val whiteListMatters = Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS)
                // The package URI names this app, so the system request concerns this app alone.
                // The result code is never read, because onActivityResult re-queries the power
                // service.
                whiteListMatters.data = Uri.parse("package:$packageName")
                startActivityForResult(whiteListMatters, 0x378)
            }
        }

        binding.itemBackground.setSettingClickListener {
            // Only the list's size matters here: an empty list leads to the toast.
            val list = IntentWrapper.whiteListMatters(this@AppSettingGuideActivityV2)
            //如果存在白名单则不弹吐司，不存在则弹吐司提示
            if (list.size == 0) {
                ToastUtils.showLongToast(getString(R.string.my_module_app_background_toast_info))
            }
        }
    }

    private fun initCurrentState() {
        // 当前处于什么设置状态，0：初始状态，1，2，4，8，16，32，64 只有定位，通讯录，拨打电话，发短信，存储权限，忽略电池优化，系统后台权限  ，如果7个都开启，则为127
        // 0b1111111
        mCurrentState = if (PermissionsUtils.hasPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION)
            && isLocationEnabled()
        ) {
            // The bit is set only if fine location is granted and location services are on, so a
            // lack of either clears it.
            mCurrentState or locationOn
        } else {
            mCurrentState and locationOn.inv()
        }
        mCurrentState = if (PermissionsUtils.hasPermission(this, android.Manifest.permission.READ_CONTACTS)) {
            mCurrentState or contractOn
        } else {
            mCurrentState and contractOn.inv()
        }

        // All three phone permissions must be held for the call bit, and missing any one clears
        // it.
        mCurrentState = if (PermissionsUtils.hasPermission(
                this,
                android.Manifest.permission.READ_CALL_LOG
            ) && PermissionsUtils.hasPermission(
                this,
                android.Manifest.permission.READ_PHONE_STATE
            ) && PermissionsUtils.hasPermission(
                this,
                android.Manifest.permission.CALL_PHONE
            )
        ) {
            mCurrentState or callOn
        } else {
            mCurrentState and callOn.inv()
        }

        // SMS is always set and background always cleared below, so after every refresh those rows
        // show on and off whatever was clicked before.
        mCurrentState = mCurrentState or smsOn

        // From API 33 the three media-read permissions are checked, and earlier versions check
        // only external-storage read. The array is spread into the vararg.
        mCurrentState = if (PermissionsUtils.hasPermission(this,
                *(if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) arrayOf(
                    Manifest.permission.READ_MEDIA_AUDIO,
                    Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.READ_MEDIA_VIDEO
                )
                else arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE))
            )) {
            mCurrentState or storageOn
        } else {
            mCurrentState and storageOn.inv()
        }

        // Below API 23 the battery bit is left as is. Nothing sets it on those versions, so it
        // stays off.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val pm = getSystemService(POWER_SERVICE) as PowerManager
            mCurrentState = if (pm.isIgnoringBatteryOptimizations(packageName)) {
                mCurrentState or batteryOn
            } else {
                mCurrentState and batteryOn.inv()
            }
        }
        mCurrentState = mCurrentState and backgroundOn.inv()
    }

    private fun initSettingState() {
        // A row is on exactly when its flag bit is set: with mask 17, only the location and
        // storage rows show on.
        binding.itemLocation.setState((mCurrentState and locationOn) == locationOn)
        binding.itemContract.setState((mCurrentState and contractOn) == contractOn)
        binding.itemCall.setState((mCurrentState and callOn) == callOn)
        binding.itemSms.setState((mCurrentState and smsOn) == smsOn)
        binding.itemStorage.setState((mCurrentState and storageOn) == storageOn)
        binding.itemBattery.setState((mCurrentState and batteryOn) == batteryOn)
        binding.itemBackground.setState((mCurrentState and backgroundOn) == backgroundOn)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Neither the request code nor the result code is checked, so any screen returning for a
        // result refreshes every row.
        initCurrentState()
        initSettingState()
    }

    private fun initTitleBar() {
        setTitleText(R.string.my_module_app_background)
        setLeftBackTo()
        setTitleBackground(R.color.windowBackGround)
    }

    /**
     * Picks the background-permission guide page for the device brand.
     */
    private fun getGuideUrl(): String {
        val url: String
        when {
            // Brands are compared ignoring case. Every branch, the else included, chooses between
            // two page sets by AppConfigUtil.isHealthy(), so url is assigned on every path.
            Build.BRAND.equals("huawei", ignoreCase = true) || Build.BRAND.equals("honor", ignoreCase = true) -> {
                url = if (AppConfigUtil.isHealthy()) {
                    "https://api2.fitband.example/setting/zspage/index.html#/onepage/cn/huawei"
                } else {
                    "https://api4.fitband.example/setting/zhp/index.html#/onePage/huawei"
                }
            }

            Build.BRAND.equals("xiaomi", ignoreCase = true) || Build.BRAND.equals("hongmi", ignoreCase = true) -> {
                url = if (AppConfigUtil.isHealthy()) {
                    "https://api2.fitband.example/setting/zspage/index.html#/onepage/cn/mi"
                } else {
                    "https://api4.fitband.example/setting/zhp/index.html#/onePage/mi"
                }
            }

            Build.BRAND.equals("samsung", ignoreCase = true) -> {
                url = if (AppConfigUtil.isHealthy()) {
                    "https://api2.fitband.example/setting/zspage/index.html#/onepage/cn/other"
                } else {
                    "https://api4.fitband.example/setting/zhp/index.html#/onePage/samsung"
                }
            }

            Build.BRAND.equals("oppo", ignoreCase = true) -> {
                url = if (AppConfigUtil.isHealthy()) {
                    "https://api2.fitband.example/setting/zspage/index.html#/onepage/cn/oppo"
                } else {
                    "https://api4.fitband.example/setting/zhp/index.html#/onePage/other"
                }
            }

            Build.BRAND.equals("vivo", ignoreCase = true) -> {
                url = if (AppConfigUtil.isHealthy()) {
                    "https://api2.fitband.example/setting/zspage/index.html#/onepage/cn/vivo"
                } else {
                    "https://api4.fitband.example/setting/zhp/index.html#/onePage/other"
                }
            }

            else -> url = if (AppConfigUtil.isHealthy()) {
                "https://api2.fitband.example/setting/zspage/index.html#/onepage/cn/other"
            } else {
                "https://api4.fitband.example/setting/zhp/index.html#/onePage/other"
            }
        }
        return url
    }

    private fun isLocationEnabled(): Boolean {
        // From API 19 the location mode decides: any value other than off means enabled, and a
        // missing setting means disabled. Older versions treat a non-empty allowed-providers
        // string as enabled.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            val locationMode: Int
            try {
                locationMode = Settings.Secure.getInt(contentResolver, Settings.Secure.LOCATION_MODE)
            } catch (e: Settings.SettingNotFoundException) {
                e.printStackTrace()
                return false
            }

            return locationMode != Settings.Secure.LOCATION_MODE_OFF
        } else {
            val locationProviders = Settings.Secure.getString(contentResolver, Settings.Secure.LOCATION_PROVIDERS_ALLOWED)
            return !TextUtils.isEmpty(locationProviders)
        }
    }

}
