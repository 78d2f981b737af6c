package com.telrevio.healthy.receiver.parse_data_handle;

import android.content.Context;

import com.google.gson.Gson;
import com.melsavia.blemidautumn.bluetooth.model.ZGHardwareInfo;
import com.telrevio.healthy.SQLiteTable.zg.ZG_BaseInfo;
import com.telrevio.healthy.util.ByteUtil;

import org.litepal.crud.DataSupport;

import java.util.Arrays;
import java.util.Locale;

/**
 * Replies of a ZG band (SDK type 3: the frame as hex, dataType its header byte). What the band
 * reports about itself is kept in ZG_BaseInfo under a key for the screens: its hardware features
 * (0x04: firmware version, four bytes low first) as key_hardinfo, its long-sit reminder (0x1D:
 * status, start and end hour) as key_sit_long_time "HH:00-HH:00".
 */
public class ZGDataParsePresenter {

    public static void parseProtoclData(Context context, int dataType, String data) {
        byte[] datas = PelmenexDataParsePresenter.hexToBytes(data);
        int length = datas.length < 4 ? 0 : Math.min(datas[3] & 0xff, datas.length - 4);
        byte[] payload = Arrays.copyOfRange(datas, Math.min(4, datas.length), Math.min(4, datas.length) + length);
        switch (dataType) {
            case 0x04:
                if (payload.length >= 4) {
                    ZGHardwareInfo info = new ZGHardwareInfo();
                    info.setDev_version(ByteUtil.bytesToInt(Arrays.copyOfRange(payload, 0, 4)));
                    updateZGBaseInfo("key_hardinfo", new Gson().toJson(info));
                }
                break;
            case 0x1D:
                if (payload.length >= 3) {
                    updateZGBaseInfo("key_sit_long_time", String.format(Locale.ENGLISH, "%02d:00-%02d:00",
                            payload[1] & 0xff, payload[2] & 0xff));
                }
                break;
            default:
                break;
        }
    }

    /** What the band last reported under key, or null. */
    public static ZG_BaseInfo getZGBaseInfoByKey(String key) {
        return DataSupport.where("key_name=?", key).findFirst(ZG_BaseInfo.class);
    }

    /** Keeps content under key, replacing what was there. */
    public static void updateZGBaseInfo(String key, String content) {
        ZG_BaseInfo info = getZGBaseInfoByKey(key);
        if (info == null) {
            info = new ZG_BaseInfo();
            info.setKey_name(key);
        }
        info.setContent(content);
        info.save();
    }
}
