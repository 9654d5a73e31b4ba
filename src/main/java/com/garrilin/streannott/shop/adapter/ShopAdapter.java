/*
 * Renders package plans as shop rows in a list, plus an optional code-entry row that stands in for
 * a null item when the adapter was built with showCodeOption. The constructor resolves a default
 * currency once. getView then picks the row type, recycles or inflates a view with a matching
 * holder, and runs bind helpers that fill text, prices, visibility and colors from the plan. User
 * actions go out through ShopAdapterInteracted: the continue button reports a plan selection, a
 * tap on the row calls itemCodeClicked, and sending text from the code field calls codeSubmitted.
 */
package com.garrilin.streannott.shop.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garrilin.streannott.R;
import com.garrilin.streannott.interfaces.ShopAdapterInteracted;
import com.garrilin.streannott.model.reseller.BasicResellerDTO;
import com.garrilin.streannott.model.reseller.PackagePlan;
import com.garrilin.streannott.model.reseller.ResellerDTO;
import com.garrilin.streannott.storage.app.AppDatabaseProvider;
import com.garrilin.streannott.util.Helper;
import com.garrilin.streannott.util.SharedPreferencesHelper;

public class ShopAdapter extends ArrayAdapter<PackagePlan> {
    private final Context context;
    private final ShopAdapterInteracted shopAdapterInteracted;
    /**
     * Read only in getView. When false, a null item gets an unbound plan row instead of the code
     * row.
     */
    private boolean showCodeOption;
    /**
     * Default currency code, set by the constructor to an upper-cased value. A plan's own currency
     * takes precedence in setPlanPrice.
     */
    private String currency = "";
    private ResellerDTO _fullReseller;

