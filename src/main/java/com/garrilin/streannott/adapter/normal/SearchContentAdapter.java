/*
 * Binds a list of FeaturedContentDTO to RecyclerView cells sized for a grid of spanCount columns.
 * onCreateViewHolder fixes each poster's size once per created cell from the screen width.
 * onBindViewHolder fills the name, starts a Picasso load of the portrait image with a spinner
 * until it ends, and wires the tap to the listener. The list is kept by reference, not copied, so
 * the caller must notify the adapter after changing it.
 */
package com.garrilin.streannott.adapter.normal;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garrilin.streannott.databinding.ItemSearchBinding;
import com.garrilin.streannott.model.content.Category;
import com.garrilin.streannott.model.reseller.FeaturedContentDTO;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * Grid of content found by a search, a category or the wishlist: a poster with its name under
 * it. Each cell is one column of the grid wide; a tap goes to the listener.
 */
public class SearchContentAdapter extends RecyclerView.Adapter<SearchContentAdapter.ViewHolder> {

    private final Context context;
    private final List<FeaturedContentDTO> items;
    private final Listener listener;
    /**
     * Number of grid columns; values below 1 are treated as 1 when sizing, so the width division
     * never divides by zero.
     */
    private final int spanCount;

    public SearchContentAdapter(Context context, List<FeaturedContentDTO> items, Listener listener, int spanCount) {
        this.context = context;
        this.items = items;
        this.listener = listener;
        this.spanCount = spanCount;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemSearchBinding binding = ItemSearchBinding.inflate(LayoutInflater.from(context), parent, false);

        // Posters keep a 2:3 ratio at the width of one grid column.
        int width = context.getResources().getDisplayMetrics().widthPixels / Math.max(1, spanCount);
        ViewGroup.LayoutParams params = binding.itemMainLayoutImage.getLayoutParams();
        params.width = width;
        // Example: a 1080 px wide screen with 3 columns gives cells 360 px wide and 540 px high;
        // integer division drops remainders, so 1000 px / 3 gives 333 and then 333 * 3 / 2 = 499.
        params.height = width * 3 / 2;
        binding.itemMainLayoutImage.setLayoutParams(params);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        FeaturedContentDTO item = items.get(position);
        ItemSearchBinding binding = holder.binding;

        binding.itemMainLayoutTv.setText(getName(item));

        // Only the portrait image is looked up; with none, the image is cleared and the spinner
        // hidden, so a recycled cell shows neither a stale poster nor an endless spinner.
        String image = item.findImage(Category.IMAGE_TYPE_PORTRAIT);
        if (!TextUtils.isEmpty(image)) {
            binding.itemProgressBar.setVisibility(View.VISIBLE);
            // Both outcomes hide the spinner, so a failed load leaves an empty image rather than a
            // spinning one.
            Picasso.get().load(image).into(binding.itemMainLayoutImage, new Callback() {
                @Override
                public void onSuccess() {
                    binding.itemProgressBar.setVisibility(View.GONE);
                }

                @Override
                public void onError(Exception e) {
                    binding.itemProgressBar.setVisibility(View.GONE);
                }
            });
        } else {
            binding.itemMainLayoutImage.setImageDrawable(null);
            binding.itemProgressBar.setVisibility(View.GONE);
        }

        // The lambda captures the item bound now, so the listener receives the item this cell
        // shows; with a null listener taps do nothing.
        binding.getRoot().setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(item);
            }
        });
    }

    /**
     * Prefers the non-empty name of the item's info and falls back to the item's own name, which
     * may itself be empty.
     */
    private String getName(FeaturedContentDTO item) {
        if (item.getInfo() != null && !TextUtils.isEmpty(item.getInfo().getName())) {
            return item.getInfo().getName();
        }
        return item.getName();
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the grid shows no cells instead of throwing.
        return items == null ? 0 : items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private final ItemSearchBinding binding;

        ViewHolder(ItemSearchBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public interface Listener {
        void onItemClick(FeaturedContentDTO featuredContentDTO);
    }
}
