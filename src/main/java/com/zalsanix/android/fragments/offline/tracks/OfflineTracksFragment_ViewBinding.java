/*
 * Binds the fragment's six view fields from the inflated layout and wires the see-all row's click
 * to onViewClicked. The fragment gets this object from ButterKnife.bind and calls unbind in
 * onDestroyView. unbind clears the fields and the listener, so the view fields stay null until the
 * next onCreateView.
 */
package com.zalsanix.android.fragments.offline.tracks;

import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalsanix.android.R;

public class OfflineTracksFragment_ViewBinding implements Unbinder {
    private OfflineTracksFragment target;

    /**
     * Kept so unbind can remove the click listener after the target's own field has been cleared.
     */
    private View seeAllSongsView;

    public OfflineTracksFragment_ViewBinding(final OfflineTracksFragment target, View source) {
        this.target = target;

        target.mRvTracks = Utils.findRequiredViewAsType(source, R.id.rvTracks, "field 'mRvTracks'", RecyclerView.class);
        target.mViewDivider = Utils.findRequiredView(source, R.id.viewDivider, "field 'mViewDivider'");
        target.mSwSeeAllSongs = Utils.findRequiredViewAsType(source, R.id.swSeeAllSongs, "field 'mSwSeeAllSongs'", SwitchCompat.class);
        View view;
        // findRequiredView throws when the id is missing from the layout; the description text
        // names the field and method for that error message.
        view = Utils.findRequiredView(source, R.id.rlSeeAllSongs, "field 'mRlSeeAllSongs' and method 'onViewClicked'");
        target.mRlSeeAllSongs = Utils.castView(view, R.id.rlSeeAllSongs, "field 'mRlSeeAllSongs'", RelativeLayout.class);
        seeAllSongsView = view;
        // DebouncingOnClickListener drops a second click that arrives before its posted re-enable
        // runs, so a double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.mPbarTracks = Utils.findRequiredViewAsType(source, R.id.pbarTracks, "field 'mPbarTracks'", ProgressBar.class);
        target.mTxtSeeAllSongs = Utils.findRequiredViewAsType(source, R.id.txtSeeAllSongs, "field 'mTxtSeeAllSongs'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
        OfflineTracksFragment target = this.target;
        // A second unbind throws, because the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRvTracks = null;
        target.mViewDivider = null;
        target.mSwSeeAllSongs = null;
        target.mRlSeeAllSongs = null;
        target.mPbarTracks = null;
        target.mTxtSeeAllSongs = null;

        seeAllSongsView.setOnClickListener(null);
        seeAllSongsView = null;
    }
}
