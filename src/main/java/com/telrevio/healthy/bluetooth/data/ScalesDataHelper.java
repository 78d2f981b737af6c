/*
 * Builds byte command frames for a scale connected over Bluetooth. Each frame has a 0x31 or 0x33
 * lead byte, then 0xFF, then a header byte, then a length byte, followed by an optional payload.
 * form_Header packs a command group into the high four bits and a command number into the low four
 * bits. Each command method picks its header and payload, then passes them to writeWristBandData
 * or writeWristBandDataByte; all of them pass true, so every frame leads with 0x31. Commands with
 * no payload come out as 4-byte frames.
 */
package com.telrevio.healthy.bluetooth.data;

import com.melsavia.blemidautumn.utils.DateUtil;
import com.melsavia.blemidautumn.utils.Util;

import java.util.ArrayList;

public class ScalesDataHelper implements DataHelper {

    private ScalesDataHelper(){}

    private static ScalesDataHelper sInstance;
    /**
     * Creates the single instance lazily, checking for it again inside a class-level lock so that
     * only one instance is created.
     */
    public static ScalesDataHelper getInstance() {
        if (sInstance == null) {
            synchronized (ScalesDataHelper.class) {
                if (sInstance == null) {
                    sInstance = new ScalesDataHelper();
                }
            }
        }
        return sInstance;
    }

    /**
     * Keeps only the low four bits of each argument. For example, grp 2 and cmd 3 give 0x23, and
     * grp 17 is treated the same as grp 1.
     */
    public static byte form_Header(int grp, int cmd){
        return (byte)(((byte)grp & 0x0F) << 4 | ((byte)cmd & 0x0F));
    }
    /**
     * 数据格式
     *
     * 第一个字节  prefix 为 true 时 0x31，否则 0x33
     * 第二个字节  0xFF
     * 第三个字节  header：高四位 某一类的数据，低四位 数据类型（相同的一类数据的不同细节）
     * 第四个字节  后面数据的长度（只使用 cmdData 的第一个数组）
     *
     * @param prefix
     * @param header
     * @param cmdData
     * @return
     */
    public static byte[] writeWristBandData(boolean prefix, byte header, ArrayList<byte[]> cmdData) {
        byte[] txBuf =new byte[4];

        if (prefix) {
            txBuf[0] = 0x31;
        } else {
            txBuf[0] = 0x33;
        }

        txBuf[1] = (byte) 0xff;
        txBuf[2] = header;

        if(cmdData != null){
            // Only the first array in the list is sent; any later entries are ignored. An empty
            // list makes get(0) throw.
            txBuf[3] = (byte) cmdData.get(0).length;

            byte[] data = new byte[cmdData.get(0).length];
            for (int i = 0; i < cmdData.get(0).length; i ++){
                data[i] = cmdData.get(0)[i];
            }
            txBuf = Util.concat(txBuf, data);

        }else{
            // A null list gives a 4-byte frame with length 0.
            txBuf[3] = (byte)0x00;
        }

        return txBuf;
    }


    /**
     * Same frame as writeWristBandData, but the payload is every element of a list of Byte. A null
     * element would fail when it is unboxed.
     */
    public static byte[] writeWristBandDataByte(boolean prefix, byte header, ArrayList<Byte> cmdData) {
        byte[] txBuf =new byte[4];

        if (prefix) {
            txBuf[0] = 0x31;
        } else {
            txBuf[0] = 0x33;
        }

        txBuf[1] = (byte) 0xff;
        txBuf[2] = header;

        if(cmdData != null){
            txBuf[3] = (byte) cmdData.size();

            byte[] data = new byte[cmdData.size()];
            for (int i = 0; i < cmdData.size(); i ++){
                data[i] = cmdData.get(i);
            }
            txBuf = Util.concat(txBuf, data);

        }else{
            txBuf[3] = (byte)0x00;
        }

        return txBuf;
    }

    @Override
    public byte[] getPower() {
        byte header = form_Header(0,1);
        return writeWristBandData(true, header, null);
    }

    @Override
    public byte[] getDeviceInfo() {
        byte header =form_Header(0,0);
        return writeWristBandData(true, header, null);
    }

    @Override
    public byte[] reboot() {
        byte header = form_Header(0,2);
        return writeWristBandData(true, header, null);
    }

    @Override
    public byte[] updateFirmware() {
        byte header = form_Header(0,3);
        return writeWristBandData(true, header, null);
    }

    @Override
    public byte[] unbind() {
        byte header = form_Header(0,5);
        return writeWristBandData(true, header, null);
    }

    @Override
    public byte[] setDeviceTime() {
        DateUtil now = new DateUtil();
        // The year is sent as its value minus 2000, and the month and day are each sent minus one.
        // Together with hour, minute and second, the six bytes follow header 0x10, making a
        // 10-byte frame.
        byte[] xval = {
                (byte) (now.getYear()-2000),
                (byte) (now.getMonth()-1),
                (byte) (now.getDay()-1),
                (byte) (now.getHour()),
                (byte) (now.getMinute()),
                (byte) (now.getSecond())
        };

        byte header = form_Header(1,0);
        ArrayList<byte[]> cmdData = new ArrayList<byte[]>();
        cmdData.add(xval);
        return writeWristBandData(true, header, cmdData);
    }

    @Override
    public byte[] getDeviceTime() {
        byte header = form_Header(1,1);
        return writeWristBandData(true, header, null);
    }

    @Override
    public byte[] setBle(byte pairMode, byte advMode) {
        return new byte[0];
    }

    @Override
    public byte[] getBle() {
        byte header = form_Header(1,3);
        return writeWristBandData(true, header, null);
    }

    @Override
    public byte[] getHardwareSetting() {
        byte header = form_Header(1,9);
        return writeWristBandData(true, header, null);
    }

    @Override
    public byte[] setHardwareSetting(byte unitType) {
        byte header = form_Header(1,8);
        // Sends unitType as a one-byte payload under header 0x18, giving a 5-byte frame.
        ArrayList<Byte> str = new ArrayList<Byte>();
        str.add(unitType);

        return writeWristBandDataByte(true,header,str);
    }

    @Override
    public byte[] clearData() {
        byte header = form_Header(2,2);
        return writeWristBandData(true, header, null);
    }

    @Override
    public byte[] syncData23(byte ctrl) {
        byte header = form_Header(2,3);
        ArrayList<Byte> str = new ArrayList<Byte>();
        str.add(ctrl);

        return writeWristBandDataByte(true, header, str);
    }

    @Override
    public byte[] syncData24(byte ctrl, int seq) {
        byte header = form_Header(2,4);

        ArrayList<byte[]> str = new ArrayList<byte[]>();

        // Any ctrl other than 2 sends only ctrl as the payload. A ctrl of 2 also carries seq.
        if (ctrl != 2) {
            byte[] stepData = {ctrl,};

            str.add(stepData);

        } else {
            // seq 以低字节在前的两个字节发送
            byte[] sleepData = {ctrl, (byte) 0, (byte) 0,};
            // For example, seq 300 gives low 44 and high 1, so the bytes 0x2C and 0x01 follow
            // ctrl, and the frame is 7 bytes.
            int low = seq % 256;
            int high = (seq - low) / 256;
            sleepData[1] = (byte) low;
            sleepData[2] = (byte) high;
            str.add(sleepData);
        }

        return writeWristBandData(true,header,str);
    }

    @Override
    public byte[] syncDataNow() {
        byte header = form_Header(2,5);
        return writeWristBandData(true, header, null);
    }

}
