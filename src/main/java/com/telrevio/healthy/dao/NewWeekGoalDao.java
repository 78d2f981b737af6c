/*
 * Binds NewWeekGoalEntity to BaseDAO with an Integer key and adds no queries of its own, so all
 * access uses inherited methods.
 */
package com.telrevio.healthy.dao;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.telrevio.healthy.moldel.NewWeekGoalEntity;

public class NewWeekGoalDao extends BaseDAO<NewWeekGoalEntity, Integer> {

    private SQLiteDatabase db;

    public NewWeekGoalDao(SQLiteOpenHelper sqliteOpenHelper) {
        super(sqliteOpenHelper);
    }
}
