package com.telrevio.healthy.sqlite;

import android.database.sqlite.SQLiteDatabase;

import java.lang.reflect.Field;

/**
 * Builds DCSQLiteOpenHelper's tables from the entity classes: one table per @Table class, one column
 * per @Column field (its type, or one that fits the field), the @Id field as the primary key.
 */
public class SQLiteHelper {

	/** Creates the table of each class that doesn't exist yet. */
	public static void createTablesByClasses(SQLiteDatabase db, Class<?>[] classes) {
		for (Class<?> clazz : classes) {
			db.execSQL(createTableSql(clazz));
		}
	}

	static String createTableSql(Class<?> clazz) {
		StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ")
				.append(clazz.getAnnotation(Table.class).name()).append(" (");
		boolean first = true;
		for (Field field : clazz.getDeclaredFields()) {
			Column column = field.getAnnotation(Column.class);
			if (column == null) {
				continue;
			}
			if (!first) {
				sql.append(", ");
			}
			first = false;
			sql.append(column.name()).append(' ').append(column.type().length() > 0 ? column.type() : typeOf(field));
			if (field.isAnnotationPresent(Id.class)) {
				sql.append(" PRIMARY KEY");
			}
		}
		return sql.append(')').toString();
	}

	private static String typeOf(Field field) {
		Class<?> t = field.getType();
		if (t == float.class || t == double.class || t == Float.class || t == Double.class) {
			return "REAL";
		}
		if (t == String.class) {
			return "TEXT";
		}
		return "INTEGER";
	}
}
