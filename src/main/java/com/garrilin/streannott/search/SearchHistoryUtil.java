/*
 * Builds a two-column cursor of row ids and query strings from history items, and leaves out
 * entries it cannot use.
 */
package com.garrilin.streannott.search;

import com.garrilin.streannott.model.content.SearchedItemDTO;
import com.garrilin.streannott.model.misc.ListCursor;

import java.util.List;

/**
 * Turns the user's search history into the cursor that the search view's suggestions adapter
 * reads.
 */
public class SearchHistoryUtil {

    /**
     * CursorAdapter needs the "_id" column; the query text is in COLUMN_QUERY.
     */
    public static final String COLUMN_ID = "_id";
    public static final String COLUMN_QUERY = "query";
    public static final String[] COLUMNS = {COLUMN_ID, COLUMN_QUERY};

    /**
     * A null list yields an empty cursor that still has both columns. Ids count only kept rows:
     * items ["news", an item with a null query, "sport"] give rows (0, "news") and (1, "sport"),
     * so ids stay contiguous from 0.
     */
    public static ListCursor convertToListCursor(List<SearchedItemDTO> searchedItems) {
        ListCursor cursor = new ListCursor(COLUMNS);
        if (searchedItems != null) {
            int id = 0;
            for (SearchedItemDTO item : searchedItems) {
                if (item != null && item.getQuery() != null) {
                    cursor.addRow(new Object[]{id++, item.getQuery()});
                }
            }
        }
        return cursor;
    }
}
