/*
 * Runs one SendTask, on the pool thread that ResponseCallback names, by opening a connection to
 * the task's URL with 15-second connect and read timeouts. It sends the user agent and stored
 * cookies, and saves any cookie the answer sets. Only a 2xx body is read, and the connection is
 * closed in every case before the callback is told. Errors are folded into a SendResult, so a
 * non-null callback always gets exactly one call.
 */
package net.zalvilix;

import com.ixvevel.colombia.android.network.ErrorCode;

import app.dmp.network.DmpController;
import net.zalvilix.callback.ResponseCallback;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Sends one SendTask as a GET and tells the callback: success for a 2xx answer, failure with the
 * status for any other answer, failure with an ErrorCode when no answer came.
 */
public class SendTaskRunner implements Runnable {

    public final SendTask task;
    public final ResponseCallback callback;

    public SendTaskRunner(SendTask task, ResponseCallback callback) {
        this.task = task;
        this.callback = callback;
    }

    @Override
    public void run() {
        SendResult result;
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(task.getUrl()).openConnection();
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(15000);
            conn.setRequestProperty("User-Agent", DmpController.getInstance().getUserAgent());
            NetworkHelper.attachCookies(conn);
            // This sends the request and reads the status line; a timeout here goes to the
            // SocketTimeoutException branch.
            int code = conn.getResponseCode();
            // Runs for every status, so cookies set by non-2xx answers are kept too; a missing
            // header passes null.
            NetworkHelper.storeCookie(conn.getHeaderField("Set-Cookie"));
            String body = null;
            // Non-2xx bodies are not read, so the result carries a null body together with the
            // status.
            if (code >= 200 && code < 300) {
                InputStream in = conn.getInputStream();
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buf = new byte[4096];
                int n;
                while ((n = in.read(buf)) != -1) {
                    out.write(buf, 0, n);
                }
                in.close();
                // The buffered bytes are decoded as UTF-8, whatever charset the server names.
                body = out.toString("UTF-8");
            }
            result = new SendResult(body, code);
        } catch (java.net.SocketTimeoutException e) {
            result = new SendResult(ErrorCode.TIMEOUT);
        } catch (Exception e) {
            result = new SendResult(ErrorCode.NETWORK_ERROR);
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
        if (callback == null) {
            return;
        }
        // The error is checked first because error results carry no status from a server. Dividing
        // by 100 then tests for 2xx: 204 gives 2 and succeeds, while 304 gives 3 and fails.
        if (result.error == null && result.getStatusCode() / 100 == 2) {
            callback.onSuccess(task, result);
        } else {
            callback.onFailure(task, result);
        }
    }
}
