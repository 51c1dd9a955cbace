/*
 * Shows one trend section: a localized title, the track count, and a horizontal three-row grid of
 * track rows from TheBestChildTrackAdapter, with a dot indicator for the current column page. Each
 * bind rebuilds the layout manager, snapping, item decoration and adapter. It then subscribes to
 * the adapter's click subject: action 0 opens MusicPlayerActivity, 1 a TrackActionsDialog and 2 an
 * AddToPlaylistDialog, both dialogs aimed at a TheBestFragment. The setters for rtl, loggedIn,
 * allowedPlaylistsCount and trendType must run before bind and clicks, because bind, the
 * decoration and the click handler read those fields.
 */
package com.zalsanix.android.viewholders.trends.tracks;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SnapHelper;
import android.support.v7.widget.LinearSnapHelper;
import android.util.TypedValue;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.kingfisher.easyviewindicator.AnyViewIndicator;
import com.zalsanix.android.R;
import com.zalsanix.android.activities.musicplayer.MusicPlayerActivity;
import com.zalsanix.android.base.BaseViewHolder;
import com.zalsanix.android.diff.TrackDiffCallback;
import com.zalsanix.android.dialogs.AddToPlaylistDialog;
import com.zalsanix.android.dialogs.TrackActionsDialog;
import com.zalsanix.android.fragments.thebest.TheBestFragment;
import com.zalsanix.android.fragments.thebest.thebestchild.TheBestChildTrackAdapter;
import com.zalsanix.android.servermodel.TrendChildModel;
import com.zalsanix.android.viewholders.trends.track.TrendTrackVHFactory;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;

public class TracksVH extends BaseViewHolder<Object, TrendChildModel, TrendChildItem> {

    @BindView(R.id.rvTrend)
    RecyclerView rvTrend;
    @BindView(R.id.txtTrendTitle)
    AppCompatTextView txtTrendTitle;
    @BindView(R.id.txtCount)
    AppCompatTextView txtCount;
    @BindView(R.id.circleIndicator)
    AnyViewIndicator circleIndicator;
    /**
     * Receives the click subscription that each bind creates.
     */
    CompositeDisposable disposables;
    TheBestChildTrackAdapter adapter;
    GridLayoutManager layoutManager;
    private boolean rtl;
    private boolean loggedIn;
    private int allowedPlaylistsCount;
    private String trendType;
    /**
     * Kept so the next bind can remove the previous decoration before adding a new one, instead of
     * stacking offsets.
     */
    private RecyclerView.ItemDecoration trendDecoration;

    public TracksVH(View itemView, TrendChildItem valueHolder) {
        super(itemView, valueHolder);
        ButterKnife.bind(this, itemView);
        disposables = new CompositeDisposable();
    }


