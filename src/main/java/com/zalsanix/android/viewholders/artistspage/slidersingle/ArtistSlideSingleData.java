/*
 * Holds the artist model shown by one slide of the slider.
 */
package com.zalsanix.android.viewholders.artistspage.slidersingle;

import com.zalsanix.android.base.ValueHolder;
import com.zalsanix.android.servermodel.ArtistModel;

public class ArtistSlideSingleData extends ValueHolder<ArtistModel> {
}
