/*
 * Presents Auto, Low, Medium and High video quality choices and applies them to an ExoPlayer
 * DefaultTrackSelector. show or getOverrides first scans one renderer's track groups into
 * trackOptions and sorts them by height and bitrate into overrides keyed 2, 3 and 4. The button
 * panel then shows only buckets that exist. A click goes through selectQuality, which either
 * clears all overrides for Auto (key 1) or applies the stored bucket override. The chosen key
 * lives in the static selectedQuality, so every instance shares it and later panels highlight it.
 */
package in.slike.player.slikeplayer.ui.bitrate;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;
import com.google.android.exoplayer2.trackselection.ExoTrackSelection;

import in.slike.player.core.events.EventHub;
import in.slike.player.core.enums.SlikeEventType;
import in.slike.player.core.enums.SlikePlayerState;
import in.slike.player.core.playermdo.SlikeConfig;
import in.slike.player.slikeplayer.R;
import in.slike.player.slikeplayer.SlikePlayer;
import in.slike.player.v3core.DebugFlags;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

public final class BitrateSelector implements View.OnClickListener {

    /**
     * One playable track found during collection, remembered with its group and track position so
     * it can be placed into a bucket override later.
     */
    class TrackCandidate {
        int groupIndex, trackIndex;
        public Format format;

        TrackCandidate(int _groupIndex, int _trackIndex, Format _format) {
            groupIndex = _groupIndex;
            trackIndex = _trackIndex;
            format = _format;
        }
    }

    private final DefaultTrackSelector trackSelector;
    private final ExoTrackSelection.Factory listener;
    /**
     * Override read back from the selector's parameters after each change; saveState exports it
     * under "so".
     */
    private DefaultTrackSelector.SelectionOverride lastSelection;
    private Button autoButton;
    private Button lowButton;
    private Button mediumButton;
    private Button highButton;
    /**
     * Filled at most once per instance, because collectTracks returns early while this list is
     * non-empty.
     */
    private ArrayList<TrackCandidate> trackOptions = new ArrayList<>();
    /**
     * Keys are quality codes: 2 low, 3 medium, 4 high; a key is present only when that bucket
     * received at least one track.
     */
    private HashMap<Integer, DefaultTrackSelector.SelectionOverride> overrides = new HashMap<>();
    private int rendererIndex = 0;
    private TrackGroupArray trackGroups = null;
    private DefaultTrackSelector.SelectionOverride selectedOverride = null;
    /**
     * -1 means no preferred track, so collectTracks gathers every track into buckets instead of
     * selecting one directly.
     */
    int preferredTrack = -1;
    private MappingTrackSelector.MappedTrackInfo trackInfo;
    private ViewGroup container = null;
    private SlikeConfig config;
    /**
     * Shared by all instances; 1 (Auto) is the start value and also the fallback highlight for any
     * code other than 2 to 4.
     */
    private static int selectedQuality = 1;

    public BitrateSelector(DefaultTrackSelector trackSelector, ExoTrackSelection.Factory listener) {
        this.trackSelector = trackSelector;
        this.listener = listener;
    }

    /**
     * Buckets each candidate by height and kbps, then stores one SelectionOverride per non-empty
     * bucket. All three overrides use grpIndex, which holds the group index of the last candidate
     * classified.
     */
    private void buildQualityOverrides() {
        ArrayList<Integer> lowOverrides = new ArrayList<>();
        ArrayList<Integer> mediumOverrides = new ArrayList<>();
        ArrayList<Integer> highOverrides = new ArrayList<>();
        int grpIndex = -99;
        for (TrackCandidate entry : trackOptions) {
            Format f = entry.format;
            // Integer division, so a bitrate of 449999 gives 449 kbps and lands in Low.
            int kbps = (f.bitrate / 1000);
            int hh = f.height;

            // Low: below 360p or 450 kbps; medium: up to 480p or 800 kbps; high: above both
            if (hh >= 360 && kbps >= 450) {
                // Inside this branch height is at least 360 and kbps at least 450. Either range
                // test alone makes Medium, so 1080p at 600 kbps is Medium, while 720p at 1500 kbps
                // fails both tests and falls to High.
                if ((hh <= 480 && hh >= 360) || (kbps <= 800 && kbps >= 450)) {
                    grpIndex = entry.groupIndex;
                    mediumOverrides.add(entry.trackIndex);
                    if (DebugFlags.debugMode) {
                        Log.d("slike-bitrate :", "Medium : " + entry.format.height + "P : " + kbps + " kbps");
                    }
                } else if ((hh > 480) || (kbps > 800)) {
                    grpIndex = entry.groupIndex;
                    highOverrides.add(entry.trackIndex);
                    if (DebugFlags.debugMode) {
                        Log.d("slike-bitrate :", "High : " + entry.format.height + "P : " + kbps + " kbps");
                    }
                }
            } else {
                // Anything under 360p or under 450 kbps is Low regardless of the other value, e.g.
                // 240p at 2000 kbps.
                grpIndex = entry.groupIndex;
                lowOverrides.add(entry.trackIndex);
                if (DebugFlags.debugMode) {
                    Log.d("slike-bitrate :", "Low : " + entry.format.height + "P : " + kbps + " kbps");
                }
            }
        }

        // toIntArray never returns null, so the non-null checks below always pass. Only the length
        // checks decide whether a bucket gets a key.
        int[] lw = toIntArray(lowOverrides);
        int[] med = toIntArray(mediumOverrides);
        int[] hh = toIntArray(highOverrides);

        DefaultTrackSelector.SelectionOverride transParam
                = null;
        if (lw != null && lw.length > 0)
            transParam = new DefaultTrackSelector.SelectionOverride(grpIndex, lw);
        if (transParam != null)
            overrides.put(2, transParam);
        transParam = null;

        if (med != null && med.length > 0)
            transParam = new DefaultTrackSelector.SelectionOverride(grpIndex, med);
        if (transParam != null)
            overrides.put(3, transParam);


        transParam = null;
        if (hh != null && hh.length > 0)
            transParam = new DefaultTrackSelector.SelectionOverride(grpIndex, hh);
        if (transParam != null)
            overrides.put(4, transParam);
    }

