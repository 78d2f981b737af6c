/*
 * Hosts a BridgeWebView that shows local asset pages, choosing the first page from the "type"
 * intent extra. Messages the page sends on the "JS_native" handler go to PlanPresenter.handleData,
 * which calls back into this activity to load pages, step back, finish or restyle the title bar.
 * Native-to-page messages go out on "Native_js", and the page's replies are dispatched through the
 * same presenter. A back press asks the page first and falls back to native navigation after three
 * seconds, and a DestoryBus event finishes every registered instance.
 */
package com.telrevio.healthy.homepage_4.healthy_plan_js;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.github.lzyzsd.jsbridge.DefaultHandler;
import com.google.gson.Gson;
import com.telrevio.healthy.R;
import com.telrevio.healthy.activity.common.BaseActivity;
import com.telrevio.healthy.club.utils.WeakHandler;
import com.telrevio.healthy.gps_4.eventbus.DestoryBus;
import com.telrevio.healthy.homepage_4.entity.GOTOBean;
import com.telrevio.healthy.homepage_4.entity.JSTabMenu;
import com.telrevio.healthy.homepage_4.entity.TabAction;
import com.socks.library.KLog;

import de.greenrobot.event.EventBus;

import org.json.JSONException;
import org.json.JSONObject;

import java.net.URI;
import java.net.URISyntaxException;

/**
 * 健康方案详情
 */
public class HealthyPlanActivity extends BaseActivity implements ContractPlan.View {
    private static final String INITAL_WEB_URL = "http://www.baidu.com";
    /**
     * Prefix for the app's asset files; every page this activity loads is built on it.
     */
    private static final String Pre = "file:///android_asset/";

