// Stands in for the missing com.pelmenex.device_module.device_firmware_upgrade.dwonloadBiz.CallbackHandler
// (UbloxAgpsCallbackHandler's base): the device module's download callbacks, the same handler as the older
// generation's (biz.dwonloadBiz.CallbackHandler).
package com.pelmenex.device_module.device_firmware_upgrade.dwonloadBiz;

public class CallbackHandler extends com.telrevio.healthy.biz.dwonloadBiz.CallbackHandler {
}
