/*
 * Wraps this app's Retrofit calls for profile edits, manual and Wi-Fi scale weights, scale
 * settings and usage statistics, each enqueued asynchronously and handled in a callback. Outcomes
 * are reported through netWorkBack, which toasts non-zero codes and notifies the optional
 * onWorkEndListener, and through EventBus events whose integer actions subscribers switch on. A
 * Wi-Fi reading flows from getWifiScaleData into a TB_rawWeightData row, then to calcWeight, which
 * picks an owner among local TB_WeightUser users via AutoWeight, then to archiveData, which stores
 * a TB_Weight row and calls uploadScaleData. State is shared through LitePal tables and the
 * UserConfig and V3_userConfig singletons.
 */
package com.telrevio.healthy.network;

import android.content.Context;
import android.widget.Toast;

import com.google.gson.Gson;
import com.holtek.libHTBodyfat.HTPeopleGeneral;
import com.telrevio.healthy.R;
import com.telrevio.healthy.SQLiteTable.TB_personal;
import com.telrevio.healthy.SQLiteTable.s2wifi.TB_S2WifiConfig;
import com.telrevio.healthy.SQLiteTable.weight.TB_Weight;
import com.telrevio.healthy.SQLiteTable.weight.TB_WeightUser;
import com.telrevio.healthy.SQLiteTable.weight.TB_rawWeightData;
import com.telrevio.healthy.activity.weight.model.UploadWeight;
import com.telrevio.healthy.biz.editprofileBiz.EditProfileBiz;
import com.telrevio.healthy.biz.statisticsBiz.UserStatisticsBiz;
import com.telrevio.healthy.gps_4.eventbus.HomeMoveUpdateHealthyScore;
import com.telrevio.healthy.homepage_4.entity.transfor.T_Weight;
import com.telrevio.healthy.moldel.DateUtil;
import com.telrevio.healthy.moldel.ScaleOnceData;
import com.telrevio.healthy.moldel.UserConfig;
import com.telrevio.healthy.moldel.eventbus.BleConnectStatue;
import com.telrevio.healthy.moldel.eventbus.EventWeightAndHeightAndAge;
import com.telrevio.healthy.moldel.eventbus.EventbusFinish;
import com.telrevio.healthy.moldel.version_3.userconfig.V3_userConfig;
import com.telrevio.healthy.network.apiServer.APIFactory;
import com.telrevio.healthy.network.reqpojo.EdtProfile;
import com.telrevio.healthy.network.reqpojo.ScaleObsoleteReq;
import com.telrevio.healthy.network.reqpojo.WifiScaleReq;
import com.telrevio.healthy.network.reqpojo.appversion.AppUser;
import com.telrevio.healthy.network.reqpojo.scale.ScaleCleanWifi;
import com.telrevio.healthy.network.respPojo.returnmessage.RetCode;
import com.telrevio.healthy.network.respPojo.returnmessage.RetcodeMessage;
import com.telrevio.healthy.network.respPojo.returnmessage.WifiScale.ScaleBodyFat;
import com.telrevio.healthy.network.respPojo.returnmessage.WifiScale.ScaleDataResp;
import com.telrevio.healthy.network.respPojo.returnmessage.WifiScale.WeightData;
import com.telrevio.healthy.network.respPojo.returnmessage.WifiScale.WifiScaleResp;
import com.telrevio.healthy.s2wifi.bean.DataSet;
import com.telrevio.healthy.s2wifi.data.AutoWeight;
import com.telrevio.healthy.util.JsonUtil;
import com.telrevio.healthy.util.LogUtil;
import com.socks.library.KLog;

import de.greenrobot.event.EventBus;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.litepal.crud.DataSupport;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Holds no per-request state besides the context and the listener, so one instance can issue
 * several requests whose callbacks may finish in any order.
 */
public class HttpRetrofitUtil {
	
	/**
	 * Needed for the failure Toast and for resource strings; the no-arg constructor leaves it
	 * null, so use a context-taking constructor before postUserInfo or any call that can reach
	 * netWorkBack with a non-zero result.
	 */
	private Context mContext;
	/**
	 * Optional; when set, it receives every code netWorkBack is given, including 0 for success.
	 */
	private onWorkEndListener workEndListener;
	private boolean isShow;
	public HttpRetrofitUtil(){}
	
	public HttpRetrofitUtil(Context con){
		mContext=con;
		isShow=true;
	}
	
	public HttpRetrofitUtil(Context con,onWorkEndListener workListener){
		mContext=con;
		workEndListener=workListener;
		isShow=true;
	}
	
