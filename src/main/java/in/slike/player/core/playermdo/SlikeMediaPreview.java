/*
 * Serializable holder for tile-image preview settings. Each field has a plain getter and setter
 * with no checks or derived values, so keeping columns, rows, slice counts, time counts and the
 * current index consistent is up to the callers.
 */
package in.slike.player.core.playermdo;

import java.io.Serializable;
import java.util.List;

public class SlikeMediaPreview implements Serializable {
    private String tileImageUrl;
    private int columns;
    private int rows;
    private int totalSlices;
    private int thumbWidth;
    private int thumbHight;
    private int totalTiledImages;
    private List<Integer> timeCounts;
    /**
     * This is the only field with an explicit initial value. The others stay 0 or null until a
     * setter runs.
     */
    private int currentTiledIndex = 0;

    public int getColumns() {
        return columns;
    }

    public int getCurrentTiledIndex() {
        return currentTiledIndex;
    }

    public int getRows() {
        return rows;
    }

    public int getThumbHight() {
        return thumbHight;
    }

    public int getThumbWidth() {
        return thumbWidth;
    }

    public String getTileImageUrl() {
        return tileImageUrl;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it show up in this object.
     */
    public List<Integer> getTimeCounts() {
        return timeCounts;
    }

    public int getTotalSlices() {
        return totalSlices;
    }

    public int getTotalTiledImages() {
        return totalTiledImages;
    }

    public void setColumns(int columns) {
        this.columns = columns;
    }

    public void setCurrentTiledIndex(int currentTiledIndex) {
        this.currentTiledIndex = currentTiledIndex;
    }

    public void setRows(int rows) {
        this.rows = rows;
    }

    public void setThumbHight(int thumbHight) {
        this.thumbHight = thumbHight;
    }

    public void setThumbWidth(int thumbWidth) {
        this.thumbWidth = thumbWidth;
    }

    public void setTileImageUrl(String tileImageUrl) {
        this.tileImageUrl = tileImageUrl;
    }

    /**
     * Stores the caller's list reference without copying it, and null is accepted.
     */
    public void setTimeCounts(List<Integer> timeCounts) {
        this.timeCounts = timeCounts;
    }

    public void setTotalSlices(int totalSlices) {
        this.totalSlices = totalSlices;
    }

    public void setTotalTiledImages(int totalTiledImages) {
        this.totalTiledImages = totalTiledImages;
    }


}
