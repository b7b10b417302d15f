/*
 * Stand-in for Realm: one of the app's names for io.realm.RealmModel.
 */
package app.model2;

public interface RealmModel extends u {
}
