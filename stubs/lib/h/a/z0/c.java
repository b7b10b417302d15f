/*
 * Stand-in for Realm: the app's shrunk name for io.realm.internal.ColumnInfo, the column keys of one
 * model class, looked up by name in its object schema.
 */
package h.a.z0;

import io.realm.internal.OsObjectSchemaInfo;

public abstract class c {

    public c(int columnCount) {
    }

    /** addColumnDetails */
    protected final long a(String javaName, String internalName, OsObjectSchemaInfo objectSchemaInfo) {
        return objectSchemaInfo.getColumnKey(internalName);
    }

    /** copy: sets every column key of dst to src's. */
    public abstract void b(c src, c dst);
}
