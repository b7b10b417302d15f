/*
 * Stand-in for Realm: one of the app's names for io.realm.internal.RealmObjectProxy, whose binding
 * method the proxies name in three ways; each proxy overrides one of them.
 */
package app.model2.internal;

public interface RealmObjectProxy extends app.model2.proxy.RealmObjectProxy {

    @Override
    default void injectContext() {
        initialize();
    }

    default void initialize() {
        injectObjectContext();
    }

    default void injectObjectContext() {
        injectContext();
    }
}
