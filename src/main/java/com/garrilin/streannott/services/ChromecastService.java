/*
 * Runs as a started Android service that mirrors the current Google Cast session in an ongoing
 * media notification and sends notification button taps back to the receiver. Intents reach
 * onStartCommand by action string, which then calls the start, stop, seek, play, pause, refresh or
 * check handler. The start path takes the current CastSession, registers session and cast
 * listeners once, and starts a 2-second Handler loop that re-reads media info and rebuilds the
 * notification on a worker thread. A second Handler reports the stream position in seconds every
 * 60 seconds for the id held in the static contentId, and progress callbacks keep the latest
 * position for use when the session is gone. Stopping reports the final position through
 * RetrofitTasks, leaves the foreground and stops the service, and onDestroy removes the listeners,
 * handlers, session and notification channel.
 */
package com.garrilin.streannott.services;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.google.android.gms.cast.Cast;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.SessionManagerListener;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.garrilin.streannott.R;
import com.garrilin.streannott.background.retrofit.RetrofitTasks;
import com.garrilin.streannott.cast.ChromecastReceiver;
import com.garrilin.streannott.chromecast.ExpandedControlsActivity;
import com.garrilin.streannott.util.Logger;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

/**
 * Implements the progress callback so that setListener can register this service with the remote
 * media client. The callbacks keep playerPositionMs current and redraw the seek bar.
 */
public class ChromecastService extends Service implements RemoteMediaClient.ProgressListener {

    private final static String TAG = ChromecastService.class.getSimpleName();

    /**
     * These action strings serve as the actions of the PendingIntents built in setupNotification
     * and as the switch cases in onStartCommand. Changing one value changes which handler a
     * notification button reaches. The start, stop, refresh and check actions sent from other code
     * are plain literals in the switch, not constants here.
     */
    private static final String MAIN_ACTION = "mainAction";
    private static final String PLAY_ACTION = "playAction";
    private static final String PAUSE_ACTION = "pauseAction";
    private static final String REWIND_ACTION = "rewindAction";
    private static final String FAST_FORWARD_ACTION = "fastForwardAction";
    private static final String STOP_ACTION = "stopAction";

    /**
     * Playback codes produced by getState. They pick which of the play button, pause button and
     * progress spinner each layout shows. BUFFERING is the fallback when the client is neither
     * paused nor playing, or cannot be queried.
     */
    private static final int BUFFERING = 0;
    private static final int PLAYING = 1;
    private static final int PAUSED = 2;


    private CastContext mCastContext;
    private CastSession mCastSession;
    private Notification notification;
    private MediaInfo mediaInfo;
    /**
     * The same channel id and notification id are used by createNotification, startForeground,
     * every notify call and the channel deletion in onDestroy. All of them must match so that each
     * update replaces the one visible notification.
     */
    private static final String NOTIFICATION_CHANNEL_ID = "5ba022da2cdc001f5d0894a2Cromecast";
    private static final int NOTIFICATION_ID = 2131523;


    /**
     * Holds the code from the last updateMediaData call. createNotification reads this field, not
     * a fresh query, when it lays out the buttons.
     */
    private int state;
    private SessionManagerListener<CastSession> mSessionManagerListener;
    private Context mContext;
    private Handler handler;
    private Runnable runnable;
    /**
     * Set from the "id" extra and cleared in onDestroy. Because these fields are static, other
     * classes can read them without an instance. checkInitCast uses an empty or null value to
     * choose between the start signal and the stop signal.
     */
    public static String contentId;
    public static String type;

    /**
     * Set only once a session exists, so setListener runs once for each service instance and does
     * not add the same listeners again on later start intents.
     */
    private boolean listenersSet;

    /**
     * Built in setupNotification before getNotification runs. Both layout builders attach them as
     * click targets, so a layout built before the first setupNotification call would carry null
     * click intents.
     */
    private PendingIntent pendingIntent;
    private PendingIntent pplayIntent;
    private PendingIntent ppauseIntent;
    private PendingIntent pRewindIntent;
    private PendingIntent pffIntent;
    private PendingIntent pStopIntent;

    private Thread mMainThread;
    /**
     * Holds the latest notification worker started by the checker loop, so that onDestroy can
     * interrupt it.
     */
    private Thread mThread;
    /**
     * False until the first notification is posted. The first notification goes through
     * startForeground, and later ones go through NotificationManager.notify under the same id.
     */
    private boolean foreground;

