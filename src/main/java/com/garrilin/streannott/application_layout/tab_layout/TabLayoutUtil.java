/*
 * Converts percentage-based sizes in a TabLayoutContent into pixel sizes for a given window
 * height, and can fold following layouts into the first category as sub-layouts. transform sets
 * the tab and featured-content heights, then for each category computes image height and width,
 * title and font height, and stores their sum as the category height. filter marks every layout as
 * extracted and returns early unless supportsSubLayout allows sub-layouts, which it does not. Both
 * methods change the given object and return it.
 */
package com.garrilin.streannott.application_layout.tab_layout;

import com.garrilin.streannott.R;
import com.garrilin.streannott.application.AppController;
import com.garrilin.streannott.model.content.AppLayout;
import com.garrilin.streannott.model.content.Category;
import com.garrilin.streannott.model.content.TabLayoutContent;

import java.util.ArrayList;
import java.util.List;

class TabLayoutUtil {

    public static TabLayoutContent transform(TabLayoutContent content, int windowHeight) {
        int tabsHeightPercent = 0;
        int topBarHeight = 0;
        int defaultTabsPercentage = 7;
        content.setFromTabLayoutX(true);
        int imageHeight = 0;
        int imageWidth = 0;

        // Example: windowHeight 2000 with tabsPercent 0 uses the 7 percent default, giving a tabs
        // height of 140 px.
        tabsHeightPercent = content.getTabsPercent() == 0 ? defaultTabsPercentage : content.getTabsPercent();
        content.setTabsHeightX((int) ((tabsHeightPercent / 100f) * windowHeight));

        // A featured-content percent of 0 falls back to the action_bar_height dimension instead of
        // a share of the window.
        topBarHeight = content.getFeaturedContentPercent() == 0 ? AppController.getInstance().getResources().getDimensionPixelSize(R.dimen.action_bar_height) : (int) ((content.getFeaturedContentPercent() / 100f) * windowHeight);
        content.setFeaturedContentHeightX(topBarHeight);

        // getLayouts() must be non-null here; unlike filter, transform has no null check.
        for (int i = 0; i < content.getLayouts().size(); i++) {
            AppLayout appLayout = content.getLayouts().get(i);
            content.getLayouts().get(i).setFromTabLayoutExtracted(true);

            int categoriesSize = appLayout.getCategories() != null ? appLayout.getCategories().size() : 0;
            // Layouts without categories only receive the extracted flag.
            if (categoriesSize == 0) continue;

            for (int j = 0; j < categoriesSize; j++) {
                Category category = appLayout.getCategories().get(j);
                int percentage = category.getImagePercentage();
                int titlePercentage = category.getTitlePercentage();
                int titleFontPercentage = category.getTitleFontPercentage();

                // Example: percentage 20 and windowHeight 2000 give imageHeight 400; a first item
                // of 160x90 then gives width 160*400/90 = 711 after integer division.
                if (percentage != 0) {
                    imageHeight = (int) ((percentage / 100f) * windowHeight);

                    // keep the aspect ratio of the first item at the new height
                    if (category.isEmpty() || Math.round(category.getContent().get(0).getHeight()) == 0 || Math.round(category.getContent().get(0).getWidth()) == 0) {
                        // Every branch assigns both imageHeight and imageWidth, so values from the
                        // previous category are never carried over.
                        imageWidth = 0;
                    } else {
                        imageWidth = Math.round(category.getContent().get(0).getWidth()) * imageHeight / Math.round(category.getContent().get(0).getHeight());
                    }
                } else {
                    // Without a percentage, no content or a zero-height first item gives a fixed
                    // 400 px height and width 0; otherwise the first item's size is scaled by
                    // density / 2.7, so a density of 2.7 keeps its own size.
                    if (category.isEmpty() || Math.round(category.getContent().get(0).getHeight()) == 0) {
                        imageHeight = 400;
                        imageWidth = 0;
                    } else {
                        double aspect = AppController.getInstance().getResources().getDisplayMetrics().density / 2.7;
                        imageHeight = (int) (Math.round(category.getContent().get(0).getHeight()) * aspect);
                        imageWidth = (int) (Math.round(category.getContent().get(0).getWidth()) * aspect);
                    }
                }
                content.getLayouts().get(i).getCategories().get(j).setImageHeightX(imageHeight);
                content.getLayouts().get(i).getCategories().get(j).setImageWidthX(imageWidth);
                int titleHeight = 0;
                int titleFontHeight = 0;
                if (titlePercentage != 0) {
                    titleHeight = (int) ((titlePercentage / 100f) * windowHeight);
                    // The font percentage is used only when it is non-zero and not above the title
                    // percentage, else the title percentage is used. Example: title 5, font 3,
                    // height 2000 give 100 px and 60 px; a font of 8 gives 100 px.
                    titleFontHeight = titleFontPercentage != 0 && titleFontPercentage <= titlePercentage ? titleFontPercentage : titlePercentage;
                    titleFontHeight = (int) ((titleFontHeight / 100f) * windowHeight);
                } else {
                    // Without a title percentage, the title is 2.4 times the text_small_layout
                    // dimension and the font height equals it.
                    titleHeight = (int) (2.4 * AppController.getInstance().getResources().getDimension(R.dimen.text_small_layout));
                    titleFontHeight = titleHeight;
                }

                content.getLayouts().get(i).getCategories().get(j).setTitleHeightX(titleHeight);
                content.getLayouts().get(i).getCategories().get(j).setTitleFontHeightX(titleFontHeight);
                content.getLayouts().get(i).getCategories().get(j).setHeightX(imageHeight + titleHeight);

            }

        }


        return content;

    }

