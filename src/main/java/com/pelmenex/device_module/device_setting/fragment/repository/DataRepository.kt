/*
 * Builds and caches the rows of a device settings screen, one DeviceSettingModelDataInfo per
 * integer setting type, and keeps each row's right-hand text in step with a DeviceSettingLocal.
 * initData must run first. It stores the local settings, fills modelMap once from
 * dynamicModelArray and rebuilds the type 20 row. getDeviceSettingModelDataInfo is the single
 * dispatch point: ADD creates a row, EDIT rewrites the cached row's right text, and for toggle
 * types any other status flips a flag on local, persists it through saveLocalDeviceSetting and
 * then refreshes the text. updateDeviceSetting turns the current settings into that text, and the
 * Flow methods run these steps on Dispatchers.IO for their collectors.
 */
package com.pelmenex.device_module.device_setting.fragment.repository

import android.text.TextUtils
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.Utils
import com.pelmenex.data_link.TB_health_config
import com.pelmenex.data_link.user_pre.UserConfig
import com.pelmenex.data_link.utils.AppConfigUtil
import com.pelmenex.device_module.R
import com.pelmenex.device_module.common.Bluetooth.BluetoothOperation
import com.pelmenex.device_module.common.Bluetooth.receiver.iv.dao.DeviceBaseInfoSqlUtil
import com.pelmenex.device_module.common.Bluetooth.receiver.mtk.dao.Mtk_DeviceBaseInfoSqlUtil
import com.pelmenex.device_module.common.Bluetooth.receiver.proto.dao.PbDeviceInfoSqlUtil
import com.pelmenex.device_module.common.Bluetooth.receiver.zg.ZGDataParsePresenter
import com.pelmenex.device_module.common.network.data.resp.DeviceSettingsDownCode
import com.pelmenex.device_module.common.network.data.resp.HealthConfigBean
import com.pelmenex.device_module.common.sql.DevicePref
import com.pelmenex.device_module.common.utils.ContextUtil
import com.pelmenex.device_module.common.utils.JsonUtils
import com.pelmenex.device_module.common.utils.PrefUtil
import com.pelmenex.device_module.device_blood.BloodOldsetActivity
import com.pelmenex.device_module.device_firmware_upgrade.activity.FirmwareUpgradeActivity
import com.pelmenex.device_module.device_firmware_upgrade.activity.JLFirmwareUpgradeActivity
import com.pelmenex.device_module.device_setting.backlight.BackLightActivity
import com.pelmenex.device_module.device_setting.bright_screen.BrightScreenActivity
import com.pelmenex.device_module.device_setting.configure.DevicePrefBiz
import com.pelmenex.device_module.device_setting.configure.DeviceSettingLocal
import com.pelmenex.device_module.device_setting.configure.DeviceUtils
import com.pelmenex.device_module.device_setting.configure.SettingDefault
import com.pelmenex.device_module.device_setting.fragment.model.DeviceSettingModelDataInfo
import com.pelmenex.device_module.device_setting.gueture.GestureActivity
import com.pelmenex.device_module.device_setting.heart.AutoHeartActivity
import com.pelmenex.device_module.device_setting.heart.HeartGuidanceActivity
import com.pelmenex.device_module.device_setting.heart.bean.AutoHeartStatue
import com.pelmenex.device_module.device_setting.heart.bean.HeartGuidanceStatue
import com.pelmenex.device_module.device_setting.language.LanguageActivity
import com.pelmenex.device_module.device_setting.language.LanguageUtil
import com.pelmenex.device_module.device_vibration.VibrationSettingActivity
import com.pelmenex.device_module.guide.GuideActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import org.litepal.crud.DataSupport

/**
 * Holds mutable state that every method reads: local, modelMap and the three selection flags. One
 * instance therefore backs one settings screen, and the flows read and write this state from
 * Dispatchers.IO threads.
 */
class DataRepository {

    /**
     * Order matters here. local is set before initAllModel because every ADD build passes it to
     * updateDeviceSetting, and an unset lateinit would throw. modelMap is filled only on the first
     * call, so later calls keep the existing rows and only swap local.
     */
    fun initData(deviceSettingLocal: DeviceSettingLocal) {
        setDeviceSettingLocal(deviceSettingLocal)

        if (modelMap.isEmpty()) {
            initAllModel()
        }

        // Type 20 is rebuilt on every call with the default ADD status. Its right text (the device
        // swversion) and its target activity, chosen by BluetoothOperation.isJlBle(), are
        // therefore re-read each time instead of kept from the first fill.
        modelMap[20] = getDeviceSettingModelDataInfo(
            20,
        )
    }

    /**
     * Set only through setDeviceSettingLocal, so any build or toggle before that throws
     * UninitializedPropertyAccessException. The toggle branches change this object in place before
     * saving it.
     */
    private lateinit var local: DeviceSettingLocal

    /**
     * Cache of rows keyed by setting type. changedRightText and the type 14 branches look entries
     * up with !!, so a type must be present before any EDIT or toggle call. initAllModel inserts
     * every type in dynamicModelArray, and that list holds each type that reaches
     * changedRightText.
     */
    internal val modelMap = mutableMapOf<Int, DeviceSettingModelDataInfo>()

    /**
     * Labels for range starts, indexed by the start values stored in the settings. They are read
     * once when the repository is created, so the application must be available through
     * Utils.getApp() by then, and later resource changes do not reach this instance.
     */
    private val mTimeArr = Utils.getApp().resources.getStringArray(R.array.device_module_time)

