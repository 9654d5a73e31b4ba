/*
 * Lists the user's saved payment cards, lets one be set as default, and adds new cards from a
 * form. Loading the list, saving a card and changing the default all show a global progress
 * indicator. Each of them ends in CardsCallback, which replaces the adapter's contents with the
 * card list the server returns. CardsAdapter draws each card and sends a set-default request for
 * it.
 */
package com.garrilin.streannott.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;

import com.garrilin.streannott.R;
import com.garrilin.streannott.application.AppController;
import com.garrilin.streannott.databinding.ActivityPaymentInformationBinding;
import com.garrilin.streannott.databinding.ItemCreditCardBinding;
import com.garrilin.streannott.model.user.PaymentAccount;
import com.garrilin.streannott.model.user.PaymentCard;
import com.garrilin.streannott.util.LocaleHelper;
import com.garrilin.streannott.util.SharedPreferencesHelper;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The user's payment cards: the saved ones, which one is the default, and a form to add a card.
 * Every change answers with the user's cards, which replace the list.
 */
public class PaymentInformationActivity extends BaseActivity {
    private static final String TAG = PaymentInformationActivity.class.getSimpleName();

    private ActivityPaymentInformationBinding binding;
    private CardsAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_information);
        binding = ActivityPaymentInformationBinding.bind(((ViewGroup) findViewById(R.id.container)).getChildAt(0));

        String language = SharedPreferencesHelper.getSelectedLanguage();
        binding.paymentInfoCardNumber.setHint(LocaleHelper.getStringWithLocaleById(R.string.card_number, language, this));
        binding.paymentInfoCardExpMonth.setHint(LocaleHelper.getStringWithLocaleById(R.string.card_exp_month, language, this));
        binding.paymentInfoCardExpYear.setHint(LocaleHelper.getStringWithLocaleById(R.string.card_exp_year, language, this));
        binding.paymentInfoCardCvc.setHint(LocaleHelper.getStringWithLocaleById(R.string.card_cvc, language, this));
        binding.paymentInfoCardDefault.setText(LocaleHelper.getStringWithLocaleById(R.string.card_default, language, this));

        // The layout has no save button, so one is built here and added to the end of the form
        // wrapper.
        Button saveButton = new Button(this);
        saveButton.setText(LocaleHelper.getStringWithLocaleById(R.string.card_save, language, this));
        saveButton.setOnClickListener(v -> saveCard());
        binding.paymentInfoFormWrapper.addView(saveButton);

        adapter = new CardsAdapter(this);
        binding.paymentInfoCardList.setAdapter(adapter);

        // Shown before each request; every CardsCallback path hides it, whether the request
        // succeeds or fails.
        showGlobalProgress();
        AppController.getInstance().getApiInterface().getAllPaymentAccounts(SharedPreferencesHelper.getFullAccessToken())
                .enqueue(new CardsCallback());
    }

    private void saveCard() {
        // All four fields are checked before the null test, so every empty field shows its error
        // at once, not just the first one.
        String number = requireText(binding.paymentInfoCardNumber);
        String month = requireText(binding.paymentInfoCardExpMonth);
        String year = requireText(binding.paymentInfoCardExpYear);
        String cvc = requireText(binding.paymentInfoCardCvc);
        if (number == null || month == null || year == null || cvc == null) {
            return;
        }

        int expMonth;
        int expYear;
        // If either the month or the year is not a whole number (for example "ab"), the save stops
        // and the error is placed on the month field.
        try {
            expMonth = Integer.parseInt(month);
            expYear = Integer.parseInt(year);
        } catch (NumberFormatException e) {
            binding.paymentInfoCardExpMonth.setError(getString(R.string.invalid_value));
            return;
        }

        showGlobalProgress();
        PaymentCard card = new PaymentCard(number, expMonth, expYear, cvc, binding.paymentInfoCardDefault.isChecked());
        AppController.getInstance().getApiInterface().postSetPaymentCard(SharedPreferencesHelper.getFullAccessToken(), card)
                .enqueue(new CardsCallback() {
                    @Override
                    public void onResponse(@NonNull Call<List<PaymentAccount>> call, @NonNull Response<List<PaymentAccount>> response) {
                        super.onResponse(call, response);
                        if (response.isSuccessful()) {
                            binding.paymentInfoCardNumber.setText("");
                            binding.paymentInfoCardExpMonth.setText("");
                            binding.paymentInfoCardExpYear.setText("");
                            binding.paymentInfoCardCvc.setText("");
                        }
                    }
                });
    }

    /**
     * The server answers with the full, updated card list, so the default markers in every row are
     * refreshed together.
     */
    private void setDefaultCard(PaymentAccount account) {
        showGlobalProgress();
        AppController.getInstance().getApiInterface().postSetDefaultCard(SharedPreferencesHelper.getFullAccessToken(), account.getId())
                .enqueue(new CardsCallback());
    }

    /**
     * The trimmed text of a form field, or null (with the field marked) when it is empty.
     */
    private String requireText(EditText field) {
        // Trimming first means a field of only spaces counts as empty.
        String text = field.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            field.setError(getString(R.string.required_field));
            return null;
        }
        return text;
    }

    /**
     * Shared by all three requests. A success with a body replaces the whole list. An error code,
     * a null body or a network failure leaves the list as it was and shows a snackbar.
     */
    private class CardsCallback implements Callback<List<PaymentAccount>> {
        @Override
        public void onResponse(@NonNull Call<List<PaymentAccount>> call, @NonNull Response<List<PaymentAccount>> response) {
            hideGlobalProgress();
            if (response.isSuccessful() && response.body() != null) {
                // Clearing before adding keeps the list an exact copy of the server's answer, with
                // no duplicates of cards already shown.
                adapter.clear();
                adapter.addAll(response.body());
            } else {
                showSnackbarMessage(R.string.server_error_try_again);
            }
        }

        @Override
        public void onFailure(@NonNull Call<List<PaymentAccount>> call, @NonNull Throwable t) {
            Log.e(TAG, "payment accounts: ", t);
            hideGlobalProgress();
            showSnackbarMessage(R.string.server_error_try_again);
        }
    }

    private class CardsAdapter extends ArrayAdapter<PaymentAccount> {

        CardsAdapter(Context context) {
            // The resource id is 0 because getView inflates its own row layout and never uses one
            // passed in here.
            super(context, 0);
        }

        @NonNull
        @Override
        public View getView(int position, View convertView, @NonNull ViewGroup parent) {
            // A recycled row is re-bound instead of inflated again. Every field below is set on
            // each call, so no value from an earlier card stays behind.
            ItemCreditCardBinding item = convertView == null
                    ? ItemCreditCardBinding.inflate(LayoutInflater.from(getContext()), parent, false)
                    : ItemCreditCardBinding.bind(convertView);

            PaymentAccount account = getItem(position);
            String language = SharedPreferencesHelper.getSelectedLanguage();
            item.itemCreditCardName.setText(account.getName());
            item.itemCreditCardDate.setText(account.getExpiration());
            item.itemCreditCardIsDefault.setText(LocaleHelper.getStringWithLocaleById(R.string.card_default, language, getContext()));
            // Exactly one of these two is visible: the default label for the default card, and the
            // set-default button for every other card.
            item.itemCreditCardIsDefault.setVisibility(account.isDefault() ? View.VISIBLE : View.GONE);
            item.itemCreditCardSetDefault.setText(LocaleHelper.getStringWithLocaleById(R.string.card_set_default, language, getContext()));
            item.itemCreditCardSetDefault.setVisibility(account.isDefault() ? View.GONE : View.VISIBLE);
            // Set again on each bind, so a recycled row sends the id of the card it shows now.
            item.itemCreditCardSetDefault.setOnClickListener(v -> setDefaultCard(account));
            return item.getRoot();
        }
    }
}
