/*
 * Shows the device categories stored as cached JSON in preferences, one row each with a drawable
 * picked from its class name. Tapping a row with classid 3 opens the QR scanner. For any other
 * row, the app shows a dialog leading to DeviceActivity when BluetoothUtil.isBand() is true, and
 * otherwise starts SearchDeviceActivity with that classid. initData also parses the cached item
 * list into the static modeItems, which the static getSDKTypeByDeviceName and filterOk then use to
 * map a device name to an SDK type.
 */
package com.telrevio.healthy.activity.my;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.telrevio.healthy.R;
import com.telrevio.healthy.activity.common.BaseActivity;
import com.telrevio.healthy.activity.device.DeviceActivity;
import com.telrevio.healthy.activity.device.SearchDeviceActivity;
import com.telrevio.healthy.activity.my.model.DeviceType;
import com.telrevio.healthy.fragment.MyFragment;
import com.telrevio.healthy.http_mode.ModeItems;
import com.telrevio.healthy.http_mode.ModeTypes;
import com.telrevio.healthy.util.BluetoothUtil;
import com.telrevio.healthy.util.PrefUtil;
import com.telrevio.healthy.widgets.dialog_42.DeviceUnbindDialog;
import com.telrevio.healthy.zxing.activity.CaptureActivity;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.List;

import net.bravevel.app.util.ComViewHolder;
import net.bravevel.app.util.CommonRecyAdapter;
import net.bravevel.app.view.RecycleViewDivider;

public class DeviceList2Activity extends BaseActivity {

    @BindView(R.id.lv_device_type)
    RecyclerView lvDeviceType;

    private Context mContext;
    MyAdapter myAdapter;

