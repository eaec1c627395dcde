/*
 * Lazily builds one process-wide SimpleCache in a downloads folder under the app's external files
 * directory, with no eviction and its index kept in the CacheDatabaseHelper database; later calls
 * return the same instance.
 */
package in.slike.player.v3.network;

import android.content.Context;

import com.google.android.exoplayer2.database.DefaultDatabaseProvider;
import com.google.android.exoplayer2.upstream.cache.Cache;
import com.google.android.exoplayer2.upstream.cache.NoOpCacheEvictor;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;

import java.io.File;

import in.slike.player.v3core.utils.SlikeUtils;

final class CacheProvider {

	private static Cache cache;
	private static CacheDatabaseHelper databaseHelper;

	public static synchronized Cache getCache(Context ctx) {
		if(ctx == null) ctx = SlikeUtils.getAppContext();

		if(cache == null) {
			File cacheDir = new File(ctx.getExternalFilesDir(null), "downloads");
			// A single instance matters because SimpleCache locks its folder, and a second one on
			// the same folder throws.
			cache = new SimpleCache(cacheDir, new NoOpCacheEvictor(),
					new DefaultDatabaseProvider(getDatabaseHelper(ctx)));
		}

		return cache;
	}

	private static CacheDatabaseHelper getDatabaseHelper(Context ctx) {
		if(databaseHelper == null) {
			databaseHelper = new CacheDatabaseHelper(ctx);
		}

		return databaseHelper;
	}
}
