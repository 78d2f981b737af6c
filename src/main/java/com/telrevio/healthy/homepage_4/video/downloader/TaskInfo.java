package com.telrevio.healthy.homepage_4.video.downloader;

/**
 * What DownLoadManager knows of one task: its file, how far it got and whether it is downloading now.
 */
public class TaskInfo {
    String taskID;
    String fileName;
    long fileSize;
    long downFileSize;
    boolean isOnDownloading;

    @Override
    public String toString() {
        return "TaskInfo{" +
                "taskID='" + taskID + '\'' +
                ", fileName='" + fileName + '\'' +
                ", fileSize=" + fileSize +
                ", downFileSize=" + downFileSize +
                ", progress=" + (fileSize <= 0 ? 0 : downFileSize * 100 / fileSize) + "%" +
                ", isOnDownloading=" + isOnDownloading +
                '}';
    }
}
