/*
 * Screen-side model for one promotion: it asks the repository for tracks, albums, playlists or
 * artists page by page, and turns each returned PromotionState into a posted state or an error
 * event. The page counter and the last hasNextPage flag are shared by all four kinds, so paging is
 * tracked for one kind at a time. Each request subscribes on the injected scheduler and joins the
 * shared disposables, and every result meets in onStateLoaded, which also gathers tracks into a
 * de-duplicated display list. The remaining methods pass straight through to the repository's
 * playlist storage and preferences.
 */
package com.zalsanix.android.activities.singlepromotion;

import com.zalsanix.android.base.BaseViewModel;
import com.zalsanix.android.dbmodel.PlaylistTableModel;
import com.zalsanix.android.dbmodel.TrackTableModel;
import com.zalsanix.android.servermodel.TrackModel;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import timber.log.Timber;

import com.zalsanix.android.network.ErrorHandlingConsumer;
import com.zalsanix.android.di.SchedulerModule;

import java.util.ArrayList;
import java.util.List;

public class SinglePromotionActivityViewModel extends BaseViewModel<PromotionState> {

    private final SinglePromotionRepository repository;
    /**
     * Page number sent with every request; it starts at 1 and only grows, by one on each loadNext
     * call.
     */
    private int page=1;
    /**
     * Copied from the last loaded state; error states set it to false, which blocks loadNext calls
     * until a later success.
     */
    private boolean hasNextPage;

    /**
     * Every track received from successful states, in arrival order, duplicates included.
     */
    private List<TrackModel> tracks=new ArrayList<>();
    /**
     * Tracks from tracks, with each id kept once in first-seen order; returned to the screen by
     * getDisplayedTracks.
     */
    private List<TrackModel> displayedTracks=new ArrayList<>();

    SinglePromotionActivityViewModel( SinglePromotionRepository repository, CompositeDisposable compositeDisposable, SchedulerModule schedulerProvider) {
        super(compositeDisposable, schedulerProvider);
        this.repository = repository;
    }


    /**
     * When forced is true the repository may answer from its stored state; when false it always
     * fetches the current page. The same split applies to the three methods below.
     */
    public void loadTracks(int id, boolean forced) {
        if (forced)
            requestTracks(id,true);
        else
            refreshTracks(id);
    }
    public void loadAlbums (int id,boolean forced) {
        if (forced)
            requestAlbums(id, true);
        else
            refreshAlbums(id);
    }

    public void loadPlaylists(int id,boolean forced){
        if (forced)
            requestPlaylists(id, true);
        else
            refreshPlaylists(id);
    }
    public void loadArtists(int id,boolean forced){
        if (forced)
            requestArtists(id, true);
        else
            refreshArtists(id);
    }

    public void refreshTracks(int id) {
        requestTracks(id,false);
    }
    public void refreshAlbums(int id) {
        requestAlbums(id,false);
    }

    public void refreshPlaylists(int id){
        requestPlaylists(id,false);
    }

    public  void refreshArtists(int id){
        requestArtists(id,false);
    }

    /**
     * The counter is raised before the check, so a sent request asks for the following page;
     * nothing is sent when the last state reported no further page.
     */
    public void loadNextTracks(int id) {
        page++;
        if (hasNextPage)
            requestTracks(id,false);
    }

    public void loadNextAlbums(int id) {
        page++;
        if (hasNextPage)
            requestAlbums(id,false);
    }

    public void loadNextPlaylists(int id){
        page++;
        if (hasNextPage)
            requestPlaylists(id,false);
    }

    public void loadNextArtists(int id){
        page++;
        if (hasNextPage)
            requestArtists(id,false);
    }

    /**
     * Success states and failures both end in onStateLoaded; a failure reaching this consumer
     * becomes an error state whose errorRes is the consumer's code.
     */
    private void requestTracks(int id, boolean useCache) {
        Disposable retrieveTracks = repository.getTracksOrCached(id, page,useCache)
                .subscribeOn(schedulerModule.provideScheduler())
                .subscribe(state -> {
                    timber.log.Timber.d("loading tracks state success %s", state.toString());
                    onStateLoaded(state);
                }, new ErrorHandlingConsumer() {
                    @Override
                    public void onError(Throwable throwable, int code, int errorType) {
                        timber.log.Timber.e(throwable, "loading state failed");
                        onStateLoaded(PromotionState.error(code));
                    }

                });
        // Adding it to the shared composite means it is disposed together with the other
        // subscriptions.
        disposables.add(retrieveTracks);
    }

