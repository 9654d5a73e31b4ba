/*
 * Checks the three answers of the forgot-password screen, which depend on the email typed. A known
 * account is told that the mail went out and is then sent back to login. An account that signs in
 * through a social provider is told to use that provider. An unknown address is told that no
 * account was found. requestReset drives the screen as far as the answer dialog, and messageOf
 * reads that dialog's text. Only the backend runs; no one is logged in.
 */
package com.garrilin.streannott.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.garrilin.streannott.AppHost;
import com.garrilin.streannott.R;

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
public class ForgotPasswordActivityTest {

    private BackendServer server;

    @Before
    public void startBackend() {
        server = AppHost.startBackend();
    }

    @After
    public void stopBackend() {
        server.stop();
    }

    @Test
    public void knownEmailIsToldTheMailWasSentAndGoesBackToLogin() {
        ForgotPasswordActivity activity = requestReset("alice@example.com");

        assertEquals(activity.getString(R.string.email_has_been_sent), messageOf(ShadowDialog.getLatestDialog()));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The positive button of the answer dialog starts LoginConnectActivity from this activity.
        assertEquals(LoginConnectActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void socialAccountIsToldToSignInWithItsProvider() {
        ForgotPasswordActivity activity = requestReset("carol@example.com");

        assertEquals(activity.getString(R.string.forgot_password_social_login1, "Facebook"),
                messageOf(ShadowDialog.getLatestDialog()));
    }

    @Test
    public void unknownEmailIsToldNoAccountWasFound() {
        ForgotPasswordActivity activity = requestReset("nobody@example.com");

        assertEquals(activity.getString(R.string.invalid_email_address_text), messageOf(ShadowDialog.getLatestDialog()));
    }

    /**
     * Types the email, taps the reset button, confirms, and waits for the server's answer to be shown.
     */
    private ForgotPasswordActivity requestReset(String email) {
        ForgotPasswordActivity activity = Robolectric.buildActivity(ForgotPasswordActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.forgot_password_email)).setText(email);
        activity.findViewById(R.id.reset_password_btn).performClick();
        // The first dialog asks the user to confirm the reset, and nothing is sent until its
        // positive button is clicked.
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Waits for a dialog other than the confirmation; the showing check keeps a dialog that
        // has been created but not yet shown from passing.
        AppHost.waitUntil(() -> ShadowDialog.getLatestDialog() != confirm && ShadowDialog.getLatestDialog().isShowing());
        return activity;
    }

    private static String messageOf(Dialog dialog) {
        // AlertDialog puts its message into a TextView with the id android.R.id.message.
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }
}
