/*
 * Finds a public method by name through java.lang.reflect.
 */
package com.lanviza.util.lang;

import java.lang.reflect.Method;

/**
 * Looks up methods by name.
 */
public class ReflectionUtils {
    /** The public method of that name taking no arguments, or null. */
    public static Method findMethod(Class type, String name) {
        try {
            // getMethod also finds public methods inherited from superclasses and interfaces. A
            // method that is not public, or that takes parameters, is not found and gives null.
            return type.getMethod(name);
        } catch (NoSuchMethodException e) {
            return null;
        }
    }
}
