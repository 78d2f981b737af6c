/*
 * Builds a questionnaire screen from locally stored questions, restores each question's saved
 * answer, and uploads the edited answers through the presenter. onCreate runs getData first, which
 * loads the questions, the saved answers and the user id and creates an empty upload list, and
 * then initView, which builds one view per question and wires the send button. addView appends one
 * SendHealthQue per question, so the list index, the question index and the view's type all match.
 * Tap handlers on label options update that entry as the user edits, while single-choice answers
 * are copied in from the radio views only when send is pressed.
 */
package com.telrevio.healthy.activity.myrecord;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.telrevio.healthy.R;
import com.telrevio.healthy.SQLiteTable.TB_scheme_answertwo;
import com.telrevio.healthy.SQLiteTable.TB_scheme_qustion;
import com.telrevio.healthy.activity.common.BaseActivity;
import com.telrevio.healthy.activity.myrecord.contract.SpecialContract;
import com.telrevio.healthy.activity.myrecord.presenter.MySpecialPresenter;
import com.telrevio.healthy.activity.myrecord.view.LinearlaySelectView;
import com.telrevio.healthy.activity.myrecord.view.OverScrollView;
import com.telrevio.healthy.activity.myrecord.view.SpecialLabelView;
import com.telrevio.healthy.activity.myrecord.view.SpecialRadioView;
import com.telrevio.healthy.biz.TargetDataBiz.TargetFileBiz;
import com.telrevio.healthy.moldel.UserConfig;
import com.telrevio.healthy.voice.moldel.HealthMustQue;
import com.taglib.FlowLayout;

import java.util.ArrayList;
import java.util.List;

//有关“我的标签”的界面
public class MySpecialActivity extends BaseActivity implements SpecialContract.SpecialView {

    //定义有关的View变量
    private FlowLayout flowView5;
    private FlowLayout flowView6;

    private LinearLayout linAddView;
    private OverScrollView specialScrllow;
    private TextView send;//发送
    private SpecialContract.SpecialPresenter specialPresenter;
    private long uid;
    /**
     * Its order sets the index used for every view, for mSendQue and for the saved answers.
     */
    private List<TB_scheme_qustion> tbSchemeQuestions;//题目
    /**
     * Matched to questions by list position, not by question id; each numstring holds
     * underscore-separated fields, read as option flags for label questions and as a checked index
     * for single-choice ones.
     */
    private List<TB_scheme_answertwo> tbAnswer;//答案
    private List<SendHealthQue> mSendQue;//传给后台服务器的问卷
    private String[] questionAll;

    Handler handler;
    /**
     * Set true only in getData and cleared on the first accepted tap of send, so one activity
     * instance submits at most once.
     */
    private boolean isSend;//是否可以发了
    private LayoutInflater minflater;


    private int[] musAeard = new int[2];//计算出必须填写选项
    /**
     * Indexed by question position, so addText assumes no more than six questions; a larger index
     * throws into addView's catch, which stops building the rest.
     */
    private int[] counts = new int[6];//标记上面选了多少个

