/*
 * Reports an asynchronous outcome either as a result string through ok or as an error message
 * through fail.
 */
package com.telrevio.healthy.homepage_4.task_healthy_data;

public interface BaseCallBack {
    public void ok( String result);
    public void fail( String error_msg);
}
