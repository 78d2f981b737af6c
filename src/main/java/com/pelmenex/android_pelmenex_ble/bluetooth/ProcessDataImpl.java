/*
 * Builds the byte frames an app sends to a wristband over BLE, and reads a device name out of BLE
 * advertising data. Nearly every command method packs a group and command number into one header
 * byte with form_Header. It then passes that header and an optional payload to writeWristBandData
 * (one byte array) or writeWristBandDataByte (a list of Byte), which prepend a direction byte, a
 * fixed 0xFF sequence byte, the header and a length byte. The caller sends the returned frame,
 * except in writeAlertFontLibrary and writePowerToDevice, which queue WriteOneDataTask objects on
 * NewAgreementBackgroundThreadManager themselves. Other helpers format bytes as hex, transpose 8x8
 * font bitmaps and append received heart or sleep packets to files, and all members are static
 * with no mutable state.
 */
package com.pelmenex.android_pelmenex_ble.bluetooth;

import android.content.Context;
import android.util.SparseBooleanArray;

import com.pelmenex.android_pelmenex_ble.bluetooth.task.ITask;
import com.pelmenex.android_pelmenex_ble.bluetooth.task.NewAgreementBackgroundThreadManager;
import com.pelmenex.android_pelmenex_ble.bluetooth.task.WriteOneDataTask;
import com.pelmenex.android_pelmenex_ble.common.Constants;
import com.pelmenex.android_pelmenex_ble.model.DateUtil;
import com.pelmenex.android_pelmenex_ble.utils.LogUtil;
import com.pelmenex.android_pelmenex_ble.utils.Util;

import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

public class ProcessDataImpl {

    private static final int SCK_GPIO = 0; // gpio to drive SCK signal CLKM
    private static final int MOSI_GPIO = 1; // gpio to drive MOSI signal D0
    private static final int MISO_GPIO = 2; // gpio to drive MISO signal D1
    private static final int CS_GPIO = 5; // gpio to drive CS signal CS

    /**
     * Walks the advertising record as a chain of length-type-data structures, where the length
     * byte counts the type byte plus the data. It stops at a zero length, at a length that is
     * negative as a signed byte (above 127), or at a structure that would run past the array end.
     * It also stops right after the first type 0x09 (Complete Local Name in the BLE
     * specification). If no such structure is found, the default name is returned.
     */
    public static String isDevNameNULl(byte[] scanReord) {//解析蓝牙广播里的名字
        String DevName = "Bracelet-XXXX";
        for (int i = 0; i < scanReord.length; i++) {

            // reclen is read as a signed byte, so the check below treats values 0x80 and up as
            // invalid.
            int reclen = scanReord[i];
            if (reclen == 0x0) {
                break;
            }
            // The structure occupies indexes i to i + reclen, so i + reclen must be a valid index;
            // for a 10-byte array, a structure at i = 5 may have reclen of at most 4.
            if (reclen < 0 || i + reclen >= scanReord.length) {
                break;
            }
            // When reclen is 1 the data buffers are empty and nothing is copied.
            int type = scanReord[i + 1];
            byte[] buffer = new byte[reclen - 1];
            for (int j = 0; j < reclen - 1; j++) {
                buffer[j] = scanReord[i + 2 + j];
            }

            // The choice depends only on the data length: when it is even and positive each
            // adjacent pair of bytes is swapped, and when it is odd every byte stays in place.
            // E.g. data 41 42 43 44 becomes 42 41 44 43, while 41 42 43 is unchanged. The name is
            // decoded from this reordered buffer.
            byte[] buffer2 = new byte[reclen - 1];
            int j = 0;
            while (j < buffer.length) {
                if ((reclen - 1) > 0 && (reclen - 1) % 2 == 0) {
                    buffer2[j] = buffer[j + 1];
                    buffer2[j + 1] = buffer[j];
                    j += 2;
                } else {
                    buffer2[j] = buffer[j];
                    j++;
                }
            }
            // Moves i onto the last byte of the structure, so the for-loop increment lands on the
            // next length byte.
            i = i + reclen;
            LogUtil.d("len=" + reclen + ";type:" + type + " hex:" + ProcessDataImpl.bytesToString(buffer2));
            switch (type) {
                case 0x09:
                    // Util.ascii2String decodes the reordered bytes; no other structure
                    // contributes to the name.
                    DevName = Util.ascii2String(buffer2);
                    break;

                default:
                    break;
            }
            if (type == 0x09) {
                break;
            }
        }
        return DevName;
    }

    /***
     * 将收到的蓝牙数据转换成字符串
     */
    public static String bytesToString(byte[] bytes) {
        // Each byte becomes two uppercase hex digits and a space, negatives included, so {0x21,
        // -1} gives "21 FF ". An empty array gives an empty string.
        StringBuilder stringBuilder = new StringBuilder(bytes.length);
        for (byte byteChar : bytes) {
            stringBuilder.append(String.format("%02X ", byteChar));
        }
        return stringBuilder.toString();
    }

