/*
 * A WorkManager worker that downloads the text body of the URL passed in its input data and
 * follows redirects by hand. It treats HTTP 301, 302 and 303 as redirects, reading the Location
 * header and passing any Set-Cookie value on as the next request's Cookie. It also follows a 200
 * body that contains "URL=", taking the text up to the next double quote as the next target.
 * startWork hands the blocking fetch to a new single-thread executor and returns a future at once.
 * That future resolves to success with the body under "result" and code 200, or to failure with
 * "error" and a numeric "code".
 */
package in.slike.player.v3core;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.concurrent.futures.ResolvableFuture;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.google.common.util.concurrent.ListenableFuture;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class PollWorker extends ListenableWorker {

    String className = getClass().getSimpleName();

    /**
     * Read once from the input data key "url" in the constructor and left null if the key is
     * absent; fetchWithRedirects treats null and empty the same and fails with code 400.
     */
    private String url = null;

    public PollWorker(@NonNull Context appContext, @NonNull WorkerParameters workerParams) {
        super(appContext, workerParams);

        Data parameters = workerParams.getInputData();

        if (parameters != null) {
            url = parameters.getString("url");
        }
    }


    /**
     * Runs on the executor thread; fetchWithRedirects catches every Exception itself, so the
     * future is always given a Result here.
     */
    private void completeWithPoll(ResolvableFuture<Result> mCallbackToFutureAdapter) {
        Result rsp = fetchWithRedirects(url);
        mCallbackToFutureAdapter.set(rsp);
    }


    @Override
    @SuppressLint("RestrictedApi")
    public ListenableFuture<Result> startWork() {
        // Returned to WorkManager unresolved and completed later by completeWithPoll on the
        // background thread.
        final ResolvableFuture<Result> mCallbackToFutureAdapter = ResolvableFuture.create();

        // Each call gets its own single-thread executor, so the blocking network reads stay off
        // the thread that calls startWork.
        ExecutorService executorService = Executors.newSingleThreadExecutor();

        executorService.execute(() -> completeWithPoll(mCallbackToFutureAdapter));

        return mCallbackToFutureAdapter;
    }

    private Result fetchWithRedirects(String inpUrl) {
        Result result;

        try {
            if (TextUtils.isEmpty(inpUrl)) {
                return Result.failure(new Data.Builder().putString("error", "Bad url").putInt("code", 400).build());
            }
            URL urlIn = new URL(inpUrl);
            // Counts hops starting at 1; the check at the bottom fails the work once the counter
            // passes 5, so at most six responses are examined.
            int redirects = 1;
            StringBuilder response = new StringBuilder();
            // Only the first connection is opened here; every later hop replaces con with a fresh
            // connection that also has automatic redirects turned off.
            HttpURLConnection conin = (HttpURLConnection) urlIn.openConnection();
            conin.setInstanceFollowRedirects(false); // you still need to handle redirect manully.
            HttpURLConnection con = conin;
            while (true) {
                // Sends the request for the current hop and blocks until the status line arrives.
                int responseCode = con.getResponseCode();
                if (responseCode == 200) {
                    BufferedReader in = new BufferedReader(new InputStreamReader(con.getInputStream()));
                    String inputLine;

                    while ((inputLine = in.readLine()) != null) {
                        response.append(inputLine);
                    }
                    in.close();
                    // A 200 page carrying "URL=" counts as one more hop rather than the final
                    // result.
                    if (response.toString().contains("URL=")) {
                        try {
                            int index = response.indexOf("URL=") + 3;
                            String endURL = "\"";
                            String urle = response.substring(index, response.indexOf(endURL, index));
                            urle = urle.replaceAll("\"", "");
                            urle = urle.replaceAll("'", "");
                            urle = urle.replaceAll("=", "");

                            URL urla = new URL(urle);
                            HttpURLConnection coarel = (HttpURLConnection) urla.openConnection();
                            coarel.setInstanceFollowRedirects(false);
                            // The builder is reset so the next hop's body is not appended to this
                            // page's text.
                            response = new StringBuilder();
                            con = coarel;
                        } catch (Exception e) {
                        }
                    } else {
                        // Leaving the loop is the only path to success: a 200 response whose body
                        // has no "URL=".
                        break;
                    }
                } else if (responseCode == HttpURLConnection.HTTP_MOVED_TEMP || responseCode == HttpURLConnection.HTTP_MOVED_PERM || responseCode == HttpURLConnection.HTTP_SEE_OTHER) {
                    // If Location is absent, new URL(null) throws MalformedURLException, and the
                    // outer catch turns that into a failure with code 404.
                    String redirectUrl = con.getHeaderField("Location");
                    String cookies = con.getHeaderField("Set-Cookie");

                    URL newUrl = new URL(redirectUrl);
                    HttpURLConnection tmpConn = (HttpURLConnection) newUrl.openConnection();
                    tmpConn.setInstanceFollowRedirects(false);
                    tmpConn.setRequestProperty("Cookie", cookies);
                    con = tmpConn;
                } else {
                    // Any status other than 200, 301, 302 or 303 ends the work at once and reports
                    // that status as the code.
                    return Result.failure(new Data.Builder().putString("error", "Error while time syncing").putInt("code", responseCode).build());
                }
                if (redirects++ > 5) {
                    // The hop limit is reported as code 404 even though no server returned 404.
                    return Result.failure(new Data.Builder().putString("error", "Error while time syncing").putInt("code", 404).build());
                }
            }
            // Reached only for a plain 200 body.
            result = Result.success(new Data.Builder().putString("result", response.toString()).putInt("code", 200).build());
        } catch (Exception e) {
            // Any thrown exception, whether malformed URL, I/O error or timeout, becomes a failure
            // with code 404.
            result = Result.failure(new Data.Builder().putString("error", "Error while time syncing").putInt("code", 404).build());
        }
        return result;
    }
}
