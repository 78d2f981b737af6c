/*
 * A push-to-talk dialog that records speech with the SpeechRecognizer, shows volume bars, and
 * hands the recognized text to RiorEngine's OnVoiceToWord. It then waits on EventBus for a
 * RiorEngineEvents reply, passes that reply to OnVoiceWaveResult and dismisses itself. Callers
 * start a session with startDlgVoiceToWord, track the drag with setInitY and
 * moveEventWantToCancel, and end it with isCancelSound. Two worker threads use volatile flags to
 * count recording time and understanding time in 0.1 s steps; the second one times out through a
 * Handler. Every failure path sets speedError, which getSpeedError reports.
 */
package com.telrevio.healthy.voice.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechRecognizer;
import com.telrevio.healthy.R;
import com.telrevio.healthy.util.LogUtil;
import com.telrevio.healthy.voice.RiorEngine;
import com.telrevio.healthy.voice.events.RiorEngineEvents;
import com.telrevio.healthy.voice.events.VoiceToWordEvents;
import com.telrevio.healthy.voice.moldel.OnVoiceToWord;
import com.telrevio.healthy.voice.moldel.OnVoiceWaveResult;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

public class NewWaveVoiceDialog extends Dialog {
    private Context mContext;
    private ImageView imgvRecordIcon;
    private ImageView leftImg1, leftImg2, rightImg1, rightImg2;

    /**
     * Set by moveEventWantToCancel while the finger moves and read once by isCancelSound on
     * release.
     */
    private boolean isWanToCancel;//是否要取消
    private TextView textDlgVoice;
    private final String TAG = "WaveVoiceDialog";

    private long actionTime = 400;

    private boolean isRunWaveAnima = false;
    private int voiceLevelMin = 7;

    private OnVoiceToWord mOnVoiceToWord;
    private OnVoiceWaveResult mOnVoiceWaveResult;
    /**
     * Singleton from RiorEngine.getInstance; only its onVoiceToWord field is used here.
     */
    private RiorEngine riorEngine;

    private SpeechRecognizer speechRecognizer;// 语音识别器
    private String engineType = "cloud";
    /**
     * Joins the text chunks from successive onResult callbacks; cleared at the start of each
     * session.
     */
    private String voiceResultText = "";
    /**
     * Set true by the too-short, recognizer-error, empty-text and timeout paths; cleared in
     * startDlgVoiceToWord.
     */
    private boolean speedError;//是否识别有误

