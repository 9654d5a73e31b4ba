/*
 * Loads the wishlist for the stored user profile through the API and publishes it through
 * wishlistState, posting null when the request fails. The API interface is taken once from
 * AppController when the ViewModel is created. The request runs on an IO thread and is dropped
 * when the ViewModel is cleared.
 */
package com.garrilin.streannott.wishlist;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.garrilin.streannott.application.AppController;
import com.garrilin.streannott.background.retrofit.ApiInterface;
import com.garrilin.streannott.model.reseller.FeaturedContentDTO;
import com.garrilin.streannott.util.SharedPreferencesHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class WishlistViewModel extends ViewModel {

    private final ApiInterface apiService;

    private CompositeDisposable disposable = new CompositeDisposable();

    private MutableLiveData<List<FeaturedContentDTO>> wishlist = new MutableLiveData<>();

    public LiveData<List<FeaturedContentDTO>> wishlistState = wishlist;

    public WishlistViewModel() {
        super();
        apiService = AppController.getInstance().getApiInterface();
    }

    public void getWishlist(){
        // The access token and profile id are read from SharedPreferencesHelper at call time, so
        // each call uses whatever values are stored at that moment.
        disposable.add(apiService.getWishList(SharedPreferencesHelper.getFullAccessToken(),
                SharedPreferencesHelper.getUserProfileId(),
                "5ba022da2cdc001f5d0894a2",null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    // An empty list is posted unchanged; WishlistActivity tells it apart from the
                    // null sent on error.
                    wishlist.postValue(list);
                },activeError ->{
                    wishlist.postValue(null);
                }));

    }

    @Override
    protected void onCleared() {
        // clear disposes the pending request, so its result cannot reach wishlist after clearing.
        disposable.clear();
        super.onCleared();
    }
}
