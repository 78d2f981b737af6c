package com.telrevio.healthy.dao;

import android.database.sqlite.SQLiteOpenHelper;

import com.telrevio.healthy.moldel.version_3.V3_sport_type_data;

/**
 * The daily totals per sport type (V3_sport_type_data), DaoFactory.V3_SPORT_TYPE_DATA_DAO.
 */
public class V3_sport_type_data_DAO extends BaseDAO<V3_sport_type_data, Long> {

	public V3_sport_type_data_DAO(SQLiteOpenHelper sqliteOpenHelper) {
		super(sqliteOpenHelper);
	}
}
