package com.zalvomex.insidechat;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.emoji.widget.EmojiEditText;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvomex.insidechat.adapter.ChatAdapter;
import com.zalvomex.insidechat.aws.AWSManager;
import com.zalvomex.insidechat.callback.MessageCallback;
import com.zalvomex.insidechat.callback.RecyclerListener;
import com.zalvomex.insidechat.model.AccountProfile;
import com.zalvomex.insidechat.model.SNSMessage;
import com.zalvomex.insidechat.model.User;
import com.zalvomex.insidechat.util.BaseUtils;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

/**
 * The comments of a channel: the comments that arrive while it is shown, and a field to write
 * one, which is published to the chat's core topic for the channel's "ch_" topic. Tapping
 * another user's comment opens a private chat with that user, when private chat is on.
 */
class CommentsView extends FrameLayout {

    private static final String CORE_TOPIC_ARN = "arn:aws:sns:us-east-1:000000000000:inside-chat-core-topic";

    private final Context context;
    private RecyclerView recyclerComments;
    private EmojiEditText editTextComment;
    private ChatAdapter adapter;
    private String resellerArn;
    private String channelId;
    private User userData;
    private AccountProfile accountProfileData;
    private List<User> users;
    private boolean privateChat;
    private ViewInteractionCallback callback;

    public interface ViewInteractionCallback {
        void onChatUnsupported();

        void openChat(User user);
    }

    CommentsView(@NonNull Context context) {
        super(context);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.view_comments, this, true);
        recyclerComments = findViewById(R.id.comments_recycler);
        editTextComment = findViewById(R.id.comments_et);
        ImageView sendBtn = findViewById(R.id.comments_send);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setStackFromEnd(true);
        recyclerComments.setLayoutManager(layoutManager);

        sendBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                sendComment();
            }
        });
        editTextComment.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    sendComment();
                    BaseUtils.hideKeyboard(CommentsView.this.context, editTextComment);
                    return true;
                }
                return false;
            }
        });
    }

    public void populateViews(String resellerArn, String channelId, User userData, AccountProfile accountProfileData, List<User> users, String timeFormat, boolean privateChat, ViewInteractionCallback callback) {
        this.resellerArn = resellerArn;
        this.channelId = channelId;
        this.userData = userData;
        this.accountProfileData = accountProfileData;
        this.users = users;
        this.privateChat = privateChat;
        this.callback = callback;
        adapter = new ChatAdapter(new LinkedList<>(), context, new RecyclerListener() {
            @Override
            public void onItemClick(View view, int position, Object data) {
                SNSMessage comment = (SNSMessage) data;
                if (comment.getFromId() == null || comment.getFromId().equals(CommentsView.this.userData.getId())) {
                    return;
                }
                if (CommentsView.this.privateChat) {
                    CommentsView.this.callback.openChat(BaseUtils.chatExists(CommentsView.this.users, new User(comment)));
                } else {
                    CommentsView.this.callback.onChatUnsupported();
                }
            }

            @Override
            public void fetchData(SNSMessage firstItem) {

            }
        }, userData, null, timeFormat);
        recyclerComments.setAdapter(adapter);
    }

    /**
     * Comments of another channel (arriving while the channel changes) are left out.
     */
    public void addComment(SNSMessage comment) {
        if (adapter == null || (!TextUtils.isEmpty(comment.getChannelId()) && !comment.getChannelId().equals(channelId))) {
            return;
        }
        adapter.addData(comment, true);
        scrollToLast();
    }

    /**
     * The echo of the user's own comment: marks it delivered, or adds it when it was written on
     * another device.
     */
    public void delivered(SNSMessage comment) {
        if (adapter != null && !adapter.messageDelivered(comment)) {
            addComment(comment);
        }
    }

    public void messageRemoval(String messageId) {
        if (adapter != null) {
            adapter.removeMessage(messageId);
        }
    }

    private void sendComment() {
        if (adapter == null || editTextComment.getText() == null || TextUtils.isEmpty(editTextComment.getText().toString().trim())) {
            return;
        }
        SNSMessage m = new SNSMessage();
        m.setMessage(editTextComment.getText().toString().trim());
        m.setFromId(userData.getId());
        m.setFromImage(TextUtils.isEmpty(accountProfileData.getImage()) ? userData.getImage() : accountProfileData.getImage());
        m.setFromName(TextUtils.isEmpty(accountProfileData.getName()) ? userData.getUsername() : accountProfileData.getName());
        m.setChannelId(channelId);
        m.setOtherTopics(Collections.singletonList("ch_" + channelId));
        m.setWaitingDelivery(true);
        m.setDate(System.currentTimeMillis());
        m.setResellerTopicArn(resellerArn);
        editTextComment.setText("");

        Intent intent = new Intent(context.getString(R.string.inside_chat));
        intent.putExtra("SendComment", true);
        intent.putExtra("id", channelId);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);

        AWSManager.publishToSNSTopic(CORE_TOPIC_ARN, m, new MessageCallback() {
            @Override
            public void delivered(SNSMessage message) {
                adapter.addData(message, true);
                scrollToLast();
            }

            @Override
            public void error() {
                Toast.makeText(context, context.getString(R.string.inside_chat_message_not_delivered), Toast.LENGTH_LONG).show();
            }
        });
    }

    private void scrollToLast() {
        if (adapter.getItemCount() > 0) {
            recyclerComments.scrollToPosition(adapter.getItemCount() - 1);
        }
    }
}
