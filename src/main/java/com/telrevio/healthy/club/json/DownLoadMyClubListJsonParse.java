/*
 * Replaces the current user's stored club record with the single company object from a server
 * reply, then stamps the refresh time. On retCode 0 it deletes every TB_ClubMyList row for the
 * user through LitePal, saves one new row built from company and records the update time through
 * HttpTimeUtil. The retCode is returned either way.
 */
package com.telrevio.healthy.club.json;

import com.telrevio.healthy.SQLiteTable.club.TB_ClubMyList;
import com.telrevio.healthy.club.utils.HttpTimeUtil;
import com.telrevio.healthy.moldel.UserConfig;
import com.telrevio.healthy.util.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;
import org.litepal.crud.DataSupport;

public class DownLoadMyClubListJsonParse {

    private String TAG = DownLoadMyClubListJsonParse.class.getSimpleName();

    /**
     * A JSONException is caught, printed and thrown again to the caller.
     */
    public int parse(String jsonString) throws JSONException {

        // Starts at 0 but is only returned once retCode has been read. An earlier parse failure
        // leaves through the rethrow instead.
        int errorid = 0;

        try {
            JSONObject dataJson = new JSONObject(jsonString);
            errorid = dataJson.getInt("retCode");

            if (errorid != 0){
                LogUtil.d(TAG,"errorid != 0");
            }else {
                long UID = UserConfig.getInstance().getNewUID();
                LogUtil.d(TAG,"deleteAll");
                // The delete happens before company is read. A success reply without a company
                // object therefore throws after the old row is gone, and the update time is not
                // saved.
                DataSupport.deleteAll(TB_ClubMyList.class,"UID=?",""+UID);

                JSONObject object = dataJson.getJSONObject("company");
                TB_ClubMyList tb_clubMyList = new TB_ClubMyList();
                tb_clubMyList.setUID(UID);

                tb_clubMyList.setClubID(object.optLong("companyid"));
                // The admin field is stored as the creator's user id.
                tb_clubMyList.setCreatorUID(object.optLong("admin"));
                tb_clubMyList.setClubName(object.optString("company_name"));
                tb_clubMyList.setClubLogo(object.optString("logo_url"));
                tb_clubMyList.setRemark(object.optString("remark"));
                tb_clubMyList.setCalories(object.optInt("total_calorie"));
                tb_clubMyList.setMemberCount(object.optInt("member_count"));
                tb_clubMyList.setCreateDate(object.optString("creation_date"));
                // The last-update time is recorded only after this row has been saved, so the
                // timestamp advances only for replies that get this far.
                tb_clubMyList.save();

                //保存上次更新的时间（我的俱乐部）
                HttpTimeUtil.saveLastTime_MyClub();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            throw e;
        }
        return errorid;
    }
}
