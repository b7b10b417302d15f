/*
 * Stand-in for Realm: the app's shrunk name for io.realm.RealmModel.
 */
package h.a;

public interface u {
}
