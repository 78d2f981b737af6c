/*
 * Builds the weight repository from the local and remote repository singletons, passing both the
 * application context so they do not hold an Activity. Because DataWeightRepository keeps its
 * first instance, repeated calls return that same object.
 */
package com.telrevio.healthy.homepage_4.task_healthy_data.data;

import android.content.Context;

import com.telrevio.healthy.homepage_4.task_healthy_data.data.local.LocalDataWeightRepository;
import com.telrevio.healthy.homepage_4.task_healthy_data.data.remote.RemoteDataWeightRepository;

/**
 * 一个管理数据逻辑的仓库,主要是统筹Local与网络相关的业务逻辑.
 */
public class DataRepositoryHelper {


    public static DataWeightRepository getWeightDataRepository(Context context){
        return DataWeightRepository.getInstance(LocalDataWeightRepository.getInstance(context.getApplicationContext())
                ,RemoteDataWeightRepository.getInstance(context.getApplicationContext()));
    }
}