    /**
     * Created when the service object is constructed, so it posts to that thread's looper. It
     * carries only heartbeat callbacks, which lets cancelHeartbeat clear everything on it.
     */
    private Handler handlerHeartbeat = new Handler();
    /**
     * The last position from onProgressUpdated. getCastPositionSec falls back to it once the
     * session or remote client is gone.
     */
    private long playerPositionMs = 0;
    /**
     * The last expanded layout from prepareNotificationLayoutExpanded. onProgressUpdated writes
     * the seek bar into it.
     */
    private RemoteViews expandedNotificationView;
    /**
     * Wall-clock time in ms of the last progress-driven notify call. It limits those calls to one
     * per 2000 ms.
     */
    private long lastNotificationUpdate;
    private String castContentId;

    @Override
    public IBinder onBind(Intent intent) {
        // Used only in case of bound services.
        return null;
    }

    /**
     * Opens the URL and decodes the whole response stream into a Bitmap. Any IOException prints
     * its stack trace and returns null, and BitmapFactory also returns null for data it cannot
     * decode. This is a blocking network call, so getNotification calls it only off the main
     * thread.
     */
    public static Bitmap getBitmapFromURL(String strURL) {
        try {
            URL url = new URL(strURL);
            URLConnection connection = url.openConnection();
            InputStream input = connection.getInputStream();
            Bitmap myBitmap = BitmapFactory.decodeStream(input);
            return myBitmap;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }


    /**
     * Stores the service as mContext on every start command, because the notification and intent
     * builders use that field rather than this. Actions that no case matches, and intents with no
     * action, do nothing.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        mContext = this;
        Log.i(TAG, "onStartCommand");
        if (intent != null) {
            if (!TextUtils.isEmpty(intent.getAction())) {
                switch (intent.getAction()) {
                    case "startChromecastService":
                        startChromecastService(intent);
                        break;
                    case "stopChromecastService":
                    case STOP_ACTION:
                        stopCast();
                        break;
                    case REWIND_ACTION:
                        rewindCast();
                        break;
                    case PLAY_ACTION:
                        playCast();
                        break;
                    case PAUSE_ACTION:
                        pauseCast();
                        break;
                    case FAST_FORWARD_ACTION:
                        fastForwardCast();
                        break;
                    // Refresh and check both rebuild the PendingIntents and post the notification
                    // before acting, so the notification also exists when the service was started
                    // by one of these actions.
                    case "refreshChromecastService":
                        setupNotification();
                        refreshCast(intent);
                        break;
                    case "checkChromecastService":
                        setupNotification();
                        checkInitCast();
                        break;
                }
            }
        }
        // START_STICKY lets the system recreate the service after it is killed. The restart
        // delivers a null intent, which the null check above ignores.
        return START_STICKY;
    }

    /**
     * Starts the polling loop first, so it runs even when no session exists yet. Listeners and
     * media data are read only when a current session is present. With no session, mediaInfo and
     * state keep their earlier values. A session whose remote client has no media clears
     * mediaInfo, so the notification falls back to the app name and logo.
     */
    private void startChromecastService(Intent intent) {
        castChecker();
        mCastContext = CastContext.getSharedInstance(mContext);
        if (mCastContext != null) {
            mCastSession = mCastContext.getSessionManager().getCurrentCastSession();
            if (mCastSession != null) {
                if (!listenersSet) {
                    setListener(mCastContext);
                    listenersSet = true;
                }
                if (mCastSession.getRemoteMediaClient() != null) {
                    if (mCastSession.getRemoteMediaClient().getMediaInfo() != null) {
                        updateMediaData();
                    } else {
                        mediaInfo = null;
                    }
                }
            }
        }
        setupContendId(intent);
        setupNotification();

    }

    /**
     * Only the "id" extra is needed here. The heartbeat starts without the "vod" type check that
     * refreshCast applies.
     */
    private void setupContendId(Intent intent) {
        if (intent.hasExtra("id")) {
            contentId = intent.getStringExtra("id");
            startHeartbeat(contentId);
        }
    }

    /**
     * Seeks 30,000 ms behind the approximate position. For example, 45,000 ms becomes 15,000 ms.
     * No clamping is done, so at 10,000 ms the requested target is -20,000 ms.
     */
    private void rewindCast() {
        Log.i(TAG, "Clicked Rewind");
        if (mCastSession != null && mCastSession.getRemoteMediaClient() != null) {
            mCastSession.getRemoteMediaClient().seek(mCastSession.getRemoteMediaClient().getApproximateStreamPosition() - 30000L);
        }
    }

    /**
     * Plays only when the client reports paused, so a tap while buffering does nothing. pauseCast
     * below mirrors this and pauses only when the client reports playing.
     */
    private void playCast() {
        Log.i(TAG, "Clicked Play");
        if (mCastSession != null && mCastSession.getRemoteMediaClient() != null && mCastSession.getRemoteMediaClient().isPaused()) {
            mCastSession.getRemoteMediaClient().play();
        }
    }

    private void pauseCast() {
        Log.i(TAG, "Clicked Play");
        if (mCastSession != null && mCastSession.getRemoteMediaClient() != null && mCastSession.getRemoteMediaClient().isPlaying()) {
            mCastSession.getRemoteMediaClient().pause();
        }
    }

    /**
     * Seeks 30,000 ms ahead of the approximate position, so 45,000 ms becomes 75,000 ms. Nothing
     * here compares the target with the stream duration.
     */
    private void fastForwardCast() {
        Log.i(TAG, "Clicked Fast Forward");
        if (mCastSession != null && mCastSession.getRemoteMediaClient() != null) {
            mCastSession.getRemoteMediaClient().seek(mCastSession.getRemoteMediaClient().getApproximateStreamPosition() + 30000L);
        }
    }

    /**
     * Both extras must be present. The heartbeat restarts only for type "vod" or "rss_vod". Any
     * other type, or a missing extra, cancels it. When an extra is missing, contentId and type
     * keep their previous values.
     */
    private void refreshCast(Intent intent) {
        if (intent.hasExtra("id") && intent.hasExtra("type")) {
            contentId = intent.getStringExtra("id");
            type = intent.getStringExtra("type");
            if (!TextUtils.isEmpty(type) && (type.equals("vod") || type.equals("rss_vod"))) {
                startHeartbeat(contentId);
            } else {
                cancelHeartbeat();
            }
        } else {
            cancelHeartbeat();
        }
    }

    /**
     * Reports the position before leaving the foreground, while the session can still supply the
     * live position. stopForeground(true) also removes the notification.
     */
    private void stopCast() {
        Log.i(TAG, "Clicked Stop");
        stopActivePlayer();
        try {
            stopForeground(true);
        } catch (Exception e) {
            Log.e(TAG, "stop foreground: ", e);
        }
        stopSelf();
    }

    /**
     * A non-empty contentId sends the stop signal with the position in seconds. Otherwise the
     * start signal is sent.
     */
    private void checkInitCast() {
        if (!TextUtils.isEmpty(contentId)) {
            ChromecastReceiver.sendStopCastSignal(getCastPositionSec());
        } else {
            ChromecastReceiver.sendStartCastSignal();
        }

    }

    /**
     * The null check on handler allows only one polling loop for each service instance. The
     * Handler binds to the calling thread's looper, which is the main thread when called from
     * onStartCommand.
     */
    private void castChecker() {
        if (handler == null) {
            handler = new Handler();
            startCastCheckerHandler();
        }
    }

    /**
     * Any exception clears mediaInfo, including the NullPointerException raised when mCastSession
     * is null. The state is recomputed in every case.
     */
    private void updateMediaData() {
        try {
            mediaInfo = mCastSession.getRemoteMediaClient().getMediaInfo();
        } catch (Exception e) {
            mediaInfo = null;
            e.printStackTrace();
        }
        state = getState();
    }


    /**
     * Paused is tested before playing. If neither is reported, or the query throws (for example
     * with a null session), the result is BUFFERING.
     */
    private int getState() {
        try {
            if (mCastSession.getRemoteMediaClient().isPaused()) {
                return PAUSED;
            }
            if (mCastSession.getRemoteMediaClient().isPlaying()) {
                return PLAYING;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return BUFFERING;
        }
        return BUFFERING;
    }

    /**
     * Starts with the app name in all three text slots and the bundled logo, then replaces each
     * slot that the media metadata provides. Any exception gives null, which setupNotification
     * checks before posting.
     */
    private Notification getNotification() {
        try {
            Bitmap img = BitmapFactory.decodeResource(getResources(), R.mipmap.default_channel_logo);
            String name = mContext.getString(R.string.app_name);
            String description = mContext.getString(R.string.app_name);
            String title = mContext.getString(R.string.app_name);
            if (mediaInfo != null) {

                if (mediaInfo.getMetadata() != null) {
                    // Only the first metadata image is used, and only off the main thread. A skipped
                    // or failed download falls back to the bundled channel logo.
                    if (Looper.myLooper() != Looper.getMainLooper() && mediaInfo.getMetadata().getImages() != null && mediaInfo.getMetadata().getImages().size() > 0) {
                        img = getBitmapFromURL(mediaInfo.getMetadata().getImages().get(0).getUrl().toString());
                        if (img == null) {
                            img = BitmapFactory.decodeResource(getResources(), R.mipmap.default_channel_logo);
                        }
                    }
                    // Title, subtitle and artist are each taken only when their key is present. A
                    // missing key keeps the app name for that slot.
                    if (mediaInfo.getMetadata().containsKey(MediaMetadata.KEY_TITLE)) {
                        title = mediaInfo.getMetadata().getString(MediaMetadata.KEY_TITLE);
                    }
                    if (mediaInfo.getMetadata().containsKey(MediaMetadata.KEY_SUBTITLE)) {
                        description = mediaInfo.getMetadata().getString(MediaMetadata.KEY_SUBTITLE);
                    }
                    if (mediaInfo.getMetadata().containsKey(MediaMetadata.KEY_ARTIST)) {
                        name = mediaInfo.getMetadata().getString(MediaMetadata.KEY_ARTIST);
                    }
                }
            }
            // The arguments fill createNotification's parameters by position. The artist lands in
            // its title slot, the subtitle in its description slot and the media title in its
            // channel-description slot.
            return createNotification(name, description, title, img, pendingIntent);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }


    /**
     * Rebuilds all six PendingIntents, then posts the notification. The service intents share
     * request code 0 but have different actions, so the system keeps them as distinct
     * PendingIntents. API 31 and above require an explicit mutability flag, hence the
     * FLAG_IMMUTABLE branches.
     */
    private void setupNotification() {
        Intent intent = new Intent(mContext, ExpandedControlsActivity.class);
        intent.setAction(MAIN_ACTION);
        // The activity is started from a service context, which requires FLAG_ACTIVITY_NEW_TASK.
        // CLEAR_TASK replaces any existing task for it.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pendingIntent = PendingIntent.getActivity(mContext, 0, intent, PendingIntent.FLAG_IMMUTABLE);
        } else {
            pendingIntent = PendingIntent.getActivity(mContext, 0, intent, 0);
        }
        Intent rewindIntent = new Intent(mContext, ChromecastService.class);
        rewindIntent.setAction(ChromecastService.REWIND_ACTION);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pRewindIntent = PendingIntent.getService(
                    mContext, 0,
                    rewindIntent, PendingIntent.FLAG_IMMUTABLE);
        } else {
            pRewindIntent = PendingIntent.getService(
                    mContext, 0,
                    rewindIntent, 0);
        }
        Intent playIntent = new Intent(mContext, ChromecastService.class);
        playIntent.setAction(ChromecastService.PLAY_ACTION);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pplayIntent = PendingIntent.getService(
                    mContext, 0,
                    playIntent, PendingIntent.FLAG_IMMUTABLE);
        } else {
            pplayIntent = PendingIntent.getService(
                    mContext, 0,
                    playIntent, 0);
        }
        Intent pauseIntent = new Intent(mContext, ChromecastService.class);
        pauseIntent.setAction(ChromecastService.PAUSE_ACTION);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            ppauseIntent = PendingIntent.getService(
                    mContext, 0,
                    pauseIntent, PendingIntent.FLAG_IMMUTABLE);
        } else {
            ppauseIntent = PendingIntent.getService(
                    mContext, 0,
                    pauseIntent, 0);
        }

