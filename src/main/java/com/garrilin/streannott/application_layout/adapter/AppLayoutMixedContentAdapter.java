/*
 * Turns one mixed list into RecyclerView rows of five kinds: a continue-watching thumbnail, a
 * horizontal strip of profile categories, horizontal category rows, featured content tiles and
 * inline polls. getItemViewType picks the kind from the appLayout flags and the class of each
 * element, onCreateViewHolder builds the matching holder, and onBindViewHolder first restores any
 * row hidden earlier, then fills it or hides it when its element does not fit, then attaches a
 * slide-in animation. Rows are hidden through hiddenParams, and the RecyclerView is captured in
 * onAttachedToRecyclerView; the view-type check and the category transitions read it, so the
 * adapter must be attached first. Taps on category tiles clear the list with an explode transition
 * and pass a DTO to OnAdapterInteractionListener, while other taps go to OnItemClickListener.
 */
package com.garrilin.streannott.application_layout.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.TextUtils;
import android.transition.Explode;
import android.transition.Transition;
import android.transition.TransitionManager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bumptech.glide.Glide;
import com.squareup.picasso.Picasso;
import com.garrilin.streannott.R;
import com.garrilin.streannott.analytics.FirebaseAnalyticsBundleBuilder;
import com.garrilin.streannott.application.AppController;
import com.garrilin.streannott.application_layout.AppLayoutFragment;
import com.garrilin.streannott.application_layout.ContinueWatchingThumbviewSingleton;
import com.garrilin.streannott.application_layout.HorizontalCategoryInteractor;
import com.garrilin.streannott.application_layout.HorizontalCategoryItemView;
import com.garrilin.streannott.application_layout.MixedPollViewHolder;
import com.garrilin.streannott.campaign.inside_poll.PollView;
import com.garrilin.streannott.listener.OnItemClickListener;
import com.garrilin.streannott.model.content.AppLayout;
import com.garrilin.streannott.model.content.Category;
import com.garrilin.streannott.model.content.CategoryInfo;
import com.garrilin.streannott.model.content.VideoOnDemand;
import com.garrilin.streannott.model.reseller.FeaturedContentDTO;
import com.garrilin.streannott.util.CategoryUtil;
import com.garrilin.streannott.util.DateTimeParser;
import com.garrilin.streannott.util.ImageUtil;
import com.garrilin.streannott.util.SharedPreferencesHelper;
import com.garrilin.streannott.util.VodUitls;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

