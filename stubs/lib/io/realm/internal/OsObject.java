/*
 * Stand-in for Realm's OsObject: only its listener pair.
 */
package io.realm.internal;

import app.model2.internal.ObserverList;

public class OsObject {

    public static class ObjectObserverPair extends ObserverList.ObserverPair {
    }
}
