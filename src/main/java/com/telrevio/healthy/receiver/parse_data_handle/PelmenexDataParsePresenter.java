package com.telrevio.healthy.receiver.parse_data_handle;

import android.content.Context;

import com.telrevio.healthy.moldel.SyncData;
import com.telrevio.healthy.moldel.UserConfig;
import com.telrevio.healthy.util.ByteUtil;
import com.telrevio.healthy.util.DownloadSetting;
import com.telrevio.healthy.util.LogUtil;
import com.telrevio.healthy.util.Util;

import java.util.Arrays;

/**
 * The band protocol's replies as the app's receiver hears them (SDK type 1: the frame as hex,
 * dataType its header byte): the device information (0x00) gives the band's model, whose
 * settings (the features it has) are then fetched; for the data sync, the sync info (0x08) sets the ranges of the band's
 * records and asks for them; each sport/sleep (0x28), heart-rate (0x51) or hourly heart-rate (0x53)
 * record moves the sync on. BluetoothDataParseBiz, the band's callback handler (made ready by
 * SyncData.syncDataInfo), stores the records.
 */
public class PelmenexDataParsePresenter {

    public static void parseProtoclData(Context context, int dataType, String data) {
        byte[] datas = hexToBytes(data);
        if (datas.length < 4) {
            return;
        }
        switch (dataType) {
            case 0x00:
                parseDeviceInfo(context, datas);
                break;
            case 0x08:
                parseSyncInfo(datas);
                break;
            case 0x28:
            case 0x51:
            case 0x53:
                if (datas.length < 9) {
                    return;
                }
                int add = ByteUtil.bytesToInt(Arrays.copyOfRange(datas, 4, 6));
                // a record dated FF FF FF is the end of the band's records of that kind
                boolean last = (datas[6] & 0xff) == 0xff && (datas[7] & 0xff) == 0xff && (datas[8] & 0xff) == 0xff;
                if (dataType == 0x28) {
                    SyncData.getInstance().setNowAdd28(add, last);
                } else if (dataType == 0x51) {
                    SyncData.getInstance().setNowAdd51(add, last);
                } else {
                    SyncData.getInstance().setNowAdd53(add, last);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Device information: model (4 ASCII) in bytes 6-9, firmware version in 12-15. The model is
     * kept and its settings downloaded (DownloadSetting, which tells the screens by DeviceInfo).
     */
    static void parseDeviceInfo(Context context, byte[] datas) {
        if (datas.length < 16) {
            return;
        }
        String model = Util.ascii2String(Arrays.copyOfRange(datas, 6, 10)).trim();
        UserConfig.getInstance(context).setDeviceModel(model);
        UserConfig.getInstance(context).save(context);
        DownloadSetting.downloadSetting(3, 1, model, datas[12] + "." + datas[13] + "." + datas[14] + "." + datas[15]);
    }

    /**
     * Sync info: after the 4-byte header, 7-byte entries of record kind (0x28, 0x51, 0x53), count,
     * first and last address (two bytes each, low byte first). Read only while it is awaited.
     */
    static void parseSyncInfo(byte[] datas) {
        if (!SyncData.getInstance().isSyncDataInfo()) {
            return;
        }
        int typeNum = (datas.length - 4) / 7;
        SyncData.getInstance().clear();
        for (int index = 0; index < typeNum; index++) {
            byte[] bytes = Arrays.copyOfRange(datas, index * 7 + 4, (index + 1) * 7 + 4);
            int range = ByteUtil.bytesToInt(Arrays.copyOfRange(bytes, 1, 3));
            int startAdd = ByteUtil.bytesToInt(Arrays.copyOfRange(bytes, 3, 5));
            int endAdd = ByteUtil.bytesToInt(Arrays.copyOfRange(bytes, 5, 7));
            switch (bytes[0]) {
                case 0x28:
                    SyncData.getInstance().setStarAdd28(startAdd);
                    SyncData.getInstance().setRange28(range);
                    SyncData.getInstance().setEndAdd28(endAdd);
                    break;
                case 0x51:
                    SyncData.getInstance().setStarAdd51(startAdd);
                    SyncData.getInstance().setRange51(range);
                    SyncData.getInstance().setEndAdd51(endAdd);
                    break;
                case 0x53:
                    SyncData.getInstance().setStarAdd53(startAdd);
                    SyncData.getInstance().setRange53(range);
                    SyncData.getInstance().setEndAdd53(endAdd);
                    break;
                default:
                    break;
            }
            LogUtil.d("index : " + index + "  数据 : " + Util.bytesToString(bytes));
        }
        SyncData.getInstance().initMap();
        SyncData.getInstance().save();
        SyncData.getInstance().syncData(2);
        SyncData.getInstance().syncData();
    }

    /** "23 FF 01 01 57" (as BluetoothDeviceCallback sends a frame) back into its bytes. */
    static byte[] hexToBytes(String data) {
        if (data == null || data.trim().isEmpty()) {
            return new byte[0];
        }
        String[] parts = data.trim().split("\\s+");
        byte[] bytes = new byte[parts.length];
        for (int i = 0; i < parts.length; i++) {
            bytes[i] = (byte) Integer.parseInt(parts[i], 16);
        }
        return bytes;
    }
}
