/*
 * Fragment whose list waits on a storage-permission decision, then builds TrackModel objects from
 * media-store rows, shows them in a RecyclerView through RelatedTracksAdapter, and starts
 * MusicPlayerOfflineActivity when a selection event has action 0. checkPermissionAndLoad either
 * loads at once or defers to onRequestPermissionsResult, and both paths end in queryTracks
 * followed by setupTrackList. The loaded list lives in tracks and is shared with the player
 * intent. When the player returns with refresh flags, the fragment refreshes a sibling
 * PlaylistsFragment or reloads its own list.
 */
package com.zalsanix.android.fragments.profile.downloads;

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
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zalsanix.android.R;
import com.zalsanix.android.activities.musicplayeroffline.MusicPlayerOfflineActivity;
import com.zalsanix.android.activities.profile.ProfileActivity;
import com.zalsanix.android.base.BaseFragment;
import com.zalsanix.android.diff.TrackDiffCallback;
import com.zalsanix.android.fragments.playerfragments.relatedtracks.RelatedTracksAdapter;
import com.zalsanix.android.fragments.profile.playlists.PlaylistsFragment;
import com.zalsanix.android.servermodel.TrackModel;
import com.zalsanix.android.viewholders.playerrelatedtracks.PlayerRelatedTracksVHCreator;

import io.reactivex.disposables.CompositeDisposable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Lists audio files from the device media store whose path contains "ZalsaNix", newest first,
 * and opens the offline player for the tapped one.
 */
public class DownloadsFragment extends BaseFragment<DownloadsFragmentState, DownloadsFragmentViewModel> {

	/**
	 * Replaced on each load; it must stay an ArrayList because setupTrackList casts it to one for
	 * the intent extra.
	 */
	private List<TrackModel> tracks = new ArrayList<>();
	Unbinder unbinder;
	@BindView(R.id.rvTracks)
	RecyclerView mRvTracks;

	RelatedTracksAdapter tracksAdapter;
	@Inject
	CompositeDisposable disposables;

