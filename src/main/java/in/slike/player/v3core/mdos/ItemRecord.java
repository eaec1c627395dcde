/*
 * Mutable record of a text, a timestamp, string tags and an index that defaults to -1. Tags and
 * index have setters but no getters in this class.
 */
package in.slike.player.v3core.mdos;

import java.util.ArrayList;

public class ItemRecord {
    private String text;
    private long timestamp;
    private ArrayList<String> tags;
    private int index = -1;

    public String getText() {
        return text;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show here.
     */
    public void setTags(ArrayList<String> tags) {
        this.tags = tags;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
