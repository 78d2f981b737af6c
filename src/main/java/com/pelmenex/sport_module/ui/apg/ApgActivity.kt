/*
 * Shows one day of APG measurements: a summary card for a single reading above a list of that
 * day's readings, with a calendar to pick the day and a device popup. Date changes flow through
 * the shared mDateUtil into ApgViewModel, via showDataList for a day in the same month or
 * showPoint when the month changes. Results come back through LiveData observers, which drive
 * updateUI and the adapter. The calendar handler is reached through a static accessor that returns
 * one shared instance, so this screen destroys and rebuilds it when it opens and destroys it again
 * when it closes.
 */
package com.pelmenex.sport_module.ui.apg

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.SizeUtils
import com.pelmenex.data_link.apg.ApgData
import com.pelmenex.lib_common.date.DateUtil
import com.pelmenex.lib_common.dialog.LoadingDialog
import com.pelmenex.lib_common.views.TitleBar
import com.pelmenex.sport_module.R
import com.pelmenex.sport_module.base.BaseActivity
import com.pelmenex.sport_module.databinding.SportModuleActivityApgBinding
import com.pelmenex.sport_module.ui.apg.adapter.ApgDetailAdapter
import com.pelmenex.sport_module.ui.apg.viewmodel.ApgViewModel
import com.pelmenex.sport_module.ui.utils.ScreenLongShareUtils
import com.pelmenex.sport_module.view.DevicePopupWindow
import com.pelmenex.sport_module.view.calendar.CalendarShowHanlder

