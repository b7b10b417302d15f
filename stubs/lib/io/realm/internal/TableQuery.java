/*
 * Stand-in for Realm's TableQuery: conditions on string columns, joined by AND, with OR between groups.
 */
package io.realm.internal;

import java.util.ArrayList;
import java.util.List;

public class TableQuery {

    public final Table a;
    public final Table table;
    public final long b;
    public final long nativePtr;
    public boolean c;

    public TableQuery(NativeContext context, Table table, long queryPtr) {
        this.a = table;
        this.table = table;
        this.b = queryPtr;
        this.nativePtr = queryPtr;
    }

    public void a() {
        validateQuery();
    }

    public void validateQuery() {
    }

    /**
     * Only the first column key is used, so a path through links isn't followed as it is in Realm.
     */
    public void nativeEqual(long queryPtr, long[] columnKeys, long[] tablePtrs, String value, boolean caseSensitive) {
        ((Conditions) NativeContext.get(queryPtr)).add(columnKeys[0], value, caseSensitive, false);
    }

    public void nativeContains(long queryPtr, long[] columnKeys, long[] tablePtrs, String value, boolean caseSensitive) {
        ((Conditions) NativeContext.get(queryPtr)).add(columnKeys[0], value, caseSensitive, true);
    }

    public void nativeOr(long queryPtr) {
        ((Conditions) NativeContext.get(queryPtr)).groups.add(new ArrayList<>());
    }

    static class Conditions {
        final Table table;
        final List<List<Object[]>> groups = new ArrayList<>();

        Conditions(Table table) {
            this.table = table;
            groups.add(new ArrayList<>());
        }

        void add(long columnKey, String value, boolean caseSensitive, boolean contains) {
            groups.get(groups.size() - 1).add(new Object[]{columnKey, value, caseSensitive, contains});
        }

        List<Object> rows() {
            List<Object> found = new ArrayList<>();
            synchronized (table) {
                for (Object row : table.rows) {
                    if (matches(row)) found.add(row);
                }
            }
            return found;
        }

        private boolean matches(Object row) {
            for (List<Object[]> group : groups) {
                boolean all = true;
                for (Object[] condition : group) {
                    all &= test(table.value(row, (Long) condition[0]), (String) condition[1],
                            (Boolean) condition[2], (Boolean) condition[3]);
                }
                if (all) return true;
            }
            return false;
        }

        private static boolean test(Object field, String value, boolean caseSensitive, boolean contains) {
            if (field == null || value == null) return field == value;
            String text = field.toString();
            if (!caseSensitive) {
                text = text.toLowerCase();
                value = value.toLowerCase();
            }
            return contains ? text.contains(value) : text.equals(value);
        }
    }
}
