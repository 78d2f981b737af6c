/*
 * Shows the app's version plus the wristband's firmware and heart-rate versions, and lets the user
 * start an app download, a firmware update or the heart-rate update screen. onCreate compares the
 * stored server version with the local app version and queues version and power read commands to
 * the band. It then parses the cached device info from JSON and, when that info is present, sends
 * a firmware check request whose listener parses the cached reply into response. The click
 * handlers read what onCreate and the listener set: serverVersion and localVersion for the app
 * row, and fMdeviceInfo and response for the firmware row.
 */
package com.telrevio.healthy.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.google.gson.Gson;
import com.pelmenex.android_pelmenex_ble.bluetooth.WristBandDevice;
import com.telrevio.healthy.R;
import com.telrevio.healthy.activity.common.BaseActivity;
import com.telrevio.healthy.chekversion.UpdateService;
import com.telrevio.healthy.common.UI;
import com.telrevio.healthy.common.MelsaviaApplication;
import com.telrevio.healthy.moldel.FMdeviceInfo;
import com.telrevio.healthy.moldel.FwupdateResponse;
import com.telrevio.healthy.moldel.Fwupdaterequest;
import com.telrevio.healthy.moldel.UserConfig;
import com.telrevio.healthy.moldel.version_3.Result;
import com.telrevio.healthy.moldel.version_3.heartrate.HeartRateParams;
import com.telrevio.healthy.moldel.version_3.userconfig.V3_userConfig;
import com.telrevio.healthy.task.NewAgreementBackgroundThreadManager;
import com.telrevio.healthy.task.QueryNetworkDataAsyncTask;
import com.telrevio.healthy.task.WriteOneDataTask;
import com.telrevio.healthy.util.Base64;
import com.telrevio.healthy.util.Util;
import com.telrevio.healthy.util.Utils;
import com.telrevio.healthy.view.SelectImageInfoView;
import com.telrevio.healthy.widgets.dialog.BottomDialog;
import com.telrevio.healthy.widgets.dialog.VersionDialog;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.util.HashMap;

public class UpdateActivity extends BaseActivity{

    @ViewInject(R.id.button_back_menu)
	private Button backTomenu;
	@ViewInject(R.id.app_upgrade)
	private SelectImageInfoView appUpgrade;
	
	private int serverVersion;
	private int localVersion;
	private Context mContext;
	private FMdeviceInfo fMdeviceInfo;
	/**
	 * Set only by FmVersonListener after a query that ends with code 0, so it is null until then.
	 */
	private FwupdateResponse response;
	
	private HeartRateParams params;
	
	@ViewInject(R.id.firmware_update)
	private SelectImageInfoView firmware_update; 
	
	@ViewInject(R.id.heartrate_firmware_update)
	private SelectImageInfoView heartrate_update;
	
