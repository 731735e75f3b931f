/*
 * Stand-in for LitePal, which no registry here serves: the members that the app calls, over
 * Android's own SQLite. Each model class is a table of its simple name, with an "id" key and one
 * column for each of its other fields.
 */
package org.litepal;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

public class LitePal {

    private static SQLiteDatabase database;

    public static void initialize(Context context) {
        database = context.openOrCreateDatabase("litepal.db", Context.MODE_PRIVATE, null);
    }

    public static FluentQuery order(String column) {
        return new FluentQuery(column);
    }

    public static int delete(Class<?> modelClass, long id) {
        return table(modelClass).delete(modelClass.getSimpleName(), "id = ?", new String[]{String.valueOf(id)});
    }

    /** The database, with the model's table made if it is not there yet. */
    public static SQLiteDatabase table(Class<?> modelClass) {
        // Made once from the fields then declared; unlike LitePal, a field added later gets no
        // column.
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ")
                .append(modelClass.getSimpleName()).append(" (id INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Field field : columns(modelClass)) {
            sql.append(", ").append(field.getName());
        }
        database.execSQL(sql.append(")").toString());
        return database;
    }

    /** The model's stored fields other than id, made accessible. */
    public static List<Field> columns(Class<?> modelClass) {
        List<Field> fields = new ArrayList<>();
        for (Field field : modelClass.getDeclaredFields()) {
            if (!Modifier.isStatic(field.getModifiers()) && !field.isSynthetic() && !field.getName().equals("id")) {
                field.setAccessible(true);
                fields.add(field);
            }
        }
        return fields;
    }
}
