/*
 * Stand-in for Realm's RealmProxyMediator: the name of a model class's table in the store.
 */
package io.realm.internal;

import io.realm.RealmSchema;

public class RealmProxyMediator {

    private final RealmSchema schema;

    public RealmProxyMediator(RealmSchema schema) {
        this.schema = schema;
    }

    public String getTableName(Class<?> clazz) {
        return schema.b(clazz).c_3.className;
    }
}
