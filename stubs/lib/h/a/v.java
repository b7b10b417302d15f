/*
 * Stand-in for Realm: the app's shrunk name for io.realm.RealmObject.
 */
package h.a;

public class v extends io.realm.RealmObject {

    /** deleteFromRealm */
    public final void c() {
        deleteFromRealm();
    }
}
