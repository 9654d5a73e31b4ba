/*
 * Binds a list of featured content items into RecyclerView rows for a news-style category, and
 * drives access checks, playback launch and offline downloads from those rows. A null first entry
 * becomes a continue-watching header row, a flagged first entry gets the large featured layout,
 * and the rest get the standard layout with title, description and its more/less toggle, image,
 * watch progress and download controls. Tapping a playable published row asks the API for access
 * and then starts the player, shows a language picker, hands off to the click listener or shows a
 * subscription, register or max-devices prompt. Download progress is tracked in progressMap and
 * polled every three seconds by a self-reposting handler task. onDestroy must be called to detach
 * the tracker listener and to drop the pending polls and in-flight requests.
 */
package com.garrilin.streannott.application_layout.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Handler;
import android.text.Html;
import android.text.Layout;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.offline.Download;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;
import com.garrilin.streannott.R;
import com.garrilin.streannott.activity.BaseActivity;
import com.garrilin.streannott.activity.DownloadsActivity;
import com.garrilin.streannott.activity.players.LivePlayerWithAdsActivity;
import com.garrilin.streannott.analytics.FirebaseAnalyticsBundleBuilder;
import com.garrilin.streannott.application.AppController;
import com.garrilin.streannott.application_layout.ContinueWatchingThumbviewSingleton;
import com.garrilin.streannott.campaign.inside_ad.model.InsideAd;
import com.garrilin.streannott.dialogs.SubscriptionDialog;
import com.garrilin.streannott.fragment.RegisterDialogFragment;
import com.garrilin.streannott.interfaces.MaxStreamingDevicesDetector;
import com.garrilin.streannott.interfaces.VodLanguagePickerDetector;
import com.garrilin.streannott.listener.OnItemClickListener;
import com.garrilin.streannott.media.DownloadTracker;
import com.garrilin.streannott.media.MediaDownload;
import com.garrilin.streannott.model.content.AppLayout;
import com.garrilin.streannott.model.content.Channel;
import com.garrilin.streannott.model.content.Info;
import com.garrilin.streannott.model.content.Radio;
import com.garrilin.streannott.model.content.VideoOnDemand;
import com.garrilin.streannott.model.reseller.FeaturedContentDTO;
import com.garrilin.streannott.model.reseller.ResellerDTO;
import com.garrilin.streannott.model.user.UserDTO;
import com.garrilin.streannott.offline.util.DownloadedMediaUtil;
import com.garrilin.streannott.storage.app.AppDatabaseProvider;
import com.garrilin.streannott.storage.app.ResellerProvider;
import com.garrilin.streannott.storage.user.UserDatabaseProvider;
import com.garrilin.streannott.util.ImageUtil;
import com.garrilin.streannott.util.JsonParser;
import com.garrilin.streannott.util.SharedPreferencesHelper;
import com.garrilin.streannott.util.VodUitls;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

public class AppLayoutNewsAdapter extends RecyclerView.Adapter<AppLayoutNewsAdapter.ViewHolder> implements DownloadTracker.Listener {

    /**
     * Index moved by D-pad left/right in tryMoveSelection and set by itemClick; it starts at 0.
     */
    private int selectedItem;
    private final OnItemClickListener onItemClickListener;
    private List<FeaturedContentDTO> data;
    private final Context context;
    private final String textColor;
    /**
     * Uses the looper of the thread that builds the adapter; it carries only the progress polling
     * task, and its queue is cleared before each new poll and in onDestroy.
     */
    private final Handler mHandler = new Handler();
    /**
     * Maps a content id to the progress bar of the row showing that download, in insertion order.
     * Entries are added when a download starts or is found running, and removed when the poll sees
     * completion or setDownload finds no running download.
     */
    private final HashMap<String, ProgressBar> progressMap = new LinkedHashMap<>();
    private final AppLayout fromLayout;
    /**
     * Set only when setDownload sees a running download, and nothing shown resets it;
     * onDownloadsChanged does nothing until then.
     */
    private boolean listHasDownload = false;
    private final Bitmap categoryPlaceholder;
    private final ResellerDTO mReseller;
    private final UserDTO mUser;
    /**
     * Computed once: the reseller must offer downloads and the user options must enable offline
     * download, otherwise setDownload hides every download control.
     */
    private final boolean mHasDownload;
    /**
     * A third of the real screen width, or 0 when it cannot be measured; 0 makes setImage use
     * ImageUtil instead of a sized URL.
     */
    private int imgWidth;
    private final VodLanguagePickerDetector languagePickerDetector;
    private final MaxStreamingDevicesDetector maxDevicesDetector;
    /**
     * Row whose download waits for a language choice; the public attemptDownload(VideoOnDemand)
     * continues the download on this row.
     */
    private ViewHolder lastSelectedDownloadHolder;
    private final CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    /**
     * The only header type; getItemViewType returns 1 for every other row.
     */
    private static final int TYPE_HEADER = 0;

