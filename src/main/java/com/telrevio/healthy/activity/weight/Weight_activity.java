/*
 * Shows the user's body weight, body-composition figures, a BMI bar, a text assessment and a
 * history chart, with values from a Bluetooth scale or from a manual wheel. onCreate registers for
 * EventBus and builds the presenter and a main-thread Handler, then initView fills the screen from
 * the stored records and initData posts message 1 to start scanning. Scale readings arrive as
 * EventScan and are kept in scaleonceData; Handler message 2 then copies them to the views and
 * calls updateWeightValue. updateWeightValue saves a record built from weightValue and redraws the
 * assessment, bar and chart. Leaving the screen stops scanning and clears
 * MelsaviaApplication.scaleFlag.
 */
package com.telrevio.healthy.activity.weight;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.telrevio.healthy.R;
import com.telrevio.healthy.SQLiteTable.TB_weight;
import com.telrevio.healthy.activity.BaseActivity;
import com.telrevio.healthy.biz.V3SportDataBiz.V3_weight_biz;
import com.telrevio.healthy.bluebooth.ElectronicScaleDevice;
import com.telrevio.healthy.common.MelsaviaApplication;
import com.telrevio.healthy.moldel.PersonInfo;
import com.telrevio.healthy.moldel.ScaleOnceData;
import com.telrevio.healthy.moldel.UserConfig;
import com.telrevio.healthy.moldel.eventbus.EventScan;
import com.telrevio.healthy.moldel.eventbus.EventWeight;
import com.telrevio.healthy.util.LogUtil;
import com.telrevio.healthy.util.TimeUtil;
import com.telrevio.healthy.view.BarViewWeight;
import com.telrevio.healthy.view.ChartScrollView;
import com.telrevio.healthy.view.CustomSeekBar;
import com.telrevio.healthy.view.ProgressItem;
import com.telrevio.healthy.view.TuneWheel;
import com.telrevio.healthy.widgets.WeightTextView;
import com.telrevio.healthy.widgets.dialog.LoadingDialog;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import de.greenrobot.event.EventBus;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * The activity is both the wheel's value listener, which feeds weightValue, and the View that
 * WeightPersenter is built with.
 */
public class Weight_activity extends BaseActivity implements TuneWheel.OnValueChangeListener, WeightContract.View {
    private Context mContext;
    private Button back, rightButton;
    @ViewInject(R.id.weight_kg)
    private TextView weightKg;//体重数值显示的textivew
    @ViewInject(R.id.unit)
    private TextView unit;//单位的容器
    @ViewInject(R.id.weight_ble_state)
    private TextView weightBleState;//状态更新为设备搜索中，更新中，请等待等
    @ViewInject(R.id.weight_des)
    private TextView des;//描述体重的评价容器
    @ViewInject(R.id.weight_fat)
    private WeightTextView weightFat;//脂肪容器，显示脂肪
    @ViewInject(R.id.weight_cal)
    private WeightTextView weightCal;//热量
    @ViewInject(R.id.weight_muscle)
    private WeightTextView weightMuscle;//肌肉
    @ViewInject(R.id.weight_water)
    private WeightTextView weightWater;//水分
    @ViewInject(R.id.weight_bone)
    private WeightTextView weightBone;//骨骼
    @ViewInject(R.id.weight_scaleviscera)
    private WeightTextView weightScaleVIescera;//身体年龄
    @ViewInject(R.id.user_bmi)
    private TextView userbmi;//bmi的显示容器
    @ViewInject(R.id.weight_text)
    private TextView recondText;//这边记录了体重的数据，显示在这容器里面

    @ViewInject(R.id.horizontalScrollView)
    private ChartScrollView mChartScrollView;
    private CustomSeekBar seekbar;//bmi体质指标的显示
    private ProgressItem mProgressItem;//bim图示的数据封装类
    private ArrayList<ProgressItem> progressItemList;//同上

    @ViewInject(R.id.bar_weight_data)
    private BarViewWeight mBarView;//体重分布图

    @ViewInject(R.id.weight_time)
    private TextView recondTime;//这边记录了体重记录的时间，显示在这容器里面
    @ViewInject(R.id.weight_ruler)
    private RelativeLayout weightRulerSelect;//体重数值选择控件的总布局容器
    @ViewInject(R.id.button_weight_save)
    private RelativeLayout weightSave;//保存按钮
    @ViewInject(R.id.weight_record)
    private LinearLayout weight_linearlayout;//线性布局的容器，用于显示和隐藏面板数据
    @ViewInject(R.id.button_weight_record)
    private RelativeLayout btn_weight_record;//显示体重记录的按钮
    @ViewInject(R.id.weight_select_ruler)
    private TuneWheel weel;//这边是体重的具体数值选择，最为重要
    /**
     * Latest scale reading. It stays null until the first EventScan arrives, and updateWeightValue
     * tests it to choose between measured and zero body-composition values.
     */
    private ScaleOnceData scaleonceData;//体重分析仪测量的时候，封装数据的实体类

