/*
 * Uses the same response envelope of data, status and message fields, plus a string read from the
 * JSON key i and exposed as sid.
 */
package com.zalsanix.android.servermodel;

import com.google.auto.value.AutoValue;
import com.squareup.moshi.Json;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.lang.reflect.Type;

@AutoValue
public abstract class BaseSearchModel<T> {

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

    @Json(name = "i")
    public abstract String sid();

    /**
     * The types array carries the actual type argument for T, which the adapter needs in order to
     * parse data into the right model.
     */
    public static <T> JsonAdapter<BaseSearchModel<T>> jsonAdapter(final Moshi moshi, final Type[] types) {
        return new AutoValue_BaseSearchModel.MoshiJsonAdapter<>(moshi, types);
    }
}
