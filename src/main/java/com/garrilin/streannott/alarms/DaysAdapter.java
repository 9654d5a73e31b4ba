/*
 * Keeps its own set of chosen days, filled from the names given at construction. onBindViewHolder
 * shows each row's tick from that set. Each tap flips that day, redraws its row and reports a copy
 * of the whole set. The list of days to show is fixed and used as given.
 */
package com.garrilin.streannott.alarms;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.widget.ImageViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.garrilin.streannott.databinding.ItemAlarmDayBinding;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The week's days as rows with a tick on the chosen ones; a tap ticks or unticks a day and hands
 * the new set to the listener.
 */
public class DaysAdapter extends RecyclerView.Adapter<DaysAdapter.ViewHolder> {

    private final Context context;
    private final List<Day> days;
    private final Set<Day> selectedDays = new HashSet<>();
    private final int textColor;
    private final OnDaySelectionListener listener;

    public DaysAdapter(Context context, List<Day> days, List<String> selectedDayNames, int textColor,
                       OnDaySelectionListener listener) {
        this.context = context;
        this.days = days;
        this.textColor = textColor;
        this.listener = listener;
        // Each name must be a Day constant name such as "MONDAY"; Day.valueOf throws
        // IllegalArgumentException on any other string, and the set absorbs a duplicate name.
        for (String name : selectedDayNames) {
            selectedDays.add(Day.valueOf(name));
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemAlarmDayBinding binding = ItemAlarmDayBinding.inflate(LayoutInflater.from(context), parent, false);
        // The drawable and colours are the same for every row, so they are set once per created
        // holder; binding only toggles visibility.
        binding.dayIv.setImageResource(android.R.drawable.checkbox_on_background);
        ImageViewCompat.setImageTintList(binding.dayIv, ColorStateList.valueOf(textColor));
        binding.dayTv.setTextColor(textColor);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Day day = days.get(position);
        holder.binding.dayTv.setText(day.toString());
        // INVISIBLE rather than GONE keeps the tick's space, so the day names stay aligned whether
        // or not they are ticked.
        holder.binding.dayIv.setVisibility(selectedDays.contains(day) ? View.VISIBLE : View.INVISIBLE);
        holder.binding.getRoot().setOnClickListener(v -> {
            // remove returns false when the day was not chosen, and the day is then added, so one
            // tap toggles it.
            if (!selectedDays.remove(day)) {
                selectedDays.add(day);
            }
            // The holder's position is read at tap time rather than taken from bind time, so a row
            // that moved since binding redraws itself.
            notifyItemChanged(holder.getAdapterPosition());
            // A copy is passed so the listener cannot change this adapter's set, and later taps
            // don't alter a set the listener kept.
            listener.daySelectionChange(new HashSet<>(selectedDays));
        });
    }

    @Override
    public int getItemCount() {
        return days.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private final ItemAlarmDayBinding binding;

        ViewHolder(ItemAlarmDayBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
