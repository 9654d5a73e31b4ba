/*
 * Shows one piece of content full-screen and keeps its stream running on the app-wide ExoPlayer
 * singleton, or on the Triton singleton for Triton stations. openContent reads the intent into the
 * from, content, streamUrl and start-position fields. It then either reattaches to a stream that
 * is still loaded or starts fresh, with an optional VideoView preroll that always leads into
 * play(). Those fields are shared state: the controller buttons, cast hand-over, heartbeat,
 * floating hand-off and onDestroy all read them, so they must be set before any of these run.
 * Leaving through onStop or back calls goFloating, and onStart or a new intent takes the stream
 * back; onDestroy ends the stream only when it was not handed off.
 */
package com.garrilin.streannott.activity.players;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.example.tritonmediaplayer.TritonMediaPlayerSingleton;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.offline.Download;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.SessionManagerListener;
import com.google.gson.Gson;
import com.zalvomex.exo2player.ExoPlayerSingleton;
import com.zalvomex.exo2player.interfaces.PlayerListener;
import com.zalvomex.exo2player.model.AdInfo;
import com.zalvomex.exo2player.model.MacrosBundle;
import com.garrilin.streannott.R;
import com.garrilin.streannott.application.AppController;
import com.garrilin.streannott.background.retrofit.RetrofitTasks;
import com.garrilin.streannott.campaign.inside_ad.model.InsideAd;
import com.garrilin.streannott.cast.ChromecastReceiver;
import com.garrilin.streannott.chromecast.ChromeCastUtil;
import com.garrilin.streannott.databinding.ActivityPlayerAdsBinding;
import com.garrilin.streannott.databinding.PartPlayerPlaybarControllerBinding;
import com.garrilin.streannott.media.MediaDownload;
import com.garrilin.streannott.model.content.Channel;
import com.garrilin.streannott.model.content.Radio;
import com.garrilin.streannott.model.content.Triton;
import com.garrilin.streannott.model.content.VideoOnDemand;
import com.garrilin.streannott.model.content.VideoOnDemandInfo;
import com.garrilin.streannott.model.reseller.FeaturedContentDTO;
import com.garrilin.streannott.model.user.UserDTO;
import com.garrilin.streannott.offline.util.DownloadedMediaUtil;
import com.garrilin.streannott.services.ChromecastService;
import com.garrilin.streannott.services.KillingAppDetectorService;
import com.garrilin.streannott.storage.user.UserDatabaseProvider;
import com.garrilin.streannott.thumbview.MiniController;
import com.garrilin.streannott.util.ConnectionHelper;
import com.garrilin.streannott.util.FloatingPlayerService;
import com.garrilin.streannott.util.SharedPreferencesHelper;
import com.garrilin.streannott.util.VodUitls;
import com.garrilin.streannott.util.constants.SharedPreferencesKeys;

import java.io.Serializable;
import java.util.Calendar;

/**
 * The full-screen player of channels, radios, VODs, Inside Live streams, RSS videos, recordings
 * and Triton stations. The caller has checked the access. The stream plays on the app-wide player,
 * so leaving the screen hands it to the floating player (FloatingPlayerService) and the floating
 * player's tap brings it back here ("fromFloating"). A local-video preroll ad plays first.
 */
public class LivePlayerWithAdsActivity extends AppCompatActivity implements PlayerListener {

    private static final String TAG = LivePlayerWithAdsActivity.class.getSimpleName();

    /**
     * Extra keys shared by the builders and openContent. The start position is read with
     * getIntExtra, so senders must put an int; every builder here takes int seconds.
     */
    private static final String EXTRA_START_POSITION = "startPosition";
    private static final String EXTRA_PREROLL_AD = "prerollAd";
    /**
     * Step of the forward and rewind buttons, 15 s. seekBy clamps at zero, so rewinding at 8000 ms
     * gives max(0, -7000) = 0.
     */
    private static final long SEEK_STEP_MS = 15000L;
    /**
     * Period between heartbeat runs, 60 s. Each run posts the next one itself.
     */
    private static final long HEARTBEAT_MS = 60000L;

    /**
     * Set in onCreate before anything else; every view access below depends on it.
     */
    private ActivityPlayerAdsBinding binding;
    /**
     * Stays null when the player view has no exo_controller group with a child.
     * updatePlayPauseButton and showContentInfo check for null, and the playbar listeners then
     * never exist.
     */
    private PartPlayerPlaybarControllerBinding controller;
    /**
     * No-argument Handler on the thread that builds the activity, the main thread. onDestroy
     * clears all of its posts, which ends the heartbeat loop.
     */
    private final Handler heartbeatHandler = new Handler();

    /**
     * The content type as the senders name it ("fromChannels", "fromRadio", "fromVod",
     * "fromInsideLive", "fromRss", "fromTriton", "fromRecording").
     */
    private String from;
    /**
     * Holds a Channel, Radio, VideoOnDemand, FeaturedContentDTO, Triton, a String streaming id, or
     * whatever the "recording" extra carries. Null means nothing was opened, and onDestroy then
     * skips ending the stream.
     */
    private Object content;
    /**
     * Either the explicit "URL" extra or a value derived per type in openContent. It must be
     * non-null even when a downloaded VOD later plays from the device.
     */
    private String streamUrl;
    /**
     * Passed on unchanged to the mini controller and the floating player, which receives it only
     * when the category is also set.
     */
    private String fromLayout;
    private String fromCategory;
    /**
     * In seconds. onPlayerStarted uses it once and then zeroes it, so later starts such as
     * restartPlayer do not jump back.
     */
    private long startPositionSec;
    /**
     * Set while the stream is handed to the floating player, so leaving the screen does not stop it.
     */
    private boolean floating;

