/*
 * Gives typed access to the views of the purchased-shop item layout. Callers either inflate the
 * layout through one of the inflate overloads or pass an already inflated root to bind. Both paths
 * end in bind, which looks up every required child by id before it calls the private constructor,
 * so every public field of an instance is non-null. If a lookup fails, bind throws an exception
 * naming the missing id rather than returning a partial object.
 */
package com.garrilin.streannott.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garrilin.streannott.R;

public final class ItemPurchasedShopBinding implements ViewBinding {

    /**
     * Top view of the layout, reachable only through getRoot; bind fills it by casting the root it
     * was given to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * This field and the ten below hold the views bind found under the root. They are the live
     * views in the hierarchy, so changes made through them show on screen.
     */
    @NonNull
    public final TextView itemPlanCancelation;
    @NonNull
    public final View itemPlanDivider;
    @NonNull
    public final TextView itemPlanHeader;
    @NonNull
    public final TextView itemPurchasedCancelBtn;
    @NonNull
    public final LinearLayout itemPurchasedCancelWrapper;
    @NonNull
    public final TextView itemPurchasedDescription;
    @NonNull
    public final LinearLayout itemPurchasedDescriptionWrapper;
    @NonNull
    public final TextView itemPurchasedExpiration;
    @NonNull
    public final TextView itemPurchasedPrice;
    @NonNull
    public final LinearLayout itemPurchasedShopWrapper;
    @NonNull
    public final TextView itemPurchasedTitle;

    /**
     * Private so that instances come only from bind, which has already checked each argument for
     * null; the constructor just stores the references.
     */
    private ItemPurchasedShopBinding(@NonNull ConstraintLayout rootView, @NonNull TextView itemPlanCancelation,
                                     @NonNull View itemPlanDivider, @NonNull TextView itemPlanHeader, @NonNull TextView itemPurchasedCancelBtn,
                                     @NonNull LinearLayout itemPurchasedCancelWrapper, @NonNull TextView itemPurchasedDescription,
                                     @NonNull LinearLayout itemPurchasedDescriptionWrapper, @NonNull TextView itemPurchasedExpiration,
                                     @NonNull TextView itemPurchasedPrice, @NonNull LinearLayout itemPurchasedShopWrapper,
                                     @NonNull TextView itemPurchasedTitle) {
        this.rootView = rootView;
        this.itemPlanCancelation = itemPlanCancelation;
        this.itemPlanDivider = itemPlanDivider;
        this.itemPlanHeader = itemPlanHeader;
        this.itemPurchasedCancelBtn = itemPurchasedCancelBtn;
        this.itemPurchasedCancelWrapper = itemPurchasedCancelWrapper;
        this.itemPurchasedDescription = itemPurchasedDescription;
        this.itemPurchasedDescriptionWrapper = itemPurchasedDescriptionWrapper;
        this.itemPurchasedExpiration = itemPurchasedExpiration;
        this.itemPurchasedPrice = itemPurchasedPrice;
        this.itemPurchasedShopWrapper = itemPurchasedShopWrapper;
        this.itemPurchasedTitle = itemPurchasedTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passes no parent, so the root gets no layout params from a container and is not attached;
     * the caller must add getRoot() to a view tree itself.
     */
    @NonNull
    public static ItemPurchasedShopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because addView is called on it
     * directly.
     */
    @NonNull
    public static ItemPurchasedShopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
        // The parent is passed with attachToRoot false so the inflater builds layout params of the
        // parent's type for the root, while attaching is left to addView below.
        View root = inflater.inflate(R.layout.item_purchased_shop, parent, false);
        // Attaching after inflation, instead of asking the inflater to attach, keeps the returned
        // view the item root rather than the parent, and that root is what bind expects.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each required child is looked up in a fixed order. The first one missing ends the search, so
     * the message names only that id even if several views are absent.
     */
    @NonNull
    public static ItemPurchasedShopBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress; after a break it still holds the id that failed.
        int id;
        // Labeled block used as a jump target: each break leaves it, skips the return and lands on
        // the throw.
        missingId: {
            id = R.id.item_plan_cancelation;
            TextView itemPlanCancelation = rootView.findViewById(id);
            if (itemPlanCancelation == null) {
                break missingId;
            }
            id = R.id.item_plan_divider;
            View itemPlanDivider = rootView.findViewById(id);
            if (itemPlanDivider == null) {
                break missingId;
            }
            id = R.id.item_plan_header;
            TextView itemPlanHeader = rootView.findViewById(id);
            if (itemPlanHeader == null) {
                break missingId;
            }
            id = R.id.item_purchased_cancel_btn;
            TextView itemPurchasedCancelBtn = rootView.findViewById(id);
            if (itemPurchasedCancelBtn == null) {
                break missingId;
            }
            id = R.id.item_purchased_cancel_wrapper;
            LinearLayout itemPurchasedCancelWrapper = rootView.findViewById(id);
            if (itemPurchasedCancelWrapper == null) {
                break missingId;
            }
            id = R.id.item_purchased_description;
            TextView itemPurchasedDescription = rootView.findViewById(id);
            if (itemPurchasedDescription == null) {
                break missingId;
            }
            id = R.id.item_purchased_description_wrapper;
            LinearLayout itemPurchasedDescriptionWrapper = rootView.findViewById(id);
            if (itemPurchasedDescriptionWrapper == null) {
                break missingId;
            }
            id = R.id.item_purchased_expiration;
            TextView itemPurchasedExpiration = rootView.findViewById(id);
            if (itemPurchasedExpiration == null) {
                break missingId;
            }
            id = R.id.item_purchased_price;
            TextView itemPurchasedPrice = rootView.findViewById(id);
            if (itemPurchasedPrice == null) {
                break missingId;
            }
            id = R.id.item_purchased_shop_wrapper;
            LinearLayout itemPurchasedShopWrapper = rootView.findViewById(id);
            if (itemPurchasedShopWrapper == null) {
                break missingId;
            }
            id = R.id.item_purchased_title;
            TextView itemPurchasedTitle = rootView.findViewById(id);
            if (itemPurchasedTitle == null) {
                break missingId;
            }

            // Reached only when all eleven lookups succeeded. The cast throws ClassCastException
            // if the root passed to bind is not a ConstraintLayout.
            return new ItemPurchasedShopBinding((ConstraintLayout) rootView, itemPlanCancelation, itemPlanDivider,
                    itemPlanHeader, itemPurchasedCancelBtn, itemPurchasedCancelWrapper, itemPurchasedDescription,
                    itemPurchasedDescriptionWrapper, itemPurchasedExpiration, itemPurchasedPrice,
                    itemPurchasedShopWrapper, itemPurchasedTitle);
        }
        // Turns the numeric id into a readable resource name of the form package:type/entry. For
        // example, it ends in id/item_plan_header when that view was missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
