package com.telrevio.healthy.view;

/**
 * Each setter returns the RiseNumberTextView so calls can be chained before start().
 */
public interface RiseNumberBase {

    /**
     * withNumber in
     *
     * @param number
     */
    RiseNumberTextView withNumber(float number);

    /**
     * withNumber
     *
     * @param number
     */
    RiseNumberTextView withNumber(int number);

    /**
     * 设置动画时间.
     *
     * @param duration
     * @return
     */
    RiseNumberTextView setDuration(long duration);

    /**
     * The listener is called back through RiseNumberTextView.EndListener.
     */
    void setOnEnd(RiseNumberTextView.EndListener endListener);

    void start();
}
