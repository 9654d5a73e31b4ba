/*
 * Shows a purchase dialog for one video on demand and starts the checkout flow that the stored
 * reseller's Android purchase type selects. The video arrives as a serialized argument, and init
 * reads the cached reseller, the country-specific price and the title, which the later checkout
 * methods reuse. The "razor" type asks the API for an order id and opens BuyRazorActivity, "inapp"
 * opens BuyActivity for one video or first fetches a package plan for a series rental, and
 * "stripe" opens a web checkout. Every launched screen except the series plan path reports back
 * through BUY_REQUEST_CODE, and onActivityResult turns the result into a snackbar and closes the
 * dialog.
 */
package com.garrilin.streannott.dialogs;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;
import com.garrilin.streannott.R;
import com.garrilin.streannott.activity.BuyActivity;
import com.garrilin.streannott.activity.BuyRazorActivity;
import com.garrilin.streannott.activity.WebViewActivity;
import com.garrilin.streannott.analytics.FacebookAnalytics;
import com.garrilin.streannott.application.AppController;
import com.garrilin.streannott.model.content.Currency;
import com.garrilin.streannott.model.content.SerieName;
import com.garrilin.streannott.model.content.VideoOnDemand;
import com.garrilin.streannott.model.reseller.BasicResellerDTO;
import com.garrilin.streannott.model.reseller.PackagePlan;
import com.garrilin.streannott.model.reseller.PackagePlanInfoDTO;
import com.garrilin.streannott.model.reseller.ResellerDTO;
import com.garrilin.streannott.storage.app.AppDatabaseProvider;
import com.garrilin.streannott.util.Helper;
import com.garrilin.streannott.util.PurchaseVodConfigProvider;
import com.garrilin.streannott.util.SharedPreferencesHelper;
import com.garrilin.streannott.util.VodUitls;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class BuyVodDialogFragment extends DialogFragment implements View.OnClickListener {

    /**
     * Bundle key under which newInstance stores the video and onCreate reads it back.
     */
    public static final String ARG_PARAM1 = "param1";
    /**
     * Request code shared by the in-app, Razor and web checkout launches, so onActivityResult
     * handles their results the same way.
     */
    private static final int BUY_REQUEST_CODE = 222;

    private VideoOnDemand videoOnDemand;
    private Button buyBtn;
    /**
     * Currency code passed to the in-app checkout; init overwrites this "USD" default with the
     * video's own currency, or else the reseller's.
     */
    private String mCurrency = "USD";
    private TextView rentTitleTv;
    private TextView rentInfoTv;
    private TextView rentDisclaimerTv;
    /**
     * Display name set in init: the series name for a series rental, otherwise the video title;
     * every checkout path reuses it.
     */
    String name;
    /**
     * Country-specific price after Helper.convertPrice, shown on the buy button.
     */
    double price ;
    String currencyValue;
    Currency currency;

    ConstraintLayout constraintLayout;
    private TextInputEditText discountCodeEt;
    private TextInputLayout discountCodeInputLayout;
    private LinearLayout discountWrapper;

    private BasicResellerDTO mBasicReseller;
    private ResellerDTO mFullReseller;
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    public BuyVodDialogFragment() {
        // Required empty public constructor
    }

    /**
     * The video travels as a Serializable in the arguments bundle so it can be restored when the
     * fragment is recreated.
     */
    public static BuyVodDialogFragment newInstance(VideoOnDemand vod) {
        //Use bundle to pass data
        Bundle args = new Bundle();
        args.putSerializable(ARG_PARAM1, vod);


        BuyVodDialogFragment fragment = new BuyVodDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // With no arguments, videoOnDemand stays null and init cannot build the dialog.
            videoOnDemand = (VideoOnDemand) getArguments().getSerializable(ARG_PARAM1);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sizing is done here rather than in onCreateView because the dialog window's attributes
        // are only reliably applied once the dialog is showing.
        if(getDialog() !=null && getDialog().getWindow()!=null && getDialog().getWindow().getAttributes() != null) {
            Window window = getDialog().getWindow();
            // A transparent window background lets the layout's own background and shape show
            // instead of the default dialog frame.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams params = window.getAttributes();
            DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
            Rect rect = new Rect(0, 0, metrics.widthPixels, metrics.heightPixels);
            // Width is 90% of the full screen width, e.g. a 1080 px wide display gives 972 px,
            // while the height wraps the content.
            params.width = (int) (rect.width() * 0.9f);
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_buy_vod, container);
        init(view);
        return view;
    }

    /**
     * Binds the views, fills in the text from the reseller, the price and the video, and wires the
     * listeners; findViews must run first because every later step writes to those fields.
     */
    private View init(View view) {
        findViews(view);
        mFullReseller = SharedPreferencesHelper.getFullReseller();
        setDialogTitle();
        // The disclaimer is shown only when a reseller with a support email is cached, since the
        // string is formatted with that email.
        if (mFullReseller != null && !TextUtils.isEmpty(mFullReseller.getSupportEmail())) {
            String text = String.format(getString(R.string.rent_disclaimer), mFullReseller.getSupportEmail());
            rentDisclaimerTv.setText(text);
            rentDisclaimerTv.setVisibility(View.VISIBLE);
        } else {
            rentDisclaimerTv.setVisibility(View.GONE);
        }
        // The price and currency come from the entry that Helper picks for the device's country,
        // not from the video's base price.
        currency = Helper.getCurrencyForCountry(Helper.getCountryCode(), videoOnDemand);
         price = Helper.convertPrice(currency.getPrice());


         currencyValue= Helper.convertCurrency(currency.getCurrency());

        // A series rental shows its series name when VodUitls finds a non-empty one; otherwise the
        // title is used.
        if (videoOnDemand.isSeriesRental() && videoOnDemand.getSerieNames() != null && !videoOnDemand.getSerieNames().isEmpty()) {
            SerieName serieName = VodUitls.findSerieNameInfo(videoOnDemand.getSerieNames());
            if (serieName != null && !TextUtils.isEmpty(serieName.getName())) {
                name = serieName.getName();
            } else {
                name = videoOnDemand.getVideoOnDemandInfo().getTitle();
            }
        } else {
            name = videoOnDemand.getVideoOnDemandInfo().getTitle();
        }
        // No space separates the currency and the price: a name "Movie", currency value "$" and
        // price 4.99 give "Movie $4.99".
        String titleStringHelper = name + " " + currencyValue + price;
        buyBtn.setText(titleStringHelper);

        //Store currency
        if (videoOnDemand.getCurrency() != null) {
            mCurrency = videoOnDemand.getCurrency();
        } else {
            if (mFullReseller != null && mFullReseller.getCurrency() != null) {
                mCurrency = mFullReseller.getCurrency();
            }
        }

        // Clearing the transformation method keeps the title and price in their own case instead
        // of any all-caps button style.
        buyBtn.setTransformationMethod(null);
        buyBtn.setOnClickListener(this);
        view.findViewById(R.id.applyDiscountBtn).setOnClickListener(this);
        view.findViewById(R.id.closeBuyVodDialog).setOnClickListener(this);

        discountCodeEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Editing the code clears the "invalid code" error shown after a rejected coupon.
            @Override
            public void afterTextChanged(Editable s) {
                discountCodeInputLayout.setErrorEnabled(false);
            }
        });

        setDialogDesc();

        setDiscountWrapper();

        return view;
    }

    private void findViews(View view) {
        discountCodeEt = view.findViewById(R.id.discountCodeEt);
        discountCodeInputLayout = view.findViewById(R.id.discountCodeInputLayout);
        rentDisclaimerTv = view.findViewById(R.id.rentDisclaimerVodDialog);
        rentTitleTv = view.findViewById(R.id.rentTitleVodDialog);
        rentInfoTv = view.findViewById(R.id.rentInfoVodDialog);
        buyBtn = view.findViewById(R.id.buyBtnVodDialog);
        discountWrapper = view.findViewById(R.id.discount_code_wrapper);
        constraintLayout = view.findViewById(R.id.parent_constraint_layout);
    }

    private void setDialogTitle() {
        String title = getString(PurchaseVodConfigProvider.getLabelResId());
        rentTitleTv.setText(title);
    }

    /**
     * The "buyVodPurchase" label selects the buy text; "rentVodPurchase" and any other label fall
     * back to the rent text.
     */
    private void setDialogDesc() {
        switch (PurchaseVodConfigProvider.getLabel()) {
            case "buyVodPurchase":
                rentInfoTv.setText(getString(R.string.vod_buy_info));
                break;
            case "rentVodPurchase":
                rentInfoTv.setText(getString(R.string.vod_rent_info));
                break;
            default:
                rentInfoTv.setText(getString(R.string.vod_rent_info));
        }
    }

    private void setDiscountWrapper() {
        if (usesRazorPayment()) {
            discountWrapper.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.buyBtnVodDialog:
                onBuyBtnClick();
                break;
            case R.id.applyDiscountBtn:
                String couponCode = discountCodeEt.getText().toString();
                // An empty field is sent to the API as a null coupon rather than an empty string.
                checkCouponCode(TextUtils.isEmpty(couponCode) ? null : couponCode);
                break;
            case R.id.closeBuyVodDialog:
                dismissAllowingStateLoss();
                break;
        }
    }

    /**
     * Chooses the checkout by the reseller's purchase type; a non-empty type other than "razor",
     * "inapp" or "stripe" does nothing, and an empty type shows a toast and closes the dialog.
     */
    private void onBuyBtnClick() {
        if (!TextUtils.isEmpty(mFullReseller.getPurchaseTypeAndroid())) {
            if (mFullReseller.getPurchaseTypeAndroid().equals("razor")) {
                navigateToRazor();
            } else if (mFullReseller.getPurchaseTypeAndroid().equals("inapp")) {
                // Series rentals are bought as a package plan, so the plan is fetched first; a
                // single video needs a Google in-app product id to be purchasable.
                if (videoOnDemand.isSeriesRental()) {
                    getPlanInfo();
                } else if (videoOnDemand.getGoogleInAppProductId() != null && !videoOnDemand.getGoogleInAppProductId().isEmpty()) {
                    navigateToBuy();
                } else {
                    Toast.makeText(getContext(), getString(R.string.item_not_available), Toast.LENGTH_SHORT).show();
                }
            } else if (mFullReseller.getPurchaseTypeAndroid().equals("stripe")) {
                navigateToStripe();
            }
        } else {
            Toast.makeText(getContext(), getString(R.string.purchases_not_available), Toast.LENGTH_SHORT).show();
            dismissAllowingStateLoss();
        }
    }

    /**
     * Fetches the package plan for this series on the io scheduler and, on the main thread, closes
     * the dialog and opens BuyActivity with the plan's id, product id and payment type.
     */
    private void getPlanInfo() {
        compositeDisposable.add(AppController.getInstance().getApiInterface()
                .getPlanInfo(SharedPreferencesHelper.getFullAccessToken(), videoOnDemand.getId(), "YOUR_RESELLER_ID")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(packagePlan -> {
                    if (getDialog() != null) {
                        // The dialog is dismissed before BuyActivity starts; this flow uses
                        // startActivity, so onActivityResult here never receives its result.
                        getDialog().dismiss();
                    }
                    if (packagePlan != null) {
                        PackagePlanInfoDTO packagePlanInfo = packagePlan.getPackagePlanInfo();
                        // A plan without info is sent with a single space as its name, and the
                        // price comes from the video rather than from the plan.
                        startActivity(BuyActivity.createIntent(
                                getActivity(),
                                "package_plan",
                                packagePlan.getId(),
                                packagePlanInfo != null ? packagePlanInfo.getName() : " ",
                                String.valueOf(Helper.convertPrice(videoOnDemand.getPrice())),
                                SharedPreferencesHelper.getAccessToken(),
                                mCurrency,
                                packagePlan.getGoogleInAppProductId(),
                                packagePlan.getPaymentType()));
                    }
                }, throwable -> {

                }));
    }

    /**
     * Validates the entered coupon with the API; an accepted code returns a package plan that goes
     * straight into the coupon Razor flow, and any error marks the input as invalid.
     */
    private void checkCouponCode(String couponCode) {
        AppController.getInstance().getApiInterface()
                .checkCouponCode(SharedPreferencesHelper.getFullAccessToken(), couponCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PackagePlan>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(PackagePlan packagePlan) {
                        navigateToRazor(packagePlan);
                    }

                    @Override
                    public void onError(Throwable e) {
                        discountCodeInputLayout.setErrorEnabled(true);
                        discountCodeInputLayout.setError(getString(R.string.invalid_code));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void navigateToBuy() {

        try {
            // The price is cast to int for the analytics event, so 4.99 is logged as 4; an
            // analytics failure is only logged and does not stop the checkout.
            FacebookAnalytics.logInitiateCheckoutEvent("vod", videoOnDemand.getId(), (int) videoOnDemand.getPrice());
        } catch (Exception e) {
            Log.e("FacebookAnalytics", "logInitiateCheckoutEvent: ", e);
        }

        startActivityForResult(BuyActivity.createIntent(getActivity(),
                "vod",
                videoOnDemand.getId(),
                name,
                String.valueOf(Helper.convertPrice(videoOnDemand.getPrice())),
                SharedPreferencesHelper.getAccessToken(),
                mCurrency,
                videoOnDemand.getGoogleInAppProductId(),
                "onetime"), BUY_REQUEST_CODE);
    }

    /**
     * Requests a Razor order for this video with the country currency id and the plan's coupon,
     * then opens BuyRazorActivity as a package plan purchase for that plan.
     */
    private void navigateToRazor(PackagePlan plan) {

        AppController.getInstance().getApiInterface()
                .getOrderId(SharedPreferencesHelper.getFullAccessToken(),
                        videoOnDemand.getId(),
                        Helper.getCurrencyForCountry(Helper.getCountryCode(), videoOnDemand).getId(),
                        plan.getCoupon())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<JsonObject>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(JsonObject jsonObject) {
                        // The order id is read from the "id" field of the API's JSON response.
                        String orderId = jsonObject.get("id").getAsString();
                        Log.d("t", "onNext: test123 " + videoOnDemand.getCurrency());
                        Currency currency = Helper.getCurrencyForCountry(Helper.getCountryCode(), videoOnDemand);
                        Log.d("t", "onNext: test123 " + currency.getCurrency());

                        // Here the price is the raw country price, not passed through
                        // Helper.convertPrice, and the currency code is upper-cased for the Razor
                        // screen.
                        Intent intent = BuyRazorActivity.createIntent(getActivity(),
                                "package_plan",
                                orderId,
                                plan.getPackagePlanInfo().getName(),
                                String.valueOf(currency.getPrice()),
                                currency.getCurrency().toUpperCase(),
                                plan.getId()
                        );
                        startActivityForResult(intent, BUY_REQUEST_CODE);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Snackbar.make(getActivity().findViewById(android.R.id.content),
                                getString(R.string.error), Snackbar.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private boolean usesRazorPayment() {
        return false;
    }

    /**
     * Same order flow as the coupon version but without a coupon, purchased as "vod" under the
     * video's id and the dialog's display name.
     */
    private void navigateToRazor() {

        AppController.getInstance().getApiInterface()
                .getOrderId(SharedPreferencesHelper.getFullAccessToken(), videoOnDemand.getId(), Helper.getCurrencyForCountry(Helper.getCountryCode(), videoOnDemand).getId(),null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<JsonObject>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(JsonObject jsonObject) {
                        String orderId = jsonObject.get("id").getAsString();
                        Log.d("t", "onNext: test123 "+videoOnDemand.getCurrency());
                        Currency currency = Helper.getCurrencyForCountry(Helper.getCountryCode(), videoOnDemand);
                        Log.d("t", "onNext: test123 "+currency.getCurrency());


                        Intent intent = BuyRazorActivity.createIntent(getActivity(),
                                "vod",
                                orderId,
                                name,
                                String.valueOf(currency.getPrice()),
                                currency.getCurrency().toUpperCase(),
                                videoOnDemand.getId());

                        startActivityForResult(intent, BUY_REQUEST_CODE);
                    }

                    @Override
                    public void onError(Throwable e) {

                        Snackbar.make(getActivity().findViewById(android.R.id.content),
                                getString(R.string.error), Snackbar.LENGTH_SHORT).show();

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private boolean usesStripe() {
        return false;
    }

    /**
     * Opens the web checkout at the app's buy URL; the reseller is read again here, and the
     * currency comes from the full reseller, then the basic reseller from the local database, else
     * an empty string.
     */
    private void navigateToStripe() {
        String url = AppController.getBuyWebUrl();
        mFullReseller = SharedPreferencesHelper.getFullReseller();
        mBasicReseller = AppDatabaseProvider.provideBasicResellerDataSource().getBasicReseller();

        String currency = "";

        if (mFullReseller != null) {
            currency = mFullReseller.getCurrency();
        } else if (mBasicReseller != null) {
            currency = mBasicReseller.getCurrency();
        }

        // With no buy URL configured, the button click has no visible effect.
        if (!TextUtils.isEmpty(url)) {
            startActivityForResult(WebViewActivity.createIntent(getContext(), url,
                    "vod",
                    videoOnDemand.getId(),
                    name,
                    "onetime",
                    String.valueOf(Helper.convertPrice(videoOnDemand.getPrice())),
                    SharedPreferencesHelper.getAccessToken(),
                    currency,
                    SharedPreferencesHelper.getSelectedLanguage().toLowerCase(),
                    "stripe"), BUY_REQUEST_CODE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result code of 1 counts as success and RESULT_CANCELED as payment failure; both show a
        // snackbar and close the dialog, while any other code leaves it open.
        if (requestCode == BUY_REQUEST_CODE) {
            if (resultCode == 1) {
                Snackbar.make(getActivity().findViewById(android.R.id.content),
                        getString(R.string.string_success), Snackbar.LENGTH_SHORT).show();
                dismissAllowingStateLoss();
            } else if (resultCode == Activity.RESULT_CANCELED) {
                Snackbar.make(getActivity().findViewById(android.R.id.content),
                        getString(R.string.payment_failed), Snackbar.LENGTH_SHORT).show();
                dismissAllowingStateLoss();
            }
        }
    }

    @Override
    public void onStop() {
        // Disposes the pending plan-info request so its callback cannot touch the dialog after it
        // stops.
        compositeDisposable.dispose();
        super.onStop();
    }
}
