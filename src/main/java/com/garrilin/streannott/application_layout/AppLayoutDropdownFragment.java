/*
 * Shows the featured content of one category in a list, loaded from the server when the view is
 * built. `newInstance` stores the category, a continue-watching flag and the layout as arguments,
 * and `onCreate` copies them into fields. `onCreate` also subscribes to the shared
 * `MainViewModel`, so that picked-language events reach the adapter. `init` prepares the list and
 * calls `setAdapter`, which sends an analytics event and starts an asynchronous Retrofit request.
 * The response either builds the adapter or refreshes it, hides the progress bar and notifies an
 * optional completion listener. The host activity supplies the click, language-picker and
 * streaming-device listeners through `onAttach`.
 */
package com.garrilin.streannott.application_layout;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garrilin.streannott.R;
import com.garrilin.streannott.analytics.FirebaseAnalyticsBundleBuilder;
import com.garrilin.streannott.application.AppController;
import com.garrilin.streannott.application_layout.adapter.AppLayoutNewsAdapter;
import com.garrilin.streannott.interfaces.MaxStreamingDevicesDetector;
import com.garrilin.streannott.interfaces.OnCompletionListener;
import com.garrilin.streannott.interfaces.VodLanguagePickerDetector;
import com.garrilin.streannott.listener.OnItemClickListener;
import com.garrilin.streannott.model.content.AppLayout;
import com.garrilin.streannott.model.content.Category;
import com.garrilin.streannott.model.reseller.FeaturedContentDTO;
import com.garrilin.streannott.util.CategoryUtil;
import com.garrilin.streannott.util.Helper;
import com.garrilin.streannott.util.Logger;
import com.garrilin.streannott.util.SharedPreferencesHelper;
import com.garrilin.streannott.view_models.MainViewModel;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AppLayoutDropdownFragment extends Fragment{

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String ARG_PARAM3 = "param3";

    private OnItemClickListener onItemClickListener;
    private Category category;
    private RecyclerView recyclerView;
    private ProgressBar mProgressBar;
    private boolean showContinueWatching;

    /**
     * Packs the category, the flag and the layout under the three keys that `onCreate` reads back,
     * so both objects must be `Serializable`.
     */
    public static AppLayoutDropdownFragment newInstance(AppLayout appLayout, Category category, boolean showContinueWatching) {
        AppLayoutDropdownFragment fragment = new AppLayoutDropdownFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_PARAM1, category);
        args.putBoolean(ARG_PARAM2, showContinueWatching);
        args.putSerializable(ARG_PARAM3, appLayout);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            category = (Category) getArguments().getSerializable(ARG_PARAM1);
            showContinueWatching = getArguments().getBoolean(ARG_PARAM2);
            appLayout = (AppLayout) getArguments().getSerializable(ARG_PARAM3);
            // The bundle is emptied once its values are in the fields, so from here on only the
            // fields hold them.
            getArguments().clear();
        }
        setupViewModel();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_app_layout_dropdown, container, false);
        return init(view);
    }

    private AppLayout appLayout;

    private MainViewModel mainViewModel;
    private VodLanguagePickerDetector languagePickerDetector;
    private MaxStreamingDevicesDetector maxStreamingDevicesDetector;
    private void setupViewModel() {
        mainViewModel = new ViewModelProvider(requireActivity()).get(MainViewModel.class);
        // The activity-scoped view model is observed with this fragment as lifecycle owner. Each
        // picked-language demand goes to the current adapter, and any exception thrown there is
        // discarded.
        mainViewModel.pickedLangStreamState.observe(this, demand -> {
            try {
                mAdapter.attemptDownload(demand);
            }catch (Exception e){}
        });
    }

    private AppLayoutNewsAdapter mAdapter;

    private View init(View view) {
        recyclerView = view.findViewById(R.id.recycler_view);
        // Horizontal and reversed at first; `populateCategories` swaps in a vertical manager when
        // it first creates the adapter.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, true));
        mProgressBar = view.findViewById(R.id.app_layout_dropdown_pb);
        // The first load has nothing waiting on it, so no completion listener is passed.
        setAdapter(category, null);
        return view;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        // Only the context handed to `super` is wrapped with the saved language, so resources the
        // fragment resolves use that locale. The interface checks below test the unwrapped
        // context.
        Context attachedLocalizedContext = Helper.changeLocale(
                context,
                SharedPreferencesHelper.getSelectedLanguage(context));
        super.onAttach(attachedLocalizedContext);
        if (context instanceof OnItemClickListener) {
            onItemClickListener = (OnItemClickListener) context;
        }
        if(context instanceof VodLanguagePickerDetector) {
            languagePickerDetector = (VodLanguagePickerDetector) context;
        }
        if(context instanceof MaxStreamingDevicesDetector) {
            maxStreamingDevicesDetector = (MaxStreamingDevicesDetector) context;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // `mAdapter` stays null until a successful response has built it.
        if(mAdapter != null)
            mAdapter.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        onItemClickListener = null;
    }

    /**
     * Also callable from outside to reload with another category. A null category or a null id
     * does nothing, and the completion listener is then never called. The profile id stays null
     * when no profile is stored.
     */
    public void setAdapter(Category categoryPass, OnCompletionListener onCompletionListener) {
        if(categoryPass != null) {
            if (categoryPass.getId() != null) {
                String accountId = null;
                if (SharedPreferencesHelper.getLastLoggedInAccountProfile() != null) {
                    accountId = SharedPreferencesHelper.getLastLoggedInAccountProfile().getId();
                }
                sendSegmentCategoryOpenEvent(categoryPass);
                getContentByCategories(categoryPass, accountId, onCompletionListener);
            }
        }
    }


    private void getContentByCategories(Category categoryPass, String profileId, OnCompletionListener onCompletionListener) {
        // The request carries the stored access token, the category id and the profile id.
        // `enqueue` returns at once, and the result arrives in one of the two callbacks below.
        Call<List<FeaturedContentDTO>> call = AppController.getInstance().getApiInterface().getContentByCategories(
                SharedPreferencesHelper.getFullAccessToken(), categoryPass.getId(), profileId);
        call.enqueue(new Callback<List<FeaturedContentDTO>>() {
            @Override
            public void onResponse(Call<List<FeaturedContentDTO>> call, Response<List<FeaturedContentDTO>> response) {
                handleCategoriesContentResponse(response, onCompletionListener);
            }

            @Override
            public void onFailure(Call<List<FeaturedContentDTO>> call, Throwable t) {
                // On a network failure the bar is hidden and the caller is released the same way
                // as on a response.
                mProgressBar.setVisibility(View.GONE);
                Logger.logError("getContentByCategories error 2", t);
                if (onCompletionListener != null) {
                    onCompletionListener.onComplete();
                }
            }
        });

    }

    private void handleCategoriesContentResponse(Response<List<FeaturedContentDTO>> response, OnCompletionListener onCompletionListener) {
        // The list is filled only for a successful status with a body while the view still exists.
        // A 404, for example, goes to the else branch and logs code 404.
        if (response.isSuccessful() && response.body() != null && recyclerView != null) {
            populateCategories(response);
            mProgressBar.setVisibility(View.GONE);
        } else {
            logCategoriesResponseError(response);
            mProgressBar.setVisibility(View.GONE);
        }
        // Runs after either branch, so a caller waiting on a reload is always released once a
        // response arrives.
        if (onCompletionListener != null) {
            onCompletionListener.onComplete();
        }
    }

    private void logCategoriesResponseError(Response<List<FeaturedContentDTO>> response) {
        // Building the log text touches the error body, so any exception it throws is only
        // printed.
        try {
            Logger.log("getContentByCategories error 1 "
                    + response.code() + " "
                    + response.errorBody());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void populateCategories(Response<List<FeaturedContentDTO>> response) {
        List<FeaturedContentDTO> featuredContentDTOS = response.body();
        if (showContinueWatching) {
            // if we have a continue watching item add it to the list
            if (SharedPreferencesHelper.getLastPlayedType() != null) {
                // A null placeholder is inserted at index 0 for the continue-watching entry, so a
                // body of 3 items reaches the adapter as 4, with null first.
                featuredContentDTOS.add(0, null);
            }
        }

        // A second load into an existing adapter only swaps its data through `changeData`, which
        // keeps the adapter and its state.
        if (this.recyclerView.getAdapter() != null && this.recyclerView.getAdapter() instanceof AppLayoutNewsAdapter) {
            ((AppLayoutNewsAdapter)this.recyclerView.getAdapter()).changeData(featuredContentDTOS);
        } else {
            // The adapter gets the dropdown font color, the whole layout, the English name of the
            // fragment's own category (not `categoryPass`) and the two host detectors.
            mAdapter = new AppLayoutNewsAdapter(recyclerView.getContext(), featuredContentDTOS, onItemClickListener,
                    appLayout.getDropdownContentFontColor(), appLayout,
                    CategoryUtil.findCategoryInfoEnglish(category.getCategoryInfos()).getName(),
                    languagePickerDetector, maxStreamingDevicesDetector);

            try {
                // An unparsable or missing color throws from `parseColor`, and the list then keeps
                // its default background.
                recyclerView.setBackgroundColor(Color.parseColor(appLayout.getMainBackgroundColor()));
            } catch (Exception e) {
            }

            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));

            recyclerView.setAdapter(mAdapter);
        }
    }

    private void sendSegmentCategoryOpenEvent(Category category) {
        try {
            // Reports an "OpenCategory" event with the user id, the category id and the name from
            // the first category info. Any failure, such as an empty info list, is only printed.
            new FirebaseAnalyticsBundleBuilder()
                    .appendUserId(SharedPreferencesHelper.getUserId())
                    .appendCategoryId(category.getId())
                    .appendCategoryName(category.getCategoryInfos().get(0).getName())
                    .buildAndSend("OpenCategory");
        }catch (Exception e){
            e.printStackTrace();
        }

    }
}
