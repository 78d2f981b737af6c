package com.telrevio.healthy.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.telrevio.healthy.R;
import com.telrevio.healthy.activity.common.BaseActivity;
import com.telrevio.healthy.zg.ZGBaseUtils;

/**
 * Picks a vibration mode. Takes the extras of ShakeSettingActivity (id of the row that asked,
 * type of alert, position = the current mode value, shake_num) and returns RESULT_OK with the
 * same id and type, position = the chosen mode value and position_name = its name. Mode values
 * come from shake_mode (shake_mode_zg on a ZG band), paired by index with shake_mode_name.
 */
public class ShakeModeActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shake_mode);
        setTitleText(R.string.shake_mode_title);
        setLeftBackTo();

        final Intent request = getIntent();
        final String[] names = getResources().getStringArray(R.array.shake_mode_name);
        final int[] modes = getResources().getIntArray(ZGBaseUtils.isZG() ? R.array.shake_mode_zg : R.array.shake_mode);
        ListView list = (ListView) findViewById(R.id.shake_mode_list);
        list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_single_choice, names));
        int current = request.getIntExtra("position", 0);
        for (int i = 0; i < names.length; i++) {
            if (modes[i] == current) {
                list.setItemChecked(i, true);
            }
        }
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent data = new Intent();
                data.putExtra("id", request.getIntExtra("id", -1));
                data.putExtra("type", request.getIntExtra("type", -1));
                data.putExtra("position", modes[position]);
                data.putExtra("position_name", names[position]);
                setResult(RESULT_OK, data);
                finish();
            }
        });
    }
}
