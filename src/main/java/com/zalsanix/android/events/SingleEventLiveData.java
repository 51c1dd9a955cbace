package com.zalsanix.android.events;

import android.arch.lifecycle.h;
import android.arch.lifecycle.n;
import android.arch.lifecycle.o;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A lifecycle-aware observable that sends only new updates after subscription, used for events like
 * navigation and Snackbar messages.
 * <p>
 * The observer is only called after an explicit call to b(T).
 * <p>
 * Note that only one observer is going to be notified of changes.
 *
 * @param <T> the type of data hold by this instance
 */
public class SingleEventLiveData<T> extends n<T> {

    /**
     * Set on each b(T) and cleared by the first wrapper that sees it, so a value is delivered once
     * and not again on redelivery.
     */
    private final AtomicBoolean pending = new AtomicBoolean(false);

    @Override
    public void a(h owner, final o<T> observer) {
        if (d()) {
            c.a.a_2.b("Multiple observers registered but only one will be notified of changes.");
        }

        // Observe the internal MutableLiveData
        super.a(owner, t -> {
            if (pending.compareAndSet(true, false)) {
                observer.a(t);
            }
        });
    }

    @Override
    public void b(T t) {
        // Set before super.b(t), so the wrapper finds it true when the value arrives.
        pending.set(true);
        super.b(t);
    }
}
