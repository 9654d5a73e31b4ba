/*
 * Screen that hosts the web login dialog and turns its result into an app session. The dialog
 * opens half a second after the view is built, or when the button is tapped. When the dialog
 * reports the callback URL, onMiniOrangeUrlRetrieval closes it, shows a blocking progress dialog
 * and asks MiniOrangeViewModel to register the user. The observed user then drives analytics
 * events and a token login through Login, whose success stores credentials and passes the progress
 * dialog to RetrofitTasks; a null user or a token error hides progress and shows an alert.
 */
package com.garrilin.streannott.miniorange;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.squareup.picasso.Picasso;
import com.garrilin.streannott.R;
import com.garrilin.streannott.analytics.FacebookAnalytics;
import com.garrilin.streannott.analytics.KochavaAnalytics;
import com.garrilin.streannott.application.AppController;
import com.garrilin.streannott.background.retrofit.RetrofitTasks;
import com.garrilin.streannott.model.login.LoginRequest;
import com.garrilin.streannott.model.login.Token;
import com.garrilin.streannott.model.reseller.BasicResellerDTO;
import com.garrilin.streannott.oauth.Login;
import com.garrilin.streannott.storage.app.AppDatabaseProvider;
import com.garrilin.streannott.util.Helper;
import com.garrilin.streannott.util.LocaleHelper;
import com.garrilin.streannott.util.SharedPreferencesHelper;

public class MiniOrangeIntroFragment extends Fragment implements MiniOrangeListener {
    public static String TAG = MiniOrangeWebViewDialogFragment.class.getSimpleName();

    private static String ARG_IS_FROM_LOGOUT = "isFromLogout";

    /**
     * Stays false unless the arguments bundle carries ARG_IS_FROM_LOGOUT set to true.
     */
    private boolean isFromLogout = false;
    /**
     * Created in showLoginProgress and shared: hideLoginProgress dismisses it, and a successful
     * token login passes it on to RetrofitTasks.
     */
    private ProgressDialog pd;
    private LinearLayout btnLogin;
    private ImageView backgroundIv;
    private MiniOrangeViewModel miniOrangeViewModel;
    /**
     * The no-argument Handler uses the looper of the thread constructing the fragment; it carries
     * only the delayed dialog show, so onDestroyView can cancel it.
     */
    private final Handler dialogHandler = new Handler();


    public MiniOrangeIntroFragment() {
    }

    /**
     * The arguments bundle is left empty, so isFromLogout keeps its default of false.
     */
    public static MiniOrangeIntroFragment newInstance() {
        Bundle args = new Bundle();

        MiniOrangeIntroFragment fragment = new MiniOrangeIntroFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_miniorange_intro, null);
        // The views must be found before setupBackground and setupLoginBtn use them, and the
        // ViewModel must exist before the dialog can call onMiniOrangeUrlRetrieval.
        findViews(view);

