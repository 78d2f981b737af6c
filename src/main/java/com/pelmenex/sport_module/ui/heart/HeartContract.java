/*
 * Declares the view and presenter interfaces for a heart screen: the presenter loads data for a
 * date and derives chart entries and statistics from a HeartShowData, while the view shows that
 * data, a calendar map keyed by string, and a loading indicator.
 */
package com.pelmenex.sport_module.ui.heart;

import com.pelmenex.data_link.heart.HeartShowData;
import com.pelmenex.data_link.heart.HeartStatusData;
import com.pelmenex.lib_common.date.DateUtil;
import com.pelmenex.lib_common.views.chartView.ChartEntity;
import com.pelmenex.sport_module.ui.base.DBasePresenter;
import com.pelmenex.sport_module.ui.base.DBaseView;
import com.pelmenex.sport_module.ui.heart.bean.HRStatisticBean;

import java.util.List;
import java.util.Map;

public class HeartContract {

    public interface HeartView extends DBaseView<HeartPresenter1> {

        void showDatas(HeartShowData showData);

        void updateCalendar(Map<String,HeartStatusData.ContentBean> dataEntityList);

        void showLoading();

        void dismissLoading();
    }

    public interface HeartPresenter1 extends DBasePresenter {

        /**
         * The DateUtil argument carries the date to load for; results reach the screen through
         * HeartView.showDatas and updateCalendar.
         */
        void loadData(DateUtil dateUtil);

        List<ChartEntity> getChartViewData(HeartShowData showData);

        HRStatisticBean getHeartSportStatistic( HeartShowData showData);
    }
}
