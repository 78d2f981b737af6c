/*
 * Lists the signed-in user's stored sleep days from the TB_v2_sleep_data table as text rows,
 * newest day first. LitePal's DataSupport query filters on the email column, each record becomes
 * one formatted string, and a simple ArrayAdapter shows them. An empty result gives one
 * placeholder row.
 */
package com.telrevio.healthy.activity;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.telrevio.healthy.R;
import com.telrevio.healthy.SQLiteTable.TB_v2_sleep_data;
import com.telrevio.healthy.activity.common.BaseActivity;
import com.telrevio.healthy.moldel.UserConfig;

import org.litepal.crud.DataSupport;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's past sleep days (the day totals that NewSleepActivity keeps), newest first: deep and light sleep.
 */
public class NewSleepHistoryActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sleep_history);
		setTitleText(R.string.sleep_history);
		setLeftBackTo();
		// The user name is compared with the email column. String.valueOf turns a null name into
		// the text "null" rather than failing.
		List<TB_v2_sleep_data> days = DataSupport.where("email = ?", String.valueOf(UserConfig.getInstance(this).getUserName()))
				.order("year desc, month desc, day desc").find(TB_v2_sleep_data.class);
		List<String> rows = new ArrayList<String>();
		for (TB_v2_sleep_data day : days) {
			// Each duration is split by /60 and %60 into two numbers for the row text; for
			// example, 135 gives 2 and 15.
			rows.add(getString(R.string.sleep_history_row, day.getYear(), day.getMonth(), day.getDay(),
					day.getDeepSleepTime() / 60, day.getDeepSleepTime() % 60,
					day.getLightSleepTime() / 60, day.getLightSleepTime() % 60));
		}
		// The placeholder keeps the list from showing blank when the user has no stored days.
		if (rows.isEmpty()) {
			rows.add(getString(R.string.sleep_history_none));
		}
		((ListView) findViewById(R.id.sleep_history_list)).setAdapter(
				new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, rows));
	}
}