    /**
     * Both receivers are registered in onCreate and unregistered in onDestroy through the same
     * LocalBroadcastManager.
     */
    private BroadcastReceiver recreateReceiver;
    private ChromecastReceiver chromecastReceiver;

    /**
     * A channel opened with a preroll always starts at position 0.
     */
    public static Intent getIntent(Context context, Channel channel, String fromLayout, String fromCategory, InsideAd prerollAd) {
        return getIntent(context, channel, 0, fromLayout, fromCategory).putExtra(EXTRA_PREROLL_AD, prerollAd);
    }

    /**
     * Puts no URL extra, so openContent derives the URL from the channel id.
     */
    public static Intent getIntent(Context context, Channel channel, int startPositionSec, String fromLayout, String fromCategory) {
        return createIntent(context, "fromChannels", fromLayout, fromCategory)
                .putExtra("intentChannel", channel)
                .putExtra(EXTRA_START_POSITION, startPositionSec);
    }

    /**
     * Computes the URL here from the id and external stream type. openContent then uses it as
     * given, and its getFullRadioUrl fallback only serves senders that omit "URL".
     */
    public static Intent getIntent(Context context, Radio radio, String fromLayout, String fromCategory) {
        return createIntent(context, "fromRadio", fromLayout, fromCategory)
                .putExtra("intentRadio", radio)
                .putExtra("URL", ConnectionHelper.getRadioURL(radio.getId(), radio.getExternalStreamType()));
    }

    public static Intent getIntent(Context context, Radio radio, String fromLayout, String fromCategory, InsideAd prerollAd) {
        return getIntent(context, radio, fromLayout, fromCategory).putExtra(EXTRA_PREROLL_AD, prerollAd);
    }

    /**
     * A start of 0 or less makes openContent fall back to the VOD's last watched index.
     */
    public static Intent getIntent(Context context, VideoOnDemand vod, int startPositionSec, String fromLayout, String fromCategory, InsideAd prerollAd) {
        return createIntent(context, "fromVod", fromLayout, fromCategory)
                .putExtra("intentVod", vod)
                .putExtra(EXTRA_START_POSITION, startPositionSec)
                .putExtra(EXTRA_PREROLL_AD, prerollAd);
    }

    public static Intent getIntent(Context context, VideoOnDemand vod, String fromLayout, String fromCategory, InsideAd prerollAd) {
        return getIntent(context, vod, 0, fromLayout, fromCategory, prerollAd);
    }

    /**
     * Triton intents carry null layout and category, so goFloating never forwards them for Triton.
     */
    public static Intent getIntent(Context context, Triton triton) {
        return createIntent(context, "fromTriton", null, null).putExtra("intentTriton", triton);
    }

    /**
     * Every intent for this screen must carry "from"; openContent finishes the activity without
     * it.
     */
    private static Intent createIntent(Context context, String from, String fromLayout, String fromCategory) {
        return new Intent(context, LivePlayerWithAdsActivity.class)
                .putExtra("from", from)
                .putExtra("fromLayout", fromLayout)
                .putExtra("fromCategory", fromCategory);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPlayerAdsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.playerInstructionsWrapper.setVisibility(View.GONE);
        // Registered before anything plays, so callbacks such as onPlayerStarted and restartPlayer
        // reach this screen.
        binding.exoPlayerV2.setPlayerListener(this);
        // Must run before openContent, because showContentInfo sets the title and button
        // visibility on the controller it binds.
        setupController();

        // A swipe from recents must still end the stream at the load balancer.
        startService(new Intent(this, KillingAppDetectorService.class));
        registerReceivers();

        // The same path serves onNewIntent, so a singleTop relaunch reuses this instance.
        openContent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent comes first so that later getIntent() calls see the new extras; goFloating
        // reads epgProgramsList this way.
        setIntent(intent);
        openContent(intent);
    }

