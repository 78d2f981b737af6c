/*
 * Shows the wristband connection-failure screen, built in code from one SearchLoadingView instead
 * of a layout resource, with an image, tip text, a reconnect button and two extra text rows.
 * Tapping reconnect returns RESULT_OK to the starting activity and closes this one; tapping the
 * third text row opens an FAQ article.
 */
package com.telrevio.healthy.activity.device;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.telrevio.healthy.R;
import com.telrevio.healthy.activity.common.BaseActivity;
import com.telrevio.healthy.view.SearchLoadingView;

/**
 * 连接腕带错误页面
 * */
public class ConnectErrorActivity extends BaseActivity {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initView();
	}
	
	private void initView(){
		SearchLoadingView root = new SearchLoadingView(this);
		setContentView(root);
		setLeftBackTo();
		setTitleText(R.string.wristband_connect);
		root.setNeedChange(false);
		root.setImage(R.drawable.loading_no_result);
		root.setTipText(R.string.wristband_connect_error);
		root.setButtonText(R.string.wristband_reconnect);
		root.showView(SearchLoadingView.INDEX_BUTTON_1);
		root.showView(SearchLoadingView.INDEX_TEXT_2);
		root.showView(SearchLoadingView.INDEX_TEXT_3);
		root.setOnButtonClickListener(new SearchLoadingView.OnButtonClickListener() {
			@Override
			public void onClick(View v, int loadingViewNum,int state) {
				// Taps on any other index, including the second text row, do nothing.
				if(loadingViewNum == SearchLoadingView.INDEX_BUTTON_1){
					setResult(RESULT_OK);
					finish();
				}else if(loadingViewNum == SearchLoadingView.INDEX_TEXT_3){
					Intent toDetail = new Intent(ConnectErrorActivity.this,FAQDetailActivity.class);
					// The fixed code and title select the connection-failure entry on the FAQ
					// detail page.
					toDetail.putExtra("detail_code", "1002");
					toDetail.putExtra("detail_title", "为什么连接不上");
					startActivity(toDetail);
				}
			}
		});
	}
}
