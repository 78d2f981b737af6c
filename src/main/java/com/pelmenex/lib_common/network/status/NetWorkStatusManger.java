/*
 * Keeps one process-wide flag for network availability. addListener seeds it from the active
 * network and registers a default-network callback that sets it on onAvailable and clears it on
 * onLost, and isAvailable reads it. Before the first addListener call the flag stays false.
 */
package com.pelmenex.lib_common.network.status;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;

import com.pelmenex.lib_common.network.utils.BaseUtils;

/**
 * Follows whether the phone has a network (default-network callback), from addListener() on.
 */
public class NetWorkStatusManger {
    public static final NetWorkStatusManger INSTANCE = new NetWorkStatusManger();

    /**
     * Volatile because the system callback writes it on its own thread while callers read it from
     * others.
     */
    private volatile boolean available;
    private boolean listening;

    private NetWorkStatusManger() {
    }

    /** Starts following the network (BaseUtils.init must have run). */
    public synchronized void addListener() {
        if (listening) {
            return;
        }
        ConnectivityManager manager = (ConnectivityManager) BaseUtils.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        available = manager.getActiveNetwork() != null;
        manager.registerDefaultNetworkCallback(new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(Network network) {
                available = true;
            }

            @Override
            public void onLost(Network network) {
                available = false;
            }
        });
        listening = true;
    }

    public boolean isAvailable() {
        return available;
    }
}
