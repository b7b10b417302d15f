/*
 * Stand-in for Realm's FieldDescriptor: the column key of one field of a table.
 */
package io.realm.internal.fields;

import io.realm.internal.Table;

public class FieldDescriptor {

    public final long[] g;
    private final long[] columnKeys;

    public FieldDescriptor(Table table, String fieldName) {
        // A dotted link path fails here; Realm's descriptors follow it.
        columnKeys = new long[]{table.columnKey(fieldName)};
        g = new long[]{table.a_4};
    }

    public long[] d() {
        return columnKeys;
    }

    public void b() {
    }
}
