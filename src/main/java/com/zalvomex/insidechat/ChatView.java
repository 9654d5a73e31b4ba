/*
 * Implements a chat screen for one conversation. It inflates a layout, shows the other user's name
 * and image, loads the chat history through ChatMessagesTask into a ChatAdapter, and turns typed
 * text into an SNSMessage published through AWSManager. populateViews must run first: it stores
 * the users, profile and callback and creates the adapter, and until then addMessage and delivered
 * do nothing. Outside code feeds in incoming messages and delivery confirmations through
 * addMessage and delivered. A progress overlay is shown from init until loading fails or a scroll
 * to the last message settles.
 */
package com.zalvomex.insidechat;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.emoji.widget.EmojiEditText;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.zalvomex.insidechat.adapter.ChatAdapter;
import com.zalvomex.insidechat.aws.AWSManager;
import com.zalvomex.insidechat.callback.MessageCallback;
import com.zalvomex.insidechat.callback.RecyclerListener;
import com.zalvomex.insidechat.model.AccountProfile;
import com.zalvomex.insidechat.model.Message;
import com.zalvomex.insidechat.model.SNSMessage;
import com.zalvomex.insidechat.model.User;
import com.zalvomex.insidechat.task.ChatMessagesTask;
import com.zalvomex.insidechat.util.BaseUtils;
import com.squareup.picasso.Picasso;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

class ChatView extends FrameLayout {
    private static final String TAG = "ChatView";

    private final Context context;
    private RecyclerView recyclerChat;
    private EmojiEditText editTextChat;
    private ImageView moreBtn;
    private ChatAdapter adapter;
    private ImageView backImage;
    /**
     * Mirrors window attachment so callers can ask isAttached() before updating the view.
     */
    private boolean attached;
    private User userData;
    private AccountProfile accountProfileData;
    private User chatUser;
    private ImageView userImage;
    private TextView usernameTV;
    private String timeFormat;
    private String reseller_arn;
    private OnBackPressedCallback onBackPressedCallback;
    private Button newMsgBtn;
    private FrameLayout progressBar;
    /**
     * Only the one-argument constructor creates this queue; the XML constructors leave it null,
     * and fetchChatMessages hands it to the task as it is.
     */
    private RequestQueue mRequestQueue;

    public interface OnBackPressedCallback {
        void chatViewBackPressed();
    }


    public ChatView(@NonNull Context context) {
        super(context);
        this.context = context;
        mRequestQueue = Volley.newRequestQueue(context);
        init();
    }

