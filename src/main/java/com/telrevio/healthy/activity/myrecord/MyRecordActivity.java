/*
 * Shows the user's plan screen: chips for personal traits, the stored special answers, the chosen
 * health goal, and the downloaded scheme with its calorie figures. onCreate builds the views,
 * reads the stored answers and goal, and requests the scheme through a HealthyDownUitl helper that
 * answers through sumeBackDown. Results and answer refreshes are posted to redHandle as messages
 * 16, 17 and 18, and the handler updates the views. Changing the goal, the answers or the personal
 * data sets isLoadRecord. Leaving the screen then asks whether to regenerate the scheme, and
 * accepting re-requests it and finishes when message 16 arrives.
 */
package com.telrevio.healthy.activity.myrecord;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.appcompat.app.AlertDialog;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.telrevio.healthy.R;
import com.telrevio.healthy.SQLiteTable.TB_SetupTarget;
import com.telrevio.healthy.SQLiteTable.TB_personal;
import com.telrevio.healthy.activity.PeronerCenter_activity;
import com.telrevio.healthy.activity.common.BaseActivity;
import com.telrevio.healthy.activity.myrecord.contract.RecordContract;
import com.telrevio.healthy.activity.myrecord.presenter.MyRecordPresenter;
import com.telrevio.healthy.activity.myrecord.view.ModifyTargetDialog;
import com.telrevio.healthy.activity.myrecord.view.ModifyWeightDialog;
import com.telrevio.healthy.biz.TargetDataBiz.TargetFileBiz;
import com.telrevio.healthy.biz.editprofileBiz.EditProfileBiz;
import com.telrevio.healthy.healthyscheme.HealthyDownUitl;
import com.telrevio.healthy.homepage_4.healthy_plan_js.HealthyPlanActivity;
import com.telrevio.healthy.moldel.UserConfig;
import com.telrevio.healthy.network.apiServer.APIFactory;
import com.telrevio.healthy.util.LogUtil;
import com.telrevio.healthy.voice.moldel.GetGoalTar;
import com.telrevio.healthy.voice.moldel.HealthyTarget;
import com.telrevio.healthy.widgets.dialog.LoadingDialog;
import com.taglib.FlowLayout;
import com.umeng.analytics.MobclickAgent;

