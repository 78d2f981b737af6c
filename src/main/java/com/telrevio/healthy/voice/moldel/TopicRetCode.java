package com.telrevio.healthy.voice.moldel;

import com.telrevio.healthy.network.respPojo.returnmessage.RetCode;

/**
 * An answer of the API (network.apiServer.API), so far with its retCode only: the network layer needs no more.
 */
public class TopicRetCode extends RetCode {
}
