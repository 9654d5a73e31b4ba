/*
 * Binds each Event of the ArrayAdapter's list to a reused cell. The cell's view binding is stored
 * as the root view's tag on first inflation and read back when the list hands in a recycled view.
 * Images load asynchronously through Picasso.
 */
package com.garrilin.streannott.adapter.normal;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.garrilin.streannott.databinding.ItemEventDeprecatedBinding;
import com.garrilin.streannott.model.reseller.Event;
import com.garrilin.streannott.util.DateTimeParser;
import com.squareup.picasso.Picasso;

/**
 * Grid cells of the events screen: the event's start date, image and name.
 */
public class EventsAdapter extends ArrayAdapter<Event> {

    public EventsAdapter(Context context) {
        super(context, 0);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemEventDeprecatedBinding binding;
        if (convertView == null) {
            binding = ItemEventDeprecatedBinding.inflate(LayoutInflater.from(getContext()), parent, false);
            binding.getRoot().setTag(binding);
        } else {
            binding = (ItemEventDeprecatedBinding) convertView.getTag();
        }

        Event item = getItem(position);
        // An event without info gets an empty title, so a recycled cell never keeps the previous
        // event's name.
        binding.itemEventTitle.setText(item.getInfo() != null ? item.getInfo().getName() : "");
        binding.itemEventDate.setText(DateTimeParser.parseStartTimeMMMdyyyy(item.getEventStart()));
        if (!TextUtils.isEmpty(item.getImage())) {
            Picasso.get().load(item.getImage()).into(binding.itemEventImage);
        } else {
            // Cancelling matters on a recycled cell: a load still running for the previous event
            // would otherwise put its image into this cell after it was cleared.
            Picasso.get().cancelRequest(binding.itemEventImage);
            binding.itemEventImage.setImageDrawable(null);
        }
        return binding.getRoot();
    }
}
