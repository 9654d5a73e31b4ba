/*
 * Array adapter that renders the user's purchased package plans as rows. The constructor reads
 * reseller data once: the Android purchase type from the full reseller in shared preferences, and
 * button colors from the basic reseller in the database with resource defaults. getView reuses a
 * binding stored in the row's tag, then fills title, price, cancel button, description,
 * expiration, text colors and background tint in turn. A cancel click is handed to
 * ShopPurchasedInterface, chosen by the purchase type. Plan colors come as strings and are parsed
 * with Color.parseColor.
 */
package com.garrilin.streannott.shop.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.core.content.ContextCompat;

import com.garrilin.streannott.R;
import com.garrilin.streannott.databinding.ItemPurchasedShopBinding;
import com.garrilin.streannott.interfaces.ShopPurchasedInterface;
import com.garrilin.streannott.model.reseller.BasicResellerDTO;
import com.garrilin.streannott.model.reseller.PackagePlan;
import com.garrilin.streannott.model.reseller.ResellerDTO;
import com.garrilin.streannott.storage.app.AppDatabaseProvider;
import com.garrilin.streannott.util.DateTimeParser;
import com.garrilin.streannott.util.Helper;
import com.garrilin.streannott.util.SharedPreferencesHelper;

public class PurchasedPlansAdapter extends ArrayAdapter<PackagePlan> {

    private final Context context;
    /**
     * Receives cancel clicks for purchased subscriptions.
     */
    private final ShopPurchasedInterface shopAdapterInteracted;
    private final BasicResellerDTO basicResellerDTO;
    private final ResellerDTO fullResellerDTO;
    /**
     * Stays null when no full reseller is stored, which hides every cancel button.
     */
    private String paymentMethod;
    private int buttonColor;
    private int textButtonColor;
    private int defaultMainTextColor;
    private int defaultSecondaryColor;
    private int defaultBackgroundColor;


    public PurchasedPlansAdapter(Context context, ShopPurchasedInterface shopAdapterInteracted) {
        super(context, 0);
        this.context = context;
        this.shopAdapterInteracted = shopAdapterInteracted;

        basicResellerDTO = AppDatabaseProvider.provideBasicResellerDataSource().getBasicReseller();
        fullResellerDTO = SharedPreferencesHelper.getFullReseller();

        if (fullResellerDTO != null){
            paymentMethod = fullResellerDTO.getPurchaseTypeAndroid();

        }

        if (basicResellerDTO != null && !TextUtils.isEmpty(basicResellerDTO.getAppButtonsColor())) {
            // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
            // IllegalArgumentException on anything else.
            buttonColor = Color.parseColor(basicResellerDTO.getAppButtonsColor());
        } else {
            buttonColor = ContextCompat.getColor(context, R.color.default_accent_color);
        }

        if (basicResellerDTO != null && !TextUtils.isEmpty(basicResellerDTO.getAppButtonsTextColor())) {
            textButtonColor = Color.parseColor(basicResellerDTO.getAppButtonsTextColor());
        } else {
            // Without a configured text color, a contrast color is derived from the button color
            // so the label stays readable.
            textButtonColor = com.garrilin.streannott.util.TextUtils.getContrastColor(buttonColor);
        }
        // Resource defaults used for rows whose plan gives no text or background color.
        defaultMainTextColor = ContextCompat.getColor(context, R.color.plan_text_color);
        defaultSecondaryColor = ContextCompat.getColor(context, R.color.purchased_plan_light);
        defaultBackgroundColor = ContextCompat.getColor(context, R.color.plans_color);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final PackagePlan plan = getItem(position);
        final ItemPurchasedShopBinding binding;

        // A new row is inflated once; a recycled row gets its binding back from the tag set here.
        if (convertView == null) {
            binding = ItemPurchasedShopBinding.inflate(LayoutInflater.from(getContext()), parent, false);
            convertView = binding.getRoot();
        } else {
            binding = (ItemPurchasedShopBinding) convertView.getTag();
        }
        convertView.setTag(binding);

        setPlanTitle(binding, plan);
        setPlanPrice(binding, plan);
        setPlanUnsubscribe(binding, plan);
        setDescription(binding, plan);
        setExpirationDate(binding, plan);
        // Colors are applied after content; each color setter sets both branches, including alpha,
        // so a recycled row drops the previous plan's colors.
        setTextColor(binding, plan);
        setBackgroundColor(binding, plan);

        return convertView;
    }

    private void setTextColor(ItemPurchasedShopBinding binding, PackagePlan plan) {
        if (!TextUtils.isEmpty(plan.getTextColor())) {
            // The title and price keep full opacity; secondary texts are dimmed to 0.65 alpha and
            // the divider to 0.6 in the plan's color.
            int packageTextColor = Color.parseColor(plan.getTextColor());
            binding.itemPurchasedTitle.setTextColor(packageTextColor);
            binding.itemPurchasedPrice.setTextColor(packageTextColor);
            binding.itemPlanHeader.setTextColor(packageTextColor);
            binding.itemPlanHeader.setAlpha(0.65f);
            binding.itemPurchasedDescription.setTextColor(packageTextColor);
            binding.itemPurchasedDescription.setAlpha(0.65f);
            binding.itemPlanCancelation.setTextColor(packageTextColor);
            binding.itemPlanCancelation.setAlpha(0.65f);
            binding.itemPurchasedExpiration.setTextColor(packageTextColor);
            binding.itemPurchasedExpiration.setAlpha(0.65f);
            binding.itemPlanDivider.setBackgroundColor(packageTextColor);
            binding.itemPlanDivider.setAlpha(0.6f);
        } else {
            binding.itemPurchasedTitle.setTextColor(defaultMainTextColor);
            binding.itemPurchasedPrice.setTextColor(defaultMainTextColor);
            binding.itemPlanHeader.setTextColor(defaultSecondaryColor);
            // Alpha is reset to 1 because a recycled row may still carry the dimmed value from a
            // plan with its own color.
            binding.itemPlanHeader.setAlpha(1);
            binding.itemPurchasedDescription.setTextColor(defaultSecondaryColor);
            binding.itemPurchasedDescription.setAlpha(1);
            binding.itemPlanCancelation.setTextColor(defaultSecondaryColor);
            binding.itemPlanCancelation.setAlpha(1);
            binding.itemPurchasedExpiration.setTextColor(defaultSecondaryColor);
            binding.itemPurchasedExpiration.setAlpha(1);
            binding.itemPlanDivider.setBackgroundColor(defaultSecondaryColor);
            binding.itemPlanDivider.setAlpha(1);
        }
    }

