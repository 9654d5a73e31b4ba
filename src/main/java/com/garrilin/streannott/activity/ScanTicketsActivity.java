/*
 * Runs a ticket-checking loop: it launches the ZXing barcode scanner, takes the last "/"-separated
 * part of the scanned text as a reservation id, and sends it to the API as an invalidate call or,
 * after a confirmed dialog, a revalidate call. The result is shown by tinting the screen green or
 * red, vibrating in a success or error pattern and, for a ticket already marked, showing who
 * marked it and when. The revalidateAction flag carries the chosen mode from the dialog to the
 * scan result, and paramsReservationId keeps the last id so a local broadcast can replay either
 * request. A successful invalidation queues the next scan after three seconds on scanAgainHandler,
 * which every new scan and onDestroy cancel.
 */
package com.garrilin.streannott.activity;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.squareup.picasso.Target;
import com.garrilin.streannott.R;
import com.garrilin.streannott.application.AppController;
import com.garrilin.streannott.background.retrofit.CustomError;
import com.garrilin.streannott.fragment.BackHandledFragment;
import com.garrilin.streannott.model.content.TicketReservationWrapper;
import com.garrilin.streannott.util.DateTimeParser;
import com.garrilin.streannott.util.Helper;
import com.garrilin.streannott.util.LocaleHelper;
import com.garrilin.streannott.util.Logger;
import com.garrilin.streannott.util.SharedPreferencesHelper;

import java.lang.annotation.Annotation;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Converter;
import retrofit2.Response;

public class ScanTicketsActivity extends BaseActivity implements BackHandledFragment.BackHandlerInterface{

    /**
     * Indeterminate "checking ticket" dialog shown while a request is in flight; it is dismissed
     * on a response or when a new scan starts.
     */
    private ProgressDialog pd;
    private RelativeLayout scan_tickets_wrapper;
    private TokenRefreshBroadcastReceiver tokenRefreshBroadcastReceiver;
    private Target actionBarIconTarget;
    /**
     * Set only by the revalidate dialog's confirm button; decides which request the next scan
     * result triggers, and is reset by scanAgain and at the start of both requests.
     */
    private boolean revalidateAction = false;
    private LinearLayout scan_user_marked_wrapper;
    private TextView scan_user_marked_username;
    private TextView scan_user_marked_fullname;
    private TextView scan_user_marked_time;
    /**
     * Created on a successful invalidation to post the automatic rescan; null until then, so every
     * use checks for null first.
     */
    private Handler scanAgainHandler;
    /**
     * Last scanned reservation id, reused by the broadcast receiver to repeat a request without a
     * new scan.
     */
    private String paramsReservationId;
    /**
     * Vibrator pattern of off and on times in milliseconds: start at once, buzz 300 ms, pause 250
     * ms, buzz 300 ms.
     */
    private long[] patternSuccess = {0, 300, 250, 300};
    /**
     * A single 2000 ms buzz, started without delay.
     */
    private long[] patternError = {0, 2000};

