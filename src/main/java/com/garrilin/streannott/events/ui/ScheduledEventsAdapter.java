/*
 * Binds a list of ScheduledEvent rows and shows a month header only where monthHeader is set,
 * which EventsUtil.transform does on the first event of each month. The list reference is kept as
 * given, so any change to it needs a matching notify call. Button taps are forwarded to the
 * EventsInteractor, which may be null.
 */
package com.garrilin.streannott.events.ui;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garrilin.streannott.R;
import com.garrilin.streannott.databinding.ItemEventBinding;
import com.garrilin.streannott.events.interfaces.EventsInteractor;
import com.garrilin.streannott.events.model.ScheduledEvent;
import com.garrilin.streannott.util.DateTimeParser;

import java.util.List;

/**
 * Rows of the events page: the month above the first event of each month, then the event's date,
 * title and description, and a button that opens its details.
 */
public class ScheduledEventsAdapter extends RecyclerView.Adapter<ScheduledEventsAdapter.ViewHolder> {

    private final List<ScheduledEvent> events;
    private final EventsInteractor interactor;

    public ScheduledEventsAdapter(List<ScheduledEvent> events, EventsInteractor interactor) {
        this.events = events;
        this.interactor = interactor;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemEventBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ScheduledEvent event = events.get(position);
        ItemEventBinding binding = holder.binding;

        // Visibility is set on every bind because holders are recycled. A row that showed a header
        // must hide it again when it is reused for an event without one.
        binding.eventMonthHeader.setVisibility(TextUtils.isEmpty(event.getMonthHeader()) ? View.GONE : View.VISIBLE);
        binding.eventMonthHeader.setText(event.getMonthHeader());
        binding.eventPeriodTv.setText(DateTimeParser.parseStartTimeMMMdyyyy(event.getStartTime())
                + " " + DateTimeParser.parseStartTimeHHmm(event.getStartTime()));
        binding.eventTitleTv.setText(event.getTitle());
        binding.eventDescriptionTv.setText(event.getDescription());
        binding.eventInfoBtn.setText(R.string.more);
        // The listener is replaced on each bind, so it always captures the event now at this
        // position. With a null interactor a tap does nothing.
        binding.eventInfoBtn.setOnClickListener(v -> {
            if (interactor != null) {
                interactor.onViewEventDetailsClick(event);
            }
        });
    }

    @Override
    public int getItemCount() {
        return events.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Keeping the generated binding lets onBindViewHolder reach the row's views directly.
         */
        private final ItemEventBinding binding;

        ViewHolder(ItemEventBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
