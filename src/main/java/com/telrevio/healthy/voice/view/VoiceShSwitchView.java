/*
 * Switch for list rows that reports only taps. setOn is overridden to change the state silently.
 * This class's own click listener replaces the base one, flips the state and passes it to this
 * class's listener type.
 */
package com.telrevio.healthy.voice.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.telrevio.healthy.widgets.ShSwitchView;

/**
 * 订阅卡片上的开关：setOn 只改显示状态，只有用户点击才回调，列表复用时不会误发订阅
 */
public class VoiceShSwitchView extends ShSwitchView {

    private OnSwitchStateChangeListener listener;

    public VoiceShSwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Replaces the listener set in ShSwitchView's constructor, so a tap no longer goes through
        // the base setOn.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the state silently, then reads the new state back to report it.
                setOnNoCallBack(!isOn());
                if (listener != null) {
                    listener.onSwitchStateChange(isOn());
                }
            }
        });
    }

    @Override
    public void setOn(boolean on) {
        setOnNoCallBack(on);
    }

    public void setOnSwitchStateChangeListener(OnSwitchStateChangeListener listener) {
        this.listener = listener;
    }

    public interface OnSwitchStateChangeListener {
        void onSwitchStateChange(boolean isOn);
    }
}
