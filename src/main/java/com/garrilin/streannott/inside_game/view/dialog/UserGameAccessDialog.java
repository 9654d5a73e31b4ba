/*
 * Explains why the user cannot play the in-game feature and offers a next step chosen by the
 * GameAccess reason passed to newInstance. The reason travels in the argument bundle and is read
 * back in onCreate, before onCreateView uses it for the title and the OK action. For IS_SKIP and
 * IS_AUTO, OK logs the user out; for NO_PLAN_OPTION it opens the shop; any other reason keeps the
 * layout's title and makes OK do nothing. Close returns to MainLayoutActivity.
 */
package com.garrilin.streannott.inside_game.view.dialog;

import android.app.DialogFragment;
import android.content.Intent;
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
import android.widget.TextView;

import com.garrilin.streannott.R;
import com.garrilin.streannott.activity.MainLayoutActivity;
import com.garrilin.streannott.inside_game.InsideGameUtil.GameAccess;
import com.garrilin.streannott.shop.ShopActivity;
import com.garrilin.streannott.util.SharedPreferencesHelper;

public class UserGameAccessDialog extends DialogFragment {

    private static String ARG_REASON = "reasonForNoAccessArg";

    TextView tvTitle;

    TextView btnOk;
    TextView btnClose;

    GameAccess state;

    public static UserGameAccessDialog newInstance(GameAccess reasonForNoAccess) {
        Bundle args = new Bundle();
        // Stored as Serializable so the reason comes back with the fragment's arguments after
        // recreation.
        args.putSerializable(ARG_REASON, reasonForNoAccess);
        UserGameAccessDialog fragment = new UserGameAccessDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // This must give a non-null value, since setupTitle and the OK handler switch on
            // state, and switching on a null enum throws NullPointerException.
            state = (GameAccess) getArguments().getSerializable(ARG_REASON);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_inside_game_user, container);

        findViews(view);
        setupTitle();
        setupOkBtn();
        setupCloseBtn();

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
            DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
            Rect rect = new Rect(0, 0, dm.widthPixels, dm.heightPixels);

            bounds = rect;
            // The same sizing as the terms dialog but at 90% of the full display width, e.g. 1080
            // pixels give 972.
            params.width = (int) (bounds.width() * 0.90f);
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;

            window.setAttributes(params);
        }
    }

    private void setupTitle() {
        // IS_SKIP and IS_AUTO share one message by falling through.
        switch (state) {
            case IS_SKIP:
            case IS_AUTO:
                tvTitle.setText(R.string.skip_user_inside_game_restricted);
                break;
            case NO_PLAN_OPTION:
                tvTitle.setText(R.string.subscribe_to_play);
                break;
        }
    }

    private void setupOkBtn() {
        btnOk.setOnClickListener(v -> {
            switch (state) {
                case IS_SKIP:
                case IS_AUTO:
                    redirectToLogin();
                    break;
                case NO_PLAN_OPTION:
                    redirectToPlans();
                    break;
            }
        });
    }

    private void redirectToLogin() {
        // Only calls logOut with the host activity; the dialog is not dismissed here.
        SharedPreferencesHelper.logOut(getActivity());
    }

    private void redirectToPlans() {
        // The false flag is passed as-is to ShopActivity.createIntent; this handler does not
        // dismiss the dialog.
        startActivity(ShopActivity.createIntent(getActivity(), false));
    }

    private void setupCloseBtn() {
        btnClose.setOnClickListener(v -> {
            dismiss();
            Intent intent = new Intent(getActivity(), MainLayoutActivity.class);
            // CLEAR_TOP finishes the activities above an existing MainLayoutActivity in the task
            // so the user lands back on it; NEW_TASK is added alongside.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        });
    }

    private void findViews(View view) {
        btnOk = view.findViewById(R.id.igUserOk);
        tvTitle = view.findViewById(R.id.igUserTitle);
        btnClose = view.findViewById(R.id.igUserCancel);
    }
}
