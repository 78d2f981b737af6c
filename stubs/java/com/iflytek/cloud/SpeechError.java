// Stand-in for the iFlytek speech SDK (not served; no speech engine or cloud here): an error that a speech request ends with.
package com.iflytek.cloud;

public class SpeechError extends Exception {
    /** The speech cloud cannot be reached (the callers show it as "no network"). */
    public static final int SERVICE_UNREACHABLE = 20001;

    private final int errorCode;

    public SpeechError(int errorCode, String description) {
        super(description);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getPlainDescription(boolean withCode) {
        return withCode ? getMessage() + " (" + errorCode + ")" : getMessage();
    }
}
