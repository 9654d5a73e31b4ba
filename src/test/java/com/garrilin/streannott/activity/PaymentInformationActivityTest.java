/*
 * Drives the card form of PaymentInformationActivity against a started backend with a logged-in
 * user, checking that added cards are listed and which card is the default. The form is filled
 * through its view binding and sent by clicking its last child. After each submit or click the
 * test waits on the list adapter's count or item state, because the list changes only after the
 * server replies.
 */
package com.garrilin.streannott.activity;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;
import android.widget.Button;

import com.garrilin.streannott.databinding.ActivityPaymentInformationBinding;
import com.garrilin.streannott.databinding.ItemCreditCardBinding;
import com.garrilin.streannott.model.user.PaymentAccount;

import com.garrilin.streannott.AppHost;
import com.garrilin.streannott.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class PaymentInformationActivityTest {

    private BackendServer server;

    @Before
    public void logIn() {
        server = AppHost.startBackend();
        AppHost.logIn("alice@example.com", "Alice123!");
    }

    @After
    public void stopBackend() {
        server.stop();
    }

    @Test
    public void anAddedCardIsListedAsTheDefault() {
        PaymentInformationActivity activity = Robolectric.buildActivity(PaymentInformationActivity.class).setup().get();
        // The layout sits as the first child of the container view, so the binding is made from
        // that child.
        ActivityPaymentInformationBinding binding = ActivityPaymentInformationBinding.bind(
                ((ViewGroup) activity.findViewById(R.id.container)).getChildAt(0));

        binding.paymentInfoCardNumber.setText("4242 4242 4242 4242");
        binding.paymentInfoCardExpMonth.setText("12");
        binding.paymentInfoCardExpYear.setText("2040");
        binding.paymentInfoCardCvc.setText("123");
        binding.paymentInfoCardDefault.setChecked(true);
        // The submit button is found only by position, as the last child of the form wrapper, so a
        // view added after it would make this click hit something else.
        ViewGroup form = binding.paymentInfoFormWrapper;
        ((Button) form.getChildAt(form.getChildCount() - 1)).performClick();

        // Waiting for a count of exactly 1 assumes the user has no cards before the test. Two is
        // expected after the next add.
        AppHost.waitUntil(() -> binding.paymentInfoCardList.getAdapter().getCount() == 1);
        PaymentAccount card = (PaymentAccount) binding.paymentInfoCardList.getAdapter().getItem(0);
        assertEquals(true, card.isDefault());
        // An empty number field after the card appears shows that the form was cleared once the
        // add succeeded.
        assertEquals("", binding.paymentInfoCardNumber.getText().toString());

        // a second card, then made the default from its row: the server's answer lists it as the only default
        binding.paymentInfoCardNumber.setText("5555 5555 5555 4444");
        binding.paymentInfoCardExpMonth.setText("01");
        binding.paymentInfoCardExpYear.setText("2041");
        binding.paymentInfoCardCvc.setText("321");
        // The second card is added unchecked, so that only the row action below can make it the
        // default.
        binding.paymentInfoCardDefault.setChecked(false);
        ((Button) form.getChildAt(form.getChildCount() - 1)).performClick();
        AppHost.waitUntil(() -> binding.paymentInfoCardList.getAdapter().getCount() == 2);
        // The adapter builds a row for position 1 with no view to reuse. Clicking that row's
        // set-default control must act on the second card, and the wait below watches that item.
        ItemCreditCardBinding.bind(binding.paymentInfoCardList.getAdapter().getView(1, null, binding.paymentInfoCardList))
                .itemCreditCardSetDefault.performClick();
        AppHost.waitUntil(() -> ((PaymentAccount) binding.paymentInfoCardList.getAdapter().getItem(1)).isDefault());
        assertEquals(false, ((PaymentAccount) binding.paymentInfoCardList.getAdapter().getItem(0)).isDefault());
    }
}
