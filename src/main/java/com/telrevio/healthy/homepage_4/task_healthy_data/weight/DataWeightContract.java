/*
 * Pairs a weight view that displays a WeightShowData with a presenter whose loadBaseData supplies
 * that data, on the DBaseView and DBasePresenter contract.
 */
package com.telrevio.healthy.homepage_4.task_healthy_data.weight;

import com.telrevio.healthy.homepage_4.base.DBasePresenter;
import com.telrevio.healthy.homepage_4.base.DBaseView;
import com.telrevio.healthy.homepage_4.entity.WeightShowData;

public class DataWeightContract {

    public interface View extends DBaseView<Presenter> {
        void showData(WeightShowData data);
    }

    public interface Presenter extends DBasePresenter {
        /**
         * 获取基础显示数据，是反馈在ui界面上需要的所有其他数据
         */
        void loadBaseData();
    }
}
