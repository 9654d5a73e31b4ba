/*
 * Binds a list of Category objects into RecyclerView cards built from
 * ItemAppLayoutProfileCategoryBinding. Each card gets its title from CategoryUtil.getTitle and a
 * text colour chosen to contrast with the AppLayout's main background. It also gets either the
 * category image loaded by Picasso or the default channel logo. A tap reports the category, its
 * position, the whole list and the AppLayout to the OnItemClickListener.
 */
package com.garrilin.streannott.application_layout.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.garrilin.streannott.R;
import com.garrilin.streannott.databinding.ItemAppLayoutProfileCategoryBinding;
import com.garrilin.streannott.listener.OnItemClickListener;
import com.garrilin.streannott.model.content.AppLayout;
import com.garrilin.streannott.model.content.Category;
import com.garrilin.streannott.util.CategoryUtil;

import java.util.List;

/**
 * Horizontal list of the profile categories (favourites and the like): the category image and its
 * title in the selected language. A tap hands the Category to the listener.
 */
public class ProfileCategoryAdapter extends RecyclerView.Adapter<ProfileCategoryAdapter.ViewHolder> {

    private final Context context;
    private final List<Category> categories;
    private final OnItemClickListener onItemClickListener;
    private final AppLayout appLayout;

    public ProfileCategoryAdapter(Context context, List<Category> categories, OnItemClickListener onItemClickListener, AppLayout appLayout) {
        this.context = context;
        this.categories = categories;
        this.onItemClickListener = onItemClickListener;
        this.appLayout = appLayout;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemAppLayoutProfileCategoryBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Category category = categories.get(position);

        holder.binding.itemProfileCategoryTv.setText(CategoryUtil.getTitle(context, category));
        try {
            // Color.parseColor throws on a null or malformed colour string. Catching it here means
            // one bad layout value does not break binding.
            holder.binding.itemProfileCategoryTv.setTextColor(
                    com.garrilin.streannott.util.TextUtils.getContrastColor(Color.parseColor(appLayout.getMainBackgroundColor())));
        } catch (Exception ignored) {
            // no usable background colour: the text keeps its own colour
        }

        if (TextUtils.isEmpty(category.getImage())) {
            // Setting the default logo also replaces whatever image a recycled card was still
            // showing.
            holder.binding.itemProfileCategoryIv.setImageResource(R.mipmap.default_channel_logo);
        } else {
            Picasso.get().load(category.getImage()).into(holder.binding.itemProfileCategoryIv);
        }

        holder.itemView.setOnClickListener(v -> {
            // The position is read at tap time, not taken from the bound value, so a card that
            // moved after binding reports its current item. NO_POSITION means the card is being
            // removed, and the tap is dropped.
            int pos = holder.getAdapterPosition();
            if (pos != RecyclerView.NO_POSITION) {
                // The middle arguments are fixed values; only the last flag comes from the layout,
                // through isFromTabLayoutExtracted.
                onItemClickListener.onItemClick(categories.get(pos), pos, categories, appLayout, null,
                        false, false, appLayout.isFromTabLayoutExtracted());
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty instead of crashing the RecyclerView.
        return categories == null ? 0 : categories.size();
    }

    /**
     * Keeps the generated binding so onBindViewHolder reaches the image and title views without
     * lookups.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        private final ItemAppLayoutProfileCategoryBinding binding;

        ViewHolder(ItemAppLayoutProfileCategoryBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
