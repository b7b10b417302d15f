/*
 * Per-object state that proxies fill in during initialize: the owning realm, the bound row,
 * validity, excluded fields and the model. Change listeners live in an ObserverList, and the
 * shared ChangeListener callback passes each change to the registered RealmChangeListener.
 */
package app.model2;

import app.model2.internal.ObserverList;
import app.model2.internal.RealmRow;
import io.realm.internal.OsObject;

import java.util.List;

public final class ProxyState<E extends RealmModel> {
    public static ChangeListener defaultListener;
    /**
     * Starts true; while it is true, the proxies' setters use the table-level write path.
     */
    public boolean implicitTransaction = true;
    public E model;
    public ObserverList<OsObject.ObjectObserverPair> changeListeners = new ObserverList<>();
    public List<String> excludedFields;
    public RealmRow row;
    public BaseRealm realm;
    public boolean valid;
    public boolean underConstruction = true;
    public boolean acceptDefaultValue;
    public List<String> excludeFields;
    
    public static class ChangeListener implements ObserverList.Callback {
        private ChangeListener() {}

        @Override 
        public void onChange(ObserverList.ObserverPair observerPair, Object obj) {
            // Casts the pair and the changed object, then calls the pair's listener with the model
            // and null as its second argument.
            OsObject.ObjectObserverPair pair = (OsObject.ObjectObserverPair) observerPair;
            RealmModel realmModel = (RealmModel) obj;
            ((RealmChangeListener) pair.listener).onChange(realmModel, null);
        }
    }
    
    static {
    	ProxyState.defaultListener = new ChangeListener();
    }

    public ProxyState(E realmModel) {
        this.model = realmModel;
    }
}
