/*
 * Loads weight records into the view and lets the user move one record to a chosen family member.
 * onCreate fetches the first ten records synchronously, and loadMore asks for ten more through a
 * callback. Both paths hand their list to updateList, which appends it to the rows already shown.
 * selectUser stores the record in mSelectTbWeight and opens WeightUserActivity for a result, and
 * onActivityResult reads the chosen member back, so selectUser must run before that result
 * arrives.
 */
package com.telrevio.healthy.activity.weight.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.telrevio.healthy.SQLiteTable.TB_Family;
import com.telrevio.healthy.SQLiteTable.weight.TB_Weight;
import com.telrevio.healthy.activity.weight.WeightAllDataContract;
import com.telrevio.healthy.activity.weight.common.SimplePresenter;
import com.telrevio.healthy.activity.weight.model.WeightDataServer;
import com.telrevio.healthy.activity.weight.view.WeightUserActivity;
import com.telrevio.healthy.moldel.eventbus.WeightDataEvent;

import java.util.List;

public class WeightAllDataPresenter extends SimplePresenter implements WeightAllDataContract.Presenter {
    private final WeightAllDataContract.View mWeightAllDataView;
    /**
     * Request code sent with the user picker and checked again in onActivityResult; results with
     * any other request code are ignored here.
     */
    private static final int REQUEST_USER = 234;
    /**
     * Record waiting for a user choice; it stays set after the result is handled until the next
     * selectUser overwrites it.
     */
    private TB_Weight mSelectTbWeight;

    public WeightAllDataPresenter(Context context, WeightAllDataContract.View baseView) {
        super(context, baseView);
        mWeightAllDataView = baseView;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        initData();
    }

    @Override
    public void onBack() {

    }

    private void initData() {
        // Passes the current time and a count of 10; the returned list goes straight to the view.
        List<TB_Weight> tbWeights = WeightDataServer.getInstance().getWeightAllData(System.currentTimeMillis(), 10);
        mWeightAllDataView.updateList(tbWeights);
    }

    @Override
    public void uploadData(List<TB_Weight> dataList) {

    }

    @Override
    public void loadMore(TB_Weight tb_weight) {
        //加载更多
        final WeightDataServer weightDataServer = WeightDataServer.getInstance();
        // The given record's timestamp and a count of 10 define the next page; the result arrives
        // later through the callback, not as a return value.
        weightDataServer.getWeightAllDataHistory(tb_weight.getTimeStamp(), 10,
                new WeightDataServer.CallBack<List<TB_Weight>>() {
                    @Override
                    public void onSuccess(List<TB_Weight> data, String tag) {
                        mWeightAllDataView.updateList(data);
                    }

                    @Override
                    public void onFailure(Throwable e, String tag) {
                        // A null list makes WeightAllDataActivity add nothing, so a failed page
                        // leaves the shown rows as they were.
                        mWeightAllDataView.updateList(null);
                    }
                });
    }

    @Override
    public void selectUser(TB_Weight tb_weight) {
        mSelectTbWeight = tb_weight;
        Intent intent = new Intent(mContext, WeightUserActivity.class);
        // TYPE_SELECT_FOR_RESULT makes the picker only return the chosen member, without also
        // changing the current weight user.
        intent.putExtra(WeightUserActivity.TYPE, WeightUserActivity.TYPE_SELECT_FOR_RESULT);
        mWeightAllDataView.startActivityForResult(
                intent,
                REQUEST_USER);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_USER && resultCode == Activity.RESULT_OK) {
            // "data" is the extra that WeightUserActivity.setResultAndFinish writes; it is only
            // read when the result code is RESULT_OK.
            TB_Family tbFamily = data.getParcelableExtra("data");
            mSelectTbWeight.setUser(tbFamily);
            // Saves the record under the chosen member with the history type, then asks the view
            // to redraw that one record.
            WeightDataServer.getInstance().saveDataByUser(mSelectTbWeight,
                    tbFamily, WeightDataEvent.TYPE_HISTORY);
            mWeightAllDataView.updateItem(mSelectTbWeight);
        }
    }
}
