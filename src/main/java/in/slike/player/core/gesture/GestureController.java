/*
 * Callback contract through which a touch handler reads the current volume, brightness and
 * playback position, pushes drag-driven adjustments and seeks, and reports taps, the touched half
 * and overlay hiding.
 */
package in.slike.player.core.gesture;

public interface GestureController {

    int getVolume();
    float getBrightness();
    long getPosition();
    void adjustVolume(float volume, int volumeAtStart);
    void adjustBrightness(float brightness, float brightnessAtStart);
    void seekTo(float distance, long positionStart);
    void seekBy(float distance, long positionStart);
    void setTouchSide(int dir); // 1 = right half, 2 = left half
    int getTouchSide();
    void setSeekState(int seekState);
    int getGestureMode(); // 0 = all, 1 = volume only, 2 = brightness only, 3 = seek only

    void hideOverlay();
    void onTap();


}
