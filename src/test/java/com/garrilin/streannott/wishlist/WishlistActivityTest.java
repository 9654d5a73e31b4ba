/*
 * Adds one video to alice's wishlist on the backend through the app's API client, then opens
 * WishlistActivity and checks that its grid shows exactly that one item.
 */
package com.garrilin.streannott.wishlist;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.garrilin.streannott.AppHost;
import com.garrilin.streannott.R;
import com.garrilin.streannott.application.AppController;
import com.garrilin.streannott.util.SharedPreferencesHelper;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class WishlistActivityTest {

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
    public void showsTheVideosTheUserAddedToTheList() {
        // the request the details screen's wishlist button sends
        JsonObject params = new JsonObject();
        params.addProperty("type", "vod");
        params.addProperty("contentId", "vod-2");
        // blockingAwait waits until the add has finished, so the list the activity loads already
        // holds vod-2.
        AppController.getInstance().getApiInterface()
                .addToWishList(SharedPreferencesHelper.getFullAccessToken(), params, null).blockingAwait();

        WishlistActivity activity = Robolectric.buildActivity(WishlistActivity.class).setup().get();

        RecyclerView grid = activity.findViewById(R.id.wishlist_gridview);
        // The adapter is set only once the list has loaded, so it is awaited before counting.
        AppHost.waitUntil(() -> grid.getAdapter() != null);
        assertEquals(1, grid.getAdapter().getItemCount());
    }
}
