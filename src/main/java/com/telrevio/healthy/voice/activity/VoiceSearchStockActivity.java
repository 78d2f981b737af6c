/*
 * Shows a downloadable stock list, lets the user filter it by typed text and pick up to five
 * stocks, and hands the picks back to the calling screen. The picks arrive in the "stock" intent
 * extra as myStock, and network.downloadStock() fetches the full list. The listener turns each
 * downloaded stock into a StockCheck in stockData and flags the ones already in myStock. recStock
 * is the filtered view that the adapter shows. Row taps change the flag and myStock together, and
 * both exit paths return myStock and isChange with result code 1.
 */
package com.telrevio.healthy.voice.activity;

import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telrevio.healthy.R;
import com.telrevio.healthy.activity.common.BaseActivity;
import com.telrevio.healthy.homepage_4.ToastUtil;
import com.telrevio.healthy.voice.biz.VoiceNetwork;
import com.telrevio.healthy.voice.moldel.StockCheck;
import com.telrevio.healthy.voice.moldel.StockRetCode;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class VoiceSearchStockActivity extends BaseActivity {

    @BindView(R.id.search_et)
    EditText searchEt;//编辑框
    @BindView(R.id.search_confirm)
    TextView searchConfirm;//删除编辑框
    /*当前展示的数据*/
    private List<StockCheck> recStock;
    /*网络获取的原始数据*/
    private List<StockCheck> stockData;
    /*自己的数据*/
    private List<StockCheck> myStock;

    @BindView(R.id.shares_recycler)
    RecyclerView sharesRecycler;//recyclerview
    @BindView(R.id.load_layout)
    RelativeLayout loadLayout;//加载中
    @BindView(R.id.load_progress)
    ProgressBar loadProgress;//progressbar
    @BindView(R.id.load_refresh)
    TextView loadRefresh;//refresh

    private SharesAdapter sharesAdapter;

    private VoiceNetwork network;

    /**
     * Set true on any add or delete tap, including one refused by the five-stock limit, and
     * returned so the caller can tell whether anything was touched.
     */
    private boolean isChange = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.stock_search_main);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        setTitleText(R.string.shares_setting);
        setLeftBackTo();
        sharesRecycler.setLayoutManager(new LinearLayoutManager(VoiceSearchStockActivity.this, LinearLayoutManager.VERTICAL, false));
        searchEt.addTextChangedListener(textWatcher);
    }

    private void initData() {
        network = new VoiceNetwork(workEndListener);
        stockData = new ArrayList<>();
        recStock = new ArrayList<>();
        myStock = new ArrayList<>();
        // The caller must put an ArrayList of StockCheck under "stock". If the extra is absent,
        // addAll receives null and throws NullPointerException.
        myStock.addAll((ArrayList<StockCheck>) getIntent().getSerializableExtra("stock"));
        sharesAdapter = new SharesAdapter();
        sharesRecycler.setAdapter(sharesAdapter);
        // The list stays hidden behind the progress bar until workEndListener reports the download
        // result.
        loadProgress.setVisibility(View.VISIBLE);
        sharesRecycler.setVisibility(View.GONE);
        network.downloadStock();
    }

    @Override
    public void back() {
        Intent intent = new Intent();
        intent.putExtra("stock", (Serializable) myStock);
        intent.putExtra("isChange", isChange);
        // Uses the same extras and result code as onBackPressed, so the caller gets the picks
        // whichever way the screen is left.
        setResult(1, intent);
        super.back();
    }

    @OnClick({R.id.search_confirm, R.id.load_refresh})
    public void onClick(View view) {
        // Clearing the text fires afterTextChanged, which runs changeData("") and restores the
        // full list.
        if (view.getId() == R.id.search_confirm) {
            searchEt.setText("");
        } else if (view.getId() == R.id.load_refresh) {
            // Retry after a failed download: the spinner comes back and the refresh prompt hides
            // until the listener runs again.
            loadProgress.setVisibility(View.VISIBLE);
            loadRefresh.setVisibility(View.GONE);
            network.downloadStock();
        }
    }

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Trimmed, so a query of only spaces acts like an empty one and shows every stock.
            changeData(s.toString().trim());
        }
    };

    /*加载网络数据监听*/
    private VoiceNetwork.onWorkEndListener workEndListener = new VoiceNetwork.onWorkEndListener() {

        @Override
        public void onNetWorkEnd(int result, HashMap<String, Object> params) {
            // result 0 is treated as success. The isDestroyed checks keep a late callback from
            // touching views of a screen that is already gone.
            if (result == 0 && !VoiceSearchStockActivity.this.isDestroyed()) {
                stockData.clear();
                List<StockRetCode.Stock> list = (List<StockRetCode.Stock>) params.get("stock");
                int count = list.size();
                int mCount = myStock.size();
                // Each downloaded stock is searched for in the whole of myStock, so the picks may
                // come in any order. start only counts the matches.
                int start = 0;
                for (int i = 0; i < count; i++) {
                    boolean isAdd = false;
                    //我的股票和手环中的股票匹配
                    if (mCount > 0)
                        for (int j = 0; j < mCount; j++) {
                            // The match is a substring test, so code "0001" also matches a myStock
                            // entry whose text contains "10001".
                            if (myStock.get(j).getAllString().contains(list.get(i).getStockCode())) {
                                isAdd = true;
                                start++;
                                break;
                            }
                        }
                    // i is stored as numId, the stock's index in stockData, so a row in the
                    // filtered recStock can reach its master entry.
                    StockCheck stockCheck = new StockCheck(list.get(i).getStockCode(), list.get(i).getStockName(), isAdd, i);
                    stockData.add(stockCheck);
                }
                // recStock holds the same StockCheck objects as stockData, not copies, so a flag
                // set through one list shows in the other.
                recStock.addAll(stockData);
                loadLayout.setVisibility(View.GONE);
                sharesRecycler.setVisibility(View.VISIBLE);
                sharesAdapter.notifyDataSetChanged();
            } else if (!VoiceSearchStockActivity.this.isDestroyed()) {
                loadProgress.setVisibility(View.GONE);
                loadRefresh.setVisibility(View.VISIBLE);
            }
        }
    };

    /*根据输入的内容修改列表数据*/
    private void changeData(String msg) {
        // An empty query shows every downloaded stock again.
        if ("".equals(msg)) {
            recStock.clear();
            recStock.addAll(stockData);
            sharesAdapter.notifyDataSetChanged();
        } else {
            int count = stockData.size();
            recStock.clear();
            sharesAdapter.notifyDataSetChanged();
            for (int i = 0; i < count; i++) {
                // Case-sensitive substring filter over each stock's combined text. For example,
                // typing "60" keeps every stock whose getAllString contains "60".
                if (stockData.get(i).getAllString().contains(msg))
                    recStock.add(stockData.get(i));
            }
            sharesAdapter.notifyDataSetChanged();
        }
    }

    /*手环内容修改*/
    private void changeStock(int position, boolean add) {
        // chan is the index of the first myStock entry whose text contains the row's code, or -1
        // when there is none.
        int chan = -1;
        for (int i = 0; i < myStock.size(); i++) {
            if (myStock.get(i).getAllString().contains(recStock.get(position).getStockCode())) {
                chan = i;
                break;
            }
        }
        // Adds only when no entry matches and removes only the first match, so myStock gets no
        // duplicate codes.
        if (add) {
            if (chan == -1)
                myStock.add(recStock.get(position));
        } else {
            if (chan != -1)
                myStock.remove(chan);
        }
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.putExtra("stock", (Serializable) myStock);
        intent.putExtra("isChange", isChange);
        setResult(1, intent);
        super.onBackPressed();
    }

    /*adapter*/
    class SharesAdapter extends RecyclerView.Adapter<SharesAdapter.MyHolder> {

        @Override
        public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new MyHolder(LayoutInflater.from(VoiceSearchStockActivity.this).inflate(R.layout.voice_shares_item, parent, false));
        }

        @Override
        public void onBindViewHolder(final MyHolder holder, final int position) {
            holder.sharesName.setText(recStock.get(position).getAllString());
            // The button shows delete for a picked stock and add otherwise, driven only by the
            // StockCheck flag.
            if (recStock.get(position).isAdd()) {
                holder.sharesDelete.setBackgroundResource(R.drawable.shares_delete_bg);
                holder.sharesDelete.setText(getString(R.string.voice_delete));
            } else {
                holder.sharesDelete.setBackgroundResource(R.drawable.shares_add_bg);
                holder.sharesDelete.setText(getString(R.string.hearth_add));
            }
            holder.sharesDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    isChange = true;
                    if (recStock.get(position).isAdd()) {
                        recStock.get(position).setAdd(false);
                        // numId points back into stockData. Since both lists share objects, this
                        // sets the same flag as the line before.
                        stockData.get(recStock.get(position).getNumId()).setAdd(false);
                        holder.sharesDelete.setBackgroundResource(R.drawable.shares_add_bg);
                        holder.sharesDelete.setText(getString(R.string.hearth_add));
                        changeStock(position, false);
                    } else {
                        // At most five picks: at the limit a toast is shown, and neither the flag
                        // nor myStock changes.
                        if (myStock.size() >= 5) {
                            ToastUtil.showToast(getString(R.string.shares_max));
                        } else {
                            recStock.get(position).setAdd(true);
                            stockData.get(recStock.get(position).getNumId()).setAdd(true);
                            holder.sharesDelete.setBackgroundResource(R.drawable.shares_delete_bg);
                            holder.sharesDelete.setText(getString(R.string.voice_delete));
                            changeStock(position, true);
                        }
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            // Returns 0 while recStock is still null, that is, before initData has run.
            return recStock == null ? 0 : recStock.size();
        }

        class MyHolder extends RecyclerView.ViewHolder {
            TextView sharesName;
            Button sharesDelete;

            public MyHolder(View itemView) {
                super(itemView);
                sharesName = (TextView) itemView.findViewById(R.id.shares_item_txt);
                sharesDelete = (Button) itemView.findViewById(R.id.shares_item_delete);
            }
        }

    }
}
