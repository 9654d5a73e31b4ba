/*
 * The constructor wires the search field and the clear button, and keeps the field, the list and
 * the user id for later filtering. Every filter pass reads the current text and the list's current
 * adapter.
 */
package com.zalvomex.insidechat.util;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;

import androidx.emoji.widget.EmojiEditText;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvomex.insidechat.adapter.UserAdapter;

/**
 * Filters the user strip by the text typed in the search field; the clear button empties the
 * field. The user's own entry never matches. When the strip gets a new adapter, adapterChanged
 * applies the current text to it.
 */
public class SearchUserHandler {

    private final EmojiEditText searchET;
    private final RecyclerView recyclerView;
    private final String userId;

    public SearchUserHandler(EmojiEditText searchET, Button searchClear, RecyclerView recyclerView, String userId) {
        this.searchET = searchET;
        this.recyclerView = recyclerView;
        this.userId = userId;
        // searchClear is not kept, because only its listener needs it and that listener reads
        // searchET.
        searchET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, including the setText("") of the clear button, so
                // clearing also resets the filter.
                filter();
            }
        });
        searchClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchET.setText("");
                BaseUtils.hideKeyboard(v.getContext(), searchET);
            }
        });
    }

    public void adapterChanged() {
        filter();
    }

    private void filter() {
        // Does nothing while the list has no adapter or one of another type; a null text is
        // filtered as empty.
        if (recyclerView.getAdapter() instanceof UserAdapter) {
            ((UserAdapter) recyclerView.getAdapter()).filter(searchET.getText() == null ? "" : searchET.getText().toString(), userId);
        }
    }
}
