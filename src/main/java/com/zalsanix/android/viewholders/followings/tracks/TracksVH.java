package com.zalsanix.android.viewholders.followings.tracks;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalsanix.android.R;
import com.zalsanix.android.activities.musicplayer.MusicPlayerActivity;
import com.zalsanix.android.activities.singlefollowings.SingleFollowingsActivity;
import com.zalsanix.android.base.BaseViewHolder;
import com.zalsanix.android.diff.TrackDiffCallback;
import com.zalsanix.android.dialogs.TrackActionsDialog;
import com.zalsanix.android.fragments.home.HomeTrackAdapter;
import com.zalsanix.android.fragments.profile.followings.FollowingsFragment;
import com.zalsanix.android.servermodel.ProfileTracksModel;
import com.zalsanix.android.servermodel.TrackModel;
import com.zalsanix.android.viewholders.home.track.TrackGridViewHolderFactory;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;

/**
 * View holder for one followings profile section: a title, a "more" button, an empty-state label
 * and a three-column grid that shows at most six tracks.
 */
public class TracksVH extends BaseViewHolder<Object, ProfileTracksModel, ProfileTracksData> {

    /**
     * bound views
     */
    @BindView(R.id.txtPromotionTitle)
    AppCompatTextView mTxtPromotionTitle;
    @BindView(R.id.txtMore)
    AppCompatImageView mTxtMore;
    @BindView(R.id.txtEmptyState)
    AppCompatTextView mTxtEmptyState;
    @BindView(R.id.rvPromotion)
    RecyclerView mRvPromotion;

    LinearLayoutManager layoutManager;
    HomeTrackAdapter adapter;
    CompositeDisposable disposables;
    private boolean spacingAdded;


    /**
     * whether the Persian layout is used
     */
    private boolean persianLayout;

    /**
     * Views are bound before anything else, because bind() reads them. One disposable container is
     * kept per holder, and every bind() adds one click subscription to it.
     */
    public TracksVH(View itemView, ProfileTracksData dataHolder) {
        super(itemView, dataHolder);
        //bind views
        ButterKnife.bind(this, itemView);
        disposables = new CompositeDisposable();
    }

