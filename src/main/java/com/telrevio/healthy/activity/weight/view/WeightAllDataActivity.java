/*
 * Screen listing all weight records; it creates WeightAllDataPresenter, shows what the presenter
 * hands over and offers an archive prompt. Records accumulate in mDataList, which the adapter is
 * built from, so updateList only appends and refreshes. Confirming the archive dialog hands the
 * whole list to the presenter's uploadData. The dialog is dismissed when the activity is
 * destroyed.
 */
package com.telrevio.healthy.activity.weight.view;

import android.content.DialogInterface;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.telrevio.healthy.R;
import com.telrevio.healthy.SQLiteTable.weight.TB_Weight;
import com.telrevio.healthy.activity.weight.WeightAllDataContract;
import com.telrevio.healthy.activity.weight.adapter.WeightAllDataAdapter;
import com.telrevio.healthy.activity.weight.common.BaseMvpActivity;
import com.telrevio.healthy.activity.weight.common.BasePresenter;
import com.telrevio.healthy.activity.weight.presenter.WeightAllDataPresenter;

import java.util.ArrayList;
import java.util.List;

public class WeightAllDataActivity extends BaseMvpActivity implements WeightAllDataContract.View {
    @BindView(R.id.recycler)
    RecyclerView mRecycler;

    /**
     * Grows only through updateList; nothing in this class removes entries.
     */
    private List<TB_Weight> mDataList = new ArrayList<>();
    private WeightAllDataAdapter mDataAdapter;
    private AlertDialog mArchivedDialog;
    private WeightAllDataContract.Presenter mPresenter;

    @Nullable
    @Override
    protected BasePresenter getPresenter() {
        // Keeps the presenter under its contract type for the calls below and returns it to
        // BaseMvpActivity.
        mPresenter = new WeightAllDataPresenter(this, this);
        return mPresenter;
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_weight_all_data);
        //初始化RecycleView
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecycler.setLayoutManager(layoutManager);
        // The adapter is built from mDataList, the list updateList appends to before calling
        // notifyDataSetChanged.
        mDataAdapter = new WeightAllDataAdapter(this, mDataList);
        mRecycler.setAdapter(mDataAdapter);
        mRecycler.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));

        setTitleText(R.string.menu_weight_all_data);
        setLeftBackTo();
    }

    @Override
    public void initListener() {

    }

    @Override
    public void back() {
        // Back handling is left to the presenter.
        mPresenter.onBack();
    }

    @Override
    public void updateList(List<TB_Weight> tbWeights) {
        // A null list comes from a failed loadMore and changes nothing. Any other list is appended
        // rather than swapped in, so each page adds to the rows already shown.
        if (tbWeights != null) {
            mDataList.addAll(tbWeights);
            mDataAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void updateItem(TB_Weight selectTbWeight) {

    }

    @Override
    public List<TB_Weight> getDataList() {
        return new ArrayList<TB_Weight>();
    }

    @Override
    public void showArchivedDialog() {
        // The dialog is built once and reused on later calls.
        if (mArchivedDialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(R.string.prompt)
                    .setMessage(R.string.weight_unarchived_dialog_tip);
            builder.setPositiveButton(
                    R.string.ok,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // Passes the full list currently shown, not just the latest page.
                            mPresenter.uploadData(mDataList);
                        }
                    });
            builder.setNegativeButton(
                    R.string.cancel,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
            mArchivedDialog = builder.create();
        }
        mArchivedDialog.show();
    }

    @Override
    public void close() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps the dialog window from outliving the activity; it does nothing
        // when the dialog was never built.
        hideArchivedDialog();
    }

    public void hideArchivedDialog() {
        if (mArchivedDialog != null) {
            mArchivedDialog.dismiss();
        }
    }
}
