/*
 * Keeps the most recent chat entries up to a fixed capacity, dropping the oldest when full, with
 * the oldest at index 0. curSize matches listData only while every addition goes through pushBack.
 */
package com.telrevio.healthy.voice.moldel;

import java.util.ArrayList;
import java.util.List;

public class VoiceChatHistoryQueue {
    private int curSize;
    private int maxSize;
    public List<VoiceChatHistoryEntity> listData;

    public VoiceChatHistoryQueue(int Max) {
        this.maxSize = Max;
        this.curSize = 0;
        listData     = new ArrayList<VoiceChatHistoryEntity>();
    }

    public void pushBack(VoiceChatHistoryEntity entity) {
        // With Max 3, pushing A, B, C and D leaves [B, C, D] with count 3. With Max 0, the first
        // push calls remove(0) on an empty list and throws.
        if(maxSize == curSize) {
            listData.remove(0);
            listData.add(entity);
        } else {
            listData.add(entity);
            curSize++;
        }
    }

    public VoiceChatHistoryEntity read(int idx) {
        return listData.get(idx);
    }

    public int getCount() {
        return curSize;
    }

}
