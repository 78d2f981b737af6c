// Stand-in for Xiaomi push (not served; no push service here, so no registration id is ever given): registration never completes, so the receiver is
// never told of one, and no topic is ever subscribed.
package com.xiaomi.mipush.sdk;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class MiPushClient {
    public static void registerPush(Context context, String appId, String appKey) {
        log("registerPush: push service not available, no registration id");
    }

    public static void unregisterPush(Context context) {
    }

    public static void subscribe(Context context, String topic, String category) {
        log("subscribe " + topic + ": not registered");
    }

    public static void unsubscribe(Context context, String topic, String category) {
    }

    public static List<String> getAllTopic(Context context) {
        return new ArrayList<>();
    }

    public static void clearNotification(Context context) {
    }

    private static void log(String content) {
        if (Logger.logger != null) {
            Logger.logger.log(content);
        }
    }
}
