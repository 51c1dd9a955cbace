/*
 * Rx error handler that turns any Throwable into a string resource id from ThrowableErrorMapper
 * plus an HTTP status, then hands all three to the subclass's onError.
 */
package com.zalsanix.android.network;

import io.reactivex.functions.Consumer;

import retrofit2.HttpException;

public abstract class ErrorHandlingConsumer implements Consumer<Throwable> {
    @Override
    public void accept(Throwable throwable) throws Exception {
        // Stays 0 for anything other than an HttpException, such as a timeout.
        int errorCode = 0;
        int errorStringRes = ThrowableErrorMapper.getErrorStringRes(throwable);
        if (throwable instanceof HttpException) {
            HttpException httpException = (HttpException) throwable;
            errorCode = httpException.code();
        }

        onError(throwable, errorStringRes, errorCode);
    }

    // errorStringRes is 0 for 401, 403 and 406 responses
    public abstract void onError(Throwable throwable, int errorStringRes, int errorCode);
}
