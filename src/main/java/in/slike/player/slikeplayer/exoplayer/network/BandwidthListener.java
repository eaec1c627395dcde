package in.slike.player.slikeplayer.exoplayer.network;

import com.google.android.exoplayer2.util.SystemClock;

/**
 * The clock the old player's bandwidth estimate, adaptive track selection and analytics read
 * their time from: the device's system clock.
 */
public class BandwidthListener extends SystemClock {
    /**
     * Adds nothing to SystemClock. Handing it to NetworkClient.Builder.setBandwidthListener makes
     * it the meter's clock.
     */
    public BandwidthListener() {
        super();
    }
}
