package com.telrevio.healthy.voice.moldel;

/**
 * A request body of the API (network.apiServer.API), so far with no fields: the network layer needs no more.
 */
public class PushSend {
}
