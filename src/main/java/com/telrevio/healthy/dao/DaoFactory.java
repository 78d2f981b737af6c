/*
 * Hands out one shared DAO object per integer id, and every DAO is built on the helper returned by
 * DCSQLiteOpenHelper.getInstance. The factory is a process-wide singleton created on the first
 * getInstance call. getDAO looks the id up in daoMap first. On a miss it builds the matching DAO
 * through the switch, caches it and returns it, so repeated calls with one id give the same
 * object. An id without a case yields null and is never cached.
 */
package com.telrevio.healthy.dao;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;

import com.telrevio.healthy.gps.dao.TrackDao;
import com.telrevio.healthy.gps.dao.TrackPointDao;
import com.telrevio.healthy.sqlite.DCSQLiteOpenHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * The lint suppression covers the Integer-keyed HashMap used for daoMap.
 */
@SuppressLint("UseSparseArrays")
public final class DaoFactory {

    /**
     * These ids are the keys of daoMap and the case labels in getDAO, so every value must stay
     * distinct: two equal ids would share one cache slot, and a duplicate case label does not
     * compile.
     */
    public static final int LOCAL_SPORT_DATA = 0;

    public static final int DOWNLOAD_SPORT_DATA = 1;

    public static final int CLOCK_DATA = 5;

    public static final int SLEEP_DURATION_DATA = 6;

    public static final int SLEEP_DOWNLOAD_DATA = 7;

    public static final int DIALOY_SPORT_DATA = 8;

    public static final int HX_FRIENDS_LIST_DATA = 9;

    public static final int HX_APPLY_FRIENDS = 10;

    public static final int TRACKPOINT_DATA = 11;

    public static final int TRACK_DATA = 12;

    public static final int SOFT_PUSH = 15;

    public static final int NEW_SPORT_DATA_DAO = 20;

    public static final int NEW_SLEEP_DATA_DAO = 21;

    public static final int NEW_WEEK_COMPLETE_DAO = 22;

    public static final int NEW_WEEK_GOAL_DAO = 23;

    public static final int NEW_SPORT_PLAN_DAO = 24;
    
    public static final int HISTORY_SPORT_DATA = 25;
    
    public static final int V3_SPORT_TYPE_DATA_DAO = 26;
    
    public static final int V3_HEART_RATE_DAO = 27;

    public static final int NEW_WEIGHT_DATA_DAO = 30;

    /**
     * Set once by getInstance and never cleared here.
     */
    private static DaoFactory instance;

    /**
     * Filled lazily by getDAO; entries are never removed, so a DAO lives as long as the factory.
     */
    private Map<Integer, IBaseDAO<?, ?>> daoMap;

    private SQLiteOpenHelper sqliteOpenHelper;

    /**
     * Context from the first getInstance call, kept so getDAO can fetch the helper again.
     */
    private Context context;

    private DaoFactory(Context context) {
        this.context = context;
        daoMap = new HashMap<>();
        sqliteOpenHelper = DCSQLiteOpenHelper.getInstance(context);
    }

    /**
     * Synchronized so that two racing first calls create only one factory. Once the factory
     * exists, the context argument is ignored: a later call from another screen still gets the
     * factory built with the first context.
     */
    public static synchronized DaoFactory getInstance(Context context) {
        if (instance == null) {
            instance = new DaoFactory(context);
        }
        return instance;
    }

    /**
     * Example: the first getDAO(CLOCK_DATA) builds a ClockDAO and stores it under 5; a second call
     * finds it in daoMap and skips the switch.
     */
    public IBaseDAO<?, ?> getDAO(int returnId) {
        IBaseDAO<?, ?> bDao = daoMap.get(returnId);
        if (bDao == null) {
            // The helper is fetched again on every cache miss, so each new DAO gets whatever
            // DCSQLiteOpenHelper.getInstance returns at that moment.
            sqliteOpenHelper = DCSQLiteOpenHelper.getInstance(context);
            switch (returnId) {
                case LOCAL_SPORT_DATA:
                    bDao = new LocalSportDAO(sqliteOpenHelper);
                    break;
                case NEW_SPORT_DATA_DAO:
                    bDao = new NewSportDataDao(sqliteOpenHelper);
                    break;
                case NEW_SLEEP_DATA_DAO:
                    bDao = new NewSleepDataDao(sqliteOpenHelper);
                    break;
                case NEW_WEEK_COMPLETE_DAO:
                    bDao = new NewWeekCompleteDao(sqliteOpenHelper);
                    break;
                case NEW_WEEK_GOAL_DAO:
                    bDao = new NewWeekGoalDao(sqliteOpenHelper);
                    break;
                case NEW_SPORT_PLAN_DAO:
                    bDao = new NewSportPlanDataDao(sqliteOpenHelper);
                    break;
                case CLOCK_DATA:
                    bDao = new ClockDAO(sqliteOpenHelper);
                    break;
                case SLEEP_DURATION_DATA:
                    bDao = new SleepDuaDAO(sqliteOpenHelper);
                    break;
                case SLEEP_DOWNLOAD_DATA:
                    bDao = new DownloadSleepDataDAO(sqliteOpenHelper);
                    break;
                case DIALOY_SPORT_DATA:
                    bDao = new DialySportDAO(sqliteOpenHelper);
                    break;
                case HX_FRIENDS_LIST_DATA:
                    bDao = new HxFriendsDAO(sqliteOpenHelper);
                    break;
                case SOFT_PUSH:
                    bDao = new SoftPushDAO(sqliteOpenHelper);
                    break;
                case HX_APPLY_FRIENDS:
                    bDao = new HxFriendsApplyDAO(sqliteOpenHelper);
                    break;
                case TRACKPOINT_DATA:
                    bDao = new TrackPointDao(sqliteOpenHelper);
                    break;
                case TRACK_DATA:
                    bDao = new TrackDao(sqliteOpenHelper);
                    break;
                case HISTORY_SPORT_DATA:
                	bDao = new HistorySportDAO(sqliteOpenHelper);
                	break;
                case V3_SPORT_TYPE_DATA_DAO:
                	bDao = new V3_sport_type_data_DAO(sqliteOpenHelper);
                	break;
                case NEW_WEIGHT_DATA_DAO:
                	bDao = new WeightDAO(sqliteOpenHelper);
                	break;
                case V3_HEART_RATE_DAO:
                	bDao = new HeartRateDAO(sqliteOpenHelper);	
                	break;
            }
            // The null check keeps ids with no case, such as DOWNLOAD_SPORT_DATA (1), out of the
            // map, so each call with them runs the switch again and returns null.
            if (bDao != null)
                daoMap.put(returnId, bDao);
        }
        return bDao;
    }

}
