/*
 * Holds no fields or methods, so an instance carries nothing but its type.
 */
package com.telrevio.healthy.moldel.eventbus;

public class ZGFirmwareUpgrade {
}
