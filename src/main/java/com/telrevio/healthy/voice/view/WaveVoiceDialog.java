/*
 * Records speech with a cloud speech recognizer in a dialog, plays three staggered expanding rings
 * once the input gets loud enough, and passes the recognized text on for semantic understanding. A
 * session begins with startDlgVoiceToWord, which starts listening and a recording-length counter.
 * It ends with startWordUnderstand, which turns down recordings of one second or less and
 * otherwise starts a 15-second understanding timeout. Result segments are joined in a buffer until
 * the last one arrives, then sent to the engine's OnVoiceToWord. The reply comes back as a
 * RiorEngineEvents on the EventBus and goes to the OnVoiceWaveResult listener. The recognizer
 * error, empty-text, short-recording and timeout paths all set speedError, stop the understanding
 * counter, hide the progress bar and dismiss the dialog.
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
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.ProgressBar;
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

/**
 * State is shared between the dialog's handlers and listeners and two background counting threads,
 * which stop when their volatile flags are cleared.
 */
public class WaveVoiceDialog extends Dialog {
    private final String TAG = "WaveVoiceDialog";

    private ImageView mWave1;
    private ImageView mWave2;
    private ImageView mWave3;
    private ProgressBar mProgressBarRecognition;
    private TextView textRecognition;
    private Context mContext;
    private AnimationSet mAnimationSet1;
    private AnimationSet mAnimationSet2;
    private AnimationSet mAnimationSet3;
    /**
     * Base step in milliseconds: the alpha cycle lasts 400 ms and the scale cycle 1200 ms, and
     * rings 2 and 3 start 400 ms and 800 ms after ring 1.
     */
    private long actionTime = 400;
    private boolean isRunWaveAnima = false;
    /**
     * The volume must be strictly above 7, so a reading of 8 starts the rings and a reading of 7
     * does not.
     */
    private int voiceLevelMin = 7;

    private final int MSG_WAVE2_ANIMATION = 1;
    private final int MSG_WAVE3_ANIMATION = 2;
    /**
     * Starts rings 2 and 3 from delayed messages so the three rings pulse out of step;
     * clearWaveAnimation removes any pending messages so a ring cannot reappear after a stop.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_WAVE2_ANIMATION:
                    mWave2.setVisibility(View.VISIBLE);
                    mWave2.startAnimation(mAnimationSet2);
                    break;
                case MSG_WAVE3_ANIMATION:
                    mWave3.setVisibility(View.VISIBLE);
                    mWave3.startAnimation(mAnimationSet3);
                    break;
            }
        }
    };

    private RiorEngine riorEngine;
    private OnVoiceWaveResult mOnVoiceWaveResult;
    private OnVoiceToWord mOnVoiceToWord;

    // 语音识别对象
    private SpeechRecognizer speechRecognizer;// 使用SpeechRecognizer对象，可根据回调消息自定义界面；
    // 引擎类型（cloud or local）
    private String engineType = "cloud";
    //识别结果缓存
    private String voiceResultText;
    private StringBuffer voiceResultBuffer = new StringBuffer();

    /**
     * 初始化监听器。
     */
    private InitListener initSpeechRecognizerListener = new InitListener() {

        @Override
        public void onInit(int code) {
            if (code != 0) {
                LogUtil.d(TAG, "初始化失败，错误码：" + code);
            } else {
                // 初始化成功
                LogUtil.d(TAG, "初始化成功 code = " + code);
            }
        }
    };


    /**
     * True after any failure path of the current session; only startDlgVoiceToWord sets it back to
     * false.
     */
    public boolean getSpeedError() {
        return speedError;
    }

    private boolean speedError;

