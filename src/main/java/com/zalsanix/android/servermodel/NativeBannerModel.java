/*
 * Holds banner data read by Moshi: a default image, one image string per named size, a target
 * type, two target links and a url, all as strings.
 */
package com.zalsanix.android.servermodel;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.squareup.moshi.Json;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

@AutoValue
public abstract class NativeBannerModel implements Parcelable {

    @Json(name = "target_img")
    public abstract String targetImg();

    /**
     * These JSON keys keep mixed case, as in target_img_BANNER. Moshi matches keys exactly, so a
     * key sent as target_img_banner would not map to this field.
     */
    @Json(name = "target_img_BANNER")
    public abstract String targetImgBanner();

    @Json(name = "target_img_FULL_BANNER")
    public abstract String targetImgFullBanner();

    @Json(name = "target_img_LEADERBOARD")
    public abstract String targetImgLeaderBoard();

    @Json(name = "target_img_LARGE_BANNER")
    public abstract String targetImgLargeBanner();

    @Json(name = "target_img_MEDIUM_RECTANGLE")
    public abstract String targetImgMediumRectangle();

    @Json(name = "target_type")
    public abstract String targetType();

    @Json(name = "target_url")
    public abstract String targetUrl();

    @Json(name = "target_url2")
    public abstract String targetUrl2();

    @Json(name = "url")
    public abstract String url();

    public static JsonAdapter<NativeBannerModel> jsonAdapter(Moshi moshi) {
        return new $AutoValue_NativeBannerModel.MoshiJsonAdapter(moshi);
    }
}
