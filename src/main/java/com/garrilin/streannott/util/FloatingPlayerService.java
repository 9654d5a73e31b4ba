/*
 * Runs the app's background and floating playback as a media browser service, driving either the
 * shared ExoPlayer singleton or the Triton player singleton depending on the media type string
 * kept in mType. Control requests arrive as start-command actions from notification buttons and
 * app components, or as direct calls through LocalBinder, and each ends by refreshing one ongoing
 * foreground media notification. A MediaSessionCompat wired to the ExoPlayer through a
 * MediaSessionConnector serves media controllers and browse clients; prepare-by-id and search
 * requests pass a server access check before a radio is played. onStartCommand calls prepare()
 * whenever mPendingIntent is null, because the notification buttons need the pending intents it
 * builds; closePlayer tears down listeners, prefs and playback and nulls mPendingIntent so the
 * next start prepares again.
 */
package com.garrilin.streannott.util;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.ResultReceiver;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.View;
import android.widget.RemoteViews;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.media.MediaBrowserServiceCompat;
import androidx.media.app.NotificationCompat;

import com.example.tritonmediaplayer.TritonMediaPlayerSingleton;
import com.google.android.exoplayer2.ControlDispatcher;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ext.mediasession.MediaSessionConnector;
import com.google.android.exoplayer2.util.ErrorMessageProvider;
import com.google.gson.Gson;
import com.zalvomex.exo2player.ExoPlayerSingleton;
import com.zalvomex.exo2player.interfaces.TritonInfoCallback;
import com.zalvomex.exo2player.model.TritonInfo;
import com.garrilin.streannott.R;
import com.garrilin.streannott.activity.players.LivePlayerWithAdsActivity;
import com.garrilin.streannott.application.AppController;
import com.garrilin.streannott.auto.AndroidAuto;
import com.garrilin.streannott.auto.MediaSessionReciever;
import com.garrilin.streannott.background.retrofit.RetrofitTasks;
import com.garrilin.streannott.model.content.Channel;
import com.garrilin.streannott.model.content.Radio;
import com.garrilin.streannott.model.content.Triton;
import com.garrilin.streannott.model.content.VideoOnDemand;
import com.garrilin.streannott.model.content.VideoOnDemandInfo;
import com.garrilin.streannott.model.reseller.FeaturedContentDTO;
import com.garrilin.streannott.receivers.ResetPlayerReceiver;
import com.garrilin.streannott.services.ChromecastService;
import com.garrilin.streannott.thumbview.MiniController;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

/**
 * Besides the private mExoPlayerListener, the service itself is an ExoPlayer listener, added on
 * START or start(Intent) and removed in closeWindow, so its onPlayerStateChanged only matters
 * while a session is shown.
 */
public class FloatingPlayerService extends MediaBrowserServiceCompat implements Player.EventListener {

    private static final String TAG = FloatingPlayerService.class.getSimpleName();
    public static long startInitialTime = 0;
    /** Indicates that playback is buffering. */
    private static final int BUFFERING = 0;
    /** Indicates that playback is active. */
    private static final int PLAYING = 1;
    /** Indicates that playback is paused. */
    private static final int PAUSED = 2;
    /**
     * One fixed id is used by both startForeground and notify, so every rebuild or refresh
     * replaces the same notification instead of adding a new one.
     */
    private static final int NOTIFICATION_ID = 34654757;
    /**
     * Channel created on Android O and later in the five-argument createNotification and deleted
     * in closeWindow, so each new session recreates it.
     */
    private static final String NOTIFICATION_CHANNEL_ID = "5ba022da2cdc001f5d0894a2" + "Floating Player";
    /**
     * These action strings are matched in the onStartCommand switch; note that STOP carries the
     * value "close".
     */
    public static final String START = "start";
    public static final String STOP = "close";
    public static final String PLAY_ACTION = "playAction";
    public static final String PAUSE_ACTION = "pauseAction";
    public static final String CLOSE_PAUSE_ACTION = "closePauseAction";
    public static final String FORCE_CLOSE = "forceCloseAction";
    public static final String MAIN_ACTION = "mainAction";
    public static final String RESUME_AFTER_LANGUAGE_CHANGED_ACTION = "resumeAfterLanguageChangedAction";
    public static final String PAUSE_VIDEO = "pauseVideo";
    public static final String RESUME_FROM_PAUSE = "resumeFromPause";
    public static final String PARENT_ID = "parentId";
    public static final String RELOAD_ROOT = "reloadRoot";
    public static final String PLAY_ACTION_MINI_CONTROLLER = "playActionMiniController";
    public static final String PAUSE_ACTION_MINI_CONTROLLER = "pauseActionMiniController";
    public static final String REMOVE_VIEW = "removeView";
    /**
     * Private because only the pending intents built in prepare() send these two actions, from the
     * rewind and fast-forward buttons of the notification layouts.
     */
    private static final String REWIND_ACTION = "rewindAction";
    private static final String FAST_FORWARD_ACTION = "fastForwardAction";
    /**
     * Holds BUFFERING, PLAYING or PAUSED for setPlayState; int fields start at 0, which equals
     * BUFFERING, so before the first updateNotification the layouts show the progress spinner.
     */
    private int mState;
    /**
     * Returned by onBind for every bind that is not a media browser connection.
     */
    private final IBinder mBinder = new LocalBinder();

    private Player.EventListener mExoPlayerListener;

    /**
     * The "from..." type string of the current media; "fromTriton" routes controls to the Triton
     * singleton, any other value to ExoPlayer, and while it is null play, pause, seek and the
     * state part of updateNotification do nothing.
     */
    private String mType;
    private TritonMediaPlayerSingleton.Listener mTritonListener;
    /**
     * Last intent used to build the notification; Triton cue callbacks and setTritonInfo pass it
     * back to createNotification to rebuild with new cover or text.
     */
    private Intent mIntent;
    /**
     * Content intent that sends MAIN_ACTION when the notification body is tapped; null means
     * prepare() has not run since the last closePlayer.
     */
    private PendingIntent mPendingIntent;

    /**
     * updateNotification edits these two RemoteViews objects in place and re-posts mNotification,
     * so they must be the ones the current notification was built from.
     */
    private RemoteViews mExpandedNotificationView;
    private RemoteViews mNotificationView;

    /**
     * Notification artwork, written on an io thread by getIconFromUrl and read on the main thread;
     * updateNotification swaps in the default logo while it is null.
     */
    private Bitmap mIcon;
    private Notification mNotification;

    /**
     * Current media object: a Channel, Radio, VideoOnDemand, FeaturedContentDTO, Triton or the raw
     * "url" extra; play() refuses to run without it and getMediaId matches reset broadcasts
     * against it.
     */
    private Object mMedia;
    /**
     * Created when the service is constructed, so the two-second updateProgress loop runs on that
     * thread's looper.
     */
    private Handler mPositionHandler = new Handler();
    /**
     * Set by the reset broadcasts and forwarded as the "resetPlayer" extra when the notification
     * opens the full player; MAIN_ACTION clears it afterwards.
     */
    private Boolean resetPlayer = false;

    /**
     * True between START, start(Intent) or playRadio and the next closeWindow;
     * createNotification(Intent), updateNotification and startForeground all depend on it.
     */
    private boolean mForeground = false;
    /**
     * Set only when PAUSE_VIDEO actually paused a playing stream, so RESUME_FROM_PAUSE resumes
     * what this service paused and never a pause the user made.
     */
    private boolean mWentInBgPaused = false;

    private Timer mTimer = new Timer();

    /**
     * Layout and category names from the start intent, handed to MiniController each time play()
     * runs.
     */
    private String mFromLayout;
    private String mFromCategory;

    /**
     * End times from the "epgProgramsList" extra, forwarded to the full player when non-empty and
     * reset to an empty list after a click or closePlayer.
     */
    private List<Long> epgEndDates;

    /**
     * Only getTritonInfo does work: it fetches track info and passes it to setTritonInfo, which
     * stores the cover URL and rebuilds the notification.
     */
    private TritonInfoCallback tritonInfoCallback = new TritonInfoCallback() {

        @Override
        public void getTritonInfo() {
            Log.d("onCuePointReceived", "get triton Info");

            RetrofitTasks.getTritonInfo(info -> setTritonInfo(info));
        }

        @Override
        public void updateTritonInfo(TritonInfo tritonInfoDTO) {

        }

        @Override
        public void like() {

        }

        @Override
        public void dislike() {

        }

        @Override
        public void requestPermissions(String[] permission) {

        }
    };

