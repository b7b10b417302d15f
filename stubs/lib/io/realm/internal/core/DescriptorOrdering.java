/*
 * Stand-in for Realm's DescriptorOrdering. The app never adds a sort, so rows keep insertion order.
 */
package io.realm.internal.core;

public class DescriptorOrdering {

    public long a;
    public long nativePtr;
}
