/*
 * Builds a meta event carrying a log level and a message, and writes the message to Logger at the
 * matching Android priority as soon as the event is constructed. Levels are stored as the enum
 * constant name, which LogLevel.fromName turns back into a constant. LOG_PRINTER is a separate
 * printer that sends text to Android's log under Constants.TAG.
 */
package com.lanviza.event;

import android.util.Log;

import com.lanviza.Constants;
import com.lanviza.utils.json.JsonMap;
import com.lanviza.util.system.Logger;

@Logger.KeepAnnotation
public class LogEvent2 extends MetaEvent {

    private static final String TEXT_KEY = "text";
    private static final String LEVEL_KEY = "level";

    public interface LogPrinter {
        void print(LogLevel level, String text);
    }

    // constant names are sent as the level and looked up by name
    public enum LogLevel {
        D,
        V,
        I,
        W,
        E,
        A;

        /**
         * Enum.valueOf is case-sensitive: an unknown name throws IllegalArgumentException and a
         * null name throws NullPointerException.
         */
        public static LogLevel fromName(String name) {
            return LogLevel.valueOf(LogLevel.class, name);
        }
    }

    public static final LogPrinter LOG_PRINTER = new LogPrinter() {
        @Override
        public void print(LogLevel level, String text) {
            switch (level) {
                case D:
                    Log.d(Constants.TAG, text);
                    break;
                case V:
                    Log.v(Constants.TAG, text);
                    break;
                case I:
                    Log.i(Constants.TAG, text);
                    break;
                case W:
                    Log.w(Constants.TAG, text);
                    break;
                case E:
                    Log.e(Constants.TAG, text);
                    break;
                // A is written through Log.println at ASSERT priority, the same priority the
                // constructor passes to Logger for A.
                case A:
                    Log.println(Log.ASSERT, Constants.TAG, text);
                    break;
            }
        }
    };

    public LogEvent2(LogLevel level, String text) {
        super(36);
        JsonMap data = getData();
        // toString gives the constant name, e.g. "W", which fromName accepts back; a null level
        // fails here with a NullPointerException.
        data.put(LEVEL_KEY, level.toString());
        data.put(TEXT_KEY, text);

        switch (level) {
            case D:
                Logger.log(Log.DEBUG, text, null);
                break;
            case V:
                Logger.log(Log.VERBOSE, text, null);
                break;
            case I:
                Logger.log(Log.INFO, text, null);
                break;
            case W:
                Logger.log(Log.WARN, text, null);
                break;
            case E:
                Logger.log(Log.ERROR, text, null);
                break;
            case A:
                Logger.log(Log.ASSERT, text, null);
                break;
        }

        setData(data);
    }
}
