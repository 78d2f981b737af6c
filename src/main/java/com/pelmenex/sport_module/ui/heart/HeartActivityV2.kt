/*
 * Shows one day of heart rate data as a chart, summary figures and a list, with a calendar and
 * previous/next arrows to change the day. onCreate builds the views first and then creates
 * HeartPresenter, which loads today and reports back through showDatas, updateCalendar,
 * showLoading and dismissLoading. The selected day lives in mDateUtil, which the calendar
 * callback, the arrow buttons and updateHeart all change in place before asking the presenter to
 * reload. Views must be built before the presenter is created, because its callbacks use the
 * dialog, the adapter and the calendar.
 */
package com.pelmenex.sport_module.ui.heart

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelmenex.data_link.FontChangeUtils
import com.pelmenex.data_link.data.GlobalUserDataFetcher
import com.pelmenex.data_link.googlefit.GoogleFitUtility
import com.pelmenex.data_link.heart.HeartShowData
import com.pelmenex.data_link.heart.HeartStatusData
import com.pelmenex.lib_common.base.BaseActivity
import com.pelmenex.lib_common.date.DateUtil
import com.pelmenex.lib_common.dialog.LoadingDialog
import com.pelmenex.lib_common.views.chartView.ChartEntity
import com.pelmenex.lib_common.views.chartView.TempView
import com.pelmenex.sport_module.R
import com.pelmenex.sport_module.databinding.SportModuleActivityHeartBinding
import com.pelmenex.sport_module.ui.heart.adapter.SportHeartAdapter
import com.pelmenex.sport_module.ui.repository.DataRepositoryHelper
import com.pelmenex.sport_module.ui.utils.ScreenLongShareUtils
import com.pelmenex.sport_module.view.DevicePopupWindow
import com.pelmenex.sport_module.view.calendar.CalendarShowHanlder
import com.pelmenex.sport_module.view.calendar.HistoryCalendar
import kotlin.math.roundToInt

/**
 * 心率新页面
 */
class HeartActivityV2 : BaseActivity(), HeartContract.HeartView {

    private lateinit var binding: SportModuleActivityHeartBinding

    /**
     * The selected day. It is mutated in place rather than replaced, so the calendar, the
     * presenter and the arrows all work from the same instance.
     */
    private lateinit var mDateUtil: DateUtil
    /**
     * Set just before the screenshot share and cleared as soon as that call returns, so it only
     * blocks a second share starting while the first call is still running.
     */
    private var isSharing = false
    /**
     * A process-wide handler from a static getter, not owned by this activity, so the callback set
     * on it here is swapped out in onDestroy.
     */
    private lateinit var mCalendar: CalendarShowHanlder
    private lateinit var mSportHeartAdapter: SportHeartAdapter
    /**
     * Filled from data_from in showDatas and handed to the device popup. It stays null until the
     * first data arrives.
     */
    private var mDeviceName: String? = null
    /**
     * Created on the first tap on the device label and reused after that.
     */
    private var mDevicePopupWindow: DevicePopupWindow? = null
    private lateinit var mLoadingDialog: LoadingDialog
    private lateinit var mPresenter: HeartPresenter

