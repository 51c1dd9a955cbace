/*
 * Builds one home-screen block with two parts: a horizontally snapping, auto-advancing carousel of
 * promotions and a fixed panel of five special tracks. setupSlider reads the PromotionModel list
 * from the value holder, keeps the item typed "special" for the panel, filters the rest into the
 * carousel through a HomeSliderSingleAdapter, and starts a five-second timer that scrolls the
 * carousel until the user touches it. Adapter clicks arrive as actions whose code picks which
 * activity to start, with data looked up in the same promotions list by position. The timer and
 * click subscriptions share one CompositeDisposable that setupSlider clears first. setClickEnabled
 * must run before setupSlider to reach the adapter.
 */
package com.zalsanix.android.viewholders.home.slider;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.SnapHelper;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.kingfisher.easyviewindicator.AnyViewIndicator;
import com.zalsanix.android.R;
import com.zalsanix.android.activities.musicplayer.MusicPlayerActivity;
import com.zalsanix.android.activities.singlealbum.SingleAlbumActivity;
import com.zalsanix.android.activities.singleartist.SingleArtistActivity;
import com.zalsanix.android.activities.singlegenre.SingleGenreActivity;
import com.zalsanix.android.activities.singleplaylist.SinglePlaylistActivity;
import com.zalsanix.android.activities.web.WebActivity;
import com.zalsanix.android.base.BaseViewHolder;
import com.zalsanix.android.dialogs.TrackActionsDialog;
import com.zalsanix.android.diff.PromotionDiffCallback;
import com.zalsanix.android.fragments.home.HomeFragment;
import com.zalsanix.android.fragments.home.HomeSliderSingleAdapter;
import com.zalsanix.android.servermodel.PromotionModel;
import com.zalsanix.android.utils.AppUtils;
import com.zalsanix.android.viewholders.home.slidersingle.HomeSliderSingleVHFactory;
import com.zalsanix.android.viewholders.playlistsSlider.PlaylistSliderEvent;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * ViewHolder for the Promotions LIST.
 */

public class HomeSliderVH extends BaseViewHolder<PlaylistSliderEvent, List<PromotionModel>, PromotionListHolder> {

  /**
   * ButterKnife.bind in the constructor injects these from itemView. The first two drive the
   * carousel and its dot indicator; the rest make up the special panel, which setupSlider shows or
   * hides as a whole.
   */
  @BindView(R.id.rvPromotion) RecyclerView mRvPromotion;
  @BindView(R.id.circleIndicator) AnyViewIndicator mCircleIndicator;
  @BindView(R.id.rlSpecialTracks) RelativeLayout rlSpecialTracks;
  @BindView(R.id.llSpecialTop) LinearLayout llSpecialTop;
  /**
   * Slots 1 to 5 match by number across the image, song name, artist name and row views, and slot
   * n shows specials().get(n - 1).
   */
  @BindView(R.id.imgSpecial1) SimpleDraweeView imgSpecial1;
  @BindView(R.id.imgSpecial2) SimpleDraweeView imgSpecial2;
  @BindView(R.id.imgLeft) AppCompatImageView imgLeft;
  @BindView(R.id.imgRight) AppCompatImageView imgRight;
  @BindView(R.id.llSpecialBottom) LinearLayout llSpecialBottom;
  @BindView(R.id.imgSpecial3) SimpleDraweeView imgSpecial3;
  @BindView(R.id.imgSpecial4) SimpleDraweeView imgSpecial4;
  @BindView(R.id.imgSpecial5) SimpleDraweeView imgSpecial5;
  @BindView(R.id.imgBottomLeft) AppCompatImageView imgBottomLeft;
  @BindView(R.id.imgBottomRight) AppCompatImageView imgBottomRight;
  @BindView(R.id.txtSongNameSpecial1) AppCompatTextView txtSongNameSpecial1;
  @BindView(R.id.txtSongNameSpecial2) AppCompatTextView txtSongNameSpecial2;
  @BindView(R.id.txtSongNameSpecial3) AppCompatTextView txtSongNameSpecial3;
  @BindView(R.id.txtSongNameSpecial4) AppCompatTextView txtSongNameSpecial4;
  @BindView(R.id.txtSongNameSpecial5) AppCompatTextView txtSongNameSpecial5;
  @BindView(R.id.txtArtistNameSpecial1) AppCompatTextView txtArtistNameSpecial1;
  @BindView(R.id.txtArtistNameSpecial2) AppCompatTextView txtArtistNameSpecial2;
  @BindView(R.id.txtArtistNameSpecial3) AppCompatTextView txtArtistNameSpecial3;
  @BindView(R.id.txtArtistNameSpecial4) AppCompatTextView txtArtistNameSpecial4;
  @BindView(R.id.txtArtistNameSpecial5) AppCompatTextView txtArtistNameSpecial5;
  @BindView(R.id.llSpecial1) LinearLayout llSpecial1;
  @BindView(R.id.llSpecial2) LinearLayout llSpecial2;
  @BindView(R.id.llSpecial3) LinearLayout llSpecial3;
  @BindView(R.id.llSpecial4) LinearLayout llSpecial4;
  @BindView(R.id.llSpecial5) LinearLayout llSpecial5;

