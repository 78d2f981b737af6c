package com.telrevio.healthy.json;

import android.content.Context;

import com.telrevio.healthy.moldel.UserConfig;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The answer to "getgrade": {"content": {"level", "updateRatio"}}, kept in UserConfig (GradeTask saves and
 * broadcasts them).
 */
public class gradeJsonParse implements IJsonParseObject {

	@Override
	public Integer parse(Context context, String json) throws JSONException {
		JSONObject content = new JSONObject(json).getJSONObject("content");
		UserConfig.getInstance(context).setLevel(content.getInt("level"));
		UserConfig.getInstance(context).setUpdateRatio((float) content.getDouble("updateRatio"));
		return 0;
	}
}
