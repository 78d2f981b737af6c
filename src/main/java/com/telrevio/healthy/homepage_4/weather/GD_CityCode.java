package com.telrevio.healthy.homepage_4.weather;

/**
 * 城市条目，由 Gson 按字段名从 citys1.json 解析：n 为城市名，c 为城市编码
 */

public class GD_CityCode {

    /**
     * Field names must stay equal to the JSON keys, or Gson leaves them null.
     */
    public String c;
    public String n;

    @Override
    public String toString() {
        return "GD_CityCode{" +
                "n='" + n + '\'' +
                ", c='" + c + '\'' +
                '}';
    }
}
