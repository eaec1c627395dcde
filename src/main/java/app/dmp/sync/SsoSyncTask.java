/*
 * Background task that sends one GET sync request carrying the client id, a pid, the current time
 * and an optional dsmi flag, with the advertising id in a "_col_uuid" header. It does nothing when
 * Utils.checkNetworkAvailibility reports no network. A response code outside 200–209 makes it send
 * the request once more, and that second result is not examined. No response body is ever read.
 */
package app.dmp.sync;

import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;

import com.ixvevel.colombia.dmp.android.DmpManager;
import com.ixvevel.colombia.dmp.android.Utils;

import java.net.HttpURLConnection;
import java.net.URL;

public class SsoSyncTask extends AsyncTask<Void,Void,Void> {
    public Context context;
    private String clientId;
    private String aaid;
    public SsoSyncTask(Context context,String clientId){
        this.context = context;
        this.clientId = clientId;
        // The id is read once here, so the request carries the value as at construction.
        this.aaid = Utils.getAAID(context);
    }

    private String buildSyncUrl(final String clientId, final String aaid)
    {
        // encodedPath keeps the base URL string as given, while appendQueryParameter encodes each
        // value; the millisecond time makes every built URL differ.
        final Uri.Builder builder = new Uri.Builder().encodedPath(Utils.getSsoSyncUrl()).appendQueryParameter("pid", "YOUR_PID").appendQueryParameter("cid", clientId).appendQueryParameter("time",String.valueOf(System.currentTimeMillis()));
        // The dsmi parameter is added only when a value was stored, as "1" or "0".
        if (Utils.isDsmiSet(DmpManager.getInstance().mContext)) {
            builder.appendQueryParameter("dsmi", Utils.getDsmi(DmpManager.getInstance().mContext) ? "1" : "0");
        }
        return builder.build().toString();
    }

    /**
     * Returns null only when the URL or the connection object could not be created; a failure
     * during connect still returns the connection.
     */
    private HttpURLConnection openSyncConnection(final String clientId, final String aaid)
    {
        HttpURLConnection httpUrlConnection = null;
        try {
            final URL dmpUrl = new URL(buildSyncUrl(clientId, aaid));
            httpUrlConnection = (HttpURLConnection) dmpUrl.openConnection();
            httpUrlConnection.setConnectTimeout(10000);
            httpUrlConnection.setReadTimeout(10000);
            httpUrlConnection.setRequestProperty("User-Agent", System.getProperty("http.agent") + "dmp-aos-dmp:2.3.0");
            httpUrlConnection.setRequestMethod("GET");
            httpUrlConnection.setRequestProperty("_col_uuid", aaid);
            httpUrlConnection.setUseCaches(false);
            httpUrlConnection.connect();
            // Asking for the status forces the request to be sent and the response headers read.
            httpUrlConnection.getResponseCode();
        } catch (Exception e) {
        }
        return httpUrlConnection;
    }
    @Override
    public Void doInBackground(Void... params) {
        if(!Utils.checkNetworkAvailibility(context))
            return null;
        HttpURLConnection httpUrlConnection = openSyncConnection(clientId,aaid);
        try {
            if (null != httpUrlConnection) {
                final int responseCode = httpUrlConnection.getResponseCode();
                // Integer division keeps 200–209 together: 204 / 10 = 20 counts as success, while
                // 210 / 10 = 21 and 302 / 10 = 30 lead to the second request.
                final int i = responseCode / 10;
                if (i == 20) {
                    //Success in HTTP call
                } else {
                    // A fresh URL is built, so the repeat carries a new time value.
                    final HttpURLConnection httpUrlConnection1 = openSyncConnection(clientId, aaid);
                    if (null != httpUrlConnection1) {
                        httpUrlConnection1.disconnect();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Releases the first connection on every path, including after an exception.
            if (null != httpUrlConnection) {
                httpUrlConnection.disconnect();
            }
        }
        return null;
    }
}
