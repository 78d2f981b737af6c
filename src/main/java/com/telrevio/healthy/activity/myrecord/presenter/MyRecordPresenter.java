/*
 * Rebuilds a user's stored special-item answers by walking the question rows from TargetFileBiz
 * and fetching each row's answer from the server. Each response is turned into an answer string
 * and an option-flag string and saved with updataSpecAnswer. The same response then starts the
 * next request itself, so requests run one after another, with tbschemList and myCount as the
 * shared cursor. RestSpecial is called when the walk ends or a step fails. getFanan is a separate
 * request whose values are only logged.
 */
package com.telrevio.healthy.activity.myrecord.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.telrevio.healthy.SQLiteTable.TB_scheme_qustion;
import com.telrevio.healthy.activity.myrecord.SepicalAnsBraData;
import com.telrevio.healthy.activity.myrecord.SepicalAnsBratwoData;
import com.telrevio.healthy.activity.myrecord.SepicalAnswerData;
import com.telrevio.healthy.activity.myrecord.contract.RecordContract;
import com.telrevio.healthy.biz.TargetDataBiz.TargetFileBiz;
import com.telrevio.healthy.util.Constants;
import com.telrevio.healthy.util.LogUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

public class MyRecordPresenter implements RecordContract.RecordPresenter {
	private Context mContext;
	private RecordContract.RecordView recordView;
	private OkHttpClient mOkHttpClient;
	private List<TB_scheme_qustion> tbschemList;
	private int myCount;
	private String TGA="MyRecordPresenter";
	public MyRecordPresenter(Context mContext,RecordContract.RecordView recordView) {
		this.mContext = mContext;
		this.recordView = recordView;
		mOkHttpClient=new OkHttpClient();
	}
	/**
	 * Posts uid and the modify type to DOWN_PROGRAM and logs the name, weekly consumption and
	 * weekly intake from the reply.
	 */
	public void getFanan(long uid,String type) {
		//获取方案
		 String url = Constants.DOWN_PROGRAM;
         RequestBody requestBody =
                 new FormBody.Builder()
                         .add("uid", String.valueOf(uid))
                         .add("modify",type)
                         .build();
        Request request = new Request.Builder()
                .post(requestBody)
                .url(url)
                .build();
		// A derived client with longer timeouts is used for this call only; mOkHttpClient keeps
		// its own settings.
		OkHttpClient mInitHttpClient = mOkHttpClient.newBuilder()
				.connectTimeout(16000, TimeUnit.MILLISECONDS)
				.readTimeout(15000, TimeUnit.MILLISECONDS).build();
		mInitHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
            	if(response!=null && response.body()!=null) {
					try {
						String ds=response.body().string();
						LogUtil.d(TGA,ds);
						JSONObject jb=new JSONObject(ds);
						String[] strs={jb.getString("name"),String.valueOf(jb.getDouble("consumptionPerWeek")),
								jb.getString("intakePerWeek")};
						LogUtil.d(TGA,strs[0]+"--"+strs[1]+"--"+strs[2]);
					}catch (Exception e) {
                		
                	}
            	}
            	
            }
        });	
	}
	@Override
	public void getSpecial(long uid) {
		// 获取二级分类专项
		if(tbschemList==null) {
			tbschemList = new ArrayList<>();
		}
		myCount=0;
		tbschemList.clear();
		tbschemList.addAll(TargetFileBiz.getInstance().getQuestion());
		// Adjacent rows with the same question id are fetched once: the cursor moves onto the
		// second row, while the request uses the first row's id and multi type with isCont true.
		// On an empty list neither branch runs, so no request is made and RestSpecial is not
		// called.
		if(myCount<tbschemList.size()-1&&tbschemList.get(myCount).getQuestionid()==tbschemList.get(myCount+1).getQuestionid()) {
			myCount++;
			getTwoSpecail(uid, tbschemList.get(myCount-1).getQuestionid(), tbschemList.get(myCount-1).getMultitype(), true);
		}else 
			if(myCount<tbschemList.size()) {
			getTwoSpecail(uid, tbschemList.get(myCount).getQuestionid(), tbschemList.get(myCount).getMultitype(), false);
		}
	}
	/**
	 * 
	* @param isCont 是否连续
	 */
	private void getTwoSpecail(long uid,int question,String multype,boolean isCont) {
		String  url = Constants.USER_SPECIAL+"?uid="+uid+"&type="+question;
		Request request = new Request.Builder()
				.url(url)
				.build();
		mOkHttpClient.newCall(request).enqueue(new Callback() {
			
			@Override
			public void onFailure(Call call, IOException e) {
				recordView.RestSpecial();
			}
			
			@Override
			public void onResponse(Call call, Response response) throws IOException {
				if(response!=null && response.body()!=null) {
					try {
						LogUtil.d("setDatade","response.body()--notnull");
						String sd=response.body().string();
						JSONObject jb=new JSONObject(sd);
						List<String> answers=new ArrayList<>();
						int mutCount=-1;
						boolean isBrach=false;
						// A reply with branch_question takes its answers from that branch and
						// seeds mutCount with its number; otherwise mutCount starts at -1.
						if(jb.has("branch_question")) {
							isBrach=true;
							SepicalAnsBratwoData twobra=new Gson().fromJson(sd, SepicalAnsBraData.class).getBranch_question();
							answers.clear();
							answers.addAll(twobra.getAnswer());
							mutCount=twobra.getNumber();
						}else {
							SepicalAnswerData sepAnswe=new Gson().fromJson(sd, SepicalAnswerData.class);
							answers.clear();
							answers.addAll(sepAnswe.getAnswer());
						}
						//开始判断谁是1
						int cont=answers.size();
						tbschemList.get(myCount).getQuestionid();
						// These are the options of the row at the cursor, which for a paired fetch
						// is the second row of the pair.
						String cvd=tbschemList.get(myCount).getOption();
						String[] allAize = cvd.split("_");
						int adlcon=allAize.length;
						String addAnswe="";
						String addNum="";
						// Each option gets flag 1 when any answer equals it, and the answers are
						// joined only during the first pass. Example: options A_B_C and answers
						// [B] give addAnswe B, addNum 0_1_0 and mutCount 1.
						for (int z=0;z<adlcon;z++) {
							String nums="0";
							for (int i = 0; i < cont; i++) {
								if(z==0) {
									if(i==0) {
										addAnswe=answers.get(i);
									}else{
										addAnswe+="_"+answers.get(i);
									}
								}
								if(answers.get(i).equals(allAize[z])) {
									nums="1";
									mutCount=z;
								}
							}
							if(z==0) {
								addNum=nums;
							}else {
								addNum+="_"+nums;
							}
						}
						// A single-choice row fetched alone stores the index of the last matching
						// option instead of flags, 1 in that example, or the seeded mutCount when
						// nothing matches.
						if("0".equals(multype)&&!isCont) {
							addNum=String.valueOf(mutCount);
						}
						if("0".equals(multype)&&isCont&&!isBrach) {
							addNum="-1";
							addAnswe="0";
						}
						TargetFileBiz.getInstance().updataSpecAnswer(uid, addAnswe, addNum, question);
						// Advance past the saved row, then either finish or start the next fetch
						// using the same pairing rule as getSpecial.
						myCount++;
						if(myCount>=tbschemList.size()) {
							recordView.RestSpecial();
						}else if(myCount<tbschemList.size()-1&&tbschemList.get(myCount).getQuestionid()==tbschemList.get(myCount+1).getQuestionid()) {
							myCount++;
							getTwoSpecail(uid, tbschemList.get(myCount-1).getQuestionid(), tbschemList.get(myCount-1).getMultitype(), true);
						}else 
							if(myCount<tbschemList.size()) {
							getTwoSpecail(uid, tbschemList.get(myCount).getQuestionid(), tbschemList.get(myCount).getMultitype(), false);
						}
					}catch (Exception e) {
						e.printStackTrace();
						recordView.RestSpecial();
					}
					
				}else {
					LogUtil.d("setDatade","response.body()--isnull");
					recordView.RestSpecial();
				}
				
			}
		});
	}
}
