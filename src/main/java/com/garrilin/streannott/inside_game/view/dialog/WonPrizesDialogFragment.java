/*
 * Lists the prizes the user has won under a greeting with the user's first name and picture. The
 * wins list comes serialized through the arguments. It is handed, together with the host's
 * OnFragmentInteractionListener, to WonPrizesRecyclerViewAdapter, which renders the rows. The user
 * is loaded on an io thread and applied on the main thread, and the subscription is disposed when
 * the view is destroyed. The window spans the screen width with a transparent background, and the
 * close button dismisses the dialog.
 */
package com.garrilin.streannott.inside_game.view.dialog;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvomex.insidechat.util.BaseUtils;
import com.squareup.picasso.Picasso;
import com.garrilin.streannott.R;
import com.garrilin.streannott.inside_game.model.Win;
import com.garrilin.streannott.inside_game.view.WonPrizesRecyclerViewAdapter;
import com.garrilin.streannott.storage.user.UserDatabaseProvider;
import com.garrilin.streannott.util.Helper;
import com.garrilin.streannott.util.SharedPreferencesHelper;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.List;

/**
 * A simple {@link DialogFragment} subclass.
 * Use the {@link WonPrizesDialogFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class WonPrizesDialogFragment extends DialogFragment implements View.OnClickListener {

    public static final String TAG = WonPrizesDialogFragment.class.getSimpleName();
    private static final String ARG_PARAM1 = "param1";
    /**
     * Null if no arguments were set; passed to the adapter as it is.
     */
    private List<Win> wins;
    private CircleImageView mUserImg;
    private RecyclerView mPrizes;
    private OnFragmentInteractionListener mListener;
    private TextView mUserWelcomMessage;
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();


    public WonPrizesDialogFragment() {
        // Required empty public constructor
    }

    public static WonPrizesDialogFragment newInstance(List<Win> wins) {
        WonPrizesDialogFragment fragment = new WonPrizesDialogFragment();
        Bundle args = new Bundle();
        // The cast means the caller's list must itself be Serializable, for example an ArrayList,
        // or this line throws ClassCastException.
        args.putSerializable(ARG_PARAM1, (Serializable) wins);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            wins = (List<Win>) getArguments().getSerializable(ARG_PARAM1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_won_prizes, container, false);
        return init(view);
    }

    private View init(View view) {
        mUserWelcomMessage = view.findViewById(R.id.userMessageWrapper);
        mUserImg = view.findViewById(R.id.userImg);
        mPrizes = view.findViewById(R.id.prizes_rv);

        // Divider between items
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(mPrizes.getContext(),
                DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.line_divider));
        // The divider is added only on API 23 and later; older devices show the list without it,
        // though the drawable is loaded either way.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mPrizes.addItemDecoration(dividerItemDecoration);
        }

        // Both populate calls need the views found above, and populatePrizes also needs mListener,
        // which onAttach set earlier.
        populateUser();
        populatePrizes(wins);

        view.findViewById(R.id.prizesClose).setOnClickListener(this);

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();

        if (dialog != null && dialog.getWindow() != null) {
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.WRAP_CONTENT;
            dialog.getWindow().setLayout(width, height);

            dialog.getWindow().setBackgroundDrawable(
                    new ColorDrawable(android.graphics.Color.TRANSPARENT));
        }
    }

    private void populateUser() {
        mCompositeDisposable.add(UserDatabaseProvider.provideUserDataSource()
                .getUserAsync()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(throwable -> Log.e(TAG, "populateUser: ", throwable))
                .subscribe(userDTO -> {
                    // Replaces the literal word User in the layout's greeting with the first name;
                    // a greeting without that word stays unchanged.
                    mUserWelcomMessage.setText(mUserWelcomMessage.getText().toString().replace("User", userDTO.getFirstname()));
                    if (TextUtils.isEmpty(userDTO.getImage())) {
                        mUserImg.setImageDrawable(BaseUtils.createTextDrawable(userDTO.getFirstname() + " " + userDTO.getLastname()));
                    } else {
                        Picasso.get().load(userDTO.getImage()).into(mUserImg);
                    }
                }));

    }

    private void populatePrizes(List<Win> wins) {
        // The adapter gets mListener, the only route to deletePrize and openWeb, since this
        // fragment calls neither itself.
        mPrizes.setAdapter(new WonPrizesRecyclerViewAdapter(getActivity(), wins, mListener));
        mPrizes.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Asks for a new layout pass once the adapter and layout manager are both in place.
        mPrizes.requestLayout();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(Helper.changeLocale(context, SharedPreferencesHelper.getSelectedLanguage(context)));
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException("Must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposed with the view rather than the fragment, so a late user load does not touch
        // views that are gone.
        mCompositeDisposable.dispose();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.prizesClose:
                // Closes the Dialog directly; the listener is not notified.
                getDialog().dismiss();
                break;
        }
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity.
     */
    public interface OnFragmentInteractionListener {
        /**
         * Not called in this class; the listener reaches the list through populatePrizes.
         */
        void deletePrize(String id);

        void openWeb(String url);
    }
}
