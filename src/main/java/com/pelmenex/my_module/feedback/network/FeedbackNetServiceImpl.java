/*
 * Wraps the feedback HTTP API. After initNetWork builds the Retrofit service, each request method
 * enqueues an asynchronous call. It reports the outcome through a FeedbackNetCallback, either as
 * success with the payload or as error with an int code. Across the methods the error code follows
 * one pattern: the HTTP status when the reply has no body, the server's retCode where a method
 * checks it, -1 when the call itself fails, and -2 when uploadBleFile finds no file. writeUserInfo
 * gathers phone, app and connection state into a BleEvent and writes it as JSON through L.file,
 * and uploadBleFile posts the day's log file with a plain OkHttp client.
 */
package com.pelmenex.my_module.feedback.network;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Build;
import android.os.PowerManager;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.pelmenex.awlog.AwLog;
import com.pelmenex.data_link.blestat.BleEvent;
import com.pelmenex.data_link.network.RetCode;
import com.pelmenex.data_link.user_pre.UserConfig;
import com.pelmenex.data_link.utils.AppConfigUtil;
import com.pelmenex.lib_common.date.DateUtil;
import com.pelmenex.lib_common.log.L;
import com.pelmenex.lib_common.network.utils.JsonUtils;
import com.pelmenex.lib_common.utils.ServerSetting;
import com.pelmenex.my_module.feedback.network.request.AddFeedbackQuestionSend;
import com.pelmenex.my_module.feedback.network.response.AnswerCode;
import com.pelmenex.my_module.feedback.network.response.NewFqaCode;
import com.pelmenex.my_module.feedback.network.response.QuestionCode;
import com.pelmenex.my_module.feedback.util.LocaleUtil;
import com.pelmenex.my_module.model.response.ShopUrlCode;
import com.pelmenex.my_module.network.MyRetrofitClient;

