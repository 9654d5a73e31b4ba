/*
 * Shows the payment methods for one package plan and routes a chosen method to the activity-scoped
 * ShopViewModel or to a web checkout. onViewCreated gets the shared view model, reads the plan
 * from the arguments and resolves the currency. It then runs the four setup methods, each of which
 * sets its row to GONE. The click methods share the plan and currency fields: in-app calls
 * selectPayment, iDEAL and card request a Stripe URL, and the third-party path opens
 * WebViewActivity for a result.
 */
package com.garrilin.streannott.shop.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.garrilin.streannott.R;
import com.garrilin.streannott.activity.WebViewActivity;
import com.garrilin.streannott.application.AppController;
import com.garrilin.streannott.model.reseller.BasicResellerDTO;
import com.garrilin.streannott.model.reseller.PackagePlan;
import com.garrilin.streannott.model.reseller.ResellerDTO;
import com.garrilin.streannott.shop.viewmodel.ShopViewModel;
import com.garrilin.streannott.storage.app.AppDatabaseProvider;
import com.garrilin.streannott.util.SharedPreferencesHelper;

public class PaymentOptionsFragment extends Fragment {

    private RelativeLayout paymentInAppWrapper;
    private RelativeLayout paymentIdealWrapper;
    private RelativeLayout paymentThirdPartyWrapper;
    private RelativeLayout paymentCCWrapper;
    private TextView txtThirdParty;

    /**
     * Null when the fragment was made with the no-argument newInstance. The iDEAL and card paths
     * read its id, so they need it set.
     */
    private PackagePlan packagePlan;
    private ShopViewModel shopViewModel;
    /**
     * Stays empty when no reseller is stored. Unlike the adapter's currency, it is neither
     * upper-cased nor given a default.
     */
    private String currency;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_payment_options, container, false);
        findViews(view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Scoping to requireActivity shares one ShopViewModel with the activity and its other
        // fragments, so payment choices reach observers there.
        shopViewModel = new ViewModelProvider(requireActivity()).get(ShopViewModel.class);

        // Arguments are read before the setup methods run, since the click paths depend on
        // packagePlan.
        setupIntentParams();

        setCurrency();

        setupInAppBtn();

        setupCCBtn();

        setupIdealBtn();

        setupThirdPartyBtn();
    }

    public static PaymentOptionsFragment newInstance(PackagePlan packagePlan) {
        Bundle args = new Bundle();
        PaymentOptionsFragment fragment = new PaymentOptionsFragment();
        // The plan is stored as a Serializable under "package_plan", the same key
        // setupIntentParams reads back.
        args.putSerializable("package_plan", packagePlan);
        fragment.setArguments(args);
        return fragment;
    }
    /**
     * Creates the fragment with no arguments, which leaves packagePlan null.
     */
    public static PaymentOptionsFragment newInstance() {
        PaymentOptionsFragment fragment = new PaymentOptionsFragment();
        return fragment;
    }

    private void findViews(View view) {
        paymentInAppWrapper = view.findViewById(R.id.payment_in_app_wrapper);
        paymentIdealWrapper = view.findViewById(R.id.payment_ideal_wrapper);     // IDeal BtnClick
        paymentThirdPartyWrapper = view.findViewById(R.id.payment_third_party_wrapper); // Web BtnClick
        paymentCCWrapper = view.findViewById(R.id.payment_cc_wrapper);       // CC BtnClick
        txtThirdParty = view.findViewById(R.id.payment_third_party_text);
    }

    private void setupIntentParams() {
        if (getArguments() != null) {
            if (getArguments().getSerializable("package_plan") != null){
                packagePlan = (PackagePlan) getArguments().getSerializable("package_plan");
            }
        }
    }

    private void setCurrency() {
        currency = "";

        ResellerDTO resellerDTO = SharedPreferencesHelper.getFullReseller();
        BasicResellerDTO basicResellerDTO = AppDatabaseProvider.provideBasicResellerDataSource().getBasicReseller();

        // The full reseller wins whenever it exists, even if its currency is null. The basic
        // reseller is used only when no full reseller is stored.
        if (resellerDTO != null) {
            currency = resellerDTO.getCurrency();
        } else if (basicResellerDTO != null) {
            currency = basicResellerDTO.getCurrency();
        }
    }

    ///////////Buy IN APP methods ////////////////
    private void onInAppBtnClick(View view) {
        clickInAppBtn();
    }

    private void setupInAppBtn() {
        paymentInAppWrapper.setVisibility(View.GONE);
    }

    private void clickInAppBtn() {
        // Reports the in-app choice to the view model under the key "inapp".
        shopViewModel.selectPayment("inapp");
    }
    /////////// END  ---> Buy IN APP methods ////////////////

    ///////////IdealPayment methods ////////////////
    private void onIdealBtnClick(View view) {
        clickIdealBtn();
    }

    private void setupIdealBtn() {
        paymentIdealWrapper.setVisibility(View.GONE);
    }

    private void clickIdealBtn() {
        // The flag is true on this iDEAL path and false on the card path; apart from that the two
        // calls are the same.
        shopViewModel.getStripeUrl(AppController.getStripeUrls(), packagePlan.getId(), true);
    }
    /////////// END  ---> IdealPayment methods ////////////////

    ///////////CreditCardPayment methods ////////////////
    private void onCCBtnClick(View view) {
        clickCCBtn();
    }

    private void setupCCBtn() {
        paymentCCWrapper.setVisibility(View.GONE);
    }

    private void clickCCBtn() {
        shopViewModel.getStripeUrl(AppController.getStripeUrls(), packagePlan.getId(), false);
    }
    /////////// END  ---> CreditCardPayment methods ////////////////

    ///////////ThirdPartyPayment methods ////////////////
    private void onThirdPartyBtnClick(View view) {
        clickThirdPartyBtn();
    }

    private void setupThirdPartyBtn() {
        paymentThirdPartyWrapper.setVisibility(View.GONE);
    }

    private void clickThirdPartyBtn() {
        String buyWebUrl = AppController.getBuyWebUrl();
        // A null or empty URL from AppController makes this a no-op.
        if (!TextUtils.isEmpty(buyWebUrl)) {

            // The URL template is filled with the access token, then the lowercased selected
            // language, in that order.
            buyWebUrl = String.format(buyWebUrl, SharedPreferencesHelper.getAccessToken(), SharedPreferencesHelper.getSelectedLanguage().toLowerCase());

            // The result returns to this fragment's onActivityResult with request code 567.
            // WebViewActivity also receives the token, currency, language and the "hyperpay"
            // value.
            startActivityForResult(
                    WebViewActivity.createIntent(requireContext(), buyWebUrl,
                            "package_plan",
                            SharedPreferencesHelper.getAccessToken(),
                            currency,
                            SharedPreferencesHelper.getSelectedLanguage().toLowerCase(),
                            "hyperpay"),
                    567
            );
            // Replaces the activity's transition so the web view slides in from the bottom.
            requireActivity().overridePendingTransition(R.anim.slide_in_from_bottom, R.anim.item_fall_down);

        }
    }
    /////////// END  ---> ThirdPartyPayment methods ////////////////
}
