/*
 * Loads the search history for the current user and passes the list to a Listener. When a last
 * logged-in account profile is stored, the history is scoped to it. execute gathers the token,
 * profile id and user id before issuing the call. Unlike the sibling tasks, both subscription and
 * observation use the I/O scheduler, so every listener callback runs off the main thread.
 */
package com.garrilin.streannott.background.retrofit.tasks;

import com.garrilin.streannott.application.AppController;
import com.garrilin.streannott.model.content.SearchedItemDTO;
import com.garrilin.streannott.model.user.AccountProfile;
import com.garrilin.streannott.model.user.UserDTO;
import com.garrilin.streannott.storage.user.UserDatabaseProvider;
import com.garrilin.streannott.util.SharedPreferencesHelper;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class SearchHistoryTask implements RetrofitTask{

    Listener listener;

    public SearchHistoryTask(Listener listener) {
        this.listener = listener;
    }

    @Override
    public void execute() {
        String token = SharedPreferencesHelper.getFullAccessToken();
        AccountProfile accountProfile = SharedPreferencesHelper.getLastLoggedInAccountProfile();
        // A null profile id is passed through when no account profile has been saved.
        String accountProfileId = accountProfile != null ? accountProfile.getId() : null;
        // The user id comes from the local user database rather than from shared preferences.
        UserDTO userDTO = UserDatabaseProvider.provideUserDataSource().getUser();

        AppController.getInstance().getApiInterface().getSearchHistory(token, userDTO.getId(), accountProfileId)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new Observer<List<SearchedItemDTO>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        listener.onDisposable(d);
                    }

                    @Override
                    public void onNext(List<SearchedItemDTO> list) {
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
        void onResponse(List<SearchedItemDTO> history);
    }
}
