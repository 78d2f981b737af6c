/*
 * Clears the local subscribe flag on every TB_subscribe row, then posts three topic messages for
 * the current user through VoiceNetwork. Codes 103 and 104 go with an empty body, and code 106
 * goes with a JSON StarSend holding subscribe 0 and an empty horoscope list.
 */
package com.telrevio.healthy.voice;

import android.content.ContentValues;

import com.google.gson.Gson;
import com.telrevio.healthy.SQLiteTable.TB_subscribe;
import com.telrevio.healthy.moldel.UserConfig;
import com.telrevio.healthy.task.ITask;
import com.telrevio.healthy.voice.biz.VoiceNetwork;
import com.telrevio.healthy.voice.moldel.StarSend;

import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.DataSupport;

public class ClosePushTask implements ITask {
    @Override
    public void task() {
        //关闭了订阅，需要取消订阅
        long uid=UserConfig.getInstance().getNewUID();
        // The LitePal update writes 0 to the subscribe column of all rows before any network call,
        // so local rows are already cleared whatever the posts return.
        ContentValues value=new ContentValues();
        value.put("subscribe",0);
        DataSupport.updateAll(TB_subscribe.class,value);
        VoiceNetwork network=new VoiceNetwork();
        network.postTopicMessage(uid,103,0,"",false);
        new VoiceNetwork();
        network.postTopicMessage(uid,104,0,"",false);
        StarSend send=new StarSend();
        send.setSubscribe(0);
        List<Integer> list2=new ArrayList<>();
        send.setHoroscopelist(list2);
        // Gson writes the empty list as an empty JSON array, so the field is sent rather than left
        // out.
        String mes=new Gson().toJson(send);
        VoiceNetwork network1=new VoiceNetwork();
        network1.postTopicMessage(uid,106,0,mes,false);
    }
}
