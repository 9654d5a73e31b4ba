/*
 * Robolectric tests of the home screen and what it opens: tabs, rows, the banner, details,
 * players, downloads, the shop, the menu and polls. Each test starts the backend, runs the splash
 * screen and drops the activity that splash starts. aliceHome then logs in through the login
 * screen, picks the profile in the chooser and caches the resulting home intent in homeIntent, and
 * openHome builds MainLayoutActivity from an intent and waits until its row list has items. Views
 * are found by walking the window's view tree with shown, findText and texts. Server state is read
 * back through the app's own API interface, using the stored token.
 */
package com.garrilin.streannott.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garrilin.streannott.AppHost;
import com.garrilin.streannott.R;
import com.garrilin.streannott.application.AppController;
import com.garrilin.streannott.activity.players.LivePlayerWithAdsActivity;
import com.garrilin.streannott.application_layout.AppLayoutFragment;
import com.garrilin.streannott.campaign.inside_poll.model.PollAnswer;
import com.garrilin.streannott.databinding.ActivityLoginBinding;
import com.garrilin.streannott.media.MediaDownloadService;
import com.garrilin.streannott.model.content.Channel;
import com.garrilin.streannott.model.content.VideoOnDemand;
import com.garrilin.streannott.model.reseller.FeaturedContentDTO;
import com.garrilin.streannott.shop.ShopActivity;
import com.garrilin.streannott.util.DeviceUtil;
import com.garrilin.streannott.util.SharedPreferencesHelper;
import com.google.android.exoplayer2.offline.DownloadRequest;
import com.google.android.exoplayer2.offline.DownloadService;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import standin.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class MainLayoutActivityTest {

    private BackendServer server;
    /**
     * The cached home intent. JUnit makes a new instance per test, so each test logs in at most
     * once. putExtra changes this same object, so extras a test adds to it stay for the rest of
     * that test.
     */
    private Intent homeIntent;

    @Before
    public void startApp() {
        server = AppHost.startBackend();
        Robolectric.buildActivity(SplashscreenActivity.class).setup();
        AppHost.waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        // The splash screen's started activity is taken off the queue, so later peeks see only
        // what each test starts.
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Logs in through the login screen and returns the screen the app opens next.
     */
    private static Intent logIn(String email, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The login layout is the container's first child, so the view binding is made from that
        // child.
        ActivityLoginBinding binding = ActivityLoginBinding.bind(((ViewGroup) login.findViewById(R.id.container)).getChildAt(0));
        binding.loginUsername.setText(email);
        binding.loginPassword.setText(password);
        binding.loginLoginBtn.performClick();
        // Blocks until the login starts a screen, then returns its intent.
        return nextStartedActivity();
    }

    /**
     * Alice logs in and picks her profile; the home the app opens then.
     */
    private Intent aliceHome() {
        // Later calls return the same cached object without logging in again.
        if (homeIntent != null) {
            return homeIntent;
        }
        Intent chooser = logIn("alice@example.com", "Alice123!");
        assertEquals(AccountProfileChooserActivity.class.getName(), chooser.getComponent().getClassName());

        AccountProfileChooserActivity profiles = Robolectric.buildActivity(AccountProfileChooserActivity.class, chooser)
                .setup().get();
        RecyclerView grid = profiles.findViewById(R.id.account_profiles_gv);
        // The chooser's grid is measured and laid out by hand at 1080 by 1920, so the RecyclerView
        // creates its item views. Without a layout pass it would have no children for clickText to
        // search.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 1920);
        clickText(grid, "Alice");
        // Taken without waiting, so the profile click must already have started the home. A null
        // here fails later, at openHome's assertNotNull.
        homeIntent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return homeIntent;
    }

    /**
     * Clicks the first attached child of the list whose texts include exactly that text. Only
     * children already laid out are searched. If none matches, it throws an AssertionError that
     * lists all the list's texts.
     */
    private static void clickText(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                list.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError("no item " + text + " in " + texts(list));
    }

    @After
    public void stopBackend() {
        server.stop();
    }

    @Test
    public void afterLoginTheHomeShowsTheServersTabsAndRows() {
        MainLayoutActivity home = openHome();

        // The home's tab strip belongs to the fragment tagged appLayoutFragment, not to the
        // activity's own layout.
        AppLayoutFragment layout = (AppLayoutFragment) home.getSupportFragmentManager().findFragmentByTag("appLayoutFragment");
        TabLayout tabs = layout.getView().findViewById(R.id.app_layout_tab);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            names.add(String.valueOf(tabs.getTabAt(i).getText()));
        }
        // The whole ordered list is compared, so a missing, extra or reordered tab fails. My list
        // is absent because nothing has been listed yet.
        assertEquals(List.of("Home", "Live", "Kids", "Community", "News", "Guide", "Web", "Workbooks"), names);

        // Alice has nothing listed or begun: the wishlist and continue watching rows before Movies are left out, and
        // the rows after them stay.
        List<String> shown = scrollThrough(home.findViewById(R.id.app_layout_wrapper_rv));
        assertTrue(shown.toString(), shown.contains("Movies"));
        assertTrue(shown.toString(), shown.contains("Series"));
        assertTrue(shown.toString(), shown.contains("The Long Road"));
    }

    @Test
    public void aResellerWithTheLeftDrawerListsTheTabsThereAndASubTabOpensOnItsPage() {
        // The flag is set on the backend before the home is built, so the reseller data the home
        // loads already carries it.
        server.setResellerFlag("hasLeftNavigationDrawer", true);
        MainLayoutActivity home = openHome();
        View root = home.getWindow().getDecorView();
        // shown returns null here, meaning no visible tab strip exists anywhere in the window.
        assertNull(shown(root, R.id.app_layout_tab));

        ExpandableListView drawer = home.findViewById(R.id.nav_expandable_lv);
        // Eight groups, one per tab of the default layout; index 4 is the fifth group.
        assertEquals(8, drawer.getExpandableListAdapter().getGroupCount());
        assertEquals("News", drawer.getExpandableListAdapter().getGroup(4));
        drawer.expandGroup(4);
        assertEquals(2, drawer.getExpandableListAdapter().getChildrenCount(4));
        // The news group's second entry, below the five groups up to it and its first entry.
        int series = 4 + 1 + 1;
        // The flat adapter of an ExpandableListView counts groups and expanded children together.
        // The view for that position is built from it only so it can be passed to
        // performItemClick.
        drawer.performItemClick(drawer.getAdapter().getView(series, null, drawer), series, 0);

        // The page's sub-tabs are in the drawer too, so the page shows no strip of its own.
        AppHost.waitUntil(() -> home.findViewById(R.id.layout_tab) != null
                && ((TabLayout) home.findViewById(R.id.layout_tab)).getSelectedTabPosition() == 1);
        TabLayout subTabs = home.findViewById(R.id.layout_tab);
        assertFalse(subTabs.isShown());
        assertEquals("Series", String.valueOf(subTabs.getTabAt(1).getText()));
        View layout = home.getSupportFragmentManager().findFragmentByTag("appLayoutFragment").getView();
        // The toolbar title names the drawer group News, not the Series sub-tab that was picked.
        assertEquals("News", ((TextView) layout.findViewById(R.id.part_toolbar_title)).getText().toString());
    }

    @Test
    public void theHomesBannerMovesOnByItselfAndATappedBannerOpensItsContent() {
        MainLayoutActivity home = openHome();
        ViewGroup toolbar = home.findViewById(R.id.tab_layout_toolbar);
        // The banner is taken as the toolbar's last child, so the test relies on the home adding
        // it there.
        RecyclerView banner = (RecyclerView) toolbar.getChildAt(toolbar.getChildCount() - 1);
        LinearLayoutManager rows = (LinearLayoutManager) banner.getLayoutManager();
        // The banner starts on its first featured item.
        assertEquals(0, rows.findFirstVisibleItemPosition());

        // The reseller turns the banner every five seconds: vod-1, then ch-2.
        AppHost.waitUntil(() -> rows.findFirstCompletelyVisibleItemPosition() == 1);
        // The click goes to the item's image view, which is the view expected to open the content.
        banner.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.item_iv).performClick();
        assertPlaysChannel("ch-2");
    }

    @Test
    public void theFitAndThe3dBannersOpenTheirContentToo() {
        // One login serves both rounds. Each round changes the reseller's banner type and builds a
        // new home from the same intent.
        Intent alice = aliceHome();
        for (String type : new String[]{"fit", "3d"}) {
            server.setResellerValue("featuredContentType", type);
            MainLayoutActivity home = openHome(alice);
            ViewGroup toolbar = home.findViewById(R.id.tab_layout_toolbar);
            // For the 3d type the banner is the view with id carousel; for the other type it is
            // the toolbar's last child.
            ViewGroup banner = "3d".equals(type) ? home.findViewById(R.id.carousel) : (ViewGroup) toolbar.getChildAt(toolbar.getChildCount() - 1);
            AppHost.waitUntil(() -> banner.isShown() && banner.getChildCount() > 0);
            // A pager adds the page it shows first: the first featured item, vod-1.
            banner.getChildAt(0).performClick();
            View root = home.getWindow().getDecorView();
            AppHost.waitUntil(() -> shown(root, R.id.movieToolbarView) != null
                    && texts(shown(root, R.id.movieToolbarView)).contains("The Long Road"));
            // Back is pressed to leave the details before the next round builds its own home.
            home.onBackPressed();
        }
    }

    @Test
    public void theHomesRowsOfWhatTheUserBeganAndListedShowTheirVideosWithTheWatchedPart() {
        Intent alice = aliceHome();
        // Both rows are seeded on the server before the home is built. vod-2 goes to the wishlist,
        // and a heartbeat reports position 600 of vod-3 for this device and profile.
        addToWishlist("vod-2");
        AppController.getInstance().getApiInterfaceLoadbalancer().sendHeartbeat(SharedPreferencesHelper.getFullAccessToken(),
                "vod-3", 600, DeviceUtil.getDeviceId(), "", SharedPreferencesHelper.getLastLoggedInAccountProfile().getId())
                .blockingAwait();

        MainLayoutActivity home = openHome(alice);
        RecyclerView rows = home.findViewById(R.id.app_layout_wrapper_rv);
        // Rows are scrolled into place first, because rowWith searches only the list's laid-out
        // children.
        scrollTo(rows, "My list");
        assertTrue(texts(rowWith(rows, "My list")).contains("Ocean Deep"));
        scrollTo(rows, "Continue watching");
        View begun = rowWith(rows, "Continue watching");
        assertTrue(texts(begun).contains("Mountain Tales: The Climb"));
        ProgressBar watched = begun.findViewById(R.id.item_progress_bar);
        assertEquals(View.VISIBLE, watched.getVisibility());
        // The bar uses the heartbeat's number as it is: 600 out of the VOD's 2700, with no
        // scaling.
        assertEquals(600, watched.getProgress());
        assertEquals(2700, watched.getMax());
    }

    @Test
    public void aVodsDetailsAddItToTheWishlistRateItAndTakeBothBack() {
        MainLayoutActivity home = openHome();
        RecyclerView rows = home.findViewById(R.id.app_layout_wrapper_rv);
        scrollTo(rows, "The Long Road");
        clickOnText(rows, "The Long Road");

        // The details are a second AppLayoutFragment in movie mode, over the home's own.
        View root = home.getWindow().getDecorView();
        // Both views are awaited because the details load after the tap.
        AppHost.waitUntil(() -> shown(root, R.id.movieToolbarView) != null && shown(root, R.id.movieWishList) != null);
        assertTrue(texts(shown(root, R.id.movieToolbarView)).contains("The Long Road"));
        assertEquals("Mar 15, 2021", ((TextView) shown(root, R.id.movieDate)).getText().toString());

        shown(root, R.id.movieWishList).performClick();
        // Success is judged by the server's wishlist, which is fetched again on every check of the
        // wait, not by the state of the button.
        AppHost.waitUntil(() -> wishlistIds().contains("vod-1"));

        shown(root, R.id.movieUp).performClick();
        // Each vote is confirmed on the server before the next tap, so the taps are checked one
        // state at a time.
        AppHost.waitUntil(() -> serverVod("vod-1").isLikedByUser());
        // A dislike takes the like's place; a second tap on a thumb withdraws its vote.
        shown(root, R.id.movieDown).performClick();
        AppHost.waitUntil(() -> serverVod("vod-1").isDislikedByUser() && !serverVod("vod-1").isLikedByUser());
        shown(root, R.id.movieDown).performClick();
        AppHost.waitUntil(() -> !serverVod("vod-1").isDislikedByUser());
        shown(root, R.id.movieUp).performClick();
        AppHost.waitUntil(() -> serverVod("vod-1").isLikedByUser());
        shown(root, R.id.movieUp).performClick();
        AppHost.waitUntil(() -> !serverVod("vod-1").isLikedByUser());

        // A second tap takes it off the wishlist again.
        AppHost.waitUntil(() -> shown(root, R.id.movieWishList).isSelected() && shown(root, R.id.movieWishList).isEnabled());
        shown(root, R.id.movieWishList).performClick();
        AppHost.waitUntil(() -> !wishlistIds().contains("vod-1"));
    }

    @Test
    public void viewAllOfACategoryShowsItsItems() {
        MainLayoutActivity home = openHome();
        RecyclerView rows = home.findViewById(R.id.app_layout_wrapper_rv);
        scrollTo(rows, "Movies");
        // The view-all link is looked up inside the Movies row, so the one opened is that
        // category's.
        rowWith(rows, "Movies").findViewById(R.id.item_content_view_all).performClick();

        View root = home.getWindow().getDecorView();
        AppHost.waitUntil(() -> shown(root, R.id.category_rv) != null
                && ((RecyclerView) shown(root, R.id.category_rv)).getAdapter() != null
                && ((RecyclerView) shown(root, R.id.category_rv)).getAdapter().getItemCount() > 0);
        assertEquals("Movies", ((TextView) shown(root, R.id.category_title)).getText().toString());
        // The grid shows the category's three VODs as cards; a card opens its VOD's details.
        RecyclerView grid = (RecyclerView) shown(root, R.id.category_rv);
        assertEquals(3, grid.getAdapter().getItemCount());
        // Position 1 is scrolled into place and awaited, because findViewHolderForAdapterPosition
        // returns null for items that are not laid out.
        grid.scrollToPosition(1);
        AppHost.waitUntil(() -> grid.findViewHolderForAdapterPosition(1) != null);
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        AppHost.waitUntil(() -> shown(root, R.id.movieToolbarView) != null
                && texts(shown(root, R.id.movieToolbarView)).contains("Ocean Deep"));
    }

    @Test
    public void theLiveTabShowsChannelRowsAndATappedChannelPlays() {
        MainLayoutActivity home = openHome();
        RecyclerView page = livePage(home);
        assertTrue(texts(page).toString(), texts(page).contains("Radio"));

        // clickOnText climbs from the label to the nearest view with a click listener, so it is
        // the channel's card that gets tapped.
        clickOnText(page, "News 24");
        assertPlaysChannel("ch-1");
    }

    @Test
    public void aNewsTabShowsItsSubTabsAndPlaysATappedRow() {
        MainLayoutActivity home = openHome();
        RecyclerView rows = newsRows(home);
        // The sub-tab strip is searched in the whole window, because it belongs to the tab's page.
        TabLayout subTabs = (TabLayout) shown(home.getWindow().getDecorView(), R.id.layout_tab);
        assertEquals(2, subTabs.getTabCount());
        assertEquals("Movies", String.valueOf(subTabs.getTabAt(0).getText()));
        assertEquals("Series", String.valueOf(subTabs.getTabAt(1).getText()));

        scrollTo(rows, "Ocean Deep");
        clickOnText(rows, "Ocean Deep");
        // On this page a tapped row goes straight to the player, with the VOD in the intentVod
        // extra.
        Intent player = nextStartedActivity();
        assertEquals(LivePlayerWithAdsActivity.class.getName(), player.getComponent().getClassName());
        assertEquals("vod-2", ((VideoOnDemand) player.getSerializableExtra("intentVod")).getId());
    }

    @Test
    public void aNewsRowsDownloadIconHandsTheVodToTheDownloadService() {
        MainLayoutActivity home = openHome();
        RecyclerView rows = newsRows(home);
        scrollTo(rows, "Night City");
        // Earlier started services are cleared, so handedDownload takes the one the icon starts.
        shadowOf(RuntimeEnvironment.getApplication()).clearStartedServices();

        rowWith(rows, "Night City").findViewById(R.id.item_download).performClick();
        assertEquals("vod-6", handedDownload().id);
    }

    @Test
    public void aNewsRowsDownloadOfAVodInTwoLanguagesHandsOverThePickedOne() {
        MainLayoutActivity home = openHome();
        View root = selectTab(home, "News");
        AppHost.waitUntil(() -> shown(root, R.id.layout_tab) != null);
        ((TabLayout) shown(root, R.id.layout_tab)).getTabAt(1).select();
        AppHost.waitUntil(() -> findText(root, "Mountain Tales: The Climb") != null);
        View first = findText(root, "Mountain Tales: The Climb");
        // The list holding the rows is found by climbing from a known title to the first ancestor
        // whose parent is a RecyclerView.
        while (!(first.getParent() instanceof RecyclerView)) {
            first = (View) first.getParent();
        }
        RecyclerView rows = (RecyclerView) first.getParent();
        scrollTo(rows, "Mountain Tales: The Storm");
        View row = rowWith(rows, "Mountain Tales: The Storm");
        shadowOf(RuntimeEnvironment.getApplication()).clearStartedServices();

        // The series page is the second of the news tab's pages: the picked language must reach it.
        row.findViewById(R.id.item_download).performClick();
        AppHost.waitUntil(() -> shown(root, R.id.vod_language_picker_list) != null
                && ((RecyclerView) shown(root, R.id.vod_language_picker_list)).getChildCount() == 2);
        ((RecyclerView) shown(root, R.id.vod_language_picker_list)).getChildAt(1).performClick();
        DownloadRequest request = handedDownload();
        assertEquals("vod-4", request.id);
        // The request's data holds JSON. The es code in its langCodeX field shows the picked
        // language reached the download.
        assertTrue(new String(request.data, StandardCharsets.UTF_8).contains("\"langCodeX\":\"es\""));
    }

    @Test
    public void theShopButtonShowsOnTheTabsWhoseLayoutAllowsItAndOpensTheShop() {
        MainLayoutActivity home = openHome();
        View root = selectTab(home, "Live");
        // Both states are awaited, not read once, because the button follows the selected tab's
        // layout.
        AppHost.waitUntil(() -> shown(root, R.id.shop_btn) == null);
        selectTab(home, "Home");
        AppHost.waitUntil(() -> shown(root, R.id.shop_btn) != null);

        shown(root, R.id.shop_btn).performClick();
        assertEquals(ShopActivity.class.getName(), nextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theGuideTabListsTheChannelsWithAProgrammeGuideAndPlaysATappedOne() {
        MainLayoutActivity home = openHome();
        View root = selectTab(home, "Guide");
        AppHost.waitUntil(() -> shown(root, R.id.channel_logo_frame) != null);
        // The first channel logo belongs to the first channel, expected to be ch-1.
        shown(root, R.id.channel_logo_frame).performClick();
        assertPlaysChannel("ch-1");
    }

    @Test
    public void theMyListTabShowsTheListedVideosByCategory() {
        // (with nothing listed the tab is left out: see the tabs after login)
        Intent alice = aliceHome();
        // The wishlist is filled after login but before the home is built, so its layout includes
        // the My list tab.
        addToWishlist("vod-2");

        MainLayoutActivity home = openHome(alice);
        View root = selectTab(home, "My list");
        // the tab's page is the one the pager added last
        AppHost.waitUntil(() -> lastList(root) != null && texts(lastList(root)).contains("Ocean Deep"));
        // scrollThrough gathers every row's texts. Listed videos appear under their category, such
        // as Movies, and unlisted ones like The Long Road are left out.
        List<String> shown = scrollThrough(lastList(root));
        assertTrue(shown.toString(), shown.contains("Movies"));
        assertFalse(shown.toString(), shown.contains("The Long Road"));
    }

    @Test
    public void pullingTheHomeDownBringsTheServersChangesAndKeepsTheTab() throws Exception {
        MainLayoutActivity home = openHome();
        // Live is selected and the wishlist changed only after the home has loaded, so only a
        // refresh can bring the new tab.
        selectTab(home, "Live");
        addToWishlist("vod-2");

        SwipeRefreshLayout swipe = home.findViewById(R.id.swipeRefresh);
        long now = SystemClock.uptimeMillis();
        // A synthetic down, move and up at x 100 drag the content 390 pixels down, from y 10 to y
        // 400, which the test expects to be enough to start the refresh.
        swipe.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 10, 0));
        swipe.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, 100, 400, 0));
        swipe.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 100, 400, 0));
        assertTrue(swipe.isRefreshing());
        // The spinner calls the refresh listener when its animation ends, and animations need drawn frames.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();

        TabLayout tabs = home.getSupportFragmentManager().findFragmentByTag("appLayoutFragment").getView()
                .findViewById(R.id.app_layout_tab);
        // Nine tabs: the eight from before plus My list, which is last at index 8.
        AppHost.waitUntil(() -> tabs.getTabCount() == 9 && !swipe.isRefreshing());
        assertEquals("My list", String.valueOf(tabs.getTabAt(8).getText()));
        assertEquals("Live", String.valueOf(tabs.getTabAt(tabs.getSelectedTabPosition()).getText()));
    }

    @Test
    public void theWebTabLoadsItsPageInTheWebView() {
        MainLayoutActivity home = openHome();
        View root = selectTab(home, "Web");
        AppHost.waitUntil(() -> shown(root, R.id.app_layout_ww) != null
                && shadowOf((WebView) shown(root, R.id.app_layout_ww)).getLastLoadedUrl() != null);
        // The expected address is built from the backend's base URL, so it holds whatever port the
        // server runs on.
        assertEquals(server.baseUrl() + "web/pages/community.html",
                shadowOf((WebView) shown(root, R.id.app_layout_ww)).getLastLoadedUrl());
    }

    @Test
    public void aVodNamedInTheIntentOpensInItsDetailsAndPlaysInThePickedLanguage() {
        // The details extras go onto the cached intent, and the openHome call below reuses that
        // same object, so the home opens straight on vod-1.
        detailsOf(aliceHome(), "vod-1");
        MainLayoutActivity home = openHome();
        View root = home.getWindow().getDecorView();
        AppHost.waitUntil(() -> shown(root, R.id.movieToolbarView) != null
                && texts(shown(root, R.id.movieToolbarView)).contains("The Long Road"));

        shown(root, R.id.moviePlay).performClick();
        AppHost.waitUntil(() -> shown(root, R.id.vod_language_picker_list) != null
                && ((RecyclerView) shown(root, R.id.vod_language_picker_list)).getChildCount() == 2);
        RecyclerView languages = (RecyclerView) shown(root, R.id.vod_language_picker_list);
        // The second language entry is tapped, so the VOD the player receives carries es as its
        // langCodeX.
        languages.getChildAt(1).performClick();
        Intent player = nextStartedActivity();
        assertEquals(LivePlayerWithAdsActivity.class.getName(), player.getComponent().getClassName());
        VideoOnDemand played = (VideoOnDemand) player.getSerializableExtra("intentVod");
        assertEquals("vod-1", played.getId());
        assertEquals("es", played.getLangCodeX());
    }

    @Test
    public void aUserWithoutAccessIsOfferedTheRentalOfAVodOutsideThePlans() {
        // Bob has no account profiles: the profile chooser goes straight on to the home.
        Intent chooser = logIn("bob@example.com", "Bob12345");
        // The chooser is built only so that it starts the home; the activity itself is not kept.
        Robolectric.buildActivity(AccountProfileChooserActivity.class, chooser).setup();
        MainLayoutActivity home = openHome(detailsOf(nextStartedActivity(), "vod-6"));
        View root = home.getWindow().getDecorView();
        AppHost.waitUntil(() -> shown(root, R.id.movieToolbarView) != null && shown(root, R.id.movieHasAccess) != null);

        shown(root, R.id.moviePlay).performClick();
        AppHost.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        TextView buy = ShadowDialog.getLatestDialog().findViewById(R.id.buyBtnVodDialog);
        // The buy button joins the VOD's title and its price with the euro sign.
        assertEquals("Night City \u20ac4.99", buy.getText().toString());
        // No screen was started: the rental is offered in a dialog instead of the player.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() == null);
    }

    @Test
    public void aUserWithoutThePlanOfAVodIsOfferedTheShopsPlans() {
        Intent chooser = logIn("bob@example.com", "Bob12345");
        Robolectric.buildActivity(AccountProfileChooserActivity.class, chooser).setup();
        MainLayoutActivity home = openHome(detailsOf(nextStartedActivity(), "vod-1"));
        View root = home.getWindow().getDecorView();
        AppHost.waitUntil(() -> shown(root, R.id.movieToolbarView) != null && shown(root, R.id.movieHasAccess) != null);

        // The reseller's main menu has a shop, so the plan that has the VOD is offered.
        shown(root, R.id.moviePlay).performClick();
        AppHost.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // The subscribe button of the dialog is expected to lead to the shop.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialogSubscribeBtn).performClick();
        assertEquals(ShopActivity.class.getName(), nextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aSubscriberStreamingOnAllThePlansDevicesIsToldSoByAVodsDetailsAndByATappedChannel() {
        Intent alice = aliceHome();
        // Alice's plan lets three devices stream at once; three others do.
        for (String device : new String[]{"tv-1", "tv-2", "phone-2"}) {
            AppController.getInstance().getApiInterfaceLoadbalancer()
                    .sendHeartbeat(SharedPreferencesHelper.getFullAccessToken(), "ch-1", 0, device, "", null).blockingAwait();
        }

        MainLayoutActivity home = openHome(alice);
        clickOnText(livePage(home), "News 24");
        AppHost.waitUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.dialogMaxUsersOk) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialogMaxUsersOk).performClick();
        // Confirming the dialog started no player.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // The dialog record is reset, so the wait below cannot be met by the channel's dialog.
        ShadowDialog.reset();
        // new Intent copies the cached home intent, so the details extras stay off the cached one.
        openHome(detailsOf(new Intent(alice), "vod-1"));
        AppHost.waitUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.dialogMaxUsersOk) != null);
    }

    @Test
    public void aCategoryNamedInTheIntentOpensItsTab() {
        MainLayoutActivity home = openHome(aliceHome().putExtra("categoryId", "cat-live"));
        AppLayoutFragment layout = (AppLayoutFragment) home.getSupportFragmentManager().findFragmentByTag("appLayoutFragment");
        TabLayout tabs = layout.getView().findViewById(R.id.app_layout_tab);
        // The category id cat-live is expected to select the Live tab, which is at index 1.
        AppHost.waitUntil(() -> tabs.getSelectedTabPosition() == 1);
        assertEquals("Live", String.valueOf(tabs.getTabAt(1).getText()));
        // The tab opens the category over its page.
        View root = home.getWindow().getDecorView();
        // mixedPageWith finds the page that shows cat_title, and that page's rows must then
        // include News 24.
        AppHost.waitUntil(() -> mixedPageWith(root, R.id.cat_title) != null
                && findText(mixedPageWith(root, R.id.cat_title), "News 24") != null);
        assertEquals("Live TV", ((TextView) shown(root, R.id.cat_title)).getText().toString());
    }

    @Test
    public void theDetailsShareTheVodWithTheResellersMessage() {
        MainLayoutActivity home = openHome(detailsOf(aliceHome(), "vod-1"));
        View root = home.getWindow().getDecorView();
        AppHost.waitUntil(() -> shown(root, R.id.movieShare) != null);

        shown(root, R.id.movieShare).performClick();
        // The app starts a chooser, and the send intent is the one wrapped in its EXTRA_INTENT.
        Intent share = nextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("The Long Road", share.getStringExtra(Intent.EXTRA_SUBJECT));
        // The text fills the title and id into the reseller's message, followed by the language
        // part exactly as the app appends it.
        assertEquals("Watch The Long Road (vod-1) with me on Streannott&languageCode=en", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void theDetailsOfAVodWithAProductLinkOpenItsPage() {
        MainLayoutActivity home = openHome(detailsOf(aliceHome(), "vod-5"));
        View root = home.getWindow().getDecorView();
        AppHost.waitUntil(() -> shown(root, R.id.movieProduct) != null);

        shown(root, R.id.movieProduct).performClick();
        Intent page = nextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        // The product link is the backend's base URL plus the page path.
        assertEquals(server.baseUrl() + "web/pages/star-kids-book.html", page.getDataString());
    }

    @Test
    public void theDetailsDownloadButtonHandsTheVodToTheDownloadService() {
        MainLayoutActivity home = openHome(detailsOf(aliceHome(), "vod-6"));
        View root = home.getWindow().getDecorView();
        AppHost.waitUntil(() -> shown(root, R.id.downloadMovie) != null);
        // Started services are cleared once the button shows, so only the download's start is
        // taken.
        shadowOf(RuntimeEnvironment.getApplication()).clearStartedServices();

        shown(root, R.id.downloadMovie).performClick();
        AppHost.waitUntil(() -> shown(root, R.id.downloadProgress) != null);
        // The id of the handed request shows the right VOD reached the service.
        assertEquals("vod-6", handedDownload().id);
    }

    @Test
    public void theCommunityTabShowsItsPollAndCountsAVote() {
        MainLayoutActivity home = openHome();
        View root = selectTab(home, "Community");
        AppHost.waitUntil(() -> shown(root, R.id.item_mixed_pollview) != null
                && findText(shown(root, R.id.item_mixed_pollview), "A comedy") != null);
        clickOnText(shown(root, R.id.item_mixed_pollview), "A comedy");

        // The server's count for the answer must reach 7.
        AppHost.waitUntil(() -> serverPollVotes("poll-1").contains("A comedy: 7"));
        // The shown share is a whole percent: 7 votes of 11 gives 700 / 11 = 63 with integer
        // division, which is then filled into the poll_answer_share string.
        String share = home.getString(R.string.poll_answer_share, "A comedy", 7 * 100 / 11);
        AppHost.waitUntil(() -> findText(shown(root, R.id.item_mixed_pollview), share) != null);
    }

    @Test
    public void theCommunityTabsProfileCategoryOpensInPlaceAndClosesBackToThePage() {
        MainLayoutActivity home = openHome();
        View root = selectTab(home, "Community");
        AppHost.waitUntil(() -> mixedPageWith(root, R.id.item_profile_category_title) != null);
        // The page is found through its profile category title, and the same object is expected to
        // show the category later.
        RecyclerView page = mixedPageWith(root, R.id.item_profile_category_title);
        assertEquals("For your profile", ((TextView) shown(page, R.id.item_profile_category_title)).getText().toString());

        clickOnText(page, "Family");
        // The category opens in place: the page that now holds cat_title is this very
        // RecyclerView.
        AppHost.waitUntil(() -> mixedPageWith(root, R.id.cat_title) == page && findText(page, "Star Kids") != null);
        assertEquals("Family", ((TextView) shown(root, R.id.cat_title)).getText().toString());

        shown(root, R.id.category_header_close).performClick();
        // Closing the category must bring the page's poll back.
        AppHost.waitUntil(() -> shown(root, R.id.cat_title) == null && shown(page, R.id.item_mixed_pollview) != null);
    }

    @Test
    public void aLinkToAProfileCategoryOpensItInItsTab() {
        // This only logs in and picks the profile; the home is built from the followed link, not
        // from the cached intent.
        aliceHome();
        MainLayoutActivity home = openHome(AppHost.followLink(server.baseUrl() + "web/app?categoryId=cat-family"));

        View root = home.getWindow().getDecorView();
        AppHost.waitUntil(() -> mixedPageWith(root, R.id.cat_title) != null
                && findText(mixedPageWith(root, R.id.cat_title), "Star Kids") != null);
        assertEquals("Family", ((TextView) shown(root, R.id.cat_title)).getText().toString());
        TabLayout tabs = home.getSupportFragmentManager().findFragmentByTag("appLayoutFragment").getView()
                .findViewById(R.id.app_layout_tab);
        // The category is expected to select the tab that holds it.
        assertEquals("Community", String.valueOf(tabs.getTabAt(tabs.getSelectedTabPosition()).getText()));
    }

    @Test
    public void aWorkbookOfTheWorkbooksTabOpensItsPdf() {
        MainLayoutActivity home = openHome();
        View root = selectTab(home, "Workbooks");
        AppHost.waitUntil(() -> shown(root, R.id.workbooksRv) != null
                && findText(shown(root, R.id.workbooksRv), "Cooking Workbook") != null);
        clickOnText(shown(root, R.id.workbooksRv), "Cooking Workbook");

        // PDFs open through a chooser, and its wrapped intent views the file's address with the
        // application/pdf type.
        Intent chooser = nextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent view = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(server.baseUrl() + "web/pages/wb-1.pdf", view.getDataString());
        assertEquals("application/pdf", view.getType());
    }

    @Test
    public void theMenuButtonShowsTheResellersMenuWhoseShopEntryOpensTheShop() {
        MainLayoutActivity home = openHome();
        View menu = home.findViewById(R.id.main_menu_fragment);
        // The menu fragment starts hidden.
        assertEquals(View.GONE, menu.getVisibility());

        // clickMenuItem fires the options item with id action_menu, just as tapping it in the
        // toolbar would.
        shadowOf(home).clickMenuItem(R.id.action_menu);
        GridView grid = menu.findViewById(R.id.main_menu_gridview);
        AppHost.waitUntil(() -> menu.isShown() && grid.getChildCount() == 2);
        // Each cell's first text is its label, and the order is the menu's order.
        assertEquals(List.of("Shop", "Settings"), List.of(texts(grid.getChildAt(0)).get(0), texts(grid.getChildAt(1)).get(0)));

        grid.performItemClick(grid.getChildAt(0), 0, 0);
        assertEquals(ShopActivity.class.getName(), nextStartedActivity().getComponent().getClassName());
        // Picking an entry hides the menu again.
        assertEquals(View.GONE, menu.getVisibility());
    }

    /**
     * The votes of each answer of the poll as the server counts them, asked with the token the app stored.
     */
    private static List<String> serverPollVotes(String pollId) {
        // Each answer becomes "answer: votes", so a wait can match one exact count.
        List<String> votes = new ArrayList<>();
        for (PollAnswer answer : AppController.getInstance().getApiInterface()
                .getPollInfoForUser(SharedPreferencesHelper.getFullAccessToken(), pollId, SharedPreferencesHelper.getUserId(),
                        "YOUR_RESELLER_ID")
                .blockingFirst().getAnswers()) {
            votes.add(answer.getAnswer() + ": " + answer.getVotes());
        }
        return votes;
    }

    /**
     * Waits until some activity has been started and takes it off Robolectric's queue, so
     * successive calls return the started screens in order.
     */
    private static Intent nextStartedActivity() {
        AppHost.waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Taps the home's tab of that name and returns the screen's view.
     */
    private static View selectTab(MainLayoutActivity home, String name) {
        AppLayoutFragment layout = (AppLayoutFragment) home.getSupportFragmentManager().findFragmentByTag("appLayoutFragment");
        TabLayout tabs = layout.getView().findViewById(R.id.app_layout_tab);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            // Tabs are matched by their shown text; String.valueOf turns a null text into "null"
            // instead of throwing.
            if (name.equals(String.valueOf(tabs.getTabAt(i).getText()))) {
                tabs.getTabAt(i).select();
                AppHost.waitUntil(() -> true);
                // The decor view is returned, so callers search the whole window, including
                // fragments shown over the tab's page.
                return home.getWindow().getDecorView();
            }
        }
        throw new AssertionError("no tab " + name);
    }

    /** The live tab's page, once it shows its channels. */
    private static RecyclerView livePage(MainLayoutActivity home) {
        View root = selectTab(home, "Live");
        // The wait also needs News 24 to be present, so the channels have arrived before the list
        // is returned.
        AppHost.waitUntil(() -> shown(root, R.id.app_layout_mixed_rv) != null
                && findText(shown(root, R.id.app_layout_mixed_rv), "News 24") != null);
        return (RecyclerView) shown(root, R.id.app_layout_mixed_rv);
    }

    /** The rows of the news tab's first sub-tab, once they show. */
    private static RecyclerView newsRows(MainLayoutActivity home) {
        View root = selectTab(home, "News");
        // The wait needs the sub-tabs and The Long Road, so the first sub-tab's rows have loaded.
        AppHost.waitUntil(() -> shown(root, R.id.layout_tab) != null && shown(root, R.id.recycler_view) != null
                && findText(shown(root, R.id.recycler_view), "The Long Road") != null);
        return (RecyclerView) shown(root, R.id.recycler_view);
    }

    /** The last list of a tab's rows in the screen. */
    private static RecyclerView lastList(View view) {
        // The search is depth-first, and later matches overwrite earlier ones. The result is the
        // last wrapper list in tree order, visible or not, or null when there is none.
        RecyclerView last = view.getId() == R.id.app_layout_wrapper_rv ? (RecyclerView) view : null;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = lastList(((ViewGroup) view).getChildAt(i));
                if (found != null) last = found;
            }
        }
        return last;
    }

    /** The rows of the mixed page that shows the view with that id, in its rows or over them. */
    private static RecyclerView mixedPageWith(View root, int id) {
        // Starts from the shown view with that id, climbs to its enclosing mixed_content_wrapper,
        // then searches down for that wrapper's list. The result is null if the view is not shown
        // or has no such ancestor.
        View view = shown(root, id);
        while (view != null && view.getId() != R.id.mixed_content_wrapper) {
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        return view == null ? null : (RecyclerView) shown(view, R.id.app_layout_mixed_rv);
    }

    /**
     * Depth-first search for the first view with the id for which isShown holds, meaning it and
     * all its ancestors are visible. Hidden copies of the same id are skipped, and null is
     * returned when none is shown.
     */
    private static View shown(View view, int id) {
        if (view.getId() == id && view.isShown()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = shown(((ViewGroup) view).getChildAt(i), id);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The home intent, asked to open on the VOD's details as the other screens ask it. */
    private static Intent detailsOf(Intent home, String vodId) {
        // putExtra changes and returns the same intent, so the caller's intent, which may be the
        // cached homeIntent, now carries both extras.
        return home.putExtra("intentVodId", vodId).putExtra("showMovie", true);
    }

    /**
     * Opens the home from the cached login; the first call in a test is the one that logs in.
     */
    private MainLayoutActivity openHome() {
        return openHome(aliceHome());
    }

    /**
     * Asserts the intent targets MainLayoutActivity and builds it. It then waits until the
     * fragment tagged appLayoutFragment exists and the wrapper list's adapter holds at least one
     * row. A null intent fails at once.
     */
    private static MainLayoutActivity openHome(Intent homeIntent) {
        assertNotNull(homeIntent);
        assertEquals(MainLayoutActivity.class.getName(), homeIntent.getComponent().getClassName());
        MainLayoutActivity home = Robolectric.buildActivity(MainLayoutActivity.class, homeIntent).setup().get();
        AppHost.waitUntil(() -> home.getSupportFragmentManager().findFragmentByTag("appLayoutFragment") != null
                && home.findViewById(R.id.app_layout_wrapper_rv) != null
                && ((RecyclerView) home.findViewById(R.id.app_layout_wrapper_rv)).getAdapter() != null
                && ((RecyclerView) home.findViewById(R.id.app_layout_wrapper_rv)).getAdapter().getItemCount() > 0);
        return home;
    }

    /** Adds the content to the logged-in user's wishlist on the server, with the token the app stored. */
    private static void addToWishlist(String contentId) {
        // The request body names the content type and id as JSON properties.
        JsonObject content = new JsonObject();
        content.addProperty("type", "vod");
        content.addProperty("contentId", contentId);
        // blockingAwait returns once the call completes, so the following steps see the change on
        // the server.
        AppController.getInstance().getApiInterface()
                .addToWishList(SharedPreferencesHelper.getFullAccessToken(), content, SharedPreferencesHelper.getUserProfileId()).blockingAwait();
    }

    /**
     * The server's wishlist of the logged-in user, asked with the token the app stored.
     */
    private static List<String> wishlistIds() {
        List<String> ids = new ArrayList<>();
        // The list is fetched anew on every call, so a wait that calls this function asks the
        // server each time.
        for (FeaturedContentDTO content : AppController.getInstance().getApiInterface()
                .getWishList(SharedPreferencesHelper.getFullAccessToken(), SharedPreferencesHelper.getUserProfileId(),
                        "YOUR_RESELLER_ID", null)
                .blockingFirst()) {
            ids.add(content.getId());
        }
        return ids;
    }

    /**
     * Fetches the VOD with the stored token and blocks for the first reply. Each call is a new
     * request, so waits on its like flags keep asking the server.
     */
    private static VideoOnDemand serverVod(String id) {
        return AppController.getInstance().getApiInterface()
                .getVodById(SharedPreferencesHelper.getFullAccessToken(), id).blockingFirst();
    }

    /**
     * Scrolls position by position from 0, stopping as soon as a laid-out child shows exactly that
     * text or the adapter runs out. It never fails itself; a missing text surfaces in rowWith or
     * clickOnText.
     */
    private static void scrollTo(RecyclerView list, String text) {
        for (int i = 0; i < list.getAdapter().getItemCount() && !texts(list).contains(text); i++) {
            list.scrollToPosition(i);
            AppHost.waitUntil(() -> true);
        }
    }

    /** The next screen is the player, and it plays that channel. */
    private static void assertPlaysChannel(String channelId) {
        Intent player = nextStartedActivity();
        assertEquals(LivePlayerWithAdsActivity.class.getName(), player.getComponent().getClassName());
        // The channel arrives as a Serializable extra named intentChannel.
        assertEquals(channelId, ((Channel) player.getSerializableExtra("intentChannel")).getId());
    }

    /** The download that the app handed to its download service. */
    private static DownloadRequest handedDownload() {
        // Waits for any started service, so callers clear earlier ones first. The request arrives
        // in DownloadService's KEY_DOWNLOAD_REQUEST extra.
        AppHost.waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedService() != null);
        Intent sent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(MediaDownloadService.class.getName(), sent.getComponent().getClassName());
        return sent.getParcelableExtra(DownloadService.KEY_DOWNLOAD_REQUEST);
    }

    /** The shown row of the list that holds the text. */
    private static View rowWith(RecyclerView list, String text) {
        // Only children are searched, so the row must already be laid out, usually by scrollTo.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        }
        throw new AssertionError("no row " + text + " in " + texts(list));
    }

    /**
     * Taps the text as a user does: the tap lands on the clickable view around it.
     */
    private static void clickOnText(View root, String text) {
        TextView found = findText(root, text);
        assertNotNull("no " + text + " in " + texts(root), found);
        View v = found;
        // Climbs the ancestors until one has a click listener. If none has one, the topmost view
        // reached is clicked instead.
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    /**
     * Depth-first search for the first TextView whose whole text equals the given string, visible
     * or not; null if there is none.
     */
    private static TextView findText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * The texts of every row of the list, scrolled through as the user does.
     */
    private static List<String> scrollThrough(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            AppHost.waitUntil(() -> true);
            // A row that is on screen at several positions is added more than once, so texts
            // repeat; callers only test whether a text is present.
            out.addAll(texts(list));
        }
        return out;
    }

    /**
     * Collects the texts of every TextView under the view in tree order, hidden ones included;
     * buttons and edit fields count because they are TextViews.
     */
    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }
}
