/*
 * Downloads u-blox AGPS assistance data through the shared DownloadServiceBiz and relays the
 * result to a DownloadApgsLister. startDownloadAgps stores both URLs and starts either the offline
 * or the online download. When an offline download succeeds and an online URL is set, the online
 * download starts next. Progress from both stages is merged into one 0–100 scale. The file-path
 * getters use the same online-URL test as downloadEpoOffline, so the offline file name matches.
 */
package com.pelmenex.device_module.common.Bluetooth.sync;

import android.text.TextUtils;

import com.pelmenex.device_module.device_firmware_upgrade.dwonloadBiz.CallbackHandler;
import com.pelmenex.device_module.device_firmware_upgrade.dwonloadBiz.DownloadServiceBiz;
import com.pelmenex.lib_common.utils.PathUtils;

public class UbloxAgpsCallbackHandler extends CallbackHandler {

    /**
     * Gets progress, failure and completion callbacks; onFailure calls it without a null check.
     */
    private DownloadApgsLister apgsLister;

    public UbloxAgpsCallbackHandler(DownloadApgsLister apgsLister) {
        this.apgsLister = apgsLister;
    }

    public DownloadApgsLister getApgsLister() {
        return apgsLister;
    }

    public void setApgsLister(DownloadApgsLister apgsLister) {
        this.apgsLister = apgsLister;
    }

    private String downOfflineUrl="";
    private String downOnlineUrl="";

    private static final int type_offline=1;
    private static final int type_online=2;
    /**
     * Records which stage is running; onLoading, onSuccess and onFailure branch on it.
     */
    private int downloadType=type_offline;

    /**
     * Last reported value, kept so the listener hears only when the integer percentage changes.
     */
    private int lastProgress;
    /**
     * Share of the bar given to the offline file; the online file fills the last 10.
     */
    private int addProgress=90;

    @Override
    public void onLoading(long current, long total) {
        super.onLoading(current, total);
        int progress = 0;
        // offline file covers 0..addProgress, online file the remaining 10
        if (downloadType == type_offline) {
            // Example: 50 of 100 bytes offline gives 0.5 × 90 = 45.
            progress = (int) ((current / (float) total)*addProgress);
        } else {
            // Example: 50 of 100 bytes online gives 0.5 × 10 + 90 = 95.
            progress = (int) ((current / (float) total)*10f)+addProgress;
        }
        if (apgsLister!=null){
            if (lastProgress!=progress){
                lastProgress = progress;
                apgsLister.downloadAgpsProgress(progress);
            }
        }
    }

    @Override
    public void onSuccess() {
        super.onSuccess();
        // The two files are chained here: offline success with an online URL goes on to the online
        // file instead of reporting completion.
        if (downloadType==type_offline&&!TextUtils.isEmpty(downOnlineUrl)){
            downloadEpoOnline();
        }else {
            if (apgsLister!=null){
                apgsLister.downloadAgpsAllSuccess();
            }
        }
    }

    @Override
    public void onFailure(String msg, int errorCode) {
        super.onFailure(msg, errorCode);
        // The type passed is 1 for offline or 2 for online, telling the listener which file
        // failed.
        apgsLister.downloadAgpsFail(downloadType,msg);
    }

    private void downloadEpoOffline() {
        downloadType = type_offline;
        // The offline file is saved as offline.ubx when an online URL is present, otherwise as
        // d3315.epo; getOfflineFilePath repeats this choice.
        String fileType="d3315.epo";
        if (!TextUtils.isEmpty(downOnlineUrl)){
            fileType = "offline.ubx";
        }
        // The handler is registered on the singleton before every download so the callbacks come
        // back to this instance.
        DownloadServiceBiz.getInstance().setmHandler(this);
        DownloadServiceBiz.getInstance().downloadFirmware(downOfflineUrl,fileType);
    }

    private void downloadEpoOnline() {
        downloadType = type_online;
        DownloadServiceBiz.getInstance().setmHandler(this);
        DownloadServiceBiz.getInstance().downloadFirmware(downOnlineUrl,"online.ubx");
    }

    public void startDownloadAgps(String downOfflineUrl,String downOnlineUrl,boolean isDownOffline){
        this.downOfflineUrl = downOfflineUrl;
        this.downOnlineUrl = downOnlineUrl;
        if (isDownOffline) {
            downloadEpoOffline();
        }else {
            downloadEpoOnline();
        }
    }

    public interface DownloadApgsLister{

        void downloadAgpsProgress(int progress);

        void downloadAgpsFail(int type,String msg);

        void downloadAgpsAllSuccess();
    }

    public String getOfflineFilePath(){
        // Must stay in step with the file-name choice in downloadEpoOffline, or the path will not
        // match the saved file.
        if (TextUtils.isEmpty(downOnlineUrl)) {
            return PathUtils.Companion.getExternalRootPath()+"/Melsavia/healthy/" + "d3315.epo";
        }else {
            return PathUtils.Companion.getExternalRootPath()+"/Melsavia/healthy/" + "offline.ubx";
        }
    }

    public String getOnlineFilePath(){
        return PathUtils.Companion.getExternalRootPath()+"/Melsavia/healthy/" + "online.ubx";
    }
}
