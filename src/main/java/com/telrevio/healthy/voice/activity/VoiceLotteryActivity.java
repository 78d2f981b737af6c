/*
 * Lets the user pick which lotteries to subscribe to, and saves the choice locally and on the
 * server. On create, VoiceNetwork downloads the full lottery list. The shared workEndListener
 * fills datas, asks for the user's existing topic-102 subscription and ticks the matching items;
 * when that request reports -2, it uses the locally saved TB_voice_push rows instead. Tapping a
 * row toggles its tick and marks the data changed, and the save action rewrites the local rows and
 * posts the chosen codes as JSON. Leaving goes through enterBack, which may first show a
 * VoiceDialog whose answer either saves or finishes.
 */
package com.telrevio.healthy.voice.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.telrevio.healthy.R;
import com.telrevio.healthy.SQLiteTable.TB_voice_push;
import com.telrevio.healthy.activity.common.BaseActivity;
import com.telrevio.healthy.homepage_4.ToastUtil;
import com.telrevio.healthy.moldel.UserConfig;
import com.telrevio.healthy.voice.VoiceUtil;
import com.telrevio.healthy.voice.biz.VoiceNetwork;
import com.telrevio.healthy.voice.moldel.LotteryRetCode;
import com.telrevio.healthy.voice.moldel.LotterySend;
import com.telrevio.healthy.voice.moldel.TopicRetData;
import com.telrevio.healthy.voice.view.VoiceDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.litepal.crud.DataSupport;

public class VoiceLotteryActivity extends BaseActivity implements VoiceDialog.OnConfirmListener {

    @BindView(R.id.lottery_recycler)
    RecyclerView lotteryRecycler;
    @BindView(R.id.load_progress)
    ProgressBar loadProgress;
    @BindView(R.id.load_refresh)
    TextView loadRefresh;
    @BindView(R.id.load_layout)
    RelativeLayout loadLayout;

    /**
     * One LotteryItem per lottery, in the server's order; the adapter reads it by position, and
     * its tick flags are what saveData stores and sends.
     */
    private List<LotteryItem> datas;

    /**
     * Set in initData from UserConfig and used as the key both for local TB_voice_push rows and
     * for every network request.
     */
    long uid;

    private VoiceNetwork network;

    private SharesAdapter sharesAdapter;

    private ProgressDialog dialog;

    private List<TB_voice_push> pushData;

    //数据是否发生改变
    private boolean isChange = false;
    /**
     * Read from the "sub" intent extra. When true, leaving with nothing ticked just finishes, with
     * no prompt and no subscription delete.
     */
    private boolean isSub = false;

