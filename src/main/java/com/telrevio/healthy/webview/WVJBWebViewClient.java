/*
 * Gives a WebView's pages a message channel to native code. The constructor registers a JavaScript
 * object named _WVJB. After each page load, the injected script defines
 * window.WebViewJavascriptBridge, whose send stores the page's callback under a generated id and
 * passes the data and id to _WVJB.send. That call is posted to the WebView's thread and handed to
 * the handler. The handler's response goes back by evaluating _respond with the id, which runs the
 * stored callback once and deletes it.
 */
package com.telrevio.healthy.webview;

import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.telrevio.healthy.util.LogUtil;

import org.json.JSONObject;

/**
 * The web pages' bridge: once a page has loaded it gets window.WebViewJavascriptBridge.send(data, callback); the
 * handler receives each data and answers through WVJBResponseCallback, which calls the page's callback.
 */
public class WVJBWebViewClient extends WebViewClient {

	/**
	 * The script returns at once if the bridge already exists, and fires
	 * WebViewJavascriptBridgeReady once it is defined. A send without a callback passes the id ''.
	 */
	private static final String BRIDGE_JS = "(function(){if(window.WebViewJavascriptBridge)return;var cbs={},uid=1;"
			+ "window.WebViewJavascriptBridge={send:function(d,cb){var id='';if(cb){id='cb_'+(uid++);cbs[id]=cb;}"
			+ "_WVJB.send(typeof d=='string'?d:JSON.stringify(d),id);},"
			+ "_respond:function(id,d){var c=cbs[id];if(c){delete cbs[id];c(d);}}};"
			+ "var e=document.createEvent('Events');e.initEvent('WebViewJavascriptBridgeReady');document.dispatchEvent(e);})();";

	public interface WVJBHandler {
		void request(Object data, WVJBResponseCallback callback);
	}

	public interface WVJBResponseCallback {
		void callback(Object data);
	}

	protected final WebView webView;
	private final WVJBHandler handler;
	private boolean logging;

	public WVJBWebViewClient(final WebView webView, WVJBHandler handler) {
		this.webView = webView;
		this.handler = handler;
		webView.getSettings().setJavaScriptEnabled(true);
		webView.addJavascriptInterface(new Object() {
			@JavascriptInterface
			public void send(final String data, final String callbackId) {
				// JavaScript interface methods are called on a background thread. Posting moves
				// the handler, and the evaluateJavascript it leads to, onto the WebView's thread.
				webView.post(new Runnable() {
					@Override
					public void run() {
						receive(data, callbackId);
					}
				});
			}
		}, "_WVJB");
	}

	public void enableLogging() {
		logging = true;
	}

	void receive(String data, final String callbackId) {
		if (logging) {
			LogUtil.d("WVJB", "RCVD " + data);
		}
		handler.request(data, new WVJBResponseCallback() {
			@Override
			public void callback(Object response) {
				if (logging) {
					LogUtil.d("WVJB", "SEND " + response);
				}
				// An empty or null id means the page gave no callback, so the response goes
				// nowhere.
				if (callbackId != null && !callbackId.isEmpty()) {
					// JSONObject.quote turns the response text into a quoted, escaped string
					// literal. Non-string responses are sent as their String.valueOf text.
					webView.evaluateJavascript("WebViewJavascriptBridge._respond('" + callbackId + "',"
							+ JSONObject.quote(String.valueOf(response)) + ");", null);
				}
			}
		});
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		// Each loaded page starts without the bridge, so it is injected after every load.
		view.evaluateJavascript(BRIDGE_JS, null);
		super.onPageFinished(view, url);
	}
}