    /**
     * Clears and refills the per-content fields, resolves the content and its URL by type, then
     * resumes or starts playback. Any failure finishes the screen. For example, a channel intent
     * without "URL" gets getChannelURL(id) and goes on to play().
     */
    private void openContent(Intent intent) {
        from = intent.getStringExtra("from");
        if (from == null) {
            finish();
            return;
        }
        fromLayout = intent.getStringExtra("fromLayout");
        fromCategory = intent.getStringExtra("fromCategory");
        startPositionSec = intent.getIntExtra(EXTRA_START_POSITION, 0);
        // An explicit URL extra wins over every per-type derivation in the switch below.
        streamUrl = intent.getStringExtra("URL");
        // Cleared so an earlier content cannot survive when the new intent lacks its extra; the
        // null check after the switch then ends the screen.
        content = null;

        // An unrecognised from value matches no case and leaves content null, which leads to the
        // error toast and finish.
        switch (from) {
            case "fromChannels":
                Channel channel = (Channel) intent.getSerializableExtra("intentChannel");
                content = channel;
                if (streamUrl == null && channel != null) {
                    streamUrl = ConnectionHelper.getChannelURL(channel.getId());
                }
                break;
            case "fromRadio":
                Radio radio = (Radio) intent.getSerializableExtra("intentRadio");
                content = radio;
                if (streamUrl == null && radio != null) {
                    streamUrl = ConnectionHelper.getFullRadioUrl(this, radio);
                }
                break;
            case "fromVod":
                VideoOnDemand vod = (VideoOnDemand) intent.getSerializableExtra("intentVod");
                content = vod;
                if (vod != null) {
                    if (streamUrl == null) {
                        streamUrl = MediaDownload.getStreamUri(vod.getId(), vod.getLangCodeX());
                    }
                    // An explicit positive start wins, otherwise the last watched index is used.
                    // With extra 0 and last watched 300, onPlayerStarted seeks to 300 s.
                    if (startPositionSec <= 0) {
                        startPositionSec = vod.getLastWatchedIndex();
                    }
                }
                break;
            case "fromInsideLive":
                // The floating player stores the streaming id as the content.
                String streamingId = intent.getStringExtra("intentStreamingID");
                content = streamingId;
                Log.d(TAG, "Inside Live of " + intent.getStringExtra("intentStreqamerID"));
                if (streamUrl == null && streamingId != null) {
                    streamUrl = ConnectionHelper.getInsideLiveURL(streamingId);
                }
                break;
            case "fromRss":
                FeaturedContentDTO rssVod = (FeaturedContentDTO) intent.getSerializableExtra("intentRssVod");
                content = rssVod;
                if (streamUrl == null && rssVod != null) {
                    streamUrl = rssVod.getUrl();
                }
                break;
            case "fromTriton":
                Triton triton = (Triton) intent.getSerializableExtra("intentTriton");
                content = triton;
                if (streamUrl == null && triton != null) {
                    streamUrl = ConnectionHelper.getTritonURL(triton.getId());
                }
                break;
            case "fromRecording":
                // Recordings get no derived URL, so they open only when the intent also carries
                // "URL".
                content = intent.getSerializableExtra("recording");
                break;
        }
        if (content == null || streamUrl == null) {
            Toast.makeText(this, R.string.error, Toast.LENGTH_LONG).show();
            finish();
            return;
        }
        // Runs before playback starts, so the cast hand-over and the button rules already see this
        // content's title and type.
        showContentInfo();

        boolean fromFloating = intent.getBooleanExtra("fromFloating", false);
        boolean resetPlayer = intent.getBooleanExtra("resetPlayer", false);
        // Runs on both paths: it removes any floating notification and clears both floating flags,
        // so this screen owns playback from here on.
        takeBackFromFloatingPlayer();
        // Reattaches only when the floating player still has something loaded; resetPlayer forces
        // a restart. A tap from the floating player after the player went idle falls through and
        // starts again, preroll included.
        if (fromFloating && !resetPlayer && isStreamLoaded()) {
            // Triton plays through its own singleton and not through the ExoPlayer view, so there
            // is nothing to attach.
            if (!"fromTriton".equals(from)) {
                binding.exoPlayerV2.attach();
            }
            binding.progress.setVisibility(View.GONE);
            return;
        }

        InsideAd prerollAd = (InsideAd) intent.getSerializableExtra(EXTRA_PREROLL_AD);
        // Only a preroll of type "local_video" with a non-empty URL plays. Any other ad is ignored
        // and the content plays at once.
        if (prerollAd != null && "local_video".equals(prerollAd.getType()) && !TextUtils.isEmpty(prerollAd.getUrl())) {
            playPreroll(prerollAd);
        } else {
            play();
        }
    }

    /**
     * A finished, unexpired download of the VOD made by this user, which is then played from the
     * device instead of the network.
     */
    private Download getPlayableDownload() {
        // The cast below holds because openContent reaches play only with content taken from
        // "intentVod" whenever from is "fromVod".
        if (!"fromVod".equals(from)) {
            return null;
        }
        Download download = DownloadedMediaUtil.getDownload(((VideoOnDemand) content).getId());
        UserDTO user = UserDatabaseProvider.provideUserDataSource().getUser();
        // All four conditions must hold: the download exists, is completed, has not expired, and
        // is linked to the current user and reseller. Otherwise the VOD streams from the network.
        if (download != null && download.state == Download.STATE_COMPLETED && !DownloadedMediaUtil.isExpired(download)
                && DownloadedMediaUtil.getIsDownloadLinkedWithUser(download, user, SharedPreferencesHelper.getFullReseller())) {
            return download;
        }
        return null;
    }

    /**
     * Whether the app-wide player (or the Triton player) still plays what this screen opens.
     */
    private boolean isStreamLoaded() {
        // For Triton, any state other than stopped counts as loaded.
        if ("fromTriton".equals(from)) {
            return TritonMediaPlayerSingleton.getInstance().getPlaybackState() != TritonMediaPlayerSingleton.STATE_STOPPED;
        }
        SimpleExoPlayer player = ExoPlayerSingleton.getInstance().getPlayer();
        // STATE_IDLE means nothing is prepared, for example after stop(true) or an error, so a
        // floating tap then restarts from scratch.
        return player != null && player.getPlaybackState() != com.google.android.exoplayer2.Player.STATE_IDLE;
    }

