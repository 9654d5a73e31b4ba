/*
 * Callback for "view all" taps on a horizontal category row.
 */
package com.garrilin.streannott.application_layout;

import com.garrilin.streannott.model.content.Category;
import com.garrilin.streannott.model.misc.CategoryViewBundle;

/**
 * Told when the "view all" label of a horizontal category row is tapped: with the category and the
 * row's colours, or with the bare category.
 */
public interface HorizontalCategoryInteractor {

    void onViewAllClick(CategoryViewBundle categoryViewBundle);

    void onViewAllClick(Category category);
}
