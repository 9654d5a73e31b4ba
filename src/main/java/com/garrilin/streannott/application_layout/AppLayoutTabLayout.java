/*
 * Hosts a ViewPager's tabs built from a list of AppLayout entries and picks, for each tab, the
 * fragment that shows it. load clears the fragment manager, installs the inner PagerAdapter and
 * links the tabs to the pager, then sets the tab mode on a later frame. Without a fragment manager
 * it opens the splash screen instead. The adapter builds fragments lazily by position and keeps
 * them in its map, which getFragmentAtPosition reads and destroyFragments empties. isDetailsTabs,
 * set by load, decides both the tab mode and whether onMeasure widens the tabs.
 */
package com.garrilin.streannott.application_layout;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.garrilin.streannott.activity.SplashscreenActivity;
import com.garrilin.streannott.application.AppController;
import com.garrilin.streannott.epg.model.EpgViewBundle;
import com.garrilin.streannott.epg.ui.EpgFragment;
import com.garrilin.streannott.model.content.AppLayout;
import com.garrilin.streannott.schedule.ScheduleFragment;
import com.garrilin.streannott.schedule.model.ScheduleViewBundle;
import com.garrilin.streannott.storage.app.ResellerProvider;
import com.garrilin.streannott.workbook.WorkbookFragment;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

public class AppLayoutTabLayout extends TabLayout {

    /**
     * Kept from the constructor; setMode casts it to Activity, so this view must be inflated with
     * an Activity context, and getPageTitle reads the locale from its resources.
     */
    private final Context context;

    /**
     * Passed to AppLayoutContentWrapperFragment for tabs with dropdown categories; replaced on
     * each load.
     */
    private String name;

    /**
     * Null until the first load with a fragment manager, so until then destroyFragments does
     * nothing and getFragmentAtPosition returns null.
     */
    private PagerAdapter pagerAdapter;

    /**
     * Compared with the lowercased AppLayout type in getItem; any other value, including a missing
     * type, goes to the default branch.
     */
    public static final String TYPE_SCROLL = "scroll";
    public static final String TYPE_SPAN = "span";
    public static final String TYPE_EXTERNAL = "external_url";
    public static final String TYPE_EPG = "epg";
    /**
     * Compared case-sensitively with the category type, unlike the type values above.
     */
    public static final String CATEGORY_TYPE_WORKBOOK = "workbook";
    /**
     * True gives fixed tabs with no minimum width; false gives centred, scrollable tabs that
     * onMeasure widens.
     */
    private boolean isDetailsTabs;

    public AppLayoutTabLayout(Context context) {
        super(context);
        this.context = context;
    }

    public AppLayoutTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public AppLayoutTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    public void destroyFragments() {
        if (pagerAdapter != null) {
            pagerAdapter.destroyFragments();
        }
    }

