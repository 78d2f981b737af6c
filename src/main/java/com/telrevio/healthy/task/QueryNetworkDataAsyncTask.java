package com.telrevio.healthy.task;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import com.telrevio.healthy.moldel.PersonGrade;
import com.telrevio.healthy.moldel.UserConfig;
import com.telrevio.healthy.network.Caller;
import com.telrevio.healthy.util.Base64;
import com.telrevio.healthy.util.Constants;
import com.telrevio.healthy.util.LogUtil;
import com.telrevio.healthy.util.Utils;

import java.util.Map;

import org.json.JSONObject;

/**
 * One request to the old key/value service (Constants.COMMON_URL) off the main thread: the param's map (one field,
 * the action's Base64 JSON) is posted, and the answer's code goes to the listener on the main thread (-3 when the
 * server can't be reached, -1 when the answer can't be read). With showDialog a progress dialog shows the loading
 * text while it runs and the success text is shown on code 0.
 */
public class QueryNetworkDataAsyncTask extends AsyncTask<QueryNetworkDataAsyncTask.QueryNetworkDataParam, Void, Integer> {

    public interface OnTaskEndedListener {
        void onTaskEnded(int result);
    }

    /** The action's name (for the log) and the form fields to post. */
    public static class QueryNetworkDataParam {
        private String name;
        private Map<String, Object> params;

        public QueryNetworkDataParam(String name, Map<String, Object> params) {
            this.name = name;
            this.params = params;
        }
    }

    private Context mContext;
    private int loadingMsg;
    private int successMsg;
    private boolean showDialog;
    private OnTaskEndedListener listener;
    private ProgressDialog dialog;

    public QueryNetworkDataAsyncTask(Context context, int loadingMsg, int successMsg, boolean showDialog,
                                     OnTaskEndedListener listener) {
        this.mContext = context;
        this.loadingMsg = loadingMsg;
        this.successMsg = successMsg;
        this.showDialog = showDialog;
        this.listener = listener;
    }

    @Override
    protected void onPreExecute() {
        if (showDialog) {
            dialog = ProgressDialog.show(mContext, null, mContext.getString(loadingMsg));
        }
    }

    /**
     * Posts the action with the user's uid and password, on the calling thread, and returns the answer's content,
     * or null when the answer's code is not 0.
     */
    public static JSONObject askWithUser(Context context, String action) throws Exception {
        PersonGrade user = new PersonGrade();
        user.setUid(UserConfig.getInstance(context).getNewUID());
        user.setPassword(UserConfig.getInstance(context).getPassword());
        JSONObject answer = new JSONObject(Caller.doPost(Constants.COMMON_URL,
                Utils.getRequestMap(action, Base64.encode(user.toJson().getBytes()))));
        return answer.getInt("code") != 0 ? null : answer.getJSONObject("content");
    }

    @Override
    protected Integer doInBackground(QueryNetworkDataParam... params) {
        String response;
        try {
            response = Caller.doPost(Constants.COMMON_URL, params[0].params);
        } catch (Exception e) {
            e.printStackTrace();
            return -3;
        }
        try {
            int code = new JSONObject(response).getInt("code");
            LogUtil.i(params[0].name + " -> " + code);
            return code;
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }

    @Override
    protected void onPostExecute(Integer result) {
        if (dialog != null) {
            dialog.dismiss();
        }
        if (showDialog && result == 0) {
            Toast.makeText(mContext, successMsg, Toast.LENGTH_SHORT).show();
        }
        if (listener != null) {
            listener.onTaskEnded(result);
        }
    }
}
