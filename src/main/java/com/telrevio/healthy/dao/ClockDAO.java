/*
 * Stores ClockEntity rows keyed by Integer, with the table and columns taken from that entity's
 * annotations.
 */
package com.telrevio.healthy.dao;

import android.database.sqlite.SQLiteOpenHelper;

import com.telrevio.healthy.moldel.ClockEntity;

/**
 * The band's alarm clocks (TB_CLOCKSTATUE), DaoFactory.CLOCK_DATA.
 */
public class ClockDAO extends BaseDAO<ClockEntity, Integer> {

	public ClockDAO(SQLiteOpenHelper sqliteOpenHelper) {
		super(sqliteOpenHelper);
	}
}
