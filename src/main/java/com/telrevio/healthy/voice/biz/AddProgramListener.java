/*
 * Callback contract for reporting whether adding a program succeeded, passing a price and dates on
 * success.
 */
package com.telrevio.healthy.voice.biz;

public interface AddProgramListener {
    void addProgramSuc(String price, String[] date);
    void addProgramFail();
}
