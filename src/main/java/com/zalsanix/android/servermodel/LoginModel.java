/*
 * Holds the account data parsed by Moshi from the user_id, name, email, avatar, lang, autop, not
 * and token keys. It is Parcelable so it can be handed between components.
 */
package com.zalsanix.android.servermodel;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.squareup.moshi.Json;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

@AutoValue
public abstract class LoginModel implements Parcelable {

    @Json(name = "user_id")
    public abstract int userId();

    @Json(name = "name")
    public abstract String name();

    @Json(name = "email")
    public abstract String email();

    @Json(name = "avatar")
    public abstract String avatar();

    @Json(name = "lang")
    public abstract String language();

    /**
     * autop and not arrive as ints rather than booleans, so callers compare them with numbers.
     */
    @Json(name = "autop")
    public abstract int isAutoPlay();

    @Json(name = "not")
    public abstract int isAllowNotification();

    @Json(name = "token")
    public abstract String token();

    public static JsonAdapter<LoginModel> jsonAdapter(Moshi moshi) {
        return new $AutoValue_LoginModel.MoshiJsonAdapter(moshi);
    }
}
