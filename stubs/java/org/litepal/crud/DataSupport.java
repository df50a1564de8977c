// Stands in for LitePal (org.litepal): working replacement over Android's SQLite.
package org.litepal.crud;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.LitePalApplication;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/**
 * Base of the stored models: one table per subclass, named after it, with an id column and one
 * column per non-static String/int/long/boolean field of the subclass.
 */
public class DataSupport {
    private static SQLiteDatabase db;
    private static Context dbContext;

    private long id;

    private static synchronized SQLiteDatabase db(Class<?> cls) {
        Context context = LitePalApplication.getContext();
        if (db == null || dbContext != context) {
            if (db != null) {
                db.close();
            }
            // The file name is fixed and no litepal.xml is read, unlike LitePal, which takes the
            // database name, version and mapped classes from that file.
            db = context.openOrCreateDatabase("litepal.db", Context.MODE_PRIVATE, null);
            dbContext = context;
        }
        // A table is only created when it is missing, so a field added to a model later gets no
        // column; LitePal alters its tables when the version in litepal.xml rises.
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS " + cls.getSimpleName()
                + " (id INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Field f : fields(cls)) {
            sql.append(", ").append(f.getName()).append(f.getType() == String.class ? " TEXT" : " INTEGER");
        }
        db.execSQL(sql.append(")").toString());
        return db;
    }

    private static List<Field> fields(Class<?> cls) {
        List<Field> list = new ArrayList<>();
        for (Class<?> c = cls; c != DataSupport.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (!Modifier.isStatic(f.getModifiers()) && !f.isSynthetic()) {
                    f.setAccessible(true);
                    list.add(f);
                }
            }
        }
        return list;
    }

    public boolean save() {
        try {
            ContentValues values = new ContentValues();
            for (Field f : fields(getClass())) {
                Object v = f.get(this);
                if (v == null || v instanceof String) {
                    values.put(f.getName(), (String) v);
                } else if (v instanceof Boolean) {
                    values.put(f.getName(), (Boolean) v ? 1 : 0);
                } else {
                    values.put(f.getName(), ((Number) v).longValue());
                }
            }
            SQLiteDatabase d = db(getClass());
            if (id > 0) {
                return d.update(getClass().getSimpleName(), values, "id = ?", new String[]{"" + id}) > 0;
            }
            id = d.insert(getClass().getSimpleName(), null, values);
            return id > 0;
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    public int delete() {
        if (id <= 0) {
            return 0;
        }
        int n = db(getClass()).delete(getClass().getSimpleName(), "id = ?", new String[]{"" + id});
        id = 0;
        return n;
    }

    public static <T> List<T> findAll(Class<T> cls) {
        return find(cls, null);
    }

    public static <T> T findFirst(Class<T> cls) {
        List<T> list = find(cls, "1");
        return list.isEmpty() ? null : list.get(0);
    }

    public static int deleteAll(Class<?> cls) {
        return db(cls).delete(cls.getSimpleName(), null, null);
    }

    private static <T> List<T> find(Class<T> cls, String limit) {
        List<T> list = new ArrayList<>();
        List<Field> fields = fields(cls);
        Cursor c = db(cls).query(cls.getSimpleName(), null, null, null, null, null, "id", limit);
        try {
            while (c.moveToNext()) {
                T item = cls.getDeclaredConstructor().newInstance();
                ((DataSupport) item).id = c.getLong(c.getColumnIndex("id"));
                for (Field f : fields) {
                    int i = c.getColumnIndex(f.getName());
                    Class<?> t = f.getType();
                    f.set(item, t == String.class ? c.getString(i) : t == int.class ? c.getInt(i)
                            : t == long.class ? c.getLong(i) : (Object) (c.getInt(i) != 0));
                }
                list.add(item);
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        } finally {
            c.close();
        }
        return list;
    }
}
