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
    public final String className;

    public Table(Class<?> rowClass) {
        this.rowClass = rowClass;
        className = rowClass.getSimpleName();
        a_4 = NativeContext.put(this);
        nativeTableRefPtr = a_4;
    }

    public long nativeWhere(long tablePtr) {
        return NativeContext.put(new TableQuery.Conditions((Table) NativeContext.get(tablePtr)));
    }

    public static String getTableNameForClass(String className) {
        return "class_" + className;
    }

    public String getName() {
        return getTableNameForClass(className);
    }

    public String f() {
        return getName();
    }

    /** checkImmutable: the store is never frozen. */
    public void a() {
    }

    /** Removes a row, moving the last row into its place. */
    public void nativeMoveLastOver(long tablePtr, long rowIndex) {
        Table table = (Table) NativeContext.get(tablePtr);
        synchronized (table) {
            Object last = table.rows.remove(table.rows.size() - 1);
            if (rowIndex < table.rows.size()) table.rows.set((int) rowIndex, last);
        }
    }

    public void setNull(long columnKey, long rowIndex, boolean isDefault) {
        set(columnKey, rowIndex, null);
    }

    public void setString(long columnKey, long rowIndex, String value, boolean isDefault) {
        set(columnKey, rowIndex, value);
    }

    public void setLong(long columnKey, long rowIndex, long value, boolean isDefault) {
        set(columnKey, rowIndex, value);
    }

    public void setBoolean(long columnKey, long rowIndex, boolean value, boolean isDefault) {
        set(columnKey, rowIndex, value);
    }

    public void j(long columnKey, long rowIndex, boolean isDefault) {
        setNull(columnKey, rowIndex, isDefault);
    }

    public void k(long columnKey, long rowIndex, String value, boolean isDefault) {
        setString(columnKey, rowIndex, value, isDefault);
    }

    public void h(long columnKey, long rowIndex, boolean value, boolean isDefault) {
        setBoolean(columnKey, rowIndex, value, isDefault);
    }

    /**
     * Writes go straight into the row object's field with no write-transaction check; Realm throws
     * IllegalStateException when managed data changes outside a transaction.
     */
    private synchronized void set(long columnKey, long rowIndex, Object value) {
        Field field = columns.get((int) columnKey);
        try {
            field.set(rows.get((int) rowIndex), value instanceof Long && field.getType() == int.class
                    ? (Object) ((Long) value).intValue() : value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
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
