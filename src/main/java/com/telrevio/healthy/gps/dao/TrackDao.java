/*
 * Stores Track rows; the String key type matches Track's @Id, the text column MOVEID, which update
 * and the key query use.
 */
package com.telrevio.healthy.gps.dao;

import android.database.sqlite.SQLiteOpenHelper;

import com.telrevio.healthy.dao.BaseDAO;
import com.telrevio.healthy.gps.moldel.Track;

/**
 * The GPS sports (TB_TRACK), DaoFactory.TRACK_DATA.
 */
public class TrackDao extends BaseDAO<Track, String> {

	public TrackDao(SQLiteOpenHelper sqliteOpenHelper) {
		super(sqliteOpenHelper);
	}
}
