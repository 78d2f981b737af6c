/*
 * Carries a source_type string from the constructor and a public isLast flag that starts false.
 */
package com.telrevio.healthy.moldel.eventbus;

public class HomePageWatchUpdate {
    public String source_type;
    public boolean isLast;
    public HomePageWatchUpdate(String source_type) {
        this.source_type = source_type;
    }
}
