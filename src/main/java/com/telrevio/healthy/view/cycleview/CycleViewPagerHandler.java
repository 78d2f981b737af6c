/*
 * Android Handler subclass that only stores the Context it was built with; it overrides no message
 * handling.
 */
package com.telrevio.healthy.view.cycleview;

import android.content.Context;
import android.os.Handler;

public class CycleViewPagerHandler extends Handler {
    Context context;

    public CycleViewPagerHandler(Context context) {
        super();
        this.context = context;
    }

}
