/*
 * Builds and drives a dialog that lets the user pick tracks for one renderer of an ExoPlayer
 * DefaultTrackSelector, and can also force a subtitle language directly. showSelectionDialog
 * records the renderer, filters its track groups, translates the selector's current override into
 * the filtered indices and builds the row list through buildView. Clicks on rows only change the
 * isDisabled and override fields and refresh the check marks through updateViews. Nothing reaches
 * the selector until the OK button runs onClick(DialogInterface, int), which maps the filtered
 * indices back to the renderer's raw groups and reports the chosen track's language. setSubtitle
 * writes the same fields, and showSelectionDialog must run before any click handler.
 */
package com.zalvomex.exo2player;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;
import com.zalvomex.exo2player.interfaces.SubtitleChangeCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Helper class for displaying track selection dialogs.
 */
public final class TrackSelectionHelper implements View.OnClickListener, DialogInterface.OnClickListener {

    /**
     * Receives the disabled flag and the override when the dialog is confirmed; setSubtitle writes
     * to it directly.
     */
    private final DefaultTrackSelector selector;
    /**
     * When null, no group is treated as adaptive, so every track row is single-choice and the
     * random adaptation row is never built.
     */
    private final AdaptiveTrackSelection.Factory adaptiveTrackSelectionFactory;

    /**
     * Kept from showSelectionDialog so the OK handler can fetch the renderer's raw groups again.
     */
    private MappingTrackSelector.MappedTrackInfo trackInfo;
    private int rendererIndex;
    /**
     * Holds the groups the dialog lists, after filterTracks; every group and track index in
     * override and in the row tags points into this array.
     */
    private TrackGroupArray trackGroups;
    /**
     * One flag per entry of trackGroups; true lets that group hold several tracks at once in
     * override.
     */
    private boolean[] trackGroupsAdaptive;
    /**
     * Pending state edited by row clicks and applied only on OK; isDisabled false with a null
     * override means the default selection.
     */
    private boolean isDisabled;
    private DefaultTrackSelector.SelectionOverride override;

    private CheckedTextView disableView;
    private CheckedTextView defaultView;
    private CheckedTextView enableRandomAdaptationView;
    /**
     * Indexed [group][track] like trackGroups, so updateViews can match each row against override.
     */
    private CheckedTextView[][] trackViews;

    private AlertDialog selectionAlertDialog;

    /**
     * Set on every showSelectionDialog call and may be null, in which case no language is reported
     * on OK.
     */
    private SubtitleChangeCallback mSubtitleChangeCallback;

    /**
     * @param selector                    The track selector.
     * @param adaptiveTrackSelectionFactory A factory for adaptive {@link TrackSelection}s, or null if
     *                                    the selection helper should not support adaptive tracks.
     */
    public TrackSelectionHelper(DefaultTrackSelector selector, AdaptiveTrackSelection.Factory adaptiveTrackSelectionFactory) {
        this.selector = selector;
        this.adaptiveTrackSelectionFactory = adaptiveTrackSelectionFactory;
    }

    /**
     * Returns a new array with addedTrack appended, leaving the override's own array as it was;
     * for tracks [0, 2] and addedTrack 1 the result is [0, 2, 1]. Appending keeps the newest track
     * last, which is the track whose language the OK handler reports.
     */
    private static int[] getTracksAdding(DefaultTrackSelector.SelectionOverride override, int addedTrack) {
        int[] tracks = override.tracks;
        tracks = Arrays.copyOf(tracks, tracks.length + 1);
        tracks[tracks.length - 1] = addedTrack;
        return tracks;
    }

    /**
     * Copies every track except removedTrack into an array one shorter; for [0, 2, 1] removing 2
     * gives [0, 1]. It relies on removedTrack occurring exactly once, which holds because the
     * caller removes only a checked row's track, and updateViews checks a row only when override
     * contains it.
     */
    private static int[] getTracksRemoving(DefaultTrackSelector.SelectionOverride override, int removedTrack) {
        int[] tracks = new int[override.length - 1];
        int trackCount = 0;
        // The loop runs to the old length, one more than the result's, so every old entry is
        // visited.
        for (int i = 0; i < tracks.length + 1; i++) {
            int track = override.tracks[i];
            if (track != removedTrack) {
                tracks[trackCount++] = track;
            }
        }
        return tracks;
    }

