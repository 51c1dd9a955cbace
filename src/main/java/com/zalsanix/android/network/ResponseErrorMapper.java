/*
 * Maps a Retrofit Response's status to a string resource id, logging the code for 406 and for
 * every unlisted status.
 */
package com.zalsanix.android.network;

import android.util.Log;

import com.zalsanix.android.R;

import retrofit2.Response;

public class ResponseErrorMapper {

    public static int getResponseErrorRes(Response response) {
        // Because the null-body check runs first, only a 200 without a body gets
        // error_data_receive; a 200 with a body, or say a 500, falls to the last branch.
        if (response.code() == 200 && response.body() == null)
            return R.string.error_data_receive;
        else if (response.code() == 404)
            return R.string.error_wrong_input_data;
        else if (response.code() == 406) {
            Log.e("errorCodeIs", "406");
            return R.string.error_server;
        } else if (response.code() == 401)
            return R.string.error_unAuthorized;
        else {
            Log.e("errorCodeIs", String.valueOf(response.code()));
            return R.string.error_server;
        }
    }
}
