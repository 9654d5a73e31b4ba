/*
 * Binds the notification_inside_live layout: a RelativeLayout root with an exit ImageView, a
 * follow Button, a message TextView and a RelativeLayout wrapper. inflate builds the tree and
 * passes it to bind, which resolves the four children by ID in turn. At the first missing child
 * bind throws with that child's resource name. The resulting object only holds references and
 * exposes the root through getRoot.
 */
package com.garrilin.streannott.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrilin.streannott.R;

public final class NotificationInsideLiveBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView notificationExitButton;

    @NonNull
    public final Button notificationFollowButton;

    @NonNull
    public final TextView notificationTextView;

    /**
     * Found with findViewById, which also tests the view it is called on, so this may be the root
     * itself if the root carries this ID.
     */
    @NonNull
    public final RelativeLayout notificationWrapper;

    private NotificationInsideLiveBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView notificationExitButton, @NonNull Button notificationFollowButton,
            @NonNull TextView notificationTextView, @NonNull RelativeLayout notificationWrapper) {
        this.rootView = rootView;
        this.notificationExitButton = notificationExitButton;
        this.notificationFollowButton = notificationFollowButton;
        this.notificationTextView = notificationTextView;
        this.notificationWrapper = notificationWrapper;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NotificationInsideLiveBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NotificationInsideLiveBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only lends its layout params here; attaching waits for the check below, and a
        // true attachToParent with a null parent throws NullPointerException.
        View root = inflater.inflate(R.layout.notification_inside_live, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NotificationInsideLiveBinding bind(@NonNull View rootView) {
        // id keeps the ID under lookup, so a break reports exactly the first absent view, e.g.
        // notification_follow_button if the exit button exists but the button does not.
        int id;
        missingId: {
            id = R.id.notification_exit_button;
            ImageView notificationExitButton = rootView.findViewById(R.id.notification_exit_button);
            if (notificationExitButton == null) {
                break missingId;
            }

            id = R.id.notification_follow_button;
            Button notificationFollowButton = rootView.findViewById(R.id.notification_follow_button);
            if (notificationFollowButton == null) {
                break missingId;
            }

            id = R.id.notification_text_view;
            TextView notificationTextView = rootView.findViewById(R.id.notification_text_view);
            if (notificationTextView == null) {
                break missingId;
            }

            id = R.id.notification_wrapper;
            RelativeLayout notificationWrapper = rootView.findViewById(R.id.notification_wrapper);
            if (notificationWrapper == null) {
                break missingId;
            }

            // Casting the root throws ClassCastException unless the layout's top element is a
            // RelativeLayout.
            return new NotificationInsideLiveBinding((RelativeLayout) rootView,
                    notificationExitButton, notificationFollowButton, notificationTextView,
                    notificationWrapper);
        }
        // Converts the ID to its resource name for the message; NullPointerException signals a
        // layout that lacks a required view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
