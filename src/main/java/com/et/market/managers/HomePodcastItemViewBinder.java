/*
 * Static bind and unbind hooks for a home podcast item listener; both bodies are empty, so calls
 * change nothing.
 */
package com.et.market.managers;

public final class HomePodcastItemViewBinder {

    public static void bindPodcastItemView(Interfaces.HomePodcastItemViewListener homePodcastItemViewListener, String seoName, String podcastThumbnail, String podcastDescription) {
    }

    public static void unbindPodcastItemView(Interfaces.HomePodcastItemViewListener homePodcastItemViewListener) {
    }
}
