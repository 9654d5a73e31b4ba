/*
 * Binds the item_code layout, a ConstraintLayout root with one EditText and two TextViews, to
 * typed fields. The inflate overloads inflate the layout and hand the result to bind, which also
 * accepts a view inflated elsewhere. bind looks up the three children in a fixed order and throws
 * a NullPointerException naming the first missing id, so every field of a returned binding is
 * non-null.
 */
package com.garrilin.streannott.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garrilin.streannott.R;

public final class ItemCodeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final EditText shopCodeEditText;

    @NonNull
    public final TextView shopCodeEnterText;

    @NonNull
    public final TextView shopCodeTitle;

    private ItemCodeBinding(@NonNull ConstraintLayout rootView, @NonNull EditText shopCodeEditText,
            @NonNull TextView shopCodeEnterText, @NonNull TextView shopCodeTitle) {
        this.rootView = rootView;
        this.shopCodeEditText = shopCodeEditText;
        this.shopCodeEnterText = shopCodeEnterText;
        this.shopCodeTitle = shopCodeTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCodeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment never happens inside the inflater; it happens in the addView call below,
        // which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_code, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCodeBinding bind(@NonNull View rootView) {
        int id;
        // Because id is updated before every lookup, a missing shop_code_enter_text leaves that id
        // in place when the break fires, and shop_code_title is never searched.
        missingId: {
            id = R.id.shop_code_edit_text;
            EditText shopCodeEditText = rootView.findViewById(id);
            if (shopCodeEditText == null) {
                break missingId;
            }
            id = R.id.shop_code_enter_text;
            TextView shopCodeEnterText = rootView.findViewById(id);
            if (shopCodeEnterText == null) {
                break missingId;
            }
            id = R.id.shop_code_title;
            TextView shopCodeTitle = rootView.findViewById(id);
            if (shopCodeTitle == null) {
                break missingId;
            }

            // Throws ClassCastException if the root view is not a ConstraintLayout.
            return new ItemCodeBinding((ConstraintLayout) rootView, shopCodeEditText,
                    shopCodeEnterText, shopCodeTitle);
        }
        // Translates the numeric id into its package:type/entry name so the message identifies the
        // missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
