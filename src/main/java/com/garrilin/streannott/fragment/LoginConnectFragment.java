/*
 * Shows the email and password login screen and turns user taps into calls on the hosting
 * activity, which must implement OnFragmentInteractionListener. onCreateView inflates the layout,
 * and init wires up the views, the click handling and the password watcher. onActivityCreated then
 * subscribes to the LoginViewModel result. A sign-in tap validates the fields and either calls
 * signIn directly or, when ResellerProvider reports user migration support, asks the view model to
 * check the credentials first. In that second case signIn is called only once the view model
 * reports that a password was found. onResume refills every visible label in the language saved in
 * SharedPreferencesHelper.
 */
package com.garrilin.streannott.fragment;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import com.garrilin.streannott.R;
import com.garrilin.streannott.application.AppController;
import com.garrilin.streannott.storage.app.ResellerProvider;
import com.garrilin.streannott.util.Helper;
import com.garrilin.streannott.util.LocaleHelper;
import com.garrilin.streannott.util.SharedPreferencesHelper;
import com.garrilin.streannott.util.XMSUtil;
import com.garrilin.streannott.view_models.LoginViewModel;

public class LoginConnectFragment extends Fragment implements View.OnClickListener {

    /**
     * Set in onAttach to the hosting activity; every callback path checks it for null before using
     * it.
     */
    private OnFragmentInteractionListener mListener;
    private Button mSignInButton;
    private TextView mTextForgotPassword;
    private TextView mTextSignUp;
    private TextView mTextGoogleSignIn;
    private TextView mTextFacebookSignIn;
    private TextView mTextOrSocialLogin;
    private Button mBtnSkipLogin;
    private EditText mEditTextEmail;
    private EditText mEditTextPassword;
    private LinearLayout mBtnGoogleSignIn;
    /**
     * Created in setViewModels, so it stays null until onActivityCreated has run; the sign-in
     * click path relies on that having happened.
     */
    private LoginViewModel loginViewModel;
    private LinearLayout standardLoginWrapper;

    /**
     * Runs after onCreateView, so the view lifecycle owner that setViewModels observes with
     * already exists at this point.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        setViewModels();
    }

    public LoginConnectFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_login_connect, container, false);
        return init(view);
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Observes userPassState with the view lifecycle owner, so the observer is removed when the
     * view is destroyed and added again for each new view. When a password is found, the returned
     * username and password go to signIn. Otherwise a localized dialog explains that the password
     * must be updated, the password field is cleared and the host is told to enable its login
     * button again.
     */
    private void setViewModels() {
        loginViewModel = new ViewModelProvider(this).get(LoginViewModel.class);
        loginViewModel.userPassState.observe(getViewLifecycleOwner(), response -> {
            if (response.isPassFound()) {
                if (mListener != null) {
                    mListener.signIn(response.getUsername(), response.getPassword());
                }
            } else {
                String selectedLanguage = SharedPreferencesHelper.getSelectedLanguage();
                String welcomeTitle = LocaleHelper.getStringWithLocaleById(R.string.welcome_to_app, selectedLanguage, requireContext());
                // welcome_to_app is used as a format template whose single argument is the app
                // name.
                String titleWithAppName = String.format(welcomeTitle, getString(R.string.app_name));
                String body = LocaleHelper.getStringWithLocaleById(R.string.update_pass_instruction, selectedLanguage, requireContext());
                String okBtn = LocaleHelper.getStringWithLocaleById(R.string.ok, selectedLanguage, requireContext());
                Helper.showDialog(requireContext(), titleWithAppName, body, okBtn);

                // Clearing the password also fires the TextWatcher, which sees length zero and
                // dims and disables the sign-in button again.
                mEditTextPassword.setText("");
                if (mListener != null) {
                    mListener.enableLoginBtn();
                }
            }
        });
    }

