/*
 * Keeps per-user TB_httprequest rows in LitePal, keyed by uid and server name, through a lazily
 * created singleton. Callers can test for a row, read the newest one by time, update rows, or
 * delete the ads entries.
 */
package com.telrevio.healthy.biz.httprequest;

import com.telrevio.healthy.SQLiteTable.TB_httprequest;

import java.util.List;

import org.litepal.crud.DataSupport;

public class HttpRequestBiz {

    private static HttpRequestBiz mHttpRequestBiz;

    public static  HttpRequestBiz getInstance(){
        if(mHttpRequestBiz==null){
            mHttpRequestBiz=new HttpRequestBiz();
        }
        return mHttpRequestBiz;
    }
    private HttpRequestBiz(){

    }

    /**
     * upload is matched as the string form of the number, so pass the same flag value the rows
     * were saved with; any single match gives true.
     */
    public boolean queryServerExists(long uid, String serverName,int upload){
        boolean exists=false;
        List<TB_httprequest> mylist=DataSupport.where("uid=? and serverName=? and upload=? ",""+uid,serverName,""+upload).find(TB_httprequest.class);
        if(mylist.size()>0){
            exists=true;
        }
        return exists;
    }



    /**
     * Sorting by time descending puts the newest row first; with no rows an empty new
     * TB_httprequest is returned instead of null.
     */
    public TB_httprequest queryServerByDate(long uid,String serverName){
        TB_httprequest httprequest= new TB_httprequest();
        List<TB_httprequest> mylist=DataSupport.where("uid=? and servername=? ",""+uid,serverName).order("time desc").find(TB_httprequest.class);
        if(mylist.size()>0){
            httprequest=mylist.get(0);
        }
        return httprequest;
    }


    public  int  uploadServerTime(long uid,TB_httprequest httprequest){
        int i=0;
        // LitePal skips fields left at their default value in an update unless they are marked
        // this way, so this makes updateAll also reset upload to its default.
        httprequest.setToDefault("upload");
        i=httprequest.updateAll("uid=? and servername=? ",""+uid,httprequest.getServerName());

        return i;
    }

    public  int  uploadServerUrl(long uid,TB_httprequest httprequest){
        int i=0;
        // Also matching detial narrows the update to rows that carry the same detial value as this
        // object; the count of updated rows is returned.
        i=httprequest.updateAll("uid=? and servername=? and detial=?",""+uid,httprequest.getServerName(),httprequest.getDetial());
        return i;
    }

    public int deleteAdUrl(long uid){
        // Removes every row for the user whose server name is the literal ads and returns the
        // number of rows deleted.
        return DataSupport.deleteAll(TB_httprequest.class,"uid=? and servername=?",""+uid,"ads");
    }
}
