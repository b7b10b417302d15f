/*
 * Log tag strings shared across the SDK's classes, so their messages can be filtered together.
 */
package com.lanviza;

/**
 * The SDK's shared constants: the log tags its classes write under.
 */
public class Constants {
    public static final String TAG = "LanviZa";
    /** The capture classes' tag. */
    public static final String LOG_TAG = "LanviZa-capture";
}
