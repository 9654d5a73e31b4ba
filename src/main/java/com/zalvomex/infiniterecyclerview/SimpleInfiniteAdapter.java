/*
 * Binds a list of image URLs to image items and makes the list look endless: it reports a large
 * item count and maps each adapter position back onto the data with a modulo. A click stores the
 * clicked adapter position in selectedItem. A key listener on the RecyclerView moves that position
 * by one on D-pad left or right and scrolls to it. The OnItemClickListener hears of each bound
 * item and each click, always with the data index rather than the adapter position.
 */
package com.zalvomex.infiniterecyclerview;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.util.List;

public class SimpleInfiniteAdapter extends RecyclerView.Adapter<SimpleInfiniteAdapter.ViewHolder> {
    private static final String TAG = "SimpleInfiniteAdapter";
    private OnItemClickListener mOnItemClickListener;
    /**
     * An adapter position from 0 to getItemCount() - 1, not a data index. It starts at 0 and
     * changes only on clicks and D-pad moves.
     */
    private int selectedItem = 0;

    private List<String> data;
    private Context context;

    public SimpleInfiniteAdapter(Context context, List<String> data, OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
        this.context = context;
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_simple_adapter, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Maps the adapter position onto the data. With 3 URLs, position 7 gives 7 % 3 = 1, and
        // positions below the size pass through unchanged. Empty data never reaches here because
        // getItemCount then returns 0.
        int pos = position;
        if (position >= data.size())
            pos = position % data.size();
        final String item = data.get(pos);
        if (!TextUtils.isEmpty(item))
            Picasso.get().load(item).into(holder.contentIv);
        // The tag lets the focus check below recognise an image from this adapter.
        holder.contentIv.setTag(TAG);
        View currentFocus = null;
        if (context instanceof Activity) {
            currentFocus = ((Activity) context).getCurrentFocus();
        }
        // If focus sits on an image from this adapter, focus moves to the image just bound. Focus
        // on any other view is left alone.
        if (currentFocus != null && currentFocus.getTag() != null
                && currentFocus.getTag().equals(TAG)) {
            currentFocus.clearFocus();
            holder.contentIv.requestFocus();
        }
        holder.itemView.setFocusable(true);
        // Reports the data index (pos), so a caller sees repeats of the same index as the list
        // scrolls.
        mOnItemClickListener.onItemShown(pos);
        holder.contentIv.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // The click handler needs an effectively final copy because pos is reassigned above.
        final int finalPos = pos;
        holder.contentIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The holder's handler runs first, so selectedItem already holds the clicked
                // position when the listener is told.
                holder.onClick(view);
                mOnItemClickListener.onItemClicked(finalPos, item);
            }
        });
    }

    private void itemClick(ViewHolder holder, int position) {
        // Keeps the adapter position, which tryMoveSelection moves from.
        selectedItem = position;
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final ImageView contentIv;

        public ViewHolder(View itemView) {
            super(itemView);
            itemView.setClickable(true);
            contentIv = itemView.findViewById(R.id.item_iv);
            contentIv.setFocusable(true);
            contentIv.setFocusableInTouchMode(false);
        }

        @Override
        public void onClick(View view) {
            itemClick(this, this.getLayoutPosition());
        }
    }


    /**
     * With one item, or none, the real size is used and nothing repeats. With two or more items
     * the count is fixed at 20000, whatever the data size.
     */
    @Override
    public int getItemCount() {
        // A large count lets the list scroll as if it were endless
        return data.size() > 1 ? 20000 : data.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        final RecyclerView rc = recyclerView;
        // Only key-down events of the left and right D-pad keys are handled. Every other key
        // returns false and gets the default handling.
        rc.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                RecyclerView.LayoutManager lm = rc.getLayoutManager();
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {

                        return tryMoveSelection(lm, rc, 1);
                    }
                    if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                        return tryMoveSelection(lm, rc, -1);

                    }

                }
                return false;
            }
        });
    }

    /**
     * Adds direction (+1 right, -1 left) to selectedItem and refuses moves past either end. For
     * example, from 0, left returns false, so the key goes on to default handling. On a move it
     * returns true to consume the key, redraws only the new position and scrolls the layout
     * manager to it.
     */
    private boolean tryMoveSelection(RecyclerView.LayoutManager lm, RecyclerView rc, int direction) {
        int nextSelectItem = selectedItem + direction;
        if (nextSelectItem < 0 || nextSelectItem >= getItemCount()) return false;

        selectedItem = nextSelectItem;
        notifyItemChanged(selectedItem);
        lm.scrollToPosition(selectedItem);
        return true;
    }


}
