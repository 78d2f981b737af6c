// Stand-in for LitePal's org.litepal.crud.ClusterQuery (LitePal is not served): the select/where/order/limit/offset
// chain that ends in find, findFirst, findLast, count or sum. conditions[0] is the where clause, the rest its ? values.
package org.litepal.crud;

import android.database.Cursor;

import org.litepal.LitePal;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class ClusterQuery {
    private String[] columns;
    private String[] conditions;
    private String orderBy;
    private String limit;
    private String offset;

    public ClusterQuery select(String... columns) {
        this.columns = columns;
        return this;
    }

    public ClusterQuery where(String... conditions) {
        this.conditions = conditions;
        return this;
    }

    public ClusterQuery order(String column) {
        this.orderBy = column;
        return this;
    }

    public ClusterQuery limit(int value) {
        this.limit = String.valueOf(value);
        return this;
    }

    public ClusterQuery offset(int value) {
        this.offset = String.valueOf(value);
        return this;
    }

    @SuppressWarnings("unchecked")
    public <T> List<T> find(Class<T> modelClass) {
        DataSupport.Table t = DataSupport.tableOf(modelClass);
        StringBuilder cols = new StringBuilder();
        if (columns == null || columns.length == 0) {
            cols.append('*');
        } else {
            cols.append("id");
            for (String c : columns) cols.append(", ").append(c);
        }
        String sql = "SELECT " + cols + " FROM " + t.name + DataSupport.whereClause(conditions)
                + (orderBy == null ? "" : " ORDER BY " + orderBy)
                + (limit == null ? (offset == null ? "" : " LIMIT -1") : " LIMIT " + limit)
                + (offset == null ? "" : " OFFSET " + offset);
        List<T> list = new ArrayList<T>();
        Cursor c = LitePal.getDatabase().rawQuery(sql, DataSupport.args(conditions));
        try {
            Map<String, Integer> index = new HashMap<String, Integer>();
            for (int i = 0; i < c.getColumnCount(); i++) index.put(c.getColumnName(i).toLowerCase(Locale.US), i);
            while (c.moveToNext()) list.add((T) t.read(c, index));
        } finally {
            c.close();
        }
        return list;
    }

    public <T> T findFirst(Class<T> modelClass) {
        String was = limit;
        limit = "1";
        List<T> list = find(modelClass);
        limit = was;
        return list.isEmpty() ? null : list.get(0);
    }

    public <T> T findLast(Class<T> modelClass) {
        List<T> list = find(modelClass);
        return list.isEmpty() ? null : list.get(list.size() - 1);
    }

    public int count(Class<?> modelClass) {
        Integer count = aggregate(modelClass, "count(1)", int.class);
        return count == null ? 0 : count;
    }

    /** The sum, or null when the query yields no row (a where clause with group by that matches nothing). */
    public <T> T sum(Class<?> modelClass, String columnName, Class<T> columnType) {
        return aggregate(modelClass, "sum(" + columnName + ")", columnType);
    }

    @SuppressWarnings("unchecked")
    private <T> T aggregate(Class<?> modelClass, String function, Class<T> type) {
        DataSupport.Table t = DataSupport.tableOf(modelClass);
        Cursor c = LitePal.getDatabase().rawQuery("SELECT " + function + " FROM " + t.name + DataSupport.whereClause(conditions),
                DataSupport.args(conditions));
        try {
            if (!c.moveToFirst()) return null;
            if (type == int.class || type == Integer.class) return (T) (Integer) c.getInt(0);
            if (type == long.class || type == Long.class) return (T) (Long) c.getLong(0);
            if (type == float.class || type == Float.class) return (T) (Float) c.getFloat(0);
            return (T) (Double) c.getDouble(0);
        } finally {
            c.close();
        }
    }
}
