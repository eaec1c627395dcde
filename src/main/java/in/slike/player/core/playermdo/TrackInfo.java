/*
 * Plain holder for one track's label, languages, index and duration, all set through setters. The
 * index starts at -1 and getIndex returns that until setIndex is called. The languages list has a
 * setter but no getter.
 */
package in.slike.player.core.playermdo;

import java.util.ArrayList;

public class TrackInfo {
    private String label;
    private ArrayList<String> languages;
    private int index = -1;
    private long duration;

    public String getLabel() {
        return label;
    }

    public int getIndex() {
        return index;
    }

    public long getDuration() {
        return duration;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setLanguages(ArrayList<String> languages) {
        this.languages = languages;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }
}
