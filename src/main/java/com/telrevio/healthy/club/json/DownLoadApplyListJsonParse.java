/*
 * Parses a server reply listing join requests for one club and returns its retCode. When retCode
 * is 0 and the join_requests array has at least one entry, it calls the club-scoped clear helper
 * with clubID, then saves one TB_ClubAddApplyForList row per entry. Any other retCode is only
 * logged.
 */
package com.telrevio.healthy.club.json;

import com.telrevio.healthy.SQLiteTable.club.TB_ClubAddApplyForList;
import com.telrevio.healthy.club.utils.ClubUtil;
import com.telrevio.healthy.moldel.UserConfig;
import com.telrevio.healthy.util.LogUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DownLoadApplyListJsonParse {

    private String TAG = DownLoadApplyListJsonParse.class.getSimpleName();

    /**
     * A missing retCode throws JSONException. So does a missing join_requests array when retCode
     * is 0. Missing fields inside an entry fall back to 0 or an empty string through optLong and
     * optString.
     */
    public int parse(String jsonString,long clubID) throws JSONException {
        JSONObject dataJson = new JSONObject(jsonString);
        int errorid = dataJson.getInt("retCode");

        if (errorid != 0){
            LogUtil.d(TAG,"errorid != 0");
        }else {
            JSONArray array = dataJson.getJSONArray("join_requests");
            LogUtil.d(TAG,"array.length = "+array.length());
            // An empty list leaves the stored rows untouched, because the clear call only runs
            // when at least one entry arrived.
            if (array.length() >= 1){
                ClubUtil.deleteAllTB_ClubAddApplyForList(clubID);
                for (int i = 0; i < array.length(); i++) {
                    JSONObject object = (JSONObject) array.get(i);
                    TB_ClubAddApplyForList data = new TB_ClubAddApplyForList();
                    // Each row is tagged with the current user's id from UserConfig. The
                    // applicant's id goes in AppyUID, and the club id comes from each entry's
                    // companyid rather than from the clubID argument.
                    data.setUID(UserConfig.getInstance().getNewUID());

                    data.setAppyUID(object.optLong("uid"));
                    data.setClubID(object.optLong("companyid"));
                    data.setCompany_name(object.optString("company_name"));
                    data.setDesc(object.optString("desc"));
                    data.setNickname(object.optString("nickname"));
                    data.setPortraiturl(object.optString("portrait_url"));
                    data.save();
                }
            }
        }
        return errorid;
    }
}
