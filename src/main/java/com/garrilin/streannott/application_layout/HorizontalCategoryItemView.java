/*
 * Binds one row of a category list: a header with the category title and an optional view-all
 * link, above a horizontal list of the category's content. inflateViewHolder creates the row and
 * its ViewHolder. populateViewHolder fills it on every bind, sizing each part from the category's
 * values and giving the list a new layout manager and AppLayoutContentAdapter. View-all clicks go
 * to the HorizontalCategoryInteractor, and the holder's scroll listener tells the bound adapter
 * which way the list last moved.
 */
package com.garrilin.streannott.application_layout;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.TextViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garrilin.streannott.R;
import com.garrilin.streannott.application_layout.adapter.AppLayoutContentAdapter;
import com.garrilin.streannott.listener.OnItemClickListener;
import com.garrilin.streannott.model.content.AppLayout;
import com.garrilin.streannott.model.content.Category;
import com.garrilin.streannott.model.misc.CategoryViewBundle;

public class HorizontalCategoryItemView {

    /**
     * A null or empty category hides the whole row and returns before anything else is set.
     * Holders are reused, so a row with content is made visible again on each bind.
     */
    public static void populateViewHolder(Context context, AppLayout appLayout, OnItemClickListener onItemClickListener, ViewHolder holder, HorizontalCategoryInteractor interactor, Category layoutCategory) {
        holder.contentRv.invalidate();
        if (layoutCategory == null || layoutCategory.getContent() == null || layoutCategory.getContent().size() == 0) {
            holder.wrapper.setVisibility(View.GONE);
            return;
        }

        holder.wrapper.setVisibility(View.VISIBLE);

        if (layoutCategory.getContent() != null && layoutCategory.getContent().size() > 0) {
            setCategoryTitle(appLayout, layoutCategory, holder);

            // The category's height values are applied directly as pixel sizes to the row, the
            // list, the header and the title text, in that order.
            ViewGroup.LayoutParams params = holder.wrapper.getLayoutParams();
            params.height = layoutCategory.getHeightX();
            holder.wrapper.setLayoutParams(params);

            ViewGroup.LayoutParams paramsRecycler = holder.contentRv.getLayoutParams();
            paramsRecycler.height = layoutCategory.getImageHeightX();
            holder.contentRv.setLayoutParams(paramsRecycler);

            ViewGroup.LayoutParams paramsTitle = holder.titleWrapper.getLayoutParams();
            paramsTitle.height = layoutCategory.getTitleHeightX();
            holder.titleWrapper.setLayoutParams(paramsTitle);

            ViewGroup.LayoutParams paramsText = holder.titleTv.getLayoutParams();
            paramsText.height = layoutCategory.getTitleFontHeightX();
            holder.titleTv.setLayoutParams(paramsText);

            // Title text is sized in 1 sp steps between 1 and 500 sp to fit the height just set.
            // The view-all text below uses the same steps but is capped at 12 sp.
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(holder.titleTv,1,500,1,TypedValue.COMPLEX_UNIT_SP);

            ViewGroup.LayoutParams paramsViewAll = holder.viewAllTv.getLayoutParams();
            paramsViewAll.height = layoutCategory.getTitleFontHeightX();
            holder.viewAllTv.setLayoutParams(paramsViewAll);

            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(holder.viewAllTv,1,12,1,TypedValue.COMPLEX_UNIT_SP);

            // Rows that cannot scroll, or that have sub-layout content, fill the full width with
            // no scrollbar, and the layout manager below blocks scrolling under the same
            // condition. Example: a scrollable row with no sub-layout content keeps its width and
            // scrolls horizontally.
            if(layoutCategory.getHasSubLayoutContentX() || !layoutCategory.isScrollable()) {
                paramsRecycler.width = ViewGroup.LayoutParams.MATCH_PARENT;
                holder.contentRv.setLayoutParams(paramsRecycler);
                holder.contentRv.setHorizontalScrollBarEnabled(false);
            }

            // Both overrides call the category's getters each time they are asked, so they follow
            // the category's current values, not the values at bind time.
            LinearLayoutManager layoutManager = new LinearLayoutManager(context){
                @Override
                public boolean canScrollHorizontally() {
                    return layoutCategory.isScrollable() && !layoutCategory.getHasSubLayoutContentX();
                }

                @Override
                public boolean canScrollVertically() {
                    return layoutCategory.isScrollable() && !layoutCategory.getHasSubLayoutContentX();
                }
            };
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

            holder.contentRv.setLayoutManager(layoutManager);
            // Item changes do not resize the list, and up to 20 off-screen item views are kept
            // before being recycled.
            holder.contentRv.setHasFixedSize(true);
            holder.contentRv.setItemViewCacheSize(20);
            AppLayoutContentAdapter adapter = new AppLayoutContentAdapter(context, layoutCategory, layoutCategory.getContent(), appLayout, layoutCategory.getImageHeightX(), layoutCategory.getImageWidthX(), layoutCategory.isRedirectToLastWatchedX(), onItemClickListener);
            holder.contentRv.setAdapter(adapter);

            setAnimation(context, holder.itemView);
            setViewAllBtn(layoutCategory, appLayout, holder, interactor);
        }
    }

