/*
 * Runs a one-screen cash-out form: onCreate wires the buttons and starts loading the stored user,
 * setUser fills in the balance and a default email, and submit checks both fields before posting
 * the request. The user is read from the local database on an io thread and delivered on the main
 * thread; that subscription sits in mCompositeDisposable, which onDestroy disposes. Because
 * balance starts at 0, every amount is rejected until the user has loaded. The post is a Retrofit
 * enqueue outside the disposable, so its callbacks still run after submit returns.
 */
package com.garrilin.streannott.inside_game.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.garrilin.streannott.R;
import com.garrilin.streannott.activity.BaseFullscreenActivity;
import com.garrilin.streannott.application.AppController;
import com.garrilin.streannott.databinding.ActivityCashOutBinding;
import com.garrilin.streannott.model.user.CashoutRequest;
import com.garrilin.streannott.model.user.UserDTO;
import com.garrilin.streannott.storage.user.UserDatabaseProvider;
import com.garrilin.streannott.util.Helper;
import com.garrilin.streannott.util.SharedPreferencesHelper;
import com.garrilin.streannott.util.SnackAlerts;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Cashes out the user's Inside Game balance: the user enters an amount, in whole units, up to the
 * balance, and the email of the account to pay to; the request goes to the server
 * (ApiInterface.postCreateCashoutRequest), which pays it out.
 */
public class CashOutActivity extends BaseFullscreenActivity {

    private static final String TAG = CashOutActivity.class.getSimpleName();

    private ActivityCashOutBinding binding;
    private final CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    // The balance in hundredths of the unit, as UserDTO keeps it.
    private long balance = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cash_out);
        // The layout is placed inside the base screen's container, so the binding is made on the
        // container's first child, not on the content view.
        binding = ActivityCashOutBinding.bind(((ViewGroup) findViewById(R.id.container)).getChildAt(0));
        binding.cashOutProgress.setVisibility(View.GONE);
        binding.cashOutSubmit.setOnClickListener(v -> submit());
        binding.cashOutCancel.setOnClickListener(v -> finish());
        binding.cashOutClose.setOnClickListener(v -> finish());
        loadUser();
    }

    @Override
    protected void onDestroy() {
        mCompositeDisposable.dispose();
        super.onDestroy();
    }

    private void loadUser() {
        mCompositeDisposable.add(UserDatabaseProvider.provideUserDataSource().getUserAsync()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::setUser, throwable -> {
                    Log.e(TAG, "loadUser: ", throwable);
                    // Without a user there is no balance to check against, so the screen closes
                    // rather than show a form that rejects every amount.
                    finish();
                }));
    }

    private void setUser(UserDTO user) {
        balance = user.getBalanceInsideGame();
        // balance is in hundredths: 12345 is shown as 123.45.
        binding.cashOutText.setText(getString(R.string.ig_cash_out_balance, String.format("%.2f", balance / 100d)));
        // The first stored email is filled in only when the field is empty, so anything the user
        // has typed is kept.
        if (user.getEmails() != null && !user.getEmails().isEmpty() && TextUtils.isEmpty(binding.cashOutEmail.getText())) {
            binding.cashOutEmail.setText(user.getEmails().get(0));
        }
    }

    private void submit() {
        long amount;
        try {
            // Amounts are typed in whole units and scaled to hundredths to match balance: "25"
            // becomes 2500, while "2.5" does not parse.
            amount = Long.parseLong(binding.cashOutAmount.getText().toString().trim()) * 100;
        } catch (NumberFormatException e) {
            // Empty or unparsable input becomes 0, so the range check below reports it with the
            // same error.
            amount = 0;
        }
        // The allowed range is one whole unit up to the balance: with balance 2500, 25 passes and
        // 26 (2600) fails.
        if (amount <= 0 || amount > balance) {
            binding.cashOutAmount.setError(getString(R.string.invalid_value));
            return;
        }
        String email = binding.cashOutEmail.getText().toString().trim();
        if (!Helper.isValidEmail(email)) {
            binding.cashOutEmail.setError(getString(R.string.invalid_email));
            return;
        }
        Helper.hideKeyboard(this, binding.cashOutEmail);
        binding.cashOutProgress.setVisibility(View.VISIBLE);
        // Submit stays disabled while the request is in flight, so a second tap cannot post a
        // duplicate request.
        binding.cashOutSubmit.setEnabled(false);

        AppController.getInstance().getApiInterface()
                .postCreateCashoutRequest(SharedPreferencesHelper.getFullAccessToken(), new CashoutRequest(amount, email))
                .enqueue(new Callback<Object>() {
                    @Override
                    public void onResponse(Call<Object> call, Response<Object> response) {
                        binding.cashOutProgress.setVisibility(View.GONE);
                        // Every outcome re-enables the form; only a successful response closes the
                        // screen, after the confirmation toast.
                        binding.cashOutSubmit.setEnabled(true);
                        if (response.isSuccessful()) {
                            Toast.makeText(CashOutActivity.this, R.string.ig_cash_out_requested, Toast.LENGTH_LONG).show();
                            finish();
                        } else {
                            SnackAlerts.show(CashOutActivity.this, getString(R.string.server_error_try_again));
                        }
                    }

                    @Override
                    public void onFailure(Call<Object> call, Throwable t) {
                        Log.e(TAG, "postCreateCashoutRequest: ", t);
                        binding.cashOutProgress.setVisibility(View.GONE);
                        binding.cashOutSubmit.setEnabled(true);
                        SnackAlerts.show(CashOutActivity.this, getString(R.string.server_error_try_again));
                    }
                });
    }
}
