/*
 * Lets the user tick entries from the R.array.voice_star list and subscribe them under topic 106,
 * keeping a local copy in TB_voice_push. On creation it requests topic 106 through VoiceNetwork.
 * The reply fills starDatas once, from a JSON list of flags, as all-unchecked on result 10404 or
 * an empty list, or from stored rows on other errors. Taps in StarAdapter toggle each entry and
 * set isChange. Saving stores the ticked rows and posts their 1-based indexes, and a reply with
 * topic -1 closes the screen. Leaving goes through enterBack, which may open VoiceDialog, whose
 * OnUpdateConfirm either saves or finishes.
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
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.telrevio.healthy.R;
import com.telrevio.healthy.SQLiteTable.TB_voice_push;
import com.telrevio.healthy.activity.common.BaseActivity;
import com.telrevio.healthy.homepage_4.ToastUtil;
import com.telrevio.healthy.moldel.UserConfig;
import com.telrevio.healthy.voice.VoiceUtil;
import com.telrevio.healthy.voice.biz.VoiceNetwork;
import com.telrevio.healthy.voice.moldel.StarSend;
import com.telrevio.healthy.voice.moldel.TopicRetData;
import com.telrevio.healthy.voice.view.VoiceDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.litepal.crud.DataSupport;

/**
 * 星座
 */

public class VoiceStarActivity extends BaseActivity implements VoiceDialog.OnConfirmListener {

    /**
     * Read from UserConfig in initView and used as the key for both network requests and local
     * rows.
     */
    long uid;
    @BindView(R.id.star_recycler)
    RecyclerView starRecycler;
    @BindView(R.id.load_progress)
    ProgressBar loadProgress;
    @BindView(R.id.load_refresh)
    TextView loadRefresh;
    @BindView(R.id.load_layout)
    RelativeLayout loadLayout;
    /**
     * One entry per name in R.array.voice_star, in array order, so position i is sent as index i+1
     * on save; the fill methods append without clearing, so only one of them may run.
     */
    private List<StarData> starDatas;
    private StarAdapter starAdapter;
    private VoiceNetwork network;
    VoiceDialog voiceDialog;
    /**
     * Created on first save and reused; dismissed on a topic -1 reply or on result -3.
     */
    private ProgressDialog dialog;