    private MediaSessionCompat mediaSession;
    private MediaSessionConnector mediaSessionConnector;
    private MediaSessionReciever mediaSessionReciever;
    private ResetPlayerReceiver resetPlayerReceiver;

    /**
     * Reads connectivity once, makes sure pending intents exist, copies optional extras into
     * fields, then dispatches on the action; actions not listed fall through to the same sticky
     * return.
     */
    @Override
    public int onStartCommand(final Intent intent, int flags, int startId) {

        // Only rewind, play, pause, fast-forward, main and resume-after-language actions check
        // this flag; START, STOP, REMOVE_VIEW, CLOSE_PAUSE, FORCE_CLOSE, PAUSE_VIDEO,
        // RESUME_FROM_PAUSE and RELOAD_ROOT run offline too.
        boolean connection = AppController.getInstance().hasConnection();
        Log.d("Connection", "on start command " + connection);

        // Runs before the null-intent check, so even a restart with no intent leaves the pending
        // intents and Triton listener in place.
        if (mPendingIntent == null) {
            prepare();
        }

        // A sticky restart may deliver a null intent; there is no action to dispatch then.
        if (intent == null || intent.getAction() == null)
            return START_STICKY_COMPATIBILITY;

        // Both extras must be present; otherwise the previous layout and category are kept.
        if (intent.hasExtra("fromLayout") && intent.hasExtra("fromCategory")) {
            mFromLayout = intent.getStringExtra("fromLayout");
            mFromCategory = intent.getStringExtra("fromCategory");
        }

        // Replaces the stored list only when the extra is present, leaving it untouched for plain
        // control actions.
        if ((intent.hasExtra("epgProgramsList"))) {
            epgEndDates = (List<Long>) intent.getSerializableExtra("epgProgramsList");
        }

        switch (intent.getAction()) {
            // Marks the session as shown and registers the service as a player listener before
            // building the notification, because createNotification(Intent) returns early while
            // mForeground is false.
            case START:
                mForeground = true;
                ExoPlayerSingleton.getInstance().getPlayer().addListener(this);

                createNotification(intent);
                break;

            // Full teardown: notification, playback, listeners and saved floating content.
            case STOP:
                closePlayer();
                break;

            // Removes only the notification and foreground state; playback and listeners are left
            // as they are.
            case REMOVE_VIEW:
                closeWindow();
                break;
            case REWIND_ACTION:
                if (connection) {
                    rewind();
                }
                break;
            case PLAY_ACTION:
                if (connection) {
                    play();
                }
                break;
            case PAUSE_ACTION:
                if (connection) {
                    pause();
                }
                break;
            case FAST_FORWARD_ACTION:
                if (connection) {
                    fastForward();
                }
                break;
            case MAIN_ACTION:
                if (connection) {
                    // Reopens the full player from the content saved in shared preferences, then
                    // clears the reset flag that was passed along with it.
                    clickOnFloatingPlayer();
                    resetPlayer = false;
                }
                break;
            case CLOSE_PAUSE_ACTION:
                // Audio types, Triton and radio, are only paused so their notification stays; any
                // other type closes the player entirely.
                if (mType != null && (mType.equals("fromTriton") || mType.equals("fromRadio"))) {
                    pause();
                } else {
                    closePlayer();
                }
                break;
            case FORCE_CLOSE:
                // Ignored when no media is loaded, so a stray force-close does not run the
                // teardown and its stream-end request.
                if (mMedia != null) {
                    closePlayer();
                }
                break;

            case RESUME_AFTER_LANGUAGE_CHANGED_ACTION:
                if (connection) {
                    play();
                    MiniController.updateMEDIA(MiniController.UpdateType.UPDATE_PLAYER);
                }
                break;

            case PAUSE_VIDEO:

                // Triton and radio are never paused here. A VOD is paused only if it is playing
                // and not flagged to play in background; channels, inside-live and RSS content are
                // paused whenever playing. Example: a VOD with isPlayInBackground() false that is
                // playing gets paused and mWentInBgPaused becomes true.
                if (mType != null && !mType.equals("fromTriton") && !mType.equals("fromRadio")) {
                    if (mType.equals("fromVod")) {
                        if (mMedia != null) {
                            // mType "fromVod" is set together with a VideoOnDemand mMedia in
                            // createNotification, which this cast relies on.
                            VideoOnDemand vod = (VideoOnDemand) mMedia;

                            if (vod != null && !vod.isPlayInBackground()) {
                                if (ExoPlayerSingleton.getInstance().isPlaying()) {
                                    mWentInBgPaused = true;
                                    pause();
                                }
                            }
                        }

                    } else {
                        if (ExoPlayerSingleton.getInstance().isPlaying()) {
                            mWentInBgPaused = true;
                            pause();
                        }
                    }
                }
                break;

            case RESUME_FROM_PAUSE:
                // Clears the flag before play() so a repeated resume action does nothing.
                if (mWentInBgPaused) {
                    mWentInBgPaused = false;
                    play();
                }
                break;
            case RELOAD_ROOT:
                // Tells connected browse clients that the root's children changed, which makes
                // them call onLoadChildren again.
                reloadRoot(AndroidAuto.ROOT_ID);
                break;
        }

        // Asks the system to recreate the service if it is killed; such a restart can arrive with
        // the null intent handled above.
        return START_STICKY_COMPATIBILITY;
    }

    @Override
    public void onCreate() {
        // Order matters: the session connector needs the player singleton, and both receivers act
        // on session and player state set up before them.
        super.onCreate();
        setExoPlayerListener();
        setMediaSession();
        setMediaSessionReceiver();
        setResetPlayerReceiver();
    }

