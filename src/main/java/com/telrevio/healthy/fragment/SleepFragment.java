/*
 * Turns the past five nights of stored step records into deep and light sleep segments, saves each
 * night's totals, and shows the most recent night as a bar chart with time labels. When the view
 * is created, initView runs the five-night loop, fills the shared fields (sleepStatus, the totals,
 * date2/date3, list, barWidth) and then starts a thread that posts three messages to a main-thread
 * Handler. Those messages draw the chart, upload any rows not yet sent, and report the night to
 * the QQ sleep endpoint. A successful upload then triggers a download of the server's sleep data
 * and marks the local rows as exported.
 */
package com.telrevio.healthy.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import com.telrevio.healthy.R;
import com.telrevio.healthy.common.MelsaviaApplication;
import com.telrevio.healthy.dao.DaoFactory;
import com.telrevio.healthy.dao.DownloadSleepDataDAO;
import com.telrevio.healthy.dao.LocalSportDAO;
import com.telrevio.healthy.dao.SleepDuaDAO;
import com.telrevio.healthy.moldel.DateUtil;
import com.telrevio.healthy.moldel.LocalSport;
import com.telrevio.healthy.moldel.SleepDuration;
import com.telrevio.healthy.moldel.SleepEntity;
import com.telrevio.healthy.moldel.SleepStatusFlag;
import com.telrevio.healthy.moldel.UploadSleepData;
import com.telrevio.healthy.moldel.UserConfig;
import com.telrevio.healthy.network.Caller;
import com.telrevio.healthy.task.QueryNetworkDataAsyncTask;
import com.telrevio.healthy.util.LogUtil;
import com.telrevio.healthy.util.TimeUtil;
import com.telrevio.healthy.util.Utils;
import com.telrevio.healthy.view.BarView;
import com.telrevio.healthy.view.SleepBottomData;
import com.telrevio.healthy.view.SleepDetailView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

@SuppressLint("HandlerLeak")
public class SleepFragment extends BaseFragment {
	/**
	 * Display width in pixels, read in onCreate and used to scale each bar's width to its share of
	 * the night.
	 */
	private int screenWidth;

	@ViewInject(R.id.detail_sleep_char)
	private SleepDetailView detialSleep;
	@ViewInject(R.id.light_sleep_data)
	private SleepBottomData light_dua;

	@ViewInject(R.id.deep_sleep_data)
	private SleepBottomData deep_dua;
	@ViewInject(R.id.wakeup_time_end)
	private SleepBottomData wakeup_time;
	@ViewInject(R.id.sleep_time_start)
	private SleepBottomData sleepping_time;

	@ViewInject(R.id.bar_step)
	private BarView mSleepView;

	private final String mPageName = "SleepFragment";
	/**
	 * Rows returned by the most recent night query; after initView this is the k == 1 night, which
	 * the bar click handler uses for its start time.
	 */
	private ArrayList<LocalSport> list;
	private LocalSportDAO sleepDAO;
	/**
	 * Start of the first record of the latest night that had rows, with full date; the chart's
	 * first label and the QQ report's start time.
	 */
	private DateUtil date2;
	/**
	 * Hour and minute of that night's last record, used as the wake-up label and the QQ report's
	 * end time.
	 */
	private DateUtil date3;
	/**
	 * Average steps per 15-minute group (three records), rebuilt for each night.
	 */
	private ArrayList<Float> data1 = new ArrayList<Float>();
	/**
	 * Pixel width of each segment in sleepStatus, in the same order.
	 */
	private ArrayList<Integer> barWidth = new ArrayList<Integer>();
	private Context mContext;
	/**
	 * Current classification while scanning groups: true means the current run is below the
	 * deep-sleep threshold.
	 */
	private boolean deepSleepFlag = true;

	/**
	 * Finished segments of the night being processed (minutes, 1 = deep or 2 = light, start offset
	 * in minutes); cleared at the start of each night, so after the loop it holds the k == 1
	 * night.
	 */
	private ArrayList<SleepStatusFlag> sleepStatus = new ArrayList<SleepStatusFlag>();
	/**
	 * Length in minutes of the run that is still open.
	 */
	private int timeDuration;
	/**
	 * Minutes from the first group to the end of the last group processed.
	 */
	int durationStart = 0;
	private int deepSleepTotal;
	private int lightSleepTotal;
	private int totalSleepTime;
	private TranslateAnimation mHiddenAction;
	private TranslateAnimation mShowAction;
	private SleepDuaDAO duaDAO;
	private View v;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = getActivity();
		sleepDAO = (LocalSportDAO) DaoFactory.getInstance(getActivity().getApplicationContext()).getDAO(0);
		duaDAO = (SleepDuaDAO) DaoFactory.getInstance(getActivity().getApplicationContext()).getDAO(6);

