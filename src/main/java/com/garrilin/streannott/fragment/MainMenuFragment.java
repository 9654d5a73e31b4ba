/*
 * Shows the reseller's menu entries in a grid and opens the screen that a tapped entry names. The
 * adapter is created in onCreateView and refilled from AppDatabaseProvider's app settings in
 * onResume. open chooses the target by the entry's tag: "shop" and "settings" start an activity,
 * and any other tag does nothing. Before leaving, the fragment hides its own view.
 */
package com.garrilin.streannott.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.garrilin.streannott.activity.SettingsActivity;
import com.garrilin.streannott.adapter.normal.MainMenuAdapter;
import com.garrilin.streannott.databinding.FragmentMainMenuBinding;
import com.garrilin.streannott.model.reseller.AppSetting;
import com.garrilin.streannott.shop.ShopActivity;
import com.garrilin.streannott.storage.app.AppDatabaseProvider;

/**
 * The main menu over every screen (BaseActivity's main_menu_fragment, which shows and hides it): a
 * grid of the reseller's menu entries, the app settings stored with the full reseller.
 */
public class MainMenuFragment extends Fragment {

    private FragmentMainMenuBinding binding;
    private MainMenuAdapter adapter;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentMainMenuBinding.inflate(inflater, container, false);
        // onResume relies on this adapter, which works because the fragment lifecycle always
        // creates the view before resuming.
        adapter = new MainMenuAdapter(requireContext());
        binding.mainMenuGridview.setAdapter(adapter);
        binding.mainMenuGridview.setOnItemClickListener((parent, view, position, id) -> open(adapter.getItem(position)));
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The entries change with each refresh of the reseller, so they are read again on every return.
        adapter.clear();
        // Clearing before addAll keeps entries from doubling on each resume.
        adapter.addAll(AppDatabaseProvider.provideAppSettingsDataSource().getAppSettings());
    }

    private void open(AppSetting entry) {
        Intent intent;
        switch (entry.getTag()) {
            case "shop":
                intent = new Intent(requireContext(), ShopActivity.class);
                break;
            case "settings":
                intent = new Intent(requireContext(), SettingsActivity.class);
                break;
            default:
                // An unknown tag returns before the view is hidden, so the menu stays open.
                return;
        }
        // The view stays GONE after the user returns, until it is shown again from outside this
        // fragment.
        requireView().setVisibility(View.GONE);
        startActivity(intent);
    }

    @Override
    public void onDestroyView() {
        binding = null;
        super.onDestroyView();
    }
}
