/*
 * Reads the stored access token and the last logged-in account profile, then sends one access
 * check for the content through the API interface. The request runs on the io scheduler, and every
 * callback is moved to the main thread before it reaches the listener, so the listener may touch
 * views directly. The caller gets the Disposable through onDisposable before any result, and keeps
 * it so it can cancel the request.
 */
package com.garrilin.streannott.background.retrofit.tasks;

import com.google.gson.JsonObject;
import com.garrilin.streannott.application.AppController;
import com.garrilin.streannott.model.user.AccountProfile;
import com.garrilin.streannott.util.SharedPreferencesHelper;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Asks the server whether the stored user, in the last logged-in account profile, may play the
 * given content. The raw answer (hasAccess, type, code and the content itself) goes to the
 * listener on the main thread.
 */
public class CheckAccessTask implements RetrofitTask {

    String contentId;
    String contentType;
    /**
     * Passed to the server unchanged; the task itself never reads this flag.
     */
    boolean isFromTabLayout;
    Listener listener;

    public CheckAccessTask(String contentId, String contentType, boolean isFromTabLayout, Listener listener) {
        this.contentId = contentId;
        this.contentType = contentType;
        this.isFromTabLayout = isFromTabLayout;
        this.listener = listener;
    }

    @Override
    public void execute() {
        // The token and profile are read when execute runs, not in the constructor, so a task
        // built earlier sends whatever is stored at the moment it is executed.
        String token = SharedPreferencesHelper.getFullAccessToken();
        AccountProfile accountProfile = SharedPreferencesHelper.getLastLoggedInAccountProfile();
        // Without a last logged-in profile the check is made for the user as a whole.
        String accountProfileId = accountProfile != null ? accountProfile.getId() : null;

        // The listener must be non-null, because every callback below calls it without a check.
        AppController.getInstance().getApiInterface().checkAccess(token, contentId, contentType, accountProfileId, isFromTabLayout)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<JsonObject>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        listener.onDisposable(d);
                    }

                    @Override
                    public void onNext(JsonObject response) {
                        // A refused access is still a normal response: hasAccess is false and the
                        // code tells why (627 = too many devices).
                        listener.onResponse(response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.onError(e);
                    }

                    // Completion carries no data, so nothing is forwarded; a stream that completed
                    // without an item would reach no listener method.
                    @Override
                    public void onComplete() {
                    }
                });
    }

    public interface Listener extends RetrofitTaskListener {
        void onResponse(JsonObject response);
    }
}
