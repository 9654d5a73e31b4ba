/*
 * Builds one schedule page per entry in tabs, in list order, choosing the fragment by the tab's
 * key.
 */
package com.garrilin.streannott.schedule;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.garrilin.streannott.epg.model.EpgViewBundle;
import com.garrilin.streannott.epg.ui.EpgFragment;
import com.garrilin.streannott.events.ui.EventsFragment;
import com.garrilin.streannott.schedule.model.ScheduleTabs;

import java.util.List;

/**
 * The pages of the schedule screen, one per tab: the channel guide for "epgSchedule" and the
 * events list for "scheduleTableSchedule", each on its tab's background colour.
 */
public class ScheduleViewPagerAdapter extends FragmentPagerAdapter {

    public static final String KEY_EPG = "epgSchedule";
    public static final String KEY_EVENTS = "scheduleTableSchedule";

    private final List<ScheduleTabs> tabs;

    public ScheduleViewPagerAdapter(FragmentManager fragmentManager, List<ScheduleTabs> tabs) {
        // Only the page on screen is resumed; the other pages the adapter has created stay
        // started.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.tabs = tabs;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Any key other than KEY_EPG, null included, gives the events page.
        ScheduleTabs tab = tabs.get(position);
        if (KEY_EPG.equals(tab.getKey())) {
            // The guide opens as a standard guide, on this tab's background colour.
            return EpgFragment.newInstance(new EpgViewBundle.Builder()
                    .setOpenedFrom(EpgFragment.FROM_STANDARD)
                    .setBackgroundColor(tab.getBackgroundColor())
                    .build());
        }
        // FragmentPagerAdapter calls getItem only for positions that have no fragment yet, so
        // changing a tab later does not rebuild an existing page.
        return EventsFragment.newInstance(tab.getBackgroundColor());
    }

    @Override
    public int getCount() {
        return tabs.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // The tab's title is used as it is, and may be null.
        return tabs.get(position).getTitle();
    }
}
