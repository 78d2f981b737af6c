/*
 * Keeps the local family table in step with the server and reads it back for the weight screens.
 * getUserListFromNet sends two requests at once, one for linked members and one for members
 * without an account. A CallBack counts both answers before reporting one merged list or an error.
 * downloadFamilyData uses that result to rebuild the table, then fetches details for each linked
 * member with getInfoFromNet. Reads and deletes go through UserDataBiz, always for the uid in
 * UserConfig.
 */
package com.telrevio.healthy.activity.weight.model;

import com.telrevio.healthy.SQLiteTable.TB_Family;
import com.telrevio.healthy.SQLiteTable.TB_personal;
import com.telrevio.healthy.homepage_4.utils.TB_Home_Data_Utils;
import com.telrevio.healthy.moldel.AllInfoData;
import com.telrevio.healthy.moldel.UserConfig;
import com.telrevio.healthy.network.apiServer.APIFactory;
import com.telrevio.healthy.network.respPojo.pojo.family.Family;
import com.telrevio.healthy.network.respPojo.pojo.family.FamilyListStatus;
import com.telrevio.healthy.network.respPojo.pojo.family.FamilyNoAccount;
import com.telrevio.healthy.network.respPojo.pojo.family.FamilyNoAccountList;
import com.telrevio.healthy.network.respPojo.returnmessage.AllUserInfoRetCode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserDataServer {

    public static String getUserName(long familyUid) {
        // The logged-in user's own name comes from the personal profile, not the family table. A
        // lookup that finds nothing, in either place, yields the fixed placeholder string.
        if (familyUid == UserConfig.getInstance().getNewUID()) {
            TB_personal personData = TB_Home_Data_Utils.getPersonData(UserConfig.getInstance().getNewUID());
            return personData != null ? personData.getNickname() : "未知";
        }

        TB_Family tb_family = UserDataBiz.queryFamily(UserConfig.getInstance().getNewUID(), familyUid);
        return tb_family != null ? tb_family.getNickName() : "未知";
    }

    /**
     * Refills the family table of the logged-in user: the account owner's own row (uid ==
     * familyUid, from the downloaded profile) and the linked family from the server, each linked
     * member completed by getInfoFromNet. Without an answer only the owner's row is written.
     */
    public static void downloadFamilyData() {
        getUserListFromNet(new CallBack<TB_Family>() {
            @Override
            protected void onSuccess(List<TB_Family> messageList) {
                // Runs only after both requests have answered. Rows with status 100 survive this
                // deletion.
                deleteAllFamily(UserConfig.getInstance().getNewUID());
                saveMySelf();
                // Members without an account already carry their details from the list request and
                // are stored directly; each linked member gets its own detail request.
                for (TB_Family family : messageList) {
                    if (family.getStatus() == TB_Family.STATUS_FAMILY_NO_ACCOUNT) {
                        family.saveToDB();
                    } else {
                        getInfoFromNet(family);
                    }
                }
            }

            @Override
            protected void onFailure(int errorCode) {
                // Failure skips deleteAllFamily, so previously stored members stay in the table.
                saveMySelf();
            }
        });
    }

    /**
     * Builds the owner's row with uid and familyUid both set to the logged-in uid; getUserList and
     * WeightUserAdapter recognise the owner by that equality.
     */
    private static void saveMySelf() {
        TB_Family mySelf = new TB_Family();
        mySelf.initMySelf();
        mySelf.setUid(UserConfig.getInstance().getNewUID());
        mySelf.setFamilyUid(UserConfig.getInstance().getNewUID());
        mySelf.setStatus(TB_Family.STATUS_FAMILY);
        mySelf.saveToDB();
    }

    public static List<TB_Family> getNoInfoUser() {
        return UserDataBiz.queryNoInfoFamilyList(UserConfig.getInstance().getNewUID());
    }

    public static void getInfoFromNet(final TB_Family tbFamily) {
        // Status 2 is written before the request, so getNoInfoUser (status 1) no longer picks up
        // this row while the request is in flight.
        tbFamily.setStatus(2);
        tbFamily.save();
        Map<String, Object> requestParams = new HashMap<>();
        requestParams.put("uid", tbFamily.getFamilyUid());

        Call<AllUserInfoRetCode> call = APIFactory.getInstance().getAllUserData(requestParams);
        call.enqueue(new Callback<AllUserInfoRetCode>() {
            @Override
            public void onResponse(Call<AllUserInfoRetCode> call, Response<AllUserInfoRetCode> response) {
                // Starts from status 1, so any unusable answer (an HTTP error or a non-zero
                // retCode) leaves the row for getNoInfoUser. Only a full success reaches status 3,
                // which queryFamilyList includes.
                tbFamily.setStatus(1);
                if (response != null && response.isSuccessful() && response.body().getRetCode() == 0) {
                    AllInfoData data = response.body().getData();
                    // A missing account blanks the name and portrait, while missing health or
                    // weight sections leave the earlier values untouched.
                    if (data.getAccount() == null) {
                        tbFamily.setPortrait_url("");
                        tbFamily.setNickName("");
                    } else {
                        tbFamily.setPortrait_url(data.getAccount().getPortrait_url());
                        tbFamily.setNickName(data.getAccount().getNickname());
                    }
                    if (data.getHealth() != null) {
                        tbFamily.setHeight(data.getHealth().getHeight());
                        tbFamily.setBirthday(data.getHealth().getBirthday());
                        // Any gender value other than 1 is stored as 0.
                        tbFamily.setGender(data.getHealth().getGender() == 1 ? 1 : 0);
                    }

                    if (data.getWeight() != null) {
                        tbFamily.setWeight(data.getWeight().getWeight());
                    }
                    tbFamily.setStatus(3);
                }
                tbFamily.saveToDB();
            }

            @Override
            public void onFailure(Call<AllUserInfoRetCode> call, Throwable t) {
                tbFamily.setStatus(1);
                tbFamily.saveToDB();
            }
        });
    }

    public static void getUserListFromNet(final CallBack<TB_Family> callBack) {
        // Returns without any callback when callBack is null or no user is logged in (uid <= 0),
        // so the caller hears nothing in those cases.
        if (callBack == null)
            return;


        if (UserConfig.getInstance().getNewUID() <= 0)
            return;

        // Two answers are expected, one per request below. Each path in both handlers reports
        // once, so the count reaches zero after both answers arrive.
        callBack.setCount(2);
        HashMap<String, Object> requestParams = new HashMap<>();
        requestParams.put("uid", UserConfig.getInstance().getNewUID());
        Call<FamilyListStatus> call = APIFactory.getInstance().getFamilyListStatus(requestParams);
        call.enqueue(new Callback<FamilyListStatus>() {
            @Override
            public void onResponse(Call<FamilyListStatus> call, Response<FamilyListStatus> response) {

                // Error codes: -1 for a null response, -2 for a network failure, otherwise the
                // HTTP status.
                if (response == null) {
                    callBack.sendErrorMessage(-1);
                    return;
                }

                if (response.isSuccessful()) {
                    FamilyListStatus body = response.body();
                    if (body.getRetCode() == 0) {
                        List<TB_Family> list = new ArrayList<>();
                        List<Family> data = body.getData();
                        for (Family item : data) {
                            // Only entries with server status 2 become rows; all other entries are
                            // dropped.
                            if (item.getStatus() == 2) {
                                TB_Family tb_family = new TB_Family();
                                // A server entry can name the logged-in user on either side, and
                                // swapping keeps the logged-in user in uid. Example with logged-in
                                // uid 42: an entry with uid 7 and familyUid 42 is stored as uid
                                // 42, familyUid 7, and takes familyRelation instead of relation.
                                if(item.getFamilyUid() == UserConfig.getInstance().getNewUID()){
                                    tb_family.setUid(item.getFamilyUid());
                                    tb_family.setFamilyUid(item.getUid());
                                    tb_family.setFamilyRelation(item.getFamilyRelation());
                                }else{
                                    tb_family.setUid(item.getUid());
                                    tb_family.setFamilyUid(item.getFamilyUid());
                                    tb_family.setRelation(item.getRelation());
                                }

                                // Starts at status 1, the value getNoInfoUser selects, until
                                // getInfoFromNet fills in the details.
                                tb_family.setStatus(1);
                                list.add(tb_family);
                            }
                        }

                        callBack.sendSuccessMessage(list);
                    } else {
                        // A non-zero retCode counts as a success with no rows, so it does not make
                        // the combined result fail.
                        callBack.sendSuccessMessage(null);
                    }
                } else {
                    callBack.sendErrorMessage(response.code());
                }
            }

            @Override
            public void onFailure(Call<FamilyListStatus> call, Throwable t) {
                callBack.sendErrorMessage(-2);
            }
        });

        HashMap<String, Object> requestParam = new HashMap<>();
        requestParam.put("uid", UserConfig.getInstance().getNewUID());
        Call<FamilyNoAccountList> callNoAccount = APIFactory.getInstance().getFamilyNoAccountList(requestParam);
        callNoAccount.enqueue(new Callback<FamilyNoAccountList>() {
            @Override
            public void onResponse(Call<FamilyNoAccountList> call, Response<FamilyNoAccountList> response) {
                if (response == null) {
                    callBack.sendErrorMessage(-1);
                    return;
                }

                if (response.isSuccessful()) {
                    FamilyNoAccountList body = response.body();
                    if (body.getRetCode() == 0) {
                        List<FamilyNoAccount> data = body.getData();
                        List<TB_Family> list = new ArrayList<>();
                        for (FamilyNoAccount item : data) {
                            TB_Family tb_family = new TB_Family();
                            tb_family.setUid(item.getUid());
                            tb_family.setFamilyUid(item.getFamilyUid());
                            // The relation text also serves as the nickname.
                            tb_family.setNickName(item.getRelation());
                            tb_family.setRelation(item.getRelation());
                            tb_family.setHeight(item.getHeight());
                            tb_family.setGender(item.getGender());
                            tb_family.setBirthday(item.getBirthday());
                            // Stored at status 4, which queryFamilyList includes without a detail
                            // fetch.
                            tb_family.setStatus(4);
                            list.add(tb_family);
                        }

                        callBack.sendSuccessMessage(list);
                    } else {
                        callBack.sendSuccessMessage(null);
                    }
                } else {
                    callBack.sendErrorMessage(response.code());
                }
            }

            @Override
            public void onFailure(Call<FamilyNoAccountList> call, Throwable t) {
                callBack.sendErrorMessage(-2);

            }
        });
    }

    public static List<TB_Family> getUserList() {
        List<TB_Family> allList = new ArrayList<>();
        List<TB_Family> tb_families = UserDataBiz.queryFamilyList(UserConfig.getInstance().getNewUID());
        allList.addAll(tb_families);

        int size = allList.size();
        // Moves the first owner row (uid equals familyUid) to the front and stops; the break also
        // avoids reading indexes shifted by the removal. Example: [A(3), owner, B(100)] becomes
        // [owner, A, B]. With no owner row, the query order is kept.
        for (int i = 0; i < size; i++) {
            TB_Family family = allList.get(i);
            if (family.getFamilyUid() == family.getUid()) {
                allList.remove(i);
                allList.add(0, family);
                break;
            }
        }

        return allList;

    }

    public static TB_Family getUser(long currUid, long uid) {
        return UserDataBiz.queryFamily(currUid, uid);
    }

    public static void deleteAllFamily(long currUid) {
        UserDataBiz.deleteAllFamily(currUid);
    }

    public static void deleteFamily(long currUid, long uid) {
        UserDataBiz.deleteFamily(currUid, uid);
    }

    /**
     * Saves a locally entered member at status 4, the same status as members without an account;
     * gender values other than 1 become 0.
     */
    public static void saveFamily(long familyId, String nikeName, String portrait, String birthday, float height, int gender) {
        TB_Family tb_family = new TB_Family();
        tb_family.setUid(UserConfig.getInstance().getNewUID());
        tb_family.setFamilyUid(familyId);
        tb_family.setBirthday(birthday);
        tb_family.setNickName(nikeName);
        tb_family.setHeight(height);
        tb_family.setGender(gender == 1 ? 1 : 0);
        tb_family.setPortrait_url(portrait);
        tb_family.setStatus(4);
        tb_family.saveToDB();
    }

    /**
     * Merges several asynchronous answers into one result. setCount sets how many answers are
     * expected, and each send method lowers the count. When the count reaches zero, onFailure runs
     * with the last error code if any answer failed; otherwise onSuccess runs with all lists
     * merged. setCount does not clear the list or the error flag, so one instance serves one
     * round.
     */
    public abstract static class CallBack<T> {

        private boolean isError;
        private int mErrorCode;
        private List<T> mList = new ArrayList<>();
        private int count;
        private int maxCount;

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
            this.maxCount = count;
        }


        private void sendErrorMessage(int errorCode) {
            count--;
            isError = true;
            mErrorCode = errorCode;
            refreshState();
        }

        private void sendSuccessMessage(List<T> list) {
            count--;
            if (list != null) {
                mList.addAll(list);
            }

            refreshState();
        }

        private void refreshState() {
            // Example with count 2: a first answer that succeeds with 3 rows leaves count 1 and
            // reports nothing. A second answer failing with 500 brings the count to 0, and
            // onFailure(500) runs, dropping the 3 rows.
            if (count == 0) {
                if (isError) {

                    onFailure(mErrorCode);
                } else {
                    onSuccess(mList);
                }
            }
        }


        protected abstract void onSuccess(List<T> messageList);

        protected abstract void onFailure(int errorCode);
    }
}
