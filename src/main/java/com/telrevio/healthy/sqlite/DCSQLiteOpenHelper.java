/*
 * Opens and manages the app's single SQLite database file, with one shared helper per process that
 * has write-ahead logging turned on. Tables are built from arrays of model classes passed to
 * SQLiteHelper.createTablesByClasses. On a fresh install, onCreate builds modelClasses2 and then
 * the larger base list. On a version bump, onUpgrade runs the creation call three times: for
 * modelClasses2, through dropBaseDataTable (which also calls the creation method), and through
 * createBaseDataTable. It then posts a message to a Handler it creates.
 */
package com.telrevio.healthy.sqlite;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Handler;
import android.os.Message;

import com.telrevio.healthy.gps.moldel.Track;
import com.telrevio.healthy.gps.moldel.TrackPoint;
import com.telrevio.healthy.moldel.ClockEntity;
import com.telrevio.healthy.moldel.Day_0x23;
import com.telrevio.healthy.moldel.HXFriendsEntity;
import com.telrevio.healthy.moldel.HXMessageFailEntity;
import com.telrevio.healthy.moldel.HxFriendsApplyEntity;
import com.telrevio.healthy.moldel.LocalSport;
import com.telrevio.healthy.moldel.NewSleepDataEntity;
import com.telrevio.healthy.moldel.NewSportDataEntity;
import com.telrevio.healthy.moldel.NewSportPlanDataEntity;
import com.telrevio.healthy.moldel.NewWeekCompleteEntity;
import com.telrevio.healthy.moldel.NewWeekGoalEntity;
import com.telrevio.healthy.moldel.PushSoft;
import com.telrevio.healthy.moldel.SleepDataDownloadEntity;
import com.telrevio.healthy.moldel.SleepDuration;
import com.telrevio.healthy.moldel.TB_weight;
import com.telrevio.healthy.moldel.version_3.V3_sport_total_data;
import com.telrevio.healthy.moldel.version_3.V3_sport_type_data;
import com.telrevio.healthy.moldel.version_3.heartrate.HeartRate_ser;

public class DCSQLiteOpenHelper extends SQLiteOpenHelper {

    /**
     * Shared instance, created lazily and guarded by the synchronized getInstance.
     */
    private static DCSQLiteOpenHelper mInstance = null;
    /**
     * Assigned only after getWritableDatabase returns, so it is still null while onCreate or
     * onUpgrade run from that call.
     */
    public Context mContext;
    /**
     * 数据库的名字
     * 数据库的版本
     */
    private static final String DATABASE_NAME = "SportsData.sqlite.db";
    /**
     * onUpgrade runs only when a file on disk has a lower stored version than this value; raising
     * it triggers the upgrade path on existing installs.
     */
    private static final int DATABASE_VERSION = 1;
    /**
     * Created inside onUpgrade, so it is null until an upgrade has happened in this process.
     */
    private Handler mHandler;

    private Class<?>[] modelClasses = new Class<?>[]{
            ClockEntity.class,
            HXMessageFailEntity.class,
            HXFriendsEntity.class,
            HxFriendsApplyEntity.class,
            HeartRate_ser.class
    };

    /**
     * Used by onCreate and onUpgrade before the base list; most of these classes appear in that
     * list too, so they reach the creation call twice.
     */
    private Class<?>[] modelClasses2 = new Class<?>[]{
            SleepDuration.class,
            SleepDataDownloadEntity.class,
            Day_0x23.class,
            PushSoft.class,

            //定位需要数据
            TrackPoint.class,
            Track.class,
            //新版数据库
            NewSportDataEntity.class,
            NewSleepDataEntity.class,
            NewWeekCompleteEntity.class,
            NewWeekGoalEntity.class,
            //体重
            TB_weight.class,

            //新建运动计划
            NewSportPlanDataEntity.class,
            //开发者V3数据表
            V3_sport_total_data.class,
            V3_sport_type_data.class,

    };

    /**
     * The first caller's context is kept; contexts passed on later calls are ignored because the
     * instance already exists.
     */
    public static synchronized DCSQLiteOpenHelper getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new DCSQLiteOpenHelper(context);
        }
        return mInstance;
    }

    /**
     * Opening the writable database here creates or upgrades the file at once, so onCreate or
     * onUpgrade run inside this constructor before WAL is enabled.
     */
    public DCSQLiteOpenHelper(Context context) {
        this(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.getWritableDatabase().enableWriteAheadLogging();
        mContext = context;
    }

    /**
     * Calls that use this constructor directly skip the WAL setup and leave mContext unset.
     */
    public DCSQLiteOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }


    /**
     * 删除数据库
     */
    public boolean deleteDataBase(Context context) {
        // Always deletes the file named DATABASE_NAME, even when the helper was built with another
        // name; returns true only if a file was removed.
        return context.deleteDatabase(DATABASE_NAME);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Runs before the base list, so classes in both arrays are passed to table creation twice.
        SQLiteHelper.createTablesByClasses(db, modelClasses2);
        createBaseDataTable(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        SQLiteHelper.createTablesByClasses(db, modelClasses2);
        dropBaseDataTable(db);
        createBaseDataTable(db);
        // With no Looper argument, the Handler binds to the looper of the thread that opened the
        // database. handleMessage reads msg.what and then defers to the base class.
        mHandler = new Handler() {
            public void handleMessage(Message msg) {
                int data = msg.what;
                super.handleMessage(msg);
            }

        };
        // Sends a message with what = 1 to the handler just created.
        mHandler.sendEmptyMessage(1);
    }

    public void createBaseDataTable(SQLiteDatabase db) {    // 创建表
        // Unlike modelClasses2, this list also holds ClockEntity, LocalSport, the three HX
        // entities and HeartRate_ser.
        Class<?>[] modelClasses = new Class<?>[]{ClockEntity.class,
                LocalSport.class,
                SleepDuration.class,
                SleepDataDownloadEntity.class,
                HXMessageFailEntity.class,
                HXFriendsEntity.class,
                HxFriendsApplyEntity.class,
                PushSoft.class,

                //定位需要数据
                TrackPoint.class,
                Track.class,
                //新版数据库
                NewSportDataEntity.class,
                NewSleepDataEntity.class,
                NewWeekCompleteEntity.class,
                NewWeekGoalEntity.class,
                //体重
                TB_weight.class,

                //新建运动计划
                NewSportPlanDataEntity.class,
                //开发者V3数据表
                V3_sport_total_data.class,
                V3_sport_type_data.class,

                HeartRate_ser.class
        };
        SQLiteHelper.createTablesByClasses(db, modelClasses);
    }

    public void dropBaseDataTable(SQLiteDatabase db) {      // 同样调用建表方法
        // Same list as in createBaseDataTable without LocalSport, and it goes to the same creation
        // call.
        Class<?>[] modelClasses = new Class<?>[]{ClockEntity.class ,
                SleepDuration.class,
                SleepDataDownloadEntity.class,
                HXMessageFailEntity.class,
                HXFriendsEntity.class,
                HxFriendsApplyEntity.class,
                PushSoft.class,

                //定位需要数据
                TrackPoint.class,
                Track.class,
                //新版数据库
                NewSportDataEntity.class,
                NewSleepDataEntity.class,
                NewWeekCompleteEntity.class,
                NewWeekGoalEntity.class,
                //体重
                TB_weight.class,

                //新建运动计划
                NewSportPlanDataEntity.class,
                //开发者V3数据表
                V3_sport_total_data.class,
                V3_sport_type_data.class,

                HeartRate_ser.class
        };
        SQLiteHelper.createTablesByClasses(db, modelClasses);
    }


}
