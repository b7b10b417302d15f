/*
 * A fixed argument array; being an array, its entries can still be changed by any caller.
 */
package com.lanviza.utils.commands;

/**
 * The command LogcatReader runs: the log with times, as it is written.
 */
public class LogcatCommands {
    public static final String[] LOGCAT_COMMAND = {"logcat", "-v", "time"};
}
