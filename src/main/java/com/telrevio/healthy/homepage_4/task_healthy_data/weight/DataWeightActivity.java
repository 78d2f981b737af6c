/*
 * Shows one user's weight and body-composition readings for a day picked from a seven-day strip,
 * and records new weights from a Bluetooth scale or from a value typed into a dialog.
 * WeightPresenter loads data from the weight repository and pushes each day back through showData.
 * Tapping a day calls checkDay. Tapping ll_share opens WeightRecordDialog and starts a scale scan.
 * Scale callbacks connect to the scale and deliver a reading, and a typed entry does the same
 * through the dialog. Both go through addRecordWeight to weightPresenter.updateData, with type 0
 * for the scale and 1 for a typed entry. bleOpen gates every scan call, and the "old_weight"
 * preference carries the previous weight so today's change can be shown.
 */
package com.telrevio.healthy.homepage_4.task_healthy_data.weight;

import android.bluetooth.BluetoothAdapter;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lantano.DBaseRecyclerViewAdapter;
import com.telrevio.healthy.R;
import com.telrevio.healthy.SQLiteTable.TB_personal;
import com.telrevio.healthy.SQLiteTable.react_native_tb.Rn_weight_data;
import com.telrevio.healthy.activity.common.TitleBar;
import com.telrevio.healthy.common.MelsaviaApplication;
import com.telrevio.healthy.dialog.ElectronicScaleDevice;
import com.telrevio.healthy.gps_4.eventbus.BleStatus;
import com.telrevio.healthy.gps_4.utils.DoubleUtils;
import com.telrevio.healthy.homepage_4.adapter.DataTimeAdapter;
import com.telrevio.healthy.homepage_4.base.DBaseActivity;
import com.telrevio.healthy.homepage_4.dokhttp.tools.DFileUtil;
import com.telrevio.healthy.homepage_4.entity.DataTime;
import com.telrevio.healthy.homepage_4.entity.WeightShowData;
import com.telrevio.healthy.homepage_4.task_healthy_data.NoScrollLayoutManager;
import com.telrevio.healthy.homepage_4.task_healthy_data.data.DataRepositoryHelper;
import com.telrevio.healthy.homepage_4.utils.BaseUtils;
import com.telrevio.healthy.homepage_4.utils.DataTimeUtils;
import com.telrevio.healthy.homepage_4.utils.ScreenShot;
import com.telrevio.healthy.homepage_4.utils.ShareUtils;
import com.telrevio.healthy.moldel.ElectronicScale;
import com.telrevio.healthy.moldel.ScaleOnceData;
import com.telrevio.healthy.moldel.UserConfig;
import com.telrevio.healthy.util.PrefUtil;
import com.telrevio.healthy.widgets.dialog.WeightRecordDialog;
import com.socks.library.KLog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.DataSupport;

public class DataWeightActivity extends DBaseActivity implements DataWeightContract.View, ElectronicScaleDevice.OnElectronicScaleListener, View.OnClickListener {

