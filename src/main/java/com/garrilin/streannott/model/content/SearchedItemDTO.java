/*
 * Holds one past search query string, read-only once filled.
 */
package com.garrilin.streannott.model.content;

/**
 * An entry of the user's search history.
 */
public class SearchedItemDTO {
    private String query;

    public String getQuery() {
        return query;
    }
}
