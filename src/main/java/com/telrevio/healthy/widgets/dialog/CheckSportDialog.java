/*
 * Shows a bottom-anchored dialog that collects free text and passes it to a caller-supplied
 * listener when OK is tapped. The base dialog class takes its layout, size, gravity, animation and
 * cancel behaviour from the overridden getters, then calls initView, initData and initListener.
 * The button and text fields are filled in initView, and initListener reads them. OK and Cancel
 * both close the dialog, and only OK reports the text.
 */
package com.telrevio.healthy.widgets.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.EditText;

import com.telrevio.healthy.R;

public class CheckSportDialog extends AbsCustomDialog implements View.OnClickListener {
	/**
	 * Defaults to SEDENTARY and can be replaced through the two-argument constructor.
	 */
	private SedentaryPickerView.TypeSedentary type = SedentaryPickerView.TypeSedentary.SEDENTARY;

	private Button okBtn;
	private Button cancel_btn;

	public interface OnSedentaryConfirmListener {
		void OnConfirm(String msg);
	}

	private EditText edText;
	private OnSedentaryConfirmListener onConfirmListener;

	/**
	 * The type is stored after super(context), so base-class setup that runs inside super still
	 * sees the SEDENTARY default.
	 */
	public CheckSportDialog(Context context, SedentaryPickerView.TypeSedentary type) {
		super(context);
		this.type = type;
	}

	public CheckSportDialog(Context context) {
		this(context, SedentaryPickerView.TypeSedentary.SEDENTARY);
	}

	/**************************************************************************
	 * Override Methods
	 **************************************************************************/

	@Override
	public int getWindowAnimationsResId() {
		return R.style.BottomDialogAnim;
	}

	@Override
	public int getLayoutResID() {
		return R.layout.view_checksport_dialog;
	}

	@Override
	public int getWidth() {
		return LayoutParams.MATCH_PARENT;
	}

	@Override
	public int getHeight() {
		return LayoutParams.WRAP_CONTENT;
	}

	@Override
	public int getGravity() {
		return Gravity.BOTTOM;
	}

	@Override
	public int getBackgroundDrawableResourceId() {
		return super.getBackgroundDrawableResourceId();
	}

	@Override
	public boolean getCancelable() {
		return true;
	}

	@Override
	public boolean getCanceledOnTouchOutside() {
		return true;
	}

	/**
	 * Must run before initListener, because that method calls setOnClickListener on these buttons
	 * and would throw NullPointerException if they were still null.
	 */
	@Override
	public void initView() {
		okBtn = (Button) findViewById(R.id.ok_btn_sedentary);
		cancel_btn = (Button) findViewById(R.id.cancel_btn_sedentary);
		edText = (EditText) findViewById(R.id.write_et);
	}

	@Override
	public void initData() {
		
	}

	@Override
	public void initListener() {
		okBtn.setOnClickListener(this);
		cancel_btn.setOnClickListener(this);
	}

	/**
	 * OK sends the text exactly as typed, including an empty string, and dismisses the dialog even
	 * when no listener is set.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.cancel_btn_sedentary:
			dismiss();
			break;
		case R.id.ok_btn_sedentary:
			if (onConfirmListener != null) {
				onConfirmListener.OnConfirm(edText.getText().toString());
			}
			
			dismiss();
		}
	}

	/**
	 * A later call replaces the earlier listener, and passing null makes OK simply close the
	 * dialog.
	 */
	public void setOnSedentaryConfirmListener(OnSedentaryConfirmListener onConfirmListener) {
		this.onConfirmListener = onConfirmListener;
	}

}
