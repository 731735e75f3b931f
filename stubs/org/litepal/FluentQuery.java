/*
 * Stand-in for LitePal's query builder, which no registry here serves: order(...).find(...).
 */
package org.litepal;

import android.database.Cursor;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class FluentQuery {

    private final String orderBy;

    FluentQuery(String orderBy) {
        this.orderBy = orderBy;
    }

    public <T> List<T> find(Class<T> modelClass) {
        List<T> models = new ArrayList<>();
        List<Field> fields = LitePal.columns(modelClass);
        try (Cursor cursor = LitePal.table(modelClass).query(modelClass.getSimpleName(), null, null, null, null, null, orderBy)) {
            Field id = modelClass.getDeclaredField("id");
            id.setAccessible(true);
            while (cursor.moveToNext()) {
                T model = modelClass.getDeclaredConstructor().newInstance();
                id.setLong(model, cursor.getLong(cursor.getColumnIndexOrThrow("id")));
                // Any field that is not a String is read with setLong, so only long fields load,
                // unlike LitePal, which maps int, boolean, double and other types to their own
                // columns.
                for (Field field : fields) {
                    int column = cursor.getColumnIndexOrThrow(field.getName());
                    if (field.getType() == String.class) {
                        field.set(model, cursor.getString(column));
                    } else {
                        field.setLong(model, cursor.getLong(column));
                    }
                }
                models.add(model);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return models;
    }
}
