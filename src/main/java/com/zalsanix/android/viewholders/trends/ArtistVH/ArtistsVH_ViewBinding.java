/*
 * Assigns the three view fields of ArtistsVH from views found by id under the given root, and
 * clears them again on unbind.
 */
package com.zalsanix.android.viewholders.trends.ArtistVH;

import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalsanix.android.R;

public class ArtistsVH_ViewBinding implements Unbinder {
    private ArtistsVH target;

    public ArtistsVH_ViewBinding(ArtistsVH target, View source) {
        this.target = target;

        // If a view with that id is absent or has a different type, the lookup throws and names
        // the field in its message.
        target.txtTrendTitle = Utils.findRequiredViewAsType(source, R.id.txtTrendTitle, "field 'txtTrendTitle'", AppCompatTextView.class);
        target.txtCount = Utils.findRequiredViewAsType(source, R.id.txtCount, "field 'txtCount'", AppCompatTextView.class);
        target.rvTrend = Utils.findRequiredViewAsType(source, R.id.rvTrend, "field 'rvTrend'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ArtistsVH target = this.target;
        // Unbind works once only. Because target is nulled on the next line, a second call ends
        // here with an exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtTrendTitle = null;
        target.txtCount = null;
        target.rvTrend = null;
    }
}
