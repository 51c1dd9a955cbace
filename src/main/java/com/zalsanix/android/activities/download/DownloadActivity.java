/*
 * Lists audio files from the device media store whose path matches a fixed substring, newest
 * first, and shows them in a vertical list; tapping an item opens the offline player with the
 * whole list and the tapped position. On creation it binds views, shows an interstitial ad only
 * when the view model's hasDownloads() is false, then loads tracks. From API 23 the load waits for
 * the storage permission callback; below that it queries at once. setupRecycler turns the queried
 * list into an adapter and adds its selection subscription to the injected CompositeDisposable.
 */
package com.zalsanix.android.activities.download;

import android.Manifest;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.zalsanix.android.R;
import com.zalsanix.android.activities.musicplayeroffline.MusicPlayerOfflineActivity;
import com.zalsanix.android.base.BaseActivity;
import com.zalsanix.android.diff.TrackDiffCallback;
import com.zalsanix.android.fragments.playerfragments.relatedtracks.RelatedTracksAdapter;
import com.zalsanix.android.servermodel.TrackModel;
import com.zalsanix.android.viewholders.playerrelatedtracks.PlayerRelatedTracksVHCreator;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import timber.log.Timber;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class DownloadActivity extends BaseActivity<DownloadState, DownloadActivityViewModel> {

    @BindView(R.id.rvTracks)
    RecyclerView mRvTracks;
    @BindView(R.id.tvWebTitle)
    AppCompatTextView mTvWebTitle;
    @BindView(R.id.imgBack)
    AppCompatImageView mImgBack;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.txtEmptyState)
    AppCompatTextView mTxtEmptyState;
    /**
     * Injected container that receives the selection-stream subscription created in setupRecycler.
     */
    @Inject
    CompositeDisposable disposables;
    /**
     * Replaced with a new instance each time setupRecycler runs.
     */
    RelatedTracksAdapter tracksAdapter;
    private LinearLayoutManager layoutManager;
    /**
     * Starts empty and is replaced by queryTracks; the same list is submitted to the adapter and
     * sent to the player, so adapter positions index into it directly.
     */
    private List<TrackModel> tracks = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download);
        // Must precede the hasDownloads() check on the next lines, which reads viewModel.
        initViewModel(DownloadActivityViewModel.class);
        // Views must be bound before loadTracks, because setupRecycler uses mRvTracks and
        // mTxtEmptyState.
        ButterKnife.bind(this);
        if (!viewModel.hasDownloads()) {
            loadInterstitialAd();
        }
        loadTracks();
    }

    /**
     * loading interstitial ad to the view page
     */
    private void loadInterstitialAd() {
        // Kept final so the listener below can refer to it once loading finishes.
        final InterstitialAd interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.ad_mob_interstitial));

        AdRequest adRequest = new AdRequest.Builder().build();

        interstitialAd.loadAd(adRequest);
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Shows the ad only once the SDK confirms it is loaded.
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                }
            }

            @Override
            public void onAdFailedToLoad(int i) {

            }

            @Override
            public void onAdOpened() {

            }

            @Override
            public void onAdLeftApplication() {

            }

            @Override
            public void onAdClosed() {

            }
        });
    }

    @OnClick(R.id.imgBack)
    public void onViewClicked() {
        // The toolbar back image behaves exactly like the system back button.
        onBackPressed();
    }

    /**
     * receives results of user permission for accessing audio files
     *
     * @param requestCode  denotes the code of permission that should be handled by this callback
     * @param permissions  list of requested permissions during request time
     * @param grantResults list of results for each permission
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        //handles the storage permission for loading audio files
        switch (requestCode) {
            case 9003:
                // Android passes an empty result array when the request is interrupted, so length
                // is checked first; only index 0 matters because loadTracks asks for one
                // permission.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    // The list appears only after a grant, so on denial the recycler is never set
                    // up and neither the list nor the empty-state text is shown.
                    tracks = queryTracks(this);
                    setupRecycler();
                }
                break;
            case 7000:
                // A grant under this code does nothing; only a denial is logged.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                } else {
                    Log.i("Permission", "denied");
                }
                break;
            default:
                break;
        }
    }

    public void loadTracks() {
        // Runtime permissions start at API 23; the result arrives in onRequestPermissionsResult
        // under the same request code 9003.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            this.requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                    9003);
        } else {
            //older than marshmallow does not need the runtime storage permission
            tracks = queryTracks(this);
            setupRecycler();
        }
    }


    /**
     * Returns an empty list when the resolver gives no cursor or no rows match; each row becomes
     * one TrackModel.
     */
    public List<TrackModel> queryTracks(Context context) {
        List<TrackModel> items = new ArrayList<>();

        Uri uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
        // The column order here fixes the cursor indexes read below: 0 is the path, 1 the title, 4
        // the duration, 5 the id.
        String[] projection = {
                MediaStore.Audio.Media.DATA,
                MediaStore.Audio.Media.TITLE,
                MediaStore.Audio.Media.ALBUM,
                MediaStore.Audio.Media.ARTIST,
                MediaStore.Audio.Media.DURATION,
                MediaStore.Audio.Media._ID,
                MediaStore.Audio.Media.ALBUM_ID,
        };
        // The LIKE argument is wrapped in percent signs, so any path containing that text matches.
        String selection = MediaStore.Audio.Media.DATA + " like ? ";
        String[] selectionArgs = new String[]{"%ZalsaNix%"};
        // Newest files come first, which sets the order of the list and of the positions sent to
        // the player.
        String sortOrder = MediaStore.Audio.Media.DATE_ADDED + " DESC";
        Cursor cursor = context.getContentResolver().query(
                uri,
                projection,
                selection,
                selectionArgs,
                sortOrder);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                String filePath = cursor.getString(0);
                String title = cursor.getString(1);
                String album = cursor.getString(2);
                String artist = cursor.getString(3);
                int duration = cursor.getInt(4);
                int id = cursor.getInt(5);
                long id2 = cursor.getLong(6);
                // Runs a second media-store query for each row to build that track's album-art
                // URI.
                Uri albumArtUri = findAlbumArt(new File(filePath));

                // findAlbumArt never returns null, so String.valueOf never produces the text
                // "null" here.
                TrackModel track = TrackModel.create(id, filePath, title, artist, album, String.valueOf(albumArtUri), duration);
                items.add(track);
            }
            // Closed after the loop, so every row is read before the cursor is released.
            cursor.close();
        }


        return items;
    }

    public Uri findAlbumArt(File aSongFile) {
        Uri artworkUri = null;


        // specify the query meta
        String[] projection = {
                MediaStore.Audio.Media.ALBUM_ID
        };
        String selection = MediaStore.Audio.Media.IS_MUSIC + "=1 AND " +
                MediaStore.Audio.Media.DATA + " =? ";
        String[] selectionArgs = {
                aSongFile.getAbsolutePath()
        };

        // search for it
        Cursor cursor = getContentResolver().query(
                MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, projection,
                selection, selectionArgs, null
        );
        // The count check keeps moveToFirst and the read off an empty cursor; if several rows
        // match, only the first is used.
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            Long albumId = cursor.getLong(
                    cursor.getColumnIndexOrThrow(
                            MediaStore.Audio.Media.ALBUM_ID
                    )
            );
            artworkUri = ContentUris.withAppendedId(
                    Uri.parse("content://media/external/audio/albumart"), albumId
            );
        }
        // Closed apart from the read, so a cursor with zero rows is closed as well.
        if (cursor != null) {
            cursor.close();
        }
        return artworkUri != null ? artworkUri : Uri.EMPTY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Builds the adapter, layout and item decoration, shows either the tracks or the empty-state
     * text, then subscribes to item selections.
     */
    private void setupRecycler() {
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        tracksAdapter = new RelatedTracksAdapter(new TrackDiffCallback(),
                new PlayerRelatedTracksVHCreator(), true);
        mRvTracks.setLayoutManager(layoutManager);
        // Keeps up to 50 off-screen item views ready for reuse.
        mRvTracks.setItemViewCacheSize(50);
        mRvTracks.setDrawingCacheEnabled(false);
        mRvTracks.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        mRvTracks.addItemDecoration(new RecyclerView.ItemDecoration() {
            // Converts 16dp to pixels for the current screen density; at density 2.0 this is 32px,
            // so the first item gets a 16px top gap.
            final int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                int pos = parent.getChildAdapterPosition(view);
                // Only the first adapter position is offset; every other item keeps a zero offset.
                if (pos == 0) {
                    outRect.top = margin / 2;
                }
            }
        });
        mRvTracks.setAdapter(tracksAdapter);

        // With an empty list the adapter stays attached but holds no items, and the empty-state
        // text is made visible instead.
        if (tracks != null && !tracks.isEmpty()) {
            tracksAdapter.submitList(tracks);
        } else {
            mTxtEmptyState.setVisibility(View.VISIBLE);
        }


        Disposable disposable = tracksAdapter.selectionStream()
                .distinctUntilChanged()
                .subscribe(selection -> {
                    // Only selections with action 0 open the player; all other actions are
                    // ignored.
                    if (selection.getAction() == 0) {
                        Intent intent = new Intent(this, MusicPlayerOfflineActivity.class);
                        intent.putExtra("currentTrack", selection.getPosition());
                        // The cast holds because queryTracks always builds an ArrayList.
                        intent.putParcelableArrayListExtra("tracks", (ArrayList<? extends Parcelable>) tracks);
                        startActivity(intent);
                    }
                }, throwable -> {
                    // Logs the failure; under RxJava the subscription ends after an error, so
                    // later taps are not handled.
                    Timber.e(throwable, "sending track list action failed");
                });
        // The subscription lives in the injected container; nothing in this class disposes of it.
        disposables.add(disposable);
    }


    /**
     * State rendering does nothing; this screen is driven only by the local media query.
     */
    @Override
    public void renderState(DownloadState state) {

    }


}
