/*
 * Shows one family member's health values for one day: steps, sleep, food calories, water cups, a
 * sport list and the heart-rate range. onCreate reads the Family passed in the intent and sets up
 * the list. initData then asks the server whether the two users may see each other's data, and
 * only when they may does it set canShowData and request today's data through familyData.
 * onEventMainThread(FamilyEvent) fills each tile by action key, while the Callback only hides the
 * loading view. The previous and next buttons move the date held in textDate's tag and request
 * that day again.
 */
package com.telrevio.healthy.activity.account_relating.family;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.telrevio.healthy.R;
import com.telrevio.healthy.SQLiteTable.react_native_tb.Rn_food_data;
import com.telrevio.healthy.activity.family.FamilySportItem;
import com.telrevio.healthy.activity.family.MyFamilyEditerActivity;
import com.telrevio.healthy.activity.family.SleepBeanFamily;
import com.telrevio.healthy.homepage_4.base.DBaseActivity;
import com.telrevio.healthy.homepage_4.data.HomePageDataSource;
import com.telrevio.healthy.homepage_4.entity.FootShowData;
import com.telrevio.healthy.homepage_4.entity.HomeHeartData;
import com.telrevio.healthy.homepage_4.entity.transfor.T_Sport;
import com.telrevio.healthy.homepage_4.utils.DNetDataUtils;
import com.telrevio.healthy.moldel.DateUtil;
import com.telrevio.healthy.moldel.UserConfig;
import com.telrevio.healthy.moldel.eventbus.EventbusFinish;
import com.telrevio.healthy.moldel.eventbus.FamilyEvent;
import com.telrevio.healthy.network.apiServer.APIFactory;
import com.telrevio.healthy.network.respPojo.pojo.family.Family;
import com.telrevio.healthy.network.respPojo.pojo.family.FamilyDataResp;
import com.telrevio.healthy.network.respPojo.pojo.family.FamilyShowDataRequest;
import com.telrevio.healthy.reactnative.DBDataUtils;
import com.telrevio.healthy.view.SearchLoadingView;
import com.telrevio.healthy.view.SelectImageFamilyView;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.bravevel.app.util.ComViewHolder;
import net.bravevel.app.util.CommonRecyAdapter;
import net.bravevel.app.view.RecycleViewDivider;

import retrofit2.Call;
import retrofit2.Response;

public class FamilyDataActivity extends DBaseActivity {
    @BindView(R.id.family_member_step)
    SelectImageFamilyView familyMemberStep;
    @BindView(R.id.family_member_sleep)
    SelectImageFamilyView familyMemberSleep;
    @BindView(R.id.family_member_food)
    SelectImageFamilyView familyMemberFood;
    @BindView(R.id.family_member_water)
    SelectImageFamilyView familyMemberWater;
    @BindView(R.id.family_member_sport)
    SelectImageFamilyView familyMemberSport;
    @BindView(R.id.lv_family_sport_data)
    RecyclerView lvFamilySportData;
    @BindView(R.id.sv_loading)
    SearchLoadingView svLoading;
    @BindView(R.id.update_time)
    TextView updateTime;
    @BindView(R.id.btn_family_pre)
    FrameLayout btnFamilyPre;
    @BindView(R.id.text_date)
    TextView textDate;
    @BindView(R.id.btn_family_next)
    FrameLayout btnFamilyNext;
    @BindView(R.id.not_show_data)
    TextView notShowData;

