/*
 * Presents a native OsResults as a ManagedList of clazz elements, adding nothing beyond the parent
 * constructor.
 */
package app.model2;

import io.realm.internal.OsResults;

public class ResultList<E> extends ManagedList<E> {
    public ResultList(BaseRealm realm, OsResults results, Class<E> clazz) {
        super(realm, results, clazz);
    }
}
