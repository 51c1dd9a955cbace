/*
 * List adapter for artist rows. FollowingsArtistVHCreator makes every view holder whatever the
 * view type. Binding pushes the ArtistModel at that position into the holder and connects the
 * holder's clicks to one shared PublishSubject.
 */
package com.zalsanix.android.fragments.profile.followings;

import android.support.v7.recyclerview.extensions.ListAdapter;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.zalsanix.android.diff.ArtistDiffCallback;
import com.zalsanix.android.viewholders.followings.FollowingsArtistVHCreator;
import com.zalsanix.android.viewholders.home.artistlist.ArtistItem;
import com.zalsanix.android.viewholders.home.artistlist.ArtistVH;
import com.zalsanix.android.servermodel.ArtistModel;

public class FollowingsAdapter
		extends ListAdapter {

	private final FollowingsArtistVHCreator viewHolderFactory;
	/**
	 * One subject is handed to every bound holder, so click events from all rows arrive in the
	 * same stream.
	 */
	private final io.reactivex.subjects.PublishSubject<Object> eventsSubject = io.reactivex.subjects.PublishSubject.create();

	public FollowingsAdapter(ArtistDiffCallback base,
			FollowingsArtistVHCreator viewHolderFactory) {
		super(base);
		this.viewHolderFactory = viewHolderFactory;
	}

	@Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return createArtistViewHolder(parent, viewType);
	}

	@Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		bindArtistViewHolder(((ArtistVH) holder), position);
	}

	public ArtistVH createArtistViewHolder(ViewGroup parent, int viewType) {
		return viewHolderFactory.createViewHolder(parent);
	}

	/**
	 * The value must be set before bindData so the holder shows the current item. Items are cast
	 * to ArtistModel, so the submitted list must hold only that type. setupClick runs on every
	 * bind, including rebinds of recycled holders.
	 */
	public void bindArtistViewHolder(ArtistVH holder, int position) {
		((ArtistItem) holder.getValueHolder()).setValue((ArtistModel) getItem(position));
		holder.bindData();
		holder.setupClick(eventsSubject);
	}
}
