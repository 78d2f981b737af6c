/*
 * Builds and refreshes the data cards and weather of a home screen, handing each result to
 * MainDataViewModel. Card work arrives as integers on detailSubject, from public methods and from
 * the health-config, sport and ad callbacks. One subscription turns each integer into a
 * MainViewData on an IO thread and delivers it on the main thread: -1 rebuilds every card, 200
 * rebuilds the ad card, and any other value rebuilds that one card type. cardItemMap records which
 * card types are currently on screen. needShowOneCard, backed by the health config last read in
 * getAllDataCard, decides whether a card without data still appears.
 */
package com.pelmenex.sport_module.Fragment.data.mvp

import android.content.Context
import android.text.TextUtils

import com.pelmenex.awlog.AwLog
import com.pelmenex.data_link.af.ModuleRouterRRIService
import com.pelmenex.data_link.apg.TB_apg_history
import com.pelmenex.data_link.apg.TB_ppg_index_table
import com.pelmenex.data_link.base.RetCode
import com.pelmenex.data_link.data.GlobalUserDataFetcher
import com.pelmenex.data_link.device.ModuleRouteDeviceInfoService
import com.pelmenex.data_link.ecg.ModuleRouterEcgService
import com.pelmenex.data_link.googlefit.GoogleFitUtility
import com.pelmenex.data_link.sport_data.ModuleRouteSportService
import com.pelmenex.data_link.temperature.ModuleDeviceTemperatureService
import com.pelmenex.data_link.user_pre.ModuleRouteUserInfoService
import com.pelmenex.data_link.user_pre.UserConfig
import com.pelmenex.data_link.utils.AppConfigUtil
import com.pelmenex.data_link.weight.ModuleRouteWeightService
import com.pelmenex.device_module.common.network.data.resp.HealthConfigBean
import com.pelmenex.device_module.common.sql.TB_spo2_data
import com.pelmenex.device_module.device_setting.configure.DeviceSettingsBiz
import com.pelmenex.device_module.device_setting.configure.DeviceUtils
import com.pelmenex.lib_common.date.DateUtil
import com.pelmenex.lib_common.toast.IvUtils
import com.pelmenex.sport_module.Fragment.data.model.MainViewData
import com.pelmenex.sport_module.R
import com.pelmenex.sport_module.model.DataHeartItem
import com.pelmenex.sport_module.model.DataMainItem
import com.pelmenex.sport_module.net.NetFactory
import com.pelmenex.sport_module.net.callback.MyCallback
import com.pelmenex.sport_module.net.response.AdActivityCode
import com.pelmenex.sport_module.pojo.Weather
import com.pelmenex.sport_module.pojo.data.TodayHeartItem
import com.pelmenex.sport_module.pojo.data.TodayStressItem
import com.pelmenex.sport_module.sql.TB_ad_url
import com.pelmenex.sport_module.sql.TB_girl_health

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

import java.util.LinkedHashMap

import org.litepal.crud.DataSupport

