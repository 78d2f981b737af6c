/*
 * Records in preferences whether the user belongs to a club, saving the employee's companyId under
 * isClubMember on retCode 0.
 */
package com.telrevio.healthy.club.json;

import android.content.Context;

import com.telrevio.healthy.util.LogUtil;
import com.telrevio.healthy.util.PrefUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class DownLoadMemberJsonParse {

    private String TAG = DownLoadMemberJsonParse.class.getSimpleName();

    public void parse(String jsonString, Context context) throws JSONException {
        JSONObject dataJson = new JSONObject(jsonString);
        int errorid = dataJson.getInt("retCode");
        // The old flag is removed before retCode is checked, so a failed reply leaves no
        // isClubMember entry. An employee without companyId stores 0.
        PrefUtil.remove(context, "isClubMember");
        if (errorid != 0){
            LogUtil.d(TAG,"errorid != 0");
        }else {
            JSONObject object = dataJson.getJSONObject("employee");
            PrefUtil.save(context, "isClubMember", object.optLong("companyId"));

        }
    }
}