	/**
	 * Replaces the listener after construction; only requests that finish after this call reach
	 * the new one.
	 */
	public void setWorkEndListener(onWorkEndListener workEndListener){
		this.workEndListener=workEndListener;
	}
	
	/**
	 * A result of 0 means success; other values are a server retCode, an HTTP status, 80008 for a
	 * null response or 2 for a transport failure. type tags the caller (1 for profile, 0 for
	 * weight uploads and Wi-Fi sync), so a failed profile post with retCode 5 toasts the message
	 * followed by "1-5". The listener is called after the toast for successes and failures alike.
	 */
	private void netWorkBack(int result,int type){
		if(result!=0){
			Toast.makeText(mContext, "提交失败，请重新提交"+type+"-"+result, Toast.LENGTH_SHORT).show();
		}
		if(workEndListener!=null){
			workEndListener.onNetWorkEnd(result);
		}
	}
	
	/**
	 * Sends the profile wrapped in a map under the key "body"; only on retCode 0 is it mirrored
	 * locally, otherwise the code goes to netWorkBack with type 1.
	 */
	public void postUserInfo(final long uid,EdtProfile profile){
		HashMap<String, Object> requestParams = new HashMap<String, Object>();
		requestParams.put("body",profile);
		Call<RetcodeMessage> call=APIFactory.getInstance().setEditProfile(requestParams);
		call.enqueue(new Callback<RetcodeMessage>() {
			@Override
			public void onResponse(Call<RetcodeMessage> call, Response<RetcodeMessage> response) {
				if(response!=null&&response.body()!=null){
					if(response.body().getRetCode()==0){
						//编辑成功，存sql
						TB_personal p=new TB_personal();
						p.setUid(uid);
						// EdtProfile carries no portrait, so the icon already stored in
						// V3_userConfig is kept on the row.
						p.setPortrait(V3_userConfig.getInstance(mContext).getIcon());
						p.setBirthday(profile.getBirthday());
						p.setWeight(profile.getWeight());
						p.setHeight(profile.getHeight());
						p.setNickname(profile.getNickname());
						// Gender is stored as a localized label: 1 maps to the boy string and any
						// other value to the girl string.
						p.setGender(profile.getGender()==1? mContext.getString(R.string.activity_personcenter_boy): mContext.getString(R.string.activity_personcenter_girl));
						
						//保存到sql
						//檢索Uid是否存在,有則更新,無則插入
						if(EditProfileBiz.getInstance().queryPersonalExists(UserConfig.getInstance().getNewUID())){
							EditProfileBiz.getInstance().uploadPersonal(UserConfig.getInstance().getNewUID(), p);
						}else{
							p.save();
						}
						LogUtil.i(p.toString());
						// Posted after the SQL write so subscribers that re-read TB_personal see
						// the new values; UserConfig height and weight are written just after.
						EventBus.getDefault().post(new EventWeightAndHeightAndAge());
						UserConfig.getInstance(mContext).setHeight(profile.getHeight());
						UserConfig.getInstance(mContext).setWeight(profile.getWeight());
						// The avatar modification time is stored as a millisecond count in string
						// form.
						UserConfig.getInstance(mContext).setAvatarLastModifiTime(System.currentTimeMillis()+"");
						UserConfig.getInstance(mContext).save(mContext);
						ScaleOnceData scaleOnceData = new ScaleOnceData();
						scaleOnceData.setWeight(profile.getWeight());
				        netWorkBack(0,1);
					}else{
						netWorkBack(response.body().getRetCode(),1);
					}
				}else{
					// A null body falls back to the HTTP status, for example 500; a null response
					// reports 80008.
					netWorkBack(response==null?80008:response.code(),1);
				}
			}
			
			@Override
			public void onFailure(Call<RetcodeMessage> call, Throwable t) {
				netWorkBack(2,1);
			}
		});
	}
	
	/**
	 * Uploads one manually entered reading stamped with the current device local time; height is
	 * truncated to an int, so 175.9 becomes 175. Results go to netWorkBack with type 0.
	 */
	public void postWeight(long uid,float weight,float height,int gender,int age){
		UploadWeight t_weight=new UploadWeight();
		t_weight.setUid(uid);
		t_weight.setWeight(weight);
		// The source label marks the record as manual entry, whereas Wi-Fi records carry the scale
		// address as their source in uploadScaleData.
		t_weight.setData_from("手动录入");
		Date d=new Date(System.currentTimeMillis());
		SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		t_weight.setRecord_date(sdf.format(d));
		t_weight.setHeight((int)height);
		t_weight.setAge(age);
		t_weight.setGender(gender);
		List<UploadWeight> weights=new ArrayList<UploadWeight>();
		weights.add(t_weight);
		Call<RetcodeMessage> call=APIFactory.getInstance().postWeightData(uid, weights);
		call.enqueue(new Callback<RetcodeMessage>() {
			@Override
			public void onResponse(Call<RetcodeMessage> call, Response<RetcodeMessage> response) {
				if(response!=null&&response.body()!=null){
					if(response.body().getRetCode()==0){
						netWorkBack(0,0);
					}else{
						netWorkBack(response.body().getRetCode(),0);
					}
				}else{
					netWorkBack(response==null?80008:response.code(),0);
				}
			}
			
			@Override
			public void onFailure(Call<RetcodeMessage> call, Throwable t) {
				netWorkBack(2,0);
			}
		});
	}
	
