/*
 * Delivers each value at most once per observer, and only if it was set after the observer
 * registered. observe records a wrapper for each observer, setValue arms every recorded wrapper
 * before dispatch, and a wrapper forwards a value only while armed, disarming on delivery.
 */
package com.garrilin.streannott.util;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.ArrayList;
import java.util.List;

/**
 * A LiveData that hands each new value once to every observer registered when it is set, so an
 * event such as a picked stream is not delivered again when a screen is recreated: an observer
 * that registers later gets no earlier value.
 */
public class SingleLiveEvent<T> extends MutableLiveData<T> {

    private final List<OnceObserver<? super T>> observers = new ArrayList<>();

    @MainThread
    @Override
    public void observe(@NonNull LifecycleOwner owner, @NonNull Observer<? super T> observer) {
        OnceObserver<? super T> once = new OnceObserver<>(observer);
        observers.add(once);
        super.observe(owner, once);
    }

    @MainThread
    @Override
    public void removeObserver(@NonNull Observer<? super T> observer) {
        // Iterates a copy because matching wrappers are removed inside the loop; the argument may
        // be a wrapper or the original observer.
        for (OnceObserver<? super T> once : new ArrayList<>(observers)) {
            if ((Object) once == observer || once.observer == observer) {
                observers.remove(once);
                super.removeObserver(once);
            }
        }
        super.removeObserver(observer);
    }

    @MainThread
    @Override
    public void setValue(@Nullable T value) {
        // Arming must come before super.setValue, otherwise dispatch finds pending false and drops
        // the value.
        for (OnceObserver<? super T> observer : observers) {
            observer.pending = true;
        }
        super.setValue(value);
    }

    private static class OnceObserver<V> implements Observer<V> {

        private final Observer<V> observer;
        /**
         * Starts false, so the value LiveData replays to a new or restarted observer is dropped.
         */
        private boolean pending;

        OnceObserver(Observer<V> observer) {
            this.observer = observer;
        }

        @Override
        public void onChanged(V value) {
            if (pending) {
                pending = false;
                observer.onChanged(value);
            }
        }
    }
}
