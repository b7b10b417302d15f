/*
 * Stand-in for Realm's RealmObject: the base of the app's models; it knows the table that holds it.
 */
package io.realm;

import io.realm.internal.Table;

public class RealmObject implements app.model2.RealmModel {

    transient Table realmTable;

    public final void deleteFromRealm() {
        // Works outside a write transaction, and an object never added to a table throws
        // NullPointerException; Realm throws IllegalStateException and IllegalArgumentException
        // for those cases.
        synchronized (realmTable) {
            realmTable.rows.remove(this);
        }
    }
}
