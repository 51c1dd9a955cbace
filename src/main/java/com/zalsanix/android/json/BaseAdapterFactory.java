/*
 * Exposes the app's Moshi adapter factory through one static creator, which builds a new
 * ModelAdapterFactory on every call.
 */
package com.zalsanix.android.json;

import com.squareup.moshi.JsonAdapter;

public abstract class BaseAdapterFactory implements JsonAdapter.Factory
{
    
    public static JsonAdapter.Factory createFactory()
    {
        return new ModelAdapterFactory();
    }

}
