/*
 * Stand-in for Realm: one of the app's names for io.realm.internal.ColumnInfo (see h.a.z0.c).
 */
package app.model2.proxy;

import io.realm.internal.OsObjectSchemaInfo;

public abstract class ColumnInfo extends app.model2.internal.ColumnInfo {

    public ColumnInfo(int columnCount) {
        super(columnCount);
    }

    /**
     * Realm's addColumnDetails also records column details; this just returns the key.
     */
    protected final long getColumnIndex(String javaName, String internalName, OsObjectSchemaInfo objectSchemaInfo) {
        return a(javaName, internalName, objectSchemaInfo);
    }

    @Override
    protected void copy(app.model2.internal.ColumnInfo src, app.model2.internal.ColumnInfo dst) {
        copyColumnInfo((ColumnInfo) src, (ColumnInfo) dst);
    }

    public abstract void copyColumnInfo(ColumnInfo src, ColumnInfo dst);
}
