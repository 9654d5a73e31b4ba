/*
 * Loads a channel programme guide from the server and starts live playback of a channel when it is
 * tapped. newInstance stores an EpgViewBundle in the arguments. onCreateView reads the bundle
 * back, applies its background colour, wires the channel click listener and starts loadEpg. The
 * RxJava subscription made in loadEpg is kept in compositeDisposable, and the result reaches
 * binding.epgView on the main thread. onDestroyView clears that subscription before dropping
 * binding, so a late response never reaches a destroyed view. The bundle's opened-from value
 * decides whether a new player is started or the running one is reused.
 */
package com.garrilin.streannott.epg.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.garrilin.streannott.R;
import com.garrilin.streannott.activity.players.LivePlayerWithAdsActivity;
import com.garrilin.streannott.application.AppController;
import com.garrilin.streannott.databinding.FragmentEpgBinding;
import com.garrilin.streannott.epg.model.EpgViewBundle;
import com.garrilin.streannott.model.content.Channel;
import com.garrilin.streannott.util.SharedPreferencesHelper;
import com.garrilin.streannott.util.SnackAlerts;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * The programme guide of the reseller's channels, as the "epg" tab of the home screen
 * (FROM_STANDARD) or over the player (FROM_PLAYER). A tapped channel is played; from the player,
 * the running player is reused for it.
 */
public class EpgFragment extends Fragment {

    public static final String TAG = EpgFragment.class.getSimpleName();
    /**
     * These are compared with epgViewBundle.getOpenedFrom() in playChannel. Only FROM_PLAYER
     * changes what happens; any other value starts the player normally.
     */
    public static final int FROM_STANDARD = 0;
    public static final int FROM_PLAYER = 1;
    private static final String ARG_EPG_VIEW_BUNDLE = "epgViewBundleArg";

    private FragmentEpgBinding binding;
    private EpgViewBundle epgViewBundle;
    /**
     * Created once per fragment and cleared, not disposed, in onDestroyView, so it can still take
     * the new request made when the view is recreated.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    public static EpgFragment newInstance(EpgViewBundle epgViewBundle) {
        Bundle args = new Bundle();
        // putSerializable only accepts a Serializable, so EpgViewBundle and everything it holds
        // must stay Serializable.
        args.putSerializable(ARG_EPG_VIEW_BUNDLE, epgViewBundle);
        EpgFragment fragment = new EpgFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentEpgBinding.inflate(inflater, container, false);
        // Without arguments epgViewBundle stays null, and every later use checks for that.
        if (getArguments() != null) {
            epgViewBundle = (EpgViewBundle) getArguments().getSerializable(ARG_EPG_VIEW_BUNDLE);
        }
        if (epgViewBundle != null && !TextUtils.isEmpty(epgViewBundle.getBackgroundColor())) {
            // Color.parseColor throws IllegalArgumentException for a string it cannot read; the
            // layout's own background is then kept.
            try {
                binding.getRoot().setBackgroundColor(Color.parseColor(epgViewBundle.getBackgroundColor()));
            } catch (IllegalArgumentException ignored) {
            }
        }
        binding.epgView.setOnChannelClickListener(this::playChannel);
        loadEpg();
        return binding.getRoot();
    }

    private void loadEpg() {
        binding.epgProgressWrapper.setVisibility(View.VISIBLE);
        // The progress wrapper is shown before subscribing, and both the success and the error
        // callback hide it. The request is sent with the stored full access token on an io thread,
        // and it is observed on the main thread because both callbacks touch views.
        compositeDisposable.add(AppController.getInstance().getApiInterface()
                .getEpg(SharedPreferencesHelper.getFullAccessToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(channels -> {
                    binding.epgProgressWrapper.setVisibility(View.GONE);
                    binding.epgView.setChannels(channels);
                }, throwable -> {
                    Log.e(TAG, "loadEpg: ", throwable);
                    binding.epgProgressWrapper.setVisibility(View.GONE);
                    SnackAlerts.show(requireActivity(), getString(R.string.server_error_try_again));
                }));
    }

    private void playChannel(Channel channel) {
        Intent intent = LivePlayerWithAdsActivity.getIntent(requireContext(), channel, 0, "", "");
        // With SINGLE_TOP and CLEAR_TOP, an existing LivePlayerWithAdsActivity in the task is
        // brought forward, the activities above it are closed, and it receives this intent instead
        // of a new instance being created. From the standard screen no flags are added, so a new
        // player is started.
        if (epgViewBundle != null && epgViewBundle.getOpenedFrom() == FROM_PLAYER) {
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        startActivity(intent);
    }

    @Override
    public void onDestroyView() {
        // Clearing first disposes the pending request, so neither callback runs after binding
        // becomes null.
        compositeDisposable.clear();
        binding = null;
        super.onDestroyView();
    }
}