class MainDataViewModelImpl(val context: Context, private val dataViewModel: MainDataViewModel)
    : HealthConfigImpl.HealthModel, WeatherConfigImpl.WeatherCallback, SportItemNetImpl.SportItemLister {

    /**
     * Carries card requests: -1 for all cards, 200 for the ad card, anything else a single card
     * type. A PublishSubject only reaches subscribers present at emission time, and init
     * subscribes before any public method can push a value.
     */
    private val detailSubject: PublishSubject<Int> = PublishSubject.create()
    private val mainDataCardImpl = MainDataCardImpl(context)
    /**
     * Card types believed to be on screen. getOneDataCard reads it to tell the list whether a view
     * already exists, and getAllDataCard rewrites it on every full rebuild.
     */
    private val cardItemMap = LinkedHashMap<Int, Boolean>()
    private val weatherConfigImpl = WeatherConfigImpl(context)
    private val healthConfigImpl = HealthConfigImpl(context, this)
    private val sportItemNetImpl = SportItemNetImpl(this)

    /**
     * Last config from healthConfigImpl.filterHealthConfig, set in getAllDataCard. While it is
     * null, needShowFromHealth falls back to the device support flags.
     */
    private var healthConfigBean: HealthConfigBean.DataBean? = null


    /**
     * Set when healthConfigCallBack reports type -1 without a bean, and cleared whenever a bean
     * arrives, so callers can tell that a new request is needed.
     */
    var needAgainConfig = false


    /**
     * Time in milliseconds of the last ad request attempt; getPromotionsNetData skips calls made
     * within three minutes of it.
     */
    var adTime = 0L


    /**
     * Last user id seen by initModuleData. It starts at 0, so the first call with a non-zero id
     * counts as a user change.
     */
    private var mUid: Long = 0

    /**
     * Day string from the last initModuleData run that compared dates; it stays empty until the
     * first such run.
     */
    private var todayDate: String = ""

    private var isMetric = true

    init {
        // Types 0, 1, 2 and 15 count as shown from the start, so their first single-card refresh
        // reports hasView true.
        cardItemMap[0] = true
        cardItemMap[1] = true
        cardItemMap[2] = true
        cardItemMap[15] = true
        detailSubject
                .observeOn(Schedulers.io())
                .map {
                    // Runs on an IO thread because building cards reads the database and device
                    // services.
                    when (it) {
                        -1 -> getAllDataCard()
                        200 -> getAdDataCard()
                        else -> getOneDataCard(it)
                    }
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // Results whose dataType is -100 are not passed on to the view model.
                    if (it.dataType != -100) dataViewModel.refreshMainListView(it)
                }

        // Registers for weather results, which come back in onSuccess or onFail.
        weatherConfigImpl.setWeatherCallback(this)
    }

    /**
     * Rebuilds one card type. With no data and needShowOneCard false, the result is flagged for
     * deletion. Otherwise hasView is true when the type was already in cardItemMap. When the card
     * is new, hasView is false and the type is added, so the next refresh updates it in place. For
     * example, the first refresh of type 12 gives hasView false and the second gives true.
     */
    private fun getOneDataCard(healthType: Int): MainViewData {
        val dataList = mutableListOf<DataMainItem>()
        val oneCardData = mainDataCardImpl.getOneCardData(healthType)
        dataList.add(oneCardData)
        val viewData = MainViewData(oneCardData.dataType)
        viewData.dataMainList = dataList
        if (!oneCardData.hasData && !needShowOneCard(oneCardData.dataType)) {
            viewData.hasView = false
            viewData.delete = true
        } else {
            if (cardItemMap.containsKey(oneCardData.dataType)) {
                viewData.hasView = true
            } else {
                viewData.hasView = false
                cardItemMap[oneCardData.dataType] = true
            }
        }
        return viewData
    }

    /**
     * Wraps the ad items held by mainDataCardImpl under type 500, always reports the view as
     * existing, and marks 500 as shown.
     */
    private fun getAdDataCard(): MainViewData {
        val viewData = MainViewData(500)
        viewData.dataMainList = mainDataCardImpl.adData
        viewData.hasView = true
        cardItemMap[500] = true
        return viewData
    }

    /**
     * Full rebuild. It reloads the health config first so needShowOneCard sees current flags. It
     * then keeps every card with data and every data-less card that must still show, in
     * mainDataCardImpl's order, except that a data-less type 16 card goes to the front. Dropped
     * types are removed from cardItemMap, so a later single refresh treats them as new.
     */
    private fun getAllDataCard(): MainViewData {
        healthConfigBean = healthConfigImpl.filterHealthConfig()
        val viewData = MainViewData(-1)
        val allDataList = mainDataCardImpl.allCardData
        val tempList = mutableListOf<DataMainItem>()
        allDataList.forEach {
            if (it.hasData) {
                tempList.add(it)
                cardItemMap[it.dataType] = true
            } else {
                if (needShowOneCard(it.dataType)) {
                    if (it.dataType == 16) {
                        tempList.add(0, it)
                    } else {
                        tempList.add(it)
                    }
                    cardItemMap[it.dataType] = true
                } else {
                    cardItemMap.remove(it.dataType)
                }
            }
        }
        viewData.dataMainList = tempList
        return viewData
    }

    /**
     * Only starts the sport item network load; its result comes back through sportDataCallBack.
     */
    fun initCardView() {
        sportItemNetImpl.loadData()
    }



    /**
     * 是否需要展示这些卡片
     */
    private fun needShowOneCard(dataType: Int): Boolean {
        // Types 1, 2 and 500 always show. Unlisted types, including 0, 10 and 15, never show
        // without data. The others show when local records exist for the current uid or when the
        // device or health config allows them.
        return when (dataType) {
            1, 2 -> true
            // The weight card needs a scale MAC stored for the current user.
            3 -> ModuleRouteWeightService.getInstance().getScaleMac(UserConfig.getInstance().getNewUID()) != null
            4 -> needShowFromHealth(DeviceSettingsBiz.getInstance().supportSomeSetting(28), dataType)
            7 -> {
                val collection = ModuleRouterEcgService.getInstance().queryEcgDataByUid(UserConfig.getInstance().getNewUID())
                if (null != collection && !collection.isEmpty()) return true
                return needShowFromHealth(ModuleRouteDeviceInfoService.getInstance().supportSomeSetting(40), dataType)
            }// 再读取协议是否支持
            8 -> {
                val util = DateUtil()
                // The blood-pressure window runs from 2,592,000 seconds (86,400 × 30) before
                // util.unixTimestamp to one day after it.
                val startTime = util.unixTimestamp - 86400 * 30
                val endTime = util.unixTimestamp + 86400
                val allDataBlood = ModuleRouteSportService.getInstance().getAllDataBlood(UserConfig.getInstance().getNewUID(), startTime, endTime)
                if (null != allDataBlood && !allDataBlood.isEmpty()) return true
                return needShowFromHealth(ModuleRouteDeviceInfoService.getInstance().supportSomeSetting(40), dataType)
            }
            9 -> {
                if (ModuleRouterRRIService.getInstance().hasRRIData(UserConfig.getInstance().getNewUID())) return true
                return needShowFromHealth(ModuleRouteDeviceInfoService.getInstance().supportSomeSetting(41), dataType)
            }
            11 -> return needShowFromHealth(DeviceSettingsBiz.getInstance().supportSomeSetting(45), dataType)
            12 -> {
                val hasHisTemperatureData = ModuleDeviceTemperatureService.getInstance().hasHisTemperatureData(UserConfig.getInstance().getNewUID())
                val supportSomeSetting = ModuleRouteDeviceInfoService.getInstance().supportSomeSetting(49)
                // Temperature ignores the health config: either history or device support is
                // enough.
                return hasHisTemperatureData || supportSomeSetting
            }
            16 -> {
                val supportSomeSetting = ModuleRouteDeviceInfoService.getInstance().supportSomeSetting(53)
                val exist = DataSupport.isExist(TB_girl_health::class.java, "uid=?", UserConfig.getInstance().getNewUID().toString())
                // Like temperature, this card skips the health config; either device support or a
                // stored row for the uid shows it.
                return supportSomeSetting || exist
            }
            13 -> {
                if (DataSupport.isExist(TB_spo2_data::class.java, "uid=?", UserConfig.getInstance().getNewUID().toString())) return true
                return needShowFromHealth(ModuleRouteDeviceInfoService.getInstance().supportSomeSetting(43), dataType)
            }
            14 -> {
                // Counts only APG or PPG index rows newer than 2,592,000 seconds before now.
                // currentTimeMillis is divided by 1000 to compare in seconds. The health config is
                // not consulted.
                val apg = DataSupport.isExist(TB_apg_history::class.java, "uid=? and time_stamp>?", UserConfig.getInstance().getNewUID().toString(), (System.currentTimeMillis() / 1000 - 2592000).toString())
                val index = DataSupport.isExist(TB_ppg_index_table::class.java, "uid=? and time_stamp>?", UserConfig.getInstance().getNewUID().toString(), (System.currentTimeMillis() / 1000 - 2592000).toString())
                val config = ModuleRouteDeviceInfoService.getInstance().supportSomeSetting(50)
                return apg || index||config
            }
            500 -> true
            else -> false
        }
    }

    /**
     * Once a health config is loaded, its flag decides types 4, 7, 8, 9, 10, 11 and 13, and the
     * device support value is ignored. For example, spo2 = 0 hides card 13 even when setting 43 is
     * supported. Without a config, or for other types, isSupport is returned unchanged.
     */
    private fun needShowFromHealth(isSupport: Boolean, dataType: Int): Boolean {
        healthConfigBean ?: return isSupport
        return when (dataType) {
            4 -> healthConfigBean!!.hrv == 1
            13 -> healthConfigBean!!.spo2 == 1
            7 -> healthConfigBean!!.ecg == 1
            11 -> healthConfigBean!!.pressure == 1
            8 -> healthConfigBean!!.bp == 1
            9 -> healthConfigBean!!.af == 1
            10 -> healthConfigBean!!.mood == 1
            else -> isSupport
        }
    }


    fun syncDeviceData() {
        // The power getter is read and its value discarded before the sync starts.
        ModuleRouteDeviceInfoService.getInstance().power
        ModuleRouteDeviceInfoService.getInstance().syncDataInfo(true)
    }

    fun uploadTodayData2OtherApp() {
        // The Google Fit upload only runs when the stored connect status is 1, and the utility is
        // given the context before uploading.
        if (GlobalUserDataFetcher.getGoogleFitConnectStatus(context.applicationContext) == 1) {
            GoogleFitUtility.createInstance().initContext(context)
            GoogleFitUtility.createInstance().uploadTodayAllData()
        }

        //健康点击更新微信数据
        if (AppConfigUtil.isHealthy(context)) {
            ModuleRouteUserInfoService.getInstance().uploadWxQQStep(context)
        }
    }

    /**
     * Sends a single prebuilt item straight to the view model, bypassing detailSubject and
     * cardItemMap.
     */
    private fun refreshOneCardView(dataMainItem: DataMainItem) {
        val list = mutableListOf<DataMainItem>()
        list.add(dataMainItem)
        dataViewModel.refreshMainListView(dataMainItem.dataType, list)
    }


    /**
     * ---------------更新天气---------------------
     */

    fun getWeather() {
        // The result arrives asynchronously in onSuccess or onFail.
        weatherConfigImpl.startGetWeather()
    }

    /**
     * ---------------更新心率---------------------
     */

    fun getHeartData() {

        // The empty string only starts the chain: the card is built in map on an IO thread and
        // delivered on the main thread.
        Observable.just("")
                .observeOn(Schedulers.io())
                .map {
                    val item = TodayHeartItem()
                    // Type 2 card rebuilt from today's heart data. The title comes from
                    // sport_module_heart_rate.
                    val dataMainItem = DataHeartItem(context.getString(R.string.sport_module_heart_rate), R.drawable.home_heart_icon, 2, 3)
                    dataMainItem.syncTime = item.lastTime
                    dataMainItem.y_titles.addAll(item.y_titles)
                    dataMainItem.datas.addAll(item.datas)
                    dataMainItem.showContent = item.lastHeart.toString()
                    dataMainItem
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    refreshOneCardView(it)
                }
    }

    /**
     * ---------------更新压力---------------------
     */

    fun getStressData() {

        Observable.just("")
                .observeOn(Schedulers.io())
                .map {
                    val item = TodayStressItem()
                    // Type 11 card. When today has no fatigue record, it is still sent with its
                    // default time and content.
                    val dataMainItem = DataMainItem(context.getString(R.string.sport_module_stress_activity), R.drawable.home_stress_icon2, 11, 1)
                    if (item.fatigue != null) {
                        dataMainItem.syncTime = item.fatigue.measuretime
                        dataMainItem.showContent = item.fatigue.value.toString()
                    }
                    dataMainItem
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    refreshOneCardView(it)
                }
    }

    fun updateHomeContentDetailData(dataType: Int) {
        // -1 rebuilds all cards, 200 the ad card, and any other value that one card type.
        detailSubject.onNext(dataType)
    }

    /**
     * -------------------网络更新天气数据---------------------
     */
    override fun onSuccess(weather: Weather?) {
        weather?.let {
            // Null weather and a temperature of -1000 are not shown.
            if (it.temp != -1000) {
                dataViewModel.refreshMainWeatherView(it)
            }
        }

    }

    override fun onFail(code: Int) {}


    /**
     * 更新健康卡片设置
     */
    fun getHealthConfig(model: String) {
        healthConfigImpl.getHealthConfigFromNet(model)
    }

    override fun healthConfigCallBack(bean: HealthConfigBean?, type: Int) {
        // Type -1 marks that the config must be requested again. A null bean stops here with the
        // flag still set, while any non-null bean clears it, even with type -1.
        if (type == -1) {
            needAgainConfig = true
        }

        bean ?: return
        needAgainConfig = false
        Observable.just(bean)
                .observeOn(Schedulers.io())
                .map {
                    var dataBean: HealthConfigBean.DataBean? = null
                    // Uses the first server entry and saves it; with a null or empty list it falls
                    // back to the locally filtered config.
                    if (bean.data != null && bean.data.size != 0) {
                        dataBean = bean.data[0]
                        //保存健康信息
                        healthConfigImpl.saveToConfig(dataBean)
                    } else {
                        dataBean = healthConfigImpl.filterHealthConfig()
                    }
                    if (dataBean != null) {
                        DeviceUtils.getDeviceInfo().model
                        // Only a non-null config pushes the show flag to the device service and
                        // triggers a full rebuild via -1 on the main thread.
                        ModuleRouteDeviceInfoService.getInstance().setHealthConfig(healthConfigImpl.isShowHealthConfig(dataBean))
                        return@map true
                    }
                    return@map false
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (it) {
                        detailSubject.onNext(-1)
                    }
                }, {
                    // Errors from the IO step are only logged.
                    AwLog.i("GuanFengJun", "getHealthConfig error")
                })
    }

    override fun sportDataCallBack() {
        // Sport items loaded by initCardView refresh card type 15.
        updateHomeContentDetailData(15)
    }


    /**
     * ---------------------网络更新广告数据---------------------
     */

    fun getPromotionsNetData() {

        // Skipped in the healthy app config.
        if (AppConfigUtil.isHealthy()) return

        // Returns if less than 180,000 ms (three minutes) have passed since adTime.
        if (System.currentTimeMillis() - adTime < 3 * 60 * 1000) return

        val deviceInfo = ModuleRouteDeviceInfoService.getInstance().deviceInfo
        val dev_modle = deviceInfo.dev_modle
        if (dev_modle == null || dev_modle.isEmpty()) return

        // adTime is set before the request, so a failed request or a missing serial code still
        // starts the three-minute wait.
        adTime = System.currentTimeMillis()
        val snCode = deviceInfo.snCode

        // Without a serial code, no request is made and the ad card is rebuilt from what
        // mainDataCardImpl already holds.
        if (snCode == null || snCode.isEmpty()) {
            updateHomeContentDetailData(200)
            return
        }

        // The response body is not read: success just rebuilds the ad card from mainDataCardImpl,
        // and failure is ignored.
        NetFactory.getInstance().getClient(object : MyCallback<AdActivityCode>() {
            override fun onSuccess(t: AdActivityCode) {
                updateHomeContentDetailData(200)
            }
            override fun onFail(e: Throwable) {
            }
        }).getAdNetData(snCode, IvUtils.getCountryCode1())

    }


    /**
     * 刷新广告下次显示时间
     */
    fun changeAdTbShowTime(adId: Int) {
        Observable.just(adId.toString())
                .observeOn(Schedulers.io())
                .map {
                    // Looks up the first ad row with this id; if none exists, nothing is written.
                    val findFirst = DataSupport.where("ad_id=?", it).findFirst(TB_ad_url::class.java)
                    findFirst?.let {
                        // The next show time is DateUtil().zeroTime plus 86,400 seconds.
                        findFirst.show_time = DateUtil().zeroTime + 24 * 3600
                        findFirst.update(findFirst.id.toLong())
                    }
                    // Always emits true, and the subscriber ignores it.
                    true


                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {

                }
    }

    /**
     * 广告上传点击数
     */
    fun uploadAdClick(adId: Int) {
        AwLog.i("GuanFengJun", "广告已经点击上传了")
        // A successful upload rebuilds the ad card; failure is ignored.
        NetFactory.getInstance().getClient(object : MyCallback<RetCode>() {
            override fun onSuccess(t: RetCode) {
                updateHomeContentDetailData(200)
            }
            override fun onFail(e: Throwable) {
            }
        }).uploadAdClick(adId)
    }


    /**
     * True only for CS201, CS20X, ENW3, FREEFIT and C143; any other value, including null, gives
     * false.
     */
    private fun isNeedToSendHealthConfig(model:String?):Boolean{


        if (model == "CS201" || model == "CS20X"){
            return true
        }

        if (model == "ENW3"){
            return true
        }

        if (model == "FREEFIT"){
            return true
        }
        
        if (model == "C143"){
            return true
        }
        
        return false

    }



    /**
     * 初始化每个modules的数据
     */
    fun initModuleData() {

        Observable.just("")
                .observeOn(Schedulers.io())
                .map {

                    // Called on every run, even when the uid-change branch then ignores its
                    // result.
                    val initType = UserConfig.getInstance().initInfoFromOtherModule()

                    // A user change takes precedence and leads to a full rebuild.
                    if (mUid != UserConfig.getInstance().newUID) {

                        mUid = UserConfig.getInstance().newUID
                        "change-uid"

                    } else {

                        val y_M_D = DateUtil().y_M_D

                        // On the same day, or the first comparison, initType picks the cards: 3
                        // refreshes 0, 15 and 3, values 5 to 8 rebuild everything, and unknown
                        // values do nothing. A new day always rebuilds everything.
                        if (TextUtils.isEmpty(todayDate) || todayDate.equals(y_M_D, true)) {
                            todayDate = y_M_D
                            when (initType) {
                                3 -> "step-sport-weight"
                                2 -> "sport-weight"
                                1 -> "step"
                                4 -> "temperature"
                                5, 6, 7, 8 -> "change-all"
                                else -> "none"
                            }
                        } else {
                            todayDate = y_M_D
                            "change-all"
                        }

                    }
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // Runs on the main thread; every branch goes through detailSubject, so the
                    // card work itself still happens on IO.
                    when (it) {
                        "change-all" -> updateHomeContentDetailData(-1)
                        "change-uid" -> updateHomeContentDetailData(-1)
                        "sport-weight" -> {
                            updateHomeContentDetailData(15)
                            updateHomeContentDetailData(3)
                        }
                        "step" -> updateHomeContentDetailData(0)
                        "temperature" -> updateHomeContentDetailData(12)
                        "step-sport-weight" -> {
                            updateHomeContentDetailData(0)
                            updateHomeContentDetailData(15)
                            updateHomeContentDetailData(3)
                        }
                    }
                }

    }



    fun onDestroy() {

    }

}