    /**
     * fromLayout is dereferenced here, so it must not be null. Its English name is overwritten
     * with categoryName, and later analytics and player intents read it back through getNameEn.
     * Registering with the download tracker keeps this adapter referenced until onDestroy removes
     * it.
     */
    public AppLayoutNewsAdapter(Context context, List<FeaturedContentDTO> data, OnItemClickListener onItemClickListener, String textColor, AppLayout fromLayout, String categoryName, VodLanguagePickerDetector languagePickerDetector, MaxStreamingDevicesDetector maxDevicesDetector) {
        this.onItemClickListener = onItemClickListener;
        this.context = context;
        this.data = data;
        this.textColor = textColor;
        this.fromLayout = fromLayout;
        this.languagePickerDetector = languagePickerDetector;
        this.maxDevicesDetector = maxDevicesDetector;
        imgWidth = calculateImgWidth(context);
        this.fromLayout.setNameEn(categoryName);
        // Decoded once and shared by every row that has no image, in both the featured and
        // standard layouts.
        categoryPlaceholder = BitmapFactory.decodeResource(context.getResources(), R.mipmap.default_channel_logo);
        AppController.getInstance().getDownloadTracker().addListener(this);

        mReseller = SharedPreferencesHelper.getFullReseller();
        mUser = UserDatabaseProvider.provideUserDataSource().getUser();
        // getUserOptions is checked for null before its flag is read, so a missing options object
        // means no downloads.
        mHasDownload = (mReseller != null
                && mReseller.isHasDownloadOption()
                && SharedPreferencesHelper.getUserOptions() != null
                && SharedPreferencesHelper.getUserOptions().getDownloadOfflineOption());
    }

