/*
 * Screen that downloads one fixed video through the shared download manager and then opens
 * VideoView2Activity. onCreate configures the manager with a user and breakpoint resume, and shows
 * any stored info for the fixed task id. The button adds that task, attaches a listener that
 * mirrors each download event into the text view, and starts it. onSuccess hands off to the player
 * and closes this screen, and onDestroy stops all tasks.
 */
package com.telrevio.healthy.homepage_4.video;

import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.telrevio.healthy.R;
import com.telrevio.healthy.homepage_4.ToastUtil;
import com.telrevio.healthy.homepage_4.video.downloader.BaseService;
import com.telrevio.healthy.homepage_4.video.downloader.DownLoadListener;
import com.telrevio.healthy.homepage_4.video.downloader.DownLoadManager;
import com.telrevio.healthy.homepage_4.video.downloader.TaskInfo;
import com.telrevio.healthy.homepage_4.video.downloader.dbcontrol.bean.SQLDownLoadInfo;
import com.socks.library.KLog;
import com.pelmenex.lib_common.utils.ServerSetting;

public class DownVideoActivity extends AppCompatActivity implements View.OnClickListener {

    private DownLoadManager manager;
    /**
     * One fixed task id ties the stored info read in onCreate to the task added on click, so a
     * reopened screen can show the earlier state.
     */
    private static final String TASKID = "task01";
    private TextView tv_content;
    private Button bt_start;
    /**
     * Holds the return value of addTask; when it is 1 the task is not started explicitly.
     */
    private int i;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_down_video);
        initView();
        /**实例化manager */
        manager = BaseService.getDownLoadManager();
        /**切换到 daemon 用户 */
        manager.changeUser("daemon");
        /**支持断点 */
        manager.setSupportBreakpoint(true);
        TaskInfo taskInfo = manager.getTaskInfo(TASKID);
        // Info is shown only when the manager already has a task under TASKID; otherwise the text
        // view keeps its layout content.
        if (taskInfo != null) {
            tv_content.setText("上次存储数据详细 " + taskInfo.toString());
        }

    }

    private void initView() {
        tv_content = (TextView) findViewById(R.id.tv_content);
        bt_start = (Button) findViewById(R.id.bt_start);
        bt_start.setOnClickListener(this);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ToastUtil.showToast("下载暂停");
        // Leaving the screen stops every task the manager holds, not only this screen's one, and
        // the toast reports a pause even when nothing was running.
        manager.stopAllTask();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_start:
                /**添加任务 */
                i = manager.addTask(TASKID, ServerSetting.url("http://devapi.healthvendor.example:9090/video/gymA001.mp4"), "11111.mp4");
                /**单个下载实时监听器 */
                manager.setSingleTaskListener(TASKID, new DownLoadListener() {
                    @Override
                    public void onStart(SQLDownLoadInfo sqlDownLoadInfo) {
                        // Each callback replaces the whole text with the event name and the info's
                        // toString, so only the latest event stays visible.
                        KLog.e("start " + sqlDownLoadInfo.toString());
                        tv_content.setText(" start +\n" + sqlDownLoadInfo.toString());
                    }

                    @Override
                    public void onProgress(SQLDownLoadInfo sqlDownLoadInfo, boolean isSupportBreakpoint) {
                        KLog.e("onProgress " + sqlDownLoadInfo.toString());
                        tv_content.setText("onProgress +\n" + sqlDownLoadInfo.toString());
                    }

                    @Override
                    public void onStop(SQLDownLoadInfo sqlDownLoadInfo, boolean isSupportBreakpoint) {
                        KLog.e("onStop " + sqlDownLoadInfo.toString());
                        tv_content.setText(" onStop +\n" + sqlDownLoadInfo.toString());
                    }

                    @Override
                    public void onError(SQLDownLoadInfo sqlDownLoadInfo) {
                        KLog.e("onError " + sqlDownLoadInfo.toString());
                        tv_content.setText("onError +\n" + sqlDownLoadInfo.toString());
                    }

                    @Override
                    public void onSuccess(SQLDownLoadInfo sqlDownLoadInfo) {
                        KLog.e("onSuccess " + sqlDownLoadInfo.toString());
                        tv_content.setText("onSuccess +\n" + sqlDownLoadInfo.toString());

                        ToastUtil.showToast("下载完成");
                        // The player is started before finish(), so this screen drops off the back
                        // stack once the download succeeds.
                        DownVideoActivity.this.startActivity(new Intent(DownVideoActivity.this, VideoView2Activity.class));
                        DownVideoActivity.this.finish();

                    }
                });
                if(i!=1){
                    manager.startTask(TASKID);
                }
                break;
        }
    }
}
