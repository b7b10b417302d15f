/*
 * Stand-in for Realm: one of the app's names for io.realm.internal.Row (see
 * app.model2.internal.RealmRow).
 */
package app.model2.proxy;

import io.realm.internal.Table;

public interface RealmRow {

    long getIndex();

    Table getTable();

    boolean isLoaded();
}
