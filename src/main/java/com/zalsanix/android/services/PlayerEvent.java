/*
 * Carries one player update: a code kept by ViewState, an int value and a track list.
 * createDefault gives IDLE with value 0 and no tracks; createWithValue gives ERROR holding the
 * given value.
 */
package com.zalsanix.android.services;

import com.zalsanix.android.base.ViewState;
import com.zalsanix.android.servermodel.TrackModel;

import java.util.List;

public class PlayerEvent extends ViewState {

	//eventsCode
	public static final int IDLE = 1001;
	public static final int ERROR = 1002;
	public static final int BUFFERING = 1003;
	public static final int READY = 1004;


	/**
	 * For ERROR events, the message resource from the error mappers; 0 in IDLE events.
	 */
	public final int value;
	public final List<TrackModel> tracks;


	protected PlayerEvent(int code, int value, List<TrackModel> tracks) {
		super(code);
		this.value = value;
		this.tracks = tracks;
	}


	public static PlayerEvent createDefault() {
		return new PlayerEvent(PlayerEvent.IDLE, 0, null);
	}


	public static PlayerEvent createWithValue(int value) {
		return new PlayerEvent(PlayerEvent.ERROR, value, null);
	}

}