class ApgActivity : BaseActivity() {
    private lateinit var binding: SportModuleActivityApgBinding
    private lateinit var mViewModel: ApgViewModel
    private lateinit var mLoadingDialog: LoadingDialog
    private lateinit var mAdapter: ApgDetailAdapter
    /**
     * The day currently shown; it is moved by the arrows, replaced by calendar picks, and read by
     * updateUI to label the date and hide the next arrow.
     */
    private lateinit var mDateUtil: DateUtil
    private lateinit var mCalendarShowHandler: CalendarShowHanlder
    /**
     * Passed to the device popup. It holds the reading's device name, the error text after a
     * failed analysis, or an empty string when the day has no data.
     */
    private var mDeviceName: String? = null
    private var mDevicePopupWindow: DevicePopupWindow? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SportModuleActivityApgBinding.inflate(layoutInflater)
        binding.root.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        // The setup calls below depend on their order: mDateUtil must exist before initData reads
        // it, and initView must create mAdapter before initListener attaches listeners to it.
        // initCalendar must set mCalendarShowHandler before initListener registers the calendar
        // callback on it.
        setContentLayout(binding.root, 0)
        mDateUtil = DateUtil()
        mViewModel = ViewModelProvider(viewModelStore, ViewModelProvider.NewInstanceFactory()).get(ApgViewModel::class.java)
        initView()
        initCalendar()
        initListener()
        initObserver()
        initData()
    }

    private fun initView() {
        mLoadingDialog = LoadingDialog(this)
        initTitleBar()
        mAdapter = ApgDetailAdapter(arrayListOf())
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = mAdapter
        binding.recyclerView.addItemDecoration(ApgDetailAdapter.ItemDecoration(SizeUtils.dp2px(14f)))
    }

    private fun initTitleBar() {
        titleBar.setBackgroundResource(R.color.windowBackGround)
        setTitleText(getString(R.string.apg_title_bar_text))
        titleBar.addAction(object : TitleBar.ImageAction(R.drawable.share_icon) {
            override fun performAction(view: View) {
                ScreenLongShareUtils.shareScreenView(mContext, findViewById<View>(R.id.nsw))
            }
        })
        setLeftBackTo()
    }

    private fun initCalendar() {
        // Any handler left by an earlier screen is destroyed first, so the one used here is bound
        // to this activity.
        if (CalendarShowHanlder.getCalendarShowHanlder() != null)
            CalendarShowHanlder.getCalendarShowHanlder().destory()
        CalendarShowHanlder.init(this)
        mCalendarShowHandler = CalendarShowHanlder.getCalendarShowHanlder()
        mCalendarShowHandler.setRoundColor(Color.parseColor("#D4572E"))
        mCalendarShowHandler.setLeveTag(true)
    }

    private fun initListener() {
        binding.layoutCalendar.tvDate.setOnClickListener {
            mCalendarShowHandler.showCalendar(binding.layoutCalendar.tvDate)
            mCalendarShowHandler.updateSelectDate(
                mDateUtil.year,
                mDateUtil.month,
                mDateUtil.day
            )
            mCalendarShowHandler.updateButtonStatus(
                mDateUtil
            )
        }
        binding.layoutCalendar.ivLast.setOnClickListener {
            // Stepping back requests only that day's list, not new calendar points.
            mDateUtil.addDay(-1)
            mViewModel.showDataList(mDateUtil.getY_M_D())
        }
        binding.layoutCalendar.ivNext.setOnClickListener {
            mDateUtil.addDay(1)
            // Forward steps are clamped to the present, so tapping next on today keeps the date at
            // the current time.
            if (mDateUtil.timestamp > System.currentTimeMillis())
                mDateUtil.timestamp = System.currentTimeMillis()
            mViewModel.showDataList(mDateUtil.getY_M_D())
        }
        binding.layoutCalendar.tvDevice.setOnClickListener { view ->
            if (mDevicePopupWindow == null) {
                mDevicePopupWindow = DevicePopupWindow(mContext)
            }
            mDevicePopupWindow?.apply {
                showAsDropDown(view, mDeviceName)
            }
        }
        // Tapping a row highlights it and shows only that reading in the summary card. The
        // adapter's data is left unchanged.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            mAdapter.setClickPosition(position)
            mAdapter.notifyDataSetChanged()
            val data = mAdapter.data
            updateUI(mutableListOf<ApgData>(data[position]))
        }
        mAdapter.setOnRetryClickListener(object : ApgDetailAdapter.OnRetryClickListener {
            override fun onRetryClick() {
                initData()
            }
        })
        initCalendarCallBack()
    }

    private fun initCalendarCallBack() {
        mCalendarShowHandler.setCallBack { year, month, day ->
            val dateUtil = DateUtil(year, month, day)
            // A pick of the already shown day does nothing.
            if (mDateUtil.isSameDay(dateUtil.timestamp, false))
                return@setCallBack
            // The date is replaced in both branches. Within the same month only the day's list is
            // fetched; a new month goes through showPoint, which reloads the calendar marks for
            // that month.
            if (mDateUtil.isSameMonth(month, year))   {
                mDateUtil = dateUtil
                mViewModel.showDataList(mDateUtil.getY_M_D())
            } else {
                mDateUtil = dateUtil
                mViewModel.showPoint(mDateUtil.year,mDateUtil.month,mDateUtil.day)
            }
            // Uses the new date, so picking today hides the next arrow and picking any other day
            // shows it.
            if (mDateUtil.isToday) {
                binding.layoutCalendar.ivNext.visibility = View.INVISIBLE
            } else {
                binding.layoutCalendar.ivNext.visibility = View.VISIBLE
            }
        }
    }

    private fun initObserver() {
        mViewModel.getShowLoadingDialogLiveData().observe(this, Observer {
            // A null emission is ignored rather than treated as false.
            if (it==null) return@Observer
            if (it) {
                mLoadingDialog.show()
            } else {
                mLoadingDialog.dismiss()
            }
        })
        mViewModel.getCalendarPointLiveData().observe(this, Observer {
            if (it != null) {
                // If the shared handler has been destroyed meanwhile, it is rebuilt, and the
                // callback is registered again because the old registration belonged to the
                // destroyed instance.
                if (CalendarShowHanlder.getCalendarShowHanlder() == null) {
                    initCalendar()
                    initCalendarCallBack()
                }
                mCalendarShowHandler.updateSleepStatus(this, it)
            }
        })
        mViewModel.getDataListLiveData().observe(this, Observer {
            if (it != null) {
                // The summary card is filled from the new list before the adapter receives it.
                updateUI(it)
                mAdapter.setNewData(it)
            }
        })
    }


    private fun initData() {
        // Loading starts from the calendar marks for the current date instead of the day list.
        mViewModel.showPoint(mDateUtil.year, mDateUtil.month, mDateUtil.day)
    }


    private fun updateUI(list: List<ApgData>) {
        // Every refresh re-checks the date, so the next arrow is hidden only while today is shown.
        if (mDateUtil.isToday) {
            binding.layoutCalendar.ivNext.visibility = View.INVISIBLE
        } else {
            binding.layoutCalendar.ivNext.visibility = View.VISIBLE
        }
        binding.layoutCalendar.tvDate.text = mDateUtil.getDYMMdd()
        // Only the first reading of the list feeds the summary card.
        if (list.isNotEmpty()) {
            binding.clContent.visibility = View.VISIBLE
            binding.layoutCalendar.tvDevice.visibility = View.VISIBLE
            binding.tvNoData.visibility = View.GONE
            val apgData = list.first()
            // The range is closed at both ends: 1.0 and 8.0 count as valid, while 0.5 or 8.1 show
            // the error state.
            if (apgData.value in 1f..8f) {
                showApgData(apgData)
            } else {
                showError()
            }
            // The vessel view is animated with the raw value even when the error state is shown.
            binding.vesselView.setMValue(apgData.value)
            binding.vesselView.startAnimation()
        } else {
            // Clearing the name makes the device popup show nothing for an empty day.
            mDeviceName = ""
            binding.clContent.visibility = View.GONE
            binding.tvNoData.visibility = View.VISIBLE
            binding.layoutCalendar.tvDevice.visibility = View.INVISIBLE
        }
    }

    private fun showApgData(apgData: ApgData) {
        mDeviceName = apgData.getDeviceName()
        binding.tvBpm.text = apgData.getBpm().toString()
        binding.tvTime.text = apgData.getMeasureTime()
        binding.tvAge.text = apgData.getVascularAge().toString()
        val value = apgData.getValue()
        // Neighbouring ranges share their end points and the first match wins, so 2.0 reads as
        // excellent and 2.5 as good. Every value let through by updateUI matches one branch.
        when (value) {
            in 1f..2f -> {
                binding.tvEvaluation.text = getString(R.string.apg_excellent)
                binding.tvDescription.text = getString(R.string.apg_description_excellent)
                binding.ivVessel.setImageResource(R.mipmap.ic_apg_level_1)
            }
            in 2f..3f -> {
                binding.tvEvaluation.text = getString(R.string.apg_good)
                binding.tvDescription.text = getString(R.string.apg_description_good)
                binding.ivVessel.setImageResource(R.mipmap.ic_apg_level_2)
            }
            in 3f..4f -> {
                binding.tvEvaluation.text = getString(R.string.apg_concern)
                binding.tvDescription.text = getString(R.string.apg_description_concern)
                binding.ivVessel.setImageResource(R.mipmap.ic_apg_level_3)
            }
            in 4f..5f -> {
                binding.tvEvaluation.text = getString(R.string.apg_warning)
                binding.tvDescription.text = getString(R.string.apg_description_warning)
                binding.ivVessel.setImageResource(R.mipmap.ic_apg_level_4)
            }
            in 5f..6f -> {
                binding.tvEvaluation.text = getString(R.string.apg_at_risk)
                binding.tvDescription.text = getString(R.string.apg_description_at_risk)
                binding.ivVessel.setImageResource(R.mipmap.ic_apg_level_5)
            }
            in 6f..7f -> {
                binding.tvEvaluation.text = getString(R.string.apg_high)
                binding.tvDescription.text = getString(R.string.apg_description_high)
                binding.ivVessel.setImageResource(R.mipmap.ic_apg_level_6)
            }
            in 7f..8f -> {
                binding.tvEvaluation.text = getString(R.string.apg_extreme)
                binding.tvDescription.text = getString(R.string.apg_description_extreme)
                binding.ivVessel.setImageResource(R.mipmap.ic_apg_level_7)
            }
        }
    }

    private fun showError() {
        val error = getString(R.string.apg_analysis_error)
        // The error text also becomes the device name, so the popup shows it as well.
        mDeviceName = error
        binding.tvBpm.text = error
        binding.tvTime.text = error
        binding.tvAge.text = error
        binding.tvEvaluation.text = error
        binding.tvDescription.text = error
        binding.ivVessel.setImageResource(R.mipmap.ic_apg_level_none)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The shared handler is destroyed on exit, and a later calendar-point emission rebuilds it
        // through the observer check.
        if (CalendarShowHanlder.getCalendarShowHanlder() != null)
            CalendarShowHanlder.getCalendarShowHanlder().destory()
    }
}
