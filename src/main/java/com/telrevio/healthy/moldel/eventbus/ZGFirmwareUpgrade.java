package com.telrevio.healthy.moldel.eventbus;

/**
 * Data of the app's screens and requests, as its callers read and write it.
 */
public class ZGFirmwareUpgrade {
}
