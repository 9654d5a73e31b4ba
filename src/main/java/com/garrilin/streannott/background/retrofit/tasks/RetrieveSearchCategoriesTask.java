/*
 * Sends the stored access token to getCategories and forwards the subscription, the list and any
 * error to the listener. The request runs on the io scheduler and the results are delivered on the
 * main thread. The caller first receives the Disposable through onDisposable, before any result
 * arrives.
 */
package com.garrilin.streannott.background.retrofit.tasks;

import com.garrilin.streannott.application.AppController;
import com.garrilin.streannott.model.content.Category;
import com.garrilin.streannott.util.SharedPreferencesHelper;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * Loads the reseller's content categories that the search screen offers for browsing, and hands
 * them to the listener on the main thread.
 */
public class RetrieveSearchCategoriesTask implements RetrofitTask {

    Listener listener;

    public RetrieveSearchCategoriesTask(Listener listener) {
        this.listener = listener;
    }

    @Override
    public void execute() {
        // Read at execute time rather than in the constructor, so the token sent is the one stored
        // when the request actually starts.
        String token = SharedPreferencesHelper.getFullAccessToken();

        AppController.getInstance().getApiInterface().getCategories(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<Category>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        listener.onDisposable(d);
                    }

                    @Override
                    public void onNext(List<Category> categories) {
                        listener.onResponse(categories);
                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.onError(e);
                    }

                    // Completion carries no data, so nothing is forwarded to the listener.
                    @Override
                    public void onComplete() {
                    }
                });
    }

    public interface Listener extends RetrofitTaskListener {
        void onResponse(List<Category> categories);
    }
}
