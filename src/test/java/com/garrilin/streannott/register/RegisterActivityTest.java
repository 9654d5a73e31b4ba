/*
 * Walks a new user through sign-up against the started backend. The splash screen hands off to the
 * login screen, whose sign-up link starts the register screen. Each step's intent is taken from
 * Robolectric's started-activity queue and used to build the next activity, so the screens run in
 * the order the app opens them. Submitting the filled form must end with a started activity, a
 * stored username and access token, and a user record in the local user data source.
 */
package com.garrilin.streannott.register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;

import com.garrilin.streannott.AppHost;
import com.garrilin.streannott.R;
import com.garrilin.streannott.activity.LoginConnectActivity;
import com.garrilin.streannott.activity.SplashscreenActivity;
import com.garrilin.streannott.storage.user.UserDatabaseProvider;
import com.garrilin.streannott.util.SharedPreferencesHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {

    private BackendServer server;

    @Before
    public void startBackend() {
        server = AppHost.startBackend();
    }

    @After
    public void stopBackend() {
        server.stop();
    }

    /**
     * From the login screen's sign-up link: the filled form registers the user on the server, the new account is
     * logged in with the same password and stored, and the app opens.
     */
    @Test
    public void newUserIsRegisteredLoggedInAndStored() {
        Robolectric.buildActivity(SplashscreenActivity.class).setup();
        // Peeking only checks that the login intent is queued; the next line removes it so it can
        // be built.
        AppHost.waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent loginIntent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        LoginConnectActivity login = Robolectric.buildActivity(LoginConnectActivity.class, loginIntent).setup().get();
        login.findViewById(R.id.sign_up).performClick();
        // The intent is checked by class name before being used, so a wrong target fails here and
        // not later on a missing view.
        Intent registerIntent = shadowOf(login).getNextStartedActivity();
        assertEquals(RegisterActivity.class.getName(), registerIntent.getComponent().getClassName());

        // Building from the queued intent passes on any extras the login screen put on it.
        Activity register = Robolectric.buildActivity(RegisterActivity.class, registerIntent).setup().get();
        ((EditText) register.findViewById(R.id.first_name_et)).setText("Dana");
        ((EditText) register.findViewById(R.id.surnameEt)).setText("Lopez");
        ((EditText) register.findViewById(R.id.email_et)).setText("dana@example.com");
        ((EditText) register.findViewById(R.id.password_et)).setText("Dana12345");
        ((EditText) register.findViewById(R.id.confirm_password_et)).setText("Dana12345");
        ((RadioButton) register.findViewById(R.id.gender_female)).setChecked(true);
        ((CheckBox) register.findViewById(R.id.terms_checkbox)).setChecked(true);
        // Every text field, the gender choice and the terms box are set before the click, so the
        // form has nothing left empty.
        register.findViewById(R.id.register_btn).performClick();

        // The stored values are read only after the next screen is queued, which the test takes as
        // the end of the registration flow.
        AppHost.waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertNotNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // The stored username is the email address typed into the form, not the first name.
        assertEquals("dana@example.com", SharedPreferencesHelper.getUsername());
        assertNotNull(SharedPreferencesHelper.getAccessToken());
        // The first name comes from the local user data source, so this checks what was stored on
        // the device rather than the server's reply.
        assertEquals("Dana", UserDatabaseProvider.provideUserDataSource().getUser().getFirstname());
    }
}
