/*
 * Exercises ProfileActivity against a started backend with a logged-in user: editing the first
 * name, changing the password through its dialog, and replacing the avatar through the crop
 * screen. Each test drives views by id and waits with AppHost.waitUntil for the reply to show as a
 * dialog or a result code. It then checks both what was shown and what the app stored locally, in
 * the user data source or the saved password. The helpers write the image file to pick and read a
 * dialog's message text.
 */
package com.garrilin.streannott.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.garrilin.streannott.AppHost;
import com.garrilin.streannott.R;
import com.garrilin.streannott.storage.user.UserDatabaseProvider;
import com.garrilin.streannott.util.SharedPreferencesHelper;

import com.theartofdev.edmodo.cropper.CropImageActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;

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
        // The form is filled in from the logged-in user, so the first name must already read "Bob"
        // before it is edited.
        assertEquals("Bob", ((EditText) profile.findViewById(R.id.register_firstname)).getText().toString());

        ((EditText) profile.findViewById(R.id.register_firstname)).setText("Robert");
        profile.findViewById(R.id.register_button).performClick();
        // Both checks are needed: getLatestDialog is null before any dialog exists, and a dialog
        // can exist without yet showing.
        AppHost.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());

        assertEquals(profile.getString(R.string.successfully_edited_text), messageOf(ShadowDialog.getLatestDialog()));
        // The user is read from the local data source, so this shows the edited profile was stored
        // on the device as well as sent.
        assertEquals("Robert", UserDatabaseProvider.provideUserDataSource().getUser().getFirstname());
    }

    @Test
    public void changedPasswordIsConfirmedAndKept() {
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();

        profile.findViewById(R.id.register_password).performClick();
        // The click opens the change dialog at once, so the latest dialog here is that dialog.
        AlertDialog change = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) change.findViewById(R.id.change_password_old)).setText("Bob12345");
        ((EditText) change.findViewById(R.id.change_password_new)).setText("Bob-New-789");
        ((EditText) change.findViewById(R.id.change_password_new_again)).setText("Bob-New-789");
        change.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The reply is taken to be any newer dialog than the change dialog; its message is checked
        // on the next line.
        AppHost.waitUntil(() -> ShadowDialog.getLatestDialog() != change);

        assertEquals(profile.getString(R.string.password_successfully_changed_text), messageOf(ShadowDialog.getLatestDialog()));
        assertEquals("Bob-New-789", SharedPreferencesHelper.getPassword());
    }

    /**
     * Tapping the avatar opens the crop screen; the picked and cropped image is uploaded, the server keeps it as the
     * user's image, the app stores the updated user and tells its caller the image changed.
     */
    @Test
    public void croppedAvatarIsUploadedAndStored() throws Exception {
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();

        profile.findViewById(R.id.ivSelectIcon).performClick();
        // The profile starts the crop screen for a result. Its intent is replayed into a real
        // CropImageActivity so the cropping library runs.
        Intent cropIntent = shadowOf(profile).getNextStartedActivityForResult().intent;
        CropImageActivity crop = Robolectric.buildActivity(CropImageActivity.class, cropIntent).setup().get();
        // On start the crop screen asks for an image with ACTION_GET_CONTENT. The test answers
        // that request itself with a file URI.
        Intent pick = shadowOf(crop).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // Next, the crop layout is walked by position to the confirm control: the first child of
        // content, then its second child, then that view's second child. A change in that layout
        // would move the click.
        shadowOf(crop).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(pickedImage(profile))));
        ((ViewGroup) ((ViewGroup) ((ViewGroup) crop.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1))
                .getChildAt(1).performClick();
        // The crop result code and intent are handed back to the profile as the answer to its
        // original request, as the system would do.
        shadowOf(profile).receiveResult(cropIntent, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
        // The test waits until the profile has set UPDATED_IMAGE as its own result, and the checks
        // below depend on that point.
        AppHost.waitUntil(() -> shadowOf(profile).getResultCode() == ProfileActivity.UPDATED_IMAGE);

        // requests() holds entries as method and path text, so the upload is found by exact
        // string.
        assertTrue(server.requests().contains("POST /web/services/user/upload-image"));
        String image = UserDatabaseProvider.provideUserDataSource().getUser().getImage();
        // baseUrl is joined directly to the path, so it must end with a slash. The URL is passed
        // as the message so a failure prints it.
        assertTrue(image, image.startsWith(server.baseUrl() + "web/uploads/"));
        // Fetching the stored URL shows the server returns the uploaded file. Only the first four
        // bytes are read.
        try (InputStream in = new URL(image).openStream()) {
            byte[] head = new byte[4];
            assertEquals(4, in.read(head));
            // A PNG file begins with one non-ASCII byte followed by the letters PNG, so bytes 1 to
            // 3 are decoded.
            assertEquals("PNG", new String(head, 1, 3, "US-ASCII"));
        }
    }

    private static File pickedImage(ProfileActivity profile) throws Exception {
        // A 40 by 40 solid blue bitmap gives the crop screen a small, real image to decode.
        Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        // The file goes in the activity's cache directory under a fixed name, so a later run
        // overwrites it.
        File file = new File(profile.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private static String messageOf(Dialog dialog) {
        // AlertDialog shows its text in the platform view android.R.id.message. A dialog without
        // that view would make this call throw.
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }
}
