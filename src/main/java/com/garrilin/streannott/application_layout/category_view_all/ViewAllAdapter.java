/*
 * Binds FeaturedContentDTO items into grid cards built from ItemViewAllContentBinding. Each card
 * shows the item image, or the default logo when there is no URL. A card also shows a progress bar
 * when a VOD has a positive last watched index. A tap passes the item at the card's current
 * position to the ViewAllAdapterListener.
 */
package com.garrilin.streannott.application_layout.category_view_all;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.garrilin.streannott.R;
import com.garrilin.streannott.databinding.ItemViewAllContentBinding;
import com.garrilin.streannott.model.reseller.FeaturedContentDTO;

import java.util.List;

/**
 * Cards of the "view all" grid: the item image and, for a VOD already started, how far it was
 * watched.
 */
public class ViewAllAdapter extends RecyclerView.Adapter<ViewAllAdapter.ViewHolder> {

    private final List<FeaturedContentDTO> content;
    /**
     * Called without a null check on every tap, so it must be non-null.
     */
    private final ViewAllAdapterListener listener;

    public ViewAllAdapter(List<FeaturedContentDTO> content, ViewAllAdapterListener listener) {
        this.content = content;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemViewAllContentBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        FeaturedContentDTO item = content.get(position);

        if (TextUtils.isEmpty(item.getImage())) {
            // Setting the logo also clears an image left on a recycled card.
            holder.binding.itemViewAllImg.setImageResource(R.mipmap.default_channel_logo);
        } else {
            Picasso.get().load(item.getImage()).into(holder.binding.itemViewAllImg);
        }

        // Only type "vod" with a positive index shows progress: 600 watched of a 3600 duration
        // fills one sixth of the bar. A null or zero index hides the bar, which also resets a
        // recycled card.
        if ("vod".equals(item.getType()) && item.getLastWatchedIndex() != null && item.getLastWatchedIndex() > 0) {
            holder.binding.itemViewAllProgressBar.setVisibility(View.VISIBLE);
            holder.binding.itemViewAllProgressBar.setMax(item.getDuration());
            // ProgressBar works in ints, so the boxed Long is unboxed and narrowed. Duration and
            // index must use the same unit for the ratio to mean anything.
            holder.binding.itemViewAllProgressBar.setProgress((int) (long) item.getLastWatchedIndex());
        } else {
            holder.binding.itemViewAllProgressBar.setVisibility(View.GONE);
        }

        holder.itemView.setOnClickListener(v -> {
            // Read at tap time; NO_POSITION means the card is leaving the list, and the tap is
            // ignored.
            int pos = holder.getAdapterPosition();
            if (pos != RecyclerView.NO_POSITION) {
                listener.onContentClicked(content.get(pos));
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows an empty grid.
        return content == null ? 0 : content.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private final ItemViewAllContentBinding binding;

        ViewHolder(ItemViewAllContentBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