    public ShopAdapter(Context context, ShopAdapterInteracted shopAdapterInteracted, boolean showCodeOption) {
        // The resource id passed to super is 0 because getView inflates its own layouts. Items are
        // added by the caller through the ArrayAdapter API.
        super(context, 0);
        this.context = context;
        this.shopAdapterInteracted = shopAdapterInteracted;
        this.showCodeOption = showCodeOption;
        _fullReseller = SharedPreferencesHelper.getFullReseller();


        BasicResellerDTO basicResellerDTO = AppDatabaseProvider
                .provideBasicResellerDataSource()
                .getBasicReseller();

        // Currency comes from the first source that has one: the full reseller in shared
        // preferences, then the basic reseller from the app database, then USD. For example, a
        // full reseller with a null currency and a basic reseller with "eur" gives "EUR".
        if (_fullReseller != null && _fullReseller.getCurrency() != null) {
            currency = _fullReseller.getCurrency().toUpperCase();
        } else if (basicResellerDTO != null && basicResellerDTO.getCurrency() != null) {
            currency = basicResellerDTO.getCurrency().toUpperCase();
        } else {
            currency = "USD"; // fallback
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // getItem may return null, which is how a caller marks the slot for the code row.
        PackagePlan packagePlan = getItem(position);

        // Return Code View if packagePlan is null
        if (packagePlan == null && showCodeOption) {
            return setEnterCode(convertView, parent);
        }

        // A recycled view is reused only if its tag is a ViewHolder, so a code row handed back by
        // the list is never bound as a plan row; setEnterCode applies the same check in reverse.
        if (convertView != null && convertView.getTag() instanceof ViewHolder) {
            viewHolder = (ViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_shop, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }

        // With showCodeOption false, a null item falls through here and the row is returned
        // without binding.
        if (packagePlan != null) {
            // The bind helpers only overwrite what they set. A recycled row keeps its previous
            // title or color filter when the plan has no value for it.
            setPlanCheck(viewHolder, position, packagePlan);
            setPlanTitle(viewHolder, packagePlan);
            setPlanPrice(viewHolder, packagePlan);
            setIdealPrice(viewHolder, packagePlan);
            setPlanItem(viewHolder, packagePlan, position);
            setDescription(viewHolder, packagePlan);
            setBackgroundColor(viewHolder, packagePlan);
            setTextColor(viewHolder, packagePlan);
            setButtonColor(viewHolder, packagePlan);
        }

        return convertView;
    }

    /**
     * Color strings go through Color.parseColor, so a non-empty value in a format it does not
     * accept makes it throw IllegalArgumentException. One color covers the title, description,
     * price and ideal-price texts.
     */
    private void setTextColor(ViewHolder viewHolder, PackagePlan plan) {
        if (!TextUtils.isEmpty(plan.getTextColor())) {
            int color = Color.parseColor(plan.getTextColor());
            viewHolder.item_shop_title.setTextColor(color);
            viewHolder.item_shop_description.setTextColor(color);
            viewHolder.item_shop_price.setTextColor(color);
            viewHolder.item_shop_ideal_price.setTextColor(color);
        }
    }

    private void setButtonColor(ViewHolder viewHolder, PackagePlan plan) {
        if (!TextUtils.isEmpty(plan.getButtonColor())) {
            int color = Color.parseColor(plan.getButtonColor());
            // SRC_ATOP tints the existing button drawable with the plan color while keeping its
            // shape.
            viewHolder.plans_viable_continue.getBackground().setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        }
    }

    private void setBackgroundColor(ViewHolder viewHolder, PackagePlan packagePlan) {
        if (!TextUtils.isEmpty(packagePlan.getColor())) {
            int color = Color.parseColor(packagePlan.getColor());
            viewHolder.item_shop_wrapper.getBackground().setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        }
    }

    private void setPlanItem(ViewHolder viewHolder, PackagePlan packagePlan, int position) {
        viewHolder.item_shop.setOnClickListener(view -> shopAdapterInteracted.itemCodeClicked(packagePlan));
    }

    /**
     * The description shows only when plan info exists and its description is non-empty. Otherwise
     * the view is set to GONE so the row collapses.
     */
    private void setDescription(ViewHolder viewHolder, PackagePlan packagePlan) {
        if (packagePlan.getPackagePlanInfo() != null) {
            if (!TextUtils.isEmpty(packagePlan.getPackagePlanInfo().getDescription())) {
                String description = packagePlan.getPackagePlanInfo().getDescription();

                viewHolder.item_shop_description.setText(description);
                viewHolder.item_shop_description.setVisibility(View.VISIBLE);
            } else
                viewHolder.item_shop_description.setVisibility(View.GONE);
        } else
            viewHolder.item_shop_description.setVisibility(View.GONE);
    }

    private void setPlanPrice(ViewHolder viewHolder, PackagePlan packagePlan) {
        // The plan's currency wins when it is non-null and non-empty; otherwise the adapter
        // default is used.
        String _currency = packagePlan.getCurrency() != null && !packagePlan.getCurrency().isEmpty() ? packagePlan.getCurrency() : currency;
        // The code is lowercased before Helper.convertCurrency, and that result is prefixed to
        // Helper.convertPrice of the raw price. For example, "EUR" reaches convertCurrency as
        // "eur".
        String price = Helper.convertCurrency(
                _currency.toUpperCase().toLowerCase())
                + Helper.convertPrice(packagePlan.getPrice());
        viewHolder.item_shop_price.setText(price);
    }

    private void setIdealPrice(ViewHolder viewHolder, PackagePlan packagePlan) {
        // Covers a layout without item_plan_ideal_price, where findViewById returns null.
        if (viewHolder.item_shop_ideal_price != null) {
            // A zero ideal price hides the line.
            if (packagePlan.getIdealPrice() != 0) {
                // The stored value is divided by 100.0 before it is formatted into
                // ideal_plan_price_desc, so 1250 is passed as 12.5.
                String price = String.format(viewHolder.item_shop_wrapper.getContext().getString(R.string.ideal_plan_price_desc), packagePlan.getIdealPrice() / 100.0);
                viewHolder.item_shop_ideal_price.setText(price);
                viewHolder.item_shop_ideal_price.setVisibility(View.VISIBLE);
            } else
                viewHolder.item_shop_ideal_price.setVisibility(View.GONE);
        }
    }

    /**
     * The title changes only when plan info, the title view and the name are all non-null.
     */
    private void setPlanTitle(ViewHolder viewHolder, PackagePlan packagePlan) {
        if (packagePlan.getPackagePlanInfo() != null) {
            if (viewHolder.item_shop_title != null) {
                if (packagePlan.getPackagePlanInfo().getName() != null)
                    viewHolder.item_shop_title.setText(packagePlan.getPackagePlanInfo().getName());
            }
        }
    }

    /**
     * The listener is replaced on every bind, so it always refers to the plan now at this
     * position.
     */
    private void setPlanCheck(ViewHolder viewHolder, int position, PackagePlan packagePlan) {
        viewHolder.plans_viable_continue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                        // itemPlanSelected runs before itemPlanClicked. notifyDataSetChanged then
                        // redraws every row so any state changed by the callbacks is shown.
                        shopAdapterInteracted.itemPlanSelected(packagePlan);
                        shopAdapterInteracted.itemPlanClicked(packagePlan);
                        notifyDataSetChanged();
                    }
                });
    }

    private View setEnterCode(View convertView, ViewGroup parent) {
        CodeViewHolder viewHolder;

        if (convertView != null && convertView.getTag() instanceof CodeViewHolder) {
            viewHolder = (CodeViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_code, parent, false);
            viewHolder = new CodeViewHolder(convertView);
            convertView.setTag(viewHolder);
        }
        // Setting the listener on each bind replaces the old one, so a recycled code row never
        // carries two listeners.
        viewHolder.shop_code_edit_text.setOnEditorActionListener(
                (v, actionId, event) -> {
                    // Only the IME send action with non-blank text submits. The text is passed
                    // untrimmed, so "  ab " is sent with its spaces.
                    if (actionId == EditorInfo.IME_ACTION_SEND
                            && viewHolder.shop_code_edit_text.getText().toString().trim().length() > 0) {
                        shopAdapterInteracted.codeSubmitted(viewHolder.shop_code_edit_text.getText().toString());
                    }
                    // Returning false leaves the action unconsumed, so the keyboard's default
                    // handling still runs.
                    return false;
                });
        return convertView;
    }

    /**
     * Caches the plan row's child views once per inflated view, so rebinding avoids repeated
     * findViewById calls.
     */
    public static class ViewHolder {
        public final TextView item_shop_title;
        public final TextView item_shop_description;
        public final Button plans_viable_continue;
        final View item_shop_wrapper;
        final TextView item_shop_price;
        final TextView item_shop_ideal_price;
        final ConstraintLayout item_shop;

        public ViewHolder(View view) {
            item_shop = view.findViewById(R.id.item_shop);
            item_shop_title = view.findViewById(R.id.item_shop_title);
            item_shop_description = view.findViewById(R.id.item_shop_description);
            item_shop_wrapper = view.findViewById(R.id.item_shop_wrapper);
            item_shop_price = view.findViewById(R.id.item_shop_price);
            plans_viable_continue = view.findViewById(R.id.plans_viable_continue);
            // The ideal-price field is looked up under a different id from its field name.
            item_shop_ideal_price = view.findViewById(R.id.item_plan_ideal_price);
        }
    }

    /**
     * Holds the code-entry row's views; the adapter reads only the edit text.
     */
    public static class CodeViewHolder {

        private final EditText shop_code_edit_text;
        private TextView shop_code_title;
        private TextView shop_code_enter_text;

        CodeViewHolder(View view) {
            shop_code_edit_text = view.findViewById(R.id.shop_code_edit_text);
            shop_code_title = view.findViewById(R.id.shop_code_title);
            shop_code_enter_text = view.findViewById(R.id.shop_code_enter_text);
        }
    }
}
