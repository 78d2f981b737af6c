/*
 * Shows and edits the current user's stored health plan: the goal type, the weight-loss figures,
 * the daily step target, and an optional seven-day tab view of plan content. Every read goes
 * through the locally stored plan row. initData fills the three summary rows and closes the screen
 * if no typed plan exists. initView uses the row's open status to decide whether the day tabs are
 * shown. A goal change goes to the server and, on success, posts an event that this class also
 * handles to reload everything. A step change is written to the band and saved locally first, then
 * restored locally if the server rejects it.
 */
package com.telrevio.healthy.activity.motify_target;

import android.content.Intent;
import android.os.Bundle;
import com.google.android.material.tabs.TabLayout;
import androidx.viewpager.widget.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.listener.CustomListener;
import com.telrevio.healthy.R;
import com.telrevio.healthy.SQLiteTable.TB_personal;
import com.telrevio.healthy.SQLiteTable.home.TB_Plan_Target;
import com.telrevio.healthy.activity.HealthPeronerActivity;
import com.telrevio.healthy.activity.motify_target.eventbus.HealthPlanFragmentRefresh;
import com.telrevio.healthy.activity.motify_target.eventbus.MotifyTargetActivityEvent;
import com.telrevio.healthy.activity.motify_target.health_plan.ChangeHealthPlanSportActivity;
import com.telrevio.healthy.activity.motify_target.health_plan.HealthTabFragment;
import com.telrevio.healthy.activity.motify_target.view.StatusViewLayout;
import com.telrevio.healthy.gps_4.eventbus.HomeMoveUpdateHealthyScore;
import com.telrevio.healthy.healthyscheme.HealthyDownUitl;
import com.telrevio.healthy.homepage_4.ToastUtil;
import com.telrevio.healthy.homepage_4.base.DBaseActivity;
import com.telrevio.healthy.homepage_4.data.HomePageDataSource;
import com.telrevio.healthy.homepage_4.task_healthy_data.plan.LoseWeightActivity;
import com.telrevio.healthy.homepage_4.utils.BaseUtils;
import com.telrevio.healthy.homepage_4.utils.DataCosumeUtils;
import com.telrevio.healthy.homepage_4.utils.TB_Home_Data_Utils;
import com.telrevio.healthy.moldel.DateUtil;
import com.telrevio.healthy.moldel.UserConfig;
import com.telrevio.healthy.network.respPojo.returnmessage.RetcodeMessage;
import com.telrevio.healthy.view.SelectImageInfoView;
import com.telrevio.healthy.view.WrapContentViewPager;
import com.telrevio.healthy.voice.moldel.HealthyTarget;
import com.telrevio.healthy.widgets.dialog.SprotTargetDialog;
import com.telrevio.healthy.widgets.dialog_42.SelectOne4TwoDialog;
import com.telrevio.healthy.zg.ZGBaseUtils;
import com.socks.library.KLog;
import com.melsavia.blemidautumn.bluetooth.SuperBleSDK;
import com.melsavia.blemidautumn.task.BackgroundThreadManager;
import com.melsavia.blemidautumn.task.BleWriteDataTask;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * All row clicks go through one onClick keyed by view id; the two onEventMainThread methods are
 * the entry points for bus events.
 */
public class MotifyTargetActivity extends DBaseActivity implements View.OnClickListener {

