/*
 * Receives push messages and turns each one into a notification, a broadcast or an app action.
 * onMessageReceived first drops silent analytics pushes. It then sends any payload that holds a
 * "default" key down the inside-chat path, and every other payload through a switch on its "code"
 * field, matched against GCMCodes values. Notifications go through the sendNotification overloads,
 * which pick the tap target by Type, attach the payload fields as extras and post the notification
 * on the main thread. onNewToken stores each refreshed token and passes it to analytics.
 */
package com.garrilin.streannott.fcm;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.webkit.URLUtil;

import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.zalvomex.insidechat.Storage;
import com.zalvomex.insidechat.model.SNSMessage;
import com.zalvomex.insidechat.model.User;
import com.kochava.tracker.engagement.Engagement;
import com.garrilin.streannott.R;
import com.garrilin.streannott.activity.RokuLoginActivity;
import com.garrilin.streannott.activity.SplashscreenActivity;
import com.garrilin.streannott.activity.WebViewActivity;
import com.garrilin.streannott.analytics.KochavaAnalytics;
import com.garrilin.streannott.application.AppController;
import com.garrilin.streannott.background.retrofit.RetrofitTasks;
import com.garrilin.streannott.inside_game.announcement.AnnouncementManager;
import com.garrilin.streannott.inside_game.announcement.InsideGameOverlayBroadcastReceiver;
import com.garrilin.streannott.inside_game.model.Announcement;
import com.garrilin.streannott.inside_game.view.InsideGameMainActivity;
import com.garrilin.streannott.model.misc.RokuLoginIntentData;
import com.garrilin.streannott.model.user.UserDTO;
import com.garrilin.streannott.storage.user.UserDatabaseProvider;
import com.garrilin.streannott.util.Helper;
import com.garrilin.streannott.util.Logger;
import com.garrilin.streannott.util.SharedPreferencesHelper;

import java.util.Calendar;

public class GarrilinFirebaseMessagingService extends FirebaseMessagingService {

    /**
     * Main-thread handler, recreated on every sendNotification call and used only to post the
     * notify step.
     */
    private Handler handler;

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // The data map goes to the Engagement instance before the silent check below, so even
        // silent pushes reach it.
        Engagement.getInstance().getPushMessageType(remoteMessage.getData());
        // A push that carries the analytics key together with the silent key ends here, with no
        // notification or action. With the analytics key alone, it falls through to normal
        // handling.
        if (remoteMessage.getData() != null && remoteMessage.getData().containsKey(KochavaAnalytics.FCM_KEY)) {
            if (remoteMessage.getData().containsKey(KochavaAnalytics.FCM_SILENT_KEY)) {
                return;
            }
        }

        Logger.log("FCM From:"+"getData 5ba022da2cdc001f5d0894a2 " + remoteMessage.getData());
        Logger.log("FCM From:"+"getData " + remoteMessage.getData().toString());
        Logger.log("FCM From:"+"getNotification " + remoteMessage.getNotification());

