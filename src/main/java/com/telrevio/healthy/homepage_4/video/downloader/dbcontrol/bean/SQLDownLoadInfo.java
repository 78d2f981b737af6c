/*
 * A plain mutable record whose getters and setters store values as given. DownLoadManager turns it
 * into JSON with Gson by field name, so the field names are the keys of kept records. Renaming a
 * field makes earlier records read back with that field at its default.
 */
package com.telrevio.healthy.homepage_4.video.downloader.dbcontrol.bean;

/**
 * One download as the downloader keeps it (per user, across runs) and hands it to DownLoadListener: where it comes
 * from, where it goes and how much of it is down.
 */
public class SQLDownLoadInfo {
    private String userID;
    private String taskID;
    private String url;
    private String fileName;
    private String filePath;
    /**
     * Both sizes are byte counts that stay 0 until a download fills them: downloadSize grows chunk
     * by chunk, while fileSize is set once per run.
     */
    private long fileSize;
    private long downloadSize;

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getTaskID() {
        return taskID;
    }

    public void setTaskID(String taskID) {
        this.taskID = taskID;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public long getDownloadSize() {
        return downloadSize;
    }

    public void setDownloadSize(long downloadSize) {
        this.downloadSize = downloadSize;
    }

    /**
     * Lists every field, the URL and file path included, for logging.
     */
    @Override
    public String toString() {
        return "SQLDownLoadInfo{" +
                "userID='" + userID + '\'' +
                ", taskID='" + taskID + '\'' +
                ", url='" + url + '\'' +
                ", fileName='" + fileName + '\'' +
                ", filePath='" + filePath + '\'' +
                ", fileSize=" + fileSize +
                ", downloadSize=" + downloadSize +
                '}';
    }
}