    /**
     * 对字库进行的相关的处理
     */
    public static byte[] romete(byte[] buf, int type) {
        byte[] newBufValue = null;

        byte[] rombuf = null;

        // Type 1 needs at least 32 input bytes and type 2 at least 16, or an index exception is
        // thrown; any other type returns null. Type 1 interleaves: the bytes at even indexes 0-14,
        // odd 1-15, even 16-30 and odd 17-31 each form an 8x8 block. inputBuf transposes these
        // blocks into output bytes 0-7, 8-15, 16-23 and 24-31 in that order.
        switch (type) {
            case 1:
                rombuf = new byte[32];

                newBufValue = new byte[8];
                byte[] _tempLowBuf;
                byte[] _tempHightBuf;

                newBufValue[0] = buf[0];
                newBufValue[1] = buf[2];
                newBufValue[2] = buf[4];
                newBufValue[3] = buf[6];
                newBufValue[4] = buf[8];
                newBufValue[5] = buf[10];
                newBufValue[6] = buf[12];
                newBufValue[7] = buf[14];
                _tempLowBuf = inputBuf(newBufValue);
                rombuf[0] = _tempLowBuf[0];
                rombuf[1] = _tempLowBuf[1];
                rombuf[2] = _tempLowBuf[2];
                rombuf[3] = _tempLowBuf[3];
                rombuf[4] = _tempLowBuf[4];
                rombuf[5] = _tempLowBuf[5];
                rombuf[6] = _tempLowBuf[6];
                rombuf[7] = _tempLowBuf[7];

                newBufValue[0] = buf[1];
                newBufValue[1] = buf[3];
                newBufValue[2] = buf[5];
                newBufValue[3] = buf[7];
                newBufValue[4] = buf[9];
                newBufValue[5] = buf[11];
                newBufValue[6] = buf[13];
                newBufValue[7] = buf[15];
                _tempHightBuf = inputBuf(newBufValue);

                rombuf[8] = _tempHightBuf[0];
                rombuf[9] = _tempHightBuf[1];
                rombuf[10] = _tempHightBuf[2];
                rombuf[11] = _tempHightBuf[3];
                rombuf[12] = _tempHightBuf[4];
                rombuf[13] = _tempHightBuf[5];
                rombuf[14] = _tempHightBuf[6];
                rombuf[15] = _tempHightBuf[7];

                newBufValue[0] = buf[16];
                newBufValue[1] = buf[18];
                newBufValue[2] = buf[20];
                newBufValue[3] = buf[22];
                newBufValue[4] = buf[24];
                newBufValue[5] = buf[26];
                newBufValue[6] = buf[28];
                newBufValue[7] = buf[30];
                _tempLowBuf = inputBuf(newBufValue);
                rombuf[16] = _tempLowBuf[0];
                rombuf[17] = _tempLowBuf[1];
                rombuf[18] = _tempLowBuf[2];
                rombuf[19] = _tempLowBuf[3];
                rombuf[20] = _tempLowBuf[4];
                rombuf[21] = _tempLowBuf[5];
                rombuf[22] = _tempLowBuf[6];
                rombuf[23] = _tempLowBuf[7];

                newBufValue[0] = buf[17];
                newBufValue[1] = buf[19];
                newBufValue[2] = buf[21];
                newBufValue[3] = buf[23];
                newBufValue[4] = buf[25];
                newBufValue[5] = buf[27];
                newBufValue[6] = buf[29];
                newBufValue[7] = buf[31];
                _tempHightBuf = inputBuf(newBufValue);

                rombuf[24] = _tempHightBuf[0];
                rombuf[25] = _tempHightBuf[1];
                rombuf[26] = _tempHightBuf[2];
                rombuf[27] = _tempHightBuf[3];
                rombuf[28] = _tempHightBuf[4];
                rombuf[29] = _tempHightBuf[5];
                rombuf[30] = _tempHightBuf[6];
                rombuf[31] = _tempHightBuf[7];
                break;

            // Type 2 transposes input bytes 0-7 into output 0-7 and bytes 8-15 into output 8-15,
            // with no interleaving.
            case 2:
                rombuf = new byte[16];

                newBufValue = new byte[8];
                byte[] _12tempLowBuf;
                byte[] _12tempHightBuf;

                newBufValue[0] = buf[0];
                newBufValue[1] = buf[1];
                newBufValue[2] = buf[2];
                newBufValue[3] = buf[3];
                newBufValue[4] = buf[4];
                newBufValue[5] = buf[5];
                newBufValue[6] = buf[6];
                newBufValue[7] = buf[7];
                _12tempLowBuf = inputBuf(newBufValue);
                rombuf[0] = _12tempLowBuf[0];
                rombuf[1] = _12tempLowBuf[1];
                rombuf[2] = _12tempLowBuf[2];
                rombuf[3] = _12tempLowBuf[3];
                rombuf[4] = _12tempLowBuf[4];
                rombuf[5] = _12tempLowBuf[5];
                rombuf[6] = _12tempLowBuf[6];
                rombuf[7] = _12tempLowBuf[7];

                newBufValue[0] = buf[8];
                newBufValue[1] = buf[9];
                newBufValue[2] = buf[10];
                newBufValue[3] = buf[11];
                newBufValue[4] = buf[12];
                newBufValue[5] = buf[13];
                newBufValue[6] = buf[14];
                newBufValue[7] = buf[15];
                _12tempHightBuf = inputBuf(newBufValue);

                rombuf[8] = _12tempHightBuf[0];
                rombuf[9] = _12tempHightBuf[1];
                rombuf[10] = _12tempHightBuf[2];
                rombuf[11] = _12tempHightBuf[3];
                rombuf[12] = _12tempHightBuf[4];
                rombuf[13] = _12tempHightBuf[5];
                rombuf[14] = _12tempHightBuf[6];
                rombuf[15] = _12tempHightBuf[7];

                break;

            default:

                break;
        }

        return rombuf;

    }

