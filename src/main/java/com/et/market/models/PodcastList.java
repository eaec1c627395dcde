/*
 * Holds a list of podcast news items together with a pager position and a special-podcast flag.
 * pagerPositionToPlay starts at -1 until a caller sets it. getNewsItems creates and keeps an empty
 * list on first access, so the returned list can be changed in place.
 */
package com.et.market.models;

import java.util.ArrayList;

public class PodcastList extends BusinessObjectNew {

    private ArrayList<NewsItemNew> newsItems;
    private int pagerPositionToPlay = -1;

    private boolean isSpecialPodcast;

    public ArrayList<NewsItemNew> getNewsItems() {
        if(newsItems==null)
            newsItems = new ArrayList<>();
        return newsItems;
    }

    public void setNewsItems(ArrayList<NewsItemNew> newsItems) {
        this.newsItems = newsItems;
    }

    public int getPagerPositionToPlay() {
        return pagerPositionToPlay;
    }

    public void setPagerPositionToPlay(int pagerPositionToPlay) {
        this.pagerPositionToPlay = pagerPositionToPlay;
    }

    public boolean isSpecialPodcast() {
        return isSpecialPodcast;
    }

    public void setSpecialPodcast(boolean specialPodcast) {
        this.isSpecialPodcast = specialPodcast;
    }
}
