/*
 * Declares the context accessor and two callback shapes: DataCallBack_T passes a value to
 * onNoData, while DataCallBack passes nothing.
 */
package com.telrevio.healthy.homepage_4.task_healthy_data.data;

import android.content.Context;

public interface DataSource {



    interface DataCallBack_T<T>{
        public void onResult(T baseModel);
        public void onNoData(T message);
    }

    interface DataCallBack<T> {
        public void onResult(T baseModel);
        public void onNoData();
    }

    Context getContext();
}
