/*
 * Keeps a local table of scale users in step with the server's family members who have no account
 * of their own, and sends add, edit and delete requests for those members. Every request is posted
 * asynchronously through Retrofit's enqueue. Its reply reaches the single shared listener field as
 * a retCode, and a transport failure reaches nobody. getNoAccountList first rebuilds the owner's
 * row from the personal profile, then replaces the family rows once the server list arrives, so
 * the table holds the owner plus the current family members.
 */
package com.telrevio.healthy.s2wifi.data;

import android.text.TextUtils;

import com.telrevio.healthy.SQLiteTable.TB_personal;
import com.telrevio.healthy.SQLiteTable.weight.TB_WeightUser;
import com.telrevio.healthy.biz.editprofileBiz.EditProfileBiz;
import com.telrevio.healthy.moldel.UserConfig;
import com.telrevio.healthy.network.apiServer.APIFactory;
import com.telrevio.healthy.network.respPojo.pojo.family.FamilyNoAccount;
import com.telrevio.healthy.network.respPojo.pojo.family.FamilyNoAccountAddRequest;
import com.telrevio.healthy.network.respPojo.pojo.family.FamilyNoAccountDelRequest;
import com.telrevio.healthy.network.respPojo.pojo.family.FamilyNoAccountList;
import com.telrevio.healthy.network.respPojo.returnmessage.user.FamilyReturnMessage;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.litepal.crud.DataSupport;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The listener is the only state, so one instance can issue several requests whose replies all go
 * to the same listener.
 */
