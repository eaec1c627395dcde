/*
 * Tunes ExoPlayer's default HLS load error rules: how long a failing track is excluded and how
 * long to wait before retrying. A 500 response excludes the track for 100 minutes and any other
 * HTTP failure for 1000 minutes, while other errors don't exclude it. Retries back off while
 * connected; response codes other than 404, 403, 500 and 503, and missing files, end retrying.
 */
package in.slike.player.v3.network;

import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy;
import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy;

import java.io.FileNotFoundException;
import java.io.IOException;

import in.slike.player.v3core.utils.SlikeUtils;

public final class HlsLoadErrorPolicy extends DefaultLoadErrorHandlingPolicy {

	@Override
	public long getBlacklistDurationMsFor(int dataType, long loadDurationMs, IOException exception, int errorCount) {
		if(exception instanceof HttpDataSource.InvalidResponseCodeException && ((HttpDataSource.InvalidResponseCodeException) exception).responseCode == 500) {
			return 6000000L; //100min
		} else if(exception instanceof HttpDataSource.HttpDataSourceException) {
			return 60000000L; //1000min
		}
		// For any errorCount below Integer.MAX_VALUE this gives C.TIME_UNSET, which ExoPlayer
		// reads as no exclusion; the superclass is only asked at that maximum.
		return errorCount < Integer.MAX_VALUE ? -9223372036854775807L : super.getBlacklistDurationMsFor(dataType, loadDurationMs, exception, errorCount);
	}

	@Override
	public long getRetryDelayMsFor(int dataType, long loadDurationMs, IOException exception, int errorCount) {

		// Disconnected devices skip the backoff, so ordinary errors then take the superclass delay
		// at the end.
		if(SlikeUtils.isNetworkConnected(null) && !(exception instanceof HttpDataSource.InvalidResponseCodeException) && !(exception instanceof FileNotFoundException)) {
			// While connected, for errors other than response codes and missing files, the delay doubles per error and caps at the fourth: errors 1, 2, 3,
			// 4+ wait 1000, 2000, 4000, 8000 ms.
			return 1000 * (1 << Math.min(errorCount - 1, 3));
		}
		if(exception instanceof HttpDataSource.InvalidResponseCodeException) {
			int responseCode = ((HttpDataSource.InvalidResponseCodeException)exception).responseCode;
			// Example: a 410 response returns C.TIME_UNSET at once, which ExoPlayer reads as not
			// retrying, while a 404 keeps the default delay.
			if(responseCode == 404 || responseCode == 500 || responseCode == 403 || responseCode == 503) {
				return errorCount < Integer.MAX_VALUE ? super.getRetryDelayMsFor(dataType, loadDurationMs, exception, errorCount) : -9223372036854775807L;
			} else {
				return -9223372036854775807L;
			}
		} else if(exception instanceof FileNotFoundException){
			return -9223372036854775807L;
		} else {
			return super.getRetryDelayMsFor(dataType, loadDurationMs, exception, errorCount);
		}

	}

	// ExoPlayer 2.14 asks through LoadErrorInfo; these hand the question to the rules above.
	@Override
	public long getBlacklistDurationMsFor(LoadErrorHandlingPolicy.LoadErrorInfo info) {
		return getBlacklistDurationMsFor(info.mediaLoadData.dataType, info.loadEventInfo.loadDurationMs, info.exception, info.errorCount);
	}

	@Override
	public long getRetryDelayMsFor(LoadErrorHandlingPolicy.LoadErrorInfo info) {
		return getRetryDelayMsFor(info.mediaLoadData.dataType, info.loadEventInfo.loadDurationMs, info.exception, info.errorCount);
	}
}