        // A "default" entry holds an inside-chat message as JSON; its handling is posted to the
        // main looper.
        if (remoteMessage.getData() != null && remoteMessage.getData().containsKey("default")) {
            new Handler(getMainLooper()).post(() -> {
                Intent messageIntent = new Intent();
                messageIntent.putExtra("msg", remoteMessage.getData().get("default"));
                messageIntent.setPackage(getApplicationContext().getPackageName());

                // When the chat view is attached, the raw JSON is broadcast locally under the
                // notification_received action for that view to handle.
                if (AppController.isInsideChatViewAttached()) {
                    messageIntent.setAction(getString(R.string.notification_received));
                    LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(messageIntent);
                } else {
                    // Parsed with Gson only when the chat view is detached. A message whose
                    // channel id is empty is dropped; otherwise it is recorded as unread for the
                    // user built from it.
                    String text = remoteMessage.getData().get("default");
                    SNSMessage snsMessage = new Gson().fromJson(text, SNSMessage.class);
                    if (!TextUtils.isEmpty(snsMessage.getChannelId())) {
                        Storage.setUserUnreadMessages(getApplicationContext(), new User(snsMessage));
                    }
                }
            });
        } else {
            // All payload fields are read up front, and each one is null when its key is absent.
            String groupId = remoteMessage.getData().get("groupId");
            String title = remoteMessage.getData().get("title");
            String message = remoteMessage.getData().get("message");
            String code = remoteMessage.getData().get("code");
            String unreadCountString = remoteMessage.getData().get("unread_count");
            String rokuClientId = remoteMessage.getData().get("externalId");
            String deeplink = remoteMessage.getData().get("url");
            String messageId = remoteMessage.getData().get("messageId");

            // The id query parameter of the url; for example, a url ending in ?id=42 gives "42".
            // It is null when there is no url or no id parameter.
            String id = deeplink != null ? Uri.parse(deeplink).getQueryParameter("id") : null;
            String insideGameUserIdStartedLive = remoteMessage.getData().get("insideLiveUserId");
            String insideLiveResellerId = remoteMessage.getData().get("resellerId");

            // A push without a code does nothing, and a code that matches no case is ignored.
            if (code != null) {
                switch (code) {
                    case GCMCodes.NOTIFICATION:// general notification
                        sendNotification(title, message, groupId, code);
                        // unread_count sets the app badge. A value Integer.valueOf cannot parse,
                        // such as "abc", is caught and leaves the badge as it was. The url cases
                        // below repeat this same step.
                        if(unreadCountString != null){
                            try{
                               int unreadCount = Integer.valueOf(unreadCountString);
                                Helper.setBadge(this, unreadCount);
                            }catch (Exception e){}

                        }
                        break;
                    case GCMCodes.DEEP_LINK:// notification with a deep link action
                        // URLUtil.isValidUrl rejects null and malformed urls, so a deep-link push
                        // without a usable url shows no notification and updates no badge.
                        if (URLUtil.isValidUrl(deeplink)) {
                            sendNotification(title, message, deeplink, Type.DEEP_LINK, groupId, code);
                            if(unreadCountString != null){
                                try{
                                    int unreadCount = Integer.valueOf(unreadCountString);
                                    Helper.setBadge(this, unreadCount);
                                }catch (Exception e){}

                            }
                        }
                        break;
                    case GCMCodes.AD:
                        if (URLUtil.isValidUrl(deeplink)) {
                            // Same url check as DEEP_LINK, but the url opens in WebViewActivity
                            // with no analytics extra.
                            sendNotification(title, message, deeplink, Type.AD, groupId, code);
                            if(unreadCountString != null){
                                try{
                                    int unreadCount = Integer.valueOf(unreadCountString);
                                    Helper.setBadge(this, unreadCount);
                                }catch (Exception e){}

                            }
                        }
                        break;
                    case GCMCodes.LOG_OUT:// general log out command
                        // Clears the stored session, then restarts at the splash screen.
                        // CLEAR_TASK combined with NEW_TASK removes every existing activity in the
                        // task, so no earlier screen stays on the back stack.
                        SharedPreferencesHelper.logOut();
                        Intent intent = new Intent(this, SplashscreenActivity.class);
                        intent.setPackage(getApplicationContext().getPackageName());
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        break;
                    case GCMCodes.REFRESH_RESELLER:// to refresh the reseller object
                        RetrofitTasks.getOnlyReseller(this);
                        break;
                    case GCMCodes.REFRESH_USER:// to refresh the logged in user
                        RetrofitTasks.getOnlyUser(true);
                        break;
                    case GCMCodes.REFRESH_USER_SERVICES:// to refresh the logged in user service preferences
                        RetrofitTasks.getOnlyUserServices(this);
                        break;
                    // Badge-only push: no notification is shown.
                    case GCMCodes.CODE_UPDATE_NOTIFICATION_BADGE:
                        if(unreadCountString != null){
                            try{
                                int unreadCount = Integer.valueOf(unreadCountString);
                                Helper.setBadge(this, unreadCount);
                            }catch (Exception e){}

                        }
                        break;
                    // insideAd broadcasts
                    case GCMCodes.CODE_PLAY_INSIDE_AD:
                        // For this code the title field carries the inside-ad id, which is sent in
                        // a broadcast limited to this package.
                        String insideAdId = title;
                        Intent insideAdIntent = new Intent("insideAdBroadcastReceiver");
                        insideAdIntent.putExtra("insideAdsId", insideAdId);
                        insideAdIntent.setPackage(getApplicationContext().getPackageName());
                        sendBroadcast(insideAdIntent);
                        break;
                    // Like LOG_OUT, but without CLEAR_TASK and with the intent marked exit=true.
                    case GCMCodes.CODE_KILL_APP:
                        SharedPreferencesHelper.logOut();
                        Intent appIntent = new Intent(getApplicationContext(), SplashscreenActivity.class);
                        appIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        appIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        appIntent.putExtra("exit", true);
                        appIntent.setPackage(getApplicationContext().getPackageName());
                        startActivity(appIntent);
                        break;
                    case GCMCodes.CODE_STOP_PLAYER:
                        Intent stopPlayerIntent = new Intent();
                        // The action comes from a string resource, so receivers must register the
                        // same stop_player_receiver string.
                        stopPlayerIntent.setAction(getApplicationContext().getString(R.string.stop_player_receiver));
                        stopPlayerIntent.setPackage(getApplicationContext().getPackageName());
                        getApplicationContext().sendBroadcast(stopPlayerIntent);
                        break;
                    case GCMCodes.CODE_INSIDE_LIVE_FOLLOWER:
                        // the user who started the live gets no notification
                        String userId = SharedPreferencesHelper.getUserId();
                        // return ends the whole handler, not just this case.
                        if (userId.equals(insideGameUserIdStartedLive)) {
                            return;
                        }
                        // The same literal is appended to the broadcast action below, so receivers
                        // listen on insideLiveBroadcastReceiver followed by this id.
                        final String RESELLER_IG_ID = "5ba022da2cdc001f5d0894a2";
                        if (insideGameUserIdStartedLive != null && insideLiveResellerId != null) {
                            if (insideLiveResellerId.equals(RESELLER_IG_ID)) {
                                // send notification only if it is for the current app's reseller
                                final String newUrl = deeplink + "&insideLiveUserId=" + insideGameUserIdStartedLive;
                                // newUrl appends the starter's id as another query parameter. For
                                // example, a deep link ending in ?id=7 with starter u1 becomes
                                // ...?id=7&insideLiveUserId=u1, and that url is used both as the
                                // notification data and in the broadcast.
                                sendNotification(title, message, newUrl, Type.INSIDE_LIVE, groupId, code);

                                if(unreadCountString != null){
                                    try{
                                        int unreadCount = Integer.valueOf(unreadCountString);
                                        Helper.setBadge(this, unreadCount);
                                    }catch (Exception e){}

                                }

                                // Besides the notification, a broadcast limited to this package
                                // carries the title, the url's id value and newUrl.
                                Intent iFollower = new Intent("insideLiveBroadcastReceiver" + RESELLER_IG_ID);
                                iFollower.putExtra("insideLiveMessage", title);
                                iFollower.putExtra("insideLiveId", id);
                                iFollower.putExtra("broadcastInsideLiveUrl", newUrl);
                                iFollower.setPackage(getApplicationContext().getPackageName());
                                sendBroadcast(iFollower);
                            }
                        }
                        break;
                    case GCMCodes.CODE_INSIDE_LIVE_UNFOLLOWER:
                        String userId2 = SharedPreferencesHelper.getUserId();
                        if (userId2.equals(insideGameUserIdStartedLive)) {
                            return;
                        }
                        final String RESELLER_IG_ID2 = "5ba022da2cdc001f5d0894a2";
                        // Unlike the follower case, no notification or badge is produced and only
                        // the broadcast goes out. Here the url, not the starter id, must be
                        // present.
                        if (deeplink != null && insideLiveResellerId != null) {
                            if (insideLiveResellerId.equals(RESELLER_IG_ID2)) {
                                // broadcast only if it is for the current app's reseller
                                final String newUrl = deeplink + "&insideLiveUserId=" + insideGameUserIdStartedLive;
                                Intent iUnfollower = new Intent("insideLiveBroadcastReceiver" + RESELLER_IG_ID2);
                                iUnfollower.putExtra("insideLiveMessage", title);
                                iUnfollower.putExtra("insideLiveId", id);
                                iUnfollower.putExtra("broadcastInsideLiveUrl", newUrl);
                                iUnfollower.setPackage(getApplicationContext().getPackageName());
                                sendBroadcast(iUnfollower);
                            }
                        }
                        break;
                    case GCMCodes.CODE_INSIDE_LIVE_REMOVE_NOTIFICATION:
                        // Uses the same action as the two live cases, flagged with
                        // broadcastInsideLiveStop and the starter's id. No user or reseller check
                        // is made here.
                        Intent removeFBNotification = new Intent("insideLiveBroadcastReceiver5ba022da2cdc001f5d0894a2");
                        removeFBNotification.putExtra("broadcastInsideLiveStop", true);
                        removeFBNotification.putExtra("insideLiveUserId", insideGameUserIdStartedLive);
                        removeFBNotification.setPackage(getApplicationContext().getPackageName());
                        sendBroadcast(removeFBNotification);
                        break;
                    case GCMCodes.INTERNAL_URL:
                        if (URLUtil.isValidUrl(deeplink)) {
                            // The url opens in WebViewActivity with analytics extra 0.
                            sendNotification(title, message, deeplink, Type.INTERNAL_URL, groupId, code);
                            if(unreadCountString != null){
                                try{
                                    int unreadCount = Integer.valueOf(unreadCountString);
                                    Helper.setBadge(this, unreadCount);
                                }catch (Exception e){}

                            }
                        }
                        break;
                    case GCMCodes.EXTERNAL_URL:
                        if (URLUtil.isValidUrl(deeplink)) {
                            // The tap goes through the splash screen with analytics 1 and
                            // openExternalUrl set; the url travels as the intent data.
                            sendNotification(title, message, deeplink, Type.EXTERNAL_URL, groupId, code);
                            if(unreadCountString != null){
                                try{
                                    int unreadCount = Integer.valueOf(unreadCountString);
                                    Helper.setBadge(this, unreadCount);
                                }catch (Exception e){}

                            }
                        }
                        break;
                    case GCMCodes.INSIDE_GAME:
                        // No url is passed; a tap opens InsideGameMainActivity directly.
                        sendNotification(title, message, null, Type.INSIDE_GAME, groupId, code);
                        break;
                    // Start Inside Game Overlay announcement push
                    case GCMCodes.INSIDE_GAME_OVERLAY:

                        Intent showInsideGameOverlay = new Intent(InsideGameOverlayBroadcastReceiver.ACTION_SHOW_INSIDE_GAME_OVERLAY);
                        showInsideGameOverlay.setPackage(getApplicationContext().getPackageName());

                        try {
                            // startDate is compared with currentTimeMillis, so it has to be epoch
                            // milliseconds. A missing or non-numeric value makes parseLong throw,
                            // the catch swallows it, and nothing is saved or broadcast.
                            long timestamp = Long.parseLong(remoteMessage.getData().get("startDate"));
                            if (timestamp > System.currentTimeMillis()) {
                                // A start still in the future, for example one hour ahead, is
                                // saved as an Announcement.
                                Announcement announcement = new Announcement.Builder(timestamp).build();
                                AnnouncementManager.save(announcement, this);

                                // notify receivers only when a user is logged in
                                if (UserDatabaseProvider.provideUserDataSource().getUser() != null) {
                                    showInsideGameOverlay.putExtra("insideGameStartTimeArg", timestamp);
                                    sendBroadcast(showInsideGameOverlay);
                                }

                                // The notification is added only while the app is in the
                                // background; in the foreground, only the broadcast above appears,
                                // and only when a user is logged in.
                                if (!Helper.isForeground()) {
                                    sendNotification(title, message, null, Type.INSIDE_GAME, groupId, code);
                                }
                            } else {                    // start date already passed: cancel the announcement

                                // The cancel broadcast goes out whether or not a user is logged
                                // in.
                                AnnouncementManager.clear();
                                showInsideGameOverlay.putExtra("insideGameCancel", true);
                                sendBroadcast(showInsideGameOverlay);
                            }
                        } catch (Exception e) {
                        }

                        break;
                    case GCMCodes.CODE_BLOCK_INSIDE_CHAT:
                        // First tells the chat view through a local broadcast that the user is
                        // blocked, then stores the flag on the saved user when there is one.
                        Intent blockedInsideChatUserIntent = new Intent();
                        blockedInsideChatUserIntent.putExtra("blockInsideChatUser", true);
                        blockedInsideChatUserIntent.setPackage(getApplicationContext().getPackageName());

                        blockedInsideChatUserIntent.setAction(getString(R.string.notification_received));
                        LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(blockedInsideChatUserIntent);
                        UserDTO user = UserDatabaseProvider.provideUserDataSource().getUser();
                        if (user != null) {
                            user.setBlockedForInsideChat(true);
                            SharedPreferencesHelper.putUser(user);
                        }
                        break;

                    case GCMCodes.CODE_REMOVE_MESSAGE_INSIDE_CHAT:
                        Intent removeMessageInsideChatIntent = new Intent();
                        // messageId is sent as it is and may be null when the payload has no such
                        // field.
                        removeMessageInsideChatIntent.putExtra("removeInsideChatMessage", messageId);
                        removeMessageInsideChatIntent.setPackage(getApplicationContext().getPackageName());
                        removeMessageInsideChatIntent.setAction(getString(R.string.notification_received));
                        LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(removeMessageInsideChatIntent);
                        break;
                    case GCMCodes.ROKU_LOGIN:
                        // The only case that calls the seven-argument overload; the externalId
                        // field becomes the device id passed to RokuLoginActivity.
                        sendNotification(title, message, null, Type.ROKU_LOGIN, groupId, code, rokuClientId);
                        break;
                    case GCMCodes.RESET_PLAYER:
                        // Sent through LocalBroadcastManager under a fixed action, with externalId
                        // as external_id. As the last case in the switch it needs no break.
                        Intent resetPlayerIntent = new Intent();
                        resetPlayerIntent.putExtra("external_id", rokuClientId);
                        resetPlayerIntent.setAction("com.garrilin.reset_player");
                        resetPlayerIntent.setPackage(getApplicationContext().getPackageName());
                        LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(resetPlayerIntent);

                } // end switch
            }
        }
    }

    @Override
    public void onNewToken(String s) {
        super.onNewToken(s);
        // Each new token replaces the stored one and is then handed to analytics.
        SharedPreferencesHelper.setFCMToken(s, true);
        KochavaAnalytics.addFCMToken(s);
    }

    private void sendNotification(String title, String message, String groupId, String code) {

        // Plain notification: Type.NOTIFICATION with no url.
        sendNotification(title, message, null, Type.NOTIFICATION, groupId, code);
    }

    private void sendNotification(String title, String message, String url, Type type, String groupId, String code) {
        // Passes a null device id, which only the ROKU_LOGIN case reads.
        sendNotification(title, message, url, type, groupId, code, null);
    }

    /**
     * Builds the tap intent from the type, adds the group id, the url as data and any non-empty
     * title, message and code as extras, wraps it in a PendingIntent and posts the notification on
     * the main thread.
     */
    private void sendNotification(String title, String message, String url, Type type, String groupId, String code, String rokuDeviceId) {

        Intent intent;

        // The analytics extra is 2 for DEEP_LINK, 1 for EXTERNAL_URL and 0 for INTERNAL_URL; the
        // other types carry none.
        switch (type) {

            case DEEP_LINK:
                intent = new Intent(this, SplashscreenActivity.class);
                intent.putExtra("analytics", 2);
                break;
            case EXTERNAL_URL:
                intent = new Intent(this, SplashscreenActivity.class);
                intent.putExtra("analytics", 1);
                intent.putExtra("openExternalUrl", true);
                break;
            case INTERNAL_URL:
                intent = WebViewActivity.createIntent(this, url);
                intent.putExtra("analytics", 0);
                break;
            case AD:
                intent = WebViewActivity.createIntent(this, url);
                break;
            case NOTIFICATION:
                intent = new Intent(this, SplashscreenActivity.class);
                intent.putExtra("normal_notification", true);
                break;
            case INSIDE_LIVE:
                intent = new Intent(this, SplashscreenActivity.class);
                break;
            case INSIDE_GAME:
                intent = new Intent(this, InsideGameMainActivity.class);
                break;
            case ROKU_LOGIN:
                // Records the device id and title together with the current time in milliseconds.
                intent = RokuLoginActivity.createIntent(this, new RokuLoginIntentData(rokuDeviceId, title, Calendar.getInstance().getTime().getTime()));
                break;
            default:
                intent = new Intent(this, SplashscreenActivity.class);
                break;
        }
        // groupId is always put, even when null; the fields below are put only when they are
        // non-empty.
        intent.putExtra("normal_notification_group_id", groupId);
        intent.setPackage(getApplicationContext().getPackageName());

        // For DEEP_LINK and EXTERNAL_URL, the url reaches the splash screen only as this intent
        // data.
        if (!TextUtils.isEmpty(url)) {
            intent.setData(Uri.parse(url));
        }
        if (!TextUtils.isEmpty(message)) {
            intent.putExtra("normal_notification_message", message);
        }
        if (!TextUtils.isEmpty(title)) {
            intent.putExtra("normal_notification_title", title);
        }
        if (!TextUtils.isEmpty(code)) {
            intent.putExtra("normal_notification_code", code);
        }

        // A PendingIntent started from outside an activity needs NEW_TASK. CLEAR_TOP brings an
        // existing instance of the target to the top and closes the activities above it.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        PendingIntent pendingIntent;
        // Request code 0 reuses one PendingIntent; the update flag replaces its extras with those
        // of the newest notification.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // FLAG_IMMUTABLE exists only from API 23 on, so it is added only there. Older versions
            // use ONE_SHOT, which lets the intent fire once.
            pendingIntent = PendingIntent.getActivity(this, 0 ,
                    intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        } else {
            pendingIntent = PendingIntent.getActivity(this, 0,
                    intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);
        }

        // The sound is the raw notification resource, addressed by package name and resource id.
        final Uri defaultSoundUri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.notification);

        // Runs before every notification is built. The builder names the "default" channel, which
        // has to exist on Android 8 and above for the notification to show.
        Helper.initChannels(this, defaultSoundUri);

        final int notificationIconId = Helper.getNotificationIconId(this);

        final NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, "default")
                .setSmallIcon(notificationIconId)
                .setContentTitle(title)
                .setContentText(message)
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(message))
                .setContentIntent(pendingIntent);

        // May be null, which the runnable checks before notifying.
        final NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        handler = new Handler(getMainLooper());

        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                if (notificationManager != null) {
                    // Every notification uses id 0, so each new one replaces the one still on
                    // screen.
                    notificationManager.notify(0, notificationBuilder.build());
                }

                // After running, removeCallbacks only drops further queued copies of this
                // runnable.
                handler.removeCallbacks(this);
            }
        };

        handler.post(runnable);

    }

    /**
     * Each value selects the activity and extras of the tap intent in sendNotification;
     * INSIDE_LIVE gets only the common extras.
     */
    private enum Type {
        DEEP_LINK,
        AD,
        NOTIFICATION,
        INTERNAL_URL,
        EXTERNAL_URL,
        INSIDE_GAME,
        INSIDE_LIVE,
        ROKU_LOGIN
    }

}
