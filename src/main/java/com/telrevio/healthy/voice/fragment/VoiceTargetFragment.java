/*
 * Drives a voice-assistant screen where the user picks a health goal and any follow-up detail,
 * then hands it to a presenter for saving. Goals are numbered 1 to 6, tied to the sub-health,
 * weight, muscle, shaping, hypertension and running buttons, and 0 is treated as no goal yet. The
 * stored goal sits in healthType and the goal being picked sits in healthTypeChange. One
 * LinearLayout container is cleared and refilled for each step: the goal buttons (initView), the
 * target-weight entry (choseWeight) or four option cards (choseDeepGoal). Replacing a stored goal
 * first needs confirmation in a popup, and every finished choice goes through updataGoal to the
 * presenter, while titles and outcomes are passed to the host through callBack.
 */
package com.telrevio.healthy.voice.fragment;

import android.content.Context;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.telrevio.healthy.R;
import com.telrevio.healthy.SQLiteTable.TB_personal;
import com.telrevio.healthy.biz.editprofileBiz.EditProfileBiz;
import com.telrevio.healthy.moldel.UserConfig;
import com.telrevio.healthy.util.LogUtil;
import com.telrevio.healthy.voice.contract.TargetContract;
import com.telrevio.healthy.voice.presenter.VoiceTargetPresenter;
import com.telrevio.healthy.voice.view.AutoScrollView;

import java.util.ArrayList;
import java.util.List;

