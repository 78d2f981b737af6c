/*
 * Lets the user review, edit and submit a list of stock subscriptions under topic 108. On start it
 * asks VoiceNetwork for the current topic, and the single workEndListener callback routes each
 * result code. Topic details fill myStock, and a later downloadStock reply fills in names for the
 * held codes; a -2 result falls back to rows stored locally in TB_voice_push. Saving posts the
 * codes as JSON, and a reply with topic -1 rewrites the local rows and closes the screen. myStock
 * is shared by the adapter, the search-screen round trip and the back logic, where isChange and
 * isSub decide whether leaving shows a dialog.
 */
package com.telrevio.healthy.voice.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.telrevio.healthy.R;
import com.telrevio.healthy.SQLiteTable.TB_voice_push;
import com.telrevio.healthy.activity.common.BaseActivity;
import com.telrevio.healthy.homepage_4.ToastUtil;
import com.telrevio.healthy.moldel.UserConfig;
import com.telrevio.healthy.voice.VoiceUtil;
import com.telrevio.healthy.voice.biz.VoiceNetwork;
import com.telrevio.healthy.voice.moldel.StockCheck;
import com.telrevio.healthy.voice.moldel.StockRetCode;
import com.telrevio.healthy.voice.moldel.StockSend;
import com.telrevio.healthy.voice.moldel.TopicRetData;
import com.telrevio.healthy.voice.view.VoiceDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.litepal.crud.DataSupport;

/**
 * 股票页面
 */
public class VoiceSharesActivity extends BaseActivity implements VoiceDialog.OnConfirmListener {

    @BindView(R.id.enter_search)
    LinearLayout enterSearch;
    @BindView(R.id.stock_recycler)
    RecyclerView stockRecycler;
    @BindView(R.id.load_progress)
    ProgressBar loadProgress;
    @BindView(R.id.load_refresh)
    TextView loadRefresh;
    @BindView(R.id.load_layout)
    RelativeLayout loadLayout;

    private SharesAdapter sharesAdapter;

    private List<StockCheck> myStock;//需要提交的股票数据
    private List<StockCheck> stockData;//搜索所有股票代码和名字

    private VoiceNetwork network;
    private ProgressDialog dialog;
    long uid;
    /**
     * Set when a row is deleted here or when the search screen reports a change; nothing in this
     * class resets it to false.
     */
    private boolean isChange = false;//myStock 是否改变
    private boolean isSub = false;//上一个页面是否已订阅


    /**
     * One callback serves every request made through network; it returns at once after destruction
     * so no views are touched after teardown.
     */
    private VoiceNetwork.onWorkEndListener workEndListener = new VoiceNetwork.onWorkEndListener() {
        @Override
        public void onNetWorkEnd(int result, HashMap<String, Object> params) {
            if (isDestroyed()) return;
            if (result == 0) {//成功
                // res stays 0 when params has no "result" entry, so such replies take the topic
                // branch; -1 marks the reply to downloadStock.
                int res = 0;
                if (params.get("result") != null) {
                    res = (int) params.get("result");
                }
                if (res == -1) {
                    List<StockRetCode.Stock> list = (List<StockRetCode.Stock>) params.get("stock");
                    addCheckList(list);
                } else {
                    TopicRetData retData = (TopicRetData) params.get("topic");
                    // A topic 108 reply carries the saved subscription as JSON, while topic -1 is
                    // handled as the answer to the post made in saveData.
                    if (retData != null && retData.getTopic() == 108) {
                        addMyList(retData.getDetail());
                    } else if (retData != null && retData.getTopic() == -1) {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        saveTb();
                        finish();
                    }
                }
            } else if (result == 10404) {//没有订阅某项
                addMyList(null);

            } else if (result == -2) {
                addTBList();
            } else if (result == -3) {
                if (dialog != null) {
                    dialog.dismiss();
                }
            } else {
                showReshView();
            }
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shares_main);
        ButterKnife.bind(this);
        initView();
        initData();
        // Read after initData has already sent the first request; it is used only in enterBack.
        isSub = getIntent().getBooleanExtra("sub", false);


    }

    /**
     * 保存订阅
     */
    private void savePushData() {


        // Only 1 to 5 stocks can be saved; with 0 or, for example, 6 selected, only a toast is
        // shown and nothing is sent.
        if (myStock.size() > 0) {
            if (myStock.size() > 5) {
                ToastUtil.showToast("您选择的股票已超过5支");
            } else {
                saveData();
            }
        } else {
            ToastUtil.showToast("您没有选择股票");
        }

    }

