/*
 * Searches clubs by a partial name over GET and delivers the matches as TB_ClubRanking rows. run
 * sends only the name, through SearchClubRankingParams. The reply is parsed by
 * SearchClubRankingJsonParse and the parsed list is passed to onSuccess, while transport errors
 * and parse exceptions go to onError. The listener may be null, in which case the request still
 * runs but nobody is told.
 */
package com.telrevio.healthy.club.NetworkTask;

import com.telrevio.healthy.SQLiteTable.club.TB_ClubRanking;
import com.telrevio.healthy.club.bean.SearchClubRankingParams;
import com.telrevio.healthy.club.json.SearchClubRankingJsonParse;
import com.telrevio.healthy.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class OkHttpGetSearchClub {
    private final String TAG  = "SearchClubRanking";
    public final static long Default_Page_Count = 20;

    private String fuzzyName;
    private long currentIndex;

    private SearchClubRankingListener mSearchClubRankingListener;

    public OkHttpGetSearchClub(String fuzzyName, long currentIndex, SearchClubRankingListener searchClubRankingListener){
        this.fuzzyName = fuzzyName;
        this.currentIndex = currentIndex;
        this.mSearchClubRankingListener = searchClubRankingListener;
    }

    public void run(){
        OkHttpGet okHttpGet= new OkHttpGet("social/company/search", new SearchClubRankingParams(fuzzyName), new OkHttpGet.OkHttpGetListener() {
            @Override
            public void onFailure(int errID) {
                LogUtil.d(TAG,"onFailure");
                if(mSearchClubRankingListener!=null)
                    mSearchClubRankingListener.onError(errID);
            }

            @Override
            public void onResponse(String response) {
                LogUtil.d(TAG,"onResponse:"+response);
                // This empty list is replaced by the parser's result on success, and it never
                // reaches the listener otherwise, because the catch returns.
                List<TB_ClubRanking> resultData = new ArrayList<TB_ClubRanking>();
                try{
                    SearchClubRankingJsonParse searchClubRankingJsonParse= new SearchClubRankingJsonParse();
                    resultData=searchClubRankingJsonParse.parse(response);
                }catch (Exception e){
                    LogUtil.d(TAG,"onResponse Exception:"+e.toString());
                    if(mSearchClubRankingListener!=null) {
                        LogUtil.d(TAG,"Listener onError");
                        mSearchClubRankingListener.onError(ClubTaskConstants.ErrorCode_JsonParse_Exception);
                    }
                    // Returning here keeps onSuccess from firing after onError for the same reply.
                    return;
                }

                // The success call sits outside the try, so an exception from the listener's
                // onSuccess is not turned into an onError.
                if(mSearchClubRankingListener!=null) {
                    LogUtil.d(TAG,"Listener onSuccess");
                    mSearchClubRankingListener.onSuccess(resultData);
                }
            }
        });
        okHttpGet.sendGet();
    }

    public interface SearchClubRankingListener{
        void onError(int errID);
        void onSuccess(List<TB_ClubRanking> clubs);
    }
}
