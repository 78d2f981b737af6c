/*
 * Hosts the web feedback form and bridges it to native code. Each time a page finishes loading,
 * user, app and device details are injected by calling the page's appSendParamer function. The
 * page calls back through the jsCallNative1 interface. clickBlueType records whether the report
 * involves a Bluetooth device, and sendQuestion either replies at once or first uploads a device
 * file and then replies with its URL through getBtFileUrl. File inputs on the page are routed to
 * FbWebViewPresenter, and onResume answers a pending chooser with null when the user returns
 * without choosing.
 */
package com.pelmenex.my_module.feedback;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.blankj.utilcode.util.LanguageUtils;
import com.pelmenex.awlog.AwLog;
import com.pelmenex.data_link.data.GlobalUserDataFetcher;
import com.pelmenex.data_link.device.DeviceInfo;
import com.pelmenex.data_link.device.ModuleRouteDeviceInfoService;
import com.pelmenex.data_link.user_pre.UserConfig;
import com.pelmenex.data_link.utils.AppConfigUtil;
import com.pelmenex.lib_common.utils.ServerSetting;
import com.pelmenex.my_module.R;
import com.pelmenex.my_module.common.BaseActivity;
import com.pelmenex.my_module.data.UserInfoEntity;
import com.pelmenex.my_module.feedback.network.FeedbackNetCallback;
import com.pelmenex.my_module.feedback.network.FeedbackNetServiceImpl;
import com.pelmenex.my_module.feedback.presenter.FbWebViewPresenter;
import com.pelmenex.my_module.feedback.util.LocaleUtil;
import com.pelmenex.my_module.utility.CommonUtility;

import org.json.JSONObject;
import org.litepal.crud.DataSupport;

/*
* 1. 显示webview
* 2. 对应js指令
* 点击选择蓝牙按钮，点击发送按钮
* 判断是蓝牙还是非蓝牙，普通的调用上传图片接口
* 是蓝牙，先上传蓝牙文件
* */

