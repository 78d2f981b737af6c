/*
 * Converts an employee-list reply into TB_ClubMemberList objects that are returned to the caller;
 * nothing is saved or deleted here. On retCode 0 each element of employees becomes one object
 * stamped with the current user's id. A non-zero retCode returns an empty list, which looks the
 * same to the caller as a club with no members.
 */
package com.telrevio.healthy.club.json;

import com.telrevio.healthy.SQLiteTable.club.TB_ClubMemberList;
import com.telrevio.healthy.moldel.UserConfig;
import com.telrevio.healthy.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DownLoadMemberListJsonParse {
    private String TAG = DownLoadMemberListJsonParse.class.getSimpleName();
    /**
     * Keys mix camelCase (companyId, departmentId) with snake_case (portrait_url, join_date). They
     * must match the server exactly, because a mismatched key silently becomes 0 or an empty
     * string through the opt getters.
     */
    public List<TB_ClubMemberList> parse(String jsonString) throws JSONException {
        JSONObject dataJson = new JSONObject(jsonString);
        int errorid = dataJson.getInt("retCode");

        List<TB_ClubMemberList> listData = new ArrayList<>();

        if (errorid != 0){
            LogUtil.d(TAG,"errorid != 0");
        }else {

            JSONArray array = dataJson.getJSONArray("employees");
            // The user id is read once, before the loop, and all rows share it.
            long UID = UserConfig.getInstance().getNewUID();
            if (array.length() >= 1){
                for (int i = 0; i < array.length(); i++) {
                    JSONObject object = (JSONObject) array.get(i);
                    TB_ClubMemberList data = new TB_ClubMemberList();
                    data.setUID(UID);
                    data.setClubID(object.optLong("companyId"));
                    data.setMemberID(object.optLong("uid"));
                    data.setDepartmentID(object.optInt("departmentId"));
                    data.setNickName(object.optString("nickname"));
                    data.setDepartmentName(object.optString("departmentName"));
                    data.setPortrait(object.optString("portrait_url"));
                    data.setJoinDate(object.optString("join_date"));
                    // calorie is read as an int here, while the department parser reads the same
                    // key as a double, so any fraction is dropped.
                    data.setCalories(object.optInt("calorie"));
                    data.setStatus(object.optInt("status"));
                    data.setRole(object.optInt("role"));

                    listData.add(data);
                }
            }
        }
        return listData;
    }
}
