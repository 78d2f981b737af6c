package com.pelmenex.device_module.device_firmware_upgrade.dwonloadBiz;

/**
 * The device module's download callbacks: the same handler as biz.dwonloadBiz.CallbackHandler.
 */
public class CallbackHandler extends com.telrevio.healthy.biz.dwonloadBiz.CallbackHandler {
}
