package com.pelmenex.sport_module.ui.base;

/**
 * A data page's view side, paired with its presenter.
 */
public interface DBaseView<T> {
    void setPresenter(T presenter);
}
