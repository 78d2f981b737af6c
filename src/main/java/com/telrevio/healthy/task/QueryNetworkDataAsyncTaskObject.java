/*
 * Work moves from the main thread to a background thread and back. onPreExecute may open the
 * dialog, doInBackground posts params[0]'s fields and parses the reply with the parser picked by
 * name, and onPostExecute closes the dialog and passes the result to the listener. The listener
 * has to check the result's type, because the error codes arrive as boxed Integers in the same
 * Object slot as parsed results.
 */
package com.telrevio.healthy.task;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

import com.telrevio.healthy.json.AddressFriendSearchParse;
import com.telrevio.healthy.json.IJsonParseObject;
import com.telrevio.healthy.json.JsonParseProxyObject;
import com.telrevio.healthy.moldel.HxFriendSearchListResponseEntity;
import com.telrevio.healthy.moldel.UserConfig;
import com.telrevio.healthy.network.Caller;
import com.telrevio.healthy.util.Constants;
import com.telrevio.healthy.util.LogUtil;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One request to the old key/value service (Constants.COMMON_URL) whose answer is read into an object: the
 * param's name picks the parser ("getProfile#phoneLike" and "getProfile#profileList": the users found;
 * "user_login_other_action": the signed-in uid, kept in UserConfig). The listener gets the object, or the answer's
 * code as an Integer (-3 when the server can't be reached, -1 when the answer can't be read).
 */
public class QueryNetworkDataAsyncTaskObject extends AsyncTask<QueryNetworkDataAsyncTaskObject.QueryNetworkDataParamObject, Void, Object> {

    public interface OnTaskEndedObjectListener {
        void onTaskEnded(Object result);
    }

    /** The action's name (it picks the parser) and the form fields to post. */
    public static class QueryNetworkDataParamObject {
        private String name;
        private Map<String, Object> params;

        public QueryNetworkDataParamObject(String name, Map<String, Object> params) {
            this.name = name;
            this.params = params;
        }
    }

    private Context mContext;
    private int loadingMsg;
    private boolean showDialog;
    private OnTaskEndedObjectListener listener;
    private ProgressDialog dialog;

    public QueryNetworkDataAsyncTaskObject(Context context, int loadingMsg, int successMsg, boolean showDialog,
                                           OnTaskEndedObjectListener listener) {
        this.mContext = context;
        this.loadingMsg = loadingMsg;
        this.showDialog = showDialog;
        this.listener = listener;
    }

    /**
     * The "getProfile#profileList" reply is wrapped in an HxFriendSearchListResponseEntity. The
     * login action gives the uid as a Long. Any other name, "getProfile#phoneLike" included, gets
     * AddressFriendSearchParse's own result unwrapped.
     */
    private static IJsonParseObject parser(String name) {
        if ("getProfile#profileList".equals(name)) {
            return new IJsonParseObject() {
                @Override
                public Object parse(Context context, String json) throws JSONException {
                    HxFriendSearchListResponseEntity found = new HxFriendSearchListResponseEntity();
                    found.setFriendList(new AddressFriendSearchParse().parse(context, json));
                    return found;
                }
            };
        }
        if ("user_login_other_action".equals(name)) {
            return new IJsonParseObject() {
                @Override
                public Object parse(Context context, String json) throws JSONException {
                    // The uid is written to UserConfig and saved inside the parse, before the
                    // listener runs. The new uid is therefore stored even if no listener is set.
                    long uid = new JSONObject(json).getJSONObject("content").getLong("uid");
                    UserConfig.getInstance(context).setNewUID(uid);
                    UserConfig.getInstance(context).save(context);
                    return uid;
                }
            };
        }
        return new AddressFriendSearchParse();
    }

    @Override
    protected void onPreExecute() {
        if (showDialog) {
            // dialog stays null when showDialog is false, and onPostExecute's null check depends
            // on that.
            dialog = ProgressDialog.show(mContext, null, mContext.getString(loadingMsg));
        }
    }

    @Override
    protected Object doInBackground(QueryNetworkDataParamObject... params) {
        String response;
        try {
            // Only the first param is read. A failed post returns -3 before any parsing starts.
            response = Caller.doPost(Constants.COMMON_URL, params[0].params);
        } catch (Exception e) {
            e.printStackTrace();
            return -3;
        }
        try {
            // The parse runs on the background thread, so the login parser's UserConfig save also
            // happens off the main thread.
            Object result = new JsonParseProxyObject(parser(params[0].name)).parse(mContext, response);
            LogUtil.i(params[0].name + " -> " + result);
            return result;
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }

    @Override
    protected void onPostExecute(Object result) {
        if (dialog != null) {
            dialog.dismiss();
        }
        if (listener != null) {
            // This runs on the main thread. result may be an Integer code (-3 or -1), the Long
            // uid, or a parsed friend result.
            listener.onTaskEnded(result);
        }
    }
}
