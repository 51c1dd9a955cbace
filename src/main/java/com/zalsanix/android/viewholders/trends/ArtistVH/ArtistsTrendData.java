/*
 * Wraps a TrendChildModel so a trend row's view holder can read its artist list through
 * getArtists.
 */
package com.zalsanix.android.viewholders.trends.ArtistVH;

import com.zalsanix.android.base.ValueHolder;
import com.zalsanix.android.servermodel.ArtistModel;
import com.zalsanix.android.servermodel.TrendChildModel;

import java.util.List;

public class ArtistsTrendData extends ValueHolder<TrendChildModel> {
    List<ArtistModel> getArtists() {
        return value.artists();
    }
}
