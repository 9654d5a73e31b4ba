/*
 * Dialog fragment with a message and an OK button that only dismisses it; both texts are looked up
 * in the language the user picked in the app.
 */
package com.garrilin.streannott.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.garrilin.streannott.R;
import com.garrilin.streannott.databinding.DialogMaxUsersBinding;
import com.garrilin.streannott.util.LocaleHelper;
import com.garrilin.streannott.util.SharedPreferencesHelper;

/**
 * Told when the server refuses playback because the account already plays on its maximum number
 * of devices (check-access code 627).
 */
public class MaxUsersDialog extends DialogFragment {
    /**
     * The simple class name, usable as the fragment tag so the FragmentManager can find a shown
     * instance by it.
     */
    public static final String TAG = MaxUsersDialog.class.getSimpleName();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        DialogMaxUsersBinding binding = DialogMaxUsersBinding.inflate(inflater, container, false);

        // Texts come from LocaleHelper with the stored language rather than from the layout, so
        // they follow the app's language choice and not only the device locale.
        String language = SharedPreferencesHelper.getSelectedLanguage();
        binding.dialogMaxUsersDesc.setText(LocaleHelper.getStringWithLocaleById(R.string.no_access_max_users, language, requireContext()));
        binding.dialogMaxUsersOk.setText(LocaleHelper.getStringWithLocaleById(R.string.ok, language, requireContext()));
        binding.dialogMaxUsersOk.setOnClickListener(v -> dismiss());

        return binding.getRoot();
    }
}
