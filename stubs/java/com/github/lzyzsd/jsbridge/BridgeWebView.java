// Stand-in for JsBridge (com.github.lzyzsd.jsbridge, not served): a WebView with a two-way message bridge. The page
// gets window.WebViewJavascriptBridge (registerHandler, callHandler, send, init) once loaded; messages are JSON
// objects {handlerName, data, callbackId, responseId, responseData} carried by a JavaScript interface one way and
// evaluated script the other. Messages to the page wait until it has loaded.
package com.github.lzyzsd.jsbridge;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BridgeWebView extends WebView {
    /**
     * Unlike the JsBridge script, this one hands each message from Java to the page's handler at
     * once instead of queuing messages until the page calls init. A message for the default
     * handler that arrives before init is therefore dropped.
     */
    private static final String BRIDGE_JS = "(function(){if(window.WebViewJavascriptBridge)return;"
            + "var h={},cbs={},uid=1;"
            + "function send(m,cb){if(cb){var id='cb_'+(uid++)+'_'+Date.now();cbs[id]=cb;m.callbackId=id;}_jsbridge.send(JSON.stringify(m));}"
            + "window.WebViewJavascriptBridge={init:function(d){this._default=d;},registerHandler:function(n,f){h[n]=f;},"
            + "callHandler:function(n,d,cb){send({handlerName:n,data:d},cb);},send:function(d,cb){send({data:d},cb);},"
            + "_handleMessageFromNative:function(j){var m=JSON.parse(j);"
            + "if(m.responseId){var c=cbs[m.responseId];if(c){delete cbs[m.responseId];c(m.responseData);}return;}"
            + "var r=function(){};if(m.callbackId){var id=m.callbackId;r=function(d){send({responseId:id,responseData:d});};}"
            + "var f=m.handlerName?h[m.handlerName]:WebViewJavascriptBridge._default;if(f)f(m.data,r);}};"
            + "var e=document.createEvent('Events');e.initEvent('WebViewJavascriptBridgeReady');document.dispatchEvent(e);})();";

    private final Map<String, BridgeHandler> handlers = new HashMap<String, BridgeHandler>();
    private final Map<String, CallBackFunction> responseCallbacks = new HashMap<String, CallBackFunction>();
    private BridgeHandler defaultHandler = new DefaultHandler();
    private List<String> startupMessages = new ArrayList<String>();
    private long uniqueId;

    public BridgeWebView(Context context) {
        super(context);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new Object() {
            @JavascriptInterface
            public void send(final String json) {
                post(new Runnable() {
                    @Override
                    public void run() {
                        receive(json);
                    }
                });
            }
        }, "_jsbridge");
        setWebViewClient(new BridgeWebViewClient(this));
    }

    public void registerHandler(String handlerName, BridgeHandler handler) {
        if (handler != null) handlers.put(handlerName, handler);
    }

    public void setDefaultHandler(BridgeHandler handler) {
        defaultHandler = handler;
    }

    public void callHandler(String handlerName, String data, CallBackFunction callBack) {
        dispatch(handlerName, data, callBack);
    }

    public void send(String data) {
        dispatch(null, data, null);
    }

    public void send(String data, CallBackFunction callBack) {
        dispatch(null, data, callBack);
    }

    private void dispatch(String handlerName, String data, CallBackFunction callBack) {
        JSONObject m = new JSONObject();
        try {
            if (handlerName != null) m.put("handlerName", handlerName);
            if (data != null) m.put("data", data);
            if (callBack != null) {
                String id = "JAVA_CB_" + (++uniqueId) + "_" + System.currentTimeMillis();
                responseCallbacks.put(id, callBack);
                m.put("callbackId", id);
            }
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        deliver(m.toString());
    }

    private void deliver(String json) {
        if (startupMessages != null) {
            startupMessages.add(json);
        } else {
            // JsBridge itself loads a javascript: URL built from the escaped message; this stub
            // calls evaluateJavascript instead, which needs API level 19.
            evaluateJavascript("WebViewJavascriptBridge._handleMessageFromNative(" + JSONObject.quote(json) + ");", null);
        }
    }

    /** Called by BridgeWebViewClient: installs the bridge and hands over the waiting messages. */
    void pageLoaded() {
        evaluateJavascript(BRIDGE_JS, null);
        List<String> waiting = startupMessages;
        startupMessages = null;
        if (waiting != null) {
            for (String json : waiting) deliver(json);
        }
    }

    /** A message from the page: a reply to one of ours, or a call to a handler. */
    void receive(String json) {
        JSONObject m;
        try {
            m = new JSONObject(json);
        } catch (JSONException e) {
            return;
        }
        String responseId = m.optString("responseId", null);
        if (responseId != null) {
            CallBackFunction callBack = responseCallbacks.remove(responseId);
            if (callBack != null) callBack.onCallBack(m.optString("responseData", null));
            return;
        }
        final String callbackId = m.optString("callbackId", null);
        CallBackFunction reply = new CallBackFunction() {
            @Override
            public void onCallBack(String data) {
                if (callbackId == null) return;
                JSONObject r = new JSONObject();
                try {
                    r.put("responseId", callbackId);
                    r.put("responseData", data);
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
                deliver(r.toString());
            }
        };
        String name = m.optString("handlerName", null);
        BridgeHandler handler = name != null ? handlers.get(name) : defaultHandler;
        if (handler != null) handler.handler(m.optString("data", null), reply);
    }
}
