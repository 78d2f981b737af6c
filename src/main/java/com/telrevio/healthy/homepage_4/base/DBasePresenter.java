/*
 * Declares the single start hook that presenters implement to begin work.
 */
package com.telrevio.healthy.homepage_4.base;

/**
 * 基础的Presenter接口
 */

public interface DBasePresenter {
    void start();
}