    /**
     * Call when the host screen goes away; it stops tracker callbacks, cancels the three-second
     * poll and disposes the access and download requests still running.
     */
    public void onDestroy() {
        AppController.getInstance().getDownloadTracker().removeListener(this);
        mHandler.removeCallbacksAndMessages(null);
        mCompositeDisposable.dispose();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The header shows the shared continue-watching view only when something was last played;
        // otherwise an empty View fills the slot so position 0 stays reserved.
        if(viewType == TYPE_HEADER) {
            if (SharedPreferencesHelper.getLastPlayedChannel(SharedPreferencesHelper.getLastPlayedType()) != null) {
                return new ViewHolder(ContinueWatchingThumbviewSingleton.getInstance().getView(context));
            }
            return new ViewHolder(new View(context));
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_category_content, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 holding null is a header. For example, data [null, A, B] gives types 0,
        // 1, 1, while [A, B] gives 1, 1.
        if(position==0 && data!=null && data.size() > 0) {
            if (data.get(0) == null) // continue watching
                return TYPE_HEADER;
        }
        return 1;
    }

    /**
     * Replaces any pending poll with a new one due in 3000 ms. The keys are copied first because
     * completed entries are removed inside the loop. A completed download refreshes the whole
     * list; a running one rebinds its row if the bar is hidden and then sets the bar to the
     * rounded percent (42.6 becomes 43); a download with no record rebinds its row. The task
     * reposts itself, so polling goes on until onDestroy clears the handler.
     */
    private void startProgressWatcher() {
        mHandler.removeCallbacksAndMessages(null);
        mHandler.postDelayed(() -> {
            for (String key : new ArrayList<>(progressMap.keySet())) {
                Download download = DownloadedMediaUtil.getDownload(key);
                if (download != null) {
                    if (download.state == Download.STATE_COMPLETED) {
                        progressMap.remove(key);
                        notifyDataSetChanged();
                    } else {
                        if (progressMap.get(key).getVisibility() != View.VISIBLE) {
                            findAndNotifyChange(key);
                        }
                        progressMap.get(key).setProgress(Math.round(download.getPercentDownloaded()));
                    }
                } else {
                    findAndNotifyChange(key);
                }
            }
            startProgressWatcher();
        }, 3000);
    }

    /**
     * Every index whose id matches is refreshed, so duplicate items all update. Any exception from
     * notifyItemChanged is printed and ignored, so a failed refresh does not stop the loop.
     */
    private void findAndNotifyChange(String id) {
        for (int i = 0; i < this.data.size(); i++) {
            // Null entries, such as the header placeholder at index 0, are skipped.
            if (data.get(i) != null && id.equals(data.get(i).getId())) {
                try {
                    notifyItemChanged(i);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // A plain placeholder View is not a FrameLayout, so only the shared continue-watching view
        // is refreshed; header rows skip all item binding.
        if(getItemViewType(position) == TYPE_HEADER) {
            if (holder.itemView instanceof FrameLayout) {
                ContinueWatchingThumbviewSingleton.getInstance().refresh(context, holder.itemView);
            }
            return;
        }
        // The holder's current adapter position replaces the argument, and that index is the one
        // the click lambdas below capture.
        position = holder.getAdapterPosition();
        FeaturedContentDTO content = data.get(position);
        // The featured layout is used only at index 0 and only when the item is flagged; a flagged
        // item elsewhere gets the standard layout.
        if (position == 0 && content.getFeatured()) {
            setFeaturedView(holder, content);
        } else {
            setStandardView(holder, content, position);
        }
        // Download and click handlers are set for both layouts, because the same holder views back
        // each one.
        setDownloadClick(holder, content);
        this.setDownloadProgressClick(holder, content);
        setContinueWatchingProgress(holder, content);
        setViewClick(holder, content, position);
    }

    /**
     * Shows the standard wrapper and hides the featured one, since a recycled holder may have
     * shown the featured layout before.
     */
    private void setStandardView(ViewHolder holder, FeaturedContentDTO content, int position) {
        holder.wrapper.setVisibility(View.VISIBLE);
        holder.featuredWrapper.setVisibility(View.GONE);
        setTitleAndDescription(holder, content, position);
        setDate(holder, content);
        setShortDescription(holder, content);
        setTextColor(holder);
        setImage(holder, content);
        setDownloadOptionVisibility(holder, content);
        setPlayerIconVisibility(holder, content);
    }

    /**
     * Uses ImageUtil with factor 2.5 for the image, or the shared placeholder bitmap when the item
     * has no image URL.
     */
    private void setFeaturedView(ViewHolder holder, FeaturedContentDTO content) {
        holder.wrapper.setVisibility(View.GONE);
        holder.featuredWrapper.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(content.getImage())) {
            ImageUtil.setImage(holder.featuredImage, content.getImage(), 2.5f);
        } else {
            holder.featuredImage.setImageBitmap(categoryPlaceholder);
        }
        holder.featuredText.setText(content.getName());
    }

    /**
     * content.getType() must not be null here; "inside_news" items take their text straight from
     * the item, all others from its info entries.
     */
    private void setTitleAndDescription(ViewHolder holder, FeaturedContentDTO content, int position) {
        if (content.getType().equals("inside_news")) {
            setInsideNewsTitleDesc(holder, content);
        } else {
            setStandardTitleDesc(holder, content, position);
        }
    }

    /**
     * Name and description come from the info entry picked by VodUitls and may hold HTML, which
     * Html.fromHtml renders. A description is shown only when the reseller allows descriptions:
     * beside the image when the layout asks for that, otherwise below it through
     * setFullDescription. When descriptions are off or empty, both description views are hidden.
     */
    private void setStandardTitleDesc(ViewHolder holder, FeaturedContentDTO content, int pos) {
        Info info = VodUitls.findFeatureContentInfo(content.getInfos());

        if(!TextUtils.isEmpty(info.getName())) {
            holder.text.setText(Html.fromHtml(info.getName()));
            holder.text.setVisibility(View.VISIBLE);
        } else {
            holder.text.setText("");
            holder.text.setVisibility(View.GONE);
        }
        if(ResellerProvider.showDescriptionInSeasons() && !TextUtils.isEmpty(info.getDescription())) {
            if(fromLayout != null && fromLayout.isShowDescriptionOnSide()){
                holder.categoryDescription.setText(Html.fromHtml(info.getDescription()));
                holder.categoryDescription.setVisibility(View.VISIBLE);
            }else {
                setFullDescription(holder, content, pos);
            }
        }else{
            holder.item_full_desc.setVisibility(View.GONE);
            holder.categoryDescription.setVisibility(View.GONE);
        }
    }

    /**
     * Inside-news items show their own name and description as plain text. The side description is
     * updated only when the reseller places descriptions on the side; otherwise that view is left
     * as it was bound.
     */
    private void setInsideNewsTitleDesc(ViewHolder holder, FeaturedContentDTO content) {
        if (!TextUtils.isEmpty(content.getName())){
            holder.text.setText(content.getName());
            holder.text.setVisibility(View.VISIBLE);
        }else{
            holder.text.setVisibility(View.GONE);
            holder.text.setText("");
        }
        if (mReseller != null && mReseller.isDescriptionOnTheSide()) {
            if(TextUtils.isEmpty(content.getDescription())) {
                holder.categoryDescription.setVisibility(View.GONE);
                holder.categoryDescription.setText("");
            } else {
                holder.categoryDescription.setText(content.getDescription());
                holder.categoryDescription.setVisibility(View.VISIBLE);
            }
        }
    }

    private void setDate(ViewHolder holder, FeaturedContentDTO content) {
        content.isHideTheDate();
    }

    private void setShortDescription(ViewHolder holder, FeaturedContentDTO content) {
        VodUitls.findFeatureContentInfo(content.getInfos());
    }

    /**
     * The toggle is hidden when there is no info, its description is empty, the layout is missing,
     * the layout puts descriptions on the side, or the reseller turns descriptions off. In every
     * other case the full description is shown below the image, either clamped or unbounded.
     */
    private void setFullDescription(ViewHolder holder, FeaturedContentDTO content, int position) {
        Info body = VodUitls.findFeatureContentInfo(content.getInfos());
        if( body == null ||
                body != null && TextUtils.isEmpty(body.getDescription())||
                fromLayout == null || fromLayout.isShowDescriptionOnSide() ||
                !ResellerProvider.showDescriptionInSeasons()){
            holder.showMore.setVisibility(View.GONE);
        }else {
            holder.item_full_desc.setText(body.getDescription());

            // Expanded state lives on the content object, so a rebound row keeps its collapsed or
            // expanded look. Collapsed text is cut to 3 lines with an end ellipsis and the button
            // reads "more"; expanded text is unbounded and the button reads "less".
            if (fromLayout.isTruncateDescription()) {
                if (!content.isExpandedX()) {
                    holder.item_full_desc.setMaxLines(3);
                    holder.item_full_desc.setEllipsize(TextUtils.TruncateAt.END);
                    holder.showMore.setText(context.getString(R.string.more));
                } else {
                    holder.showMore.setVisibility(View.VISIBLE);
                    holder.item_full_desc.setMaxLines(Integer.MAX_VALUE);
                    holder.showMore.setText(context.getString(R.string.less));
                }

                if (!content.isExpandedX()) {
                    // Posted because the TextView's Layout exists only after a layout pass. If the
                    // last visible line carries an ellipsis, the text was cut and the button is
                    // shown. For example, five lines of text clamped to 3 leave an ellipsis on
                    // line index 2. With no layout, no lines or no ellipsis, the button is hidden.
                    holder.showMore.post(() -> {
                        Layout layout = holder.item_full_desc.getLayout();
                        if (layout != null) {
                            int lines = layout.getLineCount();
                            if (lines > 0) {
                                int ellipsisCount = layout.getEllipsisCount(lines - 1);
                                if (ellipsisCount > 0) {
                                    holder.showMore.setVisibility(View.VISIBLE);
                                } else {
                                    if (!content.isExpandedX()) {
                                        holder.showMore.setVisibility(View.GONE);
                                    }
                                }
                            } else {
                                if (!content.isExpandedX()) {
                                    holder.showMore.setVisibility(View.GONE);
                                }
                            }
                        } else {
                            if (!content.isExpandedX()) {
                                holder.showMore.setVisibility(View.GONE);
                            }
                        }
                    });
                }

                // Flips the stored flag and writes the item back at the captured index, then
                // applies the matching line limit right away without rebinding the row.
                holder.showMore.setOnClickListener(v -> {
                    content.setExpandedX(!content.isExpandedX());
                    data.set(position,content);
                    if (!content.isExpandedX()) {
                        holder.item_full_desc.setMaxLines(3);
                        holder.item_full_desc.setEllipsize(TextUtils.TruncateAt.END);
                        holder.showMore.setText(context.getString(R.string.more));
                    } else {
                        holder.showMore.setVisibility(View.VISIBLE);
                        holder.item_full_desc.setMaxLines(Integer.MAX_VALUE);
                        holder.showMore.setText(context.getString(R.string.less));
                    }
                });
            } else {
                // Without truncation the full text is always shown and no toggle is offered.
                holder.item_full_desc.setMaxLines(Integer.MAX_VALUE);
                holder.showMore.setVisibility(View.GONE);
            }

            holder.item_full_desc.setVisibility(View.VISIBLE);

            // A width of 0 with weight 2 makes linear_l take two shares of the parent's spare
            // width, centred, when the full description is shown.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.weight = 2;
            params.gravity = Gravity.CENTER;
            holder.linear_l.setLayoutParams(params);
        }
    }

    /**
     * A selected icon marks a completed download (set in setDownload), so tapping it opens the
     * downloads screen; otherwise it fetches the item and starts a download.
     */
    private void setDownloadClick(ViewHolder holder, FeaturedContentDTO content) {
        holder.downloadIcon.setOnClickListener(v -> {
            if (!holder.downloadIcon.isSelected()) {
                download(holder, content);
            } else {
                context.startActivity(new Intent(context, DownloadsActivity.class));
            }
        });
    }

    /**
     * Tapping a running progress bar removes the download by content id.
     */
    private void setDownloadProgressClick(ViewHolder holder, FeaturedContentDTO content) {
        holder.downloadProgress.setOnClickListener(v -> {
            MediaDownload.removeDownload(content.getId());
        });
    }

    private void setContinueWatchingProgress(ViewHolder holder, FeaturedContentDTO content) {
        if (content.getType() != null && content.getType().equals("vod")) {
            // The bar is shown only for vod items with a positive watch position, with its maximum
            // set to the duration.
            if (content.getLastWatchedIndex() != null && content.getLastWatchedIndex() > 0) {
                holder.vodProgressBar.setVisibility(View.VISIBLE);
                holder.vodProgressBar.setMax(content.getDuration());
                holder.vodProgressBar.setProgress(content.getLastWatchedIndex().intValue());
            } else {
                holder.vodProgressBar.setVisibility(View.GONE);
            }
        } else {
            holder.vodProgressBar.setVisibility(View.GONE);
        }
    }

    /**
     * With no configured color the layout's own colors stay. A value such as "#FF0000" is applied
     * to the title and both description views; a value Color.parseColor rejects is printed and
     * leaves the colors unchanged.
     */
    private void setTextColor(ViewHolder holder) {
        if (textColor == null) return;
        try {
            int color = Color.parseColor(textColor);
            holder.text.setTextColor(color);
            holder.categoryDescription.setTextColor(color);
            holder.item_full_desc.setTextColor(color);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * For rounded thumbnails the background drawable is set and clipToOutline crops the image to
     * its outline. With a known width, a URL sized to that width is loaded through Picasso, with
     * the default logo shown on failure.
     */
    private void setImage(ViewHolder holder, FeaturedContentDTO content) {
        if(fromLayout != null && !TextUtils.isEmpty(fromLayout.getThumbnailShape()) && fromLayout.getThumbnailShape().equals("rounded")){
            holder.image.setBackgroundResource(R.drawable.episodes_image_bg);
            holder.image.setClipToOutline(true);
        }
        if (!TextUtils.isEmpty(content.getImage())) {
            if(imgWidth != 0) {
                String imgUrl = ImageUtil.getStandardImageUrl(content.getImage(), imgWidth);
                Picasso.get().load(imgUrl).error(R.mipmap.default_channel_logo).into(holder.image);
            } else {
                ImageUtil.setImage(holder.image, content.getImage(), 2.5f);
            }
        } else {
            holder.image.setImageBitmap(categoryPlaceholder);
        }
    }

    /**
     * Playable published items clear the stored session id and go through the access check; any
     * other item goes to the click listener, which also dereferences fromLayout.
     */
    private void setViewClick(ViewHolder holder, FeaturedContentDTO content, int position) {
        holder.itemView.setOnClickListener(v -> {
            if(content.isShowPlayerIcon() && content.isPublished()){
                SharedPreferencesHelper.putGeneratedSessionId("");
                checkAccessAndPlay(content, position);
            }else {
                onItemClickListener.onItemClick(content, position, null, fromLayout, AppController.lastPlayedFromCategory, false, false, fromLayout.isFromTabLayoutExtracted());
            }
        });
    }

    private void setPlayerIconVisibility(ViewHolder holder, FeaturedContentDTO content) {
        if(content.isShowPlayerIcon())
            holder.playIcon.setVisibility(View.VISIBLE);
    }

    /**
     * Items that offer downloads are wrapped in a VideoOnDemand so setDownload can look up their
     * download record and settle which control is shown.
     */
    private void setDownloadOptionVisibility(ViewHolder holder, FeaturedContentDTO content) {
        if (content.isHasDownloadOption()) {
            holder.downloadIcon.setVisibility(View.VISIBLE);
            holder.downloadProgress.setVisibility(View.VISIBLE);
            VideoOnDemand vod = new VideoOnDemand(content);
            setDownload(holder, vod);
        } else {
            holder.downloadIcon.setVisibility(View.GONE);
            holder.downloadProgress.setVisibility(View.GONE);
        }
    }

    /**
     * The count includes the header placeholder at index 0 when there is one.
     */
    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Handles only key-down events for D-pad left/right; returning true consumes the key, and
        // false lets other handlers see it.
        recyclerView.setOnKeyListener((v, keyCode, event) -> {
            RecyclerView.LayoutManager layout = recyclerView.getLayoutManager();
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                switch (keyCode) {
                    case KeyEvent.KEYCODE_DPAD_RIGHT:
                        return tryMoveSelection(layout, 1);
                    case KeyEvent.KEYCODE_DPAD_LEFT:
                        return tryMoveSelection(layout, -1);
                }
            }
            return false;
        });

    }

    /**
     * Moves the selection by one within bounds. For example, with 5 items and selectedItem 2,
     * right gives 3, refreshes that row and scrolls to it; at index 4, right returns false and the
     * selection stays.
     */
    private boolean tryMoveSelection(RecyclerView.LayoutManager lm, int direction) {
        int next = selectedItem + direction;
        if (next >= 0 && next < getItemCount()) {
            selectedItem = next;
            notifyItemChanged(next);
            lm.scrollToPosition(selectedItem);
            return true;
        }
        return false;
    }

    /**
     * Replaces the list reference and refreshes every row; bound lambdas and progressMap entries
     * still refer to the items of the old list.
     */
    public void changeData(List<FeaturedContentDTO> content) {
        this.data = content;
        notifyDataSetChanged();
    }

    /**
     * Needs an Activity context: any other context, or any failure while reading the metrics,
     * leaves the width at 0. A 1080-pixel-wide screen gives 360.
     */
    private int calculateImgWidth(Context ctx) {
        int imgWidth = 0;
        try {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            ((Activity) ctx).getWindowManager().getDefaultDisplay().getRealMetrics(displayMetrics);
            imgWidth = displayMetrics.widthPixels / 3;
        } catch (Exception ignored) {
        }
        return imgWidth;
    }

    /**
     * For each item with a download record, its rows are refreshed and polling is restarted;
     * startProgressWatcher clears the pending task first, so several matches still leave a single
     * poll queued.
     */
    @Override
    public void onDownloadsChanged() {
        if (listHasDownload) {
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i) != null && DownloadedMediaUtil.getDownload(data.get(i).getId()) != null) {
                    findAndNotifyChange(data.get(i).getId());
                    startProgressWatcher();
                }
            }
        }
    }

