package com.lanviza.common.constants;

/**
 * The texts of the shake prompt.
 */
public class DialogStrings {
    public static final String TITLE = "Send feedback?";
    public static final String MESSAGE = "Would you like to tell us about this screen?";
}
