package com.garrilin.streannott.activity;

import android.os.Bundle;
import android.view.ViewGroup;

import com.garrilin.streannott.R;
import com.garrilin.streannott.databinding.ActivityInstructionBinding;
import com.garrilin.streannott.util.LocaleHelper;
import com.garrilin.streannott.util.SharedPreferencesHelper;

/**
 * Brings back the player's instructions: after the button is pressed they show again the next
 * time the player opens.
 */
public class InstructionActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_instruction);
        ActivityInstructionBinding binding = ActivityInstructionBinding.bind(((ViewGroup) findViewById(R.id.container)).getChildAt(0));

        String language = SharedPreferencesHelper.getSelectedLanguage();
        binding.settingsInstructionsShowButton.setText(LocaleHelper.getStringWithLocaleById(R.string.show_instructions, language, this));
        binding.settingsInstructionsShowButton.setOnClickListener(v -> {
            SharedPreferencesHelper.putInstructions(true);
            showSnackbarMessage(LocaleHelper.getStringWithLocaleById(R.string.instructions_will_show, language, this));
        });
    }
}
