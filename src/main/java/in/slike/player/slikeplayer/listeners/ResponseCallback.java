/*
 * Callback for a string result: onResponse with the response text, onError with an error text.
 */
package in.slike.player.slikeplayer.listeners;

public interface ResponseCallback {
    void onError(String error);
    void onResponse(String response);
}
