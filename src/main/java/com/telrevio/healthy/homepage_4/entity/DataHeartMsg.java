/*
 * Keeps one heart-rate value per source string; adding a source that is already there replaces its
 * earlier value.
 */
package com.telrevio.healthy.homepage_4.entity;

import java.util.HashMap;
import java.util.Map;

/***
 * 这个是准备显示心率的实体类
 */
public class DataHeartMsg {
    public Map<String, Integer> maps = new HashMap<>();

    public void add(String data_from, int value) {
        maps.put(data_from, value);
    }
}
