/*
 * Carries an int type, with SportCollect as 100 and SportRecord as 200.
 */
package com.telrevio.healthy.gps_4.eventbus;

public class SportUpdate {

    public static final int SportCollect=100;
    public static final int SportRecord=200;

    public int type;

    public SportUpdate(int type){
        this.type=type;
    }


}
