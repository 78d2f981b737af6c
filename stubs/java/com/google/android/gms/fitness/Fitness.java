// Stand-in for Google Fit (play-services-fitness, not served): no Google account here grants the app
// Fit access, so hasPermissions is always false and nothing is read from or written to Fit.
package com.google.android.gms.fitness;

import android.content.Context;

public class Fitness {

    public static boolean hasPermissions(Context context) {
        return false;
    }
}