    private FrameLayout fl_main;
    private BridgeWebView webView;
    private ContractPlan.Presenter mPresenter;
    public static final String PLAN_DETAIL = "plan_detail";
    public static final String MOVE = "move";
    public static final String EAT_FOOD = "eat_food";
    public static final String SOUND_IN = "sound_in";
    /**
     * Intent extra key whose value picks the first page and decides whether leaving the screen
     * sets a result.
     */
    public static String TYPE = "type";
    public static final String TYPE_VALUE = "type_value";
    /**
     * Kept from the intent so goBackFinish and goBackPre can compare it with PLAN_DETAIL and
     * SOUND_IN later.
     */
    String type;
    /**
     * Set only through saveOk and returned as the "isOk" result when a SOUND_IN screen finishes.
     */
    private boolean isSaveOk;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_healthy_plan);
        initView();
        setTitleText(R.string.home_healthy_plan);
        setLeftBackTo();
        // Registration lets onEventMainThread receive DestoryBus events posted by any instance.
        EventBus.getDefault().register(this);


        // initView must already have run, because addView needs fl_main; the WebView is built with
        // the application context, not the activity.
        webView = new BridgeWebView(getApplicationContext());
        // setPresenter does nothing, so this field is the only reference to the presenter.
        mPresenter = new PlanPresenter(this);
        fl_main.addView(webView);


        // JavaScript must be enabled for the bridge handlers to run.
        webView.getSettings().setJavaScriptEnabled(true);//设置js可用
        //启用DOM存储
        webView.getSettings().setDomStorageEnabled(true);
        // 启用地理定位
        webView.getSettings().setGeolocationEnabled(true);
        //设置访问
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setDatabaseEnabled(true);
        webView.getSettings().setUseWideViewPort(true);//设置html页面中内置窗口视图
        webView.getSettings().setLoadWithOverviewMode(true);//设置html页面概述模式


        // The value is stored in the presenter and handed back to the page when it asks with
        // loadData or getSolution.
        type = getIntent().getStringExtra(TYPE);
        String value = getIntent().getStringExtra(TYPE_VALUE);

        long time1 = System.currentTimeMillis();
        // MOVE loads linyi/item_normal.html and PLAN_DETAIL loads linyi/index.html. EAT_FOOD loads
        // item_cook.html without setting a value, so loadData then replies with null. Any other
        // type, including null, loads index.html.
        if (MOVE.equals(type)) {
            mPresenter.setValueData(value);
            webView.loadUrl(Pre + "linyi" + "/item_normal.html");
        } else if (PLAN_DETAIL.equals(type)) {
            mPresenter.setValueData(value);
            webView.loadUrl(Pre + "linyi" + "/index.html");
        } else if (EAT_FOOD.equals(type)) {
            webView.loadUrl(Pre + "linyi" + "/item_cook.html");
        } else {
            webView.loadUrl(Pre + "linyi" + "/index.html");
            mPresenter.setValueData(value);
        }

        // The bridge client is what lets registered handlers and callHandler exchange messages
        // with the page.
        webView.setWebViewClient(new MyWebViewClient(webView));
        // DefaultHandler answers messages the page sends without naming a handler.
        webView.setDefaultHandler(new DefaultHandler());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                return super.onConsoleMessage(consoleMessage);
            }
        });

        // "JS_native" is the name the page calls; the callback goes along with the data so the
        // presenter can reply.
        webView.registerHandler("JS_native", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                KLog.e("JS_native, data from web = " + data);
                mPresenter.handleData(data, function);
            }
        });

        long time2 = System.currentTimeMillis();
        KLog.e("Healthy Plan Activity oncreate time " + (time2 - time1));
    }



    /**
     * Its overrides only defer to the bridge client. Being static, it holds no reference to the
     * activity.
     */
    static class MyWebViewClient extends BridgeWebViewClient {
        public MyWebViewClient(BridgeWebView webView) {
            super(webView);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return super.shouldOverrideUrlLoading(view, url);
        }
    }

    /**
     * Sends json to the page's "Native_js" handler. The reply is dispatched with no callback, and
     * the catch keeps a failing dispatch from escaping into the bridge.
     */
    public void native_JS(String json) {
        KLog.e(json);
        webView.callHandler("Native_js", json, new CallBackFunction() {
            @Override
            public void onCallBack(String data) {
                KLog.e("Native_js " + data);
                try {
                    mPresenter.handleData(data, null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void setPresenter(ContractPlan.Presenter presenter) {
    }

    private void initView() {
        fl_main = (FrameLayout) findViewById(R.id.fl_main);
    }


    @Override
    public Context getContext() {
        // Returns the activity itself rather than the application context the WebView was built
        // with.
        return HealthyPlanActivity.this;
    }

    @Override
    public void loadURL(GOTOBean gotoBean) {
        GOTOBean.ParamBean param = gotoBean.getParam();

        String url = param.getPath() + ".html";
        String s = url.toLowerCase();
        if (!isAssetPath(s)) {
            KLog.e("loadURL ignored path " + s);
            return;
        }
        webView.loadUrl(Pre + s);
    }

    /**
     * Percent-decodes the path, turns backslashes into slashes, resolves "." and ".." segments,
     * and accepts the result only if it still lies under /android_asset/. For example,
     * "%2e%2e/a.html" decodes to "../a.html" and is rejected; a malformed URI also returns false.
     */
    private static boolean isAssetPath(String path) {
        try {
            String decoded = Uri.decode(path).replace('\\', '/');
            String normalized = new URI("file", null, "/android_asset/" + decoded, null).normalize().getPath();
            return normalized != null && normalized.startsWith("/android_asset/");
        } catch (URISyntaxException e) {
            return false;
        }
    }

    @Override
    public void goBackFinish() {
        KLog.e("添加完毕 退出WebView ");

        // Only a PLAN_DETAIL screen reports isOk=true to its caller, with result code 1.
        if (PLAN_DETAIL.equals(type)) {
            Intent intent = new Intent();
            intent.putExtra("isOk", true);
            setResult(1, intent);
        }

        // Every instance registered for DestoryBus finishes on this event, including other
        // HealthyPlanActivity screens stacked beneath this one.
        EventBus.getDefault().post(new DestoryBus());
        EventBus.getDefault().unregister(this);
        finish();
    }

    /**
     * The EventBus naming convention delivers this on the main thread, so finish runs there.
     */
    public void onEventMainThread(DestoryBus events) {
        finish();
    }

    @Override
    public void goPre() {
        goBackPre();
    }

    @Override
    public void changeTabStyle(JSTabMenu jsTabMenu) {
        KLog.e(jsTabMenu);

        setParams(jsTabMenu.getParam());
    }

    @Override
    public void saveOk(boolean isSave) {
        // Read later by goBackPre when a SOUND_IN screen leaves.
        isSaveOk = isSave;
    }

    private void setParams(JSTabMenu.ParamBean param) {
        settingMenu(param);
    }

    /**
     * Clears the old actions first, so a null menu just leaves a bare title bar. Search mode uses
     * flag 2 with a hint, an empty title and a click that opens SearchPlanActivity. Otherwise it
     * uses flag 1 and changes the title only when one is given.
     */
    private void settingMenu(JSTabMenu.ParamBean menu) {
        removeAllActions();

        if (menu != null) {
            if (menu.isSearch()) {
                titleBar.setFlag(2);
                titleBar.setEditTextHint(getString(R.string.healthy_js_search));
                titleBar.setTitle("");

                titleBar.getmSearchEditText().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(HealthyPlanActivity.this, SearchPlanActivity.class);
                        startActivity(intent);
                    }
                });

            } else {
                titleBar.setFlag(1);
                if (!TextUtils.isEmpty(menu.getTitle())) {
                    setTitleText(menu.getTitle());
                }
            }
            // The right action sends a TabAction with scheme "right" to the page, and the page's
            // reply goes through handleData without a callback.
            if (!TextUtils.isEmpty(menu.getRight())) {
                setRightText(menu.getRight(), new ActionOnclickListener() {
                    @Override
                    public void onclick() {
                        TabAction tabAction = new TabAction();
                        tabAction.setScheme("right");

                        String json = new Gson().toJson(tabAction);
                        KLog.e(json);
                        webView.callHandler("Native_js", json, new CallBackFunction() {
                            @Override
                            public void onCallBack(String data) {
                                try {
                                    mPresenter.handleData(data, null);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    }
                });
            }
        }
    }

    @Override
    public void onDestroy() {
        // The WebView is detached from fl_main before it is hidden, emptied and destroyed after
        // super.onDestroy.
        if (fl_main != null) {
            fl_main.removeAllViews();
        }
        super.onDestroy();

        if (webView != null) {
            webView.setVisibility(View.GONE);
            webView.removeAllViews();
            webView.destroy();
        }
        EventBus.getDefault().unregister(this);
    }


    /**
     * Steps back through the page history first; with no history it finishes, and a SOUND_IN
     * screen first sets result code 1 with isSaveOk.
     */
    void goBackPre() {

        KLog.e("goBackPre");
        if (webView.canGoBack()) {
            webView.goBack();
        } else {

            if (SOUND_IN.equals(type)) {
                Intent intent = new Intent();
                intent.putExtra("isOk", isSaveOk);
                setResult(1, intent);
            }

            finish();
        }

    }

    /**
     * Message 1 carries the flag array of one back press. If the page has not answered that press
     * with goback by the time it arrives, native back navigation runs instead.
     */
    WeakHandler weakHandler = new WeakHandler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {
                    // 页面未及时响应时直接返回
                    // Only the reply to the press that sent this message counts.
                    if (!((boolean[]) msg.obj)[0]) {
                        goBackPre();
                    }
                }
                break;
                default:
                    break;
            }
            return false;
        }
    });

    /**
     * For example, a press at 0 ms queues the timeout for 3000 ms. If the page replies
     * {"scheme":"goback"} at 500 ms, the flag turns true and goBackPre runs, and at 3000 ms the
     * handler does nothing. With no reply, goBackPre runs at 3000 ms.
     */
    @Override
    public void back() {

        // Each press has its own flag, set only by a goback reply to that press.
        final boolean[] responseOK = {false};
        weakHandler.sendMessageDelayed(weakHandler.obtainMessage(1, responseOK), 3000);
        TabAction tabAction = new TabAction();
        tabAction.setScheme("left");

        String json = new Gson().toJson(tabAction);
        KLog.e(json);
        webView.callHandler("Native_js", json, new CallBackFunction() {
            @Override
            public void onCallBack(String data) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    KLog.e(jsonObject);

                    // A reply without a "scheme" key throws and is caught here, which leaves the
                    // flag false so the timeout handles the back step.
                    String scheme = jsonObject.getString("scheme");
                    if (PlanPresenter.GOBACK.equals(scheme)) {
                        responseOK[0] = true;
                        goBackPre();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }
}
