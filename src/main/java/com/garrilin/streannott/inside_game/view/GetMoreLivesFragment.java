/*
 * Shows the two life packages with their prices, keeps the chosen one in selectedNumOfLives, and
 * starts a Google Pay request for it when the pay button is pressed. selectLives marks the chosen
 * package with a full heart and the other with an empty one. onCreateView selects one life first,
 * so a tap on pay before any choice buys one life. The play screen reuses the price helpers, so
 * both screens show the same prices.
 */
package com.garrilin.streannott.inside_game.view;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garrilin.streannott.R;
import com.garrilin.streannott.databinding.FragmentGetMoreLivesBinding;
import com.garrilin.streannott.util.GooglePayUtils;

/**
 * The lobby's panel for buying extra lives: one or three lives, paid with Google Pay through
 * {@link InsideGameBaseActivity#requestPayment}. The lives are added by the hosting activity when
 * the payment result comes back paid. Back closes the panel through the activity.
 */
public class GetMoreLivesFragment extends Fragment {

    // Prices in micros of the reseller's currency: 990000 is 0.99.
    private static final long PRICE_ONE_LIFE_MICROS = 990000L;
    /**
     * 2.49 for three lives; both values fit in an int, which priceInMicros casts them to.
     */
    private static final long PRICE_THREE_LIVES_MICROS = 2490000L;

    private FragmentGetMoreLivesBinding binding;
    private int selectedNumOfLives = 1;

    /**
     * The price of the one-life or three-lives package, in micros.
     */
    static int priceInMicros(int numOfLives) {
        // Any count other than 3 gets the one-life price, so priceInMicros(2) returns 990000.
        return (int) (numOfLives == 3 ? PRICE_THREE_LIVES_MICROS : PRICE_ONE_LIFE_MICROS);
    }

    static String priceText(int numOfLives) {
        // Formats the micros for the button labels here and on the play screen.
        return GooglePayUtils.microsToString(priceInMicros(numOfLives));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentGetMoreLivesBinding.inflate(inflater, container, false);
        binding.btnBack.setOnClickListener(v -> getActivity().onBackPressed());
        binding.buyLiveBtn1Text.setText(getString(R.string.ig_buy_lives, 1, priceText(1)));
        binding.buyLiveBtn2Text.setText(getString(R.string.ig_buy_lives, 3, priceText(3)));
        binding.buyOneLifeWrapper.setOnClickListener(v -> selectLives(1));
        binding.buyThreeLifesWrapper.setOnClickListener(v -> selectLives(3));
        binding.googlepayButton.getRoot().setOnClickListener(v ->
                InsideGameBaseActivity.requestPayment(priceInMicros(selectedNumOfLives), selectedNumOfLives, getActivity()));
        selectLives(1);
        return binding.getRoot();
    }

    private void selectLives(int numOfLives) {
        selectedNumOfLives = numOfLives;
        binding.buyLiveBtn1Image.setImageResource(numOfLives == 1 ? R.drawable.heart_full : R.drawable.heart);
        binding.buyLiveBtn2Image.setImageResource(numOfLives == 3 ? R.drawable.heart_full : R.drawable.heart);
    }
}
