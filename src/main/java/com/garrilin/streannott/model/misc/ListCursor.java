/*
 * Adds nothing to MatrixCursor but a named type; rows go in through MatrixCursor.addRow, with
 * values in the same order as columnNames.
 */
package com.garrilin.streannott.model.misc;

import android.database.MatrixCursor;

/**
 * The search history as a cursor, for the search view's suggestions adapter.
 */
public class ListCursor extends MatrixCursor {
    public ListCursor(String[] columnNames) {
        super(columnNames);
    }
}
