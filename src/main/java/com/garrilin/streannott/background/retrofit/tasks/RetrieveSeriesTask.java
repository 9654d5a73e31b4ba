/*
 * Fetches a list of featured series items from the API and hands it to a Listener. execute reads
 * the stored access token, subscribes on the I/O scheduler and delivers results on the Android
 * main thread, so the listener may update views directly. The Disposable reaches the listener
 * before any result, letting the caller cancel the request; completion is ignored.
 */
package com.garrilin.streannott.background.retrofit.tasks;

import com.garrilin.streannott.application.AppController;
import com.garrilin.streannott.model.reseller.FeaturedContentDTO;
import com.garrilin.streannott.util.SharedPreferencesHelper;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class RetrieveSeriesTask {

    Listener listener;

    public RetrieveSeriesTask(Listener listener) {
        this.listener = listener;
    }

    public void execute(){
        String token = SharedPreferencesHelper.getFullAccessToken();

        AppController.getInstance().getApiInterface().getSeries(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<FeaturedContentDTO>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Called before any result, so the caller can hold or dispose the
                        // subscription.
                        listener.onDisposable(d);
                    }

                    @Override
                    public void onNext(List<FeaturedContentDTO> response) {
                        listener.onResponse(response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.onError(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Adds the typed result callback to the shared onDisposable and onError callbacks.
     */
    public interface Listener extends RetrofitTaskListener{
        void onResponse(List<FeaturedContentDTO> response);
    }
}