    /**
     * Applies a subtitle override straight to the selector, without the dialog, for each track
     * whose language equals the given one exactly. Each match calls setParameters again, so when
     * several tracks match, the last one scanned wins. It uses the renderer's raw groups and
     * overwrites the trackGroups, trackGroupsAdaptive and override fields that the dialog also
     * reads.
     */
    public void setSubtitle(MappingTrackSelector.MappedTrackInfo trackInfo, final int rendererIndex, String language) {
        trackGroups = trackInfo.getTrackGroups(rendererIndex);
        trackGroupsAdaptive = new boolean[trackGroups.length];
        for (int groupIndex = 0; groupIndex < trackGroups.length; groupIndex++) {
            TrackGroup group = trackGroups.get(groupIndex);
            for (int trackIndex = 0; trackIndex < group.length; trackIndex++) {
                // Tracks without a language are skipped so equals is never called on null.
                if (group.getFormat(trackIndex).language != null) {
                    if (group.getFormat(trackIndex).language.equals(language)) {
                        override = new DefaultTrackSelector.SelectionOverride(groupIndex, trackIndex);
                        selector.setParameters(
                                selector.getParameters().buildUpon()
                                        .setSelectionOverride(rendererIndex, trackGroups, override));
                    }
                }
            }
        }
    }

