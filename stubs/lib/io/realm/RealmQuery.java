/*
 * Stand-in for Realm's RealmQuery, built on the same table queries the app also writes out inline.
 */
package io.realm;

import io.realm.internal.OsResults;
import io.realm.internal.Table;
import io.realm.internal.TableQuery;

public class RealmQuery<E> {

    private final BaseRealm realm;
    private final Class<E> clazz;
    private final Table table;
    private final TableQuery query;

    public RealmQuery(BaseRealm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
        this.table = realm.j.b(clazz).c_3;
        this.query = new TableQuery(table.b, table, table.nativeWhere(table.a_4));
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        // Any field type is compared by its toString(); Realm throws IllegalArgumentException when
        // the field isn't a string.
        query.nativeEqual(query.b, new long[]{table.columnKey(fieldName)}, new long[]{table.a_4}, value, true);
        return this;
    }

    public RealmQuery<E> contains(String fieldName, String value) {
        query.nativeContains(query.b, new long[]{table.columnKey(fieldName)}, new long[]{table.a_4}, value, true);
        return this;
    }

    public RealmQuery<E> or() {
        query.nativeOr(query.b);
        return this;
    }

    public h.a.y<E> findAll() {
        return new h.a.y<>(realm, new OsResults(realm.e, table, query.b), clazz);
    }

    public E findFirst() {
        h.a.y<E> results = findAll();
        return results.isEmpty() ? null : results.get(0);
    }

    public RealmQuery<E> b(String fieldName, String value) {
        return equalTo(fieldName, value);
    }

    public RealmQuery<E> a(String fieldName, String value) {
        return contains(fieldName, value);
    }

    public RealmQuery<E> e() {
        return or();
    }

    public h.a.y<E> c() {
        return findAll();
    }

    public E d() {
        return findFirst();
    }
}
