/*
 * Decides whether a failed call should be retried: only while the attempt number is below the
 * limit, 3 by default, and only for socket or general timeouts, refused connections and unresolved
 * hosts.
 */
package com.zalsanix.android.network;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.concurrent.TimeoutException;

import io.reactivex.functions.BiPredicate;

public class RetryPolicy implements BiPredicate<Integer, Throwable> {

    private final int maxAttempts;

    public RetryPolicy(int maxAttempts) {
        this.maxAttempts = maxAttempts;
    }

    public RetryPolicy() {
        this(3);
    }

    /**
     * For example, with the default limit, attempt 2 after a ConnectException returns true and
     * attempt 3 returns false, while any other exception, such as a plain IOException, returns
     * false at once.
     */
    @Override
    public boolean test(Integer attempt, Throwable t) throws Exception {
        return attempt < maxAttempts && (t instanceof SocketTimeoutException
                || t instanceof TimeoutException
                || t instanceof ConnectException
                || t instanceof UnknownHostException);
    }
}
