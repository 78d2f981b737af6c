/*
 * Looks up the nickname and portrait of a family member's account, then records a TB_family_push
 * row and posts VoicePush(true, 0) on EventBus. The request is asynchronous. With retCode 0 the
 * profile's nickname and portrait are saved. Any other response, null body or failure saves the
 * placeholder "xx" with no portrait. A null family skips everything.
 */
package com.telrevio.healthy.task;

import com.telrevio.healthy.SQLiteTable.TB_family_push;
import com.telrevio.healthy.moldel.version_3.VoicePush;
import com.telrevio.healthy.network.apiServer.APIFactory;
import com.telrevio.healthy.network.respPojo.pojo.family.Family;
import com.telrevio.healthy.network.respPojo.returnmessage.user.AccountProfileMessage;
import com.telrevio.healthy.util.LogUtil;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DownloadAccountTask implements ITask {
    /**
     * Supplies the uid, family uid, relation and status copied into the saved row.
     */
    private Family family;
    public DownloadAccountTask(Family family){
        this.family=family;
    }

    @Override
    public void task() {
        if(this.family!=null){
            //下载昵称
            Map<String, Object> requestParams = new HashMap<String, Object>();
            // The profile is requested for the family entry's uid.
            requestParams.put("uid", family.getUid());
            Call<AccountProfileMessage> call = APIFactory.getInstance().getAccountNick(requestParams);
            call.enqueue(new Callback<AccountProfileMessage>() {
                @Override
                public void onResponse(Call<AccountProfileMessage> call, Response<AccountProfileMessage> response) {
                    if(response != null && response.body() != null) {
                        AccountProfileMessage profiles = response.body();
                        if(profiles.getRetCode() == 0) {
                            // With retCode 0, getData() is dereferenced without a null check.
                            saveFamily(profiles.getData().getNickname(),profiles.getData().getPortrait_url());
                        }
                        else {
                            saveFamily("xx",null);
                        }
                    }else{
                        saveFamily("xx",null);
                    }

                }

                @Override
                public void onFailure(Call<AccountProfileMessage> call, Throwable throwable) {
                    saveFamily("xx",null);
                }
            });
        }
    }
    /**
     * The nickname lands in the relation column; is_look 0 marks the row unviewed, which
     * DownloadFamilyTask counts when it posts its own VoicePush.
     */
    private void saveFamily(String nick,String uid_url){
        TB_family_push tb_Family_push = new TB_family_push();
        tb_Family_push.setUid(family.getUid());
        tb_Family_push.setFamily_id(family.getFamilyUid());
        tb_Family_push.setRelation(nick);
        tb_Family_push.setFamilyRelation(family.getFamilyRelation());
        tb_Family_push.setIs_look(0);
        // The server's status is copied, so rows saved for status 1 entries match
        // DownloadFamilyTask's duplicate check and stop further queuing.
        tb_Family_push.setStatus(family.getStatus());
        tb_Family_push.setSava_type(2);
        tb_Family_push.setSub_type(0);
        //传递Uid_url
        tb_Family_push.setUid_url(uid_url);
        tb_Family_push.setTimes(System.currentTimeMillis());
        tb_Family_push.save();
        // Posted after every save, regardless of the boolean save() returns.
        EventBus.getDefault().post(new VoicePush(true, 0));
        LogUtil.d("透传消息:发送消息了哦");
    }
}