public class FbWebViewActivity extends BaseActivity {
    WebView webView;
    String language;
    private DeviceInfo  deviceInfo;
    private JsCallNative jsCallNative;
    private FbWebViewPresenter webViewPresenter;
    private FeedbackNetServiceImpl feedbackNetService;
    /**
     * Set by the page through clickBlueType; any non-zero value sends sendQuestion down the upload
     * path.
     */
    private int blueType = 0;    //0不是蓝牙；1是蓝牙；
    /**
     * Stays empty until an upload succeeds, so a skipped or failed first upload reports an empty
     * URL to the page.
     */
    private String upFileUrl = ""; //蓝牙文件url
    private ProgressDialog progressDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fb_web_view);
        setTitleText(getString(R.string.my_module_feedback_title));
        setLeftBackTo();

        deviceInfo = ModuleRouteDeviceInfoService.getInstance().getDeviceInfo();
        language = LocaleUtil.getLanguage();

        webView = findViewById(R.id.wv_webview);
        ProgressBar mBar = findViewById(R.id.webview_progress);

        webViewPresenter = new FbWebViewPresenter(this);
        // JavaScript is required for the bridge calls below and for the injected appSendParamer
        // and getBtFileUrl calls.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setAllowContentAccess(true);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setDomStorageEnabled(true);

        AwLog.i("FeedbackDev", "点击的任务model:" + deviceInfo.dev_modle);
        final String feedbackUrl = ServerSetting.url("http://feedback-portal.example/feedback");
        webView.loadUrl(feedbackUrl);
        jsCallNative = new JsCallNative();
        // The page must use the name jsCallNative1, and only methods annotated with
        // JavascriptInterface are reachable from it.
        webView.addJavascriptInterface(jsCallNative, "jsCallNative1");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                AwLog.i("FeedbackDev", "网络加载的链接: " + url);
                // Runs after every finished load, including navigation within the portal, so each
                // page receives the parameters again.
                sendMegToJs();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // only the feedback portal's own pages load here, with the bridge; any other link opens outside
                if (TextUtils.equals(Uri.parse(url).getHost(), Uri.parse(feedbackUrl).getHost())) {
                    webView.loadUrl(url);
                } else {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (ActivityNotFoundException e) {
                        // no app opens it: the link is not followed
                    }
                }
                // Returning true tells the WebView this client handled the URL in both branches,
                // either by loading it here or by handing it to another app.
                return true;
            }
        });

        webView.setWebChromeClient(new MyWebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The bar hides only at exactly 100; any lower value shows it with that progress.
                if (newProgress == 100) {
                    mBar.setVisibility(View.GONE);
                } else {
                    mBar.setVisibility(View.VISIBLE);
                    mBar.setProgress(newProgress);
                }

            }
        });
    }



    private void sendMegToJs() {
        // The nickname comes from the local user record matched by uid. It falls back to the
        // stored email when that record is missing or its nickname is empty.
        long uid = UserConfig.getInstance().getNewUID();
        UserInfoEntity userInfo = DataSupport.where("uid=?", uid + "").findFirst(UserInfoEntity.class);
        String nickName = userInfo == null ? "" : userInfo.getNickname();
        if (TextUtils.isEmpty(nickName)) {
            nickName = GlobalUserDataFetcher.getEmail(this);
        }
        String finalNickName = nickName;
        // loadUrl has to run on the UI thread, so the injection is posted there.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                long uid = UserConfig.getInstance().getNewUID();
                String mode = deviceInfo.dev_modle;
                int dfuModle = deviceInfo.getDfuModel();
                String phone = AppConfigUtil.brand;
                String lang = language;
                String versionName = CommonUtility.getClientVersionName(getApplicationContext());
                String phoneModel = Build.MODEL;
                String versionSys = Build.VERSION.RELEASE;
                // Firmware version and model are joined with an underscore into one argument; for
                // example, 1.2 and X1 become '1.2_X1'.
                String versionDev = deviceInfo.swversion;
                String versionDev2 = deviceInfo.dev_modle;
                String ic = deviceInfo.snCode;
                int appType = AppConfigUtil.APP_TYPE;
                String nickName = finalNickName;

                // the user-entered nickname is passed as an escaped JS string literal
                webView.loadUrl("javascript:appSendParamer('" + "" + uid + "'"
                        + "," + "'" + mode + "'"
                        + "," + "'" + dfuModle + "'"
                        + "," + "'" + phone + "'"
                        + "," + "'" + lang + "'"
                        + "," + "'" + versionName + "'"
                        + "," + "'" + phoneModel + "'"
                        + "," + "'" + versionSys + "'"
                        + "," + "'" + versionDev + "_" + versionDev2 + "'"
                        + "," + "'" + ic + "'"
                        + "," + "'" + appType + "'"
                        + "," + JSONObject.quote(nickName) + ")");

            }
        });
    }

    /**
     * Reports upFileUrl to the page through getBtFileUrl. The presenter deletes the local file
     * only after the page's script returns, while the progress dialog is closed right away without
     * waiting.
     */
    private void sendFileOkNet() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                webView.evaluateJavascript("javascript:getBtFileUrl('" + upFileUrl + "')", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String s) {
                        webViewPresenter.deleteMyComFile();
                    }
                });
                showProgressDialog(false);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }



    /**
     * Set when the page opened a file chooser. onResume combines it with the presenter's hasChoose
     * to tell an abandoned pick from a completed one.
     */
    private boolean hasEnterImg = false;

    @Override
    protected void onResume() {
        super.onResume();

        // Waits 500 ms so a result delivered on return can set hasChoose first. If nothing was
        // chosen, the callback gets null, which the WebView needs before it will open another
        // chooser.
        webView.postDelayed(new Runnable() {

            @Override
            public void run() {
                if (hasEnterImg && !webViewPresenter.hasChoose) {
                    hasEnterImg = false;
                    webViewPresenter.mUploadCallbackAboveL.onReceiveValue(null);
                    webViewPresenter.mUploadCallbackAboveL = null;
                }
            }
        }, 500);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LanguageUtils.applySystemLanguage();
        if (webView != null) {
            webView.destroy();
        }
    }


    @Override
    public void back() {
        // The back action walks back through WebView history and closes the screen only from the
        // first page.
        if (webView.canGoBack()) {
            webView.goBack(); //goBack()表示返回WebView的上一页面
        } else {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();//返回上一页面
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The dialog is created on first use and then reused for every later show and dismiss.
     */
    private void showProgressDialog(boolean isShow) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
        }

        if (isShow) {
            progressDialog.show();
        } else {
            progressDialog.dismiss();
        }
    }


    /**
     * 上传测量文件
     */
    public void uploadBleFile() {
        // This is called from the JavaScript bridge, which does not run on the UI thread, so
        // showing the dialog is posted there.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showProgressDialog(true);
            }
        });
        // The network service is created and initialised once, then reused on later sends.
        if (feedbackNetService == null) {
            feedbackNetService = new FeedbackNetServiceImpl();
            feedbackNetService.initNetWork();
        }
        feedbackNetService.writeUserInfo(this);
        // writeUserInfo runs first, and the upload starts 600 ms later. Both success and error
        // reply through sendFileOkNet, so either outcome closes the dialog. On error, the page
        // receives whatever upFileUrl already holds.
        webView.postDelayed(new Runnable() {
            @Override
            public void run() {
                feedbackNetService.uploadBleFile(new FeedbackNetCallback<String>() {

                    @Override
                    public void success(String data) {
                        upFileUrl = data;   //测量文件上传成功
                        sendFileOkNet();

                    }

                    @Override
                    public void error(int code) {
                        sendFileOkNet();
                    }
                });
            }
        }, 600);
    }


    /**
     * onShowFileChooser stores the page's callback in the presenter and opens the presenter's
     * picker. Returning true promises the WebView that the callback will be answered.
     */
    class MyWebChromeClient extends WebChromeClient {

        //上传文件回调
        @Override
        public boolean onShowFileChooser(WebView mWebView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            hasEnterImg = true;
            webViewPresenter.hasChoose = false;
            webViewPresenter.mUploadCallbackAboveL = filePathCallback;
            webViewPresenter.selectPicture();
            return true;
        }

        // legacy file chooser hooks, left unhandled
        public void openFileChooser(ValueCallback<Uri> uploadMsg) {
        }


        public void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType, String capture) {

        }
    }


    /**
     * The page calls these methods on a WebView bridge thread rather than the UI thread. The work
     * they start therefore posts its UI changes with runOnUiThread.
     */
    class JsCallNative {

        @JavascriptInterface
        public void clickBlueType(int blueType) {
            FbWebViewActivity.this.blueType = blueType;
        }

        @JavascriptInterface
        public void sendQuestion() {
            // A blueType of 0 replies at once with the current upFileUrl; any other value uploads
            // the device file first.
            if (blueType == 0) {
                sendFileOkNet();  //普通的调用上传图片接口
            } else {
                uploadBleFile();
            }

        }


    }
}
