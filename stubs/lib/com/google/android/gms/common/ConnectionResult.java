/*
 * Stand-in for Google Play services' ConnectionResult (com.google.android.gms.common), which is not
 * rebuilt: only the success code the app compares with.
 */
package com.google.android.gms.common;

public class ConnectionResult {

    public static final int SUCCESS = 0;
}
