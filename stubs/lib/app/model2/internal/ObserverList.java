/*
 * Stand-in for Realm: one of the app's names for io.realm.internal.ObserverList, the change listeners
 * of an object. The store sends no change notices.
 */
package app.model2.internal;

public class ObserverList<T extends ObserverList.ObserverPair> {

    public static class ObserverPair {
        public Object listener;
    }

    public interface Callback {
        void onChange(ObserverPair pair, Object observer);
    }
}
