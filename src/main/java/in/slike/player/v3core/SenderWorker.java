/*
 * A WorkManager worker that uploads pending analytics lines from DataStore in a single batch.
 * runSend reads the unsent entries and sendStats takes at most a configured number of them,
 * joining their stats lines with newlines. The batch is URL-encoded into one "url" form parameter
 * and POSTed to the batch's base URL plus "multistats" through NetworkManager's Volley queue,
 * waiting at most 10 seconds. An empty reply, or a JSON reply with no "error" key, marks the batch
 * ids sent and clears the sent rows; an "error" key or bad JSON leaves them unsent. Exceptions
 * such as a timeout call DataStore.onSendFailed instead.
 */
package in.slike.player.v3core;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.concurrent.futures.ResolvableFuture;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.android.volley.Request;
import com.android.volley.toolbox.RequestFuture;
import com.android.volley.toolbox.StringRequest;
import com.google.common.util.concurrent.ListenableFuture;

import in.slike.player.v3core.utils.NetworkManager;
import in.slike.player.v3core.utils.Pair;
import in.slike.player.v3core.utils.SlikeUtils;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public class SenderWorker extends ListenableWorker {

    String className = getClass().getSimpleName();

    public SenderWorker(@NonNull Context appContext, @NonNull WorkerParameters workerParams) {
        super(appContext, workerParams);
    }


    /**
     * Fallback batch limit of 10; sendStats uses the config's maxAdRequests instead whenever
     * reading it does not throw.
     */
    static int maxRequests = 10;

    /**
     * The ids are marked sent before clearSentAnalytics runs, so that purge already includes this
     * batch.
     */
    private void finishBatch(@NonNull DataStore dataStore, @NonNull Long[] ids) {
        dataStore.markSent(ids);
        dataStore.clearSentAnalytics();
    }

    private void runSend(ResolvableFuture<Result> completer) {
        DataStore dataStore = DataStore.getInstance();

        // first holds the database ids and second the matching entries by index; sendStats reads
        // first[jk] for every jk it uses from second.
        Pair<Long[], List<String>> valuePair = dataStore.getUnsentAnalytics();

        // With nothing pending the work reports failure with errorCode 400 and no request is made.
        if (valuePair.second.isEmpty()) {
            completer.set(Result.failure(new Data.Builder().putString("error", "Invalid input parameters").putInt("errorCode", 400).build()));
        } else {
            Result result = sendStats(valuePair, dataStore);
            completer.set(result);
        }
    }

    @Override
    @SuppressLint("RestrictedApi")
    public ListenableFuture<Result> startWork() {
        // Returned unresolved and completed by runSend on the new thread.
        final ResolvableFuture<Result> old = ResolvableFuture.create();
        new Thread(() -> runSend(old)).start();
        return old;
    }


    private Result sendStats(@NonNull Pair<Long[], List<String>> masterList, @NonNull DataStore dataStore) {
        StringBuilder srcString = new StringBuilder();
        String baseUrl = "";
        int listSize = masterList.second.size();
        int maxRequests = SenderWorker.maxRequests;
        try {
            // If DebugFlags or its config throws, the static maxRequests value stays in force.
            maxRequests = DebugFlags.getInstance().getConfig().maxAdRequests;
        } catch (Exception ignored) {
        }
        // With 25 pending entries and a limit of 10, only the first 10 are sent and their ids
        // collected; the other 15 remain for a later run.
        listSize = listSize > maxRequests ? maxRequests : listSize;
        Long[] dbIds = new Long[listSize];

        for (int jk = 0; jk < listSize; jk++) {
            dbIds[jk] = masterList.first[jk];
            String thisUrl = masterList.second.get(jk);
            // each entry is "<stats line>~~~~<base url>", the base url being optional
            String[] eachUrls = thisUrl.split("~~~~");

            if (eachUrls.length == 1) {
                thisUrl = eachUrls[0];
            } else {
                thisUrl = eachUrls[0];
                // Only the first base URL found is kept for the whole batch; if entries 0 and 3
                // both carry one, entry 3's is ignored.
                if (baseUrl.isEmpty()) {
                    baseUrl = eachUrls[1];
                }
            }
            srcString.append(thisUrl).append("\n");
        }
        if (baseUrl.isEmpty()) {
            // Used when no entry in the batch carried its own base URL.
            baseUrl = SlikeUtils.getDefaultUrl();
        }
        String url;

        try {
            if (DebugFlags.debugMode) {
                Log.d("SASENT", srcString.toString());
            }
            // The whole newline-joined batch is encoded as a single value.
            url = URLEncoder.encode(srcString.toString(), "UTF-8");
            Map<String, String> params = new HashMap<>();
            params.put("url", url);

            RequestFuture<String> requestFuture = RequestFuture.newFuture();
            StringRequest request = NetworkManager.getInstance().createStringRequest(Request.Method.POST, baseUrl + "multistats", requestFuture, requestFuture, params);
            NetworkManager.getInstance().addToRequestQueue(request);

            // Blocks for at most 10 seconds; a timeout or request error throws and reaches the
            // outer catch, which calls onSendFailed.
            String jsonResponse = requestFuture.get(10, TimeUnit.SECONDS);

            if (TextUtils.isEmpty(jsonResponse)) {
                // An empty reply still marks the batch as sent, even though the Result reported is
                // a failure with errorCode 204.
                finishBatch(dataStore, dbIds);
                return Result.failure(new Data.Builder().putString("error", "Empty response").putInt("errorCode", 204).build());
            } else {
                try {
                    JSONObject json = new JSONObject(jsonResponse);
                    JSONObject body = null;
                    if (json.has("error")) {
                        // A server "error" key returns before finishBatch, so the ids stay unsent
                        // and onSendFailed is not called.
                        return Result.failure(new Data.Builder().putString("error", "Error while receiving analytics from server.").putInt("errorCode", 400).build());
                    } else {
                        if (json.has("body")) {
                            body = json.optJSONObject("body");
                        }
                    }
                    if (body != null) {
                        if (body.has("ss")) {
                            String newSS = body.optString("ss", "");
                        }

                        if (body.has("ts")) {
                            String newTS = body.optString("ts", "");
                        }

                        if (body.has("interval")) {
                            int serverInterval = body.optInt("interval", 30000);
                        }
                    }

                    // Reached for any parseable JSON object without "error", whether or not it has
                    // a "body".
                    finishBatch(dataStore, dbIds);
                    return Result.success();
                } catch (JSONException e) {
                    // Malformed JSON leaves the batch unsent, with errorCode 206.
                    return Result.failure(new Data.Builder().putString("error", "Error while parsing json.").putInt("errorCode", 206).build());
                }
            }
        } catch (Exception ex) {
            // Reached for encoding, queueing, timeout and request errors, none of which mark the
            // batch sent.
            dataStore.onSendFailed();
            return Result.failure(new Data.Builder().putString("error", ex.getMessage()).putInt("errorCode", 400).build());
        }
    }
}
