/*
 * Shares one single-thread executor, so tasks submitted through it run one at a time in submission
 * order.
 */
package com.telrevio.healthy.gps_4.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ExecutorUtils {
    private static final ExecutorService executor = Executors.newSingleThreadExecutor();

    public static ExecutorService getExecutorService() {
        return executor;
    }
}