    private void play() {
        // Hides the preroll views, because play is also reached from the skip, completion and
        // error handlers of the preroll.
        binding.videoView.setVisibility(View.GONE);
        binding.videoViewSkipBtn.setVisibility(View.GONE);
        binding.videoViewLoading.setVisibility(View.GONE);
        binding.progress.setVisibility(View.VISIBLE);

        // Whatever played before ends at the load balancer before this stream is asked for.
        RetrofitTasks.sendStreamEndRequest(true);
        if ("fromTriton".equals(from)) {
            // The ExoPlayer is stopped and reset before Triton starts, so the two singletons never
            // play at the same time.
            ExoPlayerSingleton.getInstance().getPlayer().stop(true);
            TritonMediaPlayerSingleton.getInstance().play(this, streamUrl);
            binding.progress.setVisibility(View.GONE);
        } else {
            // Likewise, Triton is released before the ExoPlayer takes a new stream.
            TritonMediaPlayerSingleton.getInstance().release();
            // Set before play so the preferred text language applies to the new stream's tracks.
            applyLastSubtitleLanguage();
            Download download = getPlayableDownload();
            // A valid download takes precedence over streamUrl, and no macros are built for it.
            if (download != null) {
                binding.exoPlayerV2.play(download.request.toMediaItem());
            } else {
                binding.exoPlayerV2.play(streamUrl, buildMacros());
            }
        }
        // Stored after every start, so the floating player and other readers always see what plays
        // now.
        storeFloatingContent();
    }

    private MacrosBundle buildMacros() {
        // Gender becomes its number as text, or empty when negative. Birth year is the calendar
        // year of the birth millis in the default zone, or 0 when there is no user or the value is
        // not positive.
        UserDTO user = UserDatabaseProvider.provideUserDataSource().getUser();
        String gender = "";
        int birthYear = 0;
        if (user != null) {
            gender = user.getGender() >= 0 ? String.valueOf(user.getGender()) : "";
            if (user.getDateOfBirth() > 0) {
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(user.getDateOfBirth());
                birthYear = calendar.get(Calendar.YEAR);
            }
        }
        // Width and height are the view's current size, which is 0 before layout. This can happen
        // when play runs straight from onCreate.
        return new MacrosBundle(binding.exoPlayerV2.getWidth(), binding.exoPlayerV2.getHeight(), gender, birthYear);
    }

    /**
     * Skip, completion and error each call play(), so every way out of the ad leads into the
     * content.
     */
    private void playPreroll(InsideAd ad) {
        binding.progress.setVisibility(View.GONE);
        binding.videoView.setVisibility(View.VISIBLE);
        binding.videoViewLoading.setVisibility(View.VISIBLE);
        binding.videoViewSkipBtn.setVisibility(View.VISIBLE);
        binding.videoViewSkipBtn.setOnClickListener(v -> {
            binding.videoView.stopPlayback();
            play();
        });
        binding.videoView.setOnPreparedListener(mediaPlayer -> {
            binding.videoViewLoading.setVisibility(View.GONE);
            if (ad.isMuteInsideAd()) {
                mediaPlayer.setVolume(0f, 0f);
            }
        });
        binding.videoView.setOnCompletionListener(mediaPlayer -> play());
        binding.videoView.setOnErrorListener((mediaPlayer, what, extra) -> {
            play();
            // Returning true marks the error as handled. MediaPlayer then does not call the
            // completion listener, which would otherwise call play() a second time.
            return true;
        });
        binding.videoView.setVideoURI(Uri.parse(ad.getUrl()));
        binding.videoView.start();
        // The impression is recorded when the ad starts, before it is watched, skipped or fails.
        RetrofitTasks.putInsideAdImpression(ad.getId());
    }

    private void setupController() {
        // The playbar layout is taken as the first child of the exo_controller view.
        View controllerView = binding.exoPlayerV2.findViewById(R.id.exo_controller);
        // Without that child the buttons stay unbound and controller stays null; the rest of the
        // screen still works.
        if (!(controllerView instanceof ViewGroup) || ((ViewGroup) controllerView).getChildCount() == 0) {
            return;
        }
        controller = PartPlayerPlaybarControllerBinding.bind(((ViewGroup) controllerView).getChildAt(0));
        controller.playbarPause.setOnClickListener(v -> togglePlayPause());
        controller.playbar15SecondsForward.setOnClickListener(v -> seekBy(SEEK_STEP_MS));
        controller.playbar15SecondsRewind.setOnClickListener(v -> seekBy(-SEEK_STEP_MS));
        // Seeks to the default position, which for a live window is its live edge.
        controller.playbarLive.setOnClickListener(v -> ExoPlayerSingleton.getInstance().getPlayer().seekToDefaultPosition());
        controller.playerMute.setOnClickListener(v -> {
            SimpleExoPlayer player = ExoPlayerSingleton.getInstance().getPlayer();
            // Any volume above zero goes to 0, and 0 goes to full 1; a partial volume of 0.5
            // becomes 0 and then 1.
            player.setVolume(player.getVolume() > 0f ? 0f : 1f);
            controller.playerMute.setSelected(player.getVolume() == 0f);
        });
        controller.playerAudioPlaylist.setOnClickListener(v ->
                binding.exoPlayerV2.showTrackSelectionDialog(this, getString(R.string.audio), C.TRACK_TYPE_AUDIO, null));
        // The chosen language is saved, so applyLastSubtitleLanguage selects it on the next play.
        controller.partControllerSubs.setOnClickListener(v ->
                binding.exoPlayerV2.showTrackSelectionDialog(this, getString(R.string.subtitles), C.TRACK_TYPE_TEXT,
                        language -> AppController.getInstance().getContentSharedPreferences().edit()
                                .putString(SharedPreferencesKeys.LAST_SELECTED_SUBTITLE, language).apply()));
        controller.playbarInfo.setOnClickListener(v -> binding.partPlayerContentInfo.getRoot().setVisibility(
                binding.partPlayerContentInfo.getRoot().getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE));
        controller.partPlayerTopEpg.playerTopEpgBack.setOnClickListener(v -> onBackPressed());
        binding.partPlayerContentInfo.contentInfoClose.setOnClickListener(v -> binding.partPlayerContentInfo.getRoot().setVisibility(View.GONE));
    }

