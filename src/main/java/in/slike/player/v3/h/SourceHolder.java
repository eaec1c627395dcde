/*
 * Holds the DefaultTrackSelector and track-selection factory passed to the constructor, along with
 * empty override and item state; only the constructor assigns anything.
 */
package in.slike.player.v3.h;

import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.ExoTrackSelection;

import java.util.ArrayList;
import java.util.HashMap;

public final class SourceHolder {
    private HashMap<Integer, DefaultTrackSelector.SelectionOverride> overrides = new HashMap();
    private final ExoTrackSelection.Factory listener;
    private final DefaultTrackSelector trackSelector;
    private ArrayList<?> items = new ArrayList();
    private int rendererIndex = 0;
    private TrackGroupArray trackGroups = null;
    private DefaultTrackSelector.SelectionOverride selectionOverride = null;
    /**
     * -1 lies outside any valid index and is the starting value before any selection.
     */
    private int selectedIndex = -1;

    public SourceHolder(DefaultTrackSelector tk, ExoTrackSelection.Factory listener) {
        this.trackSelector = tk;
        this.listener = listener;
    }

}
