/*
 * Stand-in for Realm: one of the app's names for io.realm.internal.Row (see RealmRow).
 */
package app.model2.internal;

import io.realm.internal.Table;

public interface Row {

    long getIndex();

    Table getTable();
}
