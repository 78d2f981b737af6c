/*
 * Refreshes family-binding pushes for the signed-in user. It deletes the user's voice history, and
 * if unviewed family push rows exist it posts VoicePush(true, 0) at once. It then requests the
 * family list status. For each entry with status 1 whose family uid is the current user and that
 * has no local status-1 row yet, it queues a DownloadAccountTask on
 * BackgroundThreadManager_upOrdown. That task saves the row and posts the event later, on its own
 * thread.
 */
package com.telrevio.healthy.task;

import android.content.Context;

import com.telrevio.healthy.SQLiteTable.TB_family_push;
import com.telrevio.healthy.moldel.UserConfig;
import com.telrevio.healthy.moldel.version_3.VoicePush;
import com.telrevio.healthy.network.apiServer.APIFactory;
import com.telrevio.healthy.network.respPojo.pojo.family.Family;
import com.telrevio.healthy.network.respPojo.pojo.family.FamilyListStatus;
import com.telrevio.healthy.task.v3_task.BackgroundThreadManager_upOrdown;
import com.telrevio.healthy.util.LogUtil;
import com.telrevio.healthy.util.Utils;
import com.telrevio.healthy.voice.moldel.RelationFamilies;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.litepal.crud.DataSupport;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 下载家人设置状态
 */
public class DownloadFamilyTask implements ITask {
    private Context context;
    public DownloadFamilyTask(Context context){
        this.context=context;
    }

    @Override
    public void task() {
        HashMap<String, Object> requestParams = new HashMap<String, Object>();
        // The same uid serves as the family_id filter and as the value compared with each entry's
        // family uid.
        long uid = UserConfig.getInstance(context).getNewUID();
        Utils.deleteVoiceHistory(uid); //删除语音历史
        // Unviewed rows are those with is_look "0" where this user is the family_id, matching what
        // DownloadAccountTask saves.
        if(DataSupport.where("family_id=? and is_look=?", uid+"", "0").find(TB_family_push.class).size()>0){
            //有未看的推送
            EventBus.getDefault().post(new VoicePush(true,0));
        }
        requestParams.put("uid", uid);
        Call<FamilyListStatus> call = APIFactory.getInstance().getFamilyListStatus(requestParams);
        call.enqueue(new Callback<FamilyListStatus>() {
            @Override
            public void onResponse(Call<FamilyListStatus> call, Response<FamilyListStatus> response) {
                if(response != null && response.body() != null) {
                    FamilyListStatus resultCode = response.body();
                    if(resultCode.getRetCode() == 0) {
                        List<RelationFamilies> families = new ArrayList<>();
                        LogUtil.d("软键盘", "families.size" + families.size());
                        if(resultCode.getData() != null) {
                            if(resultCode.getData().size() > 0) {
                                for (Family family : resultCode.getData()) {
                                    // Only status 1 entries are considered; others are ignored.
                                    if(family.getStatus() == 1) {
                                        //删除已查看的推送
                                        DataSupport.deleteAll(TB_family_push.class, "is_look=1");
                                        //不存在相同的消息
                                        if(DataSupport.where("uid=? and family_id=? and status=?", family.getUid()+"", family.getFamilyUid()+"", "1").find(TB_family_push.class).size()<=0) {
                                            //得到和绑定账号一样
                                            if(family.getFamilyUid() == uid){
                                                final DownloadAccountTask task = new DownloadAccountTask(family);
                                                // Queued rather than run inline, so the network
                                                // lookup and save happen on the manager's thread
                                                // after this callback returns.
                                                BackgroundThreadManager_upOrdown.getInstance().addTask(task);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            @Override
            public void onFailure(Call<FamilyListStatus> call, Throwable t) {
                // Failure is only logged; the next run of this task is what retries.
                LogUtil.d("软键盘", "onFailure");
            }
        });
    }
}
