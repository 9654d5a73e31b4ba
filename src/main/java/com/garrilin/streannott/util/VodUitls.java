/*
 * Chooses, among the per-language texts of a content item, the one whose language code matches the
 * saved language, ignoring case, or else the first in the list. The three find methods repeat one
 * loop for three model types. findCategoryNameEnglish instead hands the lookup of the English
 * entry to CategoryUtil.
 */
package com.garrilin.streannott.util;

import com.garrilin.streannott.model.content.Category;
import com.garrilin.streannott.model.content.Info;
import com.garrilin.streannott.model.content.SerieName;
import com.garrilin.streannott.model.content.VideoOnDemandInfo;

import java.util.List;

/**
 * Picks, from the per-language texts of a VOD, series or featured item, the one in the selected
 * language, falling back to the first. Each returns null only for a null or empty list.
 */
public class VodUitls {

    private static boolean isSelectedLanguage(String languageCode) {
        // A null code never matches. Nothing matches either while no language is saved, since
        // equalsIgnoreCase(null) is false.
        return languageCode != null && languageCode.equalsIgnoreCase(SharedPreferencesHelper.getSelectedLanguage());
    }

    public static VideoOnDemandInfo findVideoOnDemandInfo(List<VideoOnDemandInfo> infos) {
        if (infos == null || infos.isEmpty()) {
            return null;
        }
        for (VideoOnDemandInfo info : infos) {
            if (info != null && isSelectedLanguage(info.getLanguageCode())) {
                return info;
            }
        }
        // The fallback is the element at index 0 as stored, whatever its language. For example,
        // [en, fr] with de selected gives en.
        return infos.get(0);
    }

    public static SerieName findSerieNameInfo(List<SerieName> serieNames) {
        if (serieNames == null || serieNames.isEmpty()) {
            return null;
        }
        for (SerieName serieName : serieNames) {
            if (serieName != null && isSelectedLanguage(serieName.getLanguageCode())) {
                return serieName;
            }
        }
        return serieNames.get(0);
    }

    public static Info findFeatureContentInfo(List<Info> infos) {
        if (infos == null || infos.isEmpty()) {
            return null;
        }
        for (Info info : infos) {
            if (info != null && isSelectedLanguage(info.getLanguageCode())) {
                return info;
            }
        }
        return infos.get(0);
    }

    /**
     * The category's English name, which analytics report whatever the app's language.
     */
    public static String findCategoryNameEnglish(Category category) {
        if (category == null || category.getCategoryInfos() == null) {
            // Never returns null: a missing category, info list or name gives an empty string.
            return "";
        }
        String name = CategoryUtil.findCategoryInfoEnglish(category.getCategoryInfos()).getName();
        return name != null ? name : "";
    }
}