    private void initView() {
        setTitleText(R.string.shares_setting);
        setLeftBackTo();
        stockRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        setRightText(getString(R.string.button_save), new ActionOnclickListener() {
            @Override
            public void onclick() {
                savePushData();
            }
        });

        loadRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadProgress.setVisibility(View.VISIBLE);
                loadRefresh.setVisibility(View.GONE);
                network.downloadStock();
            }
        });
    }

    /**
     * Deletes every local row for this uid and type 108, then inserts one row per myStock entry
     * with the code in msg_num and the name in message, so the table matches myStock.
     */
    private void saveTb() {
        DataSupport.deleteAll(TB_voice_push.class, "uid=? and type=?", String.valueOf(uid), String.valueOf(108));
        for (int i = 0; i < myStock.size(); i++) {
            TB_voice_push voice_push = new TB_voice_push();
            voice_push.setAdd_(1);
            voice_push.setUid(uid);
            voice_push.setType(108);
            voice_push.setMsg_num(myStock.get(i).getStockCode());
            voice_push.setMessage(myStock.get(i).getStockName());
            voice_push.save();
        }
    }

    /**
     * Sends subscribe=1 with the codes in myStock order as topic 108; with codes A and B the
     * stocklist is [A, B]. The progress dialog is built once and reused, and the reply arrives in
     * workEndListener.
     */
    private void saveData() {
        StockSend stockSend = new StockSend();
        stockSend.setSubscribe(1);
        List<String> integers = new ArrayList<>();
        try {
            for (int i = 0; i < myStock.size(); i++) {
                integers.add(myStock.get(i).getStockCode());
            }
            if (dialog == null) {
                dialog = new ProgressDialog(this);
                dialog.setMessage("正在为您订阅中...");
            }
            dialog.show();
            stockSend.setStocklist(integers);
            String msg = new Gson().toJson(stockSend);

            network.postTopicMessage(uid, 108, 1, msg, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * uid is read once here and used by every later request and database query.
     */
    private void initData() {
        uid = UserConfig.getInstance().getNewUID();
        network = new VoiceNetwork(workEndListener);
        myStock = new ArrayList<>();
        stockData = new ArrayList<>();
        sharesAdapter = new SharesAdapter();
        stockRecycler.setAdapter(sharesAdapter);
        loadProgress.setVisibility(View.VISIBLE);
        stockRecycler.setVisibility(View.GONE);
        network.getYesTopic(UserConfig.getInstance().getNewUID(), 108);

    }


    /**
     * 去添加股票  进入到搜素股票界面
     *
     * @param view
     */
    @OnClick(R.id.enter_search)
    public void goStock(View view) {
        // The current selection goes to the search screen, and request code 1 is the one
        // onActivityResult checks.
        Intent intent = new Intent(this, VoiceSearchStockActivity.class);
        intent.putExtra("stock", (Serializable) myStock);
        startActivityForResult(intent, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        // The list returned by search replaces myStock, and a missing isChange extra counts as
        // true.
        if (requestCode == 1) {
            myStock.clear();
            myStock.addAll((ArrayList<StockCheck>) data.getSerializableExtra("stock"));
            if (data.getBooleanExtra("isChange", true)) {
                isChange = true;
            }
            sharesAdapter.notifyDataSetChanged();
        }
    }


    /**
     * Shows the retry text inside the loading layout and hides the progress bar and list; tapping
     * retry starts downloadStock again.
     */
    private void showReshView() {
        loadLayout.setVisibility(View.VISIBLE);
        loadProgress.setVisibility(View.GONE);
        loadRefresh.setVisibility(View.VISIBLE);
        stockRecycler.setVisibility(View.GONE);
    }


    /**
     * For each held code, the first downloaded entry whose code contains it supplies the name and
     * the display text "code name"; for example, a held "600000" matching a downloaded "600000"
     * gives "600000 " followed by the name. Codes with no match keep their previous text.
     */
    private void addCheckList(List<StockRetCode.Stock> list) {
        int count = list.size();
        for (int i = 0; i < myStock.size(); i++) {
            for (int j = 0; j < count; j++) {
                if (list.get(j).getStockCode().contains(myStock.get(i).getStockCode())) {
                    myStock.get(i).setStockName(list.get(j).getStockName());
                    myStock.get(i).setAllString(list.get(j).getStockCode() + " " + list.get(j).getStockName());
                    break;
                }
            }
        }
        loadLayout.setVisibility(View.GONE);
        stockRecycler.setVisibility(View.VISIBLE);
        sharesAdapter.notifyDataSetChanged();
    }

    /**
     * Parses detail as a JSON array of code strings into new entries with empty names and their
     * index as position. In both branches the stock list is then downloaded to fill in names, and
     * a parse failure shows the retry view instead.
     */
    private void addMyList(String detail) {
        try {
            if (detail != null) {
                List<String> list = new Gson().fromJson(detail, new TypeToken<List<String>>() {
                }.getType());
                myStock.clear();
                if (list != null) {
                    for (int i = 0; i < list.size(); i++) {
                        StockCheck stockCheck = new StockCheck(list.get(i), "", true, i);
                        myStock.add(stockCheck);
                    }
                }

                network.downloadStock();

            } else {
                network.downloadStock();

            }


        } catch (Exception e) {
            e.printStackTrace();
            showReshView();
        }


    }


    /**
     * Rebuilds myStock from local rows using the stored names and shows the list at once; the
     * downloadStock reply later updates the display text through addCheckList.
     */
    private void addTBList() {
        List<TB_voice_push> voicePushe = DataSupport.where("uid=? and type=?", String.valueOf(uid),
                String.valueOf(108))
                .find(TB_voice_push.class);
        myStock.clear();
        if (voicePushe.size() > 0) {
            for (int i = 0; i < voicePushe.size(); i++) {
                StockCheck stockCheck = new StockCheck(voicePushe.get(i).getMsg_num(), voicePushe.get(i).getMessage(), true, i);
                myStock.add(stockCheck);
            }
        }
        network.downloadStock();

        loadLayout.setVisibility(View.GONE);
        stockRecycler.setVisibility(View.VISIBLE);
        sharesAdapter.notifyDataSetChanged();

    }


    /**
     * 点击返回 退出
     */
    private void enterBack() {

        // With items that changed, an unsaved prompt is shown, and with unchanged items the screen
        // closes. With an empty list and no subscription on the previous page, the subscription is
        // deleted and a one-button message is shown; otherwise the screen closes.
        Log.d("tesrMainasd", myStock.size() + " -- " + isChange + "--" + isSub);
        if (myStock.size() > 0) {
            if (isChange) {
                showDialog();
                voiceDialog.setViewMsg(getString(R.string.push_no_save));
            } else {
                finish();
            }
        } else {
            if (!isSub) {
                showDialog();
                VoiceUtil.deleteSub(uid, 108);
                voiceDialog.setGoneOne(getString(R.string.push_no_add));
            } else {
                finish();
            }

        }


    }

    VoiceDialog voiceDialog;

    /**
     * The dialog is created once with this activity as its confirm listener and then reused.
     */
    private void showDialog() {
        if (voiceDialog == null) {
            voiceDialog = new VoiceDialog(this);
            voiceDialog.setOnConfirmListener(this);
        }
        voiceDialog.show();
    }


    /**
     * The title back action and the system back key both go through enterBack, so they behave the
     * same.
     */
    @Override
    public void back() {
        enterBack();
    }


    @Override
    public void onBackPressed() {
        enterBack();
    }

    @Override
    public void OnUpdateConfirm(boolean isUpdate) {
        // Confirming saves, which still applies the 1 to 5 limit; declining closes without saving.
        if (isUpdate) {
            savePushData();
        } else {
            finish();
        }
    }

    /**
     * Reads myStock directly, so any change to that list needs a notify call to show.
     */
    class SharesAdapter extends RecyclerView.Adapter<SharesAdapter.MyHolder> {

        @Override
        public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new MyHolder(LayoutInflater.from(VoiceSharesActivity.this).inflate(R.layout.voice_shares_item, parent, false));
        }

        @Override
        public void onBindViewHolder(MyHolder holder, final int position) {
            holder.sharesName.setText(myStock.get(position).getAllString());
            holder.sharesDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Deleting marks the list as changed, removes the entry at the bound position
                    // and redraws every row.
                    isChange = true;
                    myStock.remove(position);
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemCount() {
            return myStock == null ? 0 : myStock.size();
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
