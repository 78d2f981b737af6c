package com.telrevio.healthy.bluetooth.data;

/**
 * Each method returns a full command frame to write to the device. The trailing PREFIX note names
 * the group placed in the header's high four bits.
 */
public interface DataHelper {
    /**
     * 低四位设置细节，高四位设置类型
     */
    byte PREFIX_0 = (byte) 0;
    byte PREFIX_1 = (byte) 1;
    byte PREFIX_2 = (byte) 2;
    byte PREFIX_3 = (byte) 3;
    byte PREFIX_4 = (byte) 4;
    byte PREFIX_5 = (byte) 5;
    byte PREFIX_6 = (byte) 6;
    byte PREFIX_7 = (byte) 7;
    byte PREFIX_8 = (byte) 8;
    byte PREFIX_9 = (byte) 9;
    byte PREFIX_A = (byte) 10;
    byte PREFIX_B = (byte) 11;
    byte PREFIX_C = (byte) 12;
    byte PREFIX_D = (byte) 13;
    byte PREFIX_E = (byte) 14;
    /**
     * The values stop at 15 because a group or a detail has to fit in four bits.
     */
    byte PREFIX_F = (byte) 15;

    /**
     * 获取电池电量
     */
    byte[] getPower();//PREFIX_0

    /**
     * 获取设备信息
     */
    byte[] getDeviceInfo();//PREFIX_0

    /**
     * 重启设备
     */
    byte[] reboot();//PREFIX_0

    /**
     * 升级固件
     */
    byte[] updateFirmware();//PREFIX_0

    /**
     * 取消绑定
     */
    byte[] unbind();//PREFIX_0

    /**
     * 设置设备时间
     */
    byte[] setDeviceTime();//PREFIX_1

    /**
     * 获取设备时间
     */
    byte[] getDeviceTime();//PREFIX_1


    /**
     * 设置BLE
     * @param pairMode
     * @param advMode
     * @return
     */
    byte[] setBle(byte pairMode,byte advMode);

    /**
     * 获取BLE
     * @return
     */
    byte[] getBle();

    /**
     * 获取单双位
     */
    byte[] getHardwareSetting();//PREFIX_1

    /**
     * 设置单双位
     */
    byte[] setHardwareSetting(byte unitType);//PREFIX_1

    /**
     * 清空数据
     */
    byte[] clearData();//PREFIX_2

    /**
     * 20BYTE 无内容 获取csp数据
     */
    byte[] syncData23(byte ctrl);//PREFIX_2

    /**
     * 20BYTE csp数据回复
     */
    byte[] syncData24(byte ctrl, int seq);//PREFIX_2

    /**
     * 立及同步数据
     */
    byte[] syncDataNow();//PREFIX_2

}
