/*
 * Hosts an embedded chat panel that inflates its layout, shows a loading label and then starts up
 * in stages. The constructor stores login data and reads or fetches a reseller topic ARN.
 * populateViews waits for that ARN and for a push endpoint; initLoad then subscribes to the user's
 * topic, loads the user list and shows either a private ChatView or the channel's CommentsView in
 * a container that holds one child. While the view is attached, push notifications arrive as local
 * broadcasts and are routed by sender and by the "usr_", "dm_" and "ch_" topic prefixes. The
 * active-user list refreshes on a 7-second handler loop, and the host hears of attach, detach,
 * back navigation and failed start-up through local broadcasts.
 */
package com.zalvomex.insidechat;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.emoji.widget.EmojiEditText;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.zalvomex.insidechat.adapter.UserAdapter;
import com.zalvomex.insidechat.aws.AWSKeyManagerSingletone;
import com.zalvomex.insidechat.aws.AWSManager;
import com.zalvomex.insidechat.callback.OnBottomSwipeTouchListener;
import com.zalvomex.insidechat.callback.OnLeftSwipeTouchListener;
import com.zalvomex.insidechat.callback.OnVisibilityChangeListener;
import com.zalvomex.insidechat.callback.RecyclerListener;
import com.zalvomex.insidechat.model.ARN;
import com.zalvomex.insidechat.model.AccountProfile;
import com.zalvomex.insidechat.model.ActiveUser;
import com.zalvomex.insidechat.model.Chat;
import com.zalvomex.insidechat.model.SNSMessage;
import com.zalvomex.insidechat.model.User;
import com.zalvomex.insidechat.task.ARNTask;
import com.zalvomex.insidechat.task.AWSCreateEndpointTask;
import com.zalvomex.insidechat.task.ActiveUserTask;
import com.zalvomex.insidechat.task.AuthTask;
import com.zalvomex.insidechat.task.CreateChatTask;
import com.zalvomex.insidechat.task.UserChatTask;
import com.zalvomex.insidechat.util.BaseUtils;
import com.zalvomex.insidechat.util.NotValidUserException;
import com.zalvomex.insidechat.util.SearchUserHandler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

public class InsideChatView extends FrameLayout {

    /**
     * Pull orientation values for setPullOrientation. orientation starts at 0, so the BOTTOM value
     * applied during init is not skipped by that method's equality check.
     */
    public static final int BOTTOM = 1;
    public static final int LEFT = 2;
    private static final String TAG = "InsideChatView";
    /**
     * Used only to build the "dm_" topic name whose ARN getResellerARN looks up.
     */
    private final String mResellerId;
    public RelativeLayout searchView;
    /**
     * Null until changeChannelId or populateViews sets it. When non-empty, going back from a chat
     * returns to comments, and showInsideChat restarts the active-user loop.
     */
    private String channel_id = null;
    /**
     * Set when the channel changes while a chat is open; the back-press handler reads it to decide
     * whether to rebuild the comments view.
     */
    private boolean commentsNeedsUpdate = false;
    /**
     * Becomes true once the user list request succeeds. Until then showChat waits on a background
     * thread, and showInsideChat does not start polling.
     */
    private boolean isChatLoaded = false;
    private BroadcastNotificationReceiver broadcastNotificationReceiver;
    /**
     * Starts true; init calls showInsideChat before any host call can change it.
     */
    private boolean isVisible = true;
    private User userData;
    private AccountProfile accountProfileData;
    /**
     * Counts the 500 ms retries that populateViews makes while reseller_arn is still empty; it
     * goes back to 0 after 20 tries, about ten seconds.
     */
    private int mPopulateViewsCounter = 0;
    private RecyclerView recyclerUsers;
    private FrameLayout container;
    private ChatView chatView;
    private CommentsView commentsView;
    /**
     * Bound to the main looper so the waiting thread in showChat can hand createChat back to the
     * UI thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    private Animator animator;
    private OnVisibilityChangeListener onVisibilityChangedCallback;
    /**
     * The no-argument Handler binds to the looper of the thread that builds the view. Only one
     * pending active-user refresh is kept on it at a time.
     */
    private Handler activeUsersHandler = new Handler();
    private UserAdapter userAdapter;
    /**
     * Filled from the parent's size on the first layout after attach, or by setHeight and
     * setWidth. minimiseView and optimiseView size the panel from viewHeight.
     */
    private int viewHeight, viewWidth;
    private int orientation;
    private String timeFormat = "24hTimeType";
    private String reseller_arn;
    private String mAppToken;
    private boolean hasPrivateChat;
    private Context context;
    private RequestQueue mRequestQueue;
    /**
     * Error retry count for populateUsers. It is kept for the view's lifetime, so at most 10
     * retries happen in total.
     */
    private int counter;
    private List<User> chatUsers;
    /**
     * Counts failed reseller ARN requests; getResellerARN stops sending once it reaches 2.
     */
    private int insideChatInitializeNumOfTryouts;
    /**
     * Counts failed active-user requests. It is not reset on success, so at most three immediate
     * retries happen over the view's lifetime.
     */
    private int getActiveUserNumOfTryouts;

