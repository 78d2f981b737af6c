/*
 * friendly_time tests ages in order, each test relying on the earlier ones having failed, and
 * takes its phrases from the application's resources.
 */
package net.bravevel.app.util;

import com.telrevio.healthy.R;
import com.telrevio.healthy.common.MelsaviaApplication;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Text helpers of the community screens.
 */
public class StringUtils {

    /**
     * A post time (seconds since 1970) as people say it: just now, minutes or hours ago, yesterday, or the date.
     */
    public static String friendly_time(long seconds) {
        long millis = seconds * 1000;
        // Whole seconds elapsed; a post time in the future makes this negative, which lands on
        // just now.
        long ago = (System.currentTimeMillis() - millis) / 1000;
        android.content.Context context = MelsaviaApplication.getContext();
        if (ago < 60) {
            return context.getString(R.string.tweet_time_just_now);
        }
        if (ago < 3600) {
            // Whole minutes, rounded down: 119 seconds gives 1.
            return context.getString(R.string.tweet_time_minutes_ago, ago / 60);
        }
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(millis);
        Calendar today = Calendar.getInstance();
        if (then.get(Calendar.YEAR) == today.get(Calendar.YEAR)
                && then.get(Calendar.DAY_OF_YEAR) == today.get(Calendar.DAY_OF_YEAR)) {
            // An hour or more old but still today: 5400 seconds gives 1 hour.
            return context.getString(R.string.tweet_time_hours_ago, ago / 3600);
        }
        // Stepping back one calendar day also handles the turn of the year.
        today.add(Calendar.DAY_OF_YEAR, -1);
        if (then.get(Calendar.YEAR) == today.get(Calendar.YEAR)
                && then.get(Calendar.DAY_OF_YEAR) == today.get(Calendar.DAY_OF_YEAR)) {
            return context.getString(R.string.tweet_time_yesterday);
        }
        // Anything older than yesterday is formatted in the device's default time zone.
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(millis));
    }
}
