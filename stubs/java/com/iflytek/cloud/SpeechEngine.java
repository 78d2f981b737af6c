// Stand-in for the iFlytek speech SDK (not served; no speech engine or cloud here): what the engine objects share: parameters, and
// callbacks posted to the main thread as the SDK delivers them.
package com.iflytek.cloud;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

abstract class SpeechEngine {
    final Map<String, String> params = new HashMap<>();
    final Handler handler = new Handler(Looper.getMainLooper());

    SpeechEngine(final InitListener listener) {
        if (listener != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onInit(0);
                }
            });
        }
    }

    static SpeechError unreachable() {
        return new SpeechError(SpeechError.SERVICE_UNREACHABLE, "iFlytek speech service not reachable");
    }

    /** "params" with a null value clears all parameters, as the callers use it. */
    public boolean setParameter(String key, String value) {
        if ("params".equals(key) && value == null) {
            params.clear();
        } else {
            params.put(key, value);
        }
        return true;
    }

    public void destroy() {
        handler.removeCallbacksAndMessages(null);
    }
}
