/*
 * Turns repository requests into MusicPlayerEvent values on two inherited outputs: state for most
 * results and intEvents for position numbers. A caller triggers a request method, the repository
 * stream runs on the scheduler module's scheduler, and handleState filters each emitted event by
 * its code before posting it. Every subscription goes into the shared disposables container, so
 * disposing that container cancels any request still pending. Error handling differs per request:
 * some stay silent, some only log, and two synthesize a fallback event that passes through the
 * same handleState filter.
 */
package com.zalsanix.android.activities.musicplayer;

import com.zalsanix.android.base.BaseViewModel;
import com.zalsanix.android.dbmodel.PlaylistTableModel;
import com.zalsanix.android.dbmodel.TrackTableModel;
import com.zalsanix.android.di.SchedulerModule;
import com.zalsanix.android.network.ErrorHandlingConsumer;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * Each request method subscribes on the scheduler module's scheduler, sends results through handleState and adds the
 * subscription to disposables. The player and playlist accessors further down call the repository
 * directly and synchronously.
 */
public class MusicPlayerActivityViewModel extends BaseViewModel<MusicPlayerEvent> {

    private final MusicPlayerRepository repository;
    private int state2 = 1;

    MusicPlayerActivityViewModel(MusicPlayerRepository repository, CompositeDisposable disposables, SchedulerModule schedulers) {
        super(disposables, schedulers);
        this.repository = repository;
    }

    public void registerDownload(int trackId) {
        // Only events with code 1001 reach handleState; any other emitted code, and any error, is
        // dropped without logging. With subscribeOn and no observeOn, the callbacks run on
        // whatever thread the source emits on, not on the caller's thread.
        Disposable disposable = repository.loadArtist(trackId)
                .subscribeOn(schedulerModule.provideScheduler())
                .subscribe(event -> {
                    if (event.code == 1001) {
                        handleState(event);
                    }
                }, new ErrorHandlingConsumer() {
                    @Override
                    public void onError(Throwable throwable, int code, int requestCode) {
                    }
                });

        // Adding to disposables ties this request to the shared container, so clearing it stops
        // the callbacks from firing later.
        disposables.add(disposable);
    }

    public void loadSingleArtist(int trackId) {
        // Unlike the other requests, this one is an Observable rather than a Single.
        Disposable disposable = repository.loadArtistSingle(trackId)

                .subscribeOn(schedulerModule.provideScheduler())
                .subscribe(event -> {
                    timber.log.Timber.d("loading singleArtist state success %s",event.toString());
                    handleState(event);
                }, new ErrorHandlingConsumer() {

                    @Override
                    public void onError(Throwable throwable, int code, int requestCode) {
                        timber.log.Timber.e(throwable,"loading state failed");
                        // A failure is replaced by a MusicPlayerEvent.ofLoaded() event, which goes
                        // through the same handleState filter as a successful result.
                        handleState(MusicPlayerEvent.ofLoaded());
                    }
                });

        disposables.add(disposable);
    }
    public void loadSingleTrack(int trackId) {
        Disposable disposable = repository.loadTrack(trackId)
                .subscribeOn(schedulerModule.provideScheduler())
                .subscribe(event -> {
                    timber.log.Timber.d("loading singleTrack state success %s",event.toString());
                    handleState(event);

                }, new ErrorHandlingConsumer() {

                    @Override
                    public void onError(Throwable throwable, int code, int requestCode) {
                        timber.log.Timber.e(throwable,"loading state failed");
                        // The error code supplied by ErrorHandlingConsumer becomes the payload of
                        // an ofPosition event, and handleState then routes it by that event's code
                        // like any success.
                        handleState(MusicPlayerEvent.ofPosition(code));
                    }
                });

        disposables.add(disposable);
    }

