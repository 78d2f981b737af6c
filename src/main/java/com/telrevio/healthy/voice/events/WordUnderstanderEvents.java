/*
 * Event pairing a message string with an int code; the constants give the code values, which are
 * all distinct but not in sequence.
 */
package com.telrevio.healthy.voice.events;

public class WordUnderstanderEvents {

    //文字不理解类型
    public static final int WORDUNDERSTANDER_FAIL = 0;
    public static final int WORDUNDERSTANDER_TEXT = 14;

    public static final int WORDUNDERSTANDER_WEATHER = 10;             //选择展示的天气
    //时钟模块
    public static final int WORDUNDERSTANDER_CLOCK = 11;               //展示闹钟时间
    public static final int WORDUNDERSTANDER_CLOCKOUT = 13;            //调取第三方的闹钟
    public static final int WORDUNDERSTANDER_REMIND = 15;              //提醒模块
    public static final int WORDUNDERSTANDER_REMINDTIME = 12;          //展示提醒时间


    public static final int WORDUNDERSTANDER_NEWWEATHER = 99;         //最新天气

    private String msg;
    /**
     * An int code rather than a boolean; the class does not check it against the constants above.
     */
    private int isUnderstand;

    public WordUnderstanderEvents(String msg, int isUnderstand) {
        this.msg = msg;
        this.isUnderstand = isUnderstand;
    }

    public String getMsg() {
        return msg;
    }

    public int getIsUnderstand() {
        return isUnderstand;
    }

}
