/*
 * Shows the device models of one class, read from a JSON list cached in preferences and filtered
 * by the class id passed at creation. Tapping a row routes by the model's SDK type. The S2Wifi
 * type opens the QR scanner. Every other type is first set as the application's BLE SDK type. It
 * then leads to a dialog pointing to device management when a band is already bound, or otherwise
 * to the device search screen with the model's keyword. The adapter and the click handler share
 * the same list, so a tapped position indexes straight into it.
 */
package com.telrevio.healthy.activity.my;

import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.telrevio.healthy.R;
import com.telrevio.healthy.activity.device.DeviceActivity;
import com.telrevio.healthy.activity.device.SearchDeviceActivity;
import com.telrevio.healthy.common.MelsaviaApplication;
import com.telrevio.healthy.http_mode.ModeItems;
import com.telrevio.healthy.util.BluetoothUtil;
import com.telrevio.healthy.util.PrefUtil;
import com.telrevio.healthy.widgets.dialog_42.DeviceUnbindDialog;
import com.telrevio.healthy.zxing.activity.CaptureActivity;
import com.socks.library.KLog;
import com.melsavia.blemidautumn.bluetooth.SuperBleSDK;

import java.util.ArrayList;
import java.util.List;

import net.bravevel.app.view.RecycleViewDivider;

public class Device3Fragment extends Fragment {
  private static final String ARG_PARAM1 = "ARG_PARAM1";
  private static final String ARG_PARAM2 = "ARG_PARAM2";
  private String mClassName;
  private int mClassId;
  private RecyclerView rlv_datas;
  private View rootView;
  /**
   * The filtered rows; the adapter displays this list and the click handler looks items up in it
   * by position.
   */
  private List<ModeItems.DataBean> list = new ArrayList<>();


  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Arguments set by newInstance survive fragment re-creation, so the class id is restored here
    // on each onCreate.
    if (getArguments() != null) {
      mClassName = getArguments().getString(ARG_PARAM1);
      mClassId = getArguments().getInt(ARG_PARAM2);
    }
  }

  /**
   * The type goes in ARG_PARAM2. Without arguments, mClassId stays 0 and only class id 0 matches.
   */
  public static Device3Fragment newInstance(String name,int type) {
    Device3Fragment f = new Device3Fragment();
    Bundle args = new Bundle();
    args.putString(ARG_PARAM1, name);
    args.putInt(ARG_PARAM2, type);
    f.setArguments(args);
    return f;
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    rootView = inflater.inflate(R.layout.fragment_device_serach_list, container, false);
    initView(rootView);
    return rootView;
  }

  private void initView(View rootView) {
    rlv_datas = (RecyclerView) rootView.findViewById(R.id.rlv_datas);
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
    rlv_datas.setLayoutManager(linearLayoutManager);
    rlv_datas.addItemDecoration(new RecycleViewDivider(
      getContext(), LinearLayoutManager.HORIZONTAL, 1, getContext().getResources().getColor(R.color.device_bgk)));
    // The cached list is read from preferences under "app_sdk_update_content". If nothing is
    // stored, Gson returns null and the list stays empty.
    String datas= PrefUtil.getString(getContext(),"app_sdk_update_content");
    ModeItems modeItems=new Gson().fromJson(datas, ModeItems.class);
    // initView runs on every onCreateView. Clearing first keeps a re-created view from showing
    // each model twice.
    list.clear();
    if (modeItems != null && modeItems.getData() != null) {
      for (ModeItems.DataBean item_data:modeItems.getData()
           ) {
        // Keeps only models whose class id equals this fragment's. For example, mClassId 3 keeps
        // items with classid 3 and drops the rest.
        if (mClassId==item_data.getClassid())
          list.add(item_data);
      }
    }
    QuickAdapter quickAdapter = new QuickAdapter(R.layout.item_device, list);
    rlv_datas.setAdapter(quickAdapter);
    quickAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // S2Wifi models skip the Bluetooth flow entirely and start pairing from a scanned code.
        // FROM_DEVICE_LIST tells the scanner where it was opened from.
        if(list.get(position).getSdktype()==SuperBleSDK.S2Wifi){
          //扫描二维码
          Intent it = new Intent(getContext(), CaptureActivity.class);
          it.putExtra("qrcode",CaptureActivity.FROM_DEVICE_LIST);
          startActivity(it);
        }
        else {
          KLog.e(" getSdktype "+list.get(position).getSdktype());
          // The SDK type is set before the bound-band check, so it changes even when the dialog
          // stops the user from searching.
          MelsaviaApplication.getInstance().getmService().setSDKType(getActivity(), list.get(position).getSdktype());
          if (BluetoothUtil.isBand()) {//当前已绑定手环，提示进入设备管理中心
            final DeviceUnbindDialog dialog = new DeviceUnbindDialog(getContext());
            dialog.setOnButtonClickListener(new DeviceUnbindDialog.OnButtonClickListener() {
              @Override
              public void onButtonClick(View view, int index) {
                // Cancel closes the dialog. ToSetting opens device management and then dismisses
                // it.
                if (index == DeviceUnbindDialog.Cancel) {
                  dialog.cancel();
                } else if (index == DeviceUnbindDialog.ToSetting) {//设备管理中心
                  startActivity(new Intent(getContext(), DeviceActivity.class));
                  dialog.dismiss();
                }
              }
            });
            dialog.show();
          } else {//未绑定任何设备，则搜索
            Intent intent = new Intent(getContext(), SearchDeviceActivity.class);
            // The model's keyword is passed under "key" for the search screen to use.
            intent.putExtra("key",list.get(position).getKeyword());
            startActivity(intent);
          }
        }
      }
    });
  }

}
