/*
 * Shows one scale user's weight history and body composition. showData loads that user's stored
 * readings into a line chart, and picking a chart point calls initData, which reads the matching
 * record and builds seven rated rows for the RecyclerView. The field uid holds the user being
 * shown and is changed only through showData; initView runs at start and again on event 8 to
 * rebuild the adapter, the chart target and the server requests for a user. Server syncs and user
 * switches arrive as EventBus events on the main thread, which refetch data, redraw the page or
 * show a banner counting readings not linked to a user. The body fat rating from initData also
 * decides which plan screen the health-plan panel opens.
 */
package com.telrevio.healthy.s2wifi.datapage;

import android.content.Context;
import android.content.Intent;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telrevio.healthy.R;
import com.telrevio.healthy.SQLiteTable.TB_personal;
import com.telrevio.healthy.SQLiteTable.home.TB_Plan_Target;
import com.telrevio.healthy.SQLiteTable.weight.TB_Weight;
import com.telrevio.healthy.SQLiteTable.weight.TB_WeightUser;
import com.telrevio.healthy.activity.common.BaseActivity;
import com.telrevio.healthy.activity.motify_target.ChoosePlanActivity;
import com.telrevio.healthy.activity.motify_target.MotifyTargetActivity;
import com.telrevio.healthy.biz.editprofileBiz.EditProfileBiz;
import com.telrevio.healthy.fragment.MyFragment;
import com.telrevio.healthy.homepage_4.task_healthy_data.plan.LoseWeightActivity;
import com.telrevio.healthy.homepage_4.utils.TB_Home_Data_Utils;
import com.telrevio.healthy.moldel.DateUtil;
import com.telrevio.healthy.moldel.UserConfig;
import com.telrevio.healthy.moldel.eventbus.EventbusFinish;
import com.telrevio.healthy.network.HttpRetrofitUtil;
import com.telrevio.healthy.s2wifi.S2PopWindow;
import com.telrevio.healthy.s2wifi.S2WifiUtils;
import com.telrevio.healthy.s2wifi.bean.WeightDetailBean;
import com.telrevio.healthy.s2wifi.data.WeightDataUtils;
import com.telrevio.healthy.s2wifi.view.NumberProgressBar;
import com.telrevio.healthy.s2wifi.view.WeightLineChartView;
import com.telrevio.healthy.s2wifi.view.WeightLineLayout;
import com.telrevio.healthy.util.JsonUtil;
import com.socks.library.KLog;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import net.bravevel.app.util.ComViewHolder;
import net.bravevel.app.util.CommonRecyAdapter;

import org.litepal.crud.DataSupport;

public class WeightPageActivity extends BaseActivity {

    /**
     * User whose readings are on screen; set only through setUid from showData and read back by
     * getUid in the delayed and listener callbacks, so those use whichever user was shown last at
     * the moment they run.
     */
    long uid;
    @BindView(R.id.line_chart_view)
    WeightLineLayout lineChartView;
    @BindView(R.id.weight_list_view)
    RecyclerView weightListView;
    @BindView(R.id.scale_wifi_weight)
    TextView scaleWifiWeight;
    @BindView(R.id.scale_wifi_unit)
    TextView scaleWifiUnit;
    @BindView(R.id.scale_wifi_time)
    TextView scaleWifiTime;
    @BindView(R.id.not_belong_to_data)
    TextView notBelongToData;
    @BindView(R.id.not_belong_to_layout)
    RelativeLayout notBelongToLayout;
    @BindView(R.id.delete_weight_data)
    ImageView deleteWeightData;
    @BindView(R.id.no_data_weight)
    ImageView noDataWeight;
    @BindView(R.id.health_plant_text_1)
    TextView healthPlantText1;
    @BindView(R.id.health_plant_text_2)
    TextView healthPlantText2;
    @BindView(R.id.health_plant_text_3)
    TextView healthPlantText3;
    @BindView(R.id.health_plant)
    RelativeLayout healthPlant;
    /**
     * Rebuilt on every initView call; it wraps dataList, so initData refills that same list and
     * then only needs notifyDataSetChanged.
     */
    MyAdapter adapter;
    List<WeightDetailBean> dataList = new ArrayList<>();
    private Context mContext;
    /**
     * Chart points for the shown user, cleared and refilled by showData and handed to the chart in
     * its delayed block.
     */
    List<WeightLineChartView.Data> datas = new ArrayList<>();
    /**
     * Created on the first row tap and reused afterwards, so all rows share one popup whose
     * message is set after each show.
     */
    S2PopWindow popWindow;
    HttpRetrofitUtil util;
    /**
     * Root layout kept so initData can post and cancel runable on it.
     */
    View view;
    /**
     * Looks up the user's earliest stored reading (ascending timeStamp, first row), moves its day
     * back 29 days and asks the server for scale data from that day with flag 1; with no stored
     * reading it does nothing.
     */
    Runnable runable = new Runnable() {
        @Override
        public void run() {
            TB_Weight tw=DataSupport.where("uid=? ", String.valueOf(uid)).order("timeStamp asc").findFirst(TB_Weight.class);
            if (tw==null){
                return;
            }
            long time=tw.getTimeStamp();
            DateUtil date=new DateUtil();
            date.setTimestamp(time);
            date.addDay(-29);
            util.downloadScaleData(uid,date.getSyyyyMMddDate(),1);
        }
    };

