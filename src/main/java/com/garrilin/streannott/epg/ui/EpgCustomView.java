/*
 * Builds the guide from four RecyclerViews. Horizontal position is one shared offset, scrollX,
 * collected from the timeline's scroll events and applied to every programme row. Vertical scroll
 * is mirrored between the channel list and the programme list. All positions use one scale,
 * minuteWidth pixels per minute from local midnight of the picked day, so an hour of the timeline
 * and an hour of a row are equally wide.
 */
package com.garrilin.streannott.epg.ui;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garrilin.streannott.databinding.ItemEpgChannelBinding;
import com.garrilin.streannott.databinding.ItemEpgTimelineCustomBinding;
import com.garrilin.streannott.databinding.ItemEpgWeekdayBinding;
import com.garrilin.streannott.databinding.ItemProgramsTopEpgBinding;
import com.garrilin.streannott.databinding.ViewEpgCustomBinding;
import com.garrilin.streannott.epg.model.EpgChannel;
import com.garrilin.streannott.model.content.Channel;
import com.garrilin.streannott.model.content.ProgramDTO;
import com.garrilin.streannott.util.DateTimeParser;
import com.squareup.picasso.Picasso;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The programme guide grid: a week of days to pick from, an hour timeline, the channel logos down
 * the side and, for the picked day, one row of programmes per channel, each programme as wide as
 * it lasts. Scrolling the timeline moves the rows with it; the channel column and the rows scroll
 * up and down together. A line marks the current time on today's guide.
 */
public class EpgCustomView extends FrameLayout {

    /**
     * Number of days offered, starting with today.
     */
    private static final int DAYS = 7;
    /**
     * Horizontal scale. At a density of 2.75 this is round(4 * 2.75) = 11 px per minute, so one
     * hour is 660 px and a whole day 15,840 px.
     */
    private static final int MINUTE_WIDTH_DP = 4;
    private static final int ROW_HEIGHT_DP = 64;
    private static final long MINUTE_MS = 60 * 1000L;

    private ViewEpgCustomBinding binding;
    private int minuteWidth;
    private int rowHeight;
    /**
     * Local midnights of today and the following six days, in milliseconds.
     */
    private final List<Long> days = new ArrayList<>();
    private long selectedDayStart;
    private List<Channel> channels = new ArrayList<>();
    /**
     * Horizontal offset in pixels shared by the timeline and every programme row; it changes only
     * through the timeline's scroll listener.
     */
    private int scrollX;
    /**
     * Set while one vertical list copies its scroll to the other, so the copy does not echo back.
     */
    private boolean syncingVerticalScroll;
    private OnChannelClickListener listener;

    public EpgCustomView(Context context) {
        super(context);
        init();
    }

    public EpgCustomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public EpgCustomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        binding = ViewEpgCustomBinding.inflate(LayoutInflater.from(getContext()), this, true);
        float density = getResources().getDisplayMetrics().density;
        // Rounded once here. Every width and margin below is a whole number of minutes times this
        // value, so rows and timeline line up exactly.
        minuteWidth = Math.round(MINUTE_WIDTH_DP * density);
        rowHeight = Math.round(ROW_HEIGHT_DP * density);

        Calendar day = startOfDay(System.currentTimeMillis());
        // Calendar.add moves by calendar days, so a 23- or 25-hour day at a daylight-saving change
        // still lands on the next midnight.
        for (int i = 0; i < DAYS; i++) {
            days.add(day.getTimeInMillis());
            day.add(Calendar.DAY_OF_YEAR, 1);
        }
        selectedDayStart = days.get(0);

        binding.epgRecylerViewDays.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        binding.epgRecylerViewDays.setAdapter(new DaysAdapter());