	/**
	 * Standalone entry point, using no instance state, that builds a fixed HTPeopleGeneral and
	 * prints its Gson JSON to standard output.
	 */
	public static void main(String[] args){
		HTPeopleGeneral pg = new HTPeopleGeneral(76, 175, 1, 28, 3949855);
		System.out.print("errorType"+new Gson().toJson(pg)+"===");
	}
	
	/**
	 * Pulls pending Wi-Fi scale readings for the current UserConfig user and the given scale;
	 * transport failures and non-zero retCodes produce no event or callback.
	 */
	public void getWifiScaleData(long weightDate,String scaleid,int type){
		Call<WifiScaleResp> api=APIFactory.getInstance().getWifiScaleData(UserConfig.getInstance().getNewUID(), weightDate, scaleid);
		api.enqueue(new Callback<WifiScaleResp>() {
			@Override
			public void onResponse(Call<WifiScaleResp> call, Response<WifiScaleResp> response) {
				WifiScaleResp resp =response.body()	;
				if(resp!=null){
					// With code 0, a null data list is treated as "nothing pending": event 9 reports a count of
					// 0 and every raw weight row is cleared, not just this scale's.
					if(resp.getRetCode()==0&&resp.getData()==null){
						EventbusFinish event=new EventbusFinish(9);
						event.setData(0);
						EventBus.getDefault().post(event);
						DataSupport.deleteAll(TB_rawWeightData.class);
					}else if(resp.getRetCode()==0){
						List<WeightData>data=	resp.getData();
						EventbusFinish event=new EventbusFinish(9);
						// Event 9 carries the number of readings before any are processed, so
						// subscribers learn the count even when auto-weighing is off.
						event.setData(data.size());
						EventBus.getDefault().post(event);
						for(int i=0;i<data.size();i++){	
							TB_rawWeightData rawData=new TB_rawWeightData();
							rawData.setMacaddr(data.get(i).getMacaddr());
							rawData.setImpedance(data.get(i).getImpedance());
							rawData.setUnit(data.get(i).getUnit());
							rawData.setWeightid(data.get(i).getWeightid());
							rawData.setWeightime(data.get(i).getWeightime());
							rawData.setWeight(data.get(i).getWeight());
							// Saved before calcWeight runs because calcWeight and archiveData
							// re-read the reading from TB_rawWeightData by weightid instead of
							// using these values.
							rawData.save();
							float fWeight;
							// Converts to kilograms: unit 3 is halved (140 gives 70.0), unit 1
							// uses the pound-to-kilogram factor (150 gives about 68.04), and any
							// other unit passes through unchanged.
							if(data.get(i).getUnit()==3){
								fWeight = data.get(i).getWeight()/2;
							}else if(data.get(i).getUnit()==1){
								fWeight = data.get(i).getWeight()*0.4535924f;
							}else{
								fWeight = data.get(i).getWeight();
							}	
							// Only with auto-weighing enabled is each reading assigned to a user;
							// otherwise the raw rows simply remain in the table.
							if(V3_userConfig.getInstance().isAutoWeight()){
								calcWeight(fWeight,data.get(i).getWeightid(),data.size());
							}
						}
						if(resp.getRetCode()==0){
							// Success is reported as soon as the batch is processed, before any
							// archiveData request started by calcWeight has answered.
							netWorkBack(0,0);
						}
					}
				}
			}
			@Override
			public void onFailure(Call<WifiScaleResp> call, Throwable t) {
			}
		});
	}
	
