/*
 * Empties the TB_AddRecord table and opens the type screen, which writes five records for the
 * current uid. The test unchecks the second row and confirms. The records are then read back
 * through ChangeTypeRecordBiz, and only the sleep type may be off.
 */
package com.telrevio.healthy.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;

import com.telrevio.healthy.R;
import com.telrevio.healthy.SQLiteTable.TB_AddRecord;
import com.telrevio.healthy.biz.RecordBiz.ChangeTypeRecordBiz;
import com.telrevio.healthy.moldel.UserConfig;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.crud.DataSupport;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The old home tab's record types: a user with no choice stored gets all five types on; one
 * switched off and confirmed stays off for that user, and the home tab is told (result 70).
 */
@RunWith(RobolectricTestRunner.class)
public class SelectSuportActivityTest {

    @Test
    public void aTypeSwitchedOffIsKept() {
        // With the table empty, the screen has to write its defaults, and the count of five checks
        // exactly that.
        DataSupport.deleteAll(TB_AddRecord.class);
        String uid = UserConfig.getInstance(RuntimeEnvironment.getApplication()).getNewUID() + "";
        SelectSuportActivity activity = Robolectric.buildActivity(SelectSuportActivity.class).setup().get();
        assertEquals(5, ChangeTypeRecordBiz.getInstance().queryAllRecord(uid).size());

        ListView types = (ListView) activity.findViewById(R.id.select_surport_type);
        // A ListView has no child rows until it is measured and laid out; an exact 480x800 is room
        // enough for the rows.
        types.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        types.layout(0, 0, 480, 800);
        // The row at index 1 is taken as sleep, which the next assert confirms against the string.
        CheckBox sleep = (CheckBox) types.getChildAt(1).findViewById(R.id.suport_type_cb);
        assertEquals(activity.getString(R.string.select_sleep), sleep.getText().toString());
        sleep.performClick();
        activity.findViewById(R.id.ok_btn).performClick();

        assertEquals(70, shadowOf(activity).getResultCode());
        List<TB_AddRecord> records = ChangeTypeRecordBiz.getInstance().queryAllRecord(uid);
        // Switching a type off updates its record, so the count stays at five rather than growing.
        assertEquals(5, records.size());
        for (TB_AddRecord record : records) {
            if (record.getRecord().equals(activity.getString(R.string.select_sleep))) {
                assertFalse(record.isFlag());
            } else {
                // The record's name is the failure message, so a type switched by mistake is named
                // in the failure.
                assertTrue(record.getRecord(), record.isFlag());
            }
        }
    }
}
