/*
 * Raw-typed helpers for copying a collection into a set, testing for instances of a class, and
 * filtering an array with a Predicate.
 */
package com.lanviza.util;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

public class CollectionUtils {

	public static Collection copyToSet(Collection coll) {
		return new java.util.HashSet(coll);
	}

	public static boolean containsInstanceOf(Collection coll, Class kls) {
		for (Object o : coll) {
			// isInstance also matches subclasses. Null elements never match.
			if (kls.isInstance(o))
				return true;
		}
		return false;
	}


	public static <T> List<T> filter(T[] items, Predicate<T> predicate) {
		// A null array gives null rather than an empty list. Otherwise kept items stay in array
		// order.
		if (items == null) {
			return null;
		}
		List<T> list = new LinkedList<>();
		for (T item : items) {
			if (predicate.accept(item)) {
				list.add(item);
			}
		}
		return list;
	}
}
