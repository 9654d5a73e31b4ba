/*
 * Shows every featured item of one category in a grid, with an optional coloured header.
 * newInstance stores the title, id and colours as arguments. onViewCreated registers the ViewModel
 * observers, reads the arguments back, styles the header, picks the column count and only then
 * asks ViewAllViewModel to load the category. The content observer sizes image URLs to one
 * column's width and binds a fresh adapter, the error observer shows a snackbar, and item clicks
 * from the adapter are passed on to the host activity.
 */
package com.garrilin.streannott.application_layout.category_view_all;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.garrilin.streannott.R;
import com.garrilin.streannott.application.AppController;
import com.garrilin.streannott.listener.OnItemClickListener;
import com.garrilin.streannott.model.content.Category;
import com.garrilin.streannott.model.misc.CategoryViewBundle;
import com.garrilin.streannott.model.reseller.FeaturedContentDTO;
import com.garrilin.streannott.util.Helper;
import com.garrilin.streannott.util.ImageUtil;

import java.util.List;

public class AppLayoutViewAllFragment extends Fragment implements ViewAllAdapterListener {
    public static String TAG = AppLayoutViewAllFragment.class.getSimpleName();
    /**
     * Argument keys: newInstance writes the title, id and two colours under these, and
     * setupArguments reads the same four back.
     */
    private static String ARG_CATEGORY = "argCategory";
    private static String ARG_CATEGORY_BUNDLE = "argCategoryBundle";
    private static String ARG_CATEGORY_TITLE = "argCategoryTitle";
    private static String ARG_CATEGORY_ID = "argCategoryId";
    private static String ARG_CATEGORY_BG_COLOR = "argCategoryBgColor";
    private static String ARG_CATEGORY_TEXT_COLOR = "argCategoryTextColor";

    private String categoryTitle;
    private TextView titleTv;
    private RecyclerView contentRv;
    private String backgroundColor;
    private String titleColor;
    private ConstraintLayout container;
    private ProgressBar progressBar;

    private String categoryId;

    private ViewAllViewModel viewModel;
    private OnItemClickListener onItemClickListener;
    /**
     * Starts at 3 and is replaced in onViewCreated before loading begins; processList divides the
     * screen width by it, and it is also the grid's span count.
     */
    private int gridColumns = 3;