        binding.timelineRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        binding.timelineRecyclerView.setAdapter(new TimelineAdapter());
        binding.timelineRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Accumulates the deltas, so it equals the timeline's offset from its first hour
                // as long as both start at 0.
                scrollX += dx;
                scrollRows();
            }
        });

        binding.channelsRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.channelsRecyclerView.setAdapter(new ChannelsAdapter());
        binding.epgRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.epgRecyclerView.setAdapter(new ProgramsAdapter());
        // Both directions are wired, so a drag on either list moves the other by the same dy. The
        // equal rowHeight of both lists keeps each logo beside its programmes.
        syncVerticalScroll(binding.channelsRecyclerView, binding.epgRecyclerView);
        syncVerticalScroll(binding.epgRecyclerView, binding.channelsRecyclerView);

        binding.currentTime.setText(DateTimeParser.parseStartTimeHHmm(System.currentTimeMillis()));
        updateNowLine();
    }

    public void setOnChannelClickListener(OnChannelClickListener listener) {
        this.listener = listener;
    }

    /**
     * Shows the guide of these channels and scrolls the timeline to the current time.
     */
    public void setChannels(List<Channel> channels) {
        // A null list becomes empty, so both adapters' counts need no null check. The list is kept
        // by reference, not copied.
        this.channels = channels != null ? channels : new ArrayList<>();
        notifyRowsChanged();
        // Posted so the scroll runs after the new layout. Scrolling by the difference from scrollX
        // aims at the current minute: at 14:30 with 11 px per minute that is 870 * 11 = 9570 px,
        // less what is already scrolled.
        binding.timelineRecyclerView.post(() -> binding.timelineRecyclerView.scrollBy(
                minutesFromDayStart(System.currentTimeMillis()) * minuteWidth - scrollX, 0));
    }

    private void selectDay(long dayStart) {
        selectedDayStart = dayStart;
        // Only the day strip and the programme rows rebind; the channel column and the timeline do
        // not depend on the day.
        binding.epgRecylerViewDays.getAdapter().notifyDataSetChanged();
        binding.epgRecyclerView.getAdapter().notifyDataSetChanged();
        updateNowLine();
    }

    private void notifyRowsChanged() {
        binding.channelsRecyclerView.getAdapter().notifyDataSetChanged();
        binding.epgRecyclerView.getAdapter().notifyDataSetChanged();
    }

    private void syncVerticalScroll(RecyclerView source, RecyclerView target) {
        source.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // scrollBy reports onScrolled to the target's listener before returning, so the
                // flag is still set when that listener checks it.
                if (!syncingVerticalScroll) {
                    syncingVerticalScroll = true;
                    target.scrollBy(0, dy);
                    syncingVerticalScroll = false;
                }
            }
        });
    }

    private void scrollRows() {
        // Only attached rows are reached here. Rows bound later take scrollX in onBindViewHolder
        // or onViewAttachedToWindow.
        for (int i = 0; i < binding.epgRecyclerView.getChildCount(); i++) {
            binding.epgRecyclerView.getChildAt(i).scrollTo(scrollX, 0);
        }
        updateNowLine();
    }

    /**
     * The now line and its indicator sit at the current time on today's guide and are hidden on
     * the other days.
     */
    private void updateNowLine() {
        // Recomputed on every call, so once midnight passes, the formerly current day no longer
        // shows the line.
        boolean today = selectedDayStart == startOfDay(System.currentTimeMillis()).getTimeInMillis();
        int visibility = today ? View.VISIBLE : View.INVISIBLE;
        binding.epgNowLine.setVisibility(visibility);
        binding.epgNowIndicator.setVisibility(visibility);
        // Minutes since midnight in pixels, minus the scroll offset, applied as a shift from the
        // views' laid-out position. At 14:30, 11 px per minute and scrollX 9000, this is 9570 -
        // 9000 = 570 px.
        float x = minutesFromDayStart(System.currentTimeMillis()) * minuteWidth - scrollX;
        binding.epgNowLine.setTranslationX(x);
        binding.epgNowIndicator.setTranslationX(x);
    }

    private int minutesFromDayStart(long time) {
        // Whole minutes since local midnight with the remainder dropped: 14:30:45 gives 870.
        return (int) ((time - startOfDay(time).getTimeInMillis()) / MINUTE_MS);
    }

    /**
     * Local midnight of the day holding time, in the default time zone.
     */
    private static Calendar startOfDay(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }

    /**
     * Next local midnight after dayStart, which is 23 or 25 hours later across a daylight-saving
     * change.
     */
    private static long endOfDay(long dayStart) {
        Calendar calendar = startOfDay(dayStart);
        calendar.add(Calendar.DAY_OF_YEAR, 1);
        return calendar.getTimeInMillis();
    }

    /**
     * Holds no fields; the adapters keep each item's binding in the root view's tag and read it
     * back on bind.
     */
    private static class Holder extends RecyclerView.ViewHolder {
        Holder(View view) {
            super(view);
        }
    }

    private class DaysAdapter extends RecyclerView.Adapter<Holder> {
        /**
         * Formats each day in the default locale as a short weekday and the day of the month.
         */
        private final SimpleDateFormat dayFormat = new SimpleDateFormat("EEE d", Locale.getDefault());

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ItemEpgWeekdayBinding item = ItemEpgWeekdayBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            item.getRoot().setTag(item);
            return new Holder(item.getRoot());
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            ItemEpgWeekdayBinding item = (ItemEpgWeekdayBinding) holder.itemView.getTag();
            long day = days.get(position);
            item.itemDayName.setText(dayFormat.format(new Date(day)));
            item.itemDayUnderline.setVisibility(day == selectedDayStart ? View.VISIBLE : View.INVISIBLE);
            // The click captures this position's midnight, so a recycled item always selects the
            // day it now shows.
            item.itemEpgFrame.setOnClickListener(v -> selectDay(day));
        }

        @Override
        public int getItemCount() {
            return days.size();
        }
    }

    private class TimelineAdapter extends RecyclerView.Adapter<Holder> {
        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ItemEpgTimelineCustomBinding item = ItemEpgTimelineCustomBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            // Each hour cell is exactly 60 minutes wide on the rows' scale, so the labels sit over
            // their hours.
            item.getRoot().setLayoutParams(new RecyclerView.LayoutParams(60 * minuteWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
            item.getRoot().setTag(item);
            return new Holder(item.getRoot());
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int hour) {
            ItemEpgTimelineCustomBinding item = (ItemEpgTimelineCustomBinding) holder.itemView.getTag();
            // The position is the hour. Locale.ROOT keeps ASCII digits, so position 9 shows as
            // 09:00.
            item.textTimeline.setText(String.format(Locale.ROOT, "%02d:00", hour));
        }

        @Override
        public int getItemCount() {
            return 24;
        }
    }

    private class ChannelsAdapter extends RecyclerView.Adapter<Holder> {
        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ItemEpgChannelBinding item = ItemEpgChannelBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            // Same height as a programme row, so the mirrored vertical scroll keeps each logo
            // level with its row.
            item.getRoot().setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, rowHeight));
            item.getRoot().setTag(item);
            return new Holder(item.getRoot());
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            ItemEpgChannelBinding item = (ItemEpgChannelBinding) holder.itemView.getTag();
            Channel channel = channels.get(position);
            EpgChannel epgChannel = channel.convertToEpg();
            // With no image, any pending load is cancelled and the logo cleared; otherwise a
            // recycled item could keep or later receive the previous channel's logo.
            if (!TextUtils.isEmpty(epgChannel.getImage())) {
                Picasso.get().load(epgChannel.getImage()).into(item.channelLogo);
            } else {
                Picasso.get().cancelRequest(item.channelLogo);
                item.channelLogo.setImageDrawable(null);
            }
            item.channelLogoFrame.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onChannelClick(channel);
                }
            });
        }

        @Override
        public int getItemCount() {
            return channels.size();
        }
    }

    /**
     * Each row is a whole day wide and is scrolled to the timeline's offset; a programme is placed
     * at its start time, cut to the picked day.
     */
    private class ProgramsAdapter extends RecyclerView.Adapter<Holder> {
        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // The outer frame is as wide as the list and is the view that gets scrolled. The inner
            // frame is a whole day wide and holds the programmes.
            FrameLayout row = new FrameLayout(parent.getContext());
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, rowHeight));
            FrameLayout programs = new FrameLayout(parent.getContext());
            row.addView(programs, new FrameLayout.LayoutParams(24 * 60 * minuteWidth, rowHeight));
            return new Holder(row);
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            Channel channel = channels.get(position);
            FrameLayout row = (FrameLayout) holder.itemView;
            FrameLayout programs = (FrameLayout) row.getChildAt(0);
            // Rows are recycled, so the previous channel's or day's programmes are removed before
            // these are added.
            programs.removeAllViews();

            long dayEnd = endOfDay(selectedDayStart);
            // A channel without programmes gets an empty row that still scrolls with the others.
            if (channel.getPrograms() != null) {
                for (ProgramDTO program : channel.getPrograms()) {
                    // Each programme is clipped to the picked day. One running from 23:00 the day
                    // before to 01:00 starts at 00:00 and is 60 minutes wide.
                    long start = Math.max(program.getStartDateTime(), selectedDayStart);
                    long end = Math.min(program.getEndDateTime(), dayEnd);
                    // Nothing is left of a programme wholly outside the day, or of one with no
                    // length, so it gets no view.
                    if (end <= start) {
                        continue;
                    }
                    ItemProgramsTopEpgBinding item = ItemProgramsTopEpgBinding.inflate(LayoutInflater.from(row.getContext()), programs, false);
                    // The label shows the real start time even when the block is clipped at
                    // midnight.
                    item.itemProgramsTopEpgTime.setText(DateTimeParser.parseStartTimeHHmm(program.getStartDateTime()));
                    item.itemProgramsTopEpgTitle.setText(program.getTitle());
                    // Width and left margin are whole minutes times minuteWidth. A programme from
                    // 20:00 to 21:30 at 11 px per minute is 90 * 11 = 990 px wide and starts 1200
                    // * 11 = 13,200 px in.
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                            (int) ((end - start) / MINUTE_MS) * minuteWidth, rowHeight);
                    params.leftMargin = (int) ((start - selectedDayStart) / MINUTE_MS) * minuteWidth;
                    programs.addView(item.getRoot(), params);
                }
            }
            row.scrollTo(scrollX, 0);
        }

        /**
         * A row kept in the cache comes back without a rebind, at the offset it had when it left.
         */
        @Override
        public void onViewAttachedToWindow(@NonNull Holder holder) {
            holder.itemView.scrollTo(scrollX, 0);
        }

        @Override
        public int getItemCount() {
            return channels.size();
        }
    }

    /**
     * Called with the Channel of the tapped logo.
     */
    public interface OnChannelClickListener {
        void onChannelClick(Channel channel);
    }
}
