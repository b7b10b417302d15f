/*
 * Stand-in for Realm's OrderedRealmCollectionImpl: the rows of a query, in insertion order.
 */
package io.realm;

import io.realm.internal.OsResults;

import java.util.AbstractList;

public class OrderedRealmCollectionImpl<E> extends AbstractList<E> {

    public final BaseRealm a;
    public final BaseRealm realm;
    public final OsResults d;
    public final OsResults osResults;

    public OrderedRealmCollectionImpl(BaseRealm realm, OsResults osResults, Class<E> clazz) {
        this.a = realm;
        this.realm = realm;
        this.d = osResults;
        this.osResults = osResults;
    }

    @SuppressWarnings("unchecked")
    @Override
    public E get(int location) {
        // Realm checks the realm first; this stub reads the row list straight away.
        return (E) d.rows.get(location);
    }

    @Override
    public int size() {
        return d.rows.size();
    }
}
