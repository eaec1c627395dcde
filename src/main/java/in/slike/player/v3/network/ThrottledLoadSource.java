package in.slike.player.v3.network;

import com.google.android.exoplayer2.util.HandlerWrapper;

/**
 * Manual clock that advances itself to the time of the messages posted by the first handler it sees.
 */
public final class ThrottledLoadSource extends ManualClock {

	private HandlerWrapper lastSource;

	/**
	 * Starts the clock at time zero.
	 */
	public ThrottledLoadSource() {
		super(0);
	}

	@Override
	protected synchronized boolean postMessageAt(HandlerWrapper message, int windowIndex, long timeMs) {
		boolean propagateOptions = super.postMessageAt(message, windowIndex, timeMs);

		// Only the first object seen drives the clock; later calls with a different one are still
		// posted but leave time unchanged.
		if(lastSource == null || lastSource == message) {
			lastSource = message;
			long systemTime = elapsedRealtime();

			if(systemTime < timeMs) {
				advance(timeMs - systemTime);
			}
		}

		return propagateOptions;
	}
}
