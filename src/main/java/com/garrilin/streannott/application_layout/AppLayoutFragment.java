/*
 * Builds the main tabbed content screen from a TabLayoutContent. Each layout becomes a page in a
 * pager and a group in the side drawer's expandable list, under a collapsing app bar that holds a
 * featured-content toolbar or a cycling carousel. The newInstance factories store Gson JSON
 * strings in the argument Bundle, onCreate reads them once, then init wires the views and
 * setTabLayoutContent fills the tabs. A movie detail view is this same class nested as a child:
 * loadMovie creates it, fetches a movie-specific tab layout over the network and passes it to the
 * child's reload. The static mMovie is shared by every instance, so setting or clearing it in one
 * changes how all of them pick toolbars, tab bars and swipe refresh.
 */
package com.garrilin.streannott.application_layout;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.gigamole.infinitecycleviewpager.HorizontalInfiniteCycleViewPager;
import com.gigamole.infinitecycleviewpager.VerticalInfiniteCycleViewPager;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.garrilin.streannott.R;
import com.garrilin.streannott.activity.BaseActivity;
import com.garrilin.streannott.activity.players.LivePlayerWithAdsActivity;
import com.garrilin.streannott.analytics.FirebaseAnalyticsBundleBuilder;
import com.garrilin.streannott.application.AppController;
import com.garrilin.streannott.application_layout.adapter.NavExpandableAdapter;
import com.garrilin.streannott.application_layout.adapter.carousel.CarouselAdapter;
import com.garrilin.streannott.application_layout.adapter.carousel.CarouselInfoAdapter;
import com.garrilin.streannott.application_layout.category_view_all.AppLayoutViewAllFragment;
import com.garrilin.streannott.application_layout.details.MovieToolbarView;
import com.garrilin.streannott.campaign.inside_ad.model.InsideAd;
import com.garrilin.streannott.dialogs.MaxUsersDialog;
import com.garrilin.streannott.elements.NonSwipeViewPager;
import com.garrilin.streannott.epg.ui.EpgFragment;
import com.garrilin.streannott.events.model.EventDetailsViewBundle;
import com.garrilin.streannott.events.ui.EventsDetailsFragment;
import com.garrilin.streannott.fragment.VodLanguagePickerFragment;
import com.garrilin.streannott.interfaces.OnFragmentLoadedListener;
import com.garrilin.streannott.interfaces.VodLanguagePickerDetector;
import com.garrilin.streannott.listener.OnItemClickListener;
import com.garrilin.streannott.model.content.AppLayout;
import com.garrilin.streannott.model.content.Category;
import com.garrilin.streannott.model.content.TabLayoutContent;
import com.garrilin.streannott.model.content.VideoOnDemand;
import com.garrilin.streannott.model.misc.CategoryViewBundle;
import com.garrilin.streannott.model.reseller.FeaturedContentDTO;
import com.garrilin.streannott.model.reseller.ResellerDTO;
import com.garrilin.streannott.model.user.Device;
import com.garrilin.streannott.schedule.ScheduleFragment;
import com.garrilin.streannott.storage.app.AppDatabaseProvider;
import com.garrilin.streannott.thumbview.ShopThumbView;
import com.garrilin.streannott.util.CategoryUtil;
import com.garrilin.streannott.util.DeviceUtil;
import com.garrilin.streannott.util.Helper;
import com.garrilin.streannott.util.ImageUtil;
import com.garrilin.streannott.util.SharedPreferencesHelper;
import com.garrilin.streannott.view_models.MainViewModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class AppLayoutFragment extends Fragment {

    private static final String TAG = "AppLayoutFragment";
    /**
     * Default gap in milliseconds between automatic carousel moves. setCarousel and setCarousel2
     * put the same 3500 back when the reseller gives no banner time.
     */
    private static final long SWITCH_DURATION_DEFAULT = 3500;
    // the duration of the transition in milliseconds
    private static final int SCROLL_TIME = 600;
    /**
     * Scroll duration of the vertical side carousel. carousel2SetScroll also uses it as how long
     * an auto scroll runs before being stopped.
     */
    private static final int SCROLL2_TIME = 80;

    /**
     * Bundle keys: 1 holds the tab layout JSON, 2 featured content JSON, 3 the category id, 4
     * movie JSON, 5 access, 7 back-from-vod, 8 wishlist, 9 the profile-category flag, 10 and 11
     * the source layout and category, and 12 the preroll ad JSON.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String ARG_PARAM3 = "param3";
    private static final String ARG_PARAM4 = "param4";
    private static final String ARG_PARAM5 = "param5";
    private static final String ARG_PARAM6 = "param6";
    private static final String ARG_PARAM7 = "param7";
    private static final String ARG_PARAM8 = "param8";
    private static final String ARG_PARAM9 = "param9";
    private static final String ARG_PARAM10 = "param10";
    private static final String ARG_PARAM11 = "param11";
    private static final String ARG_ACCESS_CODE = "argAccesCode";
    private static final String ARG_PARAM12 = "param12";
    /**
     * Static, so one value is seen by every instance. A non-null value puts this fragment into
     * movie detail mode: bottom tab bar, movie toolbar and no pull to refresh.
     */
    public static VideoOnDemand mMovie;
    /**
     * Text of the tab selected last in any instance. onTabSelected updates it and getLayoutName
     * returns it.
     */
    public static String selectedTabName = "";
    private HorizontalInfiniteCycleViewPager mCarousel;
    private VerticalInfiniteCycleViewPager mCarousel2;
    private NonSwipeViewPager mViewPager;
    private AppLayoutTabLayout mTabLayout;
    private ResellerDTO mResellerDTO;
    private FeaturedContentDTO mVod;
    /**
     * Interval for the carousel Timer and the quiet period CarouselTimer waits after a scroll.
     * setCarousel and setCarousel2 overwrite it with the reseller's banner seconds times 1000.
     */
    private long switchDuration = SWITCH_DURATION_DEFAULT;
    private Timer mTimer;
    private TabLayoutContent mTabLayoutContent;
    /**
     * Set by OnSwipeListener. It is true from a touch on either carousel until ACTION_UP, and
     * CarouselTimer does nothing while it is true.
     */
    private boolean mCarouselSwiping;
    /**
     * Time of the last scroll started by carouselSetScroll or carousel2SetScroll. Automatic moves
     * wait until switchDuration has passed since then.
     */
    private long mLastChange;
    private OnFragmentLoadedListener mOnFragmentLoadedListener;
    private SwipeRefreshLayout mSwipeRefresh;
    /**
     * One-based counter of drawer groups. setTabLayoutContent resets it to 1 and
     * addInNavigationView passes it minus one as the zero-based group index.
     */
    private int menuPositionIndex;
    private String mCategoryId;
    private View mPagerProgress;
    private OnItemClickListener mOnItemClickListener;
    private OnSwipeListener mSwipeListener;
    private Toolbar mAppLayoutToolbar;
    private TabLayoutToolbar mTabLayoutToolbar;
    private FrameLayout mAppSubLayoutContainer;
    /**
     * True while any instance has set the static mMovie, not only this one.
     */
    public static boolean isMovieView() {
        return mMovie != null;
    }

    private DrawerLayout mDrawer;
    private ExpandableListView mExpandableLv;
    private NavExpandableAdapter mExpandableAdapter;
    private NavigationView mNavigationView;
    private AppBarLayout mAppBar;
    private View mAppLayoutContainer;
    /**
     * Access code passed on to MovieToolbarView.showView together with hasAccess.
     */
    private int accessCode = 0;
    /**
     * Nested instance that loadMovie shows in mAppLayoutContainer for a movie. closeMovie sets it
     * back to null.
     */
    private AppLayoutFragment mMovieFragment;
    private boolean hasAccess = true;
    private boolean hasInWishlist = false;
    /**
     * Set when the ARG_PARAM9 key is present. setCategory then fills a profile category instead of
     * opening a vod inside a category.
     */
    private boolean openProfileCategory;
    private TextView mPartToolbarTitle;
    private ImageButton mPartToolbarMenuBtn;
    private FrameLayout mPartToolbarWrapper;
    private ViewGroup mViewPagerWrapper;
    private MovieToolbarView mMovieToolbarView;
    /**
     * Holds the movie layout request. A disposed CompositeDisposable disposes anything added
     * later, so loadMovie replaces it after onDestroy or closeMovie have disposed it.
     */
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    private String loadMovieFromLayout;
    private String loadMovieFromCategory;

    private InsideAd prerollAd;

    /**
     * Builds a tab screen that jumps to a category and may open featured content in it. Null vod
     * or categoryId leave their keys out, and onCreate only sets fields for keys it finds, so the
     * matching field stays null and setTabLayoutContent restores the last tab instead of calling
     * findCategory.
     */
    public static AppLayoutFragment newInstance(TabLayoutContent tabLayoutContent, FeaturedContentDTO vod, String categoryId) {
        AppLayoutFragment fragment = new AppLayoutFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, new Gson().toJson(tabLayoutContent));
        if (vod != null) {
            args.putString(ARG_PARAM2, new Gson().toJson(vod));
        }
        if (categoryId != null) {
            args.putString(ARG_PARAM3, categoryId);
        }

        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Builds a tab screen that opens a category by id. ARG_PARAM9 is always written, so
     * setCategory takes the profile-category path and looks the id up in the target layout's
     * profile categories.
     */
    public static AppLayoutFragment newInstance(TabLayoutContent tabLayoutContent, String categoryId, boolean openProfileCategory) {
        AppLayoutFragment fragment = new AppLayoutFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, new Gson().toJson(tabLayoutContent));
        if (categoryId != null) {
            args.putString(ARG_PARAM3, categoryId);
        }
        args.putBoolean(ARG_PARAM9, true);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Returns a new, empty AppLayout on each call.
     */
    public static AppLayout appLayoutName() {
        AppLayout layout = new AppLayout();

        return layout;
    }

    /**
     * Builds the nested movie instance used by loadMovie. Putting the movie JSON under ARG_PARAM4
     * makes onCreate set the static mMovie. Gson writes a null prerollAd as the JSON text null,
     * and reading that text back gives null again, so the ad may be absent.
     */
    public static AppLayoutFragment newInstance(TabLayoutContent tabLayoutContent, VideoOnDemand vod,
                                                boolean hasAccess, int accessCode,
                                                String loadMovieFromLayout,
                                                String loadMovieFromCategory,
                                                boolean isBackFromVod, boolean hasInWishlist, InsideAd prerollAd) {
        AppLayoutFragment fragment = new AppLayoutFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, new Gson().toJson(tabLayoutContent));
        if (vod != null) {
            args.putString(ARG_PARAM4, new Gson().toJson(vod));
        }
        args.putBoolean(ARG_PARAM5, hasAccess);
        args.putInt(ARG_ACCESS_CODE, accessCode);
        args.putString(ARG_PARAM10, loadMovieFromLayout);
        args.putString(ARG_PARAM11, loadMovieFromCategory);
        args.putString(ARG_PARAM12, new Gson().toJson(prerollAd));
        args.putBoolean(ARG_PARAM7, isBackFromVod);
        args.putBoolean(ARG_PARAM8, hasInWishlist);

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing here stops a pending movie layout response from reaching views after the
        // fragment is gone.
        mCompositeDisposable.dispose();
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The vertical side carousel shows only on a set-top box in landscape. A rotation to
        // portrait hides it.
        if (mCarousel2 != null) {
            mCarousel2.setVisibility(Helper.checkIfSTB(getContext()) && newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE ? View.VISIBLE : View.GONE);
        }
        if (mCarousel != null) {
            // setCarousel chooses the portrait or landscape featured list from the current
            // orientation, so the horizontal carousel is rebuilt after each configuration change.
            setCarousel();
        }
    }

    /**
     * True from onCreate until the first onResume. It lets the first resume skip the movie toolbar
     * access refresh.
     */
    private boolean mFromCreate;

    public AppLayoutFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mFromCreate = true;
        if (getArguments() != null) {
            // A TypeToken gives Gson the full TabLayoutContent type. The JSON came from the
            // ARG_PARAM1 string written by every factory.
            mTabLayoutContent = new Gson().fromJson(getArguments().getString(ARG_PARAM1), new TypeToken<TabLayoutContent>() {
            }.getType());
            if (getArguments().containsKey(ARG_PARAM2)) {
                mVod = new Gson().fromJson(getArguments().getString(ARG_PARAM2), FeaturedContentDTO.class);
            }

            if (getArguments().containsKey(ARG_PARAM3)) {
                mCategoryId = getArguments().getString(ARG_PARAM3);
            }

            if (getArguments().containsKey(ARG_PARAM9)) {
                openProfileCategory = true;
            }

            if (getArguments().containsKey(ARG_PARAM4)) {
                // This writes the static field, so creating a movie instance puts every live
                // instance into movie mode until closeMovie clears it.
                mMovie = new Gson().fromJson(getArguments().getString(ARG_PARAM4), VideoOnDemand.class);
            }

            if (getArguments().containsKey(ARG_PARAM5)) {
                hasAccess = getArguments().getBoolean(ARG_PARAM5);
            }

            if (getArguments().containsKey(ARG_ACCESS_CODE)) {
                accessCode = getArguments().getInt(ARG_ACCESS_CODE);
            }

            if (getArguments().containsKey(ARG_PARAM10)) {
                loadMovieFromLayout = getArguments().getString(ARG_PARAM10);
            }

            if (getArguments().containsKey(ARG_PARAM11)) {
                loadMovieFromCategory = getArguments().getString(ARG_PARAM11);
            }

            if (getArguments().containsKey(ARG_PARAM12)) {
                prerollAd = new Gson().fromJson(getArguments().getString(ARG_PARAM12), InsideAd.class);
            }


            if (getArguments().containsKey(ARG_PARAM8)) {
                hasInWishlist = getArguments().getBoolean(ARG_PARAM8);
            }

            getArguments().containsKey(ARG_PARAM6);
            // The bundle is emptied once its values are in fields. A later read of the arguments
            // on this instance finds no keys and leaves the fields as they are.
            getArguments().clear();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_application_layout, container, false);
        // The root view follows the layout direction of the locale-adjusted configuration set up
        // in onAttach. Right-to-left languages therefore mirror the whole screen.
        view.setLayoutDirection(getResources().getConfiguration().getLayoutDirection());

        // init reads mTabLayoutContent and mMovie, so it depends on onCreate having parsed the
        // arguments first.
        init(view);

        return view;
    }

    private LinearLayout mAppLayoutBackground;
    private MainViewModel viewModel;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setupViewModels();

    }

    private void setupViewModels() {
        // Activity-scoped, so the host and other fragments share this MainViewModel. It is only
        // set after onCreateView, so the language picker callbacks need the view to exist before
        // they use it.
        viewModel = new ViewModelProvider(requireActivity()).get(MainViewModel.class);
    }

    private void optimizeSwipes() {

        mSwipeRefresh.setColorSchemeColors(getResources().getColor(R.color.default_theme_color),
                getResources().getColor(R.color.default_theme_dark_color));
        mSwipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull to refresh is handed to the host activity's listener taken in onAttach. The
                // fragment does not reload anything by itself.
                mOnItemClickListener.refresh();
            }
        });

        if (mAppBar != null) mAppBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // When fully collapsed the offset equals minus the total scroll range. For
                // example, range 300 with offset -300 gives 0, and refresh is disabled. Any other
                // offset re-enables it one second later, and setSwipeRefreshEnabled can still veto
                // that per page.
                if (Math.abs(verticalOffset) - appBarLayout.getTotalScrollRange() == 0) {
                    //  Collapsed
                    setSwipeRefreshEnabled(false);
                } else {
                    // Expanded
                    mAppBar.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            setSwipeRefreshEnabled(true);
                        }
                    }, 1000);
                }
            }
        });

    }

    private void setTabLayoutContent() {

        if (mTabLayoutContent != null) {

            // Layouts without a left drawer lock it closed, so it cannot be swiped open.
            if (!mTabLayoutContent.getHasLeftNavigationDrawer()) if (mDrawer != null)
                mDrawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        }

        // Old tab fragments are destroyed and a fresh drawer adapter is made before rebuilding, so
        // a reload does not keep pages or groups from the previous content.
        mTabLayout.destroyFragments();
        expandableLvSetAdapter();
        menuPositionIndex = 1;
        if (mTabLayoutContent != null) {

            // In drawer mode the tab bar is hidden and navigation goes through the part toolbar's
            // menu button and title instead.
            if (mTabLayoutContent.getHasLeftNavigationDrawer()) {
                mTabLayout.setVisibility(View.GONE);
                mPartToolbarWrapper.setVisibility(View.VISIBLE);
            } else {
                mTabLayout.setVisibility(View.VISIBLE);
                mPartToolbarWrapper.setVisibility(View.GONE);
            }

            // create a tab for each item inside the tab layout list
            if (mTabLayoutContent.getLayouts() != null) {

                // Drawer groups are added in the same order as the pages, so a group position
                // equals a pager index. The drawer listeners rely on that.
                for (int i = 0; i < mTabLayoutContent.getLayouts().size(); i++) {
                    addInNavigationView(mTabLayoutContent.getLayouts().get(i));
                }

                loadTabLayout(mTabLayoutContent.getLayouts());
                if (mTabLayoutContent.getLayouts().size() > 0) {
                    // Restores the tab saved by reload if it is still in range, otherwise keeps
                    // the pager's current page. For example, a saved 4 with only 3 layouts falls
                    // back to the current item.
                    int initialPosition = lastSelectedTabPosition != -1 && lastSelectedTabPosition < mTabLayoutContent.getLayouts().size() ?
                            lastSelectedTabPosition : mViewPager.getCurrentItem();
                    if (mVod == null && mCategoryId == null) {
                        // Selected 200 ms later and without animation. With a pending vod or
                        // category, findCategory jumps straight to the tab that holds it.
                        mViewPager.postDelayed(() -> mViewPager.setCurrentItem(initialPosition, false), 200);
                    } else {
                        findCategory();
                    }
                }
            }
        }


    }

    private void expandableLvSetAdapter() {
        int fontTabColor;
        try {
            // An invalid or missing font color falls back to white, so the drawer adapter always
            // gets a usable color.
            fontTabColor = Color.parseColor(mTabLayoutContent.getFontTabColor());
        } catch (Exception e) {
            fontTabColor = Color.WHITE;
        }
        mExpandableAdapter = new NavExpandableAdapter(getContext(), new ArrayList<>(), new SparseArray<>(), fontTabColor);
        mExpandableLv.setAdapter(mExpandableAdapter);

        mExpandableLv.setOnChildClickListener((parent, v, groupPosition, childPosition, id) -> {
            // Group position is the pager page and child position is the sub tab inside an
            // AppLayoutContentWrapperFragment on that page.
            this.mViewPager.setCurrentItem(groupPosition);

            mPartToolbarTitle.setText((String) mExpandableAdapter.getGroup(groupPosition));
            if (mTabLayout.getFragmentAtPosition(groupPosition) instanceof AppLayoutContentWrapperFragment) {
                ((AppLayoutContentWrapperFragment) mTabLayout.getFragmentAtPosition(groupPosition)).setSubTabPosition(childPosition);
            }
            // DrawerLayout throws when no drawer has the given gravity, so END is tried first and
            // START is used if that fails.
            try {
                mDrawer.closeDrawer(Gravity.END);
            } catch (Exception e) {
                mDrawer.closeDrawer(Gravity.START);
            }
            return false;
        });


        mExpandableLv.setOnGroupClickListener((parent, v, groupPosition, id) -> {

            mPartToolbarTitle.setText((String) mExpandableAdapter.getGroup(groupPosition));

            // Only groups without children switch pages. Returning false leaves expand and
            // collapse to the list's default handling.
            if (mExpandableAdapter.getChildrenCount(groupPosition) == 0) {
                this.mViewPager.setCurrentItem(groupPosition);
                mDrawer.closeDrawer(Gravity.START);
            }
            return false;
        });

        mExpandableLv.setOnGroupCollapseListener(groupPosition -> {
            // The adapter's collapse animation is posted 100 ms later, on the group's row view.
            mExpandableLv.postDelayed(() -> mExpandableAdapter.collapse(groupPosition, mExpandableLv.getChildAt(groupPosition)), 100);
        });

        mExpandableLv.setOnGroupExpandListener(groupPosition -> {
            // Only one group stays open at a time: opening another collapses the one stored as
            // last expanded.
            if (mExpandableAdapter.getLastExpandedPosition() != -1 &&
                    groupPosition != mExpandableAdapter.getLastExpandedPosition()) {
                mExpandableLv.collapseGroup(mExpandableAdapter.getLastExpandedPosition());
            }
            mExpandableAdapter.setLastExpandedPosition(groupPosition);
            mExpandableLv.postDelayed(() -> mExpandableAdapter.expand(groupPosition, mExpandableLv.getChildAt(groupPosition)), 100);

        });
    }

    /**
     * Adds one drawer group named after the layout's English name. The children are the first
     * category info name of each dropdown category, or null when there are none. A null item adds
     * nothing and does not advance the counter.
     */
    private void addInNavigationView(AppLayout item) {
        List<String> data = new LinkedList<>();

        if (item != null) {
            String mainCategory;
            if (item.getDropdownCategories() != null && item.getDropdownCategories().size() > 0) {

                mainCategory = item.getNameEn();
                for (Category category : item.getDropdownCategories()) {
                    // Each dropdown category needs at least one category info, or get(0) throws
                    // and the group is not added.
                    data.add(category.getCategoryInfos().get(0).getName());
                }
            } else {
                mainCategory = item.getNameEn();
                data = null;
            }


            mExpandableAdapter.addItem(mainCategory, data, menuPositionIndex - 1);
            menuPositionIndex++;
        }
    }

    /**
     * Counts failed tab loads for the life of the fragment and is never reset. It stops the
     * retries in loadTabLayout after the tenth failure.
     */
    private int loadTabLayoutExceptionCounter = 0;

    private void loadTabLayout(List<AppLayout> layouts) {
        if (mViewPager != null) {
            // Before the fragment is added there is no child fragment manager to use, so the call
            // is posted again every 250 ms until it is.
            if (!isAdded()) mViewPager.postDelayed(() -> loadTabLayout(layouts), 250);
            else {
                try {
                    mTabLayout.load(getChildFragmentManager(), layouts, mViewPager, mTabLayoutContent.getName(), mTabLayoutContent.isDetailsTabLayoutX());
                } catch (Exception e) {
                    Log.e(TAG, "loadTabLayout: ", e);
                    // Failures 1 to 9 each block this thread for 250 ms and retry recursively. On
                    // the 10th failure the user sees an error toast and the host activity
                    // finishes.
                    if (++loadTabLayoutExceptionCounter < 10) {
                        synchronized (this) {
                            try {
                                wait(250);
                            } catch (InterruptedException interruptedException) {
                            } finally {
                                loadTabLayout(layouts);
                            }
                        }
                    } else if (getActivity() != null) {
                        Toast.makeText(getActivity(), getActivity().getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                        getActivity().finish();
                    }
                }
                // In drawer mode the part toolbar title starts with the first page's title.
                if (mViewPager.getAdapter() != null)
                    mPartToolbarTitle.setText(mViewPager.getAdapter().getPageTitle(0));
            }
        }
    }

    /**
     * Initialize the views
     *
     * @param view - layout
     */
    private void init(View view) {
        // The reseller from shared preferences supplies the banner scroll time used by both
        // carousels.
        mResellerDTO = SharedPreferencesHelper.getFullReseller();
        mCarousel = (HorizontalInfiniteCycleViewPager) view.findViewById(R.id.carousel);
        mViewPager = (NonSwipeViewPager) view.findViewById(R.id.app_layout_pager);
        mCarousel2 = (VerticalInfiniteCycleViewPager) view.findViewById(R.id.vertical_carousel);
        mSwipeRefresh = (SwipeRefreshLayout) view.findViewById(R.id.swipeRefresh);
        mTabLayoutToolbar = (TabLayoutToolbar) view.findViewById(R.id.tab_layout_toolbar);
        mPagerProgress = view.findViewById(R.id.pagerProgress);
        mAppLayoutToolbar = (Toolbar) view.findViewById(R.id.app_layout_toolbar);
        mAppSubLayoutContainer = (FrameLayout) view.findViewById(R.id.appSubLayoutContainer);
        mAppLayoutBackground = view.findViewById(R.id.appLayoutBackground);
        if (mMovie == null) {

            // The tab bar goes to the bottom when the content asks for "below", and always in
            // movie mode. Otherwise it uses the top one.
            if (mTabLayoutContent != null && mTabLayoutContent.getMenuBarPosition().equals("below")) {
                mTabLayout = (AppLayoutTabLayout) view.findViewById(R.id.app_layout_tab_bottom);
            } else {
                mTabLayout = (AppLayoutTabLayout) view.findViewById(R.id.app_layout_tab);
            }
        } else
            mTabLayout = (AppLayoutTabLayout) view.findViewById(R.id.app_layout_tab_bottom);

        // Extracted tab layouts carry their own tab bar height, which replaces the height from the
        // layout file.
        if (mTabLayoutContent != null && mTabLayoutContent.isFromTabLayoutX() && mTabLayout != null) {
            ViewGroup.LayoutParams layoutParams = mTabLayout.getLayoutParams();
            layoutParams.height = mTabLayoutContent.getTabsHeightX();
            mTabLayout.setLayoutParams(layoutParams);
        }

        if (mMovie != null) {
            // Movie mode shows the pager progress until loadMovie's response hides it, and lets
            // the toolbar scroll away with the content.
            mPagerProgress.setVisibility(View.VISIBLE);
            ((AppBarLayout.LayoutParams) mAppLayoutToolbar.getLayoutParams()).setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL);
        }
        mMovieToolbarView = (MovieToolbarView) view.findViewById(R.id.movieToolbarView);
        mTabLayout.setVisibility(View.VISIBLE);

        DisplayMetrics metrics = new DisplayMetrics();
        requireActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        mAppBar = (AppBarLayout) view.findViewById(R.id.appbar);
        mAppBar.setLayoutDirection(getResources().getConfiguration().getLayoutDirection());

        mPartToolbarWrapper = view.findViewById(R.id.part_toolbar_wrapper);
        mPartToolbarTitle = view.findViewById(R.id.part_toolbar_title);
        mPartToolbarMenuBtn = view.findViewById(R.id.part_toolbar_menu);
        mDrawer = view.findViewById(R.id.drawer_layout);
        mNavigationView = view.findViewById(R.id.nav_view);
        mExpandableLv = mNavigationView.findViewById(R.id.nav_expandable_lv);
        mViewPagerWrapper = view.findViewById(R.id.view_pager_wrapper);
        mAppLayoutContainer = view.findViewById(R.id.appLayoutContainer);

        mSwipeListener = new OnSwipeListener();

        // Both carousel and tab toolbar start at half the shorter screen side. For example, 1080
        // by 1920 gives 540 pixels. setCarousel and setToolbar later override this with the
        // featured content height.
        int width = metrics.widthPixels < metrics.heightPixels ? metrics.widthPixels : metrics.heightPixels;
        int carouselHeight = width / 2;
        mCarousel.getLayoutParams().height = carouselHeight;
        mTabLayoutToolbar.getLayoutParams().height = carouselHeight;
        // toggle the swipe refresh depending on the app bar offset
        optimizeSwipes();
        ShopThumbView shopThumbView = view.findViewById(R.id.shop_thumbView);
        shopThumbView.init(getContext());
        // listen for any changes to the TabLayout
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            /**
             * When a tab is selected we need to change the carousel content based on the featured
             * content of the tab, and also to set the new items inside the view pager
             * @param tab the selected tab
             */
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getText() != null) {
                    selectedTabName = tab.getText().toString();
                    // The analytics screen name joins the tab layout name and the tab text, for
                    // example "Home - Movies". Without content only the tab text follows the
                    // separator.
                    String screenPrefix = mTabLayoutContent != null ? mTabLayoutContent.getName() : "";

                    new FirebaseAnalyticsBundleBuilder()
                            .appendUserId(SharedPreferencesHelper.getUserId())
                            .appendScreen("MainLayout", screenPrefix + " - " + tab.getText().toString())
                            .buildAndSend("OpenScreen");

                    new FirebaseAnalyticsBundleBuilder().sendSegmentScreenVisitedEvent("Main");
                }
                // Without layouts there is no per-tab data, so the toolbar, page and refresh state
                // are left unchanged.
                if (mTabLayoutContent.getLayouts() == null) return;
                // Movie mode keeps the movie toolbar without rebinding it. Otherwise a tab gets a
                // toolbar only when both the content and that tab's layout have featured content,
                // and any other tab hides both toolbars and collapses the app bar with no
                // animation.
                if (mMovie != null) {
                    setToolbar(false);
                    setCarousel();
                } else if (mTabLayoutContent.getHasFeaturedContent() && mTabLayoutContent.getLayouts().get(tab.getPosition()).isHasFeaturedContent()) {
                    setToolbar(true);

                    setOrientation();
                } else {
                    if (mTabLayoutToolbar != null) {
                        mTabLayoutToolbar.setVisibility(View.GONE);
                    }
                    if (mAppLayoutToolbar != null) {
                        mAppLayoutToolbar.setVisibility(View.GONE);
                        mAppBar.setExpanded(false, false);
                    }

                }
                AppLayoutFragment.this.mViewPager.setCurrentItem(tab.getPosition());
                // The tab is stored in AppController so that reload and closeMovie can restore or
                // reset it across instances.
                AppController.lastSelectedTabPosition = tab.getPosition();
                // enable or disable the swipes based on the number of dropdown items from the layout
                if (mTabLayoutContent.getLayouts().get(tab.getPosition()).getDropdownCategories() != null &&
                        mTabLayoutContent.getLayouts().get(tab.getPosition()).getDropdownCategories().size() > 0) {
                    setSwipeRefreshEnabled(false);
                } else {
                    setSwipeRefreshEnabled(true);
                }

                /*
                 * Show / hide ShopThumbView based on the layout
                 */
                if (mTabLayoutContent.getLayouts().get(tab.getPosition()).getShowShopButton() && shopThumbView.getVisibility() != View.VISIBLE) {
                    shopThumbView.setVisibility(View.VISIBLE);
                } else if (!mTabLayoutContent.getLayouts().get(tab.getPosition()).getShowShopButton() && shopThumbView.getVisibility() != View.GONE) {
                    shopThumbView.setVisibility(View.GONE);
                }


            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }
        });

        // The side carousel is hidden in portrait and on any device kind other than "stb".
        // onConfigurationChanged shows it again later on a set-top box in landscape.
        if (getContext() != null && (getContext().getResources().getConfiguration().orientation ==
                Configuration.ORIENTATION_PORTRAIT || !Helper.getDeviceKind(getContext()).equals("stb"))) {
            if (mCarousel2 != null) {
                mCarousel2.setVisibility(View.GONE);
            }
        }
        // Tabs are filled before setOrientation, which reads the selected tab position, and before
        // the colors are applied to the tab bar.
        setTabLayoutContent();

        setOrientation();



        setTabLayoutColors();

        mNavigationView.setNavigationItemSelectedListener(
                menuItem -> {
                    // Menu item ids are one-based pages. A group id above zero means the item is
                    // inside a group, so the group id picks the page and the item id becomes the
                    // sub tab.
                    int position = menuItem.getItemId() - 1;

                    if (menuItem.getGroupId() > 0) {
                        this.mViewPager.setCurrentItem(menuItem.getGroupId() - 1);
                        if (mTabLayout.getFragmentAtPosition(menuItem.getGroupId() - 1) instanceof AppLayoutContentWrapperFragment) {
                            ((AppLayoutContentWrapperFragment) mTabLayout.getFragmentAtPosition(menuItem.getGroupId() - 1)).setSubTabPosition(menuItem.getItemId());
                        }
                    } else {
                        this.mViewPager.setCurrentItem(position);
                    }
                    mDrawer.closeDrawer(Gravity.END);
                    return false;
                });

        mPartToolbarMenuBtn.setOnClickListener(v -> {
            // When the drawer is open at END it is closed. Otherwise the drawer at START is
            // opened.
            if (mDrawer.isDrawerOpen(Gravity.END)) {
                mDrawer.closeDrawer(Gravity.END);
            } else {
                mDrawer.openDrawer(Gravity.START);
            }
        });

        // The toolbar starts expanded and collapsible only when canShowToolbar allows it for the
        // first page.
        setTooblarScrollType(canShowToolbar());


        if (mMovie == null) {
            // Pull to refresh starts enabled on the tab screen and disabled in movie mode, where
            // enableSwipeRefresh may change it later.
            mSwipeRefresh.setEnabled(true);
        } else {
            mSwipeRefresh.setEnabled(false);
        }
    }

    private void findCategory() {
        // Util returns the tab index that holds mCategoryId, or null when no tab does. With null
        // the pager and the pending category are left untouched.
        Integer pos = Util.findCategoryTabNumber(mTabLayoutContent, mCategoryId);

        if (pos != null) {
             setCategory(pos);
        }

    }

    private void setCategory(int position) {
        // After 200 ms the pager moves to the tab. For profile categories every entry whose id
        // matches is turned into a FeaturedContentDTO and passed to populateCategory. Otherwise
        // the mixed content page opens mVod inside the category.
        mViewPager.postDelayed(() -> {
            mViewPager.setCurrentItem(position);
            Fragment fragment = mTabLayout.getFragmentAtPosition(position);
            if (fragment instanceof AppLayoutMixedContentFragment) {
                if (openProfileCategory) {
                    for (Category c : mTabLayoutContent.getLayouts().get(position).getProfileCategories()) {
                        if (c.getId().equals(mCategoryId)) {
                            FeaturedContentDTO fc = new FeaturedContentDTO();
                            fc.setId(c.getId());
                            fc.setName(CategoryUtil.getTitle(getContext(), c));
                            fc.setImage(c.getImage());
                            fc.setType(c.getType());
                            fc.setDetailScreenImage(c.getDetailScreenImage());
                           ((AppLayoutMixedContentFragment) fragment).populateCategory(fc);
                        }
                    }

                } else {
                    ((AppLayoutMixedContentFragment) fragment).openVodInCategory(mCategoryId, mVod);
                }
            }
            // Clearing the target means a later setTabLayoutContent restores the saved tab instead
            // of jumping to this category again.
            mCategoryId = null;
            mVod = null;
        }, 200);
    }

    /**
     * Set tab layout background and selected tab indicator color
     */
    private void setTabLayoutColors() {
        // Each color group sits in its own try, so one unparseable color does not stop the others
        // from being applied.
        if (mTabLayoutContent == null) return;

        try {
            Log.d(TAG, "setTabLayoutColors: " + mTabLayoutContent.getMainSelectorColor());
            if (!TextUtils.isEmpty(mTabLayoutContent.getMainSelectorColor()))
                mTabLayout.setSelectedTabIndicatorColor(Color.parseColor(mTabLayoutContent.getMainSelectorColor()));
        } catch (Exception e) {
            e.printStackTrace();
            // An unparseable selector color falls back to the theme's default selector color.
            if (getContext() != null)
                mTabLayout.setSelectedTabIndicatorColor(getContext().getResources().getColor(R.color.default_theme_selector_color));
        }
        try {
            mPartToolbarTitle.setTextColor(Color.parseColor(mTabLayoutContent.getFontTabColor()));

            TextView mNavTitle = mNavigationView.findViewById(R.id.nav_header_title);
            mNavTitle.setTextColor(Color.parseColor(mTabLayoutContent.getFontTabColor()));

            mTabLayout.setTabTextColors(Color.parseColor(mTabLayoutContent.getInactiveTabFontColor()), Color.parseColor(mTabLayoutContent.getFontTabColor()));

            mPartToolbarMenuBtn.setColorFilter(new PorterDuffColorFilter(Color.parseColor(mTabLayoutContent.getFontTabColor()),
                    PorterDuff.Mode.SRC_IN));
        } catch (Exception e) {
            // If any font color fails to parse, the tab text falls back to gray for inactive tabs
            // and white for the active one. Colors applied before the failure stay.
            mTabLayout.setTabTextColors(Color.GRAY, Color.WHITE);
        }
        try {
            // The featured color goes on the app layout toolbar when it exists, otherwise on the
            // tab toolbar and the carousel.
            if (mAppLayoutToolbar != null)
                mAppLayoutToolbar.setBackgroundColor(Color.parseColor(mTabLayoutContent.getFeaturedContentColor()));
            else {
                mTabLayoutToolbar.setBackgroundColor(Color.parseColor(mTabLayoutContent.getFeaturedContentColor()));
                mCarousel.setBackgroundColor(Color.parseColor(mTabLayoutContent.getFeaturedContentColor()));
            }

        } catch (Exception e) {

        }
        try {
            mTabLayout.setBackgroundColor(Color.parseColor(mTabLayoutContent.getTabBackgroundColor()));
            mPartToolbarWrapper.setBackgroundColor(Color.parseColor(mTabLayoutContent.getTabBackgroundColor()));
        } catch (Exception e) {

        }

        try {
            // The screen background comes from the stored detail background color. Any failure
            // leaves the layout's own background.
            int colorValue = AppDatabaseProvider.provideDetailColorSource()
                    .getBackgroundColor()
                    .getVal();

            mAppLayoutBackground.setBackgroundColor(colorValue);
        } catch (Exception e) {
        }
        // The drawer gradient runs from the featured color to the tab background color through a
        // color computed by Util between them, with gray and dark gray as fallbacks.
        int startColor, midColor, endColor;
        try {
            startColor = Color.parseColor(mTabLayoutContent.getFeaturedContentColor());
        } catch (Exception e) {
            startColor = Color.GRAY;
        }
        try {
            endColor = Color.parseColor(mTabLayoutContent.getTabBackgroundColor());
        } catch (Exception e) {
            endColor = Color.DKGRAY;
        }
        midColor = Util.interpolateColor(startColor, endColor);

        GradientDrawable gd = new GradientDrawable(
                GradientDrawable.Orientation.TL_BR, new int[]{
                startColor, midColor, endColor});

        mNavigationView.setBackground(gd);

    }

    /**
     * Set the orientation
     */
    public void setOrientation() {
        // Layout orientation code 1 forces landscape and 0 forces portrait. Code -1, any other
        // value, or no selected tab leaves the orientation unspecified.
        int orientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
        if (mTabLayoutContent != null && mTabLayoutContent.getLayouts() != null && mTabLayout.getSelectedTabPosition() >= 0
                && mTabLayoutContent.getLayouts().get(mTabLayout.getSelectedTabPosition()) != null) {
            if (mTabLayoutContent.getLayouts().get(mTabLayout.getSelectedTabPosition()).getOrientation() != -1) {
                int itemOrientation = mTabLayoutContent.getLayouts().get(mTabLayout.getSelectedTabPosition()).getOrientation();
                switch (itemOrientation) {
                    case 1:
                        orientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;

                        break;
                    case 0:
                        orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                        break;
                }
            }
        }
        if (getActivity() != null)
            getActivity().setRequestedOrientation(orientation);
    }

    /**
     * If we have a featured content we show the toolbar and change it's content, in case we have 3d featured content
     * i show the carousel on the background, and if the content is now 3d i change back to regular toolbar
     *
     * @param showContent - can show toolbar content
     */
    private void setToolbar(boolean showContent) {
        // Movie mode shows only the app layout toolbar with the movie toolbar inside it.
        // showContent decides whether the movie is bound again, and with it the max-devices
        // listener.
        if (mMovie != null) {
            if (mTabLayoutToolbar != null) {
                mTabLayoutToolbar.setVisibility(View.GONE);
            }

            if (mAppLayoutToolbar != null) {
                mAppLayoutToolbar.setVisibility(View.VISIBLE);
            }
            if (mCarousel != null) {
                mCarousel.setVisibility(View.GONE);
            }

            if (mMovieToolbarView != null) {
                mMovieToolbarView.setVisibility(View.VISIBLE);
                if (showContent) {
                    setMovieToolbarMaxDevicesListener();
                    mMovieToolbarView.showView(mMovie, getFragmentManager(), hasAccess, accessCode, loadMovieFromLayout,
                            loadMovieFromCategory, hasInWishlist, prerollAd);
                }
            }
            return;
        }
        // when 3d featured content is present we change the toolbar to the carousel
        else if (mTabLayoutContent != null && mTabLayoutContent.getFeaturedContentType() != null &&
                mTabLayoutContent.getHasFeaturedContent() && mTabLayoutContent.getFeaturedContentType().toLowerCase().equals("3d")) {


            setCarousel();
            if (mMovieToolbarView != null) {
                mMovieToolbarView.setVisibility(View.INVISIBLE);
            }
            if (mTabLayoutToolbar != null)
                mTabLayoutToolbar.setVisibility(View.INVISIBLE);

            if (mAppLayoutToolbar != null) {
                mAppLayoutToolbar.setVisibility(View.VISIBLE);
            }

            if (mCarousel != null) {
                mCarousel.setVisibility(View.VISIBLE);
            }
        } else if (mTabLayoutContent != null && mTabLayoutContent.getFeaturedContentType() != null &&
                mTabLayoutContent.getHasFeaturedContent()) {
            mCarousel.setVisibility(View.GONE);


            if (mAppLayoutToolbar != null) {
                mAppLayoutToolbar.setVisibility(View.VISIBLE);
                mAppLayoutToolbar.requestLayout();

            }
            if (mTabLayoutToolbar != null) {
                mTabLayoutToolbar.setVisibility(View.VISIBLE);
                mTabLayoutToolbar.setFeaturedContent(mTabLayoutContent, mOnItemClickListener);
                mTabLayoutToolbar.requestLayout();
                ViewGroup.LayoutParams layoutParams = mTabLayoutToolbar.getLayoutParams();

                layoutParams.height = mTabLayoutContent.getFeaturedContentHeightX();

                mTabLayoutToolbar.setLayoutParams(layoutParams);
            }

            if (mMovieToolbarView != null) {
                mMovieToolbarView.setVisibility(View.INVISIBLE);
            }
        } else {

            if (mCarousel != null) {
                mCarousel.setVisibility(View.GONE);
            }

            if (mTabLayoutToolbar != null) {
                mTabLayoutToolbar.setVisibility(View.GONE);
            }

            if (mAppLayoutToolbar != null) {
                mAppLayoutToolbar.setVisibility(View.GONE);
            }

            if (mMovieToolbarView != null) {
                mMovieToolbarView.setVisibility(View.GONE);
            }
        }
        // The side carousel needs a set-top box and a non-empty side featured list. Otherwise it
        // is hidden.
        if (Helper.checkIfSTB(getContext()) && mTabLayoutContent != null && mTabLayoutContent.getHasSideFeaturedContent() &&
                mTabLayoutContent.getSideFeaturedContent() != null && mTabLayoutContent.getSideFeaturedContent().size() > 0) {
            setCarousel2();
        } else {
            if (mCarousel2 != null) {
                mCarousel2.setVisibility(View.GONE);
            }
        }
        // Any earlier Timer is cancelled first, so only one drives the carousels. The first tick
        // comes after one second and the rest come every switchDuration, read at this moment.
        if (mTabLayoutContent == null) return;
        if (mTabLayoutContent.getHasSideFeaturedContent() || mTabLayoutContent.getHasFeaturedContent()) {
            if (mTimer != null) {
                try {
                    mTimer.cancel();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            CarouselTimer timerTask = new CarouselTimer();
            mTimer = new Timer();

            // Execute timer task every switchDuration milliseconds
            mTimer.scheduleAtFixedRate(timerTask, 1000, switchDuration);
        }


    }

    private void setCarousel2() {
        // The shared touch listener pauses automatic moves while the side carousel is being
        // touched.
        mCarousel2.setOnTouchListener(mSwipeListener);
        CarouselInfoAdapter mCarouselAdapter2 = new CarouselInfoAdapter(getContext(), mTabLayoutContent.getSideFeaturedContent(), mOnItemClickListener);
        // An adapter that is being replaced, rather than set for the first time, also gets
        // notifyDataSetChanged.
        boolean animate = mCarousel2.getAdapter() != null;

        mCarousel2.setAdapter(mCarouselAdapter2);
        if (animate) {
            mCarousel2.notifyDataSetChanged();
        }

        // the duration of each swipe
        mCarousel2.setScrollDuration(SCROLL2_TIME);

        // page scale settings
        mCarousel2.setMaxPageScale(1.0f);
        mCarousel2.setMinPageScale(0.75f);
        mCarousel2.setCenterPageScaleOffset(60f);
        mCarousel2.setMinPageScaleOffset(20f);

        mCarousel2.setMediumScaled(false);

        // Banner time is in seconds. For example, 5 becomes 5000 ms, and 0 or a missing reseller
        // gives 3500.
        if (mResellerDTO != null && mResellerDTO.getBannerScrollTimeBetweenItems() != 0) {
            switchDuration = mResellerDTO.getBannerScrollTimeBetweenItems() * 1000;
        } else {
            switchDuration = 3500;
        }


    }

    /**
     * Set the carousel content
     */
    private void setCarousel() {
        // Portrait prefers the portrait list and landscape the landscape list, each falling back
        // to the other. When both are empty the carousel keeps its previous adapter.
        if (mTabLayoutContent == null) return;
        List<FeaturedContentDTO> featuredContentDTOS;
        int orientation = getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            featuredContentDTOS = mTabLayoutContent.getFeaturedContent();
            if (featuredContentDTOS == null || featuredContentDTOS.size() == 0) {
                featuredContentDTOS = mTabLayoutContent.getLandscapeFeaturedContent();
            }
        } else {
            featuredContentDTOS = mTabLayoutContent.getLandscapeFeaturedContent();
            if (featuredContentDTOS == null || featuredContentDTOS.size() == 0) {
                featuredContentDTOS = mTabLayoutContent.getFeaturedContent();
            }
        }

        if (featuredContentDTOS == null || featuredContentDTOS.size() == 0) return;

        DisplayMetrics metrics = new DisplayMetrics();
        requireActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);

        // Image URLs are rewritten in place for the screen width. The DTOs are the content's own
        // objects, so each call rewrites URLs that earlier calls already changed.
        int maxImageSize = metrics.widthPixels;

        for (FeaturedContentDTO f : featuredContentDTOS) {
            if (!TextUtils.isEmpty(f.getImage()))
                f.setImage(ImageUtil.getStandardImageUrlWidth(f.getImage(), maxImageSize));
        }

        // Touches on the carousel set mCarouselSwiping, which pauses CarouselTimer.
        mCarousel.setOnTouchListener(mSwipeListener);
        CarouselAdapter mCarouselAdapter = new CarouselAdapter(getContext(), featuredContentDTOS,
                mTabLayoutContent.getFeaturedContentHeightX(), mOnItemClickListener);
        boolean animate = mCarousel.getAdapter() != null;

        mCarousel.setAdapter(mCarouselAdapter);
        if (animate) {
            mCarousel.notifyDataSetChanged();
        }

        // the duration of each swipe
        mCarousel.setScrollDuration(SCROLL_TIME);

        // page scale settings
        mCarousel.setMaxPageScale(0.9f);
        mCarousel.setMinPageScale(0.7f);
        mCarousel.setCenterPageScaleOffset(60f);
        mCarousel.setMinPageScaleOffset(20f);

        mCarousel.setMediumScaled(false);
        // The carousel and the whole app bar both take the content's featured height, replacing
        // the half-width default set in init.
        ViewGroup.LayoutParams params = mCarousel.getLayoutParams();
        params.height = mTabLayoutContent.getFeaturedContentHeightX();

        mCarousel.setLayoutParams(params);

        ViewGroup.LayoutParams appBarParams = mAppBar.getLayoutParams();
        appBarParams.height = mTabLayoutContent.getFeaturedContentHeightX();

        mAppBar.setLayoutParams(appBarParams);


        if (mResellerDTO != null && mResellerDTO.getBannerScrollTimeBetweenItems() != 0) {
            switchDuration = mResellerDTO.getBannerScrollTimeBetweenItems() * 1000;
        } else {
            switchDuration = 3500;
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        // The context is wrapped with the chosen language before the fragment attaches, so
        // resources and layout direction follow that language.
        super.onAttach(Helper.changeLocale(context, SharedPreferencesHelper.getSelectedLanguage(context)));
        // The host must implement both interfaces, or these casts throw ClassCastException during
        // attach.
        mOnItemClickListener = (OnItemClickListener) getContext();
        mOnFragmentLoadedListener = (OnFragmentLoadedListener) getContext();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // The Timer's thread keeps firing until cancelled, so detaching stops the automatic
        // carousel moves.
        if (mTimer != null) {
            try {
                mTimer.cancel();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Called by the host for remote keys. Up and down move the side carousel when it has focus,
     * and left and right move the main carousel in the key's direction. It returns true only when
     * a carousel took the key.
     */
    public boolean keyPressed(int keyCode) {
        if (getActivity() == null) return false;
        View v = getActivity().getCurrentFocus();
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_UP:
            case KeyEvent.KEYCODE_DPAD_DOWN:
                // scroll carousel2
                if (v != null && v.getTag() != null && v.getTag().equals("CarouselInfoAdapter")) {
                    // Up and down both pass false, so the side carousel moves the same way for
                    // either key.
                    carousel2SetScroll(false);
                    return true;
                }
                return false;
            case KeyEvent.KEYCODE_DPAD_LEFT:
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                if (v != null && v.getTag() != null && v.getTag().equals("PagerAdapter")) {

                    carouselSetScroll(keyCode == KeyEvent.KEYCODE_DPAD_RIGHT);
                    return true;
                }
                return false;


        }


        return false;
    }


    public void loadEventDetails(EventDetailsViewBundle eventDetailsViewBundle) {
        // The sub container covers the tabs, and the back stack entry lets popBackStack return to
        // them. commitAllowingStateLoss lets this run after the state is saved, but then the
        // change is not kept on restore.
        mAppSubLayoutContainer.setVisibility(View.VISIBLE);
        EventsDetailsFragment eventsDetailsFragment = EventsDetailsFragment.newInstance(eventDetailsViewBundle);
        getChildFragmentManager().beginTransaction()
                .replace(mAppSubLayoutContainer.getId(), eventsDetailsFragment, EventsDetailsFragment.TAG)
                .addToBackStack(EventsDetailsFragment.TAG)
                .setTransition(FragmentTransaction.TRANSIT_NONE)
                .commitAllowingStateLoss();
    }

    public void loadViewAllCategory(CategoryViewBundle categoryViewBundle) {
        mAppSubLayoutContainer.setVisibility(View.VISIBLE);
        AppLayoutViewAllFragment viewAll = AppLayoutViewAllFragment.newInstance(categoryViewBundle);
        getChildFragmentManager().beginTransaction()
                .replace(mAppSubLayoutContainer.getId(), viewAll, AppLayoutViewAllFragment.TAG)
                .addToBackStack(AppLayoutViewAllFragment.TAG)
                .setTransition(FragmentTransaction.TRANSIT_NONE)
                .commitAllowingStateLoss();
    }

    /**
     * Starts an auto scroll and stops it after SCROLL2_TIME, a short one-step move. Updating
     * mLastChange holds off the next automatic move.
     */
    private void carousel2SetScroll(boolean right) {
        if (mCarousel2 == null) return;
        mLastChange = System.currentTimeMillis();

        mCarousel2.startAutoScroll(right);
        mCarousel2.postDelayed(() -> {
            mCarousel2.stopAutoScroll();
        }, SCROLL2_TIME);
    }

    /**
     * Same as the side carousel, but runs for SCROLL_TIME. CarouselTimer also calls it, from the
     * Timer's thread.
     */
    private void carouselSetScroll(boolean right) {
        mLastChange = System.currentTimeMillis();

        this.mCarousel.startAutoScroll(right);
        mCarousel.postDelayed(() -> {
            mCarousel.stopAutoScroll();
        }, SCROLL_TIME);
    }

    public void loadSubLayout(AppLayout appLayout) {
        // The sub layout is kept under its tag, which closeSubLayout and hasBackStack look up.
        mAppSubLayoutContainer.setVisibility(View.VISIBLE);
        AppLayoutSubFragment fragment = AppLayoutSubFragment.newInstance(appLayout);
        getChildFragmentManager().beginTransaction()
                .replace(mAppSubLayoutContainer.getId(), fragment, AppLayoutSubFragment.TAG_SUB_FRAGMENT)
                .addToBackStack(AppLayoutSubFragment.TAG_SUB_FRAGMENT)
                .setTransition(FragmentTransaction.TRANSIT_NONE)
                .commitAllowingStateLoss();
    }

    /**
     * Removes the sub layout by tag without popping the back stack, so its entry stays on the
     * child back stack.
     */
    public void closeSubLayout() {
        mAppSubLayoutContainer.setVisibility(View.GONE);
        Fragment fragment = getChildFragmentManager().findFragmentByTag(AppLayoutSubFragment.TAG_SUB_FRAGMENT);
        if (fragment != null) getChildFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
    }

    public int popBackStack() {
        // popBackStack is asynchronous, so the count read next still includes the entry being
        // popped. A count of 1 means the last sub screen is leaving, so the container is hidden.
        // The returned number is the count before the pop.
        getChildFragmentManager().popBackStack();
        if (getChildFragmentManager().getBackStackEntryCount() == 1) {
            mAppSubLayoutContainer.setVisibility(View.GONE);
        }
        return getChildFragmentManager().getBackStackEntryCount();
    }

    public boolean hasBackStack() {
        // Checks the three sub screen tags rather than back stack entries. A sub layout removed by
        // closeSubLayout no longer counts.
        return getChildFragmentManager().findFragmentByTag(AppLayoutSubFragment.TAG_SUB_FRAGMENT) != null ||
                getChildFragmentManager().findFragmentByTag(AppLayoutViewAllFragment.TAG) != null ||
                getChildFragmentManager().findFragmentByTag(EventsDetailsFragment.TAG) != null;
    }

    public void loadMovie(TabLayoutContent mTabLayoutContent, VideoOnDemand movie,
                          boolean hasAccess, int accessCode,
                          String loadMovieFromLayout,
                          String loadMovieFromCategory, boolean isBackFromVod, boolean hasInWishlist, InsideAd prerollAd) {
        // Sets the static movie, which affects every instance, together with the source fields the
        // nested fragment needs.
        mMovie = movie;
        this.loadMovieFromLayout = loadMovieFromLayout;
        this.loadMovieFromCategory = loadMovieFromCategory;
        this.prerollAd = prerollAd;
        mAppLayoutContainer.setVisibility(View.VISIBLE);
        // A newly created fragment is not yet added, so the check passes and the nested movie
        // fragment replaces whatever the container held.
        if (!(mMovieFragment = AppLayoutFragment.newInstance(mTabLayoutContent, mMovie,
                hasAccess, accessCode,
                this.loadMovieFromLayout,
                this.loadMovieFromCategory,
                isBackFromVod, hasInWishlist, prerollAd)).isAdded()) {
            getChildFragmentManager().beginTransaction().replace(mAppLayoutContainer.getId(), mMovieFragment)
                    .setTransition(FragmentTransaction.TRANSIT_NONE).commitAllowingStateLoss();
        }

        // Without a last logged-in profile the request is sent with a null profile id.
        String profileId = SharedPreferencesHelper.getLastLoggedInAccountProfile() != null ?
                SharedPreferencesHelper.getLastLoggedInAccountProfile().getId() : null;

        Device device = SharedPreferencesHelper.getDevice();

        // A disposed container would dispose the new request straight away, so a fresh one is
        // made.
        if (mCompositeDisposable.isDisposed())
            mCompositeDisposable = new CompositeDisposable();

        // The movie layout is fetched on the io scheduler and handled on the main thread. A body
        // with a tab layout makes the toolbar scroll, hides the progress and reloads the nested
        // fragment with it marked as a details layout. A 204 reloads it with null, so only the
        // movie toolbar stays. Any other response or an error closes the movie.
        mCompositeDisposable.add(AppController.getInstance().getApiInterface().getMovieTabLayout(SharedPreferencesHelper.getFullAccessToken(),
                mMovie.getId(),
                device.getKind(),
                DeviceUtil.getDeviceId(),
                profileId, true)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (mMovieFragment != null && response != null
                            && response.body() != null
                            && response.body().getVodInTabLayout() != null) {
                        ((AppBarLayout.LayoutParams) mMovieFragment.mAppLayoutToolbar.getLayoutParams()).setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL);
                        mMovieFragment.mPagerProgress.setVisibility(View.GONE);

                        if (response.body().getVodInTabLayout().getLayouts() != null) {
                            for (int i = 0; i < response.body().getVodInTabLayout().getLayouts().size(); i++) {
                                // Each layout is marked as not extracted before the nested
                                // fragment builds its tabs from them.
                                response.body().getVodInTabLayout().getLayouts().get(i).setFromTabLayoutExtracted(false);
                            }
                        }
                        response.body().getVodInTabLayout().setDetailsTabLayoutX(true);
                        mMovieFragment.reload(response.body().getVodInTabLayout());
                    } else if (response != null && response.code() == 204) {
                        mMovieFragment.reload(null);
                        mMovieFragment.mPagerProgress.setVisibility(View.GONE);
                    } else {
                        closeMovie();
                    }

                    // Runs for every response while a movie fragment is still shown.
                    if (mMovieFragment != null) setMovieToolbarStreamOptionListener();

                }, e -> {
                    closeMovie();
                }));
    }

    /**
     * Play requests open the play language picker and start the player. Download requests open the
     * download picker.
     */
    private void setMovieToolbarStreamOptionListener() {
        mMovieFragment.mMovieToolbarView.setPlayStreamInteractor(new VodLanguagePickerDetector() {
            @Override
            public void showLanguagePicker(VideoOnDemand mMovie, String screen, String category, InsideAd prerollAd) {
                openPlayVodLanguagePickerFragment(mMovie, screen, category, prerollAd);
            }

            @Override
            public void showLanguagePicker(VideoOnDemand mMovie) {
                openDownloadVodLanguagePickerFragment(mMovie, true);
            }
        });
    }

    private void setMovieToolbarMaxDevicesListener() {
        // The dialog is looked up by tag, so repeated max-devices signals show only one dialog.
        mMovieToolbarView.setMaxDevicesDetector(() -> {
            if (getChildFragmentManager().findFragmentByTag(MaxUsersDialog.TAG) == null) {
                MaxUsersDialog dialog = new MaxUsersDialog();
                dialog.show(getChildFragmentManager(), MaxUsersDialog.TAG);
            }
        });
    }

    public void openDownloadVodLanguagePickerFragment(VideoOnDemand mMovie, boolean isDownload) {

        // The picker is added on top of the movie container, not replacing it. The chosen stream's
        // language code is written into the movie before the download or play step.
        VodLanguagePickerFragment vodLanguagePickerFragment = VodLanguagePickerFragment.newInstance(mMovie.getStreams(), "downloadLangPacker");
        getChildFragmentManager().beginTransaction().add(mAppLayoutContainer.getId(), vodLanguagePickerFragment, VodLanguagePickerFragment.TAG)
                .setTransition(FragmentTransaction.TRANSIT_NONE).commitAllowingStateLoss();

        vodLanguagePickerFragment.setStreamLanguageCallback(streamLanguageOption -> {
            mMovie.setLangCodeX(streamLanguageOption.getStream().getLanguageCode());

            // Downloads go through the nested fragment's movie toolbar. Otherwise the choice goes
            // to the shared view model.
            if (isDownload) {
                mMovieFragment.mMovieToolbarView.onPickedVodDownload(streamLanguageOption.getStream().getLanguageCode());
            } else {
                viewModel.onPickedLanguageStreamForVod(mMovie);
            }

            if (hasVodLanguagePicker()) {
                closeVodLanguagePickerFragment();
            }
        });
    }

    public void openPlayVodLanguagePickerFragment(VideoOnDemand movie, String screen, String category, InsideAd prerollAd) {

        // After a language is picked, a content-viewed analytics event is sent, the player
        // activity starts with the same screen, category and preroll ad, and the picker closes.
        VodLanguagePickerFragment vodLanguagePickerFragment = VodLanguagePickerFragment.newInstance(movie.getStreams(), "playPlangPicker");
        getChildFragmentManager().beginTransaction().add(mAppLayoutContainer.getId(), vodLanguagePickerFragment, VodLanguagePickerFragment.TAG)
                .setTransition(FragmentTransaction.TRANSIT_NONE).commitAllowingStateLoss();

        vodLanguagePickerFragment.setStreamLanguageCallback(streamLanguageOption -> {

            movie.setLangCodeX(streamLanguageOption.getStream().getLanguageCode());

            new FirebaseAnalyticsBundleBuilder()
                    .sendSegmentContentViewed(movie.getId(), screen, AppController.lastPlayedFromCategory,
                            movie.getAnalyticsX().getSeriesName(),
                            movie.getAnalyticsX().getSeriesId(),
                            movie.getAnalyticsX().getSeasonName(),
                            movie.getAnalyticsX().getSeasonId(),
                            movie.getAnalyticsX().getTitle(),
                            "vod",
                            0);
            requireActivity().startActivity(LivePlayerWithAdsActivity.getIntent(requireContext(), movie, screen, category, prerollAd));

            if (hasVodLanguagePicker()) {
                closeVodLanguagePickerFragment();
            }
        });
    }

    public boolean hasVodLanguagePicker() {
        return getChildFragmentManager().findFragmentByTag(VodLanguagePickerFragment.TAG) != null;
    }

    public void closeVodLanguagePickerFragment() {
        // findFragmentByTag must find the picker, so callers check hasVodLanguagePicker first. The
        // search and menu icons are then shown again through the shared view model.
        getChildFragmentManager().beginTransaction().remove(getChildFragmentManager().findFragmentByTag(VodLanguagePickerFragment.TAG))
                .setTransition(FragmentTransaction.TRANSIT_NONE).commitAllowingStateLoss();

        viewModel.updateSearchIconVisibility(true);
        viewModel.updateMenuIconVisibility(true);
    }

    public void closeMovie() {
        // Resets the sub tab and the shared tab position to 0, clears the static movie for every
        // instance and disposes the pending layout request.
        AppLayoutContentWrapperFragment.resetSubTabPosition();
        AppController.lastSelectedTabPosition = 0;
        mMovie = null;
        mCompositeDisposable.dispose();
        // The action bar is set back to its custom tab screen form only when no sub screen is open
        // above the tabs.
        if (!hasBackStack()) {
            try {
                ActionBar supportActionBar = ( (AppCompatActivity) requireActivity()).getSupportActionBar();
                if (supportActionBar != null) {
                    supportActionBar.setDisplayHomeAsUpEnabled(true);
                    supportActionBar.setDisplayShowTitleEnabled(false);
                    supportActionBar.setDisplayShowCustomEnabled(true);
                    supportActionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
                    supportActionBar.setDisplayShowCustomEnabled(true);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        try {
            // Removing a null or already removed fragment can throw, and that case is ignored.
            getChildFragmentManager().beginTransaction().remove(mMovieFragment).commitAllowingStateLoss();
        } catch (Exception e) {

        }
        // reference of the fragment we used to show the vod
        mMovieFragment = null;
        if (mAppLayoutContainer != null) mAppLayoutContainer.setVisibility(View.GONE);
        if (mPagerProgress != null) mPagerProgress.setVisibility(View.GONE);
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showWhatsAppWidget();
        }
    }

    /**
     * Stays -1 until reload saves a tab. setTabLayoutContent uses it only when it is within the
     * layout count.
     */
    private int lastSelectedTabPosition = -1;

    /**
     * Reloads the app layout content and restores the last selected tab
     *
     * @param content - the updated tab layout content
     */
    public void reload(TabLayoutContent content) {
        // The tab, featured and category keys are dropped and mCategoryId is cleared, so the
        // rebuilt tabs restore the saved position instead of jumping to a category.
        if (getArguments() != null) {
            getArguments().remove(ARG_PARAM1);
            getArguments().remove(ARG_PARAM2);
            getArguments().remove(ARG_PARAM3);
        }
        mCategoryId = null;
        int lastSelectedTabPosition = 0, selectedSubTabPosition = 0;
        if (mViewPager != null) try {
            // The tab comes from the shared AppController value and the sub tab from the wrapper's
            // static position, so both reflect the last selection in any instance.
            lastSelectedTabPosition = AppController.lastSelectedTabPosition;
            this.lastSelectedTabPosition = lastSelectedTabPosition;
            mTabLayout.getFragmentAtPosition(lastSelectedTabPosition);
            if (mTabLayout != null) {
                selectedSubTabPosition = AppLayoutContentWrapperFragment.getSubTabPosition();
            }
        } catch (Exception e) {

        }

        // A null content keeps the current tabs, while toolbar, orientation and colors are still
        // applied again.
        if (content != null) {
            mTabLayoutContent = content;
            setTabLayoutContent();
        }
        setToolbar(true);
        setOrientation();
        setTabLayoutColors();
        // Any running refresh animation stops once the new content is applied.
        mSwipeRefresh.setRefreshing(false);
        // The saved page is selected when the adapter has at least that many pages. For example, a
        // saved 2 with 3 pages selects page 2.
        if (mViewPager != null && mViewPager.getAdapter() != null &&
                mViewPager.getAdapter().getCount() >= lastSelectedTabPosition) {
            mViewPager.setCurrentItem(lastSelectedTabPosition);
            mViewPager.canScrollHorizontally(1);

            int finalLastSelectedTabPosition = lastSelectedTabPosition;
            int finalSelectedSubTabPosition = selectedSubTabPosition;
            // The sub tab is set 500 ms later on the restored page's wrapper fragment. Failures
            // are ignored.
            mViewPager.postDelayed(() -> {
                try {
                    Fragment fragment = mTabLayout.getFragmentAtPosition(finalLastSelectedTabPosition);
                    if (mTabLayout != null && fragment instanceof AppLayoutContentWrapperFragment) {
                        ((AppLayoutContentWrapperFragment) fragment).setSubTabPosition(finalSelectedSubTabPosition);
                    }
                } catch (Exception e) {

                }
            }, 500);
        }
    }

    /**
     * Every mixed content child gets the returned position and ad name.
     */
    public void onPositionReturned(int position, String adName) {
        List<Fragment> fragments = getChildFragmentManager().getFragments();
        for (int i = 0; i < fragments.size(); i++) {
            if (fragments.get(i) instanceof AppLayoutMixedContentFragment) {
                ((AppLayoutMixedContentFragment) fragments.get(i)).setPosition(position, adName);
            }
        }
    }

    /**
     * Only the first mixed content child gets the key, and its answer is returned. With none, or
     * when not added, the key is not handled.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (isAdded()) {
            List<Fragment> fragments = getChildFragmentManager().getFragments();
            for (int i = 0; i < fragments.size(); i++) {
                if (fragments.get(i) instanceof AppLayoutMixedContentFragment) {
                    return ((AppLayoutMixedContentFragment) fragments.get(i)).onKeyDown(keyCode, event);
                }
            }
        }
        return false;
    }

    /**
     * Enables or disables the swipe refresh depending on the current page
     *
     * @param enable - requested state when the current page has no own rule
     */
    private void setSwipeRefreshEnabled(boolean enable) {
        // Page rules come before the requested value. An open category on a mixed content page, or
        // an EPG or schedule page, forces refresh off in every mode. A wrapper page asks for off,
        // which only takes effect in movie mode.
        if (mSwipeRefresh != null) {
            if (mTabLayout.getFragmentAtPosition(mViewPager.getCurrentItem()) != null) {
                Fragment fragment = mTabLayout.getFragmentAtPosition(mViewPager.getCurrentItem());
                if (fragment instanceof AppLayoutMixedContentFragment && AppLayoutMixedContentFragment.isCategoryOpen()) {
                    enableSwipeRefresh(false, true);
                    return;
                } else if (fragment instanceof AppLayoutContentWrapperFragment) {
                    enableSwipeRefresh(false, false);
                    return;
                } else if (fragment instanceof EpgFragment
                        || fragment instanceof ScheduleFragment) {
                    enableSwipeRefresh(false, true);
                    return;
                }
            }
            enableSwipeRefresh(enable, false);
        }
    }

    public void enableSwipeRefresh(boolean enable, boolean ignoreVod) {

        // Has effect only when ignoreVod is true or a movie is shown. Otherwise the enabled state
        // stays as it was. Disabling resets the refresh circle, which lays the page out again and
        // calls the app bar's offset listener once more, so only a change is applied.
        if ((ignoreVod || mMovie != null) && mSwipeRefresh.isEnabled() != enable) {
            mSwipeRefresh.setEnabled(enable);
        }

    }

    /**
     * Uses commit, which throws if called after the state is saved, unlike the other transactions
     * here.
     */
    public void closePlayer() {
        Fragment playerFragment = getChildFragmentManager().findFragmentByTag(PartAppLayoutPlayerFragment.TAG);
        if (playerFragment != null) {
            getChildFragmentManager().beginTransaction().remove(playerFragment).commit();
        }
    }

    /**
     * Sets collapsing behaviour to the toolbar.
     *
     * @param collapse - whether the toolbar can be shown and collapse
     */
    public void setTooblarScrollType(boolean collapse) {
        // The app bar expands with animation when collapsing is wanted and allowed, otherwise it
        // collapses. Showing the toolbar and giving the pager wrapper the scrolling behavior
        // happen after 1 ms, while hiding waits 251 ms after the collapse has started.
        if (mAppBar == null) return;
        mAppBar.setExpanded(collapse && canShowToolbar(), true);
        mAppBar.postDelayed(() -> {
            mAppLayoutToolbar.setVisibility(collapse && canShowToolbar() ? View.VISIBLE : View.GONE);

            CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) mViewPagerWrapper.getLayoutParams();
            layoutParams.setBehavior(collapse && canShowToolbar()
                    ? new AppBarLayout.ScrollingViewBehavior(mAppBar.getContext(), null)
                    : null);
            mViewPagerWrapper.setLayoutParams(layoutParams);
        }, collapse && canShowToolbar() ? 1 : 251);

    }

    /**
     * Movie mode always allows the toolbar. Otherwise the content needs portrait featured items
     * and the current page's layout must have featured content. A mixed content page with an open
     * category never shows it.
     */
    private boolean canShowToolbar() {
        if (mTabLayoutContent == null) return false;
        if (mMovie != null) return true;
        boolean canShow = mTabLayoutContent.getFeaturedContent() != null &&
                mTabLayoutContent.getFeaturedContent().size() > 0 &&
                mTabLayoutContent.getLayouts() != null &&
                mTabLayoutContent.getLayouts().size() > 0 &&
                mTabLayoutContent.getLayouts().get(mViewPager.getCurrentItem()).isHasFeaturedContent();
        if (canShow && mTabLayout.getFragmentAtPosition(mViewPager.getCurrentItem()) != null &&
                mTabLayout.getFragmentAtPosition(mViewPager.getCurrentItem()) instanceof AppLayoutMixedContentFragment) {
            canShow = !AppLayoutMixedContentFragment.isCategoryOpen();
        }
        return canShow;
    }

    public String getMovieId() {
        // Throws NullPointerException unless the static movie is set.
        return mMovie.getId();
    }

    public String getLayoutName() {
        return selectedTabName;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The host is told that the fragment has loaded on every resume.
        mOnFragmentLoadedListener.loaded();
        // After the first resume, later resumes, such as coming back from the player, refresh the
        // movie toolbar's access state.
        if (mMovieToolbarView != null && !mFromCreate) {
            mMovieToolbarView.updateAccess();
        } else if (mFromCreate) {
            mFromCreate = false;
        }
    }

    /**
     * Responsible for reloading carousel data
     */
    class CarouselTimer extends TimerTask {

        @Override
        public void run() {
            if (mCarouselSwiping) return;
            try {
                if (mLastChange + switchDuration < System.currentTimeMillis()) {

                    carouselSetScroll(true);
                    if (mCarousel2 != null) {
                        carousel2SetScroll(true);
                    }
                }
            } catch (Exception e) {

                e.printStackTrace();
            }

        }
    }

    /**
     * Returning false lets the carousel still handle the touch. Every action except ACTION_UP,
     * including ACTION_CANCEL, leaves mCarouselSwiping true until the next ACTION_UP.
     */
    class OnSwipeListener implements View.OnTouchListener {

        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            mCarouselSwiping = motionEvent.getAction() != MotionEvent.ACTION_UP;
            return false;
        }
    }

}
