/*
 * Pairs the view and presenter interfaces for the plan web screen. HealthyPlanActivity implements
 * View and PlanPresenter implements Presenter, and the presenter calls View methods as it
 * dispatches page messages.
 */
package com.telrevio.healthy.homepage_4.healthy_plan_js;

import android.content.Context;

import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.telrevio.healthy.homepage_4.base.DBasePresenter;
import com.telrevio.healthy.homepage_4.base.DBaseView;
import com.telrevio.healthy.homepage_4.entity.GOTOBean;
import com.telrevio.healthy.homepage_4.entity.JSTabMenu;

public class ContractPlan {

    interface View extends DBaseView<ContractPlan.Presenter> {

        public Context getContext();

        public void loadURL(GOTOBean gotoBean);

        public void goBackFinish();

        public void goPre();

        public void changeTabStyle(JSTabMenu jsTabMenu);

        public void saveOk(boolean isOk);

    }

    interface Presenter extends DBasePresenter {

        /**
         * The callback is null when the message is a page reply rather than a page call, so
         * branches that answer through it need a non-null function.
         */
        public void handleData(String content, CallBackFunction function);

        public void setValueData(String value);

    }
}
