/*
 * Carries one boolean flag, false unless set through the one-argument constructor or setBarFlag.
 */
package com.telrevio.healthy.moldel.eventbus;

public class H5bottomBar {
    private boolean barFlag;

    public H5bottomBar() {
    }

    public H5bottomBar(boolean barFlag) {
        this.barFlag = barFlag;
    }

    public boolean isBarFlag() {
        return barFlag;
    }

    public void setBarFlag(boolean barFlag) {
        this.barFlag = barFlag;
    }
}
