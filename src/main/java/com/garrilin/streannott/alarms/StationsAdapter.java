/*
 * Binds a fixed list of stations to rows and keeps one selected position. A tap moves the
 * selection, redraws the old and new rows so only one is tinted, and hands the tapped station to
 * the listener. The tint is the text colour at alpha 60 of 255, about 24 % opacity. The selection
 * starts at NO_POSITION, so no row is tinted before the first tap.
 */
package com.garrilin.streannott.alarms;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garrilin.streannott.databinding.ItemAlarmStationBinding;
import com.garrilin.streannott.model.reseller.FeaturedContentDTO;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * The stations the alarm can wake up with, as logo and name rows. A tap picks the station, marks
 * its row and tells the listener.
 */
public class StationsAdapter extends RecyclerView.Adapter<StationsAdapter.ViewHolder> {

    private final Context context;
    private final List<FeaturedContentDTO> stations;
    private final int textColor;
    private final OnStationSelectionListener listener;
    /**
     * Index into stations of the tinted row; it is kept by position, so it follows list order
     * rather than a particular station.
     */
    private int selectedPosition = RecyclerView.NO_POSITION;

    public StationsAdapter(Context context, List<FeaturedContentDTO> stations, int textColor,
                           OnStationSelectionListener listener) {
        this.context = context;
        this.stations = stations;
        this.textColor = textColor;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemAlarmStationBinding binding = ItemAlarmStationBinding.inflate(LayoutInflater.from(context), parent, false);
        // The text colour is the same for every row, so it is set once per created holder.
        binding.stationName.setTextColor(textColor);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        FeaturedContentDTO station = stations.get(position);
        ItemAlarmStationBinding binding = holder.binding;

        binding.stationName.setText(station.getName());
        // Without an image, any pending load for the recycled row is cancelled and the logo
        // cleared, so the previous station's logo can't appear here.
        if (!TextUtils.isEmpty(station.getImage())) {
            Picasso.get().load(station.getImage()).into(binding.stationImage);
        } else {
            Picasso.get().cancelRequest(binding.stationImage);
            binding.stationImage.setImageDrawable(null);
        }
        // The picked row gets a faint wash of the text colour.
        binding.itemAlarmStationWrapper.setBackgroundColor(position == selectedPosition
                ? Color.argb(60, Color.red(textColor), Color.green(textColor), Color.blue(textColor))
                : Color.TRANSPARENT);
        binding.itemAlarmStationWrapper.setOnClickListener(v -> {
            int previous = selectedPosition;
            // The holder's position is taken at tap time, so the selection stays correct if rows
            // moved after binding.
            selectedPosition = holder.getAdapterPosition();
            // Both rows are redrawn: the old one loses its tint and the new one gains it. Tapping
            // the selected row again simply redraws it.
            notifyItemChanged(previous);
            notifyItemChanged(selectedPosition);
            // Reports the station captured when this row was bound.
            listener.stationSelectionChange(station);
        });
    }

    @Override
    public int getItemCount() {
        return stations.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private final ItemAlarmStationBinding binding;

        ViewHolder(ItemAlarmStationBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public interface OnStationSelectionListener {
        void stationSelectionChange(FeaturedContentDTO stationDTO);
    }
}
