/*
 * Drives the sport module's home data screen: an activity-ring header, a cover flow of sport
 * statistics, a flexible grid of health and promotion cards, a weather badge and a slide-up panel
 * for starting GPS workouts. onCreateView builds the views and placeholder data. initEvent, run
 * from onViewCreated, registers with EventBus, creates the MainDataViewModel and
 * MainDataViewModelImpl pair, and subscribes to the card and weather subjects before asking for
 * cards. Card emissions are routed by dataType to the step header, the sport header or
 * DataMainAdapter. EventBus events from the sync and device layers trigger resyncs, card refreshes
 * and status tips shown through MainSyncAndAgps.
 */
package com.pelmenex.sport_module.Fragment.data

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider

import com.app.hubert.guide.NewbieGuide
import com.app.hubert.guide.model.GuidePage
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.flexbox.FlexboxLayoutManager
import com.pelmenex.awlog.AwLog
import com.pelmenex.data_link.device.ModuleRouteDeviceInfoService
import com.pelmenex.data_link.eventbus.AgpsEvent
import com.pelmenex.data_link.eventbus.DevicePageSwitch
import com.pelmenex.data_link.eventbus.HaveGetModelEvent
import com.pelmenex.data_link.eventbus.HealthDataEventBus
import com.pelmenex.data_link.eventbus.StartSyncDataEvent
import com.pelmenex.data_link.eventbus.SyncDataEvent
import com.pelmenex.data_link.user_pre.UserConfig
import com.pelmenex.device_module.common.Bluetooth.receiver.iv.bean.CurrData_0x29
import com.pelmenex.lib_common.DensityUtil
import com.pelmenex.lib_common.base.BaseFragment
import com.pelmenex.lib_common.toast.ToastUtils
import com.pelmenex.lib_common.utils.WindowUtil
import com.pelmenex.lib_common.views.SlideUpLayout
import com.pelmenex.sport_module.Fragment.data.model.MainViewData
import com.pelmenex.sport_module.Fragment.data.mvp.MainDataViewModel
import com.pelmenex.sport_module.Fragment.data.mvp.MainDataViewModelImpl
import com.pelmenex.sport_module.Fragment.data.mvp.MainSyncAndAgps
import com.pelmenex.sport_module.R
import com.pelmenex.sport_module.databinding.SportModuleDataMainBinding
import com.pelmenex.sport_module.gps.activity.GpsTargetActivity
import com.pelmenex.sport_module.gps.activity.SportDetailActivity
import com.pelmenex.sport_module.model.DataMainItem
import com.pelmenex.sport_module.model.DataSportItem
import com.pelmenex.sport_module.model.DataStepItem
import com.pelmenex.sport_module.pojo.Weather
import com.pelmenex.sport_module.pojo.data.HistoryRideTraningItem
import com.pelmenex.sport_module.pojo.data.StatisticsSportImpl
import com.pelmenex.sport_module.service.IntentSendUtils
import com.pelmenex.sport_module.sport.SportColorInfo
import com.pelmenex.sport_module.sport.SportColorType
import com.pelmenex.sport_module.sql.TB_girl_health
import com.pelmenex.sport_module.ui.active.ActiveActivityV2
import com.pelmenex.sport_module.ui.af.AfActivity
import com.pelmenex.sport_module.ui.apg.ApgActivity
import com.pelmenex.sport_module.ui.blood.BloodShowActivity
import com.pelmenex.sport_module.ui.body_temperature.BodyTemperatureActivity
import com.pelmenex.sport_module.ui.ecg.EcgActivity1
import com.pelmenex.sport_module.ui.fatigue.FatigueActivity
import com.pelmenex.sport_module.ui.girl_health.GirlHealthActivity
import com.pelmenex.sport_module.ui.girl_health.GirlHealthSettingSettingActivity
import com.pelmenex.sport_module.ui.heart.HeartActivityV2
import com.pelmenex.sport_module.ui.sleep.SleepShowActivity
import com.pelmenex.sport_module.ui.spo2.Spo2Activity
import com.pelmenex.sport_module.ui.stress.StressActivity
import com.pelmenex.sport_module.ui.weight.WeightShowActivity
import com.pelmenex.sport_module.view.SpaceItemDecoration
import com.uber.autodispose.AutoDispose

