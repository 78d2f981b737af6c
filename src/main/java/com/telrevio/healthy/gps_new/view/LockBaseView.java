/*
 * Animates a progress value up to 1 while the view is pressed and down to 0 on release, and draws
 * it as a clockwise arc starting at the top. Only one ValueAnimator drives progress at a time.
 * Starting a new one cancels the old one after removing its listeners, so only a fill that runs to
 * its end sets isLock. animBack is the step run on every release or cancel, and isLock is read
 * there.
 */
package com.telrevio.healthy.gps_new.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * Hold-to-confirm button. Pressing fills a ring around it over HOLD_MS; once full, isLock is true.
 * Letting go runs animBack, which empties the ring; subclasses act there on isLock (GpsEndView ends
 * the sport).
 */
public class LockBaseView extends AppCompatTextView {
    /**
     * Time to fill the ring from empty. Emptying a full ring takes a third of this.
     */
    static final long HOLD_MS = 1500;

    protected boolean isLock = false;
    private float progress;
    private ValueAnimator animator;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF ring = new RectF();

    public LockBaseView(@NonNull Context context) {
        this(context, null);
    }

    public LockBaseView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(8);
        paint.setColor(Color.parseColor("#FFFF7043"));
        setGravity(android.view.Gravity.CENTER);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Duration scales with what is left to fill: pressing again at progress 0.4 fills
                // the rest in 1500 × 0.6 = 900 ms. isLock is cleared because each press starts a
                // new hold.
                animTo(1f, (long) (HOLD_MS * (1 - progress)));
                isLock = false;
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                animBack();
                return true;
        }
        return super.onTouchEvent(event);
    }

    /** The finger left the view: the ring empties; isLock tells whether it was held to the end. */
    protected void animBack() {
        // The long division gives 500, which is then scaled by progress: emptying from full takes
        // 500 ms, and from 0.6 it takes 300 ms.
        animTo(0f, (long) (HOLD_MS / 3 * progress));
    }

    private void animTo(final float end, long duration) {
        if (animator != null) {
            // Listeners are removed before cancel, because cancel also fires onAnimationEnd, which
            // would otherwise set isLock on an interrupted fill.
            animator.removeAllListeners();
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(progress, end);
        // Kept non-negative because ValueAnimator.setDuration throws on a negative value.
        animator.setDuration(Math.max(duration, 0));
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                progress = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Only an animation aiming at 1 can lock; emptying never sets isLock.
                if (end == 1f) {
                    isLock = true;
                }
            }
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Inset by the stroke width so the stroke, which is centred on the oval's edge, is not
        // clipped at the view's bounds.
        float inset = paint.getStrokeWidth();
        ring.set(inset, inset, getWidth() - inset, getHeight() - inset);
        // Starts at -90°, the top of the oval, and sweeps 360 × progress degrees clockwise; for
        // example, 0.25 draws a quarter ring.
        canvas.drawArc(ring, -90, 360 * progress, false, paint);
    }
}
