/*
 * Collects a user's weight, height, birth year, gender and work intensity as the first step of
 * target setup, then saves them and moves on to the second step. The fields are pre-filled from
 * the stored profile JSON and UserConfig, and each can be changed through a dialog or a tap. When
 * the next button is pressed, the click listener turns the label text back into metric numbers and
 * saves them to UserConfig. It then rebuilds the stored PersonInfo JSON, sends a Base64-encoded
 * edtProfile request in the background, and starts NewTargetSettingTwoActivity. Fields such as
 * workType, isBoy, weightTv and heightTv carry the choices between the listeners and that final
 * step.
 */
package com.telrevio.healthy.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.telrevio.healthy.R;
import com.telrevio.healthy.activity.common.BaseActivity;
import com.telrevio.healthy.moldel.DateUtil;
import com.telrevio.healthy.moldel.EdtProfile;
import com.telrevio.healthy.moldel.PersonInfo;
import com.telrevio.healthy.moldel.UserConfig;
import com.telrevio.healthy.task.QueryNetworkDataAsyncTask;
import com.telrevio.healthy.util.Base64;
import com.telrevio.healthy.util.Utils;
import com.telrevio.healthy.widgets.dialog.HeightDialog;
import com.telrevio.healthy.widgets.dialog.TargetYearDialog;
import com.telrevio.healthy.widgets.dialog.WeightDialog;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.util.HashMap;

public class NewTargetSettingOneActivity extends BaseActivity{
	
	private Context mContext;
	/**
	 * Set in onCreate and cleared in onDestroy only if it still points to that same activity, so
	 * an older instance being destroyed never clears a newer one.
	 */
	private static NewTargetSettingOneActivity instance=null;
	private PersonInfo info;
	private TextView targetWeight,targetHeight,targetDate,boy,girl;
	private Button nextBtn;
	private LinearLayout targetLightLl,targetMiddleLl,targetSeveneLl;
	private LinearLayout targetLightBgLl,targetMiddleBgLl,targetSeveneBgLl;
	private WeightDialog weightDialog;
	private HeightDialog heightDialog;
	private TargetYearDialog yearDialog;
	private Boolean isBoy=true;
	private int selectBg=R.drawable.new_target_select;
	/**
	 * Fallback metric values (50 kg, age 18, 170 cm) are kept when the matching label is empty at
	 * submit time.
	 */
	private float w=50;
	/**
	 * The value 10 means no work type has been chosen, and the next button refuses to continue
	 * while it holds; 0, 1 and 2 stand for the light, middle and severe rows.
	 */
	private int workType=10;
	private int age=18;
	private float height=170;
	/**
	 * Read from the launch intent's "source" extra and passed unchanged to step two.
	 */
	private int type=1;
	/**
	 * The bare number strings in display units, with no unit suffix, taken from the stored profile
	 * or the last dialog confirm; they feed the rebuilt PersonInfo.
	 */
	private String heightTv,weightTv;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {		
		super.onCreate(savedInstanceState);		
		ViewUtils.inject(NewTargetSettingOneActivity.this);
		mContext=NewTargetSettingOneActivity.this;
		instance=this;
		// getExtras() has no bundle unless the launcher adds extras, so callers must start this
		// activity with a "source" int.
		type=getIntent().getExtras().getInt("source");
		setContentView(R.layout.new_target_one_activity);
		setTitleText(R.string.perfect_information);
		// initView must run first, because initData writes into the views it finds.
		initView();
		initData();
	}
	
	/**
	 * Returns the most recently created instance, or null if none is currently alive.
	 */
	public static NewTargetSettingOneActivity getInstance(){
		return instance;
	}
	
