package com.pelmenex.awlog;

import android.util.Log;

import com.pelmenex.awlog.file.LogFileEngineFactory;
import com.pelmenex.awlog.impl.ILogJsonParse;
import com.pelmenex.awlog.impl.LogConfigImpl;

/**
 * The modules' log: a tag and a message (text, or any object shown as JSON), set up through
 * LogConfigImpl. Lines go to logcat when the switch is on and to the file engine when one is set.
 */
public class AwLog {
    private static final String BORDER = "────────────────────────────────────────";

    public static void i(String tag, Object msg) {
        log(Log.INFO, "I", tag, msg);
    }

    public static void e(String tag, Object msg) {
        log(Log.ERROR, "E", tag, msg);
    }

    private static void log(int priority, String level, String tag, Object msg) {
        LogConfigImpl config = LogConfigImpl.getInstance();
        if (priority < config.getLogLevel()) {
            return;
        }
        String text = toText(msg, config.getJsonFormat());
        String label = config.getGlobalLabelPrefix().isEmpty() ? tag : config.getGlobalLabelPrefix() + "-" + tag;
        if (config.isLogSwitch()) {
            if (config.isShowBorders()) {
                Log.println(priority, label, BORDER);
                Log.println(priority, label, "│ " + text);
                Log.println(priority, label, BORDER);
            } else {
                Log.println(priority, label, text);
            }
        }
        LogFileEngineFactory engine = config.getFileEngine();
        if (engine != null) {
            engine.writeToFile(level, label, text);
        }
    }

    static String toText(Object msg, ILogJsonParse json) {
        if (msg == null) {
            return "null";
        }
        if (msg instanceof CharSequence || msg instanceof Number || msg instanceof Boolean) {
            return msg.toString();
        }
        return json != null ? json.toJson(msg) : msg.toString();
    }
}
