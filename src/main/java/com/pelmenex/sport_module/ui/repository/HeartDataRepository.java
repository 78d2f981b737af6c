package com.pelmenex.sport_module.ui.repository;

import android.content.Context;

import com.google.gson.Gson;
import com.pelmenex.lib_common.date.DateUtil;
import com.telrevio.healthy.SQLiteTable.TB_v3_heartRate_data_hours;
import com.telrevio.healthy.moldel.UserConfig;

import org.litepal.crud.DataSupport;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The band's heart rate in the local store: the hourly rows of the signed-in user (60 minute
 * values each, as the band sync writes them).
 */
public class HeartDataRepository {
    private final Context context;

    public HeartDataRepository(Context context) {
        this.context = context.getApplicationContext();
    }

    private long uid() {
        return UserConfig.getInstance(context).getNewUID();
    }

    /** The day's hourly rows, in hour order. */
    public List<TB_v3_heartRate_data_hours> getDayHours(DateUtil day) {
        return DataSupport.where("uid=? and year=? and month=? and day=?", "" + uid(),
                "" + day.getYear(), "" + day.getMonth(), "" + day.getDay())
                .order("hours asc").find(TB_v3_heartRate_data_hours.class);
    }

    /** The days of the month that hold rows. */
    public List<Integer> getMonthDays(DateUtil day) {
        List<Integer> days = new ArrayList<>();
        for (TB_v3_heartRate_data_hours row : DataSupport.where("uid=? and year=? and month=?", "" + uid(),
                "" + day.getYear(), "" + day.getMonth()).find(TB_v3_heartRate_data_hours.class)) {
            if (!days.contains(row.getDay())) {
                days.add(row.getDay());
            }
        }
        return days;
    }

    /** A row's minute values. */
    public List<Integer> minutes(TB_v3_heartRate_data_hours row) {
        Integer[] values = new Gson().fromJson(row.getDetail_data(), Integer[].class);
        return values == null ? new ArrayList<Integer>() : Arrays.asList(values);
    }

    public int userAge() {
        return UserConfig.getInstance(context).getAge();
    }
}
