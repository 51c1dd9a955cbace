/*
 * Maps a failed network call's Throwable to a string resource id, testing exception types in a
 * fixed order and, for HttpException, the status code.
 */
package com.zalsanix.android.network;

import android.util.Log;

import com.zalsanix.android.R;
import com.squareup.moshi.JsonDataException;

import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.util.Arrays;
import java.util.NoSuchElementException;
import java.util.concurrent.TimeoutException;

import retrofit2.HttpException;

public class ThrowableErrorMapper {

    public static int getErrorStringRes(Throwable throwable) {
        // getMessage may be null; string concatenation then logs the word null instead of
        // throwing.
        String message = throwable.getMessage();
        Log.e("error content", message + " Cause is: " + Arrays.toString(throwable.getStackTrace()));

        // SocketTimeoutException extends InterruptedIOException, so socket timeouts land here; an
        // UnknownHostException matches none of the types and returns server_error.
        if ((throwable instanceof TimeoutException) || (throwable instanceof InterruptedIOException)) {
            return R.string.time_out_error;

        } else if (throwable instanceof ConnectException) {
            return R.string.connection_error;

        } else if (throwable instanceof NoSuchElementException) {
            return R.string.single_no_item_emitted_error;

        } else if (throwable instanceof IllegalArgumentException) {
            return R.string.data_receive_error;

        } else if (throwable instanceof JsonDataException) {
            return R.string.json_converter;

        } else if (throwable instanceof HttpException) {

            int statusCode = ((HttpException) throwable).code();
            Log.e("error content", message + " status code is " + statusCode);
            // For example, 429 gives http_can_not_requst, while 502 is unlisted and takes the
            // default.
            switch (statusCode) {
                case 400:
                    return R.string.http_not_valid_params;
                case 401:
                    // 0 is never a valid Android resource id, so callers must test for it before
                    // looking up a string.
                    return 0;
                case 403:
                    return 0;
                case 404:
                    return R.string.http_noo_found_post;
                case 406:
                    return 0;
                case 409:
                    return R.string.http_config_erroe;
                case 429:
                    return R.string.http_can_not_requst;
                case 500:
                    return R.string.http_server_error;
                default:
                    return R.string.http_not_found_error;
            }

        } else {
            return R.string.server_error;
        }
    }
}
