/*
 * Wraps one DefaultBandwidthMeter that the nested Builder configures and creates; the constructor
 * is private, so Builder.build is the only way to get an instance. Bitrate queries and
 * event-listener registration are passed straight to the meter. Because getTransferListener
 * returns the wrapper itself, data sources report their transfers here, and the four transfer
 * methods forward each report to that same meter. All builder settings must be made before build,
 * since build hands the finished meter to a new instance.
 */
package in.slike.player.slikeplayer.exoplayer.network;

import android.content.Context;
import android.os.Handler;

import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.TransferListener;
import com.google.android.exoplayer2.util.Clock;

/**
 * Measures the network for the old player: it estimates the bandwidth from the transfers it is told
 * about (as the data sources' transfer listener), starting from the country's typical bitrate.
 */
public class NetworkClient implements BandwidthMeter, TransferListener {

    private final DefaultBandwidthMeter meter;

    private NetworkClient(DefaultBandwidthMeter meter) {
        this.meter = meter;
    }

    @Override
    public long getBitrateEstimate() {
        return meter.getBitrateEstimate();
    }

    @Override
    public TransferListener getTransferListener() {
        // Returning this rather than the meter's own listener keeps the wrapper between data
        // sources and the meter, so each transfer event reaches the meter through one of the
        // methods below.
        return this;
    }

    @Override
    public void addEventListener(Handler eventHandler, EventListener eventListener) {
        meter.addEventListener(eventHandler, eventListener);
    }

    @Override
    public void removeEventListener(EventListener eventListener) {
        meter.removeEventListener(eventListener);
    }

    @Override
    public void onTransferInitializing(DataSource source, DataSpec dataSpec, boolean isNetwork) {
        meter.onTransferInitializing(source, dataSpec, isNetwork);
    }

    @Override
    public void onTransferStart(DataSource source, DataSpec dataSpec, boolean isNetwork) {
        meter.onTransferStart(source, dataSpec, isNetwork);
    }

    @Override
    public void onBytesTransferred(DataSource source, DataSpec dataSpec, boolean isNetwork, int bytesTransferred) {
        meter.onBytesTransferred(source, dataSpec, isNetwork, bytesTransferred);
    }

    @Override
    public void onTransferEnd(DataSource source, DataSpec dataSpec, boolean isNetwork) {
        meter.onTransferEnd(source, dataSpec, isNetwork);
    }

    public static class Builder {
        private final DefaultBandwidthMeter.Builder builder;

        public Builder(Context context) {
            builder = new DefaultBandwidthMeter.Builder(context);
        }

        /** Starts the estimate from the typical bitrate of the country (ISO 3166-1 alpha-2). */
        public Builder setCountry(String countryCode) {
            builder.setInitialBitrateEstimate(countryCode);
            return this;
        }

        /**
         * Sets the clock the meter times transfers with; BandwidthListener in this package is such
         * a clock.
         */
        public Builder setBandwidthListener(Clock clock) {
            builder.setClock(clock);
            return this;
        }

        public NetworkClient build() {
            // Each call builds a new meter, so two clients built from one Builder keep separate
            // estimates.
            return new NetworkClient(builder.build());
        }
    }
}