    /**
     * Rejects an invalid user before anything else is created. The order of the remaining steps
     * matters: fields are set before init, which reads userData and hasPrivateChat. getResellerARN
     * runs last because it may call populateViews at once.
     */
    public InsideChatView(String resellerId, User user, AccountProfile accountProfileData, String appToken, Context c, String NFUserName, String NFPassWord, boolean hasPrivateChat, String timeFormat) {
        super(c);
        if (!BaseUtils.validateUser(user)) {
            throw new NotValidUserException("User is not valid.");
        }
        // saveRequiredAuthData reads preferences through this field, so it must be set before that
        // call.
        context = c.getApplicationContext();
        // One Volley queue is shared by every request task this view starts.
        mRequestQueue = Volley.newRequestQueue(c);

        this.hasPrivateChat = hasPrivateChat;
        // Built without a visibility callback; setOnVisibilityChangeListener replaces it with one
        // that has the callback.
        animator = new Animator(c, this, null);
        saveRequiredAuthData(NFUserName, NFPassWord, resellerId);
        userData = user;
        this.accountProfileData = accountProfileData;
        this.mResellerId = resellerId;
        mAppToken = appToken;
        this.timeFormat = timeFormat;
        if (this.hasPrivateChat) {
            // Unread markers are cleared only when private chat is on; that is the only mode in
            // which the adapter shows them.
            Storage.clearUnreadMessages(c);
        }
        init(c);
        // Both counters are reset before getResellerARN, because its retry limits read them.
        insideChatInitializeNumOfTryouts = 0;
        getActiveUserNumOfTryouts = 0;
        getResellerARN(mResellerId, mAppToken);
    }