    /**
     * True only while Bluetooth is known to be on: set in onCreate when the adapter is already
     * enabled, and then driven by BleStatus events; every startLeScan and stopLeScan outside
     * onDestroy checks it first.
     */
    private boolean bleOpen;
    private WeightPresenter weightPresenter;
    private List<DataTime> list_times;
    private TextView tv_water_percent;
    private TextView tv_body_age;
    private TextView tv_bmi;
    private TextView tv_bones_weight;
    private TextView tv_base_func;
    private TextView tv_muscle_percent;
    private NoScrollLayoutManager linearLayoutManager_time;
    /**
     * Index into list_times of the selected day; 6 is the newest entry, and the presenter receives
     * 6 - current_index as the day offset.
     */
    private int current_index;
    private TextView tv_weight;
    private TextView tv_weight_change;
    private TextView tv_data_sourcece;
    /**
     * Weight of the day last rendered by showData; addRecordWeight saves it as the previous weight
     * before a new record is stored.
     */
    private float current_weight;
    /**
     * Data-source template read once in initView, used by showNoData to reset the source line.
     */
    private String format;
    private View view_show;
    private LinearLayout ll_share;
    private ScrollView ll_scroll;
    private LinearLayout ll_main;
    private RecyclerView rlv_times;
    private TextView tv_water_status;
    private TextView tv_body_age_status;
    private TextView tv_bmi_status;
    private TextView tv_bones_weight_status;
    private TextView tv_base_func_status;
    private TextView tv_muscle_percent_status;
    private TextView tv_tzp_status;
    private TextView tv_tzp;
    private WeightRecordDialog loadingDialog;
    private String home_weight_link;
    /**
     * Last reading accepted from the scale, kept so an identical repeat delivery is not recorded
     * twice.
     */
    private ScaleOnceData scaleonceData;
    /**
     * Source flag passed to updateData: 0 for a scale reading, 1 for a weight typed into the
     * dialog.
     */
    private int type = 0;
    private List<ElectronicScale> scales = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_weight2);
        initView();
        setLeftBackTo();
        setTitleText(R.string.hd_weight);
        setTag(getResources().getString(R.string.hs_weight1));
        // The title-bar share icon is the one that shares a screenshot; ll_share, despite its
        // name, opens the weighing dialog (see onClick).
        view_show = getTitleBar().addAction(new TitleBar.ImageAction(R.drawable.data_share) {
            @Override
            public void performAction(View view) {
                shareView();
            }
        });
        // The presenter must exist before showTime wires the day strip, because each day click
        // calls weightPresenter.checkDay.
        weightPresenter = new WeightPresenter(this, DataRepositoryHelper.getWeightDataRepository(this));
        weightPresenter.start();
        showTime();
        home_weight_link = getResources().getString(R.string.home_weight_link);
        loadingDialog = new WeightRecordDialog(this, false, getResources().getString(R.string.home_weight_link));
        // Back (on key-up) stops any scan and resets the dialog UI; returning false leaves the
        // dialog free to handle the key itself as well.
        loadingDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                    if (bleOpen) {
                        ElectronicScaleDevice.getInstance(DataWeightActivity.this).stopLeScan();
                    }
                    loadingDialog.resumeUI();
                }
                return false;
            }
        });
        loadingDialog.setDataCallBack(new WeightRecordDialog.DataCallBack() {
            @Override
            public void onResult(float value) {
                // Marks this record as typed in, so updateData can tell it apart from a scale
                // reading.
                type = 1;
                ScaleOnceData scaleOnceData = new ScaleOnceData();
                scaleOnceData.setWeight(value);
                float height = UserConfig.getInstance(DataWeightActivity.this).getHeight();
                // Height comes from UserConfig, else from the newest TB_personal row for the user
                // (highest id), else 170 cm.
                if (height == 0) {
                    List<TB_personal> tb_personals = DataSupport.where("uid=?", UserConfig.getInstance(DataWeightActivity.this).getNewUID() + "").order("id desc").limit(1).find(TB_personal.class);
                    if (tb_personals.size() > 0) {
                        height = tb_personals.get(0).getHeight();
                    } else {
                        height = 170;
                    }
                }
                // Height is held in centimetres, so it is turned into metres for BMI = kg / m²;
                // for example 70 kg at 175 cm gives 70 / (1.75 × 1.75) ≈ 22.9.
                height = height / 100;
                float bmi = value / (height * height);
                scaleOnceData.setBmi(bmi);
                addRecordWeight(scaleOnceData);
            }

            @Override
            public void removeLink() {
                if (bleOpen) {
                    ElectronicScaleDevice.getInstance(DataWeightActivity.this).stopLeScan();
                }
            }
        });
        // Without Bluetooth support the screen closes. If Bluetooth is off, the system enable
        // prompt is shown with request code 0xff, and bleOpen stays false until a BleStatus event
        // reports it on. Only when it is already on is this screen registered as the scale
        // listener.
        if (!MelsaviaApplication.getInstance().isSupportedBluetooth(this)) {
            finish();
        } else if (!MelsaviaApplication.getInstance().isEnabledBluetooth(this)) {
            Intent intent1 = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            startActivityForResult(intent1, 0xff);
        } else {
            bleOpen = true;
            ElectronicScaleDevice.getInstance(this).setScaleListener(this);
        }
    }


    private void shareView() {
        // An existing sharePic.jpg may show older data, so a new screenshot is always taken
        // (saveBitmap replaces the file).
        File file = null;
        if (file != null) {
            Uri imageUri = Uri.fromFile(file);
            ShareUtils.shareContent(DataWeightActivity.this, imageUri);
        } else {
            // ll_share is taken out so it does not appear in the screenshot. The capture is posted
            // so it runs after the layout pass caused by the removal. addView then puts it back as
            // ll_main's last child.
            ll_main.removeView(ll_share);
            ll_main.post(new Runnable() {
                public Bitmap bitmap;

                @Override
                public void run() {
                    try {
                        // Captures the title bar plus the full scrolled content on a white
                        // background; if capture or saving fails the file stays null and nothing
                        // is shared, but ll_share is still restored.
                        bitmap = ScreenShot.showMultiScrollView(getMainLayout(), getTitleBar(), ll_scroll, R.color.white);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    File file = null;
                    try {
                        file = DFileUtil.saveBitmap(bitmap, "sharePic.jpg");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    ll_main.addView(ll_share);
                    if (file != null) {
                        Uri imageUri = Uri.fromFile(file);
                        ShareUtils.shareContent(DataWeightActivity.this, imageUri);
                    }
                }
            });
        }
    }

    private void showTime() {
        // Builds the seven day entries and selects the last one, which the presenter treats as
        // offset 0.
        list_times = DataTimeUtils.getoldTime7days(getResources().getColor(R.color.white));
        linearLayoutManager_time = new NoScrollLayoutManager(this);
        linearLayoutManager_time.setOrientation(LinearLayoutManager.HORIZONTAL);
        current_index = 6;
        list_times.get(current_index).isCheck = true;
        final DataTimeAdapter timeAdapter = new DataTimeAdapter(list_times, this);
        rlv_times.setLayoutManager(linearLayoutManager_time);
        rlv_times.setAdapter(timeAdapter);
        timeAdapter.setOnClickItemListsner(new DBaseRecyclerViewAdapter.OnClickItemListsner() {
            @Override
            public void onClick(int poisiton) {
                // Ignores taps on the already selected day and negative positions. Otherwise the
                // old flag is cleared before the index moves, so exactly one entry stays checked.
                // For example, tapping position 4 requests offset 2.
                if (current_index != poisiton && poisiton >= 0) {
                    list_times.get(current_index).isCheck = false;
                    current_index = poisiton;
                    KLog.e("当前点击 " + current_index);
                    weightPresenter.checkDay(6 - current_index);
                    list_times.get(current_index).isCheck = true;
                    timeAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    private void initView() {
        rlv_times = (RecyclerView) findViewById(R.id.rlv_times);
        tv_water_percent = (TextView) findViewById(R.id.tv_water_percent);
        tv_body_age = (TextView) findViewById(R.id.tv_body_age);
        tv_bmi = (TextView) findViewById(R.id.tv_bmi);
        tv_bones_weight = (TextView) findViewById(R.id.tv_bones_weight);
        tv_base_func = (TextView) findViewById(R.id.tv_base_func);
        tv_muscle_percent = (TextView) findViewById(R.id.tv_muscle_percent);
        tv_weight = (TextView) findViewById(R.id.tv_weight);
        tv_weight_change = (TextView) findViewById(R.id.tv_weight_change);
        tv_data_sourcece = (TextView) findViewById(R.id.tv_data_sourcece);
        format = getResources().getString(R.string.hd_data_source);
        tv_water_status = (TextView) findViewById(R.id.tv_water_status);
        tv_body_age_status = (TextView) findViewById(R.id.tv_body_age_status);
        tv_bmi_status = (TextView) findViewById(R.id.tv_bmi_status);
        tv_bones_weight_status = (TextView) findViewById(R.id.tv_bones_weight_status);
        tv_base_func_status = (TextView) findViewById(R.id.tv_base_func_status);
        tv_muscle_percent_status = (TextView) findViewById(R.id.tv_muscle_percent_status);
        tv_tzp_status = (TextView) findViewById(R.id.tv_tzp_status);
        tv_tzp = (TextView) findViewById(R.id.tv_tzp);
        ll_scroll = (ScrollView) findViewById(R.id.ll_scroll);
        ll_share = (LinearLayout) findViewById(R.id.ll_share);
        ll_share.setOnClickListener(this);
        ll_main = (LinearLayout) findViewById(R.id.ll_main);
        // Every numeric field gets the same asset font; the typeface is fetched once per view.
        BaseUtils.changeTextType(tv_weight, BaseUtils.getTTF(getApplicationContext(), "healthdata.TTF"));
        BaseUtils.changeTextType(tv_weight_change, BaseUtils.getTTF(getApplicationContext(), "healthdata.TTF"));
        BaseUtils.changeTextType(tv_water_percent, BaseUtils.getTTF(getApplicationContext(), "healthdata.TTF"));
        BaseUtils.changeTextType(tv_body_age, BaseUtils.getTTF(getApplicationContext(), "healthdata.TTF"));
        BaseUtils.changeTextType(tv_bmi, BaseUtils.getTTF(getApplicationContext(), "healthdata.TTF"));
        BaseUtils.changeTextType(tv_bones_weight, BaseUtils.getTTF(getApplicationContext(), "healthdata.TTF"));
        BaseUtils.changeTextType(tv_base_func, BaseUtils.getTTF(getApplicationContext(), "healthdata.TTF"));
        BaseUtils.changeTextType(tv_muscle_percent, BaseUtils.getTTF(getApplicationContext(), "healthdata.TTF"));
        BaseUtils.changeTextType(tv_tzp, BaseUtils.getTTF(getApplicationContext(), "healthdata.TTF"));

    }

    /**
     * Left empty because the presenter is created and held directly in onCreate rather than
     * injected.
     */
    @Override
    public void setPresenter(DataWeightContract.Presenter presenter) {

    }

    @Override
    public void showData(WeightShowData weightShowData) {
        // Every field is first reset and every status label hidden, so the code below only needs
        // to fill in and reveal what this day has.
        showNoData(weightShowData);
        // Previous weight saved by addRecordWeight for the logged-in user (tempUid_slef); 0 means
        // none is stored.
        float aFloat = PrefUtil.getFloat(this, "old_weight" + MelsaviaApplication.getInstance().tempUid_slef);
        if (weightShowData.isToday) {
            ll_share.setVisibility(View.VISIBLE);
        } else {
            ll_share.setVisibility(View.INVISIBLE);
        }

        // ll_share (which opens weighing) is only offered for today and only when the shown user
        // (tempUid) is the logged-in user, so no weight is recorded onto another day or another
        // person.
        if (MelsaviaApplication.getInstance().tempUid != MelsaviaApplication.getInstance().tempUid_slef) {
            ll_share.setVisibility(View.INVISIBLE);
        }

        // A day without a record is shown as an empty Rn_weight_data so the fields below render its
        // default values.
        if (weightShowData.rn_weight_data == null) {
            weightShowData.rn_weight_data = new Rn_weight_data();
        }
        current_weight = weightShowData.rn_weight_data.getWeight();
        tv_weight.setText(DoubleUtils.getDouble1(weightShowData.rn_weight_data.getWeight()));

        // The change is shown only for today with a stored previous weight. It is the absolute
        // difference, with a down icon when the weight fell and an up icon otherwise, ties
        // included. For example, previous 70.0 and now 68.5 give "1.5" with the down icon.
        if (weightShowData.isToday && aFloat != 0) {
            tv_weight_change.setVisibility(View.VISIBLE);
            tv_weight_change.setText(DoubleUtils.getDouble1(Math.abs(aFloat - weightShowData.rn_weight_data.getWeight())));
            if (aFloat > weightShowData.rn_weight_data.getWeight()) {
                Drawable drawable = ContextCompat.getDrawable(this, R.drawable.hd_weight_down);
                // setCompoundDrawables draws with the drawable's own bounds, so bounds must be set
                // first or the icon is not drawn.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tv_weight_change.setCompoundDrawables(drawable, null, null, null);
            } else {
                Drawable drawable = ContextCompat.getDrawable(this, R.drawable.hd_weight_up);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tv_weight_change.setCompoundDrawables(drawable, null, null, null);
            }
        } else {
            tv_weight_change.setVisibility(View.GONE);
        }
        tv_water_percent.setText("" + DoubleUtils.getDouble1(weightShowData.rn_weight_data.getWater()));
        tv_body_age.setText("" + weightShowData.rn_weight_data.getBody_age());
        tv_bmi.setText(DoubleUtils.getDouble1(weightShowData.rn_weight_data.getBmi()));
        tv_bones_weight.setText(DoubleUtils.getDouble1(weightShowData.rn_weight_data.getBone()));
        tv_base_func.setText("" + weightShowData.rn_weight_data.getScale_calo());
        tv_muscle_percent.setText("" + DoubleUtils.getDouble1(weightShowData.rn_weight_data.getMuscle()));
        // A record without a source gets the placeholder "无" before it is put into the source
        // line.
        if (weightShowData.rn_weight_data.getData_from() == null) {
            weightShowData.rn_weight_data.setData_from("无");
        }
        String format = String.format(getResources().getString(R.string.hd_data_source, weightShowData.rn_weight_data.getData_from(), true));
        tv_data_sourcece.setText(format);
        // Body fat is shown as a percentage with one decimal.
        tv_tzp.setText(DoubleUtils.getDouble1(weightShowData.rn_weight_data.getFat()) + "%");
        showDetialStatus(weightShowData.rn_weight_data);
    }

    private void showDetialStatus(Rn_weight_data tb_weight) {
        float bmi = tb_weight.getBmi();
        float fat = tb_weight.getFat();
        float muscle = tb_weight.getMuscle();
        float water = tb_weight.getWater();
        float bone = tb_weight.getBone();
        float calo = tb_weight.getScale_calo();
        float age = tb_weight.getBody_age();
        // Each status label is revealed only for a value above zero; because showNoData hid them
        // all, a metric missing from this record keeps its label hidden.
        showStatus(bmi, tv_bmi_status);
        showStatus(muscle, tv_muscle_percent_status);
        showStatus(fat, tv_tzp_status);
        showStatus(water, tv_water_status);
        showStatus(bone, tv_bones_weight_status);
        showStatus(calo, tv_base_func_status);
        showStatus(age, tv_body_age_status);
        StatusShowUtils.setBmiStatus(getApplicationContext(), tv_bmi_status, bmi);
        StatusShowUtils.setFatStatus(getApplicationContext(), tv_tzp_status, fat);
        StatusShowUtils.setMusleStatus(getApplicationContext(), tv_muscle_percent_status, muscle);
        StatusShowUtils.setWaterStatus(getApplicationContext(), tv_water_status, water);
        // Bone and base-calorie status also receive the record's weight, unlike the other five
        // metrics.
        StatusShowUtils.setBoneStatus(getApplicationContext(), tv_bones_weight_status, bone, tb_weight.getWeight());
        StatusShowUtils.setCaloStatus(getApplicationContext(), tv_base_func_status, calo, tb_weight.getWeight());
        StatusShowUtils.setBaodyAgeStatus(getApplicationContext(), tv_body_age_status, age);
    }

    /**
     * Only ever makes the label visible and never hides it; hiding is left to showNoData, which
     * must run first.
     */
    private void showStatus(float bmi, TextView tv_bmi_status) {
        if (bmi > 0) {
            tv_bmi_status.setVisibility(View.VISIBLE);
        }
    }

    private void showNoData(WeightShowData weightShowData) {
        // Until a record is applied, the weight field shows the user's weight from WeightShowData.
        tv_weight.setText("" + weightShowData.user_weight);
        tv_weight_change.setVisibility(View.INVISIBLE);
        tv_water_percent.setText("");
        tv_body_age.setText("");
        tv_bmi.setText("");
        tv_bones_weight.setText("");
        tv_base_func.setText("");
        tv_muscle_percent.setText("");
        // The source line is reset by formatting the template with the literal text "null".
        tv_data_sourcece.setText(String.format(format, "null"));
        tv_base_func_status.setVisibility(View.GONE);
        tv_bmi_status.setVisibility(View.GONE);
        tv_body_age_status.setVisibility(View.GONE);
        tv_bones_weight_status.setVisibility(View.GONE);
        tv_muscle_percent_status.setVisibility(View.GONE);
        tv_water_status.setVisibility(View.GONE);
        tv_tzp_status.setVisibility(View.GONE);
        tv_weight_change.setVisibility(View.GONE);
    }

    @Override
    protected void onDestroy() {
        KLog.e("onDestroy ");
        // The scale device is obtained through getInstance, so the scan is stopped and the
        // listener cleared here to keep it from calling back into a destroyed activity.
        ElectronicScaleDevice.getInstance(this).stopLeScan();
        ElectronicScaleDevice.getInstance(this).setScaleListener(null);
        weightPresenter.onDestroy();
        super.onDestroy();

    }

    private boolean isDestory;

    @Override
    public void onElectrronicScaleFind(ElectronicScale scale) {
        KLog.e("体重秤 找到 " + scale);
        // Each discovered scale is connected immediately, and its name and address are saved in
        // UserConfig.
        ElectronicScaleDevice.getInstance(this).connectScale(scale.getAddress());
        UserConfig.getInstance(this).setWeightName(scale.getName());
        UserConfig.getInstance(this).setWeightAddress(scale.getAddress());
        UserConfig.getInstance(this).save(this);

    }

    @Override
    public void onElectronicScaleServicesDiscovered() {
        KLog.e("onElectronicScaleServicesDiscovered");
    }

    @Override
    public void onElectronicScaleWeightData(final ScaleOnceData scaleOnceData) {
        // One reading ends the weighing session: the scan stops and the dialog closes, whether or
        // not the reading is recorded.
        if (bleOpen) {
            ElectronicScaleDevice.getInstance(this).stopLeScan();
        }
        loadingDialog.dismiss();
        // 与上次数据完全相同时不再记录
        if (scaleonceData == null || scaleonceData.getWeight() != scaleOnceData.getWeight() || scaleonceData.getBmi() != scaleOnceData.getBmi() || scaleonceData.getVisceral_fat() != scaleOnceData.getVisceral_fat() || scaleonceData.getWater() != scaleOnceData.getWater()) {
            KLog.e("体重秤传出来的值:" + scaleOnceData.toString());
            type = 0;
            this.scaleonceData = scaleOnceData;
            addRecordWeight(this.scaleonceData);
        }
    }

    @Override
    public void onElectronicScaleConnected() {
        KLog.e("连接成功");

    }

    @Override
    public void onElectronicScaleDisconnected() {

        // A lost connection closes the weighing dialog so the user is not left waiting.
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        KLog.e("断开连接");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_share:
                // The check on isShowing keeps a second tap from starting another scan while the
                // dialog is open.
                if (loadingDialog != null && !loadingDialog.isShowing()) {
                    // The dialog opens even with Bluetooth off, so a weight can still be typed in;
                    // the scan starts only when bleOpen is set.
                    loadingDialog.show(home_weight_link);
                    if (bleOpen) {
                        ElectronicScaleDevice.getInstance(this).startLeScan();
                    }
                }
                break;
        }
    }

    private void addRecordWeight(ScaleOnceData scaleonceData) {
        KLog.e("addRecordWeight");
        // Saves the weight currently on screen as the previous weight before the new record is
        // stored, so a later showData for today can show the change. Values of 300 or more are not
        // saved. A stored 0 makes showData hide the change.
        if (current_weight < 300) {
            PrefUtil.save(this, "old_weight" + MelsaviaApplication.getInstance().tempUid_slef, current_weight);
        }
        // type must already be set by the caller (0 from the scale, 1 from the dialog), since
        // updateData receives it here.
        weightPresenter.updateData(scaleonceData, type);
    }

    /**
     * Follows the EventBus main-thread handler naming, so Bluetooth state changes arrive on the UI
     * thread.
     */
    public void onEventMainThread(BleStatus bleStatus) {
        if (bleStatus.isStatus()) {
            // When Bluetooth comes on, this screen is registered again as listener, and the scan
            // restarts only if the dialog is open and waiting.
            ElectronicScaleDevice.getInstance(this).setScaleListener(this);
            bleOpen = true;
            if (loadingDialog != null && loadingDialog.isShowing()) {
                ElectronicScaleDevice.getInstance(this).startLeScan();
            }
        } else {
            // When Bluetooth goes off, the listener is cleared and the dialog closed; stopLeScan
            // is wrapped because the radio is already down.
            bleOpen = false;
            ElectronicScaleDevice.getInstance(this).setScaleListener(null);
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            try {
                ElectronicScaleDevice.getInstance(DataWeightActivity.this).stopLeScan();

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
