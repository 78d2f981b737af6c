package com.telrevio.healthy.network.utils;

import com.telrevio.healthy.moldel.UserConfig;

import java.util.HashMap;

/**
 * The request map of the signed-in user: "uid" as a Long, the form APIFactory's getters read.
 */
public class MapUtils {

    public static HashMap<String, Object> getMap() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("uid", UserConfig.getInstance().getNewUID());
        return map;
    }
}
