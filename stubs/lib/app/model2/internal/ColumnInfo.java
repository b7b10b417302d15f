/*
 * Stand-in for Realm: one of the app's names for io.realm.internal.ColumnInfo (see h.a.z0.c). A model's
 * column info overrides one of the two names of copy.
 */
package app.model2.internal;

import io.realm.internal.OsObjectSchemaInfo;

public abstract class ColumnInfo extends h.a.z0.c {

    public ColumnInfo(int columnCount) {
        super(columnCount);
    }

    protected final long addColumnDetails(String javaName, String internalName, OsObjectSchemaInfo objectSchemaInfo) {
        return a(javaName, internalName, objectSchemaInfo);
    }

    protected final long addColumn(String javaName, String internalName, OsObjectSchemaInfo objectSchemaInfo) {
        return a(javaName, internalName, objectSchemaInfo);
    }

    @Override
    public void b(h.a.z0.c src, h.a.z0.c dst) {
        copy((ColumnInfo) src, (ColumnInfo) dst);
    }

    /**
     * Realm's copy is abstract. Here copy and copyColumnInfo call each other, so subclasses
     * override one of them.
     */
    protected void copy(ColumnInfo src, ColumnInfo dst) {
        copyColumnInfo(src, dst);
    }

    protected void copyColumnInfo(ColumnInfo src, ColumnInfo dst) {
        copy(src, dst);
    }
}
