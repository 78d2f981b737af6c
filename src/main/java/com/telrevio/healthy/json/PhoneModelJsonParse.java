package com.telrevio.healthy.json;

import android.content.Context;

import com.telrevio.healthy.moldel.UserConfig;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the help page URL for this phone's brand ({"content": {"url"}}, the answer to "phoneCategory") into
 * UserConfig's phone URL and saves it; an answer without one leaves the stored URL.
 */
public class PhoneModelJsonParse implements IJsonParseObject {

	@Override
	public String parse(Context context, String json) throws JSONException {
		JSONObject content = new JSONObject(json).optJSONObject("content");
		if (content == null || !content.has("url")) {
			return null;
		}
		UserConfig.getInstance(context).setPhoneUrl(content.getString("url"));
		UserConfig.getInstance(context).save(context);
		return content.getString("url");
	}
}
