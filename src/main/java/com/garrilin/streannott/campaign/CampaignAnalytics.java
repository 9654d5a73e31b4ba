/*
 * Builds one analytics bundle from the screen name and the ad's id, name and type, then sends it
 * under a fixed event name. The request and error events use buildAndSendFirebaseOnly, while the
 * start event uses buildAndSend.
 */
package com.garrilin.streannott.campaign;

import com.garrilin.streannott.analytics.FirebaseAnalyticsBundleBuilder;
import com.garrilin.streannott.campaign.inside_ad.model.InsideAd;

/**
 * Firebase events of a campaign's inside ad on a screen: requested, started (played) and failed.
 * The Segment side of the same moments is sent by the screens through sendSegmentAdEvent, so the
 * request and error events go to Firebase only, and "PlayInsideAd" is kept out of Segment by
 * FirebaseAnalyticsBundleBuilder.buildAndSend.
 */
public class CampaignAnalytics {

    public static void sendRequestCampaign(String screen, InsideAd ad) {
        build(screen, ad).buildAndSendFirebaseOnly("RequestInsideAd");
    }

    public static void sendStartCampaign(String screen, InsideAd ad) {
        build(screen, ad).buildAndSend("PlayInsideAd");
    }

    public static void sendErrorCampaign(String screen, InsideAd ad) {
        build(screen, ad).buildAndSendFirebaseOnly("ErrorInsideAd");
    }

    /**
     * A null screen or ad, or a null field of the ad, is skipped rather than rejected, so the
     * event is still sent with fewer parameters. For example, an ad with an id and a type but no
     * name yields a bundle of screen, id and type.
     */
    private static FirebaseAnalyticsBundleBuilder build(String screen, InsideAd ad) {
        FirebaseAnalyticsBundleBuilder builder = new FirebaseAnalyticsBundleBuilder();
        if (screen != null) {
            builder.appendScreen(screen);
        }
        if (ad != null) {
            if (ad.getId() != null) {
                builder.appendId(ad.getId());
            }
            if (ad.getName() != null) {
                builder.appendContentName(ad.getName());
            }
            if (ad.getType() != null) {
                builder.appendType(ad.getType());
            }
        }
        return builder;
    }
}
