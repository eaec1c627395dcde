/*
 * Downloads an image on a background thread, shows it in an ImageView and also stores it in the
 * disk cache. load marks the view with a placeholder drawable that weakly points to its task. When
 * the task finishes, it sets the bitmap only if the view still carries that same task, so a view
 * reused for another URL ignores the older result.
 */
package image.download;

import app.visibility.UrlEncoder;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Build;
import android.widget.ImageView;

import ui.sdk.android.lib.media.cache.BitmapDiskCache;

import com.ixvevel.colombia.android.internal.Log;

import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Loads images from URLs into ImageViews.
 *
 */
public class ImageLoader2 {

	/**
	 * Each call starts a new task and replaces the view's drawable, which makes any earlier task
	 * for this view stale.
	 */
	public void load(ImageView imageView, String url) {

		// Start downloading task in asynctask
		ImageLoadTask task = new ImageLoadTask(imageView);
		final DownloadingDrawable downloadedDrawable = new DownloadingDrawable(
				url, task);
		imageView.setImageDrawable(downloadedDrawable);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, url);
		} else {
			task.execute(url);
		}

	}

	public class ImageLoadTask extends AsyncTask<String, Void, Bitmap> {
		public final WeakReference<ImageView> viewRef;

		public ImageLoadTask(ImageView view) {
			viewRef = new WeakReference<ImageView>(view);
		}

		@Override
		public Bitmap doInBackground(String... params) {
			String source = params[0];
			Bitmap b = null;
			HttpURLConnection connection = null;
			try {
				String url = UrlEncoder.encode(source);
				URL urlLink = new URL(url);
				connection = (HttpURLConnection) urlLink.openConnection();
				// A read that stalls for 10,000 ms throws, and the task returns null.
				connection.setReadTimeout(10000);
				connection.setUseCaches(true);

				InputStream content = (InputStream) connection.getContent();
				b = BitmapFactory.decodeStream(content);
                content.close();
				// The cache key is the URL as passed to load, not the encoded form.
				BitmapDiskCache.put(params[0], b);

			} catch (OutOfMemoryError err) {
				android.util.Log.e("Col:aos:5.4.0", "OutOfMemoryError");
				return null;
			} catch (Exception e) {
				Log.internal("Col:aos:5.4.0", "", e);
				return null;
			} finally {
				if(connection != null)
					connection.disconnect();
			}
			return b;
		}

		@Override
		public void onPostExecute(Bitmap b) {
			// A cancelled task never updates the view.
			if(isCancelled()){
				b = null;
			}
			if (viewRef != null && b != null) {
				final ImageView view = viewRef.get();
				final ImageLoadTask downloadTask = getTask(view);
				// Compares identity with the task the view's drawable now points to; after the
				// view is rebound to a new URL, the old task no longer matches and its bitmap is
				// dropped.
				if (this == downloadTask && view != null) {
					view.setImageBitmap(b);
				}
			}
		}

	}

	/**
	 * Same as findTask: null when the view is null or its drawable is not a placeholder, which
	 * includes a view already showing its final bitmap.
	 */
	public static ImageLoadTask getTask(ImageView imageView) {
		return findTask(imageView);
	}

	public static ImageLoadTask findTask(ImageView imageView) {
		if (imageView != null) {
			final Drawable drawable = imageView.getDrawable();
			if (drawable instanceof DownloadingDrawable) {
				final DownloadingDrawable downloadedDrawable = (DownloadingDrawable) drawable;
				return downloadedDrawable.getTask();
			}
		}

		return null;
	}

	/**
	 * Placeholder that links a view to its pending task through a weak reference, so the drawable
	 * does not keep a finished task alive.
	 */
	public static class DownloadingDrawable extends BitmapDrawable {
		public final WeakReference<ImageLoadTask> taskRef;

		public DownloadingDrawable(String bitmapPath, ImageLoadTask task) {
			super(bitmapPath);
			taskRef = new WeakReference<ImageLoadTask>(task);
		}

		public ImageLoadTask getTask() {
			return taskRef.get();
		}
	}
}
