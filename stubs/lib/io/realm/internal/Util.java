/*
 * Stand-in for Realm's Util: the model class behind a proxy class.
 */
package io.realm.internal;

public class Util {

    @SuppressWarnings("unchecked")
    public static <T> Class<? extends T> getOriginalModelClass(Class<? extends T> clazz) {
        boolean proxy = app.model2.proxy.RealmObjectProxy.class.isAssignableFrom(clazz)
                || h.a.z0.n_2.class.isAssignableFrom(clazz);
        return proxy ? (Class<? extends T>) clazz.getSuperclass() : clazz;
    }
}
