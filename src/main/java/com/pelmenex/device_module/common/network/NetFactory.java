/*
 * Builds the device service's Retrofit interface lazily, on first use, and shares it across
 * requests. Each getClient call returns a new NetClient that pairs that shared service with one
 * callback. The callback executor posts onto the main looper, so onSuccess and onFail for
 * responses run on the UI thread. A missing file, however, is reported synchronously on the
 * caller's thread.
 */
package com.pelmenex.device_module.common.network;

import android.os.Handler;
import android.os.Looper;

import com.pelmenex.device_module.common.network.callback.MyCallback;
import com.pelmenex.device_module.common.network.data.resp.UpSDFileCode;
import com.pelmenex.lib_common.utils.ServerSetting;

import java.io.File;
import java.util.concurrent.Executor;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The device module's network entry: getClient makes the device service's requests, each answering
 * to one callback on the main thread.
 */
public class NetFactory {
    /**
     * Retrofit requires a base URL that ends in "/" for relative paths such as "log/upload" to
     * resolve beneath it.
     */
    public static final String DEVICE_SERVICE_URL = ServerSetting.url("https://api.vendor.example/venus/deviceservice/");
    private static NetFactory instance;
    private DeviceService service;

    public static synchronized NetFactory getInstance() {
        if (instance == null) {
            instance = new NetFactory();
        }
        return instance;
    }

    /**
     * Synchronized so that concurrent first calls build the service only once; later calls reuse
     * it and only wrap it with a new callback.
     */
    public synchronized NetClient getClient(MyCallback callback) {
        if (service == null) {
            service = new Retrofit.Builder()
                    .baseUrl(DEVICE_SERVICE_URL)
                    .callbackExecutor(new Executor() {
                        // Every Retrofit callback goes through this one Handler onto the main
                        // thread.
                        private final Handler main = new Handler(Looper.getMainLooper());

                        @Override
                        public void execute(Runnable command) {
                            main.post(command);
                        }
                    })
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(DeviceService.class);
        }
        return new NetClient(service, callback);
    }

    public static class NetClient {
        private final DeviceService service;
        private final MyCallback callback;

        NetClient(DeviceService service, MyCallback callback) {
            this.service = service;
            this.callback = callback;
        }

        /** Uploads a log file; a missing file, a failed request or a nonzero retCode goes to onFail. */
        public void uploadBleLogFile(long uid, String token, File file) {
            // A file that does not exist never reaches the network.
            if (!file.exists()) {
                callback.onFail(new java.io.FileNotFoundException(file.getPath()));
                return;
            }
            // The file's bytes become the body of the part named "file", and its name is sent as
            // the filename.
            RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            service.uploadBleLogFile(uid, token, MultipartBody.Part.createFormData("file", file.getName(), body))
                    .enqueue(new Callback<UpSDFileCode>() {
                        // The raw MyCallback type makes the argument to onSuccess unchecked, which
                        // is why this method suppresses the warning.
                        @Override
                        @SuppressWarnings("unchecked")
                        public void onResponse(Call<UpSDFileCode> call, Response<UpSDFileCode> response) {
                            // An HTTP 200 with retCode 3 goes to onFail with the message "HTTP
                            // 200", and a 500 with no parsable body gives "HTTP 500". The message
                            // carries the HTTP status, not the retCode.
                            if (response.body() != null && response.body().getRetCode() == 0) {
                                callback.onSuccess(response.body());
                            } else {
                                callback.onFail(new IllegalStateException("HTTP " + response.code()));
                            }
                        }

                        @Override
                        public void onFailure(Call<UpSDFileCode> call, Throwable t) {
                            // Network errors and timeouts arrive here, already on the main thread.
                            callback.onFail(t);
                        }
                    });
        }
    }
}
