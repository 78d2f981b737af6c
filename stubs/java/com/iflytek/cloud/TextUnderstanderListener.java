// Stand-in for the iFlytek speech SDK (not served; no speech engine or cloud here): told the outcome of a text-understanding request.
package com.iflytek.cloud;

public interface TextUnderstanderListener {
    void onResult(UnderstanderResult result);

    void onError(SpeechError error);
}
