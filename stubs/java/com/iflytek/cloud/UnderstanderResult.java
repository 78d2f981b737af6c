// Stand-in for the iFlytek speech SDK (not served; no speech engine or cloud here): a text-understanding result (JSON text).
package com.iflytek.cloud;

public class UnderstanderResult {
    private final String resultString;

    public UnderstanderResult(String resultString) {
        this.resultString = resultString;
    }

    public String getResultString() {
        return resultString;
    }
}
