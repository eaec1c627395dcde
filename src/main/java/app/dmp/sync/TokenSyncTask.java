/*
 * Background task that POSTs a JSON body holding the advertising id, a token and the app package
 * name to the token sync URL. It does nothing when Utils.checkNetworkAvailibility reports no
 * network. A response code outside 200–209 makes it send the same POST once more, and that second
 * result is not examined. No response body is ever read.
 */
package app.dmp.sync;

import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;

import com.ixvevel.colombia.dmp.android.Utils;

import java.io.DataOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

public class TokenSyncTask extends AsyncTask<Void,Void,Void> {
    private String token;
    public Context context;
    public TokenSyncTask(Context context,String token){
        this.context = context;
        this.token = token;
    }

    private String buildTokenUrl()
    {
        // The URL is the base path alone, kept as given by encodedPath, with no query parameters.
        final Uri.Builder builder = new Uri.Builder().encodedPath(Utils.getTokenSyncUrl());
        return builder.build().toString();
    }

    /**
     * Returns null only when the URL or connection object could not be created; errors while
     * sending still return the connection.
     */
    private HttpURLConnection openTokenConnection(String token)
    {
        HttpURLConnection httpUrlConnection = null;
        try {
            final URL dmpUrl = new URL(buildTokenUrl());
                httpUrlConnection = (HttpURLConnection) dmpUrl.openConnection();
            httpUrlConnection.setConnectTimeout(10000);
            httpUrlConnection.setReadTimeout(10000);
            httpUrlConnection.setRequestProperty("User-Agent", System.getProperty("http.agent") + "dmp-aos-dmp:2.3.0");
            httpUrlConnection.setRequestProperty("Content-Type", "application/json");
            httpUrlConnection.setRequestMethod("POST");
            httpUrlConnection.setUseCaches(false);
            // Output must be enabled before connect, or getOutputStream below would fail.
            httpUrlConnection.setDoOutput(true);
            httpUrlConnection.connect();
            JSONObject jsonObject=new JSONObject();
            // The advertising id is read at send time, so each attempt reads it afresh.
            jsonObject.put("uuid",Utils.getAAID(context));
            jsonObject.put("token",token);
            jsonObject.put("client", Utils.getPackageName(context));
            DataOutputStream req=new DataOutputStream(httpUrlConnection.getOutputStream());
            req.writeBytes(jsonObject.toString());
            req.flush();
            req.close();
            // Reading the status completes the exchange after the body has been written.
            httpUrlConnection.getResponseCode();
        } catch (Exception e) {
        }
        return httpUrlConnection;
    }
    @Override
    public Void doInBackground(Void... params) {
        if(!Utils.checkNetworkAvailibility(context))
            return null;
        HttpURLConnection httpUrlConnection = openTokenConnection(token);
        try {
            if (null != httpUrlConnection) {
                final int responseCode = httpUrlConnection.getResponseCode();
                // 200–209 pass, since 201 / 10 = 20, while 400 / 10 = 40 leads to the repeat.
                final int i = responseCode / 10;
                if (i == 20) {
                    //Success in HTTP call
                } else {
                    // The repeat rebuilds and resends the whole JSON body on a new connection.
                    final HttpURLConnection httpUrlConnection1 = openTokenConnection(token);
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
