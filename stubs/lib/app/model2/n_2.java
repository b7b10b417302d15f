/*
 * Stand-in for Realm: one of the app's names for io.realm.Realm (see io.realm.BaseRealm).
 */
package app.model2;

public class n_2 extends BaseRealm {
}