    /**
     * Marks every layout as extracted; the folding below runs only when supportsSubLayout returns
     * true.
     */
    public static TabLayoutContent filter(TabLayoutContent content) {
        List<AppLayout> filteredLayouts = new ArrayList<>();
        if (content.getLayouts() == null) return content;
        for (int i = 0; i < content.getLayouts().size(); i++) {
            content.getLayouts().get(i).setFromTabLayoutExtracted(true);
        }

        if (!supportsSubLayout()) {
            return content;
        }

        int catsNo = 0;

        // Requires at least one layout, since get(0) throws on an empty list.
        AppLayout topLayout = content.getLayouts().get(0);
        if (topLayout.getCategories() == null || topLayout.getCategories().size() == 0) {
            return content;
        } else {
            Category topCategory = topLayout.getCategories().get(0);
            if (topCategory.getContent() == null || topCategory.getContent().size() == 0) {
                return content;

            } else {
                filteredLayouts.add(content.getLayouts().get(catsNo));
                // Example: a top category with 3 items and 5 layouts gives items 0 to 2 layouts 1
                // to 3 as sub-layouts, leaving layouts 0 and 4 at top level.
                while (catsNo < (topCategory.getContent().size())) {
                    catsNo++;
                    // Items beyond the last available layout keep their type and get no
                    // sub-layout.
                    if (catsNo < content.getLayouts().size()) {
                        topCategory.getContent().get(catsNo - 1).setType("sub_layout_local_featured_type");
                        topCategory.getContent().get(catsNo - 1).setSubAppLayoutX(content.getLayouts().get(catsNo));
                        content.getLayouts().get(catsNo).setFeaturedImageHeightX(content.getFeaturedContentHeightX());
                        topCategory.setHasSubLayoutContentX(true);
                    }

                }
                // Layouts after those taken as sub-layouts stay at top level, after the first
                // layout.
                for (int i = topCategory.getContent().size() + 1; i < content.getLayouts().size(); i++) {
                    filteredLayouts.add(content.getLayouts().get(i));
                }
                content.setLayouts(filteredLayouts);
            }

        }

        return content;
    }

    /**
     * Returns false, so filter stops right after setting the extracted flags.
     */
    private static boolean supportsSubLayout() {
        return false;
    }
}
