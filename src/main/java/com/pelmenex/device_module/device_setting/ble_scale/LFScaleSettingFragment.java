/*
 * A settings screen for a Bluetooth scale bound to the current user, showing the connection state,
 * a live weight reading, the display unit, the automatic-archive switch, the user count and the
 * count of weights not yet assigned to a user. Scale callbacks arrive through a local broadcast
 * receiver that initData registers, and they update the connection label, the live reading and a
 * confirm dialog for finished weights. Setting changes go through the presenter, and
 * saveStatueSuccess or an EventBus EventbusFinish with action 2 re-runs initData to refresh every
 * label. Binding reads the stored device and the saved unit each time, so a unit change only
 * reaches the scale through bindingDevice.
 */
package com.pelmenex.device_module.device_setting.ble_scale;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.listener.CustomListener;
import com.pelmenex.ble_module.pelmenex.bean.LFWeightData;
import com.pelmenex.ble_module.pelmenex.bluetooth.LFBle;
import com.pelmenex.data_link.eventbus.DevicePageSwitch;
import com.pelmenex.data_link.eventbus.HealthDataEventBus;
import com.pelmenex.data_link.user_pre.UserConfig;
import com.pelmenex.data_link.utils.AppConfigUtil;
import com.pelmenex.device_module.R;
import com.pelmenex.device_module.common.BaseActionUtils;
import com.pelmenex.device_module.common.Bluetooth.BluetoothOperation;
import com.pelmenex.device_module.common.Bluetooth.receiver.LFBluetoothCallbackReceiver;
import com.pelmenex.device_module.common.network.NetFactory;
import com.pelmenex.device_module.common.network.callback.MyCallback;
import com.pelmenex.device_module.common.utils.ContextUtil;
import com.pelmenex.device_module.common.utils.Utils;
import com.pelmenex.device_module.common.view.ItemView;
import com.pelmenex.device_module.common.view.dialog.TipDialog;
import com.pelmenex.device_module.device_setting.ble_scale.contract.LFScaleSettingContract;
import com.pelmenex.device_module.device_setting.ble_scale.presenter.LFScalePresenter;
import com.pelmenex.device_module.device_setting.wifi_scale.activity.WeightDataNotBelongToActivity;
import com.pelmenex.device_module.device_setting.wifi_scale.activity.WifiUserListActivity;
import com.pelmenex.device_module.device_setting.wifi_scale.bean.WifiScaleSetting;
import com.pelmenex.device_module.device_setting.wifi_scale.data.WifiScaleData;
import com.pelmenex.device_module.device_setting.wifi_scale.eventbus.EventbusFinish;
import com.pelmenex.lib_common.base.BaseFragment;
import com.pelmenex.lib_common.dialog.DialogRemindStyle;
import com.pelmenex.lib_common.dialog.TitleContactsDialog;
import com.peng.ppscalelibrary.BleManager.Model.BleDeviceModel;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts both as the click handler for every settings row and as the contract view that the
 * presenter reports back to.
 */
public class LFScaleSettingFragment extends BaseFragment implements View.OnClickListener, LFScaleSettingContract.View {

    private ItemView toUnarchivedDataSetting;
    private ItemView toUserList;
    private ItemView toUnitSwitch;
    private ItemView toConfigWifi;
    private ItemView toHelpFaq;
    private ItemView autoWeight;
    private TextView wifiScaleUnbind;
    /**
     * Labels for the unit picker, rebuilt by every initData call, where index 0 is always the kg
     * label and index 1 depends on the app configuration.
     */
    private List<String> items=new ArrayList<>();
    private OptionsPickerView pvCustomOptions;
    /**
     * Unit code saved when the second picker row is chosen; initData sets it to 3 for the healthy
     * configuration and to 1 otherwise, with 1 as the default before that.
     */
    private int changeUnit=1;
    TipDialog alert;
    TitleContactsDialog weightDialog;
    LFScalePresenter presenter;
    private RelativeLayout scaleRelative;
    private TextView scaleNameMy;
    private TextView scaleMacMy;
    private TextView scaleMeasure;
    /**
     * Set by setHiddenAndBind; while true, showWeightDialog builds the text but does not show the
     * dialog.
     */
    private boolean isHidden=false;
    /**
     * Becomes true at the end of the first initData, so setHiddenAndBind does nothing before the
     * views and the presenter exist.
     */
    private boolean hasInit=false;
    /**
     * True when the saved unit is 2; onProgressData and showWeightDialog read it to choose kg or
     * lbs formatting, and unit 3 leaves it unchanged.
     */
    private boolean isMertric=false;
    private LinearLayout scaleLayout;
    private ProgressBar scaleProgress;
    private TextView reConnectText;
    private LinearLayout l_wifi_scale_name;
    private TextView unBindDataText;
    /**
     * Android recreates fragments through a public no-argument constructor, so it must stay.
     */
    public LFScaleSettingFragment() {
    }

