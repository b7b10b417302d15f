/*
 * Stand-in for Realm: one of the app's names for io.realm.RealmObjectSchema.
 */
package app.model2;

public class x extends h.a.x {

    public x(Class<?> clazz) {
        super(clazz);
    }
}
