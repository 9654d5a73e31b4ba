/*
 * Shows one VAST video ad in a full-size ExoPlayer view using the IMA ads extension, and reports
 * what happens in the ad to the host activity. The factory stores the campaign, its first inside
 * ad, the content and a starting volume as arguments, and onCreate reads them back. When the view
 * is created, InsideAdParser turns the inside ad into a filled-in ad tag URL. The IMA loader is
 * built next, and then the player, which plays that tag over a local content item. IMA events and
 * errors, and taps on the volume button, are passed on through GoogleImaAdsListener while the
 * fragment is attached; detaching releases the loader and the player.
 */
package com.garrilin.streannott.campaign;

import android.app.Fragment;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.ads.interactivemedia.v3.api.AdErrorEvent;
import com.google.ads.interactivemedia.v3.api.AdEvent;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ext.ima.ImaAdsLoader;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.source.MediaSourceFactory;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.garrilin.streannott.R;
import com.garrilin.streannott.campaign.inside_ad.model.InsideAd;
import com.garrilin.streannott.campaign.model.Campaign;
import com.garrilin.streannott.model.misc.Content;
import com.garrilin.streannott.util.Helper;
import com.garrilin.streannott.util.Logger;
import com.garrilin.streannott.util.SharedPreferencesHelper;

public class GoogleImaFragment extends Fragment {

    public static final String TAG = GoogleImaFragment.class.getSimpleName();
    /**
     * Bundle keys that newInstance writes; onCreate reads back every key except ARG_HAS_CAMPAIGN.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String ARG_CAMPAIGN = "campaign";
    private static final String ARG_HAS_CAMPAIGN = "hasCampaign";
    private static final String ARG_CONTENT = "contentArg";

    private PlayerView mPlayerView;
    private SimpleExoPlayer mExoPlayer;
    private ImaAdsLoader mImaAdsLoader;
    private InsideAd mInsideAd;
    /**
     * Starting volume from the arguments, handed to the player as a float; the mute toggle later
     * treats any player volume above 0 as unmuted.
     */
    private int mVolume;

    private Campaign mCampaign;
    private Content mContent;
    private View mVolumeView;
    /**
     * VAST tag URL built once in init; setPlayer parses it into the ad tag URI, so it has to be
     * set before setPlayer runs.
     */
    private String adUrl;

    /**
     * The host activity, set in onAttach and cleared in onDetach; every event method checks it for
     * null, so callbacks that arrive after detach are dropped.
     */
    private GoogleImaAdsListener mListenerPlayer;

    public GoogleImaFragment() {
    }

