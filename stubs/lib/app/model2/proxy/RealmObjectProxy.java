/*
 * Stand-in for Realm: one of the app's names for io.realm.internal.RealmObjectProxy, a model subclass
 * whose accessors read and write its bound row.
 */
package app.model2.proxy;

import app.model2.ProxyState;

public interface RealmObjectProxy {

    ProxyState<?> getProxyState();

    /** Binds the proxy to the realm, row and column info of the current object context. */
    void injectContext();
}