	/**
	 * Decides which local scale user a raw reading belongs to. hisData maps each user with history
	 * to up to 30 recent non-zero TB_Weight rows, newest first; lastData maps each user to the
	 * body composition this reading would yield for them. Both go to AutoWeight.getMinDis, and a
	 * non-null uid is archived. Returns early when there are no TB_WeightUser rows.
	 */
	public void calcWeight(float weight,int weightId,int size){
		List<Long> uids=new ArrayList<Long>();
		List<Long> timeStamps=new ArrayList<Long>();
		List<TB_WeightUser> list;
		list=DataSupport.findAll(TB_WeightUser.class);
		
		for(int i=0;i<list.size();i++){
			long uid=list.get(i).getUid();
			uids.add(uid);
		}
		if(uids.size()==0){
			return;
		}
		Map<Long, List<DataSet>> hisData = new HashMap<Long, List<DataSet>>();
		for(int i=0;i<uids.size();i++){
			// Ordering by timeStamp descending before the limit keeps the newest 30; zero-weight
			// rows are skipped below, so a user can have fewer entries or, if all are zero, none
			// at all.
			List<TB_Weight>tWeights=DataSupport.where("uid=?",String.valueOf(uids.get(i))).order("timeStamp desc").limit(30).find(TB_Weight.class);
	    	List<DataSet> u1=new ArrayList<DataSet>();
	    	for(int j=0;j<tWeights.size();j++){
	    		DataSet d1=new DataSet();
	    		if(tWeights.get(j).getWeight()!=0){
	    		d1.setWeight(tWeights.get(j).getWeight());
	    		d1.setBmi(tWeights.get(j).getHtBMI());
	    		d1.setBodyFat(tWeights.get(j).getHtBodyfatPercentage());
	    		d1.setBoneWeight(tWeights.get(j).getHtBoneKg());
	    		d1.setCalorie(tWeights.get(j).getHtBMR());
	    		d1.setMuscule(tWeights.get(j).getHtMuscleKg());
	    		d1.setImpedance(tWeights.get(j).getBodyImpedance());
	    		d1.setWater(tWeights.get(j).getHtWaterPercentage());
	    		d1.setVisceralFat(tWeights.get(j).getHtVFAL());
	    		u1.add(d1);
	    	}
	    	}
	    	if(u1.size()!=0){
	    		hisData.put(uids.get(i), u1);  
	    	}
		}
    	
		Map<Long,DataSet>lastData = new HashMap<>();
    	for(int i=0;i<uids.size();i++){
    		TB_WeightUser personal = DataSupport.where("uid=?",String.valueOf(uids.get(i))).findFirst(TB_WeightUser.class);
    		if(personal!=null){
    			float height = personal.getHeight();
    	    	Date date = DateUtil.String2Date("yyyy-MM-dd",personal.getBirthday());
    	    	Calendar calendar1 = Calendar.getInstance();
    	    	int cYear = calendar1.get(Calendar.YEAR);
    	    	Calendar calendar2 = Calendar.getInstance();
    	    	calendar2.setTime(date);
    	    	int mYear = calendar2.get(Calendar.YEAR);
    	    	// Age counts calendar years plus one: birth year Y and current year Y+30 give 31,
    	    	// whatever the birthday month.
    	    	int age = cYear-mYear+1;
    	    	int sex = personal.getGender();
    	    	KLog.i("hzy", age+"age"+height+"height");
    	    	TB_rawWeightData data=null;
    	    	float fWeight = 0;
    			try {
    				// findLast takes the most recently stored row with this weightid, the one
    				// getWifiScaleData saved; the unit conversion here matches the one there.
    				data = DataSupport.where("weightid=?",String.valueOf(weightId)).findLast(TB_rawWeightData.class);
    				if(data.getUnit()==3){
    					fWeight = data.getWeight()/2;
    				}else if(data.getUnit()==1){
    					fWeight = data.getWeight()*0.4535924f;
    				}else{
    					fWeight = data.getWeight();
    				}	
    			} catch (Exception e) {
    				e.printStackTrace();
    			}
    	    	
    	    	float dWeight = fWeight;
    			BigDecimal b = new BigDecimal(dWeight);  
    			// Rounds to one decimal half-up through BigDecimal, so 70.25 becomes 70.3; a
    			// rounded weight of 0 leaves this user out of lastData.
    			float f1 = b.setScale(1,BigDecimal.ROUND_HALF_UP).floatValue();
    			// With impedance, the candidate is computed from this user's height, sex and age,
    			// so it differs per user; without impedance only the weight is set and all metrics
    			// are zero, so every user's candidate is the same.
    			if(data.getImpedance()>0){
	    			HTPeopleGeneral bodyfat = new HTPeopleGeneral(fWeight, height, sex,age,data.getImpedance());
	    			bodyfat.getBodyfatParameters();
	    			String str="阻抗:"+ bodyfat.htZTwoLegs+ "Ω  BMI:"
	    					+String.format("%.1f", bodyfat.htBMI)+"  BMR:"+bodyfat.htBMR+"  内脏脂肪:"+bodyfat.htVFAL
	    					+"  骨量:"+String.format("%.1fkg",bodyfat.htBoneKg)+"  脂肪率:"+String.format("%.1f%%", bodyfat.htBodyfatPercentage)
							+"  水分:"+String.format("%.1f%%", bodyfat.htWaterPercentage)
							+"  肌肉:"+String.format("%.1fkg", bodyfat.htMuscleKg)+"  体年龄:"+bodyfat.htBodyAge
							+"  蛋白质:"+String.format("%.1f%%", bodyfat.htProteinPercentage)+ "\r\n";
					KLog.i(str);
					DataSet dataSet = new DataSet();
				if(f1!=0){
					dataSet.setWeight(f1);
					dataSet.setVisceralFat(bodyfat.htVFAL);
					dataSet.setImpedance(bodyfat.htZTwoLegs);
					dataSet.setWater(bodyfat.htWaterPercentage);
					dataSet.setMuscule(bodyfat.htMuscleKg);
					dataSet.setBoneWeight(bodyfat.htBoneKg);
					dataSet.setBmi(bodyfat.htBMI);
					dataSet.setCalorie(bodyfat.htBMR);
					dataSet.setBodyFat(bodyfat.htBodyfatPercentage);
					lastData.put(uids.get(i), dataSet);
				 }
    			}else{
    				DataSet dataSet = new DataSet();
    				if(f1!=0){
    					dataSet.setWeight(f1);
    					dataSet.setVisceralFat(0);
    					dataSet.setImpedance(0);
    					dataSet.setWater(0);
    					dataSet.setMuscule(0);
    					dataSet.setBoneWeight(0);
    					dataSet.setBmi(0);
    					dataSet.setCalorie(0);
    					dataSet.setBodyFat(0);
    					lastData.put(uids.get(i), dataSet);
    				 }
    			}
    		}
    	}
    	
    	AutoWeight aw = new AutoWeight();
    	KLog.i("weight:"+weight+"======"+ "======="+weightId+"=================================================="
    	    	+new Gson().toJson(hisData));
    	LogUtil.file(JsonUtil.toJson(hisData));
		LogUtil.file(JsonUtil.toJson(lastData));
        // getMinDis receives both maps; the reading is archived only when it returns a uid, with
        // the batch size passed through unchanged.
        final Long uid = aw.getMinDis(hisData, lastData);
        if(uid != null){
    	KLog.i("老李返回的UID:==================================================================================="+uid);
        WifiScaleReq reqBody=new WifiScaleReq();
        reqBody.setUid(uid);
        reqBody.setWeightid(weightId);
        archiveData(reqBody,size);
        }else {
			KLog.i("null:===================================================================================" +uid);
          }
    	
	}
	
