/*
 * Hosts a WebView test page and talks to its scripts through a WVJBWebViewClient bridge. onCreate
 * sets up the WebView, drives the progress bar from load progress and loads the page address
 * through ServerSetting.url. The bridge answers two commands: preload_param_setting replies with
 * an H5cmd carrying an H5Model (a page address, the user's ID and photo URL), and pagetitle sets
 * the screen title and isInFoundMain from the page's data. The back button reads isInFoundMain to
 * decide whether to close the screen or step back in the WebView history.
 */
package com.telrevio.healthy.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.pelmenex.lib_common.utils.ServerSetting;
import com.telrevio.healthy.R;
import com.telrevio.healthy.activity.common.BaseActivity;
import com.telrevio.healthy.moldel.UserConfig;
import com.telrevio.healthy.moldel.version_3.H5Model;
import com.telrevio.healthy.moldel.version_3.h5.H5cmd;
import com.telrevio.healthy.util.JsonUtil;
import com.telrevio.healthy.util.LogUtil;
import com.telrevio.healthy.webview.WVJBWebViewClient;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.net.URLDecoder;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class FindTestActivity extends BaseActivity {
    
    private final String TAG = "FindTestActivity";
    
    private ProgressBar mProgressBar;
    private WebView mWebView;
    private WVJBWebViewClient webViewClient;
    /**
     * True right after loading and then set by pagetitle messages; backTomenu uses it to choose
     * between finish and goBack.
     */
    private boolean isInFoundMain;
    
  private static final String URL_FIND_TEST = "http://203.0.113.1/app/page/find/find.html";
    private Context mContext;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_test);
        ViewUtils.inject(this);
        mContext = this;
        setTitleText("测评");
        mWebView = (WebView) findViewById(R.id.webViewFindTest);
        mProgressBar = (ProgressBar) findViewById(R.id.progressbarFindTest);
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setBuiltInZoomControls(false);//设置是否显示缩放按钮。
        webSettings.setJavaScriptEnabled(true);//设置是否支持Javascript。
        webSettings.setDomStorageEnabled(true);//设置是否开启DOM存储API权限。
        webSettings.setUseWideViewPort(true);//设置是否支持viewport。
        webSettings.setLoadWithOverviewMode(true);//设置缩放比例至填充屏幕。
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) {
                // Progress runs from 0 to 100 as the page loads.
                mProgressBar.setProgress(progress);
            }
            
        });
        webViewClient = new MyWebViewClient(mWebView);
        webViewClient.enableLogging();
        mWebView.setWebViewClient(webViewClient);
        mWebView.loadUrl(ServerSetting.url(URL_FIND_TEST));
        // Treated as the main page until a pagetitle message says otherwise.
        isInFoundMain = true;
    }
    
    /**
     * 返回指定按钮相应事件。
     */
    @OnClick(R.id.button_back_menu)
    public void backTomenu(View v) {
        // For example, after a pagetitle with pageid 2 this is false and the WebView steps back if
        // it has history, finishing only when it has none.
        if (isInFoundMain) {
            LogUtil.d(TAG, "isInFoundMain");
            finish();
        } else {
            if(mWebView.canGoBack()){
                LogUtil.d(TAG, "canGoBack true");
                mWebView.goBack();
            }else{
                LogUtil.d(TAG, "canGoBack false");
                finish();
            }
        }
    }
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
        
    }
    
    class MyWebViewClient extends WVJBWebViewClient {
        
        public MyWebViewClient(WebView webView) {
            super(webView, new WVJBWebViewClient.WVJBHandler() {
                
                @Override
                public void request(Object data, WVJBWebViewClient.WVJBResponseCallback callback) {
                    try {
                        // The data is turned into text by string concatenation and checked for the
                        // cmdname key before it is parsed.
                        if (JsonUtil.isFound("cmdname", data + "")) {
                            JSONObject json = new JSONObject(data + "");
                            String cmdname = json.getString("cmdname");
                            // Command names are matched without regard to case.
                            if (cmdname.equalsIgnoreCase("preload_param_setting")) {
                                H5cmd h5cmd = new H5cmd();
                                h5cmd.setCmdname("preload_param_setting");
                                H5Model h5Model = new H5Model(ServerSetting.url("http://203.0.113.2:9999/web/test.html"),
                                        UserConfig.getInstance(FindTestActivity.this.mContext).getNewUID(),
                                        UserConfig.getInstance(FindTestActivity.this.mContext).getPhotoURL());
                                ArrayList<H5Model> dataArrayList = new ArrayList<H5Model>();
                                dataArrayList.add(h5Model);
                                h5cmd.setData(dataArrayList);
                                
                                // Sends the H5cmd JSON back to the page as the reply to this
                                // request.
                                callback.callback(h5cmd.toJson());
                                LogUtil.d(FindTestActivity.this.TAG, "cmdname");
                            } else if (cmdname.equalsIgnoreCase("pagetitle")) {
                                JSONArray jsonArray = json.getJSONArray("data");
                                String title = "";
                                int pageId = 0;
                                // Each entry overwrites title and pageId, so only the last entry's
                                // title is shown; ids 1 to 3 set the flag and other ids leave it
                                // unchanged, so [pageid 1, pageid 2] ends with isInFoundMain
                                // false.
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject itemJsonObject = jsonArray.getJSONObject(i);
                                    title = itemJsonObject.getString("title");
                                    pageId = itemJsonObject.getInt("pageid");
                                    if(pageId == 1){
                                        FindTestActivity.this.isInFoundMain = true;
                                    }else if(pageId == 2){
                                        FindTestActivity.this.isInFoundMain = false;
                                    }else if(pageId == 3){
                                        FindTestActivity.this.isInFoundMain = false;
                                    }
                                }
                                FindTestActivity.this.mProgressBar.setVisibility(View.GONE);
                                // The title arrives percent-encoded and is decoded as UTF-8 before
                                // it is shown.
                                FindTestActivity.this.setTitleText(URLDecoder.decode(title, "utf-8"));
                                LogUtil.d(FindTestActivity.this.TAG, "pagetitle:title = "+title+",pageId = "+pageId);
                            } 
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
        
        @Override
        public void onPageFinished(WebView view, String url) {
            // Hides the bar once the page finishes, even if no pagetitle message arrives.
            mProgressBar.setVisibility(View.GONE);
            super.onPageFinished(view, url);
        }
        
    }
}
