/*
 * Binds one home-screen promotion row: a title, a see-more icon and a nested RecyclerView whose
 * layout manager, spacing, adapter and click handling are chosen from the promotion's viewType
 * string. The owner should call setFarsi, setLogin and setAllowedPlaylistsCount before
 * bindPromotion. The title and icon are fixed at bind time, while decorations and click handlers
 * read those fields later. Each bind swaps the previous decoration, builds a fresh adapter over
 * the holder's track list and subscribes to that adapter's event stream. Events either start
 * MusicPlayerActivity with the whole list and the tapped position, or open a dialog targeted at
 * the HomeFragment found in the activity's fragment manager.
 */
package com.zalsanix.android.viewholders.home.trackspromotion;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SnapHelper;
import android.support.v7.widget.LinearSnapHelper;
import android.util.TypedValue;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalsanix.android.R;
import com.zalsanix.android.activities.musicplayer.MusicPlayerActivity;
import com.zalsanix.android.activities.singlepromotion.SinglePromotionActivity;
import com.zalsanix.android.diff.TrackDiffCallback;
import com.zalsanix.android.dialogs.AddToPlaylistDialog;
import com.zalsanix.android.dialogs.TrackActionsDialog;
import com.zalsanix.android.base.BaseViewHolder;
import com.zalsanix.android.fragments.home.HomeFragment;
import com.zalsanix.android.fragments.home.HomeTrackAdapter;
import com.zalsanix.android.fragments.home.HomeTrackProviderAdapter;
import com.zalsanix.android.fragments.playerfragments.relatedtracks.RelatedTracksAdapter;
import com.zalsanix.android.fragments.thebest.thebestchild.TheBestChildTrackAdapter;
import com.zalsanix.android.servermodel.PromotionModel;
import com.zalsanix.android.viewholders.home.track.TrackGridViewHolderFactory;
import com.zalsanix.android.viewholders.home.track.TrackViewHolderFactory;
import com.zalsanix.android.viewholders.playerrelatedtracks.PlayerRelatedTracksVHCreator;
import com.zalsanix.android.viewholders.trends.track.TrendTrackVHFactory;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

/**
 * The value holder supplies showMore(), promotion() and tracks(). One adapter field exists per
 * layout family, but only the one built by the latest bind is attached to the nested list.
 */
public class TracksPromotionsVH extends BaseViewHolder<Object, PromotionModel, TracksPromotionsItem> {

    /**
     * Text and font switch between the promotion's Farsi and default name according to isFarsi.
     */
    @BindView(R.id.txtPromotionTitle)
    AppCompatTextView mTxtPromotionTitle;
    /**
     * An image view despite its name. Its visibility comes from showMore() and its click from
     * setMoreClickListener.
     */
    @BindView(R.id.txtMore)
    AppCompatImageView mTxtMore;
    /**
     * Kept across binds. Its layout manager, decoration and adapter are replaced on every
     * bindPromotion call.
     */
    @BindView(R.id.rvPromotion)
    RecyclerView mRvPromotion;
    /**
     * Built for the "dragable" view type and for the default case, both of which are horizontal
     * single-row carousels.
     */
    HomeTrackProviderAdapter trackAdapter;
    /**
     * Built for the "grid" view type: a three-column vertical grid.
     */
    HomeTrackAdapter homeTrackAdapter;
    /**
     * Built for the "list" view type: a vertical list.
     */
    RelatedTracksAdapter relatedTracksAdapter;
    /**
     * Built for the "multilist" view type: a horizontal grid with three rows. Its events are the
     * only ones here that include the add-to-playlist action.
     */
    TheBestChildTrackAdapter trendsTrackAdapter;
    /**
     * Holds whichever manager the latest bind created. GridLayoutManager extends
     * LinearLayoutManager, so this one field covers all four layouts.
     */
    LinearLayoutManager layoutManager;
    /**
     * Selects the title text, font and icon at bind time. Every decoration also reads it again on
     * each layout pass to pick which side gets the larger padding.
     */
    private boolean isFarsi;
    /**
     * Created once per holder. Every click subscription made by bindPromotion is added to it, so
     * disposing it ends them all.
     */
    CompositeDisposable disposables;
    /**
     * Only forwarded to AddToPlaylistDialog in the multilist click handler.
     */
    private boolean isLogin;
    /**
     * Only forwarded to AddToPlaylistDialog, read when the add-to-playlist click arrives.
     */
    private int allowedPlaylistsCount;
    /**
     * The decoration added by the latest bind, kept so the next bind can remove it before adding
     * its own. It is null until the first bind.
     */
    private RecyclerView.ItemDecoration mItemDecoration;

