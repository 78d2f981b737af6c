/*
 * Defines the presenter and view for the main weight screen. The presenter scans for and connects
 * to a Bluetooth device, turns received records into data for a family member, and reloads records
 * by date. The view shows a record with its item list and a unit factor, or a record together with
 * a list of family rows. Connection progress reaches the view only as one of the STATE_ integer
 * codes, passed through showConnectStateView.
 */
package com.telrevio.healthy.activity.weight;

import android.content.Intent;

import com.telrevio.healthy.SQLiteTable.TB_Family;
import com.telrevio.healthy.SQLiteTable.weight.TB_Weight;
import com.telrevio.healthy.activity.weight.common.BasePresenter;
import com.telrevio.healthy.activity.weight.common.BaseView;
import com.telrevio.healthy.activity.weight.model.WeightItem;
import com.telrevio.healthy.moldel.DateUtil;
import com.pelmenex.android_pelmenex_ble.model.WristBand;

import java.util.List;

public class WeightContract {
    public interface Presenter extends BasePresenter {
        /**
         * 连接设备
         * @param wristBand 设备
         */
        void connect(WristBand wristBand);

        /**
         * 点击当前的icon
         */
        void onIconClick();

        /**
         * 扫描或者连接设备
         */
        void scanOrConnect();

        /**
         * 获取设备列表
         * @return
         */
        List<WristBand> getDeviceList();

        /**
         * 处理后台返回的数据
         */
        void processDataToUser(TB_Family tb_family, TB_Weight tb_weight);

        /**
         * 更新指定日期的数据
         * @param day
         */
        void updateDataByDate(DateUtil day);
    }

    public interface View extends BaseView {
        void startActivityForResult(Intent intent, int whichActivity);

        /**
         * 显示最新的数据，且当前的心率数据不要删除
         * @param tbWeight
         * @param unArchivedList
         * @param all
         */
        void showUnArchivedData(TB_Weight tbWeight, List<TB_Family> unArchivedList, boolean all);

        /**
         * 显示当前的数据
         * @param tbWeight
         * @param list
         */
        void showData(TB_Weight tbWeight, List<WeightItem> list,float unit);

        /**
         * 更新当前的心率
         * @param tbWeight
         */
        void updateTbWeightHeart(TB_Weight tbWeight);

        /**
         * 显示没有扫描到结果
         */
        int STATE_NO_SCAN_RESULT = 7;

        int STATE_SCAN_RESULT = 2;

        int STATE_SCAN = 1;

        int STATE_CONNECTING = 3;
        /**
         * 当前连接成功
         */
        int STATE_CONNECTED = 4;
        int STATE_DISCONNECTED = 5;
        /**
         * 手机不支持
         */
        int STATE_NO_SUPPORT_BLUETOOTH = 6;
        /**
         * 显示当前扫描到的结果太多
         */
        int STATE_MUCH_SCAN_RESULT = 8;

        /**
         * state must be one of the STATE_ constants of this interface. They are distinct values
         * from 1 to 8, but their numeric order does not follow the scan and connect sequence:
         * STATE_SCAN is 1, STATE_SCAN_RESULT is 2 and STATE_NO_SCAN_RESULT is 7. Compare them only
         * for equality.
         */
        void showConnectStateView(int state);

        /**
         * 更新当前的数据
         */
        void updateUnit();

        void showErrorType(int typeCode);
    }
}