    /**
     * 处理字库字节数据的相关方法
     */
    public static byte[] inputBuf(byte[] inBuf) {
        // Transposes an 8x8 bit matrix: output byte k receives bit 7-k of each input byte i at bit
        // position i. Each mask lifts the chosen bit to bit 7, and the right shift by 7 - i lowers
        // it to bit i. E.g. if only inBuf[3] is 0xFF, every output byte is 0x08; if only inBuf[7]
        // is 0x80, outBuf[0] is 0x80. Only the first 8 input bytes are read, and a shorter array
        // throws an index exception.
        byte[] outBuf = new byte[8];
        for (int i = 7; i >= 0; i--) {
            outBuf[0] = (byte) (outBuf[0] | ((inBuf[i] & 0x80) >> (7 - i)));
            outBuf[1] = (byte) (outBuf[1] | (((inBuf[i] & 0x40) << 1) >> (7 - i)));
            outBuf[2] = (byte) (outBuf[2] | (((inBuf[i] & 0x20) << 2) >> (7 - i)));
            outBuf[3] = (byte) (outBuf[3] | (((inBuf[i] & 0x10) << 3) >> (7 - i)));
            outBuf[4] = (byte) (outBuf[4] | (((inBuf[i] & 0x08) << 4) >> (7 - i)));
            outBuf[5] = (byte) (outBuf[5] | (((inBuf[i] & 0x04) << 5) >> (7 - i)));
            outBuf[6] = (byte) (outBuf[6] | (((inBuf[i] & 0x02) << 6) >> (7 - i)));
            outBuf[7] = (byte) (outBuf[7] | (((inBuf[i] & 0x01) << 7) >> (7 - i)));
        }
        return outBuf;
    }

    /***
     * 计算显示名称的长度：'@'到'`'之间的字符及非ASCII字符计2，其余计1
     */
    public static int displayNameLength(String displayName) {
        // Counts UTF-16 char units, so a character outside the Basic Multilingual Plane adds 4.
        // E.g. "Ab1" counts 2 for 'A' and 1 each for 'b' and '1', giving 4.
        int length = 0;
        for (int i = 0; i < displayName.length(); i++) {
            if ((displayName.charAt(i) >= '@') && ((displayName.charAt(i) >= '\u0080') || (displayName.charAt(i) <= '`'))) {
                length += 2;
            } else {
                length++;
            }
        }
        return length;
    }

    public static byte[] setWristBandBle(int Peer_HandShake, int Conn_Params_Flag, int Conn_Interval_Min, int Conn_Interval_Max, int Conn_Sla_latency, int Conn_Sup_Timeout) {
        // Header 0x12 (group 1, command 2). Each of the six ints is cut to its low 8 bits, giving
        // 4 prefix bytes plus 6 payload bytes.
        byte header = form_Header(1, 2);
        ArrayList<byte[]> datas = new ArrayList<byte[]>();
        byte[] code = {(byte) Peer_HandShake, (byte) Conn_Params_Flag, (byte) Conn_Interval_Min,
                (byte) Conn_Interval_Max, (byte) Conn_Sla_latency, (byte) Conn_Sup_Timeout};
        datas.add(code);
        return writeWristBandData(true, header, datas);
    }

    public static byte[] readWristBandBle() {
        byte header = form_Header(1, 3);
        return writeWristBandData(true, header, null);
    }