import java.util.Calendar;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class MyRecordActivity extends BaseActivity implements View.OnClickListener, ModifyTargetDialog.OnTargetListener,
        ModifyWeightDialog.OnWeightConfirmListener, RecordContract.RecordView, HealthyDownUitl.SumeDownOk {

    private TextView modifySpecial, modifyGoal, schemeName, schemeClo, modifyPerson;
    private FlowLayout recordFlowView, personFlowView;
    private LinearLayout targetLayout, programmeLayout, addTargetScheme;
    private ProgressBar schemePrssBar, sepPrssBar;
    /**
     * When true, a successful scheme result (message 16) closes the activity. Only the update
     * dialog sets it true; the first load and the add-scheme button set it false so the screen
     * stays open.
     */
    private boolean isFinsh = true;
    /**
     * Scheme type passed to isDownScheme. It is "0" for the first load and "6" after the
     * add-scheme button or a special-answers result with code 1.
     */
    private String sumType = "0";
    private long uid;
    private RecordContract.RecordPresenter recordPresenter;
    /**
     * Read by message 18 to decide whether a failure message is shown as a toast; it is reset
     * after one toast.
     */
    private boolean isToast = false;
    LoadingDialog loadingDialog;
    /**
     * Plan text kept from the last successful scheme result and passed as the "type_value" extra
     * when the programme layout is clicked.
     */
    private String planMsg;
    /**
     * Health goal code, where 0 means no goal is set and 1 to 6 select a label in setTargetView.
     * Several buttons refuse to act while it is 0.
     */
    private int healthType;
    /**
     * Set once the goal, the special answers or the personal data change, so back() asks before
     * leaving.
     */
    private boolean isLoadRecord;
    HealthyDownUitl healthyDownUitl;
    private final static String TAG = "ArchivesScreen";

    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity. Results
     * posted from callbacks are therefore handled there, where the views can be touched.
     */
    Handler redHandle = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Any exception here is only printed. For example, a message 16 payload with fewer
            // than three "_" parts fails at the index and leaves the views as they were.
            try {
                if (msg.what == 16) {

                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                    addTargetScheme.setVisibility(View.GONE);
                    programmeLayout.setVisibility(View.VISIBLE);
                    // The payload is "name_out_in" built in sumeBackDown. For example,
                    // "Plan_300_200" shows "Plan" as the title and 300 and 200 inside the calorie
                    // sentence.
                    String[] vd = msg.obj.toString().split("_");
                    schemeName.setText(vd[0]);
                    schemeClo.setText(getString(R.string.voice_mustfrg_weekout) + vd[1]
                            + getString(R.string.voice_mustfrg_weekin) + vd[2] + getString(R.string.voice_mustfrg_weekcal));
                    schemePrssBar.setVisibility(View.INVISIBLE);
                    if (isFinsh) {
                        finish();
                    }

                } else if (msg.what == 17) {
                    // Re-reads the stored answers without asking the presenter again, so an empty
                    // store leaves the old chips in place.
                    setData(false);
                    sepPrssBar.setVisibility(View.INVISIBLE);
                } else if (msg.what == 18) {
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                    schemePrssBar.setVisibility(View.INVISIBLE);
                    addTargetScheme.setVisibility(View.VISIBLE);
                    programmeLayout.setVisibility(View.GONE);
                    // The toast needs three things: the user pressed add-scheme (isToast), a goal
                    // is set, and answers exist. A failure during the silent first load only swaps
                    // the layouts.
                    if (isToast) {
                        if (healthType != 0 && !"".equals(ansStr)) {
                            Toast
                            .makeText(MyRecordActivity.this, msg.obj.toString(), Toast.LENGTH_SHORT).show();
                            isToast = false;
                        }

                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_record);
        setTitleText(R.string.my_plan);
        setLeftBackTo();
        // The presenter must exist before setData(true), which may call getSpecial on it when no
        // answers are stored.
        recordPresenter = new MyRecordPresenter(this, this);
        uid = UserConfig.getInstance(MyRecordActivity.this).getNewUID();
        initView();
        setData(true);
        // The goal must be read before getHealthScheme, because getSuchme checks healthType to
        // decide whether to show the progress bar.
        getTargetSQL();
        getHealthScheme();
    }

    private void initView() {
        isLoadRecord = false;
        uid = UserConfig.getInstance(MyRecordActivity.this).getNewUID();
        recordFlowView = (FlowLayout) findViewById(R.id.record_flowview);
        personFlowView = (FlowLayout) findViewById(R.id.record_flowview_person);
        targetLayout = (LinearLayout) findViewById(R.id.record_linadd);
        modifySpecial = (TextView) findViewById(R.id.record_modify_special);
        modifyGoal = (TextView) findViewById(R.id.record_modify_goal);
        modifyPerson = (TextView) findViewById(R.id.record_modify_person);
        programmeLayout = (LinearLayout) findViewById(R.id.rec_programme_linay);
        addTargetScheme = (LinearLayout) findViewById(R.id.rec_add_targetfanan);
        schemeName = (TextView) findViewById(R.id.rec_programme_title);
        schemeClo = (TextView) findViewById(R.id.myrecord_cal_consume);
        sepPrssBar = (ProgressBar) findViewById(R.id.record_spepross);
        schemePrssBar = (ProgressBar) findViewById(R.id.record_fananpross);
        modifySpecial.setOnClickListener(this);
        modifyGoal.setOnClickListener(this);
        programmeLayout.setOnClickListener(this);
        addTargetScheme.setOnClickListener(this);
        modifyPerson.setOnClickListener(this);
        addPersonTextView();

    }

    /**
     * Without pending changes the screen just closes. Otherwise the user chooses between
     * regenerating the scheme and leaving unchanged.
     */
    @Override
    public void back() {
        if (isLoadRecord) {
            showUpdateDialog();
        } else {
            finish();
        }
    }

    private void showUpdateDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(MyRecordActivity.this);
        builder.setMessage(getString(R.string.record_amend_scheme));
        builder.setTitle(getString(R.string.old_version_title));
        builder.setPositiveButton(getString(R.string.record_update), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                updatingDialog();
                dialog.dismiss();
                // With isFinsh true, message 16 dismisses the loading dialog and finishes the
                // activity. Message 18 only dismisses the dialog, so the screen stays open on
                // failure.
                isFinsh = true;
                getSuchme(false);
            }
        });

        builder.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                finish();
            }
        });

        builder.create().show();

    }

    /**
     * A new dialog is created each time and stored in the field so messages 16 and 18 can dismiss
     * it.
     */
    private void updatingDialog() {
        loadingDialog = new LoadingDialog(MyRecordActivity.this, true, getString(R.string.record_updating));
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.show();
    }

    /**
     * Rebuilds the trait chips from the locally stored profile, so calling it again after an edit
     * does not duplicate chips. A missing profile leaves the row empty.
     */
    private void addPersonTextView() {

        TB_personal info = EditProfileBiz.getInstance().queryPersonalByuid(UserConfig.getInstance().getNewUID());
        personFlowView.removeAllViews();
        if (info != null) {
            if (info.getGender() != null) {
                // Any gender value other than the boy string, including an unexpected one, shows
                // the girl label.
                if (info.getGender().equals(getString(R.string.activity_personcenter_boy))) {
                    personFlowView.addView(traitTextView(getString(R.string.activity_personcenter_boy), 30, 20));
                } else {
                    personFlowView.addView(traitTextView(getString(R.string.activity_personcenter_girl), 30, 20));
                }
            }

            // Age, height and weight chips are added even when gender is null. Height is truncated
            // to a whole number, for example 172.6 becomes "172cm".
            personFlowView.addView(traitTextView(getAge(info.getBirthday()), 30, 20));
            personFlowView.addView(traitTextView(String.valueOf((int) (info.getHeight())) + "cm", 30, 20));
            personFlowView.addView(traitTextView(String.valueOf(info.getWeight()) + "kg", 30, 20));
        }

    }

    /**
     * The margins space chips inside a FlowLayout. setPadding works in pixels, while
     * setTextSize(15) is in scaled points.
     */
    private TextView traitTextView(String str, int marginRight, int marginBottom) {
        TextView child = new TextView(this);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 0, marginRight, marginBottom);
        child.setPadding(15, 8, 15, 8);
        child.setMinWidth(80);
        child.setGravity(Gravity.CENTER);
        child.setLayoutParams(params);
        child.setBackgroundResource(R.drawable.recore_text_shape);
        child.setText(str);
        child.setTextSize(15);
        child.setTextColor(0xff2fca90);
        return child;
    }

    /**
     * Clears the layout first, so only the most recent goal label is ever shown.
     */
    private void addTargetTextView(String str) {
        targetLayout.removeAllViews();
        TextView child = new TextView(this);
        child.setPadding(0, 0, 15, 0);
        child.setText(str);
        child.setTextSize(15);
        child.setTextColor(0xff2ec990);
        targetLayout.addView(child);
    }

    /**
     * Answers are stored as one string joined with "_". The handler also reads this field to
     * decide whether failure toasts are allowed.
     */
    String ansStr = "";

    /**
     * When send is true and nothing is stored, a placeholder chip and a spinner are shown and the
     * presenter is asked for the answers. Otherwise the stored string is split into one chip per
     * answer.
     */
    private void setData(boolean send) {

        ansStr =  TargetFileBiz.getInstance().getAnswer(uid);
		LogUtil.d("setDatade",ansStr);
        
        try {
            if ("".equals(ansStr)) {
                if (send) {
                    recordFlowView.removeAllViews();
                    sepPrssBar.setVisibility(View.VISIBLE);
                    recordFlowView.addView(traitTextView(getString(R.string.special_no_set), 20, 20));
                    recordPresenter.getSpecial(uid);
                }
            } else {
                recordFlowView.removeAllViews();
                sepPrssBar.setVisibility(View.INVISIBLE);
                // For example, "A_B_C" becomes three chips, A, B and C, in that order.
                String[] answ = ansStr.split("_");
                for (String answer : answ) {
                    recordFlowView.addView(traitTextView(answer, 20, 20));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The stored goal wins when it is non-zero. Only a 0 triggers the network lookup in getTarget.
     */
    private void getTargetSQL() {
        TB_SetupTarget mTarget=TargetFileBiz.getInstance().queryTarget(uid);
        healthType = mTarget.getTarget();
        if (healthType == 0) {

            getTarget();

        } else {
            setTargetView();
        }

    }

    /**
     * Asynchronous request keyed by uid. A null response or null body leaves the goal label as it
     * was.
     */
    private void getTarget() {
        HashMap<String, Object> requestParams = new HashMap<String, Object>();
        requestParams.put("uid", uid);
        Call<GetGoalTar> call = APIFactory.getInstance().getTarget(requestParams);
        call.enqueue(new retrofit2.Callback<GetGoalTar>() {
            @Override
            public void onResponse(Call<GetGoalTar> call, Response<GetGoalTar> response) {
                if (response != null && response.body() != null) {
                    // A return code of 0 means success, and the goal is shown and saved locally so
                    // the next visit can skip the request.
                    if (response.body().getRetCode() == 0) {
                        HealthyTarget phea = response.body().getData();
                        healthType = phea.getGoal_type();
                        setTargetView();
                        TargetFileBiz.getInstance().updataTarget(uid,healthType,1,1);
                    } else {
                        // Any other return code is treated as no goal and shows the not-set label.
                        healthType = 0;
                        setTargetView();
                    }
                }

            }

            @Override
            public void onFailure(Call<GetGoalTar> call, Throwable t) {

            }
        });

    };

    /**
     * Codes 0 to 6 each map to one label. Any other code leaves the current label unchanged.
     */
    private void setTargetView() {
        switch (healthType) {
            case 0:
                addTargetTextView(getResources().getString(R.string.hearth_jh_noset));
                break;
            case 1:
                addTargetTextView(getResources().getString(R.string.hearth_jh_sub_health));
                break;
            case 2:
                addTargetTextView(getResources().getString(R.string.hearth_jh_reduce_weight));
                break;
            case 3:
                addTargetTextView(getResources().getString(R.string.hearth_jh_muscle));
                break;
            case 4:
                addTargetTextView(getResources().getString(R.string.hearth_jh_shaping));
                break;
            case 5:
                addTargetTextView(getResources().getString(R.string.hearth_jh_hypertension));
                break;
            case 6:
                addTargetTextView(getResources().getString(R.string.hearth_jh_scientific_running));
                break;
            default:
                break;
        }
    };

    /**
     * Expects a birthday that starts "year-month". Only the year and month are compared with
     * today. For example, "1990-08-15" in March 2024 gives 2024−1990=34, and because 3 < 8 the
     * result is 33.
     */
    private String getAge(String birthday) {
        String ageHeight = "0岁";
        int age;
        try {
            Calendar c = Calendar.getInstance();
            int curYear = c.get(Calendar.YEAR);
            int curMonth = c.get(Calendar.MONTH) + 1;
            String[] ages = birthday.split("-");
            age = curYear - Integer.parseInt(ages[0]);
            if (curMonth < Integer.parseInt(ages[1])) {
                age--;
            }
            // Results above 150 or not positive are shown as 0. A null or unparsable birthday also
            // falls through to the default "0岁".
            if (age > 150 || age <= 0) {
                age = 0;
            }
            ageHeight = String.valueOf(age) + "岁";
        } catch (Exception e) {
            e.printStackTrace();

        }

        return ageHeight;
    }

    private void showGoalDialog() {
        ModifyTargetDialog targetDialog = new ModifyTargetDialog(this);
        targetDialog.setOnTargetListener(this, uid);
        targetDialog.show();
    }

    /**
     * The dialog offers a target weight between a floor derived from height and the current
     * weight. It is shown only when that range is non-empty.
     */
    private void showWeightDialog() {
        int minWeight;
        int maxWeight;
        TB_personal info = EditProfileBiz.getInstance().queryPersonalByuid(UserConfig.getInstance().getNewUID());
        if (info != null) {
            // For example, height 170 gives (170−100)×0.9×0.9=56.7, which is truncated to 56. With
            // a weight of 65 the range is 56 to 65, while a weight of 55 shows the special_no_fat
            // toast instead.
            minWeight = (int) ((info.getHeight() - 100) * 0.9 * 0.9);
            maxWeight = (int) (info.getWeight());

            if (minWeight < maxWeight) {
                ModifyWeightDialog weightDialog = new ModifyWeightDialog(this, minWeight, maxWeight);
                weightDialog.setOnWeightConfirmListener(this, uid);
                weightDialog.show();
            } else {
                Toast.makeText(MyRecordActivity.this, getString(R.string.special_no_fat), Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(MyRecordActivity.this, getString(R.string.special_fill_in_message), Toast.LENGTH_SHORT).show();

        }

    }

    /**
     * Request codes 1 (special answers) and 2 (personal centre) are matched with result codes in
     * onActivityResult.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.record_modify_person:
                startActivityForResult(new Intent(MyRecordActivity.this, PeronerCenter_activity.class), 2);
                break;
            case R.id.record_modify_goal:
                showGoalDialog();
                break;
            case R.id.record_modify_special:
                // The special answers can be edited only after a goal is chosen.
                if (healthType == 0) {
                    Toast.makeText(MyRecordActivity.this, getString(R.string.special_set_goal), Toast.LENGTH_SHORT).show();
                } else {
                    startActivityForResult(new Intent(MyRecordActivity.this, MySpecialActivity.class), 1);
                }
                break;
            case R.id.rec_programme_linay:
                Intent intent = new Intent(MyRecordActivity.this, HealthyPlanActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString(HealthyPlanActivity.TYPE, "plan_detail");
                // planMsg is null until a scheme has loaded, so this extra may be absent.
                intent.putExtra("type_value", planMsg);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.rec_add_targetfanan:
                if (healthType == 0) {
                    Toast.makeText(MyRecordActivity.this, getString(R.string.special_set_goal), Toast.LENGTH_SHORT).show();
                } else {
                    addTargetScheme.setVisibility(View.GONE);
                    sumType = "6";
                    // The screen stays open after this request succeeds, and a failure is shown as
                    // a toast because getSuchme(true) sets isToast.
                    isFinsh = false;
                    getSuchme(true);
                }
                break;
        }

    }

    /**
     * Type 1 is applied at once. Type 2 is applied only after the weight dialog confirms it
     * through OnWeightConfirm.
     */
    @Override
    public void OnTarget(int type) {
        if (type == 1) {
            // A pending change is flagged only when the goal actually differs, so re-picking the
            // same goal does not trigger the leave prompt.
            if (healthType != type) {
                isLoadRecord = true;
            }
            healthType = type;
            setTargetView();
        } else if (type == 2) {
            showWeightDialog();
        }

    }

    @Override
    public void OnWeightConfirm(int type) {
        if (type == 2) {
            if (healthType != type) {
                isLoadRecord = true;
            }
            healthType = type;
            setTargetView();
        }
    }

    /**
     * Silent first load: it starts on the add-scheme layout with type "0", so success switches to
     * the programme layout without closing.
     */
    private void getHealthScheme() {

        programmeLayout.setVisibility(View.GONE);
        addTargetScheme.setVisibility(View.VISIBLE);
        sumType = "0";
        isFinsh = false;
        getSuchme(false);
    }

    @Override
    protected void onResume() {
        super.onResume();

        MobclickAgent.onPageStart(TAG); //统计页面
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();


    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
        MobclickAgent.onPause(this);
    }

    /**
     * The helper is created once and registered as listener, then the scheme is requested. The
     * progress bar shows only when a goal is set and answers exist.
     */
    private void getSuchme(boolean toast) {
        isToast = toast;
        if (healthyDownUitl == null) {
            healthyDownUitl = new HealthyDownUitl();
            healthyDownUitl.setSumLinster(this);
        }
        // Without a goal or answers the request still runs, but no spinner appears.
        if (healthType != 0 && !"".equals(ansStr)) {
            schemePrssBar.setVisibility(View.VISIBLE);

        }
        healthyDownUitl.isDownScheme(uid, sumType, this, true);
    }

    /**
     * Posts message 17 so the stored answers are re-read on the handler's thread.
     */
    @Override
    public void RestSpecial() {
        Message handmsg = redHandle.obtainMessage();
        handmsg.what = 17;
        redHandle.sendMessage(handmsg);

    }

    /**
     * Result codes must equal the request codes. A cancelled or different result changes nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == 1) {
            isLoadRecord = true;
            // The next scheme request, from the update dialog, uses type "6" instead of the
            // first-load "0".
            sumType = "6";
        } else if (requestCode == 2 && resultCode == 2) {
            isLoadRecord = true;
            addPersonTextView();
        }

    }

    /**
     * A non-null msg means success. str then holds the name and the two calorie values, which are
     * joined with "_" for message 16.
     */
    @Override
    public void sumeBackDown(String msg, String[] str) {
        if (msg != null) {
            planMsg = msg;
            Message handmsg = redHandle.obtainMessage();
            handmsg.what = 16;
            String gd = str[0] + "_" + str[1] + "_" + str[2];
            handmsg.obj = gd;
            redHandle.sendMessage(handmsg);
        } else {
            Message handmsg = redHandle.obtainMessage();
            handmsg.what = 18;
            // On failure only str[0] is used, as the toast text for message 18.
            handmsg.obj = str[0];
            redHandle.sendMessage(handmsg);
        }

    }
}
