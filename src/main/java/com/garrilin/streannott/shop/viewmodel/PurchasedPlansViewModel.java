/*
 * Runs the two server actions of the purchased-plans screen and reports each outcome through a
 * read-only LiveData. restorePurchases sends a Play purchase token with device and user details
 * over RxJava, stores the returned services, logs the outcome and posts a STATE. Cancelling a
 * Razor plan chains two Retrofit calls: one loads the user's subscriptions to find the service id
 * of the plan, and one cancels that service and posts true or false. Only the RxJava request is
 * held in compositeDisposable.
 */
package com.garrilin.streannott.shop.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.android.billingclient.api.Purchase;
import com.garrilin.streannott.application.AppController;
import com.garrilin.streannott.inapp.InAppManager;
import com.garrilin.streannott.model.misc.InAppPurchaseResponse;
import com.garrilin.streannott.model.reseller.PackagePlan;
import com.garrilin.streannott.model.user.Device;
import com.garrilin.streannott.model.user.ServiceDTO;
import com.garrilin.streannott.model.user.UserDTO;
import com.garrilin.streannott.storage.user.UserDatabaseProvider;
import com.garrilin.streannott.util.SharedPreferencesHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.TimeZone;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PurchasedPlansViewModel extends ViewModel {
    /**
     * Mutable inside and exposed as plain LiveData, so only this class can post results.
     */
    private final MutableLiveData<Boolean> razorCancelPlan = new MutableLiveData<>();
    public LiveData<Boolean> razorCancelPlanState = razorCancelPlan;

    private final MutableLiveData<InAppPurchaseResponse.STATE> restorePurchases = new MutableLiveData<>();
    public LiveData<InAppPurchaseResponse.STATE> restorePurchasesResult = restorePurchases;

    private CompositeDisposable compositeDisposable;

    public PurchasedPlansViewModel() {
        this.compositeDisposable = new CompositeDisposable();
    }

    public void restorePurchases(PackagePlan planToActivate, Purchase purchase) {
        // Device and user are read once per call; both callbacks use them for their log messages.
        Device device = SharedPreferencesHelper.getDevice();
        UserDTO userDTO = UserDatabaseProvider.provideUserDataSource().getUser();

        // Runs on the IO scheduler and delivers on the main thread, and the Disposable is kept so
        // onCleared can stop it.
        compositeDisposable.add(AppController.getInstance().getApiInterface().inAppPurchasePlan(
                SharedPreferencesHelper.getFullAccessToken(), planToActivate.getId(),
                device.getId(), device.getKind(), device.getOsVersion(),
                String.valueOf(userDTO.getZip()), TimeZone.getDefault().toString(), purchase.getPackageName(),
                planToActivate.getGoogleInAppProductId(), purchase.getPurchaseToken(), true)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(userServicesDTO -> {
                    // Services are stored before SUCCESS is posted, so an observer that reacts to
                    // SUCCESS reads the restored services.
                    SharedPreferencesHelper.putUserServices(userServicesDTO);
                    String inAppMessage = "User " + userDTO.getId() + " restored purchased item " +
                            planToActivate.getId() + " - purchase token: "
                            + purchase.getPurchaseToken();
                    InAppManager.logInAppEvent("InAppPurchasePlanAndroid Restore Success",
                            planToActivate.getId(), inAppMessage);
                    restorePurchases.postValue(InAppPurchaseResponse.STATE.SUCCESS);
                }, throwable -> {
                    // Every failure becomes ERROR_GENERAL, with the throwable's message kept only
                    // in the log entry.
                    restorePurchases.postValue(InAppPurchaseResponse.STATE.ERROR_GENERAL);
                    String inAppMessage = "Error User " + userDTO.getId() + " could not restore purchase of item "
                            + planToActivate.getId() + " because of error (" + throwable.getMessage() + ")"
                            + " - purchase token: " + purchase.getPurchaseToken();
                    InAppManager.logInAppEvent("InAppPurchasePlanAndroid Restore Error",
                            planToActivate.getId(), inAppMessage);
                }));
    }

    /**
     * Only a successful response with a body leads to the cancel request. The loop keeps the last
     * matching service: for services [s1 with plan p, s2 with plan p], cancelling p uses s2's id.
     */
    public void cancelRazorPlan(PackagePlan packagePlan){
        AppController.getInstance().getApiInterface().getUserSubscriptions(SharedPreferencesHelper.getFullAccessToken())
                .enqueue(new Callback<List<ServiceDTO>>() {
                    @Override
                    public void onResponse(Call<List<ServiceDTO>> call, Response<List<ServiceDTO>> response) {
                        if (response.isSuccessful() && response.body() != null) {
                            String serviceId = "";
                            for (int i = 0; i < response.body().size(); i++) {
                                if (packagePlan.getId().equals(response.body().get(i).getPackagePlan().getId())) {
                                    serviceId = response.body().get(i).getId();
                                }
                            }
                            cancelRazorSubscription(serviceId);
                        }
                    }

                    @Override
                    public void onFailure(Call<List<ServiceDTO>> call, Throwable t) {
                        // A failed subscription lookup reports failure without trying to cancel.
                        razorCancelPlan.postValue(false);
                    }
                });
    }

    private void cancelRazorSubscription(String serviceId){
        AppController.getInstance().getApiInterface().cancelRazorSubscription(SharedPreferencesHelper.getFullAccessToken(), serviceId)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        // Any non-2xx cancel response posts false, just as a network failure does.
                        if (response.isSuccessful()){
                            razorCancelPlan.postValue(true);
                        }else{
                            razorCancelPlan.postValue(false);
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        razorCancelPlan.postValue(false);
                    }
                });
    }

    @Override
    protected void onCleared() {
        // Disposing stops an unfinished restore request, so its callbacks never post after the
        // view model is cleared.
        this.compositeDisposable.dispose();
        super.onCleared();
    }
}