    @Override
    protected void onCreate(Bundle intent) {
        super.onCreate(intent);
        setContentView(R.layout.activity_scan_tickets);
        // Must run before startScanIntent, which uses the views and the progress dialog that init
        // creates.
        init();
        if (scan_tickets_wrapper != null) {
            scan_tickets_wrapper.setBackgroundColor(Color.TRANSPARENT);
        }
        startScanIntent(getString(R.string.scan_ticket_code));
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void init() {
        scan_tickets_wrapper = (RelativeLayout) findViewById(R.id.scan_tickets_wrapper);
        scan_user_marked_wrapper = (LinearLayout) findViewById(R.id.scan_user_marked_wrapper);
        scan_user_marked_username = (TextView) findViewById(R.id.scan_user_marked_username);
        scan_user_marked_fullname = (TextView) findViewById(R.id.scan_user_marked_fullname);
        scan_user_marked_time = (TextView) findViewById(R.id.scan_user_marked_time);

        tokenRefreshBroadcastReceiver = new TokenRefreshBroadcastReceiver();
        // Not exported, so only broadcasts sent from inside this app with this action reach the
        // receiver.
        ContextCompat.registerReceiver(this, tokenRefreshBroadcastReceiver, new IntentFilter("tokenBroadcastReceiverIntent"), ContextCompat.RECEIVER_NOT_EXPORTED);
        pd = new ProgressDialog(this);
        pd.setTitle(getString(R.string.please_wait));
        pd.setMessage(getString(R.string.checking_ticket));
        pd.setIndeterminate(true);
    }

    /**
     * Resets the screen for a fresh scan and launches the scanner, whose result arrives in
     * onActivityResult.
     */
    public void startScanIntent(String text) {
        scan_user_marked_wrapper.setVisibility(View.GONE);
        if (pd != null && pd.isShowing()) {
            pd.dismiss();
        }
        if (scanAgainHandler != null) {
            // Cancels a pending automatic rescan so that a manual scan does not get a second
            // scanner launched three seconds later.
            scanAgainHandler.removeCallbacksAndMessages(null);
        }

        IntentIntegrator integrator = new IntentIntegrator(this);
        integrator.setDesiredBarcodeFormats(IntentIntegrator.ALL_CODE_TYPES);

        integrator.setPrompt(text);
        // Camera 0 is normally the rear camera; the beep is off because feedback comes from
        // vibration and colour instead.
        integrator.setCameraId(0);
        integrator.setBeepEnabled(false);

        integrator.initiateScan();

    }

    @Override
    protected void onDestroy() {
        try {
            // unregisterReceiver throws if the receiver is not registered; the exception is
            // swallowed so destruction continues.
            this.unregisterReceiver(tokenRefreshBroadcastReceiver);
        } catch (Exception e) {

        }
        if (scanAgainHandler != null) {
            // Drops the queued rescan so it cannot start the scanner after the activity is gone.
            scanAgainHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    public void scanAgain(View view) {
        // Returns to normal invalidate mode so a plain rescan never revalidates.
        revalidateAction = false;
        scan_tickets_wrapper.setBackgroundColor(Color.TRANSPARENT);
        startScanIntent(getString(R.string.scan_ticket_code));
    }

    public void revalidateTicketButtonClick(View view) {
        final AlertDialog dialog = Helper.showAreYouSureDialog(ScanTicketsActivity.this, LocaleHelper.getStringWithLocaleById(R.string.revalidate_ticket, SharedPreferencesHelper.getSelectedLanguage(), ScanTicketsActivity.this),
                LocaleHelper.getStringWithLocaleById(R.string.revalidate_ticket_text, SharedPreferencesHelper.getSelectedLanguage(), ScanTicketsActivity.this));


        // A listener set directly on the positive button replaces the dialog's default handling,
        // so the dialog is dismissed here by hand.
        Button dialogButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                revalidateAction = true;
                startScanIntent(getString(R.string.scan_ticket_code_revalidated));
                dialog.dismiss();
            }
        });
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent intent) {
        // Returns null when the request code is not the scanner's, so other activity results fall
        // through to super.
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode,
                resultCode, intent);

