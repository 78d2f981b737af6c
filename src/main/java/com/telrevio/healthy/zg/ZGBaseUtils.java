package com.telrevio.healthy.zg;

import com.melsavia.blemidautumn.bluetooth.SuperBleSDK;
import com.telrevio.healthy.common.MelsaviaApplication;

/**
 * Helpers for ZG bands (SDK type SuperBleSDK.ZG of the bound band).
 */
public class ZGBaseUtils {

    /** Whether the bound band is driven by the ZG SDK. */
    public static boolean isZG() {
        return SuperBleSDK.isZG(MelsaviaApplication.getContext());
    }
}