    /**
     * Labels for range ends, indexed by the end values. Starts and ends are looked up in separate
     * arrays, which is why each index below is clamped or wrapped against its own array's size.
     */
    private val mTimeArr2 = Utils.getApp().resources.getStringArray(R.array.device_module_time_1_24)


    /**
     * When true, type 39 text shows the no-disturb start-end range instead of the plain on string.
     * The type 39 branch sets it to true before doing anything else. Because 39 is in
     * dynamicModelArray, the first initData already leaves it true.
     */
    var isNoDisturbSelect = false

    /**
     * When true and palming gesture is on, type 1 text shows the start-end range; otherwise it
     * shows on. This class never writes it.
     */
    var gestureTimeSelection = false

    /**
     * Same switch for type 11: true makes the auto heart text a time range instead of on. This
     * class never writes it.
     */
    var autoHeartTimeSelection = false


    // 设置动态获取到的 model type
    private val dynamicModelArray =
        arrayListOf(
            22, 0, 1, 2, 3, 4, 5, 6, 7, 9, 10, 11, 12, 38, 13,
            14, 20, 24, 27, 17, 18, 21, 26, 32, 33, 34, 35, 39, 41, 44, 36, 48, 49, 55
        )

    /**
     * Replaces the settings object used by all later builds and toggles. Cached rows keep their
     * old right text until they are evaluated again.
     */
    fun setDeviceSettingLocal(deviceSettingLocal: DeviceSettingLocal) {
        this.local = deviceSettingLocal
    }

    /**
     * Reads the stored current device name from PrefUtil. The same key is used whatever
     * AppConfigUtil.isHealthy() returns.
     */
    fun getBandName(): String {
        return if (AppConfigUtil.isHealthy()) {
            PrefUtil.getString(
                ContextUtil.app,
                "com.pelmenex.Bluetooth_Device_Name_Current_Device"
            )
        } else {
            PrefUtil.getString(
                ContextUtil.app,
                "com.pelmenex.Bluetooth_Device_Name_Current_Device"
            )
        }
    }


    /**
     * Turns a stream of server setting lists into the matching cached rows. The server order is
     * kept, and types that modelMap does not hold are dropped; for example, settings of types 3,
     * 99, 1 yield the rows for 3 and 1. The rows are the cached instances, so later right-text
     * edits show through them.
     */
    fun getDynamicModel(deviceSettingsFlow: Flow<List<DeviceSettingsDownCode.DataBean.SettingBean>>): Flow<List<DeviceSettingModelDataInfo>> {
        val mapDataRepoModelFlow = deviceSettingsFlow.map { settings ->
            settings.mapNotNull { modelMap[it.type] }
        }
        // toList gives each emission a new list instance. flowOn moves the upstream mapping onto
        // Dispatchers.IO.
        return mapDataRepoModelFlow.map { it.toList() }.flowOn(Dispatchers.IO)
    }

    /**
     * Returns the stored health config for the current user, or null. A config is returned only if
     * it exists, parses, and carries a dm equal to the current dev_model.
     */
    internal fun filterHealthConfig(): HealthConfigBean.DataBean? {
        // The uid is concatenated into a string because the LitePal where clause takes string
        // arguments. findFirst yields null when no row matches.
        val healthConfig = DataSupport.where("uid = ?", "" + UserConfig.getInstance().newUID)
            .findFirst(TB_health_config::class.java)
        var bean: HealthConfigBean.DataBean? = null
        if (healthConfig != null) {
            val configBean = JsonUtils.fromJson(healthConfig.config, HealthConfigBean.DataBean::class.java)
            // A config saved for another device model is ignored, so after a model switch this
            // returns null until a matching config is stored.
            if (configBean != null && configBean.dm == UserConfig.getInstance().dev_model) {
                bean = configBean
            }
        }
        return bean
    }

