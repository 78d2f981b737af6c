package com.telrevio.healthy.task;

import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;

import com.telrevio.healthy.widgets.dialog.LoadingDialog;

/**
 *  带加载框的异步任务
 *
 */
public abstract class LoadingAsyncTask<Input, Result> extends AsyncTask<Input, String, Result> {

    protected LoadingDialog progressDialog;

    protected int loadingMsg;

    protected Context context;

    protected boolean isPorgressDialogShow;

    protected int cancelMsg;

    /**
     * This constructor leaves context null and isPorgressDialogShow false, so onPreExecute shows
     * no dialog and never reads context.
     */
    public LoadingAsyncTask() {

    }


    public LoadingAsyncTask(Context context, int loadingMsg,int cancelMsg, boolean isPorgressDialogShow) {
        this.context = context;
        this.loadingMsg = loadingMsg;
        this.cancelMsg = cancelMsg;
        this.isPorgressDialogShow = isPorgressDialogShow;
    }

    @Override
    public void onCancelled() {
        super.onCancelled();
    }

    /**
     * Method will be called before execution of background thread.
     * It prepares progress dialog and it's cancel listener.
     */
    @Override
    public void onPreExecute() {
        super.onPreExecute();
        if(isPorgressDialogShow) {
            String title = "";
            // loadingMsg is a string resource id. context must be non-null whenever the dialog is
            // enabled.
            String message = this.context.getString(loadingMsg);
            progressDialog = new LoadingDialog(context);
            progressDialog.setTitle(title);
            // A touch outside the dialog cancels it, which fires the cancel listener below.
            progressDialog.setCanceledOnTouchOutside(true);
            progressDialog.setMessage(message);
            progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    cancel(true);// 对话框取消时，同时将异步任务取消，终止后台线程
                }
            });
            progressDialog.show();
        }
    }

    /**
     * Handling result of {@link #doInBackground(Object[])} method.
     * @param result              What we received from the doInBackground method and passed into onPostExecute method.
     */
    @Override
    public void onPostExecute(Result result) {
        super.onPostExecute(result);
        // AsyncTask calls onPostExecute only for a task that was not cancelled, so a cancelled
        // dialog means doStuffWithResult is not called.
        doStuffWithResult(result);
    }

    /**
     * On the first call of or after {@link #publishProgress(Object[])} method
     * the task will be cancelled and the thread will be interrupted.
     * @param values
     */
    @Override
    protected void onProgressUpdate(String... values) {
        super.onProgressUpdate(values);
        cancel(true);
    }

    /**
     * Returns result of main task.
     * @param args                          List of arguments.
     * @return                              Computed result.
     */
    @Override
    public abstract Result doInBackground(Input... args);

    /**
     * Process the result.
     * @param result The result returned by the background thread.
     */
    public abstract void doStuffWithResult(Result result);

}
