/*
 * One-method callback; SearchViewCursorAdapter calls it only when its interactor is non-null.
 */
package com.garrilin.streannott.search;

/**
 * Told which search-history suggestion row was tapped, with the query of that row.
 */
public interface SearchViewCursorInteractor {
    void onSuggestionClick(String query);
}
