/*
 * Stand-in for Realm: the app's shrunk name for io.realm.OrderedRealmCollectionImpl.
 */
package h.a;

import io.realm.BaseRealm;
import io.realm.OrderedRealmCollectionImpl;
import io.realm.internal.OsResults;

public class l_2<E> extends OrderedRealmCollectionImpl<E> {

    public l_2(BaseRealm realm, OsResults osResults, Class<E> clazz) {
        super(realm, osResults, clazz);
    }
}
