/*
 * Stand-in for Realm: one of the app's names for io.realm.RealmCache. The store is one per process.
 */
package app.model2.internal;

public class RealmCache {

    private static final RealmCache INSTANCE = new RealmCache();

    public static RealmCache getInstance(boolean create) {
        return INSTANCE;
    }
}
