/*
 * Shows a dialog with year, month and day wheels and writes each pick straight into the DateUtil
 * the caller passed in. The constructor fills the year and month wheels from that date, then fills
 * the days. Year and month listeners update the date and refill the day wheel, because the month
 * length depends on both. The day listener only sets the day.
 */
package com.pelmenex.my_module.dialog;

import android.app.Dialog;
import android.content.Context;

import com.bigkoo.pickerview.lib.WheelView;
import com.pelmenex.lib_common.date.DateUtil;
import com.pelmenex.my_module.databinding.MyModuleViewBirthdayDialogBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks a birthday on three wheels (year from 1900 to this year, month, day). It edits the
 * caller's DateUtil in place, which the caller reads when the dialog closes.
 */
public class BirthdayDialogV2 extends Dialog {
    /**
     * Year wheel index 0 is 1900, so index equals year minus 1900; for example, 1990 sits at index
     * 90.
     */
    private static final int FIRST_YEAR = 1900;
    private final DateUtil date;
    private final MyModuleViewBirthdayDialogBinding binding;

    public BirthdayDialogV2(Context context, DateUtil date) {
        super(context);
        this.date = date;
        binding = MyModuleViewBirthdayDialogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The wheel's last year is read once, when the dialog is built, from a fresh DateUtil.
        int thisYear = new DateUtil().getYear();
        binding.wheelViewYear.setItems(numbers(FIRST_YEAR, thisYear));
        // Expects the given date's year to be between 1900 and that last year, so that the index
        // falls on the wheel.
        binding.wheelViewYear.setCurrentItem(date.getYear() - FIRST_YEAR);
        binding.wheelViewMonth.setItems(numbers(1, 12));
        binding.wheelViewMonth.setCurrentItem(date.getMonth() - 1);
        // Must run after the year and month are set, since the day count is computed from them.
        fillDays();
        binding.wheelViewYear.setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                BirthdayDialogV2.this.date.setYear(FIRST_YEAR + index);
                // A year change can change February's length, e.g. a picked 29 February turns into
                // 28 after moving to 2023.
                fillDays();
            }
        });
        binding.wheelViewMonth.setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                BirthdayDialogV2.this.date.setMonth(index + 1);
                fillDays();
            }
        });
        binding.wheelViewDay.setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                BirthdayDialogV2.this.date.setDay(index + 1);
            }
        });
    }

    /** The days of the picked month; a day past its end moves back to the last one. */
    private void fillDays() {
        // Counts the days of the picked month using its first day, so the current day value cannot
        // affect the count.
        int days = new DateUtil(date.getYear(), date.getMonth(), 1).getDaysOfThisMonth();
        if (date.getDay() > days) {
            // Clamps an overflowing day, e.g. 31 in March turns into 30 after switching to April,
            // so the index below stays on the wheel.
            date.setDay(days);
        }
        binding.wheelViewDay.setItems(numbers(1, days));
        binding.wheelViewDay.setCurrentItem(date.getDay() - 1);
    }

    /**
     * Both ends are inclusive: numbers(1, 12) gives the twelve strings "1" to "12". The list is
     * empty when from is greater than to.
     */
    private static List<String> numbers(int from, int to) {
        List<String> list = new ArrayList<>();
        for (int i = from; i <= to; i++) {
            list.add(String.valueOf(i));
        }
        return list;
    }
}
