/*
 * Stores and looks up friend records in the inherited tableName. Rows are inserted from an
 * HXFriendsEntity, read back one column at a time (FIMAGE or FNICK) by FUID or FNICK, counted, and
 * deleted by FUID or UID. Each method first fetches its handle through getDatabase(true) into the
 * shared db field, so no call order is required.
 */
package com.telrevio.healthy.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.telrevio.healthy.moldel.HXFriendsEntity;

import java.sql.SQLException;

public class HxFriendsDAO extends BaseDAO<HXFriendsEntity, String> {
	/**
	 * Each method overwrites this before use, so it only keeps the handle from the latest call.
	 */
	private SQLiteDatabase db;

	/**
	 * @param sqliteOpenHelper
	 */
	public HxFriendsDAO(SQLiteOpenHelper sqliteOpenHelper) {
		super(sqliteOpenHelper);
	}

	/**
	 * 持久化数据
	 *
	 * @param friends
	 */
	public void insertStu(HXFriendsEntity friends) {
		try {
			db = getDatabase(true);
			try {
				try {
					// createContentValues must be declared to throw the checked SQLException and
					// IllegalAccessException caught below. Any failure is printed and the insert
					// is skipped, so the caller gets no signal.
					ContentValues values = createContentValues(friends, 0);
					db.insert(tableName, null, values);
				} catch (SQLException e) {
					e.printStackTrace();
				}
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			}
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 删除Uid数据
	 *
	 * @param uid
	 * @return
	 */
	public int deleteDataby(long uid) {
		db = getDatabase(true);
		String whereClause = " FUID=?";
		// The id is bound as text, e.g. 42 becomes "42"; the return value is the number of rows
		// removed.
		String[] whereArgs = { uid + "" };
		return db.delete(tableName, whereClause, whereArgs);
	}

	public String queryImage(long uid) {
		String image = null;
		db = getDatabase(true);
		String[] columns = { "FIMAGE" };
		String selection = " FUID=? ";
		String[] selectionargs = { uid + "" };
		Cursor c = db.query(tableName, columns, selection, selectionargs, null,
				null, null, null);
		// Only the first matching row is read; with no match the method returns null.
		if (c != null && c.moveToFirst()) {
			image = c.getString(c.getColumnIndex("FIMAGE"));
		}
		c.close();
		return image;
	}
	public String queryImage(String userName) {
		String image = null;
		db = getDatabase(true);
		String[] columns = { "FIMAGE" };
		String selection = " FNICK=? ";
		// Appending "" turns a null userName into the bound text "null".
		String[] selectionargs = { userName + "" };
		Cursor c = db.query(tableName, columns, selection, selectionargs, null,
				null, null, null);
		if (c != null && c.moveToFirst()) {
			image = c.getString(c.getColumnIndex("FIMAGE"));
		}
		c.close();
		return image;
	}
	public String queryNickname(long uid) {
		String nickName = null;
		db = getDatabase(true);
		String[] columns = { "FNICK" };
		String selection = " FUID=? ";
		String[] selectionargs = { uid + "" };
		Cursor c = db.query(tableName, columns, selection, selectionargs, null,
				null, null, null);
		if (c != null && c.moveToFirst()) {
			nickName = c.getString(c.getColumnIndex("FNICK"));
		}
		c.close();
		return nickName;
	}

	public int querySum() {
		db = getDatabase(true);
		// Counts rows by fetching every row and taking the cursor size.
		Cursor c = db.query(tableName, null, null, null, null, null, null);
		int index = c.getCount();
		c.close();
		return index;
	}

	public void deleteAllByUid(long uid) {
		db = getDatabase(true);
		String selection = " UID=? ";
		String[] selectionargs = { uid + "" };
		db.delete(tableName, selection, selectionargs);
	}

}
