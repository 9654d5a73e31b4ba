package com.zalvomex.insidechat.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.zalvomex.insidechat.R;
import com.zalvomex.insidechat.Storage;
import com.zalvomex.insidechat.callback.RecyclerListener;
import com.zalvomex.insidechat.model.User;
import com.zalvomex.insidechat.util.BaseUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The strip of users: avatar and name, and with private chat a mark on users whose messages were
 * not read yet. It shows the users whose name contains the search text.
 */
public class UserAdapter extends RecyclerView.Adapter<UserAdapter.ViewHolder> {

    private final Context context;
    private final boolean hasPrivateChat;
    private final RecyclerListener listener;
    private final List<User> users = new ArrayList<>();
    private final List<User> shown = new ArrayList<>();
    private String query = "";
    private String excludedUserId;

    public UserAdapter(List<User> users, Context context, boolean hasPrivateChat, RecyclerListener listener) {
        this.context = context;
        this.hasPrivateChat = hasPrivateChat;
        this.listener = listener;
        setData(users);
    }

    public void setData(List<User> data) {
        users.clear();
        if (data != null) {
            users.addAll(data);
        }
        applyFilter();
    }

    /**
     * Redraws the unread marks from Storage.
     */
    public void setUnread() {
        notifyDataSetChanged();
    }

    public void filter(String query, String excludedUserId) {
        this.query = query == null ? "" : query.trim().toLowerCase(Locale.getDefault());
        this.excludedUserId = excludedUserId;
        applyFilter();
    }

    private void applyFilter() {
        shown.clear();
        for (User user : users) {
            if (user.getId() != null && user.getId().equals(excludedUserId)) {
                continue;
            }
            if (query.isEmpty() || (user.getUsername() != null && user.getUsername().toLowerCase(Locale.getDefault()).contains(query))) {
                shown.add(user);
            }
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_inside_chat_user, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        User user = shown.get(position);
        holder.name.setText(user.getUsername());
        if (user.getImage() != null && !user.getImage().isEmpty()) {
            Picasso.get().load(user.getImage()).error(BaseUtils.createTextDrawable(user.getUsername())).placeholder(BaseUtils.createTextDrawable(user.getUsername())).into(holder.image);
        } else {
            holder.image.setImageDrawable(BaseUtils.createTextDrawable(user.getUsername()));
        }
        holder.unread.setVisibility(hasPrivateChat && Storage.hasUnreadMessages(context, user) ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        return shown.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        final ImageView image;
        final TextView name;
        final View unread;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.inside_chat_user_iv);
            name = itemView.findViewById(R.id.inside_chat_user_name);
            unread = itemView.findViewById(R.id.inside_chat_user_unread);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int position = getAdapterPosition();
            if (listener != null && position != RecyclerView.NO_POSITION) {
                listener.onItemClick(v, position, shown.get(position));
            }
        }
    }
}
