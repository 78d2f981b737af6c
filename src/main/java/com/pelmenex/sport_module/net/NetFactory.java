package com.pelmenex.sport_module.net;

/**
 * The sport module's network entry. CheckStatus is set at start-up: 0 in the healthy build, 1
 * otherwise.
 */
public class NetFactory {
    public static int CheckStatus = 0;
    private static NetFactory instance;

    public static synchronized NetFactory getInstance() {
        if (instance == null) {
            instance = new NetFactory();
        }
        return instance;
    }
}
