/*
 * Fills each settings row from an AppSetting held by the ArrayAdapter. The view binding is bound
 * afresh on every call, to the recycled view or a new inflation. The unread count is read from
 * SharedPreferencesHelper on each bind, so the badge is only as current as the list's last redraw.
 */
package com.garrilin.streannott.adapter.normal;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;

import com.garrilin.streannott.databinding.ItemSettingsBinding;
import com.garrilin.streannott.model.reseller.AppSetting;
import com.garrilin.streannott.model.reseller.AppSettingInfo;
import com.garrilin.streannott.util.SharedPreferencesHelper;

/**
 * The rows of the settings screen: each setting's name in the selected language; the inbox row
 * also shows how many notifications are unread.
 */
public class SettingsAdapter extends ArrayAdapter<AppSetting> {

    public SettingsAdapter(Context context) {
        super(context, 0);
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        ItemSettingsBinding binding = convertView == null
                ? ItemSettingsBinding.inflate(LayoutInflater.from(getContext()), parent, false)
                : ItemSettingsBinding.bind(convertView);

        AppSetting setting = getItem(position);
        // A null setting, or one without info, gives an empty name instead of failing.
        AppSettingInfo info = setting != null ? setting.getAppSettingInfo() : null;
        binding.itemSettingsName.setText(info != null ? info.getName() : "");

        int unread = SharedPreferencesHelper.getUnreadNotifications();
        // The badge shows only on the row tagged "inbox" and only for a positive count. Every
        // other case hides it, which also clears a badge left on a recycled view.
        if (setting != null && "inbox".equals(setting.getTag()) && unread > 0) {
            binding.itemSettingsNotifications.setText(String.valueOf(unread));
            binding.itemSettingsNotifications.setVisibility(View.VISIBLE);
        } else {
            binding.itemSettingsNotifications.setVisibility(View.GONE);
        }

        return binding.getRoot();
    }
}
