/*
 * Stand-in for Realm: one of the app's names for io.realm.ObjectChangeSet.
 */
package app.model2;

/**
 * Empty here, whereas Realm's ObjectChangeSet declares isDeleted, getChangedFields and
 * isFieldChanged.
 */
public interface RealmChangeEvent {
}
