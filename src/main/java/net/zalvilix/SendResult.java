/*
 * Holds the outcome of one send: either a body with its status code, or an ErrorCode. In the error
 * case, body stays null and statusCode stays 0.
 */
package net.zalvilix;

import com.ixvevel.colombia.android.network.ErrorCode;

public class SendResult {
    public String body = null;

    public int statusCode = 0;
    public ErrorCode error;

    public int getStatusCode() {
        return statusCode;
    }

    public SendResult(String body, int statusCode) {
        this.body = body;
        this.statusCode = statusCode;
    }

    public SendResult(ErrorCode error) {
        this.error = error;
    }
}
