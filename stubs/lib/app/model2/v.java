/*
 * Stand-in for Realm: one of the app's names for io.realm.RealmObject (see RealmObjectHelper).
 */
package app.model2;

public abstract class v extends RealmObjectValidator {

    /** isValid, for the proxies under the shrunk names too */
    public static boolean d(RealmModel object) {
        if (object instanceof h.a.z0.n_2) {
            h.a.z0.p row = ((h.a.z0.n_2) object).a().c;
            return row != null && row.isLoaded();
        }
        return isValid(object);
    }
}