    /**
     * The campaign must hold at least one inside ad, because get(0) throws on an empty list; only
     * that first ad is played.
     */
    public static GoogleImaFragment newInstance(Campaign campaign, Content content, int volume) {
        GoogleImaFragment fragment = new GoogleImaFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_PARAM1, campaign.getInsideAds().get(0));
        args.putInt(ARG_PARAM2, volume);
        args.putBoolean(ARG_HAS_CAMPAIGN, true);
        args.putSerializable(ARG_CAMPAIGN, campaign);
        args.putSerializable(ARG_CONTENT, content);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Restores the arguments; with no arguments the fields stay null or 0, and init would then
     * pass a null ad to the parser.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mInsideAd = (InsideAd) getArguments().getSerializable(ARG_PARAM1);
            mVolume = getArguments().getInt(ARG_PARAM2);
            mCampaign = (Campaign) getArguments().getSerializable(ARG_CAMPAIGN);
            mContent = (Content) getArguments().getSerializable(ARG_CONTENT);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        return init(inflater.inflate(R.layout.fragment_google_ima_player, container, false));
    }

    /**
     * Order matters: the views have to exist before setPlayer and setVolume use them, and the
     * loader has to be built before setPlayer hands it to the media source factory and the player.
     */
    private View init(View view) {

        findViews(view);
        adUrl = InsideAdParser.populateVASTURL(mInsideAd, mContent, getActivity());
        initImaAdsLoader();
        setPlayer();
        setVolume();

        return view;
    }

    private void findViews(View view) {

        mPlayerView = view.findViewById(R.id.vastPlayer);
        mVolumeView = view.findViewById(R.id.adVolume);
    }

    private void initImaAdsLoader() {

        // Media and VAST loads each fail after 15000 ms, and a timeout arrives through the error
        // listener below.
        mImaAdsLoader = new ImaAdsLoader.Builder(getActivity())
                .setMediaLoadTimeoutMs(15000)
                .setVastLoadTimeoutMs(15000)
                .setAdErrorListener(adError -> {

                    // Falls back to "Unknown error" when the event, its error or its message is
                    // null or empty, so the host always gets a non-empty message.
                    if (adError != null && adError.getError() != null && !TextUtils.isEmpty(adError.getError().getMessage())) {
                        errorEvent(adError.getError().getMessage());
                    } else {
                        errorEvent("Unknown error");
                    }
                })
                .setAdEventListener(adEvent -> {

                    switch (adEvent.getType()) {
                        case STARTED:
                            adStartedEvent();
                            break;
                        // A COMPLETED event is reported to the listener as completion. STARTED,
                        // SKIPPED and CLICKED are the only other types forwarded; all others are
                        // ignored.
                        case COMPLETED:
                            adCompletedEvent();
                            break;
                        case SKIPPED:
                            adSkippedEvent();
                            break;
                        case CLICKED:
                            adClickedEvent();
                            break;
                    }
                })
                .build();
    }

    private void setPlayer() {

        // The cast needs the layout's player view to use a SurfaceView surface; setZOrderOnTop
        // draws it above the window so the ad is not hidden behind other views.
        SurfaceView surfaceView = (SurfaceView) mPlayerView.getVideoSurfaceView();
        surfaceView.setZOrderOnTop(true);
        surfaceView.setZOrderMediaOverlay(true);

        String userAgent = "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/74.0.3729.169 Safari/537.36";
        DataSource.Factory dataSourceFactory = new DefaultDataSourceFactory(getActivity(), userAgent);
        // Every media item gets the same IMA loader, and mPlayerView serves as the container where
        // IMA puts its ad UI.
        MediaSourceFactory mediaSourceFactory = new DefaultMediaSourceFactory(dataSourceFactory)
                .setAdsLoaderProvider(adsConfiguration -> mImaAdsLoader)
                .setAdViewProvider(mPlayerView);

        // placeholder content so the ad tag can be played on its own
        Uri contentUri = Uri.parse("asset://black.mp4");
        Uri adUri = Uri.parse(adUrl);

        MediaItem mediaItem =
                new MediaItem.Builder()
                        .setUri(contentUri)
                        .setAdTagUri(adUri)
                        .build();


        mExoPlayer = new SimpleExoPlayer.Builder(getActivity())
                .setMediaSourceFactory(mediaSourceFactory)
                .build();

        // The IMA loader has to receive the player before prepare, so it can insert the ad break
        // when the media item loads.
        mPlayerView.setPlayer(mExoPlayer);
        mImaAdsLoader.setPlayer(mExoPlayer);
        mPlayerView.setUseController(false);
        // The int is widened to a float, so 1 means full volume and 0 means muted.
        mExoPlayer.setVolume(mVolume);
        mExoPlayer.setMediaItem(mediaItem);
        mExoPlayer.prepare();
        // Playback starts as soon as the ad is ready, with no controls shown.
        mExoPlayer.setPlayWhenReady(true);
    }

    private void setVolume() {

        mVolumeView.setOnClickListener(v -> {
            // Toggles between muted and full: with the volume at 0.5, a tap reports 0, mutes and
            // shows the off icon; the next tap reports 1, sets 1.0 and shows the up icon.
            if (mExoPlayer.getVolume() > 0) {
                volumeChangedEvent(0);
                mExoPlayer.setVolume(0f);
                ((ImageView) mVolumeView.findViewById(R.id.image)).setImageResource(R.drawable.ic_volume_off_white_18dp);
            } else {
                volumeChangedEvent(1);
                mExoPlayer.setVolume(1);
                ((ImageView) mVolumeView.findViewById(R.id.image)).setImageResource(R.drawable.ic_volume_up_white_18dp);
            }
        });

        // The starting icon follows the argument volume, not the player, but setPlayer has already
        // applied that same value.
        if (mVolume > 0) {
            ((ImageView) mVolumeView.findViewById(R.id.image)).setImageResource(R.drawable.ic_volume_up_white_18dp);
        } else {
            ((ImageView) mVolumeView.findViewById(R.id.image)).setImageResource(R.drawable.ic_volume_off_white_18dp);
        }

    }

    /**
     * Releases the loader and then the player, and drops the listener so any late events are not
     * forwarded.
     */
    @Override
    public void onDetach() {
        super.onDetach();

        Log.d(TAG, "onDetach: ");
        mImaAdsLoader.release();
        mExoPlayer.release();
        mListenerPlayer = null;
    }

    @Override
    public void onAttach(Context context) {
        // The base fragment is attached with a context switched to the user's selected language,
        // while the listener check below uses the original context.
        super.onAttach(Helper.changeLocale(context, SharedPreferencesHelper.getSelectedLanguage(context)));
        Log.d(TAG, "onAttach: ");
        // Attaching to a host that does not implement the listener fails fast with a
        // RuntimeException.
        if (context instanceof GoogleImaAdsListener) {
            mListenerPlayer = (GoogleImaAdsListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement GoogleImaListener");
        }

    }

    public void adClickedEvent() {
        if (mListenerPlayer != null) {
            mListenerPlayer.onVastAdClicked(mCampaign);
        }
    }

    public void adStartedEvent() {
        if (mListenerPlayer != null) {
            mListenerPlayer.onVastAdStarted(mCampaign);
        }
        // The volume button is made visible only once an ad has started.
        mVolumeView.setVisibility(View.VISIBLE);

    }


    public void adCompletedEvent() {
        if (mListenerPlayer != null) {
            mListenerPlayer.onVastAdCompleted(mCampaign);
        }
    }

    public void adSkippedEvent() {
        if (mListenerPlayer != null) {
            mListenerPlayer.onVastAdSkipped(mCampaign);
        }
    }

    public void volumeChangedEvent(int volume) {
        if (mListenerPlayer != null) {
            mListenerPlayer.onVastAdVolumeChanged(mCampaign, volume);
        }
    }

    /**
     * Errors are always logged, even after detach when nobody is notified.
     */
    public void errorEvent(final String error) {
        Logger.log("ad error " + error);
        if (mListenerPlayer != null) {
            mListenerPlayer.onVastAdError(mCampaign, error);
        }
    }

    /**
     * Each callback gets the campaign passed to newInstance; the volume callback gets 0 for mute
     * and 1 for unmute.
     */
    public interface GoogleImaAdsListener {

        void onVastAdStarted(Campaign campaign);

        void onVastAdCompleted(Campaign campaign);

        void onVastAdClicked(Campaign campaign);

        void onVastAdSkipped(Campaign campaign);

        void onVastAdError(Campaign campaign, String message);

        void onVastAdVolumeChanged(Campaign campaign, int volume);

    }
}
