/*
 * Inflates the day_complete layout and reveals its image step by step: setLevel animates the level
 * of the image's ClipDrawable background from empty up to the given amount over two seconds.
 */
package com.telrevio.healthy.view;

import android.content.Context;
import android.graphics.drawable.ClipDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.telrevio.healthy.R;
import com.nineoldandroids.animation.ValueAnimator;

public class DayCompleteView extends RelativeLayout {
	private ImageView dayCompleteIv;
	private Context mContext;
	private ClipDrawable dayDrawable;

	public DayCompleteView(Context context) {
		super(context);
		this.mContext = context;
		initView();
	}

	public DayCompleteView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.mContext = context;
		initView();
	}

	public void initView() {
		LayoutInflater.from(mContext).inflate(R.layout.day_complete, this);
		dayCompleteIv = (ImageView) findViewById(R.id.day_complete_image);
	}

	public void setLevel(int level) {
		// Needs the image background to be a ClipDrawable, or the cast throws. It also depends on
		// initView having run, which both constructors do.
		dayDrawable = (ClipDrawable) dayCompleteIv.getBackground();
		runInt(level);
	}

	private void runInt(int end) {
		// ClipDrawable levels run from 0 to 10000, so the argument is scaled by 100: setLevel(50)
		// ends at 5000 and reveals half the image. Each call starts again from 0.
		ValueAnimator va = ValueAnimator.ofInt(0, end * 100);
		va.setDuration(2000);
		va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				dayDrawable.setLevel((Integer) animation.getAnimatedValue());
			}
		});
		va.start();
	}

}
