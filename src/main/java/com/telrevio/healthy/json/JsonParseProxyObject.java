package com.telrevio.healthy.json;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the answer of the old key/value service (util.Constants.COMMON_URL): {"code": n, "content": {...}}. A code
 * other than 0 comes back as an Integer (-3 when there is no answer); with 0 the given parser reads the answer and its
 * object comes back.
 */
public class JsonParseProxyObject {

	private IJsonParseObject parser;

	public JsonParseProxyObject(IJsonParseObject parser) {
		this.parser = parser;
	}

	public Object parse(Context context, String json) throws JSONException {
		if (json == null || json.isEmpty()) {
			return -3;
		}
		int code = new JSONObject(json).getInt("code");
		if (code != 0) {
			return code;
		}
		return parser.parse(context, json);
	}
}