    /**
     * Binds every view reference that onClick, onResume and the observer use later, so it must run
     * before any of them; it returns the same view for onCreateView.
     */
    private View init(View v) {
        mEditTextEmail = v.findViewById(R.id.email_et);
        mEditTextPassword = v.findViewById(R.id.password_et);
        mSignInButton = v.findViewById(R.id.sign_in_btn);
        mTextForgotPassword = v.findViewById(R.id.forgot_password);
        mTextSignUp = v.findViewById(R.id.sign_up);

        mTextGoogleSignIn = v.findViewById(R.id.google_signin);
        mTextFacebookSignIn = v.findViewById(R.id.fb_signin);
        mTextOrSocialLogin = v.findViewById(R.id.or_social_login);
        mBtnSkipLogin = v.findViewById(R.id.skip_login_btn);
        mBtnGoogleSignIn = v.findViewById(R.id.sign_in_google_btn);
        standardLoginWrapper = v.findViewById(R.id.login_btns_wrapper);

        // All six tappable views share this fragment as their listener, and onClick tells them
        // apart by id.
        v.findViewById(R.id.sign_in_btn).setOnClickListener(this);
        v.findViewById(R.id.sign_in_fb_btn).setOnClickListener(this);
        v.findViewById(R.id.sign_in_google_btn).setOnClickListener(this);
        v.findViewById(R.id.forgot_password).setOnClickListener(this);
        v.findViewById(R.id.sign_up).setOnClickListener(this);
        v.findViewById(R.id.skip_login_btn).setOnClickListener(this);

        // Starts dimmed because the password field is empty; once text changes, the watcher below
        // keeps the alpha, enabled and clickable states in step.
        mSignInButton.setAlpha(0.5f);
        setImages(v);

        mEditTextPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Four or more characters turn the button on: "abc" (length 3) keeps it dimmed and
                // disabled, while "abcd" (length 4) enables it.
                if (charSequence.length() > 3) {
                    mSignInButton.setAlpha(1f);
                    mSignInButton.setEnabled(true);
                    mSignInButton.setClickable(true);
                } else {
                    mSignInButton.setAlpha(0.5f);
                    mSignInButton.setEnabled(false);
                    mSignInButton.setClickable(false);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // When XMSUtil.isGMSAvailable reports false, the Google sign-in row is removed from the
        // layout with GONE rather than only hidden.
        if (!XMSUtil.isGMSAvailable()) {
            mBtnGoogleSignIn.setVisibility(View.GONE);
        }

        return v;
    }

    /**
     * Sets the mail and lock icons as left-side drawables, built as vector drawables with the
     * application theme from AppController.
     */
    private void setImages(View v) {
        mEditTextEmail.setCompoundDrawablesWithIntrinsicBounds(VectorDrawableCompat.create(getResources(), R.drawable.ic_mail_grey_800_24dp, AppController.getInstance().getTheme()), null, null, null);
        mEditTextPassword.setCompoundDrawablesWithIntrinsicBounds(VectorDrawableCompat.create(getResources(), R.drawable.ic_lock_grey_800_24dp, AppController.getInstance().getTheme()), null, null, null);
    }

    /**
     * Throws a RuntimeException if the host does not implement the listener, so a wrongly hosted
     * fragment fails as soon as it is attached.
     */
    @Override
    public void onAttach(Activity context) {
        super.onAttach(context);
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Dispatches by view id, and ids without a case are ignored. Every branch except sign-in
     * simply forwards to the matching listener method.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.sign_in_btn:
                String email = mEditTextEmail.getText().toString();
                String password = mEditTextPassword.getText().toString();

                // The keyboard is hidden before validation, so it closes even when the input is
                // then rejected.
                Helper.hideKeyboard(AppController.getInstance(), mEditTextPassword);

                if (loginValidator(email, password)) {
                    if (mListener != null) {
                        // With migration support, the credentials go to the view model together
                        // with a reseller id, and the observer in setViewModels decides whether
                        // signIn is called. Without it, signIn is called straight away.
                        if (ResellerProvider.supportsUserMigration()) {
                            loginViewModel.checkUserPass(email, password, "YOUR_RESELLER_ID");
                        } else {
                            mListener.signIn(email, password);
                        }
                    }
                }
                break;

            case R.id.skip_login_btn:
                if (mListener != null) {
                    mListener.skipLogin();
                }
                break;

            case R.id.sign_in_fb_btn:
                if (mListener != null) {
                    mListener.signInFb();
                }
                break;

            case R.id.sign_in_google_btn:

                if (mListener != null) {
                    mListener.signInGoogle();
                }
                break;

            case R.id.forgot_password:
                if (mListener != null) {
                    mListener.forgotPassword();
                }
                break;

            case R.id.sign_up:
                if (mListener != null) {
                    mListener.register();
                }
                break;
        }
    }

    /**
     * Labels are set here so that a language change made elsewhere appears whenever the fragment
     * resumes; each text is looked up in the saved language through LocaleHelper.
     */
    @Override
    public void onResume() {
        super.onResume();
        mEditTextPassword.setHint(LocaleHelper.getStringWithLocaleById(R.string.password, SharedPreferencesHelper.getSelectedLanguage(), getActivity()));
        mEditTextEmail.setHint(LocaleHelper.getStringWithLocaleById(R.string.email_hint, SharedPreferencesHelper.getSelectedLanguage(), getActivity()));
        mSignInButton.setText(LocaleHelper.getStringWithLocaleById(R.string.sign_in, SharedPreferencesHelper.getSelectedLanguage(), getActivity()));
        mTextForgotPassword.setText(LocaleHelper.getStringWithLocaleById(R.string.forgot_password, SharedPreferencesHelper.getSelectedLanguage(), getActivity()));
        mTextSignUp.setText(LocaleHelper.getStringWithLocaleById(R.string.new_here, SharedPreferencesHelper.getSelectedLanguage(), getActivity()));
        mTextGoogleSignIn.setText(LocaleHelper.getStringWithLocaleById(R.string.signin_google, SharedPreferencesHelper.getSelectedLanguage(), getActivity()));
        mTextFacebookSignIn.setText(LocaleHelper.getStringWithLocaleById(R.string.signin_fb, SharedPreferencesHelper.getSelectedLanguage(), getActivity()));
        mTextOrSocialLogin.setText(LocaleHelper.getStringWithLocaleById(R.string.or, SharedPreferencesHelper.getSelectedLanguage(), getActivity()));
        mBtnSkipLogin.setText(LocaleHelper.getStringWithLocaleById(R.string.skip_login, SharedPreferencesHelper.getSelectedLanguage(), getActivity()));
    }

    /**
     * Returns true only for a non-empty email and a password of at least three characters: "abc"
     * passes and "ab" fails. Only the empty-email case marks a field with an error; password
     * failures return false with no message.
     */
    private boolean loginValidator(String email, String password) {
        if (TextUtils.isEmpty(email)) {
            try {
                mEditTextEmail.setError(getString(R.string.required_field));
            } catch (Exception ex) {
                // ignored when the fragment is no longer attached
            }
            return false;
        }

        if (TextUtils.isEmpty(password)) {
            return false;
        }

        if (password.length() < 3) {
            return false;
        }

        return true;
    }

    /**
     * Implemented by the host activity. enableLoginBtn lets the fragment hand a login button back
     * to the host after a failed password check.
     */
    public interface OnFragmentInteractionListener {
        void skipLogin();

        void signIn(String email, String password);

        void signInFb();

        void signInGoogle();

        void forgotPassword();

        void register();

        void enableLoginBtn();
    }
}
