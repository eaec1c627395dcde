/*
 * Downloads each URL in the map on an AsyncTask background thread and passes the stream, with its
 * map key and the cache flag, to ResponseReader.readResponse. The outcome goes to an optional
 * callback on the UI thread. The first failed URL ends the whole task with false, while empty URL
 * strings are skipped. Cancellation is reported as false through the same callback path.
 */
package app.visibility;

import android.os.AsyncTask;

import app.dmp.network.HttpConnector;
import app.mainthread.ResponseReader;

import com.ixvevel.colombia.android.internal.Log;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.Map;

public class ResourceDownloadTask extends AsyncTask<Void, Void, Boolean> {

    public interface DownloadCallback {
        public void onResult(boolean result);
    }

    public final DownloadCallback callback;
    public final boolean cacheEnabled;
    public HashMap<String, String> urls;

    public ResourceDownloadTask(boolean cacheEnabled, HashMap<String, String> urls, DownloadCallback callback) {
        this.callback = callback;
        this.urls = urls;
        this.cacheEnabled = cacheEnabled;
    }

    @Override
    public Boolean doInBackground(Void... params) {
        if (urls == null || urls.size() == 0) {
            return Boolean.FALSE;
        }
        BufferedInputStream in = null;
        HttpURLConnection connection = null;
        String scriptContent = null;
        // success turns true only after a non-empty read, so a map holding only empty URLs also
        // returns false.
        boolean success = false;
        for (Map.Entry<String, String> entry : urls.entrySet()) {
            String urlString = entry.getValue();
            try {
                /**
                 * if url string is empty move to the next url in the map
                 */
                if (StringUtils.isEmpty(urlString)) {
                    continue;
                }

                connection = HttpConnector.openConnection(urlString, 0);
                if (null == connection) {
                    return Boolean.FALSE;
                }

                // Integer division keeps only codes 200 to 209: 204 / 10 = 20 passes, while 301 /
                // 10 = 30 fails.
                if (connection.getResponseCode() / 10 != 20) {
                    return Boolean.FALSE;
                }

                // 26214400 bytes is 25 x 1024 x 1024; an unknown length (-1) passes this check.
                if (connection.getContentLength() >= 26214400) {
                    return Boolean.FALSE;
                }

                try {
                    in = new BufferedInputStream(connection.getInputStream());

                    scriptContent = ResponseReader.readResponse(cacheEnabled, entry.getKey(), in);

                    success = !StringUtils.isEmpty(scriptContent);
                } finally {
                    if (in != null) {
                        in.close();
                    }

                    // an empty result ends the download, also discarding a read error
                    if (StringUtils.isEmpty(scriptContent)) {
                        return Boolean.FALSE;
                    }
                }
            } catch (IOException e) {
                return Boolean.FALSE;
            } catch (Throwable e) {
                Log.internal("", "Failed to download : " + e.getMessage());
                return Boolean.FALSE;
            }finally {
                if (null != connection) {
                    connection.disconnect();
                }
            }
        }
        return success;
    }

    @Override
    public void onPostExecute(final Boolean success) {
        if (this.callback != null) {
            this.callback.onResult(success);
        }


    }

    @Override
    public void onCancelled() {
        // Reuses the post-execute path, so a cancelled task still notifies the callback, with
        // false.
        onPostExecute(Boolean.FALSE);
    }
}
