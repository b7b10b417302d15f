/*
 * Base for model classes. It tests whether a proxy's row is usable, and it removes a managed
 * object's row from its table and then detaches the proxy from that row.
 */
package app.model2;

import app.model2.proxy.RealmObjectProxy;
import app.model2.proxy.RealmRow;
import app.model2.proxy.UnmanagedState;
import io.realm.internal.Table;

public abstract class RealmObjectHelper implements RealmModel {

    /**
     * Casts to RealmObjectProxy, so a non-proxy argument throws ClassCastException. Returns false
     * for a null or unloaded row.
     */
    public static <E extends RealmModel> boolean isValid(E object) {
        RealmRow row = ((RealmObjectProxy) object).getProxyState().row;
        return row != null && row.isLoaded();
    }

    /**
     * The checks run in a fixed order: not a proxy, then a missing row, then a missing realm, then
     * checkIfValid. Only after all of them is the row removed and replaced by
     * UnmanagedState.INSTANCE.
     */
    public final void deleteFromRealm() {
        if (!(this instanceof RealmObjectProxy)) {
            throw new IllegalArgumentException("Object not managed by Realm, so it cannot be removed.");
        }
        RealmObjectProxy proxy = (RealmObjectProxy) this;
        if (proxy.getProxyState().row == null) {
            throw new IllegalStateException("Object malformed: missing object in Realm. Make sure to instantiate RealmObjects with Realm.createObject()");
        }
        if (proxy.getProxyState().realm == null) {
            throw new IllegalStateException("Object malformed: missing Realm. Make sure to instantiate RealmObjects with Realm.createObject()");
        }
        proxy.getProxyState().realm.checkIfValid();

        RealmRow row = proxy.getProxyState().row;
        Table table = row.getTable();
        long objectIndex = row.getIndex();
        table.a();
        table.nativeMoveLastOver(table.a_4, objectIndex);

        // After this the proxy no longer holds the removed row's index.
        proxy.getProxyState().row = UnmanagedState.INSTANCE;
    }

}
