/*
 * Speaks text aloud through the iFlytek cloud speech synthesizer, which is created once per
 * instance with the voice last saved by CheckRobotVoiceLib. Each startWord call reapplies every
 * synthesis parameter before speaking, so a voice chosen through setSound also holds for later
 * calls. When playback finishes without an error, the optional WordSoundBack is notified.
 * stopWordToVoice halts speech, and destory also releases the synthesizer.
 */
package com.telrevio.healthy.voice;

import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;

import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechSynthesizer;
import com.iflytek.cloud.SynthesizerListener;
import com.telrevio.healthy.util.LogUtil;
import com.telrevio.healthy.voice.file.CheckRobotVoiceLib;

public class WordToVoice {

    private SpeechSynthesizer speechSynthesizer;
    private static  String TAG = WordToVoice.class.getSimpleName();
    private Context mContext;
    private String voicer;
    public WordSoundBack mSoundBack;


    /**
     * Callback that runs only after a playback completes with no SpeechError; completions with an
     * error just log.
     */
    public interface WordSoundBack{
        void setSoundLinster();
    }


    public WordToVoice(Context context){
        mContext = context;
        voicer = CheckRobotVoiceLib.getIFlySound(mContext);//可固定的语音，存储到配置文件中
        // The synthesizer reports its readiness asynchronously through initListener, which only
        // logs the result code.
        speechSynthesizer = SpeechSynthesizer.createSynthesizer(context,initListener);

    }



    private InitListener initListener = new InitListener(){
        @Override
        public void onInit(int code) {
            Log.d(TAG, "InitListener init() code = " + code);

            if(code != 0){
                Log.d(TAG, "初始化失败,错误码："+code);
            }
        }

    };

    /**
     * Chooses the branch setParam takes: with "cloud" the stored voicer is sent as voice_name,
     * otherwise the local engine gets an empty voice name.
     */
    private String engineType = "cloud";
    /**
     * Latest buffering and playing percentages from mTtsListener, overwritten on each progress
     * callback.
     */
    private int mPercentForBuffering = 0;
    private int mPercentForPlaying = 0;
    private SynthesizerListener mTtsListener = new SynthesizerListener(){
        @Override
        public void onSpeakBegin() {
            Log.d(TAG, "开始播放");
        }
        @Override
        public void onSpeakPaused() {
            Log.d(TAG, "暂停播放");
        }
        @Override
        public void onSpeakResumed() {
            Log.d(TAG, "继续播放");
        }
        @Override
        public void onBufferProgress(int percent, int beginPos, int endPos,
                                     String info) {
            // 合成进度
            mPercentForBuffering = percent;
        }

        @Override
        public void onSpeakProgress(int percent, int beginPos, int endPos) {
            // 播放进度
            mPercentForPlaying = percent;

        }

        @Override
        public void onCompleted(SpeechError error) {
            // The listener is skipped on error, so actions chained after speech run only when
            // synthesis and playback succeeded.
            if (error == null) {
                if (mSoundBack != null){
                    mSoundBack.setSoundLinster();
                }
                Log.d(TAG, "播放完成");
            } else if (error != null) {
                Log.d(TAG, error.getPlainDescription(true));
            }
        }

        @Override
        public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {
        }
    };

    public void startWord(String word){
        setParam();
        LogUtil.d("RiorEngine","setParam()");
        // startSpeaking returns an immediate error code; failures during playback arrive later in
        // onCompleted instead.
        int code = speechSynthesizer.startSpeaking(word, mTtsListener);
        LogUtil.d("RiorEngine","code is: " + code);
        if (code != 0) {
            // 21001：语记组件未安装
            if(code == 21001){
                Log.d(TAG, "没有安装语记");
            }else {
                Log.d(TAG, "语音合成失败,错误码: " + code);
            }
        }


    }

    /**
     * Clearing "params" first drops earlier settings, so each request starts from the same fixed
     * set: speed, pitch and volume of 50, and WAV output written to rior/voice/tts.wav under
     * external storage.
     */
    private void setParam(){
        //合成参数设置
        speechSynthesizer.setParameter("params", null);

        //设置合成
        if(engineType.equals("cloud")){
            //设置使用云端引擎
            speechSynthesizer.setParameter("engine_type", "cloud");
            //设置发音人
            speechSynthesizer.setParameter("voice_name",voicer);
        }else {
            //设置使用本地引擎
            speechSynthesizer.setParameter("engine_type", "local");
            //设置发音人
            speechSynthesizer.setParameter("voice_name","");
        }
        //设置合成语速
        speechSynthesizer.setParameter("speed", "50");
        //设置合成音调
        speechSynthesizer.setParameter("pitch", "50");
        //设置合成音量
        speechSynthesizer.setParameter("volume", "50");

        //设置播放器音频流类型
        speechSynthesizer.setParameter("stream_type", "3");
        //设置播放合成音频打断音乐播放
        speechSynthesizer.setParameter("request_audio_focus", "true");

        //设置音频保存路径，保存音频格式支持pcm、wav，设置路径为sd卡请注意WRITE_EXTERNAL_STORAGE权限
        speechSynthesizer.setParameter("audio_format","wav");
        speechSynthesizer.setParameter("tts_audio_path", Environment.getExternalStorageDirectory() + "/rior/voice/tts.wav");
    }

    public void stopWordToVoice(){
        speechSynthesizer.stopSpeaking();
        LogUtil.d("RiorEngine","speechSynthesizer.stopSpeaking()");
    }

    /**
     * Any speech in progress is stopped before the synthesizer is destroyed.
     */
    public void destory(){
        speechSynthesizer.stopSpeaking();
        // 退出时释放连接
        speechSynthesizer.destroy();
    }
    private String []soundIFly = {"xiaoyan","vixy","xiaoqi","xiaoyu","vixf","xiaomei","xiaorong","xiaoqian","vixying","xiaokun","xiaoqiang","vils","nannan","xiaoxin","xiaolin"};

    /**
     * soundNo is offset by 61 into soundIFly, so 61 selects "xiaoyan" and 75 selects "xiaolin";
     * any number outside 61 to 75 throws ArrayIndexOutOfBoundsException before anything is
     * changed.
     */
    public void setSound(int soundNo){
        // 发音人编号从61开始
        voicer = soundIFly[soundNo-61];
        // Both the live parameter and the voicer field are updated because setParam rewrites
        // voice_name from voicer on every startWord; saving the voice lets a new instance start
        // with it.
        speechSynthesizer.setParameter("voice_name",voicer);
        CheckRobotVoiceLib.setIFlySound(mContext,voicer);
    }

    public void setSoundBack(WordSoundBack soundBack){
        this.mSoundBack = soundBack;
    }

}
