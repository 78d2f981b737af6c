package net.bravevel.app.factory;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 线程池工厂: the one shared pool that background jobs (log uploads and the like) are run on.
 */
public class ThreadPoolExecutorProxyFactory {

    private static ThreadPoolExecutor sExecutor;

    public static synchronized ThreadPoolExecutor getThreadPoolExecutorProxy() {
        if (sExecutor == null) {
            sExecutor = new ThreadPoolExecutor(3, 3, 60, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
            sExecutor.allowCoreThreadTimeOut(true);
        }
        return sExecutor;
    }
}
