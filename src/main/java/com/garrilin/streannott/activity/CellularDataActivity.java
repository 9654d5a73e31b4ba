/*
 * Shows one switch bound to the cellular-data preference, with its label and explanation in the
 * app's selected language.
 */
package com.garrilin.streannott.activity;

import android.os.Bundle;
import android.view.ViewGroup;

import com.garrilin.streannott.R;
import com.garrilin.streannott.databinding.ActivityCellularDataBinding;
import com.garrilin.streannott.util.LocaleHelper;
import com.garrilin.streannott.util.SharedPreferencesHelper;

/**
 * Whether playback may use mobile data. The connectivity watcher reads the choice before it
 * resumes playback on a mobile network.
 */
public class CellularDataActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cellular_data);
        ActivityCellularDataBinding binding = ActivityCellularDataBinding.bind(((ViewGroup) findViewById(R.id.container)).getChildAt(0));

        String language = SharedPreferencesHelper.getSelectedLanguage();
        // Texts come from LocaleHelper with the stored language, so they follow the app's language
        // choice rather than only the device locale.
        binding.cellularDataItemSwitch.setText(LocaleHelper.getStringWithLocaleById(R.string.cellular_data_usage, language, this));
        binding.cellularExplanation.setText(LocaleHelper.getStringWithLocaleById(R.string.cellular_data_explanation, language, this));

        // The saved value is applied before the listener is attached, so opening the screen writes
        // nothing; each later toggle is stored at once.
        binding.cellularDataItemSwitch.setChecked(SharedPreferencesHelper.getUseCellularDataForPlayback());
        binding.cellularDataItemSwitch.setOnCheckedChangeListener((buttonView, isChecked) ->
                SharedPreferencesHelper.putUseCellularDataForPlayback(isChecked));
    }
}
