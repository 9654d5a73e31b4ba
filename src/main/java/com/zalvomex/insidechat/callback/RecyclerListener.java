/*
 * The tapped row's item arrives as a plain Object; fetchData receives the oldest message shown,
 * which anchors the next page.
 */
package com.zalvomex.insidechat.callback;

import android.view.View;

import com.zalvomex.insidechat.model.SNSMessage;

/**
 * Events of the chat's lists: a row was tapped (with its item), or the list reached its oldest
 * message and asks for the messages before it.
 */
public interface RecyclerListener {
    void onItemClick(View view, int position, Object data);

    void fetchData(SNSMessage firstItem);
}
