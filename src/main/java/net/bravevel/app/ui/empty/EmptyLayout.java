/*
 * A centred vertical column of a spinner over a message, built in code rather than inflated;
 * setErrorType is the single switch that sets visibility, spinner and text together, and it
 * records the state that the click handler tests.
 */
package net.bravevel.app.ui.empty;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.telrevio.healthy.R;

/**
 * What a community list shows instead of its items: setErrorType 1 the network failed (a tap reloads, through
 * setOnLayoutClickListener), 2 loading, 3 nothing there, 4 the items are shown (this hides).
 */
public class EmptyLayout extends LinearLayout {

    public static final int NETWORK_ERROR = 1;
    public static final int NETWORK_LOADING = 2;
    public static final int NODATA = 3;
    public static final int HIDE_LAYOUT = 4;

    private final ProgressBar progressBar;
    private final TextView message;
    private OnClickListener listener;
    private int errorType;

    public EmptyLayout(Context context) {
        this(context, null);
    }

    public EmptyLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        progressBar = new ProgressBar(context);
        message = new TextView(context);
        addView(progressBar);
        addView(message);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are passed on only in the error state; while loading or empty they are
                // dropped, and a listener that is still null is ignored.
                if (errorType == NETWORK_ERROR && listener != null) {
                    listener.onClick(v);
                }
            }
        });
    }

    public void setOnLayoutClickListener(OnClickListener listener) {
        this.listener = listener;
    }

    /**
     * setErrorType rewrites this text, so a custom message has to be set after it.
     */
    public void setErrorMessage(String text) {
        message.setText(text);
    }

    public void setErrorType(int type) {
        errorType = type;
        // Any value other than the four constants, such as 0, shows the layout with no spinner and
        // the no-data text.
        setVisibility(type == HIDE_LAYOUT ? GONE : VISIBLE);
        progressBar.setVisibility(type == NETWORK_LOADING ? VISIBLE : GONE);
        // HIDE_LAYOUT also falls through to the no-data text, which stays unseen while the layout
        // is gone.
        message.setText(type == NETWORK_ERROR ? R.string.empty_network_error
                : type == NETWORK_LOADING ? R.string.loading : R.string.empty_no_data);
    }
}
