/*
 * Keeps the voice chat history in a queue of capacity 40 and mirrors it to the private preferences
 * file voicechatdata. The constructor first wipes that file if its stored version differs from the
 * constant, then rebuilds each saved entry into the queue. writeToFile later writes the whole
 * queue back in one commit. Entries of type 1088606 store plain text, and all others store a
 * result list that is rebuilt as a RiorEngineEvents.
 */
package com.telrevio.healthy.voice.file;

import android.content.Context;
import android.content.SharedPreferences;

import com.telrevio.healthy.util.LogUtil;
import com.telrevio.healthy.voice.events.RiorEngineEvents;
import com.telrevio.healthy.voice.moldel.VoiceChatHistoryEntity;
import com.telrevio.healthy.voice.moldel.VoiceChatHistoryQueue;

import java.util.ArrayList;

public class VoiceChatHistory {

    private String TAG = "VoiceChatHistory";

    private String sharePrefPath = "voicechatdata";
    /**
     * A new value here makes the next construction clear all saved history.
     */
    private static String version = "v1.1.4";

    private final int HISTORY_DEFAULT_SIZE = 40;

    private Context mContext;
    VoiceChatHistoryQueue listData;

    public VoiceChatHistory(Context context) {

        mContext = context;

        // Runs before reading, so a mismatched file yields historysize 0 and an empty history.
        if (!checkLastVersions()) {
            clearHistoryFile();
        }

        listData = new VoiceChatHistoryQueue(HISTORY_DEFAULT_SIZE);
        SharedPreferences voiceChatHistoryFile = mContext.getSharedPreferences(sharePrefPath, Context.MODE_PRIVATE);
        // Per entry i the keys are type{i} and date{i}, then either text{i} or num{i} plus
        // resulttext{i}{idx} and resulttype{i}{idx} (with "_" between i and idx when idx >= 10).
        int historySize = voiceChatHistoryFile.getInt("historysize", 0);

        LogUtil.d(TAG, "historySize = " + historySize);

        if (historySize > 0) {

            for (int i = 0; i < historySize; i++) {

                // A missing type reads as -1 and takes the result branch, and a missing num then
                // gives empty lists.
                int type = voiceChatHistoryFile.getInt("type" + i, -1);
                String strDate = voiceChatHistoryFile.getString("date" + i, "");

                // 纯文本消息
                if (type == 1088606) {
                    String text = voiceChatHistoryFile.getString("text" + i, "");
                    listData.pushBack(new VoiceChatHistoryEntity(type, strDate, text));
                } else {

                    int num = voiceChatHistoryFile.getInt("num" + i, 0);
                    ArrayList<String> resultText = new ArrayList<>();
                    ArrayList<Integer> resultType = new ArrayList<>();
                    // For i=1 and idx=12 the loop reads resulttext1_12 first and falls back to
                    // resulttext112 when that key is absent.
                    for (int idx = 0; idx < num; idx++) {

                        // For idx >= 10 a "_" separates i and idx so keys stay unique; keys saved
                        // without it are still read as a fallback.
                        resultText.add(voiceChatHistoryFile.getString(resultKey("resulttext", i, idx),
                                voiceChatHistoryFile.getString("resulttext" + i + idx, "")));
                        resultType.add(voiceChatHistoryFile.getInt(resultKey("resulttype", i, idx),
                                voiceChatHistoryFile.getInt("resulttype" + i + idx, -1)));
                    }

                    // The source text is not stored, so reloaded events get an empty one, and send
                    // comes back false.
                    listData.pushBack(new VoiceChatHistoryEntity(type, strDate, new RiorEngineEvents("", resultText, resultType)));
                }
            }
        }
    }

    private String resultKey(String prefix, int i, int idx) {
        // A single-digit idx keeps the plain form: i=1, idx=2 gives resulttext12, while i=1,
        // idx=12 gives resulttext1_12 rather than the resulttext112 that i=11, idx=2 produces.
        return idx < 10 ? prefix + i + idx : prefix + i + "_" + idx;
    }

    private boolean checkLastVersions() {
        SharedPreferences versionsFile = mContext.getSharedPreferences(sharePrefPath, Context.MODE_PRIVATE);
        String lastVersions = versionsFile.getString("version", "");

        if (lastVersions.equals(version)) {
            return true;
        }

        return false;
    }

    private void clearHistoryFile() {
        SharedPreferences versionsFile = mContext.getSharedPreferences(sharePrefPath, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = versionsFile.edit();
        editor.clear();
        editor.putString("version", version);
        editor.commit();
    }

    public int getCount() {

        return listData.getCount();
    }

    public void pushBack(VoiceChatHistoryEntity entity) {

        listData.pushBack(entity);
    }

    public VoiceChatHistoryEntity read(int idx) {

        return listData.read(idx);
    }

    public void writeToFile() {

        int count = getCount();

        SharedPreferences voiceChatHistoryFile = mContext.getSharedPreferences(sharePrefPath, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = voiceChatHistoryFile.edit();
        // Only historysize limits reading, so keys from a longer earlier history stay in place but
        // are never read.
        editor.putInt("historysize", count);

        for (int i = 0; i < count; i++) {

            VoiceChatHistoryEntity entity = read(i);
            int type = entity.getType();
            String strDate = entity.getStrDate();

            editor.putInt("type" + i, type);
            editor.putString("date" + i, strDate);

            // 纯文本消息
            if (type == 1088606) {
                String text = entity.getText();
                editor.putString("text" + i, text);
            } else {
                RiorEngineEvents events = entity.getEvents();
                ArrayList<String> resultText = events.getResultText();
                ArrayList<Integer> resultType = events.getResultType();
                // resultType is read with the same idx, so it must have at least as many entries
                // as resultText.
                int num = resultText.size();
                editor.putInt("num" + i, num);
                for (int idx = 0; idx < num; idx++) {

                    editor.putString(resultKey("resulttext", i, idx), resultText.get(idx));
                    editor.putInt(resultKey("resulttype", i, idx), resultType.get(idx));
                    LogUtil.d(TAG, "i:" + i + ",idx:" + idx + "str:" + resultText.get(idx) + "type:" + resultType.get(idx));
                }
            }
        }

        // commit writes synchronously on the calling thread.
        editor.commit();
    }
}