public class VoiceTargetFragment extends VoiceBaseFragment implements TargetContract.TargetView {
    private String TGA = "VoiceTargetFragment";
    private Context mContext;
    private View mTargetView, mHealthView;
    private TextView healthTitle;
    private long uid;
    /**
     * healthType is the stored goal, with 0 when none is set. healthTypeChange is the goal being
     * picked now and is read by choseDeepGoal and choseTwoGoal. healthTypeWhere is only stored, by
     * initFragment.
     */
    private int healthType = 0, healthTypeChange = 0, healthTypeWhere = 0;
    /**
     * goalWeight keeps the last entered target weight for choseTwoGoal; healthTtpeStr is the
     * stored goal's label, set by initView and shown in the change popup.
     */
    private String goalWeight,healthTtpeStr;
    private TargetContract.TargetPresenter targetPresenter;
    /*第一级的处理*/
    View.OnClickListener mHdFirListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // With no stored goal the pick goes ahead at once: sub-health, hypertension and
            // running submit directly, muscle and shaping open four option cards, and weight opens
            // the weight entry. With a different stored goal a confirmation popup is shown
            // instead, and tapping the stored goal's own button does nothing.
            switch (v.getId()) {
                case R.id.hea_sub_health:
                    if (healthType == 0) {
                        healthTypeChange = 1;
                        updataGoal(healthTypeChange, null, null, null, null, 0);
                    } else if (healthType != 1) {
                        changeTagetPop(v, getString(R.string.hearth_jh_sub_health), 1);
                    }
                    break;
                case R.id.hea_hypertension:
                    if (healthType == 0) {
                        healthTypeChange = 5;
                        updataGoal(healthTypeChange, null, null, null, null, 0);
                    } else if (healthType != 5) {
                        changeTagetPop(v, getString(R.string.hearth_jh_hypertension), 5);
                    }
                    break;
                case R.id.hea_muscle:
                    if (healthType == 0) {
                        healthTypeChange = 3;
                        choseDeepGoal(getString(R.string.hearth_target_muscle),
                                mContext.getResources().getStringArray(R.array.muscle_part));
                    } else if (healthType != 3) {
                        healthTypeChange = 3;
                        changeTagetPop(v, getString(R.string.hearth_jh_muscle), 3);
                    }
                    break;
                case R.id.hea_shaping:
                    if (healthType == 0) {
                        healthTypeChange = 4;
                        choseDeepGoal(getString(R.string.hearth_target_gonext),
                                mContext.getResources().getStringArray(R.array.decorate_part));
                    } else if (healthType != 4) {
                        changeTagetPop(v, getString(R.string.hearth_jh_shaping), 4);
                    }
                    break;
                case R.id.hea_reduce_weight:
                    if (healthType == 0) {
                        healthTypeChange = 2;
                        // The weight prompt is shown as the title and also sent to the host with
                        // type 0.
                        setTitle(getString(R.string.hearth_target_weight));
                        callBack(1,getString(R.string.hearth_target_weight),0);
                        choseWeight();
                    } else if (healthType != 2) {
                        changeTagetPop(v, getString(R.string.hearth_jh_reduce_weight), 2);
                    }
                    break;
                case R.id.hea_scientific_running:
                    if (healthType == 0) {
                        healthTypeChange = 6;
                        updataGoal(healthTypeChange, null, null, null, null, 0);
                    } else if (healthType != 6) {
                        changeTagetPop(v, getString(R.string.hearth_jh_scientific_running), 6);
                    }
                    break;
            }
        }
    };
    private AutoScrollView healthScrollView;
    private LayoutInflater minflater;
    /**
     * mtype comes from the "inType" argument and defaults to 1. In onCreateView, 2 preselects a
     * goal; in initView, 0 and 1 choose the title and skip-button text.
     */
    private int mtype;
    private LinearLayout heaChangeLinlay;
    /**
     * Set after the first valid weight entry and never cleared in this class, so later confirms of
     * the weight field do not submit again.
     */
    private boolean isWeiOk = false;
    /*第二级的处理*/
    View.OnClickListener mHdSecondListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Each card passes its position, 1 to 4; what that position means depends on
            // healthTypeChange in choseTwoGoal.
            switch (v.getId()) {
                case R.id.target_card1:
                    choseTwoGoal(1);
                    break;
                case R.id.target_card2:
                    choseTwoGoal(2);
                    break;
                case R.id.target_card3:
                    choseTwoGoal(3);
                    break;
                case R.id.target_card4:
                    choseTwoGoal(4);
                    break;
            }
            // The cards are removed after any card click, even when choseTwoGoal ignores the
            // pending type.
            removeAllView();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ADJUST_PAN makes the host window pan instead of resize when the keyboard opens for the
        // weight field.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        mContext = getActivity();
        uid = UserConfig.getInstance(mContext).getNewUID();
        // The presenter is given this fragment as its TargetView.
        targetPresenter = new VoiceTargetPresenter(this);
        LogUtil.d(TGA, "healthtype--" + healthType + "-" + healthTypeWhere);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        minflater = inflater;
        // The inflated view is kept and returned on later calls, so the screen state survives view
        // re-creation and the arguments are read only once. getArguments must not return null
        // here.
        if (mTargetView == null) {
            Bundle data = getArguments();
            mtype = data.getInt("inType", 1);
            mTargetView = inflater.inflate(R.layout.voice_target, container, false);
            heaChangeLinlay = ((LinearLayout) mTargetView.findViewById(R.id.vctarget_linlay));
            healthScrollView = ((AutoScrollView) mTargetView.findViewById(R.id.target_scrollview));
            healthTitle = (TextView) mTargetView.findViewById(R.id.voicetargetmessage);
            // Mode 2 skips the goal buttons and goes straight into the goal passed in the
            // arguments; other modes ask the presenter for the user's stored goal.
            if (mtype == 2) {
                alayTarget(data.getInt("healthType", 0));
            }else{
                targetPresenter.getTarget(uid);
            }
        }
        return mTargetView;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Rebuilds the container with the six goal buttons and a skip button. msg becomes the title
     * only in mode 0 with no stored goal. With a stored goal, the title names it and its button
     * gets the chosen background. In mode 2 with no stored goal, neither the title nor the skip
     * text is changed.
     */
    private void initView(String msg) {
        heaChangeLinlay.removeAllViews();
        mHealthView = minflater.inflate(R.layout.healthfile_target, null, false);
        heaChangeLinlay.addView(mHealthView);
        Button subHealth = (Button) mHealthView.findViewById(R.id.hea_sub_health);
        Button hypertension = (Button) mHealthView.findViewById(R.id.hea_hypertension);
        Button muscle = (Button) mHealthView.findViewById(R.id.hea_muscle);
        Button shaping = (Button) mHealthView.findViewById(R.id.hea_shaping);
        Button reduceWeight = (Button) mHealthView.findViewById(R.id.hea_reduce_weight);
        Button scientificRunning = (Button) mHealthView.findViewById(R.id.hea_scientific_running);
        Button skip = (Button) mHealthView.findViewById(R.id.hea_skip);
        if (healthType == 0) {
            if (mtype == 0) {
                setTitle(msg);                                  //初始化健康文件
                skip.setText(getString(R.string.hearth_target_goon));
            } else if (mtype == 1) {
                setTitle(getString(R.string.hearth_target_what));   //健康目标
                skip.setText(getString(R.string.hearth_target_noset));
                callBack(1,getString(R.string.hearth_target_what),0);
            }
        }else {                                                 //目标不为初始化
            skip.setText(getString(R.string.hearth_target_nochange));
            // The label chosen here is kept in healthTtpeStr for the change popup's message.
            switch (healthType) {
                case 1:
                    healthTtpeStr = getString(R.string.hearth_jh_sub_health);
                    subHealth.setBackgroundResource(R.drawable.health_choseyes_bg);
                    break;
                case 2:
                    healthTtpeStr = getString(R.string.hearth_jh_reduce_weight);
                    reduceWeight.setBackgroundResource(R.drawable.health_choseyes_bg);
                    break;
                case 3:
                    healthTtpeStr = getString(R.string.hearth_jh_muscle);
                    muscle.setBackgroundResource(R.drawable.health_choseyes_bg);
                    break;
                case 4:
                    healthTtpeStr = getString(R.string.hearth_jh_shaping);
                    shaping.setBackgroundResource(R.drawable.health_choseyes_bg);
                    break;
                case 5:
                    healthTtpeStr = getString(R.string.hearth_jh_hypertension);
                    hypertension.setBackgroundResource(R.drawable.health_choseyes_bg);
                    break;
                case 6:
                    healthTtpeStr = getString(R.string.hearth_jh_scientific_running);
                    scientificRunning.setBackgroundResource(R.drawable.health_choseyes_bg);
                    break;
            }
            setTitle(getString(R.string.hearth_target_hasgoal1) + healthTtpeStr + "\"");
            callBack(1,getString(R.string.hearth_target_hasgoal1) + healthTtpeStr + "\"",0);
        }
        subHealth.setOnClickListener(mHdFirListener);
        hypertension.setOnClickListener(mHdFirListener);
        muscle.setOnClickListener(mHdFirListener);
        shaping.setOnClickListener(mHdFirListener);
        reduceWeight.setOnClickListener(mHdFirListener);
        scientificRunning.setOnClickListener(mHdFirListener);
        skip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Skip only reports to the host with type 1. It sends the help text, except when
                // there is no goal and the mode is not 1; then the message is empty.
                if (healthType == 0) {
                    if (mtype == 1) {
                        callBack(1,getString(R.string.hearth_target_help),1);
                    } else {
                        callBack(1,"",1);
                    }
                } else {
                    callBack(1,getString(R.string.hearth_target_help),1);
                }
            }
        });
    }

    //提前设置好目标
    private void alayTarget(int type) {
        // Only types 1 and 2 are handled here; any other value does nothing.
        if (type == 1) {
            healthTypeChange = 1;
            updataGoal(healthTypeChange, null, null, null, null, 0);
        } else if (type == 2) {
            healthTypeChange = 2;
            setTitle(getString(R.string.hearth_target_weight));
            callBack(1,getString(R.string.hearth_target_weight),0);
            choseWeight();
        }
    }
    //回调
    private void callBack(int firType, String msg, int type) {
        // mBaseBack comes from the base class and may be unset, so the call is skipped when it is
        // null. This class passes 0 as the third argument with a prompt, 1 on skip or a missing
        // profile, and 3 after a successful update.
        if (mBaseBack != null) {
            mBaseBack.setBaseLinster(firType, msg, type);
        }
    }
    //按类型切换目标
    private void choseTargets(int type) {
        // Same steps as picking a goal when none is stored; reached only after the change popup is
        // confirmed.
        switch (type) {
            case 1:
                healthTypeChange = 1;
                updataGoal(healthTypeChange, null, null, null, null, 0);
                break;
            case 2:
                healthTypeChange = 2;
                setTitle(getString(R.string.hearth_target_weight));
                callBack(1,getString(R.string.hearth_target_weight),0);
                choseWeight();
                break;
            case 3:
                healthTypeChange = 3;
                choseDeepGoal(getString(R.string.hearth_target_muscle),
                        mContext.getResources().getStringArray(R.array.muscle_part));
                break;
            case 4:
                healthTypeChange = 4;
                choseDeepGoal(getString(R.string.hearth_target_gonext),
                        mContext.getResources().getStringArray(R.array.decorate_part));
                break;
            case 5:
                healthTypeChange = 5;
                updataGoal(healthTypeChange, null, null, null, null, 0);
                break;
            case 6:
                healthTypeChange = 6;
                updataGoal(healthTypeChange, null, null, null, null, 0);
                break;
        }
    }
    //修改目标
    private void changeTagetPop(View view, String newMsg, final int type) {
        // The popup fills the screen and takes focus. Confirming dismisses it before starting the
        // new goal's steps; cancelling only dismisses it.
        View popupView = LayoutInflater.from(mContext).inflate(R.layout.health_change_target, null);
        TextView popMsg = (TextView) popupView.findViewById(R.id.target_pop_msg);
        TextView popOk = (TextView) popupView.findViewById(R.id.target_pop_ok);
        TextView popCancel = (TextView) popupView.findViewById(R.id.target_pop_cancel);
        // The message joins fixed texts around the stored goal's label and the new goal's label.
        popMsg.setText(getString(R.string.hearth_target_changegoal1) + healthTtpeStr
                + getString(R.string.hearth_target_changegoal2) + newMsg + getString(R.string.hearth_target_changegoal3));
        final PopupWindow popupWindow = new PopupWindow(popupView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, true);
        popOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                choseTargets(type);
            }
        });
        popCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        // Returning false leaves every touch to the popup's normal handling.
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {

            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        popupWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_transparent));
        popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
    }
    //提交目标更新
    private void updataGoal(int type, String weightSpeed, String targetWeight, List<Integer> musclePart, String decoratePart, int twoChose) {
        // Only the fields for the goal type are filled. Weight sends a speed option and target
        // weight, muscle a list of parts, shaping one part code, and the rest pass nulls and 0.
        // twoChose carries the picked option number.
        targetPresenter.updateTarget(uid, type, weightSpeed, targetWeight, musclePart, decoratePart, twoChose);

    }
    //设置标题
    private void setTitle(String title) {
        healthTitle.setText(title);
        // A title of two or more lines turns on scrolling in the title's scroll view; a shorter
        // one turns it off.
        if (healthTitle.getLineCount() >= 2) {
            healthScrollView.setScrolled(true);
        } else {
            healthScrollView.setScrolled(false);
        }
    }
    //身材控制判断
    private boolean weightOk(String weight) {
        // Accepts a target from 81% of (height minus 100), rounded down, up to but not including
        // the current weight, also rounded down. Example: height 170 and weight 70 give a minimum
        // of 56 (70 × 0.81 = 56.7) and a maximum of 70, so 56 to 69 pass.
        boolean result = false;
        EditProfileBiz editProfileBiz = EditProfileBiz.getInstance();
        long uid = UserConfig.getInstance().getNewUID();
        TB_personal info = editProfileBiz.queryPersonalByuid(uid);
        if (info != null) {
            // weight must parse as an int; otherwise Integer.parseInt throws
            // NumberFormatException.
            int mWeight = Integer.parseInt(weight);
            int minWeight = (int) (((info.getHeight() - 100) * 0.9 * 0.9));
            int maxWeight = (int) (info.getWeight());
            // If the current weight is already at or below the minimum, no target can pass: the
            // goal buttons are rebuilt with that message and a toast is shown.
            if (maxWeight <= minWeight) {
                initView(getString(R.string.special_no_fat));
                Toast.makeText(getActivity(), getString(R.string.special_no_fat), Toast.LENGTH_SHORT).show();
            } else if (mWeight >= maxWeight || mWeight < minWeight) {
                // For an out-of-range entry the title shows the allowed range; outside mode 0 the
                // host gets it too, with type 0.
                setTitle(getString(R.string.special_weight_error, String.valueOf(minWeight), String.valueOf(maxWeight)));
                if (mtype != 0) {
                    callBack(1, getString(R.string.special_weight_error, String.valueOf(minWeight), String.valueOf(maxWeight)), 0);
                }
            }else{
                result = true;
            }
        } else {
            // With no profile record the goal buttons are rebuilt with that message; outside mode
            // 0 the host also gets it, with type 1.
            initView(getString(R.string.record_no_person));
            if (mtype != 0) {
                callBack(1, getString(R.string.record_no_person), 1);
            }
        }
        return result;
    }

    //减重
    private void choseWeight() {
        // Replaces the container with the weight entry, focuses it and opens the keyboard.
        removeAllView();
        View weightView = minflater.inflate(R.layout.health_put_weight, null, false);
        heaChangeLinlay.addView(weightView);
        final EditText weiEdit = ((EditText) weightView.findViewById(R.id.hea_input_weight));
        weiEdit.setFocusable(true);
        weiEdit.setFocusableInTouchMode(true);
        weiEdit.requestFocus();
        InputMethodManager inputManager =
                (InputMethodManager) weiEdit.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(weiEdit, 0);
        weightView.findViewById(R.id.hea_ok_weight).setOnClickListener((new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodManager imm = (InputMethodManager) weiEdit.getContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                // Hides the keyboard, then reads the trimmed input. Empty input is ignored;
                // otherwise weightOk must pass before the goal is submitted with speed option "1"
                // and twoChose 1.
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                goalWeight = weiEdit.getText().toString().trim();
                if (!goalWeight.equals("") && weightOk(goalWeight)) {
                    if (!isWeiOk) {
                        updataGoal(healthTypeChange, "1", goalWeight, null, null, 1);
                    }
                    isWeiOk = true;
                }
            }
        }));
        weiEdit.setOnKeyListener(new View.OnKeyListener() {
            // Only the key-up of Enter is acted on, so one press is handled once. Returning false
            // lets the field handle the key as well.
            public boolean onKey(View v, int keyCode, android.view.KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                    InputMethodManager imm = (InputMethodManager) weiEdit.getContext()
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                    goalWeight = weiEdit.getText().toString().trim();
                    // Same checks and single submission as the OK button.
                    if (!goalWeight.equals("") && weightOk(goalWeight)) {
                        if (!isWeiOk) {
                            updataGoal(healthTypeChange, "1", goalWeight, null, null, 1);
                        }
                        isWeiOk = true;
                    }
                }
                return false;
            }
        });
    }

    //选择健身、塑型
    private void choseDeepGoal(String msg, String[] texts) {
        // Replaces the container with four option cards labelled from texts. texts needs at least
        // four entries even when cards are hidden.
        removeAllView();
        setTitle(msg);
        callBack(1,msg,0);
        mHealthView = minflater.inflate(R.layout.target_chose_card, null, false);
        heaChangeLinlay.addView(mHealthView);
        TextView card1 = (TextView) mHealthView.findViewById(R.id.target_card1);
        TextView card2 = (TextView) mHealthView.findViewById(R.id.target_card2);
        TextView card3 = (TextView) mHealthView.findViewById(R.id.target_card3);
        TextView card4 = (TextView) mHealthView.findViewById(R.id.target_card4);
        // With weight pending, only the first two cards stay visible.
        if (healthTypeChange == 2) {
            card3.setVisibility(View.GONE);
            card4.setVisibility(View.GONE);
        }
        card1.setText(texts[0]);
        card2.setText(texts[1]);
        card3.setText(texts[2]);
        card4.setText(texts[3]);
        card1.setOnClickListener(mHdSecondListener);
        card2.setOnClickListener(mHdSecondListener);
        card3.setOnClickListener(mHdSecondListener);
        card4.setOnClickListener(mHdSecondListener);
    }

    //选择二级目标
    private void choseTwoGoal(int twoType) {
        // Turns a card position into the goal's detail: for weight it is the speed string sent
        // with goalWeight, for muscle a one-item part list, and for shaping the part string. For
        // example, muscle card 3 sends the list [3] with twoChose 3. Other pending types send
        // nothing.
        if (healthTypeChange == 2) {
            if (twoType == 1) {
                updataGoal(healthTypeChange, "1", goalWeight, null, null, 1);
            } else if (twoType == 2) {
                updataGoal(healthTypeChange, "2", goalWeight, null, null, 2);
            } else if (twoType == 3) {
                updataGoal(healthTypeChange, "3", goalWeight, null, null, 3);
            } else if (twoType == 4) {
                updataGoal(healthTypeChange, "4", goalWeight, null, null, 4);
            }
        } else if (healthTypeChange == 3) {
            List<Integer> mus = new ArrayList<>();
            if (twoType == 1) {
                mus.add(1);
                updataGoal(healthTypeChange, null, null, mus, null, 1);
            } else if (twoType == 2) {
                mus.add(2);
                updataGoal(healthTypeChange, null, null, mus, null, 2);
            } else if (twoType == 3) {
                mus.add(3);
                updataGoal(healthTypeChange, null, null, mus, null, 3);
            } else if (twoType == 4) {
                mus.add(4);
                updataGoal(healthTypeChange, null, null, mus, null, 4);
            }
        } else if (healthTypeChange == 4) {
            if (twoType == 1) {
                updataGoal(healthTypeChange, null, null, null, "1", 1);
            } else if (twoType == 2) {
                updataGoal(healthTypeChange, null, null, null, "2", 2);
            } else if (twoType == 3) {
                updataGoal(healthTypeChange, null, null, null, "3", 3);
            } else if (twoType == 4) {
                updataGoal(healthTypeChange, null, null, null, "4", 4);
            }
        }
    }

    /**
     * Clears the container and drops the reference to the last inflated option view.
     */
    private void removeAllView() {
        heaChangeLinlay.removeAllViews();
        mHealthView = null;
    }

    @Override
    public void initFragment(int healthType, int healthTypeWhere) {
        this.healthType = healthType;
        this.healthTypeWhere = healthTypeWhere;
        initView(getString(R.string.hearth_target_ziliao));
    }

    @Override
    public void updateOk() {
        callBack(1,"",3);
    }
}
