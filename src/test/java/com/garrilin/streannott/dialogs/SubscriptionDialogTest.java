/*
 * Tests the subscribe prompt that MainLayoutActivity shows when an account with no plan on a
 * channel clicks it. The prompt's cross only dismisses it. Its button starts ShopActivity and also
 * dismisses it. A backend is started before each test and stopped after it. The prompt is reopened
 * through openPrompt, which waits until the dialog fragment is attached under
 * SubscriptionDialog.TAG.
 */
package com.garrilin.streannott.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.garrilin.streannott.AppHost;
import com.garrilin.streannott.R;
import com.garrilin.streannott.activity.MainLayoutActivity;
import com.garrilin.streannott.model.content.Channel;
import com.garrilin.streannott.shop.ShopActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import standin.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class SubscriptionDialogTest {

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
    public void viewPlansOpensTheShopAndTheCrossOnlyCloses() {
        MainLayoutActivity main = AppHost.logInAndOpenMain("bob@example.com", "Bob12345");

        // Bob has no plan with Sports One: the prompt to subscribe, closed with its cross.
        SubscriptionDialog dialog = openPrompt(main);
        // The description must be the disclaimer string, not some other text from the prompt
        // layout.
        assertEquals(main.getString(R.string.subscription_disclaimer),
                ((TextView) dialog.getDialog().findViewById(R.id.dialogSubscribeDesc)).getText().toString());
        dialog.getDialog().findViewById(R.id.dialogSubscribeImg).performClick();
        // The dismissal is a fragment transaction posted to the main looper, so the looper is
        // idled before checking that the tag is gone.
        ShadowLooper.shadowMainLooper().idle();
        assertNull(main.getSupportFragmentManager().findFragmentByTag(SubscriptionDialog.TAG));
        // getNextStartedActivity removes what it returns, so null here proves the cross started
        // nothing, and the later call sees only the shop intent.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // Asked again, "view plans" leads to the shop.
        dialog = openPrompt(main);
        dialog.getDialog().findViewById(R.id.dialogSubscribeBtn).performClick();
        ShadowLooper.shadowMainLooper().idle();
        // If no activity had been started, this would be null and the next line would throw
        // instead of failing an assertion.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ShopActivity.class.getName(), next.getComponent().getClassName());
        assertNull(main.getSupportFragmentManager().findFragmentByTag(SubscriptionDialog.TAG));
    }

    private static SubscriptionDialog openPrompt(MainLayoutActivity main) {
        Channel channel = new Channel();
        channel.setId("ch-2");
        // Only the id is set on the channel, and that id is what the prompt depends on here.
        main.onItemClick(channel, 0, null, null, "Sports", false, false, false);
        // The prompt appears after the click has been handled, not during it. Reading the tag
        // straight away could return null and make the cast useless.
        AppHost.waitUntil(() -> main.getSupportFragmentManager().findFragmentByTag(SubscriptionDialog.TAG) != null);
        return (SubscriptionDialog) main.getSupportFragmentManager().findFragmentByTag(SubscriptionDialog.TAG);
    }
}
