/*
 * Each test builds one shared dialog or widget on a fresh plain Activity, under a plain
 * Application instead of the app's own. It hangs a listener on it that records what is reported,
 * drives its buttons or setters, and checks the recorded values against the forms the settings
 * screens expect: booleans for confirm, one-based positions, HH:mm texts, a date string, and a row
 * and button index.
 */
package com.telrevio.healthy.widgets;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.telrevio.healthy.R;
import com.telrevio.healthy.widgets.dialog.ConfirmDialog;
import com.telrevio.healthy.widgets.dialog.DatetimeDialog;
import com.telrevio.healthy.widgets.dialog.DatetimePickerView;
import com.telrevio.healthy.widgets.dialog.SedentaryDialog;
import com.telrevio.healthy.widgets.dialog.ShakeNumDialog;
import com.telrevio.healthy.widgets.iosStyle.SwipeMenu;
import com.telrevio.healthy.widgets.iosStyle.SwipeMenuCreator;
import com.telrevio.healthy.widgets.iosStyle.SwipeMenuItem;
import com.telrevio.healthy.widgets.iosStyle.SwipeMenuListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The rules that the settings screens rest on: what the shared dialogs report for their buttons
 * and pickers, in the forms the screens parse.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DialogAndPickerTest {

    private Activity activity;

    @Before
    public void setUp() {
        // A new activity before each test, so no test sees another's dialogs or content view.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void confirmDialogReportsWhichButtonClosedIt() {
        final List<Boolean> results = new ArrayList<Boolean>();
        ConfirmDialog dialog = new ConfirmDialog(activity);
        dialog.setOnConfirmListener(new ConfirmDialog.OnConfirmListener() {
            @Override
            public void OnConfirm(boolean ok) {
                results.add(ok);
            }
        });
        dialog.show();
        dialog.findViewById(R.id.update_pop_ok).performClick();
        // Ok also dismisses the dialog, so it is shown again before cancel.
        assertFalse(dialog.isShowing());
        dialog.show();
        dialog.findViewById(R.id.update_pop_cancel).performClick();
        // Results come in click order: true for ok, false for cancel.
        assertEquals(Arrays.asList(true, false), results);
    }

    @Test
    public void shakeCountPositionsAreOneBasedFromTheMinimum() {
        final int[] reported = {0};
        // The bright-screen setting keeps seconds 5..60 and passes position = seconds - 4.
        ShakeNumDialog dialog = new ShakeNumDialog(activity, 5, 60);
        dialog.setOnConfirmListener(new ShakeNumDialog.OnConfirmListener() {
            @Override
            public void onConfirm(int num) {
                reported[0] = num;
            }
        });
        // Position 1 is the minimum of 5 s, so position 6 stands for 10 s.
        dialog.setCurrPosition(6);
        dialog.show();
        dialog.findViewById(R.id.ok_btn).performClick();
        assertEquals(6, reported[0]);
        assertEquals(10, reported[0] + 4);
    }

    @Test
    public void sedentaryDialogReportsHourTextsTheScreensParse() {
        final String[] range = new String[2];
        SedentaryDialog dialog = new SedentaryDialog(activity);
        // Hour 9 as start and 24 as end.
        dialog.setStartSelection(9);
        dialog.setEndSelection(24);
        dialog.setOnSedentaryConfirmListener(new SedentaryDialog.OnSedentaryConfirmListener() {
            @Override
            public void OnConfirm(String start, String end) {
                range[0] = start;
                range[1] = end;
            }
        });
        dialog.show();
        dialog.findViewById(R.id.ok_btn_sedentary).performClick();
        // The start hour comes back zero-padded as HH:mm.
        assertEquals("09:00", range[0]);
        // Only the hour part of the end text is checked: its first two characters must parse to
        // 24.
        assertEquals(24, Integer.parseInt(range[1].substring(0, 2)));
    }

    @Test
    public void datetimeDialogFormatsAndReadsBackItsText() {
        final String[] text = new String[1];
        Calendar c = Calendar.getInstance();
        // 8:05 on 7 March 2020; the DATE dialog's text is replaced below, while the TIME dialog
        // reports this hour and minute.
        c.set(2020, Calendar.MARCH, 7, 8, 5);
        DatetimeDialog date = new DatetimeDialog(activity, c.getTime(), DatetimePickerView.Type.DATE);
        DatetimeDialog.OnConfirmListener listener = new DatetimeDialog.OnConfirmListener() {
            @Override
            public void OnConfirm(java.util.Date d, String dateFormat) {
                text[0] = dateFormat;
            }
        };
        date.setOnConfirmListener(listener);
        date.show();
        // setTypeWhere after show sets the text that confirm reports, here 1993-01-31, whatever
        // date the dialog was built with.
        date.setTypeWhere("1993-01-31");
        date.findViewById(R.id.ok_btn).performClick();
        assertEquals("1993-01-31", text[0]);

        DatetimeDialog time = new DatetimeDialog(activity, c.getTime(), DatetimePickerView.Type.TIME);
        // The same listener overwrites text[0], so the next assertion sees only the time dialog's
        // report.
        time.setOnConfirmListener(listener);
        time.show();
        time.findViewById(R.id.ok_btn).performClick();
        // Hour 8 and minute 5 come back zero-padded as 08:05.
        assertEquals("08:05", text[0]);
    }

    @Test
    public void switchCallsBackOnlyWhenAskedTo() {
        final List<Boolean> states = new ArrayList<Boolean>();
        ShSwitchView sw = new ShSwitchView(activity);
        sw.setOnSwitchStateChangeListener(new ShSwitchView.OnSwitchStateChangeListener() {
            @Override
            public void onSwitchStateChange(boolean isOn) {
                states.add(isOn);
            }
        });
        // setOnNoCallBack(true) turns the switch on without a callback, since the final list holds
        // no true.
        sw.setOnNoCallBack(true);
        assertTrue(sw.isOn());
        sw.performClick();
        sw.setOn(false);
        // Of the click and setOn(false), exactly one callback reaches the listener, and it reports
        // false.
        assertEquals(Arrays.asList(false), states);
    }

    @Test
    public void swipeMenuReportsRowAndButton() {
        final int[] clicked = {-1, -1};
        SwipeMenuListView list = new SwipeMenuListView(activity);
        list.setMenuCreator(new SwipeMenuCreator() {
            @Override
            public void create(SwipeMenu menu) {
                // Every row gets two menu items, each 90 wide.
                for (int i = 0; i < 2; i++) {
                    SwipeMenuItem item = new SwipeMenuItem(activity);
                    item.setWidth(90);
                    menu.addMenuItem(item);
                }
            }
        });
        list.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public void onMenuItemClick(int position, SwipeMenu menu, int index) {
                clicked[0] = position;
                clicked[1] = index;
            }
        });
        list.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, Arrays.asList("a", "b", "c")));
        // Setting the list as content and idling the main looper lays out its rows, so getChildAt
        // finds them.
        activity.setContentView(list);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The third row; its child 1 is the menu view, whose child 1 is the second item.
        android.view.ViewGroup row = (android.view.ViewGroup) list.getChildAt(2);
        android.view.ViewGroup menu = (android.view.ViewGroup) row.getChildAt(1);
        menu.getChildAt(1).performClick();
        // The listener gets the row position 2 and the item index 1.
        assertEquals(2, clicked[0]);
        assertEquals(1, clicked[1]);
        // The row's content, child 0, stays visible after the click.
        assertEquals(View.VISIBLE, row.getChildAt(0).getVisibility());
    }
}
