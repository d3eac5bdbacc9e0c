/*
 * Wraps a single xUtils DbUtils database, opened with a fixed name and version 1, behind save,
 * update, delete and lookup calls for one entity type. Each call catches its exception and prints
 * the stack trace, so a failed write returns normally and a failed lookup returns null.
 */
package com.talrera.common.db.base;

import android.content.Context;

import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.exception.DbException;

import java.util.List;

public class BaseDao<T> {


    private static final String DB_NAME = "com_talrera_db";
    private static final int DB_VERSION = 1;
    protected DbUtils db;

    public BaseDao(Context context) {
        // Every instance opens the same database by name, so all subclasses share one store.
        db =  DbUtils.create(context, DB_NAME, DB_VERSION, null);
    }

    public void save(Object object) {
        try {
            db.save(object);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    public void update(Object object) {
        try {
            db.update(object);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    /**
     * Catches any Exception here, not only DbException as save and update do.
     */
    public void delete(Object object) {
        try {
            db.delete(object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public T findById(Object idColumnValue, Class<T> baseEntity) {
        T t = null;
        try {
            t = db.findById(baseEntity, idColumnValue);
        } catch (DbException e) {
            e.printStackTrace();
        }
        return t;
    }

    public List<T> findAll(Class<T> cls) {
        List<T> list = null;
        try {
            list = db.findAll(cls);
        } catch (DbException e) {
            e.printStackTrace();
        }
        return list;
    }


}
