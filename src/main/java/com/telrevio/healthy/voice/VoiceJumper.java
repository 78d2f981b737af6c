/*
 * Each call to startAnimations builds a new AnimatorSet that plays four translationY animators one
 * after another, so a full bounce lasts four times duration. The set is kept in a field so that a
 * restart or stopAnimations can cancel it. attachToView must come first; without a view,
 * startAnimations does nothing.
 */
package com.telrevio.healthy.voice;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

/**
 * 语音按钮的跳动动画：有新推送时让按钮向上跳起再落下，提示用户查看
 */
public class VoiceJumper {

    private final long duration;// 一次起跳（或落下）的时长，毫秒
    private final float height;// 跳起的高度，像素
    private View view;
    private AnimatorSet animatorSet;

    public VoiceJumper(long duration, float height) {
        this.duration = duration;
        this.height = height;
    }

    public void attachToView(View view) {
        this.view = view;
    }

    /**
     * 跳两次；动画进行中再次调用会从头开始
     */
    public void startAnimations() {
        if (view == null) {
            return;
        }
        if (animatorSet != null) {
            // Cancelling the old set first stops two sets from driving translationY at the same
            // time.
            animatorSet.cancel();
        }
        ObjectAnimator up = ObjectAnimator.ofFloat(view, "translationY", 0, -height);
        // The rise slows down as it goes and the fall speeds up, which makes the motion look like
        // a jump under gravity.
        up.setInterpolator(new DecelerateInterpolator());
        up.setDuration(duration);
        ObjectAnimator down = ObjectAnimator.ofFloat(view, "translationY", -height, 0);
        down.setInterpolator(new AccelerateInterpolator());
        down.setDuration(duration);
        // The clones keep the same values, duration and interpolator, giving the second jump
        // without setting them again.
        ObjectAnimator up2 = up.clone();
        ObjectAnimator down2 = down.clone();
        animatorSet = new AnimatorSet();
        animatorSet.playSequentially(up, down, up2, down2);
        animatorSet.start();
    }

    /**
     * 停止跳动，按钮回到原位
     */
    public void stopAnimations() {
        if (animatorSet != null) {
            animatorSet.cancel();
            animatorSet = null;
        }
        if (view != null) {
            // cancel leaves translationY wherever the animation had reached, so it is set back to
            // 0 here.
            view.setTranslationY(0);
        }
    }
}
