/*
 * Accessibility service that, once connected, subscribes to every event type with view ids
 * reported and generic feedback. Each event only has its type read, with any exception logged, and
 * interruptions are logged.
 */
package com.telrevio.healthy.common;

import android.accessibilityservice.AccessibilityService;
import android.accessibilityservice.AccessibilityServiceInfo;
import android.util.Log;
import android.view.accessibility.AccessibilityEvent;

public class RecorderService extends AccessibilityService {
	static final String TAG = "RecorderService";

	int runMode;

	@Override
	protected void onServiceConnected() {
		super.onServiceConnected();
		Log.v(TAG, "onServiceConnected");
		AccessibilityServiceInfo info = new AccessibilityServiceInfo();

		// DEFAULT combined with FLAG_REPORT_VIEW_IDS asks the system to include view resource ids
		// in the events delivered.
		info.flags = AccessibilityServiceInfo.DEFAULT
				| AccessibilityServiceInfo.FLAG_REPORT_VIEW_IDS;
		// Listen to events of every type.
		info.eventTypes = AccessibilityEvent.TYPES_ALL_MASK;

		// Set the type of feedback your service will provide.
		info.feedbackType = AccessibilityServiceInfo.FEEDBACK_GENERIC;
		setServiceInfo(info);
		
	}

	@Override
	public void onAccessibilityEvent(AccessibilityEvent event) {
		try {
			// The type is read and discarded; nothing else is done with the event.
			event.getEventType();
		} catch (Exception e) {
			Log.d("TAGGGGGGGG", "Some exception");
			e.printStackTrace();
		}
	}

	@Override
	public void onInterrupt() {
		Log.v(TAG, "onInterrupt");
	}

}
