/*
 * React Native bridge module, exposed to JavaScript as "Food", that links the JS health screens to
 * native code. It runs iFlytek speech recognition and settles one stored Promise with the
 * recognised text or an error. It also returns the user's profile and daily targets as a JSON
 * string. Its other methods forward JS actions as EventBus events or a broadcast so native screens
 * can finish or refresh. The voice search state is the single promise field, which is shared by
 * soundFoodSearch, the recognizer listener and setRNSoundData.
 */
package com.telrevio.healthy.reactnative.food;

import android.content.Intent;
import android.os.Bundle;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.google.gson.Gson;
import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechRecognizer;
import com.telrevio.healthy.SQLiteTable.home.TB_Plan_Target;
import com.telrevio.healthy.gps_4.eventbus.HomeMoveUpdateHealthyScore;
import com.telrevio.healthy.homepage_4.ToastUtil;
import com.telrevio.healthy.homepage_4.utils.TB_Home_Data_Utils;
import com.telrevio.healthy.moldel.UserConfig;
import com.telrevio.healthy.reactnative.PelmenexHeartrateActivity;
import com.telrevio.healthy.reactnative.PelmenexSleepActivity;
import com.telrevio.healthy.reactnative.PelmenexSportActivity;
import com.telrevio.healthy.reactnative.PelmenexStepsActivity;
import com.telrevio.healthy.reactnative.PelmenexWaterActivity;
import com.telrevio.healthy.reactnative.eventbus_action.RNFinishBean;
import com.telrevio.healthy.reactnative.voice.PelmenexFoodVoiceActivity;
import com.socks.library.KLog;

import de.greenrobot.event.EventBus;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

public class FoodModule extends ReactContextBaseJavaModule {
    /**
     * 语音识别对象
     */
    private final SpeechRecognizer speechRecognizer;
    /**
     * At most one voice request is pending. It is settled once and then cleared, so later results
     * go nowhere.
     */
    private Promise promise;//语音识别用

    @Override
    public String getName() {
        // JavaScript reaches this module under this name through the React Native native-module
        // registry.
        return "Food";
    }

    public FoodModule(ReactApplicationContext reactContext) {
        super(reactContext);
        // The recognizer is created once per module instance, with no init listener, and reused
        // for every voice request.
        speechRecognizer = SpeechRecognizer.createRecognizer(reactContext, null);
        speechRecognizer.setParameter("domain", "iat");
        speechRecognizer.setParameter("language", "zh_cn");
        speechRecognizer.setParameter("accent", "mandarin");
        // The helper does not touch language, so "zh_cn" set above stays in effect; domain and
        // accent are set again with the same values.
        setSpeechRecognizerParam(speechRecognizer);
    }

    private void setSpeechRecognizerParam(SpeechRecognizer speechRecognizer) {
        speechRecognizer.setParameter("params", null);
        speechRecognizer.setParameter("domain", "iat");
        speechRecognizer.setParameter("accent", "mandarin");
        speechRecognizer.setParameter("asr_ptt", "0");
    }

    /**
     * back 结束RN页面
     */

    @ReactMethod
    public void back() {

        // One event is posted per screen class, eight in all, in this fixed order; each carries a
        // simple class name such as "PelmenexFoodActivity".
        EventBus.getDefault().post(new RNFinishBean(PelmenexFoodActivity.class.getSimpleName()));
        EventBus.getDefault().post(new RNFinishBean(PelmenexStepsActivity.class.getSimpleName()));
        EventBus.getDefault().post(new RNFinishBean(PelmenexSleepActivity.class.getSimpleName()));
        EventBus.getDefault().post(new RNFinishBean(PelmenexSportActivity.class.getSimpleName()));
        EventBus.getDefault().post(new RNFinishBean(PelmenexHeartrateActivity.class.getSimpleName()));
        EventBus.getDefault().post(new RNFinishBean(PelmenexWaterActivity.class.getSimpleName()));
        EventBus.getDefault().post(new RNFinishBean(PelmenexFoodVoiceActivity.class.getSimpleName()));
        EventBus.getDefault().post(new RNFinishBean(PelmenexFoodHealthSearchActivity.class.getSimpleName()));
    }

