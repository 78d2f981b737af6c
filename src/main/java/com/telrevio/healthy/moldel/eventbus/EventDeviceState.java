/*
 * An empty class with no state; an instance conveys nothing beyond its type.
 */
package com.telrevio.healthy.moldel.eventbus;

public class EventDeviceState {
}
