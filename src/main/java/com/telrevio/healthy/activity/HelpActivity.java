/*
 * Shows a help screen with three rows. One opens the hardware update activity through UI, and the
 * other two open HelpWebActivity with a "model" extra that selects the page. onResume and onPause
 * report this page to the analytics agent under the fixed TAG.
 */
package com.telrevio.healthy.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.telrevio.healthy.R;
import com.telrevio.healthy.activity.common.BaseActivity;
import com.telrevio.healthy.common.UI;
import com.telrevio.healthy.view.SelectinfoView;
import com.umeng.analytics.MobclickAgent;

public class HelpActivity extends BaseActivity {

    public static final String TAG = "帮助";

    private Context mContext;
    private SelectinfoView getUpdataHardWareViewGujian;

    @BindView(R.id.help_phonemodel)
    SelectinfoView phoneModel;

    @BindView(R.id.problem_phone)
    SelectinfoView problem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);
        mContext = this;
        setTitleText(R.string.activity_help);
        setLeftBackTo();
        intiView();

    }

    private void intiView() {
        // This row is found and wired by hand in intiView, unlike the two rows bound with
        // annotations. It therefore works without a generated binding.
        getUpdataHardWareViewGujian = (SelectinfoView) findViewById(R.id.update_hard_ware_gujian);
        getUpdataHardWareViewGujian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UI.startHardwareActivity(HelpActivity.this);

            }
        });

    }


    @OnClick(R.id.help_phonemodel)
    public void toWebModel(View view) {

        Intent intent = new Intent(mContext, HelpWebActivity.class);
        // "model" 1 is sent for the phone-model row. The problem row below sends 2, and
        // HelpWebActivity receives that value under the same key.
        intent.putExtra("model", 1);
        startActivity(intent);

    }

    @Override
    protected void onResume() {
        super.onResume();
        //友盟统计
        MobclickAgent.onPageStart(TAG); //统计页面
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        //友盟统计
        MobclickAgent.onPageEnd(TAG);
        MobclickAgent.onPause(this);
    }


    @OnClick(R.id.problem_phone)
    public void toWebProblem(View view) {

        Intent intent = new Intent(mContext, HelpWebActivity.class);
        intent.putExtra("model", 2);
        startActivity(intent);

    }
}
