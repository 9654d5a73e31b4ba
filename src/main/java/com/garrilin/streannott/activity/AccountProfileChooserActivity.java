/*
 * Builds a three-column grid of the stored user's account profiles; a tapped tile saves that
 * profile to preferences and replaces the task with the main screen. With no user or no profiles,
 * onCreate skips the grid and goes straight to the main screen.
 */
package com.garrilin.streannott.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.garrilin.streannott.R;
import com.garrilin.streannott.databinding.AcitivityAccountProfileChooserBinding;
import com.garrilin.streannott.databinding.ItemAccountProfileBinding;
import com.garrilin.streannott.model.user.AccountProfile;
import com.garrilin.streannott.model.user.UserDTO;
import com.garrilin.streannott.storage.user.UserDatabaseProvider;
import com.garrilin.streannott.util.SharedPreferencesHelper;

import java.util.List;

/**
 * "Who is watching?": a logged-in user of a reseller with account profiles picks one of the
 * account's profiles; the choice is kept as the last logged-in profile (which the content calls
 * send) and the main screen opens. An account without profiles goes straight on.
 */
public class AccountProfileChooserActivity extends BaseActivity {

    private static final int COLUMNS = 3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acitivity_account_profile_chooser);
        // The binding is made on the first child of the container view, not on the activity's root
        // view.
        AcitivityAccountProfileChooserBinding binding = AcitivityAccountProfileChooserBinding.bind(
                ((ViewGroup) findViewById(R.id.container)).getChildAt(0));

        UserDTO user = UserDatabaseProvider.provideUserDataSource().getUser();
        List<AccountProfile> profiles = user != null ? user.getAccountProfiles() : null;
        // Returning right after openMain leaves the grid unbuilt; by then this activity has
        // already been finished.
        if (profiles == null || profiles.isEmpty()) {
            openMain();
            return;
        }

        binding.accountProfilesGv.setLayoutManager(new GridLayoutManager(this, COLUMNS));
        binding.accountProfilesGv.setAdapter(new ProfilesAdapter(profiles));
    }

    private void chooseProfile(AccountProfile profile) {
        // Saved before the main screen starts, so the main screen already finds the chosen
        // profile.
        SharedPreferencesHelper.putLastLoggedInAccountProfile(profile);
        openMain();
    }

    private void openMain() {
        Intent mainIntent = new Intent(this, MainLayoutActivity.class);
        // Clearing the task removes this chooser from the back stack, so back on the main screen
        // does not return here.
        mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(mainIntent);
        finish();
    }

    /**
     * A profile must be picked to go on; back leaves the app.
     */
    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, and since openMain is skipped, no main screen starts.
        finish();
    }

    private class ProfilesAdapter extends RecyclerView.Adapter<ProfilesAdapter.ViewHolder> {
        private final List<AccountProfile> profiles;

        ProfilesAdapter(List<AccountProfile> profiles) {
            // Held by reference; the adapter never copies or changes the list.
            this.profiles = profiles;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(ItemAccountProfileBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            AccountProfile profile = profiles.get(position);
            holder.binding.accountProfileTv.setText(profile.getName());
            // Without an image only the name is set, and Picasso is not called with an empty path.
            if (!TextUtils.isEmpty(profile.getImage())) {
                Picasso.get().load(profile.getImage()).into(holder.binding.accountProfileIv);
            }
            // The lambda captures this position's profile, so each tile saves its own.
            holder.itemView.setOnClickListener(v -> chooseProfile(profile));
        }

        @Override
        public int getItemCount() {
            return profiles.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            final ItemAccountProfileBinding binding;

            ViewHolder(ItemAccountProfileBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }
}