    /**
     * 识别语音
     */
    @ReactMethod
    public void soundFoodSearch(Boolean flag, Promise promise) {
        // A null flag throws on unboxing. Starting again rejects the older stored promise and
        // replaces it. Cancelling rejects the pending promise and resolves the cancel call.
        if (flag) {
            if (this.promise != null) {
                this.promise.reject("CANCELLED", "voice search replaced");
            }
            this.promise = promise;
            // Results come back on speechRecognizerListener, which settles the promise stored just
            // above.
            speechRecognizer.startListening(speechRecognizerListener);
        } else {
            speechRecognizer.cancel();
            if (this.promise != null) {
                this.promise.reject("CANCELLED", "voice search cancelled");
            }
            this.promise = null;
            // This resolves the cancel call's own promise, which is separate from the voice
            // request that was rejected above.
            promise.resolve(null);
        }

    }

    /**
     * 获取基本数据
     */
    @ReactMethod
    public void getBaseData(Promise promise) {
        // Targets are looked up by the current user id and may be null; each field below falls
        // back to a default when they are missing.
        TB_Plan_Target planTarget = TB_Home_Data_Utils.getPlanTarget(UserConfig.getInstance().getNewUID());
        RNBaseData rnBaseData = new RNBaseData();
        // Concatenating with "" turns the numeric id into a string for the JSON payload.
        rnBaseData.uid = UserConfig.getInstance().getNewUID() + "";
        rnBaseData.weight = UserConfig.getInstance().getWeight();
        rnBaseData.deviceName = UserConfig.getInstance().getDerviceName();
        // data_from is filled with the same device name as deviceName.
        rnBaseData.data_from = UserConfig.getInstance().getDerviceName();
        rnBaseData.age = UserConfig.getInstance().getAge();
        // Absorb falls back to 3000 for any value that is zero or negative. The two targets below
        // only fall back on exactly 0, so a consume value of -5 is passed on as -5.
        rnBaseData.absorbKcal = (planTarget == null || planTarget.getDayAbsorb() <= 0) ? 3000 : planTarget.getDayAbsorb();
        rnBaseData.calorieTarget = (planTarget == null || planTarget.getDayConsume() == 0) ? 100 : planTarget.getDayConsume();
        rnBaseData.stepTarget = (planTarget == null || planTarget.getStep_target() == 0) ? 6000 : planTarget.getStep_target();
        // Gson writes the public fields of RNBaseData, including type, which stays 1.
        String data = new Gson().toJson(rnBaseData);
        // JS receives a JSON string, not a map, so it must parse the value itself.
        promise.resolve("" + data);
        KLog.e(data);
        KLog.e("发送数据到JS ");
    }

    // 语音识别
    private RecognizerListener speechRecognizerListener = new RecognizerListener() {
        @Override
        public void onVolumeChanged(int volume, byte[] data) {

        }

        @Override
        public void onBeginOfSpeech() {
            KLog.e("开始说话");
        }

        @Override
        public void onEndOfSpeech() {
            KLog.e("结束说话");
        }

        @Override
        public void onResult(RecognizerResult recognizerResult, boolean isLast) {
            // The result JSON is shaped like {"ws":[{"cw":[{"w":"a"}]},{"cw":[{"w":"b"}]}]}. The
            // loop takes the first candidate of each word, which here gives "ab".
            String json = recognizerResult.getResultString(); // 获得除json后的汉字
            StringBuilder ret = new StringBuilder(); // 读取json中的汉子
            try {
                JSONTokener tokener = new JSONTokener(json);
                JSONObject joResult = new JSONObject(tokener);
                JSONArray words = joResult.getJSONArray("ws");
                for (int i = 0; i < words.length(); i++) {
                    // 转写结果词，默认使用第一个结果
                    JSONArray items = words.getJSONObject(i).getJSONArray("cw");
                    JSONObject obj = items.getJSONObject(0);
                    ret.append(obj.getString("w"));
                }
            } catch (Exception e) {
                // If parsing fails, the text gathered so far, possibly empty, is still passed on
                // below.
                e.printStackTrace();
            }
            String voiceResultText = ret.toString();
            // isLast is ignored. The first callback settles and clears the promise, so any later
            // partial results for the same session are dropped.
            setRNSoundData(voiceResultText);
            KLog.e("voiceResultText " + voiceResultText);
        }

        @Override
        public void onError(SpeechError speechError) {
            KLog.e("onError" + speechError.getPlainDescription(true));
            // Code 0 is ignored. Any other code shows a toast, cancels listening and rejects the
            // pending promise.
            int errorCode = speechError.getErrorCode();
            // Code 0 is ignored. Any other code shows a toast, cancels listening and rejects the
            // pending promise.
            if (errorCode != 0) {
                String resultText;
                // The listed codes get fixed messages; any other code uses the SDK's own
                // description.
                switch (errorCode) {
                    case 10118:
                        resultText = "您好像没有说话哦!";
                        break;
                    case 10706:
                        resultText = "无效的语言!";
                        break;
                    case 20001:
                        resultText = "找不到网络哦!";
                        break;
                    case 20002:
                        resultText = "网络不给力啊!";
                        break;
                    case 20006:
                        resultText = "录音失败!";
                        break;
                    default:
                        resultText = speechError.getPlainDescription(true);
                        break;
                }
                ToastUtil.showToast("" + resultText);
                speechRecognizer.cancel();
                if (promise != null) {
                    // The reject code is the numeric error code as a string, for example "10118"
                    // when no speech was heard.
                    promise.reject(String.valueOf(errorCode), resultText);
                }
                promise = null;
            }
        }

        @Override
        public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {

        }
    };

