/*
 * Turns a JSON response into a list of AddressUser objects. It walks the array under content.data
 * in order and copies uid, nickname, icon and phone from each element.
 */
package com.telrevio.healthy.json;

import android.content.Context;

import com.telrevio.healthy.moldel.AddressUser;
import com.telrevio.healthy.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AddressFriendSearchParse implements IJsonParseObject {

	@Override
	public List<AddressUser> parse(Context context, String json) throws JSONException {
		List<AddressUser> list = new ArrayList<AddressUser>();
		JSONObject object = new JSONObject(json);
		// If content, data or any of the four fields is missing, the org.json getters throw
		// JSONException, so the caller gets no partial list.
		JSONObject dataObject = object.getJSONObject("content");
		JSONArray jsonArray = dataObject.getJSONArray("data");
		for (int i = 0; i < jsonArray.length(); i++) {
			AddressUser userBean = new AddressUser();
			JSONObject jo = jsonArray.getJSONObject(i);
			userBean.setUid(jo.getLong("uid"));
			userBean.setNickName(jo.getString("nickname"));
			userBean.setImage(jo.getString("icon"));
			userBean.setPhone(jo.getString("phone"));
			list.add(userBean);
		}
		LogUtil.e("userlist.size="+list.size());
		return list;
	}

}
