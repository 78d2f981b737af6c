/*
 * Keeps a shared static queue of views paired with background resource ids, so backgrounds can be
 * applied later in one pass and paused. addImageBgTask tags each view and queues it. startTask
 * clears the pause flag and applies every queued entry again, and stopTask sets the flag so a
 * running pass stops at the next entry.
 */
package com.telrevio.healthy.homepage_4.utils;

import android.view.View;

import com.telrevio.healthy.R;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.List;

public class TaskCacheUtils {
    public static List<Data> lists = new ArrayList<>();
    private static boolean actionStatus = true;


    /*
    * 清除任务
    * */
    public static void clearTask() {
        // Only clearTask empties the queue, so every startTask reapplies all entries added since
        // then.
        lists.clear();
    }

    static class Data {
        View view;
        int id;

        public Data(View view, int id) {
            this.view = view;
            this.id = id;
        }
    }

    public static void addImageBgTask(View view, int id) {
        if(lists == null){
            lists = new ArrayList<>();
        }
        // Only views whose first_tag is still 1 get their background in actionTask.
        view.setTag(R.id.first_tag,1);
        lists.add(new Data(view, id));
    }

    public static void actionTask() {
        KLog.e("actionTask 开始之行");
        for (Data data : lists) {
            if (actionStatus) {
                View view = data.view;
                Integer status = (Integer) data.view.getTag(R.id.first_tag);
                if(status==1){
                    view.setBackgroundResource(data.id);
                }
            } else {
                break;
            }
        }
    }

    public static void stopTask(){
        KLog.e("停止加载图片");
        actionStatus = false;
    }

    public static void startTask(){
        KLog.e("开始加载图片");
        actionStatus = true;
        actionTask();
    }
}
