/*
 * Stand-in for Realm: the changed object a ChangeListener is told about.
 */
package app.model2;

public interface ChangedObject {
}