    /**
     * Re-evaluates every given row with EDIT and emits the results as one list. For types with an
     * EDIT path this refreshes the right text on the cached rows. Types 4, 10, 17, 18, 21, 22, 26,
     * 44 and unknown types come back as fresh objects instead.
     */
    fun getDynamicSetting(list: List<DeviceSettingModelDataInfo>): Flow<List<DeviceSettingModelDataInfo>> {
        return flow {
            emit(list.map { getDeviceSettingModelDataInfo(it.type, DeviceSetting.DeviceSettingStatus.EDIT) })
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Fills the cache with default ADD rows in dynamicModelArray order. Each build reads local, so
     * setDeviceSettingLocal must have run first.
     */
    private fun initAllModel() {
        for (item in dynamicModelArray) {
            modelMap[item] = getDeviceSettingModelDataInfo(item)
        }
    }

    /**
     * Recomputes the text from local and writes it onto the cached row, then returns that same
     * instance. A type missing from modelMap throws at the !!.
     */
    private fun changedRightText(type: Int): DeviceSettingModelDataInfo {
        val changedText = updateDeviceSetting(type, local)
        val d: DeviceSettingModelDataInfo = modelMap[type]!!
        d.rightText = changedText
        return d
    }

    /**
     * Runs one dispatch for a single type on Dispatchers.IO and emits the result. For toggle types
     * with a status other than ADD or EDIT this also flips and saves the setting. Since the flow
     * is cold, collecting it twice toggles twice.
     */
    fun setDynamicSettingChanged(
        type: Int,
        status: DeviceSetting.DeviceSettingStatus
    ): Flow<DeviceSettingModelDataInfo> {
        return flow {
            emit(getDeviceSettingModelDataInfo(type, status))
        }.flowOn(Dispatchers.IO)
    }


    /**
     * Central switch over setting type. ADD creates a row with icon, title, target activity (null
     * where no screen opens), current right text and, for most types, a choice value. EDIT, and
     * for most types any other status, refreshes the cached row through changedRightText. Only
     * types 0, 2, 3, 6, 9, 14, 24, 27, 32, 33, 41 and 49 treat a third status as a toggle: they
     * flip a Boolean on local and save it before refreshing.
     */
    internal fun getDeviceSettingModelDataInfo(
        type: Int,
        status: DeviceSetting.DeviceSettingStatus = DeviceSetting.DeviceSettingStatus.ADD
    ): DeviceSettingModelDataInfo {
        return when (type) {
            // These types get a bare row with showMore false whatever the status, so they never
            // touch local or modelMap.
            4, 10, 21, 22, 26 -> {
                return DeviceSettingModelDataInfo(type, showMore = false)
            }
            // The right text for this type depends on gestureTimeSelection and on the palming
            // gesture fields of local. Non-ADD statuses only refresh it; there is no toggle.
            1 -> {
                if (status == DeviceSetting.DeviceSettingStatus.ADD) {
                    return DeviceSettingModelDataInfo(
                        type,
                        ContextCompat.getDrawable(
                            Utils.getApp(),
                            R.mipmap.auto_palming_2x
                        ),
                        Utils.getApp()
                            .getString(R.string.device_module_setting_palming_gesture),
                        GestureActivity::class.java,
                        updateDeviceSetting(type, local),
                        choice = 8
                    )
                }
                return changedRightText(type)
            }
            // This row opens BloodOldsetActivity. updateDeviceSetting has no branch for 38, so its
            // right text stays empty.
            38 -> {
                if (status == DeviceSetting.DeviceSettingStatus.ADD) {
                    return DeviceSettingModelDataInfo(
                        type,
                        ContextCompat.getDrawable(Utils.getApp(), R.mipmap.auto_blood_3x),
                        getResourceString(R.string.device_module_setting_blood_pressure),
                        BloodOldsetActivity::class.java,
                        updateDeviceSetting(type, local),
                        choice = 7
                    )
                }
                return changedRightText(type)
            }
            // The right text comes from the auto heart status held by DeviceUtils and from
            // autoHeartTimeSelection, not from local.
            11 -> {
                if (status == DeviceSetting.DeviceSettingStatus.ADD) {
                    return DeviceSettingModelDataInfo(
                        type,
                        ContextCompat.getDrawable(Utils.getApp(), R.mipmap.auto_heart_2x),
                        getResourceString(R.string.device_module_setting_auto_heart),
                        AutoHeartActivity::class.java,
                        updateDeviceSetting(type, local),
                        choice = 14
                    )
                }
                return changedRightText(type)
            }
            12 -> {
                if (status == DeviceSetting.DeviceSettingStatus.ADD) {
                    return DeviceSettingModelDataInfo(
                        type,
                        ContextCompat.getDrawable(
                            Utils.getApp(),
                            R.mipmap.auto_vibration_2x
                        ),
                        getResourceString(R.string.device_module_setting_vibration),
                        VibrationSettingActivity::class.java,
                        updateDeviceSetting(type, local),
                        choice = 23
                    )
                }
                return changedRightText(type)
            }

            2 -> {
                if (status == DeviceSetting.DeviceSettingStatus.ADD) {
                    return DeviceSettingModelDataInfo(
                        type,
                        ContextCompat.getDrawable(
                            Utils.getApp(),
                            R.mipmap.unit_switch_2x
                        ),
                        getResourceString(R.string.unit_setting),
                        null,
                        updateDeviceSetting(type, local),
                        choice = 10
                    )
                } else if (status == DeviceSetting.DeviceSettingStatus.EDIT) {
                    return changedRightText(type)
                } else {
                    // A third status flips isUnit, where true shows unit_imperial and false shows
                    // unit_metric, then persists local before refreshing. A null isUnit throws at
                    // the !!.
                    local.isUnit = !local.isUnit!!
                    saveLocalDeviceSetting(local)
                    return changedRightText(type)
                }
            }

            7 -> {
                if (status == DeviceSetting.DeviceSettingStatus.ADD) {
                    return DeviceSettingModelDataInfo(
                        type,
                        ContextCompat.getDrawable(
                            Utils.getApp(),
                            R.mipmap.auto_language_2x
                        ),
                        getResourceString(R.string.device_module_setting_language),
                        LanguageActivity::class.java,
                        updateDeviceSetting(type, local),
                        choice = 12
                    )
                }
                return changedRightText(type)
            }

            // updateDeviceSetting has no branch for 36, so this row's right text is always empty.
            36 -> {
                if (status == DeviceSetting.DeviceSettingStatus.ADD) {
                    return DeviceSettingModelDataInfo(
                        type,
                        ContextCompat.getDrawable(
                            Utils.getApp(),
                            R.mipmap.icon_guide
                        ),
                        getResourceString(R.string.device_module_guide),
                        GuideActivity::class.java,
                        updateDeviceSetting(type, local),
                        choice = 19
                    )
                }
                return changedRightText(type)
            }

            // The toggle flips isDouble_touch_switch and saves it. updateDeviceSetting has no
            // branch for 32, so the row's right text stays empty even after a flip.
            32 -> {
                if (status == DeviceSetting.DeviceSettingStatus.ADD) {
                    return DeviceSettingModelDataInfo(
                        type,
                        ContextCompat.getDrawable(
                            Utils.getApp(),
                            R.mipmap.double_touch_3x
                        ),
                        getResourceString(R.string.device_module_setting_double_touch),
                        null,
                        updateDeviceSetting(type, local)
                    )
                } else if (status == DeviceSetting.DeviceSettingStatus.EDIT) {
                    return changedRightText(type)
                } else {
                    local.isDouble_touch_switch = !local.isDouble_touch_switch!!
                    saveLocalDeviceSetting(local)
                    return changedRightText(type)
                }
            }

            // A third status flips isWear_recognize_switch and persists local before the text is
            // refreshed.
            33 -> {
                if (status == DeviceSetting.DeviceSettingStatus.ADD) {
                    return DeviceSettingModelDataInfo(
                        type,
                        ContextCompat.getDrawable(
                            Utils.getApp(),
                            R.mipmap.wear_recognize_3x
                        ),
                        getResourceString(R.string.device_module_setting_wear_recognize),
                        null,
                        updateDeviceSetting(type, local)
                    )
                } else if (status == DeviceSetting.DeviceSettingStatus.EDIT) {
                    return changedRightText(type)
                } else {
                    local.isWear_recognize_switch = !local.isWear_recognize_switch!!
                    saveLocalDeviceSetting(local)
                    return changedRightText(type)
                }
            }


            // The right text is the welcome_text from local. Non-ADD statuses only refresh it;
            // there is no toggle for this type.
            35 -> {
                if (status == DeviceSetting.DeviceSettingStatus.ADD) {
                    return DeviceSettingModelDataInfo(
                        type,
                        ContextCompat.getDrawable(
                            Utils.getApp(),
                            R.mipmap.welcome_page3x
                        ),
                        getResourceString(R.string.device_module_setting_welcome_page),
                        null,
                        updateDeviceSetting(type, local),
                        choice = 20
                    )
                }
                return changedRightText(type)
            }

            3 -> {
                if (status == DeviceSetting.DeviceSettingStatus.ADD) {
                    String.format(getResourceString(R.string.device_module_time_format_24h), "24")
                    return DeviceSettingModelDataInfo(
                        type,
                        ContextCompat.getDrawable(Utils.getApp(), R.mipmap.auto_time_2x),
                        getResourceString(R.string.device_module_setting_time_format),
                        null,
                        updateDeviceSetting(type, local),
                        choice = 11
                    )
                } else if (status == DeviceSetting.DeviceSettingStatus.EDIT) {
                    return changedRightText(type)
                } else {
                    // A third status flips isTimeFormat. True renders the 12 variant of the
                    // time-format string and false the 24 variant.
                    local.isTimeFormat = !local.isTimeFormat!!
                    saveLocalDeviceSetting(local)
                    return changedRightText(type)
                }
            }

            27 -> {
                if (status == DeviceSetting.DeviceSettingStatus.ADD) {
                    return DeviceSettingModelDataInfo(
                        type,
                        ContextCompat.getDrawable(
                            Utils.getApp(),
                            R.mipmap.auto_wearing_2x
                        ),
                        getResourceString(R.string.device_module_setting_wearing_manager),
                        null,
                        updateDeviceSetting(type, local),
                        choice = 21
                    )
                } else if (status == DeviceSetting.DeviceSettingStatus.EDIT) {
                    return changedRightText(type)
                } else {
                    // A third status flips isWearingManager. True shows the right string and false
                    // the left string.
                    local.isWearingManager = !local.isWearingManager!!
                    saveLocalDeviceSetting(local)
                    return changedRightText(type)
                }
            }

            24 -> {
                if (status == DeviceSetting.DeviceSettingStatus.ADD) {
                    return DeviceSettingModelDataInfo(
                        type,
                        ContextCompat.getDrawable(
                            Utils.getApp(),
                            R.mipmap.auto_recognition_2x
                        ),
                        getResourceString(R.string.device_module_setting_auto_recognition),
                        null,
                        updateDeviceSetting(type, local),
                        choice = 22
                    )
                } else if (status == DeviceSetting.DeviceSettingStatus.EDIT) {
                    return changedRightText(type)
                } else {
                    // A third status flips isAutoRecognitionMotion. Type 10 reads the same flag,
                    // so its text changes too the next time it is evaluated.
                    local.isAutoRecognitionMotion = !local.isAutoRecognitionMotion!!
                    saveLocalDeviceSetting(local)
                    return changedRightText(type)
                }
            }

            // updateDeviceSetting has no branch for 34, so this row's right text is always empty.
            34 -> {
                if (status == DeviceSetting.DeviceSettingStatus.ADD) {
                    return DeviceSettingModelDataInfo(
                        type,
                        ContextCompat.getDrawable(Utils.getApp(), R.mipmap.led_3x),
                        getResourceString(R.string.device_module_setting_standard_hr),
                        null,
                        updateDeviceSetting(type, local)
                    )
                }
                return changedRightText(type)
            }



            41 -> {
                if (status == DeviceSetting.DeviceSettingStatus.ADD) {
                    return DeviceSettingModelDataInfo(
                        type,
                        ContextCompat.getDrawable(Utils.getApp(), R.mipmap.auto_af_2x),
                        getResourceString(R.string.device_module_setting_auto_af),
                        null,
                        updateDeviceSetting(type, local),
                        choice = 15
                    )
                } else if (status == DeviceSetting.DeviceSettingStatus.EDIT) {
                    return changedRightText(type)
                } else {
                    // A third status flips the 24 af switch and persists it. The text shows on or
                    // off from the same flag.
                    local.isIs24AfSwitch = !local.isIs24AfSwitch
                    saveLocalDeviceSetting(local)
                    return changedRightText(type)
                }
            }


            // The right text comes from the heart guidance status held by DeviceUtils, not from
            // local.
            13 -> {
                if (status == DeviceSetting.DeviceSettingStatus.ADD) {
                    return DeviceSettingModelDataInfo(
                        type,
                        ContextCompat.getDrawable(
                            Utils.getApp(),
                            R.mipmap.auto_hr_guidance_2x
                        ),
                        getResourceString(R.string.device_module_setting_heart_guidance),
                        HeartGuidanceActivity::class.java,
                        updateDeviceSetting(type, local),
                        choice = 16
                    )
                }
                return changedRightText(type)
            }

            20 -> {
                if (status == DeviceSetting.DeviceSettingStatus.ADD) {
                    return DeviceSettingModelDataInfo(
                        type,
                        ContextCompat.getDrawable(
                            Utils.getApp(),
                            R.mipmap.auto_firmware_2x
                        ),
                        getResourceString(R.string.device_module_setting_firmware_upgrade),
                        if (BluetoothOperation.isJlBle()) JLFirmwareUpgradeActivity::class.java else FirmwareUpgradeActivity::class.java,
                        updateDeviceSetting(type, local),
                        choice = 27
                    )
                }
                // Any non-ADD status saves local before refreshing, so even an EDIT of type 20
                // writes the settings through saveLocalDeviceSetting. The text itself comes from
                // the device info swversion, not from local.
                saveLocalDeviceSetting(local)
                return changedRightText(type)
            }

            49 -> {
                //温度单位转换
                if (status == DeviceSetting.DeviceSettingStatus.ADD) {
                    return DeviceSettingModelDataInfo(
                        type,
                        ContextCompat.getDrawable(
                            Utils.getApp(),
                            R.mipmap.auto_weather_2x
                        ),
                        getResourceString(R.string.device_module_setting_temperature_format),
                        null,
                        updateDeviceSetting(type, local),
                        choice = 17
                    )
                } else if (status == DeviceSetting.DeviceSettingStatus.EDIT) {
                    return changedRightText(type)
                } else {
                    // Temperature and weather units share one flag pair: flipping isTempFormat
                    // copies the new value into isWeatherFormat. Only the type 49 row is refreshed
                    // here; the type 14 row picks up the change the next time it is evaluated.
                    local.isTempFormat = !local.isTempFormat!!
                    //天气温度单位也要跟着变更
                    local.isWeatherFormat = local.isTempFormat!!
                    saveLocalDeviceSetting(local)
                    return changedRightText(type)
                }
            }

            14 -> {
                //温度单位转换
                if (status == DeviceSetting.DeviceSettingStatus.ADD) {
                    // The sixth positional argument is false when isJlBle() is true and true
                    // otherwise. The other branches of this type set isShow on the cached row to
                    // the same !isJlBle() value.
                    return if (BluetoothOperation.isJlBle()) {
                        DeviceSettingModelDataInfo(
                            type,
                            ContextCompat.getDrawable(Utils.getApp(), R.mipmap.auto_weather_2x),
                            getResourceString(R.string.device_module_setting_weather_format),
                            null,
                            updateDeviceSetting(type, local),
                            false,
                            17
                        )
                    } else {
                        DeviceSettingModelDataInfo(
                            type,
                            ContextCompat.getDrawable(Utils.getApp(), R.mipmap.auto_weather_2x),
                            getResourceString(R.string.device_module_setting_weather_format),
                            null,
                            updateDeviceSetting(type, local),
                            true,
                            17
                        )
                    }
                } else if (status == DeviceSetting.DeviceSettingStatus.EDIT) {
                    // isShow is re-read from isJlBle() on each EDIT, so the cached row follows the
                    // currently connected device family rather than the one present when the row
                    // was cached.
                    modelMap[type]!!.isShow = !BluetoothOperation.isJlBle()
                    return changedRightText(type)
                } else {
                    // Mirror of the type 49 toggle. It flips isWeatherFormat and copies the result
                    // into isTempFormat, so both rows report the same unit.
                    local.isWeatherFormat = !local.isWeatherFormat!!
                    local.isTempFormat = local.isWeatherFormat!!
                    //更新model状态
                    modelMap[type]!!.isShow = !BluetoothOperation.isJlBle()
                    saveLocalDeviceSetting(local)
                    return changedRightText(type)
                }
            }
            // The right text is bright_screen_light with a floor of 5, followed by the seconds
            // suffix.
            48 -> {
                if (status == DeviceSetting.DeviceSettingStatus.ADD) {
                    return DeviceSettingModelDataInfo(
                        type,
                        ContextCompat.getDrawable(
                            Utils.getApp(),
                            R.mipmap.bright_light
                        ),
                        getResourceString(R.string.device_module_app_background_light_time),
                        BrightScreenActivity::class.java,
                        updateDeviceSetting(type, local),
                        choice = 9
                    )
                }
                return changedRightText(type)
            }
            // The right text is a start-end range built from the backlight start and end times in
            // local.
            5 -> {
                if (status == DeviceSetting.DeviceSettingStatus.ADD) {
                    return DeviceSettingModelDataInfo(
                        type,
                        ContextCompat.getDrawable(
                            Utils.getApp(),
                            R.mipmap.auto_backlight_2x
                        ),
                        getResourceString(R.string.device_module_setting_back_light_time),
                        BackLightActivity::class.java,
                        updateDeviceSetting(type, local),
                        choice = 24
                    )
                }
                return changedRightText(type)
            }
            6 -> {
                if (status == DeviceSetting.DeviceSettingStatus.ADD) {
                    return DeviceSettingModelDataInfo(
                        type,
                        ContextCompat.getDrawable(Utils.getApp(), R.mipmap.auto_screen_2x),
                        getResourceString(R.string.device_module_setting_screen_color),
                        null,
                        updateDeviceSetting(type, local),
                        choice = 25
                    )
                } else if (status == DeviceSetting.DeviceSettingStatus.EDIT) {
                    return changedRightText(type)
                } else {
                    // A third status flips isScreenColor. True shows the white string and false
                    // the black string.
                    local.isScreenColor = !local.isScreenColor!!
                    saveLocalDeviceSetting(local)
                    return changedRightText(type)
                }
            }
            9 -> {
                if (status == DeviceSetting.DeviceSettingStatus.ADD) {
                    return DeviceSettingModelDataInfo(
                        type,
                        ContextCompat.getDrawable(Utils.getApp(), R.mipmap.auto_date_2x),
                        getResourceString(R.string.device_module_setting_date_format),
                        null,
                        updateDeviceSetting(type, local),
                        choice = 13
                    )
                } else if (status == DeviceSetting.DeviceSettingStatus.EDIT) {
                    return changedRightText(type)
                } else {
                    // A third status flips isDateFormat. True shows the day-first format string
                    // and false the month-first one.
                    local.isDateFormat = !local.isDateFormat!!
                    saveLocalDeviceSetting(local)
                    return changedRightText(type)
                }
            }
            // This row has no target activity. updateDeviceSetting has no branch for 55, so its
            // right text is always empty.
            55 -> {
                if (status == DeviceSetting.DeviceSettingStatus.ADD) {
                    return DeviceSettingModelDataInfo(
                        type,
                        ContextCompat.getDrawable(
                            Utils.getApp(),
                            R.mipmap.auto_vibration_2x
                        ),
                        getResourceString(R.string.find_device_txt),
                        null,
                        updateDeviceSetting(type, local)
                    )
                }
                return changedRightText(type)
            }

            17 -> {
                // A bare row like the group at the top of the switch, but each of these types
                // carries its own choice value.
                return DeviceSettingModelDataInfo(type, showMore = false, choice = 6)
            }

            18 -> {
                return DeviceSettingModelDataInfo(type, showMore = false, choice = 5)
            }

            44 -> {
                return DeviceSettingModelDataInfo(type, showMore = false, choice = 1)
            }

            0 -> {
                if (status == DeviceSetting.DeviceSettingStatus.ADD) {
                    return DeviceSettingModelDataInfo(
                        type,
                        ContextCompat.getDrawable(Utils.getApp(), R.mipmap.led_3x),
                        Utils.getApp().getString(R.string.device_module_setting_back_led),
                        null,
                        updateDeviceSetting(type, local),
                        choice = 26
                    )
                } else if (status == DeviceSetting.DeviceSettingStatus.EDIT) {
                    return changedRightText(type)
                } else {
                    // A third status flips isLed and persists it. The text shows on or off from
                    // that flag.
                    local.isLed = !local.isLed!!
                    saveLocalDeviceSetting(local)
                    return changedRightText(type)
                }
            }
            39 -> {
                // The flag is set before the status check, so any call for type 39, including an
                // ADD during initAllModel, makes later type 39 text show the time range while
                // no-disturb is on.
                isNoDisturbSelect = true
                //勿扰模式
                if (status == DeviceSetting.DeviceSettingStatus.ADD) {
                    return DeviceSettingModelDataInfo(
                        type, ContextCompat.getDrawable(
                            Utils.getApp(),
                            R.mipmap.no_disturb
                        ), Utils.getApp()
                            .getString(R.string.device_module_setting_no_disturb),
                        GestureActivity::class.java,
                        updateDeviceSetting(type, local),
                        choice = 18
                    )
                }
                return changedRightText(type)
            }


            else -> {
                // Types not listed get a default row with only the type set, and local is not
                // read.
                return DeviceSettingModelDataInfo(type)
            }
        }
    }


    /**
     * Resolves the string through the application context from Utils.getApp().
     */
    private fun getResourceString(resourceId: Int): String {
        return Utils.getApp().getString(resourceId)
    }


    /**
     * Persists the settings as JSON under one fixed key. The store is chosen by the first protocol
     * family that BluetoothOperation reports: Iv, then Mtk or MTK earphone, then Zg, then
     * ProtoBuf. If none matches, no JSON is written. The settings are then merged into the
     * DevicePref entry for the current user and model. A null argument returns at once.
     */
    fun saveLocalDeviceSetting(setting: DeviceSettingLocal?) {
        if (setting == null)
            return
        if (BluetoothOperation.isIv()) {
            DeviceBaseInfoSqlUtil.updateDeviceBaseInfo(
                ContextUtil.app,
                "com.pelmenex.Firmware_Message_Device_Setting_Other",
                JsonUtils.toJson(setting)
            )
        } else if (BluetoothOperation.isMtk() || BluetoothOperation.isMTKEarphone()) {
            Mtk_DeviceBaseInfoSqlUtil.updateDeviceBaseInfo(
                ContextUtil.app,
                "com.pelmenex.Firmware_Message_Device_Setting_Other",
                JsonUtils.toJson(setting)
            )
        } else if (BluetoothOperation.isZg()) {
            // For Zg in the healthy configuration, a false com.pelmenex_healthy_language flag
            // forces language to 1 on the passed object before it is serialized. The caller's
            // object, often local itself, therefore changes as well, and the type 7 text follows
            // it.
            if (AppConfigUtil.isHealthy() && !PrefUtil.getBoolean(
                    ContextUtil.app,
                    "com.pelmenex_healthy_language"
                )
            ) {
                setting.language = 1
            }
            ZGDataParsePresenter.updateZGBaseInfo(
                "com.pelmenex.Firmware_Message_Device_Setting_Other",
                JsonUtils.toJson(setting)
            )
        } else if (BluetoothOperation.isProtoBuf()) {
            PbDeviceInfoSqlUtil.updateDeviceBaseInfo(
                ContextUtil.app,
                "com.pelmenex.Firmware_Message_Device_Setting_Other",
                JsonUtils.toJson(setting)
            )
        }

        // The DevicePref lookup runs after every protocol branch, including when none matched. It
        // is keyed by ContextUtil.getLUID() and the model from DeviceUtils.getDeviceInfo().
        val dp: DevicePref? =
            DevicePrefBiz.getInstance().queryByUidModel(
                ContextUtil.getLUID(),
                DeviceUtils.getDeviceInfo().model
            )
        // An empty setting string and an empty parsed list both skip the merge and leave
        // DevicePref unchanged.
        if (dp != null && !TextUtils.isEmpty(dp.setting)) {
            val list: List<SettingDefault>? =
                JsonUtils.getListJson(dp.setting, SettingDefault::class.java)
            if (list != null && list.size > 0) {
                DevicePrefBiz.getInstance().updatePrefToLocal(list, setting, dp, null, null)
            }
        }

    }

    /**
     * Fetches the stored settings from DeviceUtils. A null result throws at the !!, so callers get
     * either a non-null value or an exception.
     */
    fun localDeviceSetting(): DeviceSettingLocal {
        return DeviceUtils.localDeviceSetting()!!
    }

    /**
     * Maps one setting type to the text on the right of its row, reading local or the DeviceUtils
     * stores. Types with no branch, such as 4, 12, 32, 34, 36, 38 or 55, return the empty string
     * the variable starts with.
     */
    private fun updateDeviceSetting(type: Int, local: DeviceSettingLocal): String {
        var deviceSetting = ""
        when (type) {
            7 -> {
                var sendLanguage = local.language
                // For ProtoBuf devices the stored language is first passed through
                // getSendProLanguageToDevice together with languageStatus, and the name is then
                // looked up for the converted value.
                if (BluetoothOperation.isProtoBuf()) {
                    sendLanguage = LanguageUtil.getSendProLanguageToDevice(sendLanguage, local.languageStatus)
                }
                val msg = LanguageUtil.getLanguageString(Utils.getApp(), sendLanguage)
                // A null name from LanguageUtil throws here.
                deviceSetting = msg!!
            }
            0 -> {
                deviceSetting = if (local.isLed!!) {
                    getResourceString(R.string.device_module_on)
                } else {
                    getResourceString(R.string.device_module_off)
                }
            }
            11 -> {
                //自动心率
                deviceSetting = if (autoHeartStatue().isHeart_switch) {
                    // With time selection on, the text is start-end from the two label arrays; for
                    // example, start 8 and end 20 give mTimeArr[8] and mTimeArr2[20] joined by a
                    // hyphen.
                    if (autoHeartTimeSelection) {
                        // An end value above 23 is saved back as 23 before formatting. Each
                        // autoHeartStatue() call fetches the status again from DeviceUtils instead
                        // of reusing ds. The start value is used without any clamp.
                        if (autoHeartStatue().heart_endTime > 23) {
                            val ds = DeviceUtils.autoHeartStatue()
                            ds.heart_endTime = 23
                            DeviceUtils.saveAutoHeartStatue(ds)
                        }
                        "${mTimeArr[autoHeartStatue().heart_startTime]}-${mTimeArr2[autoHeartStatue().heart_endTime]}"
                    } else {
                        getResourceString(R.string.device_module_on)
                    }
                } else {
                    getResourceString(R.string.device_module_off)
                }
            }
            2 -> {
                //单位
                deviceSetting = if (local.isUnit!!) {
                    getResourceString(R.string.unit_imperial)
                } else {
                    getResourceString(R.string.unit_metric)
                }
            }
            3 -> {
                //时制
                deviceSetting = if (local.isTimeFormat!!) {
                    // A true isTimeFormat feeds 12 into the shared time-format string, and false
                    // feeds 24.
                    java.lang.String.format(getResourceString(R.string.device_module_time_format_24h), "12")
                } else {
                    java.lang.String.format(getResourceString(R.string.device_module_time_format_24h), "24")
                }
            }
            9 -> {
                //日期
                deviceSetting = if (local.isDateFormat!!) {
                    getResourceString(R.string.device_module_date_format_day)
                } else {
                    getResourceString(R.string.device_module_date_format_month)
                }
            }
            // The welcome text is shown as stored. A null welcome_text throws at the !!.
            35 -> {
                //开机界面
                deviceSetting = local.welcome_text!!
            }
            24 -> {
                //运动识别
                deviceSetting = if (local.isAutoRecognitionMotion) {
                    getResourceString(R.string.device_module_on)
                } else {
                    getResourceString(R.string.device_module_off)
                }
            }
            1 -> {
                //抬腕手势
                deviceSetting = if (local.isPalmingGesture!!) {
                    // gestureTimeSelection chooses between the plain on string and the configured
                    // range.
                    if (!gestureTimeSelection) {
                        getResourceString(R.string.device_module_on)
                    } else {
                        val start = local.palmingGestureStart!!
                        val end = local.palmingGestureEnd!!
                        // Indices past the end of an array are clamped to its last entry; for
                        // example, with 24 labels a start of 30 becomes 23. The following modulo
                        // then leaves any non-negative clamped index unchanged.
                        val startIndex = if (start >= mTimeArr.size) mTimeArr.size - 1 else start
                        val endIndex = if (end >= mTimeArr2.size) {
                            mTimeArr2.size - 1
                        } else {
                            end
                        }
                        "${mTimeArr[startIndex % mTimeArr.size]}-${mTimeArr2[endIndex % mTimeArr2.size]}"
                    }
                } else {
                    getResourceString(R.string.device_module_off)
                }
            }
            39 -> {
                //勿扰模式
                deviceSetting = if (local.isNoDisturb!!) {
                    if (isNoDisturbSelect) {
                        val statrt = local.startNoDisturbTime!!
                        val end = local.endNoDisturbTime!!
                        // Applies the same clamping as the type 1 range to the no-disturb start
                        // and end times.
                        val startIndex = if (statrt >= mTimeArr.size) mTimeArr.size - 1 else statrt
                        val endIndex = if (end >= mTimeArr2.size) {
                            mTimeArr2.size - 1
                        } else {
                            end
                        }
                        "${mTimeArr[startIndex % mTimeArr.size]}-${mTimeArr2[endIndex % mTimeArr2.size]}"
                    } else {
                        getResourceString(R.string.device_module_on)
                    }
                } else {
                    getResourceString(R.string.device_module_off)
                }
            }
            6 -> {
                //屏幕颜色
                deviceSetting = if (local.isScreenColor!!) {
                    getResourceString(R.string.device_module_white)
                } else {
                    getResourceString(R.string.device_module_black)
                }
            }
            41 -> {
                //自动房颤总开关
                deviceSetting = if (local.isIs24AfSwitch!!) {
                    getResourceString(R.string.device_module_on)
                } else {
                    getResourceString(R.string.device_module_off)
                }
            }
            27 -> {
                //佩戴
                deviceSetting = if (local.isWearingManager!!) {
                    getResourceString(R.string.device_module_right)
                } else {
                    getResourceString(R.string.device_module_left)
                }
            }
            49 -> {
                //温度单位转换
                deviceSetting = if (local.isTempFormat!!) {
                    getResourceString(R.string.i6_fahrenheit)
                } else {
                    getResourceString(R.string.i6_centigrade)
                }
            }
            14 -> {
                //温度单位转换
                deviceSetting = if (local.isWeatherFormat!!) {
                    getResourceString(R.string.i6_fahrenheit)
                } else {
                    //攝氏度
                    getResourceString(R.string.i6_centigrade)
                }
            }
            48 -> {
                //app背光駐留時間
                val f = local.bright_screen_light
                // Stored values below 5 display as 5: a stored 3 shows as 5 plus the seconds
                // suffix, while 12 shows as 12.
                val s = if (f < 5) 5 else f
                deviceSetting = "$s${getResourceString(R.string.device_module_app_background_second)}"
            }
            10 -> {
                // Type 10 reads the same isAutoRecognitionMotion flag as type 24, although its
                // rows are built bare with showMore false.
                deviceSetting = if (local.isAutoRecognitionMotion!!) {
                    getResourceString(R.string.device_module_on)
                } else {
                    getResourceString(R.string.device_module_off)
                }
            }
            33 -> {
                deviceSetting =
                    if (local.isDouble_touch_switch!!) {
                        getResourceString(R.string.device_module_on)
                    } else {
                        getResourceString(R.string.device_module_off)
                    }
                deviceSetting = if (local.isWear_recognize_switch!!) {
                    getResourceString(R.string.device_module_on)
                } else {
                    getResourceString(R.string.device_module_off)
                }
            }
            20 -> {
                // The firmware text is the device's swversion, or empty when that is null.
                deviceSetting = if (DeviceUtils.getDeviceInfo().swversion != null) {
                    DeviceUtils.getDeviceInfo().swversion
                } else {
                    ""
                }
            }
            // With guidance on, the text is min-max, so 100 and 150 give 100-150. When guidance is
            // off the off string is shown.
            13 -> {
                //心率指導
                deviceSetting = if (heartGuidanceStatue().isHeart_guidance_switch) {
                    "${heartGuidanceStatue().minHeart}-${heartGuidanceStatue().maxHeart}"
                } else {
                    getResourceString(R.string.device_module_off)
                }
            }
            // The start and end wrap with a modulo over their own arrays instead of clamping; for
            // example, with 24 labels an end of 25 maps to index 1.
            5 -> {
                //背光時間
                deviceSetting = "${local.backLightStartTime?.let {
                    mTimeArr[it % mTimeArr.size]
                }}-${mTimeArr2[local.backLightEndTime!! % mTimeArr2.size]}"
            }
        }
        return deviceSetting
    }

    /**
     * Each read goes back to DeviceUtils, and nothing is cached here, so a status saved in between
     * is seen on the next call.
     */
    private fun autoHeartStatue(): AutoHeartStatue {
        return DeviceUtils.autoHeartStatue()
    }

    /**
     * Like autoHeartStatue, this reads the heart guidance status from DeviceUtils on every call.
     */
    private fun heartGuidanceStatue(): HeartGuidanceStatue {
        return DeviceUtils.heartGuidanceStatue()
    }


}