		DisplayMetrics dm = new DisplayMetrics();
		getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
		screenWidth = dm.widthPixels;

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		v = inflater.inflate(R.layout.fragment_sleep, null);
		ViewUtils.inject(this, v);
		initView();
		return v;
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(mPageName);
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart(mPageName);
	}

	// Doubles single quotes so the value can sit inside an SQL string literal
	private static String escapeSql(String value) {
		return value == null ? null : value.replace("'", "''");
	}

	/**
	 * Processes nights from five days ago (k = 5) up to last night (k = 1). Each night is the
	 * evening after 18:00 of one day plus that next day's records before 18:00.
	 */
	private void initView() {
		mSleepView.setOnBarClickListener(barListener);
		mSleepView.setOnBarClickListenerUp(upListener);

		// k counts down, so the state left after the loop describes last night.
		for (int k = 5; k >= 1; k--) {
			String[] columns = {"EMAIL,FLAG,STEPS,YEAR,MONTH,DAY,HOUR,MINUTE"};
			DateUtil date = new DateUtil(new Date());
			date.addDay(-(k));
			int yesterday = date.getDay();
			DateUtil date1 = new DateUtil(new Date());
			if (k != 1) {
				date1.addDay(-(k - 1));
			}
			int day = date1.getDay();
			String selection = "(EMAIL='" + escapeSql(UserConfig.getInstance(mContext).getUserName()) + "'"
					+ " AND FLAG=1 AND DAY=" + yesterday + " AND HOUR>18) OR ( "
					+ "EMAIL='" + escapeSql(UserConfig.getInstance(mContext).getUserName()) + "'"
					+ " AND FLAG=1 AND DAY=" + day + " AND HOUR<18)";
			list = (ArrayList<LocalSport>) sleepDAO.query(columns, selection, null, null, null, null, null);
			LogUtil.i(list.size() + "///" + yesterday + "===" + day);
			sleepStatus.clear();
			data1.clear();
			timeDuration = 0;
			durationStart = 0;
			// With no rows the night is skipped, and date2/date3 keep the values from an earlier
			// night.
			if (list.size() != 0) {
				date2 = new DateUtil(list.get(0).getYear(), list.get(0).getMonth(), list.get(0).getDay(), list.get(0).getHour(), list.get(0)
						.getMinute());
				date3 = new DateUtil(list.get(list.size() - 1).getHour(), list.get(list.size() - 1).getMinute());
				int steps = 0;
				for (int i = 0; i < list.size(); i++) {
					steps += list.get(i).getSteps();

					// The final record closes a partial group. With 7 records, lastDua = 7 % 3 =
					// 1, so the last group is steps / 1; with 9 records, lastDua = 3.
					if (i == list.size() - 1) {
						int lastDua = (i + 1) % 3 == 0 ? 3 : (i + 1) % 3;

						data1.add((float) steps / lastDua);

						// The threshold is 30% of the value querySleepAvg returns; a group below
						// it counts as deep sleep.
						float sleepAVG = sleepDAO.querySleepAvg("STEPS", "1") * 0.3f;
						for (int n = 0; n < data1.size(); n++) {

							// The first group sets the starting state and opens a 15-minute run;
							// no segment is recorded yet, so a night with one group produces no
							// segments.
							if (n == 0) {
								if (data1.get(0) < sleepAVG) {
									deepSleepFlag = true;
								} else {
									deepSleepFlag = false;
								}
								timeDuration = 15;
								durationStart = 15;

							} else {

								int timeNumber = 0;
								// The last group lasts lastDua × 5 minutes (5, 10 or 15); all
								// others last 15.
								if (n == data1.size() - 1) {
									timeNumber = lastDua * 5;
								} else {
									timeNumber = 15;
								}

								// A group in the same state extends the open run, and a change of
								// state closes it as a segment. Example: threshold 10 and data1 =
								// [4, 20, 30] give a deep segment of 15 minutes at offset 0, then
								// a light run that grows to 20 minutes.
								if (data1.get(n) < sleepAVG && deepSleepFlag) {
									timeDuration += timeNumber;
									deepSleepFlag = true;

								} else if ((data1.get(n) > sleepAVG) && deepSleepFlag) {

									sleepStatus.add(new SleepStatusFlag(timeDuration, 1,
											(durationStart - timeDuration)));
									timeDuration = timeNumber;
									deepSleepFlag = false;
								}
								else if (data1.get(n) > sleepAVG && deepSleepFlag == false) {
									timeDuration += timeNumber;
									deepSleepFlag = false;
								}
								else if (data1.get(n) < sleepAVG && deepSleepFlag == false) {
									sleepStatus.add(new SleepStatusFlag(timeDuration,
											2, (durationStart - timeDuration)));
									timeDuration = timeNumber;
									deepSleepFlag = true;
								}

								// The last group also closes whatever run is open, taking its
								// state from the last group's own value.
								if (n == data1.size() - 1) {
									if (data1.get(n) < sleepAVG) {
										sleepStatus.add(new SleepStatusFlag(
												timeDuration, 1, (durationStart - timeDuration)));
									} else {
										sleepStatus.add(new SleepStatusFlag(
												timeDuration, 2, (durationStart - timeDuration)));
									}
								}
								durationStart += timeNumber;

							}

						}
						// Sums segment minutes by flag; any flag other than 1 counts as light
						// sleep.
						deepSleepTotal = 0;
						lightSleepTotal = 0;
						totalSleepTime = 0;
						for (SleepStatusFlag sleep : sleepStatus) {
							if (sleep.isDeepFlag() == 1) {
								deepSleepTotal += sleep.getTime();
							} else {
								lightSleepTotal += sleep.getTime();
							}
							totalSleepTime += sleep.getTime();
						}
						// Only nights with at least one segment are stored, keyed by the morning's
						// date (date5).
						if (deepSleepTotal != 0 || lightSleepTotal != 0) {
							// ***************存储到数据库中

							DateUtil date5 = new DateUtil(new Date());
							if (k != 1) {
								date5.addDay(-(k - 1));
							}
							// If query_CONVERTED returns a positive count, the row is updated with
							// _converted 1; otherwise a new row is inserted with _converted 0.
							// Both mark the row as not uploaded.
							if (duaDAO.query_CONVERTED(UserConfig.getInstance(mContext).getUserName(), date5.getYear() + "", date5.getMonth()
									+ "", date5.getDay() + "") > 0) {
								SleepDuration entity = new SleepDuration();
								entity.setEmail(UserConfig.getInstance(mContext).getUserName());
								entity.setYear(date5.getYear());
								entity.setMonth(date5.getMonth());
								entity.setDay(date5.getDay());
								entity.set_uploaded(0);
								entity.setDeepSleepTime(deepSleepTotal);
								entity.setLightSleepTime(lightSleepTotal);
								String date4 = date5.getSyyyyMMddDate();
								// Stored time is the date string followed by "0000".
								entity.setTime(date4 + "0000");
								entity.set_converted(1);
								duaDAO.upSleepData(UserConfig.getInstance(mContext).getUserName(), entity, entity.getYear() + "", entity.getMonth()
										+ "", entity.getDay() + "");
							} else {
								SleepDuration entity = new SleepDuration();
								entity.setEmail(UserConfig.getInstance(mContext).getUserName());
								entity.setYear(date5.getYear());
								entity.setMonth(date5.getMonth());
								entity.setDay(date5.getDay());
								entity.set_uploaded(0);
								entity.setDeepSleepTime(deepSleepTotal);
								entity.setLightSleepTime(lightSleepTotal);
								String date4 = date5.getSyyyyMMddDate();
								entity.setTime(date4 + "0000");
								entity.set_converted(0);
								duaDAO.insert(entity);
							}

							LogUtil.i("总时间", deepSleepTotal + "++++++light" + lightSleepTotal + "=totals==" + totalSleepTime);
						}
						// Earlier nights' totals are cleared, so the labels and uploads after the
						// loop use last night's totals only.
						if (k != 1) {
							deepSleepTotal = 0;
							lightSleepTotal = 0;
							totalSleepTime = 0;
						}
						break;
					}

					if ((i + 1) % 3 == 0) {
						data1.add(steps / 3f);
						steps = 0;
					}

				}

			}
		}

		// list is last night's query here; with newAPI the labels come from the record times,
		// otherwise from the times saved in UserConfig.
		if (list.size() != 0) {
			if(MelsaviaApplication.newAPI){
				sleepping_time.setData(date2.getHHmmDate());
				wakeup_time.setData(date3.getHHmmDate());
			}
			else{
				sleepping_time.setData(UserConfig.getInstance(mContext).getNightSleepTime());
				wakeup_time.setData(UserConfig.getInstance(mContext).getMorningWakeupTime());	
			}
			
		}

		// Integer share of the screen. Example: 120 of 480 minutes on a 1080-pixel screen gives
		// 120 × 1080 / 480 = 270.
		barWidth.clear();
		for (SleepStatusFlag sleep : sleepStatus) {
			barWidth.add(new Integer(sleep.getTime() * screenWidth / totalSleepTime));
		}

		// Minutes shown as hours with two decimals, e.g. 90 → "1.50H".
		deep_dua.setData(String.format("%.2fH", deepSleepTotal / 60f));
		light_dua.setData(String.format("%.2fH", lightSleepTotal / 60f));

		// Clears the chart until message 1 supplies the real bars.
		mSleepView.setDataList(new ArrayList<Integer>(), 100);

		// Created on the UI thread, so handleMessage runs there; the worker posts messages 1, 2
		// and 3 in that order, and they are handled in that order.
		final Handler handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				if (msg.what == 1) {
					ArrayList<SleepStatusFlag> sports = (ArrayList<SleepStatusFlag>) msg.obj;
					if (sports != null) {
						ArrayList<Integer> stepData = new ArrayList<Integer>();
						ArrayList<String> nonbott = new ArrayList<String>();
						for (int i = 0; i < sports.size(); i++) {
							// Only the first and last bars get a time label; with a single
							// segment, i == 0 wins, so only the start time shows.
							if (i == 0) {
								nonbott.add(date2.getHHmmDate());
							} else if (i == sports.size() - 1) {
								nonbott.add(date3.getHHmmDate());
							} else {
								nonbott.add(" ");
							}
							// Deep bars are drawn taller (20) than light bars (15).
							if (sports.get(i).isDeepFlag() == 1) {
								stepData.add(20);
							} else {
								stepData.add(15);
							}

						}

						mSleepView.setDataList(stepData, getMaxValue(stepData));
						mSleepView.setButtonTextAndWidth(nonbott, barWidth, sports);

					}

				}
				else if(msg.what ==2){

					// Runs only when query_UPLOAD reports rows to send; the listener below reacts
					// to the result.
					if(duaDAO.query_UPLOAD(UserConfig.getInstance(mContext).getUserName())>0){
						QueryNetworkDataAsyncTask task = new QueryNetworkDataAsyncTask(mContext,
								R.string.message_login_loading, R.string.message_login_success, false, uploadSleepDataListener);

						HashMap<String, Object> requestParams = null;

						UploadSleepData data = new UploadSleepData();
						data.setUid(UserConfig.getInstance(mContext).getNewUID());
						data.setPassword(UserConfig.getInstance(mContext).getPassword());
						ArrayList<SleepEntity> list = new ArrayList<SleepEntity>();
						List<SleepDuration> duas =getSleepDataList();
						for (SleepDuration dua : duas) {
							// Stored minutes become hours for the upload, e.g. 90 → 1.5.
							float deepsleep = dua.getDeepSleepTime()/60f*100/100;
							float lightsleep =dua.getLightSleepTime()/60f*100/100;
							list.add(new SleepEntity(dua.getTime(), deepsleep, lightsleep));
						}
						data.setDatas(list);
						// The request body is the JSON of uid, password and entries,
						// Base64-encoded.
						String str = com.telrevio.healthy.util.Base64.encode(data.toJson().getBytes());
						requestParams = Utils.getRequestMap("udSleepData", str);
						QueryNetworkDataAsyncTask.QueryNetworkDataParam params = new QueryNetworkDataAsyncTask.QueryNetworkDataParam("uploadSleepData", requestParams);
						task.execute(params); 

					}
				}
				else if(msg.what ==3){
					// Nothing to report when no sleep data has been found
					if (date2 == null || date3 == null) {
						return;
					}
					LogUtil.i("==============上传QQ===============");
					Calendar cal =Calendar.getInstance();
					// Calendar months are zero-based, hence the month - 1.
					cal.set(date2.getYear(), date2.getMonth()-1, date2.getDay(),date2.getHour(),date2.getMinute());
					long calstr =cal.getTimeInMillis();

					HashMap<String,Object > qqSleepMap = new HashMap<String, Object>();
					StringBuilder sb = new StringBuilder();
					int deepFlag = 0;
					for(int i=0;i<sleepStatus.size();i++){
						SleepStatusFlag sleepflag = sleepStatus.get(i);
						LogUtil.i("startsleep"+sleepflag.getStartTime()+"sleep"+sleepflag.getTime());
						// The report uses level 3 for deep sleep and 2 for light sleep.
						if(sleepflag.isDeepFlag()==1){
							deepFlag = 3;
						}
						else if(sleepflag.isDeepFlag()==2){
							deepFlag = 2;
						}
						// Each entry is [epoch seconds of segment start, level]. A segment at
						// offset 15 starts 15 × 60 × 1000 ms after calstr, i.e. 900 seconds later.
						sb.append("["+(sleepflag.getStartTime()*60*1000+calstr)/1000+","+deepFlag+"],");
						// Removes the trailing comma after the last entry, so entries are joined
						// by commas.
						if(i==sleepStatus.size()-1){
							sb.deleteCharAt(sb.length()-1);
						}
					}
					qqSleepMap.put("access_token", UserConfig.getInstance(mContext).getQqToken());
					qqSleepMap.put("oauth_consumer_key",  "YOUR_QQ_APP_ID");
					qqSleepMap.put("openid",  UserConfig.getInstance(mContext).getQqOpenId());
					qqSleepMap.put("pf", "qzone");
					Calendar calend =Calendar.getInstance();
					calend.set(date3.getYear(), date3.getMonth()-1, date3.getDay(),date3.getHour(),date3.getMinute());
					long endstr =calend.getTimeInMillis()/1000;
					long startstr =calstr/1000;
					// Start and end are sent as epoch seconds cast to int.
					qqSleepMap.put("start_time", (int)startstr );
					qqSleepMap.put("end_time",  (int)endstr);

					// Durations are sent in minutes; awake time is always 0.
					qqSleepMap.put("total_time",  totalSleepTime);
					qqSleepMap.put("deep_sleep", deepSleepTotal );
					qqSleepMap.put("light_sleep", lightSleepTotal);
					qqSleepMap.put("awake_time", 0 );
					qqSleepMap.put("detail", sb.toString());
					accessQQ(qqSleepMap);
				}
			}
		};
		// The thread only posts messages; all view and DAO work is done by the handler on the UI
		// thread.
		new Thread() {
			@Override
			public void run() {
				Message msg = new Message();
				try {
					ArrayList<SleepStatusFlag> sports = sleepStatus;
					msg.what = 1;
					msg.obj = sports;

				} catch (Exception e) {
					msg.what = -1;
					msg.obj = e;

				}
				handler.sendMessage(msg);
				handler.sendEmptyMessage(2);
				handler.sendEmptyMessage(3);
			}
		}.start();
	}
	/**
	 * Rows whose _UPLOADED flag is still 0 are the ones sent by message 2.
	 */
	private List<SleepDuration> getSleepDataList() {

		return duaDAO.queryByField("_UPLOADED", 0, null);
	}

	private QueryNetworkDataAsyncTask.OnTaskEndedListener uploadSleepDataListener = new QueryNetworkDataAsyncTask.OnTaskEndedListener() {
		@Override
		public void onTaskEnded(int result) {
			// On result 0 it starts the download and then calls updateExportFlag for the user.
			if (result == 0) {
               downloadSleepData();
				duaDAO.updateExportFlag(UserConfig.getInstance(mContext).getUserName());
			}

		}
	};
	/**
	 * Requests server sleep data from the newest stored date up to 23:59 today, with no listener
	 * for the result.
	 */
	private void downloadSleepData() {
		QueryNetworkDataAsyncTask task = new QueryNetworkDataAsyncTask(mContext,
				R.string.message_login_logining, R.string.message_login_success, false, null);

		HashMap<String, Object> requestParams = null;
		StringBuffer sb =new StringBuffer();
		sb.append("uid="+UserConfig.getInstance(mContext).getNewUID());
		sb.append("&password="+UserConfig.getInstance(mContext).getPassword());
		DownloadSleepDataDAO sleepDownDAO =(DownloadSleepDataDAO) DaoFactory.getInstance(mContext).getDAO(7);
		String str= sleepDownDAO.getDateMax(UserConfig.getInstance(mContext).getUserName());
		// With no stored date, the start time falls back to "197001010000".
		if(str !=null){
			str=str + "0000";
			sb.append("&startTime="+str);
		}
		else{
			sb.append("&startTime="+"197001010000");
		}
		
		
		Calendar cc =Calendar.getInstance();
		cc.setTime(new Date());
		String endtime = TimeUtil.getDateStrDate(cc,"yyyyMMdd");
		String endtimeEnd=endtime+"2359";
		sb.append("&endTime="+endtimeEnd);
		// The whole query string is Base64-encoded into the dlSleepData parameter.
		String dlLoad = com.telrevio.healthy.util.Base64.encode(sb.toString().getBytes());
		requestParams = Utils.getRequestMap("dlSleepData", dlLoad);
		QueryNetworkDataAsyncTask.QueryNetworkDataParam params = new QueryNetworkDataAsyncTask.QueryNetworkDataParam("user_download_sleep_data", requestParams);
		task.execute(params);
	
		
	}
	/**
	 * Sends the report map on a background thread; the response is only logged and any exception
	 * is printed.
	 */
	private void accessQQ(final HashMap<String,Object > map){
		new Thread(){
			public void run() {
				super.run();
				String serverUrl = "https://openmobile.qq.com/v3/health/report_sleep";
				try
				{
					String responseText = Caller.sendGetRequestQQsleep(serverUrl,  map,
							"utf-8");

					LogUtil.i("APP", "QQsleep返回的信息"+responseText);
				}
				catch (Exception e)
				{
					e.printStackTrace();

				}
			}
		}.start();
	}
	/**
	 * Slides the sleep detail view up and hides it when the bar is released.
	 */
	private BarView.onBarClickUpListener upListener = new BarView.onBarClickUpListener() {

		@Override
		public void onBarClickUP() {
			// Moves the view from its place up by one full height over 500 ms, then sets it to
			// GONE.
			mHiddenAction = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
					Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, -1.0f);
			mHiddenAction.setDuration(500);
			detialSleep.startAnimation(mHiddenAction);
			detialSleep.setVisibility(View.GONE);
		}

	};

	private BarView.OnBarClickListener barListener = new BarView.OnBarClickListener() {

		@Override
		public void onBarClick(int data, int flag, int startTime) {
			// Slides the view down from one height above its place into position over 500 ms.
			mShowAction = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
					-1.0f, Animation.RELATIVE_TO_SELF, 0.0f);
			mShowAction.setDuration(500);
			detialSleep.startAnimation(mShowAction);
			detialSleep.setVisibility(View.VISIBLE);
			// Flag 1 means deep sleep; any other flag is shown as light sleep.
			if (flag == 1) {
				detialSleep.setSleepType(getString(R.string.deep_sleep));
			} else {
				detialSleep.setSleepType(getString(R.string.light_sleep));
			}
			if (list.size() != 0) {
				// Bar times are minutes after the first record. Example: first record at 21:10
				// (1270), startTime 30 and data 60 give 1300 → 21:40 and 1360 → 22:40.
				int min = list.get(0).getHour() * 60;
				int minute = min + list.get(0).getMinute() + startTime;
				DateUtil date4 = new DateUtil(minute / 60, minute % 60);
				detialSleep.setSleepStart(date4.getHHmmDate());
				int mine = min + list.get(0).getMinute() + startTime + data;
				DateUtil date5 = new DateUtil(mine / 60, mine % 60);
				detialSleep.setSleepEnd(date5.getHHmmDate());
			}

		}

	};

	/**
	 * Returns the largest value as an int, or 0 for a null or empty list; the chart passes it as
	 * its maximum.
	 */
	public int getMaxValue(final List<Integer> ls) {
		if (ls == null || ls.size() == 0) {
			return 0;
		}
		float max = ls.get(0);
		float min = ls.get(0);
		for (int q = 0; q < ls.size(); q++) {
			if (min > ls.get(q)) {
				min = ls.get(q);
			}
			if (max < ls.get(q)) {
				max = ls.get(q);
			}
		}
		return (int) max;
	}
}
