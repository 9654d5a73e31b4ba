/*
 * Shows featured content items as rows holding an image, a title and a download icon, all tinted
 * with one colour worked out once from the app layout when the adapter is built. onBindViewHolder
 * fills each row through the set helpers and wires a tap on the row to the listener, which
 * receives the item bound to that row.
 */
package com.garrilin.streannott.workbook;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.garrilin.streannott.R;
import com.garrilin.streannott.model.content.AppLayout;
import com.garrilin.streannott.model.reseller.FeaturedContentDTO;
import com.garrilin.streannott.util.ImageUtil;

import java.util.List;

public class WorkbookAdapter extends RecyclerView.Adapter<WorkbookAdapter.ViewHolder> {

    private List<FeaturedContentDTO> workbooks;
    /**
     * One colour is used for both the title text and the download icon.
     */
    private int tintColor;
    private WorkbookListener callback;
    /**
     * A value of 0 makes setImage load the URL unchanged.
     */
    private int imgWidth;

    public WorkbookAdapter(AppLayout appLayout, List<FeaturedContentDTO> workbooks,
                           WorkbookListener callback, int width) {
        // Held by reference, not copied; getItemCount and onBindViewHolder read it directly.
        this.workbooks = workbooks;
        this.tintColor = getTintColor(appLayout);
        this.callback = callback;
        // Each item image is requested at a third of the given width
        this.imgWidth = width / 3;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_workbook, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        FeaturedContentDTO item = workbooks.get(position);
        setImage(holder, item.getImage());
        setText(holder, item.getName());
        setItemClick(holder, item);
        setDownloadIcon(holder);
    }

    @Override
    public int getItemCount() {
        return workbooks.size();
    }

    private void setItemClick(@NonNull ViewHolder holder, FeaturedContentDTO item) {
        // Set on every bind, so a recycled row's listener is replaced with one for its new item;
        // callback is checked for null only when the tap happens.
        holder.itemView.setOnClickListener(v -> {
            if (callback != null) {
                callback.onClick(item);
            }
        });
    }

    private void setImage(@NonNull ViewHolder holder, String url) {
        // A null or empty URL starts no load and leaves the image view as it is.
        if (!TextUtils.isEmpty(url)) {
            // With a width of 1080, imgWidth is 360 and the URL goes through
            // ImageUtil.getStandardImageUrl with 360; a width below 3 gives 0 by integer division,
            // so the raw URL is loaded.
            String finalUrl = imgWidth != 0 ? ImageUtil.getStandardImageUrl(url, imgWidth) : url;
            Glide.with(holder.ivWorkbook.getContext()).load(finalUrl).into(holder.ivWorkbook);
        }
    }

    private void setText(ViewHolder holder, String text) {
        // The colour is applied only when there is text to show.
        if (!TextUtils.isEmpty(text)) {
            holder.tvTitleWorkbook.setText(text);
            holder.tvTitleWorkbook.setTextColor(tintColor);
        }
    }

    private void setDownloadIcon(@NonNull ViewHolder holder) {
        // SRC_IN paints the icon in the tint colour while keeping the icon's own transparency.
        holder.ivDownloadWorkbook.setColorFilter(tintColor, PorterDuff.Mode.SRC_IN);
    }

    /**
     * appLayout must not be null; an empty colour string, or one that Color.parseColor rejects by
     * throwing, gives white.
     */
    private int getTintColor(AppLayout appLayout) {
        if (!TextUtils.isEmpty(appLayout.getDropdownContentFontColor())) {
            try {
                return Color.parseColor(appLayout.getDropdownContentFontColor());
            } catch (Exception e) {
                return Color.parseColor("#FFFFFF");
            }
        }
        return Color.parseColor("#FFFFFF");
    }

    /**
     * Views are looked up once, when the holder is created, so binding does not search the
     * hierarchy again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView ivWorkbook;
        TextView tvTitleWorkbook;
        ImageView ivDownloadWorkbook;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ivWorkbook = itemView.findViewById(R.id.item_workbook_image);
            tvTitleWorkbook = itemView.findViewById(R.id.item_workbook_title);
            ivDownloadWorkbook = itemView.findViewById(R.id.item_workbook_download);
        }
    }
}
