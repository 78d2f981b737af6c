/*
 * Runnable that blocks its thread for 7500 ms with SystemClock.sleep, which ignores interrupts,
 * then calls PushUtils.handleSubscribe with the application context.
 */
package com.telrevio.healthy.push;

import android.content.Context;
import android.os.SystemClock;

class SubscribeDelayTask implements Runnable {
    final MyReceiver_Mi receiver;
    final Context context;

    SubscribeDelayTask(MyReceiver_Mi pushMessageReceiver, Context context) {
        this.receiver = pushMessageReceiver;
        this.context = context;
    }

    @Override
    public void run() {
        SystemClock.sleep(7500);
        PushUtils.handleSubscribe(context.getApplicationContext());
    }
}
