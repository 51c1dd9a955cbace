/*
 * Retrofit declaration of the version check: a GET to reversion/, resolved against the base URL,
 * with the version code as the v query parameter.
 */
package com.zalsanix.android.network;

import com.zalsanix.android.servermodel.ForceUpdateModel;

import io.reactivex.Observable;
import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ForceUpdateApi {

    /**
     * Wrapping the model in Response delivers non-2xx replies as values that carry their status,
     * not as errors.
     */
    @GET("reversion/")
    Observable<Response<ForceUpdateModel>> checkVersion(@Query("v") int versionCode);
}
