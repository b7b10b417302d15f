/*
 * Each value is the name of a string resource to look up, not the text itself.
 */
package com.lanviza.util.localization;

/**
 * Names of the app string resources that replace the SDK's texts.
 */
public class LocalizationKeys {
    public static final String POWERED_BY = "lanviza_powered_by";
}