    /**
     * Writes the username and reseller id to the app-named preferences. The password is removed
     * from the preferences and passed to AuthTask instead. apply() writes asynchronously.
     */
    private void saveRequiredAuthData(String userName, String passWord, String reseller) {
        SharedPreferences prefs = context.getSharedPreferences(context.getString(R.string.app_name), Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = prefs.edit();
        edit.putString("username", userName);
        edit.remove("password");
        AuthTask.setUserPassword(passWord);
        edit.putString("reseller", reseller);
        edit.apply();
    }

    /**
     * Shrinks this view, and its parent if that parent has layout params, to viewHeight / 1.4,
     * truncated to an int. For example, a viewHeight of 1400 gives 1000. It returns early when
     * there are no layout params or the height already matches, so repeated calls cost nothing.
     */
    public void minimiseView() {
        if (getLayoutParams() != null) {
            if (getLayoutParams().height == (int) ((double) viewHeight / 1.4)) return;
        } else {
            return;
        }
        Log.d(TAG, "minimiseView: ");
        if (getParent() != null) {
            if (getParent() instanceof ViewGroup) {
                ViewGroup vg = ((ViewGroup) getParent());
                if (vg.getLayoutParams() != null) {
                    vg.getLayoutParams().height = (int) ((double) viewHeight / 1.4);
                    getParent().requestLayout();
                }
            }
        }
        getLayoutParams().height = (int) ((double) viewHeight / 1.4);
        requestLayout();
    }

    /**
     * Counterpart of minimiseView: restores the full viewHeight on the parent and on this view,
     * with the same early returns.
     */
    public void optimiseView() {
        if (getLayoutParams() != null) {
            if (getLayoutParams().height == viewHeight) return;
        } else {
            return;
        }
        Log.d(TAG, "optimiseView: ");
        if (getParent() != null) {
            if (getParent() instanceof ViewGroup) {
                ViewGroup vg = ((ViewGroup) getParent());
                if (vg.getLayoutParams() != null) {
                    vg.getLayoutParams().height = viewHeight;
                    getParent().requestLayout();
                }
            }
        }
        getLayoutParams().height = viewHeight;
        requestLayout();
    }

    /**
     * Marks the panel visible, animates it along the current orientation and notifies the
     * listener. The active-user loop restarts only when a channel is set and the user list has
     * loaded.
     */
    public void showInsideChat() {
        isVisible = true;
        if (animator != null) {
            animator.show(orientation);
        }
        if (onVisibilityChangedCallback != null) {
            onVisibilityChangedCallback.onChange(VISIBLE);
        }
        if (!TextUtils.isEmpty(channel_id) && isChatLoaded) {
            getActiveUsers(channel_id);
        }
    }

    /**
     * Hides the panel and stops the active-user loop so no refresh keeps running while it is
     * hidden.
     */
    public void hideInsideChat() {
        isVisible = false;
        if (animator != null) {
            animator.hide(orientation, viewWidth, viewHeight);
        }
        if (onVisibilityChangedCallback != null) {
            onVisibilityChangedCallback.onChange(GONE);
        }
        cancelActiveUsersHandler();
        // Any failure while hiding the keyboard is swallowed, so hiding the panel still completes.
        try {

            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(InsideChatView.this.getWindowToken(), 0);
        } catch (Exception e) {
        }
    }

    public boolean isChatVisible() {
        return isVisible;
    }

    /**
     * Inflates the layout with attachToRoot true, so its views become children of this
     * FrameLayout, and shows the default loading label. showInsideChat runs before
     * setPullOrientation, so at that moment orientation is still 0 when it reaches the animator.
     */
    private void init(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.view_inside_chat, this, true);
        showProgress(0);
        recyclerUsers = findViewById(R.id.users_recycler);
        container = findViewById(R.id.container);
        AppBarLayout appBarLayout = findViewById(R.id.appbar);
        appBarLayout.setExpanded(false, false);
        searchView = findViewById(R.id.search_view);
        EmojiEditText searchET = findViewById(R.id.search_et);
        Button searchClear = findViewById(R.id.search_clear);

        showInsideChat();

        // The search handler filters the user list and is given the current user's id.
        SearchUserHandler searchUserHandler = new SearchUserHandler(searchET, searchClear, recyclerUsers, userData.getId());
        setPullOrientation(BOTTOM);

        // The layout manager's adapter-change hook fires when populateUsers installs a new
        // adapter. It lets search re-bind and, in private mode, refreshes unread badges.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context) {
            @Override
            public void onAdapterChanged(RecyclerView.Adapter oldAdapter, RecyclerView.Adapter newAdapter) {
                super.onAdapterChanged(oldAdapter, newAdapter);
                searchUserHandler.adapterChanged();
                if (userAdapter != null) {
                    if (hasPrivateChat) {
                        userAdapter.setUnread();
                    }
                }
            }
        };
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        recyclerUsers.setLayoutManager(layoutManager);
        // Without private chat, the search bar and app bar are hidden, leaving only the horizontal
        // user strip and the container.
        if (!hasPrivateChat) {
            searchView.setVisibility(GONE);
            appBarLayout.setVisibility(GONE);
        }
        Log.d(TAG, "init: ");
    }

    /**
     * Runs in two phases. While reseller_arn is empty, it re-posts itself every 500 ms. After 20
     * tries it clears the stored ARN, resets the counter and calls getResellerARN only when more
     * than two start-up attempts have been made. Once the ARN exists, it stores the channel and
     * continues to initLoad, waiting for a push endpoint first when checkApns is true.
     */
    private void populateViews(boolean checkApns, final String channel_id, final User user) {
        if (TextUtils.isEmpty(reseller_arn)) {
            postDelayed(
                    new Runnable() {
                        @Override
                        public void run() {
                            mPopulateViewsCounter++;
                            if (mPopulateViewsCounter > 20) {
                                //clear the stored arn after 20 attempts
                                context.getSharedPreferences(context.getString(R.string.app_name), Context.MODE_PRIVATE).edit().putString("reseller_arn", null).apply();
                                // Removes any other pending copies of this runnable so the 20-try
                                // cycle ends cleanly.
                                removeCallbacks(this);
                                mPopulateViewsCounter = 0;
                                if (insideChatInitializeNumOfTryouts > 2) {
                                    getResellerARN(mResellerId, mAppToken);
                                }
                                return;
                            }
                            // Retries always pass checkApns true, even if the first call passed
                            // false.
                            populateViews(true, channel_id, user);
                        }
                    }, 500);

        } else {
            // The channel is stored even when the method returns just below.
            this.channel_id = channel_id;
            if (TextUtils.isEmpty(channel_id)) {
                // With no channel and no user to open, there is nothing to show yet.
                if (user == null) return;
            }
            // checkApns false (used by changeChannelId and openChat) skips the endpoint check. A
            // known endpoint ARN also goes straight to loading.
            if (!checkApns || !TextUtils.isEmpty(AWSKeyManagerSingletone.getInstance().getEndpointARN())) {
                initLoad(user);
                return;
            }
            AWSKeyManagerSingletone.getInstance().getEndPointTask(new AWSCreateEndpointTask.CreateEndpointCallback() {
                @Override
                public void success(String endpointArn) {
                    initLoad(user);
                }

                @Override
                public void error() {
                    // Endpoint creation failures retry the whole step with the same arguments and
                    // no retry count.
                    populateViews(true, channel_id, user);
                }
            });
        }
    }

    /**
     * Subscribes to the user's own "usr_" topic, starts loading the user list and opens either the
     * requested chat or the channel comments. The progress label is hidden right away, before the
     * asynchronous results arrive.
     */
    private void initLoad(User user) {
        Log.d(TAG, "initLoad: ");
        subscribeTask("usr_" + userData.getId(), false);
        populateUsers();
        if (user != null) {
            showChat(user);

        } else {
            if (channel_id != null) {
                showComments(true);
            }
        }
        hideProgress();
    }

    /**
     * Builds a new CommentsView when asked to or when none exists, first detaching the old one
     * from its parent. Subscribing with unSubscribeActive true makes subscribe drop existing "ch_"
     * subscriptions before adding this channel's topic.
     */
    private void showComments(boolean reInitialize) {
        if (reInitialize || commentsView == null) {
            if (commentsView != null && commentsView.getParent() != null) {
                ((ViewGroup) commentsView.getParent()).removeView(commentsView);
                commentsView = null;
            }
            commentsView = new CommentsView(context);
            // chatUsers is passed as it stands at this moment; later polls replace the field with
            // a new list.
            commentsView.populateViews(reseller_arn, channel_id, userData, accountProfileData, chatUsers, timeFormat, hasPrivateChat, new CommentsView.ViewInteractionCallback() {
                @Override
                public void onChatUnsupported() {

                }

                @Override
                public void openChat(User user) {
                    // Lets a comment row open a private chat with its author through the normal
                    // showChat path.
                    showChat(user);
                }
            });
        }
        subscribeTask("ch_" + channel_id, true);
        showViewInContainer(commentsView);
    }

    /**
     * Requests the chat list for the current user. On success it installs an empty adapter;
     * getActiveUsers, started from here, fills that adapter. Setting isChatLoaded here releases
     * any showChat call that is waiting.
     */
    private void populateUsers() {
        if (chatUsers == null) {
            chatUsers = new LinkedList<>();
        }
        UserChatTask usersTask = new UserChatTask(context, new UserChatTask.UserTaskInterface() {
            @Override
            public void onResponse(List<Chat> response) {
                // The response list is not read; the adapter begins empty and takes its users from
                // the active-user poll.
                chatUsers = new LinkedList<>();
                userAdapter = new UserAdapter(chatUsers, context, hasPrivateChat, new RecyclerListener() {
                    @Override
                    public void fetchData(SNSMessage sns) {

                    }

                    @Override
                    public void onItemClick(View v, int position, Object data) {
                        // Taps open a chat only in private mode, showing the panel first if it is
                        // hidden.
                        if (hasPrivateChat) {
                            if (!isChatVisible()) {
                                showInsideChat();
                            }
                            showChat((User) data);
                        }
                    }
                });
                recyclerUsers.setAdapter(userAdapter);
                isChatLoaded = true;
                getActiveUsers(channel_id);
            }

            @Override
            public void onError(VolleyError error) {
                // Retries right away up to 10 times in total, then hides the panel.
                if (counter < 10) {
                    populateUsers();
                    counter++;
                } else {
                    hideInsideChat();
                }
            }
        });
        usersTask.getUsers(mRequestQueue, userData.getId());
    }

    /**
     * Fetches the users active on a topic. It keeps only valid users other than the current one,
     * matched by id or equality, and replaces chatUsers with them. After each non-null response it
     * schedules the next refresh in 7000 ms; a null response ends the loop.
     */
    private void getActiveUsers(final String topic) {
        Log.d(TAG, "getActiveUsers: ");
        new ActiveUserTask(new ActiveUserTask.UserTaskInterface() {
            @Override
            public void onResponse(List<ActiveUser> response) {
                if (response != null) {
                    List<User> activeCurrentUsers = new ArrayList<>();
                    for (ActiveUser activeUser : response) {
                        User user = new User(activeUser);
                        if (BaseUtils.validateUser(user)) {
                            // The current user is excluded by id and by equals(), so a copy of
                            // them with the same id is also dropped.
                            if (!user.getId().equals(userData.getId()) && !user.equals(userData)) {
                                activeCurrentUsers.add(user);
                            }
                        }
                    }
                    chatUsers = activeCurrentUsers;
                    if (userAdapter != null) {
                        userAdapter.setData(chatUsers);
                        if (hasPrivateChat) {
                            userAdapter.setUnread();
                        }
                    }
                    getActiveUsersDelayed(topic, 7000);
                }
            }

            @Override
            public void onError(VolleyError error) {
                // The retry count is checked before each retry and raised after it. From 0, three
                // errors lead to three retries, and the fourth error stops.
                if (getActiveUserNumOfTryouts > 2) {
                    return;
                }
                getActiveUsers(topic);
                getActiveUserNumOfTryouts++;
            }
        }).getUsers(mRequestQueue, mAppToken, topic);
    }

    /**
     * Clears any pending refresh before posting the next one. For example, if showInsideChat
     * fetches while a refresh is queued, the response replaces the queued one instead of adding a
     * second loop.
     */
    private void getActiveUsersDelayed(final String channel_id, long delay) {
        activeUsersHandler.removeCallbacksAndMessages(null);
        activeUsersHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                getActiveUsers(channel_id);
            }
        }, delay);
    }

    public void cancelActiveUsersHandler() {
        activeUsersHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Opening a chat needs the user list, because createChat searches chatUsers. If the list is
     * not loaded yet, a background thread checks isChatLoaded every 500 ms and then posts
     * createChat to the main thread, where views may be touched.
     */
    private void showChat(final User chatUser) {
        Log.d(TAG, "showChat: ");
        if (!isChatLoaded) {
            new Thread(
                    new Runnable() {
                        @Override
                        public void run() {
                            Log.d(TAG, "populateViews: while");
                            while (!isChatLoaded) {
                                try {
                                    Thread.sleep(500);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                            }

                            Runnable r = new Runnable() {
                                @Override
                                public void run() {
                                    // Checked again on the main thread before building any view.
                                    if (isChatLoaded) {
                                        createChat(chatUser);
                                    }
                                    mHandler.removeCallbacks(this);
                                }
                            };
                            mHandler.post(r);
                        }
                    }).start();
        } else {
            createChat(chatUser);
        }
    }

    /**
     * A user without a chat id is looked up in chatUsers to find an existing chat. If that gives
     * an id, the chat opens at once; otherwise a chat is created on the server first.
     */
    private void createChat(final User chatUser) {
        Log.d(TAG, "createChat: " + chatUser);
        User chat = chatUser;
        if (TextUtils.isEmpty(chat.getChatId())) {
            chat = BaseUtils.chatExists(chatUsers, chatUser);
        }
        if (!TextUtils.isEmpty(chat.getChatId())) {
            createChatView(chat);
        } else {
            registerChat(chat);
        }
    }

    /**
     * Asks the server for a chat between the current user and chatUser. The returned id is stored
     * on chatUser before the view opens. On error nothing is shown.
     */
    private void registerChat(final User chatUser) {
        Log.d(TAG, "registerChat: ");
        new CreateChatTask(context, new CreateChatTask.CreateTaskInterface() {
            @Override
            public void onResponse(Chat response) {
                chatUser.setChatId(response.getId());
                createChatView(chatUser);
            }

            @Override
            public void onError(VolleyError error) {
            }
        }).createChatTask(Arrays.asList(userData, chatUser));
    }

    /**
     * Clears this user's unread marker and refreshes the badges when one was removed. It then
     * builds a new ChatView, which replaces whatever the container held.
     */
    private void createChatView(User chatUser) {

        if (Storage.removeUnreadMessage(context, chatUser)) {
            userAdapter.setUnread();
        }
        chatView = new ChatView(context);
        chatView.populateViews(reseller_arn, userData, accountProfileData, chatUser, timeFormat, new ChatView.OnBackPressedCallback() {
            @Override
            public void chatViewBackPressed() {
                // Going back returns to the channel's comments when a channel is set, rebuilt if
                // the channel changed while the chat was open; with no channel, the host is told
                // through a local broadcast.
                chatView = null;
                container.removeAllViews();
                if (!TextUtils.isEmpty(channel_id)) {
                    showComments(commentsNeedsUpdate);
                } else {
                    Intent intent = new Intent();
                    intent.setAction(context.getString(R.string.inside_chat));
                    intent.putExtra("onBackPressed", "");
                    LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
                }
            }
        });
        showViewInContainer(chatView);

    }

    /**
     * Hides the keyboard from the root view, falling back to the container if that throws. The
     * container keeps at most one child, so the current child is removed before the new one is
     * added. A failed addView, such as for a view that already has a parent, is only logged.
     */
    private void showViewInContainer(View view) {
        try {
            BaseUtils.hideKeyboard(context, getRootView());
        } catch (Exception e) {
            BaseUtils.hideKeyboard(context, container);
            e.printStackTrace();
        }
        Log.d(TAG, "showViewInContainer: ");
        if (container.getChildCount() > 0) {
            View remove = container.getChildAt(0);
            container.removeView(remove);
        }
        try {
            container.addView(view);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Resolves a topic name to an ARN, then subscribes this device to it. For the user topic
     * (unSubscribeActive false), every "dm_" subscription is also dropped. On error, the user
     * topic falls back to the reseller ARN, while a channel topic repeats the same lookup with no
     * retry count.
     */
    private void subscribeTask(String topic, final boolean unSubscribeActive) {
        final boolean checkTopic = unSubscribeActive;
        Log.d(TAG, "subscribeTask:  checkTopic  " + topic);
        Log.d(TAG, "subscribeTask:  checkTopic  " + checkTopic);
        final String finalTopic = topic;
        new ARNTask(context.getApplicationContext(), new ARNTask.ARNTaskInterface() {
            @Override
            public void onResponse(ARN response) {
                // subscribe works on its own thread, so the "dm_" removal below may finish before
                // the new subscription does.
                subscribe(response.getArn(), checkTopic);
                if (!checkTopic) {
                    Set<String> subscriptions = AWSManager.getSubscriptions(context);
                    if (subscriptions != null) {
                        for (String sub : subscriptions) {
                            if (sub.contains("dm_")) {
                                AWSManager.unSubscribeToSNSTopic(sub, context);
                            }
                        }
                    }
                }
            }

            @Override
            public void onError(VolleyError error) {
                if (!checkTopic) {
                    subscribe(reseller_arn, false);
                } else {
                    subscribeTask(finalTopic, true);
                }
            }
        }).getARN(topic, mRequestQueue);
    }

    /**
     * Subscribes on a background thread because the AWSManager calls block. If no endpoint ARN
     * exists yet, it starts another attempt at once. A channel topic first removes old "ch_"
     * subscriptions, then subscribes. The user topic stores the returned subscription ARN under
     * "privateArn" and then runs cleanup(false).
     */
    private void subscribe(final String topicArn, final boolean checkTopic) {

        new Thread(
                new Runnable() {
                    @Override
                    public void run() {
                        if (!TextUtils.isEmpty(AWSKeyManagerSingletone.getInstance().getEndpointARN())) {
                            if (checkTopic) {
                                cleanup(true);
                                AWSManager.subscribeToSNSTopic(topicArn, AWSKeyManagerSingletone.getInstance().getEndpointARN(), context);
                            } else {
                                context.getSharedPreferences(context.getString(R.string.app_name), Context.MODE_PRIVATE).edit().putString("privateArn",
                                        AWSManager.subscribeToSNSTopic(topicArn, AWSKeyManagerSingletone.getInstance().getEndpointARN(), context)).apply();
                                cleanup(false);
                            }
                        } else {
                            subscribe(topicArn, checkTopic);
                        }
                    }
                }).start();

    }

    /**
     * Tells the host through a local broadcast that the panel is attached. It registers the
     * notification receiver only when none is held, so re-attaching does not register it twice. A
     * one-time layout listener then sizes the panel to its parent.
     */
    @Override
    protected void onAttachedToWindow() {
        Log.d(TAG, "onAttachedToWindow: ");
        super.onAttachedToWindow();
        Intent intent = new Intent();
        intent.putExtra("attached", true);
        intent.setAction(context.getString(R.string.inside_chat));
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);

        if (broadcastNotificationReceiver == null) {
            broadcastNotificationReceiver = createHandler();
            if (context != null) {
                IntentFilter filter = new IntentFilter();
                filter.addAction(context.getString(R.string.notification_received));
                LocalBroadcastManager.getInstance(context).registerReceiver(broadcastNotificationReceiver, filter);
            }
        }
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed at once so the sizing runs only on the first layout after this attach.
                getViewTreeObserver().removeOnGlobalLayoutListener(this);
                if (getParent() != null) {
                    viewHeight = ((View) getParent()).getHeight();
                    viewWidth = ((View) getParent()).getWidth();
                    getLayoutParams().height = viewHeight;
                    getLayoutParams().width = viewWidth;
                }
            }
        });
    }

    /**
     * Stops the active-user loop, tells the host the panel is detached and unregisters the
     * receiver. Setting the field to null lets the next attach register a new one. Any failure
     * here is logged instead of thrown.
     */
    @Override
    protected void onDetachedFromWindow() {
        try {
            Log.d(TAG, "onDetachedFromWindow: ");
            super.onDetachedFromWindow();
            activeUsersHandler.removeCallbacksAndMessages(null);
            Intent intent = new Intent();
            intent.putExtra("attached", false);
            intent.setAction(context.getString(R.string.inside_chat));
            // Sent locally like the attach event, where the app listens for both.
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
            if (broadcastNotificationReceiver != null) {
                LocalBroadcastManager.getInstance(context).unregisterReceiver(broadcastNotificationReceiver);
                broadcastNotificationReceiver = null;
            }
        } catch (Exception e) {
            Log.e(TAG, "onDetachedFromWindow: ", e);
        }
    }

    /**
     * Scans the stored subscriptions for "usr_" and "dm_" markers, dropping "ch_" ones when
     * excludeComments is true. With neither marker it subscribes the user topic; with both, it
     * drops the "dm_" ones. Examples: {usr_1, ch_5} with true leaves usr_1; {} subscribes
     * usr_<id>; {usr_1, dm_9} removes dm_9; {dm_9} alone stays as it is.
     */
    public void cleanup(boolean excludeComments) {
        Set<String> subscriptions = AWSManager.getSubscriptions(context);
        if (subscriptions != null) {
            boolean usr = false;
            boolean dm = false;
            for (String arn : subscriptions) {
                if (arn.contains("usr_")) {
                    usr = true;
                }
                if (arn.contains("dm_")) {
                    dm = true;
                }
                if (excludeComments && arn.contains("ch_")) {
                    AWSManager.unSubscribeToSNSTopic(arn, context);
                }
            }

            if (!usr && !dm) {
                subscribeTask("usr_" + userData.getId(), false);
            } else if (usr && dm) {
                for (String arn : subscriptions) {
                    if (arn.contains("dm_")) {
                        AWSManager.unSubscribeToSNSTopic(arn, context);
                    }
                }

            }
        }

    }

    /**
     * Uses the cached ARN from preferences when present. Otherwise it requests the "dm_" topic for
     * the reseller while fewer than two failures are counted. Each error checks the count before
     * raising it, so three requests fail before the "insideChatTryoutsToInitializeReached"
     * broadcast is sent and the panel hides.
     */
    private void getResellerARN(String resellerId, final String appToken) {
        SharedPreferences prefs = context.getSharedPreferences(context.getString(R.string.app_name), Context.MODE_PRIVATE);
        reseller_arn = prefs.getString("reseller_arn", null);
        if (!TextUtils.isEmpty(reseller_arn)) {
            populateViews(true, null, null);
            return;
        }
        if (insideChatInitializeNumOfTryouts < 2) {
            new ARNTask(context.getApplicationContext(), new ARNTask.ARNTaskInterface() {
                @Override
                public void onResponse(ARN response) {
                    // Cached so the next view built with the same preferences skips this request.
                    context.getSharedPreferences(context.getString(R.string.app_name), Context.MODE_PRIVATE).edit().putString("reseller_arn", response.getArn()).apply();
                    reseller_arn = response.getArn();

                    populateViews(true, null, null);
                }

                @Override
                public void onError(VolleyError error) {
                    if (insideChatInitializeNumOfTryouts < 2) {
                        getResellerARN(resellerId, appToken);
                    } else {
                        Intent intent = new Intent("insideChatTryoutsToInitializeReached");
                        intent.putExtra("insideChatNumOfTryoutsToInitializedReached", true);
                        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
                        hideInsideChat();
                    }
                    insideChatInitializeNumOfTryouts++;
                }
            }).getARN("dm_" + resellerId, mRequestQueue);
        }
    }


    /**
     * If a chat view exists and is attached, or the reseller ARN is not ready while a chat view
     * exists, it only marks the comments as stale so that going back rebuilds them. Otherwise it
     * rebuilds right away through populateViews. That path also re-subscribes the user topic and
     * reloads the user list before showing the new channel's comments.
     */
    public void changeChannelId(String channelId) {
        channel_id = channelId;
        if (chatView != null && (chatView.isAttached() || TextUtils.isEmpty(reseller_arn))) {
            commentsNeedsUpdate = true;
        } else {
            populateViews(false, channelId, null);
        }
    }


    /**
     * Works only with private chat. It goes through populateViews, so it waits for the reseller
     * ARN but skips the endpoint check.
     */
    public void openChat(User chatUser) {
        if (hasPrivateChat) {
            populateViews(false, channel_id, chatUser);
        }
    }

    /**
     * The Animator is rebuilt so that it also receives the callback.
     */
    public void setOnVisibilityChangeListener(OnVisibilityChangeListener callback) {
        onVisibilityChangedCallback = callback;
        animator = new Animator(context, this, callback);
    }

    /**
     * A height of 0 keeps the previous value, so setHeight(0) only re-applies the stored height.
     * No layout pass is requested here.
     */
    public void setHeight(int height) {
        Log.d(TAG, "setHeight: ");
        if (height != 0) {
            viewHeight = height;
        }
        if (getLayoutParams() != null) {
            getLayoutParams().height = viewHeight;
        }
    }

    public void setWidth(int width) {
        Log.d(TAG, "setWidth: ");
        if (width != 0) {
            viewWidth = width;
        }
        if (getLayoutParams() != null) {
            getLayoutParams().width = viewWidth;
        }
    }

    /**
     * Does nothing when the orientation is unchanged. Each branch clears the translation of the
     * other axis so the panel is not left shifted along it.
     */
    public void setPullOrientation(int orientation) {
        Log.d(TAG, "setPullOrientation: ");
        if (this.orientation == orientation) {
            return;
        }
        // Read before the orientation changes so the same visible or hidden state can be
        // re-applied along the new axis.
        boolean isVisible = isChatVisible();
        this.orientation = orientation;
        if (orientation == LEFT) {
            if (getTranslationY() != 0) {
                setTranslationY(0);
            }
            OnLeftSwipeTouchListener onLeftSwipeTouchListener = new OnLeftSwipeTouchListener(context, this) {
                @Override
                public void onSwipeRight() {
                    super.onSwipeRight();
                    showInsideChat();
                }

                @Override
                public void onSwipeLeft() {
                    super.onSwipeLeft();
                    hideInsideChat();
                    Log.d(TAG, "hide inside chat from gon swipe left set pull orientation");
                }
            };
            // In LEFT mode the user strip gets no swipe listener.
            recyclerUsers.setOnTouchListener(null);
            if (isVisible) {
                showInsideChat();
            } else {
                hideInsideChat();
                Log.d(TAG, "hide inside chat from gon swipe left set pull orientation chat is not visible");
            }
        } else if (orientation == BOTTOM) {
            if (getTranslationX() != 0) {
                setTranslationX(0);
            }
            OnBottomSwipeTouchListener onBottomSwipeTouchListener = new OnBottomSwipeTouchListener(context, this) {
                @Override
                public void onSwipeTop() {
                    super.onSwipeTop();
                    showInsideChat();
                }

                @Override
                public void onSwipeBottom() {
                    super.onSwipeBottom();
                    hideInsideChat();
                    Log.d(TAG, "hide inside chat from gon swipe bottom set pull orientation");
                }
            };
            // In BOTTOM mode, swiping up on the user strip shows the panel and swiping down hides
            // it. Unlike the LEFT branch, the visible state is not re-applied here.
            recyclerUsers.setOnTouchListener(onBottomSwipeTouchListener);
        }
    }

    /**
     * Handles notification broadcasts, checking "openChat", "blockInsideChatUser" and
     * "removeInsideChatMessage" in that order. Otherwise it treats "msg" as an SNS message in
     * JSON. Messages from the current user confirm delivery in comments or the open chat. Other
     * senders' messages with recipients and private topics go to the chat or the unread store, and
     * the rest become channel comments.
     */
    private BroadcastNotificationReceiver createHandler() {
        Log.d(TAG, "createHandler: ");
        return new BroadcastNotificationReceiver(
                new BroadcastNotificationReceiver.BroadcastNotificationReceiverCallback() {
                    @Override
                    public void onReceive(Intent intent) {
                        if (intent.hasExtra("openChat")) {
                            openChat(new Gson().fromJson(intent.getStringExtra("openChat"), User.class));
                        } else if (intent.hasExtra("blockInsideChatUser")) {
                            hideInsideChat();
                        } else if (intent.hasExtra("removeInsideChatMessage")) {
                            String messageId = intent.getStringExtra("removeInsideChatMessage");
                            if (commentsView != null) {
                                commentsView.messageRemoval(messageId);
                            }
                        } else {

                            String snsMessage = intent.getStringExtra("msg");
                            SNSMessage sns = new Gson().fromJson(snsMessage, SNSMessage.class);
                            if (!BaseUtils.validateSNSMessage(sns))
                                return;
                            // An echo of the user's own message. If it carries a channel topic it
                            // is a comment; otherwise it is a private message.
                            if (sns.getFromId().equals(userData.getId())) {
                                Log.d(TAG, "onReceive:  ");
                                if (otherTopicsValidator(sns, false)) {
                                    if (commentsView != null) {
                                        commentsView.delivered(sns);
                                    }
                                } else {
                                    Set<String> arnStringSet = AWSManager.getSubscriptions(context);
                                    if (arnStringSet != null) {
                                        for (String arn : arnStringSet) {
                                            if (arn.contains("dm_")) {
                                                // A "dm_" subscription still held triggers the
                                                // user-topic subscribe, which then drops the "dm_"
                                                // subscriptions; the loop stops at the first match.
                                                subscribeTask("usr_" + userData.getId(), false);
                                                break;
                                            }
                                        }
                                    }
                                    if (chatView != null) {
                                        chatView.delivered(sns);
                                    }
                                }
                            } else {
                                // A message to someone with a private topic counts as a direct
                                // message. Anything failing this test is handled as a channel
                                // comment below.
                                if (sns.getTo() != null && sns.getTo().size() > 0 && !TextUtils.isEmpty(sns.getTo().get(0))
                                        && otherTopicsValidator(sns, true)) {
                                    Set<String> arnStringSet = AWSManager.getSubscriptions(context);
                                    if (arnStringSet != null) {
                                        for (String arn : arnStringSet) {
                                            if (arn.contains("dm_")) {
                                                subscribeTask("usr_" + userData.getId(), false);
                                                break;
                                            }
                                        }
                                    }
                                    if (chatView != null) {
                                        // group messages are ignored while a chat is open
                                        if (sns.getTo().size() <= 1) {
                                            if (chatView.sameUser(sns.getFromId())) {
                                                chatView.addMessage(sns);
                                            } else {
                                                // The chat open is with someone else, so the sender
                                                // is recorded as unread and the badges refresh in
                                                // private mode.
                                                Storage.setUserUnreadMessages(context, new User(sns));
                                                if (userAdapter != null) {
                                                    if (hasPrivateChat) {
                                                        userAdapter.setUnread();
                                                    }
                                                }
                                            }
                                        }
                                    } else {
                                        Storage.setUserUnreadMessages(context, new User(sns));
                                        if (userAdapter != null) {
                                            if (hasPrivateChat) {
                                                userAdapter.setUnread();
                                            }
                                        }
                                    }
                                } else {
                                    if (otherTopicsValidator(sns, false)) {
                                        if (commentsView != null) {
                                            commentsView.addComment(sns);
                                        }
                                    }
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Decides a message's kind from its other-topics list. Private mode matches any "usr_" or
     * "dm_" prefix, and channel mode matches "ch_". A null message or an empty list gives false.
     * For example, ["ch_7", "usr_3"] passes in both modes.
     */
    private boolean otherTopicsValidator(SNSMessage snsMessage, boolean privateMessage) {
        if (snsMessage == null) {
            return false;
        }
        List<String> others = snsMessage.getOtherTopics();
        if (others == null || others.size() == 0) {
            return false;
        }
        if (privateMessage) {
            for (String s : others) {
                if (s.startsWith("usr_") || s.startsWith("dm_")) {
                    return true;
                }
            }
        } else {
            for (String s : others) {
                if (s.startsWith("ch_")) {
                    return true;
                }
            }
        }
        return false;
    }



    /**
     * On a background thread, unsubscribes every stored subscription and then clears all app
     * preferences, including the cached reseller ARN, so the next view fetches it again. The
     * view's own state is left as it is.
     */
    public void logout() {
        new Thread(
                new Runnable() {
                    @Override
                    public void run() {
            Set<String> arnList = AWSManager.getSubscriptions(context);
            if (arnList != null) {
                for (String s : arnList) {
                    AWSManager.unSubscribeToSNSTopic(s, context);
                }
            }
            context.getSharedPreferences(context.getString(R.string.app_name), Context.MODE_PRIVATE).edit().clear().apply();
                    }
                }).start();
    }

    /**
     * A positive resource id sets that label, and any failure there is only printed. Zero or
     * negative shows the default loading text.
     */
    private void showProgress(int stringID) {
        if (stringID > 0) {
            try {
                ((TextView) findViewById(R.id.chat_progress_tv)).setText(getContext().getString(stringID));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            ((TextView) findViewById(R.id.chat_progress_tv)).setText(getContext().getString(R.string.inside_chat_loading));
        }
        findViewById(R.id.chat_progress).setVisibility(View.VISIBLE);
    }

    private void hideProgress() {
        // Resets the label to the default before hiding so a later showProgress(0) starts from it.
        if (findViewById(R.id.chat_progress).getVisibility() != GONE) {
            ((TextView) findViewById(R.id.chat_progress_tv)).setText(getContext().getString(R.string.inside_chat_loading));
        }
        findViewById(R.id.chat_progress).setVisibility(GONE);
    }

    /**
     * Two-outcome callback that returns either a built InsideChatView or an error message.
     */
    public interface GetInsideChatViewCallback {
        void success(InsideChatView insideChatView);

        void error(String errorString);
    }
}