    /**
     * Set on any tap, even one that toggles an entry back, and only read by enterBack.
     */
    private boolean isChange = false;
    /**
     * Read from the "sub" intent extra; only enterBack reads it.
     */
    private boolean isSub = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.voice_star_main);
        ButterKnife.bind(this);
        initView();
        initData();
        isSub = getIntent().getBooleanExtra("sub", false);
    }

    private void initView() {
        setTitleText(R.string.voice_set_star);
        setLeftBackTo();
        uid = UserConfig.getInstance().getNewUID();
        starRecycler.setLayoutManager(new LinearLayoutManager(this));
        // The list stays hidden behind the progress bar until one of the fill methods swaps their
        // visibility.
        starRecycler.setVisibility(View.GONE);
        loadProgress.setVisibility(View.VISIBLE);

        setRightText(getString(R.string.button_save), new BaseActivity.ActionOnclickListener() {
            @Override
            public void onclick() {
                saveData();
            }
        });
        // Retry shows the progress bar again and repeats the same topic 106 request.
        loadRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadProgress.setVisibility(View.VISIBLE);
                loadRefresh.setVisibility(View.GONE);
                network.getYesTopic(uid, 106);
            }
        });
    }

    private void initData() {
        // Created here, after initView set the retry listener, which reads this field only when
        // clicked.
        network = new VoiceNetwork(workEndListener);
        starDatas = new ArrayList<>();
        starAdapter = new StarAdapter();
        starRecycler.setAdapter(starAdapter);
        network.getYesTopic(uid, 106);
    }


    /**
     * Dispatches on the result code and the returned topic; the isDestroyed check keeps a late
     * reply from touching views of a finished activity. Example: result 0, topic 106, detail
     * "[1,0,1,...]" goes to addData.
     */
    private VoiceNetwork.onWorkEndListener workEndListener = new VoiceNetwork.onWorkEndListener() {
        @Override
        public void onNetWorkEnd(int result, HashMap<String, Object> params) {
            if (!isDestroyed()) {
                if (result == 0) {
                    TopicRetData retData = (TopicRetData) params.get("topic");
                    if (retData != null && retData.getTopic() == 106) {
                        // A null or empty parsed list falls through to addNoData.
                        List<Integer> data = new Gson().fromJson(retData.getDetail(), new TypeToken<List<Integer>>() {
                        }.getType());
                        if (data != null && data.size() > 0) {
                            addData(data);
                        } else {
                            addNoData();
                        }
                    } else if (retData != null && retData.getTopic() == -1) {
                        //保存成功
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        finish();
                    }
                } else if (result == 10404) {
                    addNoData();
                } else if (result == -3) {
                    //保存失败
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                } else {
                    // Any other result code falls back to the selection stored locally.
                    addTBList();
                }
            }

        }
    };

    //插入数据
    private void addData(List<Integer> data) {
        String[] starNames = getResources().getStringArray(R.array.voice_star);
        for (int i = 0; i < starNames.length; i++) {
            starDatas.add(new StarData(starNames[i], data.get(i)));
        }
        loadLayout.setVisibility(View.GONE);
        starRecycler.setVisibility(View.VISIBLE);
        starAdapter.notifyDataSetChanged();

    }

    /**
     * Same layout as addData but with every entry unticked.
     */
    private void addNoData() {
        String[] starNames = getResources().getStringArray(R.array.voice_star);
        for (int i = 0; i < starNames.length; i++) {
            starDatas.add(new StarData(starNames[i], 0));
        }
        loadLayout.setVisibility(View.GONE);
        starRecycler.setVisibility(View.VISIBLE);
        starAdapter.notifyDataSetChanged();
    }

    /**
     * Example: with the 1st and 3rd entries ticked, two TB_voice_push rows with msg_num "1" and
     * "3" are saved and horoscopelist [1,3] is posted.
     */
    private void saveData() {
        //请求方式
        StarSend starSend = new StarSend();
        starSend.setSubscribe(1);
        boolean isHas = false;
        List<Integer> constellationlist = new ArrayList<>();
        for (int i = 0; i < starDatas.size(); i++) {
            if (starDatas.get(i).getCheck() == 1) {
                TB_voice_push push = new TB_voice_push();
                push.setAdd_(1);
                push.setUid(uid);
                push.setType(106);
                push.setMessage(starDatas.get(i).getMsg());
                push.setMsg_num(String.valueOf(i + 1));
                // Old rows for this uid and topic 106 are deleted only once, just before the first
                // new row, so with nothing ticked the stored rows stay and only the toast appears.
                if (!isHas) {
                    DataSupport.deleteAll(TB_voice_push.class, "uid=? and type=?", String.valueOf(uid),
                            String.valueOf(106));
                    isHas = true;
                }
                push.save();
                constellationlist.add(i + 1);
            }
        }
        if (constellationlist.size() > 0) {
            if (dialog == null) {
                dialog = new ProgressDialog(this);
                dialog.setMessage("正在为您订阅中...");
            }
            dialog.show();
            starSend.setHoroscopelist(constellationlist);
            String message = new Gson().toJson(starSend);
            // The reply comes back through workEndListener; the screen closes only when it carries
            // topic -1.
            network.postTopicMessage(uid, 106, 1, message, true);
        } else {
            ToastUtil.showToast("您未选择星座");
        }
    }


    /**
     * Rebuilds ticks by matching each name against the message text of the stored rows.
     */
    private void addTBList() {
        //请求服务器订阅 没返回成功
        //读取数据库
        List<TB_voice_push> list = DataSupport.where("uid=? and type=?", "" + uid, "106").find(TB_voice_push.class);
        if (list.size() > 0) {
            String[] starNames = getResources().getStringArray(R.array.voice_star);
            int index = 0;
            for (int i = 0; i < starNames.length; i++) {
                boolean isCheck = false;
                // The scan starts at index, the count of matches so far. Example: rows [A, C] and
                // names [A, B, C]: A matches j=0 and index becomes 1, B finds no match from j=1, C
                // matches j=1.
                for (int j = index; j < list.size(); j++) {
                    if (starNames[i].equals(list.get(j).getMessage())) {
                        isCheck = true;
                        index += 1;
                        break;
                    }
                }
                starDatas.add(new StarData(starNames[i], isCheck ? 1 : 0));
            }
            loadLayout.setVisibility(View.GONE);
            starRecycler.setVisibility(View.VISIBLE);
            starAdapter.notifyDataSetChanged();
        } else {
            addNoData();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * With any entry ticked, it prompts with push_no_save only if something was tapped, else it
     * finishes. With none ticked and isSub false, it calls VoiceUtil.deleteSub and prompts with
     * push_no_add; otherwise it finishes.
     */
    private void enterBack() {
        boolean isHasCheck = false;
        for (int i = 0; i < starDatas.size(); i++) {
            if (starDatas.get(i).getCheck() == 1) {
                isHasCheck = true;
                break;
            }
        }
        if (isHasCheck) {
            if (isChange) {
                showDialog();
                // The message is set after show, on the shared dialog instance.
                voiceDialog.setViewMsg(getString(R.string.push_no_save));
            } else {
                finish();
            }
        } else {
            if (!isSub) {
                showDialog();
                VoiceUtil.deleteSub(uid,106);
                voiceDialog.setGoneOne(getString(R.string.push_no_add));
            } else {
                finish();
            }
        }
    }

    /**
     * The dialog is created once with this activity as its confirm listener, then reused.
     */
    private void showDialog() {
        if (voiceDialog == null) {
            voiceDialog = new VoiceDialog(this);
            voiceDialog.setOnConfirmListener(this);
        }
        voiceDialog.show();
    }

    /**
     * The toolbar back and the system back key both go through enterBack.
     */
    @Override
    public void back() {
        enterBack();
    }

    @Override
    public void onBackPressed() {
        // super is not called, so the activity closes only where enterBack or the dialog calls
        // finish.
        enterBack();
    }

    @Override
    public void OnUpdateConfirm(boolean isUpdate) {
        // On true it saves, and the screen then closes only when the save reply arrives.
        if (isUpdate) {
            saveData();
        } else {
            finish();
        }
    }


    /**
     * Reads starDatas directly; a tap updates the model and the row's icon in place without
     * notifying the adapter.
     */
    class StarAdapter extends RecyclerView.Adapter<StarAdapter.MyHolder> {

        @Override
        public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new MyHolder(LayoutInflater.from(VoiceStarActivity.this).inflate(R.layout.voice_star_item, parent, false));
        }

        @Override
        public void onBindViewHolder(MyHolder holder, int position) {

            holder.title.setText(starDatas.get(position).getMsg());
            if (starDatas.get(position).getCheck() == 1) {
                holder.check.setImageResource(R.drawable.check);
            } else {
                // Unticked rows show the transparent colour resource in place of the check
                // drawable.
                holder.check.setImageResource(R.color.transparent);
            }
            holder.layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is replaced on each bind and uses the position from that bind.
                    isChange = true;
                    if (starDatas.get(position).getCheck() == 1) {
                        starDatas.get(position).setCheck(0);
                        holder.check.setImageResource(R.color.transparent);
                    } else {
                        starDatas.get(position).setCheck(1);
                        holder.check.setImageResource(R.drawable.check);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            // Returns 0 before initData has created the list.
            return starDatas == null ? 0 : starDatas.size();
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

    /**
     * msg is both the displayed name and the text stored in TB_voice_push and matched by
     * addTBList; check is 1 when ticked and 0 otherwise.
     */
    public class StarData {
        String msg;
        int check;

        public StarData(String msg, int check) {
            this.msg = msg;
            this.check = check;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public int getCheck() {
            return check;
        }

        public void setCheck(int check) {
            this.check = check;
        }
    }
}
