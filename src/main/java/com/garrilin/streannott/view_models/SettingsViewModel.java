/*
 * Asks the API whether the signed-in user has an active subscription and asks it to remove the
 * account, both using the access token from SharedPreferencesHelper. Each call runs on an IO
 * thread, reports on the main thread through its own LiveData, and is dropped when the ViewModel
 * is cleared.
 */
package com.garrilin.streannott.view_models;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.garrilin.streannott.application.AppController;
import com.garrilin.streannott.util.SharedPreferencesHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

public class SettingsViewModel extends ViewModel {

    CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    MutableLiveData<Boolean> hasActiveSubscription = new MutableLiveData<>();

    public LiveData<Boolean> hasActiveSubscriptionState = hasActiveSubscription;

    MutableLiveData<Boolean> removedAccount = new MutableLiveData<>();

    public LiveData<Boolean> removedAccountState = removedAccount;


    /**
     * A failed request posts null rather than false, so observers can tell an error apart from a
     * user without a subscription.
     */
    public void getActiveSubscription(){
        mCompositeDisposable.add(AppController.getInstance().getApiInterface().getUserHasSubscription(SharedPreferencesHelper
                .getFullAccessToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(active -> hasActiveSubscription.setValue(active),error -> hasActiveSubscription.setValue(null)));


    }

    /**
     * The call emits no value, so success is signalled by completion (true), and any error yields
     * false.
     */
    public void removeMyAccount(){
        mCompositeDisposable.add(AppController.getInstance().getApiInterface().removeMyAccount(SharedPreferencesHelper.getFullAccessToken())
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(() ->{
            removedAccount.setValue(true);
        } ,error -> removedAccount.setValue(false)));
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        mCompositeDisposable.clear();
    }
}
