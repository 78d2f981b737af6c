/*
 * Maps one annotated entity class onto a SQLite table by reflection. The constructor reads the
 * table name, the @Column fields and the @Id field once. createContentValues turns an entity into
 * column values for insert and update, and fromCursor builds entities back from rows. Every read
 * goes through the seven-argument query, which the key lookup, queryAll and queryByField narrow.
 * Write failures are caught and returned as -1 or 0, while read failures throw.
 */
package com.telrevio.healthy.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.telrevio.healthy.sqlite.Column;
import com.telrevio.healthy.sqlite.Id;
import com.telrevio.healthy.sqlite.Table;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * The common part of the DAOs: the table is the entity's @Table, its columns the @Column fields and
 * the key the @Id field. Subclasses add their own queries on tableName through getDatabase.
 */
public abstract class BaseDAO<T, PK extends Serializable> implements IBaseDAO<T, PK> {

	/** createContentValues type: every column, for an insert. */
	public static final int TYPE_INSERT = 0;
	/** createContentValues type: every column but the key, for an update. */
	public static final int TYPE_UPDATE = 1;

	protected String tableName;

	private SQLiteOpenHelper sqliteOpenHelper;
	private Class<T> clazz;
	private List<Field> columnFields = new ArrayList<Field>();
	private Field idField;

	@SuppressWarnings("unchecked")
	public BaseDAO(SQLiteOpenHelper sqliteOpenHelper) {
		this.sqliteOpenHelper = sqliteOpenHelper;
		// Reads T from the direct superclass's type arguments, so a subclass must extend
		// BaseDAO<Entity, Key> itself, as ClockDAO does; one level deeper, the superclass is not
		// parameterized and this cast throws ClassCastException. The entity must also carry
		// @Table, or getAnnotation returns null and the next statement throws
		// NullPointerException.
		this.clazz = (Class<T>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
		this.tableName = clazz.getAnnotation(Table.class).name();
		for (Field field : clazz.getDeclaredFields()) {
			if (field.isAnnotationPresent(Column.class)) {
				field.setAccessible(true);
				columnFields.add(field);
				// @Id counts only on a field that is also a @Column; a field with @Id alone is
				// ignored.
				if (field.isAnnotationPresent(Id.class)) {
					idField = field;
				}
			}
		}
	}

	public SQLiteDatabase getDatabase(boolean writable) {
		return writable ? sqliteOpenHelper.getWritableDatabase() : sqliteOpenHelper.getReadableDatabase();
	}

	/** The entity's column values; TYPE_UPDATE leaves the key out. */
	protected ContentValues createContentValues(T entity, int type)
			throws IllegalArgumentException, IllegalAccessException, SQLException {
		ContentValues values = new ContentValues();
		for (Field field : columnFields) {
			if (type == TYPE_UPDATE && field == idField) {
				continue;
			}
			String name = field.getAnnotation(Column.class).name();
			Object value = field.get(entity);
			if (value == null) {
				values.putNull(name);
			} else if (value instanceof Boolean) {
				values.put(name, ((Boolean) value) ? 1 : 0);
			} else if (value instanceof Number) {
				Class<?> t = field.getType();
				// Floating values keep their fraction as a double, so 1.5f is stored as 1.5; other
				// numbers, such as int 7, are stored as the long 7. Anything else, such as a char,
				// is stored as its toString text.
				if (t == float.class || t == double.class || value instanceof Float || value instanceof Double) {
					values.put(name, ((Number) value).doubleValue());
				} else {
					values.put(name, ((Number) value).longValue());
				}
			} else {
				values.put(name, value.toString());
			}
		}
		return values;
	}

	@Override
	public long insert(T entity) {
		try {
			return getDatabase(true).insert(tableName, null, createContentValues(entity, TYPE_INSERT));
		} catch (Exception e) {
			e.printStackTrace();
			return -1;
		}
	}

	/** Updates the row with the entity's key; an entity without an @Id updates nothing. */
	@Override
	public int update(T entity) {
		if (idField == null) {
			return 0;
		}
		try {
			// The key is matched in its string form, and TYPE_UPDATE leaves the key column out of
			// the new values, so the row keeps its key.
			return getDatabase(true).update(tableName, createContentValues(entity, TYPE_UPDATE),
					columnName(idField) + "=?", new String[] { String.valueOf(idField.get(entity)) });
		} catch (Exception e) {
			e.printStackTrace();
			return 0;
		}
	}

	/** The row with this key, or null (also for an entity without an @Id). */
	@Override
	public T query(PK id) {
		if (idField == null) {
			return null;
		}
		List<T> list = query(null, columnName(idField) + "=?", new String[] { String.valueOf(id) }, null, null, null,
				null);
		return list.isEmpty() ? null : list.get(0);
	}

	@Override
	public List<T> query(String[] columns, String selection, String[] selectionArgs, String groupBy, String having,
			String orderBy, String limit) {
		List<T> list = new ArrayList<T>();
		Cursor c = getDatabase(false).query(tableName, columns, selection, selectionArgs, groupBy, having, orderBy,
				limit);
		try {
			while (c.moveToNext()) {
				list.add(fromCursor(c));
			}
		} finally {
			// Closing in finally frees the cursor even when fromCursor throws partway through the
			// rows.
			c.close();
		}
		return list;
	}

	@Override
	public List<T> queryAll(String orderBy) {
		return query(null, null, null, null, null, orderBy, null);
	}

	@Override
	public List<T> queryByField(String field, Object value, String orderBy) {
		// field is a column name written into the selection text, while value is passed as a bound
		// argument in its String.valueOf form.
		return query(null, field + "=?", new String[] { String.valueOf(value) }, null, null, orderBy, null);
	}

	private static String columnName(Field field) {
		return field.getAnnotation(Column.class).name();
	}

	/** One entity from the cursor's row; columns the cursor lacks keep the entity's defaults. */
	private T fromCursor(Cursor c) {
		try {
			T entity = clazz.newInstance();
			for (Field field : columnFields) {
				int index = c.getColumnIndex(columnName(field));
				// A column the cursor lacks, as when a query names only some columns, or a SQL
				// NULL leaves the field as the no-argument constructor set it; field types outside
				// the branches below are left untouched too.
				if (index < 0 || c.isNull(index)) {
					continue;
				}
				Class<?> t = field.getType();
				if (t == int.class || t == Integer.class) {
					field.set(entity, c.getInt(index));
				} else if (t == long.class || t == Long.class) {
					field.set(entity, c.getLong(index));
				} else if (t == float.class || t == Float.class) {
					field.set(entity, c.getFloat(index));
				} else if (t == double.class || t == Double.class) {
					field.set(entity, c.getDouble(index));
				} else if (t == boolean.class || t == Boolean.class) {
					field.set(entity, c.getInt(index) != 0);
				} else if (t == String.class) {
					field.set(entity, c.getString(index));
				}
			}
			return entity;
		} catch (Exception e) {
			// Any reflection failure, such as an entity with no accessible no-argument
			// constructor, becomes an unchecked exception that names the class and the table.
			throw new IllegalStateException("can't read " + clazz.getName() + " from " + tableName, e);
		}
	}
}
