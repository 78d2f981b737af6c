// Stand-in for the iFlytek speech SDK (not served; no speech engine or cloud here): text understanding. Each request ends with an error
// through its listener, since the speech cloud cannot be reached.
package com.iflytek.cloud;

import android.content.Context;

public class TextUnderstander extends SpeechEngine {
    private TextUnderstanderListener pending;

    private TextUnderstander(InitListener initListener) {
        super(initListener);
    }

    public static TextUnderstander createTextUnderstander(Context context, InitListener listener) {
        return new TextUnderstander(listener);
    }

    public int understandText(String text, final TextUnderstanderListener listener) {
        pending = listener;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (pending == listener) {
                    pending = null;
                }
                listener.onError(unreachable());
            }
        });
        return 0;
    }

    public boolean isUnderstanding() {
        return pending != null;
    }

    public void cancel() {
        pending = null;
        handler.removeCallbacksAndMessages(null);
    }
}
