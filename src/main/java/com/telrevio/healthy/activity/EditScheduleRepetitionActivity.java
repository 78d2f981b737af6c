/*
 * Lets the user pick which of seven day rows an item repeats on, kept as a 7-bit mask in weekByte,
 * and returns that mask to the caller. onCreate reads the incoming byte, then binds the layout and
 * syncs the views. Day-row clicks flip one bit, while preset clicks (no repeat, every day, work
 * day, weekend) replace the whole mask. Both paths end in selectDay, which rewrites weekByte and
 * each row's selected state. Saving puts a summary string and the mask into the result, with 0x80
 * set when any day is chosen, and finishes.
 */
package com.telrevio.healthy.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telrevio.healthy.R;
import com.telrevio.healthy.activity.common.BaseActivity;
import com.telrevio.healthy.util.ScheduleUtil;
import com.telrevio.healthy.view.AnimateCheckBox;

/**
 * 重复设置
 */
public class EditScheduleRepetitionActivity extends BaseActivity {


    /**
     * Extra key for the incoming mask; a missing extra reads as 0, meaning no repeat days.
     */
    public static final String Intent_Type_Week = "week";
    @BindView(R.id.textRepeat)
    TextView textRepeat;
    @BindView(R.id.textSun)
    TextView textSun;
    @BindView(R.id.textMon)
    TextView textMon;
    @BindView(R.id.textTue)
    TextView textTue;
    @BindView(R.id.textWes)
    TextView textWes;
    @BindView(R.id.textThir)
    TextView textThir;
    @BindView(R.id.textFir)
    TextView textFir;
    @BindView(R.id.textSat)
    TextView textSat;
    @BindView(R.id.btnAlarmSave)
    Button btnSave;
    @BindView(R.id.iv_repeat)
    View mIvRepeat;
    @BindView(R.id.iv_repeat_7)
    View mIvRepeat7;
    @BindView(R.id.iv_repeat_1)
    View mIvRepeat1;
    @BindView(R.id.iv_repeat_2)
    View mIvRepeat2;
    @BindView(R.id.iv_repeat_3)
    View mIvRepeat3;
    @BindView(R.id.iv_repeat_4)
    View mIvRepeat4;
    @BindView(R.id.iv_repeat_5)
    View mIvRepeat5;
    @BindView(R.id.iv_repeat_6)
    View mIvRepeat6;

    @BindView(R.id.checkAlarmRepeat)
    AnimateCheckBox checkRepeat;
    @BindView(R.id.checkAlarmSun)
    AnimateCheckBox checkSun;
    @BindView(R.id.checkAlarmMon)
    AnimateCheckBox checkMon;
    @BindView(R.id.checkAlarmTue)
    AnimateCheckBox checkTue;
    @BindView(R.id.checkAlarmWes)
    AnimateCheckBox checkWes;
    @BindView(R.id.checkAlarmThu)
    AnimateCheckBox checkThu;
    @BindView(R.id.checkAlarmFri)
    AnimateCheckBox checkFri;
    @BindView(R.id.checkAlarmSat)
    AnimateCheckBox checkSat;