    public static byte[] setWristBandRestart() {
        // Shares header 0x02 with getFmRestart but carries a one-byte zero payload, so its length
        // byte is 1 instead of 0.
        byte header = form_Header(0, 2);
        ArrayList<byte[]> datas = new ArrayList<byte[]>();
        byte[] code = {0};
        datas.add(code);
        return writeWristBandData(true, header, datas);
    }

    public static byte[] setWristBandSelfie(boolean flag) {
        // Header 0x40, also used by setiwownlib; the payload is 1 for true and 0 for false.
        byte header = form_Header(4, 0);
        ArrayList<byte[]> datas = new ArrayList<byte[]>();
        byte[] code = new byte[1];
        if (flag) {
            code[0] = 0x1;
        } else {
            code[0] = 0x0;
        }
        datas.add(code);
        return writeWristBandData(true, header, datas);
    }

    public static byte[] setWristBand_3BVersion_Dialydata(int value, boolean hasTotal, int total) {
        // Header 0x28. The goal bytes are sent only when hasTotal is false: the payload is then
        // value, total low byte, total high byte, so total 1000 gives 232 and 3. With hasTotal
        // true the payload is the single value byte. Totals above 65535 lose their upper bits in
        // the high-byte cast.
        byte header = form_Header(2, 8);
        ArrayList<byte[]> datas = new ArrayList<byte[]>();
        if (hasTotal) {
            byte[] code = {(byte) value};
            datas.add(code);
        } else {
            byte[] code = new byte[3];
            code[0] = (byte) value;
            int goal_low = total % 256;
            int goal_high = (total - goal_low) / 256;
            code[1] = (byte) goal_low;
            code[2] = (byte) goal_high;
            datas.add(code);
        }
        return writeWristBandData(true, header, datas);
    }

    public static byte[] setWristBand_SleepData_Dialydata(int value, boolean hasTotal, int total) {
        // Same payload rules as setWristBand_3BVersion_Dialydata, under header 0x2A (group 2,
        // command 10).
        byte header = form_Header(2, 10);
        ArrayList<byte[]> datas = new ArrayList<byte[]>();
        if (hasTotal) {
            byte[] code = {(byte) value};
            datas.add(code);
        } else {
            byte[] code = new byte[3];
            code[0] = (byte) value;
            int goal_low = total % 256;
            int goal_high = (total - goal_low) / 256;
            code[1] = (byte) goal_low;
            code[2] = (byte) goal_high;
            datas.add(code);
        }
        return writeWristBandData(true, header, datas);
    }

    public static byte[] setWristBand_SportData_DialydataCurr(int value) {
        // Header 0x2B with a one-byte payload; setWristBand_3BVersion_DialydataCurr differs only
        // in using header 0x29.
        byte header = form_Header(2, 11);
        ArrayList<byte[]> datas = new ArrayList<byte[]>();
        byte[] code = {(byte) value};
        datas.add(code);
        return writeWristBandData(true, header, datas);
    }

    public static byte[] setWristBand_3BVersion_DialydataCurr(int value) {
        byte header = form_Header(2, 9);
        ArrayList<byte[]> datas = new ArrayList<byte[]>();
        byte[] code = {(byte) value};
        datas.add(code);
        return writeWristBandData(true, header, datas);
    }

    public static byte[] get3VersionSupportSports() {
        // Header 0x1A with an empty payload.
        byte header = form_Header(1, 10);
        return writeWristBandData(true, header, null);
    }

    public static byte[] setSportGole(ArrayList<Byte> datas) {
        // Header 0x1B; the caller's list becomes the payload as is, and a null element fails on
        // unboxing in writeWristBandDataByte.
        byte header = form_Header(1, 11);
        return writeWristBandDataByte(true, header, datas);
    }

    public static byte[] getSportGoles(int week) {
        // Header 0x1C with the week number as the only payload byte.
        byte header = form_Header(1, 12);
        ArrayList<Byte> datas = new ArrayList<>();
        datas.add((byte) week);
        return writeWristBandDataByte(true, header, datas);
    }