import io.reactivex.android.schedulers.AndroidSchedulers

import java.util.ArrayList

import kotlin.math.roundToInt

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.litepal.crud.DataSupport

/**
 * Hosts the home data screen and receives the slide-up panel's expand and collapse callbacks
 * through SlideLayoutListener; the EventBus subscriber methods below run on the main thread while
 * the fragment is registered, which is between onViewCreated and onDestroyView.
 */
class MainDataFragment : BaseFragment(), SlideUpLayout.SlideLayoutListener {

    private var mUid: Long = 0
    private lateinit var binding: SportModuleDataMainBinding
    /**
     * Set when the sport detail screen is opened from the cover flow, so the next onResume
     * refreshes the sport card once and then clears the flag.
     */
    private var hasEnterSportActivity = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding must be assigned first, because initView, addViewClick and later initEvent
        // all read views from it.
        binding = SportModuleDataMainBinding.inflate(layoutInflater)
        binding.SlideUpLayout.setListener(this)
        // Top padding equal to the status bar height keeps the content from being drawn under the
        // status bar.
        binding.root.setPadding(0, WindowUtil.getStatusBarHeight(), 0, 0)
        initView()
        addViewClick()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Event wiring waits until the view exists because initEvent reads binding views and calls
        // requireContext.
        initEvent()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // This pairs with the register call in initEvent; greenrobot EventBus throws if the same
        // subscriber registers twice, so a recreated view relies on this unregister having run.
        EventBus.getDefault().unregister(this);
    }

    private lateinit var mainSyncAndAgps: MainSyncAndAgps

    private lateinit var mainViewModelImpl: MainDataViewModelImpl
    private lateinit var mainViewModel: MainDataViewModel


    /**
     * Main-looper handler that is passed to MainSyncAndAgps and also used here to post the delayed
     * first download.
     */
    private val mHandler = Handler(Looper.getMainLooper())

    fun initEvent() {
        EventBus.getDefault().register(this)
        // NewInstanceFactory builds MainDataViewModel with its no-argument constructor, scoped to
        // this fragment.
        mainViewModel =
            ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(MainDataViewModel::class.java)
        // MainSyncAndAgps owns the error tip and sync text views and renders the sync and AGPS
        // status messages requested by the handlers below.
        mainSyncAndAgps = MainSyncAndAgps(binding.mainErrorTip, binding.mainSyncTxt, mHandler)
        val mCxt = requireContext()
        mainViewModelImpl = MainDataViewModelImpl(mCxt, mainViewModel)
        // Both subscriptions are attached before initCardView runs, so the fragment is already
        // listening when the view model starts producing card data.
        initCardSubscribe()
        initWeatherSubscribe()
        mainViewModelImpl.initCardView()


        // A pull-to-refresh only schedules finishRefresh; the device sync itself starts two
        // seconds later inside it.
        binding.mainRefreshLayout.setOnRefreshListener {
            // 回调操作
            finishRefresh()
        }

        mHandler.postDelayed({
            //模仿new的下拉刷新。 在4秒后主动下载数据
            AwLog.i("AlexDoe", "重新下载数据了-->")
            // The delayed runnable can fire after the fragment has been removed, so isAdded gates
            // the calls that need a context.
            if (isAdded){
                IntentSendUtils.sendDownloadAllData(context)
                IntentSendUtils.sendUploadAllData(context)
            }
        }, 4 * 1000)

        // Two guide overlays are shown in order: the first is a full-screen layout, and the second
        // highlights the slide-up bar. With setEverywhereCancelable(false), a tap outside does not
        // dismiss a page; the id passed with each layout is the view meant to advance it.
        NewbieGuide.with(this)
            .setLabel("page")
            .addGuidePage(
                GuidePage.newInstance().setLayoutRes(R.layout.sport_module_main_guide_view1, R.id.mainDataGuide1Btn)
                    .setEverywhereCancelable(false)
                    .setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.sport_module_b9121213))

            )
            .addGuidePage(
                GuidePage.newInstance()
                    .addHighLight(binding.SlideUpLayoutBar)
                    .setLayoutRes(R.layout.sport_module_main_guide_view2, R.id.mainDataGuide2Btn)
                    .setEverywhereCancelable(false)
                    .setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.sport_module_b9121213))
            )
            .show()

    }

    /**
     * Keeps the refresh spinner for two seconds, then closes it and starts the device sync; the
     * runnable is posted on the refresh layout, so it runs on the main thread.
     */
    private fun finishRefresh(){
        binding.mainRefreshLayout.postDelayed(
            Runnable {
                binding.mainRefreshLayout.finishRefresh()
                syncDeviceDataEvent()
            }, 2 * 1000
        )
    }

    /**
     * Three outcomes from the device service state: with no wrist connected, the no-device tip is
     * shown; when connected with isSyncDataInfo false, the tip switches to syncing and the view
     * model syncs; otherwise only a toast is shown.
     */
    private fun syncDeviceDataEvent() {
        if (!ModuleRouteDeviceInfoService.getInstance().isWristConnected) {
            mainSyncAndAgps.showNoClientDevice()
        } else if (!ModuleRouteDeviceInfoService.getInstance().isSyncDataInfo) {
            mainSyncAndAgps.beginSync()
            mainViewModelImpl.syncDeviceData()

        } else {
            ToastUtils.showShortToast(getString(R.string.sport_module_activity_bp_27))
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAgpsSync(event: AgpsEvent) {
        // AGPS progress events are handed straight to MainSyncAndAgps, which decides what to
        // display.
        mainSyncAndAgps.showAgpsingTips(event)

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onStartSync(event: StartSyncDataEvent) {
        // Only events that allow a sync show the start tip; all others are ignored here.
        if (event.isCanSync) {
            mainSyncAndAgps.showBeginSyncTips()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(events: SyncDataEvent) {
        // Ignores sync events that arrive after the fragment is detached, since the code below
        // touches the view model and views.
        if (isDetached) {
            return
        }
        // When a sync stops, -1 requests the whole-list card refresh that initCardSubscribe
        // handles as a complete card set. Weather is then refetched and today's data is pushed to
        // other apps.
        if (events.isStop) {
            mainViewModelImpl.updateHomeContentDetailData(-1)

            mainViewModelImpl.getWeather()
            mainViewModelImpl.uploadTodayData2OtherApp()
        }
        // The tip is updated for every sync event, whether or not it marks the stop.
        mainSyncAndAgps.showSyncingTips(events)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: HaveGetModelEvent) {
        val model = event.model
        // Fires once the device model is known; the view model fetches the health configuration
        // for that model.
        mainViewModelImpl.getHealthConfig(model)

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun healthDataUpdate(healthDataEventBus: HealthDataEventBus) {
        // The type is the same dataType code that initCardSubscribe routes; for example, onResume
        // passes 15 to refresh the sport card.
        mainViewModelImpl.updateHomeContentDetailData(healthDataEventBus.type)
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun switchPage(devicePageSwitch: DevicePageSwitch) {
        devicePageSwitch.action == "DevicePageSwitch.Device_Top_Unbind_Device"
    }


    private fun addViewClick() {
        //跑步
        binding.slideContentLayout.dataSportItemRunImg.setOnClickListener {
            goGpsActivity(0)
        }

        //骑车
        binding.slideContentLayout.dataSportItemBikeImg.setOnClickListener {
            goGpsActivity(1)
        }

        binding.slideContentLayout.dataSportItemWalkImg.setOnClickListener {
            goGpsActivity(2)
        }

    }

    /**
     * The type reaches GpsTargetActivity as the sport_type extra: 0, 1 or 2 from the three panel
     * buttons. The panel is then collapsed, and its title background is set directly to the
     * collapsed drawable, the same one onSlideLayoutListener(false) uses.
     */
    private fun goGpsActivity(type: Int) {
        val intent = Intent(mContext, GpsTargetActivity::class.java)
        intent.putExtra("sport_type", type)
        context?.startActivity(intent)
        binding.SlideUpLayout.putAwayView()
        binding.slideChangeTitleView.setBackgroundResource(R.drawable.sport_module_data_sport_down_centre_bg)
    }

    /**
     * Keeps the title tab background in step with the panel: the up drawable while expanded and
     * the down drawable while collapsed.
     */
    override fun onSlideLayoutListener(isUp: Boolean) {
        if (isUp) {
            binding.slideChangeTitleView.setBackgroundResource(R.drawable.sport_module_data_sport_up_centre_bg)
        } else {
            binding.slideChangeTitleView.setBackgroundResource(R.drawable.sport_module_data_sport_down_centre_bg)

        }
    }

    /**
     * This same list instance is handed to DataMainAdapter in initView, and the item click handler
     * indexes it by adapter position, so it has to hold what the adapter shows.
     */
    private var sportMainList: MutableList<DataMainItem> = mutableListOf()
    private lateinit var sportMainAdapter: DataMainAdapter
    private lateinit var dataSportAdapter: DataSportAdapter
    /**
     * Replaced on every showSportView call; the cover-flow selection listener re-renders from
     * whichever item was stored last.
     */
    private lateinit var dataSportItem: DataSportItem


    /**
     * initAdapterData runs first so both headers have placeholder content. The card grid then gets
     * 4 dp spacing and a Flexbox layout manager that wraps cards into rows.
     */
    private fun initView() {

        binding.mainSportWeatherTxt.visibility = View.INVISIBLE
        binding.mainSportWeatherImg.visibility = View.INVISIBLE
        initAdapterData()

        val dis = DensityUtil.dip2px(context, 4f)
        binding.mainDataRecycler.addItemDecoration(SpaceItemDecoration(dis))


        val layoutManager = FlexboxLayoutManager(requireContext())
        binding.mainDataRecycler.setLayoutManager(layoutManager)

        //屏蔽item更新动画
        if (binding.mainDataRecycler.getItemAnimator() != null) {
            binding.mainDataRecycler.getItemAnimator()?.setAddDuration(0)
        }
        if (binding.mainDataRecycler.getItemAnimator() != null) {
            binding.mainDataRecycler.getItemAnimator()?.setChangeDuration(0)
        }
        if (binding.mainDataRecycler.getItemAnimator() != null) {
            binding.mainDataRecycler.getItemAnimator()?.setMoveDuration(0)
        }
        if (binding.mainDataRecycler.getItemAnimator() != null) {
            binding.mainDataRecycler.getItemAnimator()?.setRemoveDuration(0)
        }
        // The usable row width is the screen width minus 12 dp of margin and four 4 dp gaps. For
        // example, a 1080 px screen at density 3 gives 1080 - 36 - 48 = 996 px, and the 126 dp
        // card height becomes 378 px.
        val nowWidth = DensityUtil.getScreenWidth(context) - DensityUtil.dip2px(context, 12f) - dis * 4
        val mHeight = DensityUtil.dip2px(context, 126f)

        sportMainAdapter = DataMainAdapter(sportMainList, nowWidth, mHeight, dis)

        binding.mainDataRecycler.setAdapter(sportMainAdapter)

        sportMainAdapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {

                // The bounds check stops a stale position, such as a click during a list update,
                // from indexing past the end of sportMainList.
                if (position >= 0 && position < sportMainList.size) {

                    // uiType 6 is a promotion card
                    if (sportMainList[position].getUiType() == 6) {
                        mainViewModelImpl.uploadAdClick(sportMainList[position].imgId)
                        // showContent is parsed as a URI and opened with ACTION_VIEW; a parse
                        // failure or a missing handler throws, the exception is caught and
                        // printed, and the tap then does nothing else.
                        try {
                            val uri = Uri.parse(sportMainList[position].showContent)
                            startActivity(Intent(Intent.ACTION_VIEW, uri))
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    } else {
                        // Every other card opens the detail screen chosen by its dataType in
                        // goDetailActivity.
                        goDetailActivity(sportMainList[position].dataType)
                    }
                }

            }
        })


        sportMainAdapter.setDataMainItemClickLister(object : DataMainAdapter.DataMainItemClickLister {
            // Closing a promotion card reports its ad id to the view model through
            // changeAdTbShowTime.
            override fun onAdRemoveLister(adId: Int) {
                mainViewModelImpl.changeAdTbShowTime(adId)
            }

            override fun onAdCLickLister(adId: Int) {

            }

        })

        // Tapping the ring header opens the same activity screen as card dataType 0.
        binding.mainStepView.setOnClickListener {
            startActivity(Intent(context, ActiveActivityV2::class.java))
        }


    }

    /**
     * Builds header data with zero values so the rings and the sport cover flow render before real
     * data arrives; later showStepView and showSportView calls overwrite it.
     */
    private fun initAdapterData() {
        val dataStepItem = DataStepItem("step", R.drawable.good_sleep_icon, 0, 0)

        // A calorie goal of zero or below falls back to 200, so the calorie ring always has a
        // positive target; for example, a configured goal of 0 gives a ring out of 200.
        val target_cal = if (UserConfig.getInstance().target_cal <= 0) 200f else UserConfig.getInstance().target_cal

        val list: MutableList<SportColorInfo> = ArrayList()
        // The order of this list is what showStepView relies on: index 0 is walk, 1 is stand, 2 is
        // calories and 3 is either outdoor or active.
        list.add(SportColorInfo(UserConfig.getInstance().target_step.toFloat(), dataStepItem.steps.toFloat(), 0f, SportColorType.Walk))
        // The stand ring's target is fixed at 12.
        list.add(SportColorInfo(12f, dataStepItem.standHour.toFloat(), 0f, SportColorType.Stand))
        list.add(SportColorInfo(target_cal.toFloat(), dataStepItem.calorie.toFloat(), 0f, SportColorType.Calories))
        // An outdoor time above zero replaces the active ring with an outdoor ring that targets
        // 120 (60 × 2) and uses the outdoor icon. Otherwise the active ring targets 30 and uses
        // the time icon.
        if (dataStepItem.getOutdoorTime() > 0) {
            list.add(SportColorInfo(60f * 2, dataStepItem.getOutdoorTime().toFloat(), 0f, SportColorType.Outdoor, R.mipmap.sport_outdoor))
        } else {
            list.add(SportColorInfo(30f, dataStepItem.activeTime.toFloat(), 0f, SportColorType.Active, R.mipmap.sport_time))
        }

        dataStepItem.datas.addAll(list)
        dataStepItem.setHasData(true)
        // The list has exactly four entries here, so showStepView's size check passes and the
        // placeholder rings are drawn.
        showStepView(dataStepItem)

        dataSportItem = DataSportItem(requireContext().getString(R.string.sport), R.drawable.home_sport_icon, 15, 4)
        val statisticsSportImpl = StatisticsSportImpl()
        binding.mainSportView.mainSportTitleImg.alpha = 0.7f
        // Sport statistics are returned directly by StatisticsSportImpl, and the cover-flow
        // adapter is built on that same list.
        val historyRideTraningItems = statisticsSportImpl.getHistoryItems(false)

        dataSportItem.sportStatistics = historyRideTraningItems
        dataSportItem.setHasData(true)
        val data = dataSportItem.sportStatistics
        dataSportAdapter = DataSportAdapter(data)

        binding.mainSportView.mainSportImgRecycler.setAdapter(dataSportAdapter)

        // Starts the cover flow at the adapter's stored center position.
        binding.mainSportView.mainSportImgRecycler.scrollToPosition(dataSportAdapter.mCoverFlowPosition)

        // Scrolling the cover flow records the new center position and re-renders the sport texts
        // for the entry now in the center.
        binding.mainSportView.mainSportImgRecycler.setOnItemSelectedListener { position ->
            dataSportAdapter.mCoverFlowPosition = position
            showSportView(dataSportItem)

        }

        dataSportAdapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // Tapping a side item scrolls it to the center; tapping the centered item opens
                // its detail screen.
                if (position != dataSportAdapter.mCoverFlowPosition) {
                    binding.mainSportView.mainSportImgRecycler.smoothScrollToPosition(position)
                } else {
                    getSportActivity()
                }
            }
        })
        // A tap elsewhere on the sport card also opens the detail for the centered entry.
        binding.mainSportView.root.setOnClickListener { getSportActivity() }

    }

    private fun getSportActivity() {
        val intent = Intent(requireContext(), SportDetailActivity::class.java)
        // The centered entry's sport_type is sent as the extra; the flag set afterwards makes
        // onResume refresh card 15 when the user returns.
        intent.putExtra("sport_type", dataSportAdapter.data[dataSportAdapter.mCoverFlowPosition].sport_type)
        startActivity(intent)
        hasEnterSportActivity = true
    }

    /**
     * Fills the four ring counters from the ordered SportColorInfo list and broadcasts steps and
     * calories. A list shorter than four is ignored, so a partial item leaves the previous values
     * on screen.
     */
    private fun showStepView(dataMainItem: DataMainItem) {
        val dataStepItem = dataMainItem as DataStepItem

        if (dataStepItem.datas.size < 4) {
            return
        }
        binding.mainStepView.setProgress(dataStepItem.datas)


        binding.mainStepView.setWalkNumIconTarget(0, (dataStepItem.datas.get(0) as SportColorInfo).currentValue.toInt(), target = (dataStepItem.datas.get(0) as SportColorInfo).targetValue.toInt())
        binding.mainStepView.setStandNumIconTarget(0, (dataStepItem.datas.get(1) as SportColorInfo).currentValue.toInt(), target = (dataStepItem.datas.get(1) as SportColorInfo).targetValue.toInt())
        // Calories use roundToInt while the other counters truncate with toInt: a current value of
        // 45.6 shows as 46 calories, but the same value for steps would show 45.
        binding.mainStepView.setCalcNumIconTarget(0, (dataStepItem.datas.get(2) as SportColorInfo).currentValue.roundToInt(), target = (dataStepItem.datas.get(2) as SportColorInfo).targetValue.toInt())
        binding.mainStepView.setOtherNumIconTarget(
            0, (dataStepItem.datas[3] as SportColorInfo).currentValue.toInt(),
            (dataStepItem.datas[3] as SportColorInfo).imgIcon, (dataStepItem.datas[3] as SportColorInfo).targetValue.toInt()
        )

        // Posts the current steps and the rounded calories, both as strings, in a CurrData_0x29
        // event for other EventBus subscribers.
        EventBus.getDefault().post(
            CurrData_0x29(
                (dataStepItem.datas.get(0) as SportColorInfo).currentValue.toInt().toString()
                    + "",
                (dataStepItem.datas.get(2) as SportColorInfo).currentValue.roundToInt().toString() + ""
            )
        )

    }

    /**
     * Stores the item as the current sport item and renders the entry at the cover-flow position,
     * which must be a valid index into sportStatistics.
     */
    private fun showSportView(dataMainItem: DataMainItem) {
        val dataSportItem = dataMainItem as DataSportItem
        this.dataSportItem = dataSportItem
        val pos = dataSportAdapter.mCoverFlowPosition
        // showType 0 shows the distance with the entry's own unit string; any other showType shows
        // the time in minutes. For example, showType 1 with time 45 displays 45 minutes.
        if ((dataSportItem.sportStatistics.get(pos) as HistoryRideTraningItem).showType == 0) {
            binding.mainSportView.mainSportTimeTxt.setText((dataSportItem.sportStatistics.get(pos) as HistoryRideTraningItem).distance.toString() + "")
            binding.mainSportView.mainSportTimeUnitTxt.setText((dataSportItem.sportStatistics.get(pos) as HistoryRideTraningItem).unitResources)

        } else {
            binding.mainSportView.mainSportTimeTxt.setText((dataSportItem.sportStatistics.get(pos) as HistoryRideTraningItem).time.toString() + "")
            binding.mainSportView.mainSportTimeUnitTxt.setText(R.string.sport_module_minutes)
        }
        // Count and title are set for both display types.
        binding.mainSportView.mainSportCountTxt.setText((dataSportItem.sportStatistics.get(pos) as HistoryRideTraningItem).count.toString() + "")
        binding.mainSportView.mainSportTitleTxt.setText(mContext.getString((dataSportItem.sportStatistics.get(pos) as HistoryRideTraningItem).titleMsgResources))


    }

    /**
     * Maps card dataType codes to detail screens; codes not listed, such as 5, 6, 10 or 15, open
     * nothing.
     */
    private fun goDetailActivity(dataType: Int) {
        when (dataType) {
            0 -> startActivity(Intent(context, ActiveActivityV2::class.java))
            1 -> startActivity(Intent(context, SleepShowActivity::class.java))
            2 -> startActivity(Intent(context, HeartActivityV2::class.java))
            3 -> startActivity(Intent(context, WeightShowActivity::class.java))
            4 -> startActivity(Intent(context, FatigueActivity::class.java))
            7 -> startActivity(Intent(context, EcgActivity1::class.java))
            8 -> startActivity(Intent(context, BloodShowActivity::class.java))
            9 -> startActivity(Intent(context, AfActivity::class.java))
            11 -> startActivity(Intent(context, StressActivity::class.java))
            12 -> startActivity(Intent(context, BodyTemperatureActivity::class.java))
            13 -> startActivity(Intent(context, Spo2Activity::class.java))
            14 -> startActivity(Intent(context, ApgActivity::class.java))
            16 -> {
                // A LitePal existence query on the main thread picks the screen: a TB_girl_health
                // row for the current uid with last_time above 10 opens GirlHealthActivity, and
                // otherwise GirlHealthSettingSettingActivity opens.
                if (DataSupport.isExist(TB_girl_health::class.java, "uid=? and last_time>?", UserConfig.getInstance().getNewUID().toString() + "", "10")) {
                    //已经设置过了这些信息了,可以直接进入主界面
                    startActivity(Intent(context, GirlHealthActivity::class.java))
                } else {
                    startActivity(Intent(context, GirlHealthSettingSettingActivity::class.java))
                }
            }
            else -> {
            }
        }
    }

    private var todayDate: String = ""
    private var isMetric = true

    /**
     * Routes each MainViewData emission by dataType. The checks run in order, so -1, 0 and 15 are
     * matched before the range from 500 up, and only then are the hasView and isDelete flags
     * consulted.
     */
    private fun initCardSubscribe() {
        // Emissions are observed on the main thread, and AutoDispose ends the subscription through
        // the base fragment's scopeProvider.
        mainViewModel.getMainListSubject().observeOn(AndroidSchedulers.mainThread()).`as`(AutoDispose.autoDisposable<MainViewData>(scopeProvider))!!.subscribe { mainViewData: MainViewData ->
            if (mainViewData != null) {
                // dataType -1 carries the full card set. Step items (0) go to the ring header,
                // sport items (15) go to the cover flow, and the rest go to the grid with mode 0.
                // For example, [step, heart, sport, sleep] gives a grid of [heart, sleep].
                if (mainViewData.dataType == -1) {
                    val listData = mutableListOf<DataMainItem>()
                    for (item in mainViewData.dataMainList) {
                        if (item.dataType == 0) {
                            showStepView(item)
                        } else if (item.dataType == 15) {
                            showSportView(item)
                        } else {
                            listData.add(item)
                        }
                    }
                    sportMainAdapter.notifyItemMainAdapter(0, listData)
                } else if (mainViewData.dataType == 0) {
                    // Single updates for 0 or 15 read only the first list element and update the
                    // headers, never the grid.
                    showStepView(mainViewData.dataMainList[0])

                } else if (mainViewData.dataType == 15) {
                    showSportView(mainViewData.dataMainList[0])

                } else if (mainViewData.dataType >= 500) {
                    // Any dataType of 500 or above is passed to the adapter with mode 3.
                    sportMainAdapter.notifyItemMainAdapter(3, mainViewData.dataMainList)
                } else if(mainViewData.hasView) {
                    // Otherwise, hasView selects mode 1 and a non-deleted update selects mode 2;
                    // an update with hasView false and isDelete true changes nothing.
                    sportMainAdapter.notifyItemMainAdapter(1, mainViewData.dataMainList)
                }  else if(!mainViewData.isDelete){
                    //判断卡片是否要删除
                    sportMainAdapter.notifyItemMainAdapter(2, mainViewData.dataMainList)
                }
            }
        }

    }

    /**
     * An error value of 8 hides both weather views. Any other result shows the temperature in the
     * user's unit, sets the icon and writes the weather to the device through
     * ModuleRouteDeviceInfoService.
     */
    private fun initWeatherSubscribe() {
        mainViewModel.weatherSubject.observeOn(AndroidSchedulers.mainThread())
            .`as`(AutoDispose.autoDisposable<Weather>(scopeProvider))!!.subscribe { weather ->

                if (weather != null) {

                    if (weather.error == 8) {
                        binding.mainSportWeatherTxt.visibility = View.INVISIBLE
                        binding.mainSportWeatherImg.visibility = View.INVISIBLE
                    } else {
                        binding.mainSportWeatherTxt.visibility = View.VISIBLE
                        binding.mainSportWeatherImg.visibility = View.VISIBLE
                        // isCentigrade chooses the temp field with the centigrade suffix;
                        // otherwise f_tmp is shown with the fahrenheit suffix.
                        binding.mainSportWeatherTxt.text =
                            if (UserConfig.getInstance().isCentigrade) weather.temp.toString() + getString(R.string.sport_module_centigrade) else weather.f_tmp.toString() + getString(
                                R.string.sport_module_fahrenheit
                            )

                        binding.mainSportWeatherImg.setImageResource(weather.icon_res)
                        // The device receives the temp field, the static weather_type_num on
                        // Weather and the pm25 value from UserConfig, whichever unit is displayed.
                        ModuleRouteDeviceInfoService.getInstance().writeWeather(
                            weather.temp, Weather.weather_type_num,
                            UserConfig.getInstance().pm25
                        )
                    }
                }
            }
    }

    /**
     * Resets the view model's ad time to zero through setAdTime.
     */
    fun sendBleClose() {
        mainViewModelImpl.setAdTime(0L)
    }


    /**
     * mainViewModelImpl is already set here because initEvent runs in onViewCreated, which comes
     * before onResume. Each resume marks the data fragment as added in UserConfig and refreshes
     * weather, module data and promotions.
     */
    override fun onResume() {
        super.onResume()
        UserConfig.getInstance().setAddDataFragment(true)


        mainViewModelImpl.getWeather()
        mainViewModelImpl.initModuleData()


        // Returning from the sport detail screen triggers a single refresh of card 15 through the
        // same path as a HealthDataEventBus event.
        if (hasEnterSportActivity) {
            hasEnterSportActivity = false
            healthDataUpdate(HealthDataEventBus(15))
        }

        mainViewModelImpl.getPromotionsNetData()
    }


}
