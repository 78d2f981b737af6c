/*
 * Event pairing a city row with an isUpdate flag; WeatherListActivity appends the city to its list
 * only when isUpdate is false.
 */
package com.telrevio.healthy.homepage_4.weather;

import com.telrevio.healthy.SQLiteTable.home.TB_HomeWeatherCity;

public class WeatherListUpdateBean {
    public boolean isUpdate;
    public TB_HomeWeatherCity city;

    public WeatherListUpdateBean(boolean isUpdate, TB_HomeWeatherCity city) {
        this.isUpdate = isUpdate;
        this.city = city;
    }

    @Override
    public String toString() {
        return "WeatherListUpdateBean{" +
                "isUpdate=" + isUpdate +
                ", city=" + city +
                '}';
    }
}
