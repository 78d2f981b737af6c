/*
 * Declares the view and presenter contracts for the home page: the presenter side covers loading,
 * reordering, showing or hiding and refreshing the health cards, the weather and fling
 * interception, and the view side receives the card list and weather to display.
 */
package com.telrevio.healthy.homepage_4.task_home;

import com.telrevio.healthy.homepage_4.base.DBasePresenter;
import com.telrevio.healthy.homepage_4.base.DBaseView;
import com.telrevio.healthy.homepage_4.entity.HealthyShowData;
import com.telrevio.healthy.homepage_4.entity.WaertherBean;

import java.util.List;

/**
 * Describe:契约类
 */
public interface HomePageContract {
    //View层实现的接口
    interface View extends DBaseView<Presenter> {
        void showHomeHealthyData(List<HealthyShowData> list_data, int sleepstart);

        //展示天气
        void showWeather(WaertherBean waerther);

        /**
         * Returns a plain Android View, written fully qualified because the nested interface named
         * View would otherwise shadow it.
         */
        android.view.View getBaseView();

    }

    //presenter层实现的接口
    interface Presenter extends DBasePresenter {
        void reSetUserUI(long records);

        void startTimeReceiver();

        void changeHealthyListOrder(List<HealthyShowData> list);

        void isOver(boolean isTrue);

        //更改首页数据的显示与隐藏
        void updateTypeShowHiden(List<HealthyShowData> list);

        void loadBaseData(long records);

        void updateHomeDate();

        //对应卡片的更新
        void updateEat();

        void updateWeight();

        void updateStep();

        void updateHeart();

        void updateWater();

        void updateSleep();

        void updateSport();

        void updateRun();

        void uploadSleepQQ();

        //获取天气数据
        void getWeather(boolean isOrator);

        //控制拦截controller的拦截信号
        void setRecyclerViewFlingIntercept(boolean canIntercept);

        boolean isInterceptFling();

        //销毁前提的处理
        void onDestroyView();
    }
}
