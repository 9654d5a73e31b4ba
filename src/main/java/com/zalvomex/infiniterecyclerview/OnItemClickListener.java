package com.zalvomex.infiniterecyclerview;

/**
 * Told by SimpleInfiniteAdapter which list item was bound (shown) and which was tapped. Positions
 * are indexes into the adapter's list, not adapter positions.
 */
public interface OnItemClickListener {

    void onItemClicked(int position, Object content);

    void onItemShown(int position);
}