    /**
     * Shows the selection dialog for a given renderer.
     *
     * @param hostActivity           The host activity for the dialog.
     * @param dialogTitle            The dialog's title.
     * @param trackInfo              The current track information.
     * @param rendererIndex          The index of the renderer.
     * @param allowAdaptiveSelections Whether the default item is labelled as disabled.
     * @param callback              Informed of the selected track's language when the selection is applied.
     */
    public void showSelectionDialog(Activity hostActivity, CharSequence dialogTitle, MappingTrackSelector.MappedTrackInfo trackInfo, int rendererIndex, boolean allowAdaptiveSelections, SubtitleChangeCallback callback) {
        // These fields are read later by buildView, updateViews and both click handlers.
        this.trackInfo = trackInfo;
        this.rendererIndex = rendererIndex;
        this.mSubtitleChangeCallback = callback;
        // From here on, group and track indices refer to this filtered array, not to the
        // renderer's raw groups. The OK handler maps them back to the raw groups for the selector.
        trackGroups = filterTracks(trackInfo, rendererIndex);
        // filterTracks makes one group per raw group, so groupIndex can be passed to
        // getAdaptiveSupport unchanged; a group also needs at least two tracks left after
        // filtering to count as adaptive.
        trackGroupsAdaptive = new boolean[trackGroups.length];
        for (int groupIndex = 0; groupIndex < trackGroups.length; groupIndex++) {
            // An adaptive support of 0 means adaptation is not supported.
            trackGroupsAdaptive[groupIndex] =
                    (adaptiveTrackSelectionFactory != null)
                            && (trackInfo.getAdaptiveSupport(rendererIndex, groupIndex, false) != 0)
                            && (trackGroups.get(groupIndex).length > 1);
        }
        // Starts from the selector's saved disabled flag, so reopening the dialog shows the state
        // last applied.
        isDisabled = selector.getParameters().getRendererDisabled(rendererIndex);
        // The selector keeps the override on the renderer's raw groups; it is mapped to the
        // filtered tracks that the dialog lists.
        TrackGroupArray rendererTrackGroups = trackInfo.getTrackGroups(rendererIndex);
        DefaultTrackSelector.SelectionOverride rendererOverride = selector.getParameters().getSelectionOverride(rendererIndex, rendererTrackGroups);
        // Reset so an override from an earlier dialog is not shown when the selector has none.
        override = null;
        if (rendererOverride != null) {
            int[] tracks = new int[rendererOverride.length];
            int count = 0;
            for (int track : rendererOverride.tracks) {
                // Finds each raw track's position in the filtered group by looking up its Format
                // there; tracks that filterTracks dropped give C.INDEX_UNSET and are skipped.
                int index = trackGroups.get(rendererOverride.groupIndex).indexOf(rendererTrackGroups.get(rendererOverride.groupIndex).getFormat(track));
                if (index != C.INDEX_UNSET) tracks[count++] = index;
            }
            // If none of the selected tracks survived filtering, override stays null and the
            // default row opens checked. Example: raw tracks {1, 3} where track 1 was dropped as a
            // repeat leave only the filtered position of track 3.
            if (count > 0) override = new DefaultTrackSelector.SelectionOverride(rendererOverride.groupIndex, Arrays.copyOf(tracks, count));
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(hostActivity);
        // The helper itself is the OK listener, so confirming calls onClick(DialogInterface, int);
        // Cancel has no listener and the pending edits are dropped.
        builder.setTitle(dialogTitle)
                .setView(buildView(builder.getContext(), allowAdaptiveSelections))
                .setPositiveButton(android.R.string.ok, this)
                .setNegativeButton(android.R.string.cancel, null);
        selectionAlertDialog = builder.create();
        // Without a window the dialog is created but not shown.
        if (selectionAlertDialog != null && selectionAlertDialog.getWindow() != null) {
            selectionAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#53000000")));
            selectionAlertDialog.show();
            // Buttons are recolored only after show, because AlertDialog creates them when it is
            // first shown.
            selectionAlertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.WHITE);
            selectionAlertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.WHITE);
        }
    }

    /**
     * For renderer 0 only, rebuilds each group in order, skipping tracks whose role flags equal
     * C.ROLE_FLAG_TRICK_PLAY and any track whose width, height, frame rate and bitrate all match
     * the last kept track. Example: 1280x720 30fps 2000000, the same again, then 1920x1080 30fps
     * 5000000 keeps the first and third; equal formats that are not adjacent both stay. One
     * filtered group is made per raw group, even if emptied, so group indices line up. Other
     * renderers, or any exception, get the raw groups.
     */
    private TrackGroupArray filterTracks(MappingTrackSelector.MappedTrackInfo trackInfo, int rendererIndex) {
        TrackGroupArray trackGroups;
        if (rendererIndex == 0) {
            try {
                trackGroups = trackInfo.getTrackGroups(rendererIndex);
                List<TrackGroup> headingTrackGroups = new ArrayList<>();
                for (int k = 0; k < trackGroups.length; k++) {
                    TrackGroup trackGroup = trackGroups.get(k);
                    List<Format> headingFormats = new ArrayList<>();
                    // The previous values start at 0, so a group's first kept candidate is kept
                    // unless all four of its values are 0.
                    int previousFormatWidth = 0;
                    int previousFormatHeight = 0;
                    float previousFormatFrameRate = 0;
                    int previousFormatBitrate = 0;
                    for (int index = 0; index < trackGroup.length; index++) {
                        Format currentFormat = trackGroup.getFormat(index);
                        // The comparison is against the whole flag set, so a trick-play track that
                        // also carries another role flag is kept.
                        if ((currentFormat.roleFlags != C.ROLE_FLAG_TRICK_PLAY)) {
                            if ((previousFormatWidth != currentFormat.width)
                                    || (previousFormatHeight != currentFormat.height)
                                    || (previousFormatFrameRate != currentFormat.frameRate)
                                    || (previousFormatBitrate != currentFormat.bitrate)) {
                                headingFormats.add(currentFormat);
                                previousFormatWidth = currentFormat.width;
                                previousFormatHeight = currentFormat.height;
                                previousFormatFrameRate = currentFormat.frameRate;
                                previousFormatBitrate = currentFormat.bitrate;
                            }
                        }
                    }
                    Format[] headingFormatsArray = headingFormats.toArray(new Format[0]);
                    TrackGroup headingTrackGroup = new TrackGroup(headingFormatsArray);
                    headingTrackGroups.add(headingTrackGroup);
                }
                TrackGroup[] headingTrackGroupsArray = headingTrackGroups.toArray(new TrackGroup[0]);
                trackGroups = new TrackGroupArray(headingTrackGroupsArray);
            } catch (Exception e) {
                // Any failure while rebuilding falls back to the unfiltered groups, whose indices
                // then match the raw ones directly.
                return trackInfo.getTrackGroups(rendererIndex);
            }
        } else {
            trackGroups = trackInfo.getTrackGroups(rendererIndex);
        }
        return trackGroups;
    }

    /**
     * Dismisses only the most recently created dialog; does nothing before showSelectionDialog has
     * built one.
     */
    public void hideSelectionDialog() {
        if (selectionAlertDialog != null) {
            selectionAlertDialog.dismiss();
        }
    }

    // Internal methods.

    private View buildView(Context context, boolean allowAdaptiveSelections) {
        // Builds the rows from trackGroups and trackGroupsAdaptive, so both must already be set
        // for the current dialog. Order is a divider, the default row, then per group a divider
        // followed by one row per track, and last the random adaptation row when any group is
        // adaptive.
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.track_selection_dialog, null);
        ViewGroup root = view.findViewById(R.id.root);

        // Disable item.
        TypedArray attributeArray = context.getTheme().obtainStyledAttributes(new int[]{android.R.attr.selectableItemBackground});
        // Resource id of the theme's selectable item background, or 0 when the attribute is
        // missing; the TypedArray is recycled right after reading it.
        int selectableItemBackgroundResourceIndex = attributeArray.getResourceId(0, 0);
        attributeArray.recycle();

        disableView = (CheckedTextView) inflater.inflate(android.R.layout.simple_list_item_single_choice, root, false);
        disableView.setBackgroundColor(context.getResources().getColor(android.R.color.white));
        defaultView = (CheckedTextView) inflater.inflate(android.R.layout.simple_list_item_single_choice, root, false);
        defaultView.setBackgroundResource(selectableItemBackgroundResourceIndex);
        // Whichever label it gets, clicking this row clears both override and isDisabled.
        defaultView.setText(allowAdaptiveSelections ? R.string.selection_disabled : R.string.selection_default);
        defaultView.setTextColor(context.getResources().getColor(android.R.color.white));
        defaultView.setFocusable(true);
        defaultView.setOnClickListener(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            defaultView.setCheckMarkTintList(ColorStateList.valueOf(Color.WHITE));
        }
        root.addView(inflater.inflate(R.layout.list_divider, root, false));
        root.addView(defaultView);

        boolean haveAdaptiveTracks = false;
        trackViews = new CheckedTextView[trackGroups.length][];
        for (int groupIndex = 0; groupIndex < trackGroups.length; groupIndex++) {
            TrackGroup group = trackGroups.get(groupIndex);
            boolean adaptiveSupported = trackGroupsAdaptive[groupIndex];
            // Decides below whether the random adaptation row is built at all.
            haveAdaptiveTracks |= adaptiveSupported;
            trackViews[groupIndex] = new CheckedTextView[group.length];
            for (int trackIndex = 0; trackIndex < group.length; trackIndex++) {
                if (trackIndex == 0) {
                    root.addView(inflater.inflate(R.layout.list_divider, root, false));
                }
                // Adaptive groups use multiple-choice rows because several tracks of one group can
                // be checked together; other groups use single-choice rows.
                int trackViewLayoutId =
                        adaptiveSupported
                                ? android.R.layout.simple_list_item_multiple_choice
                                : android.R.layout.simple_list_item_single_choice;
                CheckedTextView trackView =
                        (CheckedTextView) inflater.inflate(trackViewLayoutId, root, false);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    trackView.setCheckMarkTintList(ColorStateList.valueOf(Color.WHITE));
                }
                trackView.setBackgroundResource(selectableItemBackgroundResourceIndex);
                String trackName = Util.buildTrackName(group.getFormat(trackIndex));
                // The built name is passed through translateAudioSubtitles, so only a few exact
                // language names are shown localized.
                trackView.setText(translateAudioSubtitles(trackName, context));
                trackView.setTextColor(context.getResources().getColor(android.R.color.white));
                trackView.setFocusable(true);
                // The (group, track) pair, in filtered indices, is how onClick(View) learns which
                // track a row stands for.
                trackView.setTag(Pair.create(groupIndex, trackIndex));
                trackView.setOnClickListener(this);
                trackViews[groupIndex][trackIndex] = trackView;
                root.addView(trackView);
            }
        }

        // Built only when at least one group is adaptive; updateViews handles it being null.
        if (haveAdaptiveTracks) {
            // View for using random adaptation.
            enableRandomAdaptationView =
                    (CheckedTextView) inflater.inflate(android.R.layout.simple_list_item_multiple_choice, root, false);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                enableRandomAdaptationView.setCheckMarkTintList(ColorStateList.valueOf(Color.WHITE));
            }
            enableRandomAdaptationView.setBackgroundResource(selectableItemBackgroundResourceIndex);
            enableRandomAdaptationView.setText(R.string.enable_random_adaptation);
            enableRandomAdaptationView.setTextColor(Color.GRAY);
            enableRandomAdaptationView.setOnClickListener(this);
            root.addView(inflater.inflate(R.layout.list_divider, root, false));
            root.addView(enableRandomAdaptationView);
        }

        // Sets the initial check marks from isDisabled and override before the dialog is shown.
        updateViews();
        return view;
    }

    /**
     * Swaps a track name for a localized string resource only when the whole name equals one of
     * the listed English words, matched case-sensitively; any other name, including one with extra
     * text around the language, is returned as built.
     */
    private String translateAudioSubtitles(String trackName, Context context) {
        String text = trackName;
        switch (trackName) {
            case "English":
                text = context.getResources().getString(R.string.english);
                break;
            case "Spanish":
                text = context.getResources().getString(R.string.spanish);
                break;
            case "Italian":
                text = context.getResources().getString(R.string.italian);
                break;
            case "German":
                text = context.getResources().getString(R.string.german);
                break;
            case "French":
                text = context.getResources().getString(R.string.french);
                break;
            case "Portuguese":
                text = context.getResources().getString(R.string.portuguese);
                break;
            case "Danish":
                text = context.getResources().getString(R.string.danish);
                break;
            case "Dutch":
                text = context.getResources().getString(R.string.dutch);
                break;
            case "Norwegian":
                text = context.getResources().getString(R.string.norwegian);
                break;
            case "Swedish":
                text = context.getResources().getString(R.string.swedish);
                break;
            case "Polish":
                text = context.getResources().getString(R.string.polish);
                break;
            case "Finnish":
                text = context.getResources().getString(R.string.finnish);
                break;
            case "Default":
                text = context.getResources().getString(R.string.defaultTxt);
                break;
            default:
                break;
        }
        return text;
    }

    /**
     * Recomputes every check mark from isDisabled and override, so click handlers only change
     * those two fields and call this afterwards. A track row is checked only when override is on
     * that row's group and contains its track index.
     */
    private void updateViews() {
        disableView.setChecked(isDisabled);
        defaultView.setChecked(!isDisabled && override == null);
        for (int trackGroupIndex = 0; trackGroupIndex < trackViews.length; trackGroupIndex++) {
            for (int j = 0; j < trackViews[trackGroupIndex].length; j++) {
                trackViews[trackGroupIndex][j].setChecked(
                        override != null
                                && override.groupIndex == trackGroupIndex
                                && override.containsTrack(j));
            }
        }
        if (enableRandomAdaptationView != null) {
            // The random adaptation row is usable only when an enabled override holds more than
            // one track; otherwise its checked state is left as it was.
            boolean enableView = !isDisabled && override != null && override.length > 1;
            enableRandomAdaptationView.setEnabled(enableView);
            enableRandomAdaptationView.setFocusable(enableView);
            if (enableView) {
                // enableView already requires isDisabled to be false, so this checks the row.
                enableRandomAdaptationView.setChecked(!isDisabled);
            }
        }
    }

    // DialogInterface.OnClickListener

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Runs on OK. The disabled flag is written first, then the override is set or cleared,
        // each through its own setParameters call.
        selector.setParameters(selector.buildUponParameters().setRendererDisabled(rendererIndex, isDisabled));
        TrackGroupArray rendererTrackGroups = trackInfo.getTrackGroups(rendererIndex);
        if (override != null) {
            TrackGroup trackGroup = trackGroups.get(override.groupIndex);
            // Maps each filtered track index back to the raw group by looking up its Format; the
            // group index carries over since both arrays have one group per raw group. Example:
            // filtered {group 0, tracks [1]} where filtered track 1 is raw track 2 becomes {group
            // 0, tracks [2]}.
            int[] rendererTracks = new int[override.length];
            for (int i = 0; i < override.length; i++) {
                rendererTracks[i] = rendererTrackGroups.get(override.groupIndex)
                        .indexOf(trackGroup.getFormat(override.tracks[i]));
            }
            // Reports the language of the last track in override, which after getTracksAdding is
            // the most recently added one.
            if (mSubtitleChangeCallback != null)
                mSubtitleChangeCallback.subtitleChange(trackGroup.getFormat(override.tracks[override.tracks.length - 1]).language);
            selector.setParameters(selector.buildUponParameters()
                    .setSelectionOverride(rendererIndex, rendererTrackGroups,
                            new DefaultTrackSelector.SelectionOverride(override.groupIndex, rendererTracks)));
        } else {
            // A null override, from the default row or from disabling, removes any saved override
            // for this renderer.
            selector.setParameters(selector.buildUponParameters()
                    .clearSelectionOverride(rendererIndex, rendererTrackGroups));
        }
    }

    // View.OnClickListener

    @Override
    public void onClick(View view) {
        // Each branch only edits isDisabled and override; the selector is untouched until OK.
        if (view == disableView) {
            isDisabled = true;
            override = null;
        } else if (view == defaultView) {
            isDisabled = false;
            override = null;
        } else if (view == enableRandomAdaptationView) {
            // Rebuilds override with the same group and tracks; the row takes clicks only while
            // updateViews has it enabled, which needs a non-null override of two or more tracks.
            setOverride(override.groupIndex, override.tracks, !enableRandomAdaptationView.isChecked());
        } else {
            // Any track row click turns the renderer back on.
            isDisabled = false;
            @SuppressWarnings("unchecked")
            Pair<Integer, Integer> tag = (Pair<Integer, Integer>) view.getTag();
            int groupIndex = tag.first;
            int trackIndex = tag.second;
            // A single-track override replaces the old one when the group is not adaptive, nothing
            // is selected yet, or the row belongs to another group; picking track 3 of group 1
            // while group 0 is selected gives {group 1, [3]}.
            if (!trackGroupsAdaptive[groupIndex] || override == null || override.groupIndex != groupIndex) {
                override = new DefaultTrackSelector.SelectionOverride(groupIndex, trackIndex);
            } else {
                // The group being modified is adaptive and we already have a non-null override.
                boolean isCurrentlySelected = ((CheckedTextView) view).isChecked();
                int overrideLength = override.length;
                if (isCurrentlySelected) {
                    // Remove the track from the override.
                    if (overrideLength == 1) {
                        // The last track is being removed, so the override becomes empty.
                        override = null;
                        // The renderer is also marked disabled, so OK turns the renderer off
                        // instead of restoring the default selection.
                        isDisabled = true;
                    } else {
                        // enableRandomAdaptationView exists here, because this branch needs an
                        // adaptive group and buildView creates the row whenever one exists.
                        setOverride(groupIndex, getTracksRemoving(override, trackIndex),
                                enableRandomAdaptationView.isChecked());
                    }
                } else {
                    // Add the track to the override.
                    setOverride(groupIndex, getTracksAdding(override, trackIndex),
                            enableRandomAdaptationView.isChecked());
                }
            }
        }
        // Update the views with the new state.
        updateViews();
    }

    /**
     * Replaces override with a new SelectionOverride for the given group and tracks.
     */
    private void setOverride(int group, int[] tracks, boolean enableRandomAdaptation) {
        override = new DefaultTrackSelector.SelectionOverride(group, tracks);
    }

}
