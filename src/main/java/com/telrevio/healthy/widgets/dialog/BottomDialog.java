/*
 * Full-width sheet at the bottom of the screen whose texts live in fields until its views exist.
 * Each setter stores its value and calls refresh, which does nothing while titleTv is null and
 * otherwise writes all four texts. initView finds the views and calls refresh, so values stored
 * before the first show appear then. contentLayout is found for subclasses to add their own views.
 */
package com.telrevio.healthy.widgets.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telrevio.healthy.R;

/**
 * Bottom sheet with a title, a message and up to two buttons. A button shows only once it is
 * set; pressing it runs its listener (if any) and closes the sheet. Texts may be set before
 * show().
 */
public class BottomDialog extends AbsCustomDialog implements View.OnClickListener {

    private CharSequence title;
    private CharSequence message;
    private String button1Text, button2Text;
    private View.OnClickListener button1Listener, button2Listener;
    /**
     * Container in the layout for extra views, used by EditDialog's initData.
     */
    protected LinearLayout contentLayout;
    private TextView titleTv, messageTv;
    private Button button1, button2;

    public BottomDialog(Context context) {
        super(context);
    }

    @Override
    public void setTitle(CharSequence title) {
        this.title = title;
        refresh();
    }

    @Override
    public void setTitle(int titleId) {
        // Goes through the CharSequence overload so a resource title is stored and refreshed the
        // same way.
        setTitle(getContext().getString(titleId));
    }

    public void setMessage(String message) {
        this.message = message;
        refresh();
    }

    public void setButton1(String text) {
        // A null listener means pressing the button only closes the sheet.
        setButton1(text, null);
    }

    public void setButton1(String text, View.OnClickListener listener) {
        button1Text = text;
        button1Listener = listener;
        refresh();
    }

    public void setButton2(String text) {
        setButton2(text, null);
    }

    public void setButton2(String text, View.OnClickListener listener) {
        button2Text = text;
        button2Listener = listener;
        refresh();
    }

    private void refresh() {
        // titleTv stays null until initView runs. Until then the values wait in the fields for
        // initView's own refresh.
        if (titleTv == null) {
            return;
        }
        show(titleTv, title);
        show(messageTv, message);
        show(button1, button1Text);
        show(button2, button2Text);
    }

    private static void show(TextView view, CharSequence text) {
        view.setText(text);
        // A null text hides the view with GONE, so an unset button takes no space. An empty string
        // still shows the view.
        view.setVisibility(text == null ? View.GONE : View.VISIBLE);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.dialog_bottom;
    }

    @Override
    public void initView() {
        titleTv = (TextView) findViewById(R.id.dialog_title);
        messageTv = (TextView) findViewById(R.id.dialog_message);
        contentLayout = (LinearLayout) findViewById(R.id.dialog_content);
        button1 = (Button) findViewById(R.id.dialog_button1);
        button2 = (Button) findViewById(R.id.dialog_button2);
        refresh();
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
        button1.setOnClickListener(this);
        button2.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Any view other than button1 is taken as button2. Only the two buttons have this
        // listener.
        View.OnClickListener listener = v == button1 ? button1Listener : button2Listener;
        if (listener != null) {
            listener.onClick(v);
        }
        // Closes after the listener returns, whatever it did.
        dismiss();
    }

    @Override
    public int getWidth() {
        return WindowManager.LayoutParams.MATCH_PARENT;
    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public int getWindowAnimationsResId() {
        return R.style.BottomDialogAnim;
    }
}
