/*
 * Contract shared by the local and remote sources and the repository that chains them. Results
 * come back through callbacks rather than return values, and DataCallBack1 carries other payload
 * types.
 */
package com.telrevio.healthy.homepage_4.data;

import android.content.Context;

import com.telrevio.healthy.homepage_4.entity.HomePageShowData;

public interface HomePageDataSource {

    void loadingData(long newUID, HomePageShowData homePageShowData, DataCallBack dataCallBack);


    public interface DataCallBack {

        void onLoaded(HomePageShowData homePageShowData);

        /**
         * The data object is passed back even on failure, so the next source in a chain can keep
         * filling the same instance.
         */
        void onDataNotAvailable(HomePageShowData homePageShowData);
    }

    public interface DataCallBack1<T> {

        void onLoaded(T t);

        void onDataNotAvailable(T t);
    }


    public interface NextCallBack {
        void onSuccess(long uid);
    }

    Context getContext();

    /**
     * 获取首页当天的各项数据
     *
     * @param homePageShowData
     * @param dataCallBack
     */
    void getAllData(HomePageShowData homePageShowData, DataCallBack dataCallBack);

}