    /**
     * Scale address of the account's own user, looked up in initView and reused by the refetches
     * in the event handler.
     */
    String mac;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext=this;
        // Inflated with no parent and kept in the view field, which initData uses to post runable.
        view = LayoutInflater.from(mContext).inflate(R.layout.activity_weight_page, null);
        setContentView(view);
        // Binds the @BindView fields; it must run before initView, which touches them.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        // Created before initView, whose first work sends a request through it.
        util = new HttpRetrofitUtil(mContext);
        // Runs before initView so its setup comes before the WeightDataUtils rating calls made
        // from there.
        WeightDataUtils.initBodyFatData();

        setLeftBackTo();
        // Starts with the account's own user; event 8 later calls initView again with another user
        // id.
        initView(UserConfig.getInstance().getNewUID());
    }

    /**
     * Fills the seven detail rows for this user's reading whose stored weight text equals
     * scaleWeight, taking the newest when several match, and rates each value. Height, age and
     * gender default to 170, 26 and 1 when the user has no TB_WeightUser row; with no matching
     * reading every value stays 0.
     */
    private void initData(long uid,float scaleWeight){
        TB_Weight tw=DataSupport.where("uid=? ", String.valueOf(uid)).order("timestamp asc").findFirst(TB_Weight.class);

        // When the picked weight equals the user's earliest reading, runable is scheduled one
        // second later; removing it first means several picks within that second start only one
        // download.
        if (tw!=null&&tw.getsWeight()!=null&&(scaleWeight==Float.parseFloat(tw.getsWeight()))){
            view.removeCallbacks(runable);
            view.postDelayed(runable,1000);
        }
        dataList.clear();
        // The where clause compares sweight with String.valueOf(scaleWeight), so a match needs the
        // stored text to equal Java's float text: 65.5f gives "65.5" and 65.0f gives "65.0".
        TB_Weight tb_weight = DataSupport.where("uid=? and sweight=?", String.valueOf(uid), String.valueOf(scaleWeight)).order("timestamp desc").findFirst(TB_Weight.class);
        TB_WeightUser personal = DataSupport.where("uid=?", String.valueOf(uid)).findFirst(TB_WeightUser.class);

        float height=170;
        int age=26;
        int gender = 1;
        if (personal!=null){
            // Height is assigned first, so a birthday that fails to parse keeps the profile height
            // but leaves the default age 26 and gender 1.
            try{
                height = personal.getHeight();
                String[] birthday=personal.getBirthday().split("-");
                int oldYear = 0;
                if (birthday.length != 0) {
                    oldYear = Integer.parseInt(birthday[0]);
                }
                Calendar calendar = Calendar.getInstance();
                int year = calendar.get(Calendar.YEAR);
                // Age counts the current year inclusively: a birth year 30 years before the
                // current one gives 30 + 1 = 31.
                age=year-oldYear+1;
                gender = personal.getGender();
            }catch (Exception e){
                e.printStackTrace();
            }
        }

        double bmi = 0;
        double bodyFat = 0;
        double muscle = 0;
        double water = 0;
        double weight = 0;
        double bone = 0;
        int vfal = 0;
        int bmr = 0;

        if (tb_weight != null) {
            bmi = tb_weight.getHtBMI();
            bodyFat = tb_weight.getHtBodyfatPercentage();
            muscle = tb_weight.getHtMuscleKg();
            water = tb_weight.getHtWaterPercentage();
            weight = tb_weight.getWeight();
            bone = tb_weight.getHtBoneKg();
            vfal = tb_weight.getHtVFAL();
            bmr = tb_weight.getHtBMR();
        }


        // Rows are added in the order Bmi, BodyFAT, Muscle, Water, Skeleton, Visceral, Kcal; the
        // row popup picks its message by position 0 to 6, so this order must stay in step with
        // that switch.
        WeightDetailBean bean1 = new WeightDetailBean();
        bean1.setDataType(WeightDetailBean.Bmi_type);
        dataList.add(bean1);
        // Each WeightDataUtils rater returns a pair: index 0 is stored as statue and picks the bar
        // color, index 1 is stored as standard and becomes the bar's progress.
        int[] bmiValue = WeightDataUtils.bmi(bmi);
        bean1.setStatue(bmiValue[0]);
        bean1.setStandard(bmiValue[1]);
        // String.format uses the default locale, so the decimal separator follows the device
        // language.
        bean1.setValue(String.format("%.1f",bmi));

        WeightDetailBean bean2 = new WeightDetailBean();
        bean2.setDataType(WeightDetailBean.BodyFAT_type);
        int[] bodyFatValue = WeightDataUtils.bodyfat(age,gender,bodyFat);
        bean2.setStatue(bodyFatValue[0]);
        bean2.setStandard(bodyFatValue[1]);
        bean2.setValue(String.format("%.1f",bodyFat));
        dataList.add(bean2);

        // A zero progress value for body fat hides the health-plan panel; the same check is
        // repeated for the account's own user below, and any other user always ends with the panel
        // hidden.
        if (bodyFatValue[1]==0){
            healthPlant.setVisibility(View.GONE);
        }else {
            healthPlant.setVisibility(View.VISIBLE);
        }

        if (uid==UserConfig.getInstance().getNewUID()) {
            if (bodyFatValue[1]==0){
                healthPlant.setVisibility(View.GONE);
            }else {
                healthPlant.setVisibility(View.VISIBLE);
            }
            // Saved for onClick, which picks the plan screen from this rating; it changes only
            // while the account's own user is shown.
            tbodyFat=bodyFatValue[0];
            // A rating other than these three constants leaves the panel texts from the previous
            // call.
            if (bodyFatValue[0]==WeightDetailBean.Standard_High){
                healthPlantText1.setText(R.string.scale_message_to_user_8);
                healthPlantText2.setText(R.string.scale_message_to_user_9);
                healthPlantText3.setText(R.string.scale_message_to_user_10);
            }else  if (bodyFatValue[0]==WeightDetailBean.Standard_Normal){
                healthPlantText1.setText(R.string.scale_message_to_user_11);
                healthPlantText2.setText(R.string.scale_message_to_user_12);
                healthPlantText3.setText(R.string.scale_message_to_user_13);
            }else  if (bodyFatValue[0]==WeightDetailBean.Standard_Low){
                healthPlantText1.setText(R.string.scale_message_to_user_14);
                healthPlantText2.setText(R.string.scale_message_to_user_15);
                healthPlantText3.setText(R.string.scale_message_to_user_16);
            }
        }else {
            healthPlant.setVisibility(View.GONE);
        }

        WeightDetailBean bean3 = new WeightDetailBean();
        bean3.setDataType(WeightDetailBean.Muscle_type);
        int[] muscleValue = WeightDataUtils.muscle(gender,height,muscle);
        bean3.setStatue(muscleValue[0]);
        bean3.setStandard(muscleValue[1]);
        bean3.setValue(String.format("%.1f",muscle));
        dataList.add(bean3);

        WeightDetailBean bean4 = new WeightDetailBean();
        bean4.setDataType(WeightDetailBean.Water_type);
        int[] waterValue = WeightDataUtils.water(gender,water);
        bean4.setStatue(waterValue[0]);
        bean4.setStandard(waterValue[1]);
        bean4.setValue(String.format("%.1f",water));
        dataList.add(bean4);
        WeightDetailBean bean5 = new WeightDetailBean();
        bean5.setDataType(WeightDetailBean.Skeleton_type);
        // Bone is rated against total weight as well as gender.
        int[] boneValue = WeightDataUtils.boneKg(gender,weight, bone);
        bean5.setStatue(boneValue[0]);
        bean5.setStandard(boneValue[1]);
        bean5.setValue(String.format("%.1f",bone));
        dataList.add(bean5);
        WeightDetailBean bean6 = new WeightDetailBean();
        bean6.setDataType(WeightDetailBean.Visceral_type);
        int[] fatValue = WeightDataUtils.vfal(vfal);
        bean6.setStatue(fatValue[0]);
        bean6.setStandard(fatValue[1]);
        // Visceral and Kcal values are integers, so they are shown without decimals.
        bean6.setValue(String.valueOf(vfal));
        dataList.add(bean6);
        WeightDetailBean bean7 = new WeightDetailBean();
        bean7.setDataType(WeightDetailBean.Kcal_type);
        int[] bmrValue = WeightDataUtils.bmr(gender,age,bmr);
        bean7.setStatue(bmrValue[0]);
        bean7.setStandard(bmrValue[1]);
        bean7.setValue(String.valueOf(bmr));
        dataList.add(bean7);
        // The adapter shares dataList, so this redraws all seven rows.
        adapter.notifyDataSetChanged();
    }
    /**
     * Prepares the page for uid: requests recent Wi-Fi scale data, sets up the detail list and a
     * new adapter, draws the chart through showData, hooks chart selection and sets the chart's
     * target line. It can run several times on the same activity.
     */
    private void initView(long uid) {
        setTitleBarRightDrawable(R.drawable.title_select);
        // The scale address always comes from the account's own user, not from uid.
        mac = S2WifiUtils.wifiScaleMac(UserConfig.getInstance().getNewUID());
        DateUtil dateUtil=new DateUtil(new Date());
        dateUtil .addDay(-30);
        // Asks for readings since 30 days before now with flag 1; the event handler repeats this
        // request with flag 2.
        util.getWifiScaleData(dateUtil.getTimestamp(),mac, 1);

        setTitleBarBackgroundColor(R.color.wifi_scale_high);
        LinearLayoutManager layoutManager = new MyFragment.WrapContentLinearLayoutManager(mContext);
        weightListView.setLayoutManager(layoutManager);
        if (Build.VERSION.SDK_INT >= 11) {
            // Software layer for the list, applied only from API 11, where setLayerType exists.
            weightListView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }

        /*分割线*/
        Paint paint = new Paint();
        paint.setStrokeWidth(3);
        paint.setColor(getResources().getColor(R.color.device_bgk_item));
        paint.setAntiAlias(true);
        // Dashed divider: 20 px dashes, 20 px gaps, 3 px thick.
        paint.setPathEffect(new DashPathEffect(new float[]{20,20},0));
        // Adds the divider only once, because a repeated initView call would otherwise stack a
        // second decoration and draw each line twice.
        if (weightListView.getItemDecorationCount() == 0) {
            weightListView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                    .paint(paint)
                    .build());
        }

        adapter = new MyAdapter(mContext, dataList, R.layout.layout_weight_detail_data);
        weightListView.setAdapter(adapter);
        // showData's delayed block may call initData, which notifies the adapter, so the adapter
        // is set first.
        showData(uid);
        lineChartView.setListener(new WeightLineLayout.Listener() {
            @Override
            public void data(WeightLineChartView.Data data) {
                if (data != null) {
                    // The update is posted through getRootView() onto the main thread; a null
                    // point is ignored.
                    getRootView().post(new Runnable() {
                        @Override
                        public void run() {
                            scaleWifiWeight.setText(String.valueOf(data.getValue()));
                            scaleWifiTime.setText(data.getKey());
                            // Rebuilds the detail rows for the picked point, found by its weight
                            // value for the user shown now.
                            initData(getUid(),data.getValue());
                        }
                    });
                }

            }
        });
        setCenterLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(mContext, WifiUserListActivity.class);
                intent.putExtra("type",3);
                startActivity(intent);
            }
        });
        //查询设置目标
        if (uid==UserConfig.getInstance().getNewUID()) {
            // Only the account's own user has a plan target; its weight text is parsed and rounded
            // up before it reaches the chart.
            TB_Plan_Target planTarget = TB_Home_Data_Utils.getPlanTarget(UserConfig.getInstance().getNewUID());
            if (planTarget != null) {
                try {
                    if (planTarget.getTargetWeight() != null) {
                        float targetValue = Float.parseFloat(planTarget.getTargetWeight());
                        // Adding 0.5 before Math.round moves the value up: 62.3 becomes
                        // round(62.8) = 63, and 62.0 becomes round(62.5) = 63.
                        int p = (int) Math.round(targetValue + 0.5);
                        lineChartView.targetWeight(p);
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        }else {
            // Other users get a fixed target of 1000 instead of a stored one.
            lineChartView.targetWeight(1000);
        }
    }
    /**
     * Makes uid the shown user, sets the title and turns the user's stored readings into chart
     * points; the visible state is applied 50 ms later on the chart's queue.
     */
    private void showData(long uid){
        setUid(uid);
        datas.clear();
        // The newest TB_WeightUser row for uid gives the title; without a named row, the account
        // profile is copied into a TB_WeightUser keyed by the account's own id, even when uid is
        // another user, and its nickname becomes the title.
        TB_WeightUser user=DataSupport.where("uid=?",String.valueOf(uid)).findLast(TB_WeightUser.class);
        if (user != null&&user.getName()!=null) {
            setTitleText(user.getName());
        } else {
            TB_personal info = EditProfileBiz.getInstance().queryPersonalByuid(UserConfig.getInstance().getNewUID());
            if (info != null&&info!=null&&!TextUtils.isEmpty(info.getNickname())) {
                TB_WeightUser u1=new TB_WeightUser();
                u1.setUid(info.getUid());
                int sex=0;
                // Gender becomes 0 when the profile text equals the fixed string, ignoring case,
                // and 1 otherwise.
                if (info.getGender().equalsIgnoreCase("女")){
                    sex=0;
                }else {
                    sex=1;
                }
                u1.setGender(sex);
                u1.setHeight(info.getHeight());
                u1.setBirthday(info.getBirthday());
                u1.setName(info.getNickname());
                // saveOrUpdate updates the row whose uid matches the account id, or inserts one if
                // none does.
                u1.saveOrUpdate("uid=?",String.valueOf(UserConfig.getInstance().getNewUID()));
                if (info != null&&info.getNickname()!=null) {
                    setTitleText(info.getNickname());
                } else {
                    setTitleText("");
                }
            }
        }

        // Ascending time, so the chart runs from oldest to newest.
        List<TB_Weight> weights = DataSupport.where("uid=?", String.valueOf(uid)).order("timeStamp asc").find(TB_Weight.class);
        //如果没有数据。从服务器下载数据
        if (weights.size()==0){
            // With no local readings, asks the server for the last 29 days with flag 2, using a
            // separate HttpRetrofitUtil built without a context; the chart stays empty for this
            // call.
            DateUtil date=new DateUtil();
            date.addDay(-29);
            HttpRetrofitUtil util=new HttpRetrofitUtil();
            util.downloadScaleData(uid,date.getSyyyyMMddDate(),2);
        }
        for (TB_Weight value : weights) {
            KLog.i("==============="+JsonUtil.toJson(value));
            // Only readings with a weight text and an address of twelve hex digits with no
            // separators become points.
            if (value.getsWeight()!=null&&value.getAddress()!=null){
                if (checkQrBluetoothFormat(value.getAddress())){
                    float fWeight = Float.parseFloat(value.getsWeight());
                    DateUtil date=new DateUtil(new Date(value.getTimeStamp()));
                    WeightLineChartView.Data data = new WeightLineChartView.Data(date.getMMdd_HHmmDate(), fWeight);
                    datas.add(data);
                }

            }
        }
        try{
            // The body reads datas and uid when it runs, so a later showData before then changes
            // what it shows.
            lineChartView.postDelayed(() -> {
                if (datas.size() == 0) {
                    noDataWeight.setVisibility(View.VISIBLE);
                    lineChartView.setVisibility(View.GONE);
                    scaleWifiWeight.setText("--");
                    scaleWifiTime.setText("--");
                    scaleWifiWeight.setVisibility(View.INVISIBLE);
                    scaleWifiTime.setVisibility(View.INVISIBLE);
                    scaleWifiUnit.setVisibility(View.INVISIBLE);
                    healthPlant.setVisibility(View.GONE);
                    // With no points the rows are still built, from a lookup for weight 0, so the
                    // list is not left empty.
                    initData(getUid(), 0);
                } else {
                    scaleWifiWeight.setVisibility(View.VISIBLE);
                    scaleWifiTime.setVisibility(View.VISIBLE);
                    noDataWeight.setVisibility(View.GONE);
                    lineChartView.setVisibility(View.VISIBLE);
                    scaleWifiUnit.setVisibility(View.VISIBLE);
                    lineChartView.setDatas(datas);
                    adapter.notifyDataSetChanged();
                    // The panel shows only for the account's own user; initData can hide it again
                    // when the body fat progress is 0.
                    healthPlant.setVisibility(getUid() == UserConfig.getInstance().getNewUID() ? View.VISIBLE : View.GONE);
                    // Resource id 0 clears the chart background.
                    lineChartView.setBackgroundResource(0);
                }
            }, 50);
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Returns true only when the whole string is twelve hex digits in either case with no
     * separators, since String.matches tests the full string. A null argument would throw, which
     * showData avoids by checking the address first.
     */
    private boolean checkQrBluetoothFormat(String qrCode) {
        boolean isCorrect = false;
        String regex = "[a-fA-F0-9]{2}+[a-fA-F0-9]{2}+[a-fA-F0-9]{2}+[a-fA-F0-9]{2}+[a-fA-F0-9]{2}+[a-fA-F0-9]{2}";
        isCorrect = qrCode.matches(regex);

        return isCorrect;
    }

    /**
     * EventBus calls this on the main thread for each posted EventbusFinish; the action number
     * picks the work, and other numbers are ignored.
     */
    public void onEventMainThread(EventbusFinish event) {
        if (event.getAction() == 8) {
            Object obj = event.getData();
            // Action 8 carries a user id as a Long and rebuilds the page for that user.
            initView((Long) obj);
            KLog.e("=============================EventbusFinish.WifiScale_Show_Data)" + obj);
        }else if (event.getAction()==9){
            // Action 9 carries the count of readings not linked to a user as an Integer; the
            // banner shows that count and is hidden when it is 0.
            notBelongToLayout.setVisibility(View.VISIBLE);
            int num= (int) event.getData();
            if (num==0){
                notBelongToLayout.setVisibility(View.GONE);
            }
            notBelongToData.setText(String.format(getString(R.string.scale_wifi_data_belong_to_5),String.valueOf(num)));
        }else if (event.getAction()==11){
            notBelongToLayout.setVisibility(View.GONE);
        }else if (event.getAction()==12){
            // Action 12 only refetches the last 30 days with flag 2; action 5 does the same and
            // then redraws the account's own user, and action 13 redraws without fetching.
            DateUtil dateUtil=new DateUtil(new Date());
            dateUtil .addDay(-30);
            util.getWifiScaleData(dateUtil.getTimestamp(),mac, 2);
        }else if (event.getAction()==5){
            DateUtil dateUtil=new DateUtil(new Date());
            dateUtil .addDay(-30);
            util.getWifiScaleData(dateUtil.getTimestamp(),mac, 2);
            showData(UserConfig.getInstance().getNewUID());
        }else if (event.getAction()==13){
            KLog.i("===WifiScale_Not_BelongTo_WeightPage===========================================");
            showData(UserConfig.getInstance().getNewUID());
        }

    }

    /**
     * Binds each WeightDetailBean to a row: the rating picks the bar color, the data type picks
     * icon, title and unit, and the row's position picks the popup text.
     */
    class MyAdapter extends CommonRecyAdapter<WeightDetailBean> {
        private Context context;

        public MyAdapter(Context context, List<WeightDetailBean> dataList, int layoutId) {
            super(context, dataList, layoutId);
            this.context = context;
        }

        @Override
        public int getItemCount() {
            return super.getItemCount();
        }

        @Override
        protected ComViewHolder setComViewHolder(View view, int viewType) {
            // Returns the ButterKnife-bound ViewHolder, which is why onBindItem can cast holders
            // to that type.
            return new ViewHolder(view);
        }

        @Override
        public void onBindItem(final RecyclerView.ViewHolder holder, final int position, WeightDetailBean bean) {
            super.onBindItem(holder, position, bean);
            if (holder instanceof ViewHolder) {

                // A rating other than the three constants leaves the bar with the color the
                // recycled row already had.
                int standard = bean.getStatue();
                switch (standard) {
                    case WeightDetailBean.Standard_Low:
                        ((ViewHolder) holder).weightNumberPro.setReachedBarColor(getResources().getColor(R.color.wifi_scale_low));
                        break;
                    case WeightDetailBean.Standard_Normal:
                        ((ViewHolder) holder).weightNumberPro.setReachedBarColor(getResources().getColor(R.color.wifi_scale_normal));
                        break;
                    case WeightDetailBean.Standard_High:
                        ((ViewHolder) holder).weightNumberPro.setReachedBarColor(getResources().getColor(R.color.wifi_scale_high_1));
                        break;
                }





                // The Bmi and Visceral rows hide the unit label; the other five show it.
                switch (bean.getDataType()) {
                    case WeightDetailBean.Bmi_type:
                        ((ViewHolder) holder).weightDetailImg.setBackgroundResource(R.mipmap.bmi3x);
                        ((ViewHolder) holder).weightDetailText.setText(R.string.scale_wifi_title_2);
                        ((ViewHolder) holder).weightDetailUnitText.setText("");
                        ((ViewHolder) holder).weightDetailUnitText.setVisibility(View.GONE);
                        break;
                    case WeightDetailBean.BodyFAT_type:
                        ((ViewHolder) holder).weightDetailImg.setBackgroundResource(R.mipmap.bodyfat3x);
                        ((ViewHolder) holder).weightDetailText.setText(R.string.scale_wifi_title_3);
                        ((ViewHolder) holder).weightDetailUnitText.setText(R.string.scale_wifi_title_12);
                        ((ViewHolder) holder).weightDetailUnitText.setVisibility(View.VISIBLE);
                        break;
                    case WeightDetailBean.Muscle_type:
                        ((ViewHolder) holder).weightDetailImg.setBackgroundResource(R.mipmap.muscle);
                        ((ViewHolder) holder).weightDetailText.setText(R.string.scale_wifi_title_4);
                        ((ViewHolder) holder).weightDetailUnitText.setText(R.string.scale_wifi_title_13);
                        ((ViewHolder) holder).weightDetailUnitText.setVisibility(View.VISIBLE);
                        break;
                    case WeightDetailBean.Water_type:
                        ((ViewHolder) holder).weightDetailImg.setBackgroundResource(R.mipmap.moisture_3x);
                        ((ViewHolder) holder).weightDetailText.setText(R.string.scale_wifi_title_5);
                        ((ViewHolder) holder).weightDetailUnitText.setText(R.string.scale_wifi_title_12);
                        ((ViewHolder) holder).weightDetailUnitText.setVisibility(View.VISIBLE);
                        break;
                    case WeightDetailBean.Skeleton_type:
                        ((ViewHolder) holder).weightDetailImg.setBackgroundResource(R.mipmap.skeleton_3x);
                        ((ViewHolder) holder).weightDetailText.setText(R.string.scale_wifi_title_6);
                        ((ViewHolder) holder).weightDetailUnitText.setText(R.string.scale_wifi_title_13);
                        ((ViewHolder) holder).weightDetailUnitText.setVisibility(View.VISIBLE);
                        break;
                    case WeightDetailBean.Visceral_type:
                        ((ViewHolder) holder).weightDetailImg.setBackgroundResource(R.mipmap.visceral_fat);
                        ((ViewHolder) holder).weightDetailText.setText(R.string.scale_wifi_title_7);
                        ((ViewHolder) holder).weightDetailUnitText.setText("");
                        ((ViewHolder) holder).weightDetailUnitText.setVisibility(View.GONE);
                        break;
                    case WeightDetailBean.Kcal_type:
                        ((ViewHolder) holder).weightDetailImg.setBackgroundResource(R.mipmap.kcal_3x);
                        ((ViewHolder) holder).weightDetailText.setText(R.string.scale_wifi_title_8);
                        ((ViewHolder) holder).weightDetailUnitText.setText(R.string.scale_wifi_title_14);
                        ((ViewHolder) holder).weightDetailUnitText.setVisibility(View.VISIBLE);
                        break;
                }
                ((ViewHolder) holder).weightNumberPro.setProgress(bean.getStandard());
                ((ViewHolder) holder).weightNumberPro.setSuffix(String.valueOf(bean.getValue()));
                //点击弹出对话框
                ((ViewHolder) holder).popWindow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (popWindow==null){
                            popWindow=new S2PopWindow(mContext);
                        }
                        popWindow.show();
                        // The message is chosen by adapter position, which matches the row order
                        // initData adds; a position past 6 shows the popup with its previous
                        // message.
                        switch (position){
                            case 0:
                                popWindow.setMessage(getString(R.string.scale_message_to_user_1));
                                break;
                            case 1:
                                popWindow.setMessage(getString(R.string.scale_message_to_user_2));
                                break;
                            case 2:
                                popWindow.setMessage(getString(R.string.scale_message_to_user_3));
                                break;
                            case 3:
                                popWindow.setMessage(getString(R.string.scale_message_to_user_4));
                                break;
                            case 4:
                                popWindow.setMessage(getString(R.string.scale_message_to_user_5));
                                break;
                            case 5:
                                popWindow.setMessage(getString(R.string.scale_message_to_user_6));
                                break;
                            case 6:
                                popWindow.setMessage(getString(R.string.scale_message_to_user_7));
                                break;
                        }

                    }
                });

            }
        }
    }

    /**
     * The banner text opens the screen for readings not linked to a user, the delete icon only
     * hides the banner, and the panel opens a plan screen.
     */
    @OnClick({R.id.not_belong_to_data, R.id.delete_weight_data,R.id.health_plant})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.not_belong_to_data:
                Intent intent = new Intent(this, WeightDataNotBelongToActivity.class);
                startActivity(intent);
                break;
            case R.id.delete_weight_data:
                notBelongToLayout.setVisibility(View.GONE);
                break;
            case R.id.health_plant:

                TB_Plan_Target planTarget = TB_Home_Data_Utils.getPlanTarget(UserConfig.getInstance().getNewUID());
                // A stored plan target of non-zero type opens the target editor; otherwise the
                // last body fat rating of the account's own user picks the screen, and any other
                // rating opens nothing.
                if (planTarget!=null&&planTarget.getType()!=0){
                    startActivity(new Intent(WeightPageActivity.this, MotifyTargetActivity.class));
                }else {
                    if (tbodyFat==WeightDetailBean.Standard_High){
                        startActivity(new Intent(WeightPageActivity.this, LoseWeightActivity.class));
                    }else if (tbodyFat==WeightDetailBean.Standard_Normal||tbodyFat==WeightDetailBean.Standard_Low){
                        startActivity(new Intent(WeightPageActivity.this, ChoosePlanActivity.class));
                    }
                }
                break;
        }
    }


    /**
     * Row holder whose five views are filled by the generated binding when ButterKnife.bind runs
     * in the constructor.
     */
    static class ViewHolder extends ComViewHolder {
        @BindView(R.id.weight_detail_img)
        ImageView weightDetailImg;
        @BindView(R.id.weight_detail_text)
        TextView weightDetailText;
        @BindView(R.id.weight_number_pro)
        NumberProgressBar weightNumberPro;
        @BindView(R.id.weight_detail_unit_text)
        TextView weightDetailUnitText;
        @BindView(R.id.on_click_pop_window)
        LinearLayout popWindow;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public long getUid() {
        return uid;
    }

    /**
     * Body fat rating of the account's own user from the last initData run for that user; read by
     * onClick.
     */
    private int tbodyFat;

    public void setUid(long uid) {
        this.uid = uid;
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate so EventBus stops calling this activity once it
        // is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
