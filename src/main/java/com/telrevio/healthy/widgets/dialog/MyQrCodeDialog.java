/*
 * Centered dialog that shows a caption and renders a QR code from a text on a background task.
 * initView sets the caption and initData starts the task. The task encodes qrText as a 400-pixel
 * bitmap and posts an empty message, and the handler then swaps the progress bar for the image. If
 * encoding fails, the exception is swallowed, no message is sent and the progress bar stays.
 */
package com.telrevio.healthy.widgets.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.telrevio.healthy.R;
import com.telrevio.healthy.club.utils.WeakHandler;
import com.telrevio.healthy.zxing.encoding.EncodingHandler;

public class MyQrCodeDialog extends AbsCustomDialog {

	private Context mContext;
	private String qrText; 
	private String clubName;
	private TextView textClubName;
	private ImageView imgvQrCode;
	private Bitmap qrBmp;
	private ProgressBar progressBar;
	/**
	 * Acts only when qrBmp is set. The views are updated here rather than from doInBackground.
	 */
	private WeakHandler mHandlerUpdateView = new WeakHandler(new Handler.Callback() {
		public boolean handleMessage(Message msg) {
			if(qrBmp != null){
				progressBar.setVisibility(View.GONE);
				imgvQrCode.setVisibility(View.VISIBLE);
				imgvQrCode.setImageBitmap(qrBmp);
			}
			return false;
		}
	});
	public MyQrCodeDialog(Context context, String msg) {
		super(context);
		mContext = context;
		clubName = msg;
		qrText = clubName;
		try {
			// Rebuilds the string so that each char holds one UTF-8 byte; a 3-byte character, for
			// example, becomes three chars. On an encoding exception the raw text is used.
			qrText = new String(qrText.getBytes("UTF-8"), "ISO-8859-1");
		} catch (Exception e) {
			qrText = clubName;
		}
	}

	/**
	 * Here path becomes the caption and msg the QR text, used without the byte re-encoding.
	 */
	public MyQrCodeDialog(Context context,String path ,String msg) {
		super(context);
		mContext = context;
		clubName = path;
		qrText = msg;
	}
	

	@Override
	public void initView() {
		textClubName = (TextView) findViewById(R.id.name_tv);
		imgvQrCode = (ImageView) findViewById(R.id.imgvQrCode);
		progressBar = (ProgressBar) findViewById(R.id.progressBar);
		textClubName.setText(clubName);
	}

	@Override
	public void initData() {
		FinishcreateQrAsyncTask task = new FinishcreateQrAsyncTask();
		task.execute();
	}

	@Override
	public int getWindowAnimationsResId() {
		return R.style.MyDialogStyleBottom;
	}

	@Override
	public int getLayoutResID() {
		return R.layout.layout_my_dialog_qrcode;
		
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
		return Gravity.CENTER;
	}

	@Override
	public void initListener() {
		
	}
	
	private class FinishcreateQrAsyncTask extends AsyncTask<Void, Void, Void>{

		@Override
		protected void onPostExecute(Void result) {
		}

		@Override
		protected Void doInBackground(Void... params) {
			try {
				qrBmp = EncodingHandler
						.createQRCode(qrText, 400);

				// Sent only after the bitmap exists, so the handler reads a finished qrBmp.
				mHandlerUpdateView.sendEmptyMessage(0);
			} catch (Exception e) {
			}
			return null;
		}
		
	}
}
