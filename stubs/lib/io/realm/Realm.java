/*
 * Stand-in for Realm's Realm (see io.realm.BaseRealm).
 */
package io.realm;

public class Realm extends h.a.n_2 {
}
