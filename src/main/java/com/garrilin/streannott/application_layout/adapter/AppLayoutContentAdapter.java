/*
 * Binds a list of featured items into rows of a RecyclerView for one category within an app
 * layout. onBindViewHolder sizes each image, loads it with Picasso or shows a default logo, and
 * shows or hides titles, viewer and like counts, the play icon and watch progress according to the
 * layout and item flags. A tap passes the item, its position, the whole list, the layout and the
 * category's English name to the listener. A key listener attached to the RecyclerView moves a
 * bounded selection index with D-pad left and right and scrolls to it.
 */
package com.garrilin.streannott.application_layout.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.garrilin.streannott.R;
import com.garrilin.streannott.listener.OnItemClickListener;
import com.garrilin.streannott.model.content.AppLayout;
import com.garrilin.streannott.model.content.Category;
import com.garrilin.streannott.model.reseller.FeaturedContentDTO;
import com.garrilin.streannott.util.ImageUtil;
import com.garrilin.streannott.util.VodUitls;

import java.util.List;

public class AppLayoutContentAdapter extends RecyclerView.Adapter<AppLayoutContentAdapter.ViewHolder> {

    private final AppLayout appLayout;
    /**
     * Zero selects the slide-in-from-right animation; any other value selects slide-in-from-left.
     * Callers set it directly.
     */
    public int scrollDirection;
    private List<FeaturedContentDTO> data;
    private Context context;
    private OnItemClickListener mOnItemClickListener;
    /**
     * Index driven by D-pad navigation; it starts at the first item and tryMoveSelection keeps it
     * inside 0..getItemCount()-1.
     */
    private int selectedItem = 0;
    private Category mCateogry;
    /**
     * Image height passed to the layout params and used to size the image URL.
     */
    private int heightImage = 0;
    /**
     * Zero means the image keeps the width from its inflated layout when the category scrolls.
     */
    private int widthImage = 0;
    /**
     * Forwarded as the last flag of every tap sent to the listener.
     */
    private boolean redirectToLastWatched = true;

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private final ImageView contentIv;
        private final TextView contentTv;
        public final TextView item_main_views, item_main_likes;
        public final LinearLayout item_like_wrapper;
        private final ImageView playIcon;
        private final ProgressBar progressBar;
        private final FrameLayout frame;
        private final RelativeLayout itemImgWrapper;

        public ViewHolder(View itemView) {
            super(itemView);

            itemView.setClickable(true);
            contentIv = (ImageView) itemView.findViewById(R.id.item_app_layout_content_iv);
            contentTv = (TextView) itemView.findViewById(R.id.item_app_layout_mixed_content_tv);
            item_main_views = itemView.findViewById(R.id.item_main_views);
            item_main_likes = itemView.findViewById(R.id.item_main_likes);
            item_like_wrapper = itemView.findViewById(R.id.item_like_wrapper);
            playIcon = (ImageView) itemView.findViewById(R.id.item_app_layout_mixed_content_play_icon);
            progressBar = itemView.findViewById(R.id.item_progress_bar);
            frame = itemView.findViewById(R.id.item_app_layout_content_frame);
            itemImgWrapper = itemView.findViewById(R.id.item_app_layout_content_iv_wrapper);

            // Focusable for D-pad focus, but not focusable in touch mode, so in touch mode the
            // first tap clicks instead of only taking focus.
            contentIv.setFocusable(true);
            contentIv.setFocusableInTouchMode(false);
            // Position is read when the tap happens, so it matches the item currently bound to
            // this holder.
            itemView.setOnClickListener(view -> {

                mOnItemClickListener.onItemClick(
                        data.get(getAdapterPosition()),
                        getAdapterPosition(), data,
                        appLayout, VodUitls.findCategoryNameEnglish(mCateogry),
                        false, false, redirectToLastWatched);
            });
        }

