/*
 * Stand-in for Realm's RealmObjectSchema: a model class's table and its field descriptors.
 */
package io.realm;

import io.realm.internal.Table;

public class RealmObjectSchema {

    public final Table c_3;
    public final Table table;

    public RealmObjectSchema(Class<?> clazz) {
        c_3 = new Table(clazz);
        table = c_3;
    }

    public h.a.z0.t.c a(String fieldName, RealmFieldType type) {
        return new h.a.z0.t.c(c_3, fieldName);
    }
}