    private void setBackgroundColor(ItemPurchasedShopBinding binding, PackagePlan plan) {
        if (!TextUtils.isEmpty(plan.getColor())) {
            // SRC_ATOP tints only the drawable's painted pixels, so the wrapper's shape is kept
            // while its color changes.
            binding.itemPurchasedShopWrapper.getBackground().setColorFilter(Color.parseColor(plan.getColor()), PorterDuff.Mode.SRC_ATOP);
        } else {
            binding.itemPurchasedShopWrapper.getBackground().setColorFilter(defaultBackgroundColor, PorterDuff.Mode.SRC_ATOP);
        }
    }

    private void setPlanUnsubscribe(ItemPurchasedShopBinding binding, final PackagePlan plan) {
        // Rows not purchased by the user skip this step, so the cancel wrapper keeps whatever
        // visibility the layout or a recycled row left.
        if (plan.isPurchasedByUser()) {
            // Cancel is offered only for a non-"stripe" purchase type, a "subscription" payment
            // type and a non-empty Google in-app product id; for example "inapp" plus
            // "subscription" plus a product id shows it.
            if (!TextUtils.isEmpty(paymentMethod) && !paymentMethod.equals("stripe")
                    && !TextUtils.isEmpty(plan.getPaymentType()) && plan.getPaymentType().equals("subscription")
                    && !TextUtils.isEmpty(plan.getGoogleInAppProductId())) {
                binding.itemPurchasedCancelWrapper.setVisibility(View.VISIBLE);
                binding.itemPurchasedCancelBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Read at click time; "razor" and "inapp" each route to their own handler,
                        // and any other purchase type does nothing.
                        switch (paymentMethod) {
                            case "razor":
                                shopAdapterInteracted.itemRazorPlanCanceled(plan);
                                break;
                            case "inapp":
                                shopAdapterInteracted.itemInAppPlanCanceled(plan);
                                break;
                        }
                    }
                });
            } else {
                binding.itemPurchasedCancelWrapper.setVisibility(View.GONE);
            }
        }
    }

    private void setExpirationDate(ItemPurchasedShopBinding binding, PackagePlan plan) {
        // An expiration of 0 means none and hides the row; otherwise the text is the "expire"
        // string, " : ", then the formatted date and time.
        if (plan.getExpiration_date() != 0) {
            String expires = binding.itemPurchasedExpiration.getContext().getString(R.string.expire);
            String text = expires + " : " + DateTimeParser.parseStartTimeyyyyMMddHHmmAMPM(plan.getExpiration_date());
            binding.itemPurchasedExpiration.setText(text);
            binding.itemPurchasedExpiration.setVisibility(View.VISIBLE);
        } else {
            binding.itemPurchasedExpiration.setVisibility(View.GONE);
        }
    }

    private void setDescription(ItemPurchasedShopBinding binding, PackagePlan plan) {
        // The description wrapper is hidden when the plan info is missing or its description is
        // empty.
        if (plan.getPackagePlanInfo() != null) {
            if (!TextUtils.isEmpty(plan.getPackagePlanInfo().getDescription())) {
                binding.itemPurchasedDescription.setText(plan.getPackagePlanInfo().getDescription());
                binding.itemPurchasedDescriptionWrapper.setVisibility(View.VISIBLE);
            } else {
                binding.itemPurchasedDescriptionWrapper.setVisibility(View.GONE);
            }
        } else {
            binding.itemPurchasedDescriptionWrapper.setVisibility(View.GONE);
        }
    }

    private void setPlanPrice(ItemPurchasedShopBinding binding, PackagePlan plan) {
        String currency = "";
        // A missing or empty currency leaves "" here; "usd" is uppercased to "USD" and then
        // lowercased again for the lookup below.
        if (plan.getCurrency() != null && !plan.getCurrency().isEmpty()) {
            currency = plan.getCurrency().toUpperCase();
        }
        // The currency symbol from Helper is prefixed to the formatted price, with no space
        // between them.
        String price = Helper.convertCurrency(currency.toLowerCase()) + Helper.convertPrice(plan.getPrice());
        binding.itemPurchasedPrice.setText(price);
    }

    private void setPlanTitle(ItemPurchasedShopBinding binding, PackagePlan plan) {
        // The title is set only when plan info and its name exist; otherwise the view's current
        // text is left untouched.
        if (plan.getPackagePlanInfo() != null && plan.getPackagePlanInfo().getName() != null) {
            binding.itemPurchasedTitle.setText(plan.getPackagePlanInfo().getName());
        }
    }
}