    @Override
    public void onViewDetachedFromWindow(ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
    }

    /**
     * Holds the row views of item_category_content. On the plain placeholder View every lookup
     * returns null, so such holders must return early in onBindViewHolder before any item binder
     * runs.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final LinearLayout linear_l;
        private final TextView text;
        private final TextView showMore;
        private final TextView dateTextView;
        private final TextView categoryDescription;
        private final TextView shortDescription;
        private final ImageView image;
        private final TextView item_full_desc;
        private final LinearLayout wrapper;
        private final TextView featuredText;
        private final ImageView featuredImage;
        private final LinearLayout featuredWrapper;
        private final ImageView playIcon;
        private final ImageView downloadIcon;
        private final ProgressBar downloadProgress;
        private final ProgressBar vodProgressBar;

        public ViewHolder(View itemView) {
            super(itemView);

            image = (ImageView) itemView.findViewById(R.id.item_category_image);
            text = (TextView) itemView.findViewById(R.id.item_category_text);
            categoryDescription = itemView.findViewById(R.id.item_category_description);
            shortDescription = (TextView) itemView.findViewById(R.id.item_category_short_description);
            item_full_desc = (TextView) itemView.findViewById(R.id.item_full_desc);
            dateTextView = (TextView) itemView.findViewById(R.id.item_date);
            showMore = (TextView) itemView.findViewById(R.id.item_show_more);
            featuredText = (TextView) itemView.findViewById(R.id.item_featured_text);
            featuredImage = (ImageView) itemView.findViewById(R.id.item_featured_iv);
            featuredWrapper = (LinearLayout) itemView.findViewById(R.id.item_featured);
            wrapper = itemView.findViewById(R.id.item_category_wrapper);
            playIcon = itemView.findViewById(R.id.vod_details_player_play_image);
            downloadIcon = itemView.findViewById(R.id.item_download);
            downloadProgress = itemView.findViewById(R.id.item_download_progress);
            vodProgressBar = itemView.findViewById(R.id.item_progress_bar);
            linear_l= itemView.findViewById(R.id.linear_l);

            itemView.setClickable(true);
            itemView.setFocusable(true);
            // The selector background gives the clickable, focusable row visible focus and press
            // states for D-pad navigation.
            itemView.setBackground(ContextCompat.getDrawable(context, R.drawable.default_selector));
        }

        @Override
        public void onClick(View v) {
            itemClick(getLayoutPosition());
        }

    }

    /**
     * Wraps the position into the list size before storing it; for example, position 7 with 5
     * items selects 2.
     */
    private void itemClick(int position) {
        int realPosition = position % this.data.size();
        this.selectedItem = realPosition;
    }

