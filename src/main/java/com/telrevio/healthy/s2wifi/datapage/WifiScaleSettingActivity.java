/*
 * Runs the settings screen for the current user's Wi-Fi scale. It shows the scale id and toggles
 * automatic weighing. It lets the user pick a weight unit, opens related screens, unbinds the
 * scale through a confirm dialog, and clears the scale's Wi-Fi password after quick taps on the
 * title. The scale id in mac is resolved once in initView and then reused by the unit, unbind and
 * clear-password requests. Results come back as EventBus events handled in onEventMainThread, so
 * the register in onCreate must be paired with the unregister in onDestroy.
 */
package com.telrevio.healthy.s2wifi.datapage;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.listener.CustomListener;
import com.telrevio.healthy.R;
import com.telrevio.healthy.activity.common.BaseActivity;
import com.telrevio.healthy.moldel.UserConfig;
import com.telrevio.healthy.moldel.eventbus.EventbusFinish;
import com.telrevio.healthy.moldel.version_3.userconfig.V3_userConfig;
import com.telrevio.healthy.network.HttpRetrofitUtil;
import com.telrevio.healthy.network.reqpojo.scale.ScaleCleanWifi;
import com.telrevio.healthy.s2wifi.QuestionActivity;
import com.telrevio.healthy.s2wifi.S2WifiUtils;
import com.telrevio.healthy.s2wifi.WifiConfigurationActivity;
import com.telrevio.healthy.s2wifi.view.S2WifiAlertBelongTo;
import com.telrevio.healthy.view.SelectImageInfoView;
import com.telrevio.healthy.widgets.ShSwitchView;
import com.socks.library.KLog;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class WifiScaleSettingActivity extends BaseActivity implements S2WifiAlertBelongTo.CallBack {


    @BindView(R.id.scale_name_my)
    TextView scaleNameMy;
    @BindView(R.id.scale_mac_my)
    TextView scaleMacMy;
    @BindView(R.id.wifi_scale_unbind)
    TextView wifiScaleUnbind;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.select_the_user_data)
    SelectImageInfoView selectTheUserData;
    @BindView(R.id.place_on_file_data)
    SelectImageInfoView placeOnFileData;
    @BindView(R.id.unit_switch_wifi)
    SelectImageInfoView unitSwitchWifi;
    @BindView(R.id.config_wifi_data)
    SelectImageInfoView configWifiData;
    @BindView(R.id.help_wifi_s2)
    SelectImageInfoView helpWifiS2;


    /**
     * Looked up by hand in initView, not bound, because the switch sits inside the included
     * s1_auto_weight row.
     */
    RelativeLayout autoWeight;
    ShSwitchView autoCheck;
    String mac;
    OptionsPickerView pvCustomOptions;
    S2WifiAlertBelongTo alert;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wifi_scale_setting);
        ButterKnife.bind(this);
        // Registered before any request can be sent, so that later result events reach
        // onEventMainThread.
        EventBus.getDefault().register(this);
        setTitleText(R.string.scale_wifi_setting_1);
        setLeftBackTo();
        initView();
    }


    /**
     * Must run only once, because each call appends the three unit labels to items again and would
     * duplicate the picker rows.
     */
    private void initView() {
        autoWeight = (RelativeLayout) findViewById(R.id.s1_auto_weight);
        autoCheck = (ShSwitchView) autoWeight.findViewById(R.id.check_switch_view);
        items.add("斤");
        items.add("公斤");
        items.add("磅");

        mac = S2WifiUtils.wifiScaleMac(UserConfig.getInstance().getNewUID());
        scaleMacMy.setText(String.format(getString(R.string.scale_wifi_setting_2), mac));

        // Seeds the switch from the stored setting; each toggle then writes and saves the new
        // value at once.
        autoCheck.setOn(V3_userConfig.getInstance().isAutoWeight());
        autoCheck.setOnSwitchStateChangeListener((isOn) -> {
            if (isOn) {
                V3_userConfig.getInstance().setAutoWeight(true);
            } else {
                V3_userConfig.getInstance().setAutoWeight(false);
            }
            V3_userConfig.getInstance().save();
        });
    }


    @OnClick({R.id.place_on_file_data, R.id.select_the_user_data, R.id.unit_switch_wifi, R.id.wifi_scale_unbind, R.id.config_wifi_data, R.id.help_wifi_s2})
    public void onClick(View view) {


        // One handler serves six rows and dispatches on the clicked view's id.
        switch (view.getId()) {
            case R.id.place_on_file_data:
                startActivity(new Intent(this, WeightDataNotBelongToActivity.class));
                break;
            case R.id.select_the_user_data:
                startActivity(new Intent(this, WifiUserListActivity.class));
                break;
            case R.id.unit_switch_wifi:
                //选择单位
                pvCustomOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        KLog.i("option1" + options1);
                        HttpRetrofitUtil util = new HttpRetrofitUtil();
                        int unit = 0;
                        if (options1 == 0) {  //斤
                            unit = 3;
                        } else if (options1 == 1) {  //公斤
                            unit = 2;
                        } else if (options1 == 2) {  //磅
                            unit = 1;
                        }
                        UserConfig.getInstance().setWifi_scale_unit(options1);
                        UserConfig.getInstance().save(WifiScaleSettingActivity.this);
                        util.setScaleUnit(unit, mac);
                    }
                })
                        .setLayoutRes(R.layout.item_health_step_dialog, new CustomListener() {
                            @Override
                            public void customLayout(View v) {
                                TextView title = (TextView) v.findViewById(R.id.tv_title);
                                title.setText(getString(R.string.scale_wifi_setting_5));

                                v.findViewById(R.id.bt_cancel).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        pvCustomOptions.dismiss();
                                    }
                                });

                                v.findViewById(R.id.bt_ok).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        pvCustomOptions.returnData();
                                        pvCustomOptions.dismiss();
                                    }
                                });
                            }
                        })
                        .setTextColorOut(0xFF666666)
                        .setDividerColor(0xFF444444)
                        .setBgColor(0xFF252A2D)
                        .setLineSpacingMultiplier(2f)
                        .setTextColorCenter(getResources().getColor(R.color.app_base_color_50))
                        .setContentTextSize(20)
                        .setItemsVisible(5)
                        .setSelectOptions(UserConfig.getInstance().getWifi_scale_unit())
                        .setOutSideCancelable(false)
                        .showLeftLine(true)
                        .build();

                // The picker is rebuilt on every tap, so the one-level unit list must be attached
                // each time before show.
                pvCustomOptions.setPicker(items);//一级选择器


                pvCustomOptions.show();
                break;
            case R.id.config_wifi_data:
                startActivity(new Intent(this, WifiConfigurationActivity.class));
                break;

            case R.id.help_wifi_s2:
                startActivity(new Intent(this, QuestionActivity.class));

                break;
            case R.id.wifi_scale_unbind:
                //弹出确定取消框
                alert = new S2WifiAlertBelongTo(this);
                // Routes the dialog's confirm action back to this activity's ok().
                alert.setCallBack(this);
                alert.show();
                alert.setOkText(getString(R.string.common_cormfir_no));
                alert.setCancelText(getString(R.string.common_cormfir_yes));
                alert.msgContentText(getString(R.string.scale_wifi_data_belong_to_unbind));
                break;

            default:
                break;
        }

    }


    private List<String> items = new ArrayList<>();

    @Override
    public void ok() {
        HttpRetrofitUtil util = new HttpRetrofitUtil();
        ScaleCleanWifi s = new ScaleCleanWifi();
        s.setUid(UserConfig.getInstance().getNewUID());
        s.setScaleid(mac);
        util.unBindScale(s);
    }

    @Override
    public void onError() {

    }

    //短时间内点击三次，清除WiFi密码
    private static boolean is_title_clicked = false;
    /**
     * These fields are static, so the tap count is shared by every instance and survives
     * recreation of the activity.
     */
    private static int click_title_times = 0;
    private static int max_click_times = 3;

    @OnClick(R.id.tv_title)
    public void onClick() {
        if (!is_title_clicked) {
            is_title_clicked = true;
            click_title_times = 1;
            Timer t = new Timer();
            t.schedule(new TimerTask() {
                @Override
                public void run() {
                    is_title_clicked = false;
                    click_title_times = 0;
                }
            }, 2000);//2秒后初始化点击次数
        } else {
            click_title_times++;
            if (click_title_times == max_click_times) {   //点击3次，清除密码
                is_title_clicked = false;
                click_title_times = 0;
                //清除WiFi密码
                HttpRetrofitUtil util = new HttpRetrofitUtil(this);
                util.cleanWifi(UserConfig.getInstance().getNewUID(), mac);
            }
        }
    }


    /**
     * Action 6 shows the success toast, 7 shows the failure toast and 1 closes the screen; all
     * other actions are ignored.
     */
    public void onEventMainThread(EventbusFinish event) {
        if (event.getAction() == 6) {   //清除密码成功了
            Toast.makeText(this, "清除WiFi密码成功", Toast.LENGTH_SHORT).show();
        } else if (event.getAction() == 7) {
            Toast.makeText(this, "清除WiFi密码失败", Toast.LENGTH_SHORT).show();

        } else if (event.getAction() == 1) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

    }
}
