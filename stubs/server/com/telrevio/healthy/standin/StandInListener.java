package com.telrevio.healthy.standin;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

/**
 * Surefire's run listener (pom): starts the stand-in server in-process before the first test, so the healthy.server
 * setting is in place before any app class reads its URLs.
 */
public class StandInListener extends RunListener {

    @Override
    public void testRunStarted(Description description) {
        System.out.println("Stand-in server: " + StandInServer.startInProcess());
    }
}
