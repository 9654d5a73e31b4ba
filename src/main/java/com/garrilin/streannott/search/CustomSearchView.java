/*
 * Adds two optional behaviours to the search view, each on request: a tappable search icon that
 * reports to a listener, and a clear button that does nothing.
 */
package com.garrilin.streannott.search;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.appcompat.widget.SearchView;

import com.garrilin.streannott.R;

/**
 * The action view of the search menu item (menu_main, R.id.action_search). Besides the plain
 * SearchView it can show a tappable search icon inside the field and hide the clear (X) icon.
 */
public class CustomSearchView extends SearchView {

    /**
     * May be null; it is read when the icon is tapped, so it can be set before or after
     * addSearchIcon.
     */
    private CustomSearchViewListener listener;

    public CustomSearchView(Context context) {
        super(context);
    }

    /**
     * The two-argument constructor is the one used when the view is inflated from XML.
     */
    public CustomSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomSearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setListener(CustomSearchViewListener listener) {
        this.listener = listener;
    }

    /**
     * Keeps the field expanded so the hint icon stays shown, and makes that icon report taps to
     * the listener.
     */
    public void addSearchIcon() {
        // Without this the view starts as a collapsed icon and the in-field search icon is not
        // shown.
        setIconifiedByDefault(false);
        // search_mag_icon and search_close_btn are ids from the AppCompat SearchView layout; a
        // null check covers the case where a view is not found.
        ImageView searchIcon = findViewById(R.id.search_mag_icon);
        if (searchIcon != null) {
            searchIcon.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onSearchIconClicked();
                }
            });
        }
    }

    /**
     * SearchView shows the close button again whenever the text changes, so its drawable is
     * removed and the button disabled instead of only hiding it.
     */
    public void removeXIcon() {
        ImageView closeIcon = findViewById(R.id.search_close_btn);
        if (closeIcon != null) {
            closeIcon.setEnabled(false);
            // A null drawable leaves nothing to show when SearchView makes the button visible
            // again, and disabling it stops taps from clearing the text.
            closeIcon.setImageDrawable(null);
        }
    }
}