    /**
     * Subtitles come up in the language the user picked last.
     */
    private void applyLastSubtitleLanguage() {
        String language = AppController.getInstance().getContentSharedPreferences().getString(SharedPreferencesKeys.LAST_SELECTED_SUBTITLE, null);
        // An empty or missing saved language, or no track selector, leaves track selection as it
        // is.
        if (!TextUtils.isEmpty(language) && ExoPlayerSingleton.getInstance().getTrackSelector() != null) {
            ExoPlayerSingleton.getInstance().getTrackSelector().setParameters(
                    ExoPlayerSingleton.getInstance().getTrackSelector().buildUponParameters().setPreferredTextLanguage(language));
        }
    }

    private void togglePlayPause() {
        // The button flips the current state. The user-pause flag in ExoPlayerSingleton is what
        // onResume reads to pick the icon.
        boolean pause = isPlaying();
        ExoPlayerSingleton.setIsPausedByUser(pause);
        if ("fromTriton".equals(from)) {
            if (pause) {
                TritonMediaPlayerSingleton.getInstance().pause();
            } else {
                TritonMediaPlayerSingleton.getInstance().play();
            }
        } else {
            ExoPlayerSingleton.getInstance().getPlayer().setPlayWhenReady(!pause);
        }
        // Sets the icon at once instead of waiting for onIsPlayingChanged, which Triton playback
        // does not go through here.
        updatePlayPauseButton(!pause);
    }

    private boolean isPlaying() {
        return "fromTriton".equals(from) ? TritonMediaPlayerSingleton.getInstance().isPlaying() : ExoPlayerSingleton.getInstance().isPlaying();
    }

    private void seekBy(long offsetMs) {
        SimpleExoPlayer player = ExoPlayerSingleton.getInstance().getPlayer();
        // Non-seekable windows, such as many live streams, ignore the buttons.
        if (player.isCurrentWindowSeekable()) {
            player.seekTo(Math.max(0, player.getCurrentPosition() + offsetMs));
        }
    }

