/*
 * Event type with no fields, so only its class carries meaning.
 */
package com.telrevio.healthy.activity.motify_target.eventbus;

public class MotifyTargetActivityEvent {
}