    //开始识别
    public void startDlgVoiceToWord() {
        // Resetting isSoundOk and the result buffer lets the results of this session be parsed.
        // Resetting speedError clears the failure state left by the last session.
        LogUtil.d(TAG, "startDlgVoiceToWord");
        isSoundOk = false;
        voiceResultBuffer.setLength(0);
        speedError = false;
        startVoiceToWord();
    }
    /**
     * Ends recording. If the length counter shows one second or less, the recognizer is cancelled
     * and the dialog closes without calling the result listener. Otherwise listening stops so the
     * recognizer can deliver its final segment, and the spinner and timeout start.
     */
    public void startWordUnderstand(){
        LogUtil.d(TAG, "startWordUnderstand");
        stopVoiceLengthTimer();//录音结束
        if (!isVoiceEffective()) {
            Toast.makeText(mContext, "录音时间太短！", Toast.LENGTH_LONG).show();
            speedError = true;
            stopUnderstand();//停止倒计时
            hideProgressBar();//隐藏进度条
            stopDlgVoiceToWord();
            cancelVoiceToWord();
            destroy();
        } else {
            stopDlgVoiceToWord();
            showProgressBar();//显示进度条
            // The last result may already have started the timeout; this check keeps a second
            // counting thread from starting and resetting understandTime.
            if (!isUnderstanding)
                startUnderstandTimer();
            isUnderstanding = true;
        }
    }

    /**
     * Stops listening without cancelling, so results for audio already captured can still arrive.
     */
    public void stopDlgVoiceToWord() {
        clearWaveAnimation();
        stopVoiceToWord();
    }

    private RecognizerListener speechRecognizerListener = new RecognizerListener() {

        @Override
        public void onBeginOfSpeech() {
            // 此回调表示：sdk内部录音机已经准备好了，用户可以开始语音输入
            LogUtil.d(TAG, "onBeginOfSpeech 开始说话");
        }

        @Override
        public void onError(SpeechError error) {
            LogUtil.d(TAG, "onError" + error.getPlainDescription(true));
            int ret = error.getErrorCode();
            if (ret != 0) {
                ArrayList<String> resultText = new ArrayList<String>();
                ArrayList<Integer> resultType = new ArrayList<Integer>();
                // Each error sends one message with one type entry, 5, the same shape used for the
                // empty-text case.
                resultType.add(5);
                switch (ret) {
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
                        // Codes not listed above fall back to the SDK's own readable description.
                        resultText.add(error.getPlainDescription(true));
                        break;
                }
                speedError = true;
                stopVoiceLengthTimer();
                hideProgressBar();//隐藏进度条
                stopDlgVoiceToWord();
                stopVoiceLengthTimer();//录音结束
                stopUnderstand();//停止倒计时
                // The listener gets an event with an empty first argument plus the message list,
                // and then the dialog is dismissed.
                sendOnVoiceWaveResult(new RiorEngineEvents("", resultText, resultType));
                destroy();
            }
        }

        @Override
        public void onEndOfSpeech() {
            // 此回调表示：检测到了语音的尾端点，已经进入识别过程，不再接受语音输入
            LogUtil.d(TAG, "结束说话");
        }

        @Override
        public void onResult(RecognizerResult results, boolean isLast) {
            // Segments after startDlgVoiceToWord are gathered until the one with isLast true,
            // which is processed. Later callbacks are dropped until isSoundOk is reset.
            if (!isSoundOk) {
                LogUtil.d(TAG, "onResult");
                // The flag is set before parsing so getSpeechResult can tell whether this is the
                // final segment and the session should finish.
                isSoundOk = isLast;
                getSpeechResult(results);
            }
        }

        @Override
        public void onVolumeChanged(int volume, byte[] data) {
            // 音量超过阈值时开始波纹动画
            if (!isRunWaveAnima && volume > voiceLevelMin) {
                LogUtil.d(TAG, "onVolumeChanged:" + volume);
                isRunWaveAnima = true;
                showWaveAnimation();
            }

        }

        @Override
        public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {
        }


    };
    private boolean isSoundOk = false;

    private boolean isEvent = false;

    // 语义理解结果返回
    public void onEventMainThread(RiorEngineEvents events) {
        // isEvent is true only while a text request is pending, so only the first reply after
        // onReply is forwarded and events posted at other times are ignored.
        if (isEvent) {
            isEvent = false;
            LogUtil.d(TAG, "events:");
            hideProgressBar();//隐藏进度条
            sendOnVoiceWaveResult(events);//语音理解结果传给监听接口
            destroy();
        }
    }

