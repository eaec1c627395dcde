/*
 * Runs as a WorkManager job that measures a server clock. startWork hands completeSync to a
 * background thread, which picks one configured endpoint, and fetchServerTime reads that
 * endpoint's body as a number compared against System.currentTimeMillis(). Redirects are followed
 * by hand, both HTTP 3xx responses and "URL=" links inside a 200 body. The parsed time and a
 * latency figure are saved to preferences and returned as output data.
 */
package in.slike.player.v3core;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;

import androidx.concurrent.futures.ResolvableFuture;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.google.common.util.concurrent.ListenableFuture;

import in.slike.player.v3core.utils.SlikeUtils;
import in.slike.player.v3core.utils.PrefsUtils;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.Executors;

public class TimeSyncWorker extends ListenableWorker {
    private String[] serverUrls;

    String tag = getClass().getSimpleName();

    public TimeSyncWorker(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
        Data inputData = workerParams.getInputData();

        // Endpoints come from the "tuarr" input string array; without it, two built-in endpoints
        // are used, one over https and one over http.
        boolean gotData = (inputData != null && (serverUrls = inputData.getStringArray("tuarr")) != null);

        if (!gotData) {
            serverUrls = new String[]{"https://timesync.player.example/time", "http://timesync.player.example/time"};
        }
    }

    private void completeSync(ResolvableFuture<Result> completer) {
        int c;
        if (serverUrls.length == 0)
            c = 0;
        else c = SlikeUtils.randomInt(0, serverUrls.length - 1);
        completer.set(fetchServerTime(serverUrls[c]));
    }

    private Result fetchServerTime(String link) {
        URL url = null;
        try {
            url = new URL(link);


            int responsecode;
            HttpURLConnection conn = null;
            StringBuilder result = new StringBuilder();

            long serverTemp = 0, backTemp = 0, frontTemp = 0, latency = 0;

            // Counts loop passes; the check at the bottom stops after the sixth pass, capping the
            // chain of hops.
            int i = 1;
            try {
                conn = (HttpURLConnection) url.openConnection();
                // Redirects are handled manually so that Set-Cookie from each hop can be
                // forwarded.
                conn.setInstanceFollowRedirects(false);

                for (; ; ) {
                    responsecode = conn.getResponseCode();

                    if (responsecode == 200) {
                        // Reading response from input Stream
                        BufferedReader in = new BufferedReader(new InputStreamReader(conn.getInputStream()));
                        String output;
                        // frontTemp and backTemp bracket the body read and feed the latency
                        // estimate below.
                        frontTemp = System.currentTimeMillis();
                        while ((output = in.readLine()) != null) {
                            result.append(output);
                        }
                        backTemp = System.currentTimeMillis();
                        in.close();

                        String check = result.toString();
                        // A plain body ends the loop; a body containing "URL=" is treated as a
                        // refresh link and fetched next.
                        if (!check.contains("URL=")) break;
                        try {
                            int index = result.indexOf("URL=");
                            int last = result.indexOf("\"", index + 3);
                            String substring = result.substring(index + 3, last).replaceAll("\"", "").replaceAll("'", "").replaceAll("=", "");
                            conn = (HttpURLConnection) new URL(substring).openConnection();
                            conn.setInstanceFollowRedirects(false);
                            result = new StringBuilder();
                        } catch (Exception ignored) {
                        }
                    } else if (responsecode == 302 || responsecode == 301 || responsecode == 303) {
                        // Cookies from this response are sent with the request to the next hop.
                        String redirectUrl = conn.getHeaderField("Location");
                        String cookies = conn.getHeaderField("Set-Cookie");
                        conn = (HttpURLConnection) new URL(redirectUrl).openConnection();
                        conn.setInstanceFollowRedirects(false);
                        conn.setRequestProperty("Cookie", cookies);
                    }

                    // Any other status leaves conn unchanged, so the loop only counts up to the
                    // cap and the body stays empty, which makes the parse below fail.
                    if (i > 5)
                        break;
                    i++;
                }

                try {
                    // The whole concatenated body must be one integer; an empty body or extra text
                    // leads to the failure result.
                    serverTemp = Long.parseLong(result.toString());
                    long server_Temp = serverTemp - frontTemp;

                    try {
                        // latency = (server - frontTemp) - (now - backTemp): with server 10000,
                        // frontTemp 9900, backTemp 9950 and now 9960 this gives 100 - 10 = 90.
                        latency = server_Temp - (System.currentTimeMillis() - backTemp);
                        // A failure while storing the preferences is ignored, and the job still
                        // succeeds.
                        PrefsUtils.putLongPref(getApplicationContext(), "satimesyncservertime", serverTemp);
                        PrefsUtils.putLongPref(getApplicationContext(), "satimesynclatency", latency);

                        if (DebugFlags.debugMode)
                            Log.d("SASENT", "s: " + serverTemp + "l:" + (System.currentTimeMillis()) + " server: " + latency + " : latency: " + serverTemp);
                    } catch (Exception ignored) {
                    }

                } catch (Exception e) {
                    return ListenableWorker.Result.failure(new Data.Builder()
                            .putString("error", "Error while time syncing")
                            .putInt("errorCode", 404)
                            .build());
                }
                // Success is reported only when the body parsed as a number.
                return ListenableWorker.Result.success(new Data.Builder()
                        .putLong("latency", latency)
                        .putLong("servertime", serverTemp)
                        .build());

            } catch (Exception e) {
                // Connection and I/O errors end here, as does a redirect without a Location
                // header.
                return ListenableWorker.Result.failure(new Data.Builder()
                        .putString("error", "Error while time syncing")
                        .putInt("errorCode", 404)
                        .build());
            }
        } catch (Exception e) {
            // Reached when the chosen endpoint is not a valid URL.
            return ListenableWorker.Result.failure(new Data.Builder()
                    .putString("error", "Error while time syncing")
                    .putInt("errorCode", 404)
                    .build());
        }
    }

    @SuppressLint("RestrictedApi")
    @Override
    public ListenableFuture<Result> startWork() {
        ResolvableFuture<Result> completer = ResolvableFuture.create();

        // Each run creates its own single-thread executor; the returned future resolves when
        // completeSync sets the result.
        Executors.newSingleThreadExecutor().execute(() -> completeSync(completer));

        return completer;
    }
}
