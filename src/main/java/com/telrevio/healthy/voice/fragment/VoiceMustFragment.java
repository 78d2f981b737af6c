/*
 * Walks the user through stored questionnaire questions one at a time, then requests a plan and
 * shows either its summary or a retry screen. onCreate loads the user id, target values and
 * questions. onCreateView may queue a background parse, after which savaSqlOkLister shows the
 * first question. Each Next click hands the current answer to the presenter, and updateOkBack
 * advances mustCount until the list is done and getSuchme starts the plan download. sumeBackDown
 * posts the result to mustHandler, which calls choseProgram or restUrlData. mSendQue, mustCount
 * and the content swapped inside heaChangeLinlay are the shared state these steps depend on.
 */
package com.telrevio.healthy.voice.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.telrevio.healthy.MainActivity;
import com.telrevio.healthy.R;
import com.telrevio.healthy.SQLiteTable.TB_SetupTarget;
import com.telrevio.healthy.SQLiteTable.TB_scheme_qustion;
import com.telrevio.healthy.activity.myrecord.SendHealthQue;
import com.telrevio.healthy.activity.myrecord.contract.SpecialContract;
import com.telrevio.healthy.activity.myrecord.presenter.MySpecialPresenter;
import com.telrevio.healthy.activity.myrecord.view.SpecialRadioButton;
import com.telrevio.healthy.biz.TargetDataBiz.TargetFileBiz;
import com.telrevio.healthy.common.UI;
import com.telrevio.healthy.healthyscheme.HealthyDownUitl;
import com.telrevio.healthy.homepage_4.healthy_plan_js.HealthyPlanActivity;
import com.telrevio.healthy.moldel.UserConfig;
import com.telrevio.healthy.task.DownHealthQueTask;
import com.telrevio.healthy.task.v3_task.BackgroundThreadManager_upOrdown;
import com.telrevio.healthy.voice.moldel.HealthListItem;
import com.telrevio.healthy.voice.moldel.HealthMustQue;
import com.telrevio.healthy.voice.view.AutoScrollView;
import com.telrevio.healthy.voice.view.ReauiredGridView;

import java.util.ArrayList;
import java.util.List;

/*
* 问卷
* */
public class VoiceMustFragment extends VoiceBaseFragment implements SpecialContract.SpecialView, DownHealthQueTask.SaveSqlOk, HealthyDownUitl.SumeDownOk {
    /**
     * Saved in onCreateView and reused by every later inflate, including the grid adapter, so none
     * of those may run before onCreateView.
     */
    private LayoutInflater minflater;
    private View mMustView;//总布局
    private AutoScrollView healthScrollView;//总滚动
    private LinearLayout heaChangeLinlay;//替换布局的节点


    /**
     * The view currently shown inside heaChangeLinlay; removeAllView sets it back to null.
     */
    private View mHealthView;//替换出来的view
    private LinearLayout flowView;//滚动的流式布局


    private long uid;
    private final String TGA = "VoiceMustFragment";

    private List<HealthListItem> mHealthItem;

    /**
     * Taken from the user's stored target in onCreate.
     */
    private int healthType = 0;//问卷类型
    /**
     * Read only when healthType is nonzero; otherwise it stays 0.
     */
    private int healthTypeWhere = 0;


    private int mtype;//0为问卷，其他为方案
    /**
     * Read from the "interType" argument, defaulting to 1 when the key is absent.
     */
    private int intertype = 1;
    /**
     * Index into tbSchemeQuestions of the question on screen; once it reaches the list size, the
     * plan request starts.
     */
    private int mustCount;

    private TextView healthTitle;//问卷大标题
    private final int firType = 2;

    private List<TB_scheme_qustion> tbSchemeQuestions;//所有问题的数据
    /**
     * After showQuestionView it holds exactly one entry, the current question's answer, so the
     * radio listener, the Next click and GridAdapter all use index 0.
     */
    private List<SendHealthQue> mSendQue;//当前问题bean

