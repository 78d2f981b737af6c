package com.telrevio.healthy.activity.weight.common;

import android.content.Intent;

/**
 * A weight-screen presenter follows its activity's life: BaseMvpActivity calls these.
 */
public interface BasePresenter {

    void onCreate();

    void onDestroy();

    void onActivityResult(int requestCode, int resultCode, Intent data);
}
