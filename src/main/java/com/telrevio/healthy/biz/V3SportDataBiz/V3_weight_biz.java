/*
 * Reads, counts, flags and deletes weight records through LitePal, using both the TB_weight_1 and
 * Rn_weight_data mappings, mostly filtered by a uid passed as a string. Methods with a try block
 * print and swallow errors and fall back to null, 0, false or an empty object. The last five
 * methods have no try block, so their failures reach the caller.
 */
package com.telrevio.healthy.biz.V3SportDataBiz;

import com.telrevio.healthy.SQLiteTable.TB_weight_1;
import com.telrevio.healthy.SQLiteTable.react_native_tb.Rn_weight_data;
import com.telrevio.healthy.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.DataSupport;

public class V3_weight_biz {
    public Rn_weight_data queryTB_weight_dateMax(long uid) {
        Rn_weight_data tb_weights_data = null;
        try {
            // Sorting by time_stamp descending puts the newest record first; no rows yields an
            // empty Rn_weight_data rather than null, while a failing query still yields null.
            List<Rn_weight_data> tb_weights = DataSupport.where(" uid=? ", uid + "").order(" time_stamp desc").find(Rn_weight_data.class);
            if (tb_weights.size() > 0)
                tb_weights_data = tb_weights.get(0);
            else
                tb_weights_data = new Rn_weight_data();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return tb_weights_data;
    }

    public List<TB_weight_1> queryTB_WeightTY(long uid) {
        List<TB_weight_1> tb_weights = null;
        try {
            // limit(2) keeps the newest record and the one before it; an empty result becomes
            // null, so callers must check for null rather than size.
            tb_weights = DataSupport.where(" uid=? ", uid + "").order("time_stamp desc").limit(2).find(TB_weight_1.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (tb_weights != null && tb_weights.size() > 0) {
            return tb_weights;
        } else {
            return null;
        }
    }

    public TB_weight_1 queryTB_weight_Max(long uid) {
        TB_weight_1 tb_weights_data = null;
        try {
            // Ordering by weight descending makes the first row the heaviest record, not the
            // latest; no rows yields an empty TB_weight_1.
            List<TB_weight_1> tb_weights = DataSupport.where(" uid=? ", uid + "").order(" weight desc").find(TB_weight_1.class);
            if (tb_weights.size() > 0)
                tb_weights_data = tb_weights.get(0);
            else
                tb_weights_data = new TB_weight_1();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return tb_weights_data;
    }

    /**
     * 获取全部体重数据
     */
    public List<TB_weight_1> getTB_weightList(long uid) {
        List<TB_weight_1> timeRead = new ArrayList<>();
        try {
            timeRead = DataSupport.where(" uid=? ", uid + "").order(" time_stamp desc").find(TB_weight_1.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return timeRead;
    }

    public int deletebytimeStamp(String endTimeStamp, String startStamp) {
        int deletecount = 0;
        try {
            // Both bounds are exclusive and no uid is applied, so matching rows of every user are
            // removed; with startStamp 100 and endTimeStamp 200, stamps 101 to 199 go.
            deletecount = DataSupport.deleteAll(TB_weight_1.class, " time_stamp< ? AND time_stamp> ? ", endTimeStamp, startStamp);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return deletecount;
    }

    public int query_UPLOAD(String uid) {
        int count = 0;
        try {
            count = DataSupport.where(" uid=? AND _uploaded=?", uid, "0").count(TB_weight_1.class);
            LogUtil.i("index = " + count + "//uid = " + uid);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return count;
    }

    public void updateExportFlag(String uid) {
        try {
            TB_weight_1 tb = new TB_weight_1();
            tb.set_uploaded(1);
            tb.updateAll("uid = ?", uid);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean queryDatabyDate(long time, long uid) {
        try {
            // Only time_stamp and uid are selected because the result is used just to test whether
            // a record exists at that exact stamp.
            List<TB_weight_1> tb_heart = DataSupport
                    .select("time_stamp", "uid")
                    .where(" time_stamp=? AND uid=? ", time + "", uid + "")
                    .find(TB_weight_1.class);
            if (tb_heart.size() > 0)
                return true;
            else
                return false;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public int deleteDatabyDate(long time, long uid) {
        int i = 0;
        try {
            i = DataSupport.deleteAll(TB_weight_1.class, " time_stamp=? AND uid=? ", time + "", uid + "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return i;
    }

    public List<TB_weight_1> getWeightList() {
        // Returns records of every user, oldest first, without a uid filter.
        return DataSupport.order(" time_stamp asc").find(TB_weight_1.class);
    }

    public List<TB_weight_1> getWeightDataList() {
        // Pending uploads of all users; unlike query_UPLOAD this is not limited to one uid.
        return DataSupport
                .where("_uploaded=?", "0")
                .find(TB_weight_1.class);
    }

    /**
     * 获取指定日期的体重数据
     */
    public static Rn_weight_data getTB_weight_targetDay(int year, int month, int day, long uid) {
        // Matches the stored year, month and day columns rather than time_stamp; if several rows
        // share the day the first returned is used.
        List<Rn_weight_data> tb_weights = DataSupport.where("uid=? and year = ? and month=? and day=?", uid + "", year + "", month + "", day + "").find(Rn_weight_data.class);
        if (tb_weights == null || tb_weights.size() == 0)
            return null;
        else
            return tb_weights.get(0);
    }

    /**
     * 获取最近的一条记录
     */
    public Rn_weight_data getLastWeight(long uid) {
        // Same newest-first query as queryTB_weight_dateMax, but an empty result gives null
        // instead of an empty object.
        List<Rn_weight_data> tb_weights = DataSupport.where("uid =?", uid + "").order("time_stamp desc").find(Rn_weight_data.class);
        if (tb_weights == null || tb_weights.size() == 0)
            return null;
        else
            return tb_weights.get(0);
    }

}
