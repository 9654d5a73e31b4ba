/*
 * Shows the player's win over an optional event background, with the signed-in user's picture and
 * first name. The win is either a cash prize formatted from a cent amount or a website prize with
 * a claim link. The Winner arrives serialized in the arguments; without one the dialog calls
 * proceed and dismisses itself at once. The host activity must implement
 * OnFragmentInteractionListener: continue, close, the back key and cancel all end in proceed, and
 * the claim link goes to openWeb. User data loads on an io thread and is applied on the main
 * thread, and Share builds a plain-text chooser from the reseller's share message.
 */
package com.garrilin.streannott.inside_game.view.dialog;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalvomex.insidechat.util.BaseUtils;
import com.squareup.picasso.Picasso;
import com.garrilin.streannott.R;
import com.garrilin.streannott.inside_game.model.Winner;
import com.garrilin.streannott.storage.user.UserDatabaseProvider;
import com.garrilin.streannott.util.Helper;
import com.garrilin.streannott.util.SharedPreferencesHelper;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * A simple {@link DialogFragment} subclass.
 * Use the {@link WinnerDialogFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class WinnerDialogFragment extends DialogFragment implements View.OnClickListener {

    public static final String TAG = WinnerDialogFragment.class.getSimpleName();
    private static final String ARG_PARAM1 = "param1";
    /**
     * Set in onAttach and cleared in onDetach; proceed() needs it to be non-null.
     */
    private OnFragmentInteractionListener mListener;
    private ImageView mWinnerBackground;
    private Winner mWinner;
    private TextView mWinnerClaim;
    private LinearLayout mWinnerPrizeWrapper;
    private TextView mWinnerPrize;
    private CircleImageView mWinnerImg;
    private TextView mWinnerName;
    /**
     * Holds the user-load subscription so onDestroy can cancel it.
     */
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    public WinnerDialogFragment() {
        // Required empty public constructor
    }

    public static WinnerDialogFragment newInstance(Winner winner) {
        WinnerDialogFragment fragment = new WinnerDialogFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_PARAM1, winner);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mWinner = (Winner) getArguments().getSerializable(ARG_PARAM1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_winner, container, false);
        return init(view);
    }

    private View init(View view) {

        // With no winner there is nothing to show, so the host is told to proceed and the dialog
        // closes; the unfilled view is still returned because onCreateView must return one.
        if (mWinner == null) {
            proceed();
            return view;
        }

        mWinnerClaim = view.findViewById(R.id.winnerClaim);
        mWinnerPrizeWrapper = view.findViewById(R.id.winnerPrizeWrapper);
        mWinnerPrize = view.findViewById(R.id.winnerPrize);
        mWinnerImg = view.findViewById(R.id.winnerImg);
        mWinnerName = view.findViewById(R.id.winnerName);
        mWinnerBackground = view.findViewById(R.id.winnerBackground);

        // setDialogType and setBackground read mWinner, which is non-null past the check above.
        setDialogType();
        populateUser();
        setBackground();

        view.findViewById(R.id.winnerContinue).setOnClickListener(this);
        view.findViewById(R.id.winnerShare).setOnClickListener(this);
        view.findViewById(R.id.winnerClaim).setOnClickListener(this);
        view.findViewById(R.id.winnerClose).setOnClickListener(this);

        return view;
    }

    private void proceed() {
        mListener.proceed();
        // The AllowingStateLoss variant lets this run even after the activity has saved its state,
        // where plain dismiss() would throw.
        dismissAllowingStateLoss();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();

        if (dialog != null && dialog.getWindow() != null) {
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.WRAP_CONTENT;
            // MATCH_PARENT width with a transparent window background lets the layout's own shape
            // span the screen width.
            dialog.getWindow().setLayout(width, height);

            dialog.getWindow().setBackgroundDrawable(
                    new ColorDrawable(android.graphics.Color.TRANSPARENT));
        }
    }

    private void setBackground() {
        // An empty or missing URL keeps whatever background the layout defines.
        if (!TextUtils.isEmpty(mWinner.getPrizeEventBackgroundUrl())) {
            Picasso.get().load(mWinner.getPrizeEventBackgroundUrl()).into(mWinnerBackground);
        }
    }

    private void populateUser() {
        mCompositeDisposable.add(UserDatabaseProvider.provideUserDataSource()
                .getUserAsync()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(throwable -> Log.e(TAG, "populateUser: ", throwable))
                .subscribe(userDTO -> {
                    // Without a profile image, a drawable is built from the full name instead;
                    // only the first name is shown as text.
                    if (!TextUtils.isEmpty(userDTO.getImage())) {
                        Picasso.get().load(userDTO.getImage()).into(mWinnerImg);
                    } else {
                        mWinnerImg.setImageDrawable(BaseUtils.createTextDrawable(userDTO.getFirstname() + " " + userDTO.getLastname()));
                    }
                    mWinnerName.setText(userDTO.getFirstname());
                }));

    }

    private void setDialogType() {

        // The prize type must be non-null, since equals is called on it; any type other than
        // TYPE_WEBSITE is shown as a money prize.
        if (mWinner.getWinnerPrizeType().equals(Winner.TYPE_WEBSITE)) {
            setWebsiteType();
        } else {
            setPrizeType();
        }

    }

    private void setPrizeType() {
        mWinnerClaim.setVisibility(View.GONE);
        mWinnerPrizeWrapper.setVisibility(View.VISIBLE);
        // The prize is held in hundredths: 1234 becomes 1234 / 100.0 = 12.34 and is formatted to
        // two decimals in the default locale, so the decimal separator can differ with the device
        // language.
        String prize = String.format("%.2f", mWinner.getPrize() / 100.0);

        mWinnerPrize.setText(getString(R.string.price, prize));
    }

    private void setWebsiteType() {
        mWinnerClaim.setVisibility(View.VISIBLE);
        mWinnerPrizeWrapper.setVisibility(View.GONE);

        mWinnerClaim.setOnClickListener(this);
        // Adds the underline flag to the existing paint flags so the claim text looks like a link.
        mWinnerClaim.setPaintFlags(mWinnerClaim.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
    }

    @Override
    public void onAttach(Context context) {
        // The same locale swap as the other dialogs; the listener check uses the unwrapped host
        // activity.
        super.onAttach(Helper.changeLocale(context, SharedPreferencesHelper.getSelectedLanguage(context)));
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing stops a pending user load from writing into views after destruction.
        mCompositeDisposable.dispose();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        // Cancelling, for example by touching outside, is handled like Continue.
        proceed();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Back is intercepted and consumed, so it goes through proceed rather than the dialog's
        // default cancel.
        getDialog().setOnKeyListener((arg0, keyCode, event) -> {
            if ((keyCode == KeyEvent.KEYCODE_BACK)) {
                proceed();
                return true;
            }
            return false;
        });
    }

    @Override
    public void onClick(View v) {
        // Continue and Close both proceed; Claim opens the prize URL only when it is non-empty.
        switch (v.getId()) {
            case R.id.winnerContinue:
                proceed();
                break;
            case R.id.winnerShare:
                share();
                break;
            case R.id.winnerClaim:
                if (!TextUtils.isEmpty(mWinner.getPrizeUrl())) {
                    mListener.openWeb(mWinner.getPrizeUrl());
                }
                break;
            case R.id.winnerClose:
                proceed();
                break;
        }
    }

    private void share() {
        // The message comes from the stored reseller; both spellings of the placeholder are
        // replaced by the app name, and a null message makes Share do nothing.
        String shareText = SharedPreferencesHelper.getFullReseller().getShareMessageInsideGame();
        if (shareText != null) {
            shareText = shareText
                    .replace("[app_name]", getString(R.string.app_name))
                    .replace("[APP_NAME]", getString(R.string.app_name));
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.putExtra(Intent.EXTRA_TEXT, shareText);
            sendIntent.setType("text/plain");
            // Wrapping the intent in a chooser lets the user pick the target app each time.
            startActivity(Intent.createChooser(sendIntent, getString(R.string.share_via)));
        }
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity.
     */
    public interface OnFragmentInteractionListener {
        /**
         * Called when the winner screen is left, by whichever exit path.
         */
        void proceed();

        void openWeb(String url);
    }
}
