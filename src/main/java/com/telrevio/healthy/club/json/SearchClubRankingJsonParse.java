/*
 * Parses a companyList reply into TB_ClubRanking objects using the same field mapping as the
 * storing ranking parser. Unlike that parser, it saves and deletes nothing; the objects are only
 * returned. A non-zero retCode yields an empty list.
 */
package com.telrevio.healthy.club.json;

import com.telrevio.healthy.SQLiteTable.club.TB_ClubRanking;
import com.telrevio.healthy.moldel.UserConfig;
import com.telrevio.healthy.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SearchClubRankingJsonParse {

    private String TAG = SearchClubRankingJsonParse.class.getSimpleName();

    /**
     * A missing retCode throws JSONException, and so does a missing companyList when retCode is 0.
     */
    public List<TB_ClubRanking> parse(String jsonString) throws JSONException {

        JSONObject dataJson = new JSONObject(jsonString);
        int errorid = dataJson.getInt("retCode");

        List<TB_ClubRanking> listData = new ArrayList<>();

        if (errorid != 0){
            LogUtil.d(TAG,"errorid != 0");
        }else {
            JSONArray array = dataJson.getJSONArray("companyList");
            // Each object gets the current user's id, matching stored ranking rows, although
            // nothing is saved here.
            long UID = UserConfig.getInstance().getNewUID();
            if (array.length() >= 1){
                for (int i = 0; i < array.length(); i++) {
                    JSONObject object = (JSONObject) array.get(i);
                    TB_ClubRanking data = new TB_ClubRanking();
                    data.setUID(UID);

                    data.setClubID(object.optLong("companyid"));
                    data.setCreatorUID(object.optLong("admin"));
                    data.setClubName(object.optString("company_name"));
                    data.setClubLogo(object.optString("logo_url"));
                    data.setRemark(object.optString("remark"));
                    data.setCalories(object.optInt("total_calorie"));
                    data.setMemberCount(object.optInt("member_count"));
                    data.setCreateDate(object.optString("creation_date"));

                    // Entries keep the server's order. Missing keys give 0 or an empty string
                    // through the opt getters rather than failing.
                    listData.add(data);
                }
            }
        }
        return listData;
    }
}
