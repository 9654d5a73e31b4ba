/*
 * Shows a two-tab schedule screen and colours its tabs, background and tab indicator from an
 * optional ScheduleViewBundle passed as a serializable fragment argument. onCreateView inflates
 * the layout and caches the views. onViewCreated then reads the argument and runs the setup steps
 * in a fixed order, because setupBackground stores the background colour string that
 * setupViewPager gives each tab and that loadEventDetailsFragment later passes on. An event
 * details request from the EventsInteractor callback puts a details fragment into the container
 * view through this fragment's child fragment manager.
 */
package com.garrilin.streannott.schedule;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.garrilin.streannott.R;
import com.garrilin.streannott.events.interfaces.EventsInteractor;
import com.garrilin.streannott.events.model.EventDetailsViewBundle;
import com.garrilin.streannott.events.model.ScheduledEvent;
import com.garrilin.streannott.events.ui.EventsDetailsFragment;
import com.garrilin.streannott.schedule.model.ScheduleTabs;
import com.garrilin.streannott.schedule.model.ScheduleViewBundle;

import java.util.ArrayList;
import java.util.List;

public class ScheduleFragment extends Fragment implements EventsInteractor {
    /**
     * Key that newInstance writes the bundle under and setupIntentParams reads it back from.
     */
    public static final String ARG_SCHEDULE_VIEW_BUNDLE = "scheduleViewBundleArg";

    /**
     * Null when the fragment was made by the no-argument newInstance or the argument is missing;
     * each setup method that reads it checks for null and then leaves the layout's default look.
     */
    ScheduleViewBundle scheduleViewBundle;

    TabLayout tlSchedule;
    ViewPager viewPagerSchedule;
    ConstraintLayout container;