public class WeightUserUtils {
    /**
     * Read inside each callback when the reply arrives, not when the request is sent, so a
     * listener set or replaced while a call is pending gets that reply; null means replies are
     * dropped.
     */
    WiFiS2Listener listener;
    /**
     * Wraps the request under the key "body" and posts it under the add-member method name;
     * nothing is written locally, so the new member enters the table only on a later
     * getNoAccountList.
     */
    public void commitNoAccountProfile(FamilyNoAccountAddRequest bean){
        Map<String,Object> map = new HashMap<>();
        map.put("body",bean);
        Call<FamilyReturnMessage> call = APIFactory.getInstance().familyPost("com.pelmenex.addFamilyNoAccount",map);
        call.enqueue(new Callback<FamilyReturnMessage>() {
            @Override
            public void onResponse(Call<FamilyReturnMessage> call, Response<FamilyReturnMessage> response) {
                try {
                    FamilyReturnMessage msg = response.body();
                    // A null body, which Retrofit gives for non-2xx responses, produces no
                    // callback.
                    if(msg!=null&&listener!=null) listener.success(msg.getRetCode());
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            // Network or parse failures end here, so the listener is not called at all in that
            // case.
            @Override
            public void onFailure(Call<FamilyReturnMessage> call, Throwable t) {

            }
        });
    }

    /**
     * Same flow as commitNoAccountProfile with the edit method name; local rows keep their old
     * values until the list is fetched again.
     */
    public void editNoAccountProfile(FamilyNoAccountAddRequest bean){
        Map<String,Object> map = new HashMap<>();
        map.put("body",bean);
        Call<FamilyReturnMessage> call = APIFactory.getInstance().familyPost("com.pelmenex.editFamilyNoAccount",map);
        call.enqueue(new Callback<FamilyReturnMessage>() {
            @Override
            public void onResponse(Call<FamilyReturnMessage> call, Response<FamilyReturnMessage> response) {
                try {
                    FamilyReturnMessage msg = response.body();
                    if(msg!=null&&listener!=null) listener.success(msg.getRetCode());
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<FamilyReturnMessage> call, Throwable t) {

            }
        });
    }

    /**
     * familyUid is final because the callback below uses it to find the local row to remove.
     */
    public void deleteNoAccountProfile(final long familyUid){
        Map<String,Object> map = new HashMap<>();
        FamilyNoAccountDelRequest request = new FamilyNoAccountDelRequest();
        // The owner's id goes with the member id so the server can tie the deletion to this
        // account.
        request.setUid(UserConfig.getInstance().getNewUID());
        request.setFamilyUid(familyUid);
        map.put("body",request);
        Call<FamilyReturnMessage> call = APIFactory.getInstance().familyPost("com.pelmenex.deleteFamilyNoAccount",map);
        call.enqueue(new Callback<FamilyReturnMessage>() {
            @Override
            public void onResponse(Call<FamilyReturnMessage> call, Response<FamilyReturnMessage> response) {
                try {
                    if(response.body()!=null) {
                        FamilyReturnMessage msg = response.body();
                        // The local row is removed only when the server accepts the deletion;
                        // the listener then receives the retCode.
                        if(msg.getRetCode()==0) DataSupport.deleteAll(TB_WeightUser.class, "uid=?", String.valueOf(familyUid));
                        // Any retCode is passed on, so a caller seeing a non-zero code knows the
                        // local row was kept.
                        if(listener!=null)  listener.success(msg.getRetCode());
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<FamilyReturnMessage> call, Throwable t) {

            }
        });
    }

    /**
     * Copies the signed-in user's personal profile into the scale-user table as the owner's row.
     */
    private void initScaleUsers() {
        // The owner row is removed first and re-added below; family rows are kept until the
        // family list arrives.
        DataSupport.deleteAll(TB_WeightUser.class, "uid=?", String.valueOf(UserConfig.getInstance().getNewUID()));
        TB_personal bean = EditProfileBiz.getInstance().queryPersonalByuid(UserConfig.getInstance().getNewUID());
        // Without a personal record or a nickname no owner row is written and the listener is not
        // called.
        if(bean==null || TextUtils.isEmpty(bean.getNickname())){
            return;
        }
        TB_WeightUser user = new TB_WeightUser();
        user.setUid(bean.getUid());
        // A gender equal to the literal "女" (ignoring case) gives 0; any other value, such as "男"
        // or "", gives 1.
        int gender = bean.getGender().equalsIgnoreCase("女")?0:1;
        user.setGender(gender);
        user.setHeight(bean.getHeight());
        user.setBirthday(bean.getBirthday());
        user.setName(bean.getNickname());
        // Keyed on the current user id; since that row was just deleted, this always inserts.
        user.saveOrUpdate("uid=?",String.valueOf(UserConfig.getInstance().getNewUID()));
        if(listener!=null) listener.success(0);
    }

    public void getNoAccountList(){
        // Re-adds the account owner to the local scale-user table synchronously, before the
        // family list is requested, so the listener can fire twice: once here with 0 and again
        // when the list arrives.
        initScaleUsers();
        // The list request carries only the owner's id under the key "uid".
        HashMap<String, Object> requestParam = new HashMap<>();
        requestParam.put("uid",UserConfig.getInstance().getNewUID());
        Call<FamilyNoAccountList> callNoAccount = APIFactory.getInstance().getFamilyNoAccountList(requestParam);
        callNoAccount.enqueue(new Callback<FamilyNoAccountList>() {
            @Override
            public void onResponse(Call<FamilyNoAccountList> call, Response<FamilyNoAccountList> response) {
                try {
                    // A null body makes the getRetCode call below throw; the catch absorbs it,
                    // leaving the table untouched and the listener silent.
                    FamilyNoAccountList list = response.body();

                    // Rows are written and the listener is told only when the server code is 0;
                    // other codes leave the stored rows as they are.
                    if(list.getRetCode()==0){
                        // Clears every row except the owner's, so members removed on the server
                        // also vanish locally while the row from initScaleUsers survives.
                        DataSupport.deleteAll(TB_WeightUser.class, "uid<>?", String.valueOf(UserConfig.getInstance().getNewUID()));
                        List<FamilyNoAccount> data = list.getData();
                        for(FamilyNoAccount account : data){
                            TB_WeightUser user = new TB_WeightUser();
                            user.setUid(account.getFamilyUid());
                            user.setGender(account.getGender());
                            user.setHeight(account.getHeight());
                            user.setBirthday(account.getBirthday());
                            // The name column takes the member's relation label, since these
                            // members have no nickname of their own.
                            user.setName(account.getRelation());
                            // Keyed on familyUid, so a member listed twice ends up as one row
                            // holding the later values.
                            user.saveOrUpdate("uid=?",String.valueOf(account.getFamilyUid()));
                        }
                        // Fires only after every member row is saved, so a listener that reads the
                        // table sees the full list.
                        if(listener!=null) listener.success(0);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<FamilyNoAccountList> call, Throwable t) {

            }
        });
    }

    public WiFiS2Listener getListener() {
        return listener;
    }

    public void setListener(WiFiS2Listener listener) {
        this.listener = listener;
    }

    /**
     * The single callback for all requests; a retCode of 0 is the success case, the only one on
     * which rows are deleted or replaced.
     */
    public interface WiFiS2Listener {
        public void success(int retCode);
    }


}
