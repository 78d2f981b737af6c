/*
 * Reads, checks and updates the LitePal TB_personal rows for a user id through one lazily created
 * shared instance.
 */
package com.telrevio.healthy.biz.editprofileBiz;

import com.telrevio.healthy.SQLiteTable.TB_personal;
import com.telrevio.healthy.util.LogUtil;

import java.util.List;

import org.litepal.crud.DataSupport;

public class EditProfileBiz {




    private static EditProfileBiz mEditProfileBiz;

    public static EditProfileBiz getInstance(){
        if(mEditProfileBiz==null){
            mEditProfileBiz=new EditProfileBiz();
        }
        return mEditProfileBiz;
    }



    /**
     * Never returns null: with no matching row it hands back a new unsaved TB_personal, and with
     * several rows it takes the first one the query returns.
     */
    public TB_personal queryPersonalByuid(long uid){
        TB_personal httprequest= new TB_personal();
        LogUtil.d("loading",""+uid);
        List<TB_personal> mylist=DataSupport.where("uid=? ",""+uid).find(TB_personal.class);
        LogUtil.d("loading",""+mylist.size());
        if(mylist.size()>0){
            httprequest=mylist.get(0);
        }
        return httprequest;
    }


    public boolean queryPersonalExists(long uid){
        boolean exists=false;
        List<TB_personal> mylist=DataSupport.where("uid=? ",""+uid).find(TB_personal.class);
        if(mylist.size()>0){
            exists=true;
        }
        return exists;
    }



    public int  uploadPersonal(long uid,TB_personal httprequest){
        int i=0;
        // updateAll writes this object's set fields onto every row with the uid and returns how
        // many rows changed, which is 0 when none match.
        i=httprequest.updateAll("uid=?",""+uid);
        return i;
    }
}
