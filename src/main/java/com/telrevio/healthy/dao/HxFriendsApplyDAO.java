/*
 * Stores friend-application entries (HxFriendsApplyEntity) and looks them up by the friend's id in
 * column FUID. insertStu adds a row, and deleteDataby removes every row with that FUID. queryImage
 * and queryNickname return FIMAGE and FNICK from the first matching row. Unlike the insert, the
 * delete and the lookups have no try, so database errors reach the caller.
 */
package com.telrevio.healthy.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.telrevio.healthy.moldel.HxFriendsApplyEntity;

import java.sql.SQLException;

/**
 * description ： 保存好友申请回复
 */
public class HxFriendsApplyDAO extends BaseDAO<HxFriendsApplyEntity, String> {
	private SQLiteDatabase db;

	public HxFriendsApplyDAO(SQLiteOpenHelper sqliteOpenHelper) {
		super(sqliteOpenHelper);
	}

	/**
	 * 保存到本地数据库
	 * 
	 * @param friends
	 */
	public void insertStu(HxFriendsApplyEntity friends) {
		try {
			db = getDatabase(true);
			try {
				ContentValues values;
				try {
					values = createContentValues(friends,
							0);
					db.insert(tableName, null,
							values);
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
	 * 根据id删除某项数据
	 * 
	 * @param uid
	 */
	public int deleteDataby(long uid) {
		// Returns the number of rows removed, or 0 when no row has this FUID.
		int rowCount = 0;
		db = getDatabase(true);
		String whereClause = " FUID" + "=?";
		String[] whereArgs = new String[] { uid + "" };
		rowCount = db.delete(tableName, whereClause, whereArgs);
		return rowCount;
	}

	/**
	 * 根据uid查询头像
	 * 
	 * @param uid
	 */
	public String queryImage(long uid) {
		// Stays null when no row has this FUID; the long uid is bound as its decimal string.
		String image = null;
		db = getDatabase(true);
		String[] columns = { "FIMAGE" };
		String selection = " FUID=? ";
		String[] selectionargs = new String[] { uid + "" };
		Cursor c = db.query(tableName, columns, selection,
				selectionargs, null, null, null, null);
		if (c != null) {
			if (c.moveToFirst()) {
				image = c.getString(c.getColumnIndex("FIMAGE"));
			}
		}
		c.close();
		return image;
	}

	/**
	 * 根据uid查询昵称
	 * 
	 * @param uid
	 */
	public String queryNickname(long uid) {
		// Stays null when no row matches; if several rows share the FUID, the first row's FNICK is
		// returned.
		String nickName = null;
		db = getDatabase(true);
		String[] columns = { "FNICK" };
		String selection = " FUID=? ";
		String[] selectionargs = new String[] { uid + "" };
		Cursor c = db.query(tableName, columns, selection,
				selectionargs, null, null, null, null);
		if (c != null) {
			if (c.moveToFirst()) {
				nickName = c.getString(c.getColumnIndex("FNICK"));
			}
		}
		c.close();
		return nickName;

	}
}
