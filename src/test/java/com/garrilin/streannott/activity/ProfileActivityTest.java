package com.garrilin.streannott.activity;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.garrilin.streannott.AppHost;
import com.garrilin.streannott.R;
import com.garrilin.streannott.storage.user.UserDatabaseProvider;
import com.garrilin.streannott.util.SharedPreferencesHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class ProfileActivityTest {

    private BackendServer server;

    @Before
    public void logIn() {
        server = AppHost.startBackend();
        AppHost.logIn("bob@example.com", "Bob12345");
    }

    @After
    public void stopBackend() {
        server.stop();
    }

    @Test
    public void editedProfileIsSavedOnTheServerAndStored() {
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        assertEquals("Bob", ((EditText) profile.findViewById(R.id.register_firstname)).getText().toString());

        ((EditText) profile.findViewById(R.id.register_firstname)).setText("Robert");
        profile.findViewById(R.id.register_button).performClick();
        AppHost.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());

        assertEquals(profile.getString(R.string.successfully_edited_text), messageOf(ShadowDialog.getLatestDialog()));
        assertEquals("Robert", UserDatabaseProvider.provideUserDataSource().getUser().getFirstname());
    }

    @Test
    public void changedPasswordIsConfirmedAndKept() {
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();

        profile.findViewById(R.id.register_password).performClick();
        AlertDialog change = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) change.findViewById(R.id.change_password_old)).setText("Bob12345");
        ((EditText) change.findViewById(R.id.change_password_new)).setText("Bob-New-789");
        ((EditText) change.findViewById(R.id.change_password_new_again)).setText("Bob-New-789");
        change.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppHost.waitUntil(() -> ShadowDialog.getLatestDialog() != change);

        assertEquals(profile.getString(R.string.password_successfully_changed_text), messageOf(ShadowDialog.getLatestDialog()));
        assertEquals("Bob-New-789", SharedPreferencesHelper.getPassword());
    }

    private static String messageOf(Dialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }
}
