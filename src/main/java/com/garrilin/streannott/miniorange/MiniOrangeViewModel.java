/*
 * Sends a captured login URL to the backend registration call and publishes the resulting user
 * through LiveData that the intro fragment observes. Any failure is published as null.
 */
package com.garrilin.streannott.miniorange;

import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.garrilin.streannott.application.AppController;
import com.garrilin.streannott.model.user.UserDTO;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MiniOrangeViewModel extends ViewModel {

    MutableLiveData<UserDTO> user;
    public LiveData<UserDTO> userState;

    {
        user = new MutableLiveData<>();
        // userState is the same object as user, exposed as read-only LiveData so that observers
        // cannot post to it.
        userState = user;
    }

    /**
     * The call is enqueued asynchronously; postValue hands each result to the main thread, so it
     * works from whichever thread the callback runs on.
     */
    public void loginWithMiniOrange(String miniorangeUrl) {
        Call<UserDTO> call = AppController.getInstance().getApiInterface().registerUserWitMiniOrange(miniorangeUrl);
        call.enqueue(new Callback<UserDTO>() {
            @Override
            public void onResponse(Call<UserDTO> call, Response<UserDTO> response) {
                Log.e("WEB_", "onSuccess " + response.body());

                if (!response.isSuccessful() || response == null) {
                    // A non-success HTTP status is reported as null, which the fragment treats as
                    // a login error.
                    user.postValue(null);
                } else {
                    user.postValue(response.body());
                }
            }

            @Override
            public void onFailure(Call<UserDTO> call, Throwable error) {
                Log.e("WEB_", "onError " + error.getMessage());
                // Network or conversion failures also post null, so observers see one error path
                // for both cases.
                user.postValue(null);
            }
        });
    }

}
