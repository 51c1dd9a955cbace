/*
 * Delegates straight to AppUtils.humanReadableCount, so any change to the format belongs there.
 */
package com.zalsanix.android.utils;

/**
 * Short counts for labels: below 1000 as digits, above as e.g. "1.5 k" (see
 * AppUtils.humanReadableCount).
 */
public final class NumberFormatter {

    private NumberFormatter() {
    }

    public static String format(long count) {
        return AppUtils.humanReadableCount(count);
    }
}