    private void updatePlayPauseButton(boolean playing) {
        if (controller != null) {
            controller.playbarPause.setImageResource(playing ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
        }
    }

    private void showContentInfo() {
        // The app name and an empty description remain for content with nothing to show, such as
        // an Inside Live id string, a recording, or a radio without radio info.
        String title = getString(R.string.app_name);
        String description = "";
        if (content instanceof Channel) {
            title = ((Channel) content).getName();
            description = ((Channel) content).getDescription();
        } else if (content instanceof Radio) {
            Radio radio = (Radio) content;
            if (radio.getRadioInfo() != null) {
                title = radio.getRadioInfo().getName();
                description = radio.getRadioInfo().getInfoMessage();
            }
        } else if (content instanceof VideoOnDemand) {
            VideoOnDemand vod = (VideoOnDemand) content;
            VideoOnDemandInfo info = VodUitls.findVideoOnDemandInfo(vod.getVideoOnDemandInfos());
            if (info == null) {
                info = vod.getVideoOnDemandInfo();
            }
            if (info != null) {
                title = info.getTitle();
                description = info.getDescription();
            }
        } else if (content instanceof FeaturedContentDTO) {
            title = ((FeaturedContentDTO) content).getName();
            description = ((FeaturedContentDTO) content).getDescription();
        } else if (content instanceof Triton) {
            title = ((Triton) content).getName();
        }
        binding.partPlayerContentInfo.playerContentTitle.setText(title);
        binding.partPlayerContentInfo.playerContentDescription.setText(description);
        // The info panel starts hidden on every open; playbarInfo and contentInfoClose toggle it.
        binding.partPlayerContentInfo.getRoot().setVisibility(View.GONE);
        if (controller != null) {
            controller.partPlayerTopEpg.playerTopEpgChannelTitle.setText(title);
            // Channels and Inside Live show the live and rewind buttons. VOD, RSS and recordings
            // show both seek buttons. Radio and Triton show none of the three.
            boolean live = "fromChannels".equals(from) || "fromInsideLive".equals(from);
            boolean seekable = "fromVod".equals(from) || "fromRss".equals(from) || "fromRecording".equals(from);
            controller.playbarLive.setVisibility(live ? View.VISIBLE : View.GONE);
            controller.playbar15SecondsForward.setVisibility(seekable ? View.VISIBLE : View.GONE);
            controller.playbar15SecondsRewind.setVisibility(seekable || live ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * The floating player reopens this content from what is stored here, and other parts (Triton
     * song info, the network watcher) read what floats from it.
     */
    private void storeFloatingContent() {
        // Recordings clear the stored floating content, so nothing can reopen them from the
        // floating player.
        if ("fromRecording".equals(from)) {
            SharedPreferencesHelper.putFloatingPlayerContentType("");
            SharedPreferencesHelper.putFloatingPlayerContent("");
            return;
        }
        SharedPreferencesHelper.putFloatingPlayerContentType(from);
        SharedPreferencesHelper.putFloatingPlayerContent(content);
    }

    /**
     * Hands the stream to the floating player's notification and the mini controller. Recordings
     * do not float.
     */
    private void goFloating() {
        // There is nothing to hand over for a recording, for no content, or for a player that
        // neither plays nor has a stream loaded.
        if ("fromRecording".equals(from) || content == null || (!isPlaying() && !isStreamLoaded())) {
            return;
        }
        // floating keeps onDestroy from ending the stream. The app-wide flag lets
        // takeBackFromFloatingPlayer remove the notification even in a new instance of this
        // screen.
        floating = true;
        AppController.isFloatingPlaying = true;
        // The screens below show it in their mini controller as soon as they resume.
        MiniController.setMEDIA(content);
        MiniController.setLayoutCategory(fromLayout, fromCategory);
        Intent intent = new Intent(this, FloatingPlayerService.class);
        intent.setAction(FloatingPlayerService.START);
        intent.putExtra("type", from);
        switch (from) {
            case "fromChannels":
            case "fromRadio":
            case "fromVod":
                // These three types travel as JSON under a key equal to from. Triton, RSS and
                // Inside Live content travel as a Serializable under "url".
                intent.putExtra(from, new Gson().toJson(content));
                break;
            default:
                intent.putExtra("url", (Serializable) content);
                break;
        }
        // Both values must be present to be forwarded.
        if (fromLayout != null && fromCategory != null) {
            intent.putExtra("fromLayout", fromLayout);
            intent.putExtra("fromCategory", fromCategory);
        }
        // The EPG list of the current intent goes to the floating player unchanged.
        Serializable epgProgramsList = getIntent().getSerializableExtra("epgProgramsList");
        if (epgProgramsList != null) {
            intent.putExtra("epgProgramsList", epgProgramsList);
        }
        startService(intent);
    }

    /**
     * The floating notification goes away while this screen shows the stream; playback goes on.
     */
    private void takeBackFromFloatingPlayer() {
        // The service is told to remove its view only when a hand-off is known; the flags are then
        // cleared in every case.
        if (floating || AppController.isFloatingPlaying) {
            Intent intent = new Intent(this, FloatingPlayerService.class);
            intent.setAction(FloatingPlayerService.REMOVE_VIEW);
            startService(intent);
        }
        floating = false;
        AppController.isFloatingPlaying = false;
    }

    private void registerReceivers() {
        // The floating player started another radio (from Android Auto) while this screen is open.
        recreateReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Switches this screen to the new radio in place. It calls no play() and no
                // storeFloatingContent; it only reattaches the view to the shared player that
                // already plays it.
                Radio radio = (Radio) intent.getSerializableExtra("intentRadio");
                if (radio != null) {
                    from = "fromRadio";
                    content = radio;
                    streamUrl = ConnectionHelper.getFullRadioUrl(LivePlayerWithAdsActivity.this, radio);
                    showContentInfo();
                    takeBackFromFloatingPlayer();
                    binding.exoPlayerV2.attach();
                }
            }
        };
        // Registered through LocalBroadcastManager, so only senders in this process reach it.
        LocalBroadcastManager.getInstance(this).registerReceiver(recreateReceiver, new android.content.IntentFilter("com.garrilin.recreate_full_player"));

        chromecastReceiver = new ChromecastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (ChromecastReceiver.ACTION_START_CAST.equals(intent.getAction())) {
                    // The cast device takes over from where the player is; the heartbeat follows the content there.
                    SimpleExoPlayer player = ExoPlayerSingleton.getInstance().getPlayer();
                    // The local player is paused and not stopped, so the stop-cast branch can
                    // resume it where it stood.
                    player.setPlayWhenReady(false);
                    CastSession session = CastContext.getSharedInstance(LivePlayerWithAdsActivity.this).getSessionManager().getCurrentCastSession();
                    if (session != null && session.getRemoteMediaClient() != null) {
                        // Title and description come from the views filled by showContentInfo. The
                        // stream counts as live when its window is not seekable, and loading
                        // starts at the local position in ms.
                        session.getRemoteMediaClient().load(ChromeCastUtil.createMediaInfo(streamUrl,
                                binding.partPlayerContentInfo.playerContentTitle.getText().toString(),
                                binding.partPlayerContentInfo.playerContentDescription.getText().toString(), getContentImage(),
                                player.getDuration(), !player.isCurrentWindowSeekable(), content instanceof VideoOnDemand),
                                true, player.getCurrentPosition());
                    }
                    Intent castIntent = new Intent(LivePlayerWithAdsActivity.this, ChromecastService.class);
                    castIntent.setAction("startChromecastService");
                    // ChromecastService receives the content id from getContentId, which is null
                    // for recordings.
                    castIntent.putExtra("id", getContentId());
                    startService(castIntent);
                } else if (ChromecastReceiver.ACTION_STOP_CAST.equals(intent.getAction())) {
                    // The position arrives in seconds and is turned into ms, so 90 becomes 90000.
                    // When it is zero or the window is not seekable, playback resumes where the
                    // local player paused.
                    long positionSec = intent.getLongExtra(ChromecastReceiver.EXTRA_POSITION, 0);
                    SimpleExoPlayer player = ExoPlayerSingleton.getInstance().getPlayer();
                    if (positionSec > 0 && player.isCurrentWindowSeekable()) {
                        player.seekTo(positionSec * 1000);
                    }
                    player.setPlayWhenReady(true);
                }
            }
        };
        LocalBroadcastManager.getInstance(this).registerReceiver(chromecastReceiver, ChromecastReceiver.getIntentFilter());
        // Removed in onDestroy with the same listener and session class.
        CastContext.getSharedInstance(this).getSessionManager().addSessionManagerListener(castSessionListener, CastSession.class);
    }