	/**
	 * 固件版本监听
	 */
	private QueryNetworkDataAsyncTask.OnTaskEndedListener FmVersonListener = new QueryNetworkDataAsyncTask.OnTaskEndedListener() {
		
		@Override
		public void onTaskEnded(int code) {
			// Only code 0 counts as success, and the reply is read from UserConfig's cached
			// firmware version info rather than from the task.
			if(code==0){
				response =  jsonToObj(UserConfig.getInstance(mContext).getFmVersionInfo());
				// Re-enables the row that onCreate made unclickable for oadmode 0 or 1.
				firmware_update.setClickable(true);
				if(response.getNeedupdate()==1){
					firmware_update.findViewById(R.id.update_red_icon).setVisibility(View.VISIBLE);
				}
			}
		}
	};
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_update);			
		 ViewUtils.inject(this);
		mContext = this;
		setTitleText(R.string.firmwareupdate_version_update);
		localVersion = getUserConfig().getAppVision();
		// With no stored version string, "1" is parsed instead; a stored string that is not a
		// plain integer makes parseInt throw NumberFormatException.
		serverVersion = Integer.parseInt(UserConfig.getInstance(mContext).getVer()==null?"1":UserConfig.getInstance(mContext).getVer());
		// For example, a stored "5" with local version 4 shows "v.5" and the update icon; an equal
		// or lower server version shows the installed version name without the icon.
		if(serverVersion>localVersion){
			appUpgrade.setMessageImageText("v."+serverVersion);
			appUpgrade.setUpdateIconDisply(true);
		}else{
			appUpgrade.setMessageImageText(Util.getClientVersionName(mContext));
			appUpgrade.setUpdateIconDisply(false);
		}
		
		if(MelsaviaApplication.newAPI){
			firmware_update.setVisibility(View.VISIBLE);
			// The red icon starts hidden and is shown again only when the firmware check reports
			// needupdate 1 or an update is confirmed.
			firmware_update.findViewById(R.id.update_red_icon).setVisibility(View.GONE);
		}
		//获取版本信息
		byte[] v =WristBandDevice.getInstance(mContext).getFmVersionInfo();
		WriteOneDataTask task =new WriteOneDataTask(mContext, v);
		NewAgreementBackgroundThreadManager.getInstance().addTask(task);
		
		byte[] b =WristBandDevice.getInstance(mContext).getPower();
		WriteOneDataTask taskpower =new WriteOneDataTask(mContext, b);
		NewAgreementBackgroundThreadManager.getInstance().addTask(taskpower);

		// Device info is parsed only from a non-empty cached string; otherwise fMdeviceInfo stays
		// null and the firmware and heart-rate details are skipped.
		if(!TextUtils.isEmpty (UserConfig.getInstance(mContext).getDevicesInfo())){
			
			fMdeviceInfo = jsonToFMdeviceInfo(UserConfig.getInstance(mContext).getDevicesInfo());
		}
		if(fMdeviceInfo!=null){
			// oadmode 0 or 1 is the case that checkFmVersion maps to platform "TI"; the row stays
			// unclickable until the version query succeeds.
			if(fMdeviceInfo.getOadmode()==1 || fMdeviceInfo.getOadmode()==0){
				firmware_update.setClickable(false);
			}
			checkFmVersion();
				firmware_update.setMessageImageText(fMdeviceInfo.getSwversion());
				//判断是否是I7，设置心率版本升级
				boolean is_I7 = fMdeviceInfo.getModel()==null?false:(fMdeviceInfo.getModel().indexOf("I7")==-1?false:true);
				if(is_I7){
					heartrate_update.setVisibility(View.VISIBLE);
					String heartRateStr = V3_userConfig.getInstance(mContext).getHeartrateStr();
					// The heart-rate version is shown only if the cached string is non-empty and
					// parsing returned an object.
					if(!TextUtils.isEmpty(V3_userConfig.getInstance(mContext).getHeartrateStr())){
						params = Result.parse(heartRateStr, HeartRateParams.class);
					}
					if(params!=null){
						heartrate_update.setMessageImageText(params.getVersion()+"");
					}
				}
		}	
		//显示版本信息
		firmware_update.setVisibility(View.VISIBLE);
	}
	/**
	 * 固件版本
	 */
	private void checkFmVersion(){
		// Builds a Fwupdaterequest from the stored uid, password and device info, serializes it to
		// JSON, Base64-encodes it and wraps it with Utils.getRequestMap under "fwupdaterequest".
		// It needs fMdeviceInfo to be non-null, which onCreate checks before calling it.
		QueryNetworkDataAsyncTask task = new QueryNetworkDataAsyncTask(this,
				R.string.message_login_loading, R.string.message_login_success,false ,FmVersonListener);
		HashMap<String, Object> map = new HashMap<String, Object>();
		Fwupdaterequest  fwupdaterequest =new Fwupdaterequest ();
		fwupdaterequest.setUid(UserConfig.getInstance(mContext).getNewUID());
		fwupdaterequest.setPassword(UserConfig.getInstance(mContext).getPassword());
		fwupdaterequest.setDevicemodel(fMdeviceInfo.getModel()+"_beta8");
		fwupdaterequest.setNeedFW(1);
		// oadmode 2 gives "Nordic" and 0 or 1 gives "TI"; any other value leaves the platform
		// unset.
		if(fMdeviceInfo.getOadmode ()==2){
			fwupdaterequest.setPlatform ("Nordic");
		}else if(fMdeviceInfo.getOadmode()==1||fMdeviceInfo.getOadmode()==0){
			fwupdaterequest.setPlatform ("TI");
		}
		
		fwupdaterequest.setDeviceversion(fMdeviceInfo.getIntSwversion());
		String getPero = fwupdaterequest.toJson();
		String getPeroner = Base64.encode(getPero.getBytes());
		map=Utils.getRequestMap("fwupdaterequest", getPeroner);
		QueryNetworkDataAsyncTask.QueryNetworkDataParam param = new QueryNetworkDataAsyncTask.QueryNetworkDataParam("fwupdaterequest",map);
		task.execute(param);
	}
	

	
	/**
	 * JSON 转 FwupdateResponse
	 */
	private FwupdateResponse jsonToObj(String str){
		Gson gson = new Gson();
		return gson.fromJson(str, FwupdateResponse.class);
	}

	@OnClick(R.id.app_upgrade)
	public void versionOnclik(View v){
		// Uses the same comparison as onCreate. The stored update details are split on '$' into
		// dialog lines, so "a$b" becomes two lines, and confirming starts UpdateService with the
		// app name.
		if(serverVersion>localVersion){
			VersionDialog bdialog = new VersionDialog(mContext);
			String array [] =UserConfig.getInstance(mContext).getUpdateDetail().split("\\$");
			bdialog.setTitle(getString(R.string.activity_help_version));
			bdialog.setMessages(array);
			bdialog.setButton1(getString(R.string.common_cormfir), btn1listener);
			bdialog.setButton2(getString(R.string.common_cancel), null);
			bdialog.show();
		}else{
			 Toast.makeText( UpdateActivity.this,R.string.activity_hasNew,Toast.LENGTH_SHORT).show();;
		}

		
	}
	@OnClick(R.id.firmware_update)
	public void firmWareUpdate(View v){
		if(fMdeviceInfo!=null){
			// For oadmode 0 or 1, the outcome depends on the checked response: needupdate 1 opens
			// a confirm dialog and 0 shows a toast. Other modes, or missing device info, open the
			// hardware screen instead.
			if(fMdeviceInfo.getOadmode()==1 || fMdeviceInfo.getOadmode()==0){
				//存在更新
				if(response.getNeedupdate()==1){
					BottomDialog bdialogF = new BottomDialog(mContext);
					bdialogF.setTitle(getString(R.string.activity_help_version));
					bdialogF.setMessage(getString(R.string.fm_info_message));
					bdialogF.setButton1(getString(R.string.common_cormfir), btn2listener);
					bdialogF.setButton2(getString(R.string.common_cancel), null);
					bdialogF.show();
				}else if(response.getNeedupdate()==0){
					
					Toast.makeText(mContext, R.string.activity_hasNew, Toast.LENGTH_SHORT).show();
					 
				}
				
			}else
				UI.startHardwareActivity(this);

		}else{
			
			UI.startHardwareActivity(this);

			
		}
		// Scanning is stopped after every tap on this row, whichever branch ran.
		WristBandDevice.getInstance(mContext).stopLeScan();
	}

	
	@OnClick(R.id.heartrate_firmware_update)
	public void heartrateUpdate(View v){
		Intent intent = new Intent(mContext, HeartrateUpdateActivity.class);
		startActivity(intent); 
	}
	
	
	private View.OnClickListener btn1listener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			
			Intent ser =new Intent(UpdateActivity.this, UpdateService.class);
			ser.putExtra("app_name", getResources().getString(R.string.app_name));
			startService(ser);
			
		}

	};
	private View.OnClickListener btn2listener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			// Confirming queues the band's update command through the background manager and marks
			// the row with the red icon.
			byte [] b =WristBandDevice.getInstance(mContext).updateDevice();
			WriteOneDataTask task =new WriteOneDataTask(mContext, b);
			NewAgreementBackgroundThreadManager.getInstance().addTask(task);
			firmware_update.findViewById(R.id.update_red_icon).setVisibility(View.VISIBLE);
		
		}

	};
	
	private FMdeviceInfo jsonToFMdeviceInfo(String str){
		Gson gson = new Gson();
		return gson.fromJson(str, FMdeviceInfo.class);
	}
	
	@OnClick(R.id.button_back_menu)
	public void backTomenu(View v){
		finish();
	}
}
