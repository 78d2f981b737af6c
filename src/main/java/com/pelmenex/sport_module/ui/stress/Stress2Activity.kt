/*
 * Shows one day of stress readings as a list of detail rows and an hourly column chart, with a
 * date bar and calendar for choosing the day. The mutable toDay DateUtil holds the selected date:
 * the arrows and the calendar callback change it, and each change goes through updateData, which
 * relabels the bar and asks StressPresenter to load that day. The presenter answers through the
 * StressContract.FatigueView methods. showDatas takes the last record's source and JSON details,
 * and showDetailDatas parses and sorts the readings, builds the rows and averages them per hour
 * for the chart. The calendar handler is reached through static CalendarShowHanlder calls, set up
 * in initCalendar and destroyed in onDestroy.
 */
package com.pelmenex.sport_module.ui.stress

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.get

import com.pelmenex.data_link.FontChangeUtils
import com.pelmenex.data_link.fatigue.FatigueData
import com.pelmenex.lib_common.date.DateUtil
import com.pelmenex.lib_common.dialog.LoadingDialog
import com.pelmenex.lib_common.network.utils.JsonUtils
import com.pelmenex.lib_common.views.TitleBar
import com.pelmenex.lib_common.views.fatigueview2.FatigueDataBean2
import com.pelmenex.lib_common.views.fatigueview3.FatigueColumn
import com.pelmenex.lib_common.views.fatigueview3.FatigueDataBean3
import com.pelmenex.lib_common.views.utils.StatusbarUtils
import com.pelmenex.sport_module.R
import com.pelmenex.sport_module.databinding.SportModuleActivityStressNewBinding
import com.pelmenex.sport_module.databinding.SportModuleItemStressDetailBinding
import com.pelmenex.sport_module.ui.skin_loader.FatigueSkinHandler
import com.pelmenex.sport_module.ui.utils.PopupWindowUtils
import com.pelmenex.sport_module.ui.utils.ScreenLongShareUtils
import com.pelmenex.sport_module.view.calendar.CalendarShowHanlder
import com.pelmenex.sport_module.view.calendar.HistoryCalendar

import java.util.ArrayList
import java.util.Collections
import java.util.Date
import java.util.LinkedHashMap

class Stress2Activity : AppCompatActivity(), StressContract.FatigueView {
    /**
     * Created on first access, so the presenter exists before initEven and updateData call it.
     */
    private val fatiguePresenter: StressPresenter by lazy {
        StressPresenter(this)
    }
    private lateinit var binding: SportModuleActivityStressNewBinding
    private lateinit var loadingDialog: LoadingDialog
    /**
     * Starts at the current date and is reassigned or mutated in place by the arrows, the calendar
     * callback and the chart touch callback.
     */
    private var toDay = DateUtil() // default select current date
    private lateinit var data_from : String
    override fun setPresenter(presenter: StressContract.FatiguePresenter1?) {
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        
        binding = SportModuleActivityStressNewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
        // Must run before updateData, because loading data can call showLoading, which needs
        // loadingDialog to be initialised.
        initEven()
        initCalendar()
        updateData(toDay)
    }
    
    
    private fun initEven() {
        loadingDialog = LoadingDialog(this)
        fatiguePresenter.uploadStressData()
    }
    
    private fun initView() {
        FatigueSkinHandler.getInstance().init()
        StatusbarUtils.hideStatusBar(this)
        val typeFace = FontChangeUtils.getNumberTypeFace()
        FontChangeUtils.setTypeFace(typeFace, binding.tvValue)
        
        binding.mainTbToolbar[0].run {
            this as TitleBar
            this.setTitle(R.string.sport_module_stress_activity)
            this.setLeftImageResource(R.mipmap.back3x)
            this.addAction(object : TitleBar.ImageAction(R.mipmap.share_icon) {
                override fun performAction(view: View) {
                    // Builds the shared image from the toolbar, the date bar and the scroll view,
                    // giving each of the three the same background colour.
                    ScreenLongShareUtils.shareScreenByMultiViews(context, arrayOf(binding.mainTbToolbar, binding.relateLayout, binding.scrollView),
                        intArrayOf(resources.getColor(R.color.sport_module_19191A), resources.getColor(R.color.sport_module_19191A), resources.getColor(R.color.sport_module_19191A)))
                }
            })
            this.setLeftClickListener(object : View.OnClickListener{
                override fun onClick(v: View) {
                    finish()
                }
            })
        }
        binding.relateLayoutDate.run {
            ivDataFrom.setOnClickListener {
                PopupWindowUtils.showPopupWindow(it, data_from)
            }
            tvDateCenter.setOnClickListener {
                // If no calendar handler exists yet, it is set up before being shown, and its
                // selection is then set to the current toDay.
                if(CalendarShowHanlder.getCalendarShowHanlder() == null){
                    initCalendar()
                }
                CalendarShowHanlder.getCalendarShowHanlder().showCalendar(it)
                CalendarShowHanlder.getCalendarShowHanlder().
                    updateSelectDate(toDay.getYear(), toDay.getMonth(), toDay.getDay())
            }
            rightArrowDateBtn.setOnClickListener {
                toDay.addDay(1)
                updateData(toDay)
            }
            leftArrowDateBtn.setOnClickListener {
                toDay.addDay(-1)
                updateData(toDay)
            }
        }
        
        binding.fatigueColumn.setListener(object : FatigueColumn.TouchCallbackListener{
            override fun showValue(bean: FatigueDataBean3) {
                binding.tvValue.visibility = View.VISIBLE
                binding.timeValue.visibility = View.VISIBLE
                val hour = bean.time_value
                val value = bean.avg_value
                binding.tvValue.text = value.toString()
    
                // Formats the column's time range by writing to toDay's hour and minute. Hour 9
                // gives a 9:00 start and a 10:00 end. Hour 23 ends at 23:59, since adding one hour
                // would give 24.
                toDay.hour = hour
                toDay.minute = 0
                val str1 = toDay.getHHmmDate()
                if(hour == 23){
                    toDay.minute = 59
                }else{
                    toDay.hour = hour + 1
                }
                val str2 = toDay.getHHmmDate()
    
                binding.timeValue.text = "$str1-$str2"
            }
            override fun touchUp() {
                binding.tvValue.visibility = View.INVISIBLE
                binding.timeValue.visibility = View.INVISIBLE
            }
        })
    }
    
