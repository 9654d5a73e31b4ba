/*
 * Hosts a tabbed pager of sub-layouts for one AppLayout, with pull-to-refresh and a title toolbar
 * that replaces the tabs when the app has a left navigation drawer. onCreate reads the layout and
 * name from the arguments. onCreateView then styles the tabs from the layout's colours, loads the
 * dropdown categories into LayoutWrapperTabLayout with the NonSwipeViewPager, and keeps the
 * toolbar title in step with the selected page. The selected tab index is held in a static field
 * shared by all instances, so it survives a rebuild of this fragment and can be read or reset
 * through the static accessors. Refresh requests go to the host's OnItemClickListener.
 */
package com.garrilin.streannott.application_layout;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.tabs.TabLayout;
import com.garrilin.streannott.R;
import com.garrilin.streannott.activity.SplashscreenActivity;
import com.garrilin.streannott.elements.NonSwipeViewPager;
import com.garrilin.streannott.listener.OnItemClickListener;
import com.garrilin.streannott.model.content.AppLayout;
import com.garrilin.streannott.util.Helper;
import com.garrilin.streannott.util.SharedPreferencesHelper;

//this fragment contains LayoutWrapperTabLayout
public class AppLayoutContentWrapperFragment extends Fragment {

    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String name;

    private AppLayout applicationLayout;

    private LayoutWrapperTabLayout tabLayout;
    private NonSwipeViewPager mViewPager;
    private SwipeRefreshLayout swipeRefresh;
    /**
     * Static, so one value is shared across instances and outlives any single fragment; init
     * restores the toolbar title from it.
     */
    private static int currentTabPosition;
    private FrameLayout mPartToolbarWrapper;
    private TextView mPartToolbarTitle;

    private OnItemClickListener onItemClickListener;

    public AppLayoutContentWrapperFragment() {
        // Required empty public constructor
    }

    // method that returns a new instance of the fragment
    public static AppLayoutContentWrapperFragment newInstance(AppLayout applicationLayout, String name) {
        AppLayoutContentWrapperFragment fragment = new AppLayoutContentWrapperFragment();

        Bundle args = new Bundle();
        args.putSerializable(ARG_PARAM1, applicationLayout);
        // The name is stored as a Serializable but read back with getString; this still returns
        // it, because the stored object is a String.
        args.putSerializable(ARG_PARAM2, name);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            applicationLayout = (AppLayout) getArguments().getSerializable(ARG_PARAM1);
            name = getArguments().getString(ARG_PARAM2);
            // Once cleared, a fragment rebuilt from these arguments has a null layout and takes
            // the splash-screen path in init.
            getArguments().clear();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_app_layout_content_wrapper, container, false);
        return init(view);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        context = Helper.changeLocale(context, SharedPreferencesHelper.getSelectedLanguage(context));
        super.onAttach(context);

