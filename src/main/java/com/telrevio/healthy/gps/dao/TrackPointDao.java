package com.telrevio.healthy.gps.dao;

import android.database.sqlite.SQLiteOpenHelper;

import com.telrevio.healthy.dao.BaseDAO;
import com.telrevio.healthy.gps.moldel.TrackPoint;

/**
 * The located points of the GPS sports (TB_TRACKPOINT), DaoFactory.TRACKPOINT_DATA.
 */
public class TrackPointDao extends BaseDAO<TrackPoint, Long> {

	public TrackPointDao(SQLiteOpenHelper sqliteOpenHelper) {
		super(sqliteOpenHelper);
	}
}