	/**
	 * Asks the server to attach the reading to the chosen user. On retCode 0 it builds a TB_Weight
	 * from the raw row with that user's profile, stores and uploads it and notifies subscribers;
	 * on 70002 it only drops the raw row and posts event 4. Exceptions in the handler are printed
	 * and swallowed, so a throw before the delete leaves the raw row in place.
	 */
	public void archiveData(WifiScaleReq body,int size){
		Call<RetCode> call=APIFactory.getInstance().archiveData(body);
		call.enqueue(new Callback<RetCode>() {
			@Override
			public void onResponse(Call<RetCode> call, Response<RetCode> response) {
				try{
				if(response.body()!=null){
				if(response.body().getRetCode()==0){
				// If there is no TB_WeightUser for the uid, nothing is stored locally, but the raw
				// row is still deleted and success is still reported.
				TB_WeightUser personal = DataSupport.where("uid=?",String.valueOf(body.getUid())).findFirst(TB_WeightUser.class);
	    		if(personal!=null){
	    			float height = personal.getHeight();
	    	    	Date date = DateUtil.String2Date("yyyy-MM-dd",personal.getBirthday());
	    	    	Calendar calendar1 = Calendar.getInstance();
	    	    	int cYear = calendar1.get(Calendar.YEAR);
	    	    	Calendar calendar2 = Calendar.getInstance();
	    	    	calendar2.setTime(date);
	    	    	int mYear = calendar2.get(Calendar.YEAR);
	    	    	int age = cYear-mYear+1;
	    	    	int sex = personal.getGender();
	    	    	KLog.i("hzy", age+"age"+height+"height");
	    	    	TB_rawWeightData data=null;
	    	    	float fWeight = 0;
	    			try {
	    				data = DataSupport.where("weightid=?",String.valueOf(body.getWeightid())).findLast(TB_rawWeightData.class);
	    				if(data.getUnit()==3){
	    					fWeight = data.getWeight()/2;
	    				}else if(data.getUnit()==1){
	    					fWeight = data.getWeight()*0.4535924f;
	    				}else{
	    					fWeight = data.getWeight();
	    				}	
	    			} catch (Exception e) {
	    				e.printStackTrace();
	    			}
	    			TB_Weight weight = new TB_Weight();
	    			weight.setUid(body.getUid());
	    			weight.setAddress(data.getMacaddr());
	    			float dWeight = fWeight;
	    			BigDecimal b = new BigDecimal(dWeight);  
	    			float f1 = b.setScale(1,BigDecimal.ROUND_HALF_UP).floatValue();
	    			weight.setWeight(f1);
	    			weight.setsWeight(String.valueOf(f1));
	    			weight.setWeightUnit(data.getUnit());
	    			weight.setDate(data.getWeightime());
	    			// The timestamp comes from the scale's own time string, parsed in local time,
	    			// not from the time of this request.
	    			java.util.Date date1 = DateUtil.String2Date("yyyy-MM-dd HH:mm:ss",data.getWeightime());
				    weight.setTimeStamp(date1.getTime());
	    			if(data.getImpedance()>0){
		    			HTPeopleGeneral bodyfat = new HTPeopleGeneral(fWeight,height,sex,age,data.getImpedance());
		    			bodyfat.getBodyfatParameters();
		    			String str="阻抗:"+ bodyfat.htZTwoLegs+ "Ω  BMI:"
		    					+String.format("%.1f", bodyfat.htBMI)+"  BMR:"+bodyfat.htBMR+"  内脏脂肪:"+bodyfat.htVFAL
		    					+"  骨量:"+String.format("%.1fkg",bodyfat.htBoneKg)+"  脂肪率:"+String.format("%.1f%%", bodyfat.htBodyfatPercentage)
								+"  水分:"+String.format("%.1f%%", bodyfat.htWaterPercentage)
								+"  肌肉:"+String.format("%.1fkg", bodyfat.htMuscleKg)+"  体年龄:"+bodyfat.htBodyAge
								+"  蛋白质:"+String.format("%.1f%%", bodyfat.htProteinPercentage)+ "\r\n";
						KLog.i(str);
						weight.setHtBMI(bodyfat.htBMI);
						weight.setHtBodyfatPercentage(bodyfat.htBodyfatPercentage);
						weight.setHtBoneKg(bodyfat.htBoneKg);
						weight.setHtWaterPercentage(bodyfat.htWaterPercentage);
						weight.setHtMuscleKg(bodyfat.htMuscleKg);
						weight.setHtVFAL(bodyfat.htVFAL);
						weight.setHtBMR(bodyfat.htBMR);
						weight.setBodyImpedance((int) bodyfat.htZTwoLegs);
	    			}else{
	    				weight.setHtBMI(0);
						weight.setHtBodyfatPercentage(0);
						weight.setHtBoneKg(0);
						weight.setHtWaterPercentage(0);
						weight.setHtMuscleKg(0);
						weight.setHtVFAL(0);
						weight.setHtBMR(0);
						weight.setBodyImpedance(0);
	    			}
	    			// Keyed on uid and timestamp, so archiving the same reading again updates the
	    			// existing row instead of adding a second one.
	    			weight.saveOrUpdate("uid=? and timestamp=?", String.valueOf(body.getUid()),String.valueOf(weight.getTimeStamp()));
	    			// Uploaded after the local save; the upload result is only logged.
	    			uploadScaleData(weight);
	    			
	    			// Events are posted after the save so subscribers refreshing from TB_Weight
	    			// see the new row; event 8 carries the uid.
	    			EventBus.getDefault().post(new EventbusFinish(12));
	    	        EventBus.getDefault().post(new HomeMoveUpdateHealthyScore("updateweight") );
					EventbusFinish event=new EventbusFinish();
					event.setAction(8);
					event.setData(body.getUid());
					EventBus.getDefault().post(event);
	    		}
	    		// Removes every raw row with this weightid, including duplicates stored by
	    		// repeated syncs.
	    		DataSupport.deleteAll(TB_rawWeightData.class, "weightid=?",String.valueOf(body.getWeightid()));
				netWorkBack(0,0);
				}else if(response.body().getRetCode()==70002){
					DataSupport.deleteAll(TB_rawWeightData.class, "weightid=?",String.valueOf(body.getWeightid()));
					EventBus.getDefault().post(new EventbusFinish(4));
				}
				}
				}catch(Exception e){
					e.printStackTrace();
				}
			}
			
			@Override
			public void onFailure(Call<RetCode> call, Throwable t) {
			}
		});
	}
	
