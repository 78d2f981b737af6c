// Stand-in for JsBridge (com.github.lzyzsd.jsbridge, not served): handles a message that the page sends to a registered name.
package com.github.lzyzsd.jsbridge;

public interface BridgeHandler {
    void handler(String data, CallBackFunction function);
}
