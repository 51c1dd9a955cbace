package com.zalsanix.android.fragments.offline.tracks;

import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.a.a_2;
import butterknife.a.b_2;

import com.zalsanix.android.R;

/**
 * Binds the fragment's views by id and routes clicks on the see-all row to onViewClicked.
 */
public class OfflineTracksFragment_ViewBinding implements Unbinder {
    private OfflineTracksFragment target;

    private View seeAllSongsView;

    public OfflineTracksFragment_ViewBinding(final OfflineTracksFragment target, View source) {
        this.target = target;

        target.mRvTracks = b_2.a(source, R.id.rvTracks, "field 'mRvTracks'", RecyclerView.class);
        target.mViewDivider = b_2.a(source, R.id.viewDivider, "field 'mViewDivider'");
        target.mSwSeeAllSongs = b_2.a(source, R.id.swSeeAllSongs, "field 'mSwSeeAllSongs'", SwitchCompat.class);
        View view;
        // The row view is kept so its listener can be cleared in unbind.
        view = b_2.a(source, R.id.rlSeeAllSongs, "field 'mRlSeeAllSongs' and method 'onViewClicked'");
        target.mRlSeeAllSongs = b_2.b(view, R.id.rlSeeAllSongs, "field 'mRlSeeAllSongs'", RelativeLayout.class);
        seeAllSongsView = view;
        view.setOnClickListener(new a_2() {
            @Override
            public void a(View v) {
                target.onViewClicked();
            }
        });
        target.mPbarTracks = b_2.a(source, R.id.pbarTracks, "field 'mPbarTracks'", ProgressBar.class);
        target.mTxtSeeAllSongs = b_2.a(source, R.id.txtSeeAllSongs, "field 'mTxtSeeAllSongs'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
        OfflineTracksFragment target = this.target;
        // A second unbind throws, so it must run exactly once per bind. The fragment calls it in
        // onDestroyView.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRvTracks = null;
        target.mViewDivider = null;
        target.mSwSeeAllSongs = null;
        target.mRlSeeAllSongs = null;
        target.mPbarTracks = null;
        target.mTxtSeeAllSongs = null;

        // Clearing the listener drops the anonymous class that refers to the fragment.
        seeAllSongsView.setOnClickListener(null);
        seeAllSongsView = null;
    }
}
