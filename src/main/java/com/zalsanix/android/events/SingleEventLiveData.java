package com.zalsanix.android.events;

import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A lifecycle-aware observable that sends only new updates after subscription, used for events like
 * navigation and Snackbar messages.
 * <p>
 * The observer is only called after an explicit call to setValue(T).
 * <p>
 * Note that only one observer is going to be notified of changes.
 *
 * @param <T> the type of data hold by this instance
 */
public class SingleEventLiveData<T> extends MutableLiveData<T> {

    /**
     * Set on each setValue(T) and cleared by the first wrapper that sees it, so a value is delivered once
     * and not again on redelivery.
     */
    private final AtomicBoolean pending = new AtomicBoolean(false);

    @Override
    public void observe(LifecycleOwner owner, final Observer<T> observer) {
        if (hasActiveObservers()) {
            timber.log.Timber.w("Multiple observers registered but only one will be notified of changes.");
        }

        // Observe the internal MutableLiveData
        super.observe(owner, t -> {
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(t);
            }
        });
    }

    @Override
    public void setValue(T t) {
        // Set before super.setValue(t), so the wrapper finds it true when the value arrives.
        pending.set(true);
        super.setValue(t);
    }
}
