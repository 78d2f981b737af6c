package com.pelmenex.sport_module.ui.repository;

import android.content.Context;

/**
 * Hands the data pages their repositories.
 */
public class DataRepositoryHelper {

    public static HeartDataRepository getHeartDataRepository(Context context) {
        return new HeartDataRepository(context);
    }
}
