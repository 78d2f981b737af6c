package com.telrevio.healthy.json;

import android.content.Context;

import com.telrevio.healthy.moldel.UserConfig;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The answer to "savemembericon": {"content": {"icon"}}, the member's portrait as the server keeps it (Base64 PNG
 * text), kept as UserConfig's bitmap.
 */
public class MenberPhotoParse implements IJsonParseObject {

	@Override
	public Integer parse(Context context, String json) throws JSONException {
		JSONObject content = new JSONObject(json).getJSONObject("content");
		UserConfig.getInstance(context).setBitmap(content.getString("icon"));
		return 0;
	}
}
