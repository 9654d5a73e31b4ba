/*
 * Looks up category names defensively, turning null categories, titles and lists into empty values
 * rather than nulls.
 */
package com.garrilin.streannott.util;

import android.content.Context;

import com.garrilin.streannott.model.content.Category;
import com.garrilin.streannott.model.content.CategoryInfo;

import java.util.List;

/**
 * Names of categories in the app's language or in English.
 */
public class CategoryUtil {

    /**
     * The category's title in the selected language (Category.getCategoryTitle), "" for none.
     */
    public static String getTitle(Context context, Category category) {
        if (category == null) {
            return "";
        }
        String title = category.getCategoryTitle();
        return title != null ? title : "";
    }

    /**
     * The English entry, else the first one, else an empty entry, so callers can read its name
     * directly.
     */
    public static CategoryInfo findCategoryInfoEnglish(List<CategoryInfo> categoryInfos) {
        if (categoryInfos == null || categoryInfos.isEmpty()) {
            return new CategoryInfo();
        }
        for (CategoryInfo categoryInfo : categoryInfos) {
            // The match ignores case, so "EN" also counts; null entries are skipped, and the first
            // English entry wins.
            if (categoryInfo != null && "en".equalsIgnoreCase(categoryInfo.getLanguageCode())) {
                return categoryInfo;
            }
        }
        // Example: entries for "es" and "fr" give the "es" one.
        return categoryInfos.get(0) != null ? categoryInfos.get(0) : new CategoryInfo();
    }
}
