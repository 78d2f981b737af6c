package com.pelmenex.my_module;

import android.app.Application;

import org.litepal.LitePal;
import org.litepal.LitePalDB;

/**
 * Start-up of the "my" module: its application context and the database it shares with the other
 * modules, and the switch to the Russian servers.
 */
public class MyInitUtils {
    private static MyInitUtils instance;
    private Application application;
    private LitePalDB litePalDB;
    private boolean isRu;

    public static synchronized MyInitUtils getInstance() {
        if (instance == null) {
            instance = new MyInitUtils();
        }
        return instance;
    }

    public void init(Application application, LitePalDB litePalDB) {
        this.application = application;
        this.litePalDB = litePalDB;
        LitePal.use(litePalDB);
    }

    public void changeURLRU(boolean isRu) {
        this.isRu = isRu;
    }

    public Application getApplication() {
        return application;
    }

    public LitePalDB getLitePalDB() {
        return litePalDB;
    }

    public boolean isRu() {
        return isRu;
    }
}
