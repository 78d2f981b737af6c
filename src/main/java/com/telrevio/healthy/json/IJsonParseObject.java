package com.telrevio.healthy.json;

import android.content.Context;

import org.json.JSONException;

/**
 * Turns one JSON answer of the server (or one stored JSON text) into the object its caller reads.
 */
public interface IJsonParseObject {

	Object parse(Context context, String json) throws JSONException;
}