    /**
     * A receiver picked while the player shows: ChromecastService tells whether to hand the stream over.
     */
    private final SessionManagerListener<CastSession> castSessionListener = new SessionManagerListener<CastSession>() {
        // Only a newly started session triggers the check; the other callbacks do nothing here.
        @Override
        public void onSessionStarted(CastSession session, String sessionId) {
            checkCast();
        }

        @Override
        public void onSessionStarting(CastSession session) {
        }

        @Override
        public void onSessionStartFailed(CastSession session, int error) {
        }

        @Override
        public void onSessionEnding(CastSession session) {
        }

        @Override
        public void onSessionEnded(CastSession session, int error) {
        }

        @Override
        public void onSessionResuming(CastSession session, String sessionId) {
        }

        @Override
        public void onSessionResumed(CastSession session, boolean wasSuspended) {
        }

        @Override
        public void onSessionResumeFailed(CastSession session, int error) {
        }

        @Override
        public void onSessionSuspended(CastSession session, int reason) {
        }
    };

    private void checkCast() {
        Intent intent = new Intent(this, ChromecastService.class);
        intent.setAction("checkChromecastService");
        startService(intent);
    }

    private String getContentImage() {
        String image = null;
        if (content instanceof Channel) {
            image = ((Channel) content).getImage();
        } else if (content instanceof Radio) {
            image = ((Radio) content).getImage();
        } else if (content instanceof VideoOnDemand) {
            image = ((VideoOnDemand) content).getImage();
        } else if (content instanceof FeaturedContentDTO) {
            image = ((FeaturedContentDTO) content).getImage();
        } else if (content instanceof Triton) {
            image = ((Triton) content).getImage();
        }
        // Returns an empty string instead of null for content without an image.
        return image != null ? image : "";
    }

    private String getContentId() {
        if (content instanceof Channel) {
            return ((Channel) content).getId();
        } else if (content instanceof Radio) {
            return ((Radio) content).getId();
        } else if (content instanceof VideoOnDemand) {
            return ((VideoOnDemand) content).getId();
        } else if (content instanceof FeaturedContentDTO) {
            return ((FeaturedContentDTO) content).getId();
        } else if (content instanceof Triton) {
            return ((Triton) content).getId();
        }
        // Inside Live content is its streaming id string; any other type, such as a recording,
        // yields null.
        return content instanceof String ? (String) content : null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag stays true between onResume and onPause only.
        AppController.isLivePlayerActivityActive = true;
        // With a cast session on, ChromecastService tells whether to hand the stream over.
        if (CastContext.getSharedInstance(this).getSessionManager().getCurrentCastSession() != null) {
            checkCast();
        }
        // Shows pause while playing, and also while not paused by the user, for example during
        // buffering.
        updatePlayPauseButton(isPlaying() || !ExoPlayerSingleton.isPausedByUser());
    }

    @Override
    protected void onPause() {
        AppController.isLivePlayerActivityActive = false;
        super.onPause();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Only an instance that handed off in onStop takes the stream back and reattaches its
        // view.
        if (floating) {
            takeBackFromFloatingPlayer();
            if (!"fromTriton".equals(from)) {
                binding.exoPlayerV2.attach();
            }
        }
    }

    @Override
    protected void onStop() {
        // Going home keeps the stream in the floating player.
        if (!isFinishing() && !isChangingConfigurations()) {
            goFloating();
        }
        super.onStop();
    }

