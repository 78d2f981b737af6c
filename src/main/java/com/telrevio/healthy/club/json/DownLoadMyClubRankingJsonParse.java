/*
 * Stores a page of the club ranking list for the current user and returns the retCode. On retCode
 * 0 every element of companyList is saved as a TB_ClubRanking row. When the caller asks for a
 * clear and the page is non-empty, the user's existing ranking rows are deleted first and the
 * ranking refresh time is recorded.
 */
package com.telrevio.healthy.club.json;

import com.telrevio.healthy.SQLiteTable.club.TB_ClubRanking;
import com.telrevio.healthy.club.utils.HttpTimeUtil;
import com.telrevio.healthy.moldel.UserConfig;
import com.telrevio.healthy.util.LogUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.litepal.crud.DataSupport;

public class DownLoadMyClubRankingJsonParse {

    private String TAG = DownLoadMyClubRankingJsonParse.class.getSimpleName();

    /**
     * isClearTB picks between replacing the user's ranking rows (true) and appending to them
     * (false). With false, rows accumulate and the refresh time is left unchanged.
     */
    public int parse(String jsonString,boolean isClearTB) throws JSONException {
        JSONObject dataJson = new JSONObject(jsonString);
        int errorid = dataJson.getInt("retCode");

        if (errorid != 0){
            LogUtil.d(TAG,"errorid != 0");
        }else {
            LogUtil.d(TAG,"errorid == 0");
            JSONArray array = dataJson.getJSONArray("companyList");
            long UID = UserConfig.getInstance().getNewUID();
            // Both conditions must hold, so an empty page never wipes the table. For example,
            // isClearTB=true with 0 entries deletes nothing, saves nothing and keeps the old
            // refresh time.
            if (isClearTB && array.length() > 0){
                LogUtil.d(TAG,"deleteAll");
               DataSupport.deleteAll(TB_ClubRanking.class,"UID=?",""+UID);
                //保存上次更新的时间（俱乐部排行榜）
                HttpTimeUtil.saveLastTime_ClubRanking();
            }

            LogUtil.d(TAG,"array.length = "+array.length());

            if (array.length() >= 1){
                for (int i = 0; i < array.length(); i++) {
                    JSONObject object = (JSONObject) array.get(i);
                    TB_ClubRanking data = new TB_ClubRanking();
                    // Each row carries the current user's id, which is the key the delete above
                    // filters on.
                    data.setUID(UID);

                    data.setClubID(object.optLong("companyid"));
                    data.setCreatorUID(object.optLong("admin"));
                    data.setClubName(object.optString("company_name"));
                    data.setClubLogo(object.optString("logo_url"));
                    data.setRemark(object.optString("remark"));
                    // total_calorie is read as an int, so a missing value stores 0.
                    data.setCalories(object.optInt("total_calorie"));
                    data.setMemberCount(object.optInt("member_count"));
                    data.setCreateDate(object.optString("creation_date"));

                    data.save();
                }
            }
        }
        return errorid;
    }
}
