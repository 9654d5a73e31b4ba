/*
 * Adapts a list of StreamLanguageOption to RecyclerView rows that each show an option's name. The
 * list and callback are fixed at construction, and the list is used as given, so the caller must
 * notify the adapter after changing it. Each bind replaces the row's click listener with one that
 * passes that row's option to onStreamOptionClicked.
 */
package com.garrilin.streannott.adapter.recycler;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garrilin.streannott.databinding.ItemVodLanguageBinding;
import com.garrilin.streannott.interfaces.StreamLanguageCallback;
import com.garrilin.streannott.model.misc.StreamLanguageOption;

import java.util.List;

/**
 * One row per stream language of a vod; a tap hands the chosen option to the callback.
 */
public class VodLanguageAdapter extends RecyclerView.Adapter<VodLanguageAdapter.ViewHolder> {

    private final List<StreamLanguageOption> options;
    private final StreamLanguageCallback callback;

    public VodLanguageAdapter(List<StreamLanguageOption> options, StreamLanguageCallback callback) {
        this.options = options;
        this.callback = callback;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemVodLanguageBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        StreamLanguageOption option = options.get(position);
        holder.binding.itemVodLanguageTitle.setText(option.getName());
        // The lambda captures the option bound now; rebinding the row to another position replaces
        // the listener, so a recycled row never reports its old option.
        holder.binding.getRoot().setOnClickListener(v -> callback.onStreamOptionClicked(option));
    }

    @Override
    public int getItemCount() {
        // The list must be non-null; its size is read on every layout pass.
        return options.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private final ItemVodLanguageBinding binding;

        ViewHolder(ItemVodLanguageBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
