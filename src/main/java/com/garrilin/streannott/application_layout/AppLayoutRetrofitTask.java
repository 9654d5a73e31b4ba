/*
 * Adds or removes a VOD favorite on the server for the last logged-in profile, then copies the
 * favorite list from the server's reply into the locally stored user. Both requests send the
 * stored access token and fall back to an empty profile id when no profile is stored. The two
 * endpoints take the VOD and profile ids in opposite order.
 */
package com.garrilin.streannott.application_layout;

import android.util.Log;

import com.garrilin.streannott.application.AppController;
import com.garrilin.streannott.storage.user.UserDatabaseProvider;
import com.garrilin.streannott.util.SharedPreferencesHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AppLayoutRetrofitTask {

    public static void addFavoriteVod(String vodId) {
        Call<List<String>> call = AppController.getInstance().getApiInterface()
                .addVodToFavorites(SharedPreferencesHelper.getFullAccessToken(),
                        (SharedPreferencesHelper.getLastLoggedInAccountProfile() != null ?
                                SharedPreferencesHelper.getLastLoggedInAccountProfile().getId() : ""),
                        vodId);
        call.enqueue(new Callback<List<String>>() {
            @Override
            public void onResponse(Call<List<String>> call, Response<List<String>> response) {
                // The list in the reply replaces the user's whole favorite list in `updateUser`,
                // so the local copy follows the server rather than applying the single change.
                if (response.isSuccessful() && response.body() != null) {
                    updateUser(response.body());
                }
            }

            // A failed request leaves the stored user as it was.
            @Override
            public void onFailure(Call<List<String>> call, Throwable t) {
            }
        });
    }

    public static void removeFavoriteVod(String vodId) {
        Call<List<String>> call = AppController.getInstance().getApiInterface()
                .removeVodFromFavorites(SharedPreferencesHelper.getFullAccessToken(),
                        vodId,
                        (SharedPreferencesHelper.getLastLoggedInAccountProfile() != null ?
                                SharedPreferencesHelper.getLastLoggedInAccountProfile().getId() : ""));
        call.enqueue(new Callback<List<String>>() {
            @Override
            public void onResponse(Call<List<String>> call, Response<List<String>> response) {
                if (response.isSuccessful() && response.body() != null) {
                    updateUser(response.body());
                }
            }

            @Override
            public void onFailure(Call<List<String>> call, Throwable t) {
            }
        });
    }

    /**
     * Reads the user on the io scheduler, sets the list on the main thread and writes the user
     * back on io. The read is added to the app-wide composite disposable, so disposing that
     * composite cancels a pending update.
     */
    private static void updateUser(List<String> favoriteVodIds) {
        AppController.mCompositeDisposable.add(UserDatabaseProvider.provideUserDataSource().getUserAsync()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(e -> Log.e("AppLayoutRetrofitTask", "updateUser: ", e))
                .subscribe(
                        user -> {
                            user.setFavoriteVodIds(favoriteVodIds);
                            UserDatabaseProvider.provideUserDataSource().insertUser(user)
                                    .subscribeOn(Schedulers.io())
                                    .subscribe();
                        }
                )
        );
    }
}