    /**
     * Unboxes the list in order; an empty list yields an empty array.
     */
    private int[] toIntArray(ArrayList<Integer> list) {
        int[] ret = new int[list.size()];
        for (int i = 0; i < ret.length; i++)
            ret[i] = list.get(i);
        return ret;
    }

    /**
     * Returns a copy of the override's track indices one slot longer, with newTrackIndex in the
     * last slot; the override itself is not modified.
     */
    private int[] appendTrack(DefaultTrackSelector.SelectionOverride override, int newTrackIndex) {
        int[] tracks = Arrays.copyOf(override.tracks, override.tracks.length + 1);
        tracks[tracks.length - 1] = newTrackIndex;
        return tracks;
    }

    /**
     * Collection runs only once per instance. An exception clears trackOptions so a later call
     * starts again, and buildQualityOverrides is reached only if every loop finishes without
     * returning early.
     */
    private void collectTracks(MappingTrackSelector.MappedTrackInfo trackInfo, final int preferredTrack, final int rendererIndex) {
        if (!trackOptions.isEmpty()) return;
        try {
            trackGroups = trackInfo.getTrackGroups(rendererIndex);
            boolean[] trackGroupsAdaptive = new boolean[trackGroups.length];
            for (int i = 0; i < trackGroups.length; i++) {
                // A group counts as adaptive only with a non-null factory, non-zero adaptive
                // support from the mapped info, and more than one track.
                trackGroupsAdaptive[i] = listener != null && trackInfo.getAdaptiveSupport(rendererIndex, i, false)
                        != 0
                        && trackGroups.get(i).length > 1;
            }
            for (int groupIndex = 0; groupIndex < trackGroups.length; groupIndex++) {
                TrackGroup group = trackGroups.get(groupIndex);
                for (int trackIndex = 0; trackIndex < group.length; trackIndex++) {
                    // Reached for a group of exactly one track. It ends collection before
                    // buildQualityOverrides, so overrides gain no keys and only Auto is wired.
                    if (group.length <= 1) return;

                    Format format = group.getFormat(trackIndex);
                    if (format == null) continue;
                    // A preferred track is applied to the selector at once. Collection stops
                    // there, so trackOptions keeps only earlier tracks and no buckets are built.
                    if (preferredTrack != -1 && preferredTrack == trackIndex) {
                        // Preferred track: select it directly and stop collecting.
                        if (trackGroupsAdaptive[groupIndex]
                                && (selectedOverride == null || selectedOverride.groupIndex == groupIndex)) {

                            if (selectedOverride == null) {
                                selectedOverride = new DefaultTrackSelector.SelectionOverride(
                                        groupIndex, trackIndex);
                                // setOverride replaces selectedOverride with one in the same group
                                // whose tracks are the single-track array plus trackIndex
                                // appended.
                                setOverride(groupIndex, appendTrack(selectedOverride, trackIndex), true);
                            }

                            applySelection(rendererIndex, trackGroups, selectedOverride);
                            lastSelection = trackSelector.getParameters().getSelectionOverride(rendererIndex, trackGroups);
                            return;
                        } else {
                            selectedOverride = new DefaultTrackSelector.SelectionOverride(
                                    groupIndex, trackIndex);
                            applySelection(rendererIndex, trackGroups, selectedOverride);
                            lastSelection = trackSelector.getParameters().getSelectionOverride(rendererIndex, trackGroups);
                            return;
                        }
                    } else {
                        // Non-preferred tracks are only recorded here; the selector's parameters
                        // are not changed during a plain scan.
                        trackOptions.add(new TrackCandidate(groupIndex, trackIndex, format));
                        lastSelection = trackSelector.getParameters().getSelectionOverride(rendererIndex, trackGroups);
                    }
                }
            }
            buildQualityOverrides();
        } catch (Exception e) {
            trackOptions.clear();
        }
    }