	private void initData(){
		UserConfig.getInstance(mContext).setFirstWeight(false);
		String jsonString=getUserConfig().getUserInfo();	
		if(jsonString!=null&&!"".equals(jsonString)){
			Gson gson=new Gson();
			info=gson.fromJson(jsonString, PersonInfo.class);
			// A nonzero stored age wins: the label shows the current year minus the age, so age 30
			// shows the year thirty years back, followed by the year suffix.
			if(UserConfig.getInstance(mContext).getAge()!=0){
				DateUtil date=new DateUtil();
				targetDate.setText(""+(date.getYear()-UserConfig.getInstance(mContext).getAge())+getResources().getString(R.string.year));
			}else{
				// Otherwise the first four characters of a birthday longer than four characters
				// become the year; a shorter or missing birthday falls back to the literal 1991.
				if(info.getBirthday()!=null && info.getBirthday().length() > 4)
					targetDate.setText(""+info.getBirthday().substring(0, 4)+ getResources().getString(R.string.year));		
				else
					targetDate.setText("1991" + getResources().getString(R.string.year));
			}
		}else{
			targetDate.setText("1991" + getResources().getString(R.string.year));
		}
		// Stored values are metric; with English units they are converted for display, and
		// weightTv and heightTv keep the converted strings so they match what the dialogs return.
		if(info==null){
			// No stored profile: the labels keep their layout defaults.
		}else if(UserConfig.getInstance(mContext).isEnglishUnit()){
			weightTv=Utils.kgToLB(info.getWeight());
			heightTv=Utils.cmToFt(info.getHeight());
			targetHeight.setText(""+Utils.cmToFt(info.getHeight()) + getResources().getString(R.string.ft));
			targetWeight.setText(""+Utils.kgToLB(info.getWeight()) + getResources().getString(R.string.lbs));
		}else{
			weightTv=info.getWeight();
			heightTv=info.getHeight();
			targetHeight.setText(""+info.getHeight() + getResources().getString(R.string.cm));
			targetWeight.setText(""+info.getWeight() + getResources().getString(R.string.kg));
		}
		
		// A null gender leaves isBoy true and the layout's own icons; the "_night" drawable marks
		// whichever gender is selected.
		if(getUserConfig().getGender()!=null){
			if(getUserConfig().getGender().equals("male")){
				isBoy=true;
				boy.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.new_target_boy_night, 0, 0);
				girl.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.new_target_girl, 0, 0);
			}else{
				isBoy=false;
				girl.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.new_target_girl_night, 0, 0);
				boy.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.new_target_boy, 0, 0);
			}	
		}
		
		// Restores the saved work type and highlights its row; any other stored value clears all
		// highlights and keeps the 10 sentinel, so the user must pick one.
		if(UserConfig.getInstance(mContext).getWorkType() == 0){
			targetLightBgLl.setBackground(getResources().getDrawable(selectBg));
			workType=0;
		}else if(UserConfig.getInstance(mContext).getWorkType() == 1){
			targetMiddleBgLl.setBackground(getResources().getDrawable(selectBg));
			workType=1;
		}else if(UserConfig.getInstance(mContext).getWorkType() == 2){
			targetSeveneBgLl.setBackground(getResources().getDrawable(selectBg));
			workType=2;
		}else{
			clearBg();
			workType=10;
		}
	}
	
	private void initView(){
		targetWeight=(TextView)findViewById(R.id.new_target_weight);
		targetHeight=(TextView)findViewById(R.id.new_target_height);
		targetDate=(TextView)findViewById(R.id.new_target_date);
		nextBtn=(Button)findViewById(R.id.new_target_next_btn);
		targetLightLl=(LinearLayout)findViewById(R.id.new_target_light_ll);
		targetMiddleLl=(LinearLayout)findViewById(R.id.new_target_middle_ll);
		targetSeveneLl=(LinearLayout)findViewById(R.id.new_target_severe_ll);
		targetLightBgLl=(LinearLayout)findViewById(R.id.new_target_light_bg_ll);
		targetMiddleBgLl=(LinearLayout)findViewById(R.id.new_target_middle_bg_ll);
		targetSeveneBgLl=(LinearLayout)findViewById(R.id.new_target_severe_bg_ll);
		boy=(TextView)findViewById(R.id.boy);
		girl=(TextView)findViewById(R.id.girl);
		
		targetWeight.setOnClickListener(clickListener);
		targetHeight.setOnClickListener(clickListener);
		targetDate.setOnClickListener(clickListener);
		nextBtn.setOnClickListener(clickListener);
		targetLightLl.setOnClickListener(clickListener);
		targetMiddleLl.setOnClickListener(clickListener);
		targetSeveneLl.setOnClickListener(clickListener);
		boy.setOnClickListener(clickListener);
		girl.setOnClickListener(clickListener);
	}
	
	private View.OnClickListener clickListener =new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.new_target_next_btn:					//下一步
				// Nothing is saved or sent until a work type is chosen.
				if(workType==10){					
					Toast.makeText(mContext, getResources().getString(R.string.please_select_work_type), Toast.LENGTH_SHORT).show();
					return;
				}
				UserConfig.getInstance(mContext).setWorkType(workType);
				// Each label holds a number followed by a unit suffix; indexOf finds where the
				// suffix starts, and substring keeps the number. For example, "65" plus the kg
				// suffix gives index 2, then "65", so w becomes 65. English-unit text goes through
				// lbToKg first.
				if(!TextUtils.isEmpty(targetWeight.getText().toString()))
					if(UserConfig.getInstance(mContext).isEnglishUnit()){
						int suffix=targetWeight.getText().toString().indexOf(getResources().getString(R.string.lbs));
						w=Integer.parseInt(Utils.lbToKg(targetWeight.getText().toString().substring(0, suffix)));
					}else{
						int suffix=targetWeight.getText().toString().indexOf(getResources().getString(R.string.kg));
						w=Integer.parseInt(targetWeight.getText().toString().substring(0, suffix));
					}
				// age is the current year minus the year before the suffix; "1991" plus the year
				// suffix gives the current year minus 1991.
				if(!TextUtils.isEmpty(targetDate.getText().toString())){
					int suffix=targetDate.getText().toString().indexOf(getResources().getString(R.string.year));
					DateUtil date=new DateUtil();
					age=date.getYear()-Integer.parseInt(targetDate.getText().toString().substring(0, suffix));
				}
				if(!TextUtils.isEmpty(targetHeight.getText().toString()))
					if(UserConfig.getInstance(mContext).isEnglishUnit()){
						int suffix=targetHeight.getText().toString().indexOf(getResources().getString(R.string.ft));
						height=Integer.parseInt(Utils.ftToCm(targetHeight.getText().toString().substring(0, suffix)));
					}else{
						int suffix=targetHeight.getText().toString().indexOf(getResources().getString(R.string.cm));
						height=Integer.parseInt(targetHeight.getText().toString().substring(0, suffix));
					}
				//存储的单位为国际单位
				UserConfig.getInstance(mContext).setWeight(w);
				UserConfig.getInstance(mContext).setAge(age);
				UserConfig.getInstance(mContext).setBoy(isBoy);
				UserConfig.getInstance(mContext).setHeight(height);
				// Persists the metric values collected above in one save.
				UserConfig.getInstance(mContext).save(mContext);
				
				// Rebuilds the profile, copying nickname, birthday, uri and icon from the loaded
				// info, or using empty strings when no profile was stored.
				PersonInfo person = new PersonInfo();
				person.setNickName(info == null ? "" :info.getNickName());
				person.setBirthday(info == null ? "" : info.getBirthday());
				
				
				// heightTv and weightTv are in display units, so English values are converted back
				// to metric before they are stored.
				if(UserConfig.getInstance(mContext).isEnglishUnit()){
					person.setHeight(Utils.ftToCm(heightTv));
				}else{
					person.setHeight(heightTv);
				}
				if(UserConfig.getInstance(mContext).isEnglishUnit()){
					person.setWeight(Utils.lbToKg(weightTv));
				}else{
					person.setWeight(weightTv);
				}
				person.setUri(info == null ? "" : info.getUri());
				person.setIcon(info == null ? "" : info.getIcon());
				// PersonInfo gets the localized gender label, while the config gets "male" or
				// "female", which initData compares against "male".
				if(isBoy){
					person.setGender(getString(R.string.activity_personcenter_boy));
					getUserConfig().setGender("male");
				}else{
					person.setGender(getString(R.string.activity_personcenter_girl));
					getUserConfig().setGender("female");
				}
				
				Gson gson = new Gson();
				String json = gson.toJson(person);
				getUserConfig().setUserInfo(json);
				getUserConfig().save(mContext);
				
				// sendMessageListener ignores the result, and step two starts right after execute,
				// without waiting for the request.
				QueryNetworkDataAsyncTask task = new QueryNetworkDataAsyncTask(mContext,R.string.person_loading, R.string.person_loading_success, false,sendMessageListener); 
				HashMap<String,Object> map = new HashMap<String, Object>();
				EdtProfile edProfile = new EdtProfile();
				edProfile.setUid(getUserConfig().getNewUID());
				edProfile.setPassword(getUserConfig().getPassword());
				edProfile.setNickname(info == null ? "" : info.getNickName());
				edProfile.setIcon(getUserConfig().getPhotoURL());
				edProfile.setHeight(height);
				edProfile.setWeight(w);
				edProfile.setBirthday(info == null ? "" : info.getBirthday());
				edProfile.setGender(getUserConfig().getGender());
				// Fixed values sent on every call from this screen.
				edProfile.setMeetset("5");
				edProfile.setClockset("8:00");
				edProfile.setSecretset("0");
				edProfile.setBdaddress(getUserConfig().getDerviceAddress());
				String str = edProfile.toJson();
				// The profile JSON is Base64-encoded and wrapped by Utils.getRequestMap under the
				// "edtProfile" action, replacing the empty map made above.
				String base = Base64.encode(str.getBytes());
				map = Utils.getRequestMap("edtProfile", base);
				QueryNetworkDataAsyncTask.QueryNetworkDataParam param = new QueryNetworkDataAsyncTask.QueryNetworkDataParam("edtProfile", map);
				task.execute(param);
				
				Intent intent=new Intent(mContext,NewTargetSettingTwoActivity.class);
				intent.putExtra("source", type);
				startActivity(intent);
				break;
			case R.id.new_target_weight:		//点击体重
				// A new dialog is built on each tap; its confirm listener updates the label and
				// weightTv.
				weightDialog=new WeightDialog(mContext);
				weightDialog.setOnWeightConfirmListener(weightListener);
				weightDialog.show();
				break;
			case R.id.new_target_height:		//点击身高
				heightDialog=new HeightDialog(mContext);
				heightDialog.setOnHeightConfirmListener(heightListener);
				heightDialog.show();
				break;
			case R.id.new_target_date:			//点击年龄
				yearDialog=new TargetYearDialog(mContext);
				yearDialog.setOnTargetConfirmListener(yearListener);
				yearDialog.show();
				break;
			case R.id.new_target_light_ll:		//点击轻劳动
				// Clearing all three backgrounds first leaves exactly one row highlighted,
				// matching workType.
				clearBg();
				targetLightBgLl.setBackground(getResources().getDrawable(selectBg));
				workType=0;
				break;
			case R.id.new_target_middle_ll:		//点击中度劳动
				clearBg();
				targetMiddleBgLl.setBackground(getResources().getDrawable(selectBg));
				workType=1;
				break;
			case R.id.new_target_severe_ll:		//点击重度劳动
				clearBg();
				targetSeveneBgLl.setBackground(getResources().getDrawable(selectBg));
				workType=2;
				break;
			case R.id.boy:		//点击男
				// Tapping the gender that is already selected changes nothing.
				if(!isBoy){
					isBoy=true;
					boy.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.new_target_boy_night, 0, 0);
					girl.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.new_target_girl, 0, 0);
				}
				break;
			case R.id.girl:		//点击女
				if(isBoy){
					isBoy=false;
					girl.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.new_target_girl_night, 0, 0);
					boy.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.new_target_boy, 0, 0);
				}
				break;
			}
		}
	};
	
	private QueryNetworkDataAsyncTask.OnTaskEndedListener sendMessageListener = new QueryNetworkDataAsyncTask.OnTaskEndedListener() {
		
		@Override
		public void onTaskEnded(int result) {
			
		}
	};
	
	/**
	 * Removes the highlight from all three work-type rows.
	 */
	private void clearBg(){
		targetLightBgLl.setBackground(null);
		targetMiddleBgLl.setBackground(null);
		targetSeveneBgLl.setBackground(null);
	}
	
	private WeightDialog.OnWeightConfirmListener weightListener=new WeightDialog.OnWeightConfirmListener() {
		@Override
		public void OnWeightConfirm(String weight) {	
			// The label gets the unit suffix for the current unit mode, which is the suffix the
			// next button searches for when parsing.
			weightTv=weight;
			if(UserConfig.getInstance(mContext).isEnglishUnit()){
				targetWeight.setText(""+weight + getResources().getString(R.string.lbs));
			}else{
				targetWeight.setText(""+weight + getResources().getString(R.string.kg));
			}
		}
	};
	
	private HeightDialog.OnHeightConfirmListener heightListener=new HeightDialog.OnHeightConfirmListener() {
		@Override
		public void OnConfirm(String height) {
			// Stored raw, in display units, for the PersonInfo rebuilt on submit.
			heightTv=height;
			if(UserConfig.getInstance(mContext).isEnglishUnit()){
				targetHeight.setText(""+height + getResources().getString(R.string.ft));
			}else{
				targetHeight.setText(""+height + getResources().getString(R.string.cm));
			}
		}
	};
	
	private TargetYearDialog.OnTargetConfirmListener yearListener=new TargetYearDialog.OnTargetConfirmListener() {
		@Override
		public void OnWeightConfirm(String date) {	
			// The dialog's string is shown as-is, so it must end with the year suffix for the next
			// button's parse; this listener dismisses the dialog itself.
			targetDate.setText(date);
			yearDialog.dismiss();
		}
	};
	
	@OnClick(R.id.title_back)public void backTomenu(View v){
		finish();
	}

	@Override
	protected void onDestroy() {			
		super.onDestroy();
		// Clears the static reference only if no newer instance has replaced it.
		if(instance==this){
			instance=null;
		}
	}
	
}
