/*
 * Stand-in for Realm: the app's shrunk name for io.realm.ProxyState, a proxy's realm and row.
 */
package app.model2;

import java.util.List;

public final class m_2<E> {

    /** underConstruction */
    public boolean b = true;
    /** row */
    public h.a.z0.p c;
    /** realm */
    public h.a.a d;
    /** acceptDefaultValue */
    public boolean e;
    /** excludeFields */
    public List<String> f;
    private final E model;

    public m_2(E model) {
        this.model = model;
    }
}