  /**
   * The last item of type "special" found in the value list. The row listeners read this field
   * when they are clicked, not when they are attached.
   */
  private PromotionModel specialPromotion;
  /**
   * A new adapter is built on every setupSlider call. The timer reads its item count on each tick,
   * so the wrap-around point follows the list submitted to it.
   */
  private HomeSliderSingleAdapter adapter;
  private LinearLayoutManager layoutManager;
  /**
   * Holds the timer and click subscriptions. setupSlider clears it first, so a rebind does not
   * leave a second timer or a second click handler running.
   */
  private CompositeDisposable disposables;
  /**
   * The next value the timer hands to the list. It returns to 0 after reaching adapter.getItemCount() - 1.
   */
  private int currentPosition;
  /**
   * Passed to the adapter's constructor, so a change takes effect only when setupSlider next
   * builds an adapter.
   */
  private boolean clickEnabled;
  /**
   * The filtered carousel list, in adapter order. Click actions index it by their position, so it
   * must stay the same list that was submitted to the adapter.
   */
  private List<PromotionModel> promotions;

  /**
   * Binds the views and creates the subscription container. setupSlider does all further setup and
   * can be called again on the same view to rebind.
   */
  public HomeSliderVH(final View itemView, final PromotionListHolder valueHolder) {
    super(itemView, valueHolder);
    ButterKnife.bind(this, itemView);
    disposables = new CompositeDisposable();
  }