    /**
     * Only one button gets the highlight background; codes other than 2, 3 and 4 highlight Auto.
     */
    private void highlightSelected() {
        if (selectedQuality == 4) {
            highlightButton(highButton);
        } else if (selectedQuality == 3) {
            highlightButton(mediumButton);
        } else if (selectedQuality == 2) {
            highlightButton(lowButton);
        } else
            highlightButton(autoButton);
    }

    private void highlightButton(Button button) {
        button.setBackgroundResource(R.drawable.bitrate_button_bg);
    }

    /**
     * Auto is always clickable. Low, Medium and High become visible and clickable only when their
     * key exists in overrides, and the container also gets this listener so a tap outside the
     * buttons closes the panel.
     */
    private void initViews(View container) {
        autoButton = container.findViewById(R.id.btnAuto);
        lowButton = container.findViewById(R.id.btnLow);
        mediumButton = container.findViewById(R.id.btnMedium);
        highButton = container.findViewById(R.id.btnHigh);

        autoButton.setOnClickListener(this);
        if (overrides != null && overrides.containsKey(2)) {
            lowButton.setVisibility(View.VISIBLE);
            lowButton.setOnClickListener(this);
        }
        if (overrides != null && overrides.containsKey(3)) {
            mediumButton.setVisibility(View.VISIBLE);
            mediumButton.setOnClickListener(this);
        }
        if (overrides != null && overrides.containsKey(4)) {
            highButton.setVisibility(View.VISIBLE);
            highButton.setOnClickListener(this);
        }
        container.setOnClickListener(this);
        // Config labels are set first. The posted runnable runs after this method returns, so the
        // SlikePlayer strings it sets are the text that finally shows.
        setButtonLabels();

        new Handler().post(new Runnable() {
            @Override
            public void run() {
                autoButton.setText(SlikePlayer.getSlikeStrings().getBitrateAuto());
                lowButton.setText(SlikePlayer.getSlikeStrings().getBitrateLow());
                mediumButton.setText(SlikePlayer.getSlikeStrings().getBitrateMedium());
                highButton.setText(SlikePlayer.getSlikeStrings().getBitrateHigh());
            }
        });
    }

    private void setButtonLabels() {
        // Custom labels are used only when exactly four names are given, in Auto, Low, Medium,
        // High order.
        if (config != null && config.qualityName != null && config.qualityName.length == 4) {
            autoButton.setText(config.qualityName[0]);
            lowButton.setText(config.qualityName[1]);
            mediumButton.setText(config.qualityName[2]);
            highButton.setText(config.qualityName[3]);
        }
    }


    /**
     * Only records the override in selectedOverride; the selector is not updated until
     * applySelection or applyOverride runs.
     */
    private void setOverride(int index, int[] tracks, boolean enabled) {
        DefaultTrackSelector.SelectionOverride override = new DefaultTrackSelector.SelectionOverride(index, tracks);
        selectedOverride = override;
    }

    /**
     * Callers must ensure container is non-null. Hiding also dispatches the dialog-dismiss event.
     */
    private void setContainerVisibility(int visibility) {
        container.setVisibility(visibility);
        if (visibility == View.GONE) {
            // notify Dialog Dismis
            EventHub.dispatch(SlikeEventType.MEDIA, SlikePlayerState.SL_DIALOGDISSMISS, null, "");
        }
    }

    /**
     * Pushes the override to the selector only when none is stored yet or it differs from the
     * stored one. Failures, such as track info lookup errors, are caught and leave parameters
     * unchanged.
     */
    private void applyOverride(DefaultTrackSelector.SelectionOverride override) {
        if (override != null) {
            try {
                if (selectedOverride == null) {
                    selectedOverride = override;
                    trackSelector.setParameters(trackSelector.buildUponParameters().setSelectionOverride(
                            rendererIndex, trackSelector.getCurrentMappedTrackInfo().getTrackGroups(rendererIndex),
                            selectedOverride).build());
                } else if (!override.equals(selectedOverride)) {
                    selectedOverride = override;
                    trackSelector.setParameters(trackSelector.buildUponParameters().setSelectionOverride(
                            rendererIndex, trackSelector.getCurrentMappedTrackInfo().getTrackGroups(rendererIndex),
                            selectedOverride).build());
                }
                lastSelection = trackSelector.getParameters().getSelectionOverride(rendererIndex, trackGroups);
            } catch (Exception e) {
            }
        }
    }