    private Context mContext;
    /**
     * Adapter over lists. The sport branch of the FamilyEvent handler refills lists in place and
     * then calls notifyDataSetChanged, so the adapter must keep this same list instance.
     */
    MyAdapter myAdapter;
    private Callback callback;
    /**
     * The relation record passed in the intent. Its uid and familyUid decide whose data is loaded,
     * and initData reads it without a null check, so the intent must carry it.
     */
    private Family profile;
    /**
     * Stays false until the permission check in initData allows viewing. While it is false, the
     * previous and next buttons do nothing.
     */
    private boolean canShowData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.family_data_layout);
        // Binding must come before initView, which uses the bound RecyclerView and passes it the
        // adapter.
        ButterKnife.bind(this);
        mContext=this;
        setLeftBackTo();
        setTitleText("家人的数据");
        profile = (Family)getIntent().getSerializableExtra(MyFamilyEditerActivity.Data);
        initView();
        initData();
    }
    /**
     * Backing list for the sport RecyclerView. It exists from construction, so initView can hand
     * this instance to MyAdapter.
     */
    List<FamilySportItem> lists=new ArrayList<>();
    @BindView(R.id.family_heart_high)
    SelectImageFamilyView mFamilyHeartHigh;
    @BindView(R.id.family_heart_low)
    SelectImageFamilyView mFamilyHeartLow;
    /**
     * Creates the data callback before any download can start. It then sets up the vertical sport
     * list and a right-side 设置 action that opens RelationSettingActivity with the same Family.
     */
    private void initView() {
        callback=new Callback();
        LinearLayoutManager layoutManager=new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        lvFamilySportData.setLayoutManager(layoutManager);
        lvFamilySportData.addItemDecoration(new RecycleViewDivider(
                mContext, LinearLayoutManager.HORIZONTAL, 1,
                getResources().getColor(R.color.device_bgk)));
        myAdapter=new MyAdapter(mContext,lists,R.layout.item_my_family_sport);
        lvFamilySportData.setAdapter(myAdapter);
        setRightText("设置", new ActionOnclickListener() {
            @Override
            public void onclick() {
                Intent intent=new Intent(mContext,RelationSettingActivity.class);
                intent.putExtra(MyFamilyEditerActivity.Data, profile);
                mContext.startActivity(intent);
            }
        });
    }

    private void initData() {
        // Status 2 is the only status for which the server is asked. Any other status shows the
        // no-permission text and leaves canShowData false.
        if(profile.getStatus()==2){
            Map<String, Object> requestMap = new HashMap<>();
            FamilyShowDataRequest request=new FamilyShowDataRequest();
            request.setUid(profile.getUid());
            request.setFamilyUid(profile.getFamilyUid());
            requestMap.put("body", request);
            Call<FamilyDataResp> showDataCall = APIFactory.getInstance().getFamilyShowData(requestMap);
            showDataCall.enqueue(new retrofit2.Callback<FamilyDataResp>() {
                @Override
                public void onResponse(Call<FamilyDataResp> call, Response<FamilyDataResp> response) {
                    // Which permission field is checked depends on which side the current user is
                    // on. If the response uid is the current user, familyAuthority is used; if the
                    // response familyUid is, authority is used. In both cases 1 denies and 0
                    // allows. Any other value, or neither uid matching, leaves the screen
                    // unchanged and canShowData false.
                    FamilyDataResp resp=response.body();
                    KLog.i("resp=============="+new Gson().toJson(resp));
                    // A null body or a nonzero return code leaves the screen as it is. onFailure
                    // shows an error text.
                    if (resp!=null && resp.getRetCode()==0){
                        //判断是哪一边查看家人数据--家人发送请求或者自己发送请求
                        //判断是否具有家庭成员权限还是管理员权限
                        if(resp.getUid()==UserConfig.getInstance().getNewUID()){
                            //1.自己查看自己管理员数据
                            if(resp.getFamilyAuthority()==1){
                                notShowData.setVisibility(View.VISIBLE);
                                notShowData.setText("没有查看数据权限");
                            }else if(resp.getFamilyAuthority()==0){
                                // This is set before the first request, so the date buttons work
                                // only once viewing is allowed. textDate gets no tag here, so the
                                // first button press starts from the current time.
                                canShowData = true;
                                notShowData.setVisibility(View.GONE);
                                textDate.setText("今天");
                                DateUtil date=new DateUtil(new Date());
                                familyData(date);
                            }
                        } else if (resp.getFamilyUid()==UserConfig.getInstance().getNewUID()){
                            //2.家人查看自己家庭成员数据管理员权限
                            if(resp.getAuthority()== 1){
                                notShowData.setVisibility(View.VISIBLE);
                                notShowData.setText("没有查看数据权限");
                            }else if(resp.getAuthority()==0){
                                // Same outcome as the other branch, reached when the current user
                                // is the family side of the relation.
                                canShowData = true;
                                notShowData.setVisibility(View.GONE);
                                textDate.setText("今天");
                                DateUtil date=new DateUtil(new Date());
                                familyData(date);
                            }
                        }

                    }
                }
                @Override
                public void onFailure(Call<FamilyDataResp> call, Throwable t) {
                    // A network failure shows the error text but leaves canShowData false, so the
                    // date buttons stay inactive.
                    notShowData.setVisibility(View.VISIBLE);
                    notShowData.setText(R.string.message_network_error);
                }
            });
        }else {
            notShowData.setVisibility(View.VISIBLE);
            notShowData.setText("没有查看数据权限");
        }

    }
    /**
     * Requests the given day's data for the other person in the relation. When the current user is
     * profile's uid, the family uid is downloaded; otherwise profile's uid is. For example,
     * current user 10 viewing a profile with uid 10 and familyUid 20 loads user 20.
     */
    private void familyData(DateUtil date) {
        if (UserConfig.getInstance().getNewUID()==profile.getUid()){
            //家人
            DNetDataUtils.downloadDataByUid(mContext,profile.getFamilyUid(),date,callback);
        }else {
            //用户
            DNetDataUtils.downloadDataByUid(mContext,profile.getUid(),date,callback);
        }
    }

    /**
     * Closes this screen when an EventbusFinish with action 1 arrives. Other actions are ignored.
     */
    public void onEventMainThread(EventbusFinish event){
        if(event.getAction()==1){
            finish();
        }
    }

    /**
     * Download callback that only hides the loading view. The null check covers a callback
     * arriving after unbind has cleared the view fields.
     */
    class Callback implements HomePageDataSource.NextCallBack{
        @Override
        public void onSuccess(long time) {
            if (svLoading!=null){
                svLoading.setVisibility(View.GONE);
            }
        }
    }

    @OnClick({R.id.btn_family_pre, R.id.btn_family_next})
    public void onClick(View view) {
        // Blocks date paging until initData has granted permission.
        if (!canShowData) {
            return;
        }
        switch (view.getId()) {
            case R.id.btn_family_pre://前一天
                svLoading.setVisibility(View.VISIBLE);
                // textDate has no tag until the first press, so today is created here as the
                // starting day.
                if (textDate.getTag()==null){
                    DateUtil date=new DateUtil(new Date());
                    textDate.setTag(date);
                }
                DateUtil olddate= (DateUtil) textDate.getTag();
                // addDay changes the tagged DateUtil in place, so the tag already holds the new
                // day. Starting from today, one press requests yesterday and shows it through
                // getyyyyMMddDate.
                olddate.addDay(-1);
                // Placeholders are reset before the request, so the previous day's values do not
                // stay on screen when a category returns nothing.
                restView();
                //请求数据
                familyData(olddate);
                //刷新时间控件
                textDate.setTag(olddate);
                textDate.setText(olddate.getyyyyMMddDate());
                break;
            case R.id.btn_family_next://下一天
                svLoading.setVisibility(View.VISIBLE);
                if (textDate.getTag()==null){
                    DateUtil date=new DateUtil(new Date());
                    textDate.setTag(date);
                }
                DateUtil afterdate= (DateUtil) textDate.getTag();
                // Paging stops at today. No request is made, and the loading view shown above is
                // hidden again.
                if (afterdate.isToday()){
                    svLoading.setVisibility(View.GONE);
                    break;
                }else {
                    restView();
                    // Here the reset comes before addDay, unlike in the previous-day branch. The
                    // order does not matter, because restView does not read the date.
                    afterdate.addDay(1);
                    //请求数据
                    familyData(afterdate);
                    //刷新时间控件
                    textDate.setTag(afterdate);
                    textDate.setText(afterdate.getyyyyMMddDate());
                }
                break;
            default:
        }
    }

    /**
     * Restores every tile except the sport count to its empty text. The sport count and list
     * change only when a sport event arrives.
     */
    private void restView() {
        mFamilyHeartHigh.setMessageImageText("- -");
        mFamilyHeartLow.setMessageImageText("- -");
        familyMemberStep.setMessageImageText("0步");
        familyMemberFood.setMessageImageText("0千卡");
        //sleep
        familyMemberSleep.setMessageImageText("0小时0分钟");
        familyMemberSleep.setMessageImageTextInfo("深睡:0小时0分钟");
        familyMemberWater.setMessageImageText("0杯");
    }
    /**
     * Fills one tile per event. The action string selects the tile, and the value is read from the
     * event map under the same key. The step and sport branches cast and dereference without a try
     * block, so a missing or wrongly typed value there throws out of the handler; the other
     * branches catch it.
     */
    public void onEventMainThread(FamilyEvent event) {
        switch (event.getAction()) {
            case "step":
                FootShowData data= (FootShowData) event.getMap().get("step");
                KLog.i(new Gson().toJson(data));
                familyMemberStep.setMessageImageText(data.getValue()+ "步");
                break;
            case "sleep":
                try {
                    // Only the first list entry is used. An empty list shows zeros, and any
                    // exception, such as a null list or a wrong type, also falls back to zeros.
                    List<SleepBeanFamily> sleepBeanList = (List<SleepBeanFamily>) event.getMap().get("sleep");
                    if (sleepBeanList.size()<=0){
                        //sleep
                        familyMemberSleep.setMessageImageText("0小时0分钟");
                        familyMemberSleep.setMessageImageTextInfo("深睡:0小时0分钟");
                        return;
                    }
                    SleepBeanFamily sleepBean = sleepBeanList.get(0);
                    KLog.i("SleepBeanFamily" + new Gson().toJson(sleepBean));
                    int total_lightSleep;
                    int total_deepSleep;
                    int allSleep_time;
                    // Light and deep times are treated as minutes and truncated to int.
                    total_lightSleep = (int) sleepBean.getLight_time();
                    total_deepSleep = (int) sleepBean.getDeep_time();
                    //睡眠时间=浅睡+深睡
                    allSleep_time = total_lightSleep + total_deepSleep;
                    // Example: light 250 and deep 95 give 345 minutes, shown as 5小时45分钟, with
                    // 深睡:1小时35分钟 below.
                    int t_hour = allSleep_time / 60;
                    int t_min = allSleep_time % 60;
                    familyMemberSleep.setMessageImageText(t_hour + "小时" + t_min + "分钟");
                    familyMemberSleep.setMessageImageTextInfo("深睡:" + (total_deepSleep / 60) + "小时" + total_deepSleep%60 +"分钟");
                } catch (Exception e) {
                    //sleep
                    familyMemberSleep.setMessageImageText("0小时0分钟");
                    familyMemberSleep.setMessageImageTextInfo("深睡:0小时0分钟");
                    e.printStackTrace();
                }
                break;
            case "sport":
                List<T_Sport> sports= (List<T_Sport>) event.getMap().get("sport");
                List<Integer> startTimeList = new ArrayList<>();
                KLog.i(new Gson().toJson(sports));
                // The list is cleared first, so a new day's event replaces the previous rows
                // instead of adding to them.
                lists.clear();
                for (int i = 0; i < sports.size(); i++) {
                    // entries of type 256 and 1 are not listed as sports
                    if (sports.get(i).getType()==256||sports.get(i).getType()==1){
                        // Entries of these two types are left out of both the list and the count.
                        // Only their end times are gathered, into startTimeList.
                        startTimeList.add((int) sports.get(i).getEnd_time());
                        continue;
                    }
                    FamilySportItem item = new FamilySportItem();
                    item.setSport_name(sports.get(i).getSport_name());
                    // Times are narrowed to int for FamilySportItem, and the adapter later formats
                    // them as hours and minutes.
                    item.setStart_time((int) sports.get(i).getStart_time());
                    item.setEnd_time((int) sports.get(i).getEnd_time());
                    lists.add(item);

                }

                // The count is the filtered size. For example, three entries of which one is type
                // 1 show 2项.
                familyMemberSport.setMessageImageText(lists.size() + "项");
                // This must follow the list change so the RecyclerView redraws with the new rows.
                myAdapter.notifyDataSetChanged();
                Collections.sort(startTimeList);
                break;
            case "water":
                try {
                    // The map value is unboxed to int. A null or non-Integer value is caught and
                    // leaves the tile as restView left it.
                    int index= (int) event.getMap().get("water");
                    KLog.i(new Gson().toJson(index));
                    familyMemberWater.setMessageImageText(index+ "杯");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case "food":
                try {
                    List<Rn_food_data> eats = (List<Rn_food_data>) event.getMap().get("food");
                    KLog.i(new Gson().toJson(eats));
                    // Sums kilocalories over all food entries with DBDataUtils.calKcalByWeight and
                    // shows one decimal place. For example, 120.5 and 80.0 give 200.5千卡, and an
                    // empty list gives 0.0千卡.
                    float total_eat_k = 0;
                    for (int i = 0; i < eats.size(); i++) {
                        float k = DBDataUtils.calKcalByWeight(eats.get(i));
                        total_eat_k += k;

                    }

                    familyMemberFood.setMessageImageText(String.format("%.1f", total_eat_k) + "千卡");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case "heart":
                try {
                    HomeHeartData heartData = (HomeHeartData) event.getMap().get("heart");
                    // A null heart entry leaves both tiles unchanged. A max or min of 0 is shown
                    // as - -; any other value is placed into the hd_heart_unit string.
                    if (heartData!=null){
                        mFamilyHeartHigh.setMessageImageText(heartData.maxValue == 0 ? "- -" : getString(R.string.hd_heart_unit, String.valueOf(heartData.maxValue)));
                        mFamilyHeartLow.setMessageImageText(heartData.minValue == 0 ? "- -" :  getString(R.string.hd_heart_unit, String.valueOf(heartData.minValue)));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
        }
    }
    /**
     * Row holder for the sport list. ButterKnife.bind fills its four fields from the row view
     * through FamilyDataActivity$SViewHolder_ViewBinding.
     */
    static class SViewHolder extends ComViewHolder {
        @BindView(R.id.common_image_photo)
        ImageView commonImagePhoto;
        @BindView(R.id.sport_title)
        TextView sportTitle;
        @BindView(R.id.sport_time_start_and_end)
        TextView sportTimeStartAndEnd;
        @BindView(R.id.common_image_input_tv_info)
        TextView commonImageInputTvInfo;

        SViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * CommonRecyAdapter manages the shared lists field, and this class supplies the holder type
     * and the row text.
     */
    class MyAdapter extends CommonRecyAdapter<FamilySportItem> {
        private Context context;

        public MyAdapter(Context context, List<FamilySportItem> dataList, int layoutId) {
            super(context, dataList, layoutId);
            this.context=context;
        }
        @Override
        public int getItemCount() {
            return super.getItemCount();
        }

        @Override
        protected ComViewHolder setComViewHolder(View view, int viewType) {
            // Every row gets an SViewHolder whatever its viewType, which is the type onBindItem
            // expects.
            return new SViewHolder(view);
        }

        @Override
        public void onBindItem(RecyclerView.ViewHolder holder, int position, FamilySportItem item) {
            super.onBindItem(holder, position, item);
            // The instanceof check skips binding for any holder that is not an SViewHolder.
            if (holder instanceof SViewHolder) {
                final SViewHolder viewHolder= (SViewHolder) holder;
                viewHolder.sportTitle.setText(item.getSport_name());
                // sportTimeStartAndEnd  10:09-10:30
                String start=new DateUtil(item.getStart_time(),true).getHHmmDate();
                String end=new DateUtil(item.getEnd_time(),true).getHHmmDate();
                viewHolder.sportTimeStartAndEnd.setText(start+"-"+end);
            }
        }

    }
}
