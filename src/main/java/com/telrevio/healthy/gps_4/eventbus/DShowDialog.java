/*
 * Pairs a target string with a status flag; the one-argument constructor leaves status at its
 * default of true.
 */
package com.telrevio.healthy.gps_4.eventbus;

public class DShowDialog {
    public String target;
    public boolean status=true;

    public DShowDialog(String target){
        this.target = target;
    }

    public DShowDialog(String target,boolean status){
        this.target = target;
        this.status  =status;

    }

}
