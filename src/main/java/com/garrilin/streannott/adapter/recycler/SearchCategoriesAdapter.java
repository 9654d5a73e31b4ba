/*
 * Shows one list of titles in one of two modes fixed by the constructor used: featured-content
 * items or categories. Both constructors also store the list in generalList, so getItemCount works
 * in either mode, and set adapterType, which onBindViewHolder switches on to read the matching
 * typed list. Each row's title view gets a click handler that passes its item to that mode's
 * listener, if one was given.
 */
package com.garrilin.streannott.adapter.recycler;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garrilin.streannott.R;
import com.garrilin.streannott.model.content.Category;
import com.garrilin.streannott.model.content.Info;
import com.garrilin.streannott.model.reseller.FeaturedContentDTO;

import java.util.List;

public class SearchCategoriesAdapter extends RecyclerView.Adapter<SearchCategoriesAdapter.ViewHolder>
{
    private List<FeaturedContentDTO> searchSeries;
    private List<Category> searchCategories;
    /**
     * Refers to the same list object as whichever typed field the constructor set; the other typed
     * field stays null, so only the list matching adapterType may be read.
     */
    private List<?> generalList;
    private ListenerSeries listenerSeries;
    private ListenerCategory listenerCategory;
    private Type adapterType;

    public SearchCategoriesAdapter(List<FeaturedContentDTO> categories, SearchCategoriesAdapter.ListenerSeries listener) {
        this.searchSeries = categories;
        this.listenerSeries = listener;
        this.generalList = categories;
        this.adapterType = Type.SERIES;
    }

    public SearchCategoriesAdapter(List<Category> categories, SearchCategoriesAdapter.ListenerCategory listener) {
        this.searchCategories = categories;
        this.listenerCategory = listener;
        this.generalList = categories;
        this.adapterType = Type.CATEGORY;
    }


    @Override
    public SearchCategoriesAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_category, parent, false);
        return new SearchCategoriesAdapter.ViewHolder(itemView);
    }

    public enum Type{
        CATEGORY, SERIES
    }

    @Override
    public void onBindViewHolder(SearchCategoriesAdapter.ViewHolder holder, int position) {
        // The position is valid for the typed list because getItemCount measured that same object
        // through generalList.
        switch (adapterType)
        {
            case CATEGORY:
                setupCategoryTitle(searchCategories.get(position), holder.searchCategoryTv);
                break;
            case SERIES:
                FeaturedContentDTO categoryMock = searchSeries.get(position);
                setupSeriesTitle(categoryMock, holder.searchCategoryTv);
                break;
        }
    }

    private void setupSeriesTitle(FeaturedContentDTO series, TextView searchCategoryTv) {
        Info info = series.getInfo();

        // Shows an empty title when the item has no Info or its name is null or empty, so a reused
        // row never keeps a previous item's title.
        searchCategoryTv.setText(info != null && !TextUtils.isEmpty(info.getName())? info.getName() : "");
        // The click handler is replaced on every bind because holders are reused for other
        // positions; with a null listener a click does nothing.
        searchCategoryTv.setOnClickListener(view -> clickOnSeries(series));
    }

    private void clickOnSeries(FeaturedContentDTO series) {
        if (listenerSeries != null)
            listenerSeries.onSeriesClick(series);
    }

    private void setupCategoryTitle(Category category, TextView searchCategoryTv) {
        // The size check only guards the call; the name comes from getCategoryInfo(), and a null
        // or empty getCategoryInfos() gives an empty title.
        String categoryNameWithoutDot = category.getCategoryInfos() != null && category.getCategoryInfos().size() != 0?category.getCategoryInfo().getName() : "";
        searchCategoryTv.setText(categoryNameWithoutDot);
        searchCategoryTv.setOnClickListener(view -> clickOnCategory(category));
    }

    private void clickOnCategory(Category category) {
        if (listenerCategory != null)
            listenerCategory.onCategoryClick(category);
    }

    @Override
    public int getItemCount() {
        return generalList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private final TextView searchCategoryTv;

        public ViewHolder(View view) {
            super(view);
            searchCategoryTv = view.findViewById(R.id.item_search_category_title);
        }
    }

    public interface ListenerSeries {
        void onSeriesClick(FeaturedContentDTO series);
    }

    public interface ListenerCategory {
        void onCategoryClick(Category category);
    }
}
