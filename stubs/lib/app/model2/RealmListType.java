/*
 * Stand-in for Realm: one of the app's names for io.realm.RealmList.
 */
package app.model2;

/**
 * Empty and not a List here, whereas Realm's RealmList extends AbstractList.
 */
public class RealmListType {
}