    public static byte[] setWristBandGestureAndLight(SparseBooleanArray array, int backLightStartTime, int backLightEndTime, int languageType) {
        // Builds an 11-byte payload under header 0x18. SparseBooleanArray.get returns false for a
        // missing key, so unset keys 0-7 count as off. Keys 0, 1, 2 and 4 map true to 1, while key
        // 3 is inverted and maps true to 0.
        byte header = form_Header(1, 8);
        ArrayList<Byte> datas = new ArrayList<>();
        /*****************首先添加手势信息********************/
        if (array.get(0)) {
            datas.add((byte) 0x01);
        } else {
            datas.add((byte) 0x00);
        }
        if (array.get(1)) {
            datas.add((byte) 0x01);
        } else {
            datas.add((byte) 0x00);
        }
        if (array.get(2)) {
            datas.add((byte) 0x01);
        } else {
            datas.add((byte) 0x00);
        }
        if (array.get(3)) {
            datas.add((byte) 0x00);
        } else {
            datas.add((byte) 0x01);
        }
        if (array.get(4)) {
            datas.add((byte) 0x01);
        } else {
            datas.add((byte) 0x00);
        }
        /******************再添加背光相关的内容******************/
        datas.add((byte) 0x01);//开启背光的定时功能
        datas.add((byte) backLightStartTime);//开启时间
        datas.add((byte) backLightEndTime);//关闭时间
        /******************然后添加语言信息***************/
        if (array.get(5)) {
            datas.add((byte) 0x01);
        } else {
            datas.add((byte) 0x00);
        }
        // This byte comes from key 6 only when languageType is -1. Otherwise languageType 0 gives
        // 1, languageType 1 gives 0, and any other value gives 0xFF.
        if (languageType == -1) {
            if (array.get(6)) {
                datas.add((byte) 0x01);
            } else {
                datas.add((byte) 0x00);
            }
        } else {
            if (languageType == 0) {
                datas.add((byte) 0x01);
            } else if (languageType == 1) {
                datas.add((byte) 0x00);
            } else {
                datas.add((byte) -1);
            }
        }

        if (array.get(7)) {
            datas.add((byte) 0x01);
        } else {
            datas.add((byte) 0x00);
        }

        return writeWristBandDataByte(true, header, datas);
    }

    public static byte[] setPhoneStatue(int type, int shakeModeIndex, int num, ArrayList<Map<String, Integer>> model) {
        // Header 0x41. The first payload byte is the mode: mode 2 adds the shared vibration index
        // and count, and mode 3 adds an index, number, type triple per map. Any other type yields
        // an empty payload and a 4-byte frame with length 0.
        byte header = form_Header(4, 1);
        ArrayList<Byte> datas = new ArrayList<>();
        /******************首先添加震动模式功能**************/
        if (type == 0)
        {
            datas.add((byte) 0);
        } else if (type == 1)
        {
            datas.add((byte) 1);
        } else if (type == 2)// 全模式相同
        {
            datas.add((byte) 2);
            datas.add((byte) shakeModeIndex);//震动模式的值
            datas.add((byte) num);
        } else if (type == 3)//全模式独立
        {
            datas.add((byte) 3);
            // model must be non-null here, and each map needs the keys "index", "number" and
            // "type"; a missing key unboxes null and throws NullPointerException. Two maps give 1
            // + 6 = 7 payload bytes.
            for (int i = 0; i < model.size(); i++) {
                Map<String, Integer> map = model.get(i);
                int index = map.get("index");
                int number = map.get("number");
                int shakeType = map.get("type");
                datas.add((byte) index);
                datas.add((byte) number);
                datas.add((byte) shakeType);
            }
        }
        return writeWristBandDataByte(true, header, datas);
    }

    public static byte[] setHeartRate_params(int strength, int min, int type) {
        // Header 0x50. Type 0 sends type, strength and interval, and type 1 sends only the type.
        // Any other type returns null, so callers must check the result.
        byte header = form_Header(5, 0);
        ArrayList<Byte> datas = new ArrayList<>();
        byte[] data = null;
        //type为0 的时候是开启参数设置
        //type为1的时候是关闭参数设置功能
        if (type == 0) {
            datas.add((byte) type);
            //强度
            datas.add((byte) strength);
            //测量的时间间隔
            datas.add((byte) min);
            data = writeWristBandDataByte(true, header, datas);
        } else if (type == 1) {
            datas.add((byte) type);
            data = writeWristBandDataByte(true, header, datas);
        }
        return data;
    }

    /***
     * 同步手表记录的心率数据
     *
     * @param type 同步类型
     */
    public static byte[] syncHeartRateData(int type) {
        // Header 0x51, the same value saveHeartSleepLog matches when saving heart packets.
        byte header = form_Header(5, 1);
        ArrayList<Byte> datas = new ArrayList<>();
        datas.add((byte) type);
        return writeWristBandDataByte(true, header, datas);
    }

    /***
     * 同步手表记录的小时心率数据
     *
     * @param type 同步类型
     */
    public static byte[] syncHeartRateHoursData(int type) {
        // Header 0x53 with the sync type as the single payload byte.
        byte header = form_Header(5, 3);
        ArrayList<Byte> datas = new ArrayList<>();
        datas.add((byte) type);
        return writeWristBandDataByte(true, header, datas);
    }

    /**
     * 获取设备状态
     */
    public static byte[] getDeviceStateDate() {
        // Header 0x19 with no payload.
        byte header = form_Header(1, 9);
        return writeWristBandData(true, header, null);
    }


    public static byte[] openOrcloseHeartRate(int type) {
        // Header 0x52 with the type byte as payload.
        byte header = form_Header(5, 2);
        ArrayList<Byte> datas = new ArrayList<>();
        datas.add((byte) type);
        return writeWristBandDataByte(true, header, datas);
    }