  /**
   * Rebuilds the carousel, its timer, its click routing and the special panel from the value
   * holder's current list.
   */
  @SuppressLint("ClickableViewAccessibility") public void setupSlider() {
    // Disposes the timer and click subscriptions of any earlier call before the new ones are added
    // below.
    disposables.clear();
    layoutManager = new LinearLayoutManager(itemView.getContext(), RecyclerView.HORIZONTAL, false);
    layoutManager.setItemPrefetchEnabled(true);
    // Prefetching up to 10 items and caching 20 offscreen views keep nearby slides ready for the
    // timed smooth scrolls.
    layoutManager.setInitialPrefetchItemCount(10);
    mRvPromotion.setLayoutManager(layoutManager);
    mRvPromotion.setItemViewCacheSize(20);
    mRvPromotion.setDrawingCacheEnabled(false);
    mRvPromotion.setHasFixedSize(true);
    mRvPromotion.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
    SnapHelper snapHelper = new LinearSnapHelper();
    // SnapHelper.attachToRecyclerView throws IllegalStateException if the RecyclerView already has
    // an OnFlingListener, which an earlier call's snap helper would have set. Clearing it first
    // lets setupSlider run more than once on the same view.
    mRvPromotion.setOnFlingListener(null);
    snapHelper.attachToRecyclerView(mRvPromotion);
    // Drops decorations added by earlier calls; without this, each rebind would add another layer
    // of spacing on top of the last.
    while (mRvPromotion.getItemDecorationCount() > 0) {
      mRvPromotion.removeItemDecorationAt(0);
    }
    mRvPromotion.addItemDecoration(new RecyclerView.ItemDecoration() {
      // 16dp converted to pixels for the current screen. At a density of 2.0 this is 32px, which
      // gives 16px left and bottom and 32px top.
      final int spacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
          HomeSliderVH.this.itemView.getContext().getResources().getDisplayMetrics());

      @Override public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Only the last item also gets a right offset, so the final slide has half-spacing on both
        // sides. Other items keep a right offset of 0, because RecyclerView resets the rect before
        // it asks each decoration.
        if (parent.getChildAdapterPosition(view) == parent.getAdapter().getItemCount() - 1) {
          outRect.left = spacing / 2;
          outRect.right = spacing / 2;
          outRect.bottom = spacing / 2;
          outRect.top = spacing;
        } else {
          outRect.left = spacing / 2;
          outRect.top = spacing;
          outRect.bottom = spacing / 2;
        }
      }
    });

    // A fresh adapter per call, built with PromotionDiffCallback and the current clickEnabled
    // value.
    adapter = new HomeSliderSingleAdapter(new PromotionDiffCallback(),
        new HomeSliderSingleVHFactory(), clickEnabled);
    mRvPromotion.setAdapter(adapter);
    // Special items go to the panel and never into the carousel. Known media types are kept only
    // if they carry something to open, and any other type is kept as is.
    promotions = new ArrayList<>();
    for (int i = 0; i < getValueHolder().getValue().size(); i++) {
      // type() strings are matched exactly, so a value that differs in case falls into the default
      // branch and is kept.
      switch (getValueHolder().getValue().get(i).type()) {
        case "special":
          // If several items are special, the last one wins, because each assignment replaces the
          // one before.
          specialPromotion = getValueHolder().getValue().get(i);
          break;
        case "genre":
        case "album":
        case "track":
        case "playlist":
        case "artist":
          // An item is kept when its first playlist has at least one track, or when any of albums,
          // artists, genres or tracks is non-empty. The field checked does not have to match the
          // type: a "track" item with an empty tracks list but a non-empty albums list still
          // passes.
          if (getValueHolder().getValue().get(i) != null && (getValueHolder().getValue().get(i)
              .playlists() != null && !getValueHolder().getValue()
              .get(i)
              .playlists()
              .isEmpty() && getValueHolder().getValue()
              .get(i)
              .playlists()
              .get(0)
              .tracksCount() > 0) || (getValueHolder().getValue().get(i).albums() != null
              && !getValueHolder().getValue().get(i).albums().isEmpty()) || (
              getValueHolder().getValue().get(i).artists() != null && !getValueHolder().getValue()
                  .get(i)
                  .artists()
                  .isEmpty()) || (
              getValueHolder().getValue().get(i).genres() != null && !getValueHolder().getValue()
                  .get(i)
                  .genres()
                  .isEmpty()
              || (getValueHolder().getValue().get(i).tracks() != null
                  && !getValueHolder().getValue().get(i).tracks().isEmpty()))) {
            promotions.add(getValueHolder().getValue().get(i));
          }
          break;
        default:
          promotions.add(getValueHolder().getValue().get(i));
          break;
      }
    }
    adapter.submitList(promotions);
    // The indicator gets one dot per adapter item and starts on the first one.
    mCircleIndicator.setItemCount(adapter.getItemCount());
    mCircleIndicator.setCurrentPosition(0);
    mRvPromotion.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // The dot follows the first visible item only once scrolling settles. Timer scrolls and
        // user flings therefore update it the same way, after the snap.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
          int position =
              ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
          mCircleIndicator.setCurrentPosition(position);
        }
      }
    });
    // The first tick fires at once and then every 5000 ms, observed on the main thread because
    // each tick scrolls the RecyclerView. With three items the ticks scroll to 0, 1, 2, then 0
    // again, because the position is reset right after scrolling to the last item.
    Disposable sliderTimer =
        Observable.interval(0L, 5000L, TimeUnit.MILLISECONDS).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(tick -> {
          if (currentPosition == adapter.getItemCount() - 1) {
            mRvPromotion.smoothScrollToPosition(currentPosition);
            currentPosition = 0;
          } else {
            mRvPromotion.smoothScrollToPosition(currentPosition);
            currentPosition++;
          }
        }, error -> {
          // An error ends the interval subscription; it is only logged, and the carousel stays
          // where it is.
          Log.e("slider", "error");
        });
    disposables.add(sliderTimer);
    // Any touch on the slider stops the automatic scrolling
    mRvPromotion.setOnTouchListener((view, motionEvent) -> {
      // Returning false leaves the touch to the RecyclerView, so the user can still drag and
      // fling. The timer does not restart until setupSlider runs again.
      if (!sliderTimer.isDisposed()) {
        sliderTimer.dispose();
      }
      return false;
    });
    // hide() wraps the adapter's click stream so that its source type cannot be reached through
    // this subscription.
    Disposable clickDisposable = adapter.getClicks()
        .hide()
        .subscribe(action -> {
          // The action code picks the destination: 0 album, 1 player, 2 playlist, 3 web page from
          // data().url(), 4 web page with two target addresses, 5 artist, 6 genre. Any other code
          // is ignored.
          switch (action.action()) {
            case 1:
              timber.log.Timber.d("rv item clicked with action= %s", action.toString());
              Intent playIntent = new Intent(itemView.getContext(), MusicPlayerActivity.class);
              // With more than one track, the whole list goes as a Parcelable ArrayList. Otherwise
              // only the first track goes under the same "tracks" key, so the player receives
              // either a list or a single object. Play always starts at index 0, and the list cast
              // needs tracks() to be an ArrayList.
              if (promotions.get(action.position()).tracks().size() > 1) {
                playIntent.putExtra("currentTrack", 0);
                playIntent.putExtra("hasNext", true);
                playIntent.putParcelableArrayListExtra("tracks",
                    (ArrayList<? extends Parcelable>) promotions.get(action.position()).tracks());
              } else {
                playIntent.putExtra("currentTrack", 0);
                playIntent.putExtra("hasNext", true);
                playIntent.putExtra("tracks", promotions.get(action.position()).tracks().get(0));
              }
              itemView.getContext().startActivity(playIntent);
              break;
            case 2:
              Intent singlePlaylistIntent =
                  new Intent(itemView.getContext(), SinglePlaylistActivity.class);
              // Like the album, artist and genre branches, this uses only the first playlist of
              // the promotion.
              singlePlaylistIntent.putExtra("playlist",
                  promotions.get(action.position()).playlists().get(0));
              itemView.getContext().startActivity(singlePlaylistIntent);
              break;
            case 0:
              Intent singleAlbumIntent = new Intent(itemView.getContext(), SingleAlbumActivity.class);
              singleAlbumIntent.putExtra("album",
                  promotions.get(action.position()).albums().get(0));
              itemView.getContext().startActivity(singleAlbumIntent);
              break;
            case 3:
              Intent openWebIntent = new Intent(itemView.getContext(), WebActivity.class);
              openWebIntent.putExtra("webAddress", promotions.get(action.position())
                  .data()
                  .url());
              itemView.getContext().startActivity(openWebIntent);
              break;

            case 4:
              Intent productWebIntent = new Intent(itemView.getContext(), WebActivity.class);
              productWebIntent.putExtra("webAddress", promotions.get(action.position())
                  .data()
                  .targetUrl());
              // Sends both target addresses under separate keys, while case 3 sends only url()
              // under webAddress.
              productWebIntent.putExtra("webAddress2", promotions.get(action.position())
                  .data()
                  .targetUrl2());
              itemView.getContext().startActivity(productWebIntent);
              break;

            case 5:
              Intent singleArtistIntent = new Intent(itemView.getContext(), SingleArtistActivity.class);
              // The artist and genre screens receive only an id, while the album and playlist
              // screens get the whole first object.
              singleArtistIntent.putExtra("artistId",
                  promotions.get(action.position()).artists().get(0).id());
              itemView.getContext().startActivity(singleArtistIntent);
              break;

            case 6:
              Intent singleGenreIntent = new Intent(itemView.getContext(), SingleGenreActivity.class);
              singleGenreIntent.putExtra("genreId",
                  promotions.get(action.position()).genres().get(0).id());
              itemView.getContext().startActivity(singleGenreIntent);
              break;
            default:
              break;
          }
        }, error -> {
          // If the handler throws, this subscription ends, and later carousel clicks do nothing
          // until setupSlider subscribes again.
          timber.log.Timber.e(error, "sending track list action failed");
        });

    disposables.add(clickDisposable);

    // The panel appears only when the special promotion holds exactly five entries, one per slot.
    // Any other count hides it along with its four decorative images.
    if (specialPromotion != null
        && specialPromotion.specials() != null
        && !specialPromotion.specials().isEmpty()
        && specialPromotion.specials().size() == 5) {
      rlSpecialTracks.setVisibility(View.VISIBLE);
      imgLeft.setVisibility(View.VISIBLE);
      imgRight.setVisibility(View.VISIBLE);
      imgBottomLeft.setVisibility(View.VISIBLE);
      imgBottomRight.setVisibility(View.VISIBLE);
      // Slots 1 and 2 prefer the wallpaper at 500x500 and fall back to the cover. Slot 1's
      // fallback is requested at 500x300, while slot 2's stays at 500x500. Slots 3 to 5 always
      // load the cover at 500x300.
      if (!TextUtils.isEmpty(specialPromotion.specials().get(0).wallpaper())) {
        AppUtils.loadResizedImage(imgSpecial1,
            Uri.parse(specialPromotion.specials().get(0).wallpaper()), 500, 500);
      } else {
        AppUtils.loadResizedImage(imgSpecial1,
            Uri.parse(specialPromotion.specials().get(0).cover()), 500, 300);
      }

      if (!TextUtils.isEmpty(specialPromotion.specials().get(1).wallpaper())) {
        AppUtils.loadResizedImage(imgSpecial2,
            Uri.parse(specialPromotion.specials().get(1).wallpaper()), 500, 500);
      } else {
        AppUtils.loadResizedImage(imgSpecial2,
            Uri.parse(specialPromotion.specials().get(1).cover()), 500, 500);
      }

      AppUtils.loadResizedImage(imgSpecial3,
          Uri.parse(specialPromotion.specials().get(2).cover()), 500, 300);

      AppUtils.loadResizedImage(imgSpecial4,
          Uri.parse(specialPromotion.specials().get(3).cover()), 500, 300);

      AppUtils.loadResizedImage(imgSpecial5,
          Uri.parse(specialPromotion.specials().get(4).cover()), 500, 300);

      // Texts are set straight from the five entries with no check, so a null or empty name leaves
      // that line blank.
      txtArtistNameSpecial1.setText(specialPromotion.specials().get(0).mainArtistName());
      txtArtistNameSpecial2.setText(specialPromotion.specials().get(1).mainArtistName());
      txtArtistNameSpecial3.setText(specialPromotion.specials().get(2).mainArtistName());
      txtArtistNameSpecial4.setText(specialPromotion.specials().get(3).mainArtistName());
      txtArtistNameSpecial5.setText(specialPromotion.specials().get(4).mainArtistName());

      txtSongNameSpecial1.setText(specialPromotion.specials().get(0).name());
      txtSongNameSpecial2.setText(specialPromotion.specials().get(1).name());
      txtSongNameSpecial3.setText(specialPromotion.specials().get(2).name());
      txtSongNameSpecial4.setText(specialPromotion.specials().get(3).name());
      txtSongNameSpecial5.setText(specialPromotion.specials().get(4).name());

      // Each row starts the player on the whole specials list at its own index, from 0 for row 1
      // up to 4 for row 5, and tags the intent with the promotion's type and id.
      llSpecial1.setOnClickListener(view -> {
        Intent playIntent = new Intent(itemView.getContext(), MusicPlayerActivity.class);
        playIntent.putExtra("currentTrack", 0);
        playIntent.putExtra("hasNext", true);
        playIntent.putExtra("promotionType", specialPromotion.type());
        playIntent.putExtra("promotionId", specialPromotion.id());
        playIntent.putParcelableArrayListExtra("tracks",
            (ArrayList<? extends Parcelable>) specialPromotion.specials());
        itemView.getContext().startActivity(playIntent);
      });

      llSpecial2.setOnClickListener(view -> {
        Intent playIntent = new Intent(itemView.getContext(), MusicPlayerActivity.class);
        playIntent.putExtra("currentTrack", 1);
        playIntent.putExtra("hasNext", true);
        playIntent.putExtra("promotionType", specialPromotion.type());
        playIntent.putExtra("promotionId", specialPromotion.id());
        playIntent.putParcelableArrayListExtra("tracks",
            (ArrayList<? extends Parcelable>) specialPromotion.specials());
        itemView.getContext().startActivity(playIntent);
      });

      llSpecial3.setOnClickListener(view -> {
        Intent playIntent = new Intent(itemView.getContext(), MusicPlayerActivity.class);
        playIntent.putExtra("currentTrack", 2);
        playIntent.putExtra("hasNext", true);
        playIntent.putExtra("promotionType", specialPromotion.type());
        playIntent.putExtra("promotionId", specialPromotion.id());
        playIntent.putParcelableArrayListExtra("tracks",
            (ArrayList<? extends Parcelable>) specialPromotion.specials());
        itemView.getContext().startActivity(playIntent);
      });

      llSpecial4.setOnClickListener(view -> {
        Intent playIntent = new Intent(itemView.getContext(), MusicPlayerActivity.class);
        playIntent.putExtra("currentTrack", 3);
        playIntent.putExtra("hasNext", true);
        playIntent.putExtra("promotionType", specialPromotion.type());
        playIntent.putExtra("promotionId", specialPromotion.id());
        playIntent.putParcelableArrayListExtra("tracks",
            (ArrayList<? extends Parcelable>) specialPromotion.specials());
        itemView.getContext().startActivity(playIntent);
      });

      llSpecial5.setOnClickListener(view -> {
        Intent playIntent = new Intent(itemView.getContext(), MusicPlayerActivity.class);
        playIntent.putExtra("currentTrack", 4);
        playIntent.putExtra("hasNext", true);
        playIntent.putExtra("promotionType", specialPromotion.type());
        playIntent.putExtra("promotionId", specialPromotion.id());
        playIntent.putParcelableArrayListExtra("tracks",
            (ArrayList<? extends Parcelable>) specialPromotion.specials());
        itemView.getContext().startActivity(playIntent);
      });

      // A long press opens the track actions dialog for the same slot index. The context is cast
      // to AppCompatActivity, so this throws ClassCastException if the view's context is
      // anything else.
      llSpecial1.setOnLongClickListener(view -> {
        android.support.v4.app.FragmentManager fragmentManager =
            ((android.support.v7.app.AppCompatActivity) itemView.getContext()).getSupportFragmentManager();
        TrackActionsDialog dialog = new TrackActionsDialog();
        // The bundle carries the same values as the tap intent, plus playlistId 0 and whoIs set to
        // this class's simple name.
        Bundle bundle = new Bundle();
        bundle.putInt("currentTrack", 0);
        bundle.putInt("playlistId", 0);
        bundle.putBoolean("hasNext", true);
        bundle.putString("promotionType", specialPromotion.type());
        bundle.putInt("promotionId", specialPromotion.id());
        bundle.putParcelableArrayList("tracks",
            (ArrayList<? extends Parcelable>) specialPromotion.specials());
        bundle.putString("whoIs", HomeSliderVH.class.getSimpleName());
        dialog.setArguments(bundle);
        Fragment targetFragment = null;
        if (fragmentManager != null
            && fragmentManager.getFragments() != null
            && !fragmentManager.getFragments().isEmpty()) {
          // The loop keeps overwriting, so the last HomeFragment in the manager's list becomes the
          // target, and results come back to it with request code 10001.
          for (int i = 0; i < fragmentManager.getFragments().size(); i++) {
            if (fragmentManager.getFragments().get(i) instanceof HomeFragment) {
              targetFragment = fragmentManager.getFragments().get(i);
            }
          }
        }

        // Without a HomeFragment no dialog is shown, yet the long press is still consumed.
        if (fragmentManager != null && targetFragment != null) {
          dialog.setTargetFragment(targetFragment, 10001);
          dialog.show(fragmentManager, dialog.getTag());
        }
        // Returning true consumes the long press, so the row's click listener does not fire when
        // the finger lifts.
        return true;
      });
      // Same as row 1's long press but with currentTrack 1; rows 3 to 5 below use 2, 3 and 4.
      llSpecial2.setOnLongClickListener(view -> {
        android.support.v4.app.FragmentManager fragmentManager =
            ((android.support.v7.app.AppCompatActivity) itemView.getContext()).getSupportFragmentManager();
        TrackActionsDialog dialog = new TrackActionsDialog();
        Bundle bundle = new Bundle();
        bundle.putInt("currentTrack", 1);
        bundle.putInt("playlistId", 0);
        bundle.putBoolean("hasNext", true);
        bundle.putString("promotionType", specialPromotion.type());
        bundle.putInt("promotionId", specialPromotion.id());
        bundle.putParcelableArrayList("tracks",
            (ArrayList<? extends Parcelable>) specialPromotion.specials());
        bundle.putString("whoIs", HomeSliderVH.class.getSimpleName());
        dialog.setArguments(bundle);
        Fragment targetFragment = null;
        if (fragmentManager != null
            && fragmentManager.getFragments() != null
            && !fragmentManager.getFragments().isEmpty()) {
          for (int i = 0; i < fragmentManager.getFragments().size(); i++) {
            if (fragmentManager.getFragments().get(i) instanceof HomeFragment) {
              targetFragment = fragmentManager.getFragments().get(i);
            }
          }
        }

        if (fragmentManager != null && targetFragment != null) {
          dialog.setTargetFragment(targetFragment, 10001);
          dialog.show(fragmentManager, dialog.getTag());
        }
        return true;
      });
      llSpecial3.setOnLongClickListener(view -> {
        android.support.v4.app.FragmentManager fragmentManager =
            ((android.support.v7.app.AppCompatActivity) itemView.getContext()).getSupportFragmentManager();
        TrackActionsDialog dialog = new TrackActionsDialog();
        Bundle bundle = new Bundle();
        bundle.putInt("currentTrack", 2);
        bundle.putInt("playlistId", 0);
        bundle.putBoolean("hasNext", true);
        bundle.putString("promotionType", specialPromotion.type());
        bundle.putInt("promotionId", specialPromotion.id());
        bundle.putParcelableArrayList("tracks",
            (ArrayList<? extends Parcelable>) specialPromotion.specials());
        bundle.putString("whoIs", HomeSliderVH.class.getSimpleName());
        dialog.setArguments(bundle);
        Fragment targetFragment = null;
        if (fragmentManager != null
            && fragmentManager.getFragments() != null
            && !fragmentManager.getFragments().isEmpty()) {
          for (int i = 0; i < fragmentManager.getFragments().size(); i++) {
            if (fragmentManager.getFragments().get(i) instanceof HomeFragment) {
              targetFragment = fragmentManager.getFragments().get(i);
            }
          }
        }

        if (fragmentManager != null && targetFragment != null) {
          dialog.setTargetFragment(targetFragment, 10001);
          dialog.show(fragmentManager, dialog.getTag());
        }
        return true;
      });
      llSpecial4.setOnLongClickListener(view -> {
        android.support.v4.app.FragmentManager fragmentManager =
            ((android.support.v7.app.AppCompatActivity) itemView.getContext()).getSupportFragmentManager();
        TrackActionsDialog dialog = new TrackActionsDialog();
        Bundle bundle = new Bundle();
        bundle.putInt("currentTrack", 3);
        bundle.putInt("playlistId", 0);
        bundle.putBoolean("hasNext", true);
        bundle.putString("promotionType", specialPromotion.type());
        bundle.putInt("promotionId", specialPromotion.id());
        bundle.putParcelableArrayList("tracks",
            (ArrayList<? extends Parcelable>) specialPromotion.specials());
        bundle.putString("whoIs", HomeSliderVH.class.getSimpleName());
        dialog.setArguments(bundle);
        Fragment targetFragment = null;
        if (fragmentManager != null
            && fragmentManager.getFragments() != null
            && !fragmentManager.getFragments().isEmpty()) {
          for (int i = 0; i < fragmentManager.getFragments().size(); i++) {
            if (fragmentManager.getFragments().get(i) instanceof HomeFragment) {
              targetFragment = fragmentManager.getFragments().get(i);
            }
          }
        }

        if (fragmentManager != null && targetFragment != null) {
          dialog.setTargetFragment(targetFragment, 10001);
          dialog.show(fragmentManager, dialog.getTag());
        }
        return true;
      });
      llSpecial5.setOnLongClickListener(view -> {
        android.support.v4.app.FragmentManager fragmentManager =
            ((android.support.v7.app.AppCompatActivity) itemView.getContext()).getSupportFragmentManager();
        TrackActionsDialog dialog = new TrackActionsDialog();
        Bundle bundle = new Bundle();
        bundle.putInt("currentTrack", 4);
        bundle.putInt("playlistId", 0);
        bundle.putBoolean("hasNext", true);
        bundle.putString("promotionType", specialPromotion.type());
        bundle.putInt("promotionId", specialPromotion.id());
        bundle.putParcelableArrayList("tracks",
            (ArrayList<? extends Parcelable>) specialPromotion.specials());
        bundle.putString("whoIs", HomeSliderVH.class.getSimpleName());
        dialog.setArguments(bundle);
        Fragment targetFragment = null;
        if (fragmentManager != null
            && fragmentManager.getFragments() != null
            && !fragmentManager.getFragments().isEmpty()) {
          for (int i = 0; i < fragmentManager.getFragments().size(); i++) {
            if (fragmentManager.getFragments().get(i) instanceof HomeFragment) {
              targetFragment = fragmentManager.getFragments().get(i);
            }
          }
        }

        if (fragmentManager != null && targetFragment != null) {
          dialog.setTargetFragment(targetFragment, 10001);
          dialog.show(fragmentManager, dialog.getTag());
        }
        return true;
      });
    } else {
      // View.GONE removes the panel and its decorations from the layout, so they take no space
      // when there is no five-entry special.
      rlSpecialTracks.setVisibility(View.GONE);
      imgLeft.setVisibility(View.GONE);
      imgRight.setVisibility(View.GONE);
      imgBottomLeft.setVisibility(View.GONE);
      imgBottomRight.setVisibility(View.GONE);
    }
  }

  /**
   * Stores the flag for the next setupSlider call. An adapter that already exists keeps the value
   * it was built with.
   */
  public void setClickEnabled(boolean enabled) {
    this.clickEnabled = enabled;
  }

  public void bindEvents(io.reactivex.subjects.PublishSubject<PlaylistSliderEvent> eventSubject) {
  }
}
