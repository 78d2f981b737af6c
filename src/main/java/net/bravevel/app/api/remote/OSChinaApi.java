package net.bravevel.app.api.remote;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.pelmenex.lib_common.utils.ServerSetting;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * 服务器接口: the multipart uploads that are posted with android-async-http.
 */
public class OSChinaApi {

    private static final AsyncHttpClient client = new AsyncHttpClient();

    /** Uploads a 2A/2B band log file of the given type, with its day's time in seconds. */
    public static void pub2A2BLog(String url, String filePath, int type, long time, AsyncHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        try {
            params.put("file", new File(filePath));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        params.put("type", type);
        params.put("time", time);
        client.post(ServerSetting.url(url), params, handler);
    }

    /** Uploads a picture to the file service; the answer is {retCode, url} with the picture's address. */
    public static void pubTweetImg(String filePath, AsyncHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        try {
            params.put("file", new File(filePath));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        client.post(ServerSetting.url("https://files.example/fileservice/upload/file/notcover"), params, handler);
    }
}