        if (result != null && result.getContents() != null) {
            Logger.log("paramsReservationId  result.getContents() " + result.getContents());
            // The code may be a URL or path; only the final segment is kept, e.g. "x/tickets/42"
            // gives "42", and text with no "/" is used whole.
            String[] contents = result.getContents().split("/");
            paramsReservationId = contents[contents.length - 1];
            Logger.log("paramsReservationId  " + paramsReservationId);

            if (revalidateAction) {
                revalidateTicket(paramsReservationId);
            } else {
                invalidateTicket(paramsReservationId);
            }

        }
        super.onActivityResult(requestCode, resultCode, intent);
    }

    private void revalidateTicket(String paramsReservationId) {
        // Cleared before sending so the next scan defaults to invalidation whatever this request
        // returns.
        revalidateAction = false;
        pd.show();
        Logger.log("revalidateTicket ");
        Call<TicketReservationWrapper> call = AppController.getInstance().getApiInterface().revalidateTicket(SharedPreferencesHelper.getFullAccessToken(), paramsReservationId);
        call.enqueue(new Callback<TicketReservationWrapper>() {

            @Override
            public void onResponse(@NonNull Call<TicketReservationWrapper> call, @NonNull Response<TicketReservationWrapper> response) {
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                if (ScanTicketsActivity.this == null) {
                    return;
                }
                Logger.log("revalidateTicket response " + response);
                // On success the screen turns green, but no rescan is queued, unlike invalidation.
                if (response.isSuccessful() && response.body() != null) {
                    scan_tickets_wrapper.setBackgroundColor(Color.GREEN);

                    Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                    v.vibrate(patternSuccess, -1);

                } else {
                    Logger.log("revalidateTicket response error " + response);
                    // With an error body the screen turns red and the body is converted to
                    // CustomError with the Retrofit converter, only to log it; a conversion
                    // failure is ignored.
                    if (response != null && response.errorBody() != null) {
                        try {

                            Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                            v.vibrate(patternError, -1);
                            scan_tickets_wrapper.setBackgroundColor(Color.RED);

                            Converter<ResponseBody, CustomError> errorConverter = AppController
                                    .getInstance().getApiInterfaceRetrofit()
                                    .responseBodyConverter(CustomError.class, new Annotation[0]);
                            CustomError error = errorConverter.convert(response.errorBody());

                            Logger.log(error.toString());
                        } catch (Exception e) {

                        }

                    }


                }
            }

            @Override
            public void onFailure(@NonNull Call<TicketReservationWrapper> call, @NonNull Throwable t) {
                // Network or parsing failure: error vibration, red screen and a localised
                // server-error alert.
                Logger.logError("revalidateTicket  error ", t);

                Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                v.vibrate(patternError, -1);

                scan_tickets_wrapper.setBackgroundColor(Color.RED);
                if (ScanTicketsActivity.this != null) {
                    Helper.showAlert(ScanTicketsActivity.this, LocaleHelper.getStringWithLocaleById(R.string.server_error, SharedPreferencesHelper.getSelectedLanguage(), ScanTicketsActivity.this), LocaleHelper.getStringWithLocaleById(R.string.server_error_try_again, SharedPreferencesHelper.getSelectedLanguage(), ScanTicketsActivity.this),
                            LocaleHelper.getStringWithLocaleById(R.string.ok, SharedPreferencesHelper.getSelectedLanguage(), ScanTicketsActivity.this));
                }
            }
        });
    }

    private void invalidateTicket(String paramsReservationId) {
        revalidateAction = false;
        pd.show();
        Logger.log("invalidateTicket ");
        Call<TicketReservationWrapper> call = AppController.getInstance().getApiInterface().invalidateTicket(SharedPreferencesHelper.getFullAccessToken(), paramsReservationId);
        call.enqueue(new Callback<TicketReservationWrapper>() {

            @Override
            public void onResponse(@NonNull Call<TicketReservationWrapper> call, @NonNull Response<TicketReservationWrapper> response) {
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                if (ScanTicketsActivity.this == null) {
                    return;
                }
                Logger.log("invalidateTicket response " + response.body());
                // An HTTP success still has to pass isOk; a body that is not ok marks the ticket
                // as rejected.
                if (response.isSuccessful() && response.body() != null) {
                    if (response.body().isOk()) {
                        Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                        v.vibrate(patternSuccess, -1);
                        scan_tickets_wrapper.setBackgroundColor(Color.GREEN);
                        // Kept in the field so startScanIntent and onDestroy can cancel the 3000
                        // ms automatic rescan.
                        scanAgainHandler = new Handler();
                        scanAgainHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                startScanIntent(getString(R.string.scan_ticket_code));
                            }
                        }, 3000);
                    } else {

                        Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                        v.vibrate(patternError, -1);

                        scan_tickets_wrapper.setBackgroundColor(Color.RED);

                        // With reservation data, shows the used time and who marked the ticket;
                        // the full name is shown only when both first and last names are present,
                        // otherwise it is blanked.
                        if (response.body().getReservation() != null) {
                            String time = DateTimeParser.parseStartTimeHHmmAMPM(response.body().getReservation().getUsedDate());
                            scan_user_marked_time.setText(getString(R.string.time) + " " + time);
                            scan_user_marked_username.setText(getString(R.string.marked_by) + " " + response.body().getReservation().getMarkedByUsername());
                            if (response.body().getReservation().getMarkedByFirstName() != null && response.body().getReservation().getMarkedByLastName() != null) {
                                scan_user_marked_fullname.setText(response.body().getReservation().getMarkedByFirstName() + " " + response.body().getReservation().getMarkedByLastName());
                            } else {
                                scan_user_marked_fullname.setText("");
                            }
                            scan_user_marked_wrapper.setVisibility(View.VISIBLE);
                        }

                    }


                } else {
                    // An HTTP error only logs the message: the screen colour and vibration stay
                    // unchanged.
                    Logger.log("invalidateTicket response error " + response.message());

                }
            }

            @Override
            public void onFailure(@NonNull Call<TicketReservationWrapper> call, @NonNull Throwable t) {
                Logger.logError("invalidateTicket error ", t);

                Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                v.vibrate(patternError, -1);

                scan_tickets_wrapper.setBackgroundColor(Color.RED);
                if (ScanTicketsActivity.this != null) {
                    Helper.showAlert(ScanTicketsActivity.this, LocaleHelper.getStringWithLocaleById(R.string.server_error, SharedPreferencesHelper.getSelectedLanguage(), ScanTicketsActivity.this), LocaleHelper.getStringWithLocaleById(R.string.server_error_try_again, SharedPreferencesHelper.getSelectedLanguage(), ScanTicketsActivity.this),
                            LocaleHelper.getStringWithLocaleById(R.string.ok, SharedPreferencesHelper.getSelectedLanguage(), ScanTicketsActivity.this));
                }
            }
        });
    }

    /**
     * Replays the last request for paramsReservationId when an app broadcast arrives whose
     * "tokenBroadcastInfo" extra is "invalidateTicket" or "revalidateTicket"; any other value is
     * ignored.
     */
    public class TokenRefreshBroadcastReceiver extends BroadcastReceiver {


        @Override
        public void onReceive(Context context, Intent intent) {
            Logger.log("TokenRefreshBroadcastReceiver onReceive " + intent.getStringExtra("tokenBroadcastInfo"));
            if (intent != null && intent.getExtras() != null && intent.hasExtra("tokenBroadcastInfo")) {
                String broadcastInfo = intent.getStringExtra("tokenBroadcastInfo");
                if (broadcastInfo.equals("invalidateTicket")) {
                    invalidateTicket(paramsReservationId);
                } else if (broadcastInfo.equals("revalidateTicket")) {
                    revalidateTicket(paramsReservationId);
                }
            }
        }
    }


}
