package com.garrilin.streannott.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.garrilin.streannott.AppHost;
import com.garrilin.streannott.R;
import com.garrilin.streannott.util.SharedPreferencesHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standin.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class LoginCodeActivityTest {

    private BackendServer server;

    @Before
    public void logIn() {
        server = AppHost.startBackend();
        AppHost.logIn("alice@example.com", "Alice123!");
    }

    @After
    public void stopBackend() {
        server.stop();
    }

    /**
     * The logged-in user's code screen shows a code; on a set-top box the start offers the code login, and typing
     * that code there logs the same user in and stores them.
     */
    @Test
    public void codeShownToTheUserLogsTheTvIn() {
        LoginCodeActivity codeScreen = Robolectric.buildActivity(LoginCodeActivity.class).setup().get();
        TextView codeView = codeScreen.findViewById(R.id.login_code_tv);
        AppHost.waitUntil(() -> codeView.getVisibility() == View.VISIBLE);
        String code = codeView.getText().toString();
        assertEquals(6, code.length());

        openCodeDialogOnATv();
        Dialog codeDialog = ShadowDialog.getLatestDialog();
        ((EditText) codeDialog.findViewById(R.id.login_code)).setText(code);
        codeDialog.findViewById(R.id.login_btn).performClick();

        AppHost.waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertEquals("user-alice", SharedPreferencesHelper.getUserId());
        assertEquals("alice@example.com", SharedPreferencesHelper.getUsername());
    }

    /**
     * On a set-top box the code dialog goes while its code is being checked: the answer finds no dialog, and nobody
     * is logged in.
     */
    @Test
    public void theCodeDialogGoingWhileItsCodeIsCheckedLogsNobodyIn() {
        SplashscreenActivity splash = openCodeDialogOnATv();
        Dialog codeDialog = ShadowDialog.getLatestDialog();
        ((EditText) codeDialog.findViewById(R.id.login_code)).setText("123456");
        int before = server.requests().size();
        codeDialog.findViewById(R.id.login_btn).performClick();
        ((DialogFragment) splash.getFragmentManager().findFragmentByTag("loginWithCodeDialog")).dismiss();
        splash.getFragmentManager().executePendingTransactions();

        AppHost.waitUntil(() -> server.requests().subList(before, server.requests().size()).stream()
                .anyMatch(r -> r.startsWith("GET /web/services/public/login-with-code")));
        long answered = System.currentTimeMillis() + 500;
        AppHost.waitUntil(() -> System.currentTimeMillis() > answered);
        assertNull(SharedPreferencesHelper.getUserId());
    }

    /**
     * The TV: nobody logged in, and the device is a set-top box. Its start offers the code login, whose dialog is
     * opened; returns the start screen.
     */
    private static SplashscreenActivity openCodeDialogOnATv() {
        SharedPreferencesHelper.logOut();
        assertNull(SharedPreferencesHelper.getUserId());
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_LEANBACK, true);
        SplashscreenActivity splash = Robolectric.buildActivity(SplashscreenActivity.class).setup().get();
        AppHost.waitUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.login_with_code) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.login_with_code).performClick();
        AppHost.waitUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.login_code) != null);
        return splash;
    }
}
