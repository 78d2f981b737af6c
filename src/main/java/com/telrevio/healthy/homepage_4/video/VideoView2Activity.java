/*
 * On creation, scans the current user's download folder for the most recently modified file and
 * plays it in a VideoView with standard playback controls.
 */
package com.telrevio.healthy.homepage_4.video;

import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import com.telrevio.healthy.R;
import com.telrevio.healthy.homepage_4.video.downloader.BaseService;

import java.io.File;

/**
 * Plays the gym video just downloaded (DownVideoActivity): the newest file in the user's download folder.
 */
public class VideoView2Activity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_view2);
        VideoView videoView = (VideoView) findViewById(R.id.video_view);
        File newest = null;
        File[] files = BaseService.getDownLoadManager().userDir().listFiles();
        // listFiles returns null when the folder cannot be listed; in that case the scan is
        // skipped and nothing plays.
        if (files != null) {
            for (File file : files) {
                if (newest == null || file.lastModified() > newest.lastModified()) {
                    newest = file;
                }
            }
        }
        // An empty folder leaves newest null, so the screen stays blank and no playback starts.
        if (newest != null) {
            videoView.setMediaController(new MediaController(this));
            videoView.setVideoPath(newest.getPath());
            videoView.start();
        }
    }
}
