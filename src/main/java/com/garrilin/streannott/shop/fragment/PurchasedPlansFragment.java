/*
 * Shows the purchased plans passed in through the fragment arguments, with an optional button to
 * open the shop and an optional entry to restore Google Play subscriptions. The host activity must
 * implement Interactor, which onAttach casts it to, and onViewCreated wires the views and view
 * models from the arguments. The billing client is built in onActivityCreated but connects only
 * when the restore entry is tapped. onBillingSetupFinished then queries subscriptions, matches
 * each one to a cached shop plan through findByStoreId and hands the matches to
 * PurchasedPlansViewModel. The LiveData observers here turn the view model's results into
 * snackbars.
 */
package com.garrilin.streannott.shop.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.garrilin.streannott.R;
import com.garrilin.streannott.activity.BaseActivity;
import com.garrilin.streannott.background.retrofit.RetrofitTasks;
import com.garrilin.streannott.interfaces.ShopPurchasedInterface;
import com.garrilin.streannott.model.reseller.PackagePlan;
import com.garrilin.streannott.shop.adapter.PurchasedPlansAdapter;
import com.garrilin.streannott.shop.viewmodel.PurchasedPlansViewModel;
import com.garrilin.streannott.shop.viewmodel.ShopViewModel;
import com.garrilin.streannott.util.SharedPreferencesHelper;
import com.garrilin.streannott.util.ViewBackgroundHelper;
import com.garrilin.streannott.util.views.WrappedListView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the adapter's cancel callback, the billing client's purchase listener and the listener
 * for its connection setup.
 */
public class PurchasedPlansFragment extends Fragment implements ShopPurchasedInterface, PurchasesUpdatedListener, BillingClientStateListener {

    /**
     * Bundle keys shared by newInstance and setupIntentParams, so the two must stay in sync.
     */
    private static final String ARG_PLANS_PURCHASED = "userPurchasedPlansFragmentArg";
    private static final String ARG_HAS_SHOP_PLANS = "hasPlansInShopArg";

    /**
     * Stays null when the arguments hold no list under ARG_PLANS_PURCHASED.
     */
    private List<PackagePlan> purchasedPlans;
    private boolean hasPlansInShop;

    /**
     * Connected only from clickOnRestorePurchasesView, and queried only once setup reports OK.
     */
    private BillingClient mBillingClient;
    /**
     * Scoped to this fragment, while shopViewModel is scoped to the activity, so its cached plans
     * are shared with any other fragment of that activity.
     */
    private PurchasedPlansViewModel purchasedPlansViewModel;
    private ShopViewModel shopViewModel;

    private TextView tvPurchasesTitle;
    private WrappedListView lvPurchasedPlans;
    private Button btnShowShop;
    private LinearLayout restorePurchasesView;

    private Interactor interactor;

    public interface Interactor {
        void showShop();
    }

