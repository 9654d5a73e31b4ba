/*
 * Wraps one row of a mixed content list: it binds the given item view and exposes the title
 * TextView and a nested RecyclerView for the owning adapter to fill.
 */
package com.garrilin.streannott.application_layout.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garrilin.streannott.databinding.ItemAppLayoutProfileCategoryContentBinding;

/**
 * Row of a mixed content list holding the profile categories: an optional title and a horizontal
 * list (item_app_layout_profile_category_content).
 */
public class ProfileCategoryViewHolder extends RecyclerView.ViewHolder {

    public final TextView profileCategoryTitle;
    public final RecyclerView recyclerView;

    public ProfileCategoryViewHolder(@NonNull View itemView) {
        super(itemView);
        // bind expects itemView to come from the item_app_layout_profile_category_content layout;
        // a view without those child ids makes bind throw.
        ItemAppLayoutProfileCategoryContentBinding binding = ItemAppLayoutProfileCategoryContentBinding.bind(itemView);
        profileCategoryTitle = binding.itemProfileCategoryTitle;
        recyclerView = binding.itemAppLayoutRv;
    }
}