    private void requestAlbums(int id, boolean useCache) {
        Disposable retrieveAlbums = repository.getAlbumsOrCached(id, page,useCache)
                .subscribeOn(schedulerModule.provideScheduler())
                .subscribe(state -> {
                    timber.log.Timber.d("loading albums state success %s", state.toString());
                    onStateLoaded(state);
                }, new ErrorHandlingConsumer() {
                    @Override
                    public void onError(Throwable throwable, int code, int errorType) {
                        timber.log.Timber.e(throwable, "loading state failed");
                        onStateLoaded(PromotionState.error(code));
                    }

                });
        disposables.add(retrieveAlbums);
    }

    private void requestPlaylists(int id, boolean useCache){
        Disposable retrievePlaylists=repository.getPlaylistsOrCached(id,page,useCache)
                .subscribeOn(schedulerModule.provideScheduler())
                .subscribe(state -> {
                    timber.log.Timber.d("loading playlist state success %s", state.toString());
                    onStateLoaded(state);
                }, new ErrorHandlingConsumer() {
                    @Override
                    public void onError(Throwable throwable, int code, int errorType) {
                        timber.log.Timber.e(throwable, "loading state failed");
                        onStateLoaded(PromotionState.error(code));
                    }
                });
        disposables.add(retrievePlaylists);
    }

    private void requestArtists(int id, boolean useCache){
        Disposable retrieveArtists=repository.getArtistsOrCached(id,page,useCache)
                .subscribeOn(schedulerModule.provideScheduler())
                .subscribe(state -> {
                    timber.log.Timber.d("loading Artist state success %s", state.toString());
                    onStateLoaded(state);
                }, new ErrorHandlingConsumer() {
                    @Override
                    public void onError(Throwable throwable, int code, int errorType) {
                        timber.log.Timber.e(throwable, "loading state failed");
                        onStateLoaded(PromotionState.error(code));
                    }
                });
        disposables.add(retrieveArtists);
    }


    /**
     * Success states are posted as the new screen state and their tracks are appended to the
     * display list; any other code sends errorRes as an integer event instead. Because hasNextPage
     * is copied first, an error leaves paging blocked.
     */
    private void onStateLoaded(PromotionState state) {
        hasNextPage = state.hasNextPage;
        // 1001 marks a successful load
        if (state.code == 1001) {
            this.state.postValue(state);
            if (state.tracks != null && !state.tracks.isEmpty()) {
                appendTracks(state.tracks);
            }


        } else
            intEvents.postValue(state.errorRes);
    }

    public List<TrackModel> getDisplayedTracks() {
        return displayedTracks;
    }

    /**
     * The repository merges earlier pages into each new state, so tracks can hold the same item
     * several times; addUniqueTracks rescans the whole accumulated list and adds only unseen ids.
     * Example: page 1 gives A,B, then page 2 arrives merged as A,B,C, so tracks becomes A,B,A,B,C
     * and displayedTracks becomes A,B,C.
     */
    private void appendTracks(List<TrackModel> tracks) {
        this.tracks.addAll(tracks);
        addUniqueTracks(this.tracks);
    }

    // adds only tracks whose id is not displayed yet
    private void addUniqueTracks(List<TrackModel> newTracks) {
        // The nested scan compares ids with ==, costing about tracks times displayedTracks
        // comparisons per append.
        for (TrackModel newTrack : newTracks) {
            boolean alreadyAdded = false;
            for (TrackModel addedTrack : displayedTracks) {
                if (addedTrack.id() == newTrack.id()) {
                    alreadyAdded = true;
                    break;
                }
            }
            if (!alreadyAdded)
                displayedTracks.add(newTrack);
        }
    }

    /**
     * Reports the repository's download-enabled flag.
     */
    public boolean isLoadingLocked() {
        return repository.isDownloadEnabled();
    }

    public boolean isPersianLanguage() {
        return repository.isPersianLanguage();
    }

    public void saveTrack(TrackTableModel item) {
        repository.saveTrack(item);

    }

    public PlaylistTableModel getPlaylistByName(String item) {
        return repository.getPlaylistByName(item);
    }

    public List<PlaylistTableModel> getPlaylists() {
        return repository.getPlaylists();
    }

    public void savePlaylist(PlaylistTableModel playlistTableModel) {
        repository.savePlaylist(playlistTableModel);
    }

    public void addTrackToPlaylist(PlaylistTableModel playlistTableModel, long mediaId) {
        repository.addTrackToPlaylist(playlistTableModel, mediaId);
    }

    /**
     * Delegates to the repository's allowed playlist count from preferences.
     */
    public int getPlaylistCount() {
        return repository.getAllowedPlaylistsCount();
    }

    public boolean isUserLoggedIn() {
        return repository.isUserLoggedIn();

    }

}
