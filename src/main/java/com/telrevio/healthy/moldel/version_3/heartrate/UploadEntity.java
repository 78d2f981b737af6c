package com.telrevio.healthy.moldel.version_3.heartrate;

/**
 * Data of the app's screens and requests, as its callers read and write it.
 */
public class UploadEntity {
    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