    /**
     * Written only by setMax, which never lowers it.
     */
    private int max = 0;//已作答问题的最大下标
    /**
     * Single-choice views in creation order; each keeps its question index through setType, which
     * setRadioSendQue uses to find the matching upload entry.
     */
    List<SpecialRadioView> mRadioView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.record_special);
        setTitleText(getString(R.string.record_label));
        handler = new Handler();
        setLeftBackTo();
        // getData must run before initView, because addView reads the question list and appends to
        // mSendQue, and the send listener uses the presenter.
        getData();
        initView();
    }


    private void initView() {
        mRadioView = new ArrayList<>();

        //加载问题答案、


        questionAll = getResources().getStringArray(R.array.voice_question);
        minflater = LayoutInflater.from(this);


        linAddView = (LinearLayout) findViewById(R.id.special_linlay);
        specialScrllow = (OverScrollView) findViewById(R.id.special_scrllow);
        send = (TextView) findViewById(R.id.special_send);
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // isSend is cleared before the upload and the label changes, so repeated taps do
                // nothing; an empty upload list, as when no questions loaded, also makes the tap
                // do nothing.
                if (isSend && !mSendQue.isEmpty()) {//可以发
                    isSend = false;
                    send.setText(getString(R.string.special_refer));
                    // Radio answers are not tracked while the user edits, so they are copied into
                    // mSendQue here, right before the list is handed to the presenter.
                    setRadioSendQue();
                    specialPresenter.updateGoal(mSendQue, uid, true);
                }
            }
        });
        addView();
    }

    private void getData() {
        isSend = true;
        specialPresenter = new MySpecialPresenter(this, this);
        uid = UserConfig.getInstance(this).getNewUID();
        tbSchemeQuestions = TargetFileBiz.getInstance().getQuestion();
        // The user id is read first because the saved answers are looked up for that user.
        tbAnswer = TargetFileBiz.getInstance().getAnswerList(uid);
        mSendQue = new ArrayList<>();
    }

    /**
     * 增加不同的View 变量
     */
    private void addView() {
        // Any exception while building, such as a non-numeric saved answer reaching
        // Integer.parseInt, is printed and stops the remaining questions; entries already appended
        // stay in mSendQue.
        try {
            int number = tbSchemeQuestions.size();

            for (int i = 0; i < number; i++) {
                SendHealthQue sendQue = new SendHealthQue();
                sendQue.setQuestionid(tbSchemeQuestions.get(i).getQuestionid());
                sendQue.setMultiType(tbSchemeQuestions.get(i).getMultitype());
                // Appending before the view is built keeps the mSendQue index equal to i, which
                // addText relies on by using size() - 1.
                mSendQue.add(sendQue);

                // Multitype "0" is a single choice shown as a radio group; any other value becomes
                // a multi-select label list. Options come from one string split on underscores, so
                // "A_B_C" gives three options.
                if ("0".equals(tbSchemeQuestions.get(i).getMultitype())) {//单选
                    String[] option = tbSchemeQuestions.get(i).getOption().split("_");
                    addRadioGroupView(i, tbSchemeQuestions.get(i).getQuestion(), option);
                } else {
                    String[] option = tbSchemeQuestions.get(i).getOption().split("_");
                    addText(option, i, tbSchemeQuestions.get(i).getQuestion());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }


    private boolean isCheckAll() {
        for (int i = 0; i < 5; i++) {
            if (i == 4) {
                if (musAeard[1] == 0 || (musAeard[1] == 2 && counts[i] <= 0)) {
                    return false;
                }
            } else if (counts[i] <= 0) {
                return false;
            }
        }
        return true;
    }


    /**
     * Each call marks the matching entry for sending, appends one HealthMustQue holding the view's
     * current answer and stores the chosen index; the isSend guard in the send handler lets this
     * run once.
     */
    private void setRadioSendQue() {
        for (int i = 0; i < mRadioView.size(); i++) {
            mSendQue.get(mRadioView.get(i).getType()).setIsSend(true);
            HealthMustQue mustQue = new HealthMustQue(mRadioView.get(i).getAnswer());
            mSendQue.get(mRadioView.get(i).getType()).addMustList(mustQue);
            mSendQue.get(mRadioView.get(i).getType()).setChose(mRadioView.get(i).getChose());
        }
    }


    private void addRadioGroupView(int type, String title, String[] message) {
        // Only the first underscore-separated field is used, as the index of the option to check.
        // A saved "2" checks option 2; "" (splitting "" still yields one empty field) and "-1"
        // leave the group unchecked; a non-numeric value makes parseInt throw into addView's
        // catch.
        String answer = getAnsNum(type);
        String[] numStr = answer.split("_");
        SpecialRadioView radioView = new SpecialRadioView(this);
        radioView.setTitleRadioView(title, message);
        radioView.setType(type);

        if (!"".equals(numStr[0]) && !"-1".equals(numStr[0])) {
            radioView.setRadioCheck(Integer.parseInt(numStr[0]));
        }
        mRadioView.add(radioView);
        linAddView.addView(mRadioView.get(mRadioView.size() - 1));
    }

    /**
     * 确认出最大的数字区间
     */
    private void setMax(int num) {
        // Because max only grows, it ends as the highest question index in which the user tapped
        // an option.
        if (max < num) {
            max = num;
        }
    }


    /**
     * 添加 特殊症状和慢性病
     *
     * @param str
     * @param type
     * @param asd
     */
    private void adddiesText(String[] str, int type, String[] asd) {
        SendHealthQue sendQue = new SendHealthQue();//发送的实体类
        sendQue.setQuestionid(type);
        mSendQue.add(sendQue);
        int listsize = mSendQue.size() - 1;
        counts[listsize] = 0;


        String anser = getAnsNum(type);

        String[] numStr = anser.split("_");


        int co = numStr.length;
        if ("".equals(anser)) {
            co = 0;
            addRadiBtn(true, false, listsize);
            mSendQue.get(listsize).setIsSend(true);
        } else if (!"-1".equals(anser)) {
            addRadiBtn(true, true, listsize);
        } else {
            co = 0;
            addRadiBtn(true, false, listsize);
        }


        String[] sdc = getResources().getStringArray(R.array.must_disease);

        for (int i = 0; i < 4; i++) {
            TextView child = new TextView(this);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            child.setPadding(0, 12, 10, 12);
            child.setLayoutParams(params);
            child.setText(asd[i]);
            child.setTextColor(0xff999999);
            child.setTextSize(17);
            flowView6.addView(child);
            for (int j = i * 3; j < i * 3 + 3; j++) {
                HealthMustQue mustQue = new HealthMustQue(sdc[j]);
                mSendQue.get(listsize).addMustList(mustQue);
                boolean isselect = false;
                if (co > 0 && j < co) {//这个是有答案的情况下
                    if ("1".equals(numStr[j])) {
                        isselect = true;
                        mSendQue.get(listsize).getMustList().get(j).setIsChose(true);
                        counts[listsize]++;
                    }
                    addTextView(sdc[j], type, isselect, listsize, j);
                } else {
                    addTextView(sdc[j], type, false, listsize, j);
                }

            }
        }

    }

    /**
     * yes no
     */
    private void addRadiBtn(boolean ishava, boolean isOk, int listsize) {
        View vs = minflater.inflate(R.layout.special_reqired_dies, null, false);
        flowView5.addView(vs);
        RadioGroup rap = (RadioGroup) vs.findViewById(R.id.special_die_radiogroup);
        RadioButton rap1 = (RadioButton) vs.findViewById(R.id.special_die_rb0);
        RadioButton rap2 = (RadioButton) vs.findViewById(R.id.special_die_rb1);
        int rad0 = rap1.getId();
        int rad1 = rap2.getId();
        rap.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int pos) {
                if (pos == rad0) {
                    if (mSendQue.get(listsize).getChose() != 0) {
                        setMax(listsize);
                        mSendQue.get(listsize).setIsSend(true);
                        setScrollEnd();
                    }
                    musAeard[1] = 2;

                    flowView6.setVisibility(View.VISIBLE);
                    setScrollEnd();
                } else if (pos == rad1) {
                    if (mSendQue.get(listsize).getChose() != 1) {
                        setMax(listsize);
                        mSendQue.get(listsize).setIsSend(true);
                    }
                    musAeard[1] = 1;
                    flowView6.setVisibility(View.GONE);
                }
            }
        });
        if (isOk) {
            mSendQue.get(listsize).setChose(0);
            rap1.setChecked(true);
        } else {
            mSendQue.get(listsize).setChose(1);
            rap2.setChecked(true);
        }

    }

    private void setScrollEnd() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                specialScrllow.fullScroll(View.FOCUS_DOWN);
            }
        });
    }


    /**
     * Returns the saved answer for the question at this position, or "" when there is no entry at
     * that position or its numstring is null; callers treat "" as unanswered.
     */
    private String getAnsNum(int type) {
        String answer = "";
        int size = tbAnswer.size();

        if (size > 0 && type < tbAnswer.size()) {
            if (tbAnswer.get(type).getNumstring() != null) {
                answer = tbAnswer.get(type).getNumstring();
            }

        }
        return answer;
    }


    /**
     * 添加问题到显示界面
     *
     * @param str
     * @param type
     */
    private void addText(String[] str, int type, String title) {
        SpecialLabelView labelView = new SpecialLabelView(this);
        linAddView.addView(labelView);
        labelView.setTitleView(title);
        String answer = getAnsNum(type);
        String[] numStr = answer.split("_");
        int cuns = numStr.length;
        // Splitting "" still gives one empty field, so the count is reset to 0 to mean no saved
        // flags.
        if ("".equals(answer)) {
            cuns = 0;

        }

        // This is the question's own entry, appended by addView just before this call; its
        // selected-label count restarts at zero.
        int listSize = mSendQue.size() - 1;
        counts[listSize] = 0;
        // Each option gets a HealthMustQue at the same index j as its label, so the tap handler
        // can flip flag j. For example, a saved "1_0_1" with four options selects options 0 and 2,
        // sets counts to 2, and leaves option 3 unselected because it has no saved flag.
        for (int j = 0; j < str.length; j++) {
            HealthMustQue mustQue = new HealthMustQue(str[j]);
            mSendQue.get(listSize).addMustList(mustQue);
            boolean isSelect = false;
            if (cuns > 0 && j < cuns) {//这个是有答案的情况下
                if ("1".equals(numStr[j])) {
                    isSelect = true;
                    counts[listSize]++;
                    mSendQue.get(listSize).getMustList().get(j).setIsChose(true);
                }
                labelView.addLabelView(str[j], j, isSelect);
            } else {
                labelView.addLabelView(str[j], j, false);
            }

            // Each label gets a handler bound to this question's entry and to option j.
            textOnClick(labelView.getOneLabel(j), listSize, j);
        }

    }


    /**
     * 增加到view 中 并且每个view赋值为TextView
     *
     * @param str
     * @param type
     * @param isSelect
     */
    private void addTextView(String str, final int type, boolean isSelect, final int listSize, final int where) {
        LinearlaySelectView child = new LinearlaySelectView(this);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 0, 5, 2);
        child.setLayoutParams(params);
        child.setText(str);
        textOnClick(child, listSize, where);
        child.setSelected(isSelect);
        if (type == 5) {
            flowView6.addView(child);
        }
    }

    /**
     * 为标签添加监听事件
     *
     * @param ds
     * @param listsize
     * @param where
     */
    private void textOnClick(final LinearlaySelectView ds, final int listsize, final int where) {
        // Any tap, including one that undoes an earlier tap, marks the question for sending and
        // raises max. The view's selected state, the option's chosen flag and counts are flipped
        // together so they stay in step; tapping a selected label clears its flag and lowers
        // counts by one.
        ds.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setMax(listsize);
                mSendQue.get(listsize).setIsSend(true);//只要动了就发送了啊

                if (ds.isSelected()) {
                    mSendQue.get(listsize).getMustList().get(where).setIsChose(false);
                    ds.setSelected(false);
                    counts[listsize]--;

                } else {
                    mSendQue.get(listsize).getMustList().get(where).setIsChose(true);
                    ds.setSelected(true);
                    counts[listsize]++;
                }
            }
        });

    }

    @Override
    public void updateOkBack() {
        // Returns result code 1 to the calling screen and closes this one.
        setResult(1);
        finish();
    }
}