    public WaveVoiceDialog(Context context) {
        // The custom style sets how the dialog window looks.
        super(context, R.style.dialog_voicechat_wave);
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
        // destroy() unregisters, so a dialog shown again registers here once more.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    private void initView() {
        // The window feature has to be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);// 设置无标题
        // Back presses and touches outside do not close the dialog, so it is dismissed only
        // through destroy().
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setContentView(R.layout.layout_voicechat_wavebtn);

        getWindow().setGravity(Gravity.CENTER);

        mWave1 = (ImageView) findViewById(R.id.imageWave1);
        mWave2 = (ImageView) findViewById(R.id.imageWave2);
        mWave3 = (ImageView) findViewById(R.id.imageWave3);
        mProgressBarRecognition = (ProgressBar) findViewById(R.id.progressBarVoiceChat);
        textRecognition = (TextView) findViewById(R.id.textRecognition);

        // Each ring has its own AnimationSet so the three views can start and stop on their own.
        mAnimationSet1 = initAnimationSet();
        mAnimationSet1.setAnimationListener(new AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mWave1.setVisibility(View.GONE);
            }
        });

        mAnimationSet2 = initAnimationSet();
        mAnimationSet2.setAnimationListener(new AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mWave2.setVisibility(View.GONE);

            }
        });

        mAnimationSet3 = initAnimationSet();
        mAnimationSet3.setAnimationListener(new AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            // The end of ring 3 also resets every ring and isRunWaveAnima, so a new loud reading
            // can start the cycle again.
            @Override
            public void onAnimationEnd(Animation animation) {
                mWave3.setVisibility(View.GONE);
                clearWaveAnimation();
            }
        });

        ///初始化讯飞语音识别
        initIflyVoice();

        // The engine's OnVoiceToWord is read once here and receives the recognized text of every
        // session.
        riorEngine = RiorEngine.getInstance(mContext);
        mOnVoiceToWord = riorEngine.onVoiceToWord;

        // onCreate runs before the first onStart, so the isRegistered check there sees this
        // registration and does not register again.
        EventBus.getDefault().register(this);
    }

    /**
     * Unregistering first stops any further understanding replies from reaching a dismissed
     * dialog.
     */
    private void destroy() {
        EventBus.getDefault().unregister(this);
        dismiss();
    }

    private void showProgressBar() {
        mProgressBarRecognition.setVisibility(View.VISIBLE);//显示进度条
        textRecognition.setVisibility(View.VISIBLE);
    }

    private void hideProgressBar() {
        mProgressBarRecognition.setVisibility(View.GONE);//隐藏进度条
        textRecognition.setVisibility(View.GONE);
    }

    /**
     * Scales from 0.5 to 3.5 around the view's horizontal center and bottom edge (pivot 0.5, 1.0)
     * over 1200 ms, while alpha goes from 1.0 to 0.5 every 400 ms. Both repeat endlessly (repeat
     * count -1), so only clearAnimation stops them.
     */
    private AnimationSet initAnimationSet() {
        AnimationSet as = new AnimationSet(true);
        ScaleAnimation sa = new ScaleAnimation(0.5f, 3.5f, 0.5f, 3.5f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 1f);
        sa.setDuration(actionTime * 3);
        sa.setRepeatCount(-1);
        AlphaAnimation aa = new AlphaAnimation(1.0f, 0.5f);
        aa.setDuration(actionTime);
        aa.setRepeatCount(-1);
        as.addAnimation(sa);
        as.addAnimation(aa);
        return as;
    }

    /**
     * Ring 1 starts now, and the handler starts ring 2 at 400 ms and ring 3 at 800 ms.
     */
    private void showWaveAnimation() {
        mWave1.setVisibility(View.VISIBLE);
        mWave1.startAnimation(mAnimationSet1);
        mHandler.sendEmptyMessageDelayed(MSG_WAVE2_ANIMATION, actionTime);
        mHandler.sendEmptyMessageDelayed(MSG_WAVE3_ANIMATION, actionTime * 2);
    }

    /**
     * Resetting isRunWaveAnima lets onVolumeChanged start the rings again in the next session.
     */
    private void clearWaveAnimation() {
        isRunWaveAnima = false;
        mHandler.removeMessages(MSG_WAVE2_ANIMATION);
        mHandler.removeMessages(MSG_WAVE3_ANIMATION);
        mWave1.clearAnimation();
        mWave2.clearAnimation();
        mWave3.clearAnimation();
        mWave1.setVisibility(View.GONE);
        mWave2.setVisibility(View.GONE);
        mWave3.setVisibility(View.GONE);
    }

    /**
     * 初始化讯飞语音识别。
     */
    private void initIflyVoice() {
        // 初始化监听。
        speechRecognizer = SpeechRecognizer.createRecognizer(mContext, initSpeechRecognizerListener);
        // The parameters are applied once, when the dialog is created, before any startListening.
        // The JSON result type set there matches what getSpeechResult parses.
        setSpeechRecognizerParam();
    }

    /**
     * 开始语音识别
     */
    private void startVoiceToWord() {
        // A nonzero return means listening did not start, and then the length counter is not
        // started.
        int ret = speechRecognizer.startListening(speechRecognizerListener);
        if (ret != 0) {
            LogUtil.d(TAG, "startVoiceToWord 听写失败,错误码：" + ret);
            stopVoiceLengthTimer();
        } else {
            LogUtil.d(TAG, "startVoiceToWord 开始讲话");
            startVoiceLengthTimer();
        }
    }

    /**
     * 停止语音识别
     */
    private void stopVoiceToWord() {
        // 停止录音
        speechRecognizer.stopListening();
    }

    /**
     * Unlike stopListening, cancel drops the session so no further results are delivered for it.
     */
    private void cancelVoiceToWord() {
        // 取消识别回调
        speechRecognizer.cancel();
    }

    /**
     * 设置参数 初始化
     */
    private void setSpeechRecognizerParam() {
        // 清空参数
        speechRecognizer.setParameter("params", null);
        // 设置听写引擎
        speechRecognizer.setParameter("domain", "iat");
        // 设置口音
        speechRecognizer.setParameter("accent", "mandarin");
        // 设置引擎类型
        speechRecognizer.setParameter("engine_type", engineType);

        // 设置返回结果格式
        speechRecognizer.setParameter("result_type", "json");
        // 设置语言
        speechRecognizer.setParameter("language", "zh_cn");
        // 设置语音前端点:静音超时时间，即用户多长时间不说话则当做超时处理
        speechRecognizer.setParameter("vad_bos", "5000");
        // 设置语音后端点:后端点静音检测时间，即用户停止说话多长时间内即认为不再输入，自动停止录音，单位为ms。
        speechRecognizer.setParameter("vad_eos", "700");
        // 设置标点符号,设置为"0"返回结果无标点,设置为"1"返回结果有标点
        speechRecognizer.setParameter("asr_ptt", "1");
        // 设置音频保存格式
        speechRecognizer.setParameter("audio_format", "wav");
        // 设置音频保存路径
        speechRecognizer.setParameter("asr_audio_path", Environment.getExternalStorageDirectory() + "/Melsavia/voice/iat.wav");

        // 关闭听写结果动态修正
        speechRecognizer.setParameter("asr_dwa", "0");
    }

    /**
     * 语音转文字结果。
     */
    private void getSpeechResult(RecognizerResult results) {
        // Reads the first candidate word of each entry: for
        // {"ws":[{"cw":[{"w":"你好"}]},{"cw":[{"w":"。"}]}]} it appends "你好。". If parsing fails, the
        // stack trace is printed and anything appended before the failure stays in the buffer.
        String json = results.getResultString();
        // This aliases the field, so text piles up across callbacks until startDlgVoiceToWord
        // clears it.
        StringBuffer ret = voiceResultBuffer;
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
            e.printStackTrace();
        }
        // Segments that are not the last only add to the buffer; the session finishes on the last
        // one.
        if (!isSoundOk)
            return;
        voiceResultText = ret.toString();

        LogUtil.d(TAG, "getSpeechResult:" + voiceResultText);
        //发送语音识别结果
        if (voiceResultText.equals("")) {
            LogUtil.d(TAG, "voiceResultText为空");
            ArrayList<String> resultText = new ArrayList<String>();
            ArrayList<Integer> resultType = new ArrayList<Integer>();
            resultType.add(5);
            resultText.add("您好像没有说话哦!");
            speedError = true;
            stopVoiceLengthTimer();
            hideProgressBar();//隐藏进度条
            stopDlgVoiceToWord();
            stopVoiceLengthTimer();//录音结束
            stopUnderstand();//停止倒计时
            sendOnVoiceWaveResult(new RiorEngineEvents("", resultText, resultType));
            destroy();
        } else {
            stopVoiceLengthTimer();//录音结束
            if (!isUnderstanding)
                startUnderstandTimer();
            // isEvent is set before onReply, so a reply posted during that call is still accepted.
            isEvent = true;
            mOnVoiceToWord.onReply(new VoiceToWordEvents(voiceResultText));
        }
    }

    /**
     * 语音时长计时器
     */
    private volatile boolean isRecording = false;
    /**
     * Counts in steps of 0.1 per 100 ms sleep, so 1.0 stands for about one second of recording.
     */
    private float recordTime = 0.0f;
    private Runnable getVoiceLevelRunnable = new Runnable() {
        public void run() {
            // The loop ends on the first tick after stopVoiceLengthTimer clears isRecording.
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

    /**
     * Each call starts a new thread and resets the count to zero.
     */
    private void startVoiceLengthTimer() {
        isRecording = true;
        recordTime = 0.0f;
        new Thread(getVoiceLevelRunnable).start();
    }

    private void stopVoiceLengthTimer() {
        isRecording = false;
    }

    /**
     * Strictly more than 1 is needed, so a count that has reached only 1.0 still counts as too
     * short.
     */
    private boolean isVoiceEffective() {
        if (recordTime > 1)
            return true;
        else
            return false;
    }

    /**
     * 语音语义识别超时
     */
    private volatile boolean isUnderstanding = false;
    private float understandTime = 0.0f;
    /**
     * At 0.1 per tick, the timeout fires after about 150 ticks, or 15 seconds.
     */
    private float maxUnderstandTime = 15.0f;

    private Runnable getUnderstandRunnable = new Runnable() {
        public void run() {
            while (isUnderstanding) {
                try {
                    Thread.sleep(100);
                    understandTime += 0.1f;
                    if (understandTime > maxUnderstandTime) {
                        // Clearing the flag first ends the loop after this tick, so only one
                        // timeout message is sent.
                        stopUnderstand();//停止计时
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
     * Resets the count each time it starts; callers check isUnderstanding first so only one thread
     * runs.
     */
    private void startUnderstandTimer() {
        isUnderstanding = true;
        understandTime = 0.0f;
        new Thread(getUnderstandRunnable).start();
    }

    private void stopUnderstand() {
        isUnderstanding = false;
    }

    /**
     * Runs on the looper of the thread that built the dialog. It cancels recognition and dismisses
     * without calling the result listener, leaving speedError set for the caller.
     */
    private Handler handlerUnderstandTimeOut = new Handler() {
        public void handleMessage(Message msg) {
            cancelVoiceToWord();
            Toast.makeText(mContext, "语音识别超时！", Toast.LENGTH_LONG).show();
            speedError = true;
            stopUnderstand();//停止倒计时
            hideProgressBar();//隐藏进度条
            stopDlgVoiceToWord();
            destroy();
        }
    };

    public void setOnVoiceWaveResult(OnVoiceWaveResult onVoiceWaveResult) {
        mOnVoiceWaveResult = onVoiceWaveResult;
    }

    /**
     * Stopping the counter first keeps the timeout from firing after a result has been delivered;
     * with no listener set, nothing is sent.
     */
    private void sendOnVoiceWaveResult(RiorEngineEvents riorEngineEvents) {
        stopUnderstand();
        if (mOnVoiceWaveResult != null) {
            mOnVoiceWaveResult.onResult(riorEngineEvents);
        }
    }
}
