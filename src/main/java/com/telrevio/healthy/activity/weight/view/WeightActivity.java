/*
 * Screen that lists weight records and runs the scale connection through a presenter, acting as
 * the view side: it forwards button, adapter and dialog events to the presenter and renders the
 * connection states, data and errors the presenter calls back with. getPresenter stores the
 * presenter in mWeightPresenter, and every listener below calls through that field. A shadow
 * overlay anchored to the list marks scanning and connecting, and the end states hide it. Choosing
 * among several found devices, and assigning an unclaimed reading to a family member, each go
 * through a dialog fragment that is built on first use and reused afterwards.
 */
package com.telrevio.healthy.activity.weight.view;

import android.content.Intent;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;

import com.pelmenex.android_pelmenex_ble.model.WristBand;
import com.telrevio.healthy.R;
import com.telrevio.healthy.SQLiteTable.TB_Family;
import com.telrevio.healthy.SQLiteTable.weight.TB_Weight;
import com.telrevio.healthy.activity.common.BaseActivity;
import com.telrevio.healthy.activity.weight.WeightContract;
import com.telrevio.healthy.activity.weight.adapter.WeightAdapter;
import com.telrevio.healthy.activity.weight.common.BaseMvpActivity;
import com.telrevio.healthy.activity.weight.common.BasePresenter;
import com.telrevio.healthy.activity.weight.model.WeightItem;
import com.telrevio.healthy.activity.weight.presenter.WeightPresenter;
import com.telrevio.healthy.moldel.DateUtil;
import com.telrevio.healthy.util.BluetoothUtil;
import com.telrevio.healthy.util.LogUtil;
import com.telrevio.healthy.view.ShadowWindow;

import java.util.ArrayList;
import java.util.List;

public class WeightActivity extends BaseMvpActivity implements WeightContract.View, View.OnClickListener {

    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    @BindView(R.id.bt_connect)
    Button mBtConnect;

    private WeightAdapter mWeightAdapter;
    private List<WeightItem> mDataList = new ArrayList<>();
    private ShadowWindow mShadowWindow;
    private ScanResultDialogFragment mScanResultDialog;
    private WeightContract.Presenter mWeightPresenter;
    /**
     * Cleared when a device is picked so that the dismiss listener leaves the shadow up for the
     * connect step; the listener resets it to true, so any dismissal without a pick hides the
     * shadow.
     */
    private boolean mNeedHide = true;
    private MenuWindow mMenuWindow;
    @BindView(R.id.root)
    LinearLayout mRoot;
    private WeightUserSelectDialogFragment mUserSelectDialogFragment;

    @Nullable
    @Override
    protected BasePresenter getPresenter() {
        // Kept in a field as well as returned, because the click, adapter and dialog listeners
        // call mWeightPresenter directly.
        mWeightPresenter = new WeightPresenter(this, this);
        return mWeightPresenter;
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_weight);

        mWeightAdapter = new WeightAdapter(this, mDataList);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecycler.setLayoutManager(linearLayoutManager);
        mRecycler.setAdapter(mWeightAdapter);
        setTitleText(R.string.scales);

