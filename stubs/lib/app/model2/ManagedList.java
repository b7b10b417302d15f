/*
 * Stand-in for Realm: one of the app's names for io.realm.OrderedRealmCollectionImpl.
 */
package app.model2;

import io.realm.BaseRealm;
import io.realm.internal.OsResults;

public class ManagedList<E> extends h.a.l_2<E> {

    public ManagedList(BaseRealm realm, OsResults osResults, Class<E> clazz) {
        super(realm, osResults, clazz);
    }
}