	/**
	 * Sends one TB_Weight as a single-item T_Weight list; record_date goes out in seconds
	 * (timestamp / 1000), and data_from carries the scale address.
	 */
	public void uploadScaleData(TB_Weight weight){
		List<T_Weight> body =new ArrayList<T_Weight>();
		T_Weight t_weight=new T_Weight();
		t_weight.setUid(weight.getUid());
		t_weight.setWeight(weight.getWeight());
		t_weight.setBmi(weight.getHtBMI());
		t_weight.setWater(weight.getHtWaterPercentage());
		t_weight.setBodyfat(weight.getHtBodyfatPercentage());
		t_weight.setBone_weight(weight.getHtBoneKg());
		t_weight.setMuscule(weight.getHtMuscleKg());
		t_weight.setCalorie(weight.getHtBMR());
		t_weight.setVisceral_fat(weight.getHtVFAL());
		t_weight.setRecord_date(weight.getTimeStamp()/1000);
		t_weight.setData_from(weight.getAddress());
		t_weight.setImpedance(weight.getBodyImpedance());
		body.add(t_weight);
		Call<RetCode> call=APIFactory.getInstance().upScaleData(weight.getUid(),body);
		call.enqueue(new Callback<RetCode>() {
			@Override
			public void onResponse(Call<RetCode> call, Response<RetCode> response) {
				if(response!=null&&response.body()!=null){
					KLog.i("retcode"+response.body().getRetCode());
				}
			}
			@Override
			public void onFailure(Call<RetCode> call, Throwable t) {
				KLog.i("retcode"+t.toString());
			}
		});
	}
	
