package in.slike.player.ads.ima;

import android.view.ViewGroup;

import in.slike.player.core.playermdo.AdUnit;

/**
 * One ad network's player as the ad manager drives it: fetch an ad for a unit, play it in a
 * container, pause/resume with the content, destroy when done.
 */
public interface ISlikeAds {
    /**
     * Loads an ad for the unit, which playAd then shows in the given container.
     */
    void fetchAd(AdUnit adUnit);

    void playAd(ViewGroup content);

    void pauseAd();

    void resumeAd();

    void destroyAd();
}
