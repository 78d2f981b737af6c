/*
 * Builds one month of stress data for a chosen day and pushes it to the view. loadFatigueDatas
 * works out the month's end point and day count. It then reads from the local store, or first
 * downloads the month if it has not yet been fetched. loadLocalFatigue turns every record into a
 * calendar dot but makes chart beans only for the chosen day. uploadStressData sends records the
 * local store reports as not uploaded, and marks each day uploaded when the server answers 0.
 * pageSize and toDay are set by loadFatigueDatas and read by the later steps, so it must run
 * before them.
 */
package com.pelmenex.sport_module.ui.stress;

import android.util.Log;

import com.pelmenex.awlog.AwLog;
import com.pelmenex.data_link.base.RetCode;
import com.pelmenex.data_link.fatigue.FatigueData;
import com.pelmenex.data_link.fatigue.FatigueSend;
import com.pelmenex.data_link.fatigue.FatigueShowData;
import com.pelmenex.data_link.fatigue.ModuleRouteFatigueService;
import com.pelmenex.data_link.user_pre.UserConfig;
import com.pelmenex.device_module.common.utils.ContextUtil;
import com.pelmenex.lib_common.date.DateUtil;
import com.pelmenex.lib_common.network.utils.JsonUtils;
import com.pelmenex.lib_common.views.fatigueview2.FatigueDataBean2;
import com.pelmenex.sport_module.net.NetFactory;
import com.pelmenex.sport_module.net.callback.MyCallback;
import com.pelmenex.sport_module.util.SPUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class StressPresenter implements StressContract.FatiguePresenter1 {
    private final StressContract.FatigueView fatigueView;
    private long startTime = System.currentTimeMillis();
    /**
     * Overwritten with the day count of the requested month on every loadFatigueDatas call.
     */
    private int pageSize = 30;//圖表展示30項
    private boolean isOver = false;//沒有可以加載的數據

    public StressPresenter(StressContract.FatigueView fatigueView) {
        this.fatigueView = fatigueView;
        // Created here so the first loadFatigueDatas call can test membership; it lives as long as
        // the presenter, so each month is downloaded at most once per presenter after a success.
        pre_load_month = new HashSet<>();
    }

    @Override
    public void start(boolean needReload) {

    }

    /**
     * 已从服务器加载过的月份
     */
    private Set<String> pre_load_month;

    /**
     * 本地逻辑 按照月份显示
     */
    @Override
    public void loadFatigueDatas(DateUtil date) {
        // Stored for loadLocalFatigue, which compares each record's day against it.
        this.toDay = date;
        //最后的时间不能晚于当前系统时间
        long lastDayMonth = DateUtil.getLastDayMonth(new Date(date.getTimestamp()));
        // For the current month the query end is now rather than the month's last day, so no
        // future days are requested.
        if (lastDayMonth >= System.currentTimeMillis()) {
            lastDayMonth = System.currentTimeMillis();
        }
        DateUtil dateUtil = new DateUtil(lastDayMonth, false);
        String pre_request_time = dateUtil.getY_M_D();
        // The day count of the month being shown, e.g. 31, becomes the number of records read
        // locally.
        pageSize = dateUtil.getDaysOfThisMonth();
        Log.i("loadFatigueDatas", "loadFatigueDatas=" + pageSize + "  " + pre_request_time + " " + date.getY_M_D());
        long stress_data_request_time = SPUtils.getLong(ContextUtil.app, SPUtils.Stress_Data_Request_Time);

        // The end point is set to 23:59:59 before it is used as the query end.
        dateUtil.setHour(23);
        dateUtil.setMinute(59);
        dateUtil.setSecond(59);
        // The cache key is the year and month, so any day in an already fetched month reads only
        // local data.
        if (pre_load_month.contains(dateUtil.getYyyyMMDate())) {
            loadLocalFatigue(dateUtil);
        } else {
            fatigueView.showLoading();
            downloadStress(dateUtil);
        }
    }

    /**
     * Both outcomes read the local store, but only success records the month, so a failed month is
     * requested again on the next load.
     */
    private void downloadStress(DateUtil dateUtil) {
        AwLog.i("TestUser", "压力的值测试: " + dateUtil.getY_M_D());
        MyCallback pageBeanMyCallback = new MyCallback() {
            @Override
            public void onSuccess(Object dto) {
                SPUtils.save(fatigueView.getContext(), SPUtils.Stress_Data_Request_Time, System.currentTimeMillis());
                pre_load_month.add(dateUtil.getYyyyMMDate());
                loadLocalFatigue(dateUtil);
            }

            @Override
            public void onFail(Throwable e) {
                loadLocalFatigue(dateUtil);
            }
        };

        // Sends pageSize - 1 with the end date, e.g. 30 for a 31-day month.
        NetFactory.getInstance().getClient(pageBeanMyCallback)
                .getStressData(UserConfig.getInstance().getNewUID(),
                        pageSize - 1, dateUtil.getY_M_D());
    }

    private DateUtil toDay;

    /**
     * Reads up to pageSize records ending at the given timestamp and builds the calendar dots and
     * the chart beans in one pass.
     */
    private void loadLocalFatigue(DateUtil date) {
        fatigueView.dismissLoading();
        long timestamp = date.getTimestamp();
        List<FatigueShowData> fatigueFroms = ModuleRouteFatigueService.getIsnatnce().getStressDatas(UserConfig.getInstance().getNewUID(), UserConfig.getInstance().getDev_mac(), timestamp, pageSize);
        Log.i("loadLocalFatigue", "loadLocalFatigue=" + fatigueFroms.size() + " " + pageSize);
        if (fatigueFroms == null || fatigueFroms.size() < pageSize) {
            isOver = true;
        }
        List<FatigueDataBean2> datas = new ArrayList<>();
        Map<String, Integer> dotDate = new HashMap<>();//日历打点数据
        for (FatigueShowData from : fatigueFroms) {
            long time = from.getTime();
            DateUtil dateUtil = new DateUtil(time, false);
            // Keyed by day, so a later record on the same day overwrites the earlier timestamp.
            dotDate.put(dateUtil.getY_M_D(), (int) dateUtil.getUnixTimestamp());
            // Records from other days still produce calendar dots above but never chart beans.
            if (!toDay.getY_M_D().equals(dateUtil.getY_M_D())) {
                continue;
            }
            List<FatigueData> fatigueDatas = null;
            // A record whose JSON cannot be parsed is skipped instead of ending the whole load.
            try {
                fatigueDatas = JsonUtils.getListJson(from.getFatigues(), FatigueData.class);
            } catch (Exception e) {
                e.printStackTrace();
                continue;
            }
            if (fatigueDatas == null) {
                fatigueDatas = new ArrayList<>();
            }
            int max = 0;
            // 0 and 1000 are starting sentinels: values 40 and 65 give max 65 and min 40.
            int min = 1000;
            for (FatigueData data : fatigueDatas) {
                if (data.getValue() > max) {
                    max = data.getValue();
                }
                if (data.getValue() < min) {
                    min = data.getValue();
                }
            }
            // An empty list leaves both sentinels unchanged, so it produces no bean, while a list
            // of only zeros gives min 0 and still produces one.
            if (max != 0 || min != 1000) {//是否已经测试过数据
                DateUtil dateUtil1 = new DateUtil(from.getTime(), false);
                FatigueDataBean2 bean = new FatigueDataBean2(max, min, dateUtil1.getMonth() + "/" + dateUtil1.getDay(), from.getData_from());
                bean.json_details = from.getFatigues();
                // Beans are chained both ways so each one can reach the previous and the next
                // day's bean.
                if (datas.size() > 0) {
                    FatigueDataBean2 preBean = datas.get(datas.size() - 1);
                    bean.left_data = preBean;
                    preBean.right_data = bean;
                }
                datas.add(bean);
            }

        }
        fatigueView.updateCalendar(dotDate);
        fatigueView.showDatas(datas, false);
    }


    //上传压力数据
    public void uploadStressData() {
        final FatigueSend unUploadFatigueDatas = ModuleRouteFatigueService.getIsnatnce().getUnUploadStressDatas(UserConfig.getInstance().getNewUID(), UserConfig.getInstance().getDevice());
        if (unUploadFatigueDatas == null || unUploadFatigueDatas.getDailyData() == null) return;
        if (unUploadFatigueDatas.getDailyData().size() == 0) return;
        NetFactory.getInstance().getClient(new MyCallback<RetCode>() {
            @Override
            public void onSuccess(RetCode dto) {
                // Only code 0 marks the days uploaded, keyed by user, source and record date; on
                // any other code or a failure they stay pending and are sent again on the next
                // call.
                if (dto.getRetCode() == 0) {
                    for (int i = 0; i < unUploadFatigueDatas.getDailyData().size(); i++) {
                        int recordDate = unUploadFatigueDatas.getDailyData().get(i).getRecordDate();
                        String data_from = unUploadFatigueDatas.getDailyData().get(i).getData_from();
                        ModuleRouteFatigueService.getIsnatnce().updateStressDatas(UserConfig.getInstance().getNewUID(), data_from, recordDate + "");
                    }
                }
            }

            @Override
            public void onFail(Throwable e) {

            }
        }).sendStress(unUploadFatigueDatas);
    }

    @Override
    public void onDestroy() {

    }

}
