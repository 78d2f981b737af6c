/*
 * An Android screen for choosing how many seconds the device screen stays lit. It reads the stored
 * value through SettingPresenter and shows it on an ItemView. Tapping the item opens a
 * ShakeNumDialog. Confirming converts the picked position back to seconds, saves it, refreshes the
 * label and writes command 48 to the device. The SettingContract.View callbacks other than these
 * do nothing here.
 */
package com.pelmenex.device_module.device_setting.bright_screen;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.pelmenex.device_module.R;
import com.pelmenex.device_module.common.activity.DeviceModuleBaseActivity;
import com.pelmenex.device_module.common.view.ItemView;
import com.pelmenex.device_module.device_alarm_schedule.view.dialog.ShakeNumDialog;
import com.pelmenex.device_module.device_setting.configure.DeviceSettingLocal;
import com.pelmenex.device_module.device_setting.configure.DeviceUtils;
import com.pelmenex.device_module.device_setting.fragment.SettingContract;
import com.pelmenex.device_module.device_setting.fragment.SettingPresenter;

public class BrightScreenActivity extends DeviceModuleBaseActivity implements SettingContract.View, ShakeNumDialog.OnConfirmListener {
    private Context mContext;
    private ItemView timePeriod;
    private ShakeNumDialog secondsDialog;
    /**
     * Seconds last read from local settings. The dialog position is this value minus 4.
     */
    private int currSeconds;
    private SettingPresenter presenter;
    private DeviceSettingLocal local;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.device_module_activity_screen_light);
        mContext = this;
        initView();
    }

    private void initView() {
        presenter = new SettingPresenter(this);
        setTitleText(R.string.device_module_app_background_light_time);
        setLeftBackTo();

        timePeriod = (ItemView) findViewById(R.id.time_period);
        timePeriod.setMsgColor(getResources().getColor(R.color.device_module_white));
        timePeriod.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog();
            }
        });
        local = presenter.localDeviceSetting();
        currSeconds = local.getBright_screen_light();
        // Only the displayed value is raised to 5. The stored setting is left as it was.
        if (currSeconds < 5) {
            currSeconds = 5;
        }
        timePeriod.setMessageText(currSeconds + getString(R.string.device_module_app_background_second));
    }

    private void showDialog() {
        // Re-reads the stored setting instead of reusing the clamped field, so the dialog starts
        // from the saved value. For example, a stored 10 opens at position 6.
        local = presenter.localDeviceSetting();
        currSeconds = local.getBright_screen_light();
        secondsDialog = new ShakeNumDialog(mContext, 5, 60);
        secondsDialog.setOnConfirmListener(this);
        // Stored values below 4 would give a position under 1, so they open at position 1. For
        // example, a stored 0 opens at 1.
        if (currSeconds >= 4)
            secondsDialog.setCurrPosition(currSeconds - 4);
        else secondsDialog.setCurrPosition(1);
        secondsDialog.show();
    }

    @Override
    public void onConfirm(int frequency) {
        // Reverses the offset used in showDialog: position 6 gives 10 seconds.
        int seconds = frequency + 4;
        DeviceSettingLocal local = presenter.localDeviceSetting();
        local.setBright_screen_light(seconds);
        presenter.saveLocalDeviceSetting(local);
        timePeriod.setMessageText(seconds + getString(R.string.device_module_app_background_second));
        // Runs after the value is saved locally and the label is updated.
        DeviceUtils.writeCommandToDevice(48);
    }

    @Override
    public void keyDownDismissDialog() {

    }

    /**
     * Ignores the argument; the presenter used here is created in initView.
     */
    @Override
    public void setPresenter(SettingContract.Presenter presenter) {

    }

    @Override
    public void updateConfigUi(String msg) {

    }

    @Override
    public void connectingView(int code) {

    }

    @Override
    public void connectStatue(boolean connected) {

    }

    @Override
    public void updateFirmwareUpgradeSuccess() {

    }

    @Override
    public void upDateFirmwareUi(String firmwareVersion, int allPackageNum, int packageId) {

    }

    @Override
    public void upDateCtpUi(int allPackageNum, String packageId) {

    }
}
