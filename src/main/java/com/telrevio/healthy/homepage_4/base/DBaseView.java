/*
 * Lets a view receive its presenter, typed T, through setPresenter.
 */
package com.telrevio.healthy.homepage_4.base;

/**
 * 基础的VIew接口
 */

public interface DBaseView<T>{


   void setPresenter(T presenter);


}
