/*
 * Settings screen for map options: it inflates its layout, enables back navigation, sets the
 * title, and attaches a change listener to each of two CheckPrefView toggles.
 */
package com.telrevio.healthy.activity;

import android.content.Context;
import android.os.Bundle;
import android.widget.CompoundButton;

import com.telrevio.healthy.R;
import com.telrevio.healthy.activity.common.BaseActivity;
import com.telrevio.healthy.view.CheckPrefView;

public class MapSetActivity extends BaseActivity {

    private Context mContext;
    private CheckPrefView speech;
    private CheckPrefView stop;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map_set);

        mContext = this;

        setLeftBackTo();

        speech = (CheckPrefView) findViewById(R.id.map_set_speech);
        stop = (CheckPrefView) findViewById(R.id.map_set_stop);

        // The listener fields are initialised when the object is built, before onCreate runs, so
        // they are non-null here.
        speech.setOnCheckedChangeListener(speechChangeListener);
        stop.setOnCheckedChangeListener(stopChangeListener);


        setTitleText(R.string.action_settings);
    }




    /**
     * Handler for the speech toggle; its body runs no code, so this class takes no action when the
     * toggle changes.
     */
    private CompoundButton.OnCheckedChangeListener speechChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        }
    };

    /**
     * Handler for the stop toggle; like the speech one, its body runs no code on a change.
     */
    private CompoundButton.OnCheckedChangeListener stopChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        }
    };
}
