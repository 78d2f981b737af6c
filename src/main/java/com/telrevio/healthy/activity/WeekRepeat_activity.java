/*
 * Lets the user choose which days of the week an alarm repeats on and returns the choice to the
 * caller with result code 20. Each checkbox change sets or clears one bit of bt through
 * onCheckedChanged. Separately, saveWeekRepeat builds a readable label from the checkbox states.
 * Both go into the result Intent, as "week" and "weekByte". The saved label from UserConfig is
 * used to restore the checkboxes when the screen opens.
 */
package com.telrevio.healthy.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.telrevio.healthy.R;
import com.telrevio.healthy.activity.common.BaseActivity;
import com.telrevio.healthy.util.LogUtil;
import com.telrevio.healthy.view.AnimateCheckBox;

public class WeekRepeat_activity extends BaseActivity implements AnimateCheckBox.OnCheckedChangeListener {
    @BindView(R.id.repeat_mon)
    AnimateCheckBox mon;
    @BindView(R.id.repeat_tue)
    AnimateCheckBox tue;
    @BindView(R.id.repeat_wes)
    AnimateCheckBox wes;
    @BindView(R.id.repeat_thir)
    AnimateCheckBox thur;
    @BindView(R.id.repeat_fir)
    AnimateCheckBox fir;
    @BindView(R.id.repeat_sat)
    AnimateCheckBox sat;
    @BindView(R.id.repeat_sun)
    AnimateCheckBox sun;
    @BindView(R.id.ok_btn)
    Button btnok;
    /**
     * Day bits: mon 0x40, tue 0x20, wes 0x10, thur 0x08, fir 0x04, sat 0x02, sun 0x01. The 0x80
     * bit starts set and no handler clears it. As a Java byte, the starting value is -128.
     */
    private byte bt = (byte) 0x80;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_week_repeat);
        setTitleText(R.string.activity_weekrepeat_title);
        setLeftBackTo();
        // initView attaches the listeners before initData restores the saved days, so if
        // setChecked reports changes, the restored days also reach bt.
        initView();
        initData();
    }

    private void initData() {
        String strWeekrepeat = getUserConfig().getStrWeekrepeat();
        // With no saved label every box stays unchecked and bt keeps only 0x80.
        if (TextUtils.isEmpty(strWeekrepeat)) {
            return;
        }
        // Each label found anywhere in the saved text checks its box, so the order and spacing of
        // the labels do not matter.
        if (strWeekrepeat.contains(getString(R.string.activity_weekrepeat_sun))) {
            sun.setChecked(true);
        }
        if (strWeekrepeat.contains(getString(R.string.activity_weekrepeat_mon))) {
            mon.setChecked(true);
        }
        if (strWeekrepeat.contains(getString(R.string.activity_weekrepeat_tue))) {
            tue.setChecked(true);
        }
        if (strWeekrepeat.contains(getString(R.string.activity_weekrepeat_wes))) {
            wes.setChecked(true);
        }
        if (strWeekrepeat.contains(getString(R.string.activity_weekrepeat_thir))) {
            thur.setChecked(true);
        }
        if (strWeekrepeat.contains(getString(R.string.activity_weekrepeat_fir))) {
            fir.setChecked(true);
        }
        // The working-day label, which saveWeekRepeat writes instead of five separate weekday
        // labels, checks mon through fir together.
        if (strWeekrepeat.contains(getString(R.string.activity_weekrepeat_working_day))) {
            mon.setChecked(true);
            tue.setChecked(true);
            wes.setChecked(true);
            thur.setChecked(true);
            fir.setChecked(true);
        }
        if (strWeekrepeat.contains(getString(R.string.activity_weekrepeat_sat))) {
            sat.setChecked(true);
        }
    }

    private void initView() {
        mon.setOnCheckedChangeListener(this);
        tue.setOnCheckedChangeListener(this);
        wes.setOnCheckedChangeListener(this);
        thur.setOnCheckedChangeListener(this);
        fir.setOnCheckedChangeListener(this);
        sat.setOnCheckedChangeListener(this);
        sun.setOnCheckedChangeListener(this);
    }

    @OnClick(R.id.ok_btn)
    public void saveWeekRepeat(View view) {
        // flag counts the checked boxes from mon to fir. A value of 5 means all five are checked
        // and switches the label to the working-day form.
        int flag = 0;
        Intent intent = new Intent();
        // sb_satsund collects the sun label, then the weekday part, then sat. sb holds only the
        // weekday labels.
        StringBuilder sb_satsund = new StringBuilder();
        if (sun.isChecked()) {
            sb_satsund.append(getString(R.string.activity_weekrepeat_sun)).append(" ");
        }
        StringBuilder sb = new StringBuilder();
        if (mon.isChecked()) {
            sb.append(getString(R.string.activity_weekrepeat_mon)).append(" ");
            flag++;
        }
        if (tue.isChecked()) {
            sb.append(getString(R.string.activity_weekrepeat_tue)).append(" ");
            flag++;
        }
        if (wes.isChecked()) {
            sb.append(getString(R.string.activity_weekrepeat_wes)).append(" ");
            flag++;
        }
        if (thur.isChecked()) {
            sb.append(getString(R.string.activity_weekrepeat_thir)).append(" ");
            flag++;
        }
        if (fir.isChecked()) {
            sb.append(getString(R.string.activity_weekrepeat_fir)).append(" ");
            flag++;
        }
        // When all five weekdays are checked, their labels are replaced by the working-day label
        // alone. Otherwise the weekday labels are appended after sun right away.
        if (flag == 5) {
            sb.delete(0, sb.length());
            sb.append(getString(R.string.activity_weekrepeat_working_day)).append(" ");
        } else {
            sb_satsund.append(sb);
        }
        if (sat.isChecked()) {
            sb_satsund.append(getString(R.string.activity_weekrepeat_sat)).append(" ");
        }
        // In the working-day case that label goes in front. With every box checked, the text is
        // the working-day, sun and sat labels in that order, each followed by a space. With only
        // sun, mon and sat checked, it is sun, mon, sat. With nothing checked, it is empty.
        if (flag == 5) {
            sb_satsund = sb.append(sb_satsund);
        }
        intent.putExtra("week", sb_satsund.toString());
        // weekByte is taken from bt as the change events left it; it is not recomputed from the
        // boxes here.
        intent.putExtra("weekByte", bt);
        LogUtil.i("bt=" + bt);
        WeekRepeat_activity.this.setResult(20, intent);
        finish();
    }

    @Override
    public void onCheckedChanged(View currentView, boolean isChecked) {
        // Checking a box ORs in its day bit. Unchecking ANDs with the bit's complement, and the
        // compound assignment narrows the result back to a byte. Example: from 0x80, checking mon
        // and sun gives 0xC1 (logged as -63), and then unchecking sun gives 0xC0 (-64).
        if (isChecked) {
            if (currentView.getId() == R.id.repeat_sun) {
                bt |= 0x01;
            }
            if (currentView.getId() == R.id.repeat_mon) {
                bt |= 0x40;
            }
            if (currentView.getId() == R.id.repeat_tue) {
                bt |= 0x20;
            }
            if (currentView.getId() == R.id.repeat_wes) {
                bt |= 0x10;
            }
            if (currentView.getId() == R.id.repeat_thir) {
                bt |= 0x08;
            }
            if (currentView.getId() == R.id.repeat_fir) {
                bt |= 0x04;
            }
            if (currentView.getId() == R.id.repeat_sat) {
                bt |= 0x02;
            }
        } else {
            if (currentView.getId() == R.id.repeat_sun) {
                bt &= 0xfe;
            }
            if (currentView.getId() == R.id.repeat_mon) {
                bt &= 0xbf;
            }
            if (currentView.getId() == R.id.repeat_tue) {
                bt &= 0xdf;
            }
            if (currentView.getId() == R.id.repeat_wes) {
                bt &= 0xef;
            }
            if (currentView.getId() == R.id.repeat_thir) {
                bt &= 0xf7;
            }
            if (currentView.getId() == R.id.repeat_fir) {
                bt &= 0xfb;
            }
            if (currentView.getId() == R.id.repeat_sat) {
                bt &= 0xfd;
            }
        }
    }
}
