/*
 * Launches the ZXing scanner once, when the screen is first created, then acts on the scanned text
 * in onActivityResult according to the type extra set by getIntent. A buy scan must be a web
 * address and is handed to WebViewActivity. Any other scan is turned into a device id and sent to
 * the server's loginDevice call with this device's stored tokens. Every path ends the activity: at
 * once on cancel or on a valid purchase page, otherwise two seconds after a snackbar. The Rx
 * subscription lives in mCompositeDisposable, which onDestroy disposes.
 */
package com.garrilin.streannott.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.garrilin.streannott.R;
import com.garrilin.streannott.application.AppController;
import com.garrilin.streannott.model.login.Token;
import com.garrilin.streannott.storage.user.UserDatabaseProvider;
import com.garrilin.streannott.util.LocaleHelper;
import com.garrilin.streannott.util.SharedPreferencesHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Scans the QR code a TV shows. To log the TV in (TYPE_LOGIN) the code names the TV, and this
 * device hands its login over to it, as with a typed code; to buy (TYPE_BUY) the code is the
 * address of the purchase page, which opens in the app.
 */
public class QrScannerActivity extends BaseActivity {
    private static final String TAG = QrScannerActivity.class.getSimpleName();
    private static final String EXTRA_TYPE = "intentQrScannerType";
    public static final int TYPE_LOGIN = 0;
    public static final int TYPE_BUY = 1;

    private final CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    /**
     * This method is static and takes a context, so it does not override Activity.getIntent(); the
     * getIntent() call in onActivityResult is the instance method and reads this extra back. Any
     * int other than TYPE_BUY is treated as a login.
     */
    public static Intent getIntent(Context context, int type) {
        Intent intent = new Intent(context, QrScannerActivity.class);
        intent.putExtra(EXTRA_TYPE, type);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qr_scanner);

        // Scans only on a fresh start. After recreation the scanner is already open and its result
        // still arrives here, so starting again would stack a second scanner.
        if (savedInstanceState == null) {
            IntentIntegrator integrator = new IntentIntegrator(this);
            integrator.setDesiredBarcodeFormats(IntentIntegrator.QR_CODE);
            integrator.setBeepEnabled(false);
            integrator.initiateScan();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // parseActivityResult returns null for request codes that are not the scanner's, and those
        // are passed on to BaseActivity unchanged.
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        if (result == null) {
            super.onActivityResult(requestCode, resultCode, data);
            return;
        }

        String contents = result.getContents();
        if (TextUtils.isEmpty(contents)) {
            // The scan was cancelled.
            finish();
        } else if (getIntent().getIntExtra(EXTRA_TYPE, TYPE_LOGIN) == TYPE_BUY) {
            openPurchasePage(contents);
        } else {
            loginDevice(contents);
        }
    }

    private void openPurchasePage(String url) {
        // Patterns.WEB_URL also accepts text without a scheme. Scanned text that is not a web
        // address shows invalid_code instead of opening a page.
        if (Patterns.WEB_URL.matcher(url).matches()) {
            startActivity(WebViewActivity.createIntent(this, url));
            finish();
        } else {
            showMessageAndFinish(R.string.invalid_code);
        }
    }

    /**
     * The code is the TV's device id, or an address whose last path segment is.
     */
    private void loginDevice(String contents) {
        // For an address whose path ends in /tv/ABC this gives ABC. If getLastPathSegment yields
        // null or empty, the whole scanned text is used as the id.
        String deviceId = Uri.parse(contents).getLastPathSegment();
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = contents;
        }

        showGlobalProgress();
        // The token is read synchronously on the main thread before the request. With no stored
        // token the expiry sent is null.
        Token token = UserDatabaseProvider.provideTokenDataSource().getTokenSync();
        String expiresIn = token != null ? String.valueOf(token.getExpires_in()) : null;

        // The network call runs on the io scheduler, and both outcomes return on the main thread,
        // where the progress is hidden and a message is shown before finishing.
        mCompositeDisposable.add(AppController.getInstance().getApiInterface()
                .loginDevice(SharedPreferencesHelper.getFullAccessToken(), deviceId, expiresIn, null,
                        SharedPreferencesHelper.getAccessToken(), SharedPreferencesHelper.getAccountProfileId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                    hideGlobalProgress();
                    showMessageAndFinish(R.string.tv_logged_in);
                }, throwable -> {
                    Log.e(TAG, "loginDevice: ", throwable);
                    hideGlobalProgress();
                    showMessageAndFinish(R.string.server_error_try_again);
                }));
    }

    private void showMessageAndFinish(int messageId) {
        showSnackbarMessage(LocaleHelper.getStringWithLocaleById(messageId, SharedPreferencesHelper.getSelectedLanguage(), this));
        // The two-second delay keeps the snackbar visible before the screen closes. Because it is
        // posted on mBaseHandler, the activity finishes without any user action.
        mBaseHandler.postDelayed(this::finish, 2000);
    }

    @Override
    protected void onDestroy() {
        // Disposing before super stops an unfinished login call from reaching its callbacks after
        // the activity is gone.
        mCompositeDisposable.dispose();
        super.onDestroy();
    }
}
