/*
 * Animates trailing dots with a Runnable that reposts itself on the view's handler. setUpdateText
 * replaces the text, resets the dots, and starts the loop if it is not already running. Each tick
 * moves the dot count on by one and reposts itself 500 ms later.
 */
package com.telrevio.healthy.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Text of the current update step followed by running dots ("", ".", "..", "...") until stop().
 */
public class UpdateTextView extends TextView {

    private String updateText = "";
    private int dots;
    private boolean running;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // Counts 1, 2, 3, 0, and so on, so the suffix cycles ".", "..", "...", then none.
            dots = (dots + 1) % 4;
            show();
            postDelayed(this, 500);
        }
    };

    public UpdateTextView(Context context) {
        super(context);
    }

    public UpdateTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setUpdateText(int resId) {
        setUpdateText(getContext().getString(resId));
    }

    public void setUpdateText(String text) {
        updateText = text == null ? "" : text;
        dots = 0;
        show();
        // The running flag keeps a second call from posting a second tick, which would make the
        // dots move twice as fast.
        if (!running) {
            running = true;
            postDelayed(tick, 500);
        }
    }

    /** Stops the dots; the step text stays. */
    public void stop() {
        running = false;
        removeCallbacks(tick);
        dots = 0;
        show();
    }

    private void show() {
        StringBuilder sb = new StringBuilder(updateText);
        for (int i = 0; i < dots; i++) {
            sb.append('.');
        }
        setText(sb);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removing the tick on detach stops the loop from outliving the window. Clearing running
        // lets a later setUpdateText start it again.
        removeCallbacks(tick);
        running = false;
        super.onDetachedFromWindow();
    }
}
