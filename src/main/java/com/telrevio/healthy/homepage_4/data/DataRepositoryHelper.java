/*
 * Builds the home page repository from the local and remote sources, giving each the application
 * context. Because the repository keeps its first instance, later calls return that same object
 * and ignore the sources built here.
 */
package com.telrevio.healthy.homepage_4.data;

import android.content.Context;
import androidx.annotation.NonNull;

import com.telrevio.healthy.homepage_4.data.local.HomePageLocalDataSource;
import com.telrevio.healthy.homepage_4.data.remote.HomePageRemoteDataSource;

public class DataRepositoryHelper {
    public static HomePageDataRepository provideTasksRepository(@NonNull Context context) {
        return HomePageDataRepository.getInstance(
                HomePageLocalDataSource.getInstance(context.getApplicationContext()),
                HomePageRemoteDataSource.getInstance(context.getApplicationContext()));
    }
}
