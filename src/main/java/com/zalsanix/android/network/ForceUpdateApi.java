package com.zalsanix.android.network;

import com.zalsanix.android.servermodel.ForceUpdateModel;

import io.reactivex.f_2;
import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ForceUpdateApi {

    /**
     * The caller's version code is sent as the v query parameter, on a path relative to the
     * Retrofit base URL.
     */
    @GET("reversion/")
    f_2<Response<ForceUpdateModel>> checkVersion(@Query("v") int versionCode);
}
