/*
 * Hosts the VOD screen: a swipe-to-refresh list and a shop button shown when the reseller settings
 * enable it. onCreateView reads tab arguments, loads the reseller from preferences, wires the
 * views in init and calls populateVods, which only turns off the refresh spinner. A pull to
 * refresh starts a user-services request and, 2000 ms later, turns the spinner on and calls
 * populateVods, which turns it off again. splitVodsInCategories groups VOD items into named
 * category lists, with selected-language categories first. onDestroy interrupts any worker thread
 * and disposes the RxJava subscriptions.
 */
package com.garrilin.streannott.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garrilin.streannott.R;
import com.garrilin.streannott.background.retrofit.RetrofitTasks;
import com.garrilin.streannott.model.content.Category;
import com.garrilin.streannott.model.content.VideoOnDemand;
import com.garrilin.streannott.model.reseller.ResellerDTO;
import com.garrilin.streannott.shop.ShopActivity;
import com.garrilin.streannott.util.Logger;
import com.garrilin.streannott.util.SharedPreferencesHelper;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class VodFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    private Thread populateVodsThread;
    private RecyclerView wrapperListView;
    /**
     * Position and offset are held as longs but handed out as ints by the getters.
     */
    private long featuredContentPosition;
    private long featuredContentOffset;
    private SwipeRefreshLayout swipe_refresh_vod_layout;
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    /**
     * Set from the "from_tab", "offset" and "position" arguments; without arguments they stay
     * false and 0.
     */
    private boolean fromTabs;
    private int currentX;
    private int fcPosition;
    private ViewGroup vod_fragment_wrapper;
    private ResellerDTO mFullReseller;

    public static VodFragment newInstance() {
        Logger.log("VodFragment newInstance");
        VodFragment vodFragment = new VodFragment();
        return vodFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_vod, container, false);
        // Reset on each view creation, so a recreated view without arguments does not keep an
        // earlier true value.
        fromTabs = false;
        Bundle bundle = this.getArguments();

        if (bundle != null) {
            fromTabs = bundle.getBoolean("from_tab", false);
            currentX = bundle.getInt("offset", 0);
            fcPosition = bundle.getInt("position", 0);
        }

        mFullReseller = SharedPreferencesHelper.getFullReseller();
        // init must run before populateVods, which uses the refresh layout that init looks up.
        init(view);
        populateVods();

        return view;
    }

    private void populateVods() {
        swipe_refresh_vod_layout.setRefreshing(false);
    }

    @Override
    public void onDestroy() {
        // The thread reference is cleared after interrupting, so a second call finds nothing to
        // interrupt.
        if (populateVodsThread != null) {
            populateVodsThread.interrupt();
            populateVodsThread = null;
        }

        mCompositeDisposable.dispose();
        super.onDestroy();
    }

    public int getFeaturedContentPosition() {
        // The cast keeps only the low 32 bits of the long value.
        return (int) featuredContentPosition;
    }

    public int getFeaturedContentOffset() {
        return (int) featuredContentOffset;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void init(View v) {
        wrapperListView = (RecyclerView) v.findViewById(R.id.vod_lv_wrapper);
        swipe_refresh_vod_layout = (SwipeRefreshLayout) v.findViewById(R.id.swipe_refresh_vod_layout);
        swipe_refresh_vod_layout.setOnRefreshListener(this);
        vod_fragment_wrapper = (ViewGroup) v.findViewById(R.id.vod_fragment_wrapper);

        // The shop bar is made visible only when a reseller is stored and its flag is set;
        // otherwise it keeps the visibility from the layout.
        if (mFullReseller != null && mFullReseller.isShowShopButtonInVods()) {
            RelativeLayout vodShopWrapper = (RelativeLayout) v.findViewById(R.id.vod_top_shop_wrapper);
            Button vodShopBtn = (Button) v.findViewById(R.id.vod_top_shop_btn);
            vodShopWrapper.setVisibility(View.VISIBLE);
            vodShopBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(getActivity(), ShopActivity.class));
                }
            });
        }
    }

    /**
     * Each active category of a VOD yields a copy of the item tied to that category, so one item
     * can appear in several groups. Keys are the category order, a dash and the first
     * category-info name; order 3 and name Drama give "3-Drama". The TreeMaps sort these keys as
     * strings, so "10-News" comes before "2-Drama".
     */
    private Map<String, List<VideoOnDemand>> splitVodsInCategories(List<VideoOnDemand> vods) {
        Map<String, List<VideoOnDemand>> result = new LinkedHashMap<>();
        Map<String, List<VideoOnDemand>> rezultDeafLocale = new TreeMap<>();
        Map<String, List<VideoOnDemand>> rezultOtherLocale = new TreeMap<>();
        for (VideoOnDemand vod : vods) {
            // Items with no categories are skipped rather than grouped.
            if (vod.getCategories() == null) {
                continue;
            }
            List<Category> categories = vod.getCategories();
            for (Category category : categories) {
                if (!category.isActive()) {
                    continue;
                }
                VideoOnDemand change = new VideoOnDemand(vod, category, true);
                // Only categories of type "vod" that have category info with a non-null first
                // entry are grouped; the rest are dropped.
                if (change.getCategory() != null
                        && change.getCategory().getType().equals("vod")
                        && change.getCategory().getCategoryInfos() != null
                        && change.getCategory().getCategoryInfos().get(0) != null) {
                    String catName = change.getCategory().getCategoryInfos().get(0).getName();
                    int categoryOrder = change.getCategory().getOrder();
                    String categoryLocale = change.getCategory().getDefaultLanguageCode();
                    // Once a key exists in either map, later items join it whatever their own
                    // locale, so the first item seen decides which map the group goes into.
                    if (rezultDeafLocale.containsKey(categoryOrder + "-" + catName)) {
                        List<VideoOnDemand> videos = rezultDeafLocale.get(categoryOrder + "-" + catName);
                        videos.add(change);
                    } else if (rezultOtherLocale.containsKey(categoryOrder + "-" + catName)) {
                        List<VideoOnDemand> videos = rezultOtherLocale.get(categoryOrder + "-" + catName);
                        videos.add(change);
                    } else {
                        List<VideoOnDemand> addVod = new ArrayList<>();
                        addVod.add(change);
                        // The language comparison ignores case; a category with no default
                        // language always goes to the other-locale map.
                        if (categoryLocale != null && categoryLocale.equalsIgnoreCase(SharedPreferencesHelper.getSelectedLanguage())) {
                            rezultDeafLocale.put(categoryOrder + "-" + catName, addVod);
                        } else {
                            rezultOtherLocale.put(categoryOrder + "-" + catName, addVod);
                        }
                    }
                }
            }
        }
        // categories in the selected language come first
        result.putAll(rezultDeafLocale);
        // The else-if chain means a key is never in both maps, so this putAll never replaces a
        // selected-language group.
        result.putAll(rezultOtherLocale);
        return result;
    }

    @Override
    public void onRefresh() {
        // Starts a server request for the user's services; the list is not redrawn from its result
        // here.
        RetrofitTasks.getOnlyUserServices(getActivity());
        // The 2000 ms delay runs on the layout's message queue; setting refreshing to true and
        // then calling populateVods immediately turns the spinner off again.
        swipe_refresh_vod_layout.postDelayed(new Runnable() {
            @Override
            public void run() {
                swipe_refresh_vod_layout.setRefreshing(true);
                populateVods();
            }
        }, 2000);

    }

}
