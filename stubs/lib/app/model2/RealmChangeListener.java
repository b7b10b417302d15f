/*
 * Stand-in for Realm: one of the app's names for io.realm.RealmObjectChangeListener.
 */
package app.model2;

public interface RealmChangeListener<T extends RealmModel> {

    void onChange(T object, RealmChangeEvent changeSet);
}
