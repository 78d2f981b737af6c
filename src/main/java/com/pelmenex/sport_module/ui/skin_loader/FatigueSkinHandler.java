package com.pelmenex.sport_module.ui.skin_loader;

/**
 * The skin of the stress pages, loaded when a stress page opens. The app ships one skin (the
 * colours in the layouts and in StressActivity), so there is nothing to swap in.
 */
public class FatigueSkinHandler {
    private static FatigueSkinHandler instance;

    public static synchronized FatigueSkinHandler getInstance() {
        if (instance == null) {
            instance = new FatigueSkinHandler();
        }
        return instance;
    }

    public void init() {
    }
}
