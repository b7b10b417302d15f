/*
 * Stand-in for Realm: the app's shrunk name for io.realm.RealmObjectSchema.
 */
package h.a;

import io.realm.RealmObjectSchema;

public class x extends RealmObjectSchema {

    public x(Class<?> clazz) {
        super(clazz);
    }
}