        // The listener is kept only when the host implements it; otherwise it stays null.
        if (context instanceof OnItemClickListener){
            onItemClickListener = (OnItemClickListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        onItemClickListener = null;
    }

    private View init(View view) {
        tabLayout = view.findViewById(R.id.layout_tab);
        mViewPager = view.findViewById(R.id.layout_pager);
        swipeRefresh = view.findViewById(R.id.layout_swipe_refresh);
        mPartToolbarWrapper = view.findViewById(R.id.part_toolbar_wrapper);
        mPartToolbarTitle = view.findViewById(R.id.part_toolbar_title);

        // The toolbar menu is hidden in every case.
        view.findViewById(R.id.part_toolbar_menu).setVisibility(View.GONE);

        boolean hasLeftDrawer = false;
        try {
            // Any exception thrown here, including one from a null result, leaves hasLeftDrawer
            // false.
            hasLeftDrawer = SharedPreferencesHelper.getTabLayoutContent().getHasLeftNavigationDrawer(); //can be null
        } catch (Exception ignored) { }

        // With a drawer, the title toolbar replaces the tab strip; without one, the tabs are
        // shown.
        if (hasLeftDrawer) {
            mPartToolbarWrapper.setVisibility(View.VISIBLE);
            tabLayout.setVisibility(View.GONE);
        } else {
            mPartToolbarWrapper.setVisibility(View.GONE);
            tabLayout.setVisibility(View.VISIBLE);
        }

        // Colours are applied before the null-layout check, so a null layout makes each parse
        // throw and fall back to the theme defaults.
        setTabLayoutColors();
        setPullToRefresh();

        if (applicationLayout == null && getContext() != null) {
            // we have issues with the layout, simply restart the splash screen activity
            Intent intent = new Intent(getContext(), SplashscreenActivity.class);
            getContext().startActivity(intent);
            // Returning null from onCreateView leaves the fragment with no view while the splash
            // screen restarts.
            return null;
        }

        tabLayout.load(getChildFragmentManager(), applicationLayout.getDropdownCategories(), mViewPager, applicationLayout);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                mViewPager.setCurrentItem(tab.getPosition());
                currentTabPosition = tab.getPosition();

                // The bounds check keeps getPageTitle from being asked for a position past the
                // adapter's count.
                if (mViewPager.getAdapter() != null && currentTabPosition < mViewPager.getAdapter().getCount()) {
                    mPartToolbarTitle.setText(mViewPager.getAdapter().getPageTitle(tab.getPosition()));
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Restores the title for the remembered position when the view is rebuilt: position 2 with
        // three pages shows that page's title, while a stale position 5 leaves the title unset.
        if (mViewPager.getAdapter() != null && currentTabPosition < mViewPager.getAdapter().getCount()) {
            mPartToolbarTitle.setText(mViewPager.getAdapter().getPageTitle(currentTabPosition));
        }

        return view;
    }

    private void setPullToRefresh() {
        //with this method we set the colors that our pull-to-refresh will have
        swipeRefresh.setColorSchemeColors(
                getResources().getColor(R.color.default_theme_color),
                getResources().getColor(R.color.default_theme_dark_color));

        // Each pull delegates to the host's refresh.
        swipeRefresh.setOnRefreshListener(() -> {
            onItemClickListener.refresh();
        });
    }

    private void setTabLayoutColors() {
        try {
            // One background colour is parsed for both the tab strip and the toolbar; if it is
            // null or malformed, both fall back to default_theme_color.
            tabLayout.setBackgroundColor(Color.parseColor(applicationLayout.getDropdownBackgroundColor()));
            mPartToolbarWrapper.setBackgroundColor(Color.parseColor(applicationLayout.getDropdownBackgroundColor()));
        } catch (Exception e) {
            e.printStackTrace();

            if (getContext() != null) {
                tabLayout.setBackgroundColor(getContext().getResources().getColor(R.color.default_theme_color));
                mPartToolbarWrapper.setBackgroundColor(getContext().getResources().getColor(R.color.default_theme_color));
            }
        }

        try {
            // Both text colours must parse; if either fails, no text colours are set and the tabs
            // keep their defaults.
            int tabActiveTextColor = Color.parseColor(applicationLayout.getDropdownActiveFontTabColor());
            int tabInactiveTextColor = Color.parseColor(applicationLayout.getDropdownInactiveFontTabColor());

            // setTabTextColors takes the normal colour first and the selected colour second.
            tabLayout.setTabTextColors(tabInactiveTextColor, tabActiveTextColor);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // A null or malformed selector colour falls back to default_theme_selector_color.
            tabLayout.setSelectedTabIndicatorColor(Color.parseColor(applicationLayout.getDropdownSelectorColor()));
        } catch (Exception e) {
            e.printStackTrace();

            if (getContext() != null) {
                tabLayout.setSelectedTabIndicatorColor(getContext().getResources().getColor(R.color.default_theme_selector_color));
            }
        }
    }

    public static int getSubTabPosition() {
        // Returns the shared static value, which reflects the last tab selected in any instance.
        return currentTabPosition;
    }

    public static void resetSubTabPosition() {
        // After a reset, the next init shows the first page's title.
        currentTabPosition = 0;
    }

    //method that sets the current view pager item
    public void setSubTabPosition(int position) {
        // A null pager or adapter makes this a no-op; the >= test lets a position equal to the
        // page count through, for example 3 with three pages.
        if (mViewPager != null
                && mViewPager.getAdapter() != null
                && mViewPager.getAdapter().getCount() >= position) {

            mViewPager.setCurrentItem(position);
        }
    }

}