        setupIntentParams();
        setupViewModels();
        setupBackground();
        setupLoginBtn();
        showMiniOrangeDialogDelayed();
        return view;
    }

    private void setupViewModels() {
        miniOrangeViewModel = new ViewModelProvider(this).get(MiniOrangeViewModel.class);

        // Observing with the view lifecycle owner stops delivery once the view is destroyed;
        // because the ViewModel is scoped to the fragment and LiveData replays its latest value, a
        // recreated view receives the last user again.
        miniOrangeViewModel.userState.observe(getViewLifecycleOwner(), userDTO -> {
            if (userDTO != null) {
                // The registration event is sent only for new users, while the
                // completed-registration event is logged for every non-null user.
                if (userDTO.isNewUser()) {
                    //Kochava
                    KochavaAnalytics.sendRegistrationCompleteEvent(requireContext().getApplicationContext(), userDTO.getId(), userDTO.getUsername(), "MiniOrange");
                }

                FacebookAnalytics.logCompletedRegistrationEvent("MiniOrange");
                // The user's temporary data is used as the password for the token login.
                login(userDTO.getUsername(), userDTO.getTempData());
            } else {
                // A null user means the backend call failed or returned a non-success status.
                hideLoginProgress();
                showLoginError();
            }
        });

    }

    private void setupIntentParams() {
        if (getArguments() != null) {
            isFromLogout = getArguments().getBoolean(ARG_IS_FROM_LOGOUT, false);
        }
    }

    private void findViews(View view) {
        backgroundIv = view.findViewById(R.id.background_miniornage);
        btnLogin = view.findViewById(R.id.login_miniorange_btn);
    }

    private void setupLoginBtn() {
        btnLogin.setOnClickListener( view -> showMiniOrangeDialog());
    }

    private void hideMiniOrangeDialog() {
        // Dismisses only when a fragment with the dialog's tag exists in the child manager;
        // otherwise this does nothing.
        if (getChildFragmentManager().findFragmentByTag(MiniOrangeWebViewDialogFragment.TAG) != null)
            ((DialogFragment) getChildFragmentManager().findFragmentByTag(MiniOrangeWebViewDialogFragment.TAG)).dismiss();
    }

    private void showMiniOrangeDialog() {
        // Each call adds a new dialog instance under the same tag; showing it in the child manager
        // makes this fragment its parent, which is how the dialog finds its listener.
        MiniOrangeWebViewDialogFragment newFragment = new MiniOrangeWebViewDialogFragment();
        newFragment.show(getChildFragmentManager(), MiniOrangeWebViewDialogFragment.TAG);
    }

    private void showMiniOrangeDialogDelayed() {
        // The delayed task is cancelled when this fragment's view is destroyed (onDestroyView).
        dialogHandler.postDelayed(() -> showMiniOrangeDialog(), 500);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Passing null removes every pending callback and message on this handler.
        dialogHandler.removeCallbacksAndMessages(null);
    }


    private void setupBackground() {
        // The background image comes from the stored reseller record; a missing record or an empty
        // image address hides the view instead.
        BasicResellerDTO basicReseller = AppDatabaseProvider.provideBasicResellerDataSource().getBasicReseller();
        if (basicReseller != null) {
            if (!TextUtils.isEmpty(basicReseller.getBackgroundImage())) {
                Picasso.get().load(basicReseller.getBackgroundImage()).into(backgroundIv);
                backgroundIv.setVisibility(View.VISIBLE);
                return;
            }
        }
        backgroundIv.setVisibility(View.GONE);
    }

    private void showLoginError() {
        Helper.showAlert(requireContext(),
                LocaleHelper.getStringWithLocaleById(R.string.login_error, SharedPreferencesHelper.getSelectedLanguage(), requireContext()),
                LocaleHelper.getStringWithLocaleById(R.string.login_error, SharedPreferencesHelper.getSelectedLanguage(), requireContext()),
                LocaleHelper.getStringWithLocaleById(R.string.ok, SharedPreferencesHelper.getSelectedLanguage(), requireContext()));
    }

    private void showLoginProgress() {
        // Any exception, such as requireContext throwing when the fragment is detached, is
        // swallowed, and no progress is shown.
        try {
            pd = new ProgressDialog(requireContext());
            pd.setMessage(getString(R.string.login_dialog_title) + ". " + getString(R.string.login_dialog_text));
            pd.setCancelable(false);
            pd.setIndeterminate(true);
            pd.show();
        } catch (Exception e) {
        }
    }

    private void hideLoginProgress() {
        // The null check covers the case where showLoginProgress never created the dialog.
        if (pd != null) {
            pd.dismiss();
        }
    }

    private void login(String username, String password) {
        final LoginRequest request = new LoginRequest(username, password, LoginRequest.Type.MINIORANGE, false);

        Login loginFacebookTask = new Login(new Login.TokenListener() {
            @Override
            public void tokenResponse(Token token, String email, boolean showUnsubscribeBtn) {
                // The email returned with the token is stored as the username, and the password is
                // the temporary data passed into login.
                SharedPreferencesHelper.putUsername(email);
                SharedPreferencesHelper.putLoggedWithSkip(false);
                SharedPreferencesHelper.putPassword(password);
                SharedPreferencesHelper.putToken(token);

                // Falls back to the application instance when the fragment is no longer attached
                // to an activity.
                RetrofitTasks.getUserAndUserServicesAndResellerOnLogin(getActivity() != null ? getActivity() : AppController.getInstance(), pd, null, showUnsubscribeBtn);
            }

            @Override
            public void tokenError(String errorCode, String errorMsg) {
                // Skipping this when the fragment is detached avoids requireContext throwing
                // inside showLoginError.
                if (!isAdded()) {
                    return;
                }
                hideLoginProgress();
                showLoginError();
            }
        });

        loginFacebookTask.execute(request);
    }

    @Override
    public void onMiniOrangeUrlRetrieval(String url) {
        // The dialog is closed and progress shown before the request starts; the result arrives
        // later through the userState observer.
        hideMiniOrangeDialog();
        showLoginProgress();
        miniOrangeViewModel.loginWithMiniOrange(url);
    }
}
