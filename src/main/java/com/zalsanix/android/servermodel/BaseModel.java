/*
 * Wraps a server reply in a common envelope, with the payload under data plus status and message
 * fields, each mapped from its JSON key by Moshi.
 */
package com.zalsanix.android.servermodel;

import com.google.auto.value.AutoValue;
import com.squareup.moshi.Json;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.lang.reflect.Type;

@AutoValue
public abstract class BaseModel<T> {

    @Json(name = "data")
    public abstract T data();

    @Json(name = "status")
    public abstract int status();

    @Json(name = "msg")
    public abstract String message();

    @Json(name = "msg_text")
    public abstract String messageText();

    @Json(name = "msg_show")
    public abstract int msgShow();

    /**
     * The types array carries the actual type argument for T, so one adapter class can parse
     * different payload kinds into data.
     */
    public static <T> JsonAdapter<BaseModel<T>> jsonAdapter(final Moshi moshi, final Type[] types) {
        return new AutoValue_BaseModel.MoshiJsonAdapter<>(moshi, types);
    }
}
