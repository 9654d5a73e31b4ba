/*
 * Lists the plans a user can buy and the plans they already own, and sends a chosen plan to one of
 * three payment flows picked by the reseller's Android purchase type. onCreate either shows a
 * blocking registration dialog or wires the views, the view-model observers and the action bar,
 * and then setupView either shows an introduction fragment or asks for all plans. Plan data
 * arrives through a chain of view-model LiveData: all plans, then the viable and purchased
 * subsets, then full data for purchased plans, and each observer switches the plan list, the
 * purchased-plans fragment and the progress overlay. A clicked plan is first checked for validity,
 * and a valid result reaches purchasePlan, which starts the matching purchase screen or payment
 * options. Voucher codes, the disclaimer footer and back navigation all depend on the reseller
 * settings loaded in onCreate.
 */
package com.garrilin.streannott.shop;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.JsonObject;
import com.squareup.picasso.Picasso;
import com.garrilin.streannott.R;
import com.garrilin.streannott.activity.BaseActivity;
import com.garrilin.streannott.activity.BuyActivity;
import com.garrilin.streannott.activity.BuyRazorActivity;
import com.garrilin.streannott.activity.LoginActivity;
import com.garrilin.streannott.activity.LoginConnectActivity;
import com.garrilin.streannott.activity.MainLayoutActivity;
import com.garrilin.streannott.activity.WebViewActivity;
import com.garrilin.streannott.analytics.FacebookAnalytics;
import com.garrilin.streannott.analytics.FirebaseAnalyticsBundleBuilder;
import com.garrilin.streannott.application.AppController;
import com.garrilin.streannott.background.retrofit.RetrofitTasks;
import com.garrilin.streannott.fragment.BackHandledFragment;
import com.garrilin.streannott.fragment.RegisterDialogFragment;
import com.garrilin.streannott.interfaces.ShopAdapterInteracted;
import com.garrilin.streannott.model.reseller.BasicResellerDTO;
import com.garrilin.streannott.model.reseller.PackagePlan;
import com.garrilin.streannott.model.reseller.ResellerDTO;
import com.garrilin.streannott.shop.adapter.ShopAdapter;
import com.garrilin.streannott.shop.fragment.PaymentOptionsFragment;
import com.garrilin.streannott.shop.fragment.PlansIntroductionFragment;
import com.garrilin.streannott.shop.fragment.PurchasedPlansFragment;
import com.garrilin.streannott.shop.viewmodel.ShopViewModel;
import com.garrilin.streannott.shop.viewmodel.ShopViewModelFactory;
import com.garrilin.streannott.storage.app.AppDatabaseProvider;
import com.garrilin.streannott.storage.app.ResellerProvider;
import com.garrilin.streannott.util.Helper;
import com.garrilin.streannott.util.SharedPreferencesHelper;
import com.garrilin.streannott.util.views.WrappedListView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * Hosts the introduction and purchased-plans fragments through their Interactor callbacks,
 * receives plan clicks from ShopAdapter through ShopAdapterInteracted, and gives back presses to a
 * BackHandledFragment before handling them itself.
 */