    private SpecialContract.SpecialPresenter specialPresenter;

    HealthyDownUitl healthyDownUitl;

    TextView qeiTextNext;

    /**
     * Parallel to radioStr: position i holds the view id of the radio button whose text is
     * radioStr[i], so a checked id maps back to its option text and index.
     */
    List<Integer> radioInt;
    List<String> radioStr;

    private int count = 0;


    // 32：方案获取成功，33：获取失败
    Handler mustHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Success: sumeBackDown has already set planStr and joined three fields with "_";
            // splitting gives them back, e.g. "A_1_2" becomes {"A","1","2"} for choseProgram.
            if (msg.what == 32) {
                try {
                    String[] strs = msg.obj.toString().split("_");
                    choseProgram(planStr,strs);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (msg.what == 33) {
                // Failure: the error text becomes the title, goes to the listener as type 0, and
                // the retry screen replaces the content.
                setTitle(msg.obj.toString());
                callBack(msg.obj.toString(), 0);
                restUrlData();
            }
        }
    };

    public VoiceMustFragment() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pans the host activity window rather than resizing it when the soft keyboard opens.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        uid = UserConfig.getInstance(getActivity()).getNewUID();
        TB_SetupTarget mTarget = TargetFileBiz.getInstance().queryTarget(uid);
        tbSchemeQuestions = TargetFileBiz.getInstance().getQuestion();
        // queryTarget must return a record for this uid, since its fields are read straight away.
        healthType = mTarget.getTarget();
        if(healthType != 0){
            healthTypeWhere = mTarget.getTargetTwo();
        }
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        minflater = inflater;
        // The root view is kept across view recreation, so arguments and view lookups happen only
        // on the first call, and the first question is shown only once. mtype 0 means
        // questionnaire and anything else means plan.
        if (mMustView == null) {
            // Arguments must be present or getInt throws. A missing "inType" defaults to 1, which
            // means plan mode.
            Bundle data = getArguments();
            mtype = data.getInt("inType", 1);
            intertype = data.getInt("interType", 1);
            mMustView = inflater.inflate(R.layout.voice_target, container, false);
            heaChangeLinlay = (LinearLayout) mMustView.findViewById(R.id.vctarget_linlay);
            healthScrollView = (AutoScrollView) mMustView.findViewById(R.id.target_scrollview);
            healthTitle = (TextView) mMustView.findViewById(R.id.voicetargetmessage);
        }
        // The questionnaire is parsed into storage in the background when it is not yet saved. The
        // title shows the wait text until then, and savaSqlOkLister shows the first question.
        boolean isWait = TargetFileBiz.getInstance().isSavaHealth(4);
        if (isWait) {
            removeAllView();
            setTitle(getString(R.string.voice_mustfrg_wait));
            DownHealthQueTask healthTask = new DownHealthQueTask();//先解析问卷
            healthTask.setSqlLisster(this);//回调
            BackgroundThreadManager_upOrdown.getInstance().addTask(healthTask);

        }
        // A new presenter is created on every view creation.
        specialPresenter = new MySpecialPresenter(getContext(), this);

