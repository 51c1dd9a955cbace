/*
 * Shows a list of PromotionBundle rows in a RecyclerView, with one of five holder layouts per row.
 * getItemViewType maps each bundle to a type, and the injected HomeViewHolderFactory builds a
 * holder for that type. onBindViewHolder casts the holder back to the matching class, pushes the
 * constructor flags into it, sets its value, binds it and hands it one of five PublishSubjects for
 * its clicks. The flags are fixed at construction and shared by all rows.
 */
package com.zalsanix.android.fragments.home;

import android.support.v7.recyclerview.extensions.ListAdapter;
import android.view.ViewGroup;

import com.zalsanix.android.base.BaseViewHolder;
import com.zalsanix.android.diff.NoOpEntryDiffCallback;
import com.zalsanix.android.model.PromotionBundle;
import com.zalsanix.android.viewholders.home.albumspromotion.AlbumsPromotionsVH;
import com.zalsanix.android.viewholders.home.artistpromotion.ArtistsPromotionsVH;
import com.zalsanix.android.viewholders.home.rowfactories.HomeViewHolderFactory;
import com.zalsanix.android.viewholders.home.slider.HomeSliderVH;
import com.zalsanix.android.viewholders.home.trackspromotion.TracksPromotionsVH;
import com.zalsanix.android.viewholders.playlistsSlider.PlaylistSliderEvent;
import com.zalsanix.android.viewholders.playlistspromotions.PlaylistPromotionsVH;

public class HomeAdapter extends ListAdapter<PromotionBundle, BaseViewHolder> {

  /**
   * Each subject is passed to every holder of one view type on each bind, so clicks from all rows
   * of that type arrive through one stream.
   */
  private final io.reactivex.subjects.PublishSubject<PlaylistSliderEvent> sliderClicks = io.reactivex.subjects.PublishSubject.create();

  private final io.reactivex.subjects.PublishSubject<Object> playlistClicks = io.reactivex.subjects.PublishSubject.create();

  private final io.reactivex.subjects.PublishSubject<Object> tracksClicks = io.reactivex.subjects.PublishSubject.create();

  private final io.reactivex.subjects.PublishSubject<Object> albumsClicks = io.reactivex.subjects.PublishSubject.create();

  private final io.reactivex.subjects.PublishSubject<Object> artistsClicks = io.reactivex.subjects.PublishSubject.create();

  private boolean showIndex;

  private boolean fullWidth;

  private int columns;

  private final HomeViewHolderFactory viewHolderFactory;

  /**
   * ListAdapter uses NoOpEntryDiffCallback to diff submitted lists; the three flags are only read
   * in onBindViewHolder.
   */
  HomeAdapter(NoOpEntryDiffCallback diffUtil, HomeViewHolderFactory viewHolderFactory, boolean fullWidth, boolean showIndex, int columns) {
    super(diffUtil);
    this.viewHolderFactory = viewHolderFactory;
    this.fullWidth = fullWidth;
    this.showIndex = showIndex;
    this.columns = columns;
  }

  @Override
  public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return viewHolderFactory.createViewHolder(parent, viewType);
  }

  @Override
  public void onBindViewHolder(BaseViewHolder holder, int position) {
    // The casts below rely on getItemViewType and the factory agreeing: the holder created for
    // type n must be the class cast to in case n, or a ClassCastException is thrown.
    switch (getItemViewType(position)){
      case 0:
        HomeSliderVH sliderVH = (HomeSliderVH) holder;
        sliderVH.setClickEnabled(fullWidth);
        // Slider rows take the whole promotion list, while the other rows take a single promotion.
        sliderVH.getValueHolder().setValue(getItem(position).getPromotionList());
        sliderVH.setupSlider();
        sliderVH.bindEvents(sliderClicks);
        break;
      case 1:
        PlaylistPromotionsVH playlistVH = (PlaylistPromotionsVH) holder;
        playlistVH.setFarsi(fullWidth);
        playlistVH.getValueHolder().setValue(getItem(position).getPromotion());
        playlistVH.bind();
        playlistVH.bindClickListener(playlistClicks);
        break;
      case 2:
        TracksPromotionsVH tracksVH = (TracksPromotionsVH) holder;
        tracksVH.setFarsi(fullWidth);
        // Track rows also get the column count and the showIndex flag, passed to
        // setAllowedPlaylistsCount and setLogin as they stand.
        tracksVH.setAllowedPlaylistsCount(columns);
        tracksVH.setLogin(showIndex);
        tracksVH.getValueHolder().setValue(getItem(position).getPromotion());
        tracksVH.bindPromotion();
        tracksVH.setMoreClickListener(tracksClicks);
        break;
      case 3:
        AlbumsPromotionsVH albumsVH = (AlbumsPromotionsVH) holder;
        albumsVH.setRtl(fullWidth);
        albumsVH.getValueHolder().setValue(getItem(position).getPromotion());
        albumsVH.bindData();
        albumsVH.setOnMoreClickListener(albumsClicks);
        break;
      case 4:
        ArtistsPromotionsVH artistVH = (ArtistsPromotionsVH) holder;
        artistVH.setRtl(fullWidth);
        artistVH.getValueHolder().setValue(getItem(position).getPromotion());
        artistVH.bindData();
        artistVH.setupClick(artistsClicks);
    }
  }

  // view types: 0 slider, 1 playlist, 2 track, 3 album, 4 artist
  @Override
  public int getItemViewType(int position) {
    // A non-null promotion list wins over the promotion's type: a bundle holding a list is type 0
    // even if it also has a track promotion. Otherwise getPromotion() must be non-null here.
    if (getItem(position).getPromotionList() != null)
      return 0;
    switch (getItem(position).getPromotion().type()) {
      case "track":
        return 2;
      case "album":
        return 3;
      case "artist":
        return 4;
      case "playlist":
        return 1;
      default:
        // Any unknown type string falls back to the track layout, type 2.
        return 2;
    }
  }

}
