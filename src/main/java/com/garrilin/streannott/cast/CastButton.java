/*
 * Media route button whose selector accepts only routes that advertise the Cast control category
 * for this receiver app id, so the chooser it opens lists those devices alone.
 */
package com.garrilin.streannott.cast;

import android.content.Context;
import android.util.AttributeSet;

import androidx.mediarouter.app.MediaRouteButton;
import androidx.mediarouter.media.MediaRouteSelector;

/**
 * The player's cast button: lists the Cast devices on the network running the app's receiver and
 * connects to the one picked. It stays hidden while no such device is found.
 */
public class CastButton extends MediaRouteButton {

    /**
     * The Cast receiver application's id, given by the Cast developer console.
     */
    private static final String CAST_APP_ID = "YOUR_CAST_APP_ID";
    /**
     * The Cast SDK's category prefix followed by the app id, the same form
     * CastMediaControlIntent.categoryForCast builds.
     */
    private static final String CAST_CATEGORY = "com.google.android.gms.cast.CATEGORY_CAST/" + CAST_APP_ID;

    public CastButton(Context context) {
        super(context);
        init();
    }

    public CastButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CastButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Every constructor ends here, so the selector is set whether the button is inflated from XML
     * or created in code.
     */
    private void init() {
        setRouteSelector(new MediaRouteSelector.Builder().addControlCategory(CAST_CATEGORY).build());
    }
}
