/*
 * Stand-in for Realm's RealmFieldType.
 */
package io.realm;

public enum RealmFieldType {
    STRING
}
