/*
 * Static LitePal reads and deletes on the TB_Family table, each filtered by the owning uid, with
 * numeric ids passed as strings.
 */
package com.telrevio.healthy.activity.weight.model;

import com.telrevio.healthy.SQLiteTable.TB_Family;

import java.util.List;

import org.litepal.crud.DataSupport;

class UserDataBiz  {
    /**
     *
     * @param uid         当前的用户ID
     * @param familyUid   家庭成员的ID
     * @return
     */
    public static TB_Family queryFamily(long uid, long familyUid) {
        List<TB_Family> tb_families = DataSupport.where("uid =? and familyUid = ?", uid + "", familyUid+"").find(TB_Family.class);
        if (tb_families != null && !tb_families.isEmpty()) {
            // Returns the first match, or null when nothing matches.
            return tb_families.get(0);
        }
        return null;
    }

    /**
     * 删除关注人
     */
    public static void deleteAllFamily(long uid) {
        // Rows with status 100 are kept; every other row of this uid is removed.
        DataSupport.deleteAll(TB_Family.class,"status !=? and uid = ?","100",uid+"");
    }

    public static List<TB_Family> queryFamilyList(long uid) {

        // Sorted by status ascending, so status 3 rows come first, then 4, then 100.
        List<TB_Family> tb_family =
                DataSupport.where(" uid = ? and (status=? or status=? or status=?)", uid + "","100","4","3")
                        .order("status")
                        .find(TB_Family.class);
        return tb_family;
    }

    public static List<TB_Family> queryNoInfoFamilyList(long uid) {
        // Status 1 rows are the ones UserDataServer leaves when a linked member's details could
        // not be fetched or have not been fetched yet.
        List<TB_Family> tb_family =
                DataSupport.where(" uid = ? and status=? ", uid + "","1")
                        .order("status")
                        .find(TB_Family.class);
        return tb_family;
    }


    /**
     * 删除关注人
     */
    public static void deleteFamily(long uid, long familyUid) {
        // Only the first matching row is deleted.
        TB_Family tb_family = DataSupport.where("uid = ? and familyUid =?",uid+"",familyUid+"").findFirst(TB_Family.class);
        if (tb_family != null) {
            tb_family.delete();
        }
    }



}
