/*
 * Stand-in for Realm (io.realm), whose native library does not run on a JVM: an in-memory store.
 * The app calls Realm's "native" methods directly; here a native pointer is a handle into this registry.
 */
package io.realm.internal;

import java.util.ArrayList;
import java.util.List;

public class NativeContext {

    private static final List<Object> objects = new ArrayList<>();

    static synchronized long put(Object object) {
        objects.add(object);
        return objects.size();
    }

    static synchronized Object get(long handle) {
        return objects.get((int) handle - 1);
    }
}
