/*
 * Sends a POST through the Retrofit service from APIFactory and reduces the result to the server's
 * retCode. sendPost wraps the stored parameter object under the key "body" in a map, enqueues the
 * call and reports asynchronously. A reply with a body gives onResponse with its retCode, whether
 * that is 0 or not. A missing body or a transport error gives onFailure with a client-side code,
 * so callers decide success from the code passed to onResponse.
 */
package com.telrevio.healthy.club.NetworkTask;

import com.telrevio.healthy.network.apiServer.APIFactory;
import com.telrevio.healthy.network.respPojo.returnmessage.RetcodeMessage;
import com.telrevio.healthy.util.LogUtil;

import java.util.HashMap;

import okhttp3.MediaType;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OkHttpPost {

    public static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private String action;
    private Object parameter;
    private String TAG = "OkHttpPost";
    private OkHttpPostListener mOkHttpPostListener;


    public OkHttpPost(String action,Object parameter, OkHttpPostListener okHttpPostListener){
        this.action = action;
        this.parameter = parameter;
        this.mOkHttpPostListener = okHttpPostListener;
    }

    public void sendPost(){
        HashMap<String, Object> requestParams = new HashMap<String, Object>();
        // For example, a params object p is sent as the map {body: p}; how it is serialised is
        // left to the service.
        requestParams.put("body",parameter);
        Call<RetcodeMessage> call = APIFactory.getInstance().getRestPost(action, requestParams);
        call.enqueue(new Callback<RetcodeMessage>() {
            @Override
            public void onResponse(Call<RetcodeMessage> call, Response<RetcodeMessage> response) {
                // Retrofit leaves body() null for a non-2xx HTTP status, so such replies also end
                // up as ErrorCode_Response_Null.
                if (response == null || response.body() == null) {
                    if(mOkHttpPostListener!=null)
                        mOkHttpPostListener.onFailure(ClubTaskConstants.ErrorCode_Response_Null);
                } else {
                    int errorID = response.body().getRetCode();
                    LogUtil.d(TAG,"getErrorid() = "+errorID);
                    if (errorID == 0) {
                        if(mOkHttpPostListener!=null)
                            mOkHttpPostListener.onResponse(errorID);
                    }else{
                        if(mOkHttpPostListener!=null)
                            mOkHttpPostListener.onResponse(errorID);
                        call.cancel();
                    }
                }
            }

            @Override
            public void onFailure(Call<RetcodeMessage> call, Throwable t) {
                LogUtil.d(TAG,"onFailure");
                if(mOkHttpPostListener!=null)
                    mOkHttpPostListener.onFailure(ClubTaskConstants.ErrorCode_Failt);
                call.cancel();
            }
        });
    }

    public interface OkHttpPostListener{
        void onFailure(int errID);
        void onResponse(int errID);
    }

}
