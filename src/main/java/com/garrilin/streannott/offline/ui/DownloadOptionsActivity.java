/*
 * Shows the stored download preferences on one screen and writes each change back to the app's
 * content SharedPreferences as soon as the user makes it. Each control is first set from the
 * stored value and only then given its listener. The storage-location and quality choices are kept
 * to exactly one checked button by selectOne, not by a radio group. Changing the Wi-Fi setting
 * also updates the requirements of the running download service when a download is unfinished.
 */
package com.garrilin.streannott.offline.ui;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.format.Formatter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import com.google.android.exoplayer2.offline.DownloadService;
import com.garrilin.streannott.R;
import com.garrilin.streannott.activity.BaseActivity;
import com.garrilin.streannott.application.AppController;
import com.garrilin.streannott.databinding.ActivityDownloadOptionsBinding;
import com.garrilin.streannott.media.MediaDownload;
import com.garrilin.streannott.media.MediaDownloadService;
import com.garrilin.streannott.offline.util.DownloadedMediaUtil;
import com.garrilin.streannott.util.SharedPreferencesHelper;
import com.garrilin.streannott.util.constants.SharedPreferencesKeys;

import java.io.File;

/**
 * The download settings from the Settings menu: downloads over Wi-Fi only, where downloads are kept
 * (internal or external app storage, taken into use at the next start of the app) and the video
 * quality of new downloads.
 */
public class DownloadOptionsActivity extends BaseActivity {

    private ActivityDownloadOptionsBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The screen's own view is expected as the first child of R.id.container, and the binding
        // is made from that child.
        setContentView(R.layout.activity_download_options);
        ViewGroup baseContainer = findViewById(R.id.container);
        binding = ActivityDownloadOptionsBinding.bind(baseContainer.getChildAt(0));

        // Set before the listener is attached, so loading the stored value does not write it back
        // or resend requirements.
        binding.downloadOverWifiOnlySwitch.setChecked(SharedPreferencesHelper.getDownloadOverWifiOnly());
        binding.downloadOverWifiOnlySwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // apply() updates the in-memory preferences at once and writes them to disk in the
            // background.
            contentPreferences().edit().putBoolean(SharedPreferencesKeys.DOWNLOAD_OVER_WIFI_ONLY, isChecked).apply();
            // Running downloads follow the new setting at once.
            if (DownloadedMediaUtil.isDownloading()) {
                // Sent only while a download is unfinished; with false as the last argument, the
                // request does not ask the download service to run in the foreground.
                DownloadService.sendSetRequirements(this, MediaDownloadService.class, MediaDownloadService.getRequirements(), false);
            }
        });

        // getExternalFilesDir returns null when shared storage is not available, and then the
        // whole location choice is hidden.
        File external = getExternalFilesDir(null);
        binding.downloadLocationWrapper.setVisibility(external != null ? View.VISIBLE : View.GONE);
        // Shows the usable space of each location as a short size such as "1.2 GB".
        binding.radioInternalDesc.setText(Formatter.formatShortFileSize(this, getFilesDir().getUsableSpace()));
        if (external != null) {
            binding.radioExternalDesc.setText(Formatter.formatShortFileSize(this, external.getUsableSpace()));
        }
        boolean onExternal = SharedPreferencesHelper.getDownloadOnExternal();
        // The stored choice is shown whatever space is free; a stored external choice with no
        // external storage still checks the hidden radioExternal.
        selectOne(onExternal ? binding.radioExternal : binding.radioInternal, binding.radioExternal, binding.radioInternal);
        binding.radioInternal.setOnClickListener(v -> setDownloadOnExternal(false));
        binding.radioExternal.setOnClickListener(v -> setDownloadOnExternal(true));

        // With no stored value the default is standard; any stored value other than high or medium
        // also selects the standard button.
        int quality = contentPreferences().getInt(SharedPreferencesKeys.DOWNLOAD_SIZE, MediaDownload.QUALITY_STANDARD);
        selectOne(quality == MediaDownload.QUALITY_HIGH ? binding.radioHigh : quality == MediaDownload.QUALITY_MEDIUM ? binding.radioMedium : binding.radioStandard,
                binding.radioStandard, binding.radioMedium, binding.radioHigh);
        binding.radioStandard.setOnClickListener(v -> setQuality(MediaDownload.QUALITY_STANDARD, binding.radioStandard));
        binding.radioMedium.setOnClickListener(v -> setQuality(MediaDownload.QUALITY_MEDIUM, binding.radioMedium));
        binding.radioHigh.setOnClickListener(v -> setQuality(MediaDownload.QUALITY_HIGH, binding.radioHigh));
    }

    private SharedPreferences contentPreferences() {
        return AppController.getInstance().getContentSharedPreferences();
    }

    private void setDownloadOnExternal(boolean onExternal) {
        contentPreferences().edit().putBoolean(SharedPreferencesKeys.DOWNLOAD_EXTERNAL, onExternal).apply();
        selectOne(onExternal ? binding.radioExternal : binding.radioInternal, binding.radioExternal, binding.radioInternal);
    }

    private void setQuality(int quality, RadioButton selected) {
        contentPreferences().edit().putInt(SharedPreferencesKeys.DOWNLOAD_SIZE, quality).apply();
        selectOne(selected, binding.radioStandard, binding.radioMedium, binding.radioHigh);
    }

    /**
     * Checks only the selected button and unchecks the rest of group; if selected is not in group,
     * every button ends up unchecked.
     */
    private static void selectOne(RadioButton selected, RadioButton... group) {
        for (RadioButton button : group) {
            button.setChecked(button == selected);
        }
    }
}
