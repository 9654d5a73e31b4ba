/*
 * One-method callback with no arguments; the implementer decides what a tap does.
 */
package com.garrilin.streannott.search;

/**
 * Told when the search icon that CustomSearchView.addSearchIcon() puts in the query field is
 * tapped.
 */
public interface CustomSearchViewListener {
    void onSearchIconClicked();
}
