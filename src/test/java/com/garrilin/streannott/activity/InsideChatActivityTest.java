/*
 * Robolectric tests of the in-app chat screen against the local backend, with the chat server
 * reached through a subscription to the chat's notification topic. The setup order matters: start
 * the backend, subscribe, give the messaging service a push token, log in, then wait until the
 * device is registered, which shows as a stored signature. Tests open the chat with an Intent
 * whose "user" extra holds the other member as JSON. They read the visible message texts from the
 * RecyclerView, and they feed pushes straight into the messaging service's onMessageReceived.
 * Teardown ends the opened activity, removes the subscription and stops the backend.
 */
package com.garrilin.streannott.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amazonaws.auth.BasicSessionCredentials;
import com.amazonaws.services.sns.AmazonSNSClient;
import com.amazonaws.services.sns.model.SubscribeRequest;
import com.amazonaws.services.sns.model.UnsubscribeRequest;
import com.garrilin.streannott.AppHost;
import com.garrilin.streannott.R;
import com.garrilin.streannott.application.AppController;
import com.garrilin.streannott.fcm.GCMCodes;
import com.garrilin.streannott.fcm.GarrilinFirebaseMessagingService;
import com.garrilin.streannott.storage.user.UserDatabaseProvider;
import com.garrilin.streannott.util.SharedPreferencesHelper;
import com.google.firebase.messaging.RemoteMessage;
import com.zalvomex.insidechat.InsideChatView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class InsideChatActivityTest {

    /**
     * The other member with an existing chat id, so the screen loads that chat's two-message
     * history from the server instead of starting a new chat.
     */
    private static final String BOB = "{\"id\":\"user-bob\",\"username\":\"Bob Smith\",\"chatId\":\"chat-alice-bob\"}";

    private BackendServer server;
    private GarrilinFirebaseMessagingService messaging;
    private ActivityController<InsideChatActivity> chat;
    /**
     * The ARN returned by subscribe, which closeChat needs in order to unsubscribe.
     */
    private String chatServerSubscription;

    @Before
    public void logIn() {
        server = AppHost.startBackend();
        // The chat server takes the messages that the apps publish to the chat's core topic through its HTTP
        // subscription to that topic, as the platform has it set up on AWS.
        chatServerSubscription = sns().subscribe(new SubscribeRequest("arn:aws:sns:us-east-1:000000000000:inside-chat-core-topic",
                "http", server.baseUrl() + "web/inside-chat/sns")).getSubscriptionArn();
        // the device's push token, as Firebase hands it to the app's messaging service
        messaging = Robolectric.buildService(GarrilinFirebaseMessagingService.class).create().get();
        // The token is given before the login, which is what registers the device.
        messaging.onNewToken("fcm-token-1");
        AppHost.logIn("alice@example.com", "Alice123!");
        // after the login the app registers this device, which the chat asks for
        AppHost.waitUntil(() -> SharedPreferencesHelper.getSignature() != null);
    }

    @After
    public void closeChat() {
        // Takes the activity built through the chat field through pause, stop and destroy before
        // the backend stops. Activities built as "again" are left as they are.
        if (chat != null) {
            chat.pause().stop().destroy();
        }
        sns().unsubscribe(new UnsubscribeRequest(chatServerSubscription));
        server.stop();
    }

    /**
     * Builds a new client on each call, signed with fixed session credentials.
     */
    private static AmazonSNSClient sns() {
        return new AmazonSNSClient(new BasicSessionCredentials("STANDINCHATSERVER", "chat-server-secret", "chat-server-session"));
    }

    @Test
    public void showsTheChatHistoryAndSendsAMessageToTheChatServer() {
        InsideChatActivity activity = openChatWithBob();

        ((EditText) activity.findViewById(R.id.chat_et)).setText("See you at eight");
        activity.findViewById(R.id.chat_more).performClick();

        // Three texts are the two history messages plus the one just sent, so the wait ends once
        // the sent message is drawn.
        AppHost.waitUntil(() -> texts(activity).size() == 3);
        assertEquals(Arrays.asList("Are you watching the match tonight?", "Yes, from the first minute!", "See you at eight"),
                texts(activity));
        // The server's copy of the chat must hold the same three texts in the same order, which
        // shows the send reached the chat server through the topic.
        assertEquals(Arrays.asList("Are you watching the match tonight?", "Yes, from the first minute!", "See you at eight"),
                server.chatMessages("chat-alice-bob"));
        // The chat signs its calls with the user's password, which it keeps out of its stored preferences.
        assertFalse(activity.getSharedPreferences(activity.getString(com.zalvomex.insidechat.R.string.app_name), Context.MODE_PRIVATE)
                .contains("password"));
    }

    @Test
    public void aReplyPushedWhileTheChatIsOpenShowsInIt() {
        InsideChatActivity activity = openChatWithBob();

        // The push payload under the "default" data key carries the sender, the chat id, the text,
        // both user topics, the recipient and the current time as its date.
        String reply = "{\"fromId\":\"user-bob\",\"fromName\":\"Bob Smith\",\"chatId\":\"chat-alice-bob\",\"message\":\"Great!\","
                + "\"otherTopics\":[\"usr_user-alice\",\"usr_user-bob\"],\"to\":[\"user-alice\"],\"date\":" + System.currentTimeMillis() + "}";
        // Calls the service as if the push had arrived from the sender.
        messaging.onMessageReceived(new RemoteMessage.Builder("sender@fcm.googleapis.com").addData("default", reply).build());

        AppHost.waitUntil(() -> texts(activity).size() == 3);
        assertEquals("Great!", texts(activity).get(2));
    }

    @Test
    public void aBlockPushSlidesTheChatAwayAndKeepsTheUserOut() {
        InsideChatActivity activity = openChatWithBob();
        InsideChatView view = (InsideChatView) ((ViewGroup) activity.findViewById(R.id.inside_chat_wrapper)).getChildAt(0);

        messaging.onMessageReceived(new RemoteMessage.Builder("sender@fcm.googleapis.com")
                .addData("code", GCMCodes.CODE_BLOCK_INSIDE_CHAT).build());

        // Requiring a height above 0 keeps the check from passing before layout, when 0 == 0. With
        // it, the check means the view has slid down by its full height.
        AppHost.waitUntil(() -> view.getHeight() > 0 && view.getTranslationY() == view.getHeight());
        assertFalse(view.isChatVisible());
        // The block is also stored on the local user, which is why a chat screen opened afterwards
        // refuses to run.
        assertTrue(UserDatabaseProvider.provideUserDataSource().getUser().getBlockedForInsideChat());
        // A new chat screen opened after the block finishes at once and shows the generic error
        // toast.
        InsideChatActivity again = Robolectric.buildActivity(InsideChatActivity.class).setup().get();
        assertTrue(again.isFinishing());
        assertEquals(again.getString(R.string.error), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aFirstMessageToSomeoneWithoutAChatOpensANewChatOnTheServer() {
        // This JSON has no chatId, so the screen has no history to load and the first send has to
        // create the chat.
        String carol = "{\"id\":\"user-carol\",\"username\":\"Carol\"}";
        chat = Robolectric.buildActivity(InsideChatActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), InsideChatActivity.class).putExtra("user", carol)).setup();
        InsideChatActivity activity = chat.get();
        // Waits for the input field rather than for history, since there is none yet.
        AppHost.waitUntil(() -> activity.findViewById(R.id.chat_et) != null);

        ((EditText) activity.findViewById(R.id.chat_et)).setText("Hi Carol");
        activity.findViewById(R.id.chat_more).performClick();
        AppHost.waitUntil(() -> texts(activity).size() == 1);

        // opened again, the chat is the server's, with the message in its history
        InsideChatActivity again = Robolectric.buildActivity(InsideChatActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), InsideChatActivity.class).putExtra("user", carol)).setup().get();
        // The second screen loads its history from the server, so the message shows there only if
        // the first send created the chat on the server.
        AppHost.waitUntil(() -> texts(again).size() == 1);
        assertEquals("Hi Carol", texts(again).get(0));
    }

    /**
     * Opens the chat with Bob as AppController does for a private message from him, and waits for its history.
     */
    private InsideChatActivity openChatWithBob() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InsideChatActivity.class).putExtra("user", BOB);
        chat = Robolectric.buildActivity(InsideChatActivity.class, intent).setup();
        InsideChatActivity activity = chat.get();
        // Waits for the two messages of the server's history, so each caller starts from a loaded
        // screen.
        AppHost.waitUntil(() -> texts(activity).size() == 2);
        return activity;
    }

    /**
     * Collects only the rows the RecyclerView has laid out as children, so a long history yields
     * the visible rows, not all of them. It returns an empty list while the RecyclerView is not
     * yet in the view.
     */
    private static List<String> texts(InsideChatActivity activity) {
        List<String> texts = new ArrayList<>();
        RecyclerView messages = activity.findViewById(R.id.chat_recycler);
        if (messages != null) {
            for (int i = 0; i < messages.getChildCount(); i++) {
                texts.add(((TextView) messages.getChildAt(i).findViewById(R.id.inside_chat_message_text)).getText().toString());
            }
        }
        return texts;
    }
}
