/*
 * Setup hooks every view implements: build widgets, then attach listeners.
 */
package com.telrevio.healthy.activity.weight.common;

public interface BaseView  {

    void initView();

    void initListener();
}
