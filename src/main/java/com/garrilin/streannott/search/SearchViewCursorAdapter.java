/*
 * Shows search-history suggestions from a cursor and narrows them as the user types. The
 * constructor copies every query from the first cursor into history, and the filter provider
 * rebuilds a fresh cursor from that list for each change to the typed text. newView inflates and
 * tints a row, and bindView fills it and sends the tap to the interactor.
 */
package com.garrilin.streannott.search;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cursoradapter.widget.CursorAdapter;

import com.garrilin.streannott.databinding.ItemSearchSuggestionBinding;
import com.garrilin.streannott.model.misc.ListCursor;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Search-history suggestions under the search field. Typing filters the history to the queries
 * that contain the typed text; a tapped row goes to the interactor.
 */
public class SearchViewCursorAdapter extends CursorAdapter {

    /**
     * Full, unfiltered query list; filterHistory always searches this list, never the current
     * cursor.
     */
    private final List<String> history = new ArrayList<>();
    private final String backgroundColor;
    private final SearchViewCursorInteractor interactor;

    public SearchViewCursorAdapter(Context context, ListCursor cursor, boolean autoRequery,
                                   String backgroundColor, SearchViewCursorInteractor interactor) {
        super(context, cursor, autoRequery);
        this.backgroundColor = backgroundColor;
        this.interactor = interactor;

        // The filter swaps in (and closes) cursors, so the full history is kept as plain strings.
        if (cursor != null && cursor.moveToFirst()) {
            int column = cursor.getColumnIndex(SearchHistoryUtil.COLUMN_QUERY);
            do {
                history.add(cursor.getString(column));
            } while (cursor.moveToNext());
        }
        setFilterQueryProvider(this::filterHistory);
    }

    private Cursor filterHistory(CharSequence constraint) {
        ListCursor filtered = new ListCursor(SearchHistoryUtil.COLUMNS);
        // Both sides are lowercased with Locale.ROOT, so matching ignores case and doesn't depend
        // on the device locale. A null constraint becomes empty text, which keeps every row.
        String text = constraint == null ? "" : constraint.toString().toLowerCase(Locale.ROOT);
        int id = 0;
        for (String query : history) {
            // Example: typed "Mov" becomes "mov" and keeps "Action Movies"; ids restart at 0 for
            // each filtered cursor.
            if (TextUtils.isEmpty(text) || query.toLowerCase(Locale.ROOT).contains(text)) {
                filtered.addRow(new Object[]{id++, query});
            }
        }
        return filtered;
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        ItemSearchSuggestionBinding binding = ItemSearchSuggestionBinding.inflate(LayoutInflater.from(context), parent, false);
        // An unparsable color string is swallowed, and the row keeps the layout's own background.
        if (!TextUtils.isEmpty(backgroundColor)) {
            try {
                binding.getRoot().setBackgroundColor(Color.parseColor(backgroundColor));
            } catch (IllegalArgumentException ignored) {
            }
        }
        // The binding is stored as the tag, so bindView can reach the row's views when the row is
        // reused.
        binding.getRoot().setTag(binding);
        return binding.getRoot();
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        ItemSearchSuggestionBinding binding = (ItemSearchSuggestionBinding) view.getTag();
        String query = cursor.getString(cursor.getColumnIndex(SearchHistoryUtil.COLUMN_QUERY));
        binding.itemSearchSuggestionTitle.setText(query);
        // The listener is set again on every bind because reused rows show different queries; it
        // captures this row's query.
        view.setOnClickListener(v -> {
            if (interactor != null) {
                interactor.onSuggestionClick(query);
            }
        });
    }
}
