package com.telrevio.healthy.json;

import android.content.Context;

import com.telrevio.healthy.moldel.NewSportDetailData;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the detail_data JSON of a sport session ({"step","distance","activity","count"}, as the band's
 * Detail_data writes it); a key that is missing stays 0.
 */
public class NewSportDetailJsonParse implements IJsonParseObject {

	@Override
	public NewSportDetailData parse(Context context, String json) throws JSONException {
		JSONObject object = new JSONObject(json);
		NewSportDetailData data = new NewSportDetailData();
		data.setStep(object.optInt("step"));
		data.setDistance((float) object.optDouble("distance", 0));
		data.setActivity((float) object.optDouble("activity", 0));
		data.setCount(object.optInt("count"));
		return data;
	}
}
