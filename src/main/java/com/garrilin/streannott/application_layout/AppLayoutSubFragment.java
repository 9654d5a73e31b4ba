/*
 * Shows an optional banner image above a child fragment chosen by the layout's type, with a
 * progress overlay until the banner has loaded or been skipped. `onCreate` reads the layout from
 * the arguments, so `newInstance` must have supplied it before the view is built. `onViewCreated`
 * shows the overlay, installs the child, applies the background color and starts the banner load.
 * Each banner outcome hides the overlay, and `onDestroyView` cancels the image request before
 * dropping the view binding.
 */
package com.garrilin.streannott.application_layout;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.garrilin.streannott.databinding.FragmentAppLayoutSubBinding;
import com.garrilin.streannott.model.content.AppLayout;
import com.garrilin.streannott.util.ImageUtil;

public class AppLayoutSubFragment extends Fragment {

    public static String TAG_SUB_FRAGMENT = "subFragmentTag";

    private static final String ARG_APP_LAYOUT = "appLayoutSubFragmentArg";

    private AppLayout appLayout;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding is inflated without a parent, and the fragment manager attaches the returned
        // root.
        binding = FragmentAppLayoutSubBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The overlay is shown first and only the banner code hides it, so `setupBannerImage` must
        // run on every path.
        binding.progressContainer.setVisibility(View.VISIBLE);
        setupFragment();
        setupBackground();
        setupBannerImage();
    }

    public static AppLayoutSubFragment newInstance(AppLayout appLayout) {

        AppLayoutSubFragment fragment = new AppLayoutSubFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(ARG_APP_LAYOUT, appLayout);
        fragment.setArguments(bundle);

        return fragment;
    }

    private FragmentAppLayoutSubBinding binding;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupArguments();
    }

    private void setupArguments() {
        Bundle args = getArguments();
        if (args != null) {
            // When the key is absent, `appLayout` stays null and the setup steps in
            // `onViewCreated` would then fail on it.
            if (args.getSerializable(ARG_APP_LAYOUT) != null) {
                appLayout = (AppLayout) args.getSerializable(ARG_APP_LAYOUT);
            }
        }
    }

    private void setupBackground() {
        // The same color goes on the container, the root and the overlay, so the overlay blends
        // with the page while it is shown.
        if (!TextUtils.isEmpty(appLayout.getMainBackgroundColor())) {
            int backgroundColor = Color.parseColor(appLayout.getMainBackgroundColor());
            binding.appSubLayoutContainer.setBackgroundColor(backgroundColor);
            binding.appSubLayoutRoot.setBackgroundColor(backgroundColor);
            binding.progressContainer.setBackgroundColor(backgroundColor);
        }
    }

    private void setupBannerImage() {

        String imgUrl = appLayout.getImage();

        if (!TextUtils.isEmpty(imgUrl)) {
            loadBannerImage(imgUrl);
        } else {
            // With no banner URL, the overlay is hidden at once, because no image callback will
            // arrive to hide it.
            binding.appSubLayoutBanner.setVisibility(View.GONE);
            binding.progressContainer.setVisibility(View.GONE);
        }
    }

    private void loadBannerImage(String imgUrl) {
        binding.appSubLayoutBanner.setVisibility(View.VISIBLE);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        requireActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        int screenWidth = displayMetrics.widthPixels;

        // Asks for an image 80% of the screen width. Multiplying before dividing keeps integer
        // precision: 1080 px gives 86400 / 100 = 864.
        imgUrl = ImageUtil.getStandardImageUrlWidth(imgUrl, screenWidth * 80/100);

        Glide.with(requireContext())
                .load(imgUrl)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        binding.appSubLayoutBanner.setVisibility(View.GONE);
                        binding.progressContainer.setVisibility(View.GONE);
                        // Returning true marks the failure as handled, so Glide shows no error
                        // drawable and the banner simply disappears.
                        return true;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        binding.appSubLayoutBanner.setImageDrawable(resource);
                        binding.progressContainer.setVisibility(View.GONE);
                        // Returning true stops Glide from setting the resource itself, which is
                        // why the drawable is set explicitly on the line above.
                        return true;
                    }
                }).into(binding.appSubLayoutBanner);
    }

    private void setupFragment() {

        Fragment appLayoutFragment = getFragmentForAppLayout();

        // `replace` swaps out any child already in the container. `commitAllowingStateLoss` avoids
        // an exception if the state is already saved, but the transaction may then be lost when
        // the fragment is restored.
        getChildFragmentManager().beginTransaction()
                .replace(binding.appSubLayoutContainer.getId(), appLayoutFragment)
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                .commitAllowingStateLoss();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The binding is cleared because the view is gone; the banner request is cleared first so
        // no Glide callback runs against a null binding.
        Glide.with(requireContext()).clear(binding.appSubLayoutBanner);
        binding = null;
    }

    private Fragment getFragmentForAppLayout() {
        // A null type and unknown types fall back to the mixed fragment with
        // false.
        switch (appLayout.getType() == null ? "" : appLayout.getType()) {
            // Only "scroll" uses the content fragment; "span" uses the mixed fragment with true.
            case "scroll":
                return AppLayoutContentFragment.newInstance(appLayout);
            case "span":
                return AppLayoutMixedContentFragment.newInstance(appLayout, true);
            default:
                return AppLayoutMixedContentFragment.newInstance(appLayout, false);
        }
    }
}