        Intent fastForwardIntent = new Intent(mContext, ChromecastService.class);
        fastForwardIntent.setAction(ChromecastService.FAST_FORWARD_ACTION);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pffIntent = PendingIntent.getService(
                    mContext, 0,
                    fastForwardIntent, PendingIntent.FLAG_IMMUTABLE);
        } else {
            pffIntent = PendingIntent.getService(
                    mContext, 0,
                    fastForwardIntent, 0);
        }
        Intent stopIntent = new Intent(mContext, ChromecastService.class);
        stopIntent.setAction(ChromecastService.STOP_ACTION);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pStopIntent = PendingIntent.getService(
                    mContext, 0,
                    stopIntent, PendingIntent.FLAG_IMMUTABLE);
        } else {
            pStopIntent = PendingIntent.getService(
                    mContext, 0,
                    stopIntent, 0);
        }
        // On the main thread getNotification skips the artwork download, so this post shows the
        // bundled logo. The checker's worker thread later posts a version with the artwork.
        notification = getNotification();
        if (notification != null) {
            try {
                // The first successful post promotes the service with startForeground. Later posts
                // reuse the id through notify. Failures are logged and the flag stays set.
                if (!foreground) {
                    foreground = true;
                    startForeground(NOTIFICATION_ID, notification);
                } else {
                    NotificationManager mNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                    if (mNotificationManager != null) {
                        mNotificationManager.notify(NOTIFICATION_ID, notification);
                    }
                }
            } catch (Exception e) {
                Log.e(TAG, "startForeground: ", e);
            }
        }
    }

    // Construct the notification.
    private Notification createNotification(String title, String description, String channelDescription, Bitmap Image, PendingIntent pendingIntent) {
        NotificationManager mNotificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // The user-visible name of the channel.
        CharSequence name = "Chromecast " + getString(R.string.app_name);

        int importance;

        // Create the channel for the notification
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            // Low importance gives no sound. The channel additionally turns off vibration and
            // clears the sound.
            importance = NotificationManager.IMPORTANCE_LOW;
            NotificationChannel mChannel =
                    new NotificationChannel(NOTIFICATION_CHANNEL_ID, name, importance);
            mChannel.setDescription(channelDescription);
            mChannel.enableLights(true);
            mChannel.setLightColor(Color.BLACK);
            mChannel.enableVibration(false);
            mChannel.setSound(null, null);
            if (mNotificationManager != null) {
                mNotificationManager.createNotificationChannel(mChannel);
            }
        }

        RemoteViews notificationLayout = prepareNotificationlayout(title, Image, state);
        RemoteViews notificationLayoutExpanded = prepareNotificationLayoutExpanded(title, description, Image, state);

        // setDefaults(0) keeps the default sound, vibration and lights off on versions without
        // channels. The custom collapsed and expanded views replace the standard content. The
        // standard title and text stay set alongside them.
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(mContext, NOTIFICATION_CHANNEL_ID)
                .setSmallIcon(R.mipmap.default_channel_logo)
                .setContentIntent(pendingIntent)
                .setStyle(new androidx.media.app.NotificationCompat.MediaStyle())
                .setContentTitle(title)
                .setContentText(description)
                .setCustomContentView(notificationLayout)
                .setCustomBigContentView(notificationLayoutExpanded)
                .setOngoing(true)
                .setLights(Color.BLACK, 500, 500)
                .setColorized(true)
                .setOngoing(true)
                .setDefaults(0);
        return mBuilder.build();
    }

    /**
     * Fills the expanded layout with text, image and all five button targets. It also stores the
     * layout so that onProgressUpdated can update its seek bar.
     */
    private RemoteViews prepareNotificationLayoutExpanded(String text, String text2, Bitmap image, int state) {
        RemoteViews remoteViews = new RemoteViews(getPackageName(), R.layout.chromecast_notification_expanded_layout);
        remoteViews.setTextViewText(R.id.chromecast_notification_title, text);
        remoteViews.setTextViewText(R.id.chromecast_notification_description, text2);
        remoteViews.setImageViewBitmap(R.id.chromecast_notification_iv, image);
        remoteViews.setOnClickPendingIntent(R.id.chromecast_notification_stop, pStopIntent);
        remoteViews.setOnClickPendingIntent(R.id.chromecast_notification_play, pplayIntent);
        remoteViews.setOnClickPendingIntent(R.id.chromecast_notification_pause, ppauseIntent);
        remoteViews.setOnClickPendingIntent(R.id.chromecast_notification_rewind, pRewindIntent);
        remoteViews.setOnClickPendingIntent(R.id.chromecast_notification_ff, pffIntent);

        // Paused shows play, playing shows pause, and buffering shows only the spinner. Each catch
        // branch falls back to the spinner layout. A value outside the three codes matches no case
        // and leaves the layout's own visibility.
        switch (state) {
            case PAUSED:
                try {
                    remoteViews.setViewVisibility(R.id.chromecast_notification_play, View.VISIBLE);
                    remoteViews.setViewVisibility(R.id.chromecast_notification_pause, View.GONE);
                    remoteViews.setViewVisibility(R.id.chromecast_notification_play_progress, View.GONE);
                    break;
                } catch (Exception e) {
                    remoteViews.setViewVisibility(R.id.chromecast_notification_play, View.GONE);
                    remoteViews.setViewVisibility(R.id.chromecast_notification_pause, View.GONE);
                    remoteViews.setViewVisibility(R.id.chromecast_notification_play_progress, View.VISIBLE);
                    e.printStackTrace();
                    break;
                }
            case PLAYING:
                try {
                    remoteViews.setViewVisibility(R.id.chromecast_notification_play, View.GONE);
                    remoteViews.setViewVisibility(R.id.chromecast_notification_pause, View.VISIBLE);
                    remoteViews.setViewVisibility(R.id.chromecast_notification_play_progress, View.GONE);
                    break;
                } catch (Exception e) {
                    remoteViews.setViewVisibility(R.id.chromecast_notification_play, View.GONE);
                    remoteViews.setViewVisibility(R.id.chromecast_notification_pause, View.GONE);
                    remoteViews.setViewVisibility(R.id.chromecast_notification_play_progress, View.VISIBLE);
                    e.printStackTrace();
                    break;
                }
            case BUFFERING:
                try {
                    remoteViews.setViewVisibility(R.id.chromecast_notification_play, View.GONE);
                    remoteViews.setViewVisibility(R.id.chromecast_notification_pause, View.GONE);
                    remoteViews.setViewVisibility(R.id.chromecast_notification_play_progress, View.VISIBLE);
                    break;
                } catch (Exception e) {
                    remoteViews.setViewVisibility(R.id.chromecast_notification_play, View.GONE);
                    remoteViews.setViewVisibility(R.id.chromecast_notification_pause, View.GONE);
                    remoteViews.setViewVisibility(R.id.chromecast_notification_play_progress, View.VISIBLE);
                    e.printStackTrace();
                }
        }
        expandedNotificationView = remoteViews;
        return remoteViews;
    }


    /**
     * The collapsed layout shows only the title text and takes the same button targets and
     * visibility rules as the expanded one. The image parameter is not used here.
     */
    private RemoteViews prepareNotificationlayout(String text, Bitmap image, int state) {
        RemoteViews remoteViews = new RemoteViews(getPackageName(), R.layout.collapsed_player_layout);
        remoteViews.setTextViewText(R.id.chromecast_notification_name, text);
        remoteViews.setOnClickPendingIntent(R.id.chromecast_notification_stop, pStopIntent);
        remoteViews.setOnClickPendingIntent(R.id.chromecast_notification_play, pplayIntent);
        remoteViews.setOnClickPendingIntent(R.id.chromecast_notification_pause, ppauseIntent);
        remoteViews.setOnClickPendingIntent(R.id.chromecast_notification_rewind, pRewindIntent);
        remoteViews.setOnClickPendingIntent(R.id.chromecast_notification_ff, pffIntent);

        switch (state) {
            case PAUSED:
                try {
                    remoteViews.setViewVisibility(R.id.chromecast_notification_play, View.VISIBLE);
                    remoteViews.setViewVisibility(R.id.chromecast_notification_pause, View.GONE);
                    remoteViews.setViewVisibility(R.id.chromecast_notification_play_progress, View.GONE);
                    break;
                } catch (Exception e) {
                    remoteViews.setViewVisibility(R.id.chromecast_notification_play, View.GONE);
                    remoteViews.setViewVisibility(R.id.chromecast_notification_pause, View.GONE);
                    remoteViews.setViewVisibility(R.id.chromecast_notification_play_progress, View.VISIBLE);
                    e.printStackTrace();
                    break;
                }
            case PLAYING:
                try {
                    remoteViews.setViewVisibility(R.id.chromecast_notification_play, View.GONE);
                    remoteViews.setViewVisibility(R.id.chromecast_notification_pause, View.VISIBLE);
                    remoteViews.setViewVisibility(R.id.chromecast_notification_play_progress, View.GONE);
                    break;
                } catch (Exception e) {
                    remoteViews.setViewVisibility(R.id.chromecast_notification_play, View.GONE);
                    remoteViews.setViewVisibility(R.id.chromecast_notification_pause, View.GONE);
                    remoteViews.setViewVisibility(R.id.chromecast_notification_play_progress, View.VISIBLE);
                    e.printStackTrace();
                    break;
                }
            case BUFFERING:
                try {
                    remoteViews.setViewVisibility(R.id.chromecast_notification_play, View.GONE);
                    remoteViews.setViewVisibility(R.id.chromecast_notification_pause, View.GONE);
                    remoteViews.setViewVisibility(R.id.chromecast_notification_play_progress, View.VISIBLE);
                    break;
                } catch (Exception e) {
                    remoteViews.setViewVisibility(R.id.chromecast_notification_play, View.GONE);
                    remoteViews.setViewVisibility(R.id.chromecast_notification_pause, View.GONE);
                    remoteViews.setViewVisibility(R.id.chromecast_notification_play_progress, View.VISIBLE);
                    e.printStackTrace();
                }
        }
        return remoteViews;
    }


    /**
     * The parameter shadows the field of the same name. Without a session there is nothing to
     * attach to, so the method returns before registering anything.
     */
    private void setListener(CastContext mCastContext) {
        if (mCastSession == null) {
            return;
        }

        // Registers progress callbacks at the same 2000 ms interval as the notification updates.
        mCastSession.getRemoteMediaClient().addProgressListener(this, 2000L);

        // A status change routes through onApplicationConnected, which sends a start intent and
        // refreshes the notification. A disconnect reports the position and then stops the
        // service. Exceptions in these calls are swallowed.
        mCastSession.addCastListener(new Cast.Listener() {
            @Override
            public void onApplicationStatusChanged() {
                super.onApplicationStatusChanged();
                if (mCastSession != null) {
                    try {
                        Log.d(TAG, "onApplicationStatusChanged: " + mCastSession.getApplicationStatus());
                        onApplicationConnected(mCastSession);
                    } catch (Exception e) {
                    }
                }
            }

            @Override
            public void onApplicationDisconnected(int errorCode) {
                super.onApplicationDisconnected(errorCode);

                Log.d(TAG, "onApplicationDisconnected: ");

                stopActivePlayer();
                try {
                    stopForeground(true);
                } catch (Exception e) {
                }
                try {
                    stopSelf();
                } catch (Exception e) {
                }
            }
        });

        // Starting, started and resumed sessions re-enter the start path. Ending and failed
        // sessions report the position first and then stop. Resuming and suspended only log.
        // onSessionEnded stops without reporting, because onSessionEnding has already reported.
        mSessionManagerListener = new SessionManagerListener<CastSession>() {

            @Override
            public void onSessionEnded(CastSession session, int error) {
                onApplicationDisconnected();
                Log.d(TAG, "onSessionEnded: ");
            }

            @Override
            public void onSessionResumed(CastSession session, boolean wasSuspended) {
                onApplicationConnected(session);
                Log.d(TAG, "onSessionResumed: ");
            }

            @Override
            public void onSessionResumeFailed(CastSession session, int error) {
                stopActivePlayer();
                onApplicationDisconnected();
                Log.d(TAG, "onSessionResumeFailed: ");
            }

            @Override
            public void onSessionStarted(CastSession session, String sessionId) {
                onApplicationConnected(session);
                Log.d(TAG, "onSessionStarted: ");
            }

            @Override
            public void onSessionStartFailed(CastSession session, int error) {
                stopActivePlayer();
                onApplicationDisconnected();
                Log.d(TAG, "onSessionStartFailed: ");

            }

            @Override
            public void onSessionStarting(CastSession session) {
                onApplicationConnected(session);
                Log.d(TAG, "onSessionStarting: ");
            }

            @Override
            public void onSessionEnding(CastSession session) {
                stopActivePlayer();
                onApplicationDisconnected();
                Log.d(TAG, "onSessionEnding: ");
            }

            @Override
            public void onSessionResuming(CastSession session, String sessionId) {
                Log.d(TAG, "onSessionResuming: ");
            }

            @Override
            public void onSessionSuspended(CastSession session, int reason) {
                Log.d(TAG, "onSessionSuspended: ");
            }

            // Leaves the foreground and stops the service, swallowing any exception, and reports
            // nothing itself.
            private void onApplicationDisconnected() {
                Log.d(TAG, "onApplicationDisconnected: ");
                try {
                    stopForeground(true);
                } catch (Exception e) {
                }
                try {
                    stopSelf();
                } catch (Exception e) {
                }
            }
        };

        // The listener is registered on the shared session manager. onDestroy removes it again.
        mCastContext.getSessionManager().addSessionManagerListener(
                mSessionManagerListener, CastSession.class);
    }


    private void stopActivePlayer() {
        RetrofitTasks.stopActivePlayer(getCastPositionSec());
    }

    /**
     * Prefers the live approximate position and falls back to the last progress callback. Integer
     * division truncates, so 125,400 ms becomes 125 s.
     */
    private long getCastPositionSec() {
        return mCastSession != null && mCastSession.getRemoteMediaClient() != null ? mCastSession.getRemoteMediaClient().getApproximateStreamPosition() / 1000 : playerPositionMs / 1000;
    }

    /**
     * A null session keeps the current one. The start intent goes through startService, so the
     * refresh runs in onStartCommand on the main thread, not inside the listener callback.
     */
    private void onApplicationConnected(CastSession castSession) {
        Logger.log("Chromecast onApplicationConnected");
        if (castSession != null) {
            mCastSession = castSession;
        }

        Intent startIntent = new Intent(mContext, ChromecastService.class);
        startIntent.setAction("startChromecastService");
        startService(startIntent);
    }


    /**
     * Drops any pending heartbeat and posts one task 60,000 ms later that sends and then
     * reschedules itself, so at most one is pending. Started at t = 0, sends happen at 60 s, 120 s
     * and so on until cancelHeartbeat.
     */
    private void startHeartbeat(String id) {
        if (this.handlerHeartbeat != null) {
            // Remove old calls
            this.handlerHeartbeat.removeCallbacksAndMessages(null);
            this.handlerHeartbeat.postDelayed(() -> {
                sendHeartbeat(id);
                startHeartbeat(id);
            }, 60000L);
        }
    }

    /**
     * With no session or remote client the send is skipped, but the schedule continues. The
     * position is sent in whole seconds.
     */
    private void sendHeartbeat(String id) {
        if (mCastSession != null && mCastSession.getRemoteMediaClient() != null) {
            long position = mCastSession.getRemoteMediaClient().getApproximateStreamPosition() / 1000;
            RetrofitTasks.sendHeartbeat(id, position);
        }
    }

    private void cancelHeartbeat() {
        if (this.handlerHeartbeat != null) {
            this.handlerHeartbeat.removeCallbacksAndMessages(null);
        }
    }


    /**
     * Cancels the heartbeat first. It then removes the session listener before ending the session,
     * so this listener gets no callback from that end. endCurrentSession(true) also asks the
     * receiver to stop casting.
     */
    @Override
    public void onDestroy() {

        if (mMainThread != null) {
            mMainThread.interrupt();
        }
        if (mThread != null) {
            mThread.interrupt();
        }
        // The next startCastCheckerHandler call on a new handler would build a fresh runnable. The
        // removeCallbacksAndMessages call below is what ends the current loop.
        runnable = null;
        cancelHeartbeat();
        if (mCastContext != null) {
            if (mCastContext.getSessionManager() != null && mSessionManagerListener != null) {
                mCastContext.getSessionManager().removeSessionManagerListener(mSessionManagerListener, CastSession.class);
            }
            if (mCastContext.getSessionManager() != null) {
                mCastContext.getSessionManager().endCurrentSession(true);
            }
            mCastContext = null;
        }
        if (mCastSession != null && mCastSession.getRemoteMediaClient() != null) {
            mCastSession.getRemoteMediaClient().removeProgressListener(this);
            mCastSession.getRemoteMediaClient().stop();
        }
        mCastSession = null;

        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }

        // The static fields would otherwise outlive this instance and make checkInitCast send the
        // stop signal after the service is gone.
        contentId = null;
        type = null;


        Log.i(TAG, "In onDestroy");

        //we need to stop foreground when the service is being destroyed and remove the notification and empty notification channel
        try {
            stopForeground(true);
        } catch (Exception ignore) {
        }

        // API 26 is the first level with channels, so there is nothing to delete below it.
        if (Build.VERSION.SDK_INT >= 26) {
            try {
                NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                if (notificationManager != null) {
                    notificationManager.deleteNotificationChannel(NOTIFICATION_CHANNEL_ID);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        super.onDestroy();

    }


    /**
     * Builds the loop runnable once and posts it every 2000 ms. Each run refreshes media data,
     * stops the service when no session exists, and rebuilds and posts the notification on a new
     * thread, where the artwork download is allowed. It then posts itself again, and the loop
     * keeps going until onDestroy clears the handler, even after stopSelf.
     */
    private void startCastCheckerHandler() {
        if (handler != null) {
            if (runnable == null) {
                runnable = () -> {
                    updateMediaData();
                    Log.d(TAG, "startCastCheckerHandler: " + (mCastSession == null));
                    if (mCastSession == null) {
                        try {
                            stopForeground(true);
                        } catch (Exception e) {
                        }
                        stopSelf();
                    }
                    mThread = new Thread(() -> {
                        try {
                            notification = getNotification();
                            NotificationManager mNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                            if (mNotificationManager != null) {
                                mNotificationManager.notify(NOTIFICATION_ID, notification);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    });
                    mThread.start();
                    startCastCheckerHandler();
                };
            }
            handler.postDelayed(runnable, 2000L);
        }
    }


    /**
     * Records every position. The notification is re-posted only when more than 2000 ms have
     * passed. For example, with the last update at 10,000 the callback at 11,500 is skipped and
     * one at 12,001 posts. The int casts hold values up to Integer.MAX_VALUE ms. A null session
     * throws into the catch.
     */
    @Override
    public void onProgressUpdated(long progressMs, long durationMs) {
        playerPositionMs = progressMs;
        try {
            if (expandedNotificationView != null && (lastNotificationUpdate + 2000L) < System.currentTimeMillis() && notification != null) {
                expandedNotificationView.setProgressBar(R.id.chromecast_notification_seekbar, (int) mCastSession.getRemoteMediaClient().getStreamDuration(), (int) progressMs, false);
                lastNotificationUpdate = System.currentTimeMillis();

                NotificationManager mNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                if (mNotificationManager != null && notification != null) {
                    mNotificationManager.notify(NOTIFICATION_ID, notification);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
