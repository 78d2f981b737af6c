/*
 * Scale settings screen: picks the weight unit from three selectable rows and offers an unbind
 * button while a device is connected. The unit code in place when the screen opens is saved. On
 * back, if the stored unit differs, EventBus events tell other screens to refresh. The presenter
 * stores each unit choice, reports the connection state, and can close the screen.
 */
package com.telrevio.healthy.activity.weight.view;

import androidx.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telrevio.healthy.R;
import com.telrevio.healthy.activity.weight.WeightSetContract;
import com.telrevio.healthy.activity.weight.common.BaseMvpActivity;
import com.telrevio.healthy.activity.weight.common.BasePresenter;
import com.telrevio.healthy.activity.weight.model.WeightUserConfig;
import com.telrevio.healthy.activity.weight.presenter.WeightSetPresenter;
import com.telrevio.healthy.gps_4.eventbus.HomeMoveUpdateHealthyScore;
import com.telrevio.healthy.moldel.eventbus.UnitEvent;

import de.greenrobot.event.EventBus;

public class WeightSetActivity extends BaseMvpActivity implements WeightSetContract.View {

    @BindView(R.id.bt_unbind)
    TextView mBtUnbind;
    @BindView(R.id.bt_update)
    TextView mBtUpdate;
    @BindView(R.id.radio_group)
    LinearLayout mRadioGroup;
    @BindView(R.id.radio_pound)
    LinearLayout mRadioPound;
    @BindView(R.id.radio_kg)
    LinearLayout mRadioKg;
    @BindView(R.id.radio_jin)
    LinearLayout mRadioJin;

    private WeightSetContract.Presenter mWeightSetPresenter;

    private View mCurView;
    /**
     * Unit code read on open: 0 is kg, 1 pound, 2 jin, matching the codes that the row clicks
     * pass.
     */
    private int mFirstUnitType;

    @Nullable
    @Override
    protected BasePresenter getPresenter() {
        mWeightSetPresenter = new WeightSetPresenter(this, this);
        return mWeightSetPresenter;
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_set);
        mFirstUnitType = WeightUserConfig.getInstance().getUnitType();
        // An unlisted code selects no row and leaves mCurView null.
        switch (mFirstUnitType) {
            case 0:
                // mCurView starts null, so this call also passes the current unit to
                // presenter.updateUnit once while the screen opens.
                updateRadio(mRadioKg, mFirstUnitType);
                break;
            case 1:
                updateRadio(mRadioPound, mFirstUnitType);
                break;
            case 2:
                updateRadio(mRadioJin, mFirstUnitType);
                break;
        }
        setTitleText(R.string.menu_set);
        setLeftBackTo();
    }

    @Override
    public void initListener() {

    }

    @OnClick({R.id.bt_unbind, R.id.radio_jin, R.id.radio_kg, R.id.radio_pound, R.id.bt_update})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_unbind:
                mWeightSetPresenter.unBindDevice();
                break;
            case R.id.radio_jin:
                updateRadio(view, 2);
                break;
            case R.id.radio_kg:
                updateRadio(view, 0);
                break;
            case R.id.radio_pound:
                updateRadio(view, 1);
                break;
            case R.id.bt_update:
                break;
        }
    }

    private void updateRadio(View view, int unit) {
        // Tapping the selected row again does nothing. Example: with kg selected, tapping pound
        // clears all three rows, selects pound and calls updateUnit(1).
        if (mCurView != view) {
            mCurView = view;
            mRadioJin.setSelected(false);
            mRadioKg.setSelected(false);
            mRadioPound.setSelected(false);
            view.setSelected(true);
            mWeightSetPresenter.updateUnit(unit);
        }
    }

    @Override
    public void back() {
        super.back();
        // Compares against the start value only, so kg to pound and back to kg posts no events.
        if (mFirstUnitType != WeightUserConfig.getInstance().getUnitType()) {
            EventBus.getDefault().post(new UnitEvent());
            EventBus.getDefault().post(new HomeMoveUpdateHealthyScore("Update_Home_Weight"));
        }
    }

    @Override
    public void showConnectStateView(boolean isConnect) {
        // Unbind is shown only while a device is connected.
        if (isConnect) {
            mBtUnbind.setVisibility(View.VISIBLE);
        } else {
            mBtUnbind.setVisibility(View.GONE);
        }
    }

    @Override
    public void close() {
        // Calls finish directly rather than back, so no unit events are posted on this path.
        finish();
    }

}
