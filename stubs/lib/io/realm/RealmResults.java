/*
 * Stand-in for Realm's RealmResults (see OrderedRealmCollectionImpl).
 */
package io.realm;

import io.realm.internal.OsResults;

public class RealmResults<E> extends app.model2.ManagedList<E> {

    public RealmResults(BaseRealm realm, OsResults osResults, Class<E> clazz) {
        super(realm, osResults, clazz);
    }

    public boolean load() {
        return true;
    }
}