    /**
     * Puts a title in the arguments only when the category has category infos, taking the name of
     * the one findCategoryInfo picks. The colours may be null or empty, and then setupColors
     * leaves the layout's own colours.
     */
    public static AppLayoutViewAllFragment newInstance(CategoryViewBundle categoryViewBundle) {
        AppLayoutViewAllFragment fragment = new AppLayoutViewAllFragment();
        Bundle args = new Bundle();
        Category category = categoryViewBundle.getCategory();
        if (category.getCategoryInfos() != null && category.getCategoryInfos().size() != 0) {
            String name = category.findCategoryInfo(category.getCategoryInfos()).getName();
            args.putString(ARG_CATEGORY_TITLE, name);
        }
        args.putString(ARG_CATEGORY_ID, category.getId());
        args.putString(ARG_CATEGORY_BG_COLOR, categoryViewBundle.getBackgroundColor());
        args.putString(ARG_CATEGORY_TEXT_COLOR, categoryViewBundle.getTitleColor());
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Same as the bundle variant but stores no colours, so the header keeps the layout's default
     * styling.
     */
    public static AppLayoutViewAllFragment newInstance(Category category) {
        AppLayoutViewAllFragment fragment = new AppLayoutViewAllFragment();
        Bundle args = new Bundle();
        if (category.getCategoryInfos() != null && category.getCategoryInfos().size() != 0) {
            String name = category.findCategoryInfo(category.getCategoryInfos()).getName();
            args.putString(ARG_CATEGORY_TITLE, name);
        }
        args.putString(ARG_CATEGORY_ID, category.getId());
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_category_view_all, container, false);
        findViews(view);
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The listener is set only when the host implements OnItemClickListener; otherwise
        // onContentClicked does nothing.
        if (context instanceof OnItemClickListener) {
            onItemClickListener = (OnItemClickListener) context;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        // Observers are registered first and gridColumns is computed before the load call, so
        // results handled by processList and setupCategoryList already see the right column count.
        setupViewModel();
        setupArguments();
        showProgress();
        setupColors(titleColor, backgroundColor);
        setupTitle(categoryTitle);
        gridColumns = determineGridColumns();
        viewModel.getContentForCategory(categoryId);
    }

    private void setupViewModel() {
        // The ViewModel is scoped to this fragment. Observing with the view lifecycle owner drops
        // the observers when the view is destroyed, so they never touch views from an earlier
        // onCreateView.
        viewModel = new ViewModelProvider(this).get(ViewAllViewModel.class);
        viewModel.contentState.observe(getViewLifecycleOwner(), contentList -> {
            // processList rewrites the image URLs on the same DTO objects, and the result then
            // replaces whatever adapter was set before.
            List<FeaturedContentDTO> list = processList(contentList);
            hideProgress();
            setupCategoryList(list);
        });
        // The error value itself is ignored, and the snackbar stays until the user taps OK.
        viewModel.contentErrorState.observe(getViewLifecycleOwner(), dontCare -> {
            hideProgress();
            String error = getString(R.string.server_error_try_again);
            String ok = getString(R.string.ok);
            Snackbar snackbar = Snackbar.make(container, error, Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction(ok, v -> snackbar.dismiss()).show();
        });
    }

    private void setupArguments() {
        if (getArguments() != null) {
            Bundle arguments = getArguments();
            categoryTitle = arguments.getString(ARG_CATEGORY_TITLE);
            categoryId = arguments.getString(ARG_CATEGORY_ID);
            backgroundColor = arguments.getString(ARG_CATEGORY_BG_COLOR);
            titleColor = arguments.getString(ARG_CATEGORY_TEXT_COLOR);
        }
    }

    /**
     * Colours apply only when a background is given. The title then uses its own colour if one is
     * set, and otherwise a contrast colour computed from the background. Both strings must be in a
     * format Color.parseColor accepts, such as #RRGGBB, or it throws IllegalArgumentException.
     */
    private void setupColors(String titleColor, String bgColor) {
        if (!TextUtils.isEmpty(bgColor)) {
            container.setBackgroundColor(Color.parseColor(bgColor));
            if (!TextUtils.isEmpty(titleColor)) {
                titleTv.setTextColor(Color.parseColor(titleColor));
            } else {
                int contrastColor = com.garrilin.streannott.util.TextUtils.getContrastColor(Color.parseColor(bgColor));
                titleTv.setTextColor(contrastColor);
            }
        }
    }

    /**
     * A null or empty title hides the header instead of showing a blank line.
     */
    private void setupTitle(String title) {
        if (!TextUtils.isEmpty(title)) {
            titleTv.setText(title);
            titleTv.setVisibility(View.VISIBLE);
        } else {
            titleTv.setVisibility(View.GONE);
        }
    }

    /**
     * Maps the device kind from Helper to a column count: "phone" gives 3, "tablet" gives 5, and
     * any other or empty value keeps 3.
     */
    private int determineGridColumns() {
        int gridColumns = 3;
        String deviceKind = Helper.getDeviceKind(AppController.getInstance());
        if (!TextUtils.isEmpty(deviceKind)) {
            if (deviceKind.equals("phone")) {
                gridColumns = 3;
            } else if (deviceKind.equals("tablet")) {
                gridColumns = 5;
            }
        }
        return gridColumns;
    }

    /**
     * Uses the real display width, system bars included, so on a phone 1080 px wide with 3 columns
     * each card image is requested at 360 px. Items without an image are left as they are, and the
     * same list object is returned.
     */
    private List<FeaturedContentDTO> processList(List<FeaturedContentDTO> list) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((Activity) requireContext()).getWindowManager().getDefaultDisplay().getRealMetrics(displayMetrics);
        int width = displayMetrics.widthPixels;
        int cardImageWidth = width / gridColumns;

        for (FeaturedContentDTO content : list) {
            if (!TextUtils.isEmpty(content.getImage())) {
                content.setImage(ImageUtil.getStandardImageUrl(content.getImage(), cardImageWidth));
            }
        }
        return list;
    }

    private void setupCategoryList(List<FeaturedContentDTO> categoryList) {
        // A new adapter is built on every content emission, and this fragment receives its click
        // callbacks.
        ViewAllAdapter adapter = new ViewAllAdapter(categoryList, AppLayoutViewAllFragment.this);
        GridLayoutManager layoutManager = new GridLayoutManager(requireContext(), gridColumns);
        contentRv.setLayoutManager(layoutManager);
        contentRv.setAdapter(adapter);
    }

    private void showProgress() {
        progressBar.setVisibility(View.VISIBLE);
    }

    private void hideProgress() {
        progressBar.setVisibility(View.GONE);
    }

    private void findViews(View view) {
        titleTv = view.findViewById(R.id.category_title);
        contentRv = view.findViewById(R.id.category_rv);
        container = view.findViewById(R.id.category_all_container);
        progressBar = view.findViewById(R.id.category_progress);
    }

    @Override
    public void onContentClicked(FeaturedContentDTO featuredContent) {
        // Passes the clicked item with position 0, null for two arguments and the category title;
        // the flag values are the same for every click from this screen.
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(featuredContent, 0, null, null, categoryTitle,
                    false, true, false);
        }
    }
}
