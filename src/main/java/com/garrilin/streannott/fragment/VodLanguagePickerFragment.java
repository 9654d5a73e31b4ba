/*
 * Shows a full-screen list with one row per stream, each labelled by language, and passes the
 * tapped option to a callback. The factory serializes the stream list and a type into the
 * arguments. onViewCreated reads them, gets the activity-scoped MainViewModel to hide the search
 * and menu icons, builds one option per stream, binds the adapter and sets a blurred snapshot of
 * the activity content as the background. The stream list must be present in the arguments, and
 * setStreamLanguageCallback must be called before a row is tapped.
 */
package com.garrilin.streannott.fragment;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garrilin.streannott.R;
import com.garrilin.streannott.adapter.recycler.VodLanguageAdapter;
import com.garrilin.streannott.interfaces.StreamLanguageCallback;
import com.garrilin.streannott.model.content.Stream;
import com.garrilin.streannott.model.misc.StreamLanguageOption;
import com.garrilin.streannott.util.BlurBuilder;
import com.garrilin.streannott.util.LocaleHelper;
import com.garrilin.streannott.view_models.MainViewModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class VodLanguagePickerFragment extends Fragment {

    ConstraintLayout container;
    RecyclerView rvLanguages;
    public static String TAG = VodLanguagePickerFragment.class.getSimpleName();
    public static String ARG_STREAMS = "STREAMS_ARG";
    /**
     * Only TYPE_PLAY maps to a label string; any other type shows the bare language code.
     */
    public static final String TYPE_PLAY = "playPlangPicker";
    public static final String TYPE_DOWNLOAD = "downloadLangPacker";
    public static String ARG_TYPE = "TYPE_ARG";
    /**
     * Null when the arguments carry no type, which labels the rows with language codes.
     */
    private String type;
    public List<Stream> streams;
    /**
     * Reused across view creations; setupStreamOptions clears it before filling.
     */
    public List<StreamLanguageOption> streamOptions = new ArrayList<>();
    MainViewModel viewModel;
    StreamLanguageCallback listener;

    public static VodLanguagePickerFragment newInstance(List<Stream> streamList, String type) {
        VodLanguagePickerFragment fragment = new VodLanguagePickerFragment();
        Bundle args = new Bundle();
        // The list must be a Serializable implementation such as ArrayList, or this cast throws
        // ClassCastException.
        args.putSerializable(ARG_STREAMS, (Serializable) streamList);
        args.putString(ARG_TYPE, type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_vod_language_picker, container, false);
        findViews(view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupArguments();
        // The view model must be fetched before updateActionbar, because both hide methods call
        // into it.
        setupViewModels();
        updateActionbar();
        setupStreamOptions();
        // Options are rebuilt from scratch, so a second view creation on the same instance lists
        // each stream once.
        setupLanguagesRv(streamOptions);
        setupBackground();
    }

    private void updateActionbar() {
        hideSearchIcon();
        hideMenuIcon();
    }

    private void hideSearchIcon() {
        // The view model is scoped to the activity, so the change reaches the activity's action
        // bar and any other fragment sharing it.
        viewModel.updateSearchIconVisibility(false);
    }

    private void hideMenuIcon() {
        viewModel.updateMenuIconVisibility(false);
    }

    private void findViews(View view) {
        container = view.findViewById(R.id.vod_language_picker_container);
        rvLanguages = view.findViewById(R.id.vod_language_picker_list);
    }

    private void setupArguments() {

        if (getArguments() != null) {
            if (getArguments().getSerializable(ARG_STREAMS) != null) {
                // Unchecked cast: the bundle only returns a Serializable, and the element type is
                // assumed.
                streams = (List<Stream>) getArguments().getSerializable(ARG_STREAMS);
            }
            type = getArguments().getString(ARG_TYPE);
        }
    }

    private void setupViewModels() {
        viewModel = new ViewModelProvider(requireActivity()).get(MainViewModel.class);
    }

    private void setupStreamOptions() {
        // With TYPE_PLAY and a stream in "de", the label is the watch_now string resolved in that
        // stream's locale; with any other type the label is "DE".
        int streamNameResId = getStreamNameResId(type);
        streamOptions.clear();

        // Streams keep their list order, so row positions match the order passed to newInstance.
        for (int i = 0; i < streams.size(); i++) {
            StreamLanguageOption streamLanguageOption = new StreamLanguageOption();
            streamLanguageOption.setStream(streams.get(i));
            streamLanguageOption.setName(streamNameResId != 0 ? LocaleHelper.getStringWithLocaleById(streamNameResId, streams.get(i).getLanguageCode(), requireContext()) : streams.get(i).getLanguageCode().toUpperCase());
            streamOptions.add(streamLanguageOption);
        }
    }

    private int getStreamNameResId(String type) {
        if (!TextUtils.isEmpty(type)) {
            switch (type) {
                case TYPE_PLAY:
                    return R.string.watch_now;

                // Falls through to the default branch, so the download type also gets 0 and uses
                // the uppercase code.
                case TYPE_DOWNLOAD:

                default:
                    return 0;
            }
        }
        return 0;
    }

    private void setupLanguagesRv(List<StreamLanguageOption> streamLanguages) {

        VodLanguageAdapter adapter = new VodLanguageAdapter(streamLanguages, spokenLanguage -> {
            // The listener is read when a row is tapped, so the callback may be set after the view
            // is created, but it must be set before the first tap.
            listener.onStreamOptionClicked(spokenLanguage);
        });
        rvLanguages.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false));
        rvLanguages.setAdapter(adapter);
    }


    public void setStreamLanguageCallback(StreamLanguageCallback listener) {
        this.listener = listener;
    }

    private void setupBackground() {
        // The snapshot is taken once when the view is created, so later changes to the screen
        // underneath don't show through the blur.
        Bitmap bmp = (BlurBuilder.blur(requireActivity().findViewById(android.R.id.content), requireActivity().getWindowManager(), "#BF000000"));
        BitmapDrawable background = new BitmapDrawable(this.getResources(), bmp);
        container.setBackground(background);
        // consumes clicks so they don't reach the views underneath
        container.setOnClickListener(v -> {

        });
    }

}
