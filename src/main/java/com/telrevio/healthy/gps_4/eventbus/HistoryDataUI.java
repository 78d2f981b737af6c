/*
 * Empty class with only a no-argument constructor, carrying no data.
 */
package com.telrevio.healthy.gps_4.eventbus;

public class HistoryDataUI {

    public HistoryDataUI(){

    }
}