    /**
     * Segment lengths of the BMI bar. Each one divided by totalSpan and multiplied by 100 gives
     * that segment's share, so 20, 40, 20 and 20 out of 100 become shares of 20, 40, 20 and 20
     * that fill the whole bar.
     */
    private float totalSpan = 100, redSpan = 20, blueSpan = 40, greenSpan = 20, yellowSpan = 20;//bmi的展示
    /**
     * Weight that gets saved. It starts at 65.0 and is overwritten both by the wheel in
     * onValueChange and by a scale reading in Handler message 2.
     */
    private float weightValue = 65.0f;//吧从体重仪拿到的数据封装一下，然后保存到数据库中
    /**
     * The pattern keeps at most one decimal and drops a trailing zero: 12.34 becomes "12.3" and
     * 12.0 becomes "12".
     */
    private DecimalFormat df = new DecimalFormat("#.#");//保留小数点后面一位的格式化类
    private WeightPersenter mWeightPersenter;//体重仪的控制器
    private Handler mHandler;//处理刷新，扫描和关闭加载框的业务
    private LoadingDialog dialog;//搜索设备时的加载框
    /**
     * BMI from the last calculation. updateWeightValue stores it as-is when the profile has no
     * usable height, so the start value 25.2 is what gets saved if no calculation has run yet.
     */
    float fBmi = 25.2f;//bimi判别得数值

