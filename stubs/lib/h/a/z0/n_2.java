/*
 * Stand-in for Realm: the app's shrunk name for io.realm.internal.RealmObjectProxy.
 */
package h.a.z0;

import app.model2.m_2;

public interface n_2 {

    /** The proxy's state. */
    m_2<?> a();

    /** Binds the proxy to the realm, row and column info of the current object context. */
    void b();
}
