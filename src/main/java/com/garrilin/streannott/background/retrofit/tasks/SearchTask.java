/*
 * Runs a search query against the API and hands the matching items to a Listener on the Android
 * main thread. When a last logged-in account profile exists, the search is scoped to it. The query
 * is fixed at construction, so each search needs a new task instance. The subscription's
 * Disposable reaches the listener before results, letting the caller cancel an outdated search;
 * onComplete does nothing.
 */
package com.garrilin.streannott.background.retrofit.tasks;

import com.garrilin.streannott.application.AppController;
import com.garrilin.streannott.model.reseller.FeaturedContentDTO;
import com.garrilin.streannott.model.user.AccountProfile;
import com.garrilin.streannott.util.SharedPreferencesHelper;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class SearchTask implements RetrofitTask{

    String query;
    Listener listener;

    public SearchTask(String query, Listener listener) {
        this.query = query;
        this.listener = listener;
    }

    @Override
    public void execute() {
        String token = SharedPreferencesHelper.getFullAccessToken();
        AccountProfile accountProfile = SharedPreferencesHelper.getLastLoggedInAccountProfile();
        // With no saved profile the id is null and the search runs without a profile.
        String accountProfileId = accountProfile != null ? accountProfile.getId() : null;

        AppController.getInstance().getApiInterface().search(token, query, accountProfileId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<FeaturedContentDTO>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Handed over first so a caller can dispose of a search whose results are
                        // no longer wanted.
                        listener.onDisposable(d);
                    }

                    @Override
                    public void onNext(List<FeaturedContentDTO> list) {
                        listener.onResponse(list);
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

    public interface Listener extends RetrofitTaskListener{
        void onResponse(List<FeaturedContentDTO> result);
    }
}
