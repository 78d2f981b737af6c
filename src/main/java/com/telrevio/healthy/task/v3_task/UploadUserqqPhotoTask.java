/*
 * Uploads a user icon string to the server and, on success, broadcasts the stored photo. The icon
 * string comes from the constructor and goes into a Savemembericon with the uid and password; it
 * is serialized, Base64-encoded under "savemembericon" and posted with a blocking Caller.doPost.
 * The same response goes first to a JsonParseProxyObject wrapping PhoneModelJsonParse, then to a
 * JsonParseProxy wrapping MenberPhotoParse, and only the second call's code decides the broadcast.
 * Exceptions are printed and swallowed.
 */
package com.telrevio.healthy.task.v3_task;

import android.content.Context;
import android.content.Intent;

import com.telrevio.healthy.json.JsonParseProxy;
import com.telrevio.healthy.json.JsonParseProxyObject;
import com.telrevio.healthy.json.MenberPhotoParse;
import com.telrevio.healthy.json.PhoneModelJsonParse;
import com.telrevio.healthy.moldel.Savemembericon;
import com.telrevio.healthy.moldel.UserConfig;
import com.telrevio.healthy.network.Caller;
import com.telrevio.healthy.task.ITask;
import com.telrevio.healthy.util.Base64;
import com.telrevio.healthy.util.Constants;
import com.telrevio.healthy.util.Utils;

import java.util.HashMap;
import java.util.Map;

/**
 * @ClassName: UploadUserqqPhotoTask
 * @Description: 上传图像
 */
public class UploadUserqqPhotoTask implements ITask {
    private Context mContext;
    /**
     * The constructor replaces this default; a null argument is stored and passed on as null.
     */
    private String bitmap = "";
    private Intent intent = new Intent("com.kunket.ACTION_PERSONCENTER_USER_PHOTO_DOWNLOAD");

    public UploadUserqqPhotoTask(Context mContext, String bitmapstring) {
        this.mContext = mContext;
        this.bitmap = bitmapstring;

    }

    @Override
    public void task() {
        try {


            String url = Constants.COMMON_URL; // 真实的服务器地址
            String key;
            String value;
            String str;
            int code;
            Map<String, Object> valuePairs = new HashMap<>();
            Savemembericon menbericon = new Savemembericon();
            menbericon.setUid(UserConfig.getInstance(mContext).getNewUID());
            menbericon.setPassword(UserConfig.getInstance(mContext).getPassword());
            menbericon.setIcon(bitmap);
            String menber = menbericon.toJson();
            // getBytes() with no argument uses the platform default charset, which is UTF-8 on
            // Android.
            str = Base64.encode(menber.getBytes());
            key = "savemembericon";
            value = str;
            HashMap<String, Object> params = Utils.getRequestMap(key, value);


            String response = Caller.doPost(url, params);
            new JsonParseProxyObject(new PhoneModelJsonParse()).parse(mContext, response);
            // Only this code is checked; the result of the parse call just above is discarded.
            code = new JsonParseProxy(new MenberPhotoParse()).parse(mContext, response);

            if (code == 0) {
                // The extra comes from UserConfig.getBitmap, not from the bitmap field, so it
                // carries whatever the shared config holds after parsing.
                intent.putExtra("userphoto", UserConfig.getInstance(mContext).getBitmap());
                mContext.sendBroadcast(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