    /**
     * Each fragment already in the manager is removed in its own transaction before the new
     * adapter is installed, so pages from an earlier load do not linger; commitAllowingStateLoss
     * lets this run after state has been saved. setupWithViewPager then makes one tab per page,
     * titled by getPageTitle.
     */
    public void load(FragmentManager fragmentManager, List<AppLayout> tabTitles, ViewPager pager, String name, boolean isDetailsTabs) {
        this.isDetailsTabs = isDetailsTabs;
        this.name = name;

        if (fragmentManager != null) {
            List<Fragment> fragments = fragmentManager.getFragments();
            for (Fragment fragment : fragments) {
                fragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss();

            }
            pagerAdapter = new PagerAdapter(fragmentManager, tabTitles);
            pager.setAdapter(pagerAdapter);
            setupWithViewPager(pager);

            setMode();
        } else {
            // The splash screen is started from the application context, which Android only allows
            // with FLAG_ACTIVITY_NEW_TASK.
            Intent intent = new Intent(AppController.getInstance(), SplashscreenActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            AppController.getInstance().startActivity(intent);
        }
    }

    private void setMode() {
        // Posted so the mode change runs after the current layout work.
        post(() -> {
            DisplayMetrics displayMetrics = new DisplayMetrics();

            ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            if(!isDetailsTabs){
                setTabGravity(TabLayout.GRAVITY_CENTER);
                setTabMode(TabLayout.MODE_SCROLLABLE);
            }else{
                setTabMode(TabLayout.MODE_FIXED);
            }
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Runs before super.onMeasure so the minimum widths count in this same pass. Child 0 is
        // the tab strip and each of its children is one tab. Each tab gets at least an equal share
        // of the screen width, not this view's width: on a 1080 px screen with 4 tabs, each is at
        // least 270 px. A single tab or details tabs are left unchanged.
        if (getChildCount() != 0 && !isDetailsTabs) {
            ViewGroup group = (ViewGroup) getChildAt(0);
            int tabCount = group.getChildCount();
            if (tabCount > 1) {
                int totalWidth = getContext().getResources().getDisplayMetrics().widthPixels;
                int tabWidth = totalWidth / tabCount;

                for (int i = 0; i < tabCount; i++) {
                    View view = group.getChildAt(i);
                    view.setMinimumWidth(tabWidth);
                }
            }
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Null when no adapter is installed, the position was never built, or the lookup throws.
     */
    public Fragment getFragmentAtPosition(int position) {
        if (pagerAdapter != null) {
            try {
                return pagerAdapter.getItemAtPosition(position);
            } catch (Exception ignored) {
            }
        }
        return null;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Builds one fragment per AppLayout and caches it under its position, so later requests and
     * getFragmentAtPosition see the same instance.
     */
    class PagerAdapter extends FragmentStatePagerAdapter {

        /**
         * LinkedHashMap keeps positions in the order their fragments were first built, and
         * destroyFragments walks them in that order.
         */
        private HashMap<Integer, Fragment> map = new LinkedHashMap<>();
        private List<AppLayout> tabTitles;
        /**
         * Set by the first destroyItem call and passed back to the base destroyItem in
         * destroyFragments; null until the pager has dropped a page once.
         */
        private ViewGroup mContainer;

        PagerAdapter(FragmentManager fm, List<AppLayout> tabTitles) {
            super(fm);
            this.tabTitles = tabTitles;
        }

        public Fragment getItemAtPosition(int position) {
            if (map.containsKey(position)) {
                return map.get(position);
            }
            return null;
        }

        /**
         * Removes every cached fragment through the base class, skipping any that throw, then
         * forgets them so getItem builds new ones.
         */
        public void destroyFragments() {
            for (Integer position : map.keySet()) {
                try {
                    super.destroyItem(mContainer, position, map.get(position));
                } catch (Exception ignored) {
                }
            }
            map.clear();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            if (mContainer == null) {
                mContainer = container;
            }
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            // Choice order: dropdown categories win over any type, then the lowercased type, then
            // the category type. Example: type "SPAN" lowercases to "span" and gives mixed content
            // with true; a null type with category type "workbook" gives WorkbookFragment.
            if (map.containsKey(position)) {
                return map.get(position);
            }
            AppLayout tabTitle = tabTitles.get(position);

            if (tabTitle.getDropdownCategories() != null && tabTitle.getDropdownCategories().size() > 0) {
                Fragment fragment = AppLayoutContentWrapperFragment.newInstance(tabTitle, name);
                map.put(position, fragment);
                return fragment;
            }

            // The null is replaced on the AppLayout itself, so later readers of this object see an
            // empty string.
            if (tabTitle.getType() == null) {
                tabTitle.setType("");
            }

            switch (tabTitle.getType().toLowerCase()) {
                case TYPE_SCROLL: {
                    Fragment fragment = AppLayoutContentFragment.newInstance(tabTitle);
                    map.put(position, fragment);
                    return fragment;
                }
                case TYPE_SPAN: {
                    Fragment fragment = AppLayoutMixedContentFragment.newInstance(tabTitle, true);
                    map.put(position, fragment);
                    return fragment;
                }
                case TYPE_EXTERNAL: {
                    Fragment fragment = AppLayoutExternalUrlFragment.newInstance(tabTitle);
                    map.put(position, fragment);
                    return fragment;
                }
                case TYPE_EPG: {
                    // A reseller setting chooses between an events schedule styled with the tab's
                    // dropdown colours and a plain EPG coloured only with the main background.
                    if (ResellerProvider.showEventsInEpgTab()) {
                        Fragment fragment = ScheduleFragment.newInstance
                                (new ScheduleViewBundle.Builder()
                                        .setBackgroundColor(tabTitle.getMainBackgroundColor())
                                        .setFontActiveColor(tabTitle.getDropdownActiveFontTabColor())
                                        .setFontStandardColor(tabTitle.getDropdownInactiveFontTabColor())
                                        .setSelectorColor(tabTitle.getDropdownSelectorColor())
                                        .setTabColor(tabTitle.getDropdownBackgroundColor())
                                        .build());
                        map.put(position, fragment);
                        return fragment;
                    } else {
                        Fragment fragment = EpgFragment.newInstance(new EpgViewBundle.Builder().setOpenedFrom(EpgFragment.FROM_STANDARD).setBackgroundColor(tabTitle.getMainBackgroundColor()).build());
                        map.put(position, fragment);
                        return fragment;
                    }
                }
                default: {
                    // A category type other than workbook ends in the same fragment as no category
                    // type.
                    if (!TextUtils.isEmpty(tabTitle.getCategoryType())) {
                        if (tabTitle.getCategoryType().equals(CATEGORY_TYPE_WORKBOOK)) {
                            Fragment fragment = WorkbookFragment.newInstance(tabTitle);
                            map.put(position, fragment);
                            return fragment;
                        }

                        Fragment fragment = AppLayoutMixedContentFragment.newInstance(tabTitle, false);
                        map.put(position, fragment);
                        return fragment;
                    }

                    Fragment fragment = AppLayoutMixedContentFragment.newInstance(tabTitle, false);
                    map.put(position, fragment);

                    return fragment;
                }
            }
        }

        @Override
        public int getCount() {
            return tabTitles.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            Locale currentLocale = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                    ? context.getResources().getConfiguration().getLocales().get(0)
                    : context.getResources().getConfiguration().locale;

            // Fallbacks: empty for an out-of-range position, then the position number, then the
            // English name, then the current language's name if set.
            String title = "";
            if (tabTitles != null && tabTitles.size() > position) {
                AppLayout appLayout = tabTitles.get(position);
                title = "" + position;
                if (!TextUtils.isEmpty(appLayout.getNameEn())) {
                    title = appLayout.getNameEn();
                }

                // Locale.toString is matched whole: "it" picks the Italian name, while "it_IT"
                // lowercases to "it_it", hits the default and keeps the English title.
                switch (currentLocale.toString().toLowerCase()) {
                    case "it": {
                        title = TextUtils.isEmpty(appLayout.getNameIt()) ? title : appLayout.getNameIt();
                        break;
                    }
                    case "ar": {
                        title = TextUtils.isEmpty(appLayout.getNameAr()) ? title : appLayout.getNameAr();
                        break;
                    }
                    case "pt": {
                        title = TextUtils.isEmpty(appLayout.getNamePt()) ? title : appLayout.getNamePt();
                        break;
                    }
                    case "es": {
                        title = TextUtils.isEmpty(appLayout.getNameEs()) ? title : appLayout.getNameEs();
                        break;
                    }
                    default: {
                        break;
                    }
                }
            }

            return title;
        }
    }
}
