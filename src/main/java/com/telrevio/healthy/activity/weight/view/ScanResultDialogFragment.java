/*
 * Dialog that lists scanned wristbands with their name and a signal-strength icon, and reports
 * taps to an OnItemClickListener. The view is inflated and bound in onCreate rather than
 * onCreateView, which only removes the title and returns that view. setData replaces the backing
 * list and refreshes the adapter when it exists. The list is saved to and restored from the
 * instance state under "device". onStart stretches the dialog to the screen width, and dismissal
 * is forwarded to an optional OnDismissListener.
 */
package com.telrevio.healthy.activity.weight.view;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.telrevio.healthy.R;
import com.telrevio.healthy.util.LogUtil;
import com.pelmenex.android_pelmenex_ble.model.WristBand;

import java.util.ArrayList;
import java.util.List;

import net.bravevel.app.util.ComViewHolder;
import net.bravevel.app.util.CommonRecyAdapter;

public class ScanResultDialogFragment extends DialogFragment {

    private Unbinder mBind;
    private Activity mContext;
    private View mRootView;
    /**
     * Backing list shared by setData, the adapter and the click handler; it is cleared and
     * refilled in place and never reassigned.
     */
    private ArrayList<WristBand> mWristBands = new ArrayList<>();
    private CommonRecyAdapter<WristBand> mAdapter;
    Unbinder unbinder;
    private OnDismissListener mOnDismissListener;

    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    private OnItemClickListener mOnItemClickListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Building the view here means mRecycler and mAdapter exist before onCreateView and
        // onViewStateRestored use them.
        initView();
    }

    /**
     * 获取屏幕宽度
     */
    @Override
    public void onStart() {
        super.onStart();

        DisplayMetrics dm = new DisplayMetrics();
        // Screen width in pixels from the display metrics; the height wraps the list.
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        // When the window is null the dialog keeps its default size.
        if (getDialog().getWindow() != null) {
            getDialog().getWindow().setLayout(dm.widthPixels, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

    }

    private void initView() {
        // getActivity is not null during onCreate because the fragment is attached by then.
        mContext = getActivity();
        mRootView = View.inflate(mContext, R.layout.dialog_scan_result, null);
        mBind = ButterKnife.bind(this, mRootView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecycler.setLayoutManager(layoutManager);
        mAdapter = new CommonRecyAdapter<WristBand>(mContext, mWristBands, R.layout.item_view) {

            @Override
            protected ComViewHolder setComViewHolder(View view, int viewType) {
                return new DeviceViewHolder(view);
            }

            @Override
            public void onBindItem(RecyclerView.ViewHolder holder, int position, WristBand item) {
                super.onBindItem(holder, position, item);
                if (holder instanceof DeviceViewHolder) {
                    DeviceViewHolder viewHolder = (DeviceViewHolder) holder;
                    viewHolder.deviceName.setText(item.getName());
                    int rssi = item.getRssi();
                    LogUtil.d_no("rssi : " + rssi);
                    // Thresholds in dBm: -60 or above is strong, -80 to -61 is mid, below -80 is
                    // low; -70 shows wifi_mid and -85 shows wifi_low.
                    if (rssi >= -60) {
                        viewHolder.deviceRssi.setImageResource(R.drawable.wifi_strong);
                    } else if (rssi >= -80) {
                        viewHolder.deviceRssi.setImageResource(R.drawable.wifi_mid);
                    } else {
                        viewHolder.deviceRssi.setImageResource(R.drawable.wifi_low);
                    }
                }

            }
        };

        mRecycler.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new ComViewHolder.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                if (mOnItemClickListener != null) {
                    // The position indexes mWristBands, the list the adapter was built from.
                    mOnItemClickListener.onItemClick(position, mWristBands.get(position));
                }
            }
        });

    }

    public void setData(List<WristBand> list) {
        mWristBands.clear();
        mWristBands.addAll(list);
        // Before onCreate the adapter is still null; the list is filled anyway, and the adapter
        // created later is given this same list.
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // The no-title feature is requested before the root view is returned, so the dialog has no
        // title bar.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        return mRootView;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        //检查是否已经添加 没有添加才添加
        if (!isAdded()) {
            // Calling show while the fragment is already attached would otherwise add it a second
            // time.
            super.show(manager, tag);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //释放fragment 视图的引用
        mBind.unbind();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the current wristbands as a Parcelable list, so a recreated dialog can show the
        // same rows.
        outState.putParcelableArrayList("device",mWristBands);

    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);

        if (savedInstanceState != null) {

            // Restores only when a list was saved; mAdapter already exists here because onCreate
            // ran first.
            ArrayList<WristBand> device = savedInstanceState.getParcelableArrayList("device");
            if (device != null) {
                mWristBands.clear();
                mWristBands.addAll(device);
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Looks up the name, address and signal-icon views of one item_view row once, when the holder
     * is created.
     */
    private static class DeviceViewHolder extends ComViewHolder {
        public final TextView deviceName;
        public final TextView deviceAddress;
        public final ImageView deviceRssi;

        public DeviceViewHolder(View view) {
            super(view);
            deviceName = (TextView) view.findViewById(R.id.device_name);
            deviceAddress = (TextView) view.findViewById(R.id.tv_device_address);
            deviceRssi = (ImageView) view.findViewById(R.id.iv_rssi);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, WristBand wristBand);
    }

    public interface OnDismissListener {
        void onDismiss();
    }

    public void setOnDismissListener(OnDismissListener onDismissListener) {
        mOnDismissListener = onDismissListener;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // The listener runs after the framework has handled the dismissal, and only when one was
        // set.
        if(mOnDismissListener!=null){
            mOnDismissListener.onDismiss();
        }
    }
}