    private fun initCalendar() {
        CalendarShowHanlder.init(this)
        CalendarShowHanlder.getCalendarShowHanlder()?.apply {
            this.setRoundColor(Color.parseColor("#D4572E"))
            this.setLeveTag(true)
            
            // toDay is replaced and data reloaded only when the picked day differs from the
            // current one, so picking the same day triggers no reload.
            this.setCallBack { year, month, day ->
                val selectTimeStamp = DateUtil(year, month, day)
                if(!toDay.isSameDay(selectTimeStamp.timestamp, false)){
                    toDay = selectTimeStamp
                    updateData(toDay)
                }
            }
        }
    }
    
    
    private fun updateData(dateUtil: DateUtil) {
        // The label uses slashes, so an MM-dd value such as 03-07 shows as 03/07.
        binding.relateLayoutDate.tvDateCenter.text = dateUtil.getMMddDate().replace("-","/")
        
        // The forward arrow is hidden while the selected day is today, so stepping only moves
        // forward to today and no further.
        if(com.pelmenex.lib_common.date.DateUtil.isSameDay(Date(), Date(dateUtil.timestamp))){
            binding.relateLayoutDate.rightArrowDateBtn.visibility = View.INVISIBLE
        }else{
            binding.relateLayoutDate.rightArrowDateBtn.visibility = View.VISIBLE
        }
        
        fatiguePresenter.loadFatigueDatas(dateUtil)
    }
    
    
    override fun showDatas(fatigueDatas: MutableList<FatigueDataBean2>?, isStart: Boolean) {
        // An empty list hides the value, time and source views, shows the no-data text and clears
        // rows and chart through showDetailDatas(null). Otherwise the last record in the list
        // supplies both the source text and the JSON details.
        if(fatigueDatas!!.size == 0){
            binding.tvValue.visibility = View.INVISIBLE
            binding.timeValue.visibility = View.INVISIBLE
            binding.tvNoData.visibility = View.VISIBLE
            binding.relateLayoutDate.ivDataFrom.visibility = View.INVISIBLE
            showDetailDatas(null)
        }else{
            binding.tvValue.visibility = View.VISIBLE
            binding.timeValue.visibility = View.VISIBLE
            binding.tvNoData.visibility = View.GONE
            binding.relateLayoutDate.ivDataFrom.visibility = View.VISIBLE
            data_from = fatigueDatas[fatigueDatas.size - 1].data_from
            showDetailDatas(fatigueDatas[fatigueDatas.size -1].json_details)
        }
    }
    
    
    override fun showDataOver() {
    }
    
    override fun showLoading() {
        loadingDialog.show()
    }
    
    override fun dismissLoading() {
        loadingDialog.dismiss()
    }
    
    override fun getContext(): Context = this
    
