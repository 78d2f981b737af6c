/*
 * Bottom-anchored dialog that wraps a SportDurationTimedialogView picker and passes the picker's
 * result string to OnTargetConfirmListener when OK is pressed. The picker mode is fixed at
 * construction, with STEPTARGET as the default, and applied in initView. initListener attaches
 * listeners to the buttons found in initView, so it relies on running after it.
 */
package com.telrevio.healthy.widgets.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.telrevio.healthy.R;
import com.telrevio.healthy.view.SportDurationTimedialogView;

public class SprotDurationDialog extends AbsCustomDialog implements
		android.view.View.OnClickListener {

	public interface OnTargetConfirmListener {
		public void OnWeightConfirm(String result);
	}
	private SportDurationTimedialogView picker;
	private OnTargetConfirmListener onConfirmListener;
	private Button okBtn;
	private Button cancel_btn;
	private SportDurationTimedialogView.TypeSport type = SportDurationTimedialogView.TypeSport.STEPTARGET;

	public SprotDurationDialog(Context context,SportDurationTimedialogView.TypeSport type) {
		super(context);
		this.type = type ;
	}
	public SprotDurationDialog(Context context) {
		this(context,SportDurationTimedialogView.TypeSport.STEPTARGET);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// The listener is skipped if none is set. Control then falls through into the cancel case,
		// so OK also dismisses the dialog.
		case R.id.ok_btn:
			if (onConfirmListener != null) {
				onConfirmListener.OnWeightConfirm(picker.getResultWeight());
			}
		case R.id.cancel_btn:
			dismiss();
			break;

		default:
			break;
		}
	}

	@Override
	public void initView() {
		picker = (SportDurationTimedialogView) findViewById(R.id.target_picker);
		picker.setType(type);
		okBtn = (Button) findViewById(R.id.ok_btn);
		cancel_btn = (Button) findViewById(R.id.cancel_btn);

	}

	@Override
	public void initData() {

	}

	@Override
	public void initListener() {
		okBtn.setOnClickListener(this);
		cancel_btn.setOnClickListener(this);

	}

	@Override
	public int getWindowAnimationsResId() {
		return R.style.BottomDialogAnim;
	}

	@Override
	public int getLayoutResID() {
		return R.layout.new_sport_duration_dialog;
	}

	@Override
	public int getWidth() {
		return ViewGroup.LayoutParams.MATCH_PARENT;
	}

	@Override
	public int getHeight() {
		return ViewGroup.LayoutParams.WRAP_CONTENT;
	}

	@Override
	public int getGravity() {
		return Gravity.BOTTOM;
	}

	@Override
	public int getBackgroundDrawableResourceId() {
		return super.getBackgroundDrawableResourceId();
	}

	/**
	 * Back presses and taps outside close the dialog without calling the listener.
	 */
	@Override
	public boolean getCancelable() {
		return true;
	}

	@Override
	public boolean getCanceledOnTouchOutside() {

		return true;
	}

	public void setOnTargetConfirmListener(OnTargetConfirmListener onConfirmListener) {
		this.onConfirmListener = onConfirmListener;
	}
}