    public String getSelectedQuality() {
        return selectedQuality + "";
    }

    /**
     * Runs collection with the stored preferredTrack and returns the live map held by this
     * instance, not a copy.
     */
    public HashMap<Integer, DefaultTrackSelector.SelectionOverride> getOverrides(MappingTrackSelector.MappedTrackInfo trackInfo, int rendererIndex) {
        collectTracks(trackInfo, preferredTrack, rendererIndex);
        return overrides;
    }

    public void hide() {
        if (container != null) {
            setContainerVisibility(View.GONE);
            container.removeAllViews();
        }
    }

    /**
     * Passing -1 reapplies the stored selectedQuality. Auto (1) clears all selector overrides but
     * does not set selectedQuality, which onClick does itself. A code without a bucket changes
     * nothing.
     */
    public void selectQuality(int quality) {
        if (quality == -1)
            quality = selectedQuality;
        if (quality == 1) {
            if (trackSelector != null)
                trackSelector.setParameters(trackSelector.buildUponParameters().clearSelectionOverrides());
            selectedOverride = null;
        } else {
            DefaultTrackSelector.SelectionOverride selectionOverride = null;
            if (overrides != null && overrides.containsKey(quality))
                selectionOverride = overrides.get(quality);
            if (selectionOverride != null) {
                selectedQuality = quality;
                applyOverride(selectionOverride);
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Any click, including on the container backdrop, falls through to close the panel and
        // dispatch SL_QUALITYCHANGE, even when no quality was chosen.
        if (view.getId() == R.id.btnAuto) {
            selectedQuality = 1;
            selectQuality(1);
        } else if (view.getId() == R.id.btnLow) {
            selectQuality(2);
        } else if (view.getId() == R.id.btnMedium) {
            selectQuality(3);
        } else if (view.getId() == R.id.btnHigh) {
            selectQuality(4);
        }
        if (container != null) {
            setContainerVisibility(View.GONE);
            container.removeAllViews();

            EventHub.dispatch(SlikeEventType.MEDIA, SlikePlayerState.SL_QUALITYCHANGE, null, "");
        }
    }

    /**
     * Does nothing when info is null. Otherwise it stores the renderer, config and frame, collects
     * tracks, inflates the panel into the frame, wires the buttons and highlights the shared
     * selection. Exceptions are printed only in debug mode.
     */
    public void show(Activity activity, SlikeConfig settings, MappingTrackSelector.MappedTrackInfo info, int rendererIndex, FrameLayout frame) {
        if (info == null) {
            return;
        }

        try {
            trackInfo = info;
            this.rendererIndex = rendererIndex;
            config = settings;
            trackGroups = info.getTrackGroups(rendererIndex);
            container = frame;
            collectTracks(info, preferredTrack, rendererIndex);
            if (container != null) {
                // Inflated without a parent, then added to the cleared container so only one panel
                // is shown at a time.
                View view = LayoutInflater.from(activity).inflate(R.layout.slike_bitrate_bucket_view, null);
                setContainerVisibility(View.VISIBLE);

                container.removeAllViews();
                container.addView(view);
                initViews(view);
                highlightSelected();
            }
            lastSelection = trackSelector.getParameters().getSelectionOverride(rendererIndex, trackGroups);

        } catch (Exception e) {
            if (DebugFlags.debugMode)
                e.printStackTrace();
        }
    }


    /**
     * Returns renderer index, track groups and last read-back override under "rid", "tgroup" and
     * "so".
     */
    public HashMap saveState() {
        HashMap map = new HashMap<String, Object>();
        map.put("rid", rendererIndex);
        map.put("tgroup", trackGroups);
        map.put("so", lastSelection);
        return map;
    }

    /**
     * Stores the renderer, groups and override, then either sets that override or clears all
     * overrides on the selector. Returns the override's first track index, or -1 when the override
     * was null.
     */
    public int applySelection(int rendererIndex, TrackGroupArray tracks, DefaultTrackSelector.SelectionOverride override) {
        this.rendererIndex = rendererIndex;
        this.trackGroups = tracks;
        this.selectedOverride = override;
        if (selectedOverride != null)
            trackSelector.setParameters(trackSelector.buildUponParameters().setSelectionOverride(
                    this.rendererIndex, trackGroups,
                    selectedOverride).build());
        else
            trackSelector.setParameters(trackSelector.buildUponParameters().clearSelectionOverrides().build());

        return selectedOverride != null ? selectedOverride.tracks[0] : -1;
    }
}
