package com.garrilin.streannott.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;

import com.garrilin.streannott.R;
import com.garrilin.streannott.application.AppController;
import com.garrilin.streannott.databinding.ActivityLanguagesBinding;
import com.garrilin.streannott.databinding.ItemLanguageBinding;
import com.garrilin.streannott.model.reseller.BasicResellerDTO;
import com.garrilin.streannott.model.reseller.LanguageDTO;
import com.garrilin.streannott.model.reseller.ResellerDTO;
import com.garrilin.streannott.storage.app.AppDatabaseProvider;
import com.garrilin.streannott.util.LocaleHelper;
import com.garrilin.streannott.util.SharedPreferencesHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The app language: one of the languages the reseller offers. Picking another one stores it and
 * restarts the app from the splash screen, so every screen is built in the new language.
 */
public class LanguageActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_languages);
        ActivityLanguagesBinding binding = ActivityLanguagesBinding.bind(((ViewGroup) findViewById(R.id.container)).getChildAt(0));

        binding.settingsLanguageTitle.setText(LocaleHelper.getStringWithLocaleById(R.string.settings_language,
                SharedPreferencesHelper.getSelectedLanguage(), this));

        LanguagesAdapter adapter = new LanguagesAdapter(this);
        adapter.addAll(getResellerLanguages());
        binding.recordingsListview.setAdapter(adapter);
        binding.recordingsListview.setOnItemClickListener((parent, view, position, id) ->
                selectLanguage(((LanguageDTO) parent.getItemAtPosition(position)).getLanguageCode()));
    }

    /**
     * The full reseller's languages after login; before login the basic reseller's default and
     * additional languages.
     */
    private List<LanguageDTO> getResellerLanguages() {
        List<LanguageDTO> languages = new ArrayList<>();
        ResellerDTO fullReseller = SharedPreferencesHelper.getFullReseller();
        if (fullReseller != null && fullReseller.getLanguages() != null && !fullReseller.getLanguages().isEmpty()) {
            languages.addAll(fullReseller.getLanguages());
            return languages;
        }

        BasicResellerDTO basicReseller = AppDatabaseProvider.provideBasicResellerDataSource().getBasicReseller();
        if (basicReseller != null) {
            if (basicReseller.getDefaultLanguage() != null) {
                languages.add(basicReseller.getDefaultLanguage());
            }
            if (basicReseller.getAdditionalLanguages() != null) {
                languages.addAll(basicReseller.getAdditionalLanguages());
            }
        }
        return languages;
    }

    private void selectLanguage(String languageCode) {
        if (languageCode == null || languageCode.equalsIgnoreCase(SharedPreferencesHelper.getSelectedLanguage())) {
            finish();
            return;
        }

        SharedPreferencesHelper.putLanguage(languageCode);
        // A floating player resumes after the restart instead of being closed.
        AppController.isChangeLanguage = AppController.isFloatingPlaying;

        Intent restartIntent = new Intent(this, SplashscreenActivity.class);
        restartIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(restartIntent);
        finish();
    }

    private static class LanguagesAdapter extends ArrayAdapter<LanguageDTO> {

        LanguagesAdapter(Context context) {
            super(context, 0);
        }

        @NonNull
        @Override
        public View getView(int position, View convertView, @NonNull ViewGroup parent) {
            ItemLanguageBinding binding = convertView == null
                    ? ItemLanguageBinding.inflate(LayoutInflater.from(getContext()), parent, false)
                    : ItemLanguageBinding.bind(convertView);

            String code = getItem(position).getLanguageCode();
            Locale locale = new Locale(code != null ? code.toLowerCase(Locale.ROOT) : "");
            binding.languageName.setText(locale.getDisplayLanguage(locale));
            binding.selectedLanguage.setChecked(code != null && code.equalsIgnoreCase(SharedPreferencesHelper.getSelectedLanguage()));
            binding.selectedLanguage.setClickable(false);
            binding.selectedLanguage.setFocusable(false);
            return binding.getRoot();
        }
    }
}