    /**
     * initView must run before initData, since the presenter may call back into views and fields
     * that initView sets up.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SportModuleActivityHeartBinding.inflate(layoutInflater)
        setContentView(binding.root)
        mDateUtil = DateUtil()

        initView()
        initListener()
        initData()
    }

    private fun initView() {
        initStatusBar()
        initCalendar()
        initRecyclerViewPage()
        initTypeface()
        mLoadingDialog = LoadingDialog(this)
    }

    private fun initStatusBar() {
        setStatusColor(R.color.windowBackGround)
        setToolBarTitle(resources.getString(R.string.sport_module_heart_rate))
        setNeedBack(true)
        setNeedRightView(true)
        setRightIcon(R.mipmap.share_icon)
        setToolBarColor(R.color.windowBackGround)
    }

    private fun initCalendar() {
        // The shared calendar handler is created only once; later activities reuse the existing
        // instance.
        if (CalendarShowHanlder.getCalendarShowHanlder() == null) {
            CalendarShowHanlder.init(this)
        }
        mCalendar = CalendarShowHanlder.getCalendarShowHanlder()
        mCalendar.setRoundColor(ContextCompat.getColor(this, R.color.pickerview_timebtn_nor))
        mCalendar.setLeveTag(true)
        // If the picked date is the day already shown, the callback returns early and nothing is
        // reloaded; otherwise the date fields are copied into mDateUtil and the day is reloaded.
        mCalendar.setCallBack { year, month, day ->
            val selectDate = DateUtil(year, month, day)
            if (mDateUtil.isSameDay(selectDate.unixTimestamp, false)) {
                return@setCallBack
            }
            mDateUtil.setYear(year)
            mDateUtil.setMonth(month)
            mDateUtil.setDay(day)
            updateHeart()
        }
    }

    private fun initRecyclerViewPage() {
        // The adapter starts with an empty list and is filled through showData when results
        // arrive.
        mSportHeartAdapter = SportHeartAdapter(ArrayList())
        val manager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.recyclerView.layoutManager = manager
        binding.recyclerView.adapter = mSportHeartAdapter
    }

    private fun initTypeface() {
        binding.layoutStatistics.tvAvg.typeface = FontChangeUtils.getNumberTypeFace()
        binding.layoutStatistics.tvLowest.typeface = FontChangeUtils.getNumberTypeFace()
        binding.layoutStatistics.tvHighest.typeface = FontChangeUtils.getNumberTypeFace()
        binding.tvBpm.typeface = FontChangeUtils.getNumberTypeFace()
    }

    private fun initListener() {
        setRightClick {
            if (!isSharing) {
                isSharing = true
                ScreenLongShareUtils.shotActivityNoStatusBar(this, this)
                isSharing = false
            }
        }

        // The calendar is opened first, and then its highlighted day is synced to the one
        // currently shown.
        binding.layoutCalendar.tvDate.setOnClickListener {
            mCalendar.showCalendar(binding.layoutCalendar.tvDate)
            val year = mDateUtil.year
            val month = mDateUtil.month
            val day = mDateUtil.day
            mCalendar.updateSelectDate(year, month, day)
        }
        binding.layoutCalendar.ivLast.setOnClickListener {
            // Stepping back or forward goes through updateHeart, which pulls any future date back
            // to now.
            mDateUtil.addDay(-1)
            updateHeart()
        }
        binding.layoutCalendar.ivNext.setOnClickListener {
            mDateUtil.addDay(1)
            updateHeart()
        }

        binding.layoutCalendar.tvDevice.setOnClickListener {
            if (mDevicePopupWindow == null) mDevicePopupWindow = DevicePopupWindow(this)
            mDevicePopupWindow?.showAsDropDown(it, mDeviceName)
        }
        binding.dcvHeart.setOnChangeTemperListener(object : TempView.OnChangeTemperListener {
            // A null entry is ignored. A timestamp of 0 clears the labels. Otherwise the value is
            // rounded (72.6 gives "73") and shown with that point's time.
            override fun onTemperValue(temper: ChartEntity?) {
                if (temper != null) {
                    if (temper.timestamp != 0L) {
                        val dateUtil = DateUtil(temper.timestamp.toLong(), true)
                        binding.tvBpm.text = temper.value.roundToInt().toString()
                        binding.tvTime.text = getString(R.string.sport_module_heart_area_time, dateUtil.hHmmDate)
                    } else {
                        binding.tvBpm.text = ""
                        binding.tvTime.text = ""
                    }
                }
            }
        })
    }

    private fun initData() {
        mPresenter = HeartPresenter(this, DataRepositoryHelper.getHeartDataRepository(this))
        // The first load uses a fresh DateUtil instance rather than mDateUtil.
        mPresenter.loadData(DateUtil())
    }

    private fun updateHeart() {
        // A date later than now is reset to the current time. For example, when Next is pressed
        // while today is shown, addDay(1) is undone here.
        if (mDateUtil.timestamp - System.currentTimeMillis() > 0) {
            mDateUtil.timestamp = System.currentTimeMillis()
        }
        mCalendar.updateSelectDate(mDateUtil.year, mDateUtil.month, mDateUtil.day)
        mCalendar.updateButtonStatus(mDateUtil)
        val heartData = HeartShowData()
        heartData.dateUtil = mDateUtil

        mPresenter.loadData(mDateUtil)
        // The upload runs only when the stored Google Fit status equals 1, after the local reload
        // has been requested.
        if (GlobalUserDataFetcher.getGoogleFitConnectStatus(this) == 1) {
            val googleFitUtility = GoogleFitUtility.createInstance()
            // 2: heart rate data type
            googleFitUtility.uploadOneData(2, mDateUtil.unixTimestamp)
        }
    }

    override fun showDatas(datas: HeartShowData?) {
        if (null == datas) {
            return
        }
        // The device name is stored before the views are refreshed, so the popup shows the source
        // of the latest data.
        mDeviceName = datas.data_from
        showDateTime(datas)
        showSportStatistic(datas)
        mSportHeartAdapter.showData(datas)
        showChartView(datas)
    }

    private fun showDateTime(data: HeartShowData) {
        if (data.dateUtil != null) {
            val isToday = data.dateUtil.isToday()
            // The next arrow is hidden on today. INVISIBLE keeps its space, so the date label does
            // not shift.
            if (isToday) {
                binding.layoutCalendar.ivNext.visibility = View.INVISIBLE
            } else {
                binding.layoutCalendar.ivNext.visibility = View.VISIBLE
            }
            binding.layoutCalendar.tvDate.text = data.dateUtil.getDYMMdd()
        }
    }

    private fun showSportStatistic(data: HeartShowData) {
        // A missing or empty list, or one whose values sum to 0 or less (for example [0, 0, 0]),
        // counts as no data, and all three figures show the error text.
        if (data.detail_data.isNullOrEmpty() || data.detail_data.sum() <= 0) {
            val string = getString(R.string.apg_analysis_error)
            binding.layoutStatistics.tvAvg.text = string
            binding.layoutStatistics.tvLowest.text = string
            binding.layoutStatistics.tvHighest.text = string
            return
        }
        val heartSportStatistic = mPresenter.getHeartSportStatistic(data)
        binding.layoutStatistics.tvAvg.text = heartSportStatistic.getAvg().toString()
        binding.layoutStatistics.tvLowest.text = heartSportStatistic.getMin().toString()
        binding.layoutStatistics.tvHighest.text = heartSportStatistic.getMax().toString()
    }

    private fun showChartView(data: HeartShowData) {
        // This uses the same no-data test as the statistics. The chart is cleared with an empty
        // list, the no-data label is shown and the device label is hidden.
        if (data.detail_data.isNullOrEmpty() || data.detail_data.sum() <= 0) {
            binding.dcvHeart.setTempValueList(ArrayList<ChartEntity>())
            binding.tvNoData.visibility = View.VISIBLE
            binding.layoutCalendar.tvDevice.visibility = View.GONE
            return
        }
        val list: List<ChartEntity> = mPresenter.getChartViewData(data)
        binding.tvNoData.visibility = View.GONE
        binding.layoutCalendar.tvDevice.visibility = View.VISIBLE
        binding.dcvHeart.setTempValueList(list)
    }

    override fun dismissLoading() {
        // Dismissal is skipped while the activity is finishing; onDestroy dismisses the dialog
        // anyway.
        if (!isFinishing) {
            mLoadingDialog.dismiss()
        }
    }

    override fun showLoading() {
        mLoadingDialog.show()
    }

    override fun updateCalendar(statusDatas: Map<String, HeartStatusData.ContentBean>?) {
        // A LinkedHashMap keeps the keys in the order the presenter's map returns them.
        val calendarStatus: MutableMap<String, HistoryCalendar.ShowLeveTag> = LinkedHashMap()
        // Requires a non-null map with a value for every key. Each tag gets the same color and
        // takes only unix_time from its entry.
        val iterator: Iterator<String> = statusDatas!!.keys.iterator()
        while (iterator.hasNext()) {
            val s: String = iterator.next()
            val contentBean: HeartStatusData.ContentBean? = statusDatas[s]
            val tag = HistoryCalendar.ShowLeveTag()
            tag.color = resources.getColor(R.color.base_text_color_black_1)
            tag.unix_time = contentBean!!.unix_time
            calendarStatus[s] = tag
        }
        mCalendar.updateSleepStatus(this, calendarStatus)
    }

    override fun onDestroy() {
        mLoadingDialog.dismiss()
        // The shared handler's callback is replaced with a no-op so that it no longer calls into
        // this destroyed activity's fields.
        mCalendar.setCallBack { _, _, _ -> }
        super.onDestroy()
        mPresenter.onDestroy()
    }

    /**
     * The presenter is created in initData, so nothing is set through this callback.
     */
    override fun setPresenter(presenter: HeartContract.HeartPresenter1) {
    }


}
