package com.pelmenex.device_module.common.Bluetooth.receiver;

/**
 * The app-wide band data receiver that MyApplication registers locally: the telrevio
 * receiver.BluetoothDataParseReceiver under the device module's name. On the band's init it sets the
 * clock, asks for the battery and starts the settings and data sync; the band's replies go to the
 * data parsers.
 */
public class BluetoothDataParseReceiver extends com.telrevio.healthy.receiver.BluetoothDataParseReceiver {
}
