/*
 * Pairs a presenter and a view for the screen that lists all weight records. The view holds the
 * list and hands it out through getDataList. The presenter pages in more records from the last
 * item shown, uploads unsent records, and handles item taps and back presses. It answers by
 * calling updateList, updateItem, showArchivedDialog or close on the view.
 */
package com.telrevio.healthy.activity.weight;

import android.content.Intent;

import com.telrevio.healthy.SQLiteTable.weight.TB_Weight;
import com.telrevio.healthy.activity.weight.common.BasePresenter;
import com.telrevio.healthy.activity.weight.common.BaseView;

import java.util.List;

/**
 * <p>
 * 显示所有的体重数据
 */

public class WeightAllDataContract {
    public interface Presenter extends BasePresenter {
        /**
         * 加载更多
         * @param tbWeight  每页的最后一个数据
         */
        void loadMore(TB_Weight tbWeight);

        /**
         * 上传数据
         * @param tbWeightList 未上传的数据
         */
        void uploadData(List<TB_Weight> tbWeightList);

        /**
         * 点击item
         * @param tbWeight 当前点击的数据
         */
        void selectUser(TB_Weight tbWeight);

        void onBack();
    }

    public interface View extends BaseView {
        void startActivityForResult(Intent intent, int request);

        void updateList(List<TB_Weight> tbWeightList);

        List<TB_Weight> getDataList();

        /**
         * 更新指定的数据
         */
        void updateItem(TB_Weight tb_weight);

        /**
         * 显示上传未测量的数据
         */
        void showArchivedDialog();

        void close();
    }
}
