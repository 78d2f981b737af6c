/*
 * Records body weight, either set on a ruler wheel or read from a Bluetooth scale, stores each
 * reading per user in a local table, and shows the latest reading, a BMI band bar, a text hint and
 * a bar chart of all readings. On creation it starts an upload of rows not yet sent, and only when
 * that upload reports success does it flag the rows and queue a download request. While the window
 * has focus it starts a scale scan and re-checks every 3 seconds, connects to the first scale
 * found, and sends the user's height, age and gender once the scale's services are discovered.
 * Each scale reading passes through WeightHandler to the main thread, fills the body-composition
 * views and is saved by updateWeightValue, which also redraws the hint, BMI bar and chart.
 * weightValue and scaleonceData are shared: the wheel or the scale sets them, and the save path
 * reads them.
 */
package com.telrevio.healthy.activity;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.telrevio.healthy.R;
import com.telrevio.healthy.activity.common.BaseActivity;
import com.telrevio.healthy.bluebooth.ElectronicScaleDevice;
import com.telrevio.healthy.common.MelsaviaApplication;
import com.telrevio.healthy.dao.DaoFactory;
import com.telrevio.healthy.dao.WeightDAO;
import com.telrevio.healthy.moldel.ElectronicScale;
import com.telrevio.healthy.moldel.PersonInfo;
import com.telrevio.healthy.moldel.ScaleOnceData;
import com.telrevio.healthy.moldel.TB_weight;
import com.telrevio.healthy.moldel.UserConfig;
import com.telrevio.healthy.moldel.version_3.DownloadWeightData;
import com.telrevio.healthy.moldel.version_3.DownloadWeightDataEntity;
import com.telrevio.healthy.moldel.version_3.UploadWeightData;
import com.telrevio.healthy.moldel.version_3.UploadWeightDataEntity;
import com.telrevio.healthy.task.QueryNetworkDataAsyncTask;
import com.telrevio.healthy.util.Base64;
import com.telrevio.healthy.util.LogUtil;
import com.telrevio.healthy.util.TimeUtil;
import com.telrevio.healthy.util.Utils;
import com.telrevio.healthy.view.BarViewWeight;
import com.telrevio.healthy.view.ChartScrollView;
import com.telrevio.healthy.view.CustomSeekBar;
import com.telrevio.healthy.view.ProgressItem;
import com.telrevio.healthy.view.TuneWheel;
import com.telrevio.healthy.widgets.WeightTextView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * Serves as both the ruler callback and the scale callback; scale events reach it through the
 * ElectronicScaleDevice singleton, which getWristBandScale points at this instance and onDestroy
 * detaches.
 */
