// Stand-in for xUtils 2 (com.lidroid.xutils) DbUtils: stores plain objects in SQLite, one table
// per entity class (named after the class), one column per field. The key is the field marked
// @Id, else the field named "id" or "_id", else the first field; an int or long key left at 0
// on save is assigned by SQLite.
package com.lidroid.xutils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.exception.DbException;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class DbUtils {

    public interface DbUpgradeListener {
        void onUpgrade(DbUtils db, int oldVersion, int newVersion);
    }

    private static final Map<String, DbUtils> INSTANCES = new HashMap<String, DbUtils>();

    private final SQLiteDatabase database;
    private final Set<Class<?>> createdTables = new HashSet<Class<?>>();

    private DbUtils(SQLiteDatabase database) {
        this.database = database;
    }

    public static synchronized DbUtils create(Context context, String dbName, int dbVersion,
                                              DbUpgradeListener listener) {
        String path = context.getDatabasePath(dbName).getAbsolutePath();
        DbUtils db = INSTANCES.get(path);
        if (db == null || !db.database.isOpen()) {
            db = new DbUtils(context.openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null));
            INSTANCES.put(path, db);
        }
        int oldVersion = db.database.getVersion();
        if (oldVersion != dbVersion) {
            // With no listener, a changed version only updates the stored number and keeps every
            // table and row, whereas xUtils' DbUtils drops all its tables in that case.
            if (oldVersion != 0 && listener != null) {
                listener.onUpgrade(db, oldVersion, dbVersion);
            }
            db.database.setVersion(dbVersion);
        }
        return db;
    }

    public void save(Object entity) throws DbException {
        Table table = table(entity.getClass());
        ContentValues values = table.values(entity, null);
        boolean autoId = table.isAutoId(entity);
        if (autoId) {
            values.remove(table.id.getName());
        }
        try {
            long rowId = database.insertOrThrow(table.name, null, values);
            if (autoId) {
                table.setId(entity, rowId);
            }
        } catch (SQLException e) {
            throw new DbException(e);
        }
    }

    /**
     * Writes the given columns (every column when none is given) of the row with the entity's key.
     */
    public void update(Object entity, String... columns) throws DbException {
        Table table = table(entity.getClass());
        ContentValues values = table.values(entity, columns.length == 0 ? null : Arrays.asList(columns));
        values.remove(table.id.getName());
        try {
            database.update(table.name, values, table.id.getName() + "=?", new String[]{table.idValue(entity)});
        } catch (SQLException e) {
            throw new DbException(e);
        }
    }

    public void delete(Object entity) throws DbException {
        Table table = table(entity.getClass());
        try {
            database.delete(table.name, table.id.getName() + "=?", new String[]{table.idValue(entity)});
        } catch (SQLException e) {
            throw new DbException(e);
        }
    }

    public <T> T findById(Class<T> entityType, Object idValue) throws DbException {
        Table table = table(entityType);
        List<T> found = query(table, entityType, table.id.getName() + "=?", new String[]{String.valueOf(idValue)});
        return found.isEmpty() ? null : found.get(0);
    }

    public <T> List<T> findAll(Class<T> entityType) throws DbException {
        return query(table(entityType), entityType, null, null);
    }

    private <T> List<T> query(Table table, Class<T> type, String where, String[] args) throws DbException {
        List<T> result = new ArrayList<T>();
        Cursor cursor = null;
        try {
            cursor = database.query(table.name, null, where, args, null, null, null);
            Constructor<T> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            while (cursor.moveToNext()) {
                T entity = constructor.newInstance();
                for (Field field : table.fields) {
                    int index = cursor.getColumnIndex(field.getName());
                    if (index >= 0 && !cursor.isNull(index)) {
                        field.set(entity, read(cursor, index, field.getType()));
                    }
                }
                result.add(entity);
            }
        } catch (SQLException e) {
            throw new DbException(e);
        } catch (ReflectiveOperationException e) {
            throw new DbException(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return result;
    }

    private synchronized Table table(Class<?> type) throws DbException {
        Table table = new Table(type);
        if (createdTables.add(type)) {
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(table.name).append(" (");
            for (int i = 0; i < table.fields.size(); i++) {
                Field field = table.fields.get(i);
                if (i > 0) {
                    sql.append(", ");
                }
                // Columns always take the field's name; xUtils uses the name given by a @Column
                // annotation when there is one.
                sql.append(field.getName()).append(' ').append(sqlType(field.getType()));
                if (field == table.id) {
                    sql.append(table.isIntegerId() ? " PRIMARY KEY AUTOINCREMENT" : " PRIMARY KEY");
                }
            }
            sql.append(')');
            try {
                database.execSQL(sql.toString());
            } catch (SQLException e) {
                createdTables.remove(type);
                throw new DbException(e);
            }
        }
        return table;
    }

    private static boolean isStored(Class<?> type) {
        // char, Character and java.sql.Date fields are skipped, so they get no column and are
        // never saved, while xUtils stores them through its column converters.
        return (type.isPrimitive() && type != char.class) || type == String.class || type == byte[].class
                || Number.class.isAssignableFrom(type) || type == Boolean.class || type == java.util.Date.class;
    }

    private static String sqlType(Class<?> type) {
        if (type == String.class) {
            return "TEXT";
        }
        if (type == byte[].class) {
            return "BLOB";
        }
        if (type == float.class || type == double.class || type == Float.class || type == Double.class) {
            return "REAL";
        }
        return "INTEGER";
    }

    private static Object read(Cursor cursor, int index, Class<?> type) {
        if (type == String.class) {
            return cursor.getString(index);
        }
        if (type == byte[].class) {
            return cursor.getBlob(index);
        }
        if (type == boolean.class || type == Boolean.class) {
            return cursor.getInt(index) != 0;
        }
        if (type == int.class || type == Integer.class) {
            return cursor.getInt(index);
        }
        if (type == long.class || type == Long.class) {
            return cursor.getLong(index);
        }
        if (type == short.class || type == Short.class) {
            return cursor.getShort(index);
        }
        if (type == byte.class || type == Byte.class) {
            return (byte) cursor.getInt(index);
        }
        if (type == float.class || type == Float.class) {
            return cursor.getFloat(index);
        }
        if (type == double.class || type == Double.class) {
            return cursor.getDouble(index);
        }
        if (type == java.util.Date.class) {
            return new java.util.Date(cursor.getLong(index));
        }
        return null;
    }

    private static final class Table {
        final String name;
        final List<Field> fields = new ArrayList<Field>();
        final Field id;

        Table(Class<?> type) throws DbException {
            // The name always comes from the class, with '.' and '$' turned into '_'; a @Table
            // annotation's name, which xUtils uses when present, is not read here.
            name = type.getName().replace('.', '_').replace('$', '_');
            Field annotated = null;
            Field named = null;
            for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    int mod = field.getModifiers();
                    // Fields marked with xUtils' own @Transient annotation are not skipped here,
                    // unlike in xUtils; only Java's transient modifier excludes a field.
                    if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || field.isSynthetic()
                            || !isStored(field.getType())) {
                        continue;
                    }
                    field.setAccessible(true);
                    fields.add(field);
                    if (annotated == null && field.isAnnotationPresent(Id.class)) {
                        annotated = field;
                    }
                    if (named == null && ("id".equals(field.getName()) || "_id".equals(field.getName()))) {
                        named = field;
                    }
                }
            }
            if (fields.isEmpty()) {
                throw new DbException("no stored fields in " + type.getName());
            }
            id = annotated != null ? annotated : named != null ? named : fields.get(0);
        }

        boolean isIntegerId() {
            Class<?> t = id.getType();
            return t == int.class || t == long.class || t == Integer.class || t == Long.class;
        }

        boolean isAutoId(Object entity) throws DbException {
            if (!isIntegerId()) {
                return false;
            }
            Object value = get(id, entity);
            return value == null || ((Number) value).longValue() == 0;
        }

        void setId(Object entity, long rowId) throws DbException {
            Class<?> t = id.getType();
            try {
                id.set(entity, t == int.class || t == Integer.class ? (Object) (int) rowId : (Object) rowId);
            } catch (IllegalAccessException e) {
                throw new DbException(e);
            }
        }

        String idValue(Object entity) throws DbException {
            Object value = get(id, entity);
            if (value instanceof Boolean) {
                return (Boolean) value ? "1" : "0";
            }
            return String.valueOf(value);
        }

        ContentValues values(Object entity, List<String> columns) throws DbException {
            ContentValues values = new ContentValues();
            for (Field field : fields) {
                if (columns != null && !columns.contains(field.getName()) && field != id) {
                    continue;
                }
                Object value = get(field, entity);
                String key = field.getName();
                if (value == null) {
                    values.putNull(key);
                } else if (value instanceof String) {
                    values.put(key, (String) value);
                } else if (value instanceof byte[]) {
                    values.put(key, (byte[]) value);
                } else if (value instanceof Boolean) {
                    values.put(key, (Boolean) value ? 1 : 0);
                } else if (value instanceof Float || value instanceof Double) {
                    values.put(key, ((Number) value).doubleValue());
                } else if (value instanceof Number) {
                    values.put(key, ((Number) value).longValue());
                } else if (value instanceof java.util.Date) {
                    values.put(key, ((java.util.Date) value).getTime());
                }
            }
            return values;
        }

        private static Object get(Field field, Object entity) throws DbException {
            try {
                return field.get(entity);
            } catch (IllegalAccessException e) {
                throw new DbException(e);
            }
        }
    }
}
