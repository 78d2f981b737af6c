package com.pelmenex.healthy.log;

import com.google.gson.Gson;
import com.pelmenex.awlog.impl.ILogJsonParse;

/**
 * The app's JSON form of logged objects (Gson).
 */
public class LogJsonParseImpl implements ILogJsonParse {
    private final Gson gson = new Gson();

    @Override
    public String toJson(Object object) {
        return gson.toJson(object);
    }
}