	/**
	 * Tells the server to discard readings. On retCode 0 the raw rows for each listed weightid are
	 * deleted and type selects the event (2 posts 5, 1 posts 3, any other value posts none); a
	 * non-zero retCode always posts 5. Null responses and transport failures post nothing.
	 */
	public void obsoleteData(final ScaleObsoleteReq req,final int type){
		Call<RetCode> call=APIFactory.getInstance().obsoleteData(req);
		call.enqueue(new Callback<RetCode>() {
			@Override
			public void onResponse(Call<RetCode> call, Response<RetCode> response) {
				if(response!=null&&response.body()!=null){
					if(response.body().getRetCode()==0){
					for(int i=0;i<req.getWeightid().length;i++){
						DataSupport.deleteAll(TB_rawWeightData.class, "weightid=?",String.valueOf(req.getWeightid()[i]));
					}
					if(type==2){
						EventBus.getDefault().post(new EventbusFinish(5));
					}else if(type==1){
					    EventBus.getDefault().post(new EventbusFinish(3));
					}
					}else{
						EventBus.getDefault().post(new EventbusFinish(5));
					}
				}
			}
			@Override
			public void onFailure(Call<RetCode> call, Throwable t) {
			}
		});
	}
	
	/**
	 * Sends an empty ScaleCleanWifi body for the scale; retCode 0 posts event 6, a transport
	 * failure posts 7, and a non-zero retCode or null body posts nothing.
	 */
	public void cleanWifi(long uid,String scaleid){
		ScaleCleanWifi wifi=new ScaleCleanWifi();
		Call<RetCode> call=APIFactory.getInstance().scaleCleanWifi(uid, scaleid,wifi);
		call.enqueue(new Callback<RetCode>() {
			@Override
			public void onResponse(Call<RetCode> call, Response<RetCode> response) {
				if(response!=null&&response.body()!=null){
					if(response.body().getRetCode()==0){
						EventBus.getDefault().post(new EventbusFinish(6));
					}
				}
			}
			@Override
			public void onFailure(Call<RetCode> call, Throwable t) {
				EventBus.getDefault().post(new EventbusFinish(7));
			}
		});
	}
	
	/**
	 * Sends the unit with a fresh ScaleCleanWifi body; no outcome changes local state or posts an
	 * event.
	 */
	public void setScaleUnit(int unit,String scaleid){
		ScaleCleanWifi wifi=new ScaleCleanWifi();
		Call<RetCode> call=APIFactory.getInstance().scaleSetUnit(unit, scaleid,wifi);
		call.enqueue(new Callback<RetCode>() {
			@Override
			public void onResponse(Call<RetCode> call, Response<RetCode> response) {
				if(response!=null&&response.body()!=null){
					if(response.body().getRetCode()==0){
					}
				}
			}
			@Override
			public void onFailure(Call<RetCode> call, Throwable t) {
			}
		});
	}
	
