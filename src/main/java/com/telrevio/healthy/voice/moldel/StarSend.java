/*
 * A mutable request body for a horoscope subscription: an int subscribe value and the chosen
 * horoscopes as integers, filled through setters before sending.
 */
package com.telrevio.healthy.voice.moldel;

import java.util.List;

/**
 * 星座订阅的提交数据（setSubscribe 接口的 detail）
 */
public class StarSend {
    private int subscribe;
    private List<Integer> horoscopelist;

    public int getSubscribe() {
        return subscribe;
    }

    public void setSubscribe(int subscribe) {
        this.subscribe = subscribe;
    }

    public List<Integer> getHoroscopelist() {
        return horoscopelist;
    }

    public void setHoroscopelist(List<Integer> horoscopelist) {
        // The list is stored as given, so later changes to it also change this body.
        this.horoscopelist = horoscopelist;
    }

}
