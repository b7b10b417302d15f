/*
 * Stand-in for Realm: one of the app's names for io.realm.RealmObject (see RealmObjectHelper).
 */
package app.model2;

public abstract class RealmObjectValidator extends RealmObjectHelper {
}