    @Override
    public void onBackPressed() {
        // Runs before finishing, so onDestroy sees floating set and keeps the stream alive.
        goFloating();
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Stops the heartbeat loop whatever happens below.
        heartbeatHandler.removeCallbacksAndMessages(null);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(recreateReceiver);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(chromecastReceiver);
        CastContext.getSharedInstance(this).getSessionManager().removeSessionManagerListener(castSessionListener, CastSession.class);
        // Ends playback only when not floating, not rotating, and with something opened. After
        // onPlayerComplete's finish this path saves the position, ends the stream, stops both
        // players and clears the stored floating content.
        if (!floating && !isChangingConfigurations() && content != null) {
            saveLastWatched();
            RetrofitTasks.sendStreamEndRequest(false);
            TritonMediaPlayerSingleton.getInstance().release();
            ExoPlayerSingleton.getInstance().getPlayer().stop(true);
            SharedPreferencesHelper.putFloatingPlayerContentType("");
            SharedPreferencesHelper.putFloatingPlayerContent("");
        }
        // The view is released in every case; while floating, the shared player keeps playing
        // without it.
        binding.exoPlayerV2.release();
        super.onDestroy();
    }

    private void saveLastWatched() {
        if (content instanceof VideoOnDemand) {
            VideoOnDemand vod = (VideoOnDemand) content;
            SimpleExoPlayer player = ExoPlayerSingleton.getInstance().getPlayer();
            // An ended VOD saves 0; otherwise the position in seconds is saved, so 754321 ms
            // becomes 754.
            vod.setLastWatchedIndex(player.getPlaybackState() == com.google.android.exoplayer2.Player.STATE_ENDED
                    ? 0 : player.getCurrentPosition() / 1000);
            SharedPreferencesHelper.putLastPlayedChannel(vod);
        } else if (content instanceof Channel || content instanceof Radio) {
            SharedPreferencesHelper.putLastPlayedChannel(content);
        }
    }

    /**
     * Reports the VOD position to the load balancer every minute while it plays.
     */
    private void startHeartbeat() {
        // Clears any pending post first, so repeated onPlayerStarted calls never run two loops,
        // and a non-VOD start stops an old one.
        heartbeatHandler.removeCallbacksAndMessages(null);
        if (!"fromVod".equals(from) && !"fromRss".equals(from)) {
            return;
        }
        // The loop reposts itself every 60 s whatever the play state, but sends only while
        // playing. For example, a position of 125000 ms is sent as 125.
        heartbeatHandler.postDelayed(() -> {
            if (ExoPlayerSingleton.getInstance().isPlaying()) {
                RetrofitTasks.sendHeartbeat(getContentId(), ExoPlayerSingleton.getInstance().getPlayer().getCurrentPosition() / 1000);
            }
            startHeartbeat();
        }, HEARTBEAT_MS);
    }

    @Override
    public void onPlayerPrepared() {
        binding.progress.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPlayerStarted() {
        binding.progress.setVisibility(View.GONE);
        // A start of 300 seeks to 300000 ms and is then zeroed, so later starts do not seek again.
        if (startPositionSec > 0) {
            ExoPlayerSingleton.getInstance().getPlayer().seekTo(startPositionSec * 1000);
            startPositionSec = 0;
        }
        startHeartbeat();
    }

    @Override
    public void onPlayerError(ExoPlaybackException e) {
        Log.e(TAG, "onPlayerError: ", e);
        binding.progress.setVisibility(View.GONE);
        // With a connection the error is shown as a server error, otherwise as a generic error.
        Toast.makeText(this, AppController.getInstance().hasConnection() ? R.string.server_error : R.string.error, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onIsPlayingChanged(boolean isPlaying) {
        updatePlayPauseButton(isPlaying);
    }

    @Override
    public void onPlayerComplete() {
        // A finished VOD starts from the beginning next time.
        if (content instanceof VideoOnDemand) {
            ((VideoOnDemand) content).setLastWatchedIndex(0);
            // Stored before finish. onDestroy's saveLastWatched also writes 0 for an ended player,
            // so both agree.
            SharedPreferencesHelper.putLastPlayedChannel(content);
        }
        // Finishing with floating false makes onDestroy end the stream and clear the stored
        // floating content.
        finish();
    }

    @Override
    public void onPlayerIdle() {
        binding.progress.setVisibility(View.GONE);
    }

    @Override
    public void onSeekStarted(long timeMillis) {
        binding.progress.setVisibility(View.VISIBLE);
    }

    @Override
    public void onSeekCompleted(long timeMillis) {
        binding.progress.setVisibility(View.GONE);
        // Reports the new position at once instead of waiting up to a minute for the heartbeat.
        if ("fromVod".equals(from) || "fromRss".equals(from)) {
            RetrofitTasks.sendHeartbeat(getContentId(), timeMillis / 1000);
        }
    }

    /**
     * A live stream that fell behind is asked for again at the load balancer.
     */
    @Override
    public void restartPlayer() {
        // Plays streamUrl again with fresh macros. startPositionSec is already 0, so
        // onPlayerStarted does not seek back.
        binding.exoPlayerV2.play(streamUrl, buildMacros());
    }

    // The wrapper's player plays no ads of its own here: the preroll plays in the layout's VideoView.

    @Override
    public void onPlayerAdStarted(AdInfo adInfo) {
    }

    @Override
    public void onPlayerAdCompleted(AdInfo adInfo) {
    }

    @Override
    public void onPlayerAdSkipped(AdInfo adInfo) {
    }

    @Override
    public void onPlayerAdError(AdInfo adInfo, String errorMessage) {
    }

    @Override
    public void onPlayerAdRequested(AdInfo adInfo) {
    }

    @Override
    public void onPlayerAllAdsCompleted(AdInfo adInfo) {
    }
}