    public NewWaveVoiceDialog(Context context) {
        super(context, R.style.Theme_audioDialog);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // initView already registers in onCreate, so this check keeps onStart from registering the
        // dialog a second time.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onStop() {
        // After this, RiorEngineEvents posted once the dialog is hidden are no longer delivered to
        // onEventMainThread.
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    /**
     * 开始录音识别：录音前调用
     */
    public void startDlgVoiceToWord() {
        LogUtil.d(TAG, "startDlgVoiceToWord");
        // Resets per-session state, then stops any running session before startListening begins a
        // new one.
        isSoundOk = false;
        speedError = false;
        voiceResultText = "";
        stopDlgVoiceToWord();
        startVoiceToWord();
    }

    /**
     * 开始语义识别：识别语音前调用
     */
    public void startWordUnderstand() {
        LogUtil.d(TAG, "startWordUnderstand");

        // Stopping the length timer freezes recordTime at the spoken length before it is checked
        // against the one-second minimum.
        stopVoiceLengthTimer();
        if (isVoiceEffective()) {//录制时间足够
            stopDlgVoiceToWord();
            // The timeout starts here unless getSpeechResult has already started it.
            if (!isUnderstanding) {
                startUnderstandTimer();
            }
            isUnderstanding = true;
        } else {
            // Too-short path: clears the understand timer, stops listening and closes the dialog
            // without forwarding any text.
            Toast.makeText(mContext, "录音时间太短！", Toast.LENGTH_LONG).show();
            speedError = true;
            stopUnderstand();
            stopDlgVoiceToWord();
            dismiss();
            destroy();
        }
    }

    /**
     * 返回录音是否有误
     */
    public boolean getSpeedError() {
        return speedError;
    }

    /**
     * 停止录音识别：录音出错或录音结束后调用
     */
    public void stopDlgVoiceToWord() {
        clearWaveAnimation();
        stopVoiceToWord();
    }

    private void initView() {

        // Must run before setContentView, because window features cannot be requested after
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(true);
        setCanceledOnTouchOutside(false);
        setContentView(R.layout.layout_voice_dialog);
        getWindow().setGravity(Gravity.CENTER);

        imgvRecordIcon = (ImageView) findViewById(R.id.dialog_icon);
        leftImg1 = (ImageView) findViewById(R.id.microphone_left1);
        leftImg2 = (ImageView) findViewById(R.id.microphone_left2);
        rightImg1 = (ImageView) findViewById(R.id.microphone_right1);
        rightImg2 = (ImageView) findViewById(R.id.microphone_right2);
        textDlgVoice = (TextView) findViewById(R.id.recorder_dialogtext);
        initIflyVoice();//初始化语音识别

        // getSpeechResult later calls onReply on this interface with the joined text.
        riorEngine = RiorEngine.getInstance(mContext);
        mOnVoiceToWord = riorEngine.onVoiceToWord;//获取接口
        EventBus.getDefault().register(this);
    }

    /**
     * 根据音量等级显示麦克风两侧图标
     */
    public void updateVoiceLevel(int level) {
        // Example from onVolumeChanged: volume 4 gives 4/6+1 = 1, so only leftImg1 and rightImg1
        // show. Volume 6 gives 2, and any level of 2 or more shows all four.
        if (level == 0) {
            leftImg1.setVisibility(View.INVISIBLE);
            leftImg2.setVisibility(View.INVISIBLE);
            rightImg1.setVisibility(View.INVISIBLE);
            rightImg2.setVisibility(View.INVISIBLE);
        } else if (level == 1) {
            leftImg1.setVisibility(View.VISIBLE);
            leftImg2.setVisibility(View.INVISIBLE);
            rightImg1.setVisibility(View.VISIBLE);
            rightImg2.setVisibility(View.INVISIBLE);
        } else {
            leftImg1.setVisibility(View.VISIBLE);
            leftImg2.setVisibility(View.VISIBLE);
            rightImg1.setVisibility(View.VISIBLE);
            rightImg2.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Touch-down Y, truncated to int by setInitY.
     */
    private int initY;

    public void setInitY(float initY) {
        this.initY = (int) initY;
    }

    public void moveEventWantToCancel(float moveY) {
        // Screen Y grows downward, so a negative difference means the finger moved up. For initY
        // 900, moveY 650 gives -250, which arms cancel; moveY 750 gives -150, which does not.
        if ((moveY - initY) < -200) {
            isWanToCancel = true;
            textDlgVoice.setText(R.string.dialog_voice_fingerloose_cancel);
        } else {
            isWanToCancel = false;
            textDlgVoice.setText(R.string.dialog_voice_fingerup_cancel);
        }
    }

    /**
     * Runs on release. The cancel branch uses cancel() rather than stopListening() and clears the
     * timers. The other branch starts the understanding phase.
     */
    public void isCancelSound() {
        if (isWanToCancel) {
            isWanToCancel = false;
            isRecording = false;
            recordTime = 0;
            cancelVoiceToWord();
            stopUnderstand();
            dismiss();
        } else {
            //语义识别
            textDlgVoice.setText(R.string.dialog_voice_discerning);
            startWordUnderstand();
        }
    }

    private int voiceBtnHeight, moveY;

    private void destroy() {
        dismiss();
    }

    /**
     * Resets the icon and hint text for a new press.
     */
    public void recording() {
        imgvRecordIcon.setVisibility(View.VISIBLE);
        textDlgVoice.setVisibility(View.VISIBLE);
        imgvRecordIcon.setImageResource(R.drawable.dialog_voice_recorder);
        textDlgVoice.setText(R.string.dialog_voice_fingerup_cancel);
    }

    private void clearWaveAnimation() {
        isRunWaveAnima = false;
    }

    /**
     * 语音识别模块：初始化
     */
    private void initIflyVoice() {
        // Parameters are applied right after creation. The init result only reaches
        // initSpeechRecognizerListener, where it is logged.
        speechRecognizer = SpeechRecognizer.createRecognizer(mContext, initSpeechRecognizerListener);
        setSpeechRecognizerParam();
    }

    /**
     * 语音识别模块：开始识别
     */
    private void startVoiceToWord() {
        // A return of 0 means listening started, and only then does the length-timer thread start.
        int ret = speechRecognizer.startListening(speechRecognizerListener);
        if (ret != 0) {
            LogUtil.d(TAG, "startVoiceToWord 听写失败,错误码：" + ret);
            stopVoiceLengthTimer();
        } else {
            LogUtil.d(TAG, "startVoiceToWord " + "开始讲话");
            startVoiceLengthTimer();
        }
    }

    /**
     * 语音识别模块：停止识别
     */
    public void stopVoiceToWord() {
        speechRecognizer.stopListening();
    }

    public void cancelVoiceToWord() {
        speechRecognizer.cancel();
    }

    /**
     * 参数设置
     */
    private void setSpeechRecognizerParam() {
        // Clears the "params" parameter before the individual keys below are set.
        speechRecognizer.setParameter("params", null);
        // 设置听写引擎
        speechRecognizer.setParameter("domain", "iat");
        // 设置方言
        speechRecognizer.setParameter("accent", "mandarin");
        // 设置引擎类型
        speechRecognizer.setParameter("engine_type", engineType);
        // 设置语音返回类型
        speechRecognizer.setParameter("result_type", "json");
        // 设置语言区域
        speechRecognizer.setParameter("language", "zh_cn");

        // 设置语音前端点
        speechRecognizer.setParameter("vad_bos", "5000");
        // 设置语音后端点
        speechRecognizer.setParameter("vad_eos", "700");

        // 开启标点符号
        speechRecognizer.setParameter("asr_ptt", "1");

        // 设置音频保存格式和路径
        speechRecognizer.setParameter("audio_format", "wav");
        // The WAV path is built under the external storage root.
        speechRecognizer.setParameter("asr_audio_path", Environment.getExternalStorageDirectory() + "/Melsavia/voice/iat.wav");

        // 关闭动态修正
        speechRecognizer.setParameter("asr_dwa", "0");
    }

    /**
     * 语音识别模块：初始化监听
     */
    private InitListener initSpeechRecognizerListener = new InitListener() {
        @Override
        public void onInit(int code) {
            // A non-zero code is only logged; the recognizer is still used afterwards.
            if (code != 0) {
                LogUtil.d(TAG, "初始化失败，错误码：" + code);
            } else {
                LogUtil.d(TAG, "初始化成功 " + "code = " + code);
            }
        }
    };

    /**
     * 语音识别模块：听写监听器
     */
    private RecognizerListener speechRecognizerListener = new RecognizerListener() {

        @Override
        public void onVolumeChanged(int volume, byte[] data) {
            if (volume == 0) {
                updateVoiceLevel(0);
            } else {
                updateVoiceLevel(volume / 6 + 1);
            }
        }

        @Override
        public void onResult(RecognizerResult results, boolean isLast) {
            // Results of a session are joined until isLast, and later callbacks are ignored.
            // startDlgVoiceToWord resets this flag.
            if (!isSoundOk) {
                LogUtil.d(TAG, "onResult");
                // isSoundOk takes isLast before getSpeechResult runs, so that method can tell
                // whether this chunk is the last one.
                isSoundOk = isLast;
                getSpeechResult(results);
            }
        }

        @Override
        public void onEndOfSpeech() {
            LogUtil.d(TAG, "结束说话");
        }

        @Override
        public void onBeginOfSpeech() {
            LogUtil.d(TAG, "onBeginOfSpeech 开始说话");
        }

        @Override
        public void onError(SpeechError error) {
            // Each non-zero code is reported as a RiorEngineEvents with empty text, one message
            // and a single type value of 5. Five listed codes get fixed Chinese messages; any
            // other code uses the SDK's plain description. The timers are then stopped and the
            // dialog is dismissed.
            LogUtil.d(TAG, "onError" + error.getPlainDescription(true));
            int errCode = error.getErrorCode();
            if (errCode != 0) {
                ArrayList<String> resultText = new ArrayList<>();
                ArrayList<Integer> resultType = new ArrayList<>();
                resultType.add(5);
                switch (errCode) {
                    case 10118:
                        resultText.add("您好像没有说话哦!");
                        clearWaveAnimation();
                        break;
                    case 10706:
                        resultText.add("无效的语言!");
                        break;
                    case 20001:
                        resultText.add("找不到网络哦!");
                        break;
                    case 20002:
                        resultText.add("网络不给力啊!");
                        break;
                    case 20006:
                        resultText.add("录音失败!");
                        break;
                    default:
                        resultText.add(error.getPlainDescription(true));
                        break;
                }
                speedError = true;
                stopVoiceLengthTimer();
                stopDlgVoiceToWord();
                stopVoiceLengthTimer();
                stopUnderstand();
                sendOnVoiceWaveResult(new RiorEngineEvents("", resultText, resultType));
                destroy();
            }
        }

        @Override
        public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {
        }
    };
    /**
     * Set true by the final onResult chunk, which blocks later chunks of the same session.
     */
    private boolean isSoundOk = false;//是否已收到识别结果
    /**
     * Only a reply that arrives after the text is forwarded is delivered, and only once, because
     * onEventMainThread clears this flag.
     */
    private boolean isEvent = false;//是否等待语义结果

    /**
     * 将语音转换为文字结果
     */
    private void getSpeechResult(RecognizerResult results) {
        // Takes the first candidate "w" of each "cw" list in the "ws" array. For example, ws
        // [{cw:[{w:"今天"}]},{cw:[{w:"走路"}]}] appends "今天走路". If parsing fails, the words appended
        // before the exception are kept.
        String json = results.getResultString();
        StringBuffer ret = new StringBuffer();
        try {
            JSONTokener tokener = new JSONTokener(json);
            JSONObject joResult = new JSONObject(tokener);

            JSONArray words = joResult.getJSONArray("ws");
            for (int i = 0; i < words.length(); i++) {
                JSONArray items = words.getJSONObject(i).getJSONArray("cw");
                JSONObject obj = items.getJSONObject(0);
                ret.append(obj.getString("w"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        voiceResultText = voiceResultText + ret.toString();
        LogUtil.d(TAG, "getSpeechResult:" + voiceResultText);
        // Waits for the last chunk before handling the joined text.
        if (!isSoundOk) {
            return;
        }

        // An empty joined text is handled like a recognizer error, with a fixed "no speech"
        // message.
        if (voiceResultText.equals("")) {
            LogUtil.d(TAG, "voiceResultText为空");
            ArrayList<String> resultText = new ArrayList<>();
            ArrayList<Integer> resultType = new ArrayList<>();
            resultType.add(5);
            resultText.add("您好像没有说话哦!");
            speedError = true;
            stopVoiceLengthTimer();
            stopDlgVoiceToWord();
            stopVoiceLengthTimer();
            stopUnderstand();
            sendOnVoiceWaveResult(new RiorEngineEvents("", resultText, resultType));
            destroy();
        } else {
            //录音关闭
            stopVoiceLengthTimer();
            //语义理解
            if (!isUnderstanding) {
                startUnderstandTimer();
            }
            // isEvent is set before onReply, so a reply posted while onReply is still running is
            // accepted.
            isEvent = true;
            mOnVoiceToWord.onReply(new VoiceToWordEvents(voiceResultText));
        }
    }

    /**
     * volatile because the worker thread and the main thread both read and write these fields.
     */
    private volatile boolean isRecording;//是否正在录音
    private volatile float recordTime = 0;//录音时长,单位秒

    /**
     * Each call starts a new thread that runs until isRecording is cleared.
     */
    private void startVoiceLengthTimer() {
        isRecording = true;
        recordTime = 0;
        new Thread(getVoiceLevelRunnable).start();
    }

    private void stopVoiceLengthTimer() {
        isRecording = false;
    }

    //是否有太短，大于一秒没问题
    private boolean isVoiceEffective() {
        // Needs strictly more than one second, which is at least about 11 ticks of 0.1 s.
        if (recordTime > 1) {
            return true;
        } else {
            return false;
        }
    }

    private Runnable getVoiceLevelRunnable = new Runnable() {
        @Override
        public void run() {
            // Each pass sleeps 100 ms and then adds 0.1 s, so recordTime has a granularity of one
            // tick. An interrupt is only logged and the loop continues.
            while (isRecording) {
                try {
                    Thread.sleep(100);
                    recordTime += 0.1f;
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    };

    private volatile boolean isUnderstanding = false;
    private volatile float understandTime = 0;//识别时长,单位秒
    /**
     * 15 s is about 150 ticks of the understand loop.
     */
    private float maxUnderstandTime = 15;//最长识别时长,单位秒

    private void startUnderstandTimer() {
        isUnderstanding = true;
        understandTime = 0;
        new Thread(getUnderstandRunnable).start();
    }

    private void stopUnderstand() {
        isUnderstanding = false;
    }

    private Runnable getUnderstandRunnable = new Runnable() {
        @Override
        public void run() {
            while (isUnderstanding) {
                try {
                    Thread.sleep(100);
                    understandTime += 0.1f;
                    // Clearing the flag ends the loop after this pass. The message hands the
                    // timeout handling to handlerUnderstandTimeOut's thread.
                    if (understandTime > maxUnderstandTime) {
                        stopUnderstand();
                        Message msg = new Message();
                        handlerUnderstandTimeOut.sendMessage(msg);
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    };

    /**
     * Built without an explicit Looper, so it handles messages on the thread that constructs the
     * dialog.
     */
    private Handler handlerUnderstandTimeOut = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The timeout cancels recognition, shows a toast, flags the error and dismisses the
            // dialog without calling OnVoiceWaveResult.
            cancelVoiceToWord();
            Toast.makeText(mContext, "语音识别超时！", Toast.LENGTH_LONG).show();
            speedError = true;
            stopUnderstand();
            stopDlgVoiceToWord();
            destroy();
        }
    };


    /**
     * EventBus calls this on the main thread. Replies are ignored unless text was forwarded in
     * this session.
     */
    public void onEventMainThread(RiorEngineEvents events) {
        if (isEvent) {
            isEvent = false;
            LogUtil.d(TAG, "events:");
            sendOnVoiceWaveResult(events);
            destroy();
        }
    }

    public void setOnVoiceWaveResult(OnVoiceWaveResult onVoiceWaveResult) {
        mOnVoiceWaveResult = onVoiceWaveResult;
    }

    /**
     * 发送识别结果
     *
     * @param riorEngineEvents
     */
    private void sendOnVoiceWaveResult(RiorEngineEvents riorEngineEvents) {
        // Stopping the understand timer first keeps the timeout thread from counting on after a
        // result is sent. A null listener is skipped.
        stopUnderstand();
        if (mOnVoiceWaveResult != null) {
            mOnVoiceWaveResult.onResult(riorEngineEvents);
        }
    }
}
