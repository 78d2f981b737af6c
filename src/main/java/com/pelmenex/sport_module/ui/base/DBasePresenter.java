package com.pelmenex.sport_module.ui.base;

/**
 * A data page's presenter; the page hands it its end.
 */
public interface DBasePresenter {
    void onDestroy();
}
