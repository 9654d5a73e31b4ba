/*
 * Shows the plans introduction screen, with a background image and an explore button. The image
 * URL comes from the basic reseller's login intro details and is loaded with Picasso, with a dark
 * accent color as the fallback. The button calls explorePlansClicked on the hosting activity,
 * which must implement Interactor.
 */
package com.garrilin.streannott.shop.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.squareup.picasso.Picasso;
import com.garrilin.streannott.R;
import com.garrilin.streannott.model.reseller.BasicResellerDTO;
import com.garrilin.streannott.storage.app.AppDatabaseProvider;
import com.garrilin.streannott.util.ViewBackgroundHelper;

public class PlansIntroductionFragment extends Fragment {

    private Button btnPlansExplore;

    private ImageView ivPlansBg;
    BasicResellerDTO basicReseller;

    private Interactor callback;

    public interface Interactor {
        void explorePlansClicked();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_plans_introduction, container, false);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the host does not implement Interactor. Because it
        // runs in onAttach, the callback is set before the button can be tapped.
        callback = (Interactor) context;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The reseller is loaded before initViews because setBackgroundImg reads it.
        basicReseller = AppDatabaseProvider.provideBasicResellerDataSource().getBasicReseller();
        initViews(view);
    }

    private void initViews(View view) {
        btnPlansExplore = view.findViewById(R.id.plans_intro_explore);
        ivPlansBg = view.findViewById(R.id.plans_background_img);
        setBackgroundImg();
        setExploreBtn();
    }

    private void setExploreBtn() {
        // Default button styling is applied before the click listener is attached.
        ViewBackgroundHelper.setDefaultButtonView(btnPlansExplore, requireContext());

        btnPlansExplore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.explorePlansClicked();
            }
        });
    }

    private void setBackgroundImg() {
        // The image loads only when the reseller, its intro details and a non-empty image URL all
        // exist. Otherwise the view gets the dark accent color.
        if (basicReseller != null && basicReseller.getLoginIntroDetails() != null && !TextUtils.isEmpty(basicReseller.getLoginIntroDetails().getImage())) {
            // Picasso loads asynchronously, and HIGH priority moves this request ahead of
            // normal-priority ones.
            Picasso
                    .get()
                    .load(basicReseller.getLoginIntroDetails().getImage())
                    .priority(Picasso.Priority.HIGH)
                    .into(ivPlansBg);
        } else {
            ivPlansBg.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.dark_accent_color));
        }
    }

    public static PlansIntroductionFragment newInstance() {
        return new PlansIntroductionFragment();
    }
}
