/*
 * Stand-in for Realm's Table: one per model class, whose rows are the model objects themselves and
 * whose columns are their fields, named after the columns of the app's schema.
 */
package io.realm.internal;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class Table {

    public final NativeContext b = new NativeContext();
    public final NativeContext context = b;
    public final long a_4;
    public final long nativeTableRefPtr;
    public final List<Object> rows = new ArrayList<>();
    final List<Field> columns = new ArrayList<>();
    private final Class<?> rowClass;

    public Table(Class<?> rowClass) {
        this.rowClass = rowClass;
        a_4 = NativeContext.put(this);
        nativeTableRefPtr = a_4;
    }

    public long nativeWhere(long tablePtr) {
        return NativeContext.put(new TableQuery.Conditions((Table) NativeContext.get(tablePtr)));
    }

    /** The key of a column, found by its field name in the row class or a superclass. */
    public synchronized long columnKey(String name) {
        for (int i = 0; i < columns.size(); i++) {
            if (columns.get(i).getName().equals(name)) return i;
        }
        for (Class<?> c = rowClass; c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(name);
                field.setAccessible(true);
                columns.add(field);
                return columns.size() - 1;
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        throw new IllegalArgumentException("Invalid field name: '" + name + "' in " + rowClass.getSimpleName());
    }

    Object value(Object row, long columnKey) {
        try {
            return columns.get((int) columnKey).get(row);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
