/*
 * Keeps the local weight-scale family list current. If the last full download happened today, it
 * only fetches details for stored members that lack information. Otherwise it downloads the whole
 * list, carries over each member's stored weight, deletes the current user's local family rows,
 * saves status 4 members directly, and fetches details for the rest. Finally it records the
 * download time.
 */
package com.telrevio.healthy.task;

import android.text.format.DateUtils;

import com.telrevio.healthy.SQLiteTable.TB_Family;
import com.telrevio.healthy.activity.weight.model.UserDataServer;
import com.telrevio.healthy.activity.weight.model.WeightUserConfig;
import com.telrevio.healthy.moldel.UserConfig;
import com.telrevio.healthy.util.LogUtil;

import java.util.List;

/**
 * 从网络下载家人
 */
public class DownloadWeightFamilyTask implements ITask {
    @Override
    public void task() {
        long lastTime = WeightUserConfig.getInstance().getLastGetUserTime();
        // DateUtils.isToday compares calendar days in local time, so a download at 23:59 allows a
        // full refresh a minute later.
        if(DateUtils.isToday(lastTime)) {
            /*同一天内只补全缺少信息的家人*/
            LogUtil.d_no("同一天 : 不用下载家人列表");
            List<TB_Family> tb_families=UserDataServer.getNoInfoUser();
            if (tb_families!=null){
                for (TB_Family family:tb_families) {
                    UserDataServer.getInfoFromNet(family);
                }
            }
        } else {
            LogUtil.d_no("下载家人列表");
            //不是同一天,从网络下载
            UserDataServer.getUserListFromNet(new UserDataServer.CallBack<TB_Family>() {
                @Override
                protected void onSuccess(List<TB_Family> data) {
                    for (TB_Family family : data) {
                        // Read before deleteAllFamily below; afterwards the old weights would be
                        // gone.
                        TB_Family tb_family = UserDataServer.getUser(family.getUid(), family.getFamilyUid());
                        if(tb_family != null) {
                            family.setWeight(tb_family.getWeight());
                        }
                    }
                    UserDataServer.deleteAllFamily(UserConfig.getInstance().getNewUID());
                    for (TB_Family family : data) {
                        // Status 4 members are saved as received; all others go through
                        // getInfoFromNet.
                        if (family.getStatus()==4){
                            family.saveToDB();
                        }else {
                            UserDataServer.getInfoFromNet(family);
                        }
                    }
                    // The time is recorded only on success, so after onFailure the next run tries
                    // the full download again.
                    WeightUserConfig.getInstance().setLastGetUserTime(System.currentTimeMillis());
                    WeightUserConfig.getInstance().save();
                }


                @Override
                protected void onFailure(int error) {
                }
            });
        }
    }
}
