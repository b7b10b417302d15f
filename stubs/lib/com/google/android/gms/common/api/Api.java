/*
 * Stand-in for Google Play services' Api token (com.google.android.gms.common.api), named when a
 * GoogleApiClient is built (LocationServices.API).
 */
package com.google.android.gms.common.api;

public final class Api {
}