    public PurchasedPlansFragment() {/*Required empty public constructor*/ }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_purchased_plans, container, false);
        findViews(view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        setupBillingConnection();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViewModels();
        setupIntentParams();
        setupPurchasesTitle();
        setupPlansListView(purchasedPlans);
        setupShowShopBtn();
        setupRestorePurchasesView();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException when the host does not implement Interactor, so the failure
        // shows at attach time and not on the first button tap.
        interactor = (Interactor) context;
    }

    public static PurchasedPlansFragment newInstance(List<PackagePlan> userPurchasedPlans, boolean hasPlansInShop) {
        PurchasedPlansFragment fragment = new PurchasedPlansFragment();
        Bundle args = new Bundle();
        // The cast fails at runtime for a List implementation that is not Serializable.
        args.putSerializable(ARG_PLANS_PURCHASED, (Serializable) userPurchasedPlans);
        args.putBoolean(ARG_HAS_SHOP_PLANS,hasPlansInShop);
        fragment.setArguments(args);
        return fragment;
    }

    private void findViews(View view){
        lvPurchasedPlans = view.findViewById(R.id.plans_purchased_listview);
        btnShowShop = view.findViewById(R.id.plans_purchased_switch_view);
        restorePurchasesView = view.findViewById(R.id.plans_purchased_restore);
        tvPurchasesTitle = view.findViewById(R.id.plans_purchased_title);
    }

    private void initViewModels(){
        shopViewModel = new ViewModelProvider(requireActivity()).get(ShopViewModel.class);

        purchasedPlansViewModel = new ViewModelProvider(this).get(PurchasedPlansViewModel.class);
        // Observed with the view lifecycle owner, so results that arrive after the view is
        // destroyed show no snackbar on a dead view.
        purchasedPlansViewModel.razorCancelPlanState.observe(getViewLifecycleOwner(), aBoolean -> {
            if (aBoolean){
                ((BaseActivity)requireActivity()).showSnackbarMessageWithAction(R.string.unsubscribe_sucess, R.string.ok);
            }else{
                ((BaseActivity)requireActivity()).showSnackbarMessageWithAction(R.string.unsubscribe_fail, R.string.ok);
            }
        });

        // ERROR_GENERAL marks the activity result as canceled and finishes the activity when the
        // snackbar action is tapped; ERROR_504 fetches the user services again; SUCCESS falls to
        // default and changes nothing here.
        purchasedPlansViewModel.restorePurchasesResult.observe(getViewLifecycleOwner(), state -> {
            switch (state){
                case ERROR_GENERAL:
                    requireActivity().setResult(BaseActivity.RESULT_CANCELED);
                    ((BaseActivity)requireActivity()).showSnackbarMessageWithAction(
                            R.string.something_went_wrong_refund,
                            R.string.ok,
                            view -> ((BaseActivity)requireActivity()).finish());
                    break;

                case ERROR_504:
                    RetrofitTasks.getOnlyUserServices(requireActivity().getApplicationContext());
                    break;

                    default: break;
            }
        });
    }

    private void setupIntentParams(){
        if (getArguments() != null) {
            // The field is overwritten only when the list is present, while hasPlansInShop falls
            // back to false.
            if (getArguments().getSerializable(ARG_PLANS_PURCHASED) != null){
                purchasedPlans = (List<PackagePlan>) getArguments().getSerializable(ARG_PLANS_PURCHASED);
            }
            hasPlansInShop = getArguments().getBoolean(ARG_HAS_SHOP_PLANS, false);
        }
    }

    private void setupPlansListView(List<PackagePlan> purchasedPlans){
        // The fragment is passed as the ShopPurchasedInterface, so cancel taps in list rows come
        // back to itemRazorPlanCanceled and itemInAppPlanCanceled.
        PurchasedPlansAdapter adapter = new PurchasedPlansAdapter(requireContext(), this);
        adapter.addAll(purchasedPlans);
        lvPurchasedPlans.setAdapter(adapter);
    }

    private void setupBillingConnection() {
        // Pending purchases are enabled and this fragment gets purchase updates, but nothing
        // connects until a restore tap.
        mBillingClient = BillingClient.newBuilder(requireContext())
                .enablePendingPurchases()
                .setListener(this)
                .build();
    }

    private void setupShowShopBtn() {
        if (hasPlansInShop) {
            ViewBackgroundHelper.setDefaultButtonView(btnShowShop, requireContext());
            btnShowShop.setVisibility(View.VISIBLE);
            btnShowShop.setOnClickListener(v->clickShowShopBtn());
        } else {
            btnShowShop.setVisibility(View.GONE);
        }
    }

    private void clickShowShopBtn() {
        interactor.showShop();
    }

    private void setupRestorePurchasesView(){
        // The restore entry shows only when a reseller is stored and its Android purchase type
        // equals "inapp"; a missing reseller or an empty type hides it.
        if (SharedPreferencesHelper.getFullReseller()!=null
                && !TextUtils.isEmpty(SharedPreferencesHelper.getFullReseller().getPurchaseTypeAndroid())
                && SharedPreferencesHelper.getFullReseller().getPurchaseTypeAndroid().equals("inapp")){
            restorePurchasesView.setVisibility(View.VISIBLE);
            restorePurchasesView.setOnClickListener(view -> clickOnRestorePurchasesView());
        }else{
            restorePurchasesView.setVisibility(View.GONE);
        }
    }

    private void clickOnRestorePurchasesView(){
        // Disabled first so that repeated taps don't start more connections while one is in
        // progress; onBillingSetupFinished enables it again after an OK setup.
        restorePurchasesView.setClickable(false);
        restorePurchasesView.setEnabled(false);
        mBillingClient.startConnection(this);
    }

    /**
     * Returns the first cached plan, in plan order, whose Google product id equals any of the
     * given SKUs, or null when no plan is cached or none matches. For example, plans [A with "x",
     * B with "y"] and SKUs ["y", "x"] give A, because the outer loop runs over plans.
     */
    private PackagePlan findByStoreId(List<String> googleSkuIds) {
        List<PackagePlan> packagePlans = new ArrayList<>();
        if (shopViewModel.getCachedAllPlans().getValue() != null) {
            packagePlans.addAll(shopViewModel.getCachedAllPlans().getValue().plans);
        }
        for (PackagePlan packagePlan : packagePlans) {
            for (String identity : googleSkuIds) {
                if (!TextUtils.isEmpty(packagePlan.getGoogleInAppProductId()) && packagePlan.getGoogleInAppProductId().equals(identity))
                    return packagePlan;
            }
        }
        return null;
    }

    /**
     * Left empty: a dropped billing connection changes nothing on screen.
     */
    @Override
    public void onBillingServiceDisconnected() {

    }

    /**
     * Left empty: purchase updates do not refresh the list.
     */
    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> list) {

    }

    private void setupPurchasesTitle(){
        tvPurchasesTitle.setText(getString(R.string.plans));
    }

    @Override
    public void itemRazorPlanCanceled(PackagePlan packagePlan) {
        // The outcome comes back through razorCancelPlanState and its observer in initViewModels.
        purchasedPlansViewModel.cancelRazorPlan(packagePlan);
    }

    @Override
    public void itemInAppPlanCanceled(PackagePlan packagePlan) {
        // Opens the store's subscription management page through a chooser, then finishes the
        // hosting activity right away.
        Intent browserIntent = new Intent(Intent.ACTION_VIEW);
        browserIntent.setData(Uri.parse("https://play.google.com/store/account/subscriptions"));
        startActivity(Intent.createChooser(browserIntent, ""));
        requireActivity().finish();
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        // Only an OK setup queries purchases and enables the restore entry again.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            // Only subscription purchases are queried, and the call returns the client's cached
            // purchases without waiting.
            Purchase.PurchasesResult purchasesResult = mBillingClient.queryPurchases(BillingClient.SkuType.SUBS);
            List<Purchase> purchases = purchasesResult.getPurchasesList();
            for (Purchase purchase : purchases) {
                // Each matched purchase starts its own restore request, so several results may
                // reach restorePurchasesResult in turn.
                PackagePlan mPlan = findByStoreId(purchase.getSkus());

                if (mPlan != null) {
                    purchasedPlansViewModel.restorePurchases(mPlan, purchase);
                }
            }
            restorePurchasesView.setClickable(true);
            restorePurchasesView.setEnabled(true);
        }
    }
}
