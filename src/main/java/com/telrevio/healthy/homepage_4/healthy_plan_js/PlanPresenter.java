/*
 * Turns each JSON message from the page into an action chosen by its "scheme" field. It either
 * replies through the bridge callback, asks the view to load a page, step back or restyle its
 * menu, or finishes the screen. A separate "goback": true flag finishes the screen whatever the
 * scheme. The activity must call setValueData before the page asks for loadData or getSolution, or
 * the reply is null.
 */
package com.telrevio.healthy.homepage_4.healthy_plan_js;

import android.os.Handler;
import android.os.Message;

import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.telrevio.healthy.SQLiteTable.TB_SetupTarget;
import com.telrevio.healthy.biz.TargetDataBiz.TargetFileBiz;
import com.telrevio.healthy.club.utils.WeakHandler;
import com.telrevio.healthy.homepage_4.ToastUtil;
import com.telrevio.healthy.homepage_4.entity.GOTOBean;
import com.telrevio.healthy.homepage_4.entity.JSTabMenu;
import com.telrevio.healthy.homepage_4.entity.TXData;
import com.telrevio.healthy.homepage_4.entity.UserTargetData;
import com.telrevio.healthy.moldel.UserConfig;
import com.socks.library.KLog;

import org.json.JSONException;
import org.json.JSONObject;

public class PlanPresenter implements ContractPlan.Presenter {

    /**
     * Scheme names compared with the page message's "scheme" field.
     */
    public static final String SCHEME = "scheme";
    public static final String GOTO = "goto";
    public static final String LOADDATA = "loadData";
    public static final String GETSOLUTION = "getSolution";
    public static final String ADDSOLUTION = "addSolution";
    public static final String SAVESOLUTION = "saveSolution";
    public static final String GOBACK = "goback";
    public static final String MENU = "menu";
    public static final String USERTARGET = "userTarget";
    public static final String GETCALORIE = "getCalorie";
    private ContractPlan.View mView;
    /**
     * Set by the activity from its intent and echoed unchanged to the page.
     */
    private String value;
    /**
     * Holds the "data" field only for logging. Because it is a field, a message without "data"
     * logs the previous message's value.
     */
    private String data;
    private final Gson gson;

    public PlanPresenter(ContractPlan.View mView) {
        this.mView = mView;
        gson = new Gson();
    }

    @Override
    public void start() {

    }

    /**
     * 按 scheme 分发网页传来的数据
     *
     * @param content
     */
    @Override
    public void handleData(String content, CallBackFunction function) {
        // Defaults to empty, so content that is not JSON or has no scheme falls to the default
        // branch and only the goback check can act.
        String scheme = "";
        Boolean goback = false;
        try {
            JSONObject jsonObject = new JSONObject(content);
            scheme = jsonObject.getString(SCHEME);
            data = jsonObject.getString("data");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            // Parsed in its own try so a missing "goback" key leaves the flag false without
            // affecting the scheme already read.
            goback = new JSONObject(content).getBoolean(GOBACK);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        KLog.e("scheme " + scheme + "  " + data);

        // Unmatched schemes reach the default branch and do nothing.
        switch (scheme) {
            default:
                break;
            // Loads the target for the current uid and replies with a fixed nickname; it reads
            // from mTarget and replies through function, so both must be non-null.
            case USERTARGET: {
                long uid = UserConfig.getInstance().getNewUID();
                TB_SetupTarget mTarget = TargetFileBiz.getInstance().queryTarget(uid);
                UserTargetData userTargetData = new UserTargetData();
                userTargetData.setLose_weight(mTarget.getTargetTwo());
                userTargetData.setNickname("DemoUser");
                userTargetData.setType(mTarget.getTarget());
                userTargetData.setUid(String.valueOf(uid));

                KLog.e("data " + new Gson().toJson(userTargetData));

                function.onCallBack(new Gson().toJson(userTargetData));
            }
            break;
            case GOTO:
                try {
                    // The whole message is parsed as a GOTOBean. It is forwarded only with a
                    // non-null param and path, and the activity then checks that path against the
                    // asset folder.
                    GOTOBean gotoBean = gson.fromJson(content, GOTOBean.class);
                    if (gotoBean != null) {
                        if (gotoBean.getParam() != null && gotoBean.getParam().getPath() != null) {
                            mView.loadURL(gotoBean);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // loadData and getSolution both reply with the stored value.
            case LOADDATA:
                function.onCallBack(value);
                break;
            case GETSOLUTION:
                function.onCallBack(value);
                break;
            case ADDSOLUTION:
                break;
            // Replies with fixed consume 4000 and absorb 3000 values under scheme "getCalorie".
            case GETCALORIE: {
                TXData data1 = new TXData();
                data1.setScheme("getCalorie");
                data1.setConsume(4000);
                data1.setAbsorb(3000);
                function.onCallBack(new Gson().toJson(data1));
            }
            break;
            case SAVESOLUTION: {
                // For example, {"scheme":"saveSolution"} sets the flag, so goBackFinish runs after
                // the switch.
                goback = true;
            }
            break;
            case GOBACK: {
                // goPre steps back through the page history or finishes the screen.
                mView.goPre();
            }
            break;
            case MENU: {
                try {
                    JSTabMenu jsTabMenu = gson.fromJson(content, JSTabMenu.class);
                    mView.changeTabStyle(jsTabMenu);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }
            break;
        }

        // Any message carrying "goback": true finishes the screen, even one with an unknown or
        // missing scheme.
        if (goback) {
            mView.goBackFinish();
        }
    }

    /**
     * On message 1 it shows a toast; other message codes are ignored.
     */
    WeakHandler weakHandler = new WeakHandler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {
                    ToastUtil.showToast("planBean.getData().getSolutionid() id error");
                }
                break;
                default:
                    break;
            }
            return false;
        }
    });

    @Override
    public void setValueData(String value) {
        // Stored by reference and returned unchanged on loadData and getSolution.
        this.value = value;
    }
}
