/*
 * Sign-in choice dialog built on the framework android.app.DialogFragment, using
 * getFragmentManager rather than androidx. The code option shows LoginWithCodeFragment and then
 * dismisses this dialog. The username option starts LoginActivity in a fresh task and finishes the
 * host activity. Cancelling the dialog also finishes the host activity.
 */
package com.garrilin.streannott.fragment;

import android.app.DialogFragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garrilin.streannott.R;
import com.garrilin.streannott.activity.LoginActivity;
import com.garrilin.streannott.databinding.FragmentLoginDialogBinding;

/**
 * The set-top box's way in: log in with a code made on another device (LoginWithCodeFragment) or
 * with username and password (LoginActivity). Cancelling it closes the app, as the code dialog
 * does.
 */
public class LoginDialogFragment extends DialogFragment {
    private static final String LOGIN_WITH_CODE_DIALOG = "loginWithCodeDialog";

    /**
     * The empty public constructor lets the system recreate the fragment.
     */
    public LoginDialogFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentLoginDialogBinding binding = FragmentLoginDialogBinding.inflate(inflater, container, false);

        binding.loginWithCode.setText(getString(R.string.app_name_code, getString(R.string.app_name)));
        binding.loginWithTv.setText(R.string.or);
        binding.loginWithUsername.setText(R.string.sign_in);

        binding.loginWithCode.setOnClickListener(v -> {
            // The next dialog is shown on the same fragment manager before this one is dismissed.
            // dismiss() does not trigger onCancel, so the host activity stays open.
            new LoginWithCodeFragment().show(getFragmentManager(), LOGIN_WITH_CODE_DIALOG);
            dismiss();
        });

        binding.loginWithUsername.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), LoginActivity.class);
            // NEW_TASK with CLEAR_TASK removes the current task's activities, so LoginActivity
            // becomes the root and back cannot return here.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            getActivity().finish();
        });

        return binding.getRoot();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        // Cancelling means a back press or a touch outside the dialog, and it closes the host
        // activity instead of leaving it without a way to sign in.
        getActivity().finish();
    }
}