    /**
     * Attaches an empty arguments bundle; nothing in this class reads arguments.
     */
    public static LFScaleSettingFragment newInstance() {
        Bundle args = new Bundle();
        LFScaleSettingFragment fragment = new LFScaleSettingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.device_module_lf_scale_setting, container, false);
        // Registration here pairs with unregister in onDestroy and lets loadData receive
        // EventbusFinish events on the main thread.
        EventBus.getDefault().register(this);
        initView(view);
        return view;
    }

    private void initView(View view) {
        // The presenter must exist before initData, because every label there is read from its
        // saved settings.
        presenter=new LFScalePresenter(this);
        scaleNameMy=view.findViewById(R.id.scale_name_my);
        scaleNameMy.setText(getString(R.string.device_module_tab_title_health));
        scaleMacMy= view.findViewById(R.id.scale_mac_my);
        scaleRelative=view.findViewById(R.id.scale_relative);
        // The MAC line stays invisible until bindDeviceAndChangeView shows the connecting state.
        scaleRelative.setVisibility(View.GONE);
        scaleMacMy.setVisibility(View.INVISIBLE);
        toUnarchivedDataSetting=view.findViewById(R.id.to_unarchived_data_setting);
        // The count of unassigned weights is written into this inner text view of the row, not
        // into the row itself.
        unBindDataText=toUnarchivedDataSetting.findViewById(R.id.common_input_tv);
        toUserList=view.findViewById(R.id.to_user_list);
        toUnitSwitch=view.findViewById(R.id.to_unit_switch);
        toConfigWifi= view.findViewById(R.id.to_config_wifi);
        toConfigWifi.setVisibility(View.GONE);
        autoWeight=view.findViewById(R.id.auto_weight);
        toHelpFaq=view.findViewById(R.id.to_help_faq);
        toHelpFaq.setVisibility(View.GONE);
        wifiScaleUnbind=view.findViewById(R.id.wifi_scale_unbind);
        scaleMeasure=view.findViewById(R.id.lf_scale_measure);
        scaleLayout=view.findViewById(R.id.lf_scale_layout);
        scaleProgress=view.findViewById(R.id.lf_progressbar_weight);
        reConnectText=view.findViewById(R.id.lf_scale_connect);
        l_wifi_scale_name=view.findViewById(R.id.wifi_scale_name);
        toUnarchivedDataSetting.setOnClickListener(this);
        toUserList.setOnClickListener(this);
        toUnitSwitch.setOnClickListener(this);
        toConfigWifi.setOnClickListener(this);
        toHelpFaq.setOnClickListener(this);
        autoWeight.setOnClickListener(this);
        wifiScaleUnbind.setOnClickListener(this);
        scaleLayout.setOnClickListener(this);
        l_wifi_scale_name.setOnClickListener(this);
        // The reconnect text stays hidden until changeConnectUi reports a failed connection.
        reConnectText.setVisibility(View.GONE);
        // Runs last because it writes into the views found above.
        initData();
    }

    @Override
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.to_unarchived_data_setting) {
            Intent intent = new Intent(getActivity(), WeightDataNotBelongToActivity.class);
            // Both activities get the same "enter" value 1; its meaning is decided by those
            // activities.
            intent.putExtra("enter", 1);
            startActivity(intent);
        } else if (i == R.id.to_user_list) {
            Intent intent = new Intent(getActivity(), WifiUserListActivity.class);
            intent.putExtra("enter", 1);
            startActivity(intent);
        } else if (i == R.id.auto_weight) {
            // Flips the stored automatic-archive flag and saves the whole settings object; the
            // on/off label changes only when initData runs again, for example from
            // saveStatueSuccess.
            WifiScaleSetting statue = presenter.wifiScaleSettingStatue();
            statue.setAutomaticArchive(!statue.isAutomaticArchive());
            presenter.saveLFScaleStatue(statue);

        } else if (i == R.id.to_unit_switch) {
            // The picker is rebuilt on every click, so it always uses the current items list and
            // the saved unit.
            pvCustomOptions = new OptionsPickerView.Builder(mContext,
                    new OptionsPickerView.OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int option2, int options3, View v) {
                            // Row 0 saves unit 2 and sets metric; row 1 saves changeUnit, so with
                            // the healthy configuration picking the second row stores 3, and
                            // otherwise it stores 1, both clearing metric.
                            int unit=0;
                            if(options1==0){
                                isMertric=true;
                                unit= 2;
                            }else if(options1==1){
                                unit=changeUnit;
                                isMertric=false;
                            }else if(options1==2){
                                unit=3;
                            }
                            // The unit is saved first, because bindingDevice below reads the unit
                            // back from the presenter when it binds again.
                            WifiScaleSetting statue = presenter.wifiScaleSettingStatue();
                            statue.setUnitSwitch(unit);
                            presenter.saveLFScaleStatue(statue);
                            presenter.setLFBleUnit(unit);
                           bindingDevice();
                        }
                    })

                    .setLayoutRes(R.layout.device_module_layout_picker_wheelview_option, new CustomListener() {

                        @Override
                        public void customLayout(View v) {
                            final TextView tvSubmit = (TextView) v.findViewById(R.id.ok_dialog_option);
                            TextView textView=v.findViewById(R.id.dialog_title_option);
                            textView.setText(getString(R.string.device_module_scale_wifi_setting_5));
                            TextView tvCancel = (TextView) v.findViewById(R.id.cancel_dialog_option);
                            tvSubmit.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // returnData delivers the current wheel position to
                                    // onOptionsSelect above, and only the OK button does this;
                                    // cancel just closes the picker.
                                    pvCustomOptions.returnData();
                                    pvCustomOptions.dismiss();
                                }
                            });
                            tvCancel.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    pvCustomOptions.dismiss();
                                }
                            });

                        }
                    })
                    .setSelectOptions(presenter.wifiScaleSettingStatue().getUnitSwitch() == 2?0:1)
                    .setOutSideCancelable(false)
                    .setTextColorOut(getResources().getColor(R.color.device_module_device_wifi_picker_un_select))
                    .setLineSpacingMultiplier((float) 2.0)
                    .setDividerColor(getResources().getColor(R.color.device_module_common_line_color))
                    .setTextColorCenter(getResources().getColor(R.color.device_module_white))
                    .setBgColor(getResources().getColor(R.color.device_module_common_background_1))
                    .setContentTextSize(22)
                    .isCenterLabel(true)
                    .isDialog(false)
                    .setLabels("", "", "")
                    .build();



            // Only the first wheel is filled, which matches the single options1 index read in
            // onOptionsSelect.
            pvCustomOptions.setNPicker(items,null,null);
            pvCustomOptions.show();
        } else if (i == R.id.wifi_scale_unbind) {
            // Confirmation dialog for unbinding; nothing is deleted until onOk runs.
            alert = new TipDialog(mContext, false);
            //点击的回调
            alert.setClickCallBack(new DialogRemindStyle.ClickCallBack() {
                @Override
                public void onOk() {
                    // Removes the stored scale for this user, then switches the device page to the
                    // settings or check-list page depending on whether BluetoothOperation still
                    // reports a bound device.
                    LFScaleManager.getInstance().deleteLFScale(ContextUtil.getUID());
                    alert.dismiss();
                    if (BluetoothOperation.isBind()) {
                        EventBus.getDefault().post(new DevicePageSwitch("DevicePageSwitch.Device_Setting"));
                    } else {
                        EventBus.getDefault().post(new DevicePageSwitch("DevicePageSwitch.Device_Check_List"));
                    }
                    // After the page switch the scale is unbound, the top bar is told to drop the
                    // device, and weight health data is refreshed.
                    LFBle.getInstance().unBindDevice();
                    EventBus.getDefault().post(new DevicePageSwitch("DevicePageSwitch.Device_Top_Unbind_Device"));
                    HealthDataEventBus.updateHealthWeightEvent();
                }

                @Override
                public void onCancel() {
                    alert.dismiss();
                }
            });
            alert.show();
            // The texts are set after show().
            alert.setTitleMsg(getString(R.string.device_module_device_setting_tip_dialog_title));
            alert.setBt_okText(getString(R.string.device_module_common_cormfir_yes));
            alert.setBt_cancel(getString(R.string.device_module_common_cormfir_no));
            alert.setContentMsg(getString(R.string.device_module_scale_wifi_data_belong_to_unbind));
        } else if (i == R.id.to_config_wifi) {
          // Opens the Wi-Fi input screen through its ARouter path, even though this row is hidden
          // in initView.
          ARouter.getInstance().build("/sport/WifiInputAcitvity").navigation();
        } else if (i == R.id.lf_scale_connect) {
            bindDeviceAndChangeView();

        } else if (i == R.id.lf_scale_layout) {
            // Clears the old reading and shows the spinner; onWeightData, onProgressData or a
            // failed connection hides it again.
            scaleMeasure.setText("");
            scaleProgress.setVisibility(View.VISIBLE);
            bindDeviceAndChangeView();
        }
    }

    private void initData() {
        // Unregistering first keeps repeated initData calls, from saveStatueSuccess and loadData,
        // from registering the same receiver twice.
        LocalBroadcastManager.getInstance(ContextUtil.app).unregisterReceiver(lfBleReceiver);
        LocalBroadcastManager.getInstance(ContextUtil.app).registerReceiver(lfBleReceiver, BaseActionUtils.getLFIntentFilter());
        items.clear();
        // The second picker label and changeUnit are chosen together, so the shown label and the
        // saved code stay in step.
        if(AppConfigUtil.isHealthy()){
            items.add(getString(R.string.my_module_unit_kg));
            items.add(getString(R.string.my_module_unit_ng));
            changeUnit=3;
        }else {
            items.add(getString(R.string.my_module_unit_kg));
            items.add(getString(R.string.unit_lbs));
            changeUnit=1;
        }
        if(presenter.wifiScaleSettingStatue().isAutomaticArchive()){
            autoWeight.setMessageText(getString(R.string.device_module_on));
        }else {
            autoWeight.setMessageText(getString(R.string.device_module_off));
        }
        // Saved units 2, 1 and 3 set the label; any other value leaves the previous label in
        // place.
        if(presenter.wifiScaleSettingStatue().getUnitSwitch() == 2) {
            toUnitSwitch.setMessageText(getString(R.string.my_module_unit_kg));
            isMertric=true;
        } else  if(presenter.wifiScaleSettingStatue().getUnitSwitch() == 1) {
            toUnitSwitch.setMessageText(getString(R.string.unit_lbs));
            isMertric=false;
        }else  if(presenter.wifiScaleSettingStatue().getUnitSwitch() == 3) {
            toUnitSwitch.setMessageText(getString(R.string.my_module_unit_ng));
        }
        // The count is read before the request so onFail can still show the cached value.
        final  int users = WifiScaleData.getInstance().userCount();
        NetFactory.getInstance().getClient(new MyCallback(){

            @Override
            public void onSuccess(Object object) {
                // Read again after success, because the request may have updated the stored user
                // list.
                final int userCount = WifiScaleData.getInstance().userCount();
                toUserList.setMessageText(String.valueOf(userCount));
            }

            @Override
            public void onFail(Throwable e) {
                toUserList.setMessageText(String.valueOf(users));
            }
        }).getNoAccountList();
       // The context-taking getInstance runs before the no-argument getInstance calls that binding
       // uses.
       LFBle.getInstance(getContext());
       bindDeviceAndChangeView();
       // Uses the one-argument count by local user id, while onResume and the dialogs count by
       // user id and the first stored MAC.
       unBindDataText.setText(""+LFScaleManager.getInstance().getUnAccessWeightNum(ContextUtil.getLUID()));
        hasInit=true;
    }

    /**
     * Works only when the fragment is attached and its views exist; it shows the connecting state
     * before starting the bind.
     */
    public void bindDeviceAndChangeView() {
        if (isAdded()) {
            if (reConnectText != null) {
                scaleMacMy.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.scale_ble_disconnect, 0, 0, 0);
                scaleMacMy.setCompoundDrawablePadding(10);
                scaleMacMy.setText(getString(R.string.device_module_connecting));
                scaleMacMy.setVisibility(View.VISIBLE);
                reConnectText.setVisibility(View.INVISIBLE);
                bindingDevice();
            }
        }
    }

    /**
     * Binds only when a device is stored for the local user id and it has a name, passing the
     * saved unit so the scale uses the same unit as this screen.
     */
    private void bindingDevice() {
        long uid = ContextUtil.getLUID();
        int unitSwitch = presenter.wifiScaleSettingStatue().getUnitSwitch();
        BleDeviceModel bindDevice = LFScaleManager.getInstance().getBindDevice(uid);
        if (bindDevice != null && bindDevice.getDeviceName() != null) {
            LFBle.getInstance().bindDevice(bindDevice.getDeviceName(), bindDevice.getDeviceMac(), unitSwitch);
        }
    }

    /**
     * The connected state hides the reconnect text; the disconnected state also resets the live
     * reading and spinner so a stale value is not left on screen.
     */
    private void changeConnectUi(boolean statue) {
        if (statue) {
            scaleMacMy.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.scale_ble_connect, 0, 0, 0);
            scaleMacMy.setCompoundDrawablePadding(10);
            scaleMacMy.setText(getString(R.string.device_module_ble_connect_statue_1));
            scaleMacMy.setVisibility(View.VISIBLE);
            reConnectText.setVisibility(View.INVISIBLE);
        } else {
            scaleMeasure.setText(R.string.lf_weight_measure);
            scaleProgress.setVisibility(View.GONE);
            scaleMacMy.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.scale_ble_disconnect, 0, 0, 0);
            scaleMacMy.setCompoundDrawablePadding(10);
            scaleMacMy.setText(getString(R.string.device_module_ble_connect_statue_2));
            scaleMacMy.setVisibility(View.VISIBLE);
            reConnectText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Reloads every label from the saved settings after the presenter stores them.
     */
    @Override
    public void saveStatueSuccess() {
        initData();
    }

    /**
     * Receives the scale callbacks that initData registers through LocalBroadcastManager, so they
     * arrive on the main thread and may touch views.
     */
    private class LFBleReceiver extends LFBluetoothCallbackReceiver {
        @Override
        protected void connectStatue(boolean isSuccess, BleDeviceModel bleDeviceModel) {
            super.connectStatue(isSuccess, bleDeviceModel);
            // The connection label follows every connect result, success or failure.
            changeConnectUi(isSuccess);
            if(!isSuccess){
                if(unBindDataText!=null){
                }
            }
        }

        @Override
        protected void onWeightData(LFWeightData weightData) {
            super.onWeightData(weightData);
            scaleMeasure.setText(R.string.lf_weight_measure);
            scaleProgress.setVisibility(View.GONE);
            // Only weight type 0 refreshes health data and asks the user to accept the weight;
            // other types only stop the spinner.
            if(weightData.getWeightType()==0){
                if(unBindDataText!=null){
                    HealthDataEventBus.updateHealthWeightEvent();
                }
                showWeightDialog(weightData);
            }
        }

        @Override
        protected void onHistoryWeight(final List<LFWeightData> weightList) {
            // Each stored history record is written through accessWeight on the io scheduler, and
            // once all are done the unassigned count is refreshed on the main thread; an empty
            // list completes at once and just refreshes the count.
            io.reactivex.Observable.fromIterable(weightList)
                    .subscribeOn(Schedulers.io())
                    .doOnNext(lfWeightData -> LFScaleManager.getInstance().accessWeight(ContextUtil.getCacheUid(),lfWeightData))
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnComplete(() -> {
                        // The count uses the new user id and its first stored MAC, while the
                        // records above are written under the cache user id.
                        String lfFirstMac = LFScaleManager.getInstance().getLfFirstMac(UserConfig.instance.getNewUID());
                        int unAccessWeightNum = LFScaleManager.getInstance().getUnAccessWeightNum(UserConfig.instance.getNewUID(), lfFirstMac);
                        unBindDataText.setText(String.valueOf(unAccessWeightNum));
                    }).subscribe();
        }

        @Override
        protected void onProgressData(double radio) {
            super.onProgressData(radio);
            if(presenter.wifiScaleSettingStatue().getUnitSwitch() == 3){
                scaleMeasure.setText(String.valueOf(radio*2));
            }else if(!isMertric){
                scaleMeasure.setText( Utils.getLbsFromLfKg(radio));
            }else {
                scaleMeasure.setText(String.valueOf(radio));
            }
            scaleProgress.setVisibility(View.GONE);
        }

    }
    /**
     * Only action 2 reloads the screen; other actions are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loadData(EventbusFinish eventbusFinish) {
        if(eventbusFinish.getAction()==2){
            initData();
        }
    }

    /**
     * One receiver instance, created with the fragment, so initData and onDestroy register and
     * unregister the same object.
     */
    LFBleReceiver lfBleReceiver = new LFBleReceiver();

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        if (lfBleReceiver != null) {
            // Unregistered together with EventBus so neither kind of callback reaches a destroyed
            // fragment.
            LocalBroadcastManager.getInstance(ContextUtil.app).unregisterReceiver(lfBleReceiver);
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The same call setHiddenAndBind makes when the fragment is hidden.
        LFBle.getInstance().setIsInfinite(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The count is refreshed on every resume, since WeightDataNotBelongToActivity, opened from
        // this screen, may have changed it; the null check skips this before the views exist.
        if(unBindDataText!=null){
            String lfFirstMac = LFScaleManager.getInstance().getLfFirstMac(UserConfig.instance.getNewUID());
            int unAccessWeightNum = LFScaleManager.getInstance().getUnAccessWeightNum(UserConfig.instance.getNewUID(),lfFirstMac);
            unBindDataText.setText(String.valueOf(unAccessWeightNum));
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public boolean getUserVisibleHint() {
        return super.getUserVisibleHint();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * Starts a new bind and the connecting state, but only after the views have been inflated.
     */
    public void inVisConnectText() {
        if(reConnectText!=null){
            bindDeviceAndChangeView();
        }
    }

    /**
     * The dialog is created once and reused, but its listener is replaced on every call so
     * confirming stores the weight just passed in.
     */
    private void showWeightDialog(final LFWeightData lfWeightData) {
        if (weightDialog == null) {
            weightDialog = new TitleContactsDialog(getContext(), false);
        }
        weightDialog.setOnConfirmButtonClickListener(new TitleContactsDialog.OnConfirmButtonClickListener() {
            @Override
            public void onConfirmButtonClick(boolean flag) {
                // Accepting saves the weight under the cache user id; the count and health data
                // are refreshed only when a first MAC is stored for the user.
                if(flag){
                    final  long     cacheUid = ContextUtil.getCacheUid();
                    LFScaleManager.getInstance().accessWeight(cacheUid,lfWeightData);
                    String lfFirstMac=LFScaleManager.getInstance().getLfFirstMac(UserConfig.instance.getNewUID());
                    if(lfFirstMac!=null){
                        int unAccessWeightNum = LFScaleManager.getInstance().getUnAccessWeightNum(UserConfig.instance.getNewUID(),lfFirstMac);
                        unBindDataText.setText(String.valueOf(unAccessWeightNum));
                        HealthDataEventBus.updateHealthWeightEvent();
                    }
                }

            }
        });

        // Metric shows one decimal in kg, unit 3 doubles the weight and uses its own label (60.25
        // becomes doubleToFloat(1, 120.5)), and any other unit is converted to lbs.
        String showText;
        if(isMertric){
           showText=Utils.doubleToFloat(1,lfWeightData.getWeight())+"kg";
        }else if(presenter.wifiScaleSettingStatue().getUnitSwitch() == 3){
           showText=Utils.doubleToFloat(1,lfWeightData.getWeight()*2)+getString(R.string.my_module_unit_ng);
        }else {
            showText=Utils.getLbsFromLfKg(lfWeightData.getWeight())+"lbs";
        }
        // When hidden the weight is not shown, and it can still be saved later through the
        // listener of the next dialog.
        if(!isHidden){
            weightDialog.show();
            weightDialog.setContent(getString(R.string.lf_weight_dialog_1,showText));
        }
    }

    /**
     * Called by the host to mark the page hidden or visible; once init is done, showing the page
     * binds again without the connecting label, and hiding it makes the same LFBle call as
     * onPause.
     */
    public void setHiddenAndBind(boolean isHidden) {
        this.isHidden = isHidden;
        if(hasInit) {
            if (!isHidden) {
                bindingDevice();
            } else {
                LFBle.getInstance().setIsInfinite(false);
            }
        }

    }
}
