/*
 * Takes an AppLayout through its arguments and reads it back in onCreate. Once the view exists, it
 * colours the background from the layout and loads the layout's external URL into the custom web
 * view. The web view's progress callback drives the page's own progress bar and its wrapper.
 * onDestroyView destroys the web view and drops the binding, which the callback checks before
 * touching any view.
 */
package com.garrilin.streannott.application_layout;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.garrilin.streannott.databinding.FragmentApplicationLayoutExternalBinding;
import com.garrilin.streannott.model.content.AppLayout;

/**
 * An "external_url" page of the app layout: the layout's external URL in a web view (redirects
 * resolved first), with the page's own progress bar in place of the loading dialog.
 */
public class AppLayoutExternalUrlFragment extends Fragment {

    private static final String ARG_APP_LAYOUT = "argAppLayout";

    private AppLayout appLayout;
    private FragmentApplicationLayoutExternalBinding binding;

    public static AppLayoutExternalUrlFragment newInstance(AppLayout appLayout) {
        AppLayoutExternalUrlFragment fragment = new AppLayoutExternalUrlFragment();
        Bundle args = new Bundle();
        // Stored as a Serializable argument, so the system can recreate the fragment from its
        // arguments alone; newInstance is the way to build it with a layout.
        args.putSerializable(ARG_APP_LAYOUT, appLayout);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            appLayout = (AppLayout) getArguments().getSerializable(ARG_APP_LAYOUT);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentApplicationLayoutExternalBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without a layout or URL there is nothing to load, so both progress views are hidden and
        // the page stays empty.
        if (appLayout == null || TextUtils.isEmpty(appLayout.getExternalUrl())) {
            binding.externalUrlProgressWrapper.setVisibility(View.GONE);
            binding.externalUrlPb.setVisibility(View.GONE);
            return;
        }
        try {
            // parseColor throws on a missing or unreadable colour string; the catch keeps that
            // from stopping the page set-up.
            binding.getRoot().setBackgroundColor(Color.parseColor(appLayout.getMainBackgroundColor()));
        } catch (Exception ignored) {
            // no usable colour: the default background stays
        }
        // The web view's own progress display is turned off, so only this page's bar shows.
        binding.appLayoutWw.showProgress(false);
        // The callback's value is treated as a percentage, so the bar's maximum is 100.
        binding.externalUrlPb.setMax(100);
        binding.appLayoutWw.setProgressCallback(progress -> {
            // Progress may arrive after onDestroyView has cleared the binding, and must then be
            // ignored.
            if (binding == null) return;
            binding.externalUrlPb.setProgress(progress);
            // Example: 40 keeps the bar and its wrapper visible at 40 of 100; 100 hides both, so a
            // finished page shows no bar.
            int visibility = progress < 100 ? View.VISIBLE : View.GONE;
            binding.externalUrlPb.setVisibility(visibility);
            binding.externalUrlProgressWrapper.setVisibility(visibility);
        });
        binding.appLayoutWw.loadUrl(appLayout.getExternalUrl());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The web view is destroyed here, the last point it can still be reached through the
        // binding.
        binding.appLayoutWw.destroy();
        binding = null;
    }
}
