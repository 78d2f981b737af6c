/*
 * Shows a list of Flag messages through a TextSwitcher whose two TextViews come from makeView,
 * stepping through the list with wrap-around. showNext advances currentId, rolls in the new text
 * and reports the new flag. setTextList resets the index and shows the first message. Auto scroll
 * re-posts itself on a main-thread handler every still time. A click reports currentId when it
 * points into the list.
 */
package com.telrevio.healthy.widgets.textview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import java.util.ArrayList;
import java.util.List;

/**
 * Notice bar that shows its messages one at a time, each rolling up to the next after the still
 * time while auto scroll runs. A tap reports the position of the message shown; each change
 * reports the flag of the message now shown.
 */
public class Marquee extends TextSwitcher implements ViewSwitcher.ViewFactory {

    private float textSize = 14;
    private int padding = 5;
    private int textColor = 0xFF000000;
    /**
     * Milliseconds each message stays on screen; a change takes effect from the next scheduled
     * step.
     */
    private long stillTime = 3000;
    private List<Flag> textList = new ArrayList<Flag>();
    /**
     * -1 means nothing is shown, so the first showNext(1) lands on index 0.
     */
    private int currentId = -1;
    private boolean scrolling;
    private OnItemClickListener onItemClickListener;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            showNext(1);
            // The runnable re-posts itself after each step, so one start keeps the loop running
            // until stopAutoScroll removes it.
            handler.postDelayed(this, stillTime);
        }
    };

    public Marquee(Context context) {
        this(context, null);
    }

    public Marquee(Context context, AttributeSet attrs) {
        super(context, attrs);
        // setFactory builds the switcher's two TextViews at once from makeView, using the field
        // values current at that moment.
        setFactory(this);
        setAnimTime(300);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bounds check also covers an empty list, where currentId is -1.
                if (onItemClickListener != null && currentId >= 0 && currentId < textList.size()) {
                    onItemClickListener.onItemClick(currentId);
                }
            }
        });
    }

    @Override
    public View makeView() {
        TextView t = new TextView(getContext());
        t.setGravity(Gravity.CENTER_VERTICAL | Gravity.START);
        t.setMaxLines(1);
        t.setPadding(padding, padding, padding, padding);
        t.setTextColor(textColor);
        t.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        return t;
    }

    /** Text size in sp, padding in px and colour of the message lines. */
    public void setText(float textSize, int padding, int textColor) {
        this.textSize = textSize;
        this.padding = padding;
        this.textColor = textColor;
        // The fields alone do not reach views the factory has already made, so both children are
        // restyled here.
        for (int i = 0; i < getChildCount(); i++) {
            TextView t = (TextView) getChildAt(i);
            t.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
            t.setPadding(padding, padding, padding, padding);
            t.setTextColor(textColor);
        }
    }

    public void setTextStillTime(long stillTime) {
        this.stillTime = stillTime;
    }

    /** Duration of the roll from one message to the next. */
    public void setAnimTime(long animDuration) {
        // The incoming text slides up from one own height below its place; the outgoing text below
        // slides up by one height, so messages roll upward.
        Animation in = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
        in.setDuration(animDuration);
        Animation out = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -1);
        out.setDuration(animDuration);
        setInAnimation(in);
        setOutAnimation(out);
    }

    /** Replaces the messages and shows the first. */
    public void setTextList(List<Flag> list) {
        textList = list == null ? new ArrayList<Flag>() : list;
        currentId = -1;
        showNext(1);
    }

    private void showNext(int step) {
        if (textList.isEmpty()) {
            currentId = -1;
            // setCurrentText blanks the view without the roll animation.
            setCurrentText("");
            return;
        }
        // Wraps around: with three messages, index 2 plus 1 gives 0.
        currentId = (currentId + step) % textList.size();
        setText(textList.get(currentId).getText());
        if (onItemClickListener != null) {
            onItemClickListener.onTextChange(textList.get(currentId).getFlag());
        }
    }

    public void startAutoScroll() {
        // Clearing any pending step first leaves exactly one runnable queued, however often start
        // is called.
        stopAutoScroll();
        scrolling = true;
        // The first roll comes after one still time, not immediately.
        handler.postDelayed(next, stillTime);
    }

    public void stopAutoScroll() {
        scrolling = false;
        handler.removeCallbacks(next);
    }

    public boolean isScrolling() {
        return scrolling;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);

        /** The message shown changed to one with this flag. */
        void onTextChange(int flag);
    }
}
