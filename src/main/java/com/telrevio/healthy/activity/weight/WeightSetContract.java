/*
 * The presenter changes the unit by list position or unbinds the device; the view shows connection
 * state as a flag and can close itself.
 */
package com.telrevio.healthy.activity.weight;

import com.telrevio.healthy.activity.weight.common.BasePresenter;
import com.telrevio.healthy.activity.weight.common.BaseView;

public class WeightSetContract {
    public interface Presenter extends BasePresenter {

        void updateUnit(int position);

        /**
         * 解绑
         */
        void unBindDevice();

    }

    public interface View extends BaseView {
        void showConnectStateView(boolean b);

        void close();
    }
}
