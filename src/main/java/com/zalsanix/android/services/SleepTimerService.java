/*
 * Runs a countdown that stops playback when it reaches zero. An intent with MINUTES sets the
 * counter and then, by its ACTION extra, cancels the running countdown ("Pause") or starts a new
 * one ("Start"); each tick posts a StatusMessage on the default EventBus. The static
 * sleepTimerActive flag is set when such an intent arrives and cleared in onDestroy, so other
 * classes can read it without binding.
 */
package com.zalsanix.android.services;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;

import com.zalsanix.android.model.StatusMessage;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class SleepTimerService extends Service {

	/**
	 * The binder has no methods; binding only returns this handle.
	 */
	private IBinder binder = new SleepTimerBinder();
	public static boolean sleepTimerActive;
	private Disposable timerDisposable;
	private int remainingMinutes;

	public SleepTimerService() {
	}

	@Override
	public IBinder onBind(Intent intent) {
		return binder;
	}

	@Override
	public void onCreate() {
		super.onCreate();
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		handleIntent(intent);
		return super.onStartCommand(intent, 0, startId);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		sleepTimerActive = false;
		// Disposing here stops ticks from calling into the service after it is destroyed.
		if (timerDisposable != null)
			timerDisposable.dispose();
	}

	public void handleIntent(Intent intent) {
		if (intent != null && intent.getExtras() != null) {
			if (intent.hasExtra("MINUTES")) {
				Bundle bundle = intent.getExtras();
				if (bundle != null) {
					// Set for Pause as well as Start; only onDestroy clears it.
					sleepTimerActive = true;
					// Pause also overwrites the counter, so a later Start counts down from the
					// newly given value.
					remainingMinutes = bundle.getInt("MINUTES");
					String action = bundle.getString("ACTION");
					switch (action) {
						case "Pause":
							cancelTimer();
							break;
					}
					switch (action) {
						case "Start":
							startTimer();
							break;
					}
				}
			}
		}
	}

	private void stopPlayback() {
		// Stops the player only if its singleton exists, then ends this service's foreground
		// state.
		if (PlayerBackgroundService.getInstance() != null)
			PlayerBackgroundService.getInstance().stop();

		stopForeground(true);
		stopSelf(1);
	}

	public void cancelTimer() {
		if (timerDisposable != null)
			timerDisposable.dispose();
	}

	// Counts down once per second and stops playback when the counter reaches zero.
	public void startTimer() {
		// The interval has no initial delay, so the first tick comes at once; with 2, the ticks at
		// 0s and 1s post 1 and 0 with "Pause", and the tick at 2s stops playback and posts 0 with
		// "Start". observeOn keeps the counter and service calls on the main thread.
		timerDisposable = Observable.interval(0L, 1L, TimeUnit.SECONDS).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(i -> {
			if (remainingMinutes == 0) {
				stopPlayback();
				EventBus.getDefault().post(new StatusMessage(remainingMinutes, "Start"));
				// Disposing from inside its own tick ends the interval, so stopPlayback runs once.
				timerDisposable.dispose();
			} else {
				remainingMinutes--;
				EventBus.getDefault().post(new StatusMessage(remainingMinutes, "Pause"));
			}
		}, throwable -> {
			timber.log.Timber.e(throwable, "can not send");
		});
	}

	public class SleepTimerBinder extends Binder {

	}

}