    public void bind() {
        //show "more" only when there are more than 6 tracks

        if (valueHolder.getValue().tracks() != null && valueHolder.getValue().tracks().size() > 6) {
            // The threshold of 6 matches the cap in getLimitedTracks, so "more" shows only when
            // some tracks are left out of the grid. With exactly 6 tracks it stays hidden.
            // INVISIBLE keeps the header's space, where GONE would not.
            mTxtMore.setVisibility(View.VISIBLE);
        } else
            mTxtMore.setVisibility(View.INVISIBLE);
        //check for language
        if (persianLayout) {
            //set text
            mTxtPromotionTitle.setText(valueHolder.getValue().titleFa());
            //set font
            mTxtPromotionTitle.setTypeface(ResourcesCompat.getFont(this.itemView.getContext(), R.font.shabnam_bold));
            //bind img resource
            mTxtMore.setImageResource(R.drawable.ic_see_more_fa);
        } else {
            //set text
            mTxtPromotionTitle.setText(valueHolder.getValue().title());
            //set font
            mTxtPromotionTitle.setTypeface(ResourcesCompat.getFont(this.itemView.getContext(), R.font.roboto_bold));
            //bind img resource
            mTxtMore.setImageResource(R.drawable.ic_see_more_en);

        }
        //init layout manager
        layoutManager = new GridLayoutManager(itemView.getContext(), 3, LinearLayoutManager.VERTICAL, false);
        layoutManager.setItemPrefetchEnabled(true);
        layoutManager.setInitialPrefetchItemCount(10);
        // Every bind() builds a new grid manager with three columns per row.
        mRvPromotion.setLayoutManager(layoutManager);
        mRvPromotion.setItemViewCacheSize(20);
        mRvPromotion.setDrawingCacheEnabled(false);
        mRvPromotion.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        mRvPromotion.setHasFixedSize(true);
        //set item spacing once per holder
        if (!spacingAdded)
        mRvPromotion.addItemDecoration(new RecyclerView.ItemDecoration() {
            // Converts 16dp to pixels for this screen. At density 2.0 this is 32px, so a quarter
            // is 8, a half is 16 and three quarters is 24.
            final int spacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, TracksVH.this.itemView.getContext().getResources().getDisplayMetrics());

            // The column is the adapter position modulo 3. Left and right insets always add up to
            // one full spacing, so all three columns stay the same width. With 32px, the outer
            // edges get 24 and each gap between columns gets 8+16=24, so all gutters are equal.
            // The Persian branch swaps the left and right values of the English one. The
            // persianLayout field is read every time offsets are computed.
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                //check persian layout
                if (persianLayout) {
                    //check if is first in row
                    if (parent.getChildAdapterPosition(view) % 3 == 0) {
                        //set left space to field
                        outRect.left = spacing / 4;
                        //set right space to field
                        outRect.right = 3 * spacing / 4;
                        //set margin
                        outRect.bottom = spacing / 2;
                        outRect.top = spacing / 2;
                    } else if (parent.getChildAdapterPosition(view) % 3 == 2) {
                        //set left space to field
                        outRect.left = 3 * spacing / 4;
                        //set right space to field
                        outRect.right = spacing / 4;
                        //set margin
                        outRect.bottom = spacing / 2;
                        outRect.top = spacing / 2;
                    } else {
                        //set left space to field
                        outRect.left = spacing / 2;
                        //set right space to field
                        outRect.right = spacing / 2;
                        //set margin
                        outRect.bottom = spacing / 2;
                        outRect.top = spacing / 2;
                    }

                }
                //English Layout
                else {
                    //check if is first in row
                    if (parent.getChildAdapterPosition(view) % 3 == 0) {
                        //set right space to field
                        outRect.right = spacing / 4;
                        //set left space to field
                        outRect.left = 3 * spacing / 4;
                        //set margin
                        outRect.bottom = spacing / 2;
                        outRect.top = spacing / 2;
                    } else if (parent.getChildAdapterPosition(view) % 3 == 2) {
                        //set right space to field
                        outRect.right = 3 * spacing / 4;
                        //set left space to field
                        outRect.left = spacing / 4;
                        //set margin
                        outRect.bottom = spacing / 2;
                        outRect.top = spacing / 2;
                    } else {
                        //set left space to field
                        outRect.left = spacing / 2;
                        //set right space to field
                        outRect.right = spacing / 2;
                        //set margin
                        outRect.bottom = spacing / 2;
                        outRect.top = spacing / 2;
                    }
                }
            }
        });
        spacingAdded = true;
        //init adapter
        adapter = new HomeTrackAdapter(new TrackDiffCallback(), new TrackGridViewHolderFactory());
        //set adapter
        mRvPromotion.setAdapter(adapter);
        // If there are no tracks, or the list is null, the empty-state label is shown and no list
        // is given to the adapter.
        if (((ProfileTracksData) getValueHolder()).getLimitedTracks() != null && !((ProfileTracksData) getValueHolder()).getLimitedTracks().isEmpty()) {
            adapter.submitList(((ProfileTracksData) getValueHolder()).getLimitedTracks());
            mTxtEmptyState.setVisibility(View.GONE);
        } else {
            mTxtEmptyState.setVisibility(View.VISIBLE);
        }


        //add on click listener to rv items in subscribe block
        Disposable d = adapter.getClicks().hide()
                .subscribe(event -> {
                    //check event action
                    switch (event.getAction()) {
                        // Action 0 opens the player. It passes the clicked position and the same
                        // limited list the grid shows, so the position indexes into at most six
                        // tracks.
                        case 0:
                            timber.log.Timber.d("rv item clicked with action= %s", event.toString());
                            //open player
                            Intent intent = new Intent(itemView.getContext(), MusicPlayerActivity.class);
                            //pass current track
                            intent.putExtra("currentTrack", event.getPosition());
                            //pass tracks list
                            intent.putParcelableArrayListExtra("tracks", (ArrayList<TrackModel>) ((ProfileTracksData) getValueHolder()).getLimitedTracks());
                            //launch player
                            itemView.getContext().startActivity(intent);
                            break;
                        // Action 1 opens the track actions dialog. "whoIs" carries this class's
                        // simple name as the source, and playlistId is always 0 from here.
                        case 1:
                            //get fragment manager
                            FragmentManager supportFragmentManager = ((AppCompatActivity) itemView.getContext()).getSupportFragmentManager();
                            //init dialog
                            TrackActionsDialog trackActionsDialog = new TrackActionsDialog();
                            //pass argument to dialog
                            Bundle args = new Bundle();
                            //specify source
                            args.putString("whoIs", TracksVH.class.getSimpleName());
                            //insert track position
                            args.putInt("currentTrack", event.getPosition());
                            args.putInt("playlistId", 0);
                            //set arguments to dialog
                            args.putParcelableArrayList("tracks", (ArrayList<TrackModel>) ((ProfileTracksData) valueHolder).getLimitedTracks());
                            trackActionsDialog.setArguments(args);
                            //prepare target fragment
                            Fragment fragment = null;
                            // If several FollowingsFragment instances are attached, the last one
                            // in the list becomes the target. If none is found, the dialog is not
                            // shown at all.
                            if (supportFragmentManager != null &&
                                    supportFragmentManager.getFragments() != null &&
                                    !supportFragmentManager.getFragments().isEmpty()) {
                                //get followings fragment from list
                                for (int i = 0; i < supportFragmentManager.getFragments().size(); i++) {
                                    if (supportFragmentManager.getFragments().get(i) instanceof FollowingsFragment)
                                        fragment = supportFragmentManager.getFragments().get(i);
                                }
                            }

                            //check not null
                            if (supportFragmentManager != null && fragment != null) {
                                //add fragment as target
                                trackActionsDialog.setTargetFragment(fragment, 10001);
                                //show dialog
                                trackActionsDialog.show(supportFragmentManager, trackActionsDialog.getTag());
                            }
                            break;
                    }
                }, throwable -> {
                    // Errors from the click stream are only logged.
                    timber.log.Timber.e(throwable, "sending track list action failed");
                });

        //add to disposables
        disposables.add(d);

    }

    /**
     * Opens the single followings screen with type "track", started from the clicked view's
     * context.
     */
    public void bindClickListeners(PublishSubject<Object> mMoreEvent) {
        //set click listener on image more
        mTxtMore.setOnClickListener(v -> {
            //get context
            Context context = v.getContext();
            //prepare intent for single followings screen
            Intent intent = new Intent(context, SingleFollowingsActivity.class);
            //define single type
            intent.putExtra("type", "track");
            //launch single following activity
            context.startActivity(intent);
        });

    }

    /**
     * Set this before bind(). The flag chooses the title language, the font, the "more" icon and
     * which side of each cell gets the wider inset.
     */
    public void setPersianLayout(boolean persianLayout) {
        this.persianLayout = persianLayout;
    }

}
