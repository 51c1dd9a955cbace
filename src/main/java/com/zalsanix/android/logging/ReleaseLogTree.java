/*
 * Timber tree that admits messages at or above a minimum priority, ERROR by default, and passes
 * messages without a throwable to LogFormatter.
 */
package com.zalsanix.android.logging;

import android.util.Log;

public class ReleaseLogTree extends timber.log.Timber.Tree {

    private final int minPriority;

    public ReleaseLogTree() {
        this(Log.ERROR);
    }

    public ReleaseLogTree(int minPriority) {
        this.minPriority = minPriority;
    }

    @Override protected boolean isLoggable(int priority) {
        // For example, with the default minimum, WARN (5) is rejected and ERROR (6) and ASSERT (7)
        // pass.
        return priority >= minPriority;
    }

    @Override protected void log(int priority, String tag, String message, Throwable tr) {
        if (tr == null) {
            LogFormatter.formatMessage(priority, tag, message);
        }
    }
}
