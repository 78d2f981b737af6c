// Stand-in for LitePal's org.litepal.crud.DataSupport (LitePal is not served): an object store over
// android.database.sqlite. One table per model class, named after the class; an "id" primary key plus one column per
// non-static, non-transient field of a simple type, named after the field (a model's own int/long "id" field holds
// the row id). As with LitePal, update/updateAll write only the fields that differ from a new instance's values,
// plus those named in setToDefault; save() writes every field.
package org.litepal.crud;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.util.Log;

import org.litepal.LitePal;
import org.litepal.annotation.Column;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class DataSupport {
    private static final String TAG = "LitePal";
    private transient long baseObjId;
    private transient Set<String> fieldsToSetToDefault;

    // ---- instance operations ----

    public boolean save() {
        try {
            saveThrows();
            return true;
        } catch (RuntimeException e) {
            Log.e(TAG, "save failed", e);
            return false;
        }
    }

    public synchronized void saveThrows() {
        Table t = tableOf(getClass());
        Map<String, Object> values = t.values(this, false);
        if (isSaved()) {
            write(t, "UPDATE " + t.name + " SET " + assignments(values) + " WHERE id=?", values, baseObjId);
        } else {
            baseObjId = t.insert(this, values);
        }
    }

    public boolean saveFast() {
        return save();
    }

    /** Updates every row that the conditions match with this object's fields, or saves it when none matches. */
    public synchronized boolean saveOrUpdate(String... conditions) {
        if (conditions == null || conditions.length == 0) return save();
        List<? extends DataSupport> found = where(conditions).select("id").find(getClass());
        if (found.isEmpty()) return save();
        for (DataSupport d : found) {
            baseObjId = d.baseObjId;
            if (!save()) return false;
        }
        return true;
    }

    public synchronized int update(long id) {
        return updateAll("id=?", String.valueOf(id));
    }

    public synchronized int updateAll(String... conditions) {
        Table t = tableOf(getClass());
        Map<String, Object> values = t.values(this, true);
        if (fieldsToSetToDefault != null) {
            Object empty = t.newInstance();
            for (Field f : t.fields) {
                if (fieldsToSetToDefault.contains(f.getName().toLowerCase(Locale.US))) values.put(f.getName(), t.get(empty, f));
            }
        }
        if (values.isEmpty()) return 0;
        String[] args = args(conditions);
        Object[] all = new Object[args.length];
        System.arraycopy(args, 0, all, 0, args.length);
        return write(t, "UPDATE " + t.name + " SET " + assignments(values) + whereClause(conditions), values, all);
    }

    public synchronized int delete() {
        if (!isSaved()) return 0;
        int n = delete(getClass(), baseObjId);
        baseObjId = 0;
        return n;
    }

    /** Makes the next update/updateAll write the field's default value too. */
    public void setToDefault(String fieldName) {
        if (fieldsToSetToDefault == null) fieldsToSetToDefault = new HashSet<String>();
        fieldsToSetToDefault.add(fieldName.toLowerCase(Locale.US));
    }

    public boolean isSaved() {
        return baseObjId > 0;
    }

    public long getBaseObjId() {
        return baseObjId;
    }

    // ---- static operations ----

    public static ClusterQuery select(String... columns) {
        return new ClusterQuery().select(columns);
    }

    public static ClusterQuery where(String... conditions) {
        return new ClusterQuery().where(conditions);
    }

    public static ClusterQuery order(String column) {
        return new ClusterQuery().order(column);
    }

    public static ClusterQuery limit(int value) {
        return new ClusterQuery().limit(value);
    }

    public static <T> List<T> findAll(Class<T> modelClass, long... ids) {
        if (ids == null || ids.length == 0) return new ClusterQuery().find(modelClass);
        List<T> list = new ArrayList<T>();
        for (long id : ids) {
            T one = find(modelClass, id);
            if (one != null) list.add(one);
        }
        return list;
    }

    public static <T> T find(Class<T> modelClass, long id) {
        return where("id=?", String.valueOf(id)).findFirst(modelClass);
    }

    public static <T> T findFirst(Class<T> modelClass) {
        return order("id asc").findFirst(modelClass);
    }

    public static <T> T findLast(Class<T> modelClass) {
        return order("id desc").findFirst(modelClass);
    }

    /** sql[0] is the statement, the rest its arguments. */
    public static Cursor findBySQL(String... sql) {
        String[] args = new String[sql.length - 1];
        System.arraycopy(sql, 1, args, 0, args.length);
        return LitePal.getDatabase().rawQuery(sql[0], args);
    }

    public static int count(Class<?> modelClass) {
        return new ClusterQuery().count(modelClass);
    }

    public static boolean isExist(Class<?> modelClass, String... conditions) {
        return where(conditions).count(modelClass) > 0;
    }

    public static int delete(Class<?> modelClass, long id) {
        return deleteAll(modelClass, "id=?", String.valueOf(id));
    }

    public static int deleteAll(Class<?> modelClass, String... conditions) {
        Table t = tableOf(modelClass);
        String clause = conditions == null || conditions.length == 0 ? null : conditions[0];
        return LitePal.getDatabase().delete(t.name, clause, args(conditions));
    }

    public static int updateAll(Class<?> modelClass, ContentValues values, String... conditions) {
        Table t = tableOf(modelClass);
        String clause = conditions == null || conditions.length == 0 ? null : conditions[0];
        return LitePal.getDatabase().update(t.name, values, clause, args(conditions));
    }

    public static <T extends DataSupport> void saveAll(Collection<T> collection) {
        SQLiteDatabase db = LitePal.getDatabase();
        db.beginTransaction();
        try {
            for (T one : collection) one.saveThrows();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    // ---- mapping ----

    static String[] args(String[] conditions) {
        if (conditions == null || conditions.length < 2) return new String[0];
        String[] a = new String[conditions.length - 1];
        System.arraycopy(conditions, 1, a, 0, a.length);
        return a;
    }

    static String whereClause(String[] conditions) {
        return conditions == null || conditions.length == 0 || conditions[0] == null ? "" : " WHERE " + conditions[0];
    }

    private static String assignments(Map<String, Object> values) {
        StringBuilder sb = new StringBuilder();
        for (String c : values.keySet()) sb.append(sb.length() == 0 ? "" : ", ").append('"').append(c).append("\"=?");
        return sb.toString();
    }

    private static int write(Table t, String sql, Map<String, Object> values, Object... more) {
        SQLiteStatement st = LitePal.getDatabase().compileStatement(sql);
        try {
            int i = 1;
            for (Object v : values.values()) bind(st, i++, v);
            for (Object v : more) bind(st, i++, v);
            return st.executeUpdateDelete();
        } finally {
            st.close();
        }
    }

    private static void bind(SQLiteStatement st, int i, Object v) {
        if (v == null) st.bindNull(i);
        else if (v instanceof Long || v instanceof Integer || v instanceof Short || v instanceof Byte) st.bindLong(i, ((Number) v).longValue());
        else if (v instanceof Number) st.bindDouble(i, ((Number) v).doubleValue());
        else if (v instanceof byte[]) st.bindBlob(i, (byte[]) v);
        else st.bindString(i, v.toString());
    }

    private static final Map<Class<?>, Table> tables = new HashMap<Class<?>, Table>();
    private static SQLiteDatabase tablesDb;

    /** Called by LitePal when it opens a database: tables are (re)checked in it. */
    public static synchronized void tablesOpened(SQLiteDatabase db) {
        tables.clear();
        tablesDb = db;
    }

    /** The table of a model class, created (or given its missing columns) in the database in use. */
    public static Table tableOf(Class<?> modelClass) {
        SQLiteDatabase db = LitePal.getDatabase();
        synchronized (DataSupport.class) {
            if (db != tablesDb) tablesOpened(db);
            Table t = tables.get(modelClass);
            // Any model class gets its table on first use in this stub, whether or not litepal.xml
            // maps it, unlike LitePal, which creates tables only for mapped classes.
            if (t == null) {
                t = new Table(modelClass);
                t.create(db);
                tables.put(modelClass, t);
            }
            return t;
        }
    }

    /** One model class's table: its name, the row-id field and the column fields. */
    static final class Table {
        final Class<?> type;
        final String name;
        Field idField;
        final List<Field> fields = new ArrayList<Field>();

        Table(Class<?> type) {
            this.type = type;
            this.name = type.getSimpleName();
            for (Class<?> c = type; c != null && c != DataSupport.class && c != Object.class; c = c.getSuperclass()) {
                for (Field f : c.getDeclaredFields()) {
                    int m = f.getModifiers();
                    Column col = f.getAnnotation(Column.class);
                    // Fields of model or collection types get no column in this stub and are
                    // neither saved nor loaded, unlike LitePal, which maps them as associations
                    // between tables.
                    if (Modifier.isStatic(m) || Modifier.isTransient(m) || f.isSynthetic() || sqlType(f.getType()) == null
                            || (col != null && col.ignore())) continue;
                    f.setAccessible(true);
                    boolean isId = f.getName().equalsIgnoreCase("id") || f.getName().equalsIgnoreCase("_id");
                    if (isId && idField == null && "INTEGER".equals(sqlType(f.getType())) && f.getType() != boolean.class) idField = f;
                    else if (!isId) fields.add(f);
                }
            }
        }

        static String sqlType(Class<?> t) {
            if (t == int.class || t == Integer.class || t == long.class || t == Long.class || t == short.class || t == Short.class
                    || t == byte.class || t == Byte.class || t == boolean.class || t == Boolean.class || t == Date.class) return "INTEGER";
            if (t == float.class || t == Float.class || t == double.class || t == Double.class) return "REAL";
            if (t == String.class || t == char.class || t == Character.class) return "TEXT";
            if (t == byte[].class) return "BLOB";
            return null;
        }

        void create(SQLiteDatabase db) {
            StringBuilder sb = new StringBuilder("CREATE TABLE IF NOT EXISTS " + name + " (id INTEGER PRIMARY KEY AUTOINCREMENT");
            for (Field f : fields) {
                sb.append(", \"").append(f.getName()).append("\" ").append(sqlType(f.getType()));
                Column col = f.getAnnotation(Column.class);
                if (col != null && !col.nullable()) sb.append(" NOT NULL");
                if (col != null && col.unique()) sb.append(" UNIQUE");
                if (col != null && col.defaultValue().length() > 0) sb.append(" DEFAULT '").append(col.defaultValue().replace("'", "''")).append('\'');
            }
            db.execSQL(sb.append(')').toString());
            Set<String> have = new HashSet<String>();
            Cursor c = db.rawQuery("PRAGMA table_info(" + name + ")", null);
            try {
                while (c.moveToNext()) have.add(c.getString(c.getColumnIndex("name")).toLowerCase(Locale.US));
            } finally {
                c.close();
            }
            // Columns are only added here, at each open, and the version in litepal.xml plays no
            // part, unlike LitePal, which changes the schema only when that version rises and then
            // also drops columns whose fields are gone.
            for (Field f : fields) {
                if (!have.contains(f.getName().toLowerCase(Locale.US))) {
                    db.execSQL("ALTER TABLE " + name + " ADD COLUMN \"" + f.getName() + "\" " + sqlType(f.getType()));
                }
            }
        }

        Object newInstance() {
            Constructor<?> best = null;
            for (Constructor<?> c : type.getDeclaredConstructors()) {
                if (best == null || c.getParameterTypes().length < best.getParameterTypes().length) best = c;
            }
            try {
                best.setAccessible(true);
                Class<?>[] p = best.getParameterTypes();
                Object[] a = new Object[p.length];
                for (int i = 0; i < p.length; i++) a[i] = defaultOf(p[i]);
                return best.newInstance(a);
            } catch (Exception e) {
                throw new RuntimeException("cannot create " + type.getName(), e);
            }
        }

        private static Object defaultOf(Class<?> p) {
            if (p == boolean.class) return false;
            if (p == char.class) return ' ';
            if (p == String.class) return "";
            if (p.isPrimitive()) return p == long.class ? (Object) 0L : p == double.class ? (Object) 0d : p == float.class ? (Object) 0f
                    : p == short.class ? (Object) (short) 0 : p == byte.class ? (Object) (byte) 0 : (Object) 0;
            return null;
        }

        Object get(Object o, Field f) {
            try {
                Object v = f.get(o);
                if (v instanceof Boolean) return ((Boolean) v) ? 1 : 0;
                if (v instanceof Date) return ((Date) v).getTime();
                if (v instanceof Character) return v.toString();
                return v;
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        }

        /** Column values of an object; changedOnly leaves out those equal to a new instance's. */
        Map<String, Object> values(Object o, boolean changedOnly) {
            Object empty = changedOnly ? newInstance() : null;
            Map<String, Object> values = new LinkedHashMap<String, Object>();
            for (Field f : fields) {
                Object v = get(o, f);
                if (changedOnly) {
                    Object d = get(empty, f);
                    if (v == null ? d == null : v instanceof byte[] ? false : v.equals(d)) continue;
                }
                values.put(f.getName(), v);
            }
            return values;
        }

        long insert(DataSupport o, Map<String, Object> values) {
            StringBuilder cols = new StringBuilder(), marks = new StringBuilder();
            for (String c : values.keySet()) {
                cols.append(cols.length() == 0 ? "" : ", ").append('"').append(c).append('"');
                marks.append(marks.length() == 0 ? "?" : ", ?");
            }
            String sql = values.isEmpty() ? "INSERT INTO " + name + " (id) VALUES (NULL)"
                    : "INSERT INTO " + name + " (" + cols + ") VALUES (" + marks + ")";
            SQLiteStatement st = LitePal.getDatabase().compileStatement(sql);
            try {
                int i = 1;
                for (Object v : values.values()) bind(st, i++, v);
                long id = st.executeInsert();
                if (id < 0) throw new RuntimeException("insert into " + name + " failed");
                setId(o, id);
                return id;
            } finally {
                st.close();
            }
        }

        void setId(Object o, long id) {
            if (o instanceof DataSupport) ((DataSupport) o).baseObjId = id;
            if (idField == null) return;
            try {
                Class<?> t = idField.getType();
                idField.set(o, t == int.class || t == Integer.class ? (Object) (int) id : (Object) id);
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        }

        /** Reads the cursor's current row into a new instance; columns the cursor lacks keep their defaults. */
        Object read(Cursor c, Map<String, Integer> index) {
            Object o = newInstance();
            try {
                Integer id = index.get("id");
                if (id != null) setId(o, c.getLong(id));
                for (Field f : fields) {
                    Integer i = index.get(f.getName().toLowerCase(Locale.US));
                    if (i == null) continue;
                    Class<?> t = f.getType();
                    if (c.isNull(i)) {
                        if (!t.isPrimitive()) f.set(o, null);
                    } else if (t == int.class || t == Integer.class) f.set(o, c.getInt(i));
                    else if (t == long.class || t == Long.class) f.set(o, c.getLong(i));
                    else if (t == short.class || t == Short.class) f.set(o, c.getShort(i));
                    else if (t == byte.class || t == Byte.class) f.set(o, (byte) c.getInt(i));
                    else if (t == boolean.class || t == Boolean.class) f.set(o, c.getInt(i) != 0);
                    else if (t == float.class || t == Float.class) f.set(o, c.getFloat(i));
                    else if (t == double.class || t == Double.class) f.set(o, c.getDouble(i));
                    else if (t == Date.class) f.set(o, new Date(c.getLong(i)));
                    else if (t == byte[].class) f.set(o, c.getBlob(i));
                    else if (t == String.class) f.set(o, c.getString(i));
                    else {
                        String s = c.getString(i);
                        if (s.length() > 0) f.set(o, s.charAt(0));
                    }
                }
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
            return o;
        }
    }
}
