/*
 * Holds a scheme string with two int figures, consume and absorb, through plain getters and
 * setters. No value is checked or derived here.
 */
package com.telrevio.healthy.homepage_4.entity;

public class TXData {

    private String scheme;
    private int consume;
    private int absorb;

    public String getScheme() {
        return scheme;
    }

    public void setScheme(String scheme) {
        this.scheme = scheme;
    }

    public int getConsume() {
        return consume;
    }

    public void setConsume(int consume) {
        this.consume = consume;
    }

    public int getAbsorb() {
        return absorb;
    }

    public void setAbsorb(int absorb) {
        this.absorb = absorb;
    }
}
