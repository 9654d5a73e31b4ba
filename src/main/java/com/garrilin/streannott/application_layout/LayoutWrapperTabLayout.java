/*
 * Shows one tab per Category of an AppLayout, and each page is an AppLayoutDropdownFragment for
 * that layout and category. load starts in fixed mode and installs a new adapter on the pager.
 * Once each tab's text is laid out, it switches to scrollable mode with single-line titles if a
 * title wraps or there are more than three tabs. Titles come from the category's CategoryInfo
 * entries.
 */
package com.garrilin.streannott.application_layout;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.garrilin.streannott.activity.SplashscreenActivity;
import com.garrilin.streannott.application.AppController;
import com.garrilin.streannott.model.content.AppLayout;
import com.garrilin.streannott.model.content.Category;
import com.garrilin.streannott.model.content.CategoryInfo;

import java.util.List;
import java.util.Locale;

public class LayoutWrapperTabLayout extends TabLayout {

    private final Context context;
    private AppLayout appLayout;

    public LayoutWrapperTabLayout(Context context) {
        super(context);
        this.context = context;
    }

    public LayoutWrapperTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public LayoutWrapperTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    public void load(FragmentManager fragmentManager, List<Category> tabTitles, ViewPager pager, AppLayout appLayout) {

        // Each page fragment built in getItem reads this field, so it is set before the adapter is
        // installed.
        this.appLayout = appLayout;

        setTabMode(TabLayout.MODE_FIXED);

        if (fragmentManager != null) {
            pager.setAdapter(new PagerAdapter(fragmentManager, tabTitles));
            setupWithViewPager(pager);

            // Relies on the tab strip being child 0 and each tab's text being child 1 of its tab
            // view. The check is posted so line counts are read after layout. Example: four tabs
            // turn scrollable even with no wrapped title, while three one-line titles stay fixed.
            for (int i = 0; i < getTabCount(); i++) {
                LinearLayout tabStrip = (LinearLayout) getChildAt(0);
                LinearLayout tabView = (LinearLayout) tabStrip.getChildAt(i);
                TextView tabTextView = (TextView) tabView.getChildAt(1);

                tabTextView.post(() -> {
                    if (tabTextView.getLineCount() > 1 || getTabCount() > 3) {
                        tabTextView.setMaxLines(1);
                        setTabMode(TabLayout.MODE_SCROLLABLE);
                    }
                });
            }
        } else {
            Intent intent = new Intent(AppController.getInstance(), SplashscreenActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            AppController.getInstance().startActivity(intent);
        }
    }

    public class PagerAdapter extends FragmentStatePagerAdapter {

        private List<Category> categories;

        PagerAdapter(FragmentManager fm, List<Category> categories) {
            super(fm);
            this.categories = categories;
        }

        @Override
        public Fragment getItem(int position) {
            // A new fragment on each call; FragmentStatePagerAdapter keeps the ones it has already
            // added.
            return AppLayoutDropdownFragment.newInstance(appLayout, categories.get(position), false);
        }

        @Override
        public int getCount() {
            return categories.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {

            Locale currentLocale = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                    ? context.getResources().getConfiguration().getLocales().get(0)
                    : context.getResources().getConfiguration().locale;

            String title = "" + position;
            if (position < categories.size()) {
                for (CategoryInfo info : categories.get(position).getCategoryInfos()) {
                    if (info.getLanguageCode().equals(currentLocale.toString())) {
                        return info.getName();
                    }
                }
            }

            try {
                if (!TextUtils.isEmpty(categories.get(position).getCategoryInfos().get(0).getName())) {
                    return categories.get(position).getCategoryInfos().get(0).getName();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            return title;
        }
    }
}
