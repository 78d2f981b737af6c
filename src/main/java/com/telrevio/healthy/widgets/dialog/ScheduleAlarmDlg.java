/*
 * Untitled dialog with an icon, a message, a progress indicator and two buttons; whether the back
 * key can cancel it is fixed at construction. onCreate builds the views, and the setters that show
 * or hide the progress and buttons or set the message use those views, so they work only after the
 * dialog has been shown. The update button reports its id to OnScheduleUpdateClickListener and
 * leaves the dialog open. The back-to-main button dismisses first and then reports its id.
 */
package com.telrevio.healthy.widgets.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.telrevio.healthy.R;

public class  ScheduleAlarmDlg extends Dialog {



	public interface OnScheduleUpdateClickListener{
		void onClick(int id);
	}

	public interface AlarmDlgBackListener{
		void onBack();
	}

	private Context mContext;
	private View imgvProcess;
	private Button btnUpdate;
	private Button btnBack2Main;
	private TextView textText;
	private ImageView imgvIco;
	/**
	 * Passed to setCancelable in initView. It is false for the one-argument constructor, which
	 * also sets no back listener.
	 */
	private boolean isCanBack = false;
	private AlarmDlgBackListener mAlarmDlgBackListener;

	private OnScheduleUpdateClickListener onClickListener;
	public ScheduleAlarmDlg(Context context) {
		super(context);
		mContext = context;
		isCanBack = false;
	}

	public ScheduleAlarmDlg(Context context,boolean canBack,AlarmDlgBackListener alarmDlgBackListener) {
		super(context);
		mContext = context;
		isCanBack = canBack;
		mAlarmDlgBackListener = alarmDlgBackListener;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initView();
	}

	/**
	 * 订阅返回键
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back listener is called even when the dialog is not cancelable. super then cancels
		// only if setCancelable(true) was applied.
		if (keyCode == KeyEvent.KEYCODE_BACK && mAlarmDlgBackListener != null)
		{
			mAlarmDlgBackListener.onBack();
		}
		return super.onKeyDown(keyCode, event);
	}
	private void initView(){
		// This must come before setContentView, because Dialog rejects window features requested
		// after the content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setCancelable(isCanBack);
		// Outside touches never close the dialog, whatever isCanBack is.
		setCanceledOnTouchOutside(false);
		setContentView(R.layout.layout_schedule_update_dlg);
		imgvIco = (ImageView) findViewById(R.id.schedule_update_ico);
		imgvProcess = findViewById(R.id.schedule_update_progressbar);
		textText = (TextView) findViewById(R.id.schedule_update_text);
		btnUpdate = (Button) findViewById(R.id.schedule_update_btn_update);
		btnBack2Main = (Button) findViewById(R.id.schedule_update_btn_backtomian);
		
		btnUpdate.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {

				// The listener is used without a null check, so setOnScheduleUpdateClickListener
				// must be called before either button can be clicked.
				onClickListener.onClick(v.getId());
			}
		});
		btnBack2Main.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				dismiss();
				onClickListener.onClick(v.getId());
			}
		});
	}
	
	public void setOnScheduleUpdateClickListener(OnScheduleUpdateClickListener listener){
		onClickListener = listener;
	}
	
	public void dismissDlg(){
		dismiss();
	}


	public void showDlg(){
		show();
	}
	
	/**
	 * true shows the indicator and disables the update button so it cannot be pressed mid-process;
	 * false reverses both.
	 */
	public void setProcessBar(boolean isProcess){
		if(isProcess){
			imgvProcess.setVisibility(View.VISIBLE);
			btnUpdate.setEnabled(false);
		}else{
			imgvProcess.setVisibility(View.GONE);
			btnUpdate.setEnabled(true);
		}
	}
	
	public void visualBtnUpdate(boolean is){
		if(is){
			btnUpdate.setVisibility(View.VISIBLE);
		}else{
			btnUpdate.setVisibility(View.GONE);
		}
	}
	
	public void visualBtnBack(boolean is){
		if(is){
			btnBack2Main.setVisibility(View.VISIBLE);
		}else{
			btnBack2Main.setVisibility(View.GONE);
		}
	}
	
	public void setMessage(String msg){
		textText.setText(msg);
	}

	/**
	 * msg is a string resource id, resolved by TextView.
	 */
	public void setMessage(int msg){
		textText.setText(msg);
	}
}
