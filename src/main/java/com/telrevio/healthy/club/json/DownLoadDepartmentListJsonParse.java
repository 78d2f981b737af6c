/*
 * Refreshes the current user's locally stored department list from a server reply and returns the
 * retCode. On retCode 0 it clears the user's department rows through ClubUtil, then saves one
 * TB_ClubDepartmentList row per element of the departments array. Any other retCode is only
 * logged.
 */
package com.telrevio.healthy.club.json;

import com.telrevio.healthy.SQLiteTable.club.TB_ClubDepartmentList;
import com.telrevio.healthy.club.utils.ClubUtil;
import com.telrevio.healthy.moldel.UserConfig;
import com.telrevio.healthy.util.LogUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DownLoadDepartmentListJsonParse {

    private String TAG = DownLoadDepartmentListJsonParse.class.getSimpleName();

    public int parse(String jsonString) throws JSONException {
        JSONObject dataJson = new JSONObject(jsonString);
        int errorid = dataJson.getInt("retCode");

        if (errorid != 0){
            LogUtil.d(TAG,"errorid != 0");
        }else {

            long UID = UserConfig.getInstance().getNewUID();

            // The clear runs before the array is read and whatever its length. An empty
            // departments array therefore leaves no stored departments, unlike the join-request
            // parser, which keeps old rows on an empty list. A missing departments key throws
            // after the clear has already run.
            ClubUtil.clearDepartmentList(UID);

            JSONArray array = dataJson.getJSONArray("departments");
            if (array.length() >= 1){
                for (int i = 0; i < array.length(); i++) {
                    JSONObject object = (JSONObject) array.get(i);
                    TB_ClubDepartmentList tb_ClubDepartmentList = new TB_ClubDepartmentList();
                    // All rows share the user id read once before the loop, which is also the key
                    // the clear above was given.
                    tb_ClubDepartmentList.setUID(UID);

                    tb_ClubDepartmentList.setClubID(object.optLong("companyid"));
                    tb_ClubDepartmentList.setDepartmentID(object.optInt("departmentid"));
                    tb_ClubDepartmentList.setDepartmentName(object.optString("department_name"));
                    tb_ClubDepartmentList.setCreateDate(object.optString("creation_date"));
                    tb_ClubDepartmentList.setMemberCount(object.optInt("member_count"));
                    // calorie is read as a double, so a missing value becomes NaN from optDouble
                    // rather than 0.
                    tb_ClubDepartmentList.setCalorie(object.optDouble("calorie"));

                    tb_ClubDepartmentList.save();
                }
            }
        }
        return errorid;
    }
}