    /**
     * Raw colour string copied from the bundle, or null when there is no bundle or the colour is
     * empty. It is assigned before parsing, so a string that fails Color.parseColor is still kept
     * and handed to the tabs and the details screen.
     */
    private String backgroundColor;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_schedule, container, false);
        findViews(rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must run before the setup calls below, which all read the scheduleViewBundle field it
        // fills.
        setupIntentParams();

        // Runs before setupViewPager so that backgroundColor is already set when the tab
        // descriptors are built.
        setupBackground(scheduleViewBundle);
        setupViewPager(scheduleViewBundle);
        setupTabsColors(scheduleViewBundle);
        setupSelectorColor(scheduleViewBundle);
    }

    public static ScheduleFragment newInstance(ScheduleViewBundle scheduleViewBundle) {
        Bundle args = new Bundle();
        ScheduleFragment fragment = new ScheduleFragment();
        args.putSerializable(ARG_SCHEDULE_VIEW_BUNDLE, scheduleViewBundle);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Leaves the arguments empty, so scheduleViewBundle stays null and every colour keeps its
     * layout default.
     */
    public static ScheduleFragment newInstance() {
        Bundle args = new Bundle();
        ScheduleFragment fragment = new ScheduleFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void findViews(View rootView) {
        tlSchedule = rootView.findViewById(R.id.schedule_tabs);
        viewPagerSchedule = rootView.findViewById(R.id.schedule_viewpager);
        container = rootView.findViewById(R.id.container);
    }

    private void setupIntentParams() {
        if (getArguments() != null) {
            Bundle bundle = getArguments();
            if (bundle.getSerializable(ARG_SCHEDULE_VIEW_BUNDLE) != null) {
                scheduleViewBundle = (ScheduleViewBundle) bundle.getSerializable(ARG_SCHEDULE_VIEW_BUNDLE);
            }
        }
    }

    private void setupViewPager(ScheduleViewBundle scheduleViewBundle) {
        List<ScheduleTabs> tabsList = new ArrayList<>();
        // The tab order is fixed: live streaming first, events during the year second. Each
        // descriptor carries a title, a key string for ScheduleViewPagerAdapter, and the shared
        // background colour.
        tabsList.add(new ScheduleTabs(getString(R.string.live_streaming),
                "epgSchedule", backgroundColor));
        tabsList.add(new ScheduleTabs(getString(R.string.events_during_year),
                "scheduleTableSchedule", backgroundColor));

        // The child fragment manager ties the page fragments to this fragment's lifecycle instead
        // of the activity's.
        ScheduleViewPagerAdapter adapter =
                new ScheduleViewPagerAdapter(getChildFragmentManager(), tabsList);

        viewPagerSchedule.setAdapter(adapter);
        // setupWithViewPager builds one tab per adapter page and keeps tab selection and paging in
        // sync.
        tlSchedule.setupWithViewPager(viewPagerSchedule);
    }

    private void setupTabsColors(ScheduleViewBundle scheduleViewBundle) {
        if (scheduleViewBundle != null) {
            if (!TextUtils.isEmpty(scheduleViewBundle.getTabColor())) {
                // A string that Color.parseColor rejects throws IllegalArgumentException. It is
                // swallowed, so the tab bar keeps its layout colour.
                try {
                    tlSchedule.setBackgroundColor(Color.parseColor(scheduleViewBundle.getTabColor()));
                } catch (IllegalArgumentException ignored) {

                }
            }

            // Both colours are needed because setTabTextColors takes them as a pair. Both are
            // parsed before the call, so if either one fails, neither is applied.
            if (!TextUtils.isEmpty(scheduleViewBundle.getFontActiveColor()) &&
                    !TextUtils.isEmpty(scheduleViewBundle.getFontStandardColor())) {
                try {
                    int tabTextSelectedColor = Color.parseColor(scheduleViewBundle.getFontActiveColor());
                    int tabTextStandardColor = Color.parseColor(scheduleViewBundle.getFontStandardColor());

                    // The first argument is the normal text colour and the second is the
                    // selected-tab colour.
                    tlSchedule.setTabTextColors(tabTextStandardColor, tabTextSelectedColor);
                } catch (IllegalArgumentException ignored) {

                }
            }
        }
    }

    private void setupBackground(ScheduleViewBundle scheduleViewBundle) {
        if (scheduleViewBundle != null) {
            if (!TextUtils.isEmpty(scheduleViewBundle.getBackgroundColor())) {
                try {
                    backgroundColor = scheduleViewBundle.getBackgroundColor();
                    container.setBackgroundColor(Color.parseColor(scheduleViewBundle.getBackgroundColor()));
                } catch (IllegalArgumentException ignored) {

                }
            }
        }
    }

    private void setupSelectorColor(ScheduleViewBundle scheduleViewBundle) {
        // Unlike the other setup methods, this one catches any exception and falls back to the
        // theme's default selector colour. A missing bundle or an empty colour sets nothing at
        // all.
        try {
            if (scheduleViewBundle != null && !TextUtils.isEmpty(scheduleViewBundle.getSelectorColor())) {
                int color = Color.parseColor(scheduleViewBundle.getSelectorColor());
                tlSchedule.setSelectedTabIndicatorColor(color);
            }
        } catch (Exception e) {
            e.printStackTrace();
            tlSchedule.setSelectedTabIndicatorColor(
                    getContext().getResources().getColor(R.color.default_theme_selector_color)
            );
        }
    }

    /**
     * Passes the same background colour string the tabs received, so the details screen matches
     * them.
     */
    private void loadEventDetailsFragment(ScheduledEvent scheduledEvent) {
        EventDetailsViewBundle bundle =
                new EventDetailsViewBundle.Builder(scheduledEvent)
                        .setBackgroundColor(backgroundColor)
                        .build();

        EventsDetailsFragment eventDetailsFragment =
                EventsDetailsFragment.newInstance(bundle);

        // The transaction is not added to the back stack. commitAllowingStateLoss lets it run even
        // after the fragment's state was saved, but the change can then be lost on restore.
        getChildFragmentManager().beginTransaction()
                .replace(container.getId(), eventDetailsFragment)
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                .commitAllowingStateLoss();
    }

    @Override
    public void onViewEventDetailsClick(ScheduledEvent scheduledEvent) {
        loadEventDetailsFragment(scheduledEvent);
    }
}
