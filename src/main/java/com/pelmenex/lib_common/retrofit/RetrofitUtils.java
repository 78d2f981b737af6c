package com.pelmenex.lib_common.retrofit;

/**
 * Services of the Retrofit that RetrofitHandler set up.
 */
public class RetrofitUtils {

    public static <T> T createService(Class<T> service) {
        return RetrofitHandler.getInstance().getRetrofit().create(service);
    }
}