        initBaseView();
        setLeftBackTo();
        // The title-bar menu icon toggles the popup menu.
        setRightImg(R.drawable.weight_menu, new BaseActivity.ActionOnclickListener() {
            @Override
            public void onclick() {
                showMenuPopWindow();
            }
        });
    }

    private void showMenuPopWindow() {
        // Created on the first tap and reused; a tap while it is showing dismisses it instead of
        // showing it again.
        if (mMenuWindow == null) {
            mMenuWindow = new MenuWindow(this);
        }
        if (mMenuWindow.isShowing()) {
            LogUtil.d("dismiss");
            mMenuWindow.dismiss();
        } else {
            mMenuWindow.show(mRoot);
        }
    }

    @Override
    public void initListener() {
        mBtConnect.setOnClickListener(this);
        mWeightAdapter.setOnItemClickListener(new WeightAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Row 0 never toggles; from row 1 upward a tap flips the item's open flag, redraws
                // only that row and scrolls it into view.
                if (position != 0) {
                    WeightItem weightItem = mDataList.get(position);
                    weightItem.setOpen(!weightItem.isOpen());
                    mWeightAdapter.notifyItemChanged(position);
                    mRecycler.smoothScrollToPosition(position);
                }
            }
        });
        // Picking a date in the adapter asks the presenter to reload the data for that date.
        mWeightAdapter.setOnDateChangeListener(new WeightAdapter.OnDateChangeListener() {
            @Override
            public void onDateChange(DateUtil date) {
                mWeightPresenter.updateDataByDate(date);
            }
        });

        mWeightAdapter.setOnIconClickListener(new WeightAdapter.OnIconClickListener() {
            @Override
            public void onIconClick(View view) {
                mWeightPresenter.onIconClick();
            }
        });
    }

    @Override
    public void showConnectStateView(int state) {
        // Nothing happens while the recycler is null, since the shadow is anchored to it.
        if (mRecycler != null) {
            // STATE_SCAN_RESULT and any unlisted state fall through with no change, so a shadow already
            // showing stays up.
            switch (state) {
                case STATE_SCAN: // scanning
                    showConnectShadow(getString(R.string.weight_scanning));
                    break;
                case STATE_CONNECTING: // connecting
                    showConnectShadow(getString(R.string.weight_connectting));
                    break;
                case STATE_CONNECTED: // connected
                    mBtConnect.setVisibility(View.GONE);
                    hideLoading();
                    break;
                case STATE_DISCONNECTED: // disconnected
                    mBtConnect.setVisibility(View.VISIBLE);
                    hideLoading();
                    break;
                case STATE_NO_SUPPORT_BLUETOOTH: // bluetooth needs to be enabled
                    BluetoothUtil.checkBluetooth(this, BluetoothUtil.REQUEST_BLUETOOTH);
                    hideLoading();
                    break;
                case STATE_NO_SCAN_RESULT: // nothing found
                    Toast.makeText(this, R.string.weight_search_no_result, Toast.LENGTH_SHORT).show();
                    hideLoading();
                    break;
                // The scanning shadow stays up here; it is hidden when the device dialog is
                // dismissed without a pick.
                case STATE_MUCH_SCAN_RESULT: // let the user pick a device
                    showDeviceSelectDialog();
                    break;
            }
        }
    }

    /**
     * Reuses one overlay, so a move from scanning to connecting only changes its text.
     */
    private void showConnectShadow(String text) {
        initShadow();
        mShadowWindow.setTvConnectTip(text);
        mShadowWindow.show(mRecycler);
    }

    /**
     * Safe to call before any shadow exists; it does nothing then.
     */
    private void hideLoading() {
        if (mShadowWindow != null) {
            mShadowWindow.hideView();
        }
    }

    /**
     * The dialog and its listeners are built once; each later call reloads the device list from
     * the presenter and shows the dialog again.
     */
    private void showDeviceSelectDialog() {
        if (mScanResultDialog == null) {
            mScanResultDialog = new ScanResultDialogFragment();
            mScanResultDialog.setOnItemClickListener(new ScanResultDialogFragment.OnItemClickListener() {
                @Override
                public void onItemClick(int position, WristBand item) {
                    mScanResultDialog.dismiss();
                    mNeedHide = false;
                    // Connects to the chosen device; the shadow stays up because mNeedHide was
                    // cleared.
                    mWeightPresenter.connect(item);
                }
            });

            mScanResultDialog.setOnDismissListener(new ScanResultDialogFragment.OnDismissListener() {
                @Override
                public void onDismiss() {
                    LogUtil.d_no("onDismiss");
                    if (mNeedHide) {
                        hideLoading();
                    }
                    mNeedHide = true;
                }
            });
        }
        mScanResultDialog.setData(mWeightPresenter.getDeviceList());
        mScanResultDialog.show(getSupportFragmentManager(), "device");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the enable-Bluetooth request started in the STATE_NO_SUPPORT_BLUETOOTH case is
        // handled; any result other than RESULT_OK shows a tip.
        if (requestCode == BluetoothUtil.REQUEST_BLUETOOTH) {
            if (resultCode != RESULT_OK) {
                Toast.makeText(this, R.string.open_ble_error_tip, Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void initShadow() {
        if (mShadowWindow == null) {
            mShadowWindow = new ShadowWindow(this);
        }
    }

    @Override
    public void showData(TB_Weight tbWeight, List<WeightItem> itemList, float weightChange) {
        mWeightAdapter.updateData(tbWeight, itemList, weightChange);
    }

    @Override
    public void updateUnit() {
        mWeightAdapter.updateUnit();
    }

    @Override
    public void showErrorType(int errorType) {
        // Codes 1 to 4 map to impedance, age, weight and height messages; any other code shows
        // nothing.
        switch (errorType) {
            case 1:
                Toast.makeText(this, R.string.weight_error_impedance, Toast.LENGTH_LONG).show();

                break;
            case 2:
                Toast.makeText(this, R.string.weight_error_age, Toast.LENGTH_LONG).show();
                break;
            case 3:
                Toast.makeText(this, R.string.weight_error_weight, Toast.LENGTH_LONG).show();
                break;
            case 4:
                Toast.makeText(this, R.string.weight_error_height, Toast.LENGTH_LONG).show();
                break;
        }
    }

    @Override
    public void showUnArchivedData(TB_Weight tb_weight, List<TB_Family> userList, boolean isMe) {
        showSelectDialog(tb_weight, userList, isMe);
    }

    @Override
    public void updateTbWeightHeart(TB_Weight tb_weight) {
        mWeightAdapter.updateDataHeart(tb_weight);
    }

    @Override
    public void onClick(View v) {
        // Only the connect button is registered with this listener; a tap starts a scan or a
        // connect, as the presenter decides.
        if (v.getId() == mBtConnect.getId()) {
            mWeightPresenter.scanOrConnect();
        }
    }

    /**
     * The dialog is built once; choosing a member dismisses it and passes that member and the
     * reading to the presenter's processDataToUser. isMe is passed through to the dialog
     * unchanged.
     */
    public void showSelectDialog(final TB_Weight tbWeight, List<TB_Family> list, final boolean isMe) {
        if (mUserSelectDialogFragment == null) {
            mUserSelectDialogFragment = new WeightUserSelectDialogFragment();
            mUserSelectDialogFragment.setOnItemSelectedListener(new WeightUserSelectDialogFragment.OnItemSelectedListener() {
                @Override
                public void onItemSelected(TB_Family tbFamily, TB_Weight tb_weight) {
                    mUserSelectDialogFragment.dismiss();
                    mWeightPresenter.processDataToUser(tbFamily, tb_weight);
                }
            });

        }
        mUserSelectDialogFragment.show(getSupportFragmentManager(), WeightUserSelectDialogFragment.class.getCanonicalName());
        mUserSelectDialogFragment.setData(tbWeight, list, isMe);
    }

}