public class AppLayoutMixedContentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View-type codes returned by getItemViewType and matched in onCreateViewHolder and
     * onBindViewHolder; TYPE_POLLS is the only public one.
     */
    private static final int TYPE_CONTINUE_WATCHING = 0;
    private static final int TYPE_PROFILE_CATEGORIES = 1;
    private static final int TYPE_CATEGORY = 2;
    private static final int TYPE_FEATURED_CONTENT = 3;
    public static final int TYPE_POLLS = 4;
    /**
     * Elements are mixed: a List of Category for the profile strip, a Category for a horizontal
     * row, or a FeaturedContentDTO for a tile or poll, so every bind checks the class before
     * casting.
     */
    private List<?> data;
    private final OnItemClickListener onItemClickListener;
    private final AppLayout appLayout;
    private final OnAdapterInteractionListener mListener;
    private final HorizontalCategoryInteractor horizontalCategoryInteractor;
    private PollView.MixedPollInteractor mixedPollInteractor;
    private int width;
    private Context mContext;
    private String categoryName;
    private RecyclerView mRecyclerView;
    /**
     * Read by setAnimation on each bind: 0 slides rows in from the bottom, any other value slides
     * them in from the top.
     */
    public int scrollDirection;
    /**
     * Holds the original layout params of rows hidden by hideView, keyed by holder, until that
     * holder is bound again.
     */
    private final Map<RecyclerView.ViewHolder, ViewGroup.LayoutParams> hiddenParams = new HashMap<>();

    public AppLayoutMixedContentAdapter(Context context, List<?> data, AppLayout appLayout, OnItemClickListener onItemClickListener, OnAdapterInteractionListener adapterInteractionListener, HorizontalCategoryInteractor horizontalCategoryInteractor, PollView.MixedPollInteractor mixedPollInteractor) {
        this.onItemClickListener = onItemClickListener;
        this.mContext = context;
        this.data = data;
        this.appLayout = appLayout;
        this.mListener = adapterInteractionListener;
        // getRealMetrics gives the full display width in pixels, including system decorations;
        // setImage uses it to request images sized to the screen.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getRealMetrics(displayMetrics);
        width = displayMetrics.widthPixels;
        this.horizontalCategoryInteractor = horizontalCategoryInteractor;
        // Passed to each poll view in populatePoll; with the other constructor this field stays
        // null.
        this.mixedPollInteractor = mixedPollInteractor;
    }

    public AppLayoutMixedContentAdapter(Context context, List<?> data, AppLayout appLayout,String categoryName, OnItemClickListener onItemClickListener, OnAdapterInteractionListener adapterInteractionListener, HorizontalCategoryInteractor horizontalCategoryInteractor) {
        this.onItemClickListener = onItemClickListener;
        this.mContext = context;
        this.data = data;
        this.appLayout = appLayout;
        this.mListener = adapterInteractionListener;
        // Used by the tile click handler as the category label when the fragment is not in movie
        // view.
        this.categoryName = categoryName;
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getRealMetrics(displayMetrics);
        width = displayMetrics.widthPixels;
        this.horizontalCategoryInteractor = horizontalCategoryInteractor;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // The continue-watching view comes from the singleton instead of being inflated, and is
        // wrapped in the featured-content ViewHolder.
        if (viewType == TYPE_CONTINUE_WATCHING) {
            return new ViewHolder(ContinueWatchingThumbviewSingleton.getInstance().getView(mContext));
        } else if (viewType == TYPE_PROFILE_CATEGORIES) {
            View view = LayoutInflater
                    .from(viewGroup.getContext())
                    .inflate(R.layout.item_app_layout_profile_category_content, viewGroup, false);
            return new ProfileCategoryViewHolder(view);
        } else if (viewType == TYPE_CATEGORY) {
            // Horizontal category rows and polls inflate their own holders through their view
            // classes.
            return HorizontalCategoryItemView.inflateViewHolder(viewGroup);
        } else if(viewType == TYPE_FEATURED_CONTENT) {
            View view = LayoutInflater
                    .from(viewGroup.getContext())
                    .inflate(R.layout.item_app_layout_mixed_content, viewGroup, false);
            return new ViewHolder(view);
        } else if(viewType == TYPE_POLLS) {
            return MixedPollViewHolder.inflate(viewGroup);
        }

        // Any other view type value gets the featured-content layout.
        View view = LayoutInflater
                .from(viewGroup.getContext())
                .inflate(R.layout.item_app_layout_mixed_content, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemViewType(int position) {
        // Continue watching can take only position 0, only when the layout enables it, the list is
        // not a staggered grid and a last played channel is stored. When it applies, the element
        // at data index 0 is not read for that row. mRecyclerView is read here, so it must already
        // be set by onAttachedToRecyclerView.
        if (appLayout != null
                && appLayout.getContinueWatching()
                && position == 0
                && !(mRecyclerView.getLayoutManager() instanceof StaggeredGridLayoutManager)
                && SharedPreferencesHelper.getLastPlayedChannel(SharedPreferencesHelper.getLastPlayedType()) != null)
            return TYPE_CONTINUE_WATCHING;
        // A List element maps to the profile strip whatever it holds; the bind step checks that
        // its first item is a Category. A FeaturedContentDTO becomes a poll only when its type is
        // exactly inside_poll; every other element, including a DTO with an empty type, falls
        // through to featured content.
        if (data.get(position) instanceof List) {
            return TYPE_PROFILE_CATEGORIES;
        } else if (data.get(position) instanceof Category) {
            return TYPE_CATEGORY;
        } else if(data.get(position) instanceof FeaturedContentDTO
            && !TextUtils.isEmpty(((FeaturedContentDTO)data.get(position)).getType())
            && ((FeaturedContentDTO)data.get(position)).getType().equals("inside_poll")) {
            return TYPE_POLLS;
        }

        return TYPE_FEATURED_CONTENT;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Data lookups below use this holder position, while the view type and the category
        // binding use the position argument.
        int adapterPosition = holder.getAdapterPosition();
        // Removing the entry means a holder hidden for an earlier item is shown at full size again
        // before it is filled. Without this a recycled row would keep zero size.
        ViewGroup.LayoutParams savedParams = hiddenParams.remove(holder);
        if (savedParams != null) {
            holder.itemView.setLayoutParams(savedParams);
            holder.itemView.setVisibility(View.VISIBLE);
        }
        switch (getItemViewType(position)) {
            // The continue-watching view is filled again from the singleton, with no entry
            // animation.
            case TYPE_CONTINUE_WATCHING:
                ContinueWatchingThumbviewSingleton.getInstance().refresh(mContext, holder.itemView);
                return;
            case TYPE_PROFILE_CATEGORIES:
                // An empty list, or one whose first item is not a Category, hides the strip
                // instead of throwing on the cast.
                if (data.get(adapterPosition) instanceof List
                        && ((List) data.get(adapterPosition)).size() > 0
                        && ((List) data.get(adapterPosition)).get(0) instanceof Category) {
                    populateProfileCategoryViewHolder((List<Category>) data.get(adapterPosition), (ProfileCategoryViewHolder) holder);
                } else hideView(holder);
                break;
            case TYPE_CATEGORY:
                bindCategoryView(holder, position);
                break;
            case TYPE_FEATURED_CONTENT:
                // A non-DTO element that fell back to the featured type is hidden rather than
                // cast.
                if (data.get(adapterPosition) instanceof FeaturedContentDTO)
                    populateFeaturedContentViewHolder((ViewHolder) holder, (FeaturedContentDTO) data.get(adapterPosition), adapterPosition);
                else
                    hideView(holder);
                break;
            case TYPE_POLLS:
                populatePoll((MixedPollViewHolder) holder, (FeaturedContentDTO)data.get(adapterPosition), adapterPosition);
        }
        // Every row type except continue watching gets the slide-in animation, including rows just
        // hidden.
        setAnimation(holder.itemView);
    }

    private void bindCategoryView(RecyclerView.ViewHolder holder, int position) {
        // A category with no content is hidden, so empty rows take no space. For example, a
        // Category whose content list is empty collapses to zero size.
        if (data.get(position) instanceof Category && !((Category) data.get(position)).getContent().isEmpty())
            HorizontalCategoryItemView.populateViewHolder(mContext, appLayout, onItemClickListener, (HorizontalCategoryItemView.ViewHolder) holder, horizontalCategoryInteractor, (Category) data.get(position));
        else hideView(holder);
    }

    /**
     * Setting the view GONE alone would still leave the holder's layout params in place. Zero-size
     * params make the row take no space in the list. The original params are kept so that
     * onBindViewHolder restores visibility and size when the holder is reused for another item.
     */
    private void hideView(RecyclerView.ViewHolder holder) {
        // Because onBindViewHolder restores saved params before a row can be hidden again, the map
        // holds the original params and never the zero-size ones. When the view has no params,
        // nothing is stored and nothing is restored later.
        if (holder.itemView.getLayoutParams() != null)
            hiddenParams.put(holder, holder.itemView.getLayoutParams());
        holder.itemView.setVisibility(View.GONE);
        holder.itemView.setLayoutParams(new RecyclerView.LayoutParams(0, 0));
    }

    private void populateProfileCategoryViewHolder(List<Category> categories, ProfileCategoryViewHolder holder) {
        // The title is set only when favorites are on for the profile screen and at least one
        // title translation exists.
        if (appLayout.getHasFavoritesForProfileScreen()
                && appLayout.getProfileCategoryTitleText() != null
                && !appLayout.getProfileCategoryTitleText().isEmpty()) {
            // Both codes are lower-cased, so en and EN match. If several entries match, the last
            // one sets the text.
            String currentLanguageCode = SharedPreferencesHelper.getSelectedLanguage().toLowerCase();
            for (CategoryInfo info : appLayout.getProfileCategoryTitleText())
                if (info.getLanguageCode() != null
                        && currentLanguageCode.equals(info.getLanguageCode().toLowerCase())) {
                    holder.profileCategoryTitle.setVisibility(View.VISIBLE);
                    holder.profileCategoryTitle.setText(info.getName());
                    // The title color is the contrast color of the main background, so the text
                    // stays readable on it.
                    holder.profileCategoryTitle.setTextColor(com.garrilin.streannott.util.TextUtils.getContrastColor(Color.parseColor(appLayout.getMainBackgroundColor())));
                }
        }

        // A new horizontal layout manager and a new ProfileCategoryAdapter are created on each
        // bind, so the strip is rebuilt from the current categories.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        holder.recyclerView.setLayoutManager(linearLayoutManager);
        holder.recyclerView.setAdapter(
                new ProfileCategoryAdapter(
                        mContext,
                        categories,

                        new OnItemClickListener() {
                            @Override
                            public void onItemClick(Object item, int position, List<?> data, AppLayout appLayout, String category, Boolean link, Boolean isAnalytics, boolean isFromTabLayoutExtracted) {
                                if (item instanceof Category) {
                                    Category categories = (Category) item;
                                    FirebaseAnalyticsBundleBuilder analyticsBundleBuilder = new FirebaseAnalyticsBundleBuilder();

                                    // The OpenCategory analytics event is sent before branching,
                                    // so both favorite and regular categories are logged.
                                    analyticsBundleBuilder
                                            .appendUserId(SharedPreferencesHelper.getUserId())
                                            .appendCategoryId(categories.getId())
                                            .appendCategoryName(CategoryUtil.getTitle(mContext, categories))
                                            .buildAndSend("OpenCategory");

                                    // A favorite category is passed to the outer listener as a DTO
                                    // with only id and type, together with the category's English
                                    // name.
                                    if (categories.isFavorite()) {
                                        FeaturedContentDTO featuredContentDTO1 = new FeaturedContentDTO();
                                        featuredContentDTO1.setId(categories.getId());
                                        featuredContentDTO1.setType(categories.getType());
                                        onItemClickListener.onItemClick(featuredContentDTO1
                                                , position, data, appLayout, VodUitls.findCategoryNameEnglish(categories), false, false, appLayout.isFromTabLayoutExtracted());
                                    } else {
                                        // A regular category opens in place: the DTO carries the
                                        // id, localized title, images and type that
                                        // populateCategory needs.
                                        FeaturedContentDTO featuredContentDTO = new FeaturedContentDTO();
                                        featuredContentDTO.setId(categories.getId());
                                        featuredContentDTO.setName(CategoryUtil.getTitle(mContext, categories));
                                        featuredContentDTO.setImage(categories.getImage());
                                        featuredContentDTO.setType(categories.getType());
                                        featuredContentDTO.setDetailScreenImage(categories.getDetailScreenImage());

                                        Rect viewRect = new Rect();
                                        // The strip's visible rect on screen becomes the
                                        // epicenter, so the explode spreads out from the tapped
                                        // strip.
                                        holder.recyclerView.getGlobalVisibleRect(viewRect);

                                        Transition explode = new Explode();
                                        explode.setEpicenterCallback(new Transition.EpicenterCallback() {
                                            public Rect onGetEpicenter(Transition transition) {
                                                return viewRect;
                                            }
                                        });

                                        explode.setDuration(mContext.getResources()
                                                .getInteger(R.integer.explode_duration));

                                        // beginDelayedTransition has to run before the adapter is
                                        // cleared, because it captures the current rows and then
                                        // animates their removal in the next frame.
                                        TransitionManager.beginDelayedTransition(mRecyclerView, explode);

                                        // Clearing the adapter removes every row, so the listener
                                        // can fill the list with the chosen category.
                                        mRecyclerView.setAdapter(null);

                                        mListener.populateCategory(featuredContentDTO);
                                    }
                                } else
                                    onItemClickListener.onItemClick(item, position, data, appLayout, null, false, false, appLayout.isFromTabLayoutExtracted());
                            }

                            @Override
                            public void refresh() {
                                onItemClickListener.refresh();
                            }

                            @Override
                            public void profileChangedReloadContent() {

                            }
                        },
                        appLayout));
    }

    private void populatePoll(MixedPollViewHolder holder, FeaturedContentDTO featuredContentDTO, int position) {
        // Only inside_poll DTOs are handled; for any other type the poll view is left as it is.
        if (featuredContentDTO != null && featuredContentDTO.getType() != null && featuredContentDTO.getType().equals("inside_poll")) {
            // A poll is hidden only when all three hold: the user has voted, one vote is allowed,
            // and the poll dismisses after voting. In any other case it is loaded and shown.
            if(featuredContentDTO.getPoll().hasUserVoted() && featuredContentDTO.getPoll().isOneTimeVote() && featuredContentDTO.getPoll().isDismissAfterVote()){
                holder.pollView.setVisibility(View.GONE);
            }else {
                holder.pollView.loadPoll(featuredContentDTO.getPoll(), mixedPollInteractor);
                holder.pollView.setVisibility(View.VISIBLE);
            }
        }
    }

    private void populateFeaturedContentViewHolder(ViewHolder holder, FeaturedContentDTO featuredContentDTO, int position) {
        // The image is set first; setImage returns early on a null DTO, but the steps below still
        // read the DTO.
        setImage(holder, featuredContentDTO);

        // Viewer and like counts apply only to the listed playable types, and only when the layout
        // enables at least one of them. A null type hides both badges. Each badge is also hidden
        // when its count is zero or less.
        if ((appLayout.getShowInfoForActiveUsers() || appLayout.getShowInfoForLikes())
                && featuredContentDTO.getType() != null
                && (featuredContentDTO.getType().equals("channel")
                || featuredContentDTO.getType().equals("radio")
                || featuredContentDTO.getType().equals("vod")
                || featuredContentDTO.getType().equals("show")
                || featuredContentDTO.getType().equals("news"))) {
            // A badge needs both its layout flag and a positive count. For example, with
            // active-user info on and 0 active users, the views badge is hidden.
            if (appLayout.getShowInfoForActiveUsers() && featuredContentDTO.getActiveUsers() > 0) {
                holder.item_main_info_wrapper.setVisibility(View.VISIBLE);
                holder.item_main_views.setText(String.valueOf(featuredContentDTO.getActiveUsers()));
            } else {
                holder.item_main_info_wrapper.setVisibility(View.GONE);
            }

            if (appLayout.getShowInfoForLikes() && featuredContentDTO.getLikes() > 0) {
                holder.item_like_wrapper.setVisibility(View.VISIBLE);
                holder.item_main_likes.setText(String.valueOf(featuredContentDTO.getLikes()));

                // The filled heart marks content the current user has liked; otherwise the outline
                // heart is shown.
                if (featuredContentDTO.isLikedByUser()) {
                    holder.item_main_like_img.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.heart_full));
                } else {
                    holder.item_main_like_img.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.heart));
                }
            } else {
                holder.item_like_wrapper.setVisibility(View.GONE);
            }
        } else {
            holder.item_like_wrapper.setVisibility(View.GONE);
            holder.item_main_info_wrapper.setVisibility(View.GONE);
        }

        // A watermark layout shows the name without applying title colors. The title colors apply
        // only when titles are enabled without a watermark.
        if (appLayout.getShowWatermark()) {
            holder.contentTv.setVisibility(View.VISIBLE);
            holder.contentTv.setText(featuredContentDTO.getName());
        } else if (appLayout.getShowTitles()) {
            holder.contentTv.setVisibility(View.VISIBLE);
            holder.contentTv.setText(featuredContentDTO.getName());

            // An unparsable color string is ignored, so the text view keeps whatever background it
            // already had.
            if (!TextUtils.isEmpty(appLayout.getTitleBackgroundColor())) {
                try {
                    holder.contentTv.setBackgroundColor(Color.parseColor(appLayout.getTitleBackgroundColor()));
                } catch (Exception ignored) {
                }
            }

            if (!TextUtils.isEmpty(appLayout.getTitleColor())) {
                try {
                    holder.contentTv.setTextColor(Color.parseColor(appLayout.getTitleColor()));
                } catch (Exception ignored) {
                }
            }
        } else {
            holder.contentTv.setVisibility(View.GONE);
        }

        // The play icon is set visible here when the DTO asks for it; the unpublished-trailer case
        // below can hide it again.
        if (featuredContentDTO.isShowPlayerIcon()) {
            holder.playIcon.setVisibility(View.VISIBLE);
        }
        // An unpublished trailer overrides the title settings: the play icon is hidden and the
        // title slot shows a coming-soon date, even when titles are turned off.
        if (!featuredContentDTO.isTrailerPublished()) {
            holder.playIcon.setVisibility(View.GONE);
            String parseTime = DateTimeParser.parseStartTimeyyyy(featuredContentDTO.getPublishStartDateTrailer());
            // The year is left out when the publish year equals the current calendar year, so the
            // shorter MMMd form is used; any other year takes the MMMdyyyy form.
            String value = parseTime.equals(String.valueOf(Calendar.getInstance().get(Calendar.YEAR)))
                    ? DateTimeParser.parseStartTimeMMMd(featuredContentDTO.getPublishStartDateTrailer())
                    : DateTimeParser.parseStartTimeMMMdyyyy(featuredContentDTO.getPublishStartDateTrailer());
            String comingText = String.format(mContext.getString(R.string.coming_date), value);
            holder.contentTv.setText(comingText);
            holder.contentTv.setVisibility(View.VISIBLE);
        }

        // The bar is hidden first so that a recycled holder does not keep progress from another
        // item.
        holder.progressBar.setVisibility(View.GONE);
        if (!Objects.isNull(featuredContentDTO.getType())) {
            if (featuredContentDTO.getType().equals("vod")) {
                // Progress shows only for a vod with a positive last-watched index. Max is the
                // duration, and the index is narrowed to int. Any other rebind hides the bar.
                if (!Objects.isNull(featuredContentDTO.getLastWatchedIndex()) && featuredContentDTO.getLastWatchedIndex() > 0) {
                    holder.progressBar.setVisibility(View.VISIBLE);
                    // Max is the duration and progress is the last-watched index; for example,
                    // duration 3600 and index 1200 fill the bar to one third.
                    holder.progressBar.setMax(featuredContentDTO.getDuration());
                    holder.progressBar.setProgress((int) (long) featuredContentDTO.getLastWatchedIndex());
                }
            }
        }
    }

    private void setImage(ViewHolder holder, FeaturedContentDTO featuredContentDTO) {

        if (Objects.isNull(featuredContentDTO))
            return;


        // The landscape image is preferred; an empty or null result loads the bundled default logo
        // instead.
        String imageUrl = featuredContentDTO.findImage("landscape");

        if (TextUtils.isEmpty(imageUrl)) {
            Picasso.get().load(R.mipmap.default_channel_logo).into(holder.contentIv);
            //for gif
        } else if (MimeTypeMap.getFileExtensionFromUrl(imageUrl).equals("gif")
                || imageUrl.contains("gif")) {
            // This branch runs when the extension is gif or when the URL contains gif anywhere.
            // The time in seconds is appended as a cache buster, so for example 5500 ms gives
            // cachebuster=5, and requests made within the same second share a URL. Glide loads
            // these URLs, since it can play animated GIFs.
            String urlToLoad = imageUrl + "?cachebuster=" + TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis());

            Glide.with(holder.contentIv)
                    .load(urlToLoad)
                    .into(holder.contentIv);

        } else {

            // Other images are requested at a width derived from the screen width measured in the
            // constructor, then loaded with Picasso.
            imageUrl = ImageUtil.getStandardWidthImageUrl(width, imageUrl);
            Picasso.get().load(imageUrl).into(holder.contentIv);
        }
    }

    /**
     * Holds the views of one featured tile and handles its taps. The continue-watching view is
     * also wrapped in this class, so the constructor sets a click listener on that view too.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private final ImageView contentIv;
        public final ImageView item_main_like_img;
        private final TextView contentTv;
        private final View itemWrapper;
        private final ProgressBar progressBar;
        private final ImageView playIcon;
        public final TextView item_main_views;
        public final TextView item_main_likes;
        public final LinearLayout item_like_wrapper;
        private final RelativeLayout item_main_info_wrapper;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            contentIv = itemView.findViewById(R.id.item_app_layout_mixed_content_iv);
            item_main_like_img = itemView.findViewById(R.id.item_main_like_img);
            contentTv = itemView.findViewById(R.id.item_app_layout_mixed_content_tv);
            item_main_views = itemView.findViewById(R.id.item_main_views);
            item_main_likes = itemView.findViewById(R.id.item_main_likes);
            item_like_wrapper = itemView.findViewById(R.id.item_like_wrapper);
            item_main_info_wrapper = itemView.findViewById(R.id.item_main_info_wrapper);
            itemWrapper = itemView.findViewById(R.id.item_wrapper);
            playIcon = itemView.findViewById(R.id.item_app_layout_mixed_content_play_icon);
            progressBar = itemView.findViewById(R.id.item_progress_bar);

            itemView.setOnClickListener(view -> {
                // The item is read at click time through getAdapterPosition, so the tap acts on
                // whatever element the row shows at that moment.
                FeaturedContentDTO featuredContentDTO = (FeaturedContentDTO) data.get(getAdapterPosition());

                // The three category types open in place: the tile image's visible rect is the
                // explode epicenter, and the transition starts before the adapter is cleared so
                // that the removal of rows is animated.
                if (featuredContentDTO.getType().equals("channel_category")
                        || featuredContentDTO.getType().equals("youtube_category")
                        || featuredContentDTO.getType().equals("category")) {
                    Rect viewRect = new Rect();
                    contentIv.getGlobalVisibleRect(viewRect);

                    Transition explode = new Explode();
                    explode.setEpicenterCallback(new Transition.EpicenterCallback() {
                        public Rect onGetEpicenter(Transition transition) {
                            return viewRect;
                        }
                    });

                    explode.setDuration(mContext.getResources().getInteger(R.integer.explode_duration));

                    TransitionManager.beginDelayedTransition(mRecyclerView, explode);

                    mRecyclerView.setAdapter(null);

                    mListener.populateCategory(featuredContentDTO);

                } else {
                    // Opening a vod first sends a content-viewed analytics event, built from the
                    // VideoOnDemand wrapper's analytics data and the layout's English name.
                    if(featuredContentDTO.getType().equals("vod")) {
                        VideoOnDemand videoOnDemand = new VideoOnDemand(featuredContentDTO);
                        new FirebaseAnalyticsBundleBuilder().sendSegmentContentViewed(videoOnDemand.getAnalyticsX().getContentAssetId(),
                                appLayout.getNameEn(), AppController.lastPlayedFromCategory,
                                videoOnDemand.getAnalyticsX().getSeriesName(), videoOnDemand.getAnalyticsX().getSeriesId(),videoOnDemand.getAnalyticsX().getSeasonName(),
                                videoOnDemand.getAnalyticsX().getSeasonId(), featuredContentDTO.getName(),"vod",0);
                    }
                    // A trailer opens only once it is published; a tap on an unpublished trailer
                    // does nothing. Every other type always opens.
                    if (!featuredContentDTO.getType().equals("trailer") || (featuredContentDTO.getType().equals("trailer") && featuredContentDTO.isTrailerPublished())) {
                        String category = "";
                        // The category label comes from the last played category in movie view,
                        // otherwise from the constructor's categoryName, and stays empty when
                        // neither applies.
                        if(AppLayoutFragment.isMovieView()){
                            category = AppController.lastPlayedFromCategory;
                        }else if(!TextUtils.isEmpty(categoryName)){
                            category = categoryName;
                        }
                        // Data is passed as null here, unlike the profile-strip path, which passes
                        // its list through.
                        onItemClickListener.onItemClick(featuredContentDTO, getAdapterPosition(), null, appLayout, category, false, false, appLayout.isFromTabLayoutExtracted());
                    }
                }
            });
        }
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);

    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView shows no rows instead of failing.
        if (data == null) {
            return 0;
        }

        return data.size();
    }

    public void removeAt(int position) {
        // An empty or null list is left untouched. A position outside the list still throws from
        // List.remove, and the list must be mutable.
        if (data == null || data.size() == 0)
            return;

        data.remove(position);
        // notifyItemRemoved shifts the later rows up without rebinding all of them.
        notifyItemRemoved(position);
    }

    public void updateFeaturedItem(int position, List<Object> contentList, FeaturedContentDTO featuredContentDTO1) {
        // Only the backing list reference is swapped. position and the DTO argument are not read,
        // and no notify call is made here, so rows change only when they are next bound.
        this.data = contentList;
    }

    public interface OnAdapterInteractionListener {
        void populateCategory(FeaturedContentDTO featuredContentDTO);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);

        // Stores the RecyclerView that getItemViewType and the explode transitions use. If the
        // adapter is attached to more than one list, the last one is kept.
        mRecyclerView = recyclerView;
    }

    private void setAnimation(View viewToAnimate) {
        // The animation is attached with setAnimation rather than started with startAnimation, so
        // it plays when the view is next drawn.
        Animation animation = AnimationUtils.loadAnimation(mContext, scrollDirection == 0 ? R.anim.slide_in_from_bottom : R.anim.slide_in_from_top);

        viewToAnimate.setAnimation(animation);
    }

}
