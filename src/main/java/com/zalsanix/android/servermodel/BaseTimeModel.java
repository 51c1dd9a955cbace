/*
 * A response envelope that adds a long read from the now key alongside the data, status and
 * message fields.
 */
package com.zalsanix.android.servermodel;

import com.google.auto.value.AutoValue;
import com.squareup.moshi.Json;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.lang.reflect.Type;

@AutoValue
public abstract class BaseTimeModel<T> {

    /**
     * Because this is declared long, Moshi reads now as a 64-bit whole number and rejects a value
     * with a fractional part.
     */
    @Json(name = "now")
    public abstract long now();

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

    public static <T> JsonAdapter<BaseTimeModel<T>> jsonAdapter(final Moshi moshi, final Type[] types) {
        return new AutoValue_BaseTimeModel.MoshiJsonAdapter<>(moshi, types);
    }
}
