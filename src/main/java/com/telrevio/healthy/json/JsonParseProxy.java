package com.telrevio.healthy.json;

import android.content.Context;

import org.json.JSONException;

/**
 * The old key/value service's answer as a status code: the server's code, or with 0 the code of the parser that
 * stores the content (the parsers it is given return an Integer).
 */
public class JsonParseProxy {

	private IJsonParseObject parser;

	public JsonParseProxy(IJsonParseObject parser) {
		this.parser = parser;
	}

	public int parse(Context context, String json) throws JSONException {
		return (Integer) new JsonParseProxyObject(parser).parse(context, json);
	}
}
