package com.telrevio.healthy.voice.contract;

import java.util.List;

/**
 * The presenter saves or loads a user's target, and the view hears back through updateOk or
 * initFragment.
 */
public interface TargetContract {
    interface TargetPresenter {

        void updateTarget(long uid, int type, String suggest, String description, List<Integer> pos, String flag, int week_Target);

        void getTarget(long uid);
    }

    interface TargetView {

        void updateOk();

        void initFragment(int status, int times);
    }
}
