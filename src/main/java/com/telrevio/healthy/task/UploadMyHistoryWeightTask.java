/*
 * Sends the user's own weight records that have not yet been uploaded, at most once per calendar
 * day by the stored last-upload time. If that time is today, or the query returns nothing, task()
 * only calls refreshState. Otherwise it converts each TB_Weight row into an UploadWeight, saves
 * the local rows with flag 1 and enqueues an asynchronous POST. On success the callback sets the
 * rows to flag 2, copies a weight into the personal profile and stores the upload time. Each
 * normal exit, including the network callbacks, ends in refreshState, which calls removeTask on
 * the shared NewAgreementBackgroundThreadManager.
 */
package com.telrevio.healthy.task;

import android.text.format.DateUtils;

import com.pelmenex.android_pelmenex_ble.bluetooth.task.NewAgreementBackgroundThreadManager;

import com.telrevio.healthy.SQLiteTable.TB_personal;
import com.telrevio.healthy.SQLiteTable.weight.TB_Weight;
import com.telrevio.healthy.activity.weight.model.UploadWeight;
import com.telrevio.healthy.activity.weight.model.WeightDataBiz;
import com.telrevio.healthy.activity.weight.model.WeightUserConfig;
import com.telrevio.healthy.biz.editprofileBiz.EditProfileBiz;
import com.telrevio.healthy.moldel.UserConfig;
import com.telrevio.healthy.network.apiServer.APIFactory;
import com.telrevio.healthy.network.respPojo.returnmessage.RetcodeMessage;

import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.DataSupport;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UploadMyHistoryWeightTask implements ITask{

    @Override
    public void task() {

        // The time is in milliseconds, so DateUtils.isToday compares it with the device's current
        // local day.
        long lastTime = WeightUserConfig.getInstance().getLastUploadMyWeightTime();
        if(DateUtils.isToday(lastTime)){
            refreshState();
        }else {
            // The current time is passed as the query's date argument; a null result is handled
            // the same as an empty list.
            List<TB_Weight> list = WeightDataBiz.queryMyWeightUnUploadByDate(System.currentTimeMillis());
            if(list == null || list.isEmpty()){
                refreshState();
                return;
            }
            List<UploadWeight> sendList = new ArrayList<>();
            for (TB_Weight s:list){
                s.setIsGoToDataView(1);
                UploadWeight s2 = new UploadWeight();
                s2.setUid(s.getUid());
                // Any gender other than 1 is sent as 2, for example 0 becomes 2.
                s2.setGender(s.getGender() == 1 ? 1 : 2);
                s2.setAge(s.getAge());
                s2.setData_from(s.getName());
                // The cast to int drops any fractional part of the height.
                s2.setHeight((int) s.getHeight());
                s2.setImpedance(s.getBodyImpedance());
                s2.setRecord_date(s.getDate());
                s2.setWeight(s.getWeight());
                s2.setHeart_rate(s.getHeart());
                sendList.add(s2);
            }
            DataSupport.saveAll(list);
            // The request is asynchronous, so task() returns before any response arrives;
            // refreshState then runs from a callback.
            Call<RetcodeMessage> call = APIFactory.getInstance().postWeightData(UserConfig.getInstance().getNewUID(),sendList,0);
            call.enqueue(new Callback<RetcodeMessage>() {
                @Override
                public void onResponse(Call<RetcodeMessage> call, Response<RetcodeMessage> response) {
                    // For a null response, an HTTP error, a missing body or a nonzero retCode,
                    // nothing is updated and the last-upload time stays unchanged, so the next run
                    // does not take the isToday shortcut.
                    if(response == null || !response.isSuccessful() || response.body() == null || response.body().getRetCode() != 0){

                    }else {
                        for (TB_Weight s:list){
                            s.setIsGoToDataView(2);
                        }

                        // The profile row is looked up by the current user id and is updated only
                        // if it exists.
                        TB_personal tb_personal = EditProfileBiz.getInstance().queryPersonalByuid(UserConfig.getInstance().getNewUID());
                        if (tb_personal != null){
                            tb_personal.setWeight(list.get(0).getWeight());
                            tb_personal.save();
                        }
                        DataSupport.saveAll(list);
                        WeightUserConfig.getInstance().setLastUploadMyWeightTime(System.currentTimeMillis());
                    }
                    refreshState();
                }

                @Override
                public void onFailure(Call<RetcodeMessage> call, Throwable t) {
                    refreshState();
                }
            });



        }

    }

    /**
     * Called exactly once on each path through task() and its callbacks.
     */
    private void refreshState(){
        NewAgreementBackgroundThreadManager.getInstance().removeTask();
    }

}
