/*
 * Stores V3_sport_total_data rows keyed by Long; the table, columns and key come from that class's
 * annotations through BaseDAO.
 */
package com.telrevio.healthy.dao;

import android.database.sqlite.SQLiteOpenHelper;

import com.telrevio.healthy.moldel.version_3.V3_sport_total_data;

/**
 * The daily sport totals (V3_sport_total_data), DaoFactory.HISTORY_SPORT_DATA.
 */
public class HistorySportDAO extends BaseDAO<V3_sport_total_data, Long> {

	public HistorySportDAO(SQLiteOpenHelper sqliteOpenHelper) {
		super(sqliteOpenHelper);
	}
}
