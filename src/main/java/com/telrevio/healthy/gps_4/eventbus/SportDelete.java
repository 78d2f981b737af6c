/*
 * Holds a sport record that callers assign after construction; the constructor sets nothing.
 */
package com.telrevio.healthy.gps_4.eventbus;

import com.telrevio.healthy.SQLiteTable.home.TB_Record_Sport;

public class SportDelete {

    public TB_Record_Sport del_sport ;
    public SportDelete(){

    }
}