    @BindView(R.id.target_plan)
    SelectImageInfoView targetPlan;
    private SelectOne4TwoDialog targetPlan_dialog;
    private OptionsPickerView stepDialog;
    /**
     * Labels for plan type 1 and for any other non-zero type. The goal dialog returns one of these
     * strings, and the code compares it with the text currently shown in targetPlan.
     */
    public static final String target1 = "保持健康";
    public static final String target2 = "减肥";
    @BindView(R.id.lose_weight_plan)
    SelectImageInfoView loseWeightPlan;
    @BindView(R.id.step_plan)
    SelectImageInfoView stepPlan;
    private SprotTargetDialog sport_target_dialog;
    @BindView(R.id.tl_tabs)
    TabLayout tlTabs;
    @BindView(R.id.svl_main)
    StatusViewLayout svlMain;
    @BindView(R.id.vp_content)
    WrapContentViewPager vpContent;
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.tv_open_plan)
    TextView tvOpenPlan;
    /**
     * Rebuilt from scratch, one fragment per day, each time showHealthPlanDataUI runs.
     */
    private List<HealthTabFragment> tabFragments;
    /**
     * Tab titles starting on Sunday; a title's position in this array is also passed to its
     * fragment as the index argument.
     */
    String[] weeks = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_motify_target);
        ButterKnife.bind(this);
        // initView runs before initData, so any delayed tab build it schedules is already pending
        // if initData then finishes the screen.
        initView();
        setLeftBackTo();
        setTitleText("健康方案");
        // Tapping anywhere on the title bar opens the sport plan change screen.
        getTitleBar().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MotifyTargetActivity.this, ChangeHealthPlanSportActivity.class));
            }
        });
        initData();
    }

    /**
     * Picker options shared by showStepCheck and updateStepTarget; position p holds (p + 1) * 1000
     * steps.
     */
    private ArrayList<String> steps;

    private void initData() {
        // Built before the plan check, so the list exists even when the screen finishes below.
        steps = new ArrayList<>();
        // Produces 60 entries, from 1000步 at position 0 up to 60000步 at position 59.
        for (int i = 1000; i <= 60000; i += 1000) {
            steps.add(i + "步");
        }
        TB_Plan_Target planTarget = TB_Home_Data_Utils.getPlanTarget(UserConfig.getInstance().getNewUID());

        // Type 0 counts as no chosen goal, so the screen closes instead of showing empty rows.
        if(planTarget == null || planTarget.getType() ==0 ){
            finish();
            return;
        }
        targetPlan.setMessageImageText(planTarget.getType() == 1 ? target1 : target2);

        // Only the weight-loss goal shows target weight and monthly speed, written as the weight,
        // a bar, then the speed per month.
        if(planTarget.getType() == 1){
            loseWeightPlan.setVisibility(View.GONE);
        }else{
            loseWeightPlan.setVisibility(View.VISIBLE);
            loseWeightPlan.setMessageImageText(planTarget.getTargetWeight()+"公斤|"+planTarget.getWeightSpeed()+"公斤/每月");
        }
        stepPlan.setMessageImageText(planTarget.getStep_target()+"步");
    }

    /**
     * The selected day tab. It is set from today in showHealthPlanDataUI, kept current by the page
     * listener, and sent with the step refresh event.
     */
    private int index;

    private void initView() {
        targetPlan.setOnClickListener(this);
        loseWeightPlan.setOnClickListener(this);
        svlMain.setOnClickListener(this);
        stepPlan.setOnClickListener(this);
        svlMain.setActionCallBack(new StatusViewLayout.ActionCallBack() {
            @Override
            public void tryAgain() {

            }
        });
        //决定是否打开计划
        TB_Plan_Target planTarget = TB_Home_Data_Utils.getPlanTarget(UserConfig.getInstance().getNewUID());
        if(planTarget !=null && planTarget.getOpen_health_status() ==1 ){
            showPlanView(true);
            // Builds the tabs 200 ms later on the UI thread instead of inside onCreate.
            svlMain.postDelayed(()-> showHealthPlanDataUI(),200);
        }else{
            showPlanView(false);
        }
        tvOpenPlan.setOnClickListener(this);
    }

    /**
     * true shows the status layout with the tabs and hides the background image and the open
     * button. false reverses that, using INVISIBLE so the status layout keeps its space.
     */
    private void showPlanView(boolean b) {
        if(b){
            svlMain.setVisibility(View.VISIBLE);
            ivBg.setVisibility(View.GONE);
            tvOpenPlan.setVisibility(View.GONE);
        }else{
            svlMain.setVisibility(View.INVISIBLE);
            ivBg.setVisibility(View.VISIBLE);
            tvOpenPlan.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onClick(View v) {
        Intent intent = null;
        switch (v.getId()) {
            case R.id.tv_open_plan:
                // Shows the loading state before building the tabs; showHealthPlanDataUI then
                // switches to the ok or error view.
                showPlanView(true);
                svlMain.showDataIng();
                showHealthPlanDataUI();
                break;
            case R.id.target_plan:
                // The dialog and its listener are created once and reused on later taps.
                if (targetPlan_dialog == null) {
                    targetPlan_dialog = new SelectOne4TwoDialog(this, target1, target2);
                    targetPlan_dialog.setOnGenderConfirmListener(new SelectOne4TwoDialog.DataSelectListsner() {
                        @Override
                        public void OnConfirm(String data) {
                            if (!TextUtils.isEmpty(data)) {

                                //判断是否有身份信息 如果没有就打开 身份信息
                                boolean b = BaseUtils.personDataisOk();
                                if (!b) {
                                    Intent intent = new Intent(v.getContext(), HealthPeronerActivity.class);
                                    intent.putExtra("enterType", 2);
                                    startActivity(intent);
                                } else {
                                    // Choosing the label already shown does nothing. Switching to
                                    // type 1 needs only a server update, while switching to weight
                                    // loss opens LoseWeightActivity with fromSource 1 instead of
                                    // calling the server here.
                                    if (data.equals(target1) && !data.equals(targetPlan.getTitleImgMessage())) {
                                        HealthyTarget mTarget = new HealthyTarget();
                                        mTarget.setUid(UserConfig.getInstance().getNewUID());
                                        mTarget.setGoal_type(1);
                                        HealthyDownUitl.updateTarget(mTarget, new HomePageDataSource.DataCallBack1<RetcodeMessage>() {
                                            @Override
                                            public void onLoaded(RetcodeMessage retcodeMessage) {
                                                if (retcodeMessage.getRetCode() != 0) {
                                                    ToastUtil.showToast("目标选择异常");
                                                } else {
                                                    boolean b = DataCosumeUtils.calPlanTarget(mTarget, v.getContext());
                                                    if (b) {
                                                        // This activity's own onEventMainThread for this
                                                        // type reloads the rows and tabs with the new goal.
                                                        EventBus.getDefault().post(new HomeMoveUpdateHealthyScore("Home_Top_Plan"));
                                                    } else {
                                                        ToastUtil.showToast("目标选择异常");
                                                    }
                                                }
                                            }

                                            @Override
                                            public void onDataNotAvailable(RetcodeMessage retcodeMessage) {
                                                ToastUtil.showToast("目标选择异常");
                                            }
                                        });
                                    } else if (data.equals(target2) && !data.equals(targetPlan.getTitleImgMessage())) {
                                        Intent intent = new Intent(MotifyTargetActivity.this, LoseWeightActivity.class);
                                        intent.putExtra("fromSource",1);
                                        startActivity(intent);
                                    }
                                }

                            }
                        }
                    });
                }
                targetPlan_dialog.show();
                break;
            case R.id.lose_weight_plan:
                intent = new Intent(this, LoseWeightActivity.class);
                intent.putExtra("fromSource",1);
                startActivity(intent);
                break;
            case R.id.step_plan:
                showStepCheck();
                break;
        }
    }


    /**
     * Builds the seven day tabs from the stored plan, or shows the error view if there is none. It
     * also marks the plan as opened and hides the step row, and it is the only place that saves
     * the open status.
     */
    private void showHealthPlanDataUI() {
        TB_Plan_Target planTarget = TB_Home_Data_Utils.getPlanTarget(UserConfig.getInstance().getNewUID());
        if(planTarget ==null){
            svlMain.showErrorView();
        }else{
            svlMain.showOkView();
            tabFragments = new ArrayList<>();
            for (int i = 0; i < weeks.length; i++) {
                tabFragments.add(HealthTabFragment.newInstance("" + i, ""));
            }
            vpContent.setAdapter(new QuickFragmentPageAdapter<HealthTabFragment>(getSupportFragmentManager(), tabFragments, weeks));
            tlTabs.setupWithViewPager(vpContent);
            // getDayOfWeek() minus one becomes the tab position: a value of 1 selects tab 0, 周日,
            // and 7 selects tab 6, 周六.
            index = new DateUtil().getDayOfWeek() - 1;


            vpContent.setCurrentItem(index, false);
            vpContent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // Keeps index in step with swipes, so updateStepTarget refreshes the day the
                    // user is viewing.
                    index = position;
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
            // Saving open status 1 makes initView show the tabs directly next time.
            planTarget.setOpen_health_status(1);
            planTarget.save();
            stepPlan.setVisibility(View.GONE);
        }
    }


    /**
     * Opens the step picker with the current target preselected.
     */
    private void showStepCheck() {
        int index = 0;
        try {
            // Maps the shown text to a list position: 8000步 gives 8000 / 1000 - 1 = 7, which is
            // where 8000步 sits in steps. Text that fails to parse leaves position 0.
            index = Integer.parseInt(stepPlan.getTitleImgMessage().split("步")[0]) / 1000 - 1;
            // A target under 1000 is clamped to the first option; for example 0步 gives -1, which
            // becomes 0.
            if (index < 0) {
                index = 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A new picker is built on every call, and its selection callback fires only through
        // returnData in the OK handler below.
        stepDialog = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                updateStepTarget(options1);
            }
        })
                .setLayoutRes(R.layout.item_health_step_dialog, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final View bt_cancel = v.findViewById(R.id.bt_cancel);
                        View bt_ok = v.findViewById(R.id.bt_ok);

                        bt_cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                stepDialog.dismiss();
                            }
                        });
                        bt_ok.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData passes the current wheel position to onOptionsSelect,
                                // which calls updateStepTarget before the dialog closes.
                                stepDialog.returnData();
                                stepDialog.dismiss();
                            }
                        });
                    }
                })
                .setTextColorOut(0xFF666666)
                .setDividerColor(0xFF444444)
                .setBgColor(0xFF252A2D)
                .setLineSpacingMultiplier(2)
                .setTextColorCenter(getResources().getColor(R.color.app_base_color_50))
                .setContentTextSize(20)
                .setItemsVisible(5)
                .setSelectOptions(index)
                .setOutSideCancelable(false)
                .showLeftLine(true)
                .build();
        stepDialog.setPicker(steps);
        stepDialog.show();
    }

    /**
     * Applies a new step target chosen by list position, and does nothing when there is no stored
     * plan. Otherwise it updates the device and changes the plan row and label at once. The server
     * result then decides whether to refresh the day tab or restore the old value.
     */
    private void updateStepTarget(int index) {

        TB_Plan_Target planTarget = TB_Home_Data_Utils.getPlanTarget(UserConfig.getInstance().getNewUID());
        // Captured before any change so that both failure callbacks can restore it.
        String oldTarget = stepPlan.getTitleImgMessage();
        if (planTarget != null) {
            // Position 7 gives 8000步, which is parsed to 8000 below.
            String stepStr = steps.get(index);

            int step;
            try {
                step = Integer.parseInt(stepStr.split("步")[0]);
                // The two device paths differ. One sends only the step target; the other builds a
                // full user profile that includes the step target and queues it for a background
                // write.
                if(ZGBaseUtils.isZG()){
                    SuperBleSDK.getSDKSendBluetoothCmdImpl(MotifyTargetActivity.this).setStepsTarget(MotifyTargetActivity.this,step);
                }else{
                    TB_personal personData = TB_Home_Data_Utils.getPersonData(UserConfig.getInstance().getNewUID());
                    // Without personal data the method returns before any local save or server
                    // call.
                    if(personData == null){
                        ToastUtil.showToast("个人信息不完整 请填写完整");
                        return;
                    }
                    // Weight and height are cut to whole numbers for the profile command; gender
                    // stays true unless the stored value equals 女.
                    int weight = (int) personData.getWeight();
                    int height = (int) personData.getHeight();
                    boolean gender = true;
                    if(TextUtils.equals(personData.getGender(),"女")){
                        gender = false;
                    }
                    byte[] data = SuperBleSDK.getSDKSendBluetoothCmdImpl(getApplicationContext()).setUserProfile(height,weight,gender ,UserConfig.getInstance().getAge(), step);
                    BleWriteDataTask task = new BleWriteDataTask(getApplicationContext(), data);
                    BackgroundThreadManager.getInstance().addTask(task);
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
                ToastUtil.showToast("步数设置异常");
                return;
            }
            // The request carries the plan's current goal type. The new step count is stored
            // locally here, before the server answers.
            HealthyTarget mTarget = new HealthyTarget();
            mTarget.setUid(UserConfig.getInstance().getNewUID());
            mTarget.setGoal_type(planTarget.getType());
            planTarget.setStep_target(step);
            planTarget.save();
            stepPlan.setMessageImageText(stepStr);
            HealthyDownUitl.updateTarget(mTarget, new HomePageDataSource.DataCallBack1<RetcodeMessage>() {
                @Override
                public void onLoaded(RetcodeMessage retcodeMessage) {
                    if (retcodeMessage.getRetCode() == 0) {
                        // Passes the tab the user is on, so that day's content gets refreshed.
                        EventBus.getDefault().post(new HealthPlanFragmentRefresh(MotifyTargetActivity.this.index, 2));
                    } else {
                        // Restores the label and the stored row from the captured text, for
                        // example 8000步 back to 8000.
                        stepPlan.setMessageImageText(oldTarget);
                        planTarget.setStep_target(Integer.parseInt(oldTarget.split("步")[0]));
                        planTarget.save();
                        ToastUtil.showToast("步数设置异常");
                    }
                }

                @Override
                public void onDataNotAvailable(RetcodeMessage retcodeMessage) {
                    ToastUtil.showToast("步数设置异常");
                    stepPlan.setMessageImageText(oldTarget);
                    planTarget.setStep_target(Integer.parseInt(oldTarget.split("步")[0]));
                    planTarget.save();
                }
            });
        }
    }

    /**
     * Reloads the summary rows and rebuilds the tabs. The rebuild also sets the open status to 1
     * and hides the step row.
     */
    public void onEventMainThread(HomeMoveUpdateHealthyScore homeMoveUpdateHealthyScore) {
        if ("Home_Top_Plan".equals(homeMoveUpdateHealthyScore.type)) {
            initData();
            showHealthPlanDataUI();
        }
    }

    /**
     * Lets other code open the step picker on this activity through the bus.
     */
    public void onEventMainThread(MotifyTargetActivityEvent motifyTargetActivityEvent) {

        KLog.e("MotifyTargetActivityEvent");
        showStepCheck();
    }

    @Override
    public void back() {

        try {
            if (stepDialog != null && stepDialog.isShowing()) {
                stepDialog.dismiss();
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.back();
    }
}