    public void likeTrackInPlaylist(int artist_id,int position) {
        Disposable disposable = repository.submitArtistRating(artist_id,position)
                .subscribeOn(schedulerModule.provideScheduler())
                .subscribe(event -> {
                    timber.log.Timber.d("like Track state success %s",event.toString());
                    handleState(event);

                }, new ErrorHandlingConsumer() {

                    @Override
                    public void onError(Throwable throwable, int code, int requestCode) {
                        // As with the report and like requests below, a failure is only logged and
                        // nothing reaches state, so observers get no signal for a failed request.
                        timber.log.Timber.e(throwable,"like state failed");
                    }
                });

        disposables.add(disposable);
    }
    public void reportTrack(int trackId, String email, String description) {
        Disposable disposable = repository.reportTrack(trackId, email, description)
                .subscribeOn(schedulerModule.provideScheduler())
                .subscribe(event -> {
                    timber.log.Timber.d("report Track state success %s",event.toString());
                    handleState(event);

                }, new ErrorHandlingConsumer() {

                    @Override
                    public void onError(Throwable throwable, int code, int requestCode) {
                        timber.log.Timber.e(throwable,"report state failed");
                    }
                });

        disposables.add(disposable);
    }
    public void likeTrack(int trackId) {
        Disposable disposable = repository.likeTrack(trackId)
                .subscribeOn(schedulerModule.provideScheduler())
                .subscribe(event -> {
                    timber.log.Timber.d("like Track state success %s",event.toString());
                    handleState(event);

                }, new ErrorHandlingConsumer() {

                    @Override
                    public void onError(Throwable throwable, int code, int requestCode) {
                        timber.log.Timber.e(throwable,"like state failed");
                    }
                });

        disposables.add(disposable);
    }
    public void loadTrack(String trackId) {
        // Every emitted event is handed to handleState unfiltered, unlike registerDownload and
        // sendAdEvent; errors are swallowed without a log.
        Disposable disposable = repository.loadArtistByName(trackId)
                .subscribeOn(schedulerModule.provideScheduler())
                .subscribe(event -> handleState(event), new ErrorHandlingConsumer() {

                    @Override
                    public void onError(Throwable throwable, int code, int requestCode) {
                    }
                });

        disposables.add(disposable);
    }
    public void sendAdEvent(String playlist_name, int track_id) {
        Disposable disposable = repository.updateFollow(playlist_name,track_id)
                .subscribeOn(schedulerModule.provideScheduler())
                .subscribe(event -> {
                    // Same filter as registerDownload: only code 1001 is forwarded, and other
                    // codes and errors vanish silently.
                    if (event.code == 1001) {
                        handleState(event);
                    }
                }, new ErrorHandlingConsumer() {
                    @Override
                    public void onError(Throwable throwable, int code, int requestCode) {
                    }
                });

        disposables.add(disposable);
    }
    // Position updates go to the int stream; every other handled code is forwarded as is
    private void handleState (MusicPlayerEvent state) {
        // Codes 1001, 1003 to 1007, 1009 and 1011 are posted to state unchanged; 1008, 1010 and
        // any other code fall to the default branch and are dropped.
        switch (state.code) {
            case 1001:
                this.state.postValue(state);
                break;
            case 1002:
                // A position of 1 is never posted. For example, position 3 posts 3 to intEvents
                // while position 1 posts nothing, and in neither case is state touched.
                if (state.position != 1){
                    intEvents.postValue(state.position);
                }
                break;
            case 1003:
                this.state.postValue(state);
                break;
            case 1004:
                this.state.postValue(state);
                break;
            case 1005:
                this.state.postValue(state);
                break;
            case 1006:
                this.state.postValue(state);
                break;
            case 1007:
                this.state.postValue(state);
                break;
            case 1009:
                this.state.postValue(state);
                break;
            case 1011:
                this.state.postValue(state);
                break;
            default:
                break;
        }
    }

    public boolean isPlaying() {
        return repository.isPlayerActive();
    }

    public boolean isPersianLanguage() {
        return repository.isPersianLanguage();
    }
    public boolean isUserLoggedIn() {
        return repository.isUserLoggedIn();
    }
    public boolean isMuted() {
        // The value comes from the repository's isDownloadEnabled, not from a separate mute query.
        return repository.isDownloadEnabled();
    }

    public void setPosition(int currentPosition) {
        // Here and below, method names differ from the repository calls they forward to:
        // setPosition writes setPlayMode and getPosition reads getCurrentIndex, so check the
        // target call before relying on the name.
        repository.setPlayMode(currentPosition);
    }

    public int getPosition(){
        return repository.getCurrentIndex();
    }
    // playlist storage db ////////////////////////////
    public void saveTrack(TrackTableModel trackTableModel) {repository.saveTrack(trackTableModel);}
    public PlaylistTableModel findPlaylist(String name){ return repository.findPlaylistByName(name);}
    public void savePlaylist(PlaylistTableModel trackTableModel) { repository.savePlaylist(trackTableModel);}
    /**
     * The track id is a long here, while the request methods above take int ids.
     */
    public void addPlaylistEntry(PlaylistTableModel trackTableModel,long trackId) {
        repository.addPlaylistEntry(trackTableModel,trackId);
    }
    public List<PlaylistTableModel> getPlaylists(){return repository.getAllPlaylists();}

    public int getAllowedPlaylistsCount() {return repository.getAllowedPlaylistsCount();}
    public int getDuration(){return repository.getDuration();}
    /**
     * These are synchronous pass-throughs with crossed names: getCurrentIndex reads getProgress,
     * getRepeatMode reads getVolume, setProgress writes setVolume, getPlayerState reads
     * getRepeatMode and setPlaybackMode writes setRepeatMode.
     */
    public int getCurrentIndex(){return repository.getProgress();}
    public int getBufferPercent(){return repository.getBufferedPosition();}
    public int getRepeatMode(){return repository.getVolume();}
    public void setProgress(int progress){
        repository.setVolume(progress);
    }
    public int getPlayerState(){return repository.getRepeatMode();}
    public void setPlaybackMode(int currentPosition){
        repository.setRepeatMode(currentPosition);
    }


}
