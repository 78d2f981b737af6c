// Stand-in for the iFlytek speech SDK (not served; no speech engine or cloud here): dictation. A session starts, then ends with an error
// through its listener, since the speech cloud cannot be reached; it never yields a result.
package com.iflytek.cloud;

import android.content.Context;

public class SpeechRecognizer extends SpeechEngine {
    private RecognizerListener listener;

    private SpeechRecognizer(InitListener initListener) {
        super(initListener);
    }

    public static SpeechRecognizer createRecognizer(Context context, InitListener listener) {
        return new SpeechRecognizer(listener);
    }

    public int startListening(RecognizerListener recognizerListener) {
        handler.removeCallbacksAndMessages(null);
        listener = recognizerListener;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    RecognizerListener l = listener;
                    listener = null;
                    l.onError(unreachable());
                }
            }
        });
        return 0;
    }

    public void stopListening() {
    }

    public void cancel() {
        listener = null;
        handler.removeCallbacksAndMessages(null);
    }
}