    public ChatView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public ChatView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    /**
     * Builds the view tree and wires the listeners but loads nothing. The overlay made visible
     * here stays until the fetch started by populateViews hides it.
     */
    private void init() {
        LayoutInflater.from(context).inflate(R.layout.view_chat, this, true);
        recyclerChat = findViewById(R.id.chat_recycler);
        progressBar = findViewById(R.id.progress_bar_chat);
        progressBar.setVisibility(View.VISIBLE);

        editTextChat = findViewById(R.id.chat_et);
        moreBtn = findViewById(R.id.chat_more);
        backImage = findViewById(R.id.chat_back);
        userImage = findViewById(R.id.chat_user_iv);
        usernameTV = findViewById(R.id.chat_name_tv);
        newMsgBtn = findViewById(R.id.chat_new_msg);
        recyclerChat.setLayoutManager(new LinearLayoutManager(getContext()));
        setListeners();
        // Any focus change within this view's window schedules a scroll to the newest message.
        getViewTreeObserver().addOnGlobalFocusChangeListener(new ViewTreeObserver.OnGlobalFocusChangeListener() {
            @Override
            public void onGlobalFocusChanged(View oldFocus, View newFocus) {
                scrollToLastMsg();
            }
        });
        recyclerChat.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                Log.d(TAG, "onTouch: ");
                // Hides the keyboard on each touch; returning false lets the list still handle the
                // touch and scroll.
                BaseUtils.hideKeyboard(context, getFocusedChild());
                return false;
            }
        });
    }

    /**
     * Stores every value the later steps read, then builds the chat. The card is dark green for an
     * active user and white otherwise. user must not be null.
     */
    public void populateViews(String reseller_arn, User userData, AccountProfile accountProfileData, User user, String timeFormat, OnBackPressedCallback callback) {
        this.reseller_arn = reseller_arn;
        this.userData = userData;
        this.accountProfileData = accountProfileData;
        this.chatUser = user;
        this.timeFormat = timeFormat;
        this.onBackPressedCallback = callback;

        CardView cv = findViewById(R.id.chat_cv);
        if (user.isActive()) {
            cv.setCardBackgroundColor(getResources().getColor(R.color.dark_green));
        } else {
            cv.setCardBackgroundColor(getResources().getColor(R.color.white));
        }
        populateChat();
    }

    /**
     * If the list can still scroll down, the reader is looking at older messages, so the
     * new-message button appears instead of a jump. At the bottom, the list scrolls to the new
     * message.
     */
    public void addMessage(SNSMessage m) {
        if (adapter != null) {
            adapter.addData(m, true);
            if (recyclerChat.canScrollVertically(1)) {
                newMsgBtn.setVisibility(VISIBLE);
            } else
                scrollToLastMsg();
        }
    }

    /**
     * Needs chatUser from populateViews and a non-null userId.
     */
    public boolean sameUser(String userId) {
        return userId.equals(chatUser.getId());
    }

    /**
     * For the header image, a letter drawable made from the username serves as placeholder, error
     * image and fallback when there is no image URL. The adapter starts with an empty list, then
     * the first fetch runs with no first item.
     */
    private void populateChat() {
        if (recyclerChat == null)
            return;
        String messageTo = context.getString(R.string.inside_chat_write_to, chatUser.getUsername());
        editTextChat.setHint(messageTo);
        if (chatUser.getImage() != null) {
            Picasso.get().load(chatUser.getImage()).error(BaseUtils.createTextDrawable(chatUser.getUsername())).placeholder(BaseUtils.createTextDrawable(chatUser.getUsername())).into(userImage);
        } else {
            userImage.setImageDrawable(BaseUtils.createTextDrawable(chatUser.getUsername()));
        }
        usernameTV.setText(chatUser.getUsername());
        adapter = new ChatAdapter(new LinkedList<>(), getContext(), new RecyclerListener() {
            @Override
            public void onItemClick(View view, int pos, Object object) {

            }

            @Override
            public void fetchData(SNSMessage firstItem) {

            }
        }, userData, chatUser, timeFormat);
        recyclerChat.setAdapter(adapter);
        fetchChatMessages(null);
    }

    /**
     * With firstItem null the load ends in scrollToLastMsg, which also hides the overlay. With a
     * firstItem, the overlay is hidden directly after adding.
     */
    private void fetchChatMessages(
            final SNSMessage firstItem) {
        ChatMessagesTask messagesTask = new ChatMessagesTask(context, new ChatMessagesTask.ChatMessagesTaskInterface() {
            @Override
            public void onResponse(List<Message> response) {
                // Messages are added one by one in the order switchMessages returns them.
                List<Message> messages = BaseUtils.switchMessages(response);
                for (Message message : messages) {
                    adapter.addData(new SNSMessage(message), false);
                }

                if (firstItem == null) {
                    scrollToLastMsg();
                } else progressBar.setVisibility(GONE);
            }

            @Override
            public void onError(VolleyError error) {
                // On failure only the overlay is hidden; the list keeps what it had.
                Log.e(TAG, "fetchChatMessages: failed to load messages", error);
                progressBar.setVisibility(GONE);
            }
        });
        messagesTask.getChatMessages(mRequestQueue, chatUser.getChatId(), firstItem);


    }


    private void setListeners() {
        editTextChat.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                // The tag, not the icon, decides whether a click sends. Emptying the field removes
                // the tag, but the send icon stays.
                if (charSequence.length() > 0) {
                    moreBtn.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.send));
                    moreBtn.setTag(context.getString(R.string.inside_chat_send));
                } else {
                    moreBtn.setTag(null);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        recyclerChat.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int i, int i1) {
                super.onScrolled(recyclerView, i, i1);
                // Reaching the bottom by any scroll hides the new-message button.
                if (!recyclerView.canScrollVertically(1)) {
                    newMsgBtn.setVisibility(GONE);
                }
            }
        });
        newMsgBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                newMsgBtn.setVisibility(GONE);
                scrollToLastMsg();
            }
        });
        moreBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends only while the button is tagged and the text is non-empty. The field is
                // cleared before publishing, so on failure the text is gone and only a toast tells
                // the user. A delivered message enters the list through a post to the
                // RecyclerView, which runs the update on the UI thread.
                if (moreBtn.getTag() != null && !TextUtils.isEmpty(editTextChat.getText().toString())) {

                    final SNSMessage message = createMessage(editTextChat.getText().toString());
                    editTextChat.setText("");
                    AWSManager.publishToSNSTopic("arn:aws:sns:us-east-1:000000000000:inside-chat-core-topic", message, new MessageCallback() {
                        @Override
                        public void delivered(final SNSMessage m) {
                            if (context != null) {
                                recyclerChat.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        addMessage(m);
                                        scrollToLastMsg();
                                    }
                                });
                            }
                        }

                        @Override
                        public void error() {
                            if (context != null) {
                                Toast.makeText(context, context.getString(R.string.inside_chat_message_not_delivered), Toast.LENGTH_LONG).show();
                            }
                        }
                    });

                }
            }
        });
        editTextChat.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard's send action reuses the button's click path and then hides the
                // keyboard. Other actions return false for default handling.
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    moreBtn.performClick();
                    InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null)
                        imm.hideSoftInputFromWindow(editTextChat.getWindowToken(), 0);
                    return true;
                }
                return false;
            }
        });
        editTextChat.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {


            }
        });
        backImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // onBackPressedCallback is set only by populateViews, so back must not be pressed
                // before that.
                onBackPressedCallback.chatViewBackPressed();
            }
        });

    }

    /**
     * The sender's image and name come from the account profile, falling back to userData when the
     * profile value is empty. otherTopics holds "usr_" plus the other user's id and then the own
     * id. The message starts as waiting for delivery, stamped with the current time in
     * milliseconds.
     */
    private SNSMessage createMessage(String msg) {
        SNSMessage m = new SNSMessage();
        m.setMessage(msg);
        m.setFromId(userData.getId());
        m.setFromImage(TextUtils.isEmpty(accountProfileData.getImage()) ? userData.getImage() : accountProfileData.getImage());
        m.setFromName(TextUtils.isEmpty(accountProfileData.getName()) ? userData.getUsername() : accountProfileData.getName());
        m.setChatId(chatUser.getChatId());
        m.setOtherTopics(Arrays.asList("usr_" + chatUser.getId(), "usr_" + userData.getId()));
        m.setTo(Collections.singletonList(chatUser.getId()));
        m.setWaitingDelivery(true);
        m.setDate(System.currentTimeMillis());
        m.setResellerTopicArn(reseller_arn);
        // Two local broadcasts go out for each created message: one with the chat user id, and
        // one carrying the message as JSON.
        sendLogBroadcast();
        sendLogBroadCast(m);
        return m;
    }

    /**
     * Broadcasts locally with action "intentActionChat", holding the Gson JSON of the message
     * under "SendMsgContent".
     */
    private void sendLogBroadCast(SNSMessage message) {
        Intent iResult = new Intent("intentActionChat");
        Gson gson = new Gson();
        String messageStr = gson.toJson(message);
        iResult.putExtra("SendMsgContent", messageStr);
        LocalBroadcastManager.getInstance(context).sendBroadcast(iResult);
    }

    /**
     * Its action comes from a string resource. Extras are "SendMsg" = true and "id" = the other
     * user's id.
     */
    private void sendLogBroadcast() {
        Intent i = new Intent();
        i.putExtra("SendMsg", true);
        i.putExtra("id", chatUser.getId());
        i.setAction(context.getString(R.string.inside_chat));
        LocalBroadcastManager.getInstance(context).sendBroadcast(i);
    }

    /**
     * Hands the delivery confirmation to the adapter; before populateViews it is ignored.
     */
    public void delivered(SNSMessage response) {
        if (adapter != null) {
            adapter.messageDelivered(response);
        }
    }

    /**
     * Runs 200 ms later. With more than two items it smooth-scrolls to the last one and hides the
     * overlay once scrolling comes to rest. With two or fewer items, or no adapter, the overlay is
     * hidden at once. Each call with more than two items adds another scroll listener to the list.
     */
    public void scrollToLastMsg() {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (adapter != null && adapter.getItemCount() > 2) {
                    recyclerChat.smoothScrollToPosition(adapter.getItemCount() - 1);

                    if (adapter.getItemCount() > 1) {
                        recyclerChat.addOnScrollListener(new RecyclerView.OnScrollListener() {
                            @Override
                            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                                super.onScrollStateChanged(recyclerView, newState);

                                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                                    progressBar.setVisibility(View.GONE);
                                }
                            }
                        });
                    }
                } else {
                    progressBar.setVisibility(GONE);
                }
            }
        }, 200);

    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        attached = false;
    }

    public boolean isAttached() {
        return attached;
    }

}