    /**
     * Created lazily in showDialog, which must run before any setter on it is called.
     */
    VoiceDialog voiceDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lottery_main);
        initView();
        initData();
        isSub = getIntent().getBooleanExtra("sub", false);
    }

    private void initView() {
        setTitleText(R.string.lottery_setting);
        setLeftBackTo();
        lotteryRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        setRightText(getString(R.string.button_save), new ActionOnclickListener() {
            @Override
            public void onclick() {
                saveData();
            }
        });
    }

    private void initData() {
        uid = UserConfig.getInstance().getNewUID();
        datas = new ArrayList<>();
        // Every request made through network reports back to the single workEndListener, which
        // tells the replies apart by result code.
        network = new VoiceNetwork(workEndListener);
        sharesAdapter = new SharesAdapter();
        lotteryRecycler.setAdapter(sharesAdapter);
        // The list stays hidden behind the progress indicator until a reply makes addCheckList or
        // addMyList reveal it.
        loadProgress.setVisibility(View.VISIBLE);
        lotteryRecycler.setVisibility(View.GONE);
        loadRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry after a failed download: hides the retry text, shows progress again and
                // repeats the first request.
                loadProgress.setVisibility(View.VISIBLE);
                loadRefresh.setVisibility(View.GONE);
                network.downloadLottery();
            }
        });
        //从服务器获取所有
        network.downloadLottery();
    }

    private void saveData() {
        LotterySend lotterySend = new LotterySend();
        lotterySend.setSubscribe(1);
        // isEmp only records whether a ticked item has been seen. This user's old topic-102 rows
        // are deleted once, just before the first new row is written, so when nothing is ticked
        // the stored rows are left untouched.
        int isEmp = 0;
        List<String> integers = new ArrayList<>();
        for (int i = 0; i < datas.size(); i++) {
            if (datas.get(i).isCheck()) {
                if (isEmp == 0) {
                    DataSupport.deleteAll(TB_voice_push.class, "uid=? and type=?", String.valueOf(uid), String.valueOf(102));
                    isEmp++;
                }
                TB_voice_push voice_push = new TB_voice_push();
                voice_push.setAdd_(1);
                voice_push.setUid(uid);
                voice_push.setType(102);
                voice_push.setMessage(datas.get(i).getName());
                voice_push.setMsg_num(datas.get(i).getCode());
                voice_push.save();
                integers.add(datas.get(i).getCode());
            }
        }
        // Example: three ticked items produce three new rows and a LotterySend with subscribe 1
        // and those three codes, which is serialised to JSON and posted for topic 102.
        if (isEmp > 0) {
            // The progress dialog is built once and reused; the listener dismisses it on a topic
            // -1 reply or on result -3.
            if (dialog == null) {
                dialog = new ProgressDialog(this);
                dialog.setMessage("正在为您订阅中...");
            }
            dialog.show();
            lotterySend.setLotterylist(integers);
            String msg = new Gson().toJson(lotterySend);
            network.postTopicMessage(uid, 102, 1, msg, true);
        } else {
            ToastUtil.showToast("您还没有选择!");
        }
    }


    /**
     * Rebuilds datas as unticked items from the server list; ticks are applied afterwards by
     * addCheckList or addMyList.
     */
    private void addAllList(List<LotteryRetCode.Lottery> list) {
        datas.clear();
        int count = list.size();
        for (int i = 0; i < count; i++) {
            LotteryItem lotteryCheck = new LotteryItem(list.get(i).getName(), list.get(i).getCode(), false);
            datas.add(lotteryCheck);
        }
    }

    private void addCheckList(TopicRetData retData) {
        if (retData != null && retData.getTopic() == 102) {
            // The topic detail is parsed as a JSON array of codes. For each code, the first item
            // with the same code is ticked, and codes with no match are ignored.
            List<String> list = new Gson().fromJson(retData.getDetail(), new TypeToken<List<String>>() {
            }.getType());
            if (list != null && list.size() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    for (int j = 0; j < datas.size(); j++) {
                        if (list.get(i) != null && list.get(i).equals(datas.get(j).getCode())) {
                            datas.get(j).setCheck(true);
                            break;
                        }
                    }
                }
            }
        }
        // Reached even for a null argument or another topic, which reveals the list with nothing
        // ticked from the server.
        loadLayout.setVisibility(View.GONE);
        lotteryRecycler.setVisibility(View.VISIBLE);
        sharesAdapter.notifyDataSetChanged();
    }

    private void addMyList() {
        // Matches like addCheckList, but takes the codes from the msg_num of this user's locally
        // saved topic-102 rows.
        pushData = DataSupport.where("uid=? and type=?", String.valueOf(uid), String.valueOf(102)).find(TB_voice_push.class);
        if (pushData.size() > 0) {
            for (int i = 0; i < pushData.size(); i++) {
                for (int j = 0; j < datas.size(); j++) {
                    if (pushData.get(i).getMsg_num() != null && pushData.get(i).getMsg_num().equals(datas.get(j).getCode())) {
                        datas.get(j).setCheck(true);
                        break;
                    }
                }
            }
        }
        loadLayout.setVisibility(View.GONE);
        lotteryRecycler.setVisibility(View.VISIBLE);
        sharesAdapter.notifyDataSetChanged();
    }

    private VoiceNetwork.onWorkEndListener workEndListener = new VoiceNetwork.onWorkEndListener() {
        @Override
        public void onNetWorkEnd(int result, HashMap<String, Object> params) {
            // Replies that arrive after the activity is destroyed are dropped, so no view or
            // dialog is touched then.
            if (!isDestroyed()) {
                if (result == 0) {
                    // A missing "result" entry defaults to 0. Within result 0, -1 marks the
                    // lottery list download, and any other value is read as a topic reply.
                    int res = 0;
                    if (params.get("result") != null) {
                        res = (Integer) params.get("result");
                    }
                    if (res == -1) {
                        addAllList((List<LotteryRetCode.Lottery>) params.get("lottery"));
                        // The saved subscription is requested only after datas is filled, because
                        // ticking matches codes against it.
                        network.getYesTopic(uid, 102);
                    } else {
                        TopicRetData retData = (TopicRetData) params.get("topic");
                        if (retData != null && retData.getTopic() == 102) {
                            addCheckList(retData);
                        } else if (retData != null && retData.getTopic() == -1) {
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                            finish();
                        }
                    }
                } else if (result == 10404) {
                    // Result 10404 reveals the list without server ticks.
                    addCheckList(null);
                } else if (result == -2) {
                    // Result -2 falls back to the locally stored subscription.
                    addMyList();
                } else if (result == -3) {
                    // Result -3 only dismisses the dialog, and the screen stays open.
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                } else {
                    // Any other result shows the retry text in place of the progress indicator.
                    loadProgress.setVisibility(View.GONE);
                    loadRefresh.setVisibility(View.VISIBLE);
                }
            }
        }
    };


    /**
     * If any item is ticked, the save prompt appears only when a row was tapped, and otherwise the
     * screen finishes. If nothing is ticked and isSub is false, the topic-102 subscription is
     * deleted through VoiceUtil and the prompt is shown through setGoneOne. isChange stays true
     * even if a row is toggled back to its first state.
     */
    private void enterBack() {
        boolean has = false;
        for (int i = 0; i < datas.size(); i++) {
            if (datas.get(i).isCheck()) {
                has = true;
                break;
            }
        }
        if (has) {
            if (isChange) {
                showDialog();
                voiceDialog.setViewMsg(getString(R.string.push_no_save));
            } else {
                finish();
            }
        } else {
            if (!isSub) {
                showDialog();
                VoiceUtil.deleteSub(uid, 102);
                voiceDialog.setGoneOne(getString(R.string.push_no_add));
            } else {
                finish();
            }
        }
    }

    private void showDialog() {
        if (voiceDialog == null) {
            voiceDialog = new VoiceDialog(this);
            voiceDialog.setOnConfirmListener(this);
        }
        voiceDialog.show();
    }

    @Override
    public void back() {
        enterBack();
    }

    @Override
    public void onBackPressed() {
        // enterBack() finishes the activity itself when no confirmation is needed
        enterBack();
    }

    @Override
    public void OnUpdateConfirm(boolean isUpdate) {
        // Confirming runs saveData, which leaves the screen open until the listener finishes it;
        // declining finishes without saving.
        if (isUpdate) {
            saveData();
        } else {
            finish();
        }
    }

    /**
     * Holds one lottery's display name, its code (compared against server and local subscriptions)
     * and its tick state.
     */
    static class LotteryItem {
        private String name;
        private String code;
        private boolean isCheck;

        public LotteryItem(String name, String code, boolean isCheck) {
            this.name = name;
            this.code = code;
            this.isCheck = isCheck;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public boolean isCheck() {
            return isCheck;
        }

        public void setCheck(boolean check) {
            isCheck = check;
        }
    }

    /**
     * Binds datas by position into voice_star_item rows, showing R.drawable.check for ticked items
     * and a transparent image otherwise.
     */
    class SharesAdapter extends RecyclerView.Adapter<SharesAdapter.MyHolder> {

        @Override
        public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new MyHolder(LayoutInflater.from(VoiceLotteryActivity.this).inflate(R.layout.voice_star_item, parent, false));
        }

        @Override
        public void onBindViewHolder(final MyHolder holder, final int position) {
            holder.title.setText(datas.get(position).getName());
            if (datas.get(position).isCheck()) {
                holder.check.setImageResource(R.drawable.check);

            } else {
                holder.check.setImageResource(R.color.transparent);
            }
            // The listener captures the bind-time position and updates the item and its image
            // directly, without notifying the adapter; each tap sets isChange.
            holder.layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    isChange = true;
                    if (datas.get(position).isCheck()) {
                        datas.get(position).setCheck(false);
                        holder.check.setImageResource(R.color.transparent);
                    } else {
                        datas.get(position).setCheck(true);
                        holder.check.setImageResource(R.drawable.check);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            // Reports zero while datas is still null, before initData runs.
            return datas == null ? 0 : datas.size();
        }

        class MyHolder extends RecyclerView.ViewHolder {
            TextView title;
            ImageView check;
            LinearLayout layout;

            public MyHolder(View itemView) {
                super(itemView);
                title = (TextView) itemView.findViewById(R.id.star_text);
                check = (ImageView) itemView.findViewById(R.id.star_img);
                layout = (LinearLayout) itemView.findViewById(R.id.check_layout);
            }
        }
    }
}