    private void setExoPlayerListener() {
        // Guarded so the anonymous listener is added only once. closePlayer removes it and nulls
        // the field; prepare() calls this again for the next session.
        if (mExoPlayerListener == null) {
            mExoPlayerListener = new Player.EventListener() {
                @Override
                public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                    // Refreshes only when playback really starts, for example when buffering
                    // finishes with play requested; pauses and buffering are handled by the
                    // service's own listener.
                    if (playbackState == Player.STATE_READY && playWhenReady) {
                        updateNotification();
                    }
                }
            };
            ExoPlayerSingleton.getInstance().getPlayer().addListener(mExoPlayerListener);
        }
    }

    /**
     * Binds the session to the ExoPlayer singleton through the connector, which turns transport
     * controls into player calls; only media-id and search prepare requests are handled, the
     * others are left empty.
     */
    private void setMediaSession() {
        mediaSession = new MediaSessionCompat(this, "MediaSession");
        mediaSessionConnector = new MediaSessionConnector(mediaSession);
        mediaSessionConnector.setPlayer(ExoPlayerSingleton.getInstance().getPlayer());
        mediaSessionConnector.setPlaybackPreparer(new MediaSessionConnector.PlaybackPreparer() {
            @Override
            public long getSupportedPrepareActions() {
                return 101408L;
            }

            @Override
            public void onPrepare(boolean playWhenReady) {
            }

            @Override
            public void onPrepareFromMediaId(String mediaId, boolean playWhenReady, @Nullable Bundle extras) {
                // Acts only when extras name METHOD_AUTO under BUNDLE_METHOD and carry a non-empty
                // BUNDLE_TYPE; any other prepare-by-id request is ignored.
                if (extras != null && !(TextUtils.isEmpty(extras.getString(AndroidAuto.BUNDLE_METHOD, ""))) &&
                        extras.getString(AndroidAuto.BUNDLE_METHOD).equals(AndroidAuto.METHOD_AUTO) &&
                        !(TextUtils.isEmpty(extras.getString(AndroidAuto.BUNDLE_TYPE, "")))) {
                    checkMediaAccessAndPlay(mediaId, extras.getString(AndroidAuto.BUNDLE_TYPE));
                }
            }

            @Override
            public void onPrepareFromSearch(String query, boolean playWhenReady, @Nullable Bundle extras) {
                if (AndroidAuto.isSupported()) {
                    // The id of the media currently in the session metadata, or "" when there is
                    // none, is sent with the query; a null result from the search plays nothing.
                    AndroidAuto.queryPlaylistAsync(query,
                            mediaSession.getController().getMetadata() != null && !TextUtils.isEmpty(mediaSession.getController().getMetadata().getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID)) ? mediaSession.getController().getMetadata().getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID) : "",
                            mediaItemDTO -> {
                                if (mediaItemDTO != null) {
                                    checkMediaAccessAndPlay(mediaItemDTO.getId(), mediaItemDTO.getType());
                                }
                            });
                }
            }

            @Override
            public void onPrepareFromUri(Uri uri, boolean playWhenReady, @Nullable Bundle extras) {

            }

            @Override
            public boolean onCommand(Player player, ControlDispatcher controlDispatcher, String command, @Nullable Bundle extras, @Nullable ResultReceiver cb) {
                return false;
            }
        });

        // The session claims media buttons and transport controls so hardware keys and connected
        // controllers reach this player.
        mediaSession.setFlags(MediaSessionCompat.FLAG_HANDLES_MEDIA_BUTTONS |
                MediaSessionCompat.FLAG_HANDLES_TRANSPORT_CONTROLS);

        mediaSession.setActive(true);

        // The connector republishes whatever was last set on the session, by updateMetadata or the
        // metadata receiver, instead of building metadata from the player.
        mediaSessionConnector.setMediaMetadataProvider(new MediaSessionConnector.MediaMetadataProvider() {
            @Override
            public MediaMetadataCompat getMetadata(Player player) {
                return mediaSession.getController().getMetadata();
            }
        });

        mediaSessionConnector.setErrorMessageProvider(
                new ErrorMessageProvider<ExoPlaybackException>() {
                    @Override
                    public Pair<Integer, String> getErrorMessage(ExoPlaybackException throwable) {
                        return null;
                    }
                });

        // A MediaBrowserServiceCompat must publish its session token so browse clients can connect
        // to this session.
        setSessionToken(mediaSession.getSessionToken());
    }

    /**
     * Builds the six service pending intents used by the notification. They all share request code
     * 0 but carry different actions, and PendingIntent matching compares actions, so each button
     * stays distinct. The Triton listener is attached once here, and closePlayer detaches it.
     */
    private void prepare() {
        setExoPlayerListener();
        Intent stopIntentMain = new Intent(this, FloatingPlayerService.class);
        stopIntentMain.setAction(MAIN_ACTION);
        // On Android 12 and later a pending intent must declare its mutability, so the immutable
        // flag is set there and no flag below it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            mPendingIntent = PendingIntent.getService(this, 0, stopIntentMain, PendingIntent.FLAG_IMMUTABLE);
        } else {
            mPendingIntent = PendingIntent.getService(this, 0, stopIntentMain, 0);
        }

        Intent rewIntent = new Intent(this, FloatingPlayerService.class);
        rewIntent.setAction(REWIND_ACTION);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pRewindIntent = PendingIntent.getService(this, 0, rewIntent, PendingIntent.FLAG_IMMUTABLE);
        } else {
            pRewindIntent = PendingIntent.getService(this, 0, rewIntent, 0);
        }

        Intent playIntent = new Intent(this, FloatingPlayerService.class);
        playIntent.setAction(PLAY_ACTION);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pplayIntent = PendingIntent.getService(this, 0, playIntent, PendingIntent.FLAG_IMMUTABLE);
        } else {
            pplayIntent = PendingIntent.getService(this, 0, playIntent, 0);
        }

        Intent pauseIntent = new Intent(this, FloatingPlayerService.class);
        pauseIntent.setAction(PAUSE_ACTION);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            ppauseIntent = PendingIntent.getService(this, 0, pauseIntent, PendingIntent.FLAG_IMMUTABLE);
        } else {
            ppauseIntent = PendingIntent.getService(this, 0, pauseIntent, 0);
        }

        Intent ffIntent = new Intent(this, FloatingPlayerService.class);
        ffIntent.setAction(FAST_FORWARD_ACTION);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pffIntent = PendingIntent.getService(this, 0, ffIntent, PendingIntent.FLAG_IMMUTABLE);
        } else {
            pffIntent = PendingIntent.getService(this, 0, ffIntent, 0);
        }

        Intent stopIntent = new Intent(this, FloatingPlayerService.class);
        stopIntent.setAction(STOP);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pStopIntent = PendingIntent.getService(this, 0, stopIntent, PendingIntent.FLAG_IMMUTABLE);
        } else {
            pStopIntent = PendingIntent.getService(this, 0, stopIntent, 0);
        }

        // The null check keeps a single Triton listener; closePlayer removes it and nulls the
        // field so the next prepare() adds a fresh one.
        if (mTritonListener == null) {
            mTritonListener = new TritonMediaPlayerSingleton.Listener() {
                @Override
                public void onCuePointReceived(Bundle bundle) {
                    if (bundle != null) {
                        // A cue with both a non-empty artist and a non-empty title triggers an
                        // info fetch that updates the cover; any other cue just rebuilds the
                        // notification from the last intent, and only while shown.
                        if (bundle.containsKey("track_artist_name") && !bundle.getString("track_artist_name").isEmpty() && bundle.containsKey("cue_title") && !bundle.getString("cue_title").isEmpty()) {
                            tritonInfoCallback.getTritonInfo();
                        } else {
                            if (mForeground) {
                                createNotification(mIntent);
                                MiniController.updateMEDIA(MiniController.UpdateType.UPDATE_PLAYER);
                            }
                        }
                    }
                }

                @Override
                public void onStateChanged(int playbackState) {
                    // State changes from Triton refresh the notification only when Triton is the
                    // current type, so they cannot overwrite ExoPlayer state.
                    if (mType != null && mType.equals("fromTriton")) {
                        updateNotification();
                    }
                }

                @Override
                public void onInfoReceived(Object o) {
                    Log.d("Triton", "oninforecevived floating service");
                }

                @Override
                public Context needRestartStation() {
                    return getApplicationContext();
                }
            };
            TritonMediaPlayerSingleton.getInstance().setListener(mTritonListener);
        }

    }

    private void setTritonInfo(TritonInfo tritonInfoDTO) {

        // The cover must be stored before createNotification runs, because its Triton branch reads
        // getCoverUrl first when choosing artwork.
        TritonMediaPlayerSingleton.getInstance().setCoverUrl(tritonInfoDTO.getImage());
        createNotification(mIntent);
        MiniController.updateMEDIA(MiniController.UpdateType.UPDATE_PLAYER);

    }

    /**
     * Seeks 15000 ms forward on ExoPlayer, for example from 40000 to 55000; Triton streams are not
     * seeked, only refreshed.
     */
    private void fastForward() {
        if (mType != null) {
            if (!mType.equals("fromTriton")) {
                ExoPlayerSingleton.getInstance().getPlayer().seekTo(ExoPlayerSingleton.getInstance().getPlayer().getCurrentPosition() + 15000);
            }
            updateNotification();
        }
    }

    /**
     * Pauses the engine that matches mType; the floating flag and MiniController media are cleared
     * even when mType is null.
     */
    private void pause() {

        if (mType != null) {
            if (!mType.equals("fromTriton")) {
                ExoPlayerSingleton.getInstance().getPlayer().setPlayWhenReady(false);
            } else {
                TritonMediaPlayerSingleton.getInstance().pause();
            }
            // Records the pause as the user's in the shared player singleton; play() clears it.
            ExoPlayerSingleton.setIsPausedByUser(true);
            updateNotification();
        }
        AppController.isFloatingPlaying = false;
        MiniController.setMEDIA(null);
    }

    private void play() {

        // Both the type and the media object must be set, as after createNotification; otherwise
        // nothing starts.
        if (mType == null || mMedia == null) {
            return;
        }

        ExoPlayerSingleton.setIsPausedByUser(false);
        if (!mType.equals("fromTriton")) {
            ExoPlayerSingleton.getInstance().getPlayer().setPlayWhenReady(true);
        } else {
            TritonMediaPlayerSingleton.getInstance().play();
        }

        AppController.isFloatingPlaying = true;
        MiniController.setMEDIA(mMedia);
        MiniController.setLayoutCategory(mFromLayout, mFromCategory);
        updateNotification();
    }

    /**
     * Seeks 15000 ms back on ExoPlayer, for example from 40000 to 25000; for Triton only the
     * notification is refreshed.
     */
    private void rewind() {

        if (mType != null) {
            if (!mType.equals("fromTriton")) {
                ExoPlayerSingleton.getInstance().getPlayer().seekTo(ExoPlayerSingleton.getInstance().getPlayer().getCurrentPosition() - 15000);
            }
            updateNotification();
        }
    }

    /**
     * Notification path for media started through the session, which gets a typed object instead
     * of an intent extra; only "fromRadio" builds a notification, any other type only stores the
     * intent and type. The caller must set mForeground first, since this does not check it.
     */
    private void createAutoNotification(Intent intent, String type, Object media) {

        AppController.isFloatingPlaying = true;
        mIntent = intent;
        mType = type;

        int n;
        switch (type) {
            case "fromRadio":
                n = 0;
                break;
            default:
                n = -1;
        }

        switch (n) {
            case 0:
                Radio radio = (Radio) media;
                mMedia = radio;
                if (radio != null) {
                    // Artwork prefers the dark-background image, then the player image, then the
                    // plain image; the download is asynchronous, so the notification below is
                    // first built with the previous mIcon and redrawn once the icon arrives.
                    getIconAndUpdateNotification(!TextUtils.isEmpty(radio.getImageDarkBg()) ? radio.getImageDarkBg() :
                            !TextUtils.isEmpty(radio.getImagePlayer()) ? radio.getImagePlayer() : radio.getImage());

                    // closePlayer runs before playRadio and nulls the pending intents and
                    // listeners, so they are rebuilt here before the notification needs them.
                    prepare();
                    Intent stopIntentMain = new Intent(this, FloatingPlayerService.class);
                    stopIntentMain.setAction(MAIN_ACTION);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        mPendingIntent = PendingIntent.getService(this, 0, stopIntentMain, PendingIntent.FLAG_IMMUTABLE);
                    } else {
                        mPendingIntent = PendingIntent.getService(this, 0, stopIntentMain, 0);
                    }

                    createNotification(radio.getRadioInfo().getName(), radio.getRadioInfo().getInfoMessage(), radio.getRadioInfo().getName(), mIcon, mPendingIntent);
                }
                break;
        }
    }

    /**
     * Builds the notification for a START intent: the "type" extra picks which extra holds the
     * media and how title, description and artwork are found. Does nothing while not in foreground
     * or when the intent is null.
     */
    private void createNotification(Intent intent) {

        if (intent == null) {
            return;
        }

        if (mForeground) {

            AppController.isFloatingPlaying = true;

            mIntent = intent;
            Channel channel;
            Radio radio;
            String name = "";
            String description = "";
            String type = intent.getStringExtra("type");
            mType = type;

            // Maps the type strings to branch numbers; any unknown type falls to the default
            // placeholder notification.
            int n;
            switch (type) {
                case "fromChannels":
                    n = 2;
                    break;
                case "fromRadio":
                    n = 0;
                    break;
                case "fromVod":
                    n = 1;
                    break;
                case "fromInsideLive":
                    n = 3;
                    break;
                case "fromRss":
                    n = 4;
                    break;
                case "fromTriton":
                    n = 5;
                    break;
                default:
                    n = -1;
            }

            switch (n) {
                case 0:
                    // Radio media arrives as a JSON string under the extra named "fromRadio" and
                    // is parsed with Gson.
                    Gson gson = new Gson();
                    radio = gson.fromJson(intent.getStringExtra("fromRadio"), Radio.class);
                    mMedia = radio;
                    if (radio != null) {
                        MiniController.setMEDIA(radio);

                        getIconAndUpdateNotification(!TextUtils.isEmpty(radio.getImageDarkBg()) ? radio.getImageDarkBg() :
                                !TextUtils.isEmpty(radio.getImagePlayer()) ? radio.getImagePlayer() : radio.getImage());

                        createNotification(radio.getRadioInfo().getName(), radio.getRadioInfo().getInfoMessage(), radio.getRadioInfo().getName(), mIcon, mPendingIntent);
                    }
                    break;

                case 1:
                    Gson gson2 = new Gson();
                    VideoOnDemand video = gson2.fromJson(intent.getStringExtra("fromVod"), VideoOnDemand.class);
                    mMedia = video;
                    MiniController.setMEDIA(video);

                    // Title and description come from the info chosen by
                    // VodUitls.findVideoOnDemandInfo when the list is non-empty, else from the
                    // single info, else stay as empty strings.
                    if (video.getVideoOnDemandInfos() != null && !video.getVideoOnDemandInfos().isEmpty()) {
                        VideoOnDemandInfo videoOnDemandInfo = VodUitls.findVideoOnDemandInfo(video.getVideoOnDemandInfos());
                        name = videoOnDemandInfo.getTitle();
                        description = videoOnDemandInfo.getDescription();
                    } else if (video.getVideoOnDemandInfo() != null) {
                        name = video.getVideoOnDemandInfo().getTitle();
                        description = video.getVideoOnDemandInfo().getDescription();
                    }

                    // With no image URL the default logo is decoded at once; otherwise the current
                    // icon is used until the download finishes.
                    if (TextUtils.isEmpty(video.getImage())) {
                        mIcon = BitmapFactory.decodeResource(getResources(), R.mipmap.default_channel_logo);
                    } else {
                        getIconAndUpdateNotification(video.getImage());
                    }
                    createNotification(name, description, name, mIcon, mPendingIntent);
                    break;

                case 2:

                    Gson gson3 = new Gson();
                    channel = gson3.fromJson(intent.getStringExtra("fromChannels"), Channel.class);
                    MiniController.setMEDIA(channel);
                    mMedia = channel;

                    if (channel != null) {
                        getIconAndUpdateNotification(channel.getImage());
                        createNotification(channel.getName(), channel.getDescription(), channel.getName(), mIcon, mPendingIntent);
                    }
                    break;

                case 3:
                    // The "url" serializable extra is the media object itself; the title is just
                    // the app name over the default logo.
                    MiniController.setMEDIA(intent.getSerializableExtra("url"));
                    mMedia = intent.getSerializableExtra("url");
                    createNotification(getString(R.string.app_name), "", getString(R.string.app_name), BitmapFactory.decodeResource(getResources(), R.mipmap.default_channel_logo), mPendingIntent);
                    break;

                case 4:
                    // RSS content arrives as a serializable FeaturedContentDTO under the "url"
                    // extra.
                    FeaturedContentDTO featuredContent = (FeaturedContentDTO) intent.getSerializableExtra("url");
                    MiniController.setMEDIA(featuredContent);
                    mMedia = featuredContent;
                    getIconAndUpdateNotification(featuredContent.getImage());
                    createNotification(featuredContent.getName(), featuredContent.getDescription(), featuredContent.getName(), mIcon, mPendingIntent);
                    break;

                case 5:
                    mMedia = null;
                    Triton triton = (Triton) intent.getSerializableExtra("url");
                    MiniController.setMEDIA(triton);
                    mMedia = triton;

                    //GET TRITON COVER URL IF EXIST
                    String coverURL = TritonMediaPlayerSingleton.getInstance().getCoverUrl();

                    // Artwork precedence: cover received from Triton track info, then the
                    // alternate image, then the plain image; with none of them mIcon keeps its
                    // previous bitmap.
                    if (coverURL != null && !TextUtils.isEmpty(coverURL)) {
                        getIconAndUpdateNotification(coverURL);
                    } else {

                        if (!TextUtils.isEmpty(triton.getAlternateImage())) {
                            getIconAndUpdateNotification(triton.getAlternateImage());

                        } else if (!TextUtils.isEmpty(triton.getImage())) {
                            getIconAndUpdateNotification(triton.getImage());
                        }

                    }

                    String formatedText;
                    // When the Triton text is "ad" the title becomes the advertisement string,
                    // otherwise the station name; a null title becomes the app name and a null
                    // description becomes empty.
                    if (!TextUtils.isEmpty(TritonMediaPlayerSingleton.getInstance().getFormatedText()) && TritonMediaPlayerSingleton.getInstance().getFormatedText().equals("ad")) {
                        formatedText = Helper.getAdvertisementString(this);
                        Log.i("Advertisement", formatedText);
                    } else if ("ad".equals(TritonMediaPlayerSingleton.getInstance().getFormatedText())) {
                        formatedText = triton.getName();
                    } else {
                        formatedText = triton.getName();
                    }
                    String description2 = TritonMediaPlayerSingleton.getInstance().getDescription();

                    if (formatedText == null)
                        formatedText = getString(R.string.app_name);
                    if (description2 == null)
                        description2 = "";

                    createNotification(formatedText, description2, formatedText, mIcon, mPendingIntent);
                    break;

                default:
                    // Unknown types clear the mini controller and show a generic app-name
                    // notification.
                    MiniController.setMEDIA(null);
                    createNotification(getString(R.string.app_name), "", getString(R.string.app_name), BitmapFactory.decodeResource(getResources(), R.mipmap.default_channel_logo), mPendingIntent);
                    break;
            }
        }
    }

    /**
     * Downloads the image on an io thread, then refreshes the notification on the main thread.
     * getIconFromUrl catches its own exceptions, so onNext fires even when a download fails, and
     * the previous or default icon stays shown. A null URL leaves mIcon untouched.
     */
    private void getIconAndUpdateNotification(String url) {
        if (url == null) {
            return;
        }
        Observable.just(url)
                .doOnNext(s -> getIconFromUrl(s))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(@NonNull String s) {
                updateNotification();
            }

            @Override
            public void onError(@NonNull Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Icons are resized with a target of 150 before use; a null bitmap from the download leaves
     * mIcon null, which updateNotification replaces with the default logo.
     */
    private void getIconFromUrl(String imageUrl) {
        try {
            mIcon = ChromecastService.getBitmapFromURL(imageUrl);

            if (mIcon != null) {
                mIcon = ImageUtil.getResizedBitmap(mIcon, 150);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Recomputes mState from the active engine, redraws progress, buttons and artwork in the
     * stored RemoteViews and re-posts the same notification. Returns at once when not in
     * foreground.
     */
    private void updateNotification() {

        if (!mForeground) {
            return;
        }

        if (mType != null) {
            // The mini controller's status is refreshed on every notification update.
            MiniController.updateMEDIA(MiniController.UpdateType.UPDATE_STATUS);
            if (!mType.equals("fromTriton")) {
                int playerPlaybackState = ExoPlayerSingleton.getInstance().getPlayer().getPlaybackState();

                // Only READY and BUFFERING change mState; IDLE and ENDED leave the previous
                // display state.
                if (playerPlaybackState == Player.STATE_READY) {
                    if (ExoPlayerSingleton.getInstance().getPlayer().getPlayWhenReady()) {
                        mState = PLAYING;
                    } else {
                        mState = PAUSED;
                    }
                } else if (playerPlaybackState == Player.STATE_BUFFERING) {
                    mState = BUFFERING;
                }
            } else {
                int playerPlaybackState = TritonMediaPlayerSingleton.getInstance().getPlaybackState();

                // The listed Triton state numbers map to the three display states as written; any
                // other value keeps the previous mState.
                if (playerPlaybackState == 203) {
                    mState = PLAYING;
                } else if (playerPlaybackState == 201) {
                    mState = BUFFERING;
                } else if (playerPlaybackState == 206) {
                    mState = PAUSED;
                } else if (playerPlaybackState == 205) {
                    mState = PAUSED;
                } else if (playerPlaybackState == 204) {
                    mState = PAUSED;
                }
            }
        }

        // Triton has no position or duration, so both stay 0 and the progress bar is not touched.
        long position = 0;
        long duration = 0;
        if (mType != null && !mType.equals("fromTriton")) {
            position = ExoPlayerSingleton.getInstance().getPlayer().getCurrentPosition();
            duration = ExoPlayerSingleton.getInstance().getPlayer().getDuration();
        }

        if (mIcon == null) {
            try {
                mIcon = BitmapFactory.decodeResource(getResources(), R.mipmap.default_channel_logo);
                mIcon = ImageUtil.getResizedBitmap(mIcon, 150);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (mExpandedNotificationView != null) {
            // ExoPlayer reports an unset, non-positive duration for unknown lengths, which skips
            // the bar. Example: duration 600000 ms and position 90000 ms give a bar of 600 with
            // progress 90, counted in seconds.
            if (duration > 0) {
                mExpandedNotificationView.setProgressBar(R.id.chromecast_notification_seekbar, (int) (duration / 1000), (int) (position / 1000), false);
            }

            setPlayState(mExpandedNotificationView);

            try {
                mExpandedNotificationView.setImageViewBitmap(R.id.chromecast_notification_iv, mIcon);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (mNotificationView != null) {
            try {
                mNotificationView.setImageViewBitmap(R.id.chromecast_notification_background, mIcon);
            } catch (Exception e) {
                e.printStackTrace();
            }

            setPlayState(mNotificationView);
        }

        try {
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            // Nothing is posted until a notification has been built; reusing NOTIFICATION_ID
            // replaces the one already shown.
            if (notificationManager != null && mNotification != null) {
                notificationManager.notify(NOTIFICATION_ID, mNotification);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Lets in-process clients call start(Intent) and closePlayer directly on the running service.
     */
    public class LocalBinder extends Binder {
        public FloatingPlayerService getService() {
            // Return this instance so clients can call public methods
            return FloatingPlayerService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {

        // Media browser clients bind with SERVICE_INTERFACE and get the browser binder from the
        // superclass; every other bind gets the local binder.
        if (SERVICE_INTERFACE.equals(intent.getAction())) {
            return super.onBind(intent);
        } else {
            return mBinder;
        }
    }

    @Override
    public boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }

    /**
     * Built in prepare() and attached to the same button ids in both layouts.
     */
    private PendingIntent pStopIntent, pplayIntent, ppauseIntent, pRewindIntent, pffIntent;

    /**
     * Restarts the two-second refresh loop, makes sure the channel exists, builds both layouts and
     * the notification, and goes foreground when mForeground is set. If anything throws, an error
     * toast is shown and the player is closed.
     */
    private void createNotification(String name, String description, String description2, Bitmap icon, PendingIntent pendingIntent) {

        // Clearing pending callbacks first keeps exactly one refresh loop even though this runs on
        // every rebuild.
        mPositionHandler.removeCallbacksAndMessages(null);
        mPositionHandler.postDelayed(() -> updateProgress(), 2000);

        final NotificationManager nm = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Low importance with no sound or vibration, so frequent updates stay silent; creating
            // a channel again with the same id updates it rather than adding another.
            NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, "Floating Player " + getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW);

            // Configure the notification channel.
            notificationChannel.setDescription(description2);
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.BLACK);
            notificationChannel.enableVibration(false);
            notificationChannel.setSound(null, null);
            if (nm != null) {
                nm.createNotificationChannel(notificationChannel);
            }
        }

        try {
            // Both layout builders also store their views in fields for updateNotification, and
            // they read the current mState and mType.
            RemoteViews simpleContentView = prepareNotificationlayout(name, icon, mState);

            RemoteViews expandedView = prepareNotificationLayoutExpanded(name, description, icon);

            int iconNotification = Helper.getNotificationIconId(this);

            // MediaStyle with custom small and big content views; ongoing, so the user cannot
            // swipe it away while playing.
            androidx.core.app.NotificationCompat.Builder notificationBuilder = new androidx.core.app.NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID)
                    .setSmallIcon(iconNotification).setContentIntent(pendingIntent).setStyle(new NotificationCompat.MediaStyle())
                    .setContentTitle(name)
                    .setContentText(description)
                    .setCustomContentView(simpleContentView).setCustomBigContentView(expandedView)
                    .setColor(ContextCompat.getColor(this, R.color.color_black))
                    .setColorized(true)
                    .setOngoing(true)
                    .setLights(Color.BLACK, 500, 500)
                    .setDefaults(0);

            mNotification = notificationBuilder.build();

            if (mForeground) {
                // Repeated calls with the same id update the foreground notification instead of
                // starting a second one.
                startForeground(NOTIFICATION_ID, mNotification);
            }
        } catch (Exception e) {
            Toast.makeText(getApplicationContext(), getResources().getString(R.string.error), Toast.LENGTH_LONG).show();
            closePlayer();
        }
    }

    /**
     * Refreshes position and state, then schedules itself again after 2000 ms; the loop stops only
     * when createNotification or closeWindow removes the handler's callbacks.
     */
    private void updateProgress() {

        updateNotification();

        mPositionHandler.postDelayed(() -> updateProgress(), 2000);
    }

    /**
     * Expanded layout with title, description, artwork, the five control buttons and a seekbar.
     * mType is read here without a null check; both callers of createNotification set it
     * beforehand.
     */
    private RemoteViews prepareNotificationLayoutExpanded(String title, String description, Bitmap bitmap) {
        RemoteViews simpleContentView = new RemoteViews(getPackageName(), R.layout.chromecast_notification_expanded_layout);
        if (bitmap == null) {
            bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.default_channel_logo);
        }

        simpleContentView.setTextViewText(R.id.chromecast_notification_title, title);
        simpleContentView.setTextViewText(R.id.chromecast_notification_description, description);
        simpleContentView.setImageViewBitmap(R.id.chromecast_notification_iv, bitmap);

        simpleContentView.setOnClickPendingIntent(R.id.chromecast_notification_stop, pStopIntent);
        simpleContentView.setOnClickPendingIntent(R.id.chromecast_notification_play, pplayIntent);
        simpleContentView.setOnClickPendingIntent(R.id.chromecast_notification_pause, ppauseIntent);
        simpleContentView.setOnClickPendingIntent(R.id.chromecast_notification_rewind, pRewindIntent);
        simpleContentView.setOnClickPendingIntent(R.id.chromecast_notification_ff, pffIntent);

        setPlayState(simpleContentView);

        // Triton or unseekable streams hide rewind, fast-forward and the seekbar; channels keep
        // rewind but hide fast-forward.
        if (mType.equals("fromTriton") || !ExoPlayerSingleton.getInstance().getPlayer().isCurrentWindowSeekable()) {
            simpleContentView.setViewVisibility(R.id.chromecast_notification_rewind, View.GONE);
            simpleContentView.setViewVisibility(R.id.chromecast_notification_ff, View.GONE);
            simpleContentView.setViewVisibility(R.id.chromecast_notification_seekbar, View.GONE);
        } else {
            simpleContentView.setViewVisibility(R.id.chromecast_notification_rewind, View.VISIBLE);
            simpleContentView.setViewVisibility(R.id.chromecast_notification_ff, mType.equals("fromChannels") ? View.GONE : View.VISIBLE);
            simpleContentView.setViewVisibility(R.id.chromecast_notification_seekbar, View.VISIBLE);
        }

        mExpandedNotificationView = simpleContentView;
        return simpleContentView;
    }

    /**
     * Collapsed layout showing only the name and controls; unlike the expanded one it skips the
     * visibility rules when mType is null.
     */
    private RemoteViews prepareNotificationlayout(String name, Bitmap icon, int state) {

        RemoteViews simpleContentView = new RemoteViews(getPackageName(), R.layout.chromecast_notification_layout);

        simpleContentView.setTextViewText(R.id.chromecast_notification_name, name);

        simpleContentView.setOnClickPendingIntent(R.id.chromecast_notification_stop, pStopIntent);
        simpleContentView.setOnClickPendingIntent(R.id.chromecast_notification_play, pplayIntent);
        simpleContentView.setOnClickPendingIntent(R.id.chromecast_notification_pause, ppauseIntent);
        simpleContentView.setOnClickPendingIntent(R.id.chromecast_notification_rewind, pRewindIntent);
        simpleContentView.setOnClickPendingIntent(R.id.chromecast_notification_ff, pffIntent);

        setPlayState(simpleContentView);

        if (mType != null) {
            if (mType.equals("fromTriton") || !ExoPlayerSingleton.getInstance().getPlayer().isCurrentWindowSeekable()) {
                simpleContentView.setViewVisibility(R.id.chromecast_notification_rewind, View.GONE);
                simpleContentView.setViewVisibility(R.id.chromecast_notification_ff, View.GONE);
            } else {
                simpleContentView.setViewVisibility(R.id.chromecast_notification_rewind, View.VISIBLE);
                simpleContentView.setViewVisibility(R.id.chromecast_notification_ff, mType.equals("fromChannels") ? View.GONE : View.VISIBLE);
            }
        }

        mNotificationView = simpleContentView;
        return simpleContentView;
    }

    /**
     * Shows exactly one of play, pause or the progress spinner for mState; if setting visibility
     * throws, the spinner look is used.
     */
    private void setPlayState(RemoteViews views) {
        try {
            switch (mState) {
                case BUFFERING:
                    views.setViewVisibility(R.id.chromecast_notification_play, View.GONE);
                    views.setViewVisibility(R.id.chromecast_notification_pause, View.GONE);
                    views.setViewVisibility(R.id.chromecast_notification_play_progress, View.VISIBLE);
                    break;
                case PLAYING:
                    views.setViewVisibility(R.id.chromecast_notification_play, View.GONE);
                    views.setViewVisibility(R.id.chromecast_notification_pause, View.VISIBLE);
                    views.setViewVisibility(R.id.chromecast_notification_play_progress, View.GONE);
                    break;
                case PAUSED:
                    views.setViewVisibility(R.id.chromecast_notification_play, View.VISIBLE);
                    views.setViewVisibility(R.id.chromecast_notification_pause, View.GONE);
                    views.setViewVisibility(R.id.chromecast_notification_play_progress, View.GONE);
                    break;
            }
        } catch (Exception e) {
            views.setViewVisibility(R.id.chromecast_notification_play, View.GONE);
            views.setViewVisibility(R.id.chromecast_notification_pause, View.GONE);
            views.setViewVisibility(R.id.chromecast_notification_play_progress, View.VISIBLE);
            e.printStackTrace();
        }
    }

    /**
     * Order matters: closeWindow stops the refresh loop and foreground first; saveLastWatched runs
     * before stop(true) resets the position and before the saved floating content is cleared at
     * the end. Nulling mPendingIntent and both listeners makes the next start run prepare() again.
     */
    public void closePlayer() {
        closeWindow();
        epgEndDates = new ArrayList<>();

        mediaSession.setMetadata(null);

        // Reports the end of the stream to the server on every close, whatever the media type.
        RetrofitTasks.sendStreamEndRequest(false);

        TritonMediaPlayerSingleton.getInstance().release();

        saveLastWatched();

        ExoPlayerSingleton.getInstance().getPlayer().stop(true);

        mPendingIntent = null;

        if (mTritonListener != null) {
            TritonMediaPlayerSingleton.getInstance().removeListener(mTritonListener);
            mTritonListener = null;
        }

        if (mExoPlayerListener != null) {
            ExoPlayerSingleton.getInstance().getPlayer().removeListener(mExoPlayerListener);
            mExoPlayerListener = null;
        }

        AppController.isFloatingPlaying = false;
        SharedPreferencesHelper.putFloatingPlayerContent("");
        SharedPreferencesHelper.putFloatingPlayerContentType("");
        mMedia = null;
    }

    /**
     * Removes the notification and foreground state and stops the refresh loop without stopping
     * playback; on Android O and later the channel is deleted too.
     */
    public void closeWindow() {
        mPositionHandler.removeCallbacksAndMessages(null);
        mForeground = false;
        try {
            ExoPlayerSingleton.getInstance().getPlayer().removeListener(this);
        } catch (Exception e) {
            Log.e(TAG, "onDestroy: ", e);
        }

        mForeground = false;
        stopForeground(true);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                if (notificationManager != null) {
                    notificationManager.deleteNotificationChannel(NOTIFICATION_CHANNEL_ID);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        MiniController.setMEDIA(null);
    }

    /**
     * Reopens the full player from the content and type saved in shared preferences, not from
     * mMedia. Each type builds its own activity intent with fromFloating set; an empty or unknown
     * type closes the player instead. The EPG list is cleared afterwards whichever branch ran.
     */
    private void clickOnFloatingPlayer() {

        Channel channel;
        Intent intent;
        VideoOnDemand floatingVod;
        Radio floatingRadio;
        String intentString = SharedPreferencesHelper.getFloatingPlayerContent();
        String floatingType = SharedPreferencesHelper.getFloatingPlayerContentType();
        int n;
        // Branch numbers differ from createNotification: here RSS is 5 and Triton is 4. Example: a
        // saved type of "" falls to default and closes the player.
        switch (floatingType) {
            case "fromChannels":
                n = 0;
                break;
            case "fromRadio":
                n = 1;
                break;
            case "fromVod":
                n = 2;
                break;
            case "fromInsideLive":
                n = 3;
                break;
            case "fromRss":
                n = 5;
                break;
            case "fromTriton":
                n = 4;
                break;
            default:
                n = -1;
        }

        switch (n) {
            case 0:
                Gson gson = new Gson();
                channel = gson.fromJson(intentString, Channel.class);

                if (channel != null) {
                    intent = LivePlayerWithAdsActivity.getIntent(AppController.getInstance(), channel, " ", "", null);
                    intent.putExtra("fromFloating", true);
                    // NEW_TASK is needed because the activity is started from a non-activity
                    // context; NO_ANIMATION opens it without a transition.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    intent.putExtra("resetPlayer", resetPlayer);
                    if (epgEndDates != null && epgEndDates.size() != 0) {
                        intent.putExtra("epgProgramsList", (Serializable) epgEndDates);
                    }

                    AppController.getInstance().startActivity(intent);
                }
                break;

            case 1:

                floatingRadio = new Gson().fromJson(intentString, Radio.class);
                if (floatingRadio != null) {

                    intent = new Intent(AppController.getInstance(), LivePlayerWithAdsActivity.class);
                    intent.putExtra("from", "fromRadio");
                    intent.putExtra("URL", ConnectionHelper.getRadioURL(floatingRadio.getId(), floatingRadio.getExternalStreamType()));
                    intent.putExtra("intentRadio", floatingRadio);
                    intent.putExtra("fromFloating", true);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    intent.putExtra("resetPlayer", resetPlayer);
                    if (epgEndDates != null && epgEndDates.size() != 0) {
                        intent.putExtra("epgProgramsList", (Serializable) epgEndDates);
                    }

                    AppController.getInstance().startActivity(intent);
                }
                break;

            case 2:
                floatingVod = new Gson().fromJson(intentString, VideoOnDemand.class);

                if (floatingVod != null) {
                    intent = new Intent(this, LivePlayerWithAdsActivity.class);
                    intent.putExtra("from", "fromVod");
                    intent.putExtra("intentVod", floatingVod);
                    intent.putExtra("URL", ConnectionHelper.getVodURL(floatingVod.getId()));
                    intent.putExtra("fromFloating", true);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    intent.putExtra("resetPlayer", resetPlayer);
                    if (epgEndDates != null && epgEndDates.size() != 0) {
                        intent.putExtra("epgProgramsList", (Serializable) epgEndDates);
                    }

                    startActivity(intent);
                }
                break;

            case 3:

                if (!TextUtils.isEmpty(intentString)) {
                    intent = new Intent(AppController.getInstance().getApplicationContext(), LivePlayerWithAdsActivity.class);
                    intent.putExtra("from", "fromInsideLive");
                    intent.putExtra("intentStreamingID", intentString);
                    intent.putExtra("fromFloating", true);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    intent.putExtra("resetPlayer", resetPlayer);
                    if (epgEndDates != null && epgEndDates.size() != 0) {
                        intent.putExtra("epgProgramsList", (Serializable) epgEndDates);
                    }

                    AppController.getInstance().startActivity(intent);
                }
                break;

            case 4:

                if (!TextUtils.isEmpty(intentString)) {
                    Gson gsonTriton = new Gson();
                    Triton triton = gsonTriton.fromJson(intentString, Triton.class);
                    intent = new Intent(AppController.getInstance(), LivePlayerWithAdsActivity.class);
                    intent.putExtra("from", "fromTriton");
                    // The Triton branch adds CLEAR_TOP and, unlike the others, passes neither
                    // resetPlayer nor the EPG list.
                    intent.putExtra("intentTriton", (Serializable) triton);
                    intent.putExtra("fromFloating", true);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                            Intent.FLAG_ACTIVITY_NEW_TASK |
                            Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    startActivity(intent);
                }
                break;


            case 5:

                if (!TextUtils.isEmpty(intentString)) {
                    Gson gsonRssVod = new Gson();
                    FeaturedContentDTO rssVod = gsonRssVod.fromJson(intentString, FeaturedContentDTO.class);
                    intent = new Intent(AppController.getInstance().getApplicationContext(), LivePlayerWithAdsActivity.class);
                    intent.putExtra("from", "fromRss");
                    intent.putExtra("intentRssVod", (Serializable) rssVod);
                    intent.putExtra("fromFloating", true);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    intent.putExtra("resetPlayer", resetPlayer);
                    if (epgEndDates != null && epgEndDates.size() != 0) {
                        intent.putExtra("epgProgramsList", (Serializable) epgEndDates);
                    }

                    AppController.getInstance().startActivity(intent);
                }
                break;

            default:
                closePlayer();
                break;
        }

        epgEndDates = new ArrayList<>();
    }

    /**
     * Closes the player when the app is removed from Recents
     */
    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        closePlayer();
        // With mIntent cleared, later calls to createNotification(mIntent) return early until a
        // new START arrives.
        mIntent = null;
    }

    /**
     * Bound-client counterpart of the START action. Unlike onStartCommand it does not call
     * prepare(), so the notification uses whatever pending intents prepare() last built.
     */
    public void start(Intent intent) {

        if ((intent.hasExtra("epgProgramsList"))) {
            epgEndDates = (List<Long>) intent.getSerializableExtra("epgProgramsList");
        }
        mForeground = true;
        ExoPlayerSingleton.getInstance().getPlayer().addListener(this);

        createNotification(intent);
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {

        // ExoPlayer reaching its end closes the whole player, for example when a VOD finishes,
        // unless Triton is still playing; closePlayer clears mForeground, so the refresh below
        // then returns early.
        if (mForeground && playbackState == Player.STATE_ENDED && !TritonMediaPlayerSingleton.getInstance().isPlaying()) {
            closePlayer();
        }

        updateNotification();
    }

    @Override
    public void onDestroy() {
        // Each unregister has its own guard so a failure in one still lets the other receiver and
        // the session be released.
        try {
            if (resetPlayerReceiver != null) {
                LocalBroadcastManager.getInstance(this).unregisterReceiver(resetPlayerReceiver);
            }
        } catch (Exception ignored) {
        }
        try {
            if (mediaSessionReciever != null) {
                LocalBroadcastManager.getInstance(this).unregisterReceiver(mediaSessionReciever);
            }
        } catch (Exception ignored) {
        }

        if (mediaSession != null) {
            mediaSession.setActive(false);
            mediaSession.release();
        }

        super.onDestroy();
    }

    /**
     * Listens for two local broadcasts. A plain reset stops ExoPlayer and sets the flag only when
     * its external_id equals the current media id; a forced reset only sets the flag. The flag
     * takes effect on the next MAIN_ACTION.
     */
    private void setResetPlayerReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.garrilin.reset_player");
        intentFilter.addAction("com.garrilin.force_reset_player");

        resetPlayerReceiver = new ResetPlayerReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent != null) {
                    if (intent.getAction() != null && intent.getAction().equals("com.garrilin.reset_player")) {

                        // getMediaId returns "" for types other than Channel, Radio and
                        // VideoOnDemand, and an empty external_id is rejected, so those types
                        // never match.
                        if (!TextUtils.isEmpty(intent.getStringExtra("external_id")) && mMedia != null && intent.getStringExtra("external_id").equals(getMediaId())) {
                            ExoPlayerSingleton.getInstance().getPlayer().stop(true);
                            resetPlayer = true;
                        }
                    } else if (intent.getAction() != null && intent.getAction().equals("com.garrilin.force_reset_player")) {
                        resetPlayer = true;
                    }
                }
            }
        };
        if (resetPlayerReceiver != null) {
            LocalBroadcastManager.getInstance(this).registerReceiver(resetPlayerReceiver, intentFilter);
        }
    }

    /**
     * An update broadcast builds metadata from only the keys present in the intent, clears any
     * custom error and sets it on the session; the reset action is accepted but changes nothing.
     */
    private void setMediaSessionReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.garrilin.update_session_metadata");
        intentFilter.addAction("com.garrilin.reset_session_metadata");

        mediaSessionReciever = new MediaSessionReciever() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent == null) {
                    return;
                }
                if (intent.getAction() != null && intent.getAction().equals("com.garrilin.update_session_metadata")) {

                    MediaMetadataCompat.Builder builder = new MediaMetadataCompat.Builder();

                    if (intent.hasExtra(MediaMetadataCompat.METADATA_KEY_MEDIA_ID)) {
                        builder.putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, intent.getStringExtra(MediaMetadataCompat.METADATA_KEY_MEDIA_ID));
                    }

                    if (intent.hasExtra(MediaMetadataCompat.METADATA_KEY_TITLE)) {
                        builder.putString(MediaMetadataCompat.METADATA_KEY_TITLE, intent.getStringExtra(MediaMetadataCompat.METADATA_KEY_TITLE));
                    }

                    if (intent.hasExtra(MediaMetadataCompat.METADATA_KEY_DISPLAY_TITLE)) {
                        builder.putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_TITLE, intent.getStringExtra(MediaMetadataCompat.METADATA_KEY_DISPLAY_TITLE));
                    }

                    if (intent.hasExtra(MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON_URI)) {
                        builder.putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON_URI, intent.getStringExtra(MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON_URI));
                    }

                    MediaMetadataCompat metadataCompat = builder.build();
                    mediaSessionConnector.setCustomErrorMessage(null);
                    mediaSession.setMetadata(metadataCompat);
                } else if (intent.getAction() != null && intent.getAction().equals("com.garrilin.reset_session_metadata")) {
                }
            }
        };
        if (mediaSessionReciever != null) {
            LocalBroadcastManager.getInstance(this).registerReceiver(mediaSessionReciever, intentFilter);
        }
    }

    /**
     * Returns the id of a Channel, Radio or VideoOnDemand, and "" for no media or any other type.
     */
    private String getMediaId() {
        if (mMedia == null) {
            return "";
        }

        if (mMedia instanceof Channel) {
            return ((Channel) mMedia).getId();
        } else if (mMedia instanceof Radio) {
            return ((Radio) mMedia).getId();
        } else if (mMedia instanceof VideoOnDemand) {
            return ((VideoOnDemand) mMedia).getId();
        }

        return "";
    }

    /**
     * Saves the floating content as the last played item for channels, radios and VODs; other
     * types are skipped, and nothing happens when either saved string is empty.
     */
    private void saveLastWatched() {
        String intentString = SharedPreferencesHelper.getFloatingPlayerContent();
        String floatingType = SharedPreferencesHelper.getFloatingPlayerContentType();

        if (TextUtils.isEmpty(floatingType) || TextUtils.isEmpty(intentString)) {
            return;
        }

        switch (floatingType) {
            case "fromChannels":
                SharedPreferencesHelper.putLastPlayedChannel(new Gson().fromJson(intentString, Channel.class));
                break;
            case "fromRadio":
                SharedPreferencesHelper.putLastPlayedChannel(new Gson().fromJson(intentString, Radio.class));
                break;
            case "fromVod":
                VideoOnDemand vod = new Gson().fromJson(intentString, VideoOnDemand.class);
                // A VOD that played to its end starts from the beginning next time.
                long watchedPosition = ExoPlayerSingleton.getInstance().getPlayer().getPlaybackState() == Player.STATE_ENDED
                        ? 0 : ExoPlayerSingleton.getInstance().getPlayer().getCurrentPosition() / 1000;
                // Stored in seconds, for example a position of 125400 ms becomes 125.
                vod.setLastWatchedIndex(watchedPosition);

                SharedPreferencesHelper.putLastPlayedChannel(vod);
                break;
            default:
        }
    }

    @Nullable
    @Override
    public BrowserRoot onGetRoot(@NonNull String clientPackageName, int clientUid, @Nullable Bundle rootHints) {
        // Every caller gets the same root id and no extras; the children are listed in
        // onLoadChildren.
        return new BrowserRoot(AndroidAuto.ROOT_ID, null);
    }

    /**
     * The parent id is not used: logged-in users get the AndroidAuto playlist with any custom
     * error cleared, others get an empty list plus a login message naming the app.
     */
    @Override
    public void onLoadChildren(@NonNull String parentId, @NonNull Result<List<MediaBrowserCompat.MediaItem>> result) {
        List<MediaBrowserCompat.MediaItem> mediaItems;
        if (AppController.isUserLoggedIn) {
            mediaItems = AndroidAuto.getMediaItemsPlaylist();
            mediaSessionConnector.setCustomErrorMessage(null);
        } else {
            mediaItems = new ArrayList<>();
            String message = String.format(getString(R.string.login_to_use_app), getString(R.string.app_name));
            mediaSessionConnector.setCustomErrorMessage(message);
        }
        result.sendResult(mediaItems);
    }

    /**
     * Asks the server whether the profile may play this item, off the main thread, and handles the
     * reply on it. With access and content, only the "radio" type plays, after closePlayer resets
     * the current session. Missing content or a failed call shows the server error; code 627 shows
     * the max-users message; any other denial shows the no-access title.
     */
    private void checkMediaAccessAndPlay(String external_id, String type) {

        AppController.getInstance().getApiInterface().checkAccess(SharedPreferencesHelper.getFullAccessToken(),
                        external_id, type, SharedPreferencesHelper.getLastLoggedInAccountProfile() != null ? SharedPreferencesHelper.getLastLoggedInAccountProfile().getId() : null, false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object -> {
                    if (object.has("hasAccess") && object.get("hasAccess").getAsBoolean()) {
                        if (object.has("content")) {
                            switch (type) {
                                case "radio":
                                    closePlayer();
                                    Radio radio = new Gson().fromJson(object.get("content"), Radio.class);
                                    playRadio(radio);
                                    break;
                            }
                        } else {
                            mediaSessionConnector.setCustomErrorMessage(getString(R.string.server_error), PlaybackStateCompat.ERROR_CODE_APP_ERROR);
                        }
                    } else if (JsonParser.getCodeParam(object) == 627) {
                        mediaSessionConnector.setCustomErrorMessage(getString(R.string.no_access_max_users), PlaybackStateCompat.ERROR_CODE_APP_ERROR);

                    } else {
                        mediaSessionConnector.setCustomErrorMessage(getString(R.string.no_access_title), PlaybackStateCompat.ERROR_CODE_APP_ERROR);
                    }
                }, error -> {
                    mediaSessionConnector.setCustomErrorMessage(getString(R.string.server_error), PlaybackStateCompat.ERROR_CODE_APP_ERROR);
                });
    }

    /**
     * Publishes session metadata, saves the radio as floating content so clickOnFloatingPlayer and
     * saveLastWatched can find it, sets mForeground before building the notification so it goes
     * foreground, starts the stream, then broadcasts so the full player can be recreated.
     */
    private void playRadio(Radio radio) {

        updateMetadata(radio.getId(), radio.getRadioInfo().getName(), radio.getImage());

        Intent intent = new Intent(FloatingPlayerService.this, LivePlayerWithAdsActivity.class);
        intent.putExtra("intentRadio", radio);
        intent.putExtra("from", "fromRadio");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

        String url = ConnectionHelper.getFullRadioUrl(FloatingPlayerService.this, radio);

        SharedPreferencesHelper.putFloatingPlayerContentType("fromRadio");
        SharedPreferencesHelper.putFloatingPlayerContent(radio);

        mForeground = true;

        createAutoNotification(intent, "fromRadio", radio);

        ExoPlayerSingleton.getInstance().preparePlayer(this, url);

        Intent updateMiniPlayerIntent = new Intent();
        updateMiniPlayerIntent.setAction("com.garrilin.recreate_full_player");
        updateMiniPlayerIntent.putExtra("intentRadio", radio);
        LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(updateMiniPlayerIntent);
    }

    /**
     * Sets id, title, display title and icon URI together and clears any custom error so
     * controllers show the new item instead of an old message.
     */
    private void updateMetadata(String external_id, String name, String image) {
        MediaMetadataCompat.Builder builder = new MediaMetadataCompat.Builder();
        builder.putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, external_id);
        builder.putString(MediaMetadataCompat.METADATA_KEY_TITLE, name);
        builder.putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_TITLE, name);
        builder.putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON_URI, image);
        MediaMetadataCompat metadataCompat = builder.build();
        mediaSessionConnector.setCustomErrorMessage(null);
        mediaSession.setMetadata(metadataCompat);
    }

    /**
     * Called for RELOAD_ROOT with the root id, so browse clients request the list again.
     */
    public void reloadRoot(String parentId) {
        notifyChildrenChanged(parentId);
    }

}
