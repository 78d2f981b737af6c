/*
 * Reads and updates stored track records through LitePal's DataSupport, keyed by move ID or user
 * ID. Lookups return the first matching row's id, every row, or the rows still flagged _uploaded =
 * 0, and updateExportFlag sets that flag to 1 for all of one user's rows. Most methods catch
 * exceptions, print them and fall back to 0, null or no change.
 */
package com.telrevio.healthy.gps_4.utils;

import com.telrevio.healthy.SQLiteTable.TB_Track_DATA;

import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.DataSupport;

public class Gps_track_biz {
    public void upLocationInfo(String mMoveID, TB_Track_DATA info){
        try{
            // Writes info's values onto every row with a matching mMoveID; concatenating with ""
            // turns a null ID into the text "null".
            info.updateAll("mMoveID = ?", "" + mMoveID);
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    public int getId(String moveId){
        int id = 0;
        // Selects only the ID column and returns 0 when no row matches; query exceptions are not
        // caught here.
        List<TB_Track_DATA> tb_track_dataList = DataSupport.select("ID").where(" mMoveID=? ", "" + moveId).find(TB_Track_DATA.class);
        if (tb_track_dataList.size()>0){
            id=tb_track_dataList.get(0).getId();
        }
        return id;
    }

    public List<TB_Track_DATA> getLocationInfoList(){
        List<TB_Track_DATA> list = null;
        try{
            // The empty list is replaced by findAll's result; on error the method returns null
            // rather than an empty list.
            list = new ArrayList<>();
            list = DataSupport.findAll(TB_Track_DATA.class);
        }catch(Exception e){
            e.printStackTrace();
            list = null;
        }
        return list;
    }

    /**
     * Counts this user's rows still marked _uploaded = 0. Returns 0 on error.
     */
    public  int query_UPLOAD(String mId) {
        int count = 0;
        try {
            count = DataSupport.where(" mUID=? AND _uploaded=?", mId,"0").count(TB_Track_DATA.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return count;
    }

    public void updateExportFlag(String mUID){
        try{
            // A fresh object with only _uploaded set to 1 makes updateAll change that column for
            // the user's rows.
            TB_Track_DATA trackData = new TB_Track_DATA();
            trackData.set_uploaded(1);
            trackData.updateAll("mUID = ?",mUID);
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    public List<TB_Track_DATA>   getTrackDataList() {
        return DataSupport.where("_uploaded=?", "0").find(TB_Track_DATA.class);
    }
}
