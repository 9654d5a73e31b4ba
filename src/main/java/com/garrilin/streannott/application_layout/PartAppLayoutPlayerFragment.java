/*
 * Hosts the app layout's player area in a removable fragment whose close button removes it from
 * its parent fragment manager.
 */
package com.garrilin.streannott.application_layout;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.garrilin.streannott.databinding.FragmentPartAppLayoutPlayerBinding;

/**
 * The player part of the app layout (fragment_part_app_layout_player). AppLayoutFragment finds it by
 * TAG to close it; its own close button removes it as well.
 */
public class PartAppLayoutPlayerFragment extends Fragment {

    /**
     * Lets AppLayoutFragment look up this fragment to remove it.
     */
    public static final String TAG = "PartAppLayoutPlayerFragment";

    private FragmentPartAppLayoutPlayerBinding binding;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentPartAppLayoutPlayerBinding.inflate(inflater, container, false);
        binding.appLayoutPlayerClose.setOnClickListener(v ->
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss());
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the binding once the view is gone, so the fragment does not hold the destroyed
        // views.
        binding = null;
    }
}