public class Weight_activity extends BaseActivity implements TuneWheel.OnValueChangeListener,
		ElectronicScaleDevice.OnElectronicScaleListener {
	@ViewInject(R.id.weight_ruler)
	private RelativeLayout weightRulerSelect;
	@ViewInject(R.id.weight_kg)
	private TextView weightKg;
	@ViewInject(R.id.unit)
	private TextView unit;
	@ViewInject(R.id.weight_fat)
	private WeightTextView weightFat;
	@ViewInject(R.id.weight_muscle)
	private WeightTextView weightMuscle;
	@ViewInject(R.id.weight_bone)
	private WeightTextView weightBone;
	@ViewInject(R.id.weight_scaleviscera)
	private WeightTextView weightScaleVIescera;
	@ViewInject(R.id.weight_water)
	private WeightTextView weightWater;
	@ViewInject(R.id.weight_cal)
	private WeightTextView weightCal;
	@ViewInject(R.id.weight_record)
	private LinearLayout weight_linearlayout;
	@ViewInject(R.id.button_weight_save)
	private RelativeLayout weightSave;// 保存
	@ViewInject(R.id.button_weight_record)
	private RelativeLayout btn_weight_record;
	@ViewInject(R.id.bar_weight_data)
	private BarViewWeight mBarView;// 柱状图
	@ViewInject(R.id.horizontalScrollView)
	private ChartScrollView mChartScrollView;
	@ViewInject(R.id.weight_text)
	private TextView recondText;
	@ViewInject(R.id.weight_time)
	private TextView recondTime;
	@ViewInject(R.id.user_bmi)
	private TextView userbmi;
	@ViewInject(R.id.weight_select_ruler)
	private TuneWheel weel;
	@ViewInject(R.id.weight_ble_state)
	private TextView weightBleState;
	@ViewInject(R.id.weight_des)// 描述信息
	private TextView des;

	/**
	 * Obtained in onCreate before initView runs; every query, insert and delete on this screen
	 * goes through it.
	 */
	private WeightDAO weightDAO;
	
	private CustomSeekBar seekbar;// 进度条

	private Context mContext;
	/**
	 * Message 1 means "check whether a scale was found" and message 2 means "a scale reading
	 * arrived"; it is created in onCreate, so its work runs on the main thread.
	 */
	private WeightHandler mHandler;
	/**
	 * Last reading pushed by the scale; it stays null until one arrives, and while it is set every
	 * save copies its body-composition values.
	 */
	private ScaleOnceData scaleonceData;

	/**
	 * The four spans add up to totalSpan, so each becomes a percentage of the BMI bar: 20, 40, 20
	 * and 20 percent.
	 */
	private float totalSpan = 100;// 总共范围
	private float redSpan = 20; // 红色范围
	private float blueSpan = 40;// 蓝色
	private float greenSpan = 20; // 绿色
	private float yellowSpan = 20; // 黄色
	/**
	 * Starts at 65 and is overwritten by the wheel (onValueChange) and by each scale reading; both
	 * BMI calculations and every save read it.
	 */
	private float weightValue = 65; // 体重
	private ProgressItem mProgressItem;
	private ArrayList<ProgressItem> progressItemList;

	/**
	 * Each scale the scan reports is appended here, and only the first entry is ever connected;
	 * nothing in this class removes entries.
	 */
	private List<ElectronicScale> scales = new ArrayList<ElectronicScale>();

	/**
	 * Formats body-composition numbers with one decimal, e.g. 12.34 becomes "12.3".
	 */
	private DecimalFormat df = new DecimalFormat("0.0");

	/**
	 * True while the window lacks focus, and once the screen is destroyed.
	 */
	private boolean isDestory = false;

	// 同步数据回调
	private QueryNetworkDataAsyncTask.OnTaskEndedListener uploadWeightDataListener = new QueryNetworkDataAsyncTask.OnTaskEndedListener() {

		// Only a result of 0 counts as success; any other result leaves the rows unflagged and
		// starts no download.
		@Override
		public void onTaskEnded(int result) {
			// 更新成功后 下载数据
			if (result == 0) {
				// The rows are flagged first, so the download is queued only after a finished
				// upload.
				weightDAO.updateExportFlag(UserConfig.getInstance(mContext).getNewUID() + "");
				downloadWeightData();
			}

		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_weight);
		setTitleText(R.string.activity_title_weight);
		// Injection must follow setContentView, which inflates the views, and must precede any use
		// of the @ViewInject fields.
		ViewUtils.inject(this);
		// mContext, weightDAO and mHandler have to exist before initView, which queries the DAO
		// right away.
		mContext = this;
		weightDAO = (WeightDAO) DaoFactory.getInstance(mContext).getDAO(30);
		mHandler = new WeightHandler();
		initView();
	}

	// 初始化view控件
	private void initView() {
		// The upload runs asynchronously; the display below is filled from the local table whether
		// or not it succeeds.
		upLoadWeightData();
		weightKg.setTypeface(MelsaviaApplication.weightFont);
		weightKg.setTextColor(Color.rgb(0x8e, 0xc2, 0x1f));
		weightFat.setNameText("身体脂肪");
		weightMuscle.setNameText("肌肉含量");
		weightWater.setNameText("水分含量");
		weightBone.setNameText("骨骼");
		weightScaleVIescera.setNameText("内脏脂肪");
		weightCal.setNameText("基础代谢");
		weightFat.setNameDrawable(getResources().getDrawable(R.drawable.weight_fat));
		weightMuscle.setNameDrawable(getResources().getDrawable(R.drawable.weight_muscle));
		weightWater.setNameDrawable(getResources().getDrawable(R.drawable.weight_water));
		weightBone.setNameDrawable(getResources().getDrawable(R.drawable.weight_bone));
		weightScaleVIescera.setNameDrawable(getResources().getDrawable(R.drawable.weight_scaleviscera));
		weightCal.setNameDrawable(getResources().getDrawable(R.drawable.weight_cal));

		// 查询数据库
		TB_weight mTB_weight = weightDAO.queryTB_weight_dateMax(UserConfig.getInstance(mContext).getNewUID());
		recondText.setTypeface(MelsaviaApplication.newWeightFont);
		recondText.setTextColor(Color.rgb(0x8e, 0xc2, 0x1f));
		recondTime.setTextColor(Color.rgb(0x8e, 0xc2, 0x1f));
		// With no stored row the detail views keep their layout text and only the wheel readout
		// shows "0.0".
		if (mTB_weight != null) {
			LogUtil.i("进入体重界面初始化：" + mTB_weight.toString());
			recondText.setText(String.format("%.1f", mTB_weight.getWeight()));// 体重
			// time_stamp holds seconds, so it is multiplied by 1000L to get the milliseconds the
			// formatter expects.
			recondTime.setText(TimeUtil.getFormatedDateYMDHMChinese(mTB_weight.getTime_stamp() * 1000L));// 时间
			userbmi.setText(String.format("%.1f", mTB_weight.getBmi()));// bmi指数
			weightFat.setNumText(df.format(mTB_weight.getFat()) + "%");// 体脂
			weightBone.setNumText(df.format(mTB_weight.getBone()) + "kg");// 骨骼
			// Calories and visceral fat are printed as plain values without the one-decimal
			// format.
			weightCal.setNumText(mTB_weight.getScale_calo() + "kcal");// 基础代谢率
			weightMuscle.setNumText(df.format(mTB_weight.getMuscle()) + "kg");// 肌能量、
			weightScaleVIescera.setNumText(mTB_weight.getScale_viscera() + "");// 内脏脂肪
			weightWater.setNumText(df.format(mTB_weight.getWater()) + "%");// 水分
		} else {
			// 防止第一次进入体重界面，数据库查询为空
			weightKg.setText("0.0");
		}
		// From here on, turning the wheel updates weightKg and weightValue through onValueChange.
		weel.setValueChangeListener(this);

		// seekbar
		seekbar = (CustomSeekBar) findViewById(R.id.seekBar0);
		// Only the weight of this row is used, as the second argument of the chart's setDataList.
		TB_weight weight_Max = weightDAO.queryTB_weight_Max(UserConfig.getInstance(mContext).getNewUID());// 最大的一条数据
		ArrayList<Float> stepData = new ArrayList<Float>();// 柱状图数据
		ArrayList<String> nonbott = new ArrayList<>();
		// Every row of this user, in time order, becomes one bar, labelled with its month, day and time.
		List<TB_weight> listWeights = weightDAO.queryByField("uid", UserConfig.getInstance(mContext).getNewUID(), " time_stamp asc");// 统计所有数据；
		if (listWeights.size() > 0) {
			for (int i = 0; i < listWeights.size(); i++) {
				stepData.add(listWeights.get(i).getWeight());
				nonbott.add(TimeUtil.getDateStr(listWeights.get(i).getTime_stamp() * 1000L, "MM-dd HH:mm"));
			}
		}
		if (weight_Max != null) {

			// The heaviest weight is cut to an int, e.g. 82.7 is passed as 82.
			mBarView.setDataList(stepData, (int) weight_Max.getWeight());
		} else {
			// 70 is passed when the user has no stored row.
			mBarView.setDataList(stepData, 70);
		}
		mBarView.setBottomTextList(nonbott);

		// 设置加载数据
		progressItemList = new ArrayList<ProgressItem>();
		// 偏瘦
		mProgressItem = new ProgressItem();
		// 20 / 100 * 100 = 20 percent; the next three segments work out to 40, 20 and 20 in the
		// same way.
		mProgressItem.progressItemPercentage = (redSpan / totalSpan) * 100;
		Log.i("Mainactivity", mProgressItem.progressItemPercentage + "");
		mProgressItem.color = R.color.bmi_one;
		progressItemList.add(mProgressItem);
		// 魁梧
		mProgressItem = new ProgressItem();
		mProgressItem.progressItemPercentage = (blueSpan / totalSpan) * 100;
		mProgressItem.color = R.color.bmi_two;
		progressItemList.add(mProgressItem);
		// 超重
		mProgressItem = new ProgressItem();
		mProgressItem.progressItemPercentage = (greenSpan / totalSpan) * 100;
		mProgressItem.color = R.color.bmi_three;
		progressItemList.add(mProgressItem);
		// 肥胖
		mProgressItem = new ProgressItem();
		mProgressItem.progressItemPercentage = (yellowSpan / totalSpan) * 100;
		mProgressItem.color = R.color.bmi_four;
		progressItemList.add(mProgressItem);
		seekbar.initData(progressItemList);
		seekbar.invalidate();
		// The bar only displays the BMI band and does not take touch input.
		seekbar.setEnabled(false);// progress无法调节
		// bmi 不是取整数
		float bmi = mTB_weight != null ? mTB_weight.getBmi() : 0f;
		// Below 18.5 the progress is the integer part, e.g. 17.9 gives 17, which sits in the 0–20
		// red segment.
		if (bmi < 18.5) {
			seekbar.setProgress((int) bmi);
		} else if (bmi >= 18.5 && bmi < 24) {
			// BMI 18.5–24 maps onto the 20–60 blue segment: 18.5 → 20 (at least), 22.3 → 60 - 2*7
			// = 46, 23.9 → 60 - 1*7 = 53. Only the integer part of bmi counts, so every value
			// within one whole number lands on the same spot.
			seekbar.setProgress(Math.max(20, 60 - (24 - (int) bmi) * 7));
		} else if (bmi >= 24 && bmi < 30) {
			// For example, 26.4 gives 80 - (30 - 26) * 3 = 68, and 24.0 gives 62.
			seekbar.setProgress(80 - (30 - (int) bmi) * 3);// （60-80）
		} else if (bmi >= 30) {
			// For example, 30.0 gives 100 - 10 * 2 = 80, and 35.2 gives 90.
			seekbar.setProgress(100 - (40 - (int) bmi) * 2);// （80--100）
		}
		// 最新数据体重改变之后，bmi的值也改变啊
		String info = UserConfig.getInstance(mContext).getUserInfo();
		// Holds a height in centimetres until the ideal-weight formula below turns it into
		// kilograms; 170 is used when no profile exists.
		float idea_weight = 170;
		if (info != null) {
			Gson son = new Gson();
			PersonInfo mPersonInfo = son.fromJson(info, PersonInfo.class);
			if (mPersonInfo != null) {
				// Uses weightValue, which is still 65 unless the wheel or the scale changed it,
				// and not the stored weight; 65 kg at 170 cm gives 65 / 2.89 ≈ 22.49.
				float bmi_new = (float) (weightValue / Math.pow((Float.parseFloat(mPersonInfo.getHeight()) / 100), 2));// 身高米计算单位

				// The US symbols make the decimal separator '.', so Float.parseFloat can read the
				// result in any locale; 22.49 formats as "22.5".
				DecimalFormat decimalFormat = new DecimalFormat(".0", new DecimalFormatSymbols(Locale.US));// 保留一位小数
				bmi_new = Float.parseFloat(decimalFormat.format(bmi_new));// format
																			// 返回的是字符串
				if (mTB_weight != null) {
					// This changes only the in-memory row; the bmi variable used below was read
					// earlier and keeps the stored value.
					mTB_weight.setBmi(bmi_new);
				}
				idea_weight = Float.parseFloat(mPersonInfo.getHeight());
			}
		}
		// 理想体重的计算
		idea_weight = (float) (22 * (Math.pow((idea_weight / 100), 2)));
		DecimalFormat decimalFormat = new DecimalFormat(".0", new DecimalFormatSymbols(Locale.US));// 保留一位小数
		idea_weight = Float.parseFloat(decimalFormat.format(idea_weight));// format
		List<TB_weight> weightModel = weightDAO.getTB_weightList(UserConfig.getInstance(mContext).getNewUID());
		// More than two rows are required because compluteBmi reads list items 0, 1 and 2;
		// difference_value is the absolute gap between the first two items.
		if (weightModel.size()>2) {
			float difference_value =Math.abs(weightModel.get(0).getWeight()-weightModel.get(1).getWeight());
			// The hint uses the cut-offs 18.5, 22, 24 and 30, so unlike the BMI bar it also splits
			// the 18.5–24 range at 22.
			if (bmi<18.5) {
				compluteBmi(R.array.bmi_light, weightModel,difference_value,idea_weight);
			}else if (bmi>=18.5&&bmi<22) {
				compluteBmi(R.array.bmi_idea, weightModel,difference_value,idea_weight);
			}else if (bmi>=22&&bmi<24) {
				compluteBmi(R.array.bmi_normal, weightModel,difference_value,idea_weight);
			}else if (bmi>=24&&bmi<30) {
				compluteBmi(R.array.bmi_big, weightModel,difference_value,idea_weight);
			}else if (bmi>=30) {
				compluteBmi(R.array.bmi_betterbiger, weightModel,difference_value,idea_weight);
			}
		}else {
			// With fewer than three rows there is nothing to compare, so entry 2 of the chosen
			// array is used: "++" becomes the BMI, "$$" is blanked and "@@" becomes the ideal
			// weight.
			if (bmi<18.5) {
				String string = getResources().getStringArray(R.array.bmi_light)[2];
				des.setText(string.replace("++", bmi + "").replace("$$", "").replace("@@", idea_weight+""));
			} else if (bmi>=18.5&& bmi < 22) {
				String string = getResources().getStringArray(R.array.bmi_idea)[2];
				des.setText(string.replace("++", bmi + "").replace("$$", "").replace("@@", idea_weight+""));
			}else if (bmi>=22&& bmi < 24) {
				String string = getResources().getStringArray(R.array.bmi_normal)[2];
				des.setText(string.replace("++", bmi + "").replace("$$", "").replace("@@", idea_weight+""));
			}else if (bmi>=24&& bmi < 30) {
				String string = getResources().getStringArray(R.array.bmi_big)[2];
				des.setText(string.replace("++", bmi + "").replace("$$", "").replace("@@", idea_weight+""));
			}else if (bmi >= 30) {
				String string = getResources().getStringArray(R.array.bmi_betterbiger)[2];
				des.setText(string.replace("++", bmi + "").replace("$$", "").replace("@@", idea_weight+""));
			} 
		}

		// Same mapping as above with the same bmi, so the progress value does not change.
		if (bmi < 18.5) {
			seekbar.setProgress((int) bmi);
		} else if (bmi >= 18.5 && bmi < 24) {
			seekbar.setProgress(Math.max(20, 60 - (24 - (int) bmi) * 7));
		} else if (bmi >= 24 && bmi < 30) {
			seekbar.setProgress(80 - (30 - (int) bmi) * 3);// （60-80）
		} else if (bmi >= 30) {
			seekbar.setProgress(100 - (40 - (int) bmi) * 2);// （80--100）
		}

		// Without Bluetooth support the screen closes; if Bluetooth is only switched off, the
		// system prompt to enable it is started with request code 255.
		if (!MelsaviaApplication.getInstance().isSupportedBluetooth(this)) {
			finish();
		} else if (!MelsaviaApplication.getInstance().isEnabledBluetooth(this)) {
			Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
			startActivityForResult(intent, 255);
		}
	}
	/**
	 * Looks up the latest stored row again, which must exist because its BMI is read directly, and
	 * compares that BMI with list items 1 and 2. Below both selects entry 0, below item 1 but
	 * above item 2 selects entry 1, equal to item 1 selects entry 2, and above item 1 with item 2
	 * on either side selects entry 3. Any other combination, such as a tie with item 2, leaves des
	 * unchanged. The caller must pass at least three rows.
	 */
	public void compluteBmi(int id, List<TB_weight> weightModel,float difference_value,float idea_weight){
		TB_weight mTB_weight =  weightDAO.queryTB_weight_dateMax(UserConfig.getInstance(mContext).getNewUID());
		float bmi = mTB_weight.getBmi();
		if (bmi<weightModel.get(1).getBmi()&&bmi<weightModel.get(2).getBmi()) {
			 String string = getResources().getStringArray(id)[0];
			 des.setText(string.replace("++", bmi+"").replace("$$", difference_value+"").replace("@@", idea_weight+""));
		} else if (bmi<weightModel.get(1).getBmi()&&bmi>weightModel.get(2).getBmi()) {
			 String string = getResources().getStringArray(id)[1];
			 des.setText(string.replace("++", bmi+"").replace("$$", difference_value+"").replace("@@", idea_weight+""));
		}else if (bmi==weightModel.get(1).getBmi()) {
			 String string = getResources().getStringArray(id)[2];
			 des.setText(string.replace("++", bmi+"").replace("$$", difference_value+"").replace("@@", idea_weight+""));
		}else if (bmi>weightModel.get(1).getBmi()&&bmi<weightModel.get(2).getBmi()) {
			 String string = getResources().getStringArray(id)[3];
			 des.setText(string.replace("++", bmi+"").replace("$$", difference_value+"").replace("@@", idea_weight+""));
		}else if (bmi>weightModel.get(1).getBmi()&&bmi>weightModel.get(2).getBmi()) {
			 String string = getResources().getStringArray(id)[3];
			 des.setText(string.replace("++", bmi+"").replace("$$", difference_value+"").replace("@@", idea_weight+""));
		}
	}
	/**
	 * Switches to entry mode: the record area is hidden and the ruler and save button are shown.
	 */
	@OnClick(R.id.button_weight_record)
	public void visiableView(View v) {
		weight_linearlayout.setVisibility(View.GONE);
		weightRulerSelect.setVisibility(View.VISIBLE);
		weightSave.setVisibility(View.VISIBLE);

	}

	/**
	 * Restores the record area and then saves whatever weightValue holds at that moment.
	 */
	@OnClick(R.id.button_weight_save)
	public void weightSaveView(View v) {
		weight_linearlayout.setVisibility(View.VISIBLE);
		weightRulerSelect.setVisibility(View.GONE);
		weightSave.setVisibility(View.GONE);
		// 数据库保存体重数据
		updateWeightValue();

	}

	/**
	 * Builds one row from weightValue and any scale reading, writes it into today's time slot,
	 * then refreshes the readout, hint, BMI bar and chart from the table.
	 */
	private void updateWeightValue() {

		// 添加数据到数据库
		TB_weight weight = new TB_weight();
		weight.setUid(getUserConfig().getNewUID());
		weight.setWeight(weightValue);
		// Stored in seconds; the display multiplies by 1000 again.
		weight.setTime_stamp(System.currentTimeMillis() / 1000);
		// 0 marks the row as pending, which is the condition getWeightDataList selects for upload.
		weight.set_uploaded(0);// 未上传为0
		// The body-composition values are copied only after a scale reading has arrived; a manual
		// entry stores 0 for each of them.
		if (scaleonceData != null && !scaleonceData.equals("")) {
			LogUtil.i("进入自动设置体重界面");
			weight.setBone(scaleonceData.getSkeleton());
			weight.setFat(scaleonceData.getFat());
			weight.setScale_calo(scaleonceData.getCalories());
			weight.setMuscle(scaleonceData.getMuscle());
			weight.setScale_viscera(scaleonceData.getVisceral_fat());
			weight.setWater(scaleonceData.getWater());
		} else {
			LogUtil.i("进入手动设置体重界面");
			weight.setBone(0);
			weight.setFat(0);
			weight.setScale_calo(0);
			weight.setMuscle(0);
			weight.setScale_viscera(0);
			weight.setWater(0);
		}
		String info = UserConfig.getInstance(mContext).getUserInfo();
		// Same default as initView: 170 cm when no profile is stored.
		float idea_weight = 170f;
		if (info != null) {
			Gson son = new Gson();
			PersonInfo mPersonInfo = son.fromJson(info, PersonInfo.class);
			if (mPersonInfo != null) {
				// Same formula and rounding as in initView, e.g. 65 kg at 170 cm is saved as BMI
				// 22.5; without a profile, setBmi is not called at all.
				float bmi = (float) (weightValue / Math.pow((Float.parseFloat(mPersonInfo.getHeight()) / 100), 2));// 身高米计算单位
				DecimalFormat decimalFormat = new DecimalFormat(".0", new DecimalFormatSymbols(Locale.US));// 保留一位小数
				bmi = Float.parseFloat(decimalFormat.format(bmi));// format 返回的是字符串
				weight.setBmi(bmi);
				idea_weight = Float.parseFloat(mPersonInfo.getHeight());
			}
		}

		// 替换今天同一时段的记录
		if (weight.getTime_stamp() < TimeUtil.getTodayMiddleScend()) {
			weightDAO.deletebytimeStamp(TimeUtil.getTodayMiddleScend() + "", TimeUtil.getTodayZero() + "");
			weightDAO.insert(weight);
		} else if (weight.getTime_stamp() > TimeUtil.getTodayMiddleScend()
				&& weight.getTime_stamp() < TimeUtil.getTodayNightScend()) {
			weightDAO.deletebytimeStamp(TimeUtil.getTodayNightScend() + "", TimeUtil.getTodayMiddleScend() + "");
			weightDAO.insert(weight);
		}

		if (weight != null) {
			// Shows the raw float text, e.g. "65.4", and this time stamp is formatted with
			// seconds.
			recondText.setText(weight.getWeight() + "");// 体重
			recondTime.setText(TimeUtil.getFormatedDateYMDHMSChinese(weight.getTime_stamp() * 1000L));// 时间
			userbmi.setText(String.format("%.1f", weight.getBmi()));// bmi指数
		}
		float bmi = weight.getBmi();
		// Queried after the insert, so the new row can take part in the comparison.
		List<TB_weight> weightModel = weightDAO.getTB_weightList(UserConfig.getInstance(mContext).getNewUID());
		idea_weight = (float) (22 * (Math.pow((idea_weight / 100), 2)));
		DecimalFormat decimalFormat = new DecimalFormat(".0", new DecimalFormatSymbols(Locale.US));// 保留一位小数
		idea_weight = Float.parseFloat(decimalFormat.format(idea_weight));// format

		// Same hint selection as in initView, but driven by the BMI of the row just built.
		if (weightModel.size()>2) {
			float difference_value =Math.abs(weightModel.get(0).getWeight()-weightModel.get(1).getWeight());
			if (bmi<18.5) {
				compluteBmi(R.array.bmi_light, weightModel,difference_value,idea_weight);
			}else if (bmi>=18.5&&bmi<22) {
				compluteBmi(R.array.bmi_idea, weightModel,difference_value,idea_weight);
			}else if (bmi>=22&&bmi<24) {
				compluteBmi(R.array.bmi_normal, weightModel,difference_value,idea_weight);
			}else if (bmi>=24&&bmi<30) {
				compluteBmi(R.array.bmi_big, weightModel,difference_value,idea_weight);
			}else if (bmi>=30) {
				compluteBmi(R.array.bmi_betterbiger, weightModel,difference_value,idea_weight);
			}
		}else {
			if (bmi<18.5) {
				String string = getResources().getStringArray(R.array.bmi_light)[2];
				des.setText(string.replace("++", bmi + "").replace("$$", "").replace("@@", idea_weight+""));
			} else if (bmi>=18.5&& bmi < 22) {
				String string = getResources().getStringArray(R.array.bmi_idea)[2];
				des.setText(string.replace("++", bmi + "").replace("$$", "").replace("@@", idea_weight+""));
			}else if (bmi>=22&& bmi < 24) {
				String string = getResources().getStringArray(R.array.bmi_normal)[2];
				des.setText(string.replace("++", bmi + "").replace("$$", "").replace("@@", idea_weight+""));
			}else if (bmi>=24&& bmi < 30) {
				String string = getResources().getStringArray(R.array.bmi_big)[2];
				des.setText(string.replace("++", bmi + "").replace("$$", "").replace("@@", idea_weight+""));
			}else if (bmi >= 30) {
				String string = getResources().getStringArray(R.array.bmi_betterbiger)[2];
				des.setText(string.replace("++", bmi + "").replace("$$", "").replace("@@", idea_weight+""));
			}
		}

		// Moves the BMI bar to the new reading using the same band mapping.
		if (bmi < 18.5) {
			seekbar.setProgress((int) bmi);
		} else if (bmi >= 18.5 && bmi < 24) {
			seekbar.setProgress(Math.max(20, 60 - (24 - (int) bmi) * 7));
		} else if (bmi >= 24 && bmi < 30) {
			seekbar.setProgress(80 - (30 - (int) bmi) * 3);// （60-80）
		} else if (bmi >= 30) {
			seekbar.setProgress(100 - (40 - (int) bmi) * 2);// （80--100）
		}

		// 每次进来都查询最大的那一条数据
		TB_weight weight_Max = weightDAO.queryTB_weight_Max(UserConfig.getInstance(mContext).getNewUID());
		// The chart is rebuilt from every row, so the new reading shows up as a bar.
		ArrayList<Float> stepData = new ArrayList<Float>();// 柱状图数据
		ArrayList<String> nonbott = new ArrayList<>();
		List<TB_weight> listWeights = weightDAO.queryByField("uid", UserConfig.getInstance(mContext).getNewUID(), " time_stamp asc");// 统计所有数据；
		if (listWeights.size() > 0) {
			for (int i = 0; i < listWeights.size(); i++) {
				stepData.add(listWeights.get(i).getWeight());
				nonbott.add(TimeUtil.getDateStr(listWeights.get(i).getTime_stamp() * 1000L, "MM-dd HH:mm"));
			}
		}
	
		if (weight_Max != null) {

			mBarView.setDataList(stepData, (int) weight_Max.getWeight());
		} else {
			mBarView.setDataList(stepData, 70);
		}
		mBarView.setBottomTextList(nonbott);

	}

	@Override
	protected void onPause() {
		super.onPause();
		LogUtil.i("执行onpause");
		// Only a scan in progress is stopped; an existing scale connection is left open.
		if (ElectronicScaleDevice.getInstance(mContext).isScanning()) {
			getWristBandScale().stopLeScan();
		}

	}

	// 下载数据
	private void downloadWeightData() {
		// No end listener is given, so this screen does not read the download's outcome.
		final QueryNetworkDataAsyncTask task = new QueryNetworkDataAsyncTask(mContext, R.string.message_login_logining,
				R.string.message_login_success, false, null);
		HashMap map = new HashMap<String, Object>();
		DownloadWeightData data = new DownloadWeightData();
		data.setUid(UserConfig.getInstance(mContext).getNewUID());
		data.setPassword(UserConfig.getInstance(mContext).getPassword());
		DownloadWeightDataEntity entitiy = new DownloadWeightDataEntity();
		entitiy.setUid(UserConfig.getInstance(mContext).getNewUID());

		data.setContent(entitiy);// content

		// The request is built as JSON, then turned into bytes, then Base64-encoded, and sent
		// under the "v3weightdata#download" key.
		String dlLoad = Base64.encode(data.toJson().getBytes());// dlLoad

		HashMap<String, Object> requestParams = Utils.getRequestMap("v3weightdata#download", dlLoad);
		final QueryNetworkDataAsyncTask.QueryNetworkDataParam params = new QueryNetworkDataAsyncTask.QueryNetworkDataParam(
				"downloadweightdata", requestParams);
		task.execute(params);
	}

	// 获取上传的数据
	private List<TB_weight> getWeightDataList() {
		// Selects this user's rows still marked _uploaded = 0; both selection arguments are passed
		// as strings.
		return weightDAO.query(null, "_uploaded=? and uid=?",
				new String[] { "0", UserConfig.getInstance(mContext).getNewUID() + "" }, null, null, null, null);
	}

	// 上传体重数据
	private void upLoadWeightData() {
		LogUtil.i("进入上传体重");
		// A count of 0 sends no request, and so the download chained to the upload's success never
		// starts either.
		int weight = weightDAO.query_UPLOAD(UserConfig.getInstance(mContext).getNewUID() + "");
		if (weight > 0) {
			final QueryNetworkDataAsyncTask task = new QueryNetworkDataAsyncTask(mContext,
					R.string.message_login_loading, R.string.message_login_success, false, uploadWeightDataListener);
			HashMap map = new HashMap<String, Object>();
			UploadWeightData data = new UploadWeightData();

			// 登录帐号
			data.setUid(UserConfig.getInstance(mContext).getNewUID());

			// 登录密码
			data.setPassword(UserConfig.getInstance(mContext).getPassword());
			ArrayList<TB_weight> list = new ArrayList<TB_weight>();
			UploadWeightDataEntity entity = new UploadWeightDataEntity();

			// content
			List<TB_weight> duas = getWeightDataList();
			TB_weight data_content = null;
			// Every pending row is copied into the list that becomes the upload content.
			for (int i = 0; i < duas.size(); i++) {
				data_content = duas.get(i);
				list.add(data_content);
			}
			entity.setData(list);
			data.setContent(entity);

			// Encoded the same way as the download request, but under "v3weightdata#upload".
			String encoded = Base64.encode(data.toJson().getBytes());

			HashMap<String, Object> requestParams = Utils.getRequestMap("v3weightdata#upload", encoded);
			// prepare the parameters
			final QueryNetworkDataAsyncTask.QueryNetworkDataParam params = new QueryNetworkDataAsyncTask.QueryNetworkDataParam(
					"uploadweightdata", requestParams);
			// send request task
			task.execute(params);
		}
	}

	/**
	 * 数值改变的监听回调
	 */
	@Override
	public void onValueChange(float value) {
		// The unit label is set to "Kg" on the first turn of the wheel; the value is saved only
		// when the save button is pressed.
		weightKg.setText(value + "");
		unit.setText("Kg");
		weightValue = value;
	}

	@Override
	public void onElectrronicScaleFind(ElectronicScale scale) {
		// Every report is appended without a duplicate check; the handler connects only to the
		// first entry.
		scales.add(scale);
	}

	@Override
	public void onElectronicScaleServicesDiscovered() {
		// Builds the profile written to the scale; the defaults age 24, height 170 and gender 1
		// apply when nothing is stored.
		String info = getUserConfig().getUserInfo();
		int age = 24;
		int height = 170;
		if (info != null && !"".equals(info)) {
			Gson son = new Gson();
			PersonInfo mPersonInfo = son.fromJson(info, PersonInfo.class);
			// Age is the current year minus the text before the first '-' of the birthday, so
			// month and day are ignored; birthdays of four characters or fewer keep the default of
			// 24.
			if (mPersonInfo.getBirthday() != null && mPersonInfo.getBirthday().length() > 4) {
				String[] splitString = mPersonInfo.getBirthday().split("-");
				age = Integer.parseInt(TimeUtil.getDateYear()) - Integer.parseInt(splitString[0]);
			}
			// Unlike initView, which uses Float.parseFloat, this uses Integer.parseInt, so the
			// height text must be a whole number or it throws NumberFormatException.
			height = Integer.parseInt(mPersonInfo.getHeight());
		}
		int gender = 1;
		// A missing gender keeps 1; any stored value other than "male" gives 0.
		if (getUserConfig().getGender() != null) {
			if (getUserConfig().getGender().equals("male")) {
				gender = 1;
			} else {
				gender = 0;
			}
		}
		int userId = 2;
		int userType = 0; // normal user;
		int weightUnit = 1;// kg is metric system
		int i = userId ^ gender ^ userType ^ height ^ age ^ weightUnit;
		// The user id is fixed at 2; the type and unit values above are not passed to the scale.
		ElectronicScaleDevice.getInstance(mContext).writeScaleUserInfo(userId, height, age, gender);
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// Gaining focus starts the search loop; losing focus makes the next findscales call return
		// at once, which ends the loop.
		isDestory = !hasFocus;
		findscales();
	}

	// 在获取界面对焦点时搜索称的信息
	private void findscales() {
		if (isDestory) {
			LogUtil.i("体重界面失去焦点停止搜索");
			return;
		}
		searchWristbandScale();
		// After 3 seconds, message 1 asks the handler whether any scale has been found.
		mHandler.postDelayed(new Runnable() {

			@Override
			public void run() {
				mHandler.sendEmptyMessage(1);
			}
		}, 3000);
	}

	// 已连接则断开，否则开始搜索体重称
	private void searchWristbandScale() {
		// An existing connection is dropped; otherwise a new scan starts, after the chosen scale
		// is cleared, unless a scan is already running.
		if (getWristBandScale().isConnected()) {
			getWristBandScale().disconnect();
		} else {
			if (!getWristBandScale().isScanning()) {
				getWristBandScale().setLeDeviceScale(null);
				getWristBandScale().startLeScan();
			}
		}
	}

	// 连接蓝牙称获取Device instance ；
	private ElectronicScaleDevice getWristBandScale() {
		// Re-registers this activity as the singleton's listener on every access, so any scale
		// call made here also routes callbacks back to it.
		ElectronicScaleDevice.getInstance(mContext).setScaleListener(this);
		return ElectronicScaleDevice.getInstance(mContext);
	}

	// activity销毁执行的方法；
	@Override
	protected void onDestroy() {
		// Pending scan checks and readings are dropped and the listener is detached, so no handler
		// work or callback reaches this activity after it is destroyed.
		isDestory = true;
		mHandler.removeCallbacksAndMessages(null);
		ElectronicScaleDevice.getInstance(mContext).setScaleListener(null);
		super.onDestroy();
	}

	// 称的测量数据回调
	@Override
	public void onElectronicScaleWeightData(ScaleOnceData scaleOnceData) {
		// The reading is only stored here; the view updates and the save happen in mHandler on the
		// main thread.
		scaleonceData = scaleOnceData;
		LogUtil.i("体重秤传出来的值:" + scaleOnceData.toString());
		mHandler.sendEmptyMessage(2);

	}

	@Override
	public void onElectronicScaleConnected() {
		LogUtil.i("连接成功");
	}

	@Override
	public void onElectronicScaleDisconnected() {
		LogUtil.i("断开连接");

	}

	@SuppressLint("HandlerLeak")
	private class WeightHandler extends Handler {

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 1:
				// 搜索称的信息
				if (scales == null || scales.size() == 0) {
					findscales();
				} else {
					// 称调整好了连上
					getWristBandScale().setLeDeviceScale(scales.get(0));
					getWristBandScale().connectScale();
				}
				break;
			case 2:
				// 收到称的数据
				weightFat.setNumText(df.format(scaleonceData.getFat()) + "%");// 体脂率
				weightBone.setNumText(df.format(scaleonceData.getSkeleton()) + "kg");// 骨骼
				weightCal.setNumText(scaleonceData.getCalories() + "kcal");// 基础代谢率
				weightMuscle.setNumText(df.format(scaleonceData.getMuscle()) + "kg");// 肌能量、
				weightScaleVIescera.setNumText(scaleonceData.getVisceral_fat() + "");// 内脏脂肪
				weightWater.setNumText(df.format(scaleonceData.getWater()) + "%");// 水分
				// Truncates to one decimal, e.g. 65.47 × 10 = 654.7, cut to 654, which gives 65.4.
				int t_weight = (int) (scaleonceData.getWeight() * 10);// 保留一位小数
				weightValue = t_weight / 10.0f;
				recondText.setText(weightValue + "");
				weightBleState.setText("数据已更新");
				Drawable drawable = getResources().getDrawable(R.drawable.weight_ok);
				// 这一步必须要做,否则不会显示.
				drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
				// 在TextView的左部设置图片
				weightBleState.setCompoundDrawables(drawable, null, null, null);
				// Saves through the same path as a manual entry, now with scaleonceData set, so
				// the body-composition values are stored too.
				updateWeightValue();
				break;
			}
		}
	}
}
