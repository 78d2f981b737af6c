/*
 * Builds a horizontal bar in code: a left TextView, a title that takes the remaining width, and a
 * row of action views, all sized from 48 dp. addAction turns each Action into a view: when
 * actionWord finds a string named after its image, a TextView showing image and word, otherwise a
 * square ImageView; a click calls the action's performAction with the clicked view.
 * setLeftImageResource pairs the left image with the base_title_back word in the same way.
 */
package com.pelmenex.lib_common.views;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelmenex.lib_common.R;

/**
 * A page's title bar: a left button, the title, and action buttons on the right. An image button
 * carries its word beside the image: Back on the left, and on an action the string named
 * title_action_ and the image's name (title_action_share_icon for share_icon), where there is one.
 */
public class TitleBar extends LinearLayout {
    private final TextView leftView;
    private final TextView titleView;
    private final LinearLayout actions;

    /** A button on the right of the bar. */
    public interface Action {
        int getDrawable();

        void performAction(View view);
    }

    /** An action shown as an image. */
    public abstract static class ImageAction implements Action {
        private final int drawable;

        public ImageAction(int drawable) {
            this.drawable = drawable;
        }

        @Override
        public int getDrawable() {
            return drawable;
        }
    }

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // 48 dp in pixels; e.g. at density 2 this is 96 px, giving side padding 16 px and
        // image-to-word padding 8 px.
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, getResources().getDisplayMetrics());
        leftView = new TextView(context);
        leftView.setGravity(Gravity.CENTER_VERTICAL);
        // Keeps the left button at least one square wide even when it shows nothing.
        leftView.setMinWidth(size);
        leftView.setPadding(size / 6, 0, size / 6, 0);
        leftView.setCompoundDrawablePadding(size / 12);
        addView(leftView, new LayoutParams(LayoutParams.WRAP_CONTENT, size));
        titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        addView(titleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        actions = new LinearLayout(context);
        // addAction reads this height back from the actions row's layout params to size each
        // button.
        addView(actions, new LayoutParams(LayoutParams.WRAP_CONTENT, size));
    }

    public void setTitle(int resId) {
        titleView.setText(resId);
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public void setLeftImageResource(int resId) {
        leftView.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
        // Passing 0 clears both the image and the word, so the left button shows nothing.
        leftView.setText(resId == 0 ? null : getContext().getString(R.string.base_title_back));
    }

    public void setLeftClickListener(OnClickListener listener) {
        leftView.setOnClickListener(listener);
    }

    /** The word of an image action, the string title_action_ and the image's name, or 0. */
    public static int actionWord(Context context, int drawable) {
        // getResourceEntryName gives the image's bare name, e.g. share_icon, and getIdentifier
        // returns 0 when the app has no string of that name; an id that is no resource, such as 0,
        // makes getResourceEntryName throw Resources.NotFoundException.
        return context.getResources().getIdentifier("title_action_" + context.getResources().getResourceEntryName(drawable),
                "string", context.getPackageName());
    }

    public void addAction(final Action action) {
        // The height set in the constructor, 48 dp in pixels.
        int size = actions.getLayoutParams().height;
        View view;
        int word = actionWord(getContext(), action.getDrawable());
        if (word != 0) {
            TextView text = new TextView(getContext());
            text.setCompoundDrawablesWithIntrinsicBounds(action.getDrawable(), 0, 0, 0);
            text.setText(word);
            text.setGravity(Gravity.CENTER_VERTICAL);
            text.setPadding(size / 6, 0, size / 6, 0);
            text.setCompoundDrawablePadding(size / 12);
            view = text;
        } else {
            ImageView image = new ImageView(getContext());
            image.setImageResource(action.getDrawable());
            view = image;
        }
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                action.performAction(v);
            }
        });
        // A button with a word is as wide as its content; a bare image gets a size by size square.
        actions.addView(view, new LayoutParams(word != 0 ? LayoutParams.WRAP_CONTENT : size, size));
    }
}
