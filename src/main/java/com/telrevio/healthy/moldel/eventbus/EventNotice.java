/*
 * Wraps one Notice, which stays null after the no-argument constructor until setNotice stores one.
 */
package com.telrevio.healthy.moldel.eventbus;

import net.bravevel.app.bean.Notice;

public class EventNotice {
    private Notice notice;
    public EventNotice() {
    }

    public EventNotice(Notice statue) {
        this.notice = statue;
    }
    public Notice getNotice(){
        return notice;
    }

    /**
     * Returns this, so a call like new EventNotice().setNotice(n) yields the filled event in one
     * expression.
     */
    public EventNotice setNotice(Notice notice) {
        this.notice = notice;
        return this;
    }
}