import java.io.File;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class FeedbackNetServiceImpl {

  private Retrofit mRetrofit;
  /**
   * Both fields stay null until initNetWork runs, and every Retrofit-based method dereferences
   * feedbackService, so initNetWork must be called before any of them.
   */
  private FeedbackService feedbackService;

  public FeedbackNetServiceImpl() {}

  public void initNetWork() {
    mRetrofit = MyRetrofitClient.getFeedbackAPIRetrofit();
    feedbackService = mRetrofit.create(FeedbackService.class);
  }

  public void getNetQuestion(String type, String keyword, final FeedbackNetCallback<QuestionCode> netCallback) {
    // A null or empty keyword becomes an empty string, so the service never receives a null
    // keyword.
    keyword = TextUtils.isEmpty(keyword) ? "":keyword;
    String lang = LocaleUtil.getLanguage();
    feedbackService.getQuestionRepo(keyword, type, lang).enqueue(new Callback<QuestionCode>() {
      @Override public void onResponse(Call<QuestionCode> call, Response<QuestionCode> response) {
        // Retrofit leaves body() null for non-2xx replies, so the HTTP status is reported instead;
        // for example, a 500 reply calls error(500).
        if (response.body() == null) {
          int code1 = response.code();
          netCallback.error(code1);
          return;
        }
        // retCode 0 marks success. Any other value goes to error unchanged, so callers see server
        // codes and HTTP statuses in the same int.
        if (response.body().getRetCode() == 0) {
          netCallback.success(response.body());
          new Gson().toJson(response.body().getData());
        } else {
          netCallback.error(response.body().getRetCode());
        }
      }

      @Override public void onFailure(Call<QuestionCode> call, Throwable t) {
        // -1 covers transport failures such as no network or a timeout, and also reply parse
        // failures, which Retrofit routes to onFailure.
        netCallback.error(-1);
      }
    });
  }

  public void getNetAnswer(String keyword, long id, String type, final FeedbackNetCallback<AnswerCode.AnswerData> netCallback){

    feedbackService.getAnswerRepo(keyword, id, type).enqueue(new Callback<AnswerCode>() {
      @Override public void onResponse(Call<AnswerCode> call, Response<AnswerCode> response) {
        if (response.body() == null) {
          netCallback.error(response.code());
          return;
        }

        // getData() and getAnswer() are dereferenced directly, so a non-null body is expected to
        // contain both.
        AnswerCode.AnswerData answer = response.body().getData().getAnswer();
        netCallback.success(answer);
      }

      @Override public void onFailure(Call<AnswerCode> call, Throwable t) {
        netCallback.error(-1);
      }
    });
  }

  public void addFeedbackQuestion(AddFeedbackQuestionSend send, final FeedbackNetCallback<RetCode> netCallback){

    feedbackService.postOneQuestion(send).enqueue(new Callback<RetCode>() {
      @Override public void onResponse(Call<RetCode> call, Response<RetCode> response) {
        if (response.body() == null) {
          netCallback.error(response.code());
          return;
        }

        // The whole RetCode is handed on, including any nonzero code, leaving the caller to
        // inspect it.
        RetCode retCode = response.body();
        netCallback.success(retCode);
      }

      @Override public void onFailure(Call<RetCode> call, Throwable t) {
        netCallback.error(-1);
      }
    });
  }

  public void getShopUrl(String appName, String type, final FeedbackNetCallback<String> netCallback){

    feedbackService.getShopUrl(appName, type).enqueue(new Callback<ShopUrlCode>() {
      @Override public void onResponse(Call<ShopUrlCode> call, Response<ShopUrlCode> response) {

        if (response.body() == null) {
          netCallback.error(response.code());
          return;
        }

        if (response.body().getRetCode() == 0){
          // Success delivers only the data string, not the wrapper object.
          netCallback.success(response.body().getData());
        }else {
          netCallback.error(response.body().getRetCode());
        }

      }

      @Override public void onFailure(Call<ShopUrlCode> call, Throwable t) {
        netCallback.error(-1);
      }
    });

  }

  /**
   * Builds a snapshot of device, app and connection state and writes it via L.file; no network
   * call is made here.
   */
  public void writeUserInfo(Context context){

    BleEvent bleEvent = new BleEvent();
    bleEvent.setDevice(UserConfig.getInstance().getDevice());
    bleEvent.setDv_model(UserConfig.getInstance().getDev_model());
    // If any call in this block throws, the fields after it in the block stay unset, and the
    // method still logs the event with the fields set below.
    try {
      String versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_CONFIGURATIONS).versionName;
      bleEvent.setApp_version(versionName);
      PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
      // Records whether the app is exempt from battery optimization, not a battery level.
      boolean isIgnoringBatteryOptimizations=pm.isIgnoringBatteryOptimizations(context.getPackageName());
      bleEvent.setBattery(isIgnoringBatteryOptimizations);

      SharedPreferences sharedPreferences = context.getSharedPreferences("COM.MELSAVIA_WRISTBAND_SHAREDPREFERENCES", Context.MODE_PRIVATE);
      // Both counts default to 0 when their keys have never been written.
      int connectTime = sharedPreferences.getInt("com.pelmenex.connect_time", 0);
      int disconnectTime = sharedPreferences.getInt("com.pelmenex.disconnect_time", 0);
      bleEvent.setConnectTimes(connectTime);
      bleEvent.setDisconnectTimes(disconnectTime);

    } catch (Exception e) {

    }


    bleEvent.setModel(Build.MODEL);
    bleEvent.setBrand(Build.BRAND);
    bleEvent.setSdk_version(Build.VERSION.RELEASE);
    bleEvent.setUid(UserConfig.getInstance().getNewUID());

    boolean isLocation = ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;

    LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    // True when either the network provider or the GPS provider is enabled.
    boolean gps = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER) || lm.isProviderEnabled(LocationManager.GPS_PROVIDER);

    // Packs both flags into one text. For example, a granted permission with both providers off
    // gives "La-true=gps-false".
    bleEvent.setPress("La-"+isLocation+"=gps-"+gps);

    L.file(JsonUtils.toJson(bleEvent),9);
  }

  public void uploadBleFile(final FeedbackNetCallback<String> netCallback){

    // The name is the DateUtil date string followed directly by ble_status.txt under a fixed log
    // folder, so only the file for the current date is looked up.
    String path = AppConfigUtil.getBaseSdPath() + "Melsavia/healthy/log/" + new DateUtil().getYyyyMMddDate() + "ble_status.txt";
    File file = new File(path);
    if (!file.exists()) {
      AwLog.e("FeedbackUpload","上传蓝牙文件时文件不存在");
      // -2 tells the caller the file was absent, distinct from the -1 of a failed call.
      netCallback.error(-2);
      return;
    }

    RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
    MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), fileBody);

    MultipartBody.Builder builder = new MultipartBody.Builder();
    builder.setType(MultipartBody.FORM);
    builder.addPart(part);
    MultipartBody body = builder.build();

    Request request = new Request.Builder()
        .url(ServerSetting.url("https://files.example/fileservice/upload/file/notcover"))
        .post(body)
        .build();

    OkHttpClient client = new OkHttpClient();
    okhttp3.Call call = client.newCall(request);
    // OkHttp runs these callbacks on a background thread, so callers must switch threads before
    // touching views.
    call.enqueue(new okhttp3.Callback() {
      @Override public void onFailure(okhttp3.Call call, IOException e) {
        netCallback.error(-1);
      }

      @Override public void onResponse(okhttp3.Call call, okhttp3.Response response)
          throws IOException {
        // Any HTTP reply, including an error status, reaches success with the raw body text; only
        // transport failures reach error.
        netCallback.success(response.body().string());
      }
    });
  }

  /** Uploads a question's picture to the file service; success gets its address. */
  public void uploadImg(String path, final FeedbackNetCallback<String> netCallback) {
    File file = new File(path);
    MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(),
        RequestBody.create(MediaType.parse("multipart/form-data"), file));
    feedbackService.uploadFile(ServerSetting.url("https://files.example/fileservice/upload/file/notcover"), part).enqueue(new Callback<JsonObject>() {
      @Override public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
        // The reply is a loose JSON object, and a present url field means success. Otherwise the
        // error code is the HTTP status when there is no body, or else the body's retCode field.
        if (response.body() == null || !response.body().has("url")) {
          netCallback.error(response.body() == null ? response.code() : response.body().get("retCode").getAsInt());
          return;
        }
        netCallback.success(response.body().get("url").getAsString());
      }

      @Override public void onFailure(Call<JsonObject> call, Throwable t) {
        netCallback.error(-1);
      }
    });
  }

  public void getFeedbackNoRead(Long uid, FeedbackNetCallback<NewFqaCode> netCallback) {
    feedbackService.getFeedbackNoRead(uid).enqueue(new Callback<NewFqaCode>() {
      @Override public void onResponse(Call<NewFqaCode> call, Response<NewFqaCode> response) {
        if (response.body() == null) {
          netCallback.error(response.code());
          return;
        }

        // Same rule as getNetQuestion: retCode 0 passes the whole body to success, and any other
        // code goes to error.
        if (response.body().getRetCode() == 0) {
          netCallback.success(response.body());
        } else {
          netCallback.error(response.body().getRetCode());
        }
      }

      @Override public void onFailure(Call<NewFqaCode> call, Throwable throwable) {
        netCallback.error(-1);
      }
    });
  }
}
