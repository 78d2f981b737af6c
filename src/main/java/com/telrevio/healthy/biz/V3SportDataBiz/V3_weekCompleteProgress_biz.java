/*
 * Counts a user's weekly-completion-progress rows still flagged _uploaded = 0 and then marks that
 * user's rows uploaded, both through LitePal, printing and swallowing any error.
 */
package com.telrevio.healthy.biz.V3SportDataBiz;

import com.telrevio.healthy.SQLiteTable.TB_v3_week_complete_progress;

import org.litepal.crud.DataSupport;

public class V3_weekCompleteProgress_biz {
    public int query_UPLOAD(String uid) {
        int count = 0;
        try {
            // Returns 0 both when nothing is pending and when the query throws, so callers cannot
            // tell the two apart.
            count = DataSupport.where(" uid=? AND _uploaded=?", uid, "0").count(TB_v3_week_complete_progress.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return count;
    }

    public void updateExportFlag(String uid) {
        try {
            TB_v3_week_complete_progress tb = new TB_v3_week_complete_progress();
            tb.set_uploaded(1);
            tb.updateAll("uid = ?", uid);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
