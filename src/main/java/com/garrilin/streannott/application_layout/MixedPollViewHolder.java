/*
 * Row holder for a poll inside a mixed content list, exposing the PollView found in the inflated
 * item.
 */
package com.garrilin.streannott.application_layout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garrilin.streannott.R;
import com.garrilin.streannott.campaign.inside_poll.PollView;

public class MixedPollViewHolder extends RecyclerView.ViewHolder {

    public final PollView pollView;

    /**
     * The row is inflated against the parent for its layout parameters but not attached, because
     * RecyclerView attaches it itself.
     */
    public static RecyclerView.ViewHolder inflate(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_mixed_poll, parent, false);

        return new MixedPollViewHolder(view);
    }

    public MixedPollViewHolder(@NonNull View itemView) {
        super(itemView);
        pollView = itemView.findViewById(R.id.item_mixed_pollview);
    }
}