    public static ViewHolder inflateViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_app_layout_wrapper, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Shown only when the category allows it, and the click then calls interactor, which must be
     * non-null. A bad colour string leaves the text colour unchanged. The view bundle is built at
     * click time from the category and the layout's colours.
     */
    private static void setViewAllBtn(Category category, AppLayout appLayout, ViewHolder holder, HorizontalCategoryInteractor interactor) {
        if(category.isViewAll()) {
            holder.viewAllTv.setVisibility(View.VISIBLE);
            try {
                if (!TextUtils.isEmpty(appLayout.getCategoryTitleColor())) {
                    holder.viewAllTv.setTextColor(Color.parseColor(appLayout.getCategoryTitleColor()));
                }
            } catch (Exception ignored) {
            }
            holder.viewAllTv.setOnClickListener(v -> {
                CategoryViewBundle viewBundle = new CategoryViewBundle.Builder(category)
                        .addBackgroundColor(appLayout.getMainBackgroundColor())
                        .addTextColor(appLayout.getTitleColor())
                        .build();
                interactor.onViewAllClick(viewBundle);
            });
        } else {
            holder.viewAllTv.setVisibility(View.GONE);
        }
    }

    /**
     * Bad colour strings are ignored. Without a title, the whole header is hidden; a title shows
     * it again when this holder is reused. The result is not used by the caller.
     */
    private static boolean setCategoryTitle(AppLayout appLayout, Category layoutCategory, ViewHolder holder) {

        String title = layoutCategory.getCategoryTitle();

        if (!TextUtils.isEmpty(title)) {
            try {
                holder.titleTv.setTextColor(Color.parseColor(appLayout.getCategoryTitleColor()));
            } catch (Exception ignored) {
            }

            try {
                holder.titleTv.setBackgroundColor(Color.parseColor(appLayout.getCategoryTitleBackgroundColor()));
            } catch (Exception ignored) {
            }

            if (!TextUtils.isEmpty(title)) {
                holder.titleTv.setText(title);
            }

            holder.titleWrapper.setVisibility(View.VISIBLE);
            return true;
        } else {
            holder.titleWrapper.setVisibility(View.GONE);
            return false;
        }
    }

    /**
     * Attaches the item_fall_down animation to the row's view on every bind.
     */
    private static void setAnimation(Context context, View viewToAnimate) {
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.item_fall_down);
        viewToAnimate.setAnimation(animation);
    }

    /**
     * Finds each part of the row by id once. titleTv is made unfocusable so focus skips the
     * header.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView titleTv;
        private final RecyclerView contentRv;
        private final LinearLayout wrapper;
        private final FrameLayout titleWrapper;
        private final TextView viewAllTv;

        public ViewHolder(View itemView) {
            super(itemView);
            titleTv = itemView.findViewById(R.id.item_content_tv);
            contentRv = itemView.findViewById(R.id.item_content_recycler);
            wrapper = itemView.findViewById(R.id.item_content_wrapper);
            titleWrapper = itemView.findViewById(R.id.item_content_header);
            viewAllTv = itemView.findViewById(R.id.item_content_view_all);

            if (titleTv != null) {
                titleTv.setFocusable(false);
                titleTv.setFocusableInTouchMode(false);
            }

            // Without a list view the holder still works but gets no scroll listener.
            if (contentRv == null) {
                return;
            }

            contentRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // scrollDirection: 0 while scrolling right, 1 otherwise
                    if (dx > 0) {
                        // The direction is written to whichever AppLayoutContentAdapter is bound
                        // when the scroll happens. Any other adapter is left untouched.
                        if (recyclerView.getAdapter() != null && recyclerView.getAdapter() instanceof AppLayoutContentAdapter) {
                            ((AppLayoutContentAdapter) recyclerView.getAdapter()).scrollDirection = 0;
                        }
                    } else {
                        if (recyclerView.getAdapter() != null && recyclerView.getAdapter() instanceof AppLayoutContentAdapter) {
                            ((AppLayoutContentAdapter) recyclerView.getAdapter()).scrollDirection = 1;
                        }
                    }
                }
            });
        }
    }
}
