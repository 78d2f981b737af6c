/*
 * Bundles a sport search response entry with a stored sport record so both travel as one object;
 * the constructor stores both references as given.
 */
package com.telrevio.healthy.gps_4.eventbus;

import com.telrevio.healthy.SQLiteTable.home.TB_Record_Sport;
import com.telrevio.healthy.homepage_4.entity.SportSearchData;

public class DialogSportShow {

    public SportSearchData.ResponseData data;
    public TB_Record_Sport tb_record_sport;

    public DialogSportShow(SportSearchData.ResponseData data,TB_Record_Sport tb_record_sport){
        this.data=data;
        this.tb_record_sport=tb_record_sport;
    }
}
