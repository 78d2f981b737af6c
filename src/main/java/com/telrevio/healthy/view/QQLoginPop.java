/*
 * Shows a full-width bottom popup with QQ and WeChat login buttons, both wired to the caller's
 * click listener. It takes focus, fades its content in, and closes when a touch is released above
 * the layout_pop panel.
 */
package com.telrevio.healthy.view;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.PopupWindow;

import com.telrevio.healthy.R;

public class QQLoginPop extends PopupWindow {

    private Button qqLogin;
    private Button weChatLogin;

    private View view;

    public QQLoginPop(Context context, View.OnClickListener itemClick) {
        super(context);
        this.view = View.inflate(context, R.layout.qq_login_pop, null);
        qqLogin = (Button)view.findViewById(R.id.qq_login_img);
        weChatLogin = (Button)view.findViewById(R.id.wechat_login);
        qqLogin.setOnClickListener(itemClick);
        weChatLogin.setOnClickListener(itemClick);
        this.setContentView(view);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);
        view.startAnimation(AnimationUtils
                .loadAnimation(context, R.anim.fade_ins));
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);
        // The bottom animation style applies when the window is shown and dismissed.
        this.setAnimationStyle(R.style.AnimBottom);
        view.setOnTouchListener(new View.OnTouchListener() {

            public boolean onTouch(View v, MotionEvent event) {
                // The panel's top edge within the root view is the threshold; with the top at 400
                // px, a release at y = 250 dismisses and a release at 500 does not.
                int height = view.findViewById(R.id.layout_pop).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        dismiss();
                    }
                }
                // Returning true consumes every touch that reaches the root view.
                return true;
            }
        });
    }
}
