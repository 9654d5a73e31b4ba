/*
 * Shows one medium-rectangle ad for a campaign and reports its lifecycle to the hosting context.
 * onAttach takes the host as a GoogleAdsInterface listener, and onCreateView reads the campaign
 * from the arguments and then builds the ad view inside the wrapper frame. Each ad callback
 * forwards its event to the listener along with that campaign. After a successful load, a handler
 * posts an expiry callback 20 seconds later, and onDetach drops both the listener and any pending
 * callback.
 */
package com.garrilin.streannott.googleadsmanager;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.garrilin.streannott.R;
import com.garrilin.streannott.campaign.model.Campaign;

public class GoogleAdsFragment extends Fragment implements GoogleAdsManager.RectangleMediumInterface {

    /**
     * Bundle key that newInstance writes the campaign under and initIntentParams reads it back
     * from.
     */
    private static String ARG_CAMPAIGN = "argCampaign";

    /**
     * Built with the no-argument constructor, so it posts to the looper of the thread that
     * constructs the fragment; it serves only the expiry timer.
     */
    private Handler mHandler = new Handler();

    /**
     * Must be set before prepareRectangleMediumAd runs, because that method empties it and adds
     * the ad view to it.
     */
    private FrameLayout frame;

    /**
     * Null when the fragment has no arguments; it is still passed to every listener call.
     */
    private Campaign campaign;

    public GoogleAdsFragment() {
        // Required empty public constructor.
    }

    /**
     * Create a new instance of Ads fragment with given parameters.
     *
     * @return A new instance of fragment GoogleAdsFragment.
     */
    public static GoogleAdsFragment newInstance(Campaign campaign) {
        Bundle args = new Bundle();

        // Passing the campaign through the arguments bundle lets the framework recreate the
        // fragment with the empty constructor and still find the campaign.
        args.putSerializable(ARG_CAMPAIGN, campaign);

        GoogleAdsFragment fragment = new GoogleAdsFragment();

        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_google_ads, container, false);

        frame = view.findViewById(R.id.fragment_wrapper_google_ads);

        // The campaign must be read before the ad is prepared, because the unsupported branch
        // reports expiry with it right away.
        initIntentParams();
        prepareRectangleMediumAd();

        return view;
    }

    private void initIntentParams() {
        if (getArguments() != null) {
            campaign = (Campaign) getArguments().getSerializable(ARG_CAMPAIGN);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement the interface leaves mListener null, and every ad event
        // is then dropped.
        if (context instanceof GoogleAdsInterface) {
            mListener = (GoogleAdsInterface) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
        if(mHandler != null) {
            // A null token removes every pending callback, so no expiry reaches a detached host.
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void prepareRectangleMediumAd() {

        // A new manager is built on each call and reads the rectangle unit id from stored reseller
        // data.
        GoogleAdsManager googleAdsManager = GoogleAdsManager.getRectangleManager();

        if (googleAdsManager.isSupported()) {
            AdManagerAdView adView = new AdManagerAdView(frame.getContext());
            adView.setAdSizes(AdSize.MEDIUM_RECTANGLE);
            adView.setAdUnitId(googleAdsManager.getUnitId());

            try {
                ViewGroup viewGroup = frame;

                // Iterate backwards so removals do not shift the remaining children.
                for (int i = viewGroup.getChildCount() - 1; i >= 0; i--) {
                    viewGroup.removeView(viewGroup.getChildAt(i));
                }

            } catch (Exception ignored) {
            }

            frame.addView(adView);

            AdManagerAdRequest adRequest = new AdManagerAdRequest.Builder().build();

            try {
                // Exceptions thrown while starting the load are swallowed; failures that the SDK
                // reports still arrive through onAdFailedToLoad.
                adView.loadAd(adRequest);
            } catch (Exception ignored) {
            }

            adView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    if (mListener != null) {
                        mListener.onRectangleAdLoaded(campaign);
                        // The expiry countdown starts only when a load succeeds and a listener is
                        // present.
                        startAdTimer();
                    }
                }

                @Override
                public void onAdFailedToLoad(LoadAdError error) {
                    if (mListener != null) {
                        mListener.onRectangleAdFailedToLoad(campaign, error);
                    }
                }

                @Override
                public void onAdOpened() {
                    if (mListener != null) {
                        mListener.onRectangleAdOpened(campaign);
                    }
                }

                @Override
                public void onAdClicked() {
                    if (mListener != null) {
                        mListener.onRectangleAdClicked(campaign);
                    }
                }

                @Override
                public void onAdClosed() {
                    if (mListener != null) {
                        mListener.onRectangleAdClosed(campaign);
                    }
                }
            });
        } else {
            // Without a usable unit id, the host is told at once that the ad expired, no view is
            // added and the frame is left as it was.
            if (mListener != null) {
                mListener.onRectangleAdExpired(campaign);
            }
        }
    }

    private void startAdTimer() {

        if (mHandler != null) {
            // Clearing first keeps a single expiry pending: a second load 10 seconds after the
            // first cancels the first expiry, so expiry fires 20000 ms after the second load.
            mHandler.removeCallbacksAndMessages(null);
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (mListener != null) {
                        mListener.onRectangleAdExpired(campaign);
                    }
                }
            }, 20000L);
        }
    }

    /**
     * Set in onAttach and cleared in onDetach; every use checks it for null first.
     */
    private GoogleAdsInterface mListener;

    /**
     * Implemented by the hosting context; each event carries the fragment's campaign.
     */
    public interface GoogleAdsInterface {
        void onRectangleAdLoaded(Campaign campaign);

        void onRectangleAdFailedToLoad(Campaign campaign, LoadAdError error);

        void onRectangleAdOpened(Campaign campaign);

        void onRectangleAdClicked(Campaign campaign);

        void onRectangleAdClosed(Campaign campaign);

        void onRectangleAdExpired(Campaign campaign);
    }
}
