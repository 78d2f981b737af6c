/*
 * Shows the push-subscription settings list. Each onResume rebuilds datas as a header row (item
 * type 0) followed by six cards for topics 101, 103, 108, 104, 106 and 102. Each card's checked
 * state comes from the TB_subscribe rows for the current uid. SubscribeAdapter renders the same
 * list, and leaving through back() runs PushUtils.handleClearAndSubcribe before the normal back
 * handling.
 */
package com.telrevio.healthy.voice.activity;

import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telrevio.healthy.R;
import com.telrevio.healthy.SQLiteTable.TB_subscribe;
import com.telrevio.healthy.activity.common.BaseActivity;
import com.telrevio.healthy.moldel.UserConfig;
import com.telrevio.healthy.push.PushUtils;
import com.telrevio.healthy.voice.adapter.SubscribeAdapter;
import com.telrevio.healthy.voice.moldel.SubscribeData;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.litepal.crud.DataSupport;

/**
 * 设置推送
 */

public class VoiceSubscribeActivity extends BaseActivity {

    long uid;
    @BindView(R.id.subscribe_rec)
    RecyclerView subscribeRec;

    /**
     * Shared with SubscribeAdapter by reference; addData clears and refills this same list, so it
     * must not be replaced with a new one.
     */
    private List<SubscribeData> datas;
    private SubscribeAdapter subscribeAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.voice_subscribe_main);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        setTitleText(R.string.voice_pelmenex);
        setLeftBackTo();
        subscribeRec.setLayoutManager(new LinearLayoutManager(this));
        datas = new ArrayList<>();
        // Read once here; addData, which runs on every onResume, relies on it.
        uid = UserConfig.getInstance().getNewUID();
        subscribeAdapter = new SubscribeAdapter(this, datas);
        subscribeRec.setAdapter(subscribeAdapter);
    }

    private void addData() {
        datas.clear();
        SubscribeData subscribeData;
        //标题
        subscribeData = new SubscribeData();
        subscribeData.setItemType(0);
        datas.add(subscribeData);
        HashMap<Integer, Boolean> hashMap = new HashMap<>();
        //数据库获取数据
        for (int i = 101; i < 110; i++) {
            hashMap.put(i, false);
        }
        HashMap<Integer, String> timeMap = new HashMap<>();
        List<TB_subscribe> list = DataSupport.where("uid=?", String.valueOf(uid)).find(TB_subscribe.class);
        for (TB_subscribe subscribe : list) {
            // A stored row overrides the default: subscribe 1 gives true, any other value false.
            // Its message is kept per topic, and for a topic with several rows the last one
            // returned wins.
            hashMap.put(subscribe.getTopic(), subscribe.getSubscribe() == 1);
            timeMap.put(subscribe.getTopic(), subscribe.getMessage());
        }
        subscribeData = new SubscribeData();
        subscribeData.setItemType(1);
        subscribeData.setTitle(getString(R.string.push_title1));
        subscribeData.setMessage(getString(R.string.push_msg1));
        subscribeData.setCardType(101);
        subscribeData.setCheck(hashMap.get(101));
        datas.add(subscribeData);

        subscribeData = new SubscribeData();
        subscribeData.setItemType(2);
        subscribeData.setTitle(getString(R.string.push_title2));
        subscribeData.setMessage(getString(R.string.push_msg2));
        subscribeData.setTwoTitle(getString(R.string.push_two_title2));
        //设置时间
        String time = timeMap.get(103);
        if (TextUtils.isEmpty(time)) {
            time = "08:00";
        }
        subscribeData.setTime(time);
        subscribeData.setCardType(103);
        subscribeData.setCheck(hashMap.get(103));
        datas.add(subscribeData);

        //明日天气
        subscribeData = new SubscribeData();
        subscribeData.setItemType(1);
        subscribeData.setTitle(getString(R.string.push_title7));
        // This card uses fixed preview text rather than a string resource.
        subscribeData.setMessage("明日天气晴,-6~6度,相比今日:最低温高2度,最高温低1度");
        //测试
        subscribeData.setCardType(108);
        subscribeData.setCheck(hashMap.get(108));
        subscribeData.setTime("");
        datas.add(subscribeData);

        subscribeData = new SubscribeData();
        subscribeData.setItemType(1);
        subscribeData.setTitle(getString(R.string.push_title4));
        subscribeData.setCardType(104);
        subscribeData.setCheck(hashMap.get(104));
        subscribeData.setMessage(getString(R.string.push_msg4));
        datas.add(subscribeData);

        //星座推送
        subscribeData = new SubscribeData();
        subscribeData.setItemType(2);
        subscribeData.setTitle(getString(R.string.push_title5));
        subscribeData.setCardType(106);
        subscribeData.setCheck(hashMap.get(106));
        subscribeData.setMessage(getString(R.string.push_msg5));
        subscribeData.setTwoTitle(getString(R.string.push_two_title5));
        subscribeData.setTime("");
        datas.add(subscribeData);

        subscribeData = new SubscribeData();
        subscribeData.setItemType(2);
        subscribeData.setTitle(getString(R.string.push_title6));
        subscribeData.setCardType(102);
        subscribeData.setCheck(hashMap.get(102));
        subscribeData.setMessage(getString(R.string.push_msg6));
        subscribeData.setTwoTitle(getString(R.string.push_two_title6));
        subscribeData.setTime("");
        datas.add(subscribeData);
        // A single full refresh after the whole list is rebuilt.
        subscribeAdapter.notifyDataSetChanged();
    }


    @Override
    public void back() {
        KLog.e("处理小米订阅----内容");
        // Runs before super.back(), so it happens on this back path before the normal back
        // handling.
        PushUtils.handleClearAndSubcribe(getApplicationContext());
        super.back();
    }

    @Override
    protected void onResume() {
        super.onResume();
        addData();
    }
}
