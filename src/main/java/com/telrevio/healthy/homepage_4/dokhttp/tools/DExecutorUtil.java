/*
 * Runs submitted tasks one at a time, in submission order, on one background thread shared through
 * a static executor.
 */
package com.telrevio.healthy.homepage_4.dokhttp.tools;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class DExecutorUtil {

    private static ExecutorService pool = Executors.newSingleThreadExecutor();

    public static void addTask(Runnable runnable){
        pool.execute(runnable);
    }
}