        @Override
        public void onClick(View view) {
            itemClick(getLayoutPosition());
        }
    }

    public AppLayoutContentAdapter(Context context, Category category, List<FeaturedContentDTO> objects,
                                   AppLayout appLayout, int heightImage,
                                   int widthImage, boolean redirectToLastWatched,
                                   OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
        this.mCateogry = category;
        this.context = context;
        this.data = objects;
        this.heightImage = heightImage;
        this.widthImage = widthImage;
        this.appLayout = appLayout;
        this.redirectToLastWatched = redirectToLastWatched;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View layout = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_app_layout_content, parent, false);

        return new ViewHolder(layout);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // New params are built from the image's current width and height for each bind, then
        // adjusted below before being set on the image.
        FeaturedContentDTO featuredContentDTO = data.get(position);
        holder.contentIv.invalidate();

        ViewGroup.LayoutParams params = holder.contentIv.getLayoutParams();
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                params.width, params.height);

        // Items with a sub-layout, or any item in a non-scrollable category, share the screen
        // width equally; other items get a fixed height and an optional fixed width.
        if (featuredContentDTO.getSubAppLayoutX() != null || !mCateogry.isScrollable()) {
            ViewGroup.LayoutParams lp1 = holder.frame.getLayoutParams();
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                    lp1.width,
                    lp1.height);
            lp.height = heightImage;
            // The first item gets the small margin on both sides and later items only at the end,
            // so each visible gap is one margin wide.
            if (position == 0) {
                lp.setMarginEnd(holder.contentIv.getContext().getResources().getDimensionPixelSize(R.dimen.default_extra_small_margin));
                lp.setMarginStart(holder.contentIv.getContext().getResources().getDimensionPixelSize(R.dimen.default_extra_small_margin));
            } else if (position == getItemCount() - 1) {
                lp.setMarginStart(0);
                lp.setMarginEnd(holder.contentIv.getContext().getResources().getDimensionPixelSize(R.dimen.default_extra_small_margin));
            } else {
                lp.setMarginStart(0);
                lp.setMarginEnd(holder.contentIv.getContext().getResources().getDimensionPixelSize(R.dimen.default_extra_small_margin));
            }
            // A single item stretches its frame across the full width.
            if (getItemCount() == 1) {
                lp.width = FrameLayout.LayoutParams.MATCH_PARENT;
            }
            holder.frame.setLayoutParams(lp);
            int screenWidth = holder.contentIv.getContext().getResources().getDisplayMetrics().widthPixels;
            // This value is the small margin dimension, used as the gap allotted to each item.
            int imgWidth = holder.contentIv.getContext().getResources().getDimensionPixelSize(R.dimen.default_extra_small_margin);
            holder.contentIv.setAdjustViewBounds(true);
            if (getItemCount() > 1) {
                // Each item's width is the screen width minus one margin per item, divided by the
                // item count with integer division; with a 1080 px screen, an 8 px margin and 3
                // items, that is (1080 - 24) / 3 = 352. The progress bar gets the same width.
                layoutParams.width = (screenWidth - (imgWidth * getItemCount())) / getItemCount();
                ViewGroup.LayoutParams progressLP = holder.progressBar.getLayoutParams();
                progressLP.width = (screenWidth - (imgWidth * getItemCount())) / getItemCount();
                holder.progressBar.setLayoutParams(progressLP);
            } else {
                layoutParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
            }
            layoutParams.height = heightImage;

            // Non-scrollable categories crop to fill the frame; scrollable ones with a sub-layout
            // stretch the image to the bounds.
            if (!mCateogry.isScrollable()) {
                holder.contentIv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            } else {
                holder.contentIv.setScaleType(ImageView.ScaleType.FIT_XY);
            }
        } else {
            // Scrollable items without a sub-layout keep the copied width unless widthImage is
            // non-zero.
            layoutParams.height = heightImage;
            if (widthImage != 0) {
                layoutParams.width = widthImage;
            }
        }
        holder.contentIv.setLayoutParams(layoutParams);
        // The image is chosen by the category's image type; an empty result shows the default
        // channel logo, otherwise the URL is sized to heightImage before Picasso loads it.
        String image = featuredContentDTO.findImage(mCateogry.getCategoryImageType());
        if (TextUtils.isEmpty(image)) {
            holder.contentIv.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.default_channel_logo));
        } else {
            image = ImageUtil.getImageUrl(image, heightImage);
            Picasso.get()
                    .load(image)
                    .into(holder.contentIv);
        }

        // Right padding spaces images apart only in scrollable categories with a non-zero spacing.
        if(mCateogry.isScrollable() && appLayout.getDynamicSpaceBetweenImages() !=0 ){

            holder.contentIv.setPadding(0, 0, appLayout.getDynamicSpaceBetweenImages(), 0);
        }

        //Show active users and likes info if enabled in the layout
        if(appLayout.getShowInfoForActiveUsers() || appLayout.getShowInfoForLikes()){

            //@TODO - make from constants as_well!
            if("channel".equals(featuredContentDTO.getType()) || "radio".equals(featuredContentDTO.getType()) || "vod".equals(featuredContentDTO.getType()) || "show".equals(featuredContentDTO.getType()) || "news".equals(featuredContentDTO.getType())){
                //Show active users
                if(appLayout.getShowInfoForActiveUsers()  && featuredContentDTO.getActiveUsers() > 0){
                    // The viewer count appears only when the layout enables it and the count is
                    // positive.
                    holder.item_main_views.setVisibility(View.VISIBLE);
                    holder.item_main_views.setText(String.valueOf(featuredContentDTO.getActiveUsers()));
                }else{
                    holder.item_main_views.setVisibility(View.GONE);
                }

                if( appLayout.getShowInfoForLikes() && featuredContentDTO.getLikes() >0){
                    holder.item_like_wrapper.setVisibility(View.VISIBLE);
                    holder.item_main_likes.setText(String.valueOf(featuredContentDTO.getLikes()));
                    // The heart is drawn below the like count: filled when the user liked the
                    // item, outlined otherwise.
                    if(featuredContentDTO.isLikedByUser()){
                        holder.item_main_likes.setCompoundDrawablesWithIntrinsicBounds(null,null,null, ContextCompat.getDrawable(context,R.drawable.ic_heart_full_24dp));
                    }else{
                        holder.item_main_likes.setCompoundDrawablesWithIntrinsicBounds(null,null,null, ContextCompat.getDrawable(context,R.drawable.ic_heart_24dp));
                    }
                }else{
                    holder.item_like_wrapper.setVisibility(View.GONE);
                }

            }
        }else{
            // When the layout turns off both counts, both views are hidden.
            holder.item_like_wrapper.setVisibility(View.GONE);
            holder.item_main_views.setVisibility(View.GONE);
        }



        if (appLayout.getShowTitles()) {
            holder.contentTv.setText(featuredContentDTO.getName());

            // An unparsable or missing color string makes parseColor throw; the exception is
            // ignored and the view keeps its current color.
            try {
                holder.contentTv.setBackgroundColor(Color.parseColor(appLayout.getTitleBackgroundColor()));
            } catch (Exception ignore) {
            }
            try {
                holder.contentTv.setTextColor(Color.parseColor(appLayout.getTitleColor()));
            } catch (Exception ignore) {
            }

            holder.contentTv.setVisibility(View.VISIBLE);
        } else {
            holder.contentTv.setVisibility(View.GONE);
        }

        if (featuredContentDTO.isShowPlayerIcon()) {
            holder.playIcon.setVisibility(View.VISIBLE);
        }

        // Progress shows only for "vod" items with a positive last-watched index, with the
        // duration as maximum; for example, duration 3600 and index 900 fill a quarter of the bar.
        if (featuredContentDTO.getType() != null
                && featuredContentDTO.getType().equals("vod")
                && featuredContentDTO.getLastWatchedIndex() != null
                && featuredContentDTO.getLastWatchedIndex() > 0) {
            holder.progressBar.setVisibility(View.VISIBLE);
            holder.progressBar.setMax(featuredContentDTO.getDuration());
            holder.progressBar.setProgress(featuredContentDTO.getLastWatchedIndex().intValue());
        } else {
            holder.progressBar.setVisibility(View.GONE);
        }

        // An animation is set on every bind, with its direction taken from scrollDirection.
        setAnimation(holder.itemView);
    }

    private void setAnimation(View view) {
        Animation animation = AnimationUtils.loadAnimation(context,
                scrollDirection == 0 ? R.anim.slide_in_from_right : R.anim.slide_in_from_left);
        view.setAnimation(animation);
    }

    @Override
    public long getItemId(int position) {
        // The item id is its own id's hashCode widened to long, so a null id throws here.
        return data.get(position).getId().hashCode();
    }

    private void itemClick(int position) {
        // Wraps the position into the list range with modulo; an empty list would divide by zero.
        selectedItem = position % data.size();
    }

    @Override
    public int getItemCount() {
        return data.size();
    }


    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Only D-pad key-down events can be consumed; any other key, or a move that goes out of
        // range, returns false so default handling continues.
        recyclerView.setOnKeyListener((v, keyCode, event) -> {
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                switch (keyCode) {
                    case KeyEvent.KEYCODE_DPAD_RIGHT:
                        return tryMoveSelection(layoutManager, 1);
                    case KeyEvent.KEYCODE_DPAD_LEFT:
                        return tryMoveSelection(layoutManager, -1);
                }
            }
            return false;
        });
    }

    /**
     * Moves the selection one step and reports whether it moved; from index 0 a left press gives
     * -1 and is rejected, as is a right press on the last item. Only the newly selected item is
     * rebound before the layout manager scrolls to it.
     */
    private boolean tryMoveSelection(RecyclerView.LayoutManager lm, int direction) {
        int nextSelectItem = selectedItem + direction;
        if (nextSelectItem >= 0 && nextSelectItem < getItemCount()) {
            selectedItem = nextSelectItem;
            notifyItemChanged(selectedItem);
            lm.scrollToPosition(selectedItem);
            return true;
        }
        return false;
    }

}
