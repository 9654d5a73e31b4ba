/*
 * Shows one AppLayout as a vertical RecyclerView of category rows, built from the layout passed in
 * through the fragment arguments. onCreate reads the layout and clears the arguments. onCreateView
 * paints the background from the layout's colour and builds the row list, optionally putting a
 * placeholder first for the continue-watching row. onViewCreated then fetches the activity-scoped
 * MainViewModel, which receives "view all" clicks from the rows. The host activity is cast to
 * OnItemClickListener on attach and passed to the adapter for item clicks.
 */
package com.garrilin.streannott.application_layout;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garrilin.streannott.R;
import com.garrilin.streannott.application_layout.adapter.AppLayoutWrapperAdapter;
import com.garrilin.streannott.listener.OnItemClickListener;
import com.garrilin.streannott.model.content.AppLayout;
import com.garrilin.streannott.model.content.Category;
import com.garrilin.streannott.model.misc.CategoryViewBundle;
import com.garrilin.streannott.util.Helper;
import com.garrilin.streannott.util.SharedPreferencesHelper;
import com.garrilin.streannott.view_models.MainViewModel;

import io.reactivex.disposables.CompositeDisposable;

import java.util.LinkedList;
import java.util.List;

//fragment that initializes the categories for the AppLayout
public class AppLayoutContentFragment extends Fragment {

    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    private AppLayout appLayout;

    private OnItemClickListener onItemClickListener;
    /**
     * Package-private and null until onViewCreated; only the view-all callback reads it.
     */
    MainViewModel viewModel;

    public AppLayoutContentFragment() {
        // Required empty public constructor
    }

    // method for creating a new instance of the fragment
    public static AppLayoutContentFragment newInstance(AppLayout content) {
        AppLayoutContentFragment fragment = new AppLayoutContentFragment();

        Bundle args = new Bundle();
        // The layout is stored as a Serializable and cast back to AppLayout in onCreate.
        args.putSerializable(ARG_PARAM1, content);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            appLayout = (AppLayout) getArguments().getSerializable(ARG_PARAM1);
            // After the arguments are cleared, a fragment rebuilt from this bundle finds no
            // layout, so appLayout stays null and init attaches no adapter.
            getArguments().clear();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_application_layout_content, container, false);
        init(view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViewModels();
    }

    private void init(View view) {
        RecyclerView wrapperRvContainer = view.findViewById(R.id.app_layout_wrapper_rv);
        LinearLayout linearLayout = view.findViewById(R.id.app_layout_content_container);
        wrapperRvContainer.setLayoutManager(new LinearLayoutManager(getContext()));

        // Rows are built only when the layout and its category list both exist; otherwise the
        // RecyclerView gets no adapter.
        if (appLayout != null && appLayout.getCategories() != null) {
            try {
                // Color.parseColor throws on a null or malformed colour string; the catch keeps
                // the default backgrounds and row building still goes on.
                wrapperRvContainer.setBackgroundColor(Color.parseColor(appLayout.getMainBackgroundColor()));
                linearLayout.setBackgroundColor(Color.parseColor(appLayout.getMainBackgroundColor()));
            } catch (Exception e) {
                e.printStackTrace();
            }

            List<Category> categories = new LinkedList<>();

            if (appLayout != null && appLayout.getContinueWatching()) {

                // this is fake category used to populate the "Continue Watching" row
                Category continueWatchingCategory = null;

                // The null entry reserves the first position for the continue-watching row, ahead
                // of the real categories.
                categories.add(continueWatchingCategory);
            }

            if (appLayout.getCategories() != null) {
                //we filter the categories that do not have content
                for (int i = 0; i < appLayout.getCategories().size(); i++) {
                    if (appLayout.getCategories().get(i).getContent() != null) {
                        categories.add(appLayout.getCategories().get(i));
                    }
                }
            }

            //we set the adapter for the rv
            AppLayoutWrapperAdapter appLayoutWrapperAdapter = new AppLayoutWrapperAdapter(getContext(),
                    categories,
                    appLayout,
                    onItemClickListener,
                    new HorizontalCategoryInteractor() {
                        @Override
                        public void onViewAllClick(CategoryViewBundle categoryViewBundle) {
                            // viewModel is read at click time, and by then onViewCreated has
                            // assigned it, even though the adapter is created earlier in
                            // onCreateView.
                            viewModel.clickOnViewAll(categoryViewBundle);
                        }

                        @Override
                        public void onViewAllClick(Category category) {
                        }
                    });

            // This must come before setAdapter, because RecyclerView rejects a change to stable
            // ids once the adapter has observers.
            appLayoutWrapperAdapter.setHasStableIds(true);
            wrapperRvContainer.setAdapter(appLayoutWrapperAdapter);
        }
    }

    public void initViewModels() {
        viewModel = new ViewModelProvider(requireActivity()).get(MainViewModel.class);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        // Applies the stored language to the context that is passed to super.onAttach.
        context = Helper.changeLocale(context, SharedPreferencesHelper.getSelectedLanguage(context));
        super.onAttach(context);
        // The cast is unchecked, so a host that doesn't implement OnItemClickListener throws
        // ClassCastException here.
        onItemClickListener = (OnItemClickListener) getContext();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mCompositeDisposable.dispose();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropped on detach so the fragment no longer refers to the activity.
        onItemClickListener = null;
    }
}
