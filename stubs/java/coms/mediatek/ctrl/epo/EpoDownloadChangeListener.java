// Stand-in for the MediaTek EPO/dial SDK (not served; no MediaTek watch here): told how a transfer to the watch goes.
package coms.mediatek.ctrl.epo;

public interface EpoDownloadChangeListener {
    void finishAllProcess();

    void notifyConnectionChanged(int state);

    void notifyProgressChanged(float percent);

    void notifyDownloadResult(int result);
}