    @BindView(R.id.tv_no_repeat)
    TextView mTvNoRepeat;
    @BindView(R.id.tv_every_day)
    TextView mTvEveryDay;
    @BindView(R.id.tv_work_day)
    TextView mTvWorkDay;
    @BindView(R.id.tv_weekend)
    TextView mTvWeekend;
    @BindView(R.id.ll_repeat_type)
    LinearLayout mLlRepeatType;
    @BindView(R.id.relative)
    RelativeLayout mRelative;
    @BindView(R.id.relative7)
    RelativeLayout mRelative7;
    @BindView(R.id.relative1)
    RelativeLayout mRelative1;
    @BindView(R.id.relative2)
    RelativeLayout mRelative2;
    @BindView(R.id.relative3)
    RelativeLayout mRelative3;
    @BindView(R.id.relative4)
    RelativeLayout mRelative4;
    @BindView(R.id.relative5)
    RelativeLayout mRelative5;
    @BindView(R.id.relative6)
    RelativeLayout mRelative6;
    /**
     * One bit per day row: relative1=0x40, relative2=0x20, relative3=0x10, relative4=0x08,
     * relative5=0x04, relative6=0x02, relative7=0x01; 0x80 is set only on the byte handed back by
     * saveWeekRepeat.
     */
    private byte weekByte = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // init must run first so that refreshWeekState in initView sees the passed-in mask rather
        // than 0.
        init();
        initView();
    }

    private void init() {
        weekByte = getIntent().getByteExtra(Intent_Type_Week, (byte) 0);
    }

    private void initView() {
        setContentView(R.layout.activity_edit_schedule_repetition);
        // Binding has to follow setContentView, since the required views are looked up in the
        // inflated layout and a missing one fails the bind.
        ButterKnife.bind(this);

        setTitleText(R.string.activity_weekrepeat_title);
        setLeftBackTo();
        refreshWeekState();

    }

    @OnClick(R.id.btnAlarmSave)
    public void saveWeekRepeat(View view) {
        Intent intent = new Intent();
        // The summary text is built from the mask before 0x80 is added below.
        intent.putExtra("weekrepeatstr", ScheduleUtil.getStringAlarmWeek(weekByte));
        // An empty mask stays 0; otherwise the top bit is set, e.g. 0x7c becomes 0xfc (-4 as a
        // signed byte).
        if (weekByte != (byte) 0) {
            weekByte = (byte) (weekByte | 0x80);
        }
        intent.putExtra("weekrepeatbty", weekByte);
        setResult(EditScheduleActivity.SCHEDULE_EDIT_RESULT_ALARM_WEEKREPEAT, intent);
        finish();
    }

    /**
     * The row's selected flag is flipped first and then decides whether its bit is set or cleared,
     * so the flag and the mask move together; e.g. with weekByte 0x7c, tapping relative6 sets 0x02
     * and gives 0x7e.
     */
    @OnClick({R.id.relative7, R.id.relative1, R.id.relative2, R.id.relative3, R.id.relative4, R.id.relative5, R.id.relative6})
    public void onViewClicked(View headItem) {
        headItem.setSelected(!headItem.isSelected());
        int day = 0x00;
        switch (headItem.getId()) {
            case R.id.relative7:
                day = 0x01;
                break;
            case R.id.relative1:
                day = 0x40;
                break;
            case R.id.relative2:
                day = 0x20;
                break;
            case R.id.relative3:
                day = 0x10;
                break;
            case R.id.relative4:
                day = 0x08;
                break;
            case R.id.relative5:
                day = 0x04;
                break;
            case R.id.relative6:
                day = 0x02;

                break;
        }
        if (headItem.isSelected()) {
            weekByte |= day;
        } else {
            weekByte &= ~day;
        }

        // refreshWeekState may light a preset label for the new mask; with 0x7e none matches, so
        // the rows are just resynced from weekByte.
        refreshWeekState();

    }

    // 刷新一次状态
    private void refreshWeekState() {
        // Strips the 0x80 flag a saved byte may carry, so an incoming 0xfc is treated as 0x7c and
        // matches the work day preset (relative1 to relative5).
        weekByte &= 0x7f;
        if (weekByte == 0x7f) {
            selectView(mTvEveryDay);
        } else if (weekByte == 0x7c) {
            selectView(mTvWorkDay);
        } else if (weekByte == 0x03) {
            selectView(mTvWeekend);
        } else if (weekByte == 0) {
            selectView(mTvNoRepeat);
        } else {
            // Any other mask leaves every preset label unselected and keeps the rows as the mask
            // says.
            selectView(null);
        }

    }

    /**
     * A preset replaces the whole mask, whatever days were chosen before.
     */
    @OnClick({R.id.tv_no_repeat, R.id.tv_every_day, R.id.tv_work_day, R.id.tv_weekend})
    public void onViewClicked2(View view) {
        selectView(view);

    }

    /**
     * Clears every child of the preset row, then either keeps the current mask (null) or marks the
     * given label and loads its fixed mask.
     */
    private void selectView(View view) {
        setAllNoSelected();
        if (view == null) {
            selectDay(weekByte);
            return;
        }
        view.setSelected(true);
        switch (view.getId()) {
            case R.id.tv_no_repeat:
                selectDay((byte) 0);
                break;
            case R.id.tv_every_day:
                selectDay((byte) 0x7f);
                break;
            case R.id.tv_work_day:
                selectDay((byte) 0x7c);
                break;
            case R.id.tv_weekend:
                selectDay((byte) 0x03);
                break;

        }
    }

    /**
     * The one place that writes both weekByte and the seven rows' selected flags; each row is
     * selected when its bit is non-zero, and 0x80 is not read.
     */
    private void selectDay(byte day) {
        weekByte = day;
        mRelative1.setSelected((day & 0x40) > 0);
        mRelative2.setSelected((day & 0x20) > 0);
        mRelative3.setSelected((day & 0x10) > 0);
        mRelative4.setSelected((day & 0x08) > 0);
        mRelative5.setSelected((day & 0x04) > 0);
        mRelative6.setSelected((day & 0x02) > 0);
        mRelative7.setSelected((day & 0x01) > 0);
    }

    private void setAllNoSelected() {
        int childCount = mLlRepeatType.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = mLlRepeatType.getChildAt(i);
            childAt.setSelected(false);
        }

    }


}
