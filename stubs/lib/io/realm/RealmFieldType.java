/*
 * Stand-in for Realm's RealmFieldType.
 */
package io.realm;

/**
 * Has fewer types than Realm's.
 */
public enum RealmFieldType {
    STRING, BOOLEAN, INTEGER, FLOAT, DOUBLE, BINARY, DATE, OBJECT, LIST,
    STRING_LIST, BOOLEAN_LIST, INTEGER_LIST, FLOAT_LIST, DOUBLE_LIST, BINARY_LIST, DATE_LIST
}
