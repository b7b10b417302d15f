/*
 * Stand-in for Realm: the app's shrunk name for io.realm.internal.Row.
 */
package h.a.z0;

import io.realm.internal.Table;

public interface p extends app.model2.internal.RealmRow {

    default String z(long columnKey) {
        return getString(columnKey);
    }

    default boolean H(long columnKey) {
        return isNull(columnKey);
    }

    default boolean u(long columnKey) {
        return getBoolean(columnKey);
    }

    default void n(long columnKey) {
        setNull(columnKey);
    }

    default void i(long columnKey, String value) {
        setString(columnKey, value);
    }

    default void q(long columnKey, boolean value) {
        setBoolean(columnKey, value);
    }

    default long M() {
        return getIndex();
    }

    default Table k() {
        return getTable();
    }
}
