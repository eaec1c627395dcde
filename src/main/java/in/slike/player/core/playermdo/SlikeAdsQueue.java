/*
 * Groups ad units for one playback position behind a single isDone flag, which no code here reads
 * or sets. Each add appends a unit and overwrites the shared position, so the last call's position
 * wins.
 */
package in.slike.player.core.playermdo;

import in.slike.player.core.enums.SlikeAdProvider;

import java.io.Serializable;
import java.util.ArrayList;

public class SlikeAdsQueue implements Serializable {
    public long position = 0;
    public ArrayList<AdUnit> arrAdsUnit = new ArrayList<AdUnit>();
    public boolean isDone = false;

    public SlikeAdsQueue(long position,String strID, String strVastURL, SlikeAdProvider slikeAdProvider) {
        add(position,strID, strVastURL, slikeAdProvider);
    }

    public void add(long position,String strID, String strVastURL, SlikeAdProvider slikeAdProvider) {
        this.position = position;
        arrAdsUnit.add(new AdUnit(strID, strVastURL, slikeAdProvider));
    }

    /**
     * Counts every unit added, including the one from the constructor, so the count is at least 1.
     */
    public int getSize(){
        return arrAdsUnit.size();
    }
}
