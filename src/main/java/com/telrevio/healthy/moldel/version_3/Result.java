package com.telrevio.healthy.moldel.version_3;

import com.google.gson.Gson;

import java.io.Serializable;

public class Result implements Serializable {

    /** The bean of class c that json holds; null for null or empty json. */
    public static <T> T parse(String json, Class<T> c) {
        return new Gson().fromJson(json, c);
    }

    public String toJson() {
        return new Gson().toJson(this);
    }
}
