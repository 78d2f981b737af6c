// Stand-in for the MediaTek EPO/dial SDK (not served; no MediaTek watch here): writes a dial to the watch. No watch is connected,
// so a write reports the disconnected state (0) and a failed result (-1) to the listeners.
package coms.mediatek.ctrl.epo;

import java.util.ArrayList;
import java.util.List;

public class EpoDownloadController {
    private static final EpoDownloadController instance = new EpoDownloadController();
    private static final List<EpoDownloadChangeListener> listeners = new ArrayList<>();

    public static EpoDownloadController getInstance() {
        return instance;
    }

    public static synchronized void addListener(EpoDownloadChangeListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public static synchronized void removeListener(EpoDownloadChangeListener listener) {
        listeners.remove(listener);
    }

    public void writeCustomDialBytes(byte[] bytes) {
        List<EpoDownloadChangeListener> copy;
        synchronized (EpoDownloadController.class) {
            copy = new ArrayList<>(listeners);
        }
        for (EpoDownloadChangeListener listener : copy) {
            listener.notifyConnectionChanged(0);
            listener.notifyDownloadResult(-1);
        }
    }

    public void cancelWriteDial() {
    }
}
