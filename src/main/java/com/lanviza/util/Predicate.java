/*
 * A yes/no test that CollectionUtils.filter applies to each array element.
 */
package com.lanviza.util;

public interface Predicate<T> {

    boolean accept(T obj);
}
