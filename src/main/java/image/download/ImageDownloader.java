/*
 * Fetches a set of images concurrently, gives each decoded bitmap to its own callback, and tells
 * one batch listener when the set is done. Callers enqueue callback and URL pairs, set a listener,
 * then call startDownloads, which launches one DownloadTask per callback. Each task decodes in the
 * background, then on the main thread reports to its callback and to removeDownload.
 * removeDownload shrinks the shared maps, and when none remain it notifies the listener and nulls
 * all state, so an instance cannot be reused after a batch ends. A single failed image ends the
 * whole batch as unsuccessful.
 */
package image.download;

import app.dmp.network.HttpConnector;
import app.visibility.StringUtils;
import app.visibility.UrlEncoder;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Build;

import com.ixvevel.colombia.android.internal.Log;
import com.ixvevel.colombia.android.service.Item;

import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.Map;

/**
 * Downloads a batch of images and notifies a listener once all of them
 * have finished.
 */
public class ImageDownloader {

	/**
	 * Pending downloads keyed by callback, so enqueuing the same callback twice keeps only the
	 * later URL; an entry leaves the map when its image arrives.
	 */
	public HashMap<ImageCallback, String> callbacks;

	public BatchListener listener;
	/**
	 * Items keyed by URL, filled by enqueue and looked up by each task in the background before it
	 * fetches.
	 */
	@SuppressWarnings("rawtypes")
	public HashMap<String, Item> items;

	public ImageDownloader() {
		callbacks = new HashMap<>();
		items = new HashMap<>();
	}

	/**
	 * Returns a BitmapDrawable's own bitmap directly; any other drawable is drawn into a new
	 * ARGB_8888 bitmap of its intrinsic size, which must be positive for createBitmap to succeed.
	 */
	public static Bitmap toBitmap(Drawable drawable) {
		if (drawable == null)
			return null;

		if (drawable instanceof BitmapDrawable) {
			return ((BitmapDrawable) drawable).getBitmap();
		}

		Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(),
				drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
		drawable.draw(canvas);

		return bitmap;
	}

	/**
	 * Drops all state after a batch ends; removeDownload calls from tasks still running then see
	 * null callbacks and do nothing.
	 */
	private void clearState() {
		callbacks = null;
		items = null;
		listener = null;
	}

	@TargetApi(11)
	public void startDownloads() {
		// Without a listener nothing is started and the instance is emptied.
		if (listener == null) {
			clearState();
			return;
		}
		if (callbacks != null && !callbacks.isEmpty()) {

			for (Map.Entry<ImageCallback, String> entry : callbacks.entrySet()) {
				DownloadTask task = new DownloadTask(entry.getKey(),
						entry.getValue(), this);
				Log.internal("Col:aos:5.4.0",
						"Downloading image from url: " + entry.getValue());
				// From API 11, tasks run in parallel on the shared pool rather than one after
				// another.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
					task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
				} else {
					task.execute();
				}

			}
		} else {
			// An empty batch is reported as unsuccessful right away.
			listener.onAllImageDownloadsFinish(false);
			clearState();
		}
	}

	/**
	 * Empty URLs and null callbacks are ignored; this must run before the batch finishes, because
	 * clearState nulls both maps.
	 */
	public void enqueue(ImageCallback callback, String url, Item item) {
		if(StringUtils.isEmpty(url) || callback == null)return;
		callbacks.put(callback, url);
		items.put(url, item);

	}

	/**
	 * Synchronized so that removals and the end-of-batch check run one at a time.
	 */
	public synchronized void removeDownload(ImageCallback callback, String url,
			boolean success) {

		if (callbacks != null && callbacks.containsKey(callback)) {

			// Success removes just this entry; failure clears everything, so the listener hears
			// false at once and later results are ignored.
			if (success) {
				callbacks.remove(callback);
				if (items.containsKey(url))
					items.remove(url);
			} else {
				callbacks.clear();
				items.clear();
			}

			if (callbacks.size() == 0) {

				listener.onAllImageDownloadsFinish(success);
				Log.internal("Col:aos:5.4.0", "Images downloading finished.");
				clearState();
			}
		}

	}

	public void setListener(BatchListener listener) {
		this.listener = listener;
	}

	public interface ImageCallback {
		void onFail();

		void onReceiveImage(Bitmap b);
	}

	public interface BatchListener {
		void onAllImageDownloadsFinish(boolean success);
	}

	@SuppressWarnings({ "deprecation", "unused" })
	public class DownloadTask extends AsyncTask<Void, Void, Bitmap> {

		// Weak references let the callback and the downloader be collected while a download is in
		// flight; a cleared reference just skips that notification.
		public WeakReference<ImageCallback> callback;
		public WeakReference<ImageDownloader> owner;

		public String url;

		public DownloadTask(ImageCallback c, String url, ImageDownloader owner) {
			this.owner = new WeakReference<ImageDownloader>(owner);
			this.callback = new WeakReference<ImageDownloader.ImageCallback>(c);
			this.url = url;
		}

		@Override
		public Bitmap doInBackground(Void... params) {
		    if (isCancelled()) {
				return null;
			}
			Bitmap b = null;
			HttpURLConnection connection = null;
	        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.FROYO){
	        	System.setProperty("http.keepAlive","false");
	        }
			try {
				Item thisItem = items.get(url);
				url = UrlEncoder.encode(url);
				connection = HttpConnector.connect(url,0);
			    if(connection == null ) return null;
				int responseCode = connection.getResponseCode();
				// Integer division accepts only codes 200 to 209: 204 / 10 is 20, but 302 / 10 is
				// 30, so that response yields no bitmap and counts as a failure.
				if (responseCode / 10 == 20) {
					InputStream input = connection.getInputStream();
					b = BitmapFactory.decodeStream(input);
                    input.close();
				}
			} catch (OutOfMemoryError err) {
				// Running out of memory while decoding counts as a failed image instead of
				// crashing the task.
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
		public void onPostExecute(Bitmap result) {
			ImageCallback c = callback.get();
			ImageDownloader owner = this.owner.get();
			// A null bitmap covers exceptions, rejected response codes and undecodable data, and
			// each ends the batch as failed.
			if (result == null) {
				if (c != null) {
					c.onFail();
				}
				if (owner != null) {
					owner.removeDownload(c, url, false);
				}
			} else {
				if (c != null) {
					c.onReceiveImage(result);
				}
				if (owner != null) {
					owner.removeDownload(c, url, true);
				}
			}

		}

		@Override
		public void onCancelled() {
			super.onCancelled();
			// AsyncTask calls onCancelled instead of onPostExecute, so a cancelled task never
			// reports to its callback or to the downloader.
			callback.clear();
			owner.clear();
		}
	}
}
