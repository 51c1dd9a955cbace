/*
 * Builds log lines from a priority label, an optional bracketed tag and the message.
 */
package com.zalsanix.android.logging;

import android.util.Log;

class LogFormatter {
    static String formatMessage(int priority, String tag, String message) {

        // For example, priority Log.WARN with tag "Net" and message "x" gives "[WARN] [Net] x";
        // with a null tag it gives "[WARN] x".
        String formattedMessage = tag != null ? "[" + tag + "] " + message : message;

        return priorityLabel(priority) + formattedMessage;
    }

    private static String priorityLabel(int priority) {
        switch (priority) {
            case Log.ASSERT:
                return "[ASSERT] ";
            case Log.ERROR:
                return "[ERROR] ";
            case Log.WARN:
                return "[WARN] ";
            case Log.INFO:
                return "[INFO] ";
            case Log.DEBUG:
                return "[DEBUG] ";
            case Log.VERBOSE:
                return "[VERBOSE] ";
            default:
                // A priority outside the six Log levels is shown by its number, for example
                // "[UNKNOWN(42)] ".
                return "[UNKNOWN(" + priority + ")] ";
        }
    }
}
