/*
 * Stand-in for Realm: one of the app's names for io.realm.Realm, the type RealmOpener returns.
 */
package app.model2;

public class Realm extends io.realm.Realm {
}
