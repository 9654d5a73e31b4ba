/*
 * Shows the user's received notifications as striped rows with title, message and a formatted sent
 * date, recycling rows through a ViewHolder kept in the view tag. The list itself never handles
 * clicks, because every position reports disabled. Instead, each bind attaches a listener to the
 * row wrapper that hands the notification to the nested OnItemClickListener.
 */
package com.garrilin.streannott.adapter.normal;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garrilin.streannott.R;
import com.garrilin.streannott.model.user.NotificationDTO;
import com.garrilin.streannott.util.DateTimeParser;
import com.garrilin.streannott.util.Logger;

public class InboxAdapter extends ArrayAdapter<NotificationDTO> {

    private final Context context;
    private final OnItemClickListener mCallback;
    private final String notificationGroupId;


    /**
     * Adapter for displaying the notifications that the current user received
     *
     * @param context               Context
     * @param mCallback             the callback (OnItemClickListener) for the current Adapter
     * @param notificationGroupId   Id of the notification group
     */

    public InboxAdapter(Context context, OnItemClickListener mCallback, String notificationGroupId) {
        super(context, 0);
        this.context = context;
        this.mCallback = mCallback;
        this.notificationGroupId = notificationGroupId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        NotificationDTO item = getItem(position);

        // Logs on every bind, so the item's toString runs for each row that scrolls into view.
        Logger.log("InboxAdapter " + item.toString());

        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_inbox, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Styling and the click listener are redone on every bind because a recycled row still
        // carries the previous item's listener.
        setBackground(item, position, holder);

        holder.item_inbox_desc.setText(item.getMessage());
        holder.item_inbox_title.setText(item.getTitle());
        holder.item_inbox_time.setText(DateTimeParser.parseStartTimemd(item.getSentDate()));

        return convertView;
    }

    private void setBackground(NotificationDTO item, int position, ViewHolder holder) {
        if (position % 2 == 0) {
            holder.item_inbox_wrapper.setBackgroundColor(context.getResources().getColor(R.color.stripes_light));
        } else {
            holder.item_inbox_wrapper.setBackgroundColor(context.getResources().getColor(R.color.stripes_dark));
        }

        // The layout params are replaced on every bind, so the wrapper fills its parent in both
        // directions whatever the inflated values were.
        holder.item_inbox_wrapper.setLayoutParams(new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        ));

        // Captures the current item, so a click passes the notification shown now, not the one the
        // row first displayed.
        holder.item_inbox_wrapper.setOnClickListener(clickedView -> mCallback.onItemClick(item));
    }


    /**
     * Returning false for every position keeps the ListView from treating rows as selectable;
     * clicks reach the wrapper listener instead.
     */
    @Override
    public boolean isEnabled(int position) {
        return false;
    }


    static public class ViewHolder {
        private final LinearLayout item_inbox_wrapper;
        private final TextView item_inbox_title;
        private final TextView item_inbox_time;
        private final TextView item_inbox_desc;

        public ViewHolder(View view) {
            item_inbox_wrapper = (LinearLayout) view.findViewById(R.id.item_inbox_wrapper);
            item_inbox_title = (TextView) view.findViewById(R.id.item_inbox_title);
            item_inbox_time = (TextView) view.findViewById(R.id.item_inbox_time);
            item_inbox_desc = (TextView) view.findViewById(R.id.item_inbox_desc);
        }
    }

    /**
     * A single untyped argument receives the clicked NotificationDTO, so implementers must cast
     * it.
     */
    public interface OnItemClickListener {
        void onItemClick(Object item);
    }
}