    /**
     * Settles the stored voice promise at most once and then clears it; if no promise is pending,
     * the value is discarded.
     */
    public void setRNSoundData(String value) {
        if (promise != null) {
            promise.resolve(value);
            promise = null;
        }
    }

    // 睡眠数据转换完成通知
    @ReactMethod
    public void sleepTransFromOk() {
        // Home-screen listeners tell these updates apart by the string passed to
        // HomeMoveUpdateHealthyScore, here "Sleep_Trans_OK".
        EventBus.getDefault().post(new HomeMoveUpdateHealthyScore("Sleep_Trans_OK"));
    }

    /**
     * 在RN中记录餐后，通知首页更新
     */
    @ReactMethod
    public void updateHomeFoodKcal() {
        KLog.e("updateHomeFoodKcal");
        // Each updateHome method posts the same event type, each with its own key: "updateat",
        // "Update_Home_Water", "updatesport", "updatesleep", "updateheart" and "updateStep".
        EventBus.getDefault().post(new HomeMoveUpdateHealthyScore("updateat"));
    }

    /**
     * 在RN中记录饮水后，通知首页更新
     */
    @ReactMethod
    public void updateHomeDrinkCup() {
        KLog.e("updateHomeDrinkCup");
        EventBus.getDefault().post(new HomeMoveUpdateHealthyScore("Update_Home_Water"));
    }

    /**
     * 在RN中记录运动后，通知首页更新
     */
    @ReactMethod
    public void updateHomeSportKcal() {
        KLog.e("updateHomeSportKcal");
        EventBus.getDefault().post(new HomeMoveUpdateHealthyScore("updatesport"));

    }

    /**
     * 在RN中记录睡眠后，通知首页更新
     */
    @ReactMethod
    public void updateHomeSleepTime() {
        KLog.e("updateHomeSleepTime");
        EventBus.getDefault().post(new HomeMoveUpdateHealthyScore("updatesleep"));
    }

    /**
     * 在RN中记录心率后，通知首页更新
     */
    @ReactMethod
    public void updateHomeHeartData() {
        KLog.e("updateHomeHeartData");
        EventBus.getDefault().post(new HomeMoveUpdateHealthyScore("updateheart"));
    }


    /**
     * 在RN中记录步数后，通知首页更新
     */
    @ReactMethod
    public void updateHomeWalking() {
        KLog.e("updateHomeHeartData");
        EventBus.getDefault().post(new HomeMoveUpdateHealthyScore("updateStep"));
    }

    /**
     * 在RN中上传饮水数据后，发送广播上传数据
     */
    @ReactMethod
    public void uploadWaterData() {
        KLog.e("uploadWaterData");
        // The intent carries only an action, with no extras, so receivers registered for
        // "UPLOAD_DATA_Water" must fetch the data themselves.
        Intent intent = new Intent();
        intent.setAction("UPLOAD_DATA_Water");
        getReactApplicationContext().sendBroadcast(intent);

    }
}
