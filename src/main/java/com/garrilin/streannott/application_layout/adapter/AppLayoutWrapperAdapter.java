/*
 * Adapts a list of categories to rows of a RecyclerView. getItemViewType decides per position
 * between the shared continue watching view and a horizontal category row. Category rows are built
 * and filled by HorizontalCategoryItemView. The continue watching row comes from
 * ContinueWatchingThumbviewSingleton and is refilled with refresh on each bind.
 */
package com.garrilin.streannott.application_layout.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garrilin.streannott.application_layout.ContinueWatchingThumbviewSingleton;
import com.garrilin.streannott.application_layout.HorizontalCategoryInteractor;
import com.garrilin.streannott.application_layout.HorizontalCategoryItemView;
import com.garrilin.streannott.listener.OnItemClickListener;
import com.garrilin.streannott.model.content.AppLayout;
import com.garrilin.streannott.model.content.Category;
import com.garrilin.streannott.util.SharedPreferencesHelper;

import java.util.List;

/**
 * The rows of a "scroll" page: one horizontal category row per category. A null entry is the
 * "continue watching" row, shown when something was played before; otherwise that row stays hidden.
 */
public class AppLayoutWrapperAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_CONTINUE_WATCHING = 0;
    private static final int TYPE_CATEGORY = 1;

    private final Context context;
    /**
     * May hold null entries, which stand for the continue watching row.
     */
    private final List<Category> categories;
    private final AppLayout appLayout;
    private final OnItemClickListener onItemClickListener;
    private final HorizontalCategoryInteractor interactor;

    public AppLayoutWrapperAdapter(Context context, List<Category> categories, AppLayout appLayout,
                                   OnItemClickListener onItemClickListener, HorizontalCategoryInteractor interactor) {
        this.context = context;
        this.categories = categories;
        this.appLayout = appLayout;
        this.onItemClickListener = onItemClickListener;
        this.interactor = interactor;
    }

    @Override
    public int getItemViewType(int position) {
        // Preferences are read on every call, so a null entry turns into a continue watching row
        // once something has been played; before that it is a category holder with a null
        // category.
        if (categories.get(position) == null
                && SharedPreferencesHelper.getLastPlayedChannel(SharedPreferencesHelper.getLastPlayedType()) != null) {
            return TYPE_CONTINUE_WATCHING;
        }
        return TYPE_CATEGORY;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_CONTINUE_WATCHING) {
            // Uses the adapter's context rather than the parent's; the singleton returns a fresh
            // frame when its kept one is still attached to another list.
            View view = ContinueWatchingThumbviewSingleton.getInstance().getView(context);
            // ViewHolder is abstract, so an empty anonymous subclass wraps the view.
            return new RecyclerView.ViewHolder(view) {
            };
        }
        return HorizontalCategoryItemView.inflateViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The continue watching view is filled again on every bind; a null category in a category
        // holder is hidden by populateViewHolder.
        if (holder instanceof HorizontalCategoryItemView.ViewHolder) {
            HorizontalCategoryItemView.populateViewHolder(context, appLayout, onItemClickListener,
                    (HorizontalCategoryItemView.ViewHolder) holder, interactor, categories.get(position));
        } else {
            // Points the singleton at this holder's frame, so the continue watching row shows the
            // latest item even when the holder is recycled.
            ContinueWatchingThumbviewSingleton.getInstance().refresh(context, holder.itemView);
        }
    }

    @Override
    public long getItemId(int position) {
        // The rows never change order, so the position is a stable id for each, the null row
        // included.
        return position;
    }

    @Override
    public int getItemCount() {
        // A null list gives no rows, so get is never called on it.
        return categories == null ? 0 : categories.size();
    }
}
