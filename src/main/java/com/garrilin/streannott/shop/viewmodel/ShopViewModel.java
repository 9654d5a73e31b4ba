/*
 * Drives a shop screen. It loads package plans from the API, splits them into plans the user can
 * buy and plans already bought, fills in expiry dates for bought plans, redeems voucher codes,
 * checks whether a subscription purchase is allowed, and requests a Stripe payment URL. Each
 * operation runs asynchronously through a Retrofit callback or an RxJava chain and publishes its
 * outcome with postValue on its own MutableLiveData, so results may arrive from background
 * threads; the view observes the matching public LiveData. getViablePackagePlans and
 * getPurchasedPlansFullData work on lists passed in by the caller, such as the plans delivered by
 * getAllPackagePlans.
 */
package com.garrilin.streannott.shop.viewmodel;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.garrilin.streannott.application.AppController;
import com.garrilin.streannott.model.misc.StripeConfig;
import com.garrilin.streannott.model.reseller.PackagePlan;
import com.garrilin.streannott.model.reseller.StripePaymentDTO;
import com.garrilin.streannott.model.user.ServiceDTO;
import com.garrilin.streannott.model.user.UserServicesDTO;
import com.garrilin.streannott.shop.model.PurchaseValidator;
import com.garrilin.streannott.util.Logger;
import com.garrilin.streannott.util.SharedPreferencesHelper;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ShopViewModel extends ViewModel {

    /**
     * Holds the subscription of checkPurchaseRequestValidity; it is cleared before each new check
     * and disposed in onCleared.
     */
    private CompositeDisposable compositeDisposabla = new CompositeDisposable();
    /**
     * When true, getViablePackagePlans appends a null entry to a non-empty list of purchasable
     * plans.
     */
    private boolean supportsVoucherCode = false;

    /**
     * Each private MutableLiveData is written only inside this class and exposed to observers
     * through the public LiveData field right after it.
     */
    private final MutableLiveData<String> paymentType = new MutableLiveData<>();
    public LiveData<String> paymentTypeState = paymentType;

    private final MutableLiveData<PackagePlansResponse> packagePlans = new MutableLiveData<>();
    public LiveData<PackagePlansResponse> packagePlansState = packagePlans;

    private final MutableLiveData<FilteredPlansResponse> validPackagePlans = new MutableLiveData<>();
    public LiveData<FilteredPlansResponse> viablePackagePlansState = validPackagePlans;

    private final MutableLiveData<PackagePlansResponse> purchasedPackagePlans = new MutableLiveData<>();
    public LiveData<PackagePlansResponse> purchasedPackagePlansState = purchasedPackagePlans;

    /**
     * Outcome of submitCode.
     */
    private final MutableLiveData<CodeState> codeStateMutableLiveData = new MutableLiveData<>();
    public LiveData<CodeState> codeStateLiveData = codeStateMutableLiveData;

    /**
     * The validator's valid flag is null when eligibility could not be decided.
     */
    private final MutableLiveData<PurchaseValidator> purchaseValidateMutable = new MutableLiveData<>();
    public LiveData<PurchaseValidator> purchaseValidateState = purchaseValidateMutable;

    private final MutableLiveData<StripePaymentDTO> stripePaymentMutable = new MutableLiveData<>();
    public LiveData<StripePaymentDTO> stripePaymentState = stripePaymentMutable;

    /**
     * Set to true when a Stripe request starts, and reset to false only when that request fails or
     * yields no URL; a usable URL does not reset it.
     */
    private final MutableLiveData<Boolean> progressVisibilityMutable = new MutableLiveData<>();
    public LiveData<Boolean> progressVisibilityState = progressVisibilityMutable;

    public ShopViewModel(boolean supportsVoucherCode) {
        this.supportsVoucherCode = supportsVoucherCode;
    }

    /**
     * Uses setValue rather than postValue, so it must be called on the main thread.
     */
    public void selectPayment(String payment) {
        paymentType.setValue(payment);
    }

    /**
     * Both callbacks fill the same response object; success marks only whether the server
     * answered, and plans is whatever body Retrofit parsed.
     */
    public void getAllPackagePlans() {
        PackagePlansResponse response = new PackagePlansResponse();
        AppController.getInstance().getApiInterface().getPackagePlans(SharedPreferencesHelper.getFullAccessToken(), true, "inapp")
                .enqueue(new Callback<List<PackagePlan>>() {
                    @Override
                    public void onResponse(Call<List<PackagePlan>> call, Response<List<PackagePlan>> response1) {
                        response.plans = response1.body();
                        response.success = true;
                        packagePlans.postValue(response);
                    }

                    @Override
                    public void onFailure(Call<List<PackagePlan>> call, Throwable t) {
                        response.success = false;
                        packagePlans.postValue(response);
                    }
                });

    }

    //return the last cached package plans that have been loaded from the server
    public LiveData<ShopViewModel.PackagePlansResponse> getCachedAllPlans() {
        return packagePlansState;
    }

    /**
     * Plans must not be null. Example: A is for sale, not purchased and supported; B is purchased
     * and not default; C is purchased and default. This gives viable [A] and purchased [B], or
     * viable [A, null] with voucher support. A plan can never be in both lists, because viable
     * requires it not to be purchased. An empty input posts two empty lists and no null
     * placeholder.
     */
    public void getViablePackagePlans(List<PackagePlan> plans) {
        List<PackagePlan> purchasablePlans = new ArrayList<>();
        List<PackagePlan> purchasedPlans = new ArrayList<>();

        if (plans.size() > 0) {
            for (PackagePlan plan : plans) {
                if (plan.getIsForSale() &&
                        !plan.isPurchasedByUser() &&
                        plan.isSupportedByResellerPaymentType()) {
                    purchasablePlans.add(plan);
                }

                if (plan.isPurchasedByUser() && !plan.isDefaultPackage()) {
                    purchasedPlans.add(plan);
                }
            }
            // The trailing null is an extra item that consumers of viablePlans must tolerate.
            if (supportsVoucherCode && purchasablePlans.size() != 0) {
                purchasablePlans.add(null);
            }
        }


        FilteredPlansResponse response = new FilteredPlansResponse();
        response.viablePlans = purchasablePlans;
        response.purchasedPlans = purchasedPlans;

        validPackagePlans.postValue(response);
    }

    /**
     * Changes the passed PackagePlan objects in place. The parameter shadows the field of the same
     * name, which is why the field is reached through ShopViewModel.this. Every path posts the
     * same list object; the list is only enriched when the call succeeds and returns a body.
     */
    public void getPurchasedPlansFullData(List<PackagePlan> purchasedPackagePlans) {

        PackagePlansResponse response = new PackagePlansResponse();
        AppController.getInstance().getApiInterface().getUserSubscriptions(SharedPreferencesHelper.getFullAccessToken())
                .enqueue(new Callback<List<ServiceDTO>>() {
                    @Override
                    public void onResponse(Call<List<ServiceDTO>> call, Response<List<ServiceDTO>> response1) {
                        if (response1.isSuccessful() && response1.body() != null) {
                            List<ServiceDTO> subscriptionData = response1.body();
                            for (int i = 0; i < purchasedPackagePlans.size(); i++) {
                                PackagePlan purchased = purchasedPackagePlans.get(i);
                                for (int j = 0; j < subscriptionData.size(); j++) {
                                    ServiceDTO subscription = subscriptionData.get(j);
                                    // Subscriptions without a package plan are skipped. The first
                                    // subscription whose plan id matches sets the expiry date, and
                                    // the break ignores any later match. Plans with no match keep
                                    // their previous expiration.
                                    if (subscription.getPackagePlan() != null && subscription.getPackagePlan().getId().equals(purchased.getId())) {
                                        purchasedPackagePlans.get(i).setExpiration_date(subscription.getActiveTo());
                                        break;
                                    }
                                }
                            }
                            response.plans = purchasedPackagePlans;
                            response.success = true;
                            ShopViewModel.this.purchasedPackagePlans.postValue(response);
                        } else {
                            response.plans = purchasedPackagePlans;
                            response.success = false;
                            ShopViewModel.this.purchasedPackagePlans.postValue(response);
                        }
                    }

                    @Override
                    public void onFailure(Call<List<ServiceDTO>> call, Throwable t) {
                        response.plans = purchasedPackagePlans;
                        response.success = false;
                        ShopViewModel.this.purchasedPackagePlans.postValue(response);
                    }
                });
    }

    /**
     * Returns the constant false.
     */
    public boolean showViablePlansSubtitle() {
        return false;
    }

    /**
     * A null item sends an empty plan id. Success means a 2xx status with a body; any other answer
     * posts INVALID, and a transport failure posts ERROR.
     */
    public void submitCode(PackagePlan item, String code) {
        AppController.getInstance().getApiInterface().setCouponCode(
                        SharedPreferencesHelper.getFullAccessToken(),
                        code,
                        item != null ? item.getId() : "",
                        true)
                .enqueue(new Callback<UserServicesDTO>() {
                    @Override
                    public void onResponse(Call<UserServicesDTO> call, Response<UserServicesDTO> response) {
                        Logger.log("setCouponCode response ");
                        if (response.isSuccessful() && response.body() != null) {
                            // The services are stored and the profile is refreshed before VALID is
                            // posted, so anything reacting to VALID already finds the new data in
                            // preferences.
                            SharedPreferencesHelper.putUserServices(response.body());
                            SharedPreferencesHelper.refreshLoggedAccountProfile();

                            if (item != null) {
                                // Marks the caller's plan object as purchased in place.
                                item.setPurchased(true);
                            }

                            codeStateMutableLiveData.postValue(CodeState.VALID);
                        } else {
                            codeStateMutableLiveData.postValue(CodeState.INVALID);
                        }
                    }

                    @Override
                    public void onFailure(Call<UserServicesDTO> call, Throwable t) {
                        Logger.logError("setCouponCode ", t);
                        codeStateMutableLiveData.postValue(CodeState.ERROR);
                    }
                });

    }

    /**
     * item must not be null, since it goes into Single.just and then has getPaymentType called on
     * it. The work runs on the io scheduler. Any error posts a validator whose valid flag is null.
     */
    public void checkPurchaseRequestValidity(final PackagePlan item) {
        // Disposes any earlier pending check, so a slower earlier result cannot overwrite the
        // result for the current item.
        compositeDisposabla.clear();

        compositeDisposabla.add(Single.just(item)
                .subscribeOn(Schedulers.io())
                .flatMap(packagePlan -> isUserEligibleForPlan(item))
                .subscribe(purchaseValidator -> {
                    purchaseValidateMutable.postValue(purchaseValidator);
                }, throwable -> {
                    PurchaseValidator purchaseValidator = new PurchaseValidator(item);
                    purchaseValidator.setValid(null);
                    purchaseValidateMutable.postValue(purchaseValidator);
                }));
    }

    //Validate if the user doesn't have active subscription
    private Single<PurchaseValidator> isUserEligibleForPlan(PackagePlan item) {
        if (item.getPaymentType().equals("subscription")) {
            return checkIfUserHasActiveSubs().flatMap(isActive -> {
                PurchaseValidator purchaseValidator = new PurchaseValidator(item);
                if (isActive != null) {
                    purchaseValidator.setValid(!isActive);
                    return Single.just(purchaseValidator);
                }
                purchaseValidator.setValid(null);
                return Single.just(purchaseValidator);
            }).onErrorReturn(throwable -> null);
        }

        PurchaseValidator purchaseValidator = new PurchaseValidator(item);
        purchaseValidator.setValid(true);
        return Single.just(purchaseValidator);
    }

    //Check if user has active subscription, or not
    private Single<Boolean> checkIfUserHasActiveSubs() {
        return AppController.getInstance().getApiInterface().hasActiveSubscription(SharedPreferencesHelper.getFullAccessToken())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io());
    }

    /**
     * Shows progress, then requests a payment URL for planId using the configured welcome URL. The
     * result is posted only when the DTO has a non-empty URL; otherwise null is posted and
     * progress is hidden. An error does the same two posts in reverse order.
     */
    public void getStripeUrl(StripeConfig config, String planId, boolean isSubscription) {
        progressVisibilityMutable.postValue(true);
        AppController.getInstance().getApiInterface().getStripePaymentUrl(SharedPreferencesHelper.getFullAccessToken(),
                        "5ba022da2cdc001f5d0894a2",
                        planId,
                        config.getWelcomeUrl(),
                        null,
                        isSubscription)
                .observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .doOnSuccess(stripePaymentDTO -> {
                    if (stripePaymentDTO != null && !TextUtils.isEmpty(stripePaymentDTO.getUrl())) {
                        stripePaymentMutable.postValue(stripePaymentDTO);
                    } else {
                        stripePaymentMutable.postValue(null);
                        progressVisibilityMutable.postValue(false);
                    }
                }).doOnError(throwable -> {
            progressVisibilityMutable.postValue(false);
            stripePaymentMutable.postValue(null);
        })
                .subscribe();
    }

    @Override
    protected void onCleared() {
        // Disposing the container stops a pending validity check from posting after the ViewModel
        // is gone.
        super.onCleared();
        compositeDisposabla.dispose();
    }

    /**
     * success false means the request failed. plans is then null when posted by
     * getAllPackagePlans, or the caller's list when posted by getPurchasedPlansFullData.
     */
    public static class PackagePlansResponse {
        public List<PackagePlan> plans;
        public boolean success;
    }

    /**
     * viablePlans may end with a null entry, as set by getViablePackagePlans.
     */
    public static class FilteredPlansResponse {
        public List<PackagePlan> viablePlans;
        public List<PackagePlan> purchasedPlans;
    }

    /**
     * VALID means the code was accepted, INVALID means a non-2xx status or an empty body, and
     * ERROR means the request itself failed.
     */
    public enum CodeState {
        VALID, INVALID, ERROR
    }
}