        if (mtype == 0) {
            //选择题
            if (!isWait && mSendQue == null) {
                initQuestionView();
            }
        } else {
            getSuchme();
        }
        return mMustView;
    }


    private void initQuestionView() {
        // Starts from the first question with fresh answer and radio lists.
        mSendQue = new ArrayList<>();
        radioInt = new ArrayList<>();
        radioStr = new ArrayList<>();

        mHealthView = minflater.inflate(R.layout.health_required, null, false);
        heaChangeLinlay.addView(mHealthView);
        mustCount = 0;
        flowView = (LinearLayout) mHealthView.findViewById(R.id.voice_mustflow);//流式布局
        qeiTextNext = (TextView) mHealthView.findViewById(R.id.required_nextone);//下一题
        showQuestionView();//选项
        qeiTextNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // After the last question, Next requests the plan again. Otherwise the single
                // answer entry is passed to the presenter, still marked isSend false if nothing
                // was chosen.
                if (mustCount >= tbSchemeQuestions.size()) {
                    getSuchme();
                } else {
                    //上传 updateGoal自动接管
                    specialPresenter.updateGoal(mSendQue, uid,false);
                }
            }
        });
    }



    private void showQuestionView() {
        // mustCount must be below the list size here, or get throws. The answer entry starts as
        // not sent until an option is picked.
        mSendQue.clear();
        flowView.removeAllViews();//先把数据清掉
        setTitle(tbSchemeQuestions.get(mustCount).getQuestion());
        SendHealthQue sendHealthQue = new SendHealthQue();
        sendHealthQue.setQuestionid(tbSchemeQuestions.get(mustCount).getQuestionid());//问题id
        sendHealthQue.setIsSend(false);
        sendHealthQue.setMultiType(tbSchemeQuestions.get(mustCount).getMultitype());//增加是否是多选题
        mSendQue.add(sendHealthQue);
        // Multitype "0" means single choice with radio buttons; any other value gives a checkbox
        // grid. Options are split on "_", so "Yes_No" gives two options.
        if ("0".equals(tbSchemeQuestions.get(mustCount).getMultitype())) {//单选
            String[] option = tbSchemeQuestions.get(mustCount).getOption().split("_");
            addRadioGroupView(option);
        } else {
            String[] option = tbSchemeQuestions.get(mustCount).getOption().split("_");
            addGridView(option);
        }
    }

    private void addRadioGroupView(String[] option) {
        radioInt.clear();
        radioStr.clear();
        RadioGroup radioGroup = new RadioGroup(getContext());
        LinearLayout.LayoutParams groupParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        radioGroup.setLayoutParams(groupParams);
        radioGroup.setGravity(Gravity.CENTER_HORIZONTAL);
        radioGroup.setOrientation(LinearLayout.VERTICAL);
        radioGroup.setPadding(80,0,80,0);
        for (int i = 0; i < option.length; i++) {
            SpecialRadioButton button = new SpecialRadioButton(getContext());
            RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(0,0,0,26);
            button.setText(option[i]);
            button.setLayoutParams(params);
            radioGroup.addView(button);
            // getId is read after addView, when RadioGroup has already given an id to a child that
            // had none.
            radioInt.add(button.getId());
            radioStr.add(option[i]);
        }
        flowView.addView(radioGroup);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                for (int i = 0; i < radioInt.size(); i++) {
                    // Only the latest choice is kept: the must list is cleared and refilled with
                    // the chosen text, and its index is stored through setChose.
                    if (checkedId == radioInt.get(i)) {
                        // setChose records the option index. The text replaces the earlier
                        // choice in the must list.
                        mSendQue.get(0).setIsSend(true);
                        HealthMustQue mustQue = new HealthMustQue(radioStr.get(i));
                        mSendQue.get(0).getMustList().clear();
                        mSendQue.get(0).addMustList(mustQue);
                        mSendQue.get(0).setChose(i);
                    }
                }
            }
        });
    }

    private void addGridView(String[] option) {
        flowView.removeAllViews();
        int count = option.length;
        // Every option is added unchosen first, so grid positions line up with must list entries
        // and each checkbox only toggles its own entry.
        for (int i = 0; i < count; i++) {//多选题需要提前把数据填满
            HealthMustQue heQue = new HealthMustQue(option[i]);
            heQue.setIsChose(false);
            mSendQue.get(0).addMustList(heQue);
        }
        View gridContainer = minflater.inflate(R.layout.health_reqired_gridview, null, false);
        ReauiredGridView gridView = (ReauiredGridView) gridContainer.findViewById(R.id.hearee_gridview);
        GridAdapter myGridAda = new GridAdapter();
        gridView.setAdapter(myGridAda);
        flowView.addView(gridContainer);
    }

    /**
     * Raw plan data from the last successful download, later passed to the plan detail screen.
     */
    private String planStr = null;//方案数据

    /**
     * Reuses a single downloader and clears the content behind the wait title before each request;
     * the result comes back through sumeBackDown.
     */
    private void getSuchme() {
        //只创建一次下载工具
        if(healthyDownUitl == null){
             healthyDownUitl = new HealthyDownUitl();
             healthyDownUitl.setSumLinster(this);
        }
        setTitle(getString(R.string.voice_mustfrg_wait));
        removeAllView();
        healthyDownUitl.isDownScheme(uid, "6", getContext(), true);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    private void setTitle(String title) {
        healthTitle.setText(title);
        // A title longer than two lines enables scrolling of the outer scroll view.
        if (healthTitle.getLineCount() > 2) {
            healthScrollView.setScrolled(true);
        } else {
            healthScrollView.setScrolled(false);
        }
    }

    private void removeAllView() {
        heaChangeLinlay.removeAllViews();
        mHealthView = null;
    }

    /**
     * Called on the download thread once the questionnaire is stored. The questions are read again
     * and, in questionnaire mode, the first one is shown on the fragment's thread.
     */
    @Override
    public void savaSqlOkLister() {
        // Posting to mustHandler moves the UI work onto the thread whose looper the handler was
        // bound to when the fragment was created.
        mustHandler.post(new Runnable() {
            @Override
            public void run() {
                tbSchemeQuestions = TargetFileBiz.getInstance().getQuestion();
                // The question list is read again because it was just stored. With no questions
                // the wait title stays on screen.
                if (mtype == 0 && tbSchemeQuestions.size() > 0) {
                    initQuestionView();
                }
            }
        });
    }

    @Override
    public void updateOkBack() {
        // For example, with three questions the third confirmed upload makes mustCount 3, which
        // starts the plan request instead of showing another question.
        mustCount++;
        if (mustCount >= tbSchemeQuestions.size()) {
            getSuchme();
        } else {
            //继续显示下一题
            showQuestionView();
        }
    }

    //http回调
    @Override
    public void sumeBackDown(String msg, String[] error) {
        // A non-null msg is the plan data, and error must then hold at least three fields. A null
        // msg means failure, with error[0] as the text to show.
        if (msg != null) {
            planStr = msg;
            Message mess = mustHandler.obtainMessage(32);
            String strPlan = error[0] + "_" + error[1] + "_" + error[2];
            mess.obj = strPlan;
            mustHandler.sendMessage(mess);
        } else {
            Message mess = mustHandler.obtainMessage(33);
            mess.obj = error[0];
            mustHandler.sendMessage(mess);

        }
    }

    /**
     * Builds the retry screen. In mode 1 only the label text changes; any other mode makes the
     * label visible and sets the text for entering the app.
     */
    private void restUrlData() {
        removeAllView();
        mHealthView = minflater.inflate(R.layout.health_nodata_item, null, false);
        heaChangeLinlay.addView(mHealthView);
        if (mtype == 1) {//后台,无法跳转
            ((TextView) mHealthView.findViewById(R.id.hea_back_sound)).setText(getString(R.string.voice_mustfrg_backsound));
        } else {//前台，需要跳转
            mHealthView.findViewById(R.id.hea_back_sound).setVisibility(View.VISIBLE);
            ((TextView) mHealthView.findViewById(R.id.hea_back_sound)).setText(getString(R.string.voice_mustfrg_interapp));
        }
        mHealthView.findViewById(R.id.hea_reacquisition).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setTitle(getString(R.string.voice_mustfrg_wait));
                removeAllView();
                getSuchme();
            }
        });
        mHealthView.findViewById(R.id.hea_back_sound).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mode 1 sends the help text to the listener as type 1. Any other mode opens
                // MainActivity and finishes the current activity.
                if (mtype == 1) {
                    //跳转回去  内部帮助接口
                    //内部帮助须看   callBack
                    callBack(getString(R.string.voice_mustfrg_help), 1);//返回提示
                } else {
                    //跳转到主页面 去解决网络问题
                    UI.startActivity(getActivity(), MainActivity.class);
                    getActivity().finish();
                }

            }
        });

    }


    //获取成功的处理
    private void choseProgram(final String heMsg, String[] heaParMsg) {
        removeAllView();
        // The same success text is shown as the title and sent to the listener as type 0.
        setTitle(getString(R.string.voice_mustfrg_program2));
        callBack(getString(R.string.voice_mustfrg_program2), 0);
        mHealthView = minflater.inflate(R.layout.health_fanan_item, null, false);
        heaChangeLinlay.addView(mHealthView);
        final TextView heaProgrammeMore = (TextView) mHealthView.findViewById(R.id.hea_programme_more);
        ((TextView) mHealthView.findViewById(R.id.hea_programme_title)).setText(heaParMsg[0]);
        ((TextView) mHealthView.findViewById(R.id.hea_programme_cal)).setText(getString(R.string.voice_mustfrg_weekout) + heaParMsg[1] + getString(R.string.voice_mustfrg_weekin) + heaParMsg[2] + getString(R.string.voice_mustfrg_weekcal));
        // Hidden in mode 1, so its click handler can only fire in other modes.
        if (mtype == 1) {//后台,无法跳转
            heaProgrammeMore.setVisibility(View.GONE);
            heaProgrammeMore.setText(getString(R.string.voice_mustfrg_backsound));
        } else {//前台，需要跳转
            heaProgrammeMore.setVisibility(View.VISIBLE);
            heaProgrammeMore.setText(getString(R.string.voice_mustfrg_interapp));
        }
        LinearLayout heaProgrammeGo = (LinearLayout) mHealthView.findViewById(R.id.hea_programme_go);
        heaProgrammeGo.setOnClickListener(new View.OnClickListener() {//详情
            @Override
            public void onClick(View v) {
                // The detail screen receives the raw plan string under "type_value".
                Intent newsint = new Intent(getActivity(), HealthyPlanActivity.class);
                newsint.putExtra("type", "plan_detail");
                newsint.putExtra("type_value", heMsg);
                startActivity(newsint);
            }
        });
        heaProgrammeMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack(getString(R.string.voice_mustfrg_help), 1);//返回提示
            }
        });

    }

    /**
     * Forwards to the base-class listener with code 2 and does nothing when no listener is set.
     */
    private void callBack(String msg, int type) {
        if (mBaseBack != null) {
            mBaseBack.setBaseLinster(2, msg, type);
        }
    }

    /**
     * Items are the must list entries of the single answer. getItem and getItemId return fixed
     * values, and each getView call inflates a new row without reusing convertView.
     */
    class GridAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mSendQue.get(0).getMustList().size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            View view = minflater.inflate(R.layout.health_regrid_item, null, false);
            CheckBox checkBox = (CheckBox) view.findViewById(R.id.regrid_check);
            final ImageView checkMark = (ImageView) view.findViewById(R.id.regrid_img);
            checkBox.setText(mSendQue.get(0).getMustList().get(position).getAnswers());
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Checking any box marks the answer as sendable and marks that option.
                    // Unchecking clears only that option's flag and leaves isSend unchanged.
                    if (isChecked) {
                        mSendQue.get(0).setIsSend(true);
                        mSendQue.get(0).getMustList().get(position).setIsChose(true);
                        checkMark.setVisibility(View.VISIBLE);
                    } else {
                        mSendQue.get(0).getMustList().get(position).setIsChose(false);
                        checkMark.setVisibility(View.INVISIBLE);
                    }

                }
            });

            return view;
        }
    }
}
