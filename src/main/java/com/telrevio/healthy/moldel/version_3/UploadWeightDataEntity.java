package com.telrevio.healthy.moldel.version_3;

public class UploadWeightDataEntity {
    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