    /**
     * Clears the rows and the chart first, so any early exit leaves an empty screen rather than
     * the previous day's data. For null or empty input, sortList returns null, the !! below
     * throws, and the catch ends the method.
     */
    private fun showDetailDatas(fatigue_json: String?) {
        try {
            binding.llRlvDetails.removeAllViews()
            binding.fatigueColumn.setFatigueDataBean3s(ArrayList())
    
            val textView = TextView(this)
            textView.text = resources.getString(R.string.sport_module_fatigue_detial_tag)
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f)
            textView.setTextColor(resources.getColor(R.color.white))
    
            val fatigueDatas = JsonUtils.getListJson(fatigue_json, FatigueData::class.java)
            val sortFatigueDatas = sortList(fatigueDatas)
    
            val dataBeans = ArrayList<FatigueDataBean3>()
            // Per-hour buckets indexed 0 to 23. Each reading adds one to counts and its value to
            // sums for its hour.
            var counts = IntArray(24){0}
            var sums = IntArray(24){0}
    
            for (i in 0 until sortFatigueDatas!!.size){
                val layoutView = SportModuleItemStressDetailBinding.inflate(layoutInflater)
                FontChangeUtils.setTypeFace(FontChangeUtils.getNumberTypeFace(), layoutView.tvValue)
                val time = sortFatigueDatas[i].measuretime
                val value = sortFatigueDatas[i].value
                layoutView.tvTime.text = time
                layoutView.tvValue.text = "" + value
                // Bands are below 30 for status 0, 30 to 59 for status 1, 60 to 79 for status 2,
                // and 80 or more for status 3. A value of 65 gets status_2 and the orange colour.
                when {
                    sortFatigueDatas[i].value < 30 -> {
					layoutView.stressTypeView.setText(R.string.stress_status_0)
                        layoutView.stressColorView.update_color(Color.parseColor("#A53311"))
                    }
                    sortFatigueDatas[i].value < 60 -> {
					layoutView.stressTypeView.setText(R.string.stress_status_1)
                        layoutView.stressColorView.update_color(Color.parseColor("#93E361"))
                    }
                    sortFatigueDatas[i].value < 80 -> {
					layoutView.stressTypeView.setText(R.string.stress_status_2)
                        layoutView.stressColorView.update_color(Color.parseColor("#F59E30"))
                    }
                    else -> {
					layoutView.stressTypeView.setText(R.string.stress_status_3)
                        layoutView.stressColorView.update_color(Color.parseColor("#EE3327"))
                    }
                }
                // The last row hides its divider line, so no line is drawn below the final entry.
                if(i == sortFatigueDatas.size - 1){
                    layoutView.viewLine.visibility = View.INVISIBLE
                }
                binding.llRlvDetails.addView(layoutView.root)
                
                // The hour is taken from the measure time string. A reading whose hour falls
                // outside 0 to 23 matches no bucket, so it still gets a row but no column.
                val dateUtil = DateUtil.valueOf(time)
                val temp = dateUtil.hour
                for (j in 0 until 24){
                    if(temp == j){
                        counts[j]++
                        sums[j] = sums[j] + value
                    }
                }
            }
    
            // Hours with no readings get no column, so the division cannot divide by zero. The
            // integer division truncates: 40 and 45 in hour 9
            // give 85 / 2 = 42.
            for (i in 0 until 24){
                if(counts[i] != 0){
                    dataBeans.add(FatigueDataBean3(i, (sums[i] / counts[i])))
                }
            }
            binding.fatigueColumn.setFatigueDataBean3s(dataBeans)
        }catch (e : Exception){
            e.printStackTrace()
        }
    }
    
    /**
     * Sorts the given list in place and returns that same list, or null when the input is null or
     * empty.
     */
    private fun sortList(fatigueDataList : MutableList<FatigueData>?): List<FatigueData>?{
        if(fatigueDataList == null || fatigueDataList.size == 0){
            return null
        }else{
            val arrayList = fatigueDataList
            // order the records by their measure time
            Collections.sort(arrayList, object : Comparator<FatigueData> {
                override fun compare(o1: FatigueData, o2: FatigueData): Int {
                    // Compares measure time strings character by character, so the order is
                    // chronological only when every string uses the same fixed-width format.
                    return o1.measuretime.compareTo(o2.measuretime)
                }
            })
            return arrayList
        }
    }
    
    /**
     * Does nothing when no calendar handler exists or the map is null or empty.
     */
    override fun updateCalendar(data: MutableMap<String, Int>?) {
        val calendarHandler = CalendarShowHanlder.getCalendarShowHanlder()
        if(calendarHandler == null || data == null || data.size == 0){
            return
        }
        
        val color = ContextCompat.getColor(this, R.color.base_text_color_black_1)
        val calendarMap = LinkedHashMap<String, HistoryCalendar.ShowLeveTag>()
        // Each date key gets a tag with the same text colour and that date's value as unix_time.
        // The LinkedHashMap keeps the keys in the order they come from the input map.
        data.keys.forEach { date ->
            val time = data[date]
            
            val tag = HistoryCalendar.ShowLeveTag().apply {
                this.color = color
                this.unix_time = time!!
            }
            calendarMap[date] = tag
        }
        
        calendarHandler.updateTags(calendarMap)
    }
    
    override fun onDestroy() {
        super.onDestroy()
        // Returns when no handler was ever created. Otherwise the shared handler is destroyed
        // together with this activity.
        CalendarShowHanlder.getCalendarShowHanlder()?: return
        CalendarShowHanlder.getCalendarShowHanlder()?.destory()
    }
}