    /***
     * iwownlib通信
     */
    public static byte[] setiwownlib(byte type) {
        // Uses header 0x40, the same as setWristBandSelfie, with the caller's byte as payload.
        byte header = form_Header(4, 0);
        ArrayList<Byte> datas = new ArrayList<>();
        datas.add(type);
        return writeWristBandDataByte(true, header, datas);
    }

    /*********************************************************************常用命令******************************************************/

    public static byte[] getPower() {
        // Header 0x01 with no payload, so the frame is 21 FF 01 00.
        byte header = form_Header(0, 1);
        return writeWristBandData(true, header, null);
    }

    public static byte[] getFmVersionInfo() {
        // Header 0x00 with no payload; writeVersion builds the identical frame.
        byte header = form_Header(0, 0);
        return writeWristBandData(true, header, null);
    }

    public static byte[] getFmRestart() {
        // Header 0x02 with no payload, unlike setWristBandRestart, which sends one zero byte.
        byte header = form_Header(0, 2);
        return writeWristBandData(true, header, null);
    }

    public static byte[] readWristBandTime() {
        // Header 0x11 with no payload.
        byte header = form_Header(1, 1);
        return writeWristBandData(true, header, null);
    }

    public static byte[] readWristBandClock(int id) {
        // Header 0x15 with the clock id as the only payload byte.
        byte header = form_Header(1, 5);
        ArrayList<Byte> datas = new ArrayList<>();
        datas.add((byte) id);
        return writeWristBandDataByte(true, header, datas);
    }

    public static byte[] writeWristBandUserNew(int height, int weight, String sex, String birthday, int userWristBandGoal) {

        // Payload order is height, weight, sex, age, goal low byte, goal high byte, sent under
        // header 0x20.
        byte[] xval = new byte[6];
        xval[0] = (byte) height;
        xval[1] = (byte) weight;
        // Any value other than "male" in some letter case, null included, is sent as 1.
        xval[2] = "male".equalsIgnoreCase(sex) == true ? (byte) 0 : (byte) 1;

        // A null birthday throws here, outside the try. The year is the text before the first '-'.
        // If it does not parse, the exception is printed and the age byte stays 0; a year 30
        // before the current one gives age 30.
        String[] str = birthday.split("-");
        try {
            xval[3] = (byte) (Calendar.getInstance().get(Calendar.YEAR) - Integer.parseInt(str[0]));//age
        } catch (Exception e) {
            e.printStackTrace();
        }
        int goal = userWristBandGoal;
        // Goal 10000 gives low byte 16 and high byte 39, since 39 * 256 + 16 = 10000.
        int goal_low = goal % 256;
        int goal_high = (goal - goal_low) / 256;
        xval[4] = (byte) goal_low;
        xval[5] = (byte) goal_high;

        byte header = form_Header(2, 0);

        ArrayList<byte[]> datas = new ArrayList<byte[]>();
        datas.add(xval);
        return writeWristBandData(true, header, datas);

    }


    public static byte[] writeWristBandDateNew() {

        DateUtil date = new DateUtil();

        if (Constants.Debug.flag) {
            LogUtil.i(date.getYyyyMMdd_HHmmssDate());//为方便看 写一个yyyy-MM-dd HH:mm:ss的时间格式
        }

        byte[] xval = new byte[6];
        // The year is sent as an offset from 2000 in one byte, so only offsets 0 to 255 come
        // through intact.
        xval[0] = (byte) (date.getYear() - 2000);
        xval[1] = (byte) (date.getMonth() - 1);//月份从0开始
        xval[2] = (byte) (date.getDay() - 1);//日期从0开始
        xval[3] = (byte) date.getHour();
        xval[4] = (byte) date.getMinute();
        xval[5] = (byte) date.getSecond();

        // Header 0x10 with the 6-byte date and time payload.
        byte header = form_Header(1, 0);

        ArrayList<byte[]> datas = new ArrayList<byte[]>();
        datas.add(xval);
        return writeWristBandData(true, header, datas);
    }

    public static byte[] writeWristDialy() {
        // Header 0x23 with no payload.
        byte header = form_Header(2, 3);
        return writeWristBandData(true, header, null);
    }

