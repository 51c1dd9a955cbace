/*
 * Holds a GenreModel and exposes its cover URI string and its English and Persian names for
 * GenreVH to bind.
 */
package com.zalsanix.android.viewholders.genre;

import com.zalsanix.android.base.ValueHolder;
import com.zalsanix.android.servermodel.GenreModel;

public class GenreData extends ValueHolder<GenreModel> {

    String getCover() {
        return value.cover();
    }

    String getName() {
        return value.name();
    }

    String getNameFa() {
        return value.nameFa();
    }
}
