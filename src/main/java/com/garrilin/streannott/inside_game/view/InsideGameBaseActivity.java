/*
 * Base activity for game screens: each time it starts, it asks InsideGameUtil for the user's game
 * access state. It then either starts and binds GameService, shows a non-cancelable access or
 * terms dialog, or finishes with an error toast. Once connected, it registers itself as a game
 * callback and hands the service to onServiceBinded. onStop unregisters and unbinds, so binding
 * happens again on every start. Extra lives are bought through Google Pay with the static
 * requestPayment. The result returns in onActivityResult under a fixed request code, and on
 * success the stored life count goes to the bound service.
 */
package com.garrilin.streannott.inside_game.view;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;
import android.widget.Toast;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.wallet.AutoResolveHelper;
import com.google.android.gms.wallet.PaymentData;
import com.google.android.gms.wallet.PaymentsClient;
import com.garrilin.streannott.R;
import com.garrilin.streannott.activity.BaseFullscreenActivity;
import com.garrilin.streannott.activity.MainLayoutActivity;
import com.garrilin.streannott.activity.WebViewActivity;
import com.garrilin.streannott.application.AppController;
import com.garrilin.streannott.inside_game.GameCallback;
import com.garrilin.streannott.inside_game.GameService;
import com.garrilin.streannott.inside_game.InsideGameUtil;
import com.garrilin.streannott.inside_game.ServiceCallback;
import com.garrilin.streannott.inside_game.view.dialog.TermsOfUseDialog;
import com.garrilin.streannott.inside_game.view.dialog.UserGameAccessDialog;
import com.garrilin.streannott.model.user.UserDTO;
import com.garrilin.streannott.util.GooglePayUtils;
import com.garrilin.streannott.util.SharedPreferencesHelper;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * <pre>
 *     An extension of {@link BaseFullscreenActivity} that is used for the inside game activities.
 *     It holds the {@link GameService} binding code and shows the access dialogs when the user is not game eligible.
 *     The Google Pay result is also handled here.
 *
 *     All activities that are using the {@link GameService} logic should extend this class
 *
 *     {@link #requestPayment(int, int, Activity)} can be called to start a payment for extra lives,
 *     without any direct access to the {@link GameService}
 * </pre>
 */

public abstract class InsideGameBaseActivity extends BaseFullscreenActivity implements GameCallback, ServiceCallback,
        TermsOfUseDialog.ClickListener {

    /* CONSTANTS */
    private static final int LOAD_PAYMENT_DATA_REQUEST_CODE = 991;

    /**
     * Static so the static requestPayment can store the count and the later onActivityResult can
     * read it; it is shared by every instance, and each call overwrites the previous value.
     */
    private static int mNumOfExtraLives;

    /**
     * Created once in onCreate and reused for every bindService and unbindService call during this
     * activity's life.
     */
    protected ServiceConnection mConnection;
    protected GameService mGameService;
    /**
     * Set true only in onServiceConnected, not when bindService is called, so it stays false until
     * the connection actually arrives.
     */
    protected boolean mGameServiceBound = false;

    /* FIELDS */
    private UserDTO mUser;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initServiceConnection();
    }

    /**
     * The price is converted by GooglePayUtils.microsToString before the transaction is built.
     * resolveTask shows the Google Pay sheet and delivers the outcome to the given activity's
     * onActivityResult with request code 991. The lives count is acted on only by this class's
     * handler there.
     */
    public static void requestPayment(int priceInMicros, int numOfExtraLives, Activity activity) {
        mNumOfExtraLives = numOfExtraLives;

        PaymentsClient paymentsClient = GooglePayUtils.createPaymentsClient(activity);
        Task<PaymentData> task =
                paymentsClient.loadPaymentData(GooglePayUtils.createPaymentDataRequest(GooglePayUtils.createTransaction(GooglePayUtils.microsToString(priceInMicros))));

        AutoResolveHelper.resolveTask(task, activity, LOAD_PAYMENT_DATA_REQUEST_CODE);
    }

    /**
     * Fetches the user on the io scheduler and receives it on the main thread, then caches it in
     * SharedPreferencesHelper and mUser. onError does nothing, so on failure both keep their
     * previous values.
     */
    void updateUser() {
        AppController.getInstance().getApiInterface().getUser(SharedPreferencesHelper.getFullAccessToken(), true)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserDTO>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(UserDTO user) {
                        SharedPreferencesHelper.putUser(user);
                        mUser = user;
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Builds the connection object only; binding itself happens in startGameService.
     */
    private void initServiceConnection() {
        mConnection = new ServiceConnection() {

            @Override
            public void onServiceConnected(ComponentName className, IBinder service) {
                // We've bound to GameService, cast the IBinder and get the GameService instance
                GameService.LocalBinder binder = (GameService.LocalBinder) service;
                // The binder is cast to GameService.LocalBinder, which assumes the service runs in
                // this same process.
                mGameService = binder.getService();
                mGameServiceBound = true;
                // Fields are set and the callback is registered before onServiceBinded, so
                // subclasses see a bound, usable service when that hook runs.
                mGameService.addGameCallback(InsideGameBaseActivity.this);
                onServiceBinded(mGameService);
            }

            @Override
            public void onServiceDisconnected(ComponentName arg0) {
                // The callback is not removed here, because mGameService is already gone when the
                // connection drops.
                mGameService = null;
                mGameServiceBound = false;
            }
        };
    }

    /**
     * Start {@link GameService} if it is not running, and bind to it if not bound yet
     */
    private void startGameService() {
        Intent gameServiceIntent = new Intent(this, GameService.class);

        // Started as well as bound, so the service keeps running after onStop unbinds;
        // startService is skipped if an instance is already listed as running.
        if (!isMyServiceRunning()) {
            startService(gameServiceIntent);
        }

        if (!mGameServiceBound) {
            // BIND_AUTO_CREATE creates the service if needed, and the guard avoids a second bind
            // once a connection has arrived.
            bindService(gameServiceIntent, mConnection, BIND_AUTO_CREATE);
        }
    }

    /**
     * Check if {@link GameService} is running
     *
     * @return true if service is running, false otherwise
     */
    private boolean isMyServiceRunning() {
        ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        if(manager != null) {
            // Integer.MAX_VALUE asks for every running service, which is then matched by
            // GameService's fully qualified class name.
            for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
                if (GameService.class.getName().equals(service.service.getClassName())) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Checked on every onStart, so the access state is re-evaluated whenever the screen
        // returns to the foreground, not only on creation.
        InsideGameUtil.GameAccess gameAccessState = InsideGameUtil.getUserGameAccessState();

        switch (gameAccessState) {
            case GRANTED:
                startGameService();
                break;
            case NO_PLAN_OPTION:
                showNoPlansDialog();
                break;
            case IS_AUTO:
                showAutoDialog();
                break;
            case IS_SKIP:
                showSkipDialog();
                break;
            // An unknown state cannot be resolved here, so a toast is shown and the activity
            // finishes.
            case UNKNOWN:
                showUnknownError();
                break;
            case TERMS_NOT_ACCEPTED:
                showTermsDialog();
                break;
        }

    }

    private void showUnknownError() {
        Toast.makeText(this, R.string.error, Toast.LENGTH_SHORT).show();
        finish();
    }

    private void showAutoDialog() {
        UserGameAccessDialog autoDialog = UserGameAccessDialog.newInstance(InsideGameUtil.GameAccess.IS_AUTO);
        // Made non-cancelable so the dialog cannot be dismissed by back or an outside touch,
        // leaving the game unstarted behind it.
        autoDialog.setCancelable(false);
        autoDialog.show(getFragmentManager(), "GAME_AUTO_USER");
    }

    private void showSkipDialog() {
        UserGameAccessDialog autoDialog = UserGameAccessDialog.newInstance(InsideGameUtil.GameAccess.IS_SKIP);
        autoDialog.setCancelable(false);
        autoDialog.show(getFragmentManager(), "GAME_SKIP");
    }

    private void showNoPlansDialog() {
        UserGameAccessDialog autoDialog = UserGameAccessDialog.newInstance(InsideGameUtil.GameAccess.NO_PLAN_OPTION);
        autoDialog.setCancelable(false);
        autoDialog.show(getFragmentManager(), "GAME_NO_PLAN");
    }

    private void showTermsDialog() {
        TermsOfUseDialog dialog = new TermsOfUseDialog();
        // Non-cancelable, so the user must reach onAccept or onDecline through the dialog's own
        // controls.
        dialog.setCancelable(false);
        dialog.show(getFragmentManager(), "TERMS_OF_USE");
    }

    @Override
    public void onOpenTerms(String url) {
        startActivity(WebViewActivity.createIntent(this, url));
    }

    @Override
    public void onAccept() {
        // Accepting the terms goes straight to the same start-and-bind path used for GRANTED.
        startGameService();
    }

    @Override
    public void onDecline() {
        // Declining opens MainLayoutActivity and finishes this screen so the game cannot be
        // reached without accepting.
        startActivity(new Intent(getBaseContext(), MainLayoutActivity.class));
        finish();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // unbind from Service
        if (mGameServiceBound) {
            // The callback is removed before unbinding while mGameService is still non-null, which
            // holds whenever mGameServiceBound is true.
            mGameService.removeGameCallback(this);
            unbindService(mConnection);
            // Cleared by hand because onServiceDisconnected is not called for a normal unbind.
            mGameServiceBound = false;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Check if payment was successful
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Value passed in AutoResolveHelper
        if (requestCode == LOAD_PAYMENT_DATA_REQUEST_CODE) {
            // Results with other codes are ignored here.
            switch (resultCode) {

                case Activity.RESULT_OK:
                    PaymentData paymentData = PaymentData.getFromIntent(data);
                    // Lives are added before the success toast, using the count stored by the last
                    // requestPayment call.
                    addExtraLife();
                    onPaymentSuccess(paymentData);
                    break;

                case Activity.RESULT_CANCELED:
                    // The user cancelled the payment attempt
                    break;

                case AutoResolveHelper.RESULT_ERROR:
                    // The Status is carried in the result intent, and only its numeric code is
                    // logged.
                    Status status = AutoResolveHelper.getStatusFromIntent(data);
                    onPaymentError(status.getStatusCode());
                    break;
            }
        }
    }

    /**
     * Handle that payment is success
     *
     * @param paymentData transaction details
     */
    private void onPaymentSuccess(PaymentData paymentData) {
        // The Google transaction id is appended directly after the text with no separator.
        Toast.makeText(this, "Payment Success" + paymentData.getGoogleTransactionId(), Toast.LENGTH_LONG).show();
    }

    /**
     * Handle that payment was not success
     *
     * @param statusCode status code of the failed payment
     */
    private void onPaymentError(int statusCode) {
        Log.w("Payment_error", "onPaymentError: " + statusCode);
    }

    /**
     * Pass the purchased extra lives to the bound {@link GameService}
     */
    private void addExtraLife() {
        // If the result arrives while no connection is active, the purchased lives are not added,
        // and nothing retries later.
        if (mGameService != null && mGameServiceBound) {
            mGameService.addExtraLife(mNumOfExtraLives);
        }
    }
}
