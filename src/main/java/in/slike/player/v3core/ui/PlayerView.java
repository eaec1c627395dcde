/*
 * Mutable holder tying a host object to the frame container a player renders into. It also carries
 * an optional aspect-ratio layout, a fragment manager, and a resize mode that starts at 0.
 */
package in.slike.player.v3core.ui;

import android.widget.FrameLayout;

import androidx.fragment.app.FragmentManager;

public final class PlayerView {
    public FragmentManager fragmentManager = null;
    public Object host;
    public FrameLayout container;
    public AspectRatioFrameLayout aspectRatioLayout;
    public int resizeMode = 0;

    public PlayerView(Object host, FrameLayout container) {
        this.host = host;
        this.container = container;
    }

    /**
     * Use this form when sizing goes through an AspectRatioFrameLayout. The two-argument form
     * leaves aspectRatioLayout null.
     */
    public PlayerView(Object host, FrameLayout container, AspectRatioFrameLayout aspectRatioLayout) {
        this.host = host;
        this.container = container;
        this.aspectRatioLayout = aspectRatioLayout;
    }
}
