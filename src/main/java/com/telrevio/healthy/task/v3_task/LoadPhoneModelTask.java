/*
 * Sends the device's phone model, with the user's uid and password, to the server. A PhoneModel is
 * filled from UserConfig and Util.getPhoneLogo, serialized to JSON, Base64-encoded and posted
 * under the "phoneCategory" key with a blocking Caller.doPost. The response goes to a
 * JsonParseProxyObject wrapping PhoneModelJsonParse. Nothing is broadcast or returned, and
 * exceptions are printed and dropped.
 */
package com.telrevio.healthy.task.v3_task;

import android.content.Context;

import com.telrevio.healthy.json.JsonParseProxyObject;
import com.telrevio.healthy.json.PhoneModelJsonParse;
import com.telrevio.healthy.moldel.PhoneModel;
import com.telrevio.healthy.moldel.UserConfig;
import com.telrevio.healthy.network.Caller;
import com.telrevio.healthy.task.ITask;
import com.telrevio.healthy.util.Base64;
import com.telrevio.healthy.util.Constants;
import com.telrevio.healthy.util.Util;
import com.telrevio.healthy.util.Utils;

import java.util.HashMap;
import java.util.Map;

public class LoadPhoneModelTask implements ITask {
    private Context mContext;

    public LoadPhoneModelTask(Context mContext) {
        this.mContext = mContext;

    }

    @Override
    public void task() {
        try {

            String url = Constants.COMMON_URL;
            String key;
            String value;
            String str;
            Map<String, Object> valuePairs = new HashMap<>();
            PhoneModel Phone = new PhoneModel();
            Phone.setUid(UserConfig.getInstance(mContext).getNewUID());
            Phone.setPassword(UserConfig.getInstance(mContext).getPassword());
            Phone.setPhone_model(Util.getPhoneLogo(mContext));
            String phones = Phone.toJson();
            // getBytes() with no argument uses the platform default charset, which is UTF-8 on
            // Android.
            str = Base64.encode(phones.getBytes());
            key = "phoneCategory";
            value = str;
            HashMap<String, Object> params = Utils.getRequestMap(key, value);
            String response = Caller.doPost(url, params);
            // The parse result is discarded, so any lasting effect of this task comes from what
            // the parser does with the context.
            new JsonParseProxyObject(new PhoneModelJsonParse()).parse(mContext, response);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