    public void bind() {
        // rtl picks the titleFa text with the shabnam_bold font; otherwise the title with
        // roboto_bold.
        if (rtl) {
            txtTrendTitle.setText(valueHolder.getValue().titleFa());
            txtTrendTitle.setTypeface(ResourcesCompat.getFont(itemView.getContext(), R.font.shabnam_bold));

        } else {
            txtTrendTitle.setText(valueHolder.getValue().title());
            txtTrendTitle.setTypeface(ResourcesCompat.getFont(itemView.getContext(), R.font.roboto_bold));

        }
        txtCount.setText(String.valueOf(valueHolder.getTracks().size()));
        // Three rows filled column by column: positions 0, 1 and 2 form the first column, 3, 4 and
        // 5 the next, and so on.
        layoutManager = new
                GridLayoutManager(itemView.getContext(), 3, GridLayoutManager.HORIZONTAL, false);
        layoutManager.setItemPrefetchEnabled(true);
        // 21 items is seven columns of three.
        layoutManager.setInitialPrefetchItemCount(21);
        rvTrend.setLayoutManager(layoutManager);
        rvTrend.setItemViewCacheSize(20);
        rvTrend.setDrawingCacheEnabled(false);
        rvTrend.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        rvTrend.setHasFixedSize(true);
        SnapHelper snapHelper = new LinearSnapHelper();
        // Clears any fling listener left by an earlier bind, since attachToRecyclerView throws
        // IllegalStateException if one is already set.
        rvTrend.setOnFlingListener(null);
        snapHelper.attachToRecyclerView(rvTrend);

        // 16dp in pixels: at density 2.0 this is 32px, so the half spacing is 16px.
        int spacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, itemView.getContext().getResources().getDisplayMetrics());
        RecyclerView.ItemDecoration itemDecoration = new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // When parent.getChildAdapterPosition(view) is 0, 1 or 2, the view gets a half-spacing inset on the
                // left. The RTL branch mirrors this on the right.
                if (!rtl) {
                    if (parent.getChildAdapterPosition(view) == 0) {
                        outRect.left = spacing / 2;
                    }
                    if (parent.getChildAdapterPosition(view) == 1) {
                        outRect.left = spacing / 2;
                    }
                    if (parent.getChildAdapterPosition(view) == 2) {
                        outRect.left = spacing / 2;
                    }
                    // Lifts the second and third row of each column: row index 1 by half the
                    // spacing, row index 2 by a full spacing, as the later assignment overrides.
                    // With 32px spacing, position 4 gets top -16 and position 5 gets top -32.
                    if (parent.getChildAdapterPosition(view) % 3 != 0) {
                        outRect.top = -spacing / 2;
                    }
                    if (parent.getChildAdapterPosition(view) % 3 == 2) {
                        outRect.top = -spacing;
                    }
                } else {
                    if (parent.getChildAdapterPosition(view) == 0) {
                        outRect.right = spacing / 2;
                    }
                    if (parent.getChildAdapterPosition(view) == 1) {
                        outRect.right = spacing / 2;
                    }
                    if (parent.getChildAdapterPosition(view) == 2) {
                        outRect.right = spacing / 2;
                    }
                    if (parent.getChildAdapterPosition(view) % 3 != 0) {
                        outRect.top = -spacing / 2;
                    }
                    if (parent.getChildAdapterPosition(view) % 3 == 2) {
                        outRect.top = -spacing;
                    }
                }
            }
        };
        // Removing the old decoration first leaves a single set of offsets when the holder is
        // rebound.
        if (trendDecoration != null) {
            rvTrend.removeItemDecoration(trendDecoration);
        }
        trendDecoration = itemDecoration;
        rvTrend.addItemDecoration(itemDecoration);
        adapter = new TheBestChildTrackAdapter(new TrackDiffCallback(), new TrendTrackVHFactory(), valueHolder.getValue().sort(), true);
        rvTrend.setAdapter(adapter);
        adapter.submitList(valueHolder.getTracks());
        // one indicator page per column of three rows
        int totalCount = adapter.getItemCount() / 3;
        // Rounds up for a partly filled last column: 7 tracks give 7 / 3 = 2 plus 1, so 3 pages.
        if ((adapter.getItemCount() % 3) > 0) {
            totalCount++;
        }
        // With zero or one page the indicator is hidden.
        if (totalCount > 1) {
            circleIndicator.setVisibility(View.VISIBLE);
            circleIndicator.setItemCount(totalCount);
            circleIndicator.setCurrentPosition(0);
            rvTrend.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    // Updates only once scrolling stops; the first visible position divided by 3
                    // gives its column, so position 7 is page 2.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        int currentPosition = ((GridLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition() / 3;
                        circleIndicator.setCurrentPosition(currentPosition);
                    }
                }
            });
        } else {
            circleIndicator.setVisibility(View.INVISIBLE);
        }
        // hide() exposes the subject only as an Observable, so this subscriber cannot push events
        // into it.
        Disposable trackListActionSubscription = adapter.getClickSubject().hide().subscribe(trackClickEvent -> {
            // These codes are the click types TrendTrackVH gives a row click (0), a long click (1)
            // and an add-to-playlist tap (2).
            switch (trackClickEvent.getAction()) {
                case 0:
                    timber.log.Timber.d("rv item clicked with action= %s", trackClickEvent.toString());
                    Intent intent = new Intent(itemView.getContext(),
                            MusicPlayerActivity.class);
                    // The player gets the tapped position with the whole track list, the trend
                    // type and the sort.
                    intent.putExtra("currentTrack",
                            trackClickEvent.getPosition());
                    intent.putExtra("trendType",
                            trendType);
                    intent.putExtra("hasNext",
                            true);
                    intent.putExtra("trendSort",
                            getValueHolder().getValue().sort());
                    // The cast needs getTracks to return an ArrayList at runtime; any other List
                    // type throws ClassCastException here.
                    intent.putParcelableArrayListExtra("tracks",
                            (ArrayList<? extends Parcelable>) getValueHolder().getTracks());
                    itemView.getContext().startActivity(intent);
                    break;

                case 1:
                    // The row's context must be an AppCompatActivity, or this cast throws.
                    FragmentManager fragmentManager = ((AppCompatActivity) itemView
                            .getContext()).getSupportFragmentManager();
                    TrackActionsDialog trackActionsDialog = new TrackActionsDialog();
                    Bundle bundle = new Bundle();
                    bundle.putString("whoIs", TracksVH.class.getSimpleName());
                    bundle.putInt("currentTrack",
                            trackClickEvent.getPosition());

                    bundle.putInt("playlistId",
                            0);
                    bundle.putString("trendType",
                            trendType);
                    bundle.putString("trendSort",
                            getValueHolder().getValue().sort());
                    bundle.putParcelableArrayList("tracks",
                            (ArrayList<? extends Parcelable>) valueHolder.getTracks());
                    trackActionsDialog.setArguments(bundle);
                    Fragment myTargetFragment = null;
                    // Looks for a TheBestFragment among the activity's fragments; if there are
                    // several, the last match wins.
                    if (fragmentManager != null) {
                        if (fragmentManager.getFragments() != null &&
                                !fragmentManager.getFragments().isEmpty()) {
                            for (int i = 0; i < fragmentManager.getFragments().size(); i++) {
                                if (fragmentManager.getFragments().get(i) instanceof TheBestFragment) {
                                    myTargetFragment = fragmentManager.getFragments().get(i);
                                }
                            }
                        }
                    }
                    // Without a TheBestFragment the dialog is never shown, so the long click does
                    // nothing; otherwise that fragment becomes the dialog's target with request
                    // code 10001.
                    if (fragmentManager != null && myTargetFragment != null) {
                        trackActionsDialog.setTargetFragment(myTargetFragment, 10001);
                        trackActionsDialog.show(fragmentManager, trackActionsDialog.getTag());
                    }
                    break;

                case 2:
                    fragmentManager = ((AppCompatActivity) itemView
                            .getContext()).getSupportFragmentManager();
                    AddToPlaylistDialog addToPlaylistDialog = new AddToPlaylistDialog();
                    bundle = new Bundle();
                    // The position indexes the section's track list directly, so it must still
                    // match the list given to the adapter.
                    bundle.putParcelable("track",
                            valueHolder.getTracks().get(trackClickEvent.getPosition()));
                    bundle.putInt("allowedPlaylistsCount",
                            allowedPlaylistsCount);
                    bundle.putBoolean("isLogin",
                            loggedIn);
                    bundle.putString("whoIs", TracksVH.class.getSimpleName());
                    myTargetFragment = null;
                    if (fragmentManager != null) {
                        if (fragmentManager.getFragments() != null &&
                                !fragmentManager.getFragments().isEmpty()) {
                            for (int i = 0; i < fragmentManager.getFragments().size(); i++) {
                                if (fragmentManager.getFragments().get(i) instanceof TheBestFragment) {
                                    myTargetFragment = fragmentManager.getFragments().get(i);
                                }
                            }
                        }
                    }
                    // Playlists go into the bundle only when the found fragment has a non-empty
                    // list; otherwise the "playlists" key is absent.
                    if (myTargetFragment != null) {
                        if (((TheBestFragment) myTargetFragment).getPlaylists() != null &&
                                !((TheBestFragment) myTargetFragment).getPlaylists().isEmpty()) {
                            bundle.putParcelableArrayList("playlists",
                                    (ArrayList<? extends Parcelable>) ((TheBestFragment) myTargetFragment).getPlaylists());
                        }
                    }
                    addToPlaylistDialog.setArguments(bundle);
                    // As with the long click, no dialog opens without a TheBestFragment target.
                    if (fragmentManager != null && myTargetFragment != null) {
                        addToPlaylistDialog.setTargetFragment(myTargetFragment, 10002);
                        addToPlaylistDialog.show(fragmentManager, addToPlaylistDialog.getTag());
                    }
                    break;
                default:
                    break;
            }
        }, throwable -> {
            // Errors are only logged; an error also ends this subscription, so later clicks in
            // this section go unhandled.
            timber.log.Timber.e(throwable, "sending track list action failed");
        });
        disposables.add(trackListActionSubscription);
    }

    /**
     * Read by bind for the title and by the item decoration at every layout, so a later change
     * also flips the offsets.
     */
    public void setRtl(boolean rtl) {
        this.rtl = rtl;
    }

    public void setLoggedIn(boolean loggedIn) {
        this.loggedIn = loggedIn;
    }

    public void setAllowedPlaylistsCount(int allowedPlaylistsCount) {
        this.allowedPlaylistsCount = allowedPlaylistsCount;
    }

    /**
     * Read when a row is clicked, not at bind, so the latest value reaches the player and the
     * actions dialog.
     */
    public void setTrendType(String trendType) {
        this.trendType = trendType;
    }

    /**
     * Left empty; clicks in this section arrive through the inner adapter's subject, which bind
     * subscribes to.
     */
    public void bindClicks(PublishSubject<Object> clickEvents) {

    }
}
