// Stand-in for the iFlytek speech SDK (not served; no speech engine or cloud here): a dictation result (JSON text).
package com.iflytek.cloud;

public class RecognizerResult {
    private final String resultString;

    public RecognizerResult(String resultString) {
        this.resultString = resultString;
    }

    public String getResultString() {
        return resultString;
    }
}
