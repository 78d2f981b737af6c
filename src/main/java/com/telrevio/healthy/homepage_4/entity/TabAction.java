package com.telrevio.healthy.homepage_4.entity;

/**
 * A title-bar button press sent to the health-plan web page over the JS bridge, e.g. {"scheme":"left"}.
 */
public class TabAction {
    private String scheme;

    public String getScheme() {
        return scheme;
    }

    public void setScheme(String scheme) {
        this.scheme = scheme;
    }
}
