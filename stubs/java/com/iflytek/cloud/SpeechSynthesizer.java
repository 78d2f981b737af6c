// Stand-in for the iFlytek speech SDK (not served; no speech engine or cloud here): text to speech. Nothing is heard; each text is
// reported begun and completed through its listener, so the callers go on as after speaking.
package com.iflytek.cloud;

import android.content.Context;
import android.util.Log;

public class SpeechSynthesizer extends SpeechEngine {
    private SpeechSynthesizer(InitListener initListener) {
        super(initListener);
    }

    public static SpeechSynthesizer createSynthesizer(Context context, InitListener listener) {
        return new SpeechSynthesizer(listener);
    }

    public int startSpeaking(final String text, final SynthesizerListener listener) {
        handler.removeCallbacksAndMessages(null);
        Log.d("SpeechSynthesizer", "not spoken (no engine): " + text);
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onSpeakBegin();
                listener.onCompleted(null);
            }
        });
        return 0;
    }

    public void stopSpeaking() {
        handler.removeCallbacksAndMessages(null);
    }
}
