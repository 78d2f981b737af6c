package com.telrevio.healthy.biz.FirmwareUpgradeBiz;

import android.content.ContentValues;

import com.telrevio.healthy.SQLiteTable.TB_FM_download;

import org.litepal.crud.DataSupport;

/**
 * 固件升级参数: the firmware download address kept per band MAC (TB_FM_download), so an update
 * that stopped half way can fetch the same file again.
 */
public class FirmwareUpgradeParamsBiz {

    private static FirmwareUpgradeParamsBiz instance;

    public static synchronized FirmwareUpgradeParamsBiz getInstance() {
        if (instance == null) {
            instance = new FirmwareUpgradeParamsBiz();
        }
        return instance;
    }

    /** Whether a download address is already kept for this MAC. */
    public boolean queryMacExists(String mac) {
        return DataSupport.where("mac = ?", mac).count(TB_FM_download.class) > 0;
    }

    /** Replaces the download address kept for fm's MAC with fm's. */
    public void uploadMacUrl(TB_FM_download fm) {
        ContentValues values = new ContentValues();
        values.put("url", fm.getUrl());
        DataSupport.updateAll(TB_FM_download.class, values, "mac = ?", fm.getMac());
    }
}
