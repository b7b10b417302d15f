/*
 * Stand-in for Realm's OsSharedRealm: the one in-memory store's handle.
 */
package io.realm.internal;

import io.realm.RealmSchema;

public class OsSharedRealm {

    private final long nativePtr = NativeContext.put(this);
    private final RealmSchema schema;

    public OsSharedRealm(RealmSchema schema) {
        this.schema = schema;
    }

    public long getNativePtr() {
        return nativePtr;
    }

    /** The store keeps no versions: every reader sees its one current state. */
    public Object getVersionID() {
        return this;
    }

    /** The table of that name, or null when the store has none. */
    public Table getTable(String name) {
        return schema.table(name);
    }
}
