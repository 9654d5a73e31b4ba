/*
 * Loads the scheduled-events list and exposes it as LiveData. getEvents() requests all events with
 * the stored access token, converts the returned DTO list into ScheduledEvent objects on a
 * background thread and posts the result. Each subscription is collected so that it can be
 * disposed when the ViewModel is cleared.
 */
package com.garrilin.streannott.events;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.garrilin.streannott.application.AppController;
import com.garrilin.streannott.events.model.ScheduledEvent;
import com.garrilin.streannott.model.reseller.Event;
import com.garrilin.streannott.util.SharedPreferencesHelper;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class EventsViewModel extends ViewModel {

    /**
     * Holds every subscription started by getEvents() until onCleared() clears it.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    private MutableLiveData<List<ScheduledEvent>> event = new MutableLiveData<>();
    /**
     * Read-only view of event for observers; only this class posts new values.
     */
    public LiveData<List<ScheduledEvent>> eventState = event;


    public void getEvents(){

        String accessToken = SharedPreferencesHelper.getFullAccessToken();

        // Both subscribing and observing run on the io scheduler, so the conversion happens off
        // the main thread and results must be sent with postValue rather than setValue.
        AppController.getInstance().getApiInterface().getAllEventsObservable(accessToken)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new Observer<List<Event>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(List<Event> eventList) {
                        // A null list posts nothing, so observers keep the last value they had.
                        if (eventList != null){
                            // The DTOs are first converted to events, then transformed into the
                            // ScheduledEvent list.
                            List<ScheduledEvent> events = EventsUtil.transform(EventsUtil.convertFromDTOToEvent(eventList));
                            event.postValue(events);
                        }
                    }

                    // A failure reaches observers as null.
                    @Override
                    public void onError(Throwable e) {
                        event.postValue(null);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // clear() disposes every pending request, so no result is posted after the ViewModel is
        // gone.
        compositeDisposable.clear();
    }
}