    /**
     * The API is called on the io scheduler and its result is handled on the main thread, with a
     * profile id sent only when a profile is stored. The grid flag is true only for layouts that
     * are both extracted from a tab layout and show the season screen. The request is added to
     * mCompositeDisposable so onDestroy can dispose it, and request errors are ignored.
     */
    private void checkAccessAndPlay(FeaturedContentDTO content, int position) {
        boolean isGridNews = fromLayout != null && fromLayout.isFromTabLayoutExtracted() && fromLayout.isShowSeasonScreen();
        mCompositeDisposable.add(AppController.getInstance().getApiInterface().checkAccess(SharedPreferencesHelper.getFullAccessToken(),
                        content.getId(),
                        content.getType(),
                        SharedPreferencesHelper.getLastLoggedInAccountProfile() != null ?
                                SharedPreferencesHelper.getLastLoggedInAccountProfile().getId() : null,
                        isGridNews)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object -> {
                    // A missing response or a missing type goes straight to the no-access path
                    // with code 0, which leads to the subscribe dialog.
                    if (object == null || content.getType() == null) {
                        showNoAccessDialog(0);
                        return;
                    }
                    // The code is parsed before the switch because every denied branch passes it
                    // on to showNoAccessDialog.
                    int errorCode = JsonParser.getCodeParam(object);

                    // Only "channel", "radio" and "vod" are handled; any other type ends the
                    // callback without any visible change.
                    switch (content.getType()) {
                        case "channel": {
                            boolean hasAccess = object.get("hasAccess").getAsBoolean();
                            if (hasAccess) {
                                Channel channel = Channel.createChannelFromJson(object);
                                context.startActivity(LivePlayerWithAdsActivity.getIntent(context, channel, 0, fromLayout.getNameEn(), AppController.lastPlayedFromCategory));
                            } else {
                                showNoAccessDialog(errorCode);
                            }
                            break;
                        }
                        case "radio": {
                            boolean hasAccess = object.get("hasAccess").getAsBoolean();
                            if (hasAccess) {
                                context.startActivity(LivePlayerWithAdsActivity.getIntent(context, new Gson().fromJson(object.get("content"), Radio.class), fromLayout.getNameEn(), AppController.lastPlayedFromCategory));
                            } else {
                                showNoAccessDialog(errorCode);
                            }
                            break;
                        }
                        // With access, a vod with several language streams goes to the language
                        // picker; otherwise a content-viewed event is sent and the player starts
                        // at position 0 with the preroll ad. Without access, a vod not offered as
                        // a package plan goes to onDirectVodClick, and one that is offered gets
                        // the no-access dialog.
                        case "vod": {
                            VideoOnDemand vod = VideoOnDemand.createVodFromJson(object);
                            boolean hasAccess = object.get("hasAccess").getAsBoolean();
                            InsideAd preroll = new Gson().fromJson(object.get("preroll"), InsideAd.class);
                            if (hasAccess) {
                                if (vod.hasMultipleLanguageStreams()) {
                                    languagePickerDetector.showLanguagePicker(vod, fromLayout.getNameEn(), AppController.lastPlayedFromCategory, preroll);
                                } else {
                                    new FirebaseAnalyticsBundleBuilder()
                                            .sendSegmentContentViewed(vod.getId(),
                                                    fromLayout.getNameEn(),
                                                    AppController.lastPlayedFromCategory,
                                                    vod.getAnalyticsX().getSeriesName(),
                                                    vod.getAnalyticsX().getSeriesId(),
                                                    vod.getAnalyticsX().getSeasonName(),
                                                    vod.getAnalyticsX().getSeasonId(),
                                                    vod.getAnalyticsX().getTitle(), "vod", 0);
                                    context.startActivity(LivePlayerWithAdsActivity.getIntent(context, vod, 0, fromLayout.getNameEn(), AppController.lastPlayedFromCategory, preroll));
                                }
                            } else {
                                if (!vod.isAvailableAsPackagePlan()) {
                                    onItemClickListener.onDirectVodClick(vod, position, null, fromLayout, AppController.lastPlayedFromCategory, hasAccess, errorCode, preroll);
                                } else {
                                    showNoAccessDialog(errorCode);
                                }
                            }
                            break;
                        }
                    }
                }, e -> {}));
    }

    /**
     * Code 627 goes to the max-devices handler when one is supplied; any other code, or 627 with
     * no handler, falls through to the subscribe prompt.
     */
    private void showNoAccessDialog(int errorCode) {
        if (errorCode == 627) {
            if (maxDevicesDetector != null) {
                maxDevicesDetector.onMaxDevicesReached();
                return;
            }
        }
        showSubscribeDialog();
    }

    /**
     * Users logged in with the skipped auto-user get a register prompt; other users get the
     * subscription dialog only when a "shop" app setting exists. Both need an AppCompatActivity
     * context, and otherwise nothing is shown.
     */
    private void showSubscribeDialog() {
        if (!ResellerProvider.isLoggedWithSkipAutoUser()) {
            if (AppDatabaseProvider.provideAppSettingsDataSource().getAppSetting("shop") != null) {
                if (context instanceof AppCompatActivity) {
                    FragmentManager fm = ((AppCompatActivity) context).getSupportFragmentManager();
                    SubscriptionDialog dialog = new SubscriptionDialog();
                    dialog.show(fm, SubscriptionDialog.TAG);
                }
            }
        } else {
            if (context instanceof AppCompatActivity) {
                String text = context.getString(R.string.create_account_content);
                RegisterDialogFragment.newInstance(text).show(((AppCompatActivity) context).getSupportFragmentManager(), RegisterDialogFragment.TAG);
            }
        }
    }

    /**
     * Fetches the full vod to count its language streams. With 0 or 1 stream the icon is disabled
     * to block repeat taps and the download starts, after setting the default stream when there is
     * exactly one. With more streams the row is stored and the language picker opens; with no
     * picker nothing happens. A failed request re-enables the icon.
     */
    private void download(ViewHolder holder, FeaturedContentDTO content) {
        mCompositeDisposable.add(AppController.getInstance().getApiInterface().getVodById(SharedPreferencesHelper.getFullAccessToken(), content.getId())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(vod -> {
                    switch (vod.getNumberOfLanguageStreams()) {
                        case 0: {
                            holder.downloadIcon.setEnabled(false);
                            attemptDownload(holder, vod, content);
                            break;
                        }
                        case 1: {
                            holder.downloadIcon.setEnabled(false);
                            vod.setDefaultLanguageStream();
                            attemptDownload(holder, vod, content);
                            break;
                        }
                        default: {
                            if (languagePickerDetector != null) {
                                lastSelectedDownloadHolder = holder;
                                languagePickerDetector.showLanguagePicker(vod);
                            } else {
                                lastSelectedDownloadHolder = null;
                            }
                        }
                    }
                }, e -> {
                    holder.downloadIcon.setEnabled(true);
                }));
    }

    /**
     * lastSelectedDownloadHolder must already be set by download() for this to work; there is no
     * content item on this path, so null is passed.
     */
    public void attemptDownload(VideoOnDemand vod) {
        lastSelectedDownloadHolder.downloadIcon.setEnabled(false);
        attemptDownload(lastSelectedDownloadHolder, vod, null);
    }

    /**
     * A vod already downloaded has its record updated, and the row's controls are re-evaluated
     * once the update reports back. Otherwise the download starts with the stream URI for the
     * vod's language code.
     */
    private void attemptDownload(ViewHolder holder, VideoOnDemand vod, FeaturedContentDTO content) {
        if (DownloadedMediaUtil.isDownloaded(vod.getId())) {
            DownloadedMediaUtil.updateDownload(vod, () -> setDownload(holder, vod));
        } else {
            MediaDownload.download(AppController.getInstance(), vod, MediaDownload.getStreamUri(vod.getId(), vod.getLangCodeX()), new MediaDownload.DownloadListener() {
                @Override
                public void downloadStarted() {
                    new FirebaseAnalyticsBundleBuilder()
                            .sendSegmentContentDownloadStarted(vod.getAnalyticsX().getContentAssetId(),
                                    fromLayout.getNameEn(),
                                    "",
                                    vod.getAnalyticsX().getSeriesName(),
                                    vod.getAnalyticsX().getSeriesId(),
                                    vod.getAnalyticsX().getSeasonName(),
                                    vod.getAnalyticsX().getSeasonId(),
                                    vod.getAnalyticsX().getTitle(),
                                    "vod");
                    // On start the icon gives way to the progress bar, which is registered in
                    // progressMap so the poll keeps it updated.
                    holder.downloadIcon.setVisibility(View.GONE);
                    holder.downloadProgress.setVisibility(View.VISIBLE);
                    progressMap.put(vod.getId(), holder.downloadProgress);
                    startProgressWatcher();
                }

                @Override
                public void downloadError(String error) {
                    // The generic failure text is swapped for the no-access title. The icon is
                    // re-enabled for a retry, and the message is shown as a snackbar in a
                    // BaseActivity or as a toast otherwise.
                    if (error.equals(AppController.getInstance().getString(R.string.something_went_wrong))) {
                        error = AppController.getInstance().getString(R.string.no_access_title);
                    }
                    holder.downloadIcon.setEnabled(true);
                    if (context instanceof BaseActivity) {
                        ((BaseActivity) context).showSnackbarMessage(error);
                    } else {
                        Toast.makeText(context, error, Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
    }

    /**
     * When downloads are off for this user, both controls are hidden and the item is dropped from
     * polling.
     */
    private void setDownload(ViewHolder holder, VideoOnDemand video) {
        if (!mHasDownload) {
            holder.downloadIcon.setVisibility(View.GONE);
            holder.downloadProgress.setVisibility(View.GONE);
            holder.downloadIcon.setSelected(false);
            progressMap.remove(video.getId());
            return;
        }
        Download download = DownloadedMediaUtil.getDownload(video.getId());
        // State stays -1, the default branch, unless a download record exists and is linked to the
        // current user and reseller; another user's download therefore shows as not downloaded.
        int state = -1;
        if (DownloadedMediaUtil.getIsDownloadLinkedWithUser(download, mUser, mReseller)) {
            state = download.state;
        }
        switch (state) {
            // A completed row shows the selected icon, which opens the downloads screen when
            // tapped. A download-completed analytics event is sent each time such a row is bound.
            case Download.STATE_COMPLETED: {
                new FirebaseAnalyticsBundleBuilder()
                        .sendSegmentContentDownloadCompleted(video.getAnalyticsX().getContentAssetId(),
                                fromLayout.getNameEn(),
                                "",
                                VodUitls.findSerieNameInfo(video.getSerieNames()).getName(),
                                video.getAnalyticsX().getSeriesId(),
                                video.getAnalyticsX().getSeasonName(),
                                video.getAnalyticsX().getSeasonId(),
                                video.getAnalyticsX().getTitle(),
                                "vod");
                holder.downloadIcon.setSelected(true);
                holder.downloadIcon.setVisibility(View.VISIBLE);
                holder.downloadProgress.setVisibility(View.GONE);
                holder.downloadIcon.setEnabled(true);
                break;
            }
            // Running downloads mark the list as having downloads, register the bar for polling
            // and show the rounded current percent in place of the icon.
            case Download.STATE_DOWNLOADING:
            case Download.STATE_RESTARTING: {
                listHasDownload = true;
                progressMap.put(video.getId(), holder.downloadProgress);
                startProgressWatcher();
                holder.downloadIcon.setVisibility(View.GONE);
                holder.downloadProgress.setVisibility(View.VISIBLE);
                holder.downloadProgress.setProgress(Math.round(download.getPercentDownloaded()));
                break;
            }
            // A stopped or failed download is deleted and the row returns to the plain enabled
            // icon, so the user can start it again.
            case Download.STATE_STOPPED:
            case Download.STATE_FAILED: {
                MediaDownload.deleteItem(video.getId());
                holder.downloadIcon.setVisibility(View.VISIBLE);
                holder.downloadProgress.setVisibility(View.GONE);
                holder.downloadIcon.setSelected(false);
                progressMap.remove(video.getId());
                holder.downloadIcon.setEnabled(true);
                break;
            }
            // With no record, or one not linked to this user, the row shows the plain enabled icon
            // and is dropped from polling.
            default: {
                holder.downloadIcon.setVisibility(View.VISIBLE);
                holder.downloadProgress.setVisibility(View.GONE);
                holder.downloadIcon.setSelected(false);
                progressMap.remove(video.getId());
                holder.downloadIcon.setEnabled(true);
            }
        }
    }

}
