/*
 * Stand-in for Realm's RealmConfiguration: the in-memory store has no file, so its path is null.
 */
package io.realm;

import io.realm.internal.RealmProxyMediator;

public class RealmConfiguration {

    public final String c = null;
    public final String path = c;
    public final RealmProxyMediator schemaMediator;

    RealmConfiguration(RealmSchema schema) {
        schemaMediator = new RealmProxyMediator(schema);
    }
}
