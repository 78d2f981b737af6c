package com.telrevio.healthy.dao;

import java.io.Serializable;
import java.util.List;

/**
 * The store of one entity class in DCSQLiteOpenHelper's database: rows in, rows out. DaoFactory
 * hands every DAO out under this type.
 */
public interface IBaseDAO<T, PK extends Serializable> {

	long insert(T entity);

	int update(T entity);

	T query(PK id);

	List<T> query(String[] columns, String selection, String[] selectionArgs, String groupBy, String having,
			String orderBy, String limit);

	List<T> queryAll(String orderBy);

	List<T> queryByField(String field, Object value, String orderBy);
}
