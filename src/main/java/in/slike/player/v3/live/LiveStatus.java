/*
 * Holds an index and a time fixed at construction, plus text that is set later through its setter.
 */
package in.slike.player.v3.live;

public class LiveStatus {
    private int index;
    private long time;
    private String text;

    public LiveStatus(int index, long time) {
        this.index = index;
        this.time = time;
    }

    public long getTime() {
        return time;
    }

    public int getIndex() {
        return index;
    }

    public void setText(String text) {
        this.text = text;
    }
}
