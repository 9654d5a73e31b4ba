/*
 * Sends a password check through the auth API on an IO thread and publishes the response on the
 * main thread through userPassState, which a screen can observe. Each request is added to a
 * CompositeDisposable that is cleared with the ViewModel, so a response arriving after that is not
 * delivered.
 */
package com.garrilin.streannott.view_models;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.garrilin.streannott.application.AppController;
import com.garrilin.streannott.model.misc.CheckPassResponse;
import com.garrilin.streannott.model.user.UserDTO;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

public class LoginViewModel extends ViewModel {

    CompositeDisposable mCompositeDisposbale = new CompositeDisposable();

    /**
     * The mutable holder stays package-visible, while observers get the read-only LiveData view of
     * the same object.
     */
    MutableLiveData<CheckPassResponse> userPass = new MutableLiveData<>();

    public LiveData<CheckPassResponse> userPassState = userPass;

    MutableLiveData<UserDTO> user = new MutableLiveData<>();

    public LiveData<UserDTO> userState = user;

    public void checkUserPass(String password, String openUDID, String identifierForVendor) {
        mCompositeDisposbale.add(AppController.getInstance().getAuthApiInterface().checkPassword(
                "YOUR_API_KEY",
                password, openUDID, identifierForVendor)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(checkPassResponse -> {
                    // setValue is allowed here because observeOn has moved this callback to the
                    // main thread.
                    userPass.setValue(checkPassResponse);
                }, error -> {
                }));

    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // clear disposes pending requests but keeps the container usable.
        mCompositeDisposbale.clear();
    }
}
