/*
 * Hosts the EPG fragment inside this frame. Each constructor inflates the layout into the view and
 * finds the container. show() then swaps an EpgFragment into that container through the host
 * activity's fragment manager, and close() removes it by tag. Both methods cast the view's context
 * to LivePlayerWithAdsActivity, so the view has to be created inside that activity.
 */
package com.garrilin.streannott.epg.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.garrilin.streannott.R;
import com.garrilin.streannott.activity.players.LivePlayerWithAdsActivity;
import com.garrilin.streannott.epg.model.EpgViewBundle;

public class EpgPlayerView extends FrameLayout {

    FrameLayout mContainer;

    public EpgPlayerView(Context context) {
        super(context);
        init(context);
    }

    public EpgPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public EpgPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public EpgPlayerView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * Inflates layout_epg_player_view with this view as the parent, so its children attach
     * directly here. mContainer is the child whose id both fragment transactions target.
     */
    private void init(Context ctx) {
        inflate(getContext(), R.layout.layout_epg_player_view, this);
        mContainer = findViewById(R.id.mContainer);
    }

    public void show() {
        FragmentManager fm = ((LivePlayerWithAdsActivity)getContext()).getSupportFragmentManager();

        // The fragment is told it was opened from the player and is given a black background.
        Fragment epgFragment = EpgFragment.newInstance(new EpgViewBundle.Builder()
                .setOpenedFrom(EpgFragment.FROM_PLAYER)
                .setBackgroundColor("#000000")
                .build());
        // replace() drops whatever fragment already sits in mContainer, so repeated show() calls
        // leave a single EPG fragment. commitAllowingStateLoss lets the commit run even after the
        // activity has saved its state, though the change is then lost if that state is restored.
        fm.beginTransaction()
                .replace(R.id.mContainer, epgFragment, EpgFragment.TAG)
                .disallowAddToBackStack()
                .commitAllowingStateLoss();
    }

    public void close() {
        FragmentManager fm = ((LivePlayerWithAdsActivity)getContext()).getSupportFragmentManager();
        // Looks the fragment up by the same TAG that show() used. If show() never ran or the
        // fragment was already removed, nothing happens.
        Fragment epgFragment = fm.findFragmentByTag(EpgFragment.TAG);
        if (epgFragment != null) {
            fm.beginTransaction()
                    .remove(epgFragment)
                    .disallowAddToBackStack()
                    .commitAllowingStateLoss();
        }
    }
}
