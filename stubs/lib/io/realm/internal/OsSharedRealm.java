/*
 * Stand-in for Realm's OsSharedRealm: the one in-memory store's handle.
 */
package io.realm.internal;

public class OsSharedRealm {

    private final long nativePtr = NativeContext.put(this);

    public long getNativePtr() {
        return nativePtr;
    }
}