	public static DownloadsFragment newInstance() {
		DownloadsFragment fragment = new DownloadsFragment();
		Bundle arg = new Bundle();
		fragment.setArguments(arg);
		return fragment;
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_downloads, container, false);
		// Binding must happen before any use of mRvTracks below; the returned Unbinder is released
		// in onDestroyView.
		unbinder = ButterKnife.bind(this, view);
		initViewModel(DownloadsFragmentViewModel.class);
		mRvTracks.addItemDecoration(new RecyclerView.ItemDecoration() {
			// 16dp converted to pixels for the current screen, for example 32px at density 2.0.
			final int spacing = (int) TypedValue.applyDimension(
					TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());

			@Override public void getItemOffsets(Rect outRect,
					View view,
					RecyclerView parent,
					RecyclerView.State state) {
				int position = parent.getChildAdapterPosition(view);
				// Only the first row gets a top gap, of half the spacing (16px at density 2.0);
				// every other offset stays zero.
				if (position == 0) {
					outRect.top = spacing / 2;
				}
			}
		});
		checkPermissionAndLoad();
		return view;
	}

	@Override public void onRequestPermissionsResult(final int requestCode,
			@NonNull final String[] permissions,
			@NonNull final int[] grantResults) {
		// 9003 must match the request code passed in checkPermissionAndLoad; an empty result array
		// or a denial leaves the list unloaded and no adapter set.
		if (requestCode == 9003 && grantResults.length > 0) {
			if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
				tracks = queryTracks(getContext());
				setupTrackList();
			}
		}
	}

	public void checkPermissionAndLoad() {
		// From Android M on, the permission is requested on every call, even if already granted,
		// and loading waits for the callback; older versions load immediately on the calling
		// thread.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			requestPermissions(new String[] {
					Manifest.permission.READ_EXTERNAL_STORAGE
			}, 9003);
		} else {
			tracks = queryTracks(getContext());
			setupTrackList();
		}
	}

	/**
	 * Runs the media-store query on the calling thread and returns one TrackModel per matching
	 * row, or an empty list when the resolver returns a null cursor.
	 */
	public List<TrackModel> queryTracks(Context context) {
		List<TrackModel> trackModels = new ArrayList<>();
		Uri uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
		String[] projection =
				{ MediaStore.Audio.AudioColumns.DATA, MediaStore.Audio.AudioColumns.TITLE,
						MediaStore.Audio.AudioColumns.ALBUM, MediaStore.Audio.AudioColumns.ARTIST,
						MediaStore.Audio.AudioColumns.DURATION, MediaStore.Audio.AudioColumns._ID,
						MediaStore.Audio.AudioColumns.ALBUM_ID

				};
		String selection = MediaStore.Audio.Media.DATA + " like ? ";
		// LIKE pattern matching the folder name anywhere in the path, e.g.
		// ".../Music/ZalsaNix/song.mp3".
		String[] selectionArg = new String[] { "%" + "ZalsaNix" + "%" };
		// Newest additions come first, ordered by date_added descending.
		String SORT_ORDER = "date_added" + " DESC";
		Cursor cursor =
				context.getContentResolver().query(uri, projection, selection, selectionArg, SORT_ORDER);
		if (cursor != null) {

			while (cursor.moveToNext()) {
				// Columns are read by position, so these indexes must follow the order of the
				// projection array above.
				String data = cursor.getString(0);
				String title = cursor.getString(1);
				String album = cursor.getString(2);
				String artist = cursor.getString(3);
				int duration = cursor.getInt(4);
				int index = cursor.getInt(5);
				long albumIndex = cursor.getLong(6);
				// Each row triggers a second query in getAlbumArtUri keyed on the file path, and
				// the resulting Uri is stored in its string form.
				trackModels.add(TrackModel.create(index, data, title, artist, album,
						String.valueOf(getAlbumArtUri(new File(data))), duration));
			}

			cursor.close();
		}
		return trackModels;
	}

	/**
	 * Looks up the album id of the music row whose DATA equals the file's absolute path and
	 * appends it to the album-art base URI, so album id 42 gives .../albumart/42. Returns
	 * Uri.EMPTY when no row matches. It uses the fragment's own context, so the fragment must be
	 * attached.
	 */
	public Uri getAlbumArtUri(File file) {
		Uri uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
		String[] projection = { MediaStore.Audio.Media.ALBUM_ID };
		String selection = MediaStore.Audio.Media.IS_MUSIC + "=1 AND "
				+ MediaStore.Audio.Media.DATA
				+ " =? ";
		Cursor cursor = getContext().getContentResolver()
				.query(uri, projection, selection, new String[] { file.getAbsolutePath() }, null);
		/*
	     * If the cursor count is greater than 0 then parse the data and get the art id.
         */
		if (cursor != null && cursor.getCount() > 0) {
			cursor.moveToFirst();
			String albumArtUri = "content://media/external/audio/albumart";
			int albumIdIndex = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ALBUM_ID);
			Long albumId = cursor.getLong(albumIdIndex);
			Uri albumArtUriFinal = ContentUris.withAppendedId(Uri.parse(albumArtUri), albumId);
			cursor.close();
			return albumArtUriFinal;
		}
		// Also closes a cursor that had no rows; only the matching branch above closed it before
		// returning.
		if (cursor != null) {
			cursor.close();
		}
		return Uri.EMPTY;
	}

	@Override public void onDestroyView() {
		// unbind clears mRvTracks, and a second unbind on the same binding throws
		// IllegalStateException.
		super.onDestroyView();
		unbinder.unbind();
	}

	private void setupTrackList() {
		LinearLayoutManager layoutManager =
				new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
		// Each call builds a new layout manager and adapter, so a reload after the player returns
		// rebuilds the list rather than diffing it against the old one.
		tracksAdapter =
				new RelatedTracksAdapter(new TrackDiffCallback(), new PlayerRelatedTracksVHCreator(),
						true);
		mRvTracks.setLayoutManager(layoutManager);
		// Keeps up to 50 off-screen row views before they are recycled.
		mRvTracks.setItemViewCacheSize(50);
		mRvTracks.setDrawingCacheEnabled(false);
		mRvTracks.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
		mRvTracks.setAdapter(tracksAdapter);

		tracksAdapter.submitList(tracks);

		io.reactivex.disposables.Disposable disposable =
				tracksAdapter.selectionStream().share().subscribe(selection -> {
					// Only action 0 opens the player, with the tapped position and the whole list;
					// request code 10000 ties the player's result to onActivityResult.
					if (selection.getAction() == 0) {
						Intent intent = new Intent(getContext(), MusicPlayerOfflineActivity.class);
						intent.putExtra("currentTrack", selection.getPosition());
						intent.putParcelableArrayListExtra("tracks", (ArrayList<? extends Parcelable>) tracks);
						startActivityForResult(intent, 10000);
					}
				}, throwable -> {
					Timber.e(throwable, "sending track list action failed");
				});

		disposables.add(disposable);
	}

	/**
	 * No view state is rendered here; the list comes only from the media-store load.
	 */
	@Override public void renderState(@NonNull DownloadsFragmentState input) {

	}

	@Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 10000) {
			// needRefreshTracks is read only when a needRefresh extra is also present. When
			// needRefresh is true, the ProfileActivity pager's page at index 1 must be a
			// PlaylistsFragment, or the casts throw ClassCastException.
			if (data != null && data.hasExtra("needRefresh")) {
				if (data.getBooleanExtra("needRefresh", false)) {
					((PlaylistsFragment) ((ProfileActivity) getActivity()).getPagerAdapter()
							.getFragment(1)).refreshOfflinePlaylists();
				}
				if (data.hasExtra("needRefreshTracks")) {
					if (data.getBooleanExtra("needRefreshTracks", false)) {
						// The reload goes through the permission path again, so on Android M and
						// up the list is rebuilt in onRequestPermissionsResult.
						checkPermissionAndLoad();
					}
				}
			}
		}
	}
}
