/*
 * Stand-in for Realm: one of the app's names for io.realm.RealmResults.
 */
package app.model2;

import io.realm.BaseRealm;
import io.realm.RealmResults;
import io.realm.internal.OsResults;

public class y<E> extends RealmResults<E> {

    public y(BaseRealm realm, OsResults osResults, Class<E> clazz) {
        super(realm, osResults, clazz);
    }
}
