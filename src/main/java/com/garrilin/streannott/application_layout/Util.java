/*
 * Holds static helpers for the tab layout screen. One maps a category id to the first tab that
 * lists it, and one mixes two colours.
 */
package com.garrilin.streannott.application_layout;

import android.graphics.Color;
import android.text.TextUtils;

import com.garrilin.streannott.model.content.AppLayout;
import com.garrilin.streannott.model.content.Category;
import com.garrilin.streannott.model.content.TabLayoutContent;
import com.garrilin.streannott.model.reseller.FeaturedContentDTO;

import java.util.List;

/**
 * Helpers of the tab layout screen.
 */
public class Util {

    /**
     * The position of the first tab whose layout holds the category: as a category row, a dropdown
     * or profile category, or a category tile among its content. Null when no tab holds it.
     */
    public static Integer findCategoryTabNumber(TabLayoutContent tabLayoutContent, String categoryId) {
        // A null layout list, null content or empty id gives null, the same as "not found".
        if (tabLayoutContent == null || tabLayoutContent.getLayouts() == null || TextUtils.isEmpty(categoryId)) {
            return null;
        }
        List<AppLayout> layouts = tabLayoutContent.getLayouts();
        // Tabs are checked in order and the first match wins, so a category in tabs 1 and 3 gives
        // 1.
        for (int i = 0; i < layouts.size(); i++) {
            AppLayout layout = layouts.get(i);
            if (layout == null) continue;
            if (hasCategory(layout.getCategories(), categoryId)
                    || hasCategory(layout.getDropdownCategories(), categoryId)
                    || hasCategory(layout.getProfileCategories(), categoryId)) {
                return i;
            }
            // Content tiles are matched by their own id against the category id, after the three
            // category lists of the same tab.
            if (layout.getContent() != null) {
                for (FeaturedContentDTO content : layout.getContent()) {
                    if (content != null && categoryId.equals(content.getId())) {
                        return i;
                    }
                }
            }
        }
        return null;
    }

    private static boolean hasCategory(List<Category> categories, String categoryId) {
        if (categories == null) return false;
        for (Category category : categories) {
            if (category != null && categoryId.equals(category.getId())) {
                return true;
            }
        }
        return false;
    }

    /**
     * The colour halfway between the two, channel by channel (alpha included).
     */
    public static int interpolateColor(int startColor, int endColor) {
        // Each channel is averaged with integer division, which rounds down: mixing 0xFF000000 and
        // 0xFFFFFFFF gives (0+255)/2 = 127 for red, green and blue, so 0xFF7F7F7F. A sum is at
        // most 510, so nothing overflows.
        return Color.argb(
                (Color.alpha(startColor) + Color.alpha(endColor)) / 2,
                (Color.red(startColor) + Color.red(endColor)) / 2,
                (Color.green(startColor) + Color.green(endColor)) / 2,
                (Color.blue(startColor) + Color.blue(endColor)) / 2);
    }
}
