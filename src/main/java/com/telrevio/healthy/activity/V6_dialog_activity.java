package com.telrevio.healthy.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.telrevio.healthy.R;

/**
 * Dialog of the device settings' "V6 direction" row: shows how a V6 band is worn (which way its
 * screen faces) and closes on its button.
 */
public class V6_dialog_activity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_v6_dialog);
        findViewById(R.id.v6_dialog_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
