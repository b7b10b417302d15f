/*
 * Stand-in for Realm: the app's shrunk name for io.realm.RealmResults.
 */
package h.a;

import io.realm.BaseRealm;
import io.realm.internal.OsResults;

public class y<E> extends app.model2.y<E> {

    public y(BaseRealm realm, OsResults osResults, Class<E> clazz) {
        super(realm, osResults, clazz);
    }
}
