package net.bravevel.app;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The community screens' settings: the categories and topics last read from the server ("key_category_list",
 * "key_topic_list_" + category), shared by the topic pager, the topic lists and TopicSelectActivity.
 */
public class AppConfig {

    private static final String APP_CONFIG = "config";

    public static SharedPreferences getSharedPreferences(Context context) {
        return context.getSharedPreferences(APP_CONFIG, Context.MODE_PRIVATE);
    }
}