    private List<DeviceType> list = new ArrayList<DeviceType>();
    /**
     * Static and shared by all instances: each initData that gets past its early return overwrites
     * it. Until that happens it stays null, and getSDKTypeByDeviceName returns -1 for every name.
     */
    private static ModeItems modeItems = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_list2);
        ButterKnife.bind(this);
        mContext = this;
        setLeftBackTo();
        setTitleText(getString(R.string.my_list_title));
        // initView must run first, because initData ends with myAdapter.notifyDataSetChanged() and
        // myAdapter is created in initView.
        initView();
        initData();
    }

    private void initData() {
        Gson gson = new Gson();
        String types = PrefUtil.getString(this, "app_sdk_update_types");
        ModeTypes modeTypes = gson.fromJson(types, ModeTypes.class);
        // When the cached types parse to null or hold no data, the method stops here. The list
        // stays empty and modeItems keeps whatever value it had before.
        if (modeTypes == null || modeTypes.getData() == null) return;
        String datas = PrefUtil.getString(this, "app_sdk_update_content");
        modeItems = new Gson().fromJson(datas, ModeItems.class);


        for (ModeTypes.DataBean dataBean : modeTypes.getData()) {
            // A class name matching no case below keeps this default watch drawable.
            int imageId = R.drawable.device_watch;
            switch (dataBean.getClassname()) {
                case "手表":
                    imageId = R.drawable.device_watch;
                    break;
                case "手环":
                    imageId = R.drawable.device_bracelet;
                    break;
                case "耳机":
                    imageId = R.drawable.device_headset;
                    break;
                case "体脂秤":
                    imageId = R.drawable.device_scale;
                    break;
            }
            // Each row keeps the class name, the drawable id and the classid; the click handler
            // later decides what to do from the classid.
            list.add(new DeviceType(dataBean.getClassname(), imageId, dataBean.getClassid()));
        }
        // The adapter holds this same list object, so the rows just added appear once the adapter
        // is notified.
        myAdapter.notifyDataSetChanged();
    }

    private void initView() {
        // The cast on the following line requires this manager to be a LinearLayoutManager.
        RecyclerView.LayoutManager layoutmanager = new MyFragment.WrapContentLinearLayoutManager(mContext);
        ((LinearLayoutManager) layoutmanager).setOrientation(LinearLayoutManager.VERTICAL);
        lvDeviceType.setLayoutManager(layoutmanager);
        lvDeviceType.addItemDecoration(new RecycleViewDivider(mContext, 0, 1, getResources().getColor(R.color.device_bgk)));
        myAdapter = new MyAdapter(mContext, list, R.layout.layout_my_device_list_item);

        lvDeviceType.setAdapter(myAdapter);
        myAdapter.setOnItemClickListener(new ComViewHolder.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                KLog.e("SDKTYPE" + "  " + list.get(position).getDevice_type() + "  " + list.get(position).getDevice_name());
                // Classid 3 opens the scanner, and the extra tells CaptureActivity it was started
                // from the device list. All other classids take the Bluetooth path below.
                if (list.get(position).getClassid() == 3) {
                    Intent intent = new Intent(mContext, CaptureActivity.class);
                    intent.putExtra("qrcode", CaptureActivity.FROM_DEVICE_LIST);
                    startActivity(intent);
                } else {
                    // When isBand() is true, a dialog is shown in place of the search screen.
                    // Cancel cancels it, ToSetting opens DeviceActivity and then dismisses it, and
                    // any other button index does nothing.
                    if (BluetoothUtil.isBand()) {
                        final DeviceUnbindDialog dialog = new DeviceUnbindDialog(mContext);
                        dialog.setOnButtonClickListener(new DeviceUnbindDialog.OnButtonClickListener() {
                            @Override
                            public void onButtonClick(View v, int btnIndex) {
                                if (btnIndex == DeviceUnbindDialog.Cancel) dialog.cancel();
                                else if (btnIndex == DeviceUnbindDialog.ToSetting) {
                                    startActivity(new Intent(mContext, DeviceActivity.class));
                                    dialog.dismiss();
                                }
                            }
                        });
                        dialog.show();
                    } else {
                        Intent intent = new Intent(mContext, SearchDeviceActivity.class);
                        // The tapped row's classid is passed on under the key "classid".
                        intent.putExtra("classid", list.get(position).getClassid());
                        startActivity(intent);
                    }
                }
            }
        });
    }

    //未匹配到时返回-1
    public static int getSDKTypeByDeviceName(int key_calssId, String name) {
        // Scans the cached items in order and returns the sdktype of the first item whose classid
        // equals key_calssId and whose keyword list passes filterOk. For example, with key 1 and
        // name "XX-DE-6127", an item with classid 1 and keyword "DE,D1" matches and its sdktype is
        // returned. Later items are never checked.
        int ret = -1;
        if (modeItems != null) {
            for (ModeItems.DataBean dataBean : modeItems.getData()) {
                if (dataBean.getClassid() == key_calssId) {
                    if (filterOk(dataBean.getKeyword(), name)) {
                        return dataBean.getSdktype();
                    }
                }
            }
        }
        return ret;
    }

    /*先去除名字末尾长度为5的后缀（含符号 “-”），再取剩余部分的最后2位与关键字比较
    * 以DE-6127为例：
    * 去掉 -6127 的后缀，切割出最后2位DE
    * */
    public static boolean filterOk(String keys, String name) {
        // Any exception becomes false. A name shorter than 7 characters makes a substring index
        // negative, so "AB-12" gives sub1 "" and then substring(-2, 0) throws. A null name or null
        // keys also end here. Matching is exact and case-sensitive on the split pieces, which are
        // not trimmed.
        boolean res = false;
        try {
            //比如XX-DE-6127
            String sub1 = name.substring(0, name.length() - 5);//XX-DE    去掉后缀
            String sub2 = sub1.substring(sub1.length() - 2, sub1.length());//DE
            String[] keyWords = keys.split(",");//keywords为DE，D1集合eg:[DE,D1]
            for (int i = 0; i < keyWords.length; i++) {
                if (TextUtils.equals(sub2, keyWords[i])) {
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return res;
    }


    /**
     * Fills each row from a DeviceType: the icon gets its drawable id and the text gets its name.
     */
    class MyAdapter extends CommonRecyAdapter<DeviceType> {
        private Context context;

        public MyAdapter(Context context, List<DeviceType> dataList, int layoutId) {
            super(context, dataList, layoutId);
            this.context = context;
        }

        @Override
        public int getItemCount() {
            return super.getItemCount();
        }

        @Override
        protected ComViewHolder setComViewHolder(View view, int type) {
            // Every row uses the ViewHolder below, which binds its own two views.
            return new DeviceList2Activity.ViewHolder(view);
        }

        @Override
        public void onBindItem(RecyclerView.ViewHolder holder, int position, final DeviceType device) {
            super.onBindItem(holder, position, device);
            // Rows are only filled when the holder is this activity's ViewHolder; any other holder
            // is left as the base class bound it.
            if (holder instanceof DeviceList2Activity.ViewHolder) {

                ((DeviceList2Activity.ViewHolder) holder).deviceTypeIcon.setImageResource(device.getImageId());
                ((DeviceList2Activity.ViewHolder) holder).deviceTypeName.setText(device.getDevice_name());
            }
        }
    }

    /**
     * Static, so a row holder keeps no reference to the activity. ButterKnife.bind in the
     * constructor fills both fields through the generated ViewHolder binding class.
     */
    static
    class ViewHolder extends ComViewHolder {
        @BindView(R.id.device_type_icon)
        ImageView deviceTypeIcon;
        @BindView(R.id.device_type_name)
        TextView deviceTypeName;

        ViewHolder(final View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
