/*
 * Holds AwLog's settings in one process-wide instance. Each config method sets one field and
 * returns the same instance, so calls can be chained at start-up. AwLog reads the getters on every
 * line, so a change takes effect on the next logged line.
 */
package com.pelmenex.awlog.impl;

import com.pelmenex.awlog.file.LogFileEngineFactory;

/**
 * AwLog's settings: whether lines go to logcat, the tag prefix, the lowest level shown
 * (android.util.Log levels, 2 = VERBOSE), how objects become text, where lines are also filed,
 * and whether each line is framed by borders.
 */
public class LogConfigImpl {
    private static LogConfigImpl instance;

    private boolean logSwitch = true;
    private String globalLabelPrefix = "";
    /**
     * Compared with the android.util.Log priority in AwLog, and a line below it is dropped: set to
     * 6 (ERROR), error lines pass and info lines (4) are skipped.
     */
    private int logLevel = 2;
    /**
     * Null by default; AwLog then logs objects other than text, numbers and booleans with
     * toString.
     */
    private ILogJsonParse jsonFormat;
    private LogFileEngineFactory fileEngine;
    private boolean showBorders;

    public static synchronized LogConfigImpl getInstance() {
        if (instance == null) {
            instance = new LogConfigImpl();
        }
        return instance;
    }

    public LogConfigImpl configLogSwitch(boolean on) {
        logSwitch = on;
        return this;
    }

    public LogConfigImpl configGlobalLabelPrefix(String prefix) {
        // Null is stored as an empty string, so AwLog's isEmpty check on the prefix never meets
        // null.
        globalLabelPrefix = prefix == null ? "" : prefix;
        return this;
    }

    public LogConfigImpl configLogLevel(int level) {
        logLevel = level;
        return this;
    }

    public LogConfigImpl configJsonFormat(ILogJsonParse parse) {
        jsonFormat = parse;
        return this;
    }

    public LogConfigImpl configFileEngine(LogFileEngineFactory engine) {
        fileEngine = engine;
        return this;
    }

    public LogConfigImpl configShowBorders(boolean show) {
        showBorders = show;
        return this;
    }

    public boolean isLogSwitch() {
        return logSwitch;
    }

    public String getGlobalLabelPrefix() {
        return globalLabelPrefix;
    }

    public int getLogLevel() {
        return logLevel;
    }

    public ILogJsonParse getJsonFormat() {
        return jsonFormat;
    }

    public LogFileEngineFactory getFileEngine() {
        return fileEngine;
    }

    public boolean isShowBorders() {
        return showBorders;
    }
}
