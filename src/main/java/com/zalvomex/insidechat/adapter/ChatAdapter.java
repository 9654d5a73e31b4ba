package com.zalvomex.insidechat.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvomex.insidechat.R;
import com.zalvomex.insidechat.callback.RecyclerListener;
import com.zalvomex.insidechat.model.SNSMessage;
import com.zalvomex.insidechat.model.User;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The messages of a private chat (with the other user given) or of a channel's comments (no other
 * user; each row then names its sender). The user's own messages sit on the right, and stay
 * faded while they wait for delivery. Reaching the oldest row asks the listener for older ones.
 */
public class ChatAdapter extends RecyclerView.Adapter<ChatAdapter.ViewHolder> {

    private static final String TIME_24H = "24hTimeType";

    private final List<SNSMessage> data;
    private final Context context;
    private final RecyclerListener listener;
    private final User me;
    private final User other;
    private final SimpleDateFormat timeFormat;

    public ChatAdapter(List<SNSMessage> data, Context context, RecyclerListener listener, User me, User other, String timeFormat) {
        this.data = data;
        this.context = context;
        this.listener = listener;
        this.me = me;
        this.other = other;
        this.timeFormat = new SimpleDateFormat(TIME_24H.equals(timeFormat) ? "HH:mm" : "hh:mm a", Locale.getDefault());
    }

    /**
     * A new message goes to the bottom; an older one from the history (newMessage false) to the
     * top.
     */
    public void addData(SNSMessage message, boolean newMessage) {
        if (newMessage) {
            data.add(message);
            notifyItemInserted(data.size() - 1);
        } else {
            data.add(0, message);
            notifyItemInserted(0);
        }
    }

    /**
     * Marks the user's own message delivered when its echo comes back: the same sender and send
     * time. The echo replaces it, as it carries the id the server gave it. False when no such
     * message waits here.
     */
    public boolean messageDelivered(SNSMessage delivered) {
        for (int i = data.size() - 1; i >= 0; i--) {
            SNSMessage m = data.get(i);
            if (TextUtils.equals(m.getFromId(), delivered.getFromId()) && m.getDate() == delivered.getDate()) {
                delivered.setWaitingDelivery(false);
                data.set(i, delivered);
                notifyItemChanged(i);
                return true;
            }
        }
        return false;
    }

    public void removeMessage(String messageId) {
        for (int i = 0; i < data.size(); i++) {
            if (messageId != null && messageId.equals(data.get(i).getId())) {
                data.remove(i);
                notifyItemRemoved(i);
                return;
            }
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_inside_chat_message, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        SNSMessage message = data.get(position);
        boolean mine = me != null && TextUtils.equals(me.getId(), message.getFromId());

        holder.row.setGravity(mine ? Gravity.END : Gravity.START);
        if (mine || other != null || TextUtils.isEmpty(message.getFromName())) {
            holder.name.setVisibility(View.GONE);
        } else {
            holder.name.setVisibility(View.VISIBLE);
            holder.name.setText(message.getFromName());
        }
        holder.text.setText(message.getMessage());
        holder.time.setText(message.getDate() > 0 ? timeFormat.format(new Date(message.getDate())) : "");
        holder.row.setAlpha(mine && message.isWaitingDelivery() ? 0.5f : 1f);

        if (position == 0 && listener != null) {
            listener.fetchData(message);
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        final LinearLayout row;
        final TextView name;
        final TextView text;
        final TextView time;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            row = itemView.findViewById(R.id.inside_chat_message_row);
            name = itemView.findViewById(R.id.inside_chat_message_name);
            text = itemView.findViewById(R.id.inside_chat_message_text);
            time = itemView.findViewById(R.id.inside_chat_message_time);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int position = getAdapterPosition();
            if (listener != null && position != RecyclerView.NO_POSITION) {
                listener.onItemClick(v, position, data.get(position));
            }
        }
    }
}