    private V3_weight_biz v3_weight_biz;//体重数据库的操作类

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_weight);
        setTitleText(R.string.activity_title_weight);
        ViewUtils.inject(this);
        mContext = this;
        // Raised while this screen is open. onPause, onDestroy, the back button and the hardware
        // back key all clear it again.
        MelsaviaApplication.scaleFlag = true;         //设备已绑定，关闭扫描端dialog用这个标志
        // Needed for the two onEventMainThread methods to receive EventScan and EventWeight.
        // onDestroy undoes it.
        EventBus.getDefault().register(this);

        v3_weight_biz = new V3_weight_biz();              //体重的数据库
        mWeightPersenter = new WeightPersenter(mContext, this);
        // Created in onCreate on the main thread, so every message runs on the UI thread. The
        // codes are 1 to start a scan, 2 to show scaleonceData and save it, and 10 to dismiss the
        // search dialog.
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case 1:                                           //开始扫描
                        mWeightPersenter.startScan();
                        break;
                    case 2:                                 //收到新的测量数据后刷新界面
                        // This case reads scaleonceData without a null check. Only
                        // onEventMainThread(EventScan) sends 2, and it sets the field just before.
                        System.out.println("进入2数据更新界面" + scaleonceData.toString());
                        weightBleState.setText(getResources().getString(R.string.update_data));
                        recondText.setText(String.format(Locale.ENGLISH, "%.1f", scaleonceData.getWeight()));
                        weightFat.setNumText(scaleonceData.getFat() + "%");
                        weightBone.setNumText(scaleonceData.getSkeleton() + "kg");//骨骼
                        weightCal.setNumText(scaleonceData.getCalories() + "kcal");//卡路里
                        weightMuscle.setNumText(scaleonceData.getMuscle() + "kg");//肌肉含量
                        weightScaleVIescera.setNumText(scaleonceData.getBodyAge() + "");//身体年龄
                        weightWater.setNumText(scaleonceData.getWater() + "%");//水分

                        // Copying the reading into weightValue makes the save below use the
                        // scale's weight instead of the wheel's.
                        weightValue = scaleonceData.getWeight();

                        Drawable d = getResources().getDrawable(R.drawable.weight_ok);//图片在左边
                        d.setBounds(0, 0, d.getMinimumWidth(), d.getMinimumHeight());//设置边界
                        weightBleState.setCompoundDrawables(d, null, null, null);

                        // Saves a record, which replaces today's record for the same half-day, and
                        // redraws the BMI bar, assessment and chart.
                        updateWeightValue();
                        break;

                    // Sent when a reading arrives and also 30 seconds after a manual search
                    // starts. A dialog that was already dismissed is simply dismissed again.
                    case 10:
                        if (dialog != null) {
                            dialog.dismiss();//取消显示
                        }
                        break;

                }
            }
        };

        initView();
        initData();
    }

    private void initData() {
        // Scanning starts as a queued message, so it runs only after onCreate and initView have
        // finished.
        mHandler.sendEmptyMessage(1);                 //进入页面，马上扫描
    }



    @Override
    public void showWeightData(ScaleOnceData result) {
    }

    //用EventBus传参
    public void onEventMainThread(EventScan event) {//收到体重秤的测量数据
        LogUtil.i("收到EventWeightAndHeightAndAge");
        // A reading counts as new when none is stored yet or when weight, fat, skeleton, visceral
        // fat or muscle differs. Repeats of the same measurement are ignored, so they are neither
        // saved nor redrawn.
        if (scaleonceData == null || scaleonceData.getWeight() != event.mScaleOnceData.getWeight()
                || scaleonceData.getFat() != event.mScaleOnceData.getFat() || scaleonceData.getSkeleton() != event.mScaleOnceData.getSkeleton()
                || scaleonceData.getVisceral_fat() != event.mScaleOnceData.getVisceral_fat()|| scaleonceData.getMuscle() != event.mScaleOnceData.getMuscle()) {
            scaleonceData = event.mScaleOnceData;//这边其实是判断是不是老的
            // Both messages go to the same queue, so the dialog is dismissed before message 2
            // refreshes the screen.
            mHandler.sendEmptyMessage(10);//dialog消失
            mHandler.sendEmptyMessage(2);//将新数据拖到mHandler里面去
        }
    }

    //用EventBus传参
    public void onEventMainThread(EventWeight event) {
        // The match ignores case, so "Weight" also dismisses the dialog. Any other type is
        // ignored.
        if (event.getType().equalsIgnoreCase("weight")) {
            if (dialog != null) {
                dialog.dismiss();
            }
        }
    }

    /**
     * initView体重页面的初始化方法，非常重要
     */
    private void initView() {
        back = (Button) findViewById(R.id.button_back_menu);
        rightButton = (Button) this.findViewById(R.id.button_right);
        rightButton.setBackground(this.getResources().getDrawable(R.drawable.titlebar_background));
        rightButton.setVisibility(View.VISIBLE);
        rightButton.setText("扫描");
        // Relies on mWeightPersenter, so onCreate must build the presenter before initView is
        // called.
        mWeightPersenter.upLoadWeightData();//上传体重数据
        weightKg.setTypeface(MelsaviaApplication.weightFont);//数字字体
        weightKg.setTextColor(Color.rgb(142, 194, 31));
        weightFat.setNameText("身体脂肪");//显示成的容器和内容
        weightMuscle.setNameText("肌肉含量");
        weightWater.setNameText("水分含量");
        weightBone.setNameText("骨骼");
        weightScaleVIescera.setNameText("身体年龄");
        weightCal.setNameText("基础代谢");
        weightBleState.setText("设备搜索中,请稍后!");

        weightFat.setNameDrawable(getResources().getDrawable(R.drawable.weight_fat));
        weightMuscle.setNameDrawable(getResources().getDrawable(R.drawable.weight_muscle));
        weightWater.setNameDrawable(getResources().getDrawable(R.drawable.weight_water));
        weightBone.setNameDrawable(getResources().getDrawable(R.drawable.weight_bone));
        weightScaleVIescera.setNameDrawable(getResources().getDrawable(R.drawable.weight_scaleviscera));
        weightCal.setNameDrawable(getResources().getDrawable(R.drawable.weight_cal));

        // The record that fills the top panel and sets the starting bmi. When it is null only
        // weightKg is reset, and bmi falls back to 0 below.
        TB_weight weight = v3_weight_biz.queryTB_weight_dateMax(UserConfig.getInstance(mContext).getNewUID());

        recondText.setTypeface(MelsaviaApplication.newWeightFont);//顶部显示得体重
        recondText.setTextColor(Color.rgb(142, 194, 31));
        recondTime.setTextColor(Color.rgb(142, 194, 31));
        if (weight != null) {
            LogUtil.i("进入体重界面初始化：" + weight.toString());
            recondText.setText(String.format(Locale.ENGLISH, "%.1f", weight.getWeight()));
            // Stored timestamps are in seconds, so they are multiplied by 1000 to get the
            // milliseconds the formatter expects.
            recondTime.setText(TimeUtil.getFormatedDateYMDHMS(weight.getTime_stamp() * 1000L));
            userbmi.setText(String.format(Locale.ENGLISH, "%.1f", weight.getBmi()));

            weightFat.setNumText(df.format(weight.getFat()) + "%");
            weightBone.setNumText(df.format(weight.getBone()) + "kg");
            weightCal.setNumText(weight.getScale_calo() + "kcal");
            weightMuscle.setNumText(df.format(weight.getMuscle()) + "kg");
            weightScaleVIescera.setNumText(weight.getScale_viscera() + "");
            weightWater.setNumText(df.format(weight.getWater()) + "%");
        } else {
            // With no stored record the big number shows "0.0" until the wheel or the scale
            // supplies a value.
            weightKg.setText("0.0");
        }

        // From here on, every turn of the wheel updates weightValue through onValueChange.
        weel.setValueChangeListener(this);

        seekbar = (CustomSeekBar) findViewById(R.id.seekBar0);

        //获取当前数据库中存的最大体重
        TB_weight weightMax = v3_weight_biz.queryTB_weight_Max(UserConfig.getInstance(mContext).getNewUID());
        ArrayList<Float> stepData = new ArrayList<>();
        ArrayList<String> nonbott = new ArrayList<>(); // x坐标日期
        //赋值给数组数据
        List<TB_weight> listWeights = v3_weight_biz.getWeightList(UserConfig.getInstance(mContext).getNewUID());
        // Each stored record adds one bar, its weight, and one label formatted from its timestamp
        // as "MM-dd HH:mm". The label list and the data list stay the same length.
        if (listWeights.size() > 0) {
            for (int i = 0; i < listWeights.size(); i++) {
                stepData.add(listWeights.get(i).getWeight());
                nonbott.add(TimeUtil.getDateStr(listWeights.get(i).getTime_stamp() * 1000L, "MM-dd HH:mm"));
            }
        }
        if (weightMax != null) {
            // The largest stored weight, cut to an int (72.8 becomes 72), sets the chart's scale.
            // With no records the scale is 70.
            mBarView.setDataList(stepData, (int) weightMax.getWeight());
        } else {
            mBarView.setDataList(stepData, 70);
        }
        mBarView.setBottomTextList(nonbott);

        //将数据添加到集合
        progressItemList = new ArrayList<ProgressItem>();
        // red span 将第一段颜色添都到集合中
        mProgressItem = new ProgressItem();
        // 20 / 100 * 100 gives 20, the red segment's share of the bar. The other three segments
        // below are computed the same way.
        mProgressItem.progressItemPercentage = redSpan / totalSpan * 100;
        Log.i("Mainactivity", "" + mProgressItem.progressItemPercentage);
        mProgressItem.color = R.color.bmi_one;
        progressItemList.add(mProgressItem);
        // blue span 将第二段颜色添都到集合中
        mProgressItem = new ProgressItem();
        mProgressItem.progressItemPercentage = blueSpan / totalSpan * 100;
        mProgressItem.color = R.color.bmi_two;
        progressItemList.add(mProgressItem);
        // green span 将第三段颜色添都到集合中
        mProgressItem = new ProgressItem();
        mProgressItem.progressItemPercentage = greenSpan / totalSpan * 100;
        mProgressItem.color = R.color.bmi_three;
        progressItemList.add(mProgressItem);
        // yellow span 将第四段颜色添都到集合中
        mProgressItem = new ProgressItem();
        mProgressItem.progressItemPercentage = yellowSpan / totalSpan * 100;
        mProgressItem.color = R.color.bmi_four;
        progressItemList.add(mProgressItem);
        // let's set the progress
        seekbar.initData(progressItemList);//seekbal赋值
        seekbar.invalidate();
        // Disabled so the user cannot drag it; the bar only shows the BMI position set in code.
        seekbar.setEnabled(false);

        // With no stored record bmi is 0, which lands in the first band of every range check
        // below.
        float bmi = weight != null ? weight.getBmi() : 0.0f;

        // Maps bmi onto the 0–100 bar using the integer part of bmi. Below 18.5 the progress is
        // just that integer. bmi 22.3 gives max(20, 60 - 2*7) = 46, bmi 18.6 gives 60 - 6*7 = 18,
        // which is raised to 20, bmi 27.5 gives 80 - 3*3 = 71, and bmi 33 gives 100 - 7*2 = 86.
        if (bmi < 18.5) {
            seekbar.setProgress((int) bmi);
        } else if (bmi >= 18.5 && bmi < 24) {
            seekbar.setProgress(Math.max(20, 60 - (24 - (int) bmi) * 7));
        } else if (bmi >= 24 && bmi < 30) {
            seekbar.setProgress(80 - (30 - (int) bmi) * 3);
        } else if (bmi >= 30) {
            seekbar.setProgress(100 - (40 - (int) bmi) * 2);
        }

        // 获取用户信息
        String info = UserConfig.getInstance(mContext).getUserInfo();
        float ideaHeight = 170;
        if (info != null) {
            Gson son = new Gson();//转换器
            PersonInfo entity = son.fromJson(info, PersonInfo.class);
            // A missing height or "0" leaves ideaHeight at 170 and skips the BMI calculation,
            // which also keeps division by zero out of the formula.
            if (entity != null && entity.getHeight() != null && !entity.getHeight().equals("0")) {//如果身高为0，则还是170
                LogUtil.i("体重是多少=====================>" + entity.getHeight());

                //计算bim算法
                fBmi = (float) (weightValue / Math.pow((Float.parseFloat(entity.getHeight()) / 100), 2));//此处是计算公式
                DecimalFormat decimalFormat = new DecimalFormat(".0");//构造方法的字符格式这里保留1位小数
                if (weight != null) {
                    // The value is rounded to one decimal through the ".0" pattern (22.49 becomes
                    // 22.5). This changes only the in-memory record; the bmi local above was
                    // already read.
                    weight.setBmi(Float.parseFloat(decimalFormat.format(fBmi)));
                }
                ideaHeight = Float.parseFloat(entity.getHeight());
            }
        }
        // ideaHeight is reused here to hold an ideal weight of 22 × height² in metres. For 170 cm
        // that is 22 × 2.89 = 63.58, which the next two lines round to 63.6.
        ideaHeight = (float) (22 * Math.pow(ideaHeight / 100, 2));
        DecimalFormat decimalFormat = new DecimalFormat(".0");//构造方法的字符格式这里保留1位小数
        ideaHeight = Float.parseFloat(decimalFormat.format(ideaHeight));//format返回的是字符串

        List<TB_weight> weightModel = v3_weight_biz.getTB_weightList(UserConfig.getInstance(mContext).getNewUID());
        // compluteBmi reads entries 1 and 2 of this list, so it is called only when there are at
        // least three records.
        if (weightModel.size() > 2) {
            // Absolute difference between the first two records' weights, for example 66.2 and
            // 65.0 give 1.2. It fills the "$$" placeholder.
            float difference_value = Math.abs(weightModel.get(0).getWeight() - weightModel.get(1).getWeight());
            if (bmi < 18.5) {
                compluteBmi(R.array.bmi_light, weightModel, difference_value, ideaHeight);
            } else if (bmi >= 18.5 && bmi < 22) {
                compluteBmi(R.array.bmi_idea, weightModel, difference_value, ideaHeight);
            } else if (bmi >= 22 && bmi < 24) {
                compluteBmi(R.array.bmi_normal, weightModel, difference_value, ideaHeight);
            } else if (bmi >= 24 && bmi < 30) {
                compluteBmi(R.array.bmi_big, weightModel, difference_value, ideaHeight);
            } else if (bmi >= 30) {
                compluteBmi(R.array.bmi_betterbiger, weightModel, difference_value, ideaHeight);
            }
        } else {//记录不足3条时只显示当前评价
            // With fewer than three records there is no trend, so entry 2 of the band's string
            // array is used. "++" becomes bmi, "$$" becomes empty and "@@" becomes the ideal
            // weight.
            if (bmi < 18.5) {
                String item = getResources().getStringArray(R.array.bmi_light)[2];
                des.setText(item.replace("++", bmi + "").replace("$$", "").replace("@@", ideaHeight + ""));
            } else if (bmi >= 18.5 && bmi < 22) {
                String item = getResources().getStringArray(R.array.bmi_idea)[2];
                des.setText(item.replace("++", bmi + "").replace("$$", "").replace("@@", ideaHeight + ""));
            } else if (bmi >= 22 && bmi < 24) {
                String item = getResources().getStringArray(R.array.bmi_normal)[2];
                des.setText(item.replace("++", bmi + "").replace("$$", "").replace("@@", ideaHeight + ""));
            } else if (bmi >= 24 && bmi < 30) {
                String item = getResources().getStringArray(R.array.bmi_big)[2];
                des.setText(item.replace("++", bmi + "").replace("$$", "").replace("@@", ideaHeight + ""));
            } else if (bmi >= 30) {
                String item = getResources().getStringArray(R.array.bmi_betterbiger)[2];
                des.setText(item.replace("++", bmi + "").replace("$$", "").replace("@@", ideaHeight + ""));
            }
        }
        // Sets the same progress as the mapping above, from the same bmi.
        if (bmi < 18.5) {
            seekbar.setProgress((int) bmi);
        } else if (bmi >= 18.5 && bmi < 24) {
            seekbar.setProgress(Math.max(20, 60 - (24 - (int) bmi) * 7));
        } else if (bmi >= 24 && bmi < 30) {
            seekbar.setProgress(80 - (30 - (int) bmi) * 3);
        } else if (bmi >= 30) {
            seekbar.setProgress(100 - (40 - (int) bmi) * 2);
        }

        // 如果设备不支持蓝牙，则该activity finish
        if (!MelsaviaApplication.getInstance().isSupportedBluetooth(this)) {
            finish();
            //如果蓝牙没有打开则请求打开
        } else if (!MelsaviaApplication.getInstance().isEnabledBluetooth(this)) {
            Intent in = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            startActivityForResult(in, 0xff);
        }
        // The back and scan buttons get listeners only when Bluetooth is supported; otherwise
        // finish() has already been requested.
        if (MelsaviaApplication.getInstance().isSupportedBluetooth(this)) {
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //如果是扫描则关闭
                    if (ElectronicScaleDevice.getInstance(mContext).isScanning()) {
                        // A running scan is stopped and the flag cleared before closing, the same
                        // steps as in onPause and onKeyDown.
                        ElectronicScaleDevice.getInstance(mContext).stopLeScan(false);
                    }
                    MelsaviaApplication.scaleFlag = false;
                    finish();
                }

            });
            rightButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A new dialog is made on every press and kept in the field, so messages 10
                    // and EventWeight dismiss only the latest one.
                    dialog = new LoadingDialog(mContext);
                    dialog.setTitle(R.string.searching_devices);
                    dialog.setMessage(R.string.searching_devices);
                    dialog.show();
                    mWeightPersenter.onResume();
                    // Message 10 is delayed 30000 ms, so the search dialog closes after 30 seconds
                    // even when no reading arrives. A reading closes it earlier.
                    mHandler.sendEmptyMessageDelayed(10, 30000);
                }

            });
        }
    }

    /**
     * Picks one of four assessment templates from arrayId by comparing the bmi of the record from
     * queryTB_weight_dateMax with the bmi of entries 1 and 2 of weightModel. It then fills "++"
     * with that bmi, "$$" with difference_value and "@@" with the ideal weight. weightModel must
     * hold at least three entries.
     */
    public void compluteBmi(int arrayId, List<TB_weight> weightModel, float difference_value, float ideaHeight) {
        TB_weight weight = v3_weight_biz.queryTB_weight_dateMax(UserConfig.getInstance(mContext).getNewUID());
        float bmi = weight.getBmi();
        // Template 0 is used when bmi is below both entry 1 and entry 2.
        if ((bmi < weightModel.get(1).getBmi()) && bmi < weightModel.get(2).getBmi()) {
            String item = getResources().getStringArray(arrayId)[0];
            des.setText(item.replace("++", bmi + "").replace("$$", difference_value + "").replace("@@", ideaHeight + ""));
        } else if (bmi < weightModel.get(1).getBmi() && bmi > weightModel.get(2).getBmi()) {
            String item = getResources().getStringArray(arrayId)[1];
            des.setText(item.replace("++", bmi + "").replace("$$", difference_value + "").replace("@@", ideaHeight + ""));
        } else if (bmi == weightModel.get(1).getBmi()) {
            String item = getResources().getStringArray(arrayId)[2];
            des.setText(item.replace("++", bmi + "").replace("$$", difference_value + "").replace("@@", ideaHeight + ""));
        } else if (bmi > weightModel.get(1).getBmi() && bmi < weightModel.get(2).getBmi()) {
            String item = getResources().getStringArray(arrayId)[3];
            des.setText(item.replace("++", bmi + "").replace("$$", difference_value + "").replace("@@", ideaHeight + ""));
        } else if (bmi > weightModel.get(1).getBmi() && bmi > weightModel.get(2).getBmi()) {
            String item = getResources().getStringArray(arrayId)[3];
            des.setText(item.replace("++", bmi + "").replace("$$", difference_value + "").replace("@@", ideaHeight + ""));
        }
    }

    /*
    * 显示体重选择面板和保存按钮
    * */
    @OnClick(R.id.button_weight_record)
    public void visiableView(View v) {
        // Hides the data panel and shows the wheel and save button. Nothing is saved until the
        // save button is pressed.
        weight_linearlayout.setVisibility(View.GONE);
        weightRulerSelect.setVisibility(View.VISIBLE);
        weightSave.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.button_weight_save)
    public void weightSaveView(View v) {
        // Restores the data panel, then saves weightValue, which holds the wheel's last value
        // unless a scale reading has arrived since.
        weight_linearlayout.setVisibility(View.VISIBLE);
        weightRulerSelect.setVisibility(View.GONE);
        weightSave.setVisibility(View.GONE);
        //显示保存页面的体重数值
        updateWeightValue();//最后再根据保存以后的数据刷新页面内容
    }

    /**
     * 保存体重并刷新页面
     */
    private void updateWeightValue() {
        //保存页面的体重曲线到数据库
        TB_weight weight = new TB_weight();
        // A new record is built on every call; the delete-then-save below keeps just one per
        // half-day.
        weight.setUid(getUserConfig().getNewUID());
        weight.setWeight(weightValue);
        // Stored in seconds, to match the *1000 conversions when times are displayed.
        weight.setTime_stamp(Calendar.getInstance().getTimeInMillis() / 1000);
        weight.set_uploaded(0);

        // With a scale reading, the reading's body-composition values are saved. Otherwise they
        // are saved as 0, so a manual entry records only weight and BMI.
        if (scaleonceData != null && !scaleonceData.equals("")) {
            LogUtil.i("进入自动设置体重界面");
            weight.setBone(scaleonceData.getSkeleton());//骨骼//kg
            weight.setFat(scaleonceData.getFat());//脂肪//%
            weight.setScale_calo(scaleonceData.getCalories());//卡路里//kcal
            weight.setMuscle(scaleonceData.getMuscle());//肌肉//kg
            weight.setScale_viscera(scaleonceData.getBodyAge());//身体年龄
            weight.setWater(scaleonceData.getWater());//水分
        } else {//没有测量数据时都设为0
            LogUtil.i("进入手动设置体重界面");
            weight.setBone(0);//骨骼//kg
            weight.setFat(0);//脂肪//%
            weight.setScale_calo(0);//卡路里//kcal
            weight.setMuscle(0);//肌肉//kg
            weight.setScale_viscera(0);//身体年龄
            weight.setWater(0);//水分
        }

        // 获取用户信息
        String info = UserConfig.getInstance(mContext).getUserInfo();
        float ideaHeight = 170;
        if (info != null) {
            Gson son = new Gson();//转换器
            PersonInfo entity = son.fromJson(info, PersonInfo.class);
            if (entity != null && entity.getHeight() != null && !entity.getHeight().equals("0")) {//如果身高为0，则还是170
                // Same formula as in initView, rounded to one decimal before it is stored. fBmi
                // keeps the value for a later save that has no height.
                fBmi = (float) (weightValue / Math.pow((Float.parseFloat(entity.getHeight()) / 100), 2));//此处是计算公式
                DecimalFormat decimalFormat = new DecimalFormat(".0");//构造方法的字符格式这里保留1位小数
                weight.setBmi(Float.parseFloat(decimalFormat.format(fBmi)));
                ideaHeight = Float.parseFloat(entity.getHeight());
            } else {
                // A profile without a usable height stores the previous fBmi. When the user info
                // is null neither branch runs and the record's BMI is not set here.
                weight.setBmi(fBmi);
            }
        }
        //按上午/下午替换当天的记录后保存
        if (weight.getTime_stamp() < TimeUtil.getTodayMiddleScend()) {
            LogUtil.i("==时间问题==" + weight.getTime_stamp() + "====" + TimeUtil.getTodayMiddleScend());
            v3_weight_biz.deletebytimeStamp(TimeUtil.getTodayMiddleScend() + "", TimeUtil.getTodayZero() + "");
            weight.save();
        } else if (weight.getTime_stamp() > TimeUtil.getTodayMiddleScend() && weight.getTime_stamp() < TimeUtil.getTodayNightScend()) {
            LogUtil.i("==下午时间问题==");
            v3_weight_biz.deletebytimeStamp(TimeUtil.getTodayNightScend() + "", TimeUtil.getTodayMiddleScend() + "");
            weight.save();
        }


        // The panel shows the record just built, whether or not it was saved.
        if (weight != null) {
            recondText.setText(String.format(Locale.ENGLISH, "%.1f", weight.getWeight()));
            recondTime.setText(TimeUtil.getFormatedDateYMDHMSChinese(weight.getTime_stamp() * 1000L));
            userbmi.setText(String.format(Locale.ENGLISH, "%.1f", weight.getBmi()));
            weightBleState.setText(getResources().getString(R.string.update_data));

            Drawable d = getResources().getDrawable(R.drawable.weight_ok);//图片在左边
            d.setBounds(0, 0, d.getMinimumWidth(), d.getMinimumHeight());//设置边界
            weightBleState.setCompoundDrawables(d, null, null, null);

        }
        // The rest of the method runs off this saved BMI, in the same order as initView:
        // assessment, bar progress, then chart.
        final float bmi = weight.getBmi();
        final List<TB_weight> weightModel = v3_weight_biz.getTB_weightList(UserConfig.getInstance(mContext).getNewUID());
        ideaHeight = (float) (22 * Math.pow(ideaHeight / 100, 2));
        DecimalFormat decimalFormat = new DecimalFormat(".0");//构造方法的字符格式这里保留1位小数
        ideaHeight = Float.parseFloat(decimalFormat.format(ideaHeight));//format返回的是字符串
        // Same three-record rule as in initView. compluteBmi re-reads the record from
        // queryTB_weight_dateMax, which may be the one just saved.
        if (weightModel.size() > 2) {
            //计算推荐有关信息
            float difference_value = Math.abs(weightModel.get(0).getWeight() - weightModel.get(1).getWeight());
            if (bmi < 18.5) {
                compluteBmi(R.array.bmi_light, weightModel, difference_value, ideaHeight);
            } else if (bmi >= 18.5 && bmi < 22) {
                compluteBmi(R.array.bmi_idea, weightModel, difference_value, ideaHeight);
            } else if (bmi >= 22 && bmi < 24) {
                compluteBmi(R.array.bmi_normal, weightModel, difference_value, ideaHeight);
            } else if (bmi >= 24 && bmi < 30) {
                compluteBmi(R.array.bmi_big, weightModel, difference_value, ideaHeight);
            } else if (bmi >= 30) {
                compluteBmi(R.array.bmi_betterbiger, weightModel, difference_value, ideaHeight);
            }
        } else {
            // item stays null only if no band matched, which the null check below then skips. This
            // happens when bmi is NaN.
            String item = null;
            if (bmi < 18.5) {
                item = getResources().getStringArray(R.array.bmi_light)[2];

            } else if (bmi >= 18.5 && bmi < 22) {
                item = getResources().getStringArray(R.array.bmi_idea)[2];

            } else if (bmi >= 22 && bmi < 24) {
                item = getResources().getStringArray(R.array.bmi_normal)[2];

            } else if (bmi >= 24 && bmi < 30) {
                item = getResources().getStringArray(R.array.bmi_big)[2];

            } else if (bmi >= 30) {
                item = getResources().getStringArray(R.array.bmi_betterbiger)[2];

            }
            if (item != null)
                des.setText(item.replace("++", bmi + "").replace("$$", "").replace("@@", ideaHeight + ""));

        }
        // Progress is computed from the integer part of bmi, the same mapping as initView (bmi
        // 22.3 gives 46).
        if (bmi < 18.5) {
            seekbar.setProgress((int) bmi);
        } else if (bmi >= 18.5 && bmi < 24) {
            seekbar.setProgress(Math.max(20, 60 - (24 - (int) bmi) * 7));
        } else if (bmi >= 24 && bmi < 30) {
            seekbar.setProgress(80 - (30 - (int) bmi) * 3);
        } else if (bmi >= 30) {
            seekbar.setProgress(100 - (40 - (int) bmi) * 2);
        }
        //获取当前数据库中存的最大体重
        TB_weight weightMax = v3_weight_biz.queryTB_weight_Max(UserConfig.getInstance(mContext).getNewUID());
        // The chart is rebuilt from the database after the save, so the new record becomes a bar.
        ArrayList<Float> stepData = new ArrayList<>();
        ArrayList<String> nonbott = new ArrayList<>(); // x坐标日期
        //赋值给数组数据
        final List<TB_weight> listWeights = v3_weight_biz.getWeightList(UserConfig.getInstance(mContext).getNewUID());
        if (listWeights.size() > 0) {
            for (int i = 0; i < listWeights.size(); i++) {
                stepData.add(listWeights.get(i).getWeight());
                nonbott.add(TimeUtil.getDateStr(listWeights.get(i).getTime_stamp() * 1000L, "MM-dd HH:mm"));
            }
        }

        if (weightMax != null) {
            mBarView.setDataList(stepData, (int) weightMax.getWeight());
        } else {
            mBarView.setDataList(stepData, 70);
        }
        mBarView.setBottomTextList(nonbott);
    }

    @Override
    protected void onPause() {
        super.onPause();
        LogUtil.i("执行onpause");
        // The presenter is paused, the flag cleared and any scan stopped whenever the screen
        // leaves the foreground.
        mWeightPersenter.onPause();
        MelsaviaApplication.scaleFlag =false;         //设备已绑定，关闭扫描端dialog用这个标志
        //如果是扫描则关闭
        if (ElectronicScaleDevice.getInstance(mContext).isScanning()) {
            ElectronicScaleDevice.getInstance(mContext).stopLeScan(false);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        System.out.println("进入onDestroy");
        MelsaviaApplication.scaleFlag =false;         //设备已绑定，关闭扫描端dialog用这个标志
        // mWeightPersenter is nulled after the presenter's teardown, so no code may use it once
        // onDestroy has run.
        mWeightPersenter.onDestory();
        mWeightPersenter = null;
        ElectronicScaleDevice.getInstance(mContext).stopLeScan(false);
        // Drops pending messages, including a delayed 10 and a queued 2, so none runs against a
        // destroyed activity.
        mHandler.removeCallbacksAndMessages(null);

        // Pairs with the register call in onCreate, so no further events are delivered to this
        // activity.
        EventBus.getDefault().unregister(this);//解注册
    }

    @Override
    public void onValueChange(float numberOfDegrees) {//这边使用了监听的方式来初始化
        // String.valueOf prints the float as-is, so 65.5 shows as "65.5" and 65 as "65.0".
        this.weightKg.setText(String.valueOf(numberOfDegrees));
        this.unit.setText(getString(R.string.kg));
        weightValue = numberOfDegrees;//吧体重数值保存下来了
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the ACTION_DOWN of the back key stops the scan and clears the flag. The event is
        // still passed to the superclass, which handles leaving the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {//物理按键的返回键
            //如果是扫描则关闭
            if (ElectronicScaleDevice.getInstance(mContext).isScanning()) {
                ElectronicScaleDevice.getInstance(mContext).stopLeScan(false);
            }
            MelsaviaApplication.scaleFlag =false;         //设备已绑定，关闭扫描端dialog用这个标志
        }
        return super.onKeyDown(keyCode, event);
    }
}
