/*
 * Shows a registration prompt as a dialog whose button resets in-memory content state, logs the
 * user out and starts the login screen in a fresh task. The factory methods put an optional
 * description text and a dismissibility flag into the arguments, which onViewCreated reads to set
 * the text and either show a close button or make the dialog uncancelable. onResume then sizes the
 * dialog window to 90% of the device screen width. The view binding is held only between
 * onCreateView and onDestroyView.
 */
package com.garrilin.streannott.fragment;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.garrilin.streannott.R;
import com.garrilin.streannott.activity.LoginConnectActivity;
import com.garrilin.streannott.application_layout.AppLayoutFragment;
import com.garrilin.streannott.application_layout.AppLayoutMixedContentFragment;
import com.garrilin.streannott.databinding.DialogFragmentRegisterBinding;
import com.garrilin.streannott.util.SharedPreferencesHelper;

public class RegisterDialogFragment extends DialogFragment {

    public static final String TAG = RegisterDialogFragment.class.getSimpleName();
    private DialogFragmentRegisterBinding binding = null;

    /**
     * Read in onViewCreated; when the key is absent the dialog defaults to dismissible.
     */
    private static final String ARG_IS_DISMISSIBLE = "isDismissibleArg";

    public static RegisterDialogFragment newInstance() {
        return new RegisterDialogFragment();
    }

    /**
     * Passing null as the description leaves a null value in the bundle, and getString with a
     * default returns that default for null, so the built-in register text is shown.
     */
    public static RegisterDialogFragment newInstance(String registerDialogForSkipUserDescription) {
        RegisterDialogFragment fragment = new RegisterDialogFragment();
        Bundle args = new Bundle();
        args.putString("registerDialogForSkipUserDescription", registerDialogForSkipUserDescription);
        fragment.setArguments(args);
        return fragment;
    }

    public static RegisterDialogFragment newInstance(String registerDialogForSkipUserDescription, boolean isDismissible) {
        RegisterDialogFragment fragment = new RegisterDialogFragment();
        Bundle args = new Bundle();
        args.putString("registerDialogForSkipUserDescription", registerDialogForSkipUserDescription);
        args.putBoolean(ARG_IS_DISMISSIBLE, isDismissible);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        // DialogFragment has no dialog when it is shown as an embedded view, so sizing is skipped
        // in that case.
        if (getDialog() == null || getDialog().getWindow() == null || getDialog().getWindow().getAttributes() == null) {
            return;
        }

        Window window = getDialog().getWindow();
        // Replaces the default dialog window background, so only the inflated layout draws behind
        // the content.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // System resources report the whole device display rather than this activity's window, so
        // the width is relative to the full screen.
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        final Rect rect = new Rect(0, 0, displayMetrics.widthPixels, displayMetrics.heightPixels);
        // A screen 1080 px wide gives a dialog 972 px wide; the height follows the content.
        layoutParams.width = (int) (rect.width() * .900f);
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

        window.setAttributes(layoutParams);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, since the dialog window gets its size from the layout params
        // set in onResume.
        binding = DialogFragmentRegisterBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = getArguments();
        String registerText = getResources().getString(R.string.register_user);
        if (args != null) {
            registerText = args.getString("registerDialogForSkipUserDescription", registerText);
        }

        // Stays true for newInstance() with no arguments and for newInstance(String), which never
        // stores the flag.
        boolean isDismissible = true;
        if(args != null){
            isDismissible = args.getBoolean(ARG_IS_DISMISSIBLE, true);
        }

        binding.dialogRegisterTv.setText(registerText);
        binding.dialogRegisterBtn.setOnLongClickListener(null);
        binding.dialogRegisterBtn.setOnClickListener(v -> {
            // Disabling the button on the first tap keeps a quick second tap from starting the
            // login activity twice.
            v.setEnabled(false);
            v.setClickable(false);
            // Static content state is cleared before logging out, so screens opened after the next
            // login don't start from the previous session's category or movie.
            AppLayoutMixedContentFragment.setCategoryOpen(null);
            AppLayoutFragment.mMovie = null;
            SharedPreferencesHelper.logOut();
            Intent i = new Intent(getActivity(), LoginConnectActivity.class);
            // NEW_TASK with CLEAR_TASK starts login on top of a cleared stack, so back does not
            // return to the logged-out screens.
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(i);
        });

        if(isDismissible){
            binding.dialogRegisterClose.setVisibility(View.VISIBLE);
            binding.dialogRegisterClose.setOnClickListener(clickedView -> {
                RegisterDialogFragment.this.dismiss();
            });
        } else{
            // With the close button gone and cancel disabled, back presses and outside taps do
            // nothing, and the register button is the only way out.
            binding.dialogRegisterClose.setVisibility(View.GONE);
            setCancelable(false);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view tree, because the fragment instance can outlive its view.
        binding = null;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }
}
