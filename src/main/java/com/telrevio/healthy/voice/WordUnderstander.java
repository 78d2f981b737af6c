/*
 * Sends text to iFlytek's text-understanding service and turns the JSON reply into
 * WordUnderstanderEvents posted on the default EventBus. startUnderstand stores the input in
 * inputText and submits it; mTextUnderstanderListener receives the reply, and sendResult branches
 * on its "service" field to post a weather sentence, a clock or reminder string, an answer text,
 * or a failure carrying the original input. Because inputText is one shared field, calling
 * startUnderstand again before a reply arrives makes later failure events carry the newer text.
 * getWeatherDetail skips this parsing, hands the raw reply to a caller's callback, then destroys
 * the shared understander.
 */
package com.telrevio.healthy.voice;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.TextUnderstander;
import com.iflytek.cloud.TextUnderstanderListener;
import com.iflytek.cloud.UnderstanderResult;
import com.telrevio.healthy.R;
import com.telrevio.healthy.homepage_4.ToastUtil;
import com.telrevio.healthy.util.LogUtil;
import com.telrevio.healthy.voice.events.WordUnderstanderEvents;

import de.greenrobot.event.EventBus;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WordUnderstander {
    private TextUnderstander mTextUnderstander;
    private  static  String TAG = WordUnderstander.class.getSimpleName();
    private Context mContext;
    private String inputText;

    /**
     * Values of the reply's "service" field that sendResult dispatches on; the empty one matches
     * the "" that optString returns when "service" is absent, so such replies take its failure
     * case.
     */
    private static final String XF_UNDERSTAND_SERVICE_CHAT = "chat"; //闲聊
    private static final String XF_UNDERSTAND_SERVICE_DATETIME = "datetime"; //日期节假日询问
    private static final String XF_UNDERSTAND_SERVICE_FAQ = "faq"; //生活百科
    private static final String XF_UNDERSTAND_SERVICE_WEATHER = "weather"; //天气
    private static final String XF_UNDERSTAND_SERVICE_CALC = "calc"; //等式
    private static final String XF_UNDERSTAND_SERVICE_OPENQA = "openQA"; //网络回答
    private static final String XF_UNDERSTAND_SERVICE_REMIND = "schedule"; //提醒服务
    private static final String XF_UNDERSTAND_SERVICE_NAME_CLOCK = "clock"; //指定clock
    private static final String XF_UNDERSTAND_SERVICE_NULL = ""; //不能识别


    /**
     * Event codes for a created reminder: CLOCK when the slot name equals "clock", REMIND
     * otherwise.
     */
    private static final int XF_UNDERSTAND_CLOCK = 120;//闹钟
    private static final int XF_UNDERSTAND_REMIND = 121;//备忘



    public WordUnderstander(Context context){
        mContext = context;
        if(mTextUnderstander == null){
            //创建TextUnderstander对象
            mTextUnderstander=TextUnderstander.createTextUnderstander(context,mTextUdrInitListener );
        }
    }

    /**
     * Only logs whether the understander initialised.
     */
    private InitListener mTextUdrInitListener = new InitListener() {

        @Override
        public void onInit(int code) {
            LogUtil.d(TAG, "textUnderstanderListener init() code = " + code);
            if (code != 0) {
                LogUtil.d(TAG,"初始化失败！");
            }
            else {
                LogUtil.d(TAG, "初始化成功！");
        }
        }
    };

    private TextUnderstanderListener mTextUnderstanderListener = new  TextUnderstanderListener() {

        @Override
        public void onResult(final UnderstanderResult result) {
            LogUtil.d(TAG, "come in TextUnderstanderListener");
            // A null result posts a failure, but a non-null result whose text is empty posts no
            // event at all.
            if (null != result) {
                String text = result.getResultString();
                if (!TextUtils.isEmpty(text)) {
                    LogUtil.d(TAG, text);//先查看结果，测试
                    sendResult(result);//根据结果去做意图的分发
                }
            } else {
                LogUtil.d(TAG, "understander result:null");
                EventBus.getDefault().post(new WordUnderstanderEvents(inputText,WordUnderstanderEvents.WORDUNDERSTANDER_FAIL));

            }
        }

        @Override
        public void onError(SpeechError error) {
            LogUtil.d(TAG,"文本理解错误，错误码："+error);
            // Service errors are reported the same way as unusable replies: a failure event
            // carrying the user's original input.
            EventBus.getDefault().post(new WordUnderstanderEvents(inputText,WordUnderstanderEvents.WORDUNDERSTANDER_FAIL));

        }
    };

    /**
     * Returns true as soon as any network from getAllNetworkInfo is CONNECTED; a missing
     * ConnectivityManager or network list yields false.
     */
    private boolean isNetworkAvailable(){
        ConnectivityManager cm = (ConnectivityManager) mContext
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            NetworkInfo[] info = cm.getAllNetworkInfo();
            if (info != null) {
                for (int i = 0; i < info.length; i++) {
                    if (info[i].getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public void startUnderstand(String text){
        // Saved before the request, so failure events posted from the asynchronous callbacks can
        // echo what the user said.
        inputText = text;
        // ret only reports whether the request was accepted; parsing and events follow later in
        // mTextUnderstanderListener.
        int ret = mTextUnderstander.understandText(text,mTextUnderstanderListener);
            if(ret != 0){
                LogUtil.d(TAG, "语义理解失败,错误码:" + ret);
            }
        }
    /**
     * 根据讯飞json解析结果
     * @param result
     */

    private void sendResult(UnderstanderResult result) {
        try {
            LogUtil.d("UnderstanderResult", result.getResultString());
            // Every getJSONObject or getJSONArray call on a missing key throws JSONException,
            // which the catch at the end turns into a failure event; optString calls return "" for
            // missing keys instead.
            JSONObject resultJson = new JSONObject(result.getResultString());
            String serviceType = resultJson.optString("service");
            switch (serviceType){
                case XF_UNDERSTAND_SERVICE_WEATHER:
                    // Only an rc equal to "0" continues; any other value, or a missing rc read as
                    // "", posts a failure.
                    String rc = resultJson.optString("rc").toString();
                    if (rc.equals("0")) {
                        JSONObject data = resultJson.getJSONObject("data");
                        JSONArray jsonArray = data.getJSONArray("result");
                        JSONObject semantic = resultJson.getJSONObject("semantic");
                        JSONObject slots = semantic.getJSONObject("slots");
                        JSONObject location = slots.getJSONObject("location");
                        String cityType = location.optString("type");
                        // A LOC_POI location gets a ready-made prompt posted as
                        // WORDUNDERSTANDER_WEATHER, not a forecast posted as
                        // WORDUNDERSTANDER_NEWWEATHER.
                        if(cityType.equals("LOC_POI")) { //无法确定城市，直接提示让用户换句说
                            String sentence = mContext.getString(R.string.robot_voice_weather_losecity);
                            EventBus.getDefault().post(new WordUnderstanderEvents(sentence, WordUnderstanderEvents.WORDUNDERSTANDER_WEATHER));
                            return;
                        }
                        JSONObject datetime = slots.getJSONObject("datetime");
                        String iWDay = datetime.optString("dateOrig");
                        // dateOrig picks the forecast entry: today and yesterday both use index 0,
                        // tomorrow 1, the day after 2 and the hard-coded literal below 3; an index
                        // past the end of the result array throws and becomes a failure, and any
                        // other phrase fails at once.
                        JSONObject oWeather_forecast;

                        if (iWDay.equals(mContext.getString(R.string.wordunderstand_today))) {//今天
                            LogUtil.d("ResultService", "今天");
                            oWeather_forecast = jsonArray.getJSONObject(0);
                        } else if (iWDay.equals(mContext.getString(R.string.wordunderstand_tomorrow))) {//明天
                            LogUtil.d("ResultService", "明天");
                            oWeather_forecast = jsonArray.getJSONObject(1);
                        } else if (iWDay.equals(mContext.getString(R.string.wordunderstand_aftertomorrow))) {//后天
                            LogUtil.d("ResultService", "后天");
                            oWeather_forecast = jsonArray.getJSONObject(2);
                        } else if (iWDay.equals(mContext.getString(R.string.wordunderstand_yesterday))){//昨天
                            LogUtil.d("ResultService", "昨天");
                            oWeather_forecast = jsonArray.getJSONObject(0);
                        } else if (iWDay.equals("大后天")){
                            oWeather_forecast = jsonArray.getJSONObject(3);
                        } else {
                            LogUtil.d("ResultService", "其他");
                            EventBus.getDefault().post(new WordUnderstanderEvents(inputText,WordUnderstanderEvents.WORDUNDERSTANDER_FAIL));
                            return;
                        }
                        String cityRequest = oWeather_forecast.optString("city");
                        String windRequest = oWeather_forecast.optString("wind");
                        String weatherRequest = oWeather_forecast.optString("weather");
                        String temperatureRequest = oWeather_forecast.optString("tempRange");
                        String updateTimeRequest = datetime.optString("date");

                        // With dateOrig D, city C, weather W and tempRange T, the sentence to
                        // speak is "D C W,T".
                        String sentenceTTS = iWDay+" "+cityRequest+" "+weatherRequest+","+temperatureRequest;



                        EventBus.getDefault().post(new WordUnderstanderEvents(sentenceTTS,WordUnderstanderEvents.WORDUNDERSTANDER_NEWWEATHER));
                    } else {
                        EventBus.getDefault().post(new WordUnderstanderEvents(inputText,WordUnderstanderEvents.WORDUNDERSTANDER_FAIL));
                    }


                    break;
                case XF_UNDERSTAND_SERVICE_REMIND:
                    LogUtil.d(TAG, "提醒resultJson = " + resultJson.toString());

                    String rc2 = resultJson.optString("rc").toString();
                    // Only a successful reply whose operation is CREATE produces a reminder; every
                    // other remind reply reaches the failure post after this block.
                    if (rc2.equals("0")) {
                        String operation = resultJson.optString("operation").toString();
                        if (operation.equals("CREATE")) {
                            JSONObject semantic = resultJson.getJSONObject("semantic");
                            JSONObject slots = semantic.getJSONObject("slots");
                            // optJSONObject returns null instead of throwing, so a missing time
                            // yields the ask-again prompt as WORDUNDERSTANDER_REMINDTIME rather
                            // than a failure.
                            JSONObject datetime = slots.optJSONObject("datetime");

                            String repeat = slots.optString("repeat");
                            if (datetime == null) { // 没有时间，直接提示让用户换句说
                                String sentence = mContext.getString(R.string.robot_voice_remind_losetime);
                                EventBus.getDefault().post(new WordUnderstanderEvents(sentence, WordUnderstanderEvents.WORDUNDERSTANDER_REMINDTIME));
                                return;
                            }

                            String iWUName = slots.optString("name");
                            String iWUContent = slots.optString("content");
                            String iWUDate = datetime.optString("date");
                            String iWUTime = datetime.optString("time");

                            // Parts are joined with underscores: with date D, time T and content
                            // C, a daily repeat gives "EVERYDAY_T_C" and any other reply gives
                            // "D_T_C".
                            String sendString;
                            if (repeat.equals("EVERYDAY")) {
                                sendString = "EVERYDAY" + "_"+ iWUTime + "_" + iWUContent;


                            } else {
                                sendString = iWUDate + "_" + iWUTime + "_" + iWUContent;
                            }

                            if (iWUName.equals(XF_UNDERSTAND_SERVICE_NAME_CLOCK)) {
                                EventBus.getDefault().post(new WordUnderstanderEvents(sendString, XF_UNDERSTAND_CLOCK));

                            } else {
                                EventBus.getDefault().post(new WordUnderstanderEvents(sendString, XF_UNDERSTAND_REMIND));
                            }
                            // Returning here keeps the failure post below from following a
                            // successful reminder event.
                            return;

                        }
                    }
                    EventBus.getDefault().post(new WordUnderstanderEvents(inputText,WordUnderstanderEvents.WORDUNDERSTANDER_FAIL));


                    break;
                case XF_UNDERSTAND_SERVICE_CALC:
                case XF_UNDERSTAND_SERVICE_DATETIME:
                case XF_UNDERSTAND_SERVICE_FAQ:
                case XF_UNDERSTAND_SERVICE_OPENQA:
                case XF_UNDERSTAND_SERVICE_CHAT:
                    // These services all carry their reply in answer.text, posted as
                    // WORDUNDERSTANDER_TEXT; a reply without an answer object throws and becomes a
                    // failure.
                    String rc3 = resultJson.optString("rc");
                    // For these services a non-"0" rc posts the fallback, like the other branches.
                    if (rc3.equals("0")) {
                        JSONObject answer = resultJson.getJSONObject("answer");
                        String iAAnswer = answer.optString("text");

                        EventBus.getDefault().post(new WordUnderstanderEvents(iAAnswer,WordUnderstanderEvents.WORDUNDERSTANDER_TEXT));
                    } else {
                        EventBus.getDefault().post(new WordUnderstanderEvents(inputText,WordUnderstanderEvents.WORDUNDERSTANDER_FAIL));
                    }
                    break;


                case XF_UNDERSTAND_SERVICE_NULL:
                    EventBus.getDefault().post(new WordUnderstanderEvents(inputText,WordUnderstanderEvents.WORDUNDERSTANDER_FAIL));
                    break;

                // Any service name not listed above also fails with the original input.
                default:
                    EventBus.getDefault().post(new WordUnderstanderEvents(inputText,WordUnderstanderEvents.WORDUNDERSTANDER_FAIL));

            }

        } catch (JSONException e) {


            e.printStackTrace();
            // Malformed or incomplete JSON in any branch ends here as a failure carrying the
            // original input.
            EventBus.getDefault().post(new WordUnderstanderEvents(inputText,WordUnderstanderEvents.WORDUNDERSTANDER_FAIL));
        }

    }

    public void destroy(){
        // Cancelling first ends any outstanding request before the understander is released.
        if(mTextUnderstander.isUnderstanding()) {
            mTextUnderstander.cancel();
        }
        mTextUnderstander.destroy();

    }


    /**
     * Receives getWeatherDetail's outcome: onResult gets the raw JSON reply string, onFail a
     * message.
     */
    public interface WeatherXF_CallBack{
        void onResult(String result);
        void onFail(String msg);
    }

    /**
     * Uses the same understander as startUnderstand but with its own listener, so no events are
     * posted and inputText is left alone; in both outcomes destroy() runs after the callback and
     * releases the understander that this instance shares.
     */
    public void getWeatherDetail(String cityName, final WeatherXF_CallBack callBack){
        int ret = mTextUnderstander.understandText(cityName,new TextUnderstanderListener(){

            @Override
            public void onResult(UnderstanderResult understanderResult) {

                try{
                    String weatherJSON = understanderResult.getResultString();
                    // An exception thrown by the caller's onResult is also caught here and
                    // reported through onFail("null").
                    callBack.onResult(weatherJSON);
                }catch (Exception e){
                    e.printStackTrace();
                    callBack.onFail("null");
                }
                destroy();
            }

            @Override
            public void onError(SpeechError speechError) {
                callBack.onFail(speechError.getMessage());
                destroy();
            }
        } );
        // A rejected request only shows a toast; the callback is not invoked from here.
        if(ret != 0 ){
            ToastUtil.showToast("getWeather Error");
        }
    }

}