    //温度和天气的处理
    public static byte[] writeWeather(int unitType, int temperature, int weather, int pm) {
        // Header 0x07 with a fixed 6-byte payload.
        byte header = form_Header(0, 7);
        //0-1 温度，2 温度单位，3 天气类型，4-5 pm2.5

        byte[] value = new byte[6];
        // Both branches write the low 16 bits, low byte first: -5 becomes FB FF and 25 becomes 19
        // 00.
        if (temperature < 0) {
            int temp = temperature | 0x8000;
            value[0] = (byte) (temp & 0xFF);
            value[1] = (byte) ((temp >> 8) & 0xFF);
        } else {
            value[0] = (byte) (temperature & 0xFF);
            value[1] = (byte) ((temperature >> 8) & 0xFF);
        }
        // Unit values other than 0 and 1 fall back to 0, and weather codes outside 0 to 9 are sent
        // as 0.
        value[2] = (byte) ((unitType == 0 || unitType == 1) ? unitType : 0);
        value[3] = (byte) ((weather < 0 || weather > 9) ? 0 : weather);
        // The pm value goes low byte first and keeps only its low 16 bits; 300 gives 2C 01.
        value[4] = (byte) (pm & 0xFF);
        value[5] = (byte) ((pm >> 8) & 0xFF);
        ArrayList<byte[]> datas = new ArrayList<byte[]>();
        datas.add(value);
        return writeWristBandData(true, header, datas);
    }

    public static byte[] writeVersion() {
        // Header 0x00, the same frame getFmVersionInfo builds.
        byte header = form_Header(0, 0);
        return writeWristBandData(true, header, null);
    }

    public static byte[] writeWristBandMintunue() {
        // Header 0x25 with no payload.
        byte header = form_Header(2, 5);
        return writeWristBandData(true, header, null);
    }

    public static byte[] updateDevice() {
        // Header 0x03 with no payload.
        byte header = form_Header(0, 3);
        return writeWristBandData(true, header, null);
    }

    public static byte[] readDialyData() {
        // Header 0x27 with no payload.
        byte header = form_Header(2, 7);
        return writeWristBandData(true, header, null);
    }


    /**
     * 解绑手环
     */
    public static byte[] unbindWristband() {
        // Header 0x05 with no payload.
        byte header = form_Header(0, 5);
        return writeWristBandData(true, header, null);
    }

    /**
     * Byte 0 is 33 (0x21) toward the wristband and 34 (0x22) otherwise, and byte 1 is always 0xFF.
     * Byte 2 is the header and byte 3 the payload length, followed by the payload. Only the first
     * array in datas is used; further elements are ignored. A null list gives a bare 4-byte frame,
     * while an empty non-null list throws IndexOutOfBoundsException at datas.get(0).
     */
    public static byte[] writeWristBandData(boolean toWristband, byte header, ArrayList<byte[]> datas) {

        byte[] packData = new byte[4];
        if (toWristband) {
            packData[0] = 33;
        } else {
            packData[0] = 34;
        }

        packData[1] = -1;//seq码
        packData[2] = header;//id码

        if (datas != null) {//判断数据是否为空
            // The length is cast to a byte, so a payload over 255 bytes reports only the low 8
            // bits of its length; 300 bytes would report 44.
            packData[3] = (byte) datas.get(0).length;//长度
            byte[] data = new byte[datas.get(0).length];
            //只有一个元素
            for (int i = 0; i < datas.get(0).length; i++) {
                data[i] = datas.get(0)[i];
            }
            // The 4-byte prefix and the copied payload are passed to Util.concat, whose result is
            // returned as the frame.
            packData = Util.concat(packData, data);

        } else {
            //0长度
            packData[3] = (byte) 0;
        }

        return packData;
    }

    /**
     * Same frame layout as writeWristBandData, but every element of the list becomes payload. An
     * empty list gives length 0, and a null element throws NullPointerException when unboxed.
     */
    public static byte[] writeWristBandDataByte(boolean toWristband, byte header, ArrayList<Byte> datas) {

        byte[] packData = new byte[4];
        if (toWristband) {
            packData[0] = 33;
        } else {
            packData[0] = 34;
        }

        packData[1] = -1;//seq码
        packData[2] = header;//id码

        if (datas != null) {//判断数据是否为空
            packData[3] = (byte) datas.size();//长度
            byte[] data = new byte[datas.size()];
            for (int i = 0; i < datas.size(); i++) {
                data[i] = datas.get(i);
            }
            packData = Util.concat(packData, data);

        } else {
            //0长度
            packData[3] = (byte) 0;
        }

        return packData;
    }


    /***
     * 由组号和命令号组合成头字节：高4位为组号，低4位为命令号
     *
     * @param group 为相应的组名
     * @param id    为相应的请求名
     */
    public static byte form_Header(int group, int id) {
        // Only the low 4 bits of each argument are kept, so form_Header(2, 8) is 0x28,
        // form_Header(5, 1) is 0x51, and a group of 16 wraps to 0.
        byte _group = ((byte) group);
        byte _id = ((byte) id);

        return (byte) ((_group & 0x0f) << 4 | (_id & 0x0f));
    }

