/*
 * Tests cashing out the inside game balance. The screen fills the e-mail field from the logged-in
 * account. An amount larger than the balance is refused on the field and the screen stays open. A
 * valid amount is sent to the backend, and the screen closes with a toast. The balance is then
 * read back from the backend to confirm the change.
 */
package com.garrilin.streannott.inside_game.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.ViewGroup;

import com.garrilin.streannott.AppHost;
import com.garrilin.streannott.R;
import com.garrilin.streannott.application.AppController;
import com.garrilin.streannott.databinding.ActivityCashOutBinding;
import com.garrilin.streannott.util.SharedPreferencesHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.BackendServer;

/**
 * Inside Game's cash out: part of the won balance paid out to an e-mail.
 */
@RunWith(RobolectricTestRunner.class)
public class CashOutActivityTest {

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

    @Test
    public void aliceCashesOutPartOfHerBalanceButNotMoreThanSheHas() {
        CashOutActivity screen = Robolectric.buildActivity(CashOutActivity.class).setup().get();
        // The layout sits as the first child of R.id.container, so the binding is made on that
        // child.
        ActivityCashOutBinding binding = ActivityCashOutBinding.bind(((ViewGroup) screen.findViewById(R.id.container)).getChildAt(0));
        // The e-mail field is filled only after the account has loaded, so the test waits for it
        // before typing an amount.
        AppHost.waitUntil(() -> "alice@example.com".contentEquals(binding.cashOutEmail.getText()));

        binding.cashOutAmount.setText("80");
        binding.cashOutSubmit.performClick();
        // 80 is more than the account can cash out: the field shows invalid_value and the screen
        // is not closed.
        assertEquals(screen.getString(R.string.invalid_value), binding.cashOutAmount.getError().toString());
        assertFalse(screen.isFinishing());

        binding.cashOutAmount.setText("20");
        binding.cashOutSubmit.performClick();
        // Closing the screen marks the request as accepted, so the toast can be read once
        // isFinishing is true.
        AppHost.waitUntil(screen::isFinishing);
        assertEquals(screen.getString(R.string.ig_cash_out_requested), ShadowToast.getTextOfLatestToast());
        // Reads the balance from the backend through the app's own API with the stored token.
        // blockingFirst waits for that answer, so the check does not depend on what the screen
        // still shows.
        assertEquals(3000, AppController.getInstance().getApiInterface()
                .getUser(SharedPreferencesHelper.getFullAccessToken(), true).blockingFirst().getBalanceInsideGame());
    }
}
