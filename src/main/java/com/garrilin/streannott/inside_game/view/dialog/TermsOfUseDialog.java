/*
 * Shows an in-game terms dialog whose description ends in a tappable terms link. It saves the
 * user's answer in shared preferences, then reports it to the host activity through ClickListener.
 * onAttach requires the activity to implement ClickListener, so the listener is set before
 * onCreateView wires the views. Yes counts as acceptance only while the checkbox is ticked;
 * otherwise it, like No, stores false and calls onDecline. Tapping the link reads the reseller
 * record from the app database and passes its terms URL to onOpenTerms.
 */
package com.garrilin.streannott.inside_game.view.dialog;

import android.app.DialogFragment;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.garrilin.streannott.R;
import com.garrilin.streannott.model.reseller.BasicResellerDTO;
import com.garrilin.streannott.storage.app.AppDatabaseProvider;
import com.garrilin.streannott.util.Helper;
import com.garrilin.streannott.util.SharedPreferencesHelper;

public class TermsOfUseDialog extends DialogFragment {

    TextView tvTermsTitle;
    TextView tvTermsDesc;

    TextView btnYes;
    TextView btnNo;

    MaterialCheckBox cbTerms;

    /**
     * The host activity, cast in onAttach; every click handler calls it, so it must be set before
     * any view is shown.
     */
    ClickListener listener;

    @Override
    public void onAttach(Context context) {
        // The locale-adjusted context goes to super so resources follow the language chosen in
        // preferences, while the interface check below runs on the original context, which is the
        // host activity.
        super.onAttach(Helper.changeLocale(context, SharedPreferencesHelper.getSelectedLanguage(context)));
        if (context instanceof ClickListener)
            listener = (ClickListener) context;
        else
            throw new RuntimeException("Must implement " + ClickListener.class.getSimpleName());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_inside_game_terms, container);

        // findViews must run first, because the setup calls below use the fields it fills.
        findViews(view);
        setupDescription();
        setupYesBtn();
        setupNoBtn();

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getDialog() != null &&
                getDialog().getWindow() != null &&
                getDialog().getWindow().getAttributes() != null) {

            Window window = getDialog().getWindow();

            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            WindowManager.LayoutParams params = window.getAttributes();

            Rect bounds = null;
            // Resources.getSystem() gives whole-display metrics rather than the window's, so on a
            // 1080-pixel-wide screen the dialog becomes (int)(1080 * 0.85) = 918 pixels wide; the
            // transparent background above lets the layout's own shape show.
            DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
            Rect rect = new Rect(0, 0, dm.widthPixels, dm.heightPixels);

            bounds = rect;
            params.width = (int) (bounds.width() * 0.85f);
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;

            window.setAttributes(params);
        }
    }

    private void setupDescription() {
        String str1 = getString(R.string.inside_game_terms_of_use);
        String str2 = getString(R.string.terms_conditions);
        // Length of the joined text, used to end the span: a str1 of 20 chars and a str2 of 10
        // give 31, so the span runs from 21 to 30 and covers str2 without its last character.
        int length = str1.concat(" ").concat(str2).length();

        final Context context = getActivity();
        SpannableString spannableString = new SpannableString(str1.concat(" ").concat(str2));
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // The reseller is looked up on each tap, not when the dialog is built; a missing
                // reseller or an empty URL makes the tap do nothing.
                BasicResellerDTO basicResellerDTO = AppDatabaseProvider.provideBasicResellerDataSource().getBasicReseller();

                if (basicResellerDTO != null && !TextUtils.isEmpty(basicResellerDTO.getTermsOfUseURL()))
                    listener.onOpenTerms(basicResellerDTO.getTermsOfUseURL());
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Colours and underlines only the spanned part so it reads as a link.
                ds.setColor(ContextCompat.getColor(context, R.color.inside_game_blue_color));
                ds.setUnderlineText(true);
            }
        }, str1.length() + 1, length - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        tvTermsDesc.setText(spannableString);
        // Without LinkMovementMethod the TextView would not deliver taps to the ClickableSpan.
        tvTermsDesc.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void setupYesBtn() {
        btnYes.setOnClickListener(view -> {
            // The checkbox gates acceptance: pressing Yes while it is unticked is stored and
            // reported as a decline, and this handler leaves the dialog open in that case.
            if (cbTerms.isChecked()) {
                SharedPreferencesHelper.setInsideGameTermsOfUseAccepted(true);
                // Dismissed before onAccept, so the host reacts after the dialog is gone.
                dismiss();
                listener.onAccept();
            } else {
                SharedPreferencesHelper.setInsideGameTermsOfUseAccepted(false);
                listener.onDecline();
            }
        });
    }

    private void setupNoBtn() {
        btnNo.setOnClickListener(view -> {
            // Unlike an accepted Yes, No does not dismiss the dialog here; it only stores false
            // and reports the decline.
            SharedPreferencesHelper.setInsideGameTermsOfUseAccepted(false);
            listener.onDecline();
        });
    }

    public static TermsOfUseDialog newInstance() {
        // No arguments are put in; the empty bundle just gives the fragment a non-null argument
        // set.
        Bundle args = new Bundle();
        TermsOfUseDialog fragment = new TermsOfUseDialog();
        fragment.setArguments(args);
        return fragment;
    }

    private void findViews(View view) {
        tvTermsTitle = view.findViewById(R.id.igTermsTitle);
        tvTermsDesc = view.findViewById(R.id.igTermsDesc);
        btnYes = view.findViewById(R.id.igTermsOk);
        btnNo = view.findViewById(R.id.igTermsCancel);
        cbTerms = view.findViewById(R.id.igTermsCheck);
    }

    /**
     * Implemented by the host activity; onOpenTerms receives the reseller's terms URL only when it
     * is non-empty.
     */
    public interface ClickListener {
        void onAccept();

        void onDecline();

        void onOpenTerms(String link);
    }
}
