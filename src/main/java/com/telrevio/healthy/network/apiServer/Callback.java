package com.telrevio.healthy.network.apiServer;

/**
 * The callback type of the API's calls (a Retrofit callback under the network package's name).
 */
public interface Callback<T> extends retrofit2.Callback<T> {
}