public class ShopActivity extends BaseActivity implements BackHandledFragment.BackHandlerInterface,
        ShopAdapterInteracted, PlansIntroductionFragment.Interactor, PurchasedPlansFragment.Interactor,
        PurchasesUpdatedListener
{
    private final static String TAG = ShopActivity.class.getSimpleName();
    /**
     * Shared by every purchase screen started for a result (BuyRazorActivity, BuyActivity and the
     * payment web page), so onActivityResult handles them all the same way.
     */
    public static final int BUY_REQUEST_CODE = 567;
    public static final int PLAN_SUCCESS_REQUEST_CODE = 2873;
    /**
     * Fragment tags used with replace, so a later lookup by tag (hidePaymentOptions) finds the
     * fragment that is currently shown.
     */
    private static String PAYMENT_OPTIONS_TAG = "paymentOptionsTag";
    private static String PURCHASED_PLANS_FRAGMENT_TAG = "purchasedFragmentTag";

    /**
     * Disposed in onDestroy, after super.onDestroy.
     */
    private final CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    /**
     * Read from the intent by initIntentParams. While true, the first viable-plans delivery skips
     * the purchased-plans step, and that observer then resets it to false.
     */
    private Boolean mShowPlansIntro = false;

    /**
     * mPlans holds every plan from the server, and the view model splits it into mViablePlans and
     * mPurchasedPlans. mPurchasedPlans is later replaced by the full data from
     * purchasedPackagePlansState.
     */
    private List<PackagePlan> mPlans;
    private List<PackagePlan> mViablePlans;
    private List<PackagePlan> mPurchasedPlans;
    private ProgressDialog mLoadingDialog;

    private TextView mViablePlansSubtitle;

    private Boolean isServices = false;

    private ResellerDTO mFullReseller;
    private BasicResellerDTO mBasicReseller;

    /**
     * Must be set before initViewModels, because ShopViewModelFactory receives it. It also gates
     * the voucher path in itemCodeClicked and is passed to ShopAdapter.
     */
    private boolean supportVoucherCode = false;
    private View progress;
    private View progressWrapper;
    private FrameLayout mPaymentWrapper;
    private ConstraintLayout mShopPlansWrapper;
    private FrameLayout mPurchasedPlansWrapper;
    private FrameLayout mPlansIntroductionWrapper;
    private FrameLayout shopWrapper;
    private TextView tvShopTitle;
    private WrappedListView plan_lv;

    /**
     * Compared with "stb" in onBackPressed to choose which restriction flag applies. It is only
     * set in onCreate's non-registration branch.
     */
    private String mDeviceKind;

    private ShopViewModel mViewModel;
    private FrameLayout mProgressSuccess;
    /**
     * Set by setCurrency and passed to BuyActivity. The razor flows work out their own currency
     * from the plan first.
     */
    private String currency;
    private PackagePlan selectedPlan;
    private Button redeemCodeBtn;

    /**
     * A null params is stored as false, so the extra is always a primitive boolean that
     * initIntentParams can read with a false default.
     */
    public static Intent createIntent(Context context, Boolean params) {
        return new Intent(context, ShopActivity.class).putExtra("showIntroductionPlanIntent", params != null && params);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Orientation and locale are applied before super.onCreate and before setContentView, so
        // the layout is inflated after the language change.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        Helper.changeLocale(this, SharedPreferencesHelper.getSelectedLanguage());
        super.onCreate(savedInstanceState);

        // mFullReseller may be null. setVoucherSupport, setCurrency, addPlansDisclaimerFooter and
        // purchasePlan each check for that before reading it.
        mBasicReseller = AppDatabaseProvider.provideBasicResellerDataSource().getBasicReseller();
        mFullReseller = SharedPreferencesHelper.getFullReseller();

        setContentView(R.layout.activity_shop);

        // When the user is logged in as a skip-auto user, only a non-cancelable registration
        // dialog is shown. None of the views, the view model or the plan request below are set up
        // for this activity instance.
        if (ResellerProvider.isLoggedWithSkipAutoUser()) {
            RegisterDialogFragment registerDialogFragment = RegisterDialogFragment.newInstance(getString(R.string.create_account_message));
            registerDialogFragment.setCancelable(false);
            registerDialogFragment.show(getSupportFragmentManager(), RegisterDialogFragment.TAG);
        } else {
            // The order matters. setVoucherSupport feeds the view-model factory, initIntentParams
            // sets mShowPlansIntro for setupView, and initViews must bind the view fields before
            // any observer or setupView touches them.
            setVoucherSupport();
            initIntentParams();
            initViews();
            initViewModels();
            initActionBar();
            setCurrency();
            tvShopTitle.setText(getString(R.string.choose_your_plan));
            if (mViewModel.showViablePlansSubtitle()) {
                String viablePlansSubtitle = getString(R.string.plans_billing_period);
                mViablePlansSubtitle.setText(viablePlansSubtitle);
                mViablePlansSubtitle.setVisibility(View.VISIBLE);
            } else {
                mViablePlansSubtitle.setVisibility(View.GONE);
            }

            mDeviceKind = Helper.getDeviceKind(AppController.getInstance());

            // The "services" extra is only looked at when there is no "success" extra. The success
            // snackbar's OK action opens MainLayoutActivity on top of this screen.
            if (this.getIntent().hasExtra("success")) {
                showSnackbarMessageWithAction(getString(R.string.successfully_paid_title), getString(R.string.ok),
                        v -> startActivity(new Intent(ShopActivity.this, MainLayoutActivity.class)));
            } else if (this.getIntent().hasExtra("services")) {
                isServices = true;
            }

            // Runs last because it may start the plan request, and its results are handled by the
            // observers that initViewModels has already registered.
            setupView();
        }
    }

    /**
     * Registers every view-model observer with this activity as the lifecycle owner, so callbacks
     * arrive only while the activity is started. The plan chain runs packagePlansState, then
     * getViablePackagePlans, then viablePackagePlansState, then possibly
     * getPurchasedPlansFullData, then purchasedPackagePlansState.
     */
    private void initViewModels() {
        // ViewModelProvider hands back the same ShopViewModel for this activity across
        // configuration changes, so the factory's voucher flag only takes effect when the model is
        // first created.
        mViewModel = new ViewModelProvider(this, new ShopViewModelFactory(supportVoucherCode)).get(ShopViewModel.class);
        mViewModel.packagePlansState.observe(this, response -> {
            // On failure only a snackbar is shown. mPlans keeps its old value and the progress
            // overlay is not touched here.
            if (response.success) {
                this.mPlans = response.plans;
                mViewModel.getViablePackagePlans(mPlans);
            } else {
                showSnackbarMessage(R.string.server_error_try_again);
            }

            // The payment-options area is hidden whether or not the request succeeded.
            mPaymentWrapper.setVisibility(View.GONE);
        });

        mViewModel.viablePackagePlansState.observe(this, response -> {
            this.mViablePlans = response.viablePlans;
            this.mPurchasedPlans = response.purchasedPlans;

            // Example: with 2 purchased plans and no intro flag, full purchased data is requested
            // and the overlay stays up until that observer hides it. With 0 purchased plans, the
            // viable list is shown and the overlay is hidden right away.
            if (mPurchasedPlans.size() != 0 && !mShowPlansIntro) {
                mViewModel.getPurchasedPlansFullData(mPurchasedPlans);
            } else {
                hidePurchasedPlans();
                showViablePlans();

                progressWrapper.setVisibility(View.GONE);
            }

            // Example: opened with the intro flag, explorePlansClicked requests plans, and the
            // first delivery shows the viable list even if the user owns plans. Later deliveries
            // go through the purchased check.
            mShowPlansIntro = false;
        });

        mViewModel.purchasedPackagePlansState.observe(this, response -> {
            this.mPurchasedPlans = response.plans;

            hideViablePlans();
            showPurchasedPlans();

            // The overlay is hidden 10 ms later through a Handler on this thread's looper, not at
            // once as in the viable branch.
            new Handler().postDelayed(() -> {
                progressWrapper.setVisibility(View.GONE);
            }, 10);
        });

        // On VALID the overlay stays up but the spinner is swapped for the success view, and the
        // snackbar's OK finishes the activity. INVALID and ERROR hide the overlay and leave the
        // user on the shop.
        mViewModel.codeStateLiveData.observe(this, code -> {
            switch (code) {
                case VALID:
                    progress.setVisibility(View.GONE);
                    mProgressSuccess.setVisibility(View.VISIBLE);

                    showSnackbarMessageWithAction(R.string.plan_purchased, R.string.ok, view -> finish());
                    break;
                case INVALID:
                    progressWrapper.setVisibility(View.GONE);

                    showSnackbarMessageWithAction(R.string.wrong_access_code, R.string.ok);
                    break;
                case ERROR:
                    progressWrapper.setVisibility(View.GONE);
                    showSnackbarMessageWithAction(R.string.server_error, R.string.ok);
                    break;
            }
        });
        // Only "inapp" is handled. It removes the payment options and shows the purchased fragment
        // if any purchased plans are known, otherwise the viable list. Other values change
        // nothing.
        mViewModel.paymentTypeState.observe(this, payment -> {
            switch (payment){
                case "inapp":
                    hidePaymentOptions();

                    // A null mPurchasedPlans, meaning viablePackagePlansState has not delivered
                    // yet, is treated like an empty one.
                    if (mPurchasedPlans != null && mPurchasedPlans.size() != 0) {
                        hideViablePlans();
                        showPurchasedPlans();
                    } else {
                        hidePurchasedPlans();
                        showViablePlans();
                    }
                    break;
                    default:
            }
        });
        mViewModel.purchaseValidateState.observe(this, validator -> {
            // isValid() returns a Boolean that may be null. Checking it here keeps the if below
            // from unboxing a null, and a null validator or null flag both count as a server
            // error.
            if (validator == null || validator.isValid() == null) {
                showServerErrorAlert();
                return;
            }

            if (validator.isValid()) {
                // Buys the plan carried by the validator, not a field of this activity, so the
                // plan that was checked is the one purchased.
                purchasePlan(validator.getPackagePlan());
            } else {
                showCancelSubAlert();
            }
        });
        // A missing DTO or empty URL shows the server-error alert. Otherwise the URL is opened by
        // navigateToStripe.
        mViewModel.stripePaymentState.observe(this, dto -> {
            if (dto == null || TextUtils.isEmpty(dto.getUrl())) {
                showServerErrorAlert();
                return;
            }

            navigateToStripe(dto.getUrl());
        });
        mViewModel.progressVisibilityState.observe(this, visible -> {
            if (visible) {
                progressWrapper.setVisibility(View.VISIBLE);
            } else {
                progressWrapper.setVisibility(View.GONE);
            }
        });
    }

    private void showCancelSubAlert() {
        Helper.showAlert(this, "", getString(R.string.change_subscription), getString(R.string.ok));
    }

    private void showServerErrorAlert() {
        Helper.showAlert(this, "", getString(R.string.server_error_try_again), getString(R.string.ok));
    }

    private void setVoucherSupport() {
        // True only when the full reseller is loaded and has Android voucher codes enabled. A null
        // reseller gives false.
        supportVoucherCode = mFullReseller != null && mFullReseller.isEnableVoucherCodeANDROID();
    }

    /**
     * Replaces the action bar content with the centered-logo view and turns off the home and up
     * affordances. Any exception is printed and ignored, which leaves the default bar.
     */
    @SuppressLint("NewApi")
    private void initActionBar() {
        if (getSupportActionBar() != null) {

            try {
                getSupportActionBar().setCustomView(createCenteredLogoActionBar(this));
                getSupportActionBar().setHomeButtonEnabled(false);
                getSupportActionBar().setDisplayHomeAsUpEnabled(false);
                getSupportActionBar().setDisplayShowHomeEnabled(false);
                getSupportActionBar().setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(this, R.color.dark_accent_color)));

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @SuppressLint("InflateParams")
    public View createCenteredLogoActionBar(Context context) {
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        View view = new View(context);
        view = View.inflate(context, R.layout.custom_action_bar_button, null);
        view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ((LinearLayout.LayoutParams) view.getLayoutParams()).gravity = Gravity.CENTER;
        Button skipButton = view.findViewById(R.id.skip_without_buying);
        skipButton.setOnClickListener(view12 -> onBackPressed());
        ImageView logoView = view.findViewById(R.id.action_bar_center_logo);
        // Only exceptions thrown while the Picasso load is being started, for example from a null
        // mBasicReseller, reach this catch and fall back to the launcher icon. Failures during the
        // asynchronous load happen later and do not come here.
        try {
            Picasso.get().load(mBasicReseller.getLogo()).into(logoView);
        } catch (Exception e) {
            logoView.setImageDrawable(ContextCompat.getDrawable(logoView.getContext(), R.mipmap.ic_launcher));
        }
        layout.addView(view);
        return layout;
    }

    private void initIntentParams() {
        if (getIntent() != null) {
            // Defaults to false when the extra is missing.
            mShowPlansIntro = getIntent().getBooleanExtra("showIntroductionPlanIntent", false);
        }
    }

    private void setupView() {
        // The overlay is made clickable so that, while it is visible, touches do not reach the
        // plan list underneath.
        progressWrapper.setClickable(true);
        // In the intro branch the plans are not fetched here. PlansIntroductionFragment later
        // calls explorePlansClicked to start the request.
        if (mShowPlansIntro) {
            progressWrapper.setVisibility(View.GONE);
            getSupportFragmentManager().beginTransaction().replace(R.id.plans_introduction_container,
                    new PlansIntroductionFragment()).commitAllowingStateLoss();
            mPlansIntroductionWrapper.setVisibility(View.VISIBLE);
        } else {
            progressWrapper.setVisibility(View.VISIBLE);
            mViewModel.getAllPackagePlans();
        }
    }

    /**
     * Takes the currency from the full reseller first, then the basic reseller, and otherwise uses
     * "". Whatever the chosen getter returns is stored as it is.
     */
    public void setCurrency(){
        currency = "";
        if(mFullReseller != null){
            currency = mFullReseller.getCurrency();
        }else if(mBasicReseller != null){
            currency = mBasicReseller.getCurrency();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Applied on every resume, so the keyboard from the code dialog pans the window instead of
        // resizing the layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

            // Only the raw codes 1 (success) and 0 (failure) produce a snackbar. 0 is also the
            // platform's RESULT_CANCELED value.
            if(requestCode == BUY_REQUEST_CODE){
                //success
                if(resultCode == 1){
                    Snackbar.make(findViewById(android.R.id.content), getString(R.string.string_success), Snackbar.LENGTH_SHORT).show();
                }
                //failed
                else if(resultCode == 0){
                    Snackbar.make(findViewById(android.R.id.content), getString(R.string.payment_failed), Snackbar.LENGTH_SHORT).show();
                }
            }
    }

    /**
     * Builds a new adapter each time it is called. The footer is added before setAdapter because,
     * before API 19, ListView only accepted footers added before its adapter was set.
     */
    private void populateViablePlans(List<PackagePlan> plans) {
        ShopAdapter adapter = new ShopAdapter(this, this, supportVoucherCode);
        adapter.addAll(plans);
        addPlansDisclaimerFooter();
        setupRedeemCode();
        plan_lv.setAdapter(adapter);
    }

    private void addPlansDisclaimerFooter() {
        // The footer is only built for the "inapp" purchase type when the support email, privacy
        // URL and terms URL are all non-empty. Otherwise the list is left as it is, including any
        // footer from an earlier call.
        if (mFullReseller != null && !TextUtils.isEmpty(mFullReseller.getPurchaseTypeAndroid()) &&
                mFullReseller.getPurchaseTypeAndroid().equals("inapp") &&
                !TextUtils.isEmpty(mFullReseller.getSupportEmail()) &&
                !TextUtils.isEmpty(mFullReseller.getPrivacyURL()) &&
                !TextUtils.isEmpty(mFullReseller.getTermsOfUseURL())) {

            // Removes the previous footer by its tag, so repeated populateViablePlans calls do not
            // stack duplicate disclaimers.
            View disclaimerView = plan_lv.findViewWithTag("DisclaimerFooter");
            if (disclaimerView != null) {
                plan_lv.removeFooterView(disclaimerView);
            }

            ViewGroup footer = (ViewGroup) getLayoutInflater().inflate(R.layout.item_plans_disclaimer, plan_lv, false);
            footer.setTag("DisclaimerFooter");

            TextView tvDisclaimer = footer.findViewById(R.id.plans_disclaimer);
            String terms = TextUtils.isEmpty(mFullReseller.getTermsOfUseURL()) ? "" : mFullReseller.getTermsOfUseURL();
            String privacy = TextUtils.isEmpty(mFullReseller.getPrivacyURL()) ? "" : mFullReseller.getPrivacyURL();
            // The text is the rental disclaimer with the support email, a newline, and then the
            // plans disclaimer with the terms URL and then the privacy URL. The spans below are
            // placed by searching this text for the two URL strings.
            final String textToDisplay = String.format(getString(R.string.rent_disclaimer), mFullReseller.getSupportEmail()) +
                    "\n" +
                    String.format(getString(R.string.plans_disclaimer), terms, privacy);

            Spannable str = new SpannableString(textToDisplay);
            // Opens the terms URL in WebViewActivity. updateDrawState draws the link in
            // holo_blue_dark without an underline, and launch failures are only logged.
            ClickableSpan spantAndPolicy = new ClickableSpan() {
                @Override
                public void onClick(View textView) {
                    try {
                        Intent newIntent = WebViewActivity.createIntent(ShopActivity.this, mFullReseller.getTermsOfUseURL(), true);
                        startActivity(newIntent);
                    } catch (Exception e) {
                        Log.e(TAG, "setTermsTv terms: ", e);
                    }
                }

                @Override
                public void updateDrawState(TextPaint ds) {// override updateDrawState
                    super.updateDrawState(ds);
                    ds.setColor(getResources().getColor(android.R.color.holo_blue_dark));
                    ds.setUnderlineText(false);
                }
            };

            // Same as the terms span, but for the privacy URL.
            ClickableSpan priacyAndPolicy = new ClickableSpan() {
                @Override
                public void onClick(View textView) {
                    try {
                        Intent newIntent = WebViewActivity.createIntent(ShopActivity.this, mFullReseller.getPrivacyURL(), true);
                        startActivity(newIntent);
                    } catch (Exception e) {
                        Log.e(TAG, "setTermsTv terms: ", e);
                    }
                }

                @Override
                public void updateDrawState(TextPaint ds) {// override updateDrawState
                    super.updateDrawState(ds);
                    ds.setColor(getResources().getColor(android.R.color.holo_blue_dark));
                    ds.setUnderlineText(false);
                }
            };

            // Each span covers the first place its URL occurs. Example: if terms starts at index
            // 80 and is 30 characters long, the span is [80, 110). The plans_disclaimer string
            // must contain both URLs once formatted, otherwise indexOf returns -1 and setSpan
            // throws.
            str.setSpan(spantAndPolicy, textToDisplay.indexOf(terms),
                    textToDisplay.indexOf(terms) + terms.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            str.setSpan(priacyAndPolicy, textToDisplay.indexOf(privacy),
                    textToDisplay.indexOf(privacy) + privacy.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            tvDisclaimer.setText(str);
            // Without LinkMovementMethod the TextView would not send taps to the ClickableSpans.
            tvDisclaimer.setMovementMethod(LinkMovementMethod.getInstance());
            // Passing false makes the footer a non-selectable list row.
            plan_lv.addFooterView(footer, null, false);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        mCompositeDisposable.dispose();
    }

    /**
     * Asks the server for a one-time order id for the plan using the full access token, on the io
     * scheduler with results on the main thread. The JSON "id" is then passed to BuyRazorActivity
     * as a "package_plan_one_time" purchase. The caller's progress dialog is dismissed on both
     * success and error.
     */
    private void getRazorPlanId(PackagePlan packagePlan, ProgressDialog progressDialog, Activity activity){

        AppController.getInstance().getApiInterface().getOrderIdPlan(SharedPreferencesHelper.getFullAccessToken(),
                packagePlan.getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<JsonObject>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onNext(JsonObject jsonObject) {
                        progressDialog.dismiss();
                        String orderId = jsonObject.get("id").getAsString();
                        String currency = "";

                        // The currency comes from the plan first, then the full reseller, then the
                        // basic reseller. Example: a plan currency of "" with a full reseller
                        // currency of "inr" sends "INR".
                        if(packagePlan.getCurrency() != null && !packagePlan.getCurrency().isEmpty()){
                            currency = packagePlan.getCurrency();
                        }else if(mFullReseller != null){
                            currency = mFullReseller.getCurrency();
                        }else if(mBasicReseller != null){
                            currency = mBasicReseller.getCurrency();
                        }


                        Intent razorIntent = BuyRazorActivity.createIntent(activity,
                                "package_plan_one_time", orderId, packagePlan.getPackagePlanInfo().getName(),
                                String.valueOf(packagePlan.getPrice()), currency.toUpperCase(),
                                packagePlan.getId());
                        startActivityForResult(razorIntent, BUY_REQUEST_CODE);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        progressDialog.dismiss();
                        Snackbar.make(activity.findViewById(android.R.id.content), getString(R.string.error), Snackbar.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Works like getRazorPlanId, but asks for a subscription id and opens BuyRazorActivity with
     * the "package_plan" type.
     */
    private void getRazorSubId(PackagePlan packagePlan, ProgressDialog progressDialog, Activity activity){

        AppController.getInstance().getApiInterface().getSubscriptionId(SharedPreferencesHelper.getFullAccessToken(),
                packagePlan.getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<JsonObject>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onNext(JsonObject jsonObject) {
                        progressDialog.dismiss();
                        String subId = jsonObject.get("id").getAsString();
                        String currency = "";
                        if(packagePlan.getCurrency() != null && !packagePlan.getCurrency().isEmpty()){
                            currency = packagePlan.getCurrency();
                        }else if(mFullReseller != null){
                            currency = mFullReseller.getCurrency();
                        }else if(mBasicReseller != null){
                            currency = mBasicReseller.getCurrency();
                        }

                        Intent razorIntent = BuyRazorActivity.createIntent(activity,
                                "package_plan", subId, packagePlan.getPackagePlanInfo().getName(),
                                String.valueOf(packagePlan.getPrice()), currency.toUpperCase(),
                                packagePlan.getId());
                        startActivityForResult(razorIntent, BUY_REQUEST_CODE);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        progressDialog.dismiss();
                        Snackbar.make(activity.findViewById(android.R.id.content), getString(R.string.error), Snackbar.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Binds every view field. It must run before initViewModels and setupView, whose code reads
     * these fields. tvShopTitle is bound to the plans_introduction id.
     */
    private void initViews() {
        redeemCodeBtn = findViewById(R.id.redeemCodeBtn);
        progressWrapper = findViewById(R.id.progress_wrapper);
        progress = findViewById(R.id.progress);
        mProgressSuccess = findViewById(R.id.progress_success_wrapper);
        plan_lv = findViewById(R.id.plan_listview);
        mPaymentWrapper = findViewById(R.id.plans_payment_wrapper);
        mPurchasedPlansWrapper = findViewById(R.id.plans_purchased_wrapper);
        mPlansIntroductionWrapper = findViewById(R.id.plans_introduction_container);
        mViablePlansSubtitle = findViewById(R.id.plans_viable_subtitle);
        shopWrapper = findViewById(R.id.activity_shop_wrapper);
        tvShopTitle = findViewById(R.id.plans_introduction);
        mShopPlansWrapper = findViewById(R.id.plans_viable_wrapper);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning false means no options menu is shown, whatever the login state.
        if (AppController.isUserLoggedIn) {
        }
        return false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The home item is forwarded to onBackPressed. False is returned in every case, so normal
        // menu handling continues.
        if (id == android.R.id.home) {
            onBackPressed();
        }

        return false;
    }

    @Override
    public void onBackPressed() {
        // selectedFragment, which is not declared in this class, gets the back press first. If it
        // consumes it, nothing else happens.
        if (selectedFragment != null && selectedFragment.onBackPressed()) {
            // Selected fragment did consume the back press event.
        } else {
            // A logged-out user is sent to a login screen instead of leaving, and this activity
            // stays in the back stack. This needs mFullReseller and mDeviceKind to be non-null.
            if (!AppController.isUserLoggedIn) {
                // && binds tighter than ||. Example: on "stb" with the app restriction true and
                // the STB restriction false, neither side holds, so LoginConnectActivity opens.
                if (mFullReseller.isRestrictUserRegistrationFromApp() && !mDeviceKind.equals("stb") ||
                        mFullReseller.isRestrictUserRegistrationFromAppSTB() && mDeviceKind.equals("stb")) {
                    startActivity(new Intent(ShopActivity.this, LoginActivity.class));
                } else {
                    startActivity(new Intent(ShopActivity.this, LoginConnectActivity.class));
                }
            } else {
                super.onBackPressed();
            }
        }
    }

    @Override
    public void screenEvent() {
        new FirebaseAnalyticsBundleBuilder()
                .appendUserId(SharedPreferencesHelper.getUserId())
                .appendScreen("Shop")
                .buildAndSend("OpenScreen");

        new FirebaseAnalyticsBundleBuilder().sendSegmentScreenVisitedEvent("Shop");
    }

    @Override
    public void itemPlanClicked(Object object) {
        // The adapter must pass a PackagePlan, or the cast throws. The click goes through the
        // validity check, and only a valid result reaches purchasePlan.
        mViewModel.checkPurchaseRequestValidity((PackagePlan) object);
    }

    @Override
    public void itemPlanSelected(PackagePlan packagePlan) {
        // Stores the choice and, when the list has a footer tagged "ContinueFooter", makes its buy
        // button fully opaque.
        this.selectedPlan = packagePlan;

        View view = plan_lv.findViewWithTag("ContinueFooter");
        if (view != null) {
            Button buyButton = view.findViewById(R.id.item_button);
            buyButton.setAlpha(1f);
        }
    }

    @Override
    public void itemCodeClicked(PackagePlan packagePlan) {
        // Works only with voucher support and a non-null plan, and does nothing for a plan the
        // user already owns. A price above 0 opens the code dialog, a price of exactly 0 buys the
        // free plan at once, and a negative price does nothing.
        if (supportVoucherCode && packagePlan != null) {
            if (packagePlan.isPurchasedByUser()) {
                return;
            }

            if (packagePlan.getPrice() > 0) {
                showCodeDialog(packagePlan);
            } else if (packagePlan.getPrice() == 0) {
                RetrofitTasks.buyFreePlan(this, packagePlan.getId(), "package_plan");
            }
        }
    }

    @Override
    public void plansViewSwitched() {
        hidePurchasedPlans();
        showViablePlans();
    }

    @Override
    public void codeSubmitted(String code) {
        // Hides the keyboard and shows the overlay before submitting. The null plan marks a code
        // that is not tied to a plan, and the result arrives through codeStateLiveData.
        Helper.hideKeyboard(this, mShopPlansWrapper);
        progressWrapper.setVisibility(View.VISIBLE);
        mViewModel.submitCode(null, code);
    }

    private void showLoadingDialog() {
        // If creating or showing the dialog throws, the error is swallowed, and mLoadingDialog may
        // hold a dialog that was never shown.
        try {
            mLoadingDialog = new ProgressDialog(this);
            mLoadingDialog.setMessage(getString(R.string.please_wait));
            mLoadingDialog.setCancelable(false);
            mLoadingDialog.setIndeterminate(true);
            mLoadingDialog.show();
        } catch (Exception ex) {
            return;
        }
    }

    private void purchasePlan(PackagePlan plan) {
        // The branch is chosen by the full reseller's Android purchase type: "razor", "inapp" or
        // "stripe". With no full reseller, an empty type or any other value, nothing happens.
        if (mFullReseller != null && !TextUtils.isEmpty(mFullReseller.getPurchaseTypeAndroid())) {
            // RAZORPAY
            if (mFullReseller.getPurchaseTypeAndroid().equals("razor")) {
                ProgressDialog pd = new ProgressDialog(this, R.style.ProgressDialog);
                pd.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                pd.setMessage(getString(R.string.loading));
                pd.show();

                // A payment type of "subscription" asks for a subscription id, and any other value
                // is treated as a one-time order.
                if(plan.getPaymentType().equals("subscription")){
                    getRazorSubId(plan, pd, this);
                }else {
                    getRazorPlanId(plan, pd, this);
                }

            } else if (mFullReseller.getPurchaseTypeAndroid().equals("inapp")) {
                // INAPP (ANDROID)
                try {
                    FacebookAnalytics.logInitiateCheckoutEvent("package_plan",
                            plan.getId(),
                            plan.getPrice().intValue());
                } catch (Exception e) {
                    Log.e("FacebookAnalytics", "logInitiateCheckoutEvent: ", e);
                }

                // The price goes through Helper.convertPrice, and the currency is the one set by
                // setCurrency. The product id and payment type let BuyActivity start the in-app
                // flow.
                Intent buyActivityIntent = BuyActivity.createIntent(this, "package_plan", plan.getId(),
                        plan.getPackagePlanInfo().getName(), String.valueOf(Helper.convertPrice(plan.getPrice())),
                        SharedPreferencesHelper.getAccessToken(), currency, plan.getGoogleInAppProductId(),
                        plan.getPaymentType());
                startActivityForResult(buyActivityIntent, BUY_REQUEST_CODE);
            } else if (mFullReseller.getPurchaseTypeAndroid().equals("stripe")) {
                // STRIPE
                if (plan.supportsIdeal()) {
                    showPaymentOptions(plan);
                } else {
                    mViewModel.getStripeUrl(AppController.getStripeUrls(), plan.getId(), false);
                }
            }
        }
    }

    public void showCodeDialog(PackagePlan plan) {
        // Builds a cancelable dialog. Buy runs the same validity check as a plan click. Enter
        // submits the typed code and shows the overlay, while a blank or whitespace-only code just
        // closes the dialog.
        View view = getLayoutInflater().inflate(R.layout.dialog_shop, null);

        AlertDialog.Builder mBuilder = new AlertDialog.Builder(this);
        mBuilder.setView(view)
                .setCancelable(true);

        AlertDialog dialog = mBuilder.create();

        dialog.show();

        // The listeners are attached after show(). The buttons already exist because the view was
        // inflated and set on the builder before create().
        view.findViewById(R.id.dialog_shop_buy).setOnClickListener(v -> {
            dialog.cancel();
            mViewModel.checkPurchaseRequestValidity(plan);
        });

        view.findViewById(R.id.dialog_shop_cancel).setOnClickListener(v -> {
            dialog.cancel();
        });

        view.findViewById(R.id.dialog_shop_enter).setOnClickListener(v -> {
            dialog.cancel();

            TextView etPin = view.findViewById(R.id.dialog_shop_code);
            String code = etPin.getText().toString();

            if (!code.trim().isEmpty()) {
                progressWrapper.setVisibility(View.VISIBLE);
                mViewModel.submitCode(plan, code);
            }
        });
    }

    private void navigateToStripe(String url) {
        // The web page is started under BUY_REQUEST_CODE, so returning from it goes through
        // onActivityResult like the other purchase screens.
        if (!TextUtils.isEmpty(url)) {
            startActivityForResult(WebViewActivity.createIntent(this, url), BUY_REQUEST_CODE);
        }
    }

    /**
     * This overload shows the options without a plan and leaves the plan list visible.
     */
    private void showPaymentOptions() {
        mPaymentWrapper.setVisibility(View.VISIBLE);
        PaymentOptionsFragment paymentOptionsFragment = PaymentOptionsFragment.newInstance();
        getSupportFragmentManager().beginTransaction().replace(mPaymentWrapper.getId(),
                paymentOptionsFragment, PAYMENT_OPTIONS_TAG).commitAllowingStateLoss();
    }

    private void showPaymentOptions(PackagePlan plan) {
        // The plan list is hidden while the options for this plan are shown. The tag lets
        // hidePaymentOptions find this fragment later.
        mPaymentWrapper.setVisibility(View.VISIBLE);
        mShopPlansWrapper.setVisibility(View.GONE);

        PaymentOptionsFragment paymentOptionsFragment = PaymentOptionsFragment.newInstance(plan);
        getSupportFragmentManager().beginTransaction().replace(mPaymentWrapper.getId(),
                paymentOptionsFragment, PAYMENT_OPTIONS_TAG)
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                .commitAllowingStateLoss();
    }

    private void hidePaymentOptions() {
        // The fragment is removed only if it is present, but the wrapper is hidden either way. The
        // plan lists are not re-shown here, so callers do that.
        Fragment paymentFragment = getSupportFragmentManager().findFragmentByTag(PAYMENT_OPTIONS_TAG);
        if (paymentFragment != null) {
            getSupportFragmentManager().beginTransaction().remove(paymentFragment)
                    .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE)
                    .commitAllowingStateLoss();
        }

        mPaymentWrapper.setVisibility(View.GONE);
    }

    /**
     * Shows both the viable list and the purchased fragment.
     */
    private void showShopAndPurchasedPlansTogether() {
        showViablePlans();
        showPurchasedPlans();
    }

    private void showPurchasedPlans() {
        // Needs mViablePlans to be non-null. The fragment is told whether there are viable plans,
        // and each call replaces the earlier fragment with a new one.
        PurchasedPlansFragment purchasedFragment = PurchasedPlansFragment.newInstance(mPurchasedPlans, mViablePlans.size() > 0);
        mPurchasedPlansWrapper.setVisibility(View.VISIBLE);
        getSupportFragmentManager().beginTransaction().replace(mPurchasedPlansWrapper.getId(),
                purchasedFragment, PURCHASED_PLANS_FRAGMENT_TAG)
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                .commitAllowingStateLoss();
    }

    private void setupRedeemCode() {
        // The button is shown when the basic reseller enables it, and then mFullReseller must be
        // non-null. The colors apply only when both are set, and each must be a string
        // Color.parseColor accepts, or it throws.
        if (mBasicReseller.isShowRedeemCodeButtonAndroid()) {
            redeemCodeBtn.setVisibility(View.VISIBLE);

            if (!TextUtils.isEmpty(mFullReseller.getAppButtonsColor())
                    && !TextUtils.isEmpty(mFullReseller.getAppButtonsTextColor())) {
                redeemCodeBtn.setTextColor(Color.parseColor(mFullReseller.getAppButtonsTextColor()));
                redeemCodeBtn.getBackground().setColorFilter(Color.parseColor(mFullReseller.getAppButtonsColor()), PorterDuff.Mode.SRC_ATOP);
            }

            redeemCodeBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the platform's redeem page with ACTION_VIEW, so whichever app or
                    // browser handles that link is used.
                    Intent i = new Intent(Intent.ACTION_VIEW);

                    i.setData(Uri.parse("https://play.google.com/redeem?code="));

                    startActivity(i);
                }
            });
        }
    }

    private void showViablePlans() {
        // An empty list shows a snackbar whose OK goes back, and the list keeps whatever adapter
        // it had. The wrapper is made visible in both cases.
        if (mViablePlans.size() > 0) {
            populateViablePlans(mViablePlans);
        } else {
            showSnackbarMessageWithAction(getString(R.string.dont_have_shop), getString(R.string.ok), view -> onBackPressed());
        }

        mShopPlansWrapper.setVisibility(View.VISIBLE);
    }

    private void hidePurchasedPlans() {
        mPurchasedPlansWrapper.setVisibility(View.GONE);
    }

    private void hideViablePlans() {
        mShopPlansWrapper.setVisibility(View.GONE);
    }

    @Override
    public void explorePlansClicked() {
        mPlansIntroductionWrapper.setVisibility(View.GONE);
        progressWrapper.setVisibility(View.VISIBLE);
        mViewModel.getAllPackagePlans();
    }

    @Override
    public void showShop() {
        showViablePlans();
        hidePurchasedPlans();
    }

    @Override
    public void onPurchasesUpdated(@NonNull BillingResult billingResult, @Nullable List<Purchase> list) {
    }
}