    /**
     * 保存手环发送的心率或睡眠数据
     */
    public static void saveHeartSleepLog(byte[] data) {
        // data[2] is the header byte: 0x51 is form_Header(5, 1) and 0x28 is form_Header(2, 8).
        // Only such packets are appended to a per-day file under "Melsavia/heart_sleep/".
        String currentDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Calendar.getInstance().getTime());
        // Sleep packets are saved only when byte 9 is also zero. A packet too short for these
        // index reads throws, and like any other exception here it is caught and printed, so
        // nothing propagates to the caller. Each saved line is the current timestamp followed by
        // the hex text from bytesToString.
        try {
            if (data[2] == 0x51) {
                Util.write2SDFromString("Melsavia/heart_sleep/", new DateUtil().getYyyyMMddDate() + "heart_data.txt", currentDate + " : " + bytesToString(data));
                LogUtil.e("心率数据 保存51  " + bytesToString(data));
            } else if (data[2] == 0x28 && data[9] == 0x00) {
                Util.write2SDFromString("Melsavia/heart_sleep/", new DateUtil().getYyyyMMddDate() + "sleep_data.txt", currentDate + " : " + bytesToString(data));
                LogUtil.e("睡眠数据 保存28  " + bytesToString(data));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //获取手表的内存信息
    public static int getMemParamsSPI() {
        // Returns the same constant on every call; nothing is read from the device.
        int flash_addr = 0x2010500;

        return flash_addr;
    }

    /***
     * 读取久坐提醒
     */
    public static byte[] readSedentaryReminder() {
        // Header 0x17 with no payload.
        byte header = form_Header(1, 7);
        return writeWristBandData(true, header, null);
    }

    /***
     * 获取运动同步的信息
     */
    public static byte[] readSportSyncInfo() {
        // Header 0x08 with a single zero payload byte.
        byte header = form_Header(0, 8);
        byte[] xval = new byte[1];
        xval[0] = 0;
        ArrayList<byte[]> datas = new ArrayList<byte[]>();
        datas.add(xval);
        return writeWristBandData(true, header, datas);
    }

    /***
     * 发送字库信息
     *
     * @param context      上下文
     * @param displayName  显示的字符名称
     * @param trickLibType 字库类型
     */
    public static void writeWristBandFontLibrary(final Context context, final int trickLibType, String displayName) {
        // Passes trickLibType on as the program number; the parameter order differs between the
        // two methods.
        writeAlertFontLibrary(context, trickLibType, displayName);
    }

    /***
     * 把相应的字符组合成字库，按20字节分包发送
     */
    private static void writeAlertFontLibrary(final Context context, int program, String displayName) {
        // Header 0x31. The payload is the program number, a 0xFF marker, then the name in UTF-8.
        byte header;
        byte flag_start;
        ArrayList<Byte> datas = new ArrayList<>();
        datas.add((byte) program);//相应的编号
        flag_start = (byte) 0xff;
        datas.add(flag_start);
        header = form_Header(3, 1);
        try {
            byte[] cc = displayName.getBytes("utf-8");
            for (byte b : cc) {
                datas.add(b);
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        byte[] data = writeWristBandDataByte(true, header, datas);
        List<ITask> tasks = new ArrayList<>();
        // The whole frame is cut into 20-byte pieces, the payload of one write at BLE's default
        // ATT MTU of 23. A 30-character ASCII name gives a 32-byte payload and a 36-byte frame,
        // sent as pieces of 20 and 16 bytes. All pieces go to the manager in one addAllTask call,
        // listed in frame order.
        for (int i = 0; i < data.length; i += 20) {
            // Only the final piece can be shorter than 20 bytes; when the frame length is an exact
            // multiple of 20, every piece takes the else branch.
            if (i + 20 > data.length) {
                byte[] writeData = Arrays.copyOfRange(data, i, data.length);
                WriteOneDataTask task = new WriteOneDataTask(context, writeData);
                task.setFlag(false);
                tasks.add(task);
            } else {
                byte[] writeData = Arrays.copyOfRange(data, i, i + 20);
                WriteOneDataTask task = new WriteOneDataTask(context, writeData);
                task.setFlag(false);
                tasks.add(task);
            }
        }
        NewAgreementBackgroundThreadManager.getInstance().addAllTask(tasks);
    }

    /***
     * 主动读取电量
     *
     * @param context 上下文
     */
    public static void writePowerToDevice(Context context) {
        // Queues a single task with the 4-byte frame 21 FF 01 00 and, unlike the font pieces, does
        // not call setFlag.
        byte[] data = getPower();
        WriteOneDataTask task = new WriteOneDataTask(context, data);
        NewAgreementBackgroundThreadManager.getInstance().addTask(task);
    }

    //从手环获取心率数据
    public static byte[] writeHeartData(int heartData) {
        // Header 0x09, with heartData cut to one byte as the payload.
        byte header = form_Header(0, 9);
        byte[] xval = new byte[1];
        xval[0] = (byte) heartData;
        ArrayList<byte[]> datas = new ArrayList<byte[]>();
        datas.add(xval);
        return writeWristBandData(true, header, datas);
    }


}
