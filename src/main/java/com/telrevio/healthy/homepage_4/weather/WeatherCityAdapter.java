/*
 * Renders each saved weather city as a list row, using two string preferences to decide how it
 * looks. A city equal to "net_weather_gps_city" gets a location icon, and a city equal to
 * "net_weather_city" shows its temperature, weather text, PM2.5 tip, update time and a
 * weather-based background. Every other row is blanked. The background comes from setBGByWeather1,
 * which picks it from characters in the weather text.
 */
package com.telrevio.healthy.homepage_4.weather;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.telrevio.healthy.R;
import com.telrevio.healthy.SQLiteTable.home.TB_HomeWeatherCity;
import com.telrevio.healthy.homepage_4.adapter.MyBaseAdapter;
import com.telrevio.healthy.homepage_4.adapter.MyViewHolder;
import com.telrevio.healthy.homepage_4.utils.BaseUtils;
import com.telrevio.healthy.moldel.DateUtil;
import com.telrevio.healthy.util.PrefUtil;

import java.util.Date;
import java.util.List;

class WeatherCityAdapter extends MyBaseAdapter<TB_HomeWeatherCity> {

    public WeatherCityAdapter(List<TB_HomeWeatherCity> mDatas, Context mContext, int layoutId) {
        super(mDatas, mContext, layoutId);
    }

    @Override
    public void convert(MyViewHolder holder, TB_HomeWeatherCity weatherCityBean) {
        TextView tv_name = (TextView) holder.getView(R.id.tv_name);
        tv_name.setText("" + weatherCityBean.getCity());
        TextView tv_update_time = (TextView) holder.getView(R.id.tv_update_time);
        // The right drawable is cleared first because rows are recycled; without it, a reused view
        // would keep the location icon of the city it showed before.
        tv_name.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0,0);
        if (weatherCityBean.getCity().equals(PrefUtil.getString(holder.getConvertView().getContext(),"net_weather_gps_city"))) {
            tv_name.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.weather_gps, 0);
        }

        if (weatherCityBean.getCity().equals(PrefUtil.getString(holder.getConvertView().getContext(),"net_weather_city"))) {
            // Only the selected city shows weather details; updateTime is epoch milliseconds,
            // formatted through DateUtil.
            tv_update_time.setVisibility(View.VISIBLE);
            ((TextView) holder.getView(R.id.tv_temperature)).setText(weatherCityBean.getTemperature());
            ((TextView) holder.getView(R.id.tv_weather_msg)).setText(weatherCityBean.getWeathermsg());
            ((TextView) holder.getView(R.id.tv_airAuarity)).setText(BaseUtils.getTipsByPm25(weatherCityBean.getPm25()));
            tv_name.setTextColor(holder.getConvertView().getResources().getColor(R.color.text_black));
            tv_update_time.setText(new DateUtil(new  Date(weatherCityBean.getUpdateTime())).getY_M_D_H_M());
            setBGByWeather1(holder.getView(R.id.rl_weather), weatherCityBean.getWeathermsg());

        }else {
            // This branch resets every field the selected branch sets, background included, so a
            // recycled row never shows another city's weather.
            tv_update_time.setVisibility(View.GONE);
            holder.getView(R.id.rl_weather).setBackground(null);
            ((TextView) holder.getView(R.id.tv_temperature)).setText("");
            ((TextView) holder.getView(R.id.tv_weather_msg)).setText("");
            ((TextView) holder.getView(R.id.tv_airAuarity)).setText("");
            tv_name.setTextColor(holder.getConvertView().getResources().getColor(R.color.home_tab_bg_color));
        }
    }

    /**
     * Sets a background drawable on the view from the weather text, and the first matching test
     * wins. "小雨" gives rain1_bg and "阵雨" gives rain3_bg. "多云转晴" gives cloud_bg because 云 is tested
     * before 晴. Null or empty text, or text matching none of the characters, leaves the background
     * as it was.
     */
    private void setBGByWeather1(View iv_icon, String weather) {

        if (!TextUtils.isEmpty(weather)) {
            // Rain is tested first, so any text containing 雨 gets a rain background even if it
            // also contains 雪 or 云.
            if (weather.contains("雨")) {
                if (weather.contains("小"))
                    iv_icon.setBackgroundResource(R.drawable.rain1_bg);
                else if (weather.contains("中"))
                    iv_icon.setBackgroundResource(R.drawable.rain2_bg);
                else if (weather.contains("阵"))
                    iv_icon.setBackgroundResource(R.drawable.rain3_bg);
                else
                    iv_icon.setBackgroundResource(R.drawable.rain3_bg);
            } else if (weather.contains("云")) {
                iv_icon.setBackgroundResource(R.drawable.cloud_bg);
            } else if (weather.contains("晴")) {
                iv_icon.setBackgroundResource(R.drawable.sun_bg);
            } else if (weather.contains("沙")) {
                iv_icon.setBackgroundResource(R.drawable.sand_bg);
            } else if (weather.contains("雾") || weather.contains("霾")) {
                iv_icon.setBackgroundResource(R.drawable.smog_bg);
            } else if (weather.contains("雪")) {
                iv_icon.setBackgroundResource(R.drawable.snow_bg);
            } else if (weather.contains("阴")) {
                iv_icon.setBackgroundResource(R.drawable.overcast_bg);
            }
        }
    }
}
