/*
 * Shows a fixed list of Win entries, copied when the adapter is built, one row per win.
 * onBindViewHolder builds each row's number, game and prize text, and date from the win. It shows
 * an open button only for website prizes that have a URL. Open and delete clicks go to the
 * dialog's listener, which may be null.
 */
package com.garrilin.streannott.inside_game.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garrilin.streannott.R;
import com.garrilin.streannott.databinding.ItemInsideGamePrizeBinding;
import com.garrilin.streannott.inside_game.model.Win;
import com.garrilin.streannott.inside_game.model.Winner;
import com.garrilin.streannott.inside_game.view.dialog.WonPrizesDialogFragment;
import com.garrilin.streannott.util.DateTimeParser;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of the won prizes dialog: number, game and prize, and date of each win. A prize to be
 * claimed on a website has an open link; every row can be deleted. Both go to the listener.
 */
public class WonPrizesRecyclerViewAdapter extends RecyclerView.Adapter<WonPrizesRecyclerViewAdapter.ViewHolder> {

    /**
     * Used to inflate the rows and to format the string resources.
     */
    private final Context context;
    /**
     * A copy of the list passed in: null gives an empty adapter, and later changes to the caller's
     * list are not seen.
     */
    private final List<Win> wins = new ArrayList<>();
    private final WonPrizesDialogFragment.OnFragmentInteractionListener listener;

    public WonPrizesRecyclerViewAdapter(Context context, List<Win> wins, WonPrizesDialogFragment.OnFragmentInteractionListener listener) {
        this.context = context;
        if (wins != null) {
            this.wins.addAll(wins);
        }
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemInsideGamePrizeBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Win win = wins.get(position);
        // Rows are numbered from 1, so position 0 is formatted with 1.
        holder.binding.itemOrderNum.setText(context.getString(R.string.ig_prize_order_num, position + 1));

        String prize;
        // For website prizes no amount is shown, only the on-website text.
        boolean website = Winner.TYPE_WEBSITE.equals(win.getWinnerPrizeType());
        if (website) {
            prize = context.getString(R.string.ig_prize_on_website);
        } else {
            // In hundredths of the unit, as everywhere in the game.
            prize = context.getString(R.string.price, String.format("%.2f", win.getPrize() / 100d));
        }
        // With the game name "Quiz" the text reads "Quiz - " followed by the prize. Without a game
        // name only the prize is shown.
        holder.binding.itemPrizeName.setText(TextUtils.isEmpty(win.getGameName()) ? prize : win.getGameName() + " - " + prize);
        // A created date of 0 or less shows nothing rather than a formatted time.
        holder.binding.itemPrizeDate.setText(win.getCreatedDate() > 0 ? DateTimeParser.parseStartTimeMMMdyyyy(win.getCreatedDate()) : "");

        // Both checks are needed: a website prize with no URL gets no open button.
        if (website && !TextUtils.isEmpty(win.getPrizeUrl())) {
            holder.binding.itemOpen.setVisibility(View.VISIBLE);
            holder.binding.itemOpen.setOnClickListener(v -> {
                if (listener != null) {
                    listener.openWeb(win.getPrizeUrl());
                }
            });
        } else {
            // Holders are reused, so the button must be hidden again here in case an earlier row
            // showed it.
            holder.binding.itemOpen.setVisibility(View.GONE);
        }
        // Only the win id is sent. The adapter does not remove the row itself; the listener
        // decides what happens.
        holder.binding.itemDelete.setOnClickListener(v -> {
            if (listener != null) {
                listener.deletePrize(win.getId());
            }
        });
    }

    @Override
    public int getItemCount() {
        return wins.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ItemInsideGamePrizeBinding binding;

        ViewHolder(ItemInsideGamePrizeBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
