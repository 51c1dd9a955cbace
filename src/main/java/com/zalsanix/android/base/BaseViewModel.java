package com.zalsanix.android.base;

import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.MutableLiveData;
import android.os.Handler;
import android.os.Looper;

import com.zalsanix.android.events.SingleEventLiveData;
import com.zalsanix.android.di.SchedulerModule;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Base for view models. It holds shared disposables and exposes state plus one-off int and string
 * events to the view.
 */
public class BaseViewModel<S extends ViewState> extends ViewModel {

    protected final CompositeDisposable disposables;
    protected final SchedulerModule schedulerModule;
    protected final SingleEventLiveData<Integer> intEvents;
    protected final SingleEventLiveData<String> stringEvents;
    protected final MutableLiveData<S> state;

    public BaseViewModel(CompositeDisposable disposables, SchedulerModule schedulerModule) {
        this.disposables = disposables;
        this.schedulerModule = schedulerModule;
        // Each model creates its own event and state holders. Only the disposables and the
        // scheduler module come from outside. Every state posted from a request reaches the view, in
        // order, even when two requests answer at once.
        intEvents = new SingleEventLiveData<>();
        stringEvents = new SingleEventLiveData<>();
        state = new MutableLiveData<S>() {
            @Override
            public void postValue(S value) {
                new Handler(Looper.getMainLooper()).post(() -> setValue(value));
            }
        };
    }

    public SingleEventLiveData<Integer> getIntEvents() {
        return intEvents;
    }

    public SingleEventLiveData<String> getStringEvents() {
        return stringEvents;
    }

    public MutableLiveData<S> getState() {
        return state;
    }

    @Override
    protected void onCleared() {
        // release the pending subscriptions before the model goes away
        disposables.dispose();
        disposables.clear();
        super.onCleared();
    }
}
