/*
 * Gives typed access to the item_credit_card layout: a RelativeLayout root holding three
 * TextViews, a Button and a LinearLayout. Both inflate overloads end in bind, which can also wrap
 * an existing view. bind finds the five children in a fixed order and throws a
 * NullPointerException naming the first absent id, so a returned binding has no null field.
 */
package com.garrilin.streannott.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrilin.streannott.R;

public final class ItemCreditCardBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView itemCreditCardDate;

    @NonNull
    public final TextView itemCreditCardIsDefault;

    @NonNull
    public final TextView itemCreditCardName;

    @NonNull
    public final Button itemCreditCardSetDefault;

    @NonNull
    public final LinearLayout itemCreditCardWrapper;

    /**
     * The three TextView parameters come one after another, so reordering the arguments in bind
     * would compile and quietly assign the wrong view to a field.
     */
    private ItemCreditCardBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView itemCreditCardDate, @NonNull TextView itemCreditCardIsDefault,
            @NonNull TextView itemCreditCardName, @NonNull Button itemCreditCardSetDefault,
            @NonNull LinearLayout itemCreditCardWrapper) {
        this.rootView = rootView;
        this.itemCreditCardDate = itemCreditCardDate;
        this.itemCreditCardIsDefault = itemCreditCardIsDefault;
        this.itemCreditCardName = itemCreditCardName;
        this.itemCreditCardSetDefault = itemCreditCardSetDefault;
        this.itemCreditCardWrapper = itemCreditCardWrapper;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCreditCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCreditCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated detached and added by the explicit addView below. Passing
        // attachToParent true with a null parent throws a NullPointerException there.
        View root = inflater.inflate(R.layout.item_credit_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCreditCardBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in the order written, and id is overwritten before each one. If
        // item_credit_card_name and item_credit_card_wrapper are both missing, the break happens
        // at the name with id still holding R.id.item_credit_card_name, so only that id is
        // reported.
        missingId: {
            id = R.id.item_credit_card_date;
            TextView itemCreditCardDate = rootView.findViewById(id);
            if (itemCreditCardDate == null) {
                break missingId;
            }
            id = R.id.item_credit_card_is_default;
            TextView itemCreditCardIsDefault = rootView.findViewById(id);
            if (itemCreditCardIsDefault == null) {
                break missingId;
            }
            id = R.id.item_credit_card_name;
            TextView itemCreditCardName = rootView.findViewById(id);
            if (itemCreditCardName == null) {
                break missingId;
            }
            id = R.id.item_credit_card_set_default;
            Button itemCreditCardSetDefault = rootView.findViewById(id);
            if (itemCreditCardSetDefault == null) {
                break missingId;
            }
            id = R.id.item_credit_card_wrapper;
            LinearLayout itemCreditCardWrapper = rootView.findViewById(id);
            if (itemCreditCardWrapper == null) {
                break missingId;
            }

            // Every child is non-null here. Casting the root throws ClassCastException when it is
            // not a RelativeLayout.
            return new ItemCreditCardBinding((RelativeLayout) rootView, itemCreditCardDate,
                    itemCreditCardIsDefault, itemCreditCardName, itemCreditCardSetDefault,
                    itemCreditCardWrapper);
        }
        // getResourceName produces the package:type/entry name of the failing id for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
