/*
 * Every public method starts a request and returns at once. The results are written to
 * SharedPreferencesHelper, shown as toasts or alerts, or passed to a listener. RxJava chains run
 * the network work on Schedulers.io and switch to the main thread only where they touch the UI.
 * Enqueued Retrofit Calls get their callbacks on the main thread from Retrofit's Android executor.
 * Tokens and ids are read from storage at call or subscribe time, so a login or a profile change
 * applies from the next request on.
 */
package com.garrilin.streannott.background.retrofit;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.Gson;
import com.zalvomex.exo2player.model.TritonInfo;
import com.zalvomex.insidechat.model.AWSKey;
import com.example.tritonmediaplayer.TritonMediaPlayerSingleton;
import com.garrilin.streannott.OptionsManager;
import com.garrilin.streannott.R;
import com.garrilin.streannott.activity.AccountProfileChooserActivity;
import com.garrilin.streannott.activity.MainLayoutActivity;
import com.garrilin.streannott.analytics.FirebaseAnalyticsBundleBuilder;
import com.garrilin.streannott.application.AppController;
import com.garrilin.streannott.background.retrofit.tasks.CheckAccessTask;
import com.garrilin.streannott.background.retrofit.tasks.RetrieveSearchCategoriesTask;
import com.garrilin.streannott.background.retrofit.tasks.RetrieveSeriesTask;
import com.garrilin.streannott.background.retrofit.tasks.SearchHistoryTask;
import com.garrilin.streannott.background.retrofit.tasks.SearchTask;
import com.garrilin.streannott.background.retrofit.tasks.VodInCategoryTask;
import com.garrilin.streannott.campaign.model.Campaign;
import com.garrilin.streannott.interfaces.GetNotificationInterface;
import com.garrilin.streannott.interfaces.OnAdReceivedInterface;
import com.garrilin.streannott.listener.OnImageUploadCallback;
import com.garrilin.streannott.model.AWSKeyRequest;
import com.garrilin.streannott.model.content.Triton;
import com.garrilin.streannott.model.content.TvProgram;
import com.garrilin.streannott.model.reseller.ApplicationLayoutDTO;
import com.garrilin.streannott.model.reseller.BasicResellerDTO;
import com.garrilin.streannott.model.reseller.ResellerDTO;
import com.garrilin.streannott.model.user.Device;
import com.garrilin.streannott.model.user.NotificationDTO;
import com.garrilin.streannott.model.user.UserDTO;
import com.garrilin.streannott.model.user.UserServicesDTO;
import com.garrilin.streannott.shop.ShopActivity;
import com.garrilin.streannott.storage.app.AppDatabaseProvider;
import com.garrilin.streannott.storage.app.ResellerProvider;
import com.garrilin.streannott.util.DeviceUtil;
import com.garrilin.streannott.util.Helper;
import com.garrilin.streannott.util.LocaleHelper;
import com.garrilin.streannott.util.SharedPreferencesHelper;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * The requests the screens start and forget: each sends the call of ApiInterface (or of the load
 * balancer's interface) its name says with the stored token, stores what the app reads later, and
 * reports back through the caller's callback, if it has one, on the main thread.
 */
public class RetrofitTasks {

    private static final String TAG = "RetrofitTasks";

    /**
     * The answer of getAWSKey: the AWSKey, or the error.
     */
    public interface ApiCallback {
        void onResponse(Object obj);

        void onError(Throwable throwable);
    }

    /**
     * The details (cover picture...) of the song a Triton station is playing.
     */
    public interface TritonInfoListener {
        void onTritonInfo(TritonInfo tritonInfo);
    }

    /**
     * Fetched from AppController on every call instead of kept in a field, so each request uses
     * whichever interface AppController holds at that moment.
     */
    private static ApiInterface getApi() {
        return AppController.getInstance().getApiInterface();
    }

    private static ApiInterfaceLoadbalancer getLoadbalancerApi() {
        return AppController.getInstance().getApiInterfaceLoadbalancer();
    }

    /**
     * Read from storage for each request, so calls made after a profile switch carry the new
     * profile.
     */
    private static String getAccountProfileId() {
        return SharedPreferencesHelper.getAccountProfileId();
    }

    // ---------------------------------------------------------------------------------------
    // Search (each in its task class)
    // ---------------------------------------------------------------------------------------

    public static void getSearchCategories(RetrieveSearchCategoriesTask.Listener listener) {
        // These search helpers only build a fresh task with the arguments and start it. The
        // request, its threading and the listener calls all belong to the task classes.
        new RetrieveSearchCategoriesTask(listener).execute();
    }

    public static void getSeries(RetrieveSeriesTask.Listener listener) {
        new RetrieveSeriesTask(listener).execute();
    }

    public static void getVodsInCategory(String categoryId, boolean viewAll, VodInCategoryTask.Listener listener) {
        new VodInCategoryTask(categoryId, viewAll, listener).execute();
    }

    public static void getSearchQueryResults(String query, SearchTask.Listener listener) {
        new SearchTask(query, listener).execute();
    }

    public static void getSearchHistory(SearchHistoryTask.Listener listener) {
        new SearchHistoryTask(listener).execute();
    }

    public static void checkAccess(String contentId, String contentType, boolean isFromTabLayout, CheckAccessTask.Listener listener) {
        new CheckAccessTask(contentId, contentType, isFromTabLayout, listener).execute();
    }

    // ---------------------------------------------------------------------------------------
    // Login: user, user services, reseller and application layout
    // ---------------------------------------------------------------------------------------

    /**
     * After the token is stored: loads and stores the user, the user services, the full reseller
     * and the application layout, registers the device and opens the app (the profile chooser or
     * the main screen). A new user of a reseller that sells plans after registration also gets
     * the shop, and the event link the app was opened from is kept for the event screens. On
     * failure the user sees a server error and stays on the login screen.
     */
    public static void getUserAndUserServicesAndResellerOnLogin(Context context, ProgressDialog progressDialog, String referrerId, boolean isNewUser) {
        // The layout loads only after the user, services and reseller are all stored. Its failure
        // is swallowed, so only those first three calls can lead to the error branch.
        loadUserAndUserServicesAndReseller()
                .andThen(loadApplicationLayout())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                    // This runs on the main thread because of observeOn, which the dialog, the
                    // alert and startActivity all need.
                    dismiss(progressDialog);
                    // Set before sendUserDevice and openApp, so it already holds when the next
                    // screens start.
                    AppController.isUserLoggedIn = true;

                    // An empty referrer leaves any referrer stored earlier in place.
                    if (!TextUtils.isEmpty(referrerId)) {
                        SharedPreferencesHelper.putEventReferrer(referrerId);
                    }

                    // The device registration is enqueued in the background; if it fails, the app
                    // still opens.
                    sendUserDevice();
                    openApp(context, isNewUser);
                }, throwable -> {
                    Log.e(TAG, "getUserAndUserServicesAndResellerOnLogin: ", throwable);
                    // The dialog is dismissed on failure too. openApp is not called, so the user
                    // stays on the current screen.
                    dismiss(progressDialog);
                    showServerError(context);
                });
    }

    /**
     * On start with a stored token: refreshes the user, the user services, the full reseller and
     * the application layout where the app reads them. The splash screen moves on by itself.
     */
    public static void getUserAndUserServicesAndResellerAndAppLayout(Activity activity) {
        // There is no observeOn here: the whole chain, storing included, stays on io threads.
        // Nothing waits for it, and errors are only logged.
        loadUserAndUserServicesAndReseller()
                .andThen(loadApplicationLayout())
                .subscribeOn(Schedulers.io())
                .subscribe(() -> Log.d(TAG, "user, services, reseller and app layout refreshed"),
                        throwable -> Log.e(TAG, "getUserAndUserServicesAndResellerAndAppLayout: ", throwable));
    }

    public static void getOnlyUserServices(Context context) {
        loadUserServices()
                .subscribeOn(Schedulers.io())
                .subscribe(() -> Log.d(TAG, "user services refreshed"),
                        throwable -> Log.e(TAG, "getOnlyUserServices: ", throwable));
    }

    public static void getOnlyUser(boolean excludePurchasedVods) {
        // excludePurchasedVods is passed straight to getUser; the refresh at login passes true.
        getApi().getUser(SharedPreferencesHelper.getFullAccessToken(), excludePurchasedVods)
                .subscribeOn(Schedulers.io())
                .subscribe(user -> {
                    SharedPreferencesHelper.putUser(user);
                    // Runs after putUser, just as storeUserServices runs it after putUserServices,
                    // whenever stored user data changes.
                    SharedPreferencesHelper.refreshLoggedAccountProfile();
                }, throwable -> Log.e(TAG, "getOnlyUser: ", throwable));
    }

    public static void getOnlyReseller(Context context) {
        loadReseller()
                .subscribeOn(Schedulers.io())
                .subscribe(() -> Log.d(TAG, "reseller refreshed"),
                        throwable -> Log.e(TAG, "getOnlyReseller: ", throwable));
    }

    /**
     * The three calls run side by side; everything is stored only when all three answered, so the
     * app never has a user without the reseller to show it with.
     */
    private static Completable loadUserAndUserServicesAndReseller() {
        // defer reads the token and the reseller id again on every subscription, so a later or
        // repeated subscription uses the values stored at that time.
        return Completable.defer(() -> {
            String token = SharedPreferencesHelper.getFullAccessToken();

            // Each source has its own subscribeOn(io), so zip starts the three requests in
            // parallel and not one after another.
            Observable<UserDTO> user = getApi().getUser(token, true)
                    .subscribeOn(Schedulers.io());
            // Wrapped in Response, so a non-2xx answer is not an error here; storeUserServices
            // decides what to keep.
            Observable<Response<UserServicesDTO>> userServices = getApi().getUserServices(token, DeviceUtil.getDeviceId(), true)
                    .subscribeOn(Schedulers.io());
            // getResellerFull returns a Call, so execute runs it inside fromCallable. A non-2xx or
            // empty answer becomes an error, and that error fails the whole zip.
            Observable<ResellerDTO> reseller = Observable.fromCallable(() ->
                    execute(getApi().getResellerFull(token, getResellerId(), Helper.getCountryCode())))
                    .subscribeOn(Schedulers.io());

            // The combiner runs only after all three sources have emitted, so an error in any of
            // them skips it and nothing gets stored. The true exists only because zip needs a
            // value, and ignoreElements drops it.
            return Observable.zip(user, userServices, reseller, (userDTO, userServicesResponse, resellerDTO) -> {
                SharedPreferencesHelper.putUser(userDTO);
                storeUserServices(userServicesResponse);
                SharedPreferencesHelper.putFullReseller(resellerDTO);
                return true;
            }).ignoreElements();
        });
    }

    private static Completable loadUserServices() {
        // Only the services are stored here. A non-2xx answer still completes the chain, and
        // storeUserServices decides whether anything changes.
        return Completable.defer(() -> getApi().getUserServices(SharedPreferencesHelper.getFullAccessToken(), DeviceUtil.getDeviceId(), true)
                .doOnNext(RetrofitTasks::storeUserServices)
                .ignoreElements());
    }

    private static Completable loadReseller() {
        // fromAction runs execute on whatever thread subscribes. Callers therefore add
        // subscribeOn(io), as getOnlyReseller does, because Android forbids network calls on the
        // main thread.
        return Completable.fromAction(() -> {
            ResellerDTO reseller = execute(getApi().getResellerFull(SharedPreferencesHelper.getFullAccessToken(),
                    getResellerId(), Helper.getCountryCode()));
            SharedPreferencesHelper.putFullReseller(reseller);
        });
    }

    /**
     * The layout is an extra: when it cannot be loaded, the stored one stays.
     */
    private static Completable loadApplicationLayout() {
        // After doOnError has logged it, onErrorComplete turns any failure, whether HTTP, parsing
        // or network, into plain completion.
        return Completable.fromAction(() -> {
            ApplicationLayoutDTO applicationLayout = execute(getApi().getApplicationLayout(SharedPreferencesHelper.getFullAccessToken(),
                    Helper.getCountryCode()));
            SharedPreferencesHelper.putApplicationLayout(applicationLayout);
        }).doOnError(throwable -> Log.e(TAG, "loadApplicationLayout: ", throwable)).onErrorComplete();
    }

    /**
     * A user without services (the server answers non-2xx or nothing) keeps the ones stored.
     */
    private static void storeUserServices(Response<UserServicesDTO> response) {
        // For example, a 204 (no body) or a 403 takes the else branch: only the code is logged and
        // the stored services stay as they are.
        if (response.isSuccessful() && response.body() != null) {
            SharedPreferencesHelper.putUserServices(response.body());
            SharedPreferencesHelper.refreshLoggedAccountProfile();
        } else {
            Log.w(TAG, "user services not loaded: " + response.code());
        }
    }

    /**
     * The reseller the app belongs to, as the splash screen stored it with the basic reseller.
     */
    private static String getResellerId() {
        // The basic reseller's id comes first. The full reseller's id is used only when the basic
        // one has none, and the result can still be empty.
        String resellerId = AppDatabaseProvider.provideBasicResellerDataSource().getResellerId();
        if (TextUtils.isEmpty(resellerId)) {
            resellerId = AppDatabaseProvider.provideFullResellerDataSource().getResellerId();
        }
        return resellerId;
    }

    /**
     * Runs a call on the current thread; a non-2xx answer or an empty body is an error.
     */
    private static <T> T execute(Call<T> call) throws Exception {
        // Blocks the current thread until the answer arrives; network failures are thrown as
        // IOException.
        Response<T> response = call.execute();
        if (!response.isSuccessful()) {
            // HttpException keeps the Response, so subscribers can read the code and the error
            // body, for example through CustomError.
            throw new HttpException(response);
        }
        if (response.body() == null) {
            // A 2xx with no body, such as a 204, ends here instead of handing null to the caller.
            throw new IllegalStateException("empty answer from " + call.request().url());
        }
        return response.body();
    }

    /**
     * As the splash screen does for a logged-in user: the profile chooser when the reseller has
     * account profiles and this is a real account (not skip, not the auto sign-in account),
     * otherwise the main screen.
     */
    private static void openApp(Context context, boolean isNewUser) {
        Intent mainIntent;
        // The chooser opens only when all three conditions hold: the reseller supports profiles,
        // the login was not a skip, and it was not an auto login.
        if (OptionsManager.supportsAccountProfiles() && !SharedPreferencesHelper.getLoggedWithSkip() && !SharedPreferencesHelper.ismIsAutoLogin()) {
            mainIntent = new Intent(context, AccountProfileChooserActivity.class);
        } else {
            mainIntent = new Intent(context, MainLayoutActivity.class);
            // Only the main-screen intent carries the from=LOGIN extra; the chooser intent gets
            // none.
            mainIntent.putExtra("from", "LOGIN");
        }
        // CLEAR_TASK together with NEW_TASK empties the task, so back does not return to the login
        // screen. NEW_TASK also lets startActivity work when context is not an Activity.
        mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NO_ANIMATION);

        if (isNewUser && ResellerProvider.showPlansScreenAfterRegister()) {
            Intent shopIntent = ShopActivity.createIntent(context, ResellerProvider.hasPlansIntro());
            // startActivities puts the shop on top of the first intent, so leaving the shop lands
            // on the main screen or the chooser.
            context.startActivities(new Intent[]{mainIntent, shopIntent});
        } else {
            context.startActivity(mainIntent);
        }

        // Only an Activity can be finished; with any other context nothing is closed.
        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
    }

    /**
     * A null or hidden dialog is skipped, so callers may pass null.
     */
    private static void dismiss(ProgressDialog progressDialog) {
        try {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        } catch (IllegalArgumentException e) {
            // The dialog's screen is already gone.
            Log.w(TAG, "dismiss: ", e);
        }
    }

    private static void showServerError(Context context) {
        String language = SharedPreferencesHelper.getSelectedLanguage();
        // An alert needs an Activity window. Any other context gets a toast through the
        // application context instead, whose text comes from the app's resources and not from the
        // selected language.
        if (context instanceof Activity) {
            Helper.showAlert(context,
                    LocaleHelper.getStringWithLocaleById(R.string.server_error, language, context),
                    LocaleHelper.getStringWithLocaleById(R.string.server_error_try_again, language, context),
                    LocaleHelper.getStringWithLocaleById(R.string.ok, language, context));
        } else {
            Toast.makeText(AppController.getInstance(), R.string.server_error_try_again, Toast.LENGTH_LONG).show();
        }
    }

    // ---------------------------------------------------------------------------------------
    // Device and chat key
    // ---------------------------------------------------------------------------------------

    /**
     * Registers this device, with its push token and the app's signature, for the logged-in user.
     * The answer is kept as the device (SharedPreferencesHelper.getDevice), with the signature.
     */
    public static void sendUserDevice() {
        // With no stored token there is no user to register the device for, so nothing is sent.
        String token = SharedPreferencesHelper.getFullAccessToken();
        if (TextUtils.isEmpty(token)) {
            return;
        }
        Context context = AppController.getInstance();
        // Computed once and used for both the request and putDevice, so the stored signature is
        // the one the server received.
        String signature = getAppSignature(context);

        // The device name is the manufacturer and model joined by a space; the OS is always sent
        // as Android with its release version.
        getApi().sendDeviceFull(token,
                DeviceUtil.getDeviceId(),
                SharedPreferencesHelper.getFCMToken(),
                Build.MANUFACTURER + " " + Build.MODEL,
                Helper.getDeviceKind(context),
                "Android",
                Build.VERSION.RELEASE,
                Helper.getApplicationVersion(context),
                context.getPackageName(),
                signature).enqueue(new Callback<Device>() {
            @Override
            public void onResponse(Call<Device> call, Response<Device> response) {
                // Only a 2xx answer with a body is stored. Other answers and failures are just
                // logged, and the device stored before stays.
                if (response.isSuccessful() && response.body() != null) {
                    SharedPreferencesHelper.putDevice(response.body(), signature);
                } else {
                    Log.w(TAG, "sendUserDevice: " + response.code());
                }
            }

            @Override
            public void onFailure(Call<Device> call, Throwable t) {
                Log.e(TAG, "sendUserDevice: ", t);
            }
        });
    }

    /**
     * Base64 of the SHA-256 of the certificate the app is signed with; "" when it cannot be read.
     */
    @SuppressWarnings("deprecation")
    private static String getAppSignature(Context context) {
        try {
            Signature[] signatures;
            // API 28 and later read signingInfo; older versions use the deprecated signatures
            // field, which is why the method carries SuppressWarnings.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNING_CERTIFICATES);
                // getApkContentsSigners can hold several certificates; only the first one is
                // hashed below.
                signatures = packageInfo.signingInfo != null ? packageInfo.signingInfo.getApkContentsSigners() : null;
            } else {
                PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
                signatures = packageInfo.signatures;
            }
            if (signatures == null || signatures.length == 0) {
                return "";
            }
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            // SHA-256 gives 32 bytes, which Base64 turns into 44 characters; NO_WRAP keeps them on
            // one line with no trailing newline.
            return Base64.encodeToString(digest.digest(signatures[0].toByteArray()), Base64.NO_WRAP);
        } catch (Exception e) {
            // Any failure, from a missing package to a missing algorithm, gives the empty string,
            // so sendUserDevice still sends the device.
            Log.e(TAG, "getAppSignature: ", e);
            return "";
        }
    }

    /**
     * The temporary AWS key of the chat, for the logged-in user.
     */
    public static void getAWSKey(ApiCallback callback) {
        // The body is a new AWSKeyRequest serialized by Gson. Both kinds of failure reach onError:
        // a non-2xx answer wrapped in an HttpException, and a network error as thrown.
        getApi().getAWSKeyJson(SharedPreferencesHelper.getFullAccessToken(), new AWSKeyRequest()).enqueue(new Callback<AWSKey>() {
            @Override
            public void onResponse(Call<AWSKey> call, Response<AWSKey> response) {
                if (response.isSuccessful() && response.body() != null) {
                    // The caller receives the AWSKey as an Object and has to cast it.
                    callback.onResponse(response.body());
                } else {
                    callback.onError(new HttpException(response));
                }
            }

            @Override
            public void onFailure(Call<AWSKey> call, Throwable t) {
                callback.onError(t);
            }
        });
    }

    // ---------------------------------------------------------------------------------------
    // Notifications, purchases, profile picture, EPG
    // ---------------------------------------------------------------------------------------

    /**
     * The user's notifications. When they cannot be loaded the callback gets an empty list, and the
     * user a server error when showError is set.
     */
    public static void getUserNotifications(Context context, GetNotificationInterface callback, boolean showError) {
        // The callback is called exactly once per request: with the list on success and with an
        // empty list otherwise.
        getApi().getUserNotifications(SharedPreferencesHelper.getFullAccessToken()).enqueue(new Callback<List<NotificationDTO>>() {
            @Override
            public void onResponse(Call<List<NotificationDTO>> call, Response<List<NotificationDTO>> response) {
                if (response.isSuccessful() && response.body() != null) {
                    callback.getNotificationsResponse(response.body());
                } else {
                    onError();
                }
            }

            @Override
            public void onFailure(Call<List<NotificationDTO>> call, Throwable t) {
                Log.e(TAG, "getUserNotifications: ", t);
                onError();
            }

            // The non-2xx, empty-body and network-failure paths all share this method, so the
            // toast rule and the empty list are the same for all three.
            private void onError() {
                if (showError) {
                    Toast.makeText(context, R.string.server_error, Toast.LENGTH_SHORT).show();
                }
                callback.getNotificationsResponse(new ArrayList<>());
            }
        });
    }

    /**
     * Takes a plan that costs nothing. The user services are loaded again before the user is told,
     * and closing the message leaves the shop.
     */
    public static void buyFreePlan(Activity activity, String planId, String type) {
        // subscribeOn moves execute to an io thread. The services reload starts only after the
        // purchase succeeded, and a failure in either step goes to the error branch.
        Completable.fromAction(() -> execute(getApi().buyFreePlan(SharedPreferencesHelper.getFullAccessToken(), planId)))
                .andThen(loadUserServices())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                    // The analytics event is sent before the isFinishing check, so a purchase is
                    // recorded even when the screen is already closing.
                    new FirebaseAnalyticsBundleBuilder().sendSegmentBuyItemSuccess(planId, type, "", "0", "", "free", "");
                    if (activity.isFinishing()) {
                        return;
                    }
                    AlertDialog alertDialog = Helper.showOnlyAlert(activity, activity.getString(R.string.app_name),
                            activity.getString(R.string.plan_purchased), activity.getString(R.string.ok));
                    if (alertDialog != null) {
                        // The shop closes only when the user dismisses the message; if no dialog
                        // came back, it stays open.
                        alertDialog.setOnDismissListener(dialog -> activity.finish());
                    }
                }, throwable -> {
                    Log.e(TAG, "buyFreePlan: ", throwable);
                    // String.valueOf turns a null message into the text "null" instead of passing
                    // null.
                    new FirebaseAnalyticsBundleBuilder().sendSegmentBuyItemError(planId, type, "", "0", "", "free", "",
                            String.valueOf(throwable.getMessage()));
                    if (!activity.isFinishing()) {
                        showServerError(activity);
                    }
                });
    }

    /**
     * Uploads the picture as the user's avatar; the user the server answers with is stored.
     */
    public static void uploadAvatar(File image, OnImageUploadCallback callback) {
        // The part is always labelled image/png under the form field "file", whatever format the
        // file really has.
        RequestBody body = RequestBody.create(MediaType.parse("image/png"), image);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", image.getName(), body);

        getApi().uploadAvatar(SharedPreferencesHelper.getFullAccessToken(), part).enqueue(new Callback<UserDTO>() {
            @Override
            public void onResponse(Call<UserDTO> call, Response<UserDTO> response) {
                // The user is stored first and then passed to the callback. Failures never call
                // the callback; they only show a toast.
                if (response.isSuccessful() && response.body() != null) {
                    SharedPreferencesHelper.putUser(response.body());
                    callback.uploaded(response.body());
                } else {
                    Log.w(TAG, "uploadAvatar: " + response.code());
                    Toast.makeText(AppController.getInstance(), R.string.server_error, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<UserDTO> call, Throwable t) {
                Log.e(TAG, "uploadAvatar: ", t);
                Toast.makeText(AppController.getInstance(), R.string.server_error, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Both EPG actions use ToastCallback, so the user only learns success or failure, and the
     * answer body is ignored.
     */
    public static void addProgramToReminder(TvProgram program, Context context) {
        getApi().addProgramToReminder(SharedPreferencesHelper.getFullAccessToken(), program.getId())
                .enqueue(new ToastCallback<>(context));
    }

    public static void scheduleProgramForRecording(TvProgram program, Context context) {
        getApi().addProgramToRecordings(SharedPreferencesHelper.getFullAccessToken(), program.getId())
                .enqueue(new ToastCallback<>(context));
    }

    /**
     * Tells the user whether a request went through.
     */
    private static class ToastCallback<T> implements Callback<T> {
        private final Context context;

        ToastCallback(Context context) {
            this.context = context;
        }

        @Override
        public void onResponse(Call<T> call, Response<T> response) {
            // Any 2xx counts as success whatever the body holds; every other code shows the same
            // server error as a network failure.
            Toast.makeText(context, response.isSuccessful() ? R.string.string_success : R.string.server_error,
                    Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onFailure(Call<T> call, Throwable t) {
            Log.e(TAG, "request failed: " + call.request().url(), t);
            Toast.makeText(context, R.string.server_error, Toast.LENGTH_SHORT).show();
        }
    }

    // ---------------------------------------------------------------------------------------
    // Playback
    // ---------------------------------------------------------------------------------------

    /**
     * The details of the song the floating Triton station plays now. The player shows the song as
     * "artist - title".
     */
    public static void getTritonInfo(TritonInfoListener callback) {
        String stationId = null;
        // A station id is sent only when the floating player holds a Triton station; for any other
        // content it stays null.
        if ("fromTriton".equals(SharedPreferencesHelper.getFloatingPlayerContentType())) {
            // The floating content is stored as JSON, and fromJson can return null, which the next
            // line guards against.
            Triton triton = new Gson().fromJson(SharedPreferencesHelper.getFloatingPlayerContent(), Triton.class);
            stationId = triton != null ? triton.getId() : null;
        }

        String artist = null;
        String song = TritonMediaPlayerSingleton.getInstance().getDescription();
        // For example, "Artist - Title" gives the artist "Artist" and the song "Title", while "A -
        // B - C" splits at the first separator into "A" and "B - C". Without " - " the artist
        // stays null and the whole description is sent as the song.
        if (song != null && song.contains(" - ")) {
            artist = song.substring(0, song.indexOf(" - ")).trim();
            // The + 3 skips the three characters of " - ", and trim removes any extra spaces.
            song = song.substring(song.indexOf(" - ") + 3).trim();
        }

        // The auto-login flag is the last argument. observeOn hands the info to the listener on
        // the main thread; errors are only logged and never reach the listener.
        getApi().getTritonInfo(SharedPreferencesHelper.getFullAccessToken(), stationId, artist, song, SharedPreferencesHelper.ismIsAutoLogin())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::onTritonInfo, throwable -> Log.e(TAG, "getTritonInfo: ", throwable));
    }

    /**
     * Ends this device's open stream at the load balancer. switchingStream is set when another
     * stream starts right after, so the server does not count both.
     */
    public static void sendStreamEndRequest(boolean switchingStream) {
        String token = SharedPreferencesHelper.getFullAccessToken();
        if (TextUtils.isEmpty(token)) {
            return;
        }
        // The session id is the same generated one that sendHeartbeat sends, which ties this end
        // to the stream those heartbeats kept alive.
        getLoadbalancerApi().sendStreamEnd(token, DeviceUtil.getDeviceId(), SharedPreferencesHelper.getGeneratedSessionId(),
                switchingStream, getAccountProfileId())
                .subscribeOn(Schedulers.io())
                .subscribe(() -> Log.d(TAG, "stream ended"), throwable -> Log.e(TAG, "sendStreamEndRequest: ", throwable));
    }

    /**
     * Keeps the stream of the content alive, with the position in seconds.
     */
    public static void sendHeartbeat(String contentId, long positionSec) {
        // Runs on io. Success and failure are only logged, and the caller gets no signal either
        // way.
        getLoadbalancerApi().sendHeartbeat(SharedPreferencesHelper.getFullAccessToken(), contentId, positionSec,
                DeviceUtil.getDeviceId(), SharedPreferencesHelper.getGeneratedSessionId(), getAccountProfileId())
                .subscribeOn(Schedulers.io())
                .subscribe(() -> Log.d(TAG, "heartbeat sent"), throwable -> Log.e(TAG, "sendHeartbeat: ", throwable));
    }

    /**
     * Stops the player that plays elsewhere for this user (a cast session), keeping the position in
     * seconds for resuming.
     */
    public static void stopActivePlayer(long positionSec) {
        // Sends the device type, not the device kind the campaign call uses. Like the other
        // playback calls, it has no callback and only logs a failure.
        getApi().sendStopActivePlayerCompletable(SharedPreferencesHelper.getFullAccessToken(), DeviceUtil.getDeviceType(),
                positionSec, DeviceUtil.getDeviceId(), getAccountProfileId())
                .subscribeOn(Schedulers.io())
                .subscribe(() -> Log.d(TAG, "active player stopped"), throwable -> Log.e(TAG, "stopActivePlayer: ", throwable));
    }

    // ---------------------------------------------------------------------------------------
    // Campaigns
    // ---------------------------------------------------------------------------------------

    /**
     * The campaign for a placement ("splash"...). Resellers without advertising, failures and
     * empty answers all end in onCampaignRequestUnsupported, so the screen can move on. Nothing is
     * reported to a screen that is closing.
     */
    public static void getActiveCampaign(Activity activity, String contentId, String contentType, String placement, String userId,
                                         OnAdReceivedInterface listener, int gender, long dateOfBirth) {
        // The request is skipped only when a stored reseller says it has no advertising; with no
        // basic reseller stored, the campaign is still requested.
        BasicResellerDTO basicReseller = AppDatabaseProvider.provideBasicResellerDataSource().getBasicReseller();
        if (basicReseller != null && !basicReseller.isHasAdvertisement()) {
            // Called synchronously, before this method returns, unlike the asynchronous answers
            // below.
            listener.onCampaignRequestUnsupported();
            return;
        }

        // gender and dateOfBirth pass through unchanged, as -1 when the user has none, as the
        // interface expects.
        getLoadbalancerApi().getActiveCampaign(SharedPreferencesHelper.getFullAccessToken(), placement, userId, contentId, contentType,
                gender, dateOfBirth, Helper.getDeviceKind(activity), getAccountProfileId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((Campaign campaign) -> {
                    // isFinishing guards both branches, so a closing screen gets neither the
                    // campaign nor the fallback.
                    if (!activity.isFinishing()) {
                        listener.onAdReceived(campaign);
                    }
                }, throwable -> {
                    // Every error ends here and is logged as a warning with its toString only,
                    // without the stack trace.
                    Log.w(TAG, "getActiveCampaign: " + throwable);
                    if (!activity.isFinishing()) {
                        listener.onCampaignRequestUnsupported();
                    }
                });
    }

    /**
     * Counts one showing of an inside ad.
     */
    public static void putInsideAdImpression(String insideAdId) {
        // One request per call. Nothing is stored locally or retried, and a failure is only
        // logged.
        getLoadbalancerApi().putInsideAdImpression(SharedPreferencesHelper.getFullAccessToken(), insideAdId,
                DeviceUtil.getDeviceId(), getAccountProfileId())
                .subscribeOn(Schedulers.io())
                .subscribe(() -> Log.d(TAG, "impression sent"), throwable -> Log.e(TAG, "putInsideAdImpression: ", throwable));
    }
}
