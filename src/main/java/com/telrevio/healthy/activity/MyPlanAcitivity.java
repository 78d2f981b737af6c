/*
 * Shows the user's health goal and an entry point to a health plan. On the first resume it reads
 * the locally stored goal type. If that type is 0, it asks the server for the goal, stores the
 * answer locally through saveHeathGoal and setShadTarget, and only then updates the label. Later
 * resumes re-read local storage and refresh the label directly. Clicking the add-plan row lazily
 * creates MyPlanePresenter and asks it for the user's answer list. The presenter reports back
 * through answerAll, which either opens HealthyPlanActivity or shows a toast.
 */
package com.telrevio.healthy.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.telrevio.healthy.R;
import com.telrevio.healthy.SQLiteTable.TB_SetupTarget;
import com.telrevio.healthy.activity.common.BaseActivity;
import com.telrevio.healthy.biz.TargetDataBiz.TargetFileBiz;
import com.telrevio.healthy.homepage_4.healthy_plan_js.HealthyPlanActivity;
import com.telrevio.healthy.moldel.UserConfig;
import com.telrevio.healthy.network.apiServer.APIFactory;
import com.telrevio.healthy.view.SelectinfoView;
import com.telrevio.healthy.voice.contract.MyPlaneContract;
import com.telrevio.healthy.voice.moldel.GetGoalTar;
import com.telrevio.healthy.voice.moldel.HealthyTarget;
import com.telrevio.healthy.voice.presenter.MyPlanePresenter;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyPlanAcitivity extends BaseActivity implements MyPlaneContract.MyPlaneView {
    private SelectinfoView myTarget;
    private SelectinfoView myPhysicalCondition;
    private SelectinfoView myLivingHabits;
    private Context mContext;
    /**
     * Goal type from the local table or the server: 0 means no goal is set, and 1 to 6 select a
     * label in setTargetView.
     */
    private int healthType;
    /**
     * Sub-option for goal types 2, 3 and 4 only; for any other type it keeps its previous value
     * when it is written to storage.
     */
    private int healthTypeWhere;
    private LinearLayout programmeLinay;
    private LinearLayout addTargetFanan;
    private TextView schemeName;
    private TextView schemeClo;
    private LinearLayout schemeGo;
    private String planMsg; // 计划标签
    private TextView schemeAdd;
    /**
     * Limits the server fetch to the first onResume of this instance.
     */
    private boolean isFirst = true;
    private long uid;
    private MyPlaneContract.MyPlanePresenter myPlanePresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_plan);
        isFirst = true;
        mContext = this;
        setLeftBackTo();
        setTitleText(R.string.my_plan);
        initView();
        // Set here before onResume runs, so getTargetSQL and the click handlers always see the
        // user's id.
        uid = UserConfig.getInstance(mContext).getNewUID();
    }

    private void initView() {
        myTarget = (SelectinfoView) findViewById(R.id.my_target);
        myPhysicalCondition = (SelectinfoView) findViewById(R.id.my_physical_condition);
        myLivingHabits = (SelectinfoView) findViewById(R.id.my_living_habits);
        programmeLinay = (LinearLayout) findViewById(R.id.programme_linay);
        addTargetFanan = (LinearLayout) findViewById(R.id.add_targetfanan);
        schemeName = (TextView) findViewById(R.id.programme_title);
        schemeClo = (TextView) findViewById(R.id.programme_cal);
        schemeGo = (LinearLayout) findViewById(R.id.programme_go);
        schemeAdd = (TextView) findViewById(R.id.programme_add);
        // Stays hidden until getHealthScheme shows it, so it never appears before a goal lookup
        // finishes.
        addTargetFanan.setVisibility(View.GONE);
        myPhysicalCondition.setMessageText(getResources().getString(R.string.must_write));
        myLivingHabits.setMessageText(getResources().getString(R.string.optional_write));
        myTarget.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        myPhysicalCondition.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        myLivingHabits.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        schemeGo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MyPlanAcitivity.this, HealthyPlanActivity.class);
                Bundle bundle = new Bundle();
                // Only this path sets the TYPE extra; schemeAdd starts the same screen without it,
                // so HealthyPlanActivity sees only type_value there.
                bundle.putString(HealthyPlanActivity.TYPE, "plan_detail");
                intent.putExtra("type_value", planMsg);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        schemeAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MyPlanAcitivity.this, HealthyPlanActivity.class);
                // Left empty, so putExtras adds nothing beyond type_value.
                Bundle bundle = new Bundle();

                intent.putExtra("type_value", planMsg);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        addTargetFanan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A goal type of 0 means no goal is set, so no plan can be made yet.
                if (healthType == 0) {
                    Toast.makeText(MyPlanAcitivity.this, getString(R.string.hearth_plan_noset), Toast.LENGTH_SHORT).show();
                } else {
                    // Created on the first click and reused on later clicks; its result comes back
                    // through answerAll.
                    if (myPlanePresenter == null) {
                        myPlanePresenter = new MyPlanePresenter(MyPlanAcitivity.this);
                    }
                    myPlanePresenter.getAnswerList(uid);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isFirst) {
            getTargetSQL();
            if (healthType == 0) {
                // No goal is stored locally, so it is fetched from the server; the label and
                // add-plan row update later in the callback, not here.
                getTarget();
            } else {
                setTargetView();
                getHealthScheme();
            }
            isFirst = false;
        } else {
            // Any later resume, such as returning from HealthyPlanActivity, re-reads storage so
            // that a changed goal shows without another server call.
            getTargetSQL();
            setTargetView();
            getHealthScheme();
        }
    }

    /**
     * 本地获取目标
     */
    private void getTargetSQL() {
        TB_SetupTarget mTarget = TargetFileBiz.getInstance().queryTarget(uid);
        healthType = mTarget.getTarget();
    }

    /**
     * 设置目标显示
     */

    private void setTargetView() {
        // Any value outside 0 to 6 leaves the label as it is.
        switch (healthType) {
            case 0:
                myTarget.setMessageText(getResources().getString(R.string.hearth_jh_noset));
                break;
            case 1:
                myTarget.setMessageText(getResources().getString(R.string.hearth_jh_sub_health));
                break;
            case 2:
                myTarget.setMessageText(getResources().getString(R.string.hearth_jh_reduce_weight));
                break;
            case 3:
                myTarget.setMessageText(getResources().getString(R.string.hearth_jh_muscle));
                break;
            case 4:
                myTarget.setMessageText(getResources().getString(R.string.hearth_jh_shaping));
                break;
            case 5:
                myTarget.setMessageText(getResources().getString(R.string.hearth_jh_hypertension));
                break;
            case 6:
                myTarget.setMessageText(getResources().getString(R.string.hearth_jh_scientific_running));
                break;

        }
    }

    /**
     * 服务端获取目标数据
     */
    private void getTarget() {
        HashMap<String, Object> requestParams = new HashMap<>();
        requestParams.put("uid", uid);
        Call<GetGoalTar> call = APIFactory.getInstance().getTarget(requestParams);
        call.enqueue(new Callback<GetGoalTar>() {
            @Override
            public void onResponse(Call<GetGoalTar> call, Response<GetGoalTar> response) {
                // A null response or body changes nothing, so the add-plan row stays hidden.
                if (response != null && response.body() != null) {
                    if (response.body().getRetCode() == 0) {
                        saveHeathGoal(response.body().getData());
                    } else {
                        // A non-zero retCode is treated as "no goal", which still shows the
                        // add-plan row, and the click then warns about the missing goal.
                        healthType = 0;
                        setTargetView();
                        getHealthScheme();
                    }
                }
            }

            // On failure nothing changes, so the add-plan row stays hidden from initView.
            @Override
            public void onFailure(Call<GetGoalTar> call, Throwable t) {

            }
        });

    }

    /**
     * 目标本地存储
     */
    private void saveHeathGoal(HealthyTarget phea) {
        // For example, type 2 with lose_weight_speed "1" gives healthTypeWhere 1, and type 3 takes
        // the first muscle part; parseInt throws NumberFormatException on text that is not a
        // number.
        healthType = phea.getGoal_type();
        if (healthType == 2) {
            healthTypeWhere = Integer.parseInt(phea.getLose_weight_speed());
        } else if (healthType == 3) {         //肌肉类型
            healthTypeWhere = phea.getMuscle_part().get(0);
        } else if (healthType == 4) {
            healthTypeWhere = Integer.parseInt(phea.getDecorate_part());
        }
        // Stored before the view updates, so the next onResume reads the same goal back through
        // getTargetSQL.
        setShadTarget();
        setTargetView();
        getHealthScheme();
    }

    public void setShadTarget() {

        // Writes the goal type and sub-option for this uid to the local table that getTargetSQL
        // queries.
        TargetFileBiz.getInstance().updataTarget(uid, healthType, healthTypeWhere, 1);

    }

    private void getHealthScheme() {
        // Whatever the goal, this hides the scheme card and shows the add-plan row.
        programmeLinay.setVisibility(View.GONE);
        addTargetFanan.setVisibility(View.VISIBLE);
    }

    @Override
    public void answerAll(boolean isAnsAll) {
        if (isAnsAll) {
            Intent intent = new Intent(this, HealthyPlanActivity.class);
            startActivity(intent);
        } else {
            Toast.makeText(this, getString(R.string.hearth_plan_question), Toast.LENGTH_SHORT).show();
        }
    }
}
