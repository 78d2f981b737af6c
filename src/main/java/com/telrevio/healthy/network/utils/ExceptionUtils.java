/*
 * Turns a caught Throwable into one of three negative result codes and passes it to an
 * OnTaskEndedListener, checking NetworkErrorException first, then JSONException, then anything
 * else, so subclasses of either map to that type's code.
 */
package com.telrevio.healthy.network.utils;

import android.accounts.NetworkErrorException;

import com.telrevio.healthy.task.OnTaskEndedListener;

import org.json.JSONException;

/**
 * 所有请求的异常都是一样的处理方式，
 * 网络回来的异常类型是一样的，原因可能不同，
 * 所以这里异常步骤不区分，只区分类型
 */
public class ExceptionUtils {

    /**
     *
     * @param listener 回调接口
     * @param e 捕捉的异常
     */
    public static void exceptionTypes(OnTaskEndedListener listener,Throwable e) {
        // A null listener ends the call with nothing reported.
        if (listener == null)
            return ;
        //网络请求失败
        if (e instanceof NetworkErrorException) {
            listener.onTaskEnded(-3);
        } else if (e instanceof JSONException) {
            //这里也是返回失败，但是更详细的类型	-4 json异常
            listener.onTaskEnded(-4);
        } else {
            // A null e also lands here, since instanceof is false for null.
            listener.onTaskEnded(-5);   //其他异常
        }
    }
}
