package com.lanviza.common.constants;

/**
 * Log lines of the feedback flow.
 */
public class LogMessages {
    public static final String SHAKE_DIALOG = "Showing the shake dialog";
    public static final String FEEDBACK_OPENING = "Opening the feedback screen";
}
