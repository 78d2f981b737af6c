/*
 * A mutable result of a food entry with a setter on every field, so the code that records the
 * entry builds it. Readers check retCode before they use the other fields.
 */
package com.telrevio.healthy.voice.moldel;

import com.telrevio.healthy.moldel.DateUtil;

/**
 * 语音饮食录入的结果：retCode 0 成功（date 为录入的日期，kcal 为当天已摄入的热量），1 失败（errorMsg）
 */
public class VoiceFoodInsertResponse {

    private int retCode;
    private String errorMsg;
    /**
     * A DateUtil from the app's model package rather than a string.
     */
    private DateUtil date;
    /**
     * Whole kilocalories, held in an int.
     */
    private int kcal;

    public int getRetCode() {
        return retCode;
    }

    public void setRetCode(int retCode) {
        this.retCode = retCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public DateUtil getDate() {
        return date;
    }

    public void setDate(DateUtil date) {
        this.date = date;
    }

    public int getKcal() {
        return kcal;
    }

    public void setKcal(int kcal) {
        this.kcal = kcal;
    }
}