	/**
	 * On retCode 0, deletes the current user's TB_S2WifiConfig rows before posting
	 * BleConnectStatue and event 1, so subscribers that read the config find it gone.
	 */
	public void unBindScale(ScaleCleanWifi wifi){
		Call<RetCode> call=APIFactory.getInstance().unbindScale(wifi);
		call.enqueue(new Callback<RetCode>() {
			@Override
			public void onResponse(Call<RetCode> call, Response<RetCode> response) {
				if(response!=null&&response.body()!=null){
					if(response.body().getRetCode()==0){
						DataSupport.deleteAll(TB_S2WifiConfig.class, "uid=?",String.valueOf(UserConfig.getInstance().getNewUID()));
						EventBus.getDefault().post(new BleConnectStatue());
						EventBus.getDefault().post(new EventbusFinish(1));
					}
				}
			}
			@Override
			public void onFailure(Call<RetCode> call, Throwable t) {
			}
		});
	}
	
	/**
	 * Downloads recorded measurements for uid, passing 30 and st to downLoadScaleData, and merges
	 * each one into TB_Weight; failures and non-zero retCodes are ignored.
	 */
	public void downloadScaleData(final long uid,String st,final int type){
		Call<ScaleDataResp> call=APIFactory.getInstance().downLoadScaleData(uid, 30, st);
		call.enqueue(new Callback<ScaleDataResp>() {
			@Override
			public void onResponse(Call<ScaleDataResp> call, Response<ScaleDataResp> response) {
				if(response!=null){
					if(response.body()!=null){
					if(response.body().getRetCode()==0){
						List<ScaleBodyFat> content=response.body().getContent();
						for(int i=0;i<content.size();i++){
							TB_Weight weight = new TB_Weight();
							weight.setUid(content.get(i).getUid());
			    			weight.setAddress(content.get(i).getData_from());
			    			float dWeight = content.get(i).getWeight();
			    			BigDecimal b = new BigDecimal(dWeight);  
			    			float f1 = b.setScale(1,BigDecimal.ROUND_HALF_UP).floatValue();
			    			weight.setWeight(f1);
			    			weight.setsWeight(String.valueOf(f1));
			    			// record_date arrives in seconds; the long literal keeps the product
			    			// in long arithmetic, so 3,000,000 s becomes 3,000,000,000 ms without
			    			// exceeding int range.
			    			weight.setTimeStamp(content.get(i).getRecord_date()*1000L);
			    			weight.setHtBMI(content.get(i).getBmi());
			    			weight.setHtBodyfatPercentage(content.get(i).getBodyfat());
			    			weight.setHtBoneKg(content.get(i).getBone_weight());
			    			weight.setHtWaterPercentage(content.get(i).getWater());
			    			weight.setHtMuscleKg(content.get(i).getMuscule());
			    			weight.setHtVFAL(content.get(i).getVisceral_fat());
			    			weight.setHtBMR((int)content.get(i).getCalorie());
			    			weight.setBodyImpedance((int)content.get(i).getImpedance());
			    			
			    			// The match uses the uid argument while the row's uid comes from the
			    			// record; keying on uid and timestamp makes repeated downloads update
			    			// rows instead of duplicating them.
			    			weight.saveOrUpdate("uid=? and timestamp=?", String.valueOf(uid),String.valueOf(weight.getTimeStamp()));
			    			// With type 2, event 8 is posted once per record rather than once per
			    			// batch.
			    			if(type==2){
			    				EventbusFinish event=new EventbusFinish(8);
			    				event.setData(uid);
			    				EventBus.getDefault().post(event);
			    			}
						}
					}
					}
				}
			}
			
			@Override
			public void onFailure(Call<ScaleDataResp> call, Throwable t) {
			}
		});
	}
	
	/**
	 * Posts usage statistics for the current user; only on retCode 0 does
	 * UserStatisticsBiz.upLoadDatabase record type and time locally, and exceptions in that step
	 * are printed and swallowed.
	 */
	public void appUseStatistics(String enter,AppUser uses, final int type, final long time){
		Call<RetCode> call=APIFactory.getInstance().postAppUser(enter,UserConfig.getInstance().getNewUID(),uses);
		call.enqueue(new Callback<RetCode>() {
			@Override
			public void onResponse(Call<RetCode> call, Response<RetCode> response) {
				try {
					if(response!=null&&response.body()!=null){
						int retCode=response.body().getRetCode();
						if(retCode==0){
					      UserStatisticsBiz.getInstance().upLoadDatabase(UserConfig.getInstance().getNewUID(), type, time);
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			@Override
			public void onFailure(Call<RetCode> call, Throwable t) {
			}
		});
	}
	
	/**
	 * Callback for the requests that report through netWorkBack: postUserInfo, postWeight,
	 * getWifiScaleData and archiveData.
	 */
	public interface onWorkEndListener{
		/**
		 * @param result 网络工作结束后的返回码，0为成功，否则为错误码
		 */
		void onNetWorkEnd(int result);
	}
	
}
