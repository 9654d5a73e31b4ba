/*
 * Shows a dialog with a subscription disclaimer, a "view plans" button that closes it and opens
 * ShopActivity, and an image that only closes it. The window is made transparent and sized to 90%
 * of the screen width each time it resumes.
 */
package com.garrilin.streannott.dialogs;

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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;

import com.garrilin.streannott.R;
import com.garrilin.streannott.shop.ShopActivity;

public class SubscriptionDialog extends DialogFragment {
    public static String TAG = SubscriptionDialog.class.getSimpleName();

    Button btnSubscribe;
    ImageView btnSubscribeExit;
    TextView txtSubscribeDesc;
    ConstraintLayout parent;

    @Override
    public void onResume() {
        super.onResume();
        // Sized here rather than in onCreateView because the dialog window exists only once the
        // dialog is showing; e.g. a 720 px wide screen gives 648 px, with the height wrapping the
        // content.
        if(getDialog() !=null && getDialog().getWindow()!=null && getDialog().getWindow().getAttributes() != null) {
            Window window = getDialog().getWindow();
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams params = window.getAttributes();
            DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
            Rect rect = new Rect(0, 0, metrics.widthPixels, metrics.heightPixels);
            params.width = (int) (rect.width() * 0.9f);
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view= inflater.inflate(R.layout.dialog_subscription, container);

        btnSubscribe = view.findViewById(R.id.dialogSubscribeBtn);
        btnSubscribeExit=view.findViewById(R.id.dialogSubscribeImg);
        txtSubscribeDesc=view.findViewById(R.id.dialogSubscribeDesc);
        parent=view.findViewById(R.id.dialogSubscribeParentLayout);

        // The text and button are set in code after the views are bound, so both come from string
        // resources whatever the layout defines.
        setDescription();

        setSubscribeBtn();


        btnSubscribeExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
            }
        });

        return  view;
    }

    private void setDescription() {
        txtSubscribeDesc.setText(getString(R.string.subscription_disclaimer));
    }
    private void setSubscribeBtn() {
        btnSubscribe.setText(getString(R.string.view_plans));
        btnSubscribe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissal is skipped when the fragment has no context; the shop screen is then
                // started with the same context.
                if(getContext() != null) {
                    dismissAllowingStateLoss();
                }
                Intent intent = new Intent(getContext(), ShopActivity.class);
                startActivity(intent);
            }
        });
    }

}