    public TracksPromotionsVH(View itemView, TracksPromotionsItem valueHolder) {
        super(itemView, valueHolder);

        // ButterKnife fills the three @BindView fields from itemView. bindPromotion and
        // setMoreClickListener dereference them, so this has to happen before either is called.
        ButterKnife.bind(this, itemView);

        disposables = new CompositeDisposable();
    }

    /**
     * Configures the whole row from the value holder. It is meant to run again when a recycled
     * holder is rebound, which is why it tears down the previous decoration before adding a new
     * one.
     */
    public void bindPromotion() {
        // A showMore() of exactly 1 shows the icon. Any other value uses INVISIBLE rather than
        // GONE, so the icon keeps its space and the title does not shift.
        if (valueHolder.showMore() == 1)
            mTxtMore.setVisibility(View.VISIBLE);
        else mTxtMore.setVisibility(View.INVISIBLE);
        // isFarsi is read only once here, so calling setFarsi after bindPromotion leaves the
        // title, font and icon unchanged until the next bind.
        if (isFarsi) {
            mTxtPromotionTitle.setText(valueHolder.promotion().nameFa());
            // ResourcesCompat.getFont loads the font from res/font through the support library, so
            // the same call works on API levels without native font resources.
            mTxtPromotionTitle.setTypeface(ResourcesCompat.getFont(itemView.getContext(), R.font.shabnam_bold));
            mTxtMore.setImageResource(R.drawable.ic_see_more_fa);
        } else {
            mTxtPromotionTitle.setText(valueHolder.promotion().name());
            mTxtPromotionTitle.setTypeface(ResourcesCompat.getFont(itemView.getContext(), R.font.roboto_bold));
            mTxtMore.setImageResource(R.drawable.ic_see_more_en);
        }
        // RecyclerView adds together the offsets of every attached decoration. Without this
        // removal, each rebind of a recycled holder would stack another set of margins on the same
        // list.
        if (mItemDecoration != null)
            mRvPromotion.removeItemDecoration(mItemDecoration);
        // viewType must not be null, since a switch on a null String throws NullPointerException.
        // Any string not matched below, including an empty one, falls to the default case, which
        // behaves like "dragable".
        switch (valueHolder.promotion().viewType()) {
            case "dragable":
                // Horizontal with reverseLayout false, so adapter position 0 is laid out at the
                // start edge.
                layoutManager = new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false);
                layoutManager.setItemPrefetchEnabled(true);
                // When this nested list first scrolls into view inside the outer RecyclerView, the
                // outer list's prefetch pass also prepares the first 10 inner items.
                layoutManager.setInitialPrefetchItemCount(10);
                mRvPromotion.setLayoutManager(layoutManager);
                // Up to 20 scrolled-off item views are kept ready to reappear without going
                // through the shared pool and being rebound.
                mRvPromotion.setItemViewCacheSize(20);
                mRvPromotion.setDrawingCacheEnabled(false);
                mRvPromotion.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
                // Tells RecyclerView that adapter content changes do not change its own size, so
                // list updates skip a full relayout of the parent.
                mRvPromotion.setHasFixedSize(true);
                mRvPromotion.addItemDecoration(mItemDecoration = new RecyclerView.ItemDecoration() {
                    // 16dp converted to pixels and truncated to int. For example, a density of 2.0
                    // gives 32px and 2.625 gives 42px.
                    final int margin = (int) TypedValue.
                            applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, itemView.getContext().getResources().getDisplayMetrics());

                    @Override
                    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

                        // Left-to-right case with margin 32: the first item gets left 32 and right
                        // 16, middle items 16 and 16, the last item 16 and 32. Neighbours sum to
                        // 16+16=32, so every gap equals the outer edge margin.
                        if (!isFarsi) {
                            // A one-item list matches this first branch and gets only margin/2 on
                            // its trailing side, because the last-item branch is never reached.
                            if (parent.getChildAdapterPosition(view) == 0) {
                                outRect.left = margin;
                                outRect.right = margin / 2;
                            } else if (parent.getChildAdapterPosition(view) == parent.getAdapter().getItemCount() - 1) {
                                outRect.left = margin / 2;
                                outRect.right = margin;
                            } else {
                                outRect.right = margin / 2;
                                outRect.left = margin / 2;
                            }
                            // Every item gets margin/2 below it, for example 16px at margin 32.
                            outRect.bottom = margin / 2;
                        } else {
                            // Mirror of the branch above: the first item has the full margin on
                            // its right and the last item has it on its left.
                            if (parent.getChildAdapterPosition(view) == 0) {
                                outRect.right = margin;
                                outRect.left = margin / 2;
                            } else if (parent.getChildAdapterPosition(view) == parent.getAdapter().getItemCount() - 1) {
                                outRect.right = margin / 2;
                                outRect.left = margin;
                            } else {
                                outRect.left = margin / 2;
                                outRect.right = margin / 2;
                            }
                            outRect.bottom = margin / 2;
                        }

                    }
                });
                // A new adapter is built on every bind. The diff callback lets submitList update
                // rows by comparing the old and new list items.
                trackAdapter = new HomeTrackProviderAdapter(new TrackDiffCallback(), new TrackViewHolderFactory());
                mRvPromotion.setAdapter(trackAdapter);
                // The same tracks list is later cast and sent in full with the player intent and
                // dialog arguments.
                trackAdapter.submitList(getValueHolder().tracks());
                // hide() keeps the subscriber from casting the stream back to its source. The
                // error handler only logs, and after onError RxJava ends this subscription, so
                // later taps in this row are no longer delivered.
                Disposable disposable = trackAdapter.getClicks().hide().subscribe(
                        event -> {
                            // Action 0 plays and action 1 opens track options. Any other action
                            // code matches no case and is ignored by this handler.
                            switch (event.action()) {
                                case 0: // play
                                    timber.log.Timber.d("rv item clicked with action= %s", event.toString());
                                    // The player gets the tapped position plus the whole list, so
                                    // it can continue through the rest (hasNext true). Promotion
                                    // type and id are read from the value holder when the click
                                    // arrives.
                                    Intent intent = new Intent(itemView.getContext(),
                                            MusicPlayerActivity.class);
                                    intent.putExtra("currentTrack", event.position());
                                    intent.putExtra("hasNext", true);
                                    intent.putExtra("promotionType", getValueHolder().promotion().type());
                                    intent.putExtra("promotionId", getValueHolder().promotion().id());
                                    intent.putParcelableArrayListExtra("tracks",
                                            (ArrayList<? extends Parcelable>) getValueHolder().tracks());
                                    itemView.getContext().startActivity(intent);
                                    break;
                                case 1: // track options
                                    // itemView's context must be an AppCompatActivity; otherwise
                                    // this cast throws ClassCastException.
                                    FragmentManager manager = ((AppCompatActivity) itemView.getContext()).getSupportFragmentManager();
                                    TrackActionsDialog dialog = new TrackActionsDialog();
                                    Bundle bundle = new Bundle();
                                    // whoIs carries the simple class name "TracksPromotionsVH" so
                                    // the dialog can tell which screen opened it. playlistId is 0
                                    // because the row comes from a promotion rather than a
                                    // playlist.
                                    bundle.putString("whoIs", TracksPromotionsVH.class.getSimpleName());
                                    bundle.putInt("currentTrack", event.position());
                                    bundle.putInt("playlistId", 0);
                                    bundle.putBoolean("hasNext", true);
                                    bundle.putString("promotionType", getValueHolder().promotion().type());
                                    bundle.putInt("promotionId", getValueHolder().promotion().id());
                                    bundle.putParcelableArrayList("tracks", (ArrayList<? extends Parcelable>) valueHolder.tracks());
                                    dialog.setArguments(bundle);
                                    // The loop keeps overwriting target, so if several
                                    // HomeFragment instances are attached, the last one in
                                    // getFragments() order wins.
                                    Fragment target = null;
                                    if (manager != null && manager.getFragments() != null && !manager.getFragments().isEmpty())
                                        for (int i = 0; i < manager.getFragments().size(); i++) {
                                            if (manager.getFragments().get(i) instanceof HomeFragment)
                                                target = manager.getFragments().get(i);
                                        }
                                    // If no HomeFragment is attached, the dialog is never shown
                                    // and the tap is silently dropped.
                                    if (manager != null && target != null) {
                                        // Request code 10001 lets the target fragment tell a
                                        // track-options result apart from the add-to-playlist
                                        // dialog, which uses 10002.
                                        dialog.setTargetFragment(target, 10001);
                                        dialog.show(manager, dialog.getTag());
                                    }
                                    break;
                            }

                        }, error -> {
                            timber.log.Timber.e(error, "sending track list action failed");
                        });
                // Kept in the shared container so it is disposed together with the subscriptions
                // made by other binds.
                disposables.add(disposable);
                break;
            // The braces give margin and disposable2 their own scope, separate from the other
            // cases.
            case "grid": {
                // Three spans laid out vertically: positions fill each row from left to right, so
                // position % 3 is the column index.
                layoutManager = new GridLayoutManager(itemView.getContext(), 3, RecyclerView.VERTICAL, false);
                layoutManager.setItemPrefetchEnabled(true);
                layoutManager.setInitialPrefetchItemCount(10);
                mRvPromotion.setLayoutManager(layoutManager);
                mRvPromotion.setItemViewCacheSize(20);
                mRvPromotion.setDrawingCacheEnabled(false);
                mRvPromotion.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
                mRvPromotion.setHasFixedSize(true);
                // A local that is effectively final, captured by the anonymous decoration below
                // instead of being a field of it.
                int margin = (int) TypedValue.
                        applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, itemView.getContext().getResources().getDisplayMetrics());
                mRvPromotion.addItemDecoration(mItemDecoration = new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                        // Farsi case with margin 32: column 0 gets left 8 and right 24, column 1
                        // gets 16 and 16, column 2 gets 24 and 8. This is the left-right mirror of
                        // the branch below.
                        if (isFarsi) {
                            // A view with no adapter position returns -1, and -1 % 3 is -1 in
                            // Java, so such a view falls to the middle-column else branch.
                            if (parent.getChildAdapterPosition(view) % 3 == 0) {
                                outRect.left = margin / 4;
                                outRect.right = 3 * margin / 4;
                                outRect.bottom = margin / 2;
                                outRect.top = margin / 2;
                            } else if (parent.getChildAdapterPosition(view) % 3 == 2) {
                                outRect.left = 3 * margin / 4;
                                outRect.right = margin / 4;
                                outRect.bottom = margin / 2;
                                outRect.top = margin / 2;
                            } else {
                                outRect.left = margin / 2;
                                outRect.right = margin / 2;
                                outRect.bottom = margin / 2;
                                outRect.top = margin / 2;
                            }
                        } else {
                            // Left-to-right case with margin 32: column 0 gets left 24 and right
                            // 8, column 1 gets 16 and 16, column 2 gets 8 and 24. Each cell's
                            // horizontal insets sum to 32, so columns keep equal widths, and inner
                            // gaps of 8+16=24 match the 24px outer edges.
                            if (parent.getChildAdapterPosition(view) % 3 == 0) {
                                outRect.right = margin / 4;
                                // 3 * margin / 4 multiplies before dividing. At margin 42 this
                                // gives 31 plus a margin/4 of 10, one pixel short of 42 through
                                // integer truncation.
                                outRect.left = 3 * margin / 4;
                                // Top and bottom of margin/2 on every cell give a full margin
                                // between rows and half a margin at the grid's top and bottom.
                                outRect.bottom = margin / 2;
                                outRect.top = margin / 2;
                            } else if (parent.getChildAdapterPosition(view) % 3 == 2) {
                                outRect.right = 3 * margin / 4;
                                outRect.left = margin / 4;
                                outRect.bottom = margin / 2;
                                outRect.top = margin / 2;
                            } else {
                                outRect.left = margin / 2;
                                outRect.right = margin / 2;
                                outRect.bottom = margin / 2;
                                outRect.top = margin / 2;
                            }
                        }
                    }
                });
                // The grid uses its own adapter and the grid view holder factory, but the same
                // diff callback as the other cases.
                homeTrackAdapter = new HomeTrackAdapter(new TrackDiffCallback(), new TrackGridViewHolderFactory());
                mRvPromotion.setAdapter(homeTrackAdapter);
                homeTrackAdapter.submitList(getValueHolder().tracks());
                // Handles actions 0 and 1 exactly as the dragable case, only subscribed to the
                // grid adapter's click stream.
                Disposable disposable2 = homeTrackAdapter.getClicks().hide().subscribe(
                        event -> {
                            switch (event.action()) {
                                case 0: // play
                                    timber.log.Timber.d("rv item clicked with action= %s", event.toString());
                                    Intent intent = new Intent(itemView.getContext(),
                                            MusicPlayerActivity.class);
                                    intent.putExtra("currentTrack", event.position());
                                    intent.putExtra("hasNext", true);
                                    intent.putExtra("promotionType", getValueHolder().promotion().type());
                                    intent.putExtra("promotionId", getValueHolder().promotion().id());
                                    intent.putParcelableArrayListExtra("tracks",
                                            (ArrayList<? extends Parcelable>) getValueHolder().tracks());
                                    itemView.getContext().startActivity(intent);
                                    break;
                                case 1: // track options
                                    FragmentManager manager = ((AppCompatActivity) itemView.getContext()).getSupportFragmentManager();
                                    TrackActionsDialog dialog = new TrackActionsDialog();
                                    Bundle bundle = new Bundle();
                                    bundle.putString("whoIs", TracksPromotionsVH.class.getSimpleName());
                                    bundle.putInt("currentTrack", event.position());
                                    bundle.putInt("playlistId", 0);
                                    bundle.putBoolean("hasNext", true);
                                    bundle.putString("promotionType", getValueHolder().promotion().type());
                                    bundle.putInt("promotionId", getValueHolder().promotion().id());
                                    bundle.putParcelableArrayList("tracks", (ArrayList<? extends Parcelable>) valueHolder.tracks());
                                    dialog.setArguments(bundle);
                                    Fragment target = null;
                                    if (manager != null && manager.getFragments() != null && !manager.getFragments().isEmpty())
                                        for (int i = 0; i < manager.getFragments().size(); i++) {
                                            if (manager.getFragments().get(i) instanceof HomeFragment)
                                                target = manager.getFragments().get(i);
                                        }
                                    if (manager != null && target != null) {
                                        dialog.setTargetFragment(target, 10001);
                                        dialog.show(manager, dialog.getTag());
                                    }
                                    break;
                            }

                        }, error -> {
                            timber.log.Timber.e(error, "sending track list action failed");
                        });
                disposables.add(disposable2);
                break;
            }
            case "list": {
                // Vertical single-column list: each track takes a full-width row.
                layoutManager = new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.VERTICAL, false);
                layoutManager.setItemPrefetchEnabled(true);
                layoutManager.setInitialPrefetchItemCount(10);
                mRvPromotion.setLayoutManager(layoutManager);
                mRvPromotion.setItemViewCacheSize(20);
                mRvPromotion.setDrawingCacheEnabled(false);
                mRvPromotion.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
                mRvPromotion.setHasFixedSize(true);
                mRvPromotion.addItemDecoration(mItemDecoration = new RecyclerView.ItemDecoration() {

                    final int margin = (int) TypedValue.
                            applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, itemView.getContext().getResources().getDisplayMetrics());

                    @Override
                    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                        // Only the first row gets a top inset, for example 16px at margin 32.
                        // RecyclerView resets the rect to zero before each decoration call, so all
                        // other offsets stay zero.
                        if (parent.getChildAdapterPosition(view) == 0)
                            outRect.top = margin / 2;
                    }
                });
                // Uses the related-tracks adapter and view holder creator for the vertical rows.
                // The third argument is passed as false.
                relatedTracksAdapter = new RelatedTracksAdapter(new TrackDiffCallback(), new PlayerRelatedTracksVHCreator(), false);
                mRvPromotion.setAdapter(relatedTracksAdapter);
                relatedTracksAdapter.submitList(getValueHolder().tracks());
                // The event source here is selectionStream() rather than getClicks(), but actions
                // 0 and 1 are handled the same way as in the other cases.
                Disposable disposable3 = relatedTracksAdapter.selectionStream().hide().subscribe(
                        event -> {
                            switch (event.action()) {
                                case 0: // play
                                    timber.log.Timber.d("rv item clicked with action= %s", event.toString());
                                    Intent intent = new Intent(itemView.getContext(),
                                            MusicPlayerActivity.class);
                                    intent.putExtra("currentTrack", event.position());
                                    intent.putExtra("hasNext", true);
                                    intent.putExtra("promotionType", getValueHolder().promotion().type());
                                    intent.putExtra("promotionId", getValueHolder().promotion().id());
                                    intent.putParcelableArrayListExtra("tracks",
                                            (ArrayList<? extends Parcelable>) getValueHolder().tracks());
                                    itemView.getContext().startActivity(intent);
                                    break;
                                case 1: // track options
                                    FragmentManager manager = ((AppCompatActivity) itemView.getContext()).getSupportFragmentManager();
                                    TrackActionsDialog dialog = new TrackActionsDialog();
                                    Bundle bundle = new Bundle();
                                    bundle.putString("whoIs", TracksPromotionsVH.class.getSimpleName());
                                    bundle.putInt("currentTrack", event.position());
                                    bundle.putInt("playlistId", 0);
                                    bundle.putBoolean("hasNext", true);
                                    bundle.putString("promotionType", getValueHolder().promotion().type());
                                    bundle.putInt("promotionId", getValueHolder().promotion().id());
                                    bundle.putParcelableArrayList("tracks", (ArrayList<? extends Parcelable>) valueHolder.tracks());
                                    dialog.setArguments(bundle);
                                    Fragment target = null;
                                    if (manager != null && manager.getFragments() != null && !manager.getFragments().isEmpty())
                                        for (int i = 0; i < manager.getFragments().size(); i++) {
                                            if (manager.getFragments().get(i) instanceof HomeFragment)
                                                target = manager.getFragments().get(i);
                                        }
                                    if (manager != null && target != null) {
                                        dialog.setTargetFragment(target, 10001);
                                        dialog.show(manager, dialog.getTag());
                                    }
                                    break;
                            }

                        }, error -> {
                            timber.log.Timber.e(error, "sending track list action failed");
                        });
                // Tracked like the others so that disposing the container also ends the list row's
                // click handling.
                disposables.add(disposable3);
                break;
            }
            case "multilist":
                // A horizontal grid with three rows: positions fill each column from top to
                // bottom, so positions 0 to 2 form the first column and position % 3 is the row
                // index.
                layoutManager = new GridLayoutManager(itemView.getContext(), 3, RecyclerView.HORIZONTAL, false);
                layoutManager.setItemPrefetchEnabled(true);
                layoutManager.setInitialPrefetchItemCount(10);
                mRvPromotion.setLayoutManager(layoutManager);
                mRvPromotion.setItemViewCacheSize(20);
                mRvPromotion.setDrawingCacheEnabled(false);
                mRvPromotion.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
                mRvPromotion.setHasFixedSize(true);
                // After a fling, LinearSnapHelper scrolls so that the view closest to the list's
                // center settles at the center.
                SnapHelper snapHelper = new LinearSnapHelper();
                // a snap helper can only attach when no fling listener is set
                mRvPromotion.setOnFlingListener(null);
                // On a rebind, the previous bind's snap helper is still registered as the fling
                // listener, so clearing it just above is what keeps this attach from throwing
                // IllegalStateException.
                snapHelper.attachToRecyclerView(mRvPromotion);
                // The same 16dp-to-pixel conversion as the other cases, held in a final local that
                // the decoration captures.
                final int margin = (int) TypedValue.
                        applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, itemView.getContext().getResources().getDisplayMetrics());
                mRvPromotion.addItemDecoration(mItemDecoration = new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                        // In the left-to-right case, only the first column (positions 0, 1 and 2)
                        // gets a leading left inset of margin/2, for example 16px at margin 32.
                        if (!isFarsi) {
                            if (parent.getChildAdapterPosition(view) == 0) {
                                outRect.left = margin / 2;
                            }
                            if (parent.getChildAdapterPosition(view) == 1) {
                                outRect.left = margin / 2;
                            }
                            if (parent.getChildAdapterPosition(view) == 2) {
                                outRect.left = margin / 2;
                            }
                            // Order matters: a position with position % 3 == 2 first gets
                            // -margin/2 here, then the next check overwrites it with -margin. At
                            // margin 32, rows 0, 1 and 2 end with tops of 0, -16 and -32.
                            if (parent.getChildAdapterPosition(view) % 3 != 0) {
                                outRect.top = -margin / 2;
                            }
                            if (parent.getChildAdapterPosition(view) % 3 == 2) {
                                // Negative top insets shrink the vertical room given to rows 1 and
                                // 2, drawing them upward toward row 0.
                                outRect.top = -margin;
                            }
                        } else {
                            // Farsi case: the same row offsets, but the first column's lead inset
                            // goes on the right instead of the left.
                            if (parent.getChildAdapterPosition(view) == 0) {
                                outRect.right = margin / 2;
                            }
                            if (parent.getChildAdapterPosition(view) == 1) {
                                outRect.right = margin / 2;
                            }
                            if (parent.getChildAdapterPosition(view) == 2) {
                                outRect.right = margin / 2;
                            }
                            if (parent.getChildAdapterPosition(view) % 3 != 0) {
                                outRect.top = -margin / 2;
                            }
                            if (parent.getChildAdapterPosition(view) % 3 == 2) {
                                outRect.top = -margin;
                            }
                        }
                    }
                });
                // The trends adapter and factory are reused for this grid, passed "track_play" and
                // false as their last two arguments.
                trendsTrackAdapter = new TheBestChildTrackAdapter(new TrackDiffCallback(), new TrendTrackVHFactory(), "track_play", false);
                mRvPromotion.setAdapter(trendsTrackAdapter);
                trendsTrackAdapter.submitList(getValueHolder().tracks());
                // Only this stream's handler has a case for action 2. Actions 0 and 1 behave as in
                // the other view types.
                Disposable disposable4 = trendsTrackAdapter.getClickSubject().hide().subscribe(
                        event -> {
                            switch (event.action()) {
                                case 0: // play
                                    timber.log.Timber.d("rv item clicked with action= %s", event.toString());
                                    Intent intent = new Intent(itemView.getContext(),
                                            MusicPlayerActivity.class);
                                    intent.putExtra("currentTrack", event.position());
                                    intent.putExtra("hasNext", true);
                                    intent.putExtra("promotionType", getValueHolder().promotion().type());
                                    intent.putExtra("promotionId", getValueHolder().promotion().id());
                                    intent.putParcelableArrayListExtra("tracks",
                                            (ArrayList<? extends Parcelable>) getValueHolder().tracks());
                                    itemView.getContext().startActivity(intent);
                                    break;
                                case 1: // track options
                                    FragmentManager manager = ((AppCompatActivity) itemView.getContext()).getSupportFragmentManager();
                                    TrackActionsDialog dialog = new TrackActionsDialog();
                                    Bundle bundle = new Bundle();
                                    bundle.putString("whoIs", TracksPromotionsVH.class.getSimpleName());
                                    bundle.putInt("currentTrack", event.position());
                                    bundle.putInt("playlistId", 0);
                                    bundle.putBoolean("hasNext", true);
                                    bundle.putString("promotionType", getValueHolder().promotion().type());
                                    bundle.putInt("promotionId", getValueHolder().promotion().id());
                                    bundle.putParcelableArrayList("tracks", (ArrayList<? extends Parcelable>) valueHolder.tracks());
                                    dialog.setArguments(bundle);
                                    Fragment target = null;
                                    if (manager != null && manager.getFragments() != null && !manager.getFragments().isEmpty())
                                        for (int i = 0; i < manager.getFragments().size(); i++) {
                                            if (manager.getFragments().get(i) instanceof HomeFragment)
                                                target = manager.getFragments().get(i);
                                        }
                                    if (manager != null && target != null) {
                                        dialog.setTargetFragment(target, 10001);
                                        dialog.show(manager, dialog.getTag());
                                    }
                                    break;
                                // Add to playlist sends the single tapped track rather than the
                                // whole list.
                                case 2: // add to playlist
                                    FragmentManager manager1 = ((AppCompatActivity) itemView.getContext()).getSupportFragmentManager();
                                    AddToPlaylistDialog addToPlaylistDialog = new AddToPlaylistDialog();
                                    Bundle result = new Bundle();
                                    // event.position() must be a valid index into tracks(), and
                                    // that element must be Parcelable for this cast.
                                    result.putParcelable("track", (Parcelable) valueHolder.tracks().get(event.position()));
                                    // Login state and the allowed count are the values last passed
                                    // to the setters, read when the click arrives.
                                    result.putInt("allowedPlaylistsCount", allowedPlaylistsCount);
                                    result.putBoolean("isLogin", isLogin);
                                    result.putString("whoIs", TracksPromotionsVH.class.getSimpleName());
                                    // The same last-HomeFragment-wins scan as in the track-options
                                    // case.
                                    Fragment target1 = null;
                                    if (manager1 != null && manager1.getFragments() != null && !manager1.getFragments().isEmpty())
                                        for (int i = 0; i < manager1.getFragments().size(); i++) {
                                            if (manager1.getFragments().get(i) instanceof HomeFragment)
                                                target1 = manager1.getFragments().get(i);
                                        }
                                    // The playlists are attached only when the found HomeFragment
                                    // has a non-empty list. Otherwise the "playlists" key is
                                    // absent from the arguments.
                                    if (target1 != null && ((HomeFragment) target1).getPlaylists() != null && !((HomeFragment) target1).getPlaylists().isEmpty())
                                        result.putParcelableArrayList("playlists",
                                                (ArrayList<? extends Parcelable>) ((HomeFragment) target1).getPlaylists());
                                    addToPlaylistDialog.setArguments(result);
                                    // Without a HomeFragment, the arguments are built but the
                                    // dialog is not shown.
                                    if (manager1 != null && target1 != null) {
                                        // Request code 10002 separates this result from the
                                        // track-options dialog's 10001.
                                        addToPlaylistDialog.setTargetFragment(target1, 10002);
                                        addToPlaylistDialog.show(manager1, addToPlaylistDialog.getTag());
                                    }
                                    break;
                            }

                        }, error -> {
                            timber.log.Timber.e(error, "sending track list action failed");
                        });
                disposables.add(disposable4);
                break;
            // Every other viewType, including unknown or empty strings, gets the same horizontal
            // carousel, spacing and click handling as "dragable".
            default:
                layoutManager = new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false);
                layoutManager.setItemPrefetchEnabled(true);
                layoutManager.setInitialPrefetchItemCount(10);
                mRvPromotion.setLayoutManager(layoutManager);
                mRvPromotion.setItemViewCacheSize(20);
                mRvPromotion.setDrawingCacheEnabled(false);
                mRvPromotion.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
                mRvPromotion.setHasFixedSize(true);
                // Same offsets as the dragable case: at margin 32, the first item gets 32 on its
                // leading side, middle items 16 on each side and the last item 32 on its trailing
                // side.
                mRvPromotion.addItemDecoration(mItemDecoration = new RecyclerView.ItemDecoration() {
                    final int margin = (int) TypedValue.
                            applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, itemView.getContext().getResources().getDisplayMetrics());

                    @Override
                    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

                        if (!isFarsi) {
                            if (parent.getChildAdapterPosition(view) == 0) {
                                outRect.left = margin;
                                outRect.right = margin / 2;
                            } else if (parent.getChildAdapterPosition(view) == parent.getAdapter().getItemCount() - 1) {
                                outRect.left = margin / 2;
                                outRect.right = margin;
                            } else {
                                outRect.right = margin / 2;
                                outRect.left = margin / 2;
                            }
                            outRect.bottom = margin / 2;
                        } else {
                            if (parent.getChildAdapterPosition(view) == 0) {
                                outRect.right = margin;
                                outRect.left = margin / 2;
                            } else if (parent.getChildAdapterPosition(view) == parent.getAdapter().getItemCount() - 1) {
                                outRect.right = margin / 2;
                                outRect.left = margin;
                            } else {
                                outRect.left = margin / 2;
                                outRect.right = margin / 2;
                            }
                            outRect.bottom = margin / 2;
                        }

                    }
                });
                // Overwrites trackAdapter, which the dragable case also uses, so the field always
                // refers to the adapter from the latest bind.
                trackAdapter = new HomeTrackProviderAdapter(new TrackDiffCallback(), new TrackViewHolderFactory());
                mRvPromotion.setAdapter(trackAdapter);
                trackAdapter.submitList(getValueHolder().tracks());
                // Handles actions 0 and 1 as in the dragable case. Action 2 and any other code are
                // ignored.
                Disposable disposable5 = trackAdapter.getClicks().hide().subscribe(
                        event -> {
                            switch (event.action()) {
                                case 0: // play
                                    timber.log.Timber.d("rv item clicked with action= %s", event.toString());
                                    Intent intent = new Intent(itemView.getContext(),
                                            MusicPlayerActivity.class);
                                    intent.putExtra("currentTrack", event.position());
                                    intent.putExtra("hasNext", true);
                                    intent.putExtra("promotionType", getValueHolder().promotion().type());
                                    intent.putExtra("promotionId", getValueHolder().promotion().id());
                                    intent.putParcelableArrayListExtra("tracks",
                                            (ArrayList<? extends Parcelable>) getValueHolder().tracks());
                                    itemView.getContext().startActivity(intent);
                                    break;
                                case 1: // track options
                                    FragmentManager manager = ((AppCompatActivity) itemView.getContext()).getSupportFragmentManager();
                                    TrackActionsDialog dialog = new TrackActionsDialog();
                                    Bundle bundle = new Bundle();
                                    bundle.putString("whoIs", TracksPromotionsVH.class.getSimpleName());
                                    bundle.putInt("currentTrack", event.position());
                                    bundle.putInt("playlistId", 0);
                                    bundle.putBoolean("hasNext", true);
                                    bundle.putString("promotionType", getValueHolder().promotion().type());
                                    bundle.putInt("promotionId", getValueHolder().promotion().id());
                                    bundle.putParcelableArrayList("tracks", (ArrayList<? extends Parcelable>) valueHolder.tracks());
                                    dialog.setArguments(bundle);
                                    Fragment target = null;
                                    if (manager != null && manager.getFragments() != null && !manager.getFragments().isEmpty())
                                        for (int i = 0; i < manager.getFragments().size(); i++) {
                                            if (manager.getFragments().get(i) instanceof HomeFragment)
                                                target = manager.getFragments().get(i);
                                        }
                                    if (manager != null && target != null) {
                                        dialog.setTargetFragment(target, 10001);
                                        dialog.show(manager, dialog.getTag());
                                    }
                                    break;
                            }

                        }, error -> {
                            timber.log.Timber.e(error, "sending track list action failed");
                        });
                disposables.add(disposable5);
                break;
        }
    }

    /**
     * Each call replaces the icon's previous click listener. The promotion's id and type are read
     * when the icon is tapped, not when the listener is set.
     */
    public void setMoreClickListener(io.reactivex.subjects.PublishSubject<Object> holderObservable) {
        mTxtMore.setOnClickListener(view -> {
            Context context = view.getContext();
            Intent intent = new Intent(context, SinglePromotionActivity.class);
            // The detail screen reads its extras under the keys "id" and "type", not the
            // "promotionId" and "promotionType" keys used for the player and dialogs.
            intent.putExtra("id", valueHolder.promotion().id());
            intent.putExtra("type", valueHolder.promotion().type());
            context.startActivity(intent);
        });
    }

    /**
     * Should be called before bindPromotion so the title, font and icon match. Decorations read
     * the field on every layout pass, so a later change affects their spacing but not the title.
     */
    public void setFarsi(boolean farsi) {
        isFarsi = farsi;
    }

    /**
     * Only read when an add-to-playlist click arrives in a multilist row.
     */
    public void setLogin(boolean pLogin) {
        isLogin = pLogin;
    }

    /**
     * Forwarded unchanged to AddToPlaylistDialog, read at click time rather than at bind time.
     */
    public void setAllowedPlaylistsCount(int count) {
        allowedPlaylistsCount = count;
    }
}
