/*
 * Fills the main menu list from AppSetting entries; each row shows a name, an image that Picasso
 * loads asynchronously and, for the settings entry, an unread notification count. A null entry
 * yields an empty placeholder View, and the first row bound in the adapter's lifetime requests
 * focus.
 */
package com.garrilin.streannott.adapter.normal;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.garrilin.streannott.R;
import com.garrilin.streannott.model.reseller.AppSetting;
import com.garrilin.streannott.util.SharedPreferencesHelper;

public class MainMenuAdapter extends ArrayAdapter<AppSetting> {

    /**
     * Set once the first bound row has requested focus and never cleared, so later rebinds do not
     * move focus.
     */
    private boolean first = false;

    /**
     * Adapter for the main menu items
     *
     * @param context Context
     */
    public MainMenuAdapter(Context context) {
        super(context, 0);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AppSetting item = getItem(position);

        // A null entry gets a bare View with no ViewHolder tag.
        if (item == null) {
            return new View(parent.getContext());

        }

        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_menu, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
            // Clears the previous icon so a reused row does not show the old image while the new
            // one loads.
            holder.item_menu_image.setImageBitmap(null);
        }

        // Any exception thrown while setting up the load is printed and the row is still returned.
        try {
            Picasso.get()
                    .load(item.getImage())
                    .priority(Picasso.Priority.HIGH)
                    .into(holder.item_menu_image);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The name comes from the setting info; without it the text view is not written.
        if (item.getAppSettingInfo() != null) {
            item.getTag().equals("shop");
            holder.item_menu_name.setText(item.getAppSettingInfo().getName());
        }

        holder.item_menu_notifications.setVisibility(View.GONE);

        // The badge shows only on the settings entry when at least one notification is unread. It
        // stays hidden for a skipped or automatic login whose username equals the reseller's auto
        // sign-in username.
        if (item.getTag().equals("settings") && SharedPreferencesHelper.getUnreadNotifications() > 0) {
            if ((SharedPreferencesHelper.getLoggedWithSkip() || SharedPreferencesHelper.ismIsAutoLogin()) &&
                SharedPreferencesHelper.getUsername().equals(SharedPreferencesHelper.getFullReseller().getAutoSignInUsername())) {

            } else {
                holder.item_menu_notifications.setVisibility(View.VISIBLE);
                holder.item_menu_notifications.setText(String.valueOf(SharedPreferencesHelper.getUnreadNotifications()));
            }
        }

        if (!first) {
            convertView.requestFocus();
            first = true;
        }

        return convertView;
    }

    static public class ViewHolder {
        private final TextView item_menu_name;
        private final ImageView item_menu_image;
        private final TextView item_menu_notifications;

        public ViewHolder(View view) {
            item_menu_name = (TextView) view.findViewById(R.id.item_menu_name);
            item_menu_image = (ImageView) view.findViewById(R.id.item_menu_image);
            item_menu_notifications = (TextView) view.findViewById(R.id.item_menu_notifications);
        }
    }
}
